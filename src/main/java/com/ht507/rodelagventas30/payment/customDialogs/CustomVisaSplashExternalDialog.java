/*
 * Full-screen, transparent dialog that plays the Visa sensory branding animation with its check
 * mark, then passes the result to the handler given to the constructor. The dialog registers
 * itself as the animation's completion handler: onComplete closes the dialog first and then
 * forwards the error, if any, to that outer handler. The animation starts 250 ms after onCreate,
 * and if starting it throws, the dialog is only dismissed and the outer handler is never called.
 */
package com.ht507.rodelagventas30.payment.customDialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ht507.rodelagventas30.R;
import com.visa.SensoryBrandingCompletionHandler;
import com.visa.SensoryBrandingView;

import core.reader.fttecnologias.com.customutils.util.DialogUtils;

public class CustomVisaSplashExternalDialog extends Dialog implements SensoryBrandingCompletionHandler
{
    private Activity activity;
    private SensoryBrandingView visaSensoryBrandingView;
    private SensoryBrandingCompletionHandler visaBrandingHandler;

    public CustomVisaSplashExternalDialog(@NonNull Activity context, SensoryBrandingCompletionHandler visaBrandingHandler)
    {
        super(context);

        this.activity = context;
        this.visaBrandingHandler = visaBrandingHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Estableciendo el fondo del diálogo totalmente transparente
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        //Anulando la barra del título
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Content is set only after the no-title feature is requested, because Android rejects
        // window features requested once content has been added.
        this.setContentView(R.layout.view_visa_splash_external);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        DialogUtils.setDialogFullScreen(this.activity, this, R.layout.view_visa_splash_external, params);

        this.visaSensoryBrandingView = this.findViewById(R.id.visa_sensory_branding_view);
        this.visaSensoryBrandingView.setCheckMarkShown(true);

        // The Handler is created on the thread running onCreate, so the delayed start runs on the
        // UI thread.
        new Handler().postDelayed(() -> {
            try {
                visaSensoryBrandingView.animate(this);
            }
            catch(Exception exception)
            {
                dismiss();
            }
        }, 250);
    }

    @Override
    public void onComplete(Error error)
    {
        this.dismiss();
        this.visaBrandingHandler.onComplete(error);
    }
}
