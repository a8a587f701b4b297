package com.ht507.rodelagventas30.api;

import android.util.Log;

import com.ht507.rodelagventas30.classes.users.UserClass;
import com.ht507.rodelagventas30.validators.users.ValidateUser;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiCallsUsers {

    /**
     * POST /users/login. A refused login gives a holder with the server's message; null means the
     * server could not be reached.
     */
    public ValidateUser validateUser(String user, String password, String server, String port) {
        try {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("user", user);
            body.put("password", password);
            ApiClient.Reply reply = ApiClient.post(ApiClient.url(server, port, "/users/login"), body);
            UserClass userClass = reply.ok() ? reply.as(UserClass.class) : null;
            return userClass != null ? new ValidateUser(userClass, null) : new ValidateUser(null, reply.error());
        } catch (Throwable t) {
            Log.e("ApiCallsUsers", "validateUser: " + t);
            return null;
        }
    }
}
