package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * STAND-IN for an ad network that is not served here: it never loads or shows an ad, is never
 * available, and its ad view id is 0.
 */
public final class FallbackNetworkD extends AdNetworkAdapter {
    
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
