/*
 * STAND-IN for a class of Android 16, on the test class path only. Robolectric 4.18.1's
 * WallpaperManager shadow names it in methods for SDK 36, and the SDK 35 jar that hosts the app
 * here lacks it, so without it WallpaperManager can't even load. Nothing calls it on SDK 35.
 */
package android.app.wallpaper;

/**
 * Declares an empty type with no members, unlike Android's WallpaperDescription, which carries a
 * wallpaper's details.
 */
public final class WallpaperDescription {
}
