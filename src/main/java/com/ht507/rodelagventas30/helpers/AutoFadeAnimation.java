package com.ht507.rodelagventas30.helpers;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

/**
 * Fades the view in once, then loops fadeOut. Each fadeOut cycle holds the view at full alpha for
 * 1 s and fades it over 3 s, so one cycle takes 4 s.
 */
public class AutoFadeAnimation {
    private View targetView;
    private Animation fadeIn;
    private Animation fadeOut;
    private boolean isAnimating;

    public AutoFadeAnimation(View view) {
        this.targetView = view;
        initializeAnimations();
    }

    private void initializeAnimations() {
        // FadeIn: De 0 a 1 en 3 segundos con interpolación de desaceleración
        fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(3000);  // 3 segundos para aparecer

        // FadeOut: De 1 a 0 en 3 segundos con interpolación de aceleración
        fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(1000);  // Pausa de 1 segundo visible
        fadeOut.setDuration(3000);  // 3 segundos para desaparecer

        // Listener que mantiene el bucle mientras la animación está activa
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // Al terminar cualquiera de las dos, se vuelve a iniciar FadeOut
                if (isAnimating) {
                    targetView.startAnimation(fadeOut);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        };

        // Asignar el listener a ambas animaciones
        fadeIn.setAnimationListener(listener);
        fadeOut.setAnimationListener(listener);
    }

    public void startAnimation() {
        // Guard keeps a second call from restarting the fade-in in the middle of the loop.
        if (!isAnimating) {
            isAnimating = true;
            targetView.startAnimation(fadeIn);  // Iniciar con FadeIn
        }
    }

    public void stopAnimation() {
        // Cleared before clearAnimation so that an end callback arriving after it does not restart
        // fadeOut.
        isAnimating = false;
        targetView.clearAnimation();  // Detener cualquier animación en curso
    }
}
