/*
 * Drives FallbackManager through a FallbackListener with the code's switch off, reading its
 * private static index by reflection. Reset sets the index to 0, each tryNextFallback with a view
 * adds one, and a null view leaves it unchanged. No ad view is ever added.
 */
package com.mivorio.dev266299.app616505;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad fallback, with the code's own switch (fallback off). */
@RunWith(RobolectricTestRunner.class)
public class FallbackManagerTest {

    @Test
    public void choosesNoNetworkAndMovesTheIndexOnlyForAView() throws Exception {
        Gallery91243 activity = Robolectric.buildActivity(Gallery91243.class).setup().get();
        ViewGroup adView = (ViewGroup) activity.findViewById(R.id.contentLayout);
        AdNetworkAdapter failed = new NoopNetworkA();
        failed.fallbackListener = new FallbackManager();

        failed.fallbackListener.resetFallback();
        assertEquals(0, index());
        failed.fallbackListener.tryNextFallback(activity, adView);
        assertEquals(1, index());
        failed.fallbackListener.tryNextFallback(activity, null);
        assertEquals(1, index());
        for (int i = 0; i < 12; i++) {
            failed.fallbackListener.tryNextFallback(activity, adView);
        }
        // 1 + 12 = 13: the index keeps counting and does not wrap back to 0.
        assertEquals(13, index());
        assertEquals(0, adView.getChildCount());
        failed.fallbackListener.resetFallback();
        assertEquals(0, index());
    }

    private static int index() throws Exception {
        Field index = FallbackManager.class.getDeclaredField("mCurrentFallbackIndex");
        index.setAccessible(true);
        // getInt(null) reads the field as a static; its value is kept across tests, which is why
        // the test resets it first.
        return index.getInt(null);
    }
}
