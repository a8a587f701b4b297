package com.ht507.rodelagventas30.customDialogs.shared;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ht507.rodelagventas30.R;

/**
 * A one-message warning that shows itself when built. Ok runs onOk and closes it; back and
 * outside taps are blocked so onOk always runs.
 */
public class WarningDialog {
    private Dialog dialog;

    public WarningDialog(Context context, String message, Runnable onOk) {
        this.dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_warning_layout, null);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        Button btOk = dialogView.findViewById(R.id.btOk);
        tvMessage.setText(message);
        this.dialog.setContentView(dialogView);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        btOk.setOnClickListener(view -> {
            onOk.run();
            this.dialog.dismiss();
        });
        this.dialog.show();
    }
}
