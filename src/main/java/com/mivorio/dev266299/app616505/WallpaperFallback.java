/*
 * Constant switches and a launcher for the system wallpaper picker. Both switches are final and
 * false, so isPreferred and isAvailable always return false. start wraps ACTION_SET_WALLPAPER in a
 * chooser that has no title.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.content.Intent;

/**
 * The system's wallpaper picker, as a way to set a wallpaper when the "Set as" chooser can't be
 * used. The app's own switches keep it neither preferred nor available.
 */
final class WallpaperFallback {

    private static final boolean fallbackPreferred = false;

    private static final boolean fallbackAvailable = false;

    private WallpaperFallback() {}

    static boolean isPreferred() {
        return fallbackPreferred;
    }

    static boolean isAvailable() {
        return fallbackAvailable;
    }

    static void start(final Activity activity) {
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null));
    }

}
