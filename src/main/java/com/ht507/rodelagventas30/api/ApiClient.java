/*
 * Builds request URLs and runs blocking HTTP exchanges over HttpURLConnection. Each exchange
 * becomes a Reply holding the status code and body text. url and middleware pick the base address
 * and append encoded query pairs. get and post both go through exchange, which writes the JSON
 * body for a POST, reads either the normal or the error stream, and disconnects in every case.
 * Reply's helpers let callers tell 2xx answers from failures and parse the body. Network failures
 * surface as IOException for callers to catch, and one shared Gson instance handles all
 * serializing and parsing.
 */
package com.ht507.rodelagventas30.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * HTTP + JSON plumbing shared by the ApiCalls classes. The calls that take a server and port go to
 * http://server:port; the calls that take none go to the middleware at MIDDLEWARE_URL. JSON keys
 * are the Java field names (Gson).
 */
public final class ApiClient {

    public static final String MIDDLEWARE_URL = "http://127.0.0.1:3006";
    static final String CONNECTION_ERROR = "Error de conexión";
    /**
     * Gson instances are thread-safe, so one instance serves every call.
     */
    static final Gson GSON = new Gson();
    // Many callers wait for the answer on the main thread, so both timeouts stay short.
    private static final int CONNECT_TIMEOUT_MS = 3000;
    /**
     * HttpURLConnection applies the read timeout to each blocking read, not to the whole exchange,
     * so a slow trickling body can take longer than 8 s overall.
     */
    private static final int READ_TIMEOUT_MS = 8000;

    private ApiClient() {
    }

    /**
     * Status and body of one exchange.
     */
    static final class Reply {
        final int code;
        /**
         * Holds the whole response text, and is empty when the server sent no stream.
         */
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }

        boolean ok() {
            // 3xx and every 4xx or 5xx status count as failures.
            return code >= 200 && code < 300;
        }

        <T> T as(Class<T> type) {
            // An empty body gives null, while non-JSON text throws JsonSyntaxException to the
            // caller.
            return GSON.fromJson(body, type);
        }

        <T> ArrayList<T> list(Class<T> type) {
            // Type erasure would hide the element type, so TypeToken builds ArrayList<type> at
            // runtime. Without it Gson would fill the list with maps; for example,
            // list(InStockClass.class) gives an ArrayList<InStockClass>.
            return GSON.fromJson(body, TypeToken.getParameterized(ArrayList.class, type).getType());
        }

        /**
         * The "success" flag of a {"success": ...} answer; false for anything else.
         */
        boolean success() {
            // A non-2xx reply gives false before any parsing. A 2xx body that is not valid JSON
            // throws out of this method instead of giving false.
            JsonObject object = ok() ? as(JsonObject.class) : null;
            JsonElement success = object == null ? null : object.get("success");
            // JSON null is ruled out first because getAsBoolean on a JsonNull throws.
            return success != null && !success.isJsonNull() && success.getAsBoolean();
        }

        /**
         * The server's {"errorMessage": ...} when it sent one, else a message with the status.
         */
        String error() {
            try {
                // The body may be HTML or plain text. Parse failures, a non-object body and a
                // non-text errorMessage all throw RuntimeException, which is caught so the status
                // text is used instead.
                JsonObject object = GSON.fromJson(body, JsonObject.class);
                JsonElement message = object == null ? null : object.get("errorMessage");
                if (message != null && !message.isJsonNull()) {
                    return message.getAsString();
                }
            } catch (RuntimeException ignored) {
                // not JSON
            }
            // A 500 with an HTML body gives "Error del servidor (500)". A 2xx with an empty body
            // that callers treat as an error gives "(200)".
            return "Error del servidor (" + code + ")";
        }
    }

    /**
     * http://server:port + path, followed by name/value pairs as a UTF-8 encoded query.
     */
    static String url(String server, String port, String path, Object... query) {
        // Only query values are encoded; server, port and path go in as given.
        return withQuery("http://" + server + ":" + port + path, query);
    }

    static String middleware(String path, Object... query) {
        return withQuery(MIDDLEWARE_URL + path, query);
    }

    /**
     * URLEncoder uses form encoding, which writes a space as "+", but inside a path "+" is
     * literal. So "A B" becomes "A%20B". A real "+" has already become "%2B", so the replace only
     * touches spaces.
     */
    static String segment(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
    }

    private static String withQuery(String base, Object... query) {
        StringBuilder url = new StringBuilder(base);
        try {
            // The i + 1 bound drops a trailing name that has no value, so ("a", 1, "b") gives
            // "?a=1". Names are appended without encoding.
            for (int i = 0; i + 1 < query.length; i += 2) {
                url.append(i == 0 ? '?' : '&').append(query[i]).append('=');
                // A null value still sends the parameter, as "name=" with an empty value.
                if (query[i + 1] != null) {
                    url.append(URLEncoder.encode(String.valueOf(query[i + 1]), "UTF-8"));
                }
            }
        } catch (IOException e) {
            // Every Java platform must support UTF-8, and rethrowing unchecked keeps url and
            // middleware free of IOException.
            throw new IllegalStateException(e);
        }
        return url.toString();
    }

    static Reply get(String url) throws IOException {
        // A null json means exchange writes no body.
        return exchange("GET", url, null);
    }

    static Reply post(String url, Object body) throws IOException {
        // Gson writes a null body as the text "null", so post(url, null) still sends a body.
        return exchange("POST", url, GSON.toJson(body));
    }

    private static Reply exchange(String method, String url, String json) throws IOException {
        // openConnection does not connect yet. The network is touched when the output stream or
        // the response code is first requested.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The method, timeouts and headers must be set before the output stream is opened or
            // the code is read, because the request is sent from that point on.
            connection.setRequestMethod(method);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            if (json != null) {
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                // setDoOutput must come before getOutputStream, or the write below fails.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            // Sends the request if it is not sent yet, then blocks until the status arrives or a
            // timeout throws.
            int code = connection.getResponseCode();
            // For 4xx and 5xx getInputStream throws, so the error stream is read instead. That
            // stream can be null, which leaves the body empty. A 3xx is read from the normal
            // stream.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            // The body is always decoded as UTF-8, whatever charset the response declares.
            return new Reply(code, body.toString("UTF-8"));
        } finally {
            // Runs even when writing or reading throws, so each exchange releases its connection.
            connection.disconnect();
        }
    }
}
