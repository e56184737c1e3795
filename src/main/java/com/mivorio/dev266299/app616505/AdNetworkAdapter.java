/*
 * Base type for an ad network under FallbackManager: subclasses load an ad into a container, name
 * the view id their ad lives in, show it and report whether they are available. The
 * package-private fields let the manager link a failing network to the next one.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * One ad network, as {@link FallbackManager} chooses and shows it.
 */
public abstract class AdNetworkAdapter {

    /**
     * Told when this network fails, so that the next one can be tried.
     */
    FallbackListener fallbackListener = null;

    /**
     * Set when this network was chosen as a fallback for another.
     */
    boolean isFallback = false;

    /**
     * Null until setActivity is called.
     */
    protected Activity activity = null;

    public abstract boolean loadAd(Activity activity, ViewGroup adView,
            ViewFinder.ViewFinderCallback callback);

    protected abstract int getAdViewId();

    protected abstract boolean showAd(Activity activity, View adView);

    protected abstract boolean isAvailable();

    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

}
