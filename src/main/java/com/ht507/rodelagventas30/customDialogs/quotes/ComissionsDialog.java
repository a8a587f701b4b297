/*
 * Shows the logged-in sales rep's commission rows for a period, with total sales, total commission
 * and average margin above the list. The constructor reads the rep's id, name and server address
 * from the app's shared preferences, while the port comes from ServicePortsClass. showDialog()
 * loads period 0 right away, and the two period buttons reload with 0 or 1. Each load runs on its
 * own one-shot background thread and posts the outcome to the main thread. There it either fills
 * the totals and list, blanks them for an empty period, or shows an error toast.
 */
package com.ht507.rodelagventas30.customDialogs.quotes;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.adapters.ComissionsAdapter;
import com.ht507.rodelagventas30.api.ApiCallsComissions;
import com.ht507.rodelagventas30.classes.quotes.ComissionClass;
import com.ht507.rodelagventas30.classes.shared.ServicePortsClass;
import com.ht507.rodelagventas30.validators.quotes.ValidateComissions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ComissionsDialog {

    private Context context;
    private Dialog dialog;
    private View dialogView;
    private SharedPreferences sharedPreferences;

    private TextView tvDTotalVenta;
    private TextView tvDTotales;
    private TextView tvDTotalComi;
    private TextView tvDMargenProm;
    private TextView tvDSalesRep;
    private TextView tvDSalesRepID;
    private TextView tvDPeriod;
    private Button btNow;
    private Button btPast;
    private Button btCancel;
    private ListView lvComi;
    private ProgressBar progBar;

    private String sServer;
    private String sPort;
    private String empleado;
    private String nombre;
    private ServicePortsClass servPorts;
    private ApiCallsComissions apiCallsComissions;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ComissionsDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        apiCallsComissions = new ApiCallsComissions();
        // Private preferences file named after the app's package. The values it must hold are the
        // ones saved under "empleado", "vendedorNombre" and "ipaddr".
        sharedPreferences = context.getSharedPreferences("com.ht507.rodelagventas30", Context.MODE_PRIVATE);
        preloadDialogView();
    }

    private void preloadDialogView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_comissions, null);
        initDialogContentView(dialogView);
    }

    private void initDialogContentView(View dialogView) {
        tvDTotalVenta = dialogView.findViewById(R.id.tvDTotalVenta);
        tvDTotales = dialogView.findViewById(R.id.tvDTotales);
        tvDTotalComi = dialogView.findViewById(R.id.tvDTotalComi);
        tvDMargenProm = dialogView.findViewById(R.id.tvDMargenProm);
        tvDSalesRep = dialogView.findViewById(R.id.tvDSalesRep);
        tvDSalesRepID = dialogView.findViewById(R.id.tvDSalesRepID);
        tvDPeriod = dialogView.findViewById(R.id.tvDPeriod);
        btNow = dialogView.findViewById(R.id.btNow);
        btPast = dialogView.findViewById(R.id.btPast);
        btCancel = dialogView.findViewById(R.id.btCancel);
        lvComi = dialogView.findViewById(R.id.lvComi);
        progBar = dialogView.findViewById(R.id.progBar);

        servPorts = new ServicePortsClass();

        try {
            // The "" defaults mean a missing key leaves an empty string, so the isEmpty checks
            // below have a value to test.
            empleado = sharedPreferences.getString("empleado", "");
            nombre = sharedPreferences.getString("vendedorNombre", "");
            sServer = sharedPreferences.getString("ipaddr", "");
            sPort = servPorts.getsPortComissions();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // When no id or name was stored, the layout's own text stays in place.
        if (!empleado.isEmpty()){
            tvDSalesRepID.setText(empleado);
        }

        if (!nombre.isEmpty()){
            tvDSalesRep.setText(nombre);
        }
    }

    public void showDialog() {
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }

        // btNow sends interval 0 and btPast sends 1. The value is passed unchanged to
        // getComissions, and showDialog itself loads 0 after showing.
        btNow.setOnClickListener(v -> {
            loadData(0);
        });

        btPast.setOnClickListener(v -> {
            loadData(1);
        });

        btCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
        loadData(0);
    }

    private void loadData(int interval){
        progBar.setVisibility(View.VISIBLE);
        // Creates a fresh single-thread executor on every call. Calling shutdown() right after
        // execute lets the queued task finish and then releases the thread, so repeated taps each
        // get their own worker.
        ExecutorService execServ = Executors.newSingleThreadExecutor();
        execServ.execute(() -> {
            ValidateComissions comissions;
            try {
                comissions = apiCallsComissions.getComissions(empleado, interval, sServer, sPort);
                mainHandler.post(()->{
                    // A null response, or one with neither a list nor an error message, changes
                    // nothing on screen, but the spinner is still hidden below.
                    if (comissions != null){
                        if(comissions.getComissionsList() != null){
                            // An empty list resets the three totals to zero and clears the period
                            // label and the rows, so no other period's data stays on screen.
                            if (comissions.getComissionsList().isEmpty()){
                                Toast.makeText(context, "No hay comisiones para este periodo", Toast.LENGTH_SHORT).show();
                                progBar.setVisibility(View.GONE);
                                tvDTotalVenta.setText("B/. 0.00");
                                tvDTotalComi.setText("B/. 0.00");
                                tvDMargenProm.setText("0%");
                                tvDPeriod.setText("");
                                lvComi.setAdapter(null);
                            }else {
                                ArrayList<ComissionClass> comissionsList = comissions.getComissionsList();
                                // Grouped two-decimal pattern: 1234.5 becomes "1,234.50", with the
                                // separators taken from the default locale.
                                DecimalFormat formatter = new DecimalFormat("#,##0.00");
                                // The period label comes from the first row only. A one-digit
                                // month is zero-padded, so month 7 shows as "07".
                                String year = comissionsList.get(0).getAño().toString();
                                String mes = comissionsList.get(0).getMes().toString();
                                if (mes.length()<2){
                                    mes = "0"+mes;
                                }
                                tvDPeriod.setText(year+"-"+mes);
                                Double totalVenta = 0.0;
                                Double totalComi = 0.0;
                                Double totalMargen = 0.0;
                                // Row count used as the divisor for the average margin. The list
                                // is non-empty here, so it is at least 1.
                                Integer total = comissionsList.size();

                                // Sums sales, commission and margin over every row.
                                for(int i = 0; i<comissionsList.size(); i++){
                                    totalVenta += comissionsList.get(i).getVenta();
                                    totalComi += comissionsList.get(i).getComision();
                                    totalMargen += comissionsList.get(i).getMargen();
                                }

                                // Average margin as a percentage. Margins 0.10 and 0.30 sum to
                                // 0.40; dividing by 2 rows gives 0.20, and times 100 gives 20,
                                // shown as "20.00%". The array is passed as the format's varargs.
                                Object[] os = new Object[]{(totalMargen/total)*100};
                                tvDTotalVenta.setText("B/. "+formatter.format(totalVenta));
                                tvDTotalComi.setText("B/. "+formatter.format(totalComi));
                                tvDMargenProm.setText(String.format("%.2f", os)+"%");

                                // The adapter receives the same list the totals were computed
                                // from.
                                ComissionsAdapter adapter = new ComissionsAdapter(context, R.layout.item_comissions_details, comissionsList);
                                lvComi.setAdapter(adapter);

                            }
                        } else if (comissions.getErrorMessage() != null) {
                            Toast.makeText(context, "Error: " + comissions.getErrorMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    progBar.setVisibility(View.GONE);
                });
            } catch (Exception e) {
                // Any exception from the call is reported in a toast on the main thread, and the
                // spinner is hidden there too.
                e.printStackTrace();
                mainHandler.post(()->{
                    Toast.makeText(context, "Error al obtener comisiones: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    progBar.setVisibility(View.GONE);
                });
            }
        });
        execServ.shutdown();
    }
}
