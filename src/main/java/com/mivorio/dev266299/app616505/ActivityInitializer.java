/*
 * Forwards each newly created activity to FallbackManager.notifyActivity and does nothing else.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;

/**
 * Hands a newly created {@link Activity} to the ad adapters.
 */
final class ActivityInitializer {

    private ActivityInitializer() {}

    static void initialize(final Activity activity) {
        FallbackManager.notifyActivity(activity);
    }

}
