/*
 * Handles customer lookups and changes. Two searches and a credit query go to the configurable
 * server, while create and update post to the middleware. Both searches share one helper that
 * turns a failed reply into its error and an empty or missing list into a fixed message, so a
 * returned customer list always has at least one entry. Every method catches any throwable, logs
 * it and returns null, so callers need a null check besides reading the message.
 */
package com.ht507.rodelagventas30.api;

import android.util.Log;

import com.ht507.rodelagventas30.classes.customers.CreateCustomerClass;
import com.ht507.rodelagventas30.classes.customers.CreditClass;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.customers.CustomerCreateResponse;
import com.ht507.rodelagventas30.classes.customers.CustomerResponseClass;
import com.ht507.rodelagventas30.validators.customers.ValidateCredit;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomer;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomerCreate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiCallsCustomers {

    private static final String TAG = "ApiCallsCustomers";

    /**
     * GET /customers/validate: the customer with exactly this RUC or id. The callers take any
     * non-null list as "exists", so no match gives a null list with a message.
     */
    public ValidateCustomer validateCustomer(String ruc, String server, String port) {
        // Shares the customers helper with getCustomer; only the path and the parameter name
        // differ.
        return customers(ApiClient.url(server, port, "/customers/validate", "ruc", ruc));
    }

    /**
     * GET /customers: a search where % is a wildcard. No match gives a null list with a message.
     */
    public ValidateCustomer getCustomer(String busqueda, String server, String port) {
        return customers(ApiClient.url(server, port, "/customers", "busqueda", busqueda));
    }

    private ValidateCustomer customers(String url) {
        try {
            ApiClient.Reply reply = ApiClient.get(url);
            if (!reply.ok()) {
                return new ValidateCustomer(null, reply.error());
            }
            List<CustomerClass> customers = reply.list(CustomerClass.class);
            return customers == null || customers.isEmpty()
                    ? new ValidateCustomer(null, "No se encontraron clientes") : new ValidateCustomer(customers, null);
        } catch (Throwable t) {
            Log.e(TAG, "customers: " + t);
            return null;
        }
    }

    /**
     * GET /customers/credit. A customer without a credit account gives a null credit.
     */
    public ValidateCredit getCreditInfo(String identificacion, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/customers/credit", "identificacion", identificacion));
            CreditClass credit = reply.ok() ? reply.as(CreditClass.class) : null;
            // A failed reply and an ok reply that parses to nothing both land in the error branch,
            // which carries reply.error().
            return credit != null ? new ValidateCredit(credit, null) : new ValidateCredit(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "getCreditInfo: " + t);
            return null;
        }
    }

    /**
     * POST /customers on the middleware. Without a created customer the message is never null.
     */
    public ValidateCustomerCreate createCustomerAPI(CreateCustomerClass customer) {
        try {
            ApiClient.Reply reply = ApiClient.post(ApiClient.middleware("/customers"), customer);
            if (!reply.ok()) {
                return new ValidateCustomerCreate(null, reply.error());
            }
            CustomerCreateResponse response = reply.as(CustomerCreateResponse.class);
            // Walks response.data.clientes_crear and stops at the first null. A partial body
            // therefore leaves created null instead of throwing.
            CustomerCreateResponse.ClientesCrear created = response == null || response.getData() == null
                    ? null : response.getData().getClientes_crear();
            // Success needs a non-empty respuesta. An empty one counts as a failure even when the
            // server's reply was ok.
            if (created != null && created.getRespuesta() != null && !created.getRespuesta().isEmpty()) {
                return new ValidateCustomerCreate(response, null);
            }
            String message = created == null ? null : created.getMensaje();
            // Falls back to "Error" so the message is never null. For example, a body without
            // clientes_crear yields "Error".
            return new ValidateCustomerCreate(null, message != null ? message : "Error");
        } catch (Throwable t) {
            Log.e(TAG, "createCustomerAPI: " + t);
            return null;
        }
    }

    /**
     * POST /customers/update on the middleware. A non-null answer always holds its respuesta list.
     */
    public CustomerResponseClass updateCustomer(String elconixID, String tipoCliente, String email, String phone, String address) {
        try {
            // A LinkedHashMap keeps insertion order, so the body's fields are iterated in the
            // order they are put here.
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("elconixID", elconixID);
            body.put("tipoCliente", tipoCliente);
            body.put("email", email);
            body.put("phone", phone);
            body.put("address", address);
            ApiClient.Reply reply = ApiClient.post(ApiClient.middleware("/customers/update"), body);
            CustomerResponseClass response = reply.ok() ? reply.as(CustomerResponseClass.class) : null;
            // If any level of data.clientesActualizar.respuesta is missing, the whole answer
            // becomes null, so callers can read that chain without their own checks.
            boolean complete = response != null && response.getData() != null
                    && response.getData().getClientesActualizar() != null
                    && response.getData().getClientesActualizar().getRespuesta() != null;
            return complete ? response : null;
        } catch (Throwable t) {
            Log.e(TAG, "updateCustomer: " + t);
            return null;
        }
    }
}
