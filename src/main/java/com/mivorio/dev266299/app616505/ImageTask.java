/*
 * Callback handed to BitmapLoader for one ImageView and one asset path. The view's tag names the
 * path the view currently wants. onBitmapLoaded applies the drawable only while the tag still
 * equals this task's path, then clears the tag and posts a fade-in.
 */
package com.mivorio.dev266299.app616505;

import android.graphics.drawable.BitmapDrawable;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Shows a loaded bitmap in its {@link ImageView} and fades it in, unless the view has been
 * given another path meanwhile.
 */
final class ImageTask implements BitmapLoader.Callback {

    private final ImageView view;
    private final String path;

    public ImageTask(final ImageView view, final String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public final void onBitmapLoaded(final BitmapDrawable image) {
        // A recycled cell carries the path of its new photo; a late load for the old one is dropped.
        if (path.equals(view.getTag())) {
            view.setImageDrawable(image);
            // Clearing the tag means a second delivery for the same path no longer matches and is
            // ignored.
            view.setTag(null);
            view.post(new AnimationStarter(view,
                    AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in)));
        }
    }

}
