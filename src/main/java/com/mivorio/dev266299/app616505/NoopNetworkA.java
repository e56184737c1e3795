/*
 * AdNetworkAdapter whose overrides do nothing: loadAd, showAd and isAvailable return false and
 * getAdViewId returns 0.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoopNetworkA extends AdNetworkAdapter {
    
    @Override
    public final boolean loadAd(final Activity activity, final ViewGroup adView,
            final ViewFinder.ViewFinderCallback callback) {
        return false;
    }

    @Override
    protected final int getAdViewId() {
        return 0;
    }

    @Override
    protected final boolean showAd(Activity activity, View adView) {
        return false;
    }
    
    @Override
    protected final boolean isAvailable() {
        // Returns false whatever the activity or device state.
        return false;
    }

}
