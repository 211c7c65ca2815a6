/*
 * Logs msg under tag Islam, in debug builds only.
 */
package com.Welrivia.Islam.util;

import android.util.Log;

import com.Welrivia.Islam.BuildConfig;

public class L {

	public static void l(String msg) {
		if (BuildConfig.DEBUG) {
			Log.d("Islam", msg);
		}
	}
}
