/*
 * Collects the store-level lookups of the configurable server: master password, store list, store
 * phone, printers, sales reps, instalment counts, interest rate and dashboard URL, plus posting a
 * print job. Each call builds its URL with ApiClient.url and maps the reply, but failures come
 * back in different shapes. Some methods return null, some return a validator holding the
 * connection message, and one returns a boolean. Only getInterestRate starts its own thread and
 * delivers its result on the main looper; the rest run on the calling thread.
 */
package com.ht507.rodelagventas30.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ht507.rodelagventas30.classes.DashboardClass;
import com.ht507.rodelagventas30.classes.quotes.CuotaClass;
import com.ht507.rodelagventas30.classes.quotes.StorePhoneClass;
import com.ht507.rodelagventas30.classes.quotes.VendedorClass;
import com.ht507.rodelagventas30.classes.shared.MasterPassClass;
import com.ht507.rodelagventas30.classes.shared.PrinterClass;
import com.ht507.rodelagventas30.validators.general.ValidateDashboard;
import com.ht507.rodelagventas30.validators.general.ValidateStore;
import com.ht507.rodelagventas30.validators.quotes.ValidateCuotas;
import com.ht507.rodelagventas30.validators.shared.GetPrinterList;
import com.ht507.rodelagventas30.validators.shared.ValidateMasterPass;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiCallsGeneral {

    private static final String TAG = "ApiCallsGeneral";

    /**
     * Receives the monthly interest rate (0.0 when there is none) or a message, on the main thread.
     */
    public interface InterestRateCallback {
        /**
         * The message is null exactly when a rate was read; on any failure the rate stays 0.0.
         */
        void onInterestRate(double interestRate, String message);
    }

    /**
     * GET /general/masterpass.
     */
    public ValidateMasterPass getMasterPass(String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/general/masterpass"));
            MasterPassClass masterPass = reply.ok() ? reply.as(MasterPassClass.class) : null;
            // An ok reply that parses to null falls into the error branch with reply.error().
            return masterPass != null ? new ValidateMasterPass(masterPass, null) : new ValidateMasterPass(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "getMasterPass: " + t);
            return null;
        }
    }

    /**
     * GET /stores on the configurable server and port.
     */
    public ValidateStore getStores(String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/stores"));
            // The stores are parsed as a JSON array of plain strings.
            List<String> stores = reply.ok() ? reply.list(String.class) : null;
            return stores != null ? new ValidateStore(stores, null) : new ValidateStore(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "getStores: " + t);
            return null;
        }
    }

    /**
     * GET /general/storephone; null when the store is unknown or the server unreachable.
     */
    public StorePhoneClass getStorePhone(String sucursal, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/general/storephone", "sucursal", sucursal));
            // There is no validator here: a failed reply and a thrown call both give null, so the
            // caller cannot tell them apart.
            return reply.ok() ? reply.as(StorePhoneClass.class) : null;
        } catch (Throwable t) {
            Log.e(TAG, "getStorePhone: " + t);
            return null;
        }
    }

    /**
     * GET /general/printers. Never null: the caller reads the list at once.
     */
    public GetPrinterList getPrinterList(String sucursal, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/general/printers", "sucursal", sucursal));
            List<PrinterClass> printers = reply.ok() ? reply.list(PrinterClass.class) : null;
            return printers != null ? new GetPrinterList(printers, null) : new GetPrinterList(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "getPrinterList: " + t);
            // Returns a validator with the connection message instead of null, so the caller can
            // read the list without a null check.
            return new GetPrinterList(null, ApiClient.CONNECTION_ERROR);
        }
    }

    /**
     * POST /general/printjobs; true when the server queued the job.
     */
    public boolean sendPrintJob(String quoteid, String storename, String printername, String salesrep, String server, String port) {
        try {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("quoteid", quoteid);
            body.put("storename", storename);
            body.put("printername", printername);
            body.put("salesrep", salesrep);
            // The result comes from the reply's success(), and any throw gives false, so false
            // also covers an unreachable server.
            return ApiClient.post(ApiClient.url(server, port, "/general/printjobs"), body).success();
        } catch (Throwable t) {
            Log.e(TAG, "sendPrintJob: " + t);
            return false;
        }
    }

    /**
     * GET /general/vendedores; null on any failure.
     */
    public ArrayList<VendedorClass> getVendedores(String sucursal, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/general/vendedores", "sucursal", sucursal));
            // Unlike the validator methods, both a failed reply and a throw give null with no
            // message.
            return reply.ok() ? reply.list(VendedorClass.class) : null;
        } catch (Throwable t) {
            Log.e(TAG, "getVendedores: " + t);
            return null;
        }
    }

    /**
     * GET /general/cuotas, rows of {"Cuota": "6"} turned into their texts. Never null.
     */
    public ValidateCuotas getCuotas(String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/general/cuotas"));
            List<CuotaClass> rows = reply.ok() ? reply.list(CuotaClass.class) : null;
            if (rows == null) {
                return new ValidateCuotas(null, reply.error());
            }
            List<String> cuotas = new ArrayList<>();
            // Each row's Cuota text is copied in reply order. For example, rows {"Cuota":"6"} and
            // {"Cuota":"12"} give ["6","12"].
            for (CuotaClass row : rows) {
                cuotas.add(row.getCuota());
            }
            return new ValidateCuotas(cuotas, null);
        } catch (Throwable t) {
            Log.e(TAG, "getCuotas: " + t);
            return new ValidateCuotas(null, ApiClient.CONNECTION_ERROR);
        }
    }

    /**
     * GET /general/interestrate on a worker thread; the callback runs on the main thread.
     */
    public static void getInterestRate(String server, String port, InterestRateCallback callback) {
        new Thread(() -> {
            // These defaults keep the callback's shape fixed: on every failure path the rate stays
            // 0.0 and the message says why.
            double rate = 0.0;
            String message = null;
            try {
                ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/general/interestrate"));
                JsonObject object = reply.ok() ? reply.as(JsonObject.class) : null;
                JsonElement value = object == null ? null : object.get("interestRate");
                // A missing key and an explicit JSON null both count as no rate. For example,
                // {"interestRate": 1.5} gives 1.5 with a null message, and a non-numeric value
                // throws into the connection message.
                if (value != null && !value.isJsonNull()) {
                    rate = value.getAsDouble();
                } else {
                    message = reply.ok() ? "No hay tasa de interés" : reply.error();
                }
            } catch (Throwable t) {
                Log.e(TAG, "getInterestRate: " + t);
                message = ApiClient.CONNECTION_ERROR;
            }
            // The values are copied into finals because the lambda posted below can only capture
            // effectively final locals.
            final double interestRate = rate;
            final String error = message;
            // Posting through a Handler on the main looper lets the callback update views
            // directly.
            new Handler(Looper.getMainLooper()).post(() -> callback.onInterestRate(interestRate, error));
        }).start();
    }

    /**
     * GET /general/dashboard. Never null.
     */
    public ValidateDashboard getDashUrl(String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/general/dashboard"));
            DashboardClass dashboard = reply.ok() ? reply.as(DashboardClass.class) : null;
            // Only the dashboard's URL is passed on; the rest of DashboardClass is dropped.
            return dashboard != null ? new ValidateDashboard(dashboard.getUrl(), null) : new ValidateDashboard(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "getDashUrl: " + t);
            return new ValidateDashboard(null, ApiClient.CONNECTION_ERROR);
        }
    }
}
