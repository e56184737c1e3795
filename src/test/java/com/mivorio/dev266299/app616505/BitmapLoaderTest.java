/*
 * Robolectric tests of BitmapLoader with native graphics, so decoded bitmaps hold real pixels. An
 * uncached load must return null and later report the drawable on the test thread, while a cached
 * one is returned at once with no callback. A null cache entry must force a reload, and a missing
 * asset must never be reported. A request made as the worker finishes must still be served.
 */
package com.mivorio.dev266299.app616505;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Bitmap loading. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoaderTest {
    private static final String THUMBNAIL = "Gallery91243/gallery_616505_266299_91243/thumb_02.jpg";

    private final Context context = RuntimeEnvironment.getApplication();
    private final BitmapLoader loader = BitmapLoader.create(context);
    private final List<BitmapDrawable> loaded = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final BitmapLoader.Callback callback = image -> {
        loaded.add(image);
        threads.add(Thread.currentThread());
    };

    @Test
    public void loadsInTheBackgroundThenServesTheCachedDrawable() throws Exception {
        assertNull(loader.load(THUMBNAIL, callback));
        GalleryTest.waitFor(() -> !loaded.isEmpty());
        // The callback runs on the test thread because the result is posted to the main looper,
        // and waitFor idles that looper from this thread.
        assertSame(Thread.currentThread(), threads.get(0));
        try (InputStream in = context.getAssets().open(THUMBNAIL)) {
            assertTrue(BitmapFactory.decodeStream(in).sameAs(loaded.get(0).getBitmap()));
        }

        BitmapDrawable cached = loader.load(THUMBNAIL, image -> fail("a cached drawable was reported later"));
        assertSame(loaded.get(0).getBitmap(), cached.getBitmap());
    }

    @Test
    public void reclaimedBitmapIsLoadedAgainAndMissingAssetIsNeverReported() throws Exception {
        // A null value in the cache must count as absent, so the next load of THUMBNAIL goes back
        // to the asset.
        loader.cache.put(THUMBNAIL, null); // as the VM leaves a reclaimed soft reference
        assertNull(loader.load("Gallery91243/missing.jpg", image -> fail("a missing asset was reported")));
        assertNull(loader.load(THUMBNAIL, callback));
        GalleryTest.waitFor(() -> !loaded.isEmpty());
        // The pause and the idle give any late report for the missing asset time to arrive before
        // the count is checked.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded.size() == 1 && loaded.get(0).getBitmap() != null);
    }

    @Test
    public void requestMadeAsTheWorkerFinishesIsServed() throws Exception {
        // Thirty rounds, each with a fresh loader, make it likely that at least one second request
        // lands in the window where the worker is finishing.
        for (int i = 0; i < 30; i++) {
            BitmapLoader fresh = BitmapLoader.create(context);
            List<BitmapDrawable> served = new ArrayList<>();
            fresh.load(THUMBNAIL, served::add);
            while (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.yield(); // until the worker has posted its result and is about to finish
            }
            fresh.load(THUMBNAIL.replace("thumb_02", "thumb_03"), served::add);
            GalleryTest.waitFor(() -> served.size() == 2);
        }
    }
}
