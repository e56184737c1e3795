/*
 * Runnable that starts a stored Animation on a View held only through a WeakReference, so a queued
 * task does not keep the view alive. run does nothing when the view was collected or the animation
 * is null.
 */
package com.mivorio.dev266299.app616505;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Starts an {@link Animation} on a weakly referenced {@link View}, unless the
 * view is gone.
 */
final class AnimationStarter implements Runnable {

    private final WeakReference<View> viewReference;
    private final Animation animation;

    public AnimationStarter(final View view, final Animation animation) {
        this.viewReference = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        final View view = this.viewReference.get();
        
        if (view == null) {
            return;
        }

        if (this.animation == null) {
            return;
        }

        // A GONE view is skipped, but INVISIBLE and VISIBLE views both start the animation.
        if (view.getVisibility() != View.GONE) {
            view.startAnimation(this.animation);
        }
    }

}
