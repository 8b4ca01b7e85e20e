/*
 * Empty test-scope stand-in: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which
 * android-all 35 lacks, so WallpaperManager fails with NoClassDefFoundError without it.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
