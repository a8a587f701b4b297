/*
 * Shows a full-screen, transparent, untitled dialog that plays a bundled card-brand video and
 * reports back when playback ends. The constructor stores the host activity and the completion
 * handler. onCreate builds the window, then a delayed task loads and starts the video and
 * registers a listener that closes the dialog and notifies the handler. The handler is called only
 * when playback completes normally.
 */
package core.reader.fttecnologias.com.ftreadermanager.misc;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import core.reader.fttecnologias.com.customutils.util.DialogUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.R;

public class CustomMasterCardSplashDialog extends Dialog {

    Activity activity;
    VideoView masterCardSensoryBrandingView;

    onSensoryBrandingComplete brandingOnCompletionHandler;

    public CustomMasterCardSplashDialog(Activity context, onSensoryBrandingComplete brandingOnCompletionHandler) {
        super(context);
        activity = context;
        this.brandingOnCompletionHandler = brandingOnCompletionHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_mastercard_splash);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        DialogUtils.setDialogFullScreen(activity, this, R.layout.view_mastercard_splash, wmlp);

        masterCardSensoryBrandingView = findViewById(R.id.mastercard_sensory_branding_view);

        // Playback starts 250 ms after onCreate, on a Handler tied to the calling thread's Looper,
        // so the dialog's layout is in place before the video view is used.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                try {
                    MediaController mediaController = new MediaController(activity);
                    // The URI addresses the raw resource by package name and integer resource id,
                    // a form VideoView can open from the app's own resources.
                    Uri videoPath = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.mc_branding_720_1280);
                    masterCardSensoryBrandingView.setMediaController(null);
                    masterCardSensoryBrandingView.setVideoURI(videoPath);
                    masterCardSensoryBrandingView.requestFocus();
                    masterCardSensoryBrandingView.start();

                    masterCardSensoryBrandingView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // The dialog is dismissed before the handler runs, so the handler
                            // always sees it already closed.
                            dismiss();
                            brandingOnCompletionHandler.onComplete();
                        }
                    });
                } catch (Exception var) {
                    // Any failure while setting up playback only closes the dialog; the completion
                    // handler is not called in that case.
                    dismiss();
                }
            }
        }, 250);
    }
}
