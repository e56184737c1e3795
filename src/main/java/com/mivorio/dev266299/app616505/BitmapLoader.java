package com.mivorio.dev266299.app616505;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Loads bitmaps from the app's assets on a background thread and caches them.
 */
public class BitmapLoader {

    /**
     * Handler of the thread that created the loader; callbacks are posted to it.
     */
    private final Handler handler = new Handler();

    private final LoaderTask loaderTask = new LoaderTask();

    /**
     * Held weakly; once the context is collected, uncached requests are dropped and their
     * callbacks never run.
     */
    private WeakReference<Context> contextReference = null;
    
    /**
     * Thread draining {@code requestQueue}; each later request starts a new one,
     * which waits for the one before it.
     */
    private Thread loaderThread = new Thread(loaderTask);
    
    final BitmapCache cache;

    private final List<Request> requestQueue;

    /**
     * Keeps bitmaps behind {@link SoftReference}s, keyed by asset path.
     */
    protected static final class MemoryCache implements BitmapCache {
        /**
         * Soft references let the VM reclaim bitmaps under memory pressure. The key then remains,
         * so contains alone does not mean a bitmap is available.
         */
        private final HashMap<String, SoftReference<Bitmap>> bitmaps;

        public MemoryCache() {
            bitmaps = new HashMap<String, SoftReference<Bitmap>>();
        }

        @Override
        public final synchronized Bitmap get(String id) {
            // Callers check contains first; the result is null if the bitmap was reclaimed.
            return bitmaps.get(id).get();
        }

        @Override
        public final synchronized boolean contains(String id) {
            return bitmaps.containsKey(id);
        }

        @Override
        public final synchronized void put(String id, Bitmap bitmap) {
            bitmaps.put(id, new SoftReference<Bitmap>(bitmap));
        }
    }

    protected interface BitmapCache {
        Bitmap get(String id);

        void put(String id, Bitmap bitmap);

        boolean contains(String id);
    }

    final class LoaderTask implements Runnable {
        @Override
        public final void run() {
            // Locks the task so two loader threads never drain the queue at the same time.
            synchronized (this) {
                while (requestQueue.size() > 0) {
                    // Requests are served first in, first out.
                    final Request request = requestQueue.remove(0);
                    if (request == null) {
                        return;
                    }
                    // get is checked as well because a reclaimed entry still passes contains;
                    // such an entry is loaded again.
                    if (cache.contains(request.path) && cache.get(request.path) != null) {
                        // Already cached: hand it to the callback on the handler's thread
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (request.callback != null) {
                                    // Read again on the handler thread; if the bitmap was
                                    // reclaimed in between, the callback is skipped.
                                    Bitmap bmp = cache.get(request.path);
                                    if (bmp != null) {
                                        request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
                                    }
                                }
                            }
                        });
                        continue;
                    }
                    Context currentContext = null;
                    if (contextReference != null) {
                        currentContext = contextReference.get();
                    }
                    if (currentContext != null) {
                        try {
                            final InputStream inputStream = currentContext.getResources()
                                    .getAssets().open(request.path);
                            try {
                                final Bitmap bmp = BitmapDecoder.decode(inputStream);
                                // A bitmap that fails to decode is neither cached nor reported to
                                // the callback.
                                if (bmp != null) {
                                    cache.put(request.path, bmp);
                                    final BitmapDrawable bmpDrawable = new BitmapDrawable(
                                            currentContext.getResources(), bmp);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (request.callback != null) {
                                                request.callback.onBitmapLoaded(bmpDrawable);
                                            }
                                        }
                                    });
                                }
                            } finally {
                                // Runs even when decoding throws, so the asset stream is always
                                // closed.
                                inputStream.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
    }

    private BitmapLoader(final BitmapCache bitmapCache, final Context context) {
        this.cache = bitmapCache;
        this.requestQueue = Collections.synchronizedList(new ArrayList<Request>());
        this.contextReference = new WeakReference<Context>(context);
    }

    public static BitmapLoader create(final Context context) {
        return new BitmapLoader(new MemoryCache(), context);
    }

    /**
     * Returns the cached drawable for {@code path}, or queues a load and
     * returns {@code null}; the {@code callback} then gets the drawable.
     */
    public final BitmapDrawable load(final String path, final Callback callback) {
        // A key whose bitmap was reclaimed falls through and is queued for loading again.
        if (cache.contains(path)) {
            final Bitmap bmp = cache.get(path);
            if (bmp != null) {
                return new BitmapDrawable(bmp);
            }
        }
        // A path requested twice is queued twice; each request keeps its own callback, and the
        // later one usually finds the bitmap already cached.
        requestQueue.add(new Request(path, callback));
        // A Thread can be started only once, so any but a new one is replaced. One still running
        // may already have found the queue empty; the new one waits for it and drains the rest.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        } else {
            loaderThread = new Thread(loaderTask);
            loaderThread.start();
        }
        return null;
    }

    final class Request {
        final String path;
        final BitmapLoader.Callback callback;

        public Request(final String path, final BitmapLoader.Callback callback) {
            this.path = path;
            this.callback = callback;
        }
    }

    public interface Callback {
        void onBitmapLoaded(BitmapDrawable image);
    }

}
