/*
 * Plays a short press feedback on a view as soon as an AnimatorHelper is constructed, shrinking it
 * slightly and dimming it, then tells the caller through AnimationListener once the whole effect
 * has ended.
 */
package com.ht507.rodelagventas30.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorHelper {

    public interface AnimationListener {
        void onAnimationEnd();
    }

    public AnimatorHelper(View view, AnimationListener listener) {
        // Animación en escala (más imperceptible)
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.95f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.95f, 1f);
        scaleX.setDuration(150);
        scaleY.setDuration(150);

        // Animación en alpha (más imperceptible)
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f);
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        alphaOut.setDuration(75);
        alphaIn.setDuration(75);
        // alphaIn waits 75 ms, the length of alphaOut, so the alpha dips to 0.5 and back over the
        // same 150 ms that the scale pulse spans.
        alphaIn.setStartDelay(75);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alphaOut, alphaIn);

        // The set ends after its longest child, about 150 ms, so the callback runs once after both
        // scale and fade finish; the listener passed in must be non-null.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();  // Llama al método de la interfaz para indicar que la animación ha terminado
            }
        });

        animatorSet.start();
    }
}
