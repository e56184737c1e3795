/*
 * Keeps one static slot per ad network adapter and one static scan index, both shared by every
 * instance. tryNextFallback advances the index and scans from there up to maxFallbackIndex for an
 * enabled network. A matching network is created on first use and marked as a fallback with this
 * manager as its listener. It is then shown in the view found by its id under the given ad view.
 * resetFallback rewinds the index, notifyActivity hands an activity to each created adapter, and
 * the ping methods only touch them.
 */
package com.mivorio.dev266299.app616505;

import android.app.Activity;
import android.view.View;

/**
 * Picks the next fallback ad network when the current one fails.
 */
public final class FallbackManager implements FallbackListener {
    
    /**
     * Static adapter slots, one per network, shared by every instance and null until created.
     * Being private, they can be set only in this class, and only leadBoltAdapter has an
     * assignment, in tryNextFallback; the others stay null, so the null-guarded methods below skip
     * them.
     */
    private static NoopNetworkA noopNetworkA = null;
    private static LeadBoltAdapter leadBoltAdapter = null;
    private static FallbackNetworkA fallbackNetworkA = null;
    private static FallbackNetworkB fallbackNetworkB = null;
    private static FallbackNetworkC fallbackNetworkC = null;
    private static NoopNetworkB noopNetworkB = null;
    private static FallbackNetworkD fallbackNetworkD = null;
    private static FallbackNetworkE fallbackNetworkE = null;
    private static NoopNetworkE noopNetworkE = null;
    private static FallbackNetworkF fallbackNetworkF = null;
    private static NoopNetworkF noopNetworkF = null;
    private static FallbackNetworkG fallbackNetworkG = null;
    private static NoopNetworkD noopNetworkD = null;
    private static NoopNetworkC noopNetworkC = null;
    private static FallbackNetworkH fallbackNetworkH = null;
    
    /**
     * Static scan position shared by all instances. resetFallback sets it to 0, and each
     * tryNextFallback call with a non-null view adds one before scanning, whether or not a network
     * is found.
     */
    private static int mCurrentFallbackIndex = 0;

    /**
     * Compile-time constant that gates the only branch in the scan and feeds the first argument of
     * maxFallbackIndex.
     */
    private static final boolean fallbackEnabled = false;

    private static final boolean verboseLogging = false;

    private static int indexSlotC = -1;
    private static int indexSlotD = -1;
    private static int indexSlotE = -1;
    private static int indexSlotF = -1;
    private static int indexSlotG = -1;
    private static int indexSlotH = -1;
    private static int indexSlotI = 0;
    private static int indexSlotJ = -1;
    private static int indexSlotK = -1;
    private static int indexSlotL = -1;
    private static int indexSlotM = -1;
    private static int indexSlotN = -1;
    private static int indexSlotO = -1;
    private static int indexSlotP = -1;
    private static int indexSlotQ = -1;
    private static int indexSlotR = -1;
    private static int indexSlotS = -1;
    private static int indexSlotT = -1;
    private static int indexSlotU = -1;
    private static int indexSlotV = -1;
    private static int indexSlotW = -1;
    private static int indexSlotX = -1;
    private static int indexSlotY = -1;
    private static int indexSlotZ = -1;
    private static int indexSlotUpperA = -1;
    private static int indexSlotUpperB = -1;
    private static int indexSlotUpperC = -1;
    private static int indexSlotUpperD = -1;
    private static int indexSlotUpperE = -1;
    private static int indexSlotUpperF = -1;
    private static boolean initialized = false;
    
    /**
     * Inclusive upper bound of the scan. With fallbackEnabled false this is Math.max(0, 9) = 9,
     * and with it true Math.max(1, 9) = 9, so the scan ends at 9 either way; being static final,
     * it is fixed when the class loads.
     */
    private static final int maxFallbackIndex = Math.max(fallbackEnabled ? 1 : 0, 9);

    @Override
    public final void resetFallback() {
        // After this, the next tryNextFallback scan starts at index 1, because the index is
        // incremented before it is used.
        mCurrentFallbackIndex = 0;
    }

    @Override
    public final void tryNextFallback(final Activity activity, final View adView) {
        // A null adView makes the call a no-op: the index is not advanced and no adapter is
        // created or shown.
        if (adView != null) {
            AdNetworkAdapter nextFallback = null;
            // Look for the next enabled network after the current index
            for (int i = ++mCurrentFallbackIndex; i <= maxFallbackIndex; i++) {
                // Trace: after a reset the first call scans i = 1 to 9, the next i = 2 to 9, and
                // once the incremented index exceeds 9 the loop body does not run. A match needs
                // fallbackEnabled true and i equal to -1, and stops the scan at that i.
                if (fallbackEnabled && i == -1)
                {
                    // Storing the matched i makes the next call resume the scan just after this
                    // network.
                    mCurrentFallbackIndex = i;
                    // Created on the first match and kept in the static slot, so later matches and
                    // notifyActivity reuse the same adapter.
                    if (leadBoltAdapter == null) {
                        leadBoltAdapter = new LeadBoltAdapter();
                    }
                    nextFallback = leadBoltAdapter;
                    break;
                }
            }
    
            if (nextFallback != null) {
                // Set before showAd runs in the block below, so the adapter already carries this
                // manager as its fallbackListener and the fallback flag when it shows the ad.
                nextFallback.fallbackListener = this;
                nextFallback.isFallback = true;
            }
            if (nextFallback != null) {
                // Searches under adView for the view with the adapter's own id from getAdViewId.
                // When none is found, showAd is skipped, but the index stays advanced, so a later
                // call moves on from there.
                View adViewGroup = ViewFinder.findView(adView, nextFallback.getAdViewId());
                if (adViewGroup != null) {
                    nextFallback.showAd(activity, adViewGroup);
                }
            }
        }
    }

    // Only touches each adapter that has been created; has no other effect.
    static void pingAdaptersOne() {
        // Checks run in the same slot order as in notifyActivity; leadBoltAdapter is the only slot
        // that can be non-null.
        if (noopNetworkA != null) {
            noopNetworkA.getClass();
        }
        if (fallbackNetworkA != null) {
            fallbackNetworkA.getClass();
        }
        if (fallbackNetworkB != null) {
            fallbackNetworkB.getClass();
        }
        if (fallbackNetworkC != null) {
            fallbackNetworkC.getClass();
        }
        if (noopNetworkB != null) {
            noopNetworkB.getClass();
        }
        if (fallbackNetworkD != null) {
            fallbackNetworkD.getClass();
        }
        if (leadBoltAdapter != null) {
            leadBoltAdapter.getClass();
        }
        if (fallbackNetworkE != null) {
            fallbackNetworkE.getClass();
        }
        if (noopNetworkE != null) {
            noopNetworkE.getClass();
        }
        if (fallbackNetworkF != null) {
            fallbackNetworkF.getClass();
        }
        if (noopNetworkF != null) {
            noopNetworkF.getClass();
        }
        if (fallbackNetworkG != null) {
            fallbackNetworkG.getClass();
        }
        if (noopNetworkD != null) {
            noopNetworkD.getClass();
        }
        if (noopNetworkC != null) {
            noopNetworkC.getClass();
        }
        if (fallbackNetworkH != null) {
            fallbackNetworkH.getClass();
        }
    }
    
    // Only touches each adapter that has been created; has no other effect.
    static void pingAdaptersTwo() {
        // Same body as pingAdaptersOne, so calling either gives the same result.
        if (noopNetworkA != null) {
            noopNetworkA.getClass();
        }
        if (fallbackNetworkA != null) {
            fallbackNetworkA.getClass();
        }
        if (fallbackNetworkB != null) {
            fallbackNetworkB.getClass();
        }
        if (fallbackNetworkC != null) {
            fallbackNetworkC.getClass();
        }
        if (noopNetworkB != null) {
            noopNetworkB.getClass();
        }
        if (fallbackNetworkD != null) {
            fallbackNetworkD.getClass();
        }
        if (leadBoltAdapter != null) {
            leadBoltAdapter.getClass();
        }
        if (fallbackNetworkE != null) {
            fallbackNetworkE.getClass();
        }
        if (noopNetworkE != null) {
            noopNetworkE.getClass();
        }
        if (fallbackNetworkF != null) {
            fallbackNetworkF.getClass();
        }
        if (noopNetworkF != null) {
            noopNetworkF.getClass();
        }
        if (fallbackNetworkG != null) {
            fallbackNetworkG.getClass();
        }
        if (noopNetworkD != null) {
            noopNetworkD.getClass();
        }
        if (noopNetworkC != null) {
            noopNetworkC.getClass();
        }
        if (fallbackNetworkH != null) {
            fallbackNetworkH.getClass();
        }
    }
    
    // Only touches each adapter that has been created; has no other effect.
    static void pingAdaptersThree() {
        // Same body as the two methods above; since no check changes state, their order does not
        // matter.
        if (noopNetworkA != null) {
            noopNetworkA.getClass();
        }
        if (fallbackNetworkA != null) {
            fallbackNetworkA.getClass();
        }
        if (fallbackNetworkB != null) {
            fallbackNetworkB.getClass();
        }
        if (fallbackNetworkC != null) {
            fallbackNetworkC.getClass();
        }
        if (noopNetworkB != null) {
            noopNetworkB.getClass();
        }
        if (fallbackNetworkD != null) {
            fallbackNetworkD.getClass();
        }
        if (leadBoltAdapter != null) {
            leadBoltAdapter.getClass();
        }
        if (fallbackNetworkE != null) {
            fallbackNetworkE.getClass();
        }
        if (noopNetworkE != null) {
            noopNetworkE.getClass();
        }
        if (fallbackNetworkF != null) {
            fallbackNetworkF.getClass();
        }
        if (noopNetworkF != null) {
            noopNetworkF.getClass();
        }
        if (fallbackNetworkG != null) {
            fallbackNetworkG.getClass();
        }
        if (noopNetworkD != null) {
            noopNetworkD.getClass();
        }
        if (noopNetworkC != null) {
            noopNetworkC.getClass();
        }
        if (fallbackNetworkH != null) {
            fallbackNetworkH.getClass();
        }
    }
    
    // Only touches each adapter that has been created; has no other effect.
    static void pingAdaptersFour() {
        // Same body as the three methods above; calling none, one or all of them leaves every
        // field unchanged.
        if (noopNetworkA != null) {
            noopNetworkA.getClass();
        }
        if (fallbackNetworkA != null) {
            fallbackNetworkA.getClass();
        }
        if (fallbackNetworkB != null) {
            fallbackNetworkB.getClass();
        }
        if (fallbackNetworkC != null) {
            fallbackNetworkC.getClass();
        }
        if (noopNetworkB != null) {
            noopNetworkB.getClass();
        }
        if (fallbackNetworkD != null) {
            fallbackNetworkD.getClass();
        }
        if (leadBoltAdapter != null) {
            leadBoltAdapter.getClass();
        }
        if (fallbackNetworkE != null) {
            fallbackNetworkE.getClass();
        }
        if (noopNetworkE != null) {
            noopNetworkE.getClass();
        }
        if (fallbackNetworkF != null) {
            fallbackNetworkF.getClass();
        }
        if (noopNetworkF != null) {
            noopNetworkF.getClass();
        }
        if (fallbackNetworkG != null) {
            fallbackNetworkG.getClass();
        }
        if (noopNetworkD != null) {
            noopNetworkD.getClass();
        }
        if (noopNetworkC != null) {
            noopNetworkC.getClass();
        }
        if (fallbackNetworkH != null) {
            fallbackNetworkH.getClass();
        }
    }

    /**
     * Passes the {@link Activity} to every adapter that has been created.
     */
    static void notifyActivity(final Activity activity) {
        // Before tryNextFallback creates leadBoltAdapter every slot is null and this call does
        // nothing; afterwards only that adapter receives the activity.
        if (noopNetworkA != null) {
            noopNetworkA.setActivity(activity);
        }
        if (fallbackNetworkA != null) {
            fallbackNetworkA.setActivity(activity);
        }
        if (fallbackNetworkB != null) {
            fallbackNetworkB.setActivity(activity);
        }
        if (fallbackNetworkC != null) {
            fallbackNetworkC.setActivity(activity);
        }
        if (noopNetworkB != null) {
            noopNetworkB.setActivity(activity);
        }
        if (fallbackNetworkD != null) {
            fallbackNetworkD.setActivity(activity);
        }
        if (leadBoltAdapter != null) {
            leadBoltAdapter.setActivity(activity);
        }
        if (fallbackNetworkE != null) {
            fallbackNetworkE.setActivity(activity);
        }
        if (noopNetworkE != null) {
            noopNetworkE.setActivity(activity);
        }
        if (fallbackNetworkF != null) {
            fallbackNetworkF.setActivity(activity);
        }
        if (noopNetworkF != null) {
            noopNetworkF.setActivity(activity);
        }
        if (fallbackNetworkG != null) {
            fallbackNetworkG.setActivity(activity);
        }
        if (noopNetworkD != null) {
            noopNetworkD.setActivity(activity);
        }
        if (noopNetworkC != null) {
            noopNetworkC.setActivity(activity);
        }
        if (fallbackNetworkH != null) {
            fallbackNetworkH.setActivity(activity);
        }
    }

    /**
     * Empty body; a call changes no field.
     */
    static void doNothing()
    {
    }

}
