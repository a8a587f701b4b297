/*
 * Fetches an employee's commission rows from the configurable server and returns them, or the
 * reply's error, in a ValidateComissions. It returns null when the call throws.
 */
package com.ht507.rodelagventas30.api;

import android.util.Log;

import com.ht507.rodelagventas30.classes.quotes.ComissionClass;
import com.ht507.rodelagventas30.validators.quotes.ValidateComissions;

import java.util.ArrayList;

public class ApiCallsComissions {

    /**
     * GET /comissions: the employee's commissions of the current (interval 0) or previous
     * (interval 1) month. An empty list means none.
     */
    public ValidateComissions getComissions(String empleado, int interval, String server, String port) {
        try {
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port, "/comissions", "empleado", empleado, "interval", interval));
            // An ok reply with an empty array still counts as success, and the caller reads it as
            // having no commissions.
            ArrayList<ComissionClass> comissions = reply.ok() ? reply.list(ComissionClass.class) : null;
            return comissions != null ? new ValidateComissions(comissions, null) : new ValidateComissions(null, reply.error());
        } catch (Throwable t) {
            Log.e("ApiCallsComissions", "getComissions: " + t);
            return null;
        }
    }
}
