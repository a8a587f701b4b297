/*
 * Shows a full-screen, transparent dialog running the Visa sensory branding animation and forwards
 * its end to a completion handler. onCreate configures the window and sets the branding view's
 * backdrop colour, sound, haptics and check mark. It then starts the animation 250 ms later, with
 * this dialog as the SDK's completion callback. onComplete relays the end to the handler and then
 * dismisses the dialog.
 */
package core.reader.fttecnologias.com.ftreadermanager.misc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.visa.SensoryBrandingCompletionHandler;
import com.visa.SensoryBrandingView;

import core.reader.fttecnologias.com.customutils.util.DialogUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.R;

public class CustomVisaSplashDialog extends Dialog implements SensoryBrandingCompletionHandler {

    private SensoryBrandingView visaSensoryBrandingView;
    private Activity activity;
    private onSensoryBrandingComplete brandingOnCompletionHandler;


    public CustomVisaSplashDialog(Activity context, onSensoryBrandingComplete visaBrandingHandler) {
        super(context);
        activity = context;
        brandingOnCompletionHandler = visaBrandingHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_visa_splash);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        DialogUtils.setDialogFullScreen(activity, this, R.layout.view_visa_splash, wmlp);


        visaSensoryBrandingView = findViewById(R.id.visa_sensory_branding_view);
        int visaBlue = activity.getResources().getColor(R.color.visa_blue);
        visaSensoryBrandingView.setBackdropColor(visaBlue);
        visaSensoryBrandingView.setConstrainedFlags(true);
        visaSensoryBrandingView.setSoundEnabled(true);
        visaSensoryBrandingView.setHapticFeedbackEnabled(true);
        visaSensoryBrandingView.setCheckMarkShown(true);

        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                try {
                    // Passing this dialog makes the SDK call onComplete below when the animation
                    // ends; if starting it throws, the dialog closes without notifying the
                    // handler.
                    visaSensoryBrandingView.animate(CustomVisaSplashDialog.this);
                } catch (Exception var) {
                    dismiss();
                }
            }

        }, 250);
    }

    @Override
    public void onComplete(Error error) {
        brandingOnCompletionHandler.onComplete();
        dismiss();
    }
}
