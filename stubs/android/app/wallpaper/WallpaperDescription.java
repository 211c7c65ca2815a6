// Empty stand-in: Robolectric 4.18.1's WallpaperManager shadow names this class, which the SDK 35
// jar lacks; without it Context.setWallpaper dies with NoClassDefFoundError.
package android.app.wallpaper;

public class WallpaperDescription {
}
