/*
 * Offers ways to output a quote, as four icons plus a cancel button, and reports the choice to an
 * OnQuoteSelectedListener as a fixed string code before closing. The constructor inflates the
 * layout and caches its views once. showDialog attaches them to the dialog and wires the clicks.
 * The listener may be set at any time before a tap.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.interfaces.OnQuoteSelectedListener;

public class ShareQuoteDialog {
    private Context context;
    private Dialog dialog;
    private View dialogView;
    private Button btCancel;
    private ImageView ivPrintServer, ivMail, ivShare, ivPrint;
    private OnQuoteSelectedListener listener;

    public ShareQuoteDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        // Precarga la vista del diálogo
        preloadDialogView();
    }

    private void preloadDialogView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_quote, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        this.ivPrintServer = dialogView.findViewById(R.id.ivPrintServer);
        this.ivMail = dialogView.findViewById(R.id.ivMail);
        this.ivShare = dialogView.findViewById(R.id.ivShare);
        this.ivPrint = dialogView.findViewById(R.id.ivPrint);
        this.btCancel = dialogView.findViewById(R.id.btCancel);
    }

    public void showDialog() {
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();

        // The window is stretched to fill the screen in both directions; if getWindow returns
        // null, the dialog is shown at its default size.
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER; // Centra el cuadro de diálogo en la pantalla
            window.setAttributes(layoutParams);
        }

        // Each handler checks for a listener before calling it, so with none set a tap only closes
        // the dialog; the codes sent are "print_server", "mail", "share", "print" and "no_print".
        this.ivPrintServer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareQuote("print_server");
            }

            this.dialog.dismiss();
        });

        this.ivMail.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareQuote("mail");
            }

            this.dialog.dismiss();
        });

        this.ivShare.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareQuote("share");
            }

            this.dialog.dismiss();
        });

        this.ivPrint.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareQuote("print");
            }

            this.dialog.dismiss();
        });

        // Unlike closing the dialog some other way, cancelling still notifies the listener with
        // "no_print", so the caller learns that nothing should be output.
        this.btCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareQuote("no_print");
            }

            this.dialog.dismiss();
        });

        dialog.show();
    }

    public void setOnQuoteSelectedListener(OnQuoteSelectedListener listener) {
        this.listener = listener;
    }
}
