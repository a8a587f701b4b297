/*
 * Shows a full-screen form where a seller types a problem report, which is written to Firebase
 * Realtime Database together with the branch and seller passed to the constructor. The constructor
 * inflates the layout once and caches its views. showDialog then attaches that view, signs in to
 * Firebase Authentication and wires the buttons. Sending works only after the sign-in succeeds. A
 * successful write signs out and closes the dialog, while empty text or a failed write leaves it
 * open for another try.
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.classes.ReporteClass;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReportProblemDialog {
    private Context context;
    private Dialog dialog;
    private String sucursal, vendedor;
    private View dialogView;
    private EditText etReporte;
    private Button btCancelar, btEnviar;
    private FirebaseAuth myAuth = FirebaseAuth.getInstance();
    private FirebaseDatabase database = FirebaseDatabase.getInstance();
    private ProgressBar progressBar;

    public ReportProblemDialog(Context context, String sucursal, String vendedor){
        this.context = context;
        this.dialog = new Dialog(context);
        this.sucursal = sucursal;
        this.vendedor = vendedor;
        // Precarga la vista del diálogo
        preloadDialogView();
    }

    private void preloadDialogView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_problems_report, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        btCancelar = dialogView.findViewById(R.id.btCancelar);
        btEnviar = dialogView.findViewById(R.id.btEnviar);
        etReporte = dialogView.findViewById(R.id.etReporte);
        progressBar = dialogView.findViewById(R.id.progressBar);

        // The progress bar stays hidden until a send starts, and is hidden again whenever a send
        // ends without closing the dialog.
        this.progressBar.setVisibility(View.GONE);
    }

    public void showDialog() {
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER; // Centra el cuadro de diálogo en la pantalla
            window.setAttributes(layoutParams);
        }


        // Sign-in runs asynchronously with a fixed account, so the send button's state is set only
        // when it completes; a failure keeps sending disabled for this showing of the dialog.
        myAuth.signInWithEmailAndPassword("reports@app.example", "YOUR_PASSWORD")
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()){
                        btEnviar.setEnabled(true);
                    } else {
                        btEnviar.setEnabled(false);
                        Toast.makeText(context, "Error al validar el usuario", Toast.LENGTH_SHORT).show();
                    }
                });

        this.btEnviar.setOnClickListener(v -> {
            // The button is disabled first so that a second tap cannot push a duplicate report
            // while the write is pending; every path that keeps the dialog open enables it again.
            btEnviar.setEnabled(false);
            this.progressBar.setVisibility(View.VISIBLE);
            DatabaseReference myRef = database.getReference();
            String reporte = etReporte.getText().toString();

            if (reporte.isEmpty()){
                Toast.makeText(context, "Por favor, ingrese un reporte", Toast.LENGTH_SHORT).show();
                btEnviar.setEnabled(true);
                progressBar.setVisibility(View.GONE);

                return;
            }

            // Uses a 12-hour clock with an AM/PM marker in the device locale, so 15:05:09 is
            // stored as "03:05:09" followed by the locale's PM text; the record holds this string,
            // not a numeric time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
            String timestamp = dateFormat.format(new Date());

            ReporteClass reporteClass = new ReporteClass(sucursal, vendedor, reporte, timestamp);

            // push() creates a child with a newly generated key under the reports path, so each
            // report is added instead of overwriting an earlier one.
            myRef.child("rodelagVentas30/reportes").push().setValue(reporteClass)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()){
                            Toast.makeText(context, "Se envió el reporte satisfactoriamente", Toast.LENGTH_SHORT).show();

                            // FirebaseAuth.getInstance() returns the same default instance as
                            // myAuth, so this ends the session opened when the dialog was shown.
                            FirebaseAuth.getInstance().signOut();

                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, "Ha habido un problema, vuelva a intentarlo", Toast.LENGTH_SHORT).show();
                            btEnviar.setEnabled(true);
                            progressBar.setVisibility(View.GONE);
                        }
                    });
        });

        this.btCancelar.setOnClickListener(v -> {
            this.dialog.dismiss();
        });

        dialog.show();
    }
}
