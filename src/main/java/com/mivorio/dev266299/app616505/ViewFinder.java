/*
 * Holds the empty callback type that is passed to AdNetworkAdapter.loadAd, and a lookup of an ad's
 * view by id below a root view.
 */
package com.mivorio.dev266299.app616505;

import android.view.View;

/**
 * Finds the view that an ad network shows its ad in.
 */
public final class ViewFinder {

    /**
     * Handed to {@link AdNetworkAdapter#loadAd}.
     */
    public interface ViewFinderCallback {
    }

    private ViewFinder() {}

    /**
     * @return the view with {@code id}, {@code root} itself or one under it; null if there is none
     */
    static View findView(final View root, final int id) {
        return root.findViewById(id);
    }

}
