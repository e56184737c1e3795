/*
 * Static hooks that screens call around launches, lifecycle events and the back key. dispatch runs
 * the LaunchRequest on the calling thread before returning, so the new activity is started
 * synchronously. prepare, attach and the lifecycle and back hooks have empty bodies.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * STAND-IN for the app's ad hook (a banner in the content layout, a step before each launch,
 * lifecycle and back calls). No ad network is served here, so there is nothing to load or show:
 * each launch request runs at once and the other calls do nothing.
 */
final class IntentDispatcher {

    private IntentDispatcher() {}

    static void prepare() {}

    static void dispatch(final Activity activity, final LaunchRequest request) {
        request.run();
    }

    static void attach(final Activity activity, final LinearLayout contentLayout) {}

    static void onStart(final Activity activity) {}

    static void onResume(final Activity activity) {}

    static void onPause(final Activity activity) {}

    static void onStop(final Activity activity) {}

    static void onDestroy(final Activity activity) {}

    static void onBackPressed(final Activity activity) {}

}
