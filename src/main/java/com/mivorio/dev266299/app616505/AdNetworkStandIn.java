/*
 * Base for network classes that never deliver an ad. Every operation is final, so subclasses such
 * as FallbackNetworkA cannot change it, and each reports failure: nothing loads or shows,
 * isAvailable is false and the ad view id is 0.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * STAND-IN for the ad networks that are not served here (LeadBoltAdapter, FallbackNetworkA to
 * FallbackNetworkH): it never loads or shows an ad, is never available, and its ad view id is 0.
 */
abstract class AdNetworkStandIn extends AdNetworkAdapter {
    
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
        return false;
    }

}
