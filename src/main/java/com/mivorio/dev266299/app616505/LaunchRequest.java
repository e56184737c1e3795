/*
 * Wraps one startActivity call as a Runnable, so that a launch can be passed to
 * IntentDispatcher.dispatch and run there; each run starts the intent again.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an {@link Intent} from an {@link Activity} when run.
 */
final class LaunchRequest implements Runnable {

    private final Activity activity;
    private final Intent intent;

    public LaunchRequest(final Activity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        activity.startActivity(intent);
    }

}
