/*
 * Shows a full-screen picker for the number of installments ("cuotas") on a given total, and
 * displays the payment per installment. The constructor reads the server address and a cached
 * interest rate, then inflates and wires the layout. From there loadCuotas fills the spinner from
 * the server and loodInterestRate refreshes the rate, and either can trigger selectedQuota, the
 * one place that syncs the label, the spinner and the payment text. showDialog attaches the
 * buttons that report back through OnCuotaSelectedListener, so it must be called before any choice
 * can leave the dialog. The value "0" means no installment plan throughout.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.api.ApiCallsGeneral;
import com.ht507.rodelagventas30.classes.shared.ServicePortsClass;
import com.ht507.rodelagventas30.validators.quotes.ValidateCuotas;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.poi.ss.formula.functions.FinanceLib;

public class CuotasDialog {

    private ApiCallsGeneral apiCallsGeneral;
    private ExecutorService execServ;
    private Context context;
    private Dialog dialog;
    private View dialogView;
    private ArrayAdapter aCuotas;
    /**
     * Installment count as text; "0" means none, and selectedQuota parses any other value as the
     * number of periods.
     */
    private String cuotaSelected;
    private Button mBtCerrar, mBtCSet, mBtSeis, mBtDoce, mBtDiez8, mBtVenti4, mBtTreinta, mBtTreinta6, mBtRemoveCuota;
    private TextView mTxtCouta, mTvCuotaSelected;
    private DecimalFormat formatter = new DecimalFormat("#,##0.00");
    private Spinner mSpCuota;
    /**
     * total is the financed amount (present value) and interestRate the per-period rate, both
     * passed straight to FinanceLib.pmt.
     */
    private Double total, interestRate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SharedPreferences sharedPreferences;
    private ServicePortsClass servicePortsClass;
    private String server, port;
    /**
     * Set by the first spinner selection event so that event is skipped; later events come from
     * the user or from setSelection.
     */
    private boolean spinnerInit = false;

    public CuotasDialog(Context context, String cuota, Double total) {
        this.context = context;
        dialog = new Dialog(context);
        this.cuotaSelected = cuota;
        this.total = total;
        servicePortsClass = new ServicePortsClass();
        sharedPreferences = context.getSharedPreferences("com.ht507.rodelagventas30", Context.MODE_PRIVATE);
        // server and port are assigned before the rate is parsed, so a malformed cached rate only
        // leaves interestRate null and is printed, while the address stays set.
        try {
            server = sharedPreferences.getString("ipaddr", "");
            port = servicePortsClass.getsPortGeneral();
            // Value saved by loodInterestRate on an earlier run; "0.0" when nothing has been
            // stored yet.
            interestRate = Double.parseDouble(sharedPreferences.getString("interestRate", "0.0"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        preloadDialogView();
    }

    private void preloadDialogView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        dialogView = inflater.inflate(R.layout.dialog_cuotas, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {

        mBtCerrar = dialogView.findViewById(R.id.btCClose);
        mBtCSet = dialogView.findViewById(R.id.btCSet);
        mBtSeis = dialogView.findViewById(R.id.btSeis);
        mBtDoce = dialogView.findViewById(R.id.btDoce);
        mBtDiez8 = dialogView.findViewById(R.id.btDiez8);
        mBtVenti4 = dialogView.findViewById(R.id.btVenti4);
        mBtTreinta = dialogView.findViewById(R.id.btTreinta);
        mBtTreinta6 = dialogView.findViewById(R.id.btTreinta6);
        mBtRemoveCuota = dialogView.findViewById(R.id.btRemoveCuota);
        mTxtCouta = dialogView.findViewById(R.id.txtCuota);
        mTvCuotaSelected = dialogView.findViewById(R.id.tvCuotaSelected);
        mSpCuota = dialogView.findViewById(R.id.spCuota);

        apiCallsGeneral = new ApiCallsGeneral();
        execServ = Executors.newSingleThreadExecutor();

        mTvCuotaSelected.setText(cuotaSelected);

        mSpCuota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinnerInit) {
                    spinnerInit = true;
                    return; // Ignora el primer evento al renderizar
                }
                // A user pick from the server list replaces cuotaSelected and recomputes the
                // payment.
                cuotaSelected = mSpCuota.getSelectedItem().toString();
                selectedQuota();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Started before the buttons are wired, and its result arrives later on the main thread,
        // so the spinner may still have no adapter when a button is first pressed; selectedQuota
        // then falls back to position 0.
        loadCuotas();

        // Each preset button sets a fixed count and recomputes at once, without going through the
        // spinner listener.
        mBtSeis.setOnClickListener(v -> {
            cuotaSelected = "6";
            selectedQuota();
        });
        mBtDoce.setOnClickListener(v -> {
            cuotaSelected = "12";
            selectedQuota();
        });
        mBtDiez8.setOnClickListener(v -> {
            cuotaSelected = "18";
            selectedQuota();
        });
        mBtVenti4.setOnClickListener(v -> {
            cuotaSelected = "24";
            selectedQuota();
        });
        mBtTreinta.setOnClickListener(v -> {
            cuotaSelected = "30";
            selectedQuota();
        });
        mBtTreinta6.setOnClickListener(v -> {
            cuotaSelected = "36";
            selectedQuota();
        });

        // Runs after the views are looked up because its callback may update them.
        loodInterestRate();
    }

    private void loodInterestRate() {
        // A non-zero rate replaces the cached one and is persisted for the next constructor; a
        // zero rate leaves the cached rate in use. Any non-null message is shown and disables the
        // set button, so no installment can be confirmed after such a response.
        ApiCallsGeneral.getInterestRate(server, port, (interestRate, message) -> {
            if (interestRate != 0.0) {
                this.interestRate = interestRate;
                sharedPreferences.edit().putString("interestRate", String.valueOf(interestRate)).apply();
                Log.e("CuotasDialog", "Interest Rate: " + interestRate);
                if (!"0".equals(cuotaSelected)) {
                    selectedQuota();
                }
            }
            if (message != null) {
                Toast.makeText(context, "Message: " + message, Toast.LENGTH_SHORT).show();
                mBtCSet.setEnabled(false);
            }
        });
    }

    public void showDialog(OnCuotaSelectedListener listener) {
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        // Configurar el comportamiento del botón "Seleccionar"
        mBtCSet.setOnClickListener(v -> {
            // Reads the label rather than the field, so the value confirmed is exactly what
            // selectedQuota last displayed.
            cuotaSelected = mTvCuotaSelected.getText().toString();
            listener.onCuotaSelected(cuotaSelected);
            dialog.dismiss();
        });
        // Configurar el comportamiento del botón "Quitar cuota"
        mBtRemoveCuota.setOnClickListener(v -> {
            // Reports "0" to the caller, then resets the display so a later showDialog on this
            // instance starts from "B/. 0.00".
            cuotaSelected = "0";
            listener.onCuotaSelected(cuotaSelected);
            selectedQuota();
            dialog.dismiss();
        });
        // Configurar el comportamiento del botón "Cerrar"
        mBtCerrar.setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.show();
    }

    private void loadCuotas() {
        // The network call runs on the single worker thread and only the adapter work is posted to
        // the main thread, where views may be touched.
        execServ.submit(() -> {
            try {
                ValidateCuotas validateCuotas = apiCallsGeneral.getCuotas(server, port);

                mainHandler.post(() -> {
                    if (validateCuotas.getCuotas() != null) {

                        List<String> cuotas = validateCuotas.getCuotas();

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                context, R.layout.item_cuotas, cuotas);

                        mSpCuota.setAdapter(adapter);
                        if (!cuotaSelected.equals("0")) {
                            // Deferred with post so the spinner applies the preset quota after the
                            // new adapter is in place.
                            mSpCuota.post(this::selectedQuota);
                        }

                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // shutdown lets the task just submitted finish but rejects later submissions, so this
        // executor serves this one load only.
        execServ.shutdown();
    }

    private void selectedQuota() {
        mTvCuotaSelected.setText(cuotaSelected);
        aCuotas = (ArrayAdapter) mSpCuota.getAdapter();
        if (aCuotas != null) {
            // getPosition returns -1 when the value is not in the server list, for example a
            // preset button count the server did not send.
            int position = aCuotas.getPosition(cuotaSelected);
            // Reported to onItemSelected on layout and only on a change, so the two don't call each other for ever.
            mSpCuota.setSelection(position, false);
        }else {
            mSpCuota.setSelection(0);
        }
        if(!"0".equals(cuotaSelected)) {
            try {
                // pmt returns a negative payment for a positive present value, hence the sign flip
                // below. With rate 0, total 1200 and "12", pmt gives -(0 + 1200) / 12 = -100,
                // shown as "B/. 100.00".
                Double dCuota = FinanceLib.pmt(interestRate, Double.parseDouble(cuotaSelected), total, 0.0, false);
                String sCuota = "B/. " + formatter.format(dCuota * -1);

                mTxtCouta.setText(sCuota);
            } catch (NumberFormatException e) {
                mTxtCouta.setText("B/. 0.00");
            }
        }else{
            mTxtCouta.setText("B/. 0.00");
        }
    }
     // Interfaz para manejar la selección de la cuota
    public interface OnCuotaSelectedListener {
        void onCuotaSelected(String cuota);
    }

}
