/*
 * Constant switch for the wallpaper feature; isDisabled always returns false.
 */
package com.mivorio.dev266299.app616505;

/**
 * The app's switch for its wallpaper feature.
 */
final class WallpaperSupport {

    private static final boolean wallpaperDisabled = false;

    private WallpaperSupport() {}

    static boolean isDisabled() {
        return wallpaperDisabled;
    }

}
