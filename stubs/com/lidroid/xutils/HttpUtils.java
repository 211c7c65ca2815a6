// Replacement for xUtils 2's HttpUtils (not served here): only a field's type in this app.
package com.lidroid.xutils;

public class HttpUtils {
}
