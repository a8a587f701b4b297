package com.visa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/*
 * Stand-in for the Visa Sensory Branding SDK (no registry serves it): the view that plays the
 * Visa animation. It keeps the settings it is given and plays nothing: animate completes at once.
 */
public class SensoryBrandingView extends View {

    private boolean checkMarkShown;
    private int backdropColor;
    private boolean constrainedFlags;
    private boolean soundEnabled;

    public SensoryBrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckMarkShown(boolean checkMarkShown) {
        this.checkMarkShown = checkMarkShown;
    }

    public void setBackdropColor(int backdropColor) {
        this.backdropColor = backdropColor;
        setBackgroundColor(backdropColor);
    }

    public void setConstrainedFlags(boolean constrainedFlags) {
        this.constrainedFlags = constrainedFlags;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    /**
     * The animation has no length here, so the handler hears of its end straight away, with no
     * error.
     */
    public void animate(SensoryBrandingCompletionHandler completionHandler) {
        completionHandler.onComplete(null);
    }
}
