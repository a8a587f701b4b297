/*
 * Provides the invoicing calls: reading a store's payment cards, posting an invoice and listing an
 * agent's invoicing records. Each call parses the reply into a model class and then follows its
 * nested data fields, treating any missing level the same way as a failed reply. getTarjetasInfo
 * returns a validator for a failed reply but null when it throws. sendInvoice returns null in both
 * cases. getFacturacionDetails always returns a validator.
 */
package com.ht507.rodelagventas30.api;

import android.content.Context;
import android.util.Log;

import com.ht507.rodelagventas30.classes.FacturacionData;
import com.ht507.rodelagventas30.classes.invoices.InvoiceProductClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceRequestClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceResultClass;
import com.ht507.rodelagventas30.classes.quotes.FacturacionResult;
import com.ht507.rodelagventas30.validators.invoices.ValidateTarjetaInfo;
import com.ht507.rodelagventas30.validators.quotes.ValidateFacturacionResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Invoicing calls; all go to the middleware.
 */
public class ApiCallsInvoices {

    private static final String TAG = "ApiCallsInvoices";

    /**
     * GET /invoices/tarjetas: the payment cards of a store, in a list the caller may change.
     */
    public ValidateTarjetaInfo getTarjetasInfo(String sucursal) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.middleware("/invoices/tarjetas", "sucursal", sucursal));
            FacturacionData data = reply.ok() ? reply.as(FacturacionData.class) : null;
            // A null body or a null inner data object both leave cards null, which takes the error
            // branch.
            List<FacturacionData.TarjetaInfo> cards = data == null || data.getData() == null
                    ? null : data.getData().getFacturacionIntermediaTarjetas();
            // The cards are copied into a new ArrayList, so the caller can add or remove cards
            // without touching the parsed reply.
            return cards != null ? new ValidateTarjetaInfo(new ArrayList<>(cards), null) : new ValidateTarjetaInfo(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "getTarjetasInfo: " + t);
            return null;
        }
    }

    /**
     * POST /invoices. A non-null answer always holds data.facturacion; its respuesta is null when
     * the invoice was refused (stock, credit), with the reason in mensajes.
     */
    public InvoiceResultClass sendInvoice(InvoiceRequestClass.Factura factura, List<InvoiceProductClass> lines, double subTotal, double itbms, double total, String tipoTarjeta, boolean remotePrint, Context context) {
        try {
            // The LinkedHashMap's insertion order fixes the body's field order: factura,
            // productos, the three totals, the card type and the print flag.
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("factura", factura);
            body.put("productos", lines);
            body.put("subTotal", subTotal);
            body.put("itbms", itbms);
            body.put("total", total);
            body.put("tipoTarjeta", tipoTarjeta);
            body.put("remotePrint", remotePrint);
            ApiClient.Reply reply = ApiClient.post(ApiClient.middleware("/invoices"), body);
            InvoiceResultClass result = reply.ok() ? reply.as(InvoiceResultClass.class) : null;
            // This requires data.facturacion but not its respuesta, so a refused invoice still
            // comes back non-null. Only a failed reply, a missing level or a throw gives null.
            return result != null && result.getData() != null && result.getData().getFacturacion() != null ? result : null;
        } catch (Throwable t) {
            Log.e(TAG, "sendInvoice: " + t);
            return null;
        }
    }

    /**
     * GET /invoices/facturacion: the invoicing records of an agent (login name). Never null.
     */
    public ValidateFacturacionResult getFacturacionDetails(String agente) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.middleware("/invoices/facturacion", "agente", agente));
            FacturacionResult result = reply.ok() ? reply.as(FacturacionResult.class) : null;
            // A missing level of data.facturacionIntermediaBusqueda sends the call to the error
            // branch, while an empty list still counts as success.
            List<FacturacionResult.FacturacionIntermediaBusqueda> records = result == null || result.getData() == null
                    ? null : result.getData().getFacturacionIntermediaBusqueda();
            return records != null ? new ValidateFacturacionResult(records, null) : new ValidateFacturacionResult(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "getFacturacionDetails: " + t);
            // Returns the connection message instead of null, so callers can always read the
            // validator.
            return new ValidateFacturacionResult(null, ApiClient.CONNECTION_ERROR);
        }
    }
}
