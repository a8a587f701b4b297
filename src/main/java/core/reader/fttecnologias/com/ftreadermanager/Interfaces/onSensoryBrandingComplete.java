package core.reader.fttecnologias.com.ftreadermanager.Interfaces;

/**
 * Called when a card brand's sensory branding (animation or video) has finished.
 */
public interface onSensoryBrandingComplete {
    void onComplete();
}
