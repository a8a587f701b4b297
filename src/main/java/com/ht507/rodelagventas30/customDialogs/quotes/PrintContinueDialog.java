/*
 * Shows a message in a modal dialog that can only be closed with its continue button. The button
 * calls the listener given to showDialog and then dismisses the dialog. The view is inflated and
 * the message text is set once, in the constructor, and showDialog sizes the window and shows it.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ht507.rodelagventas30.R;

public class PrintContinueDialog {
    private Context context;
    private Dialog dialog;
    private View dialogView;
    private Button btContinue;
    private TextView tvMessage;
    private String message;
    private OnPrintContinueListener listener;
    /**
     * The single callback, run when the user presses continue.
     */
    public interface OnPrintContinueListener {
        void onPrintContinue();
    }
    public PrintContinueDialog (Context context, String message) {
        this.context = context;
        this.message = message;
        this.dialog = new Dialog(this.context);
        preloadDialog();
    }
    private void preloadDialog() {
        this.dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_print_continue, null);
        initDialogContentView(this.dialogView);
    }

    private void initDialogContentView(View dialogView) {
        tvMessage = dialogView.findViewById(R.id.tvMessage);
        btContinue = dialogView.findViewById(R.id.btContinue);
        tvMessage.setText(this.message);
    }
    /**
     * The listener must not be null, because the button calls it without a check.
     */
    public void showDialog(OnPrintContinueListener listener) {
        this.listener = listener;
        this.dialog.setContentView(this.dialogView);
        // Back and outside touches are disabled, so the button is the only way out and the
        // callback always runs before the dialog closes.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        Window window = this.dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            // The width is half of the display width in pixels. For example, a display 1080 px
            // wide gives a 540 px dialog, while the height fills the screen.
            layoutParams.width = screenWidth / 2;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        btContinue.setOnClickListener(view -> {
            this.listener.onPrintContinue();
            this.dialog.dismiss();
        });
        this.dialog.show();
    }
}
