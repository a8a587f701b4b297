/*
 * Fades an ImageView from 0.2 to full opacity over 2.5 seconds and restarts itself at each end,
 * looping until stop is called.
 */
package com.ht507.rodelagventas30.helpers;

import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class ContinuousFadeInAnimation extends AlphaAnimation {
    private ImageView mView;
    private boolean mIsRunning = false;

    public ContinuousFadeInAnimation() {
        super(0.2f, 1f);
        setDuration(2500);
    }

    public void start(ImageView view) {
        // A null view is ignored, leaving mView and mIsRunning as they were.
        if (view == null) return;

        this.mView = view;
        this.mIsRunning = true;
        mView.startAnimation(this);
    }

    public void stop() {
        this.mIsRunning = false;
        if (mView != null) {
            mView.clearAnimation();
            mView = null;
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        if (mIsRunning && mView != null) {
            // Reinicia la animación automáticamente al finalizar cada ciclo
            if (interpolatedTime == 1f) {
                mView.startAnimation(this);
            }
        }
    }
}
