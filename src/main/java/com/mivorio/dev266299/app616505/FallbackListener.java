/*
 * Hooks an ad network calls on FallbackManager: reset the fallback position, or advance to the
 * next network.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.view.View;

/**
 * Told by an ad network when its ad fails, to try the next network.
 */
public interface FallbackListener {

    void resetFallback();

    void tryNextFallback(Activity activity, View adView);

}
