package com.visa;

/*
 * Stand-in for the Visa Sensory Branding SDK (no registry serves it): the callback the animation
 * view calls when it has finished.
 */
public interface SensoryBrandingCompletionHandler {
    void onComplete(Error error);
}
