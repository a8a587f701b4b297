/*
 * Runs the upload as one chain on a new thread: enviarImagen checks the Uri and calls subir, which
 * streams the image in a single-part multipart POST and returns the reply body. enviarImagen then
 * counts the upload as done only if that body is JSON with a true "success" field. A missing Uri,
 * a failed read, an HTTP error status or an unreadable reply all end in onFailure instead.
 */
package com.ht507.rodelagventas30.helpers;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ht507.rodelagventas30.api.ApiClient;
import com.ht507.rodelagventas30.customDialogs.quotes.SignatureIDCaptureDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Uploads a photo (the customer's ID or signature) to the middleware's customer documents as a
 * multipart "file" part named after the file. It runs on its own thread, and the callback is
 * called there.
 */
public class UploadImageHelper {
    /**
     * The multipart header and the closing line both use this marker, so the server can find where
     * the image bytes start and end.
     */
    private static final String BOUNDARY = "----RodelagVentasUpload";

    public void enviarImagen(Context context, Uri uri, SignatureIDCaptureDialog.ApiCallback callback) {
        new Thread(() -> {
            // A null Uri fails on the worker thread, the same way every other failure reaches the
            // callback.
            if (uri == null) {
                callback.onFailure(new IOException("No se encontró la imagen"));
                return;
            }
            try {
                String respuesta = subir(context, uri);
                JsonObject json = new Gson().fromJson(respuesta, JsonObject.class);
                // An empty body parses to null and a non-boolean "success" throws into the catch,
                // so both count as failures; the raw reply goes into the message.
                if (json != null && json.has("success") && json.get("success").getAsBoolean()) {
                    callback.onSuccess(respuesta);
                } else {
                    callback.onFailure(new IOException("No se pudo subir la imagen: " + respuesta));
                }
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }).start();
    }

    private String subir(Context context, Uri uri) throws IOException {
        // Waits at most 3 s to connect and 8 s for each read before an IOException.
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiClient.MIDDLEWARE_URL + "/customers/documents").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(8000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            // The part header ends with a blank line (CRLF twice), after which the raw image bytes
            // follow directly.
            String cabecera = "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + uri.getLastPathSegment() + "\"\r\nContent-Type: image/jpeg\r\n\r\n";
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = connection.getOutputStream()) {
                out.write(cabecera.getBytes(StandardCharsets.UTF_8));
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks, so the whole image is never held in memory.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // CRLF ends the part, and the boundary with a trailing "--" closes the body.
                out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // A status of 400 or above has its body on getErrorStream, which can be null, hence
            // the check below.
            InputStream respuesta = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (respuesta != null) {
                try (InputStream stream = respuesta) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            // The error body is read but dropped; only the status code reaches the caller.
            if (code >= 400) {
                throw new IOException("Error del servidor (" + code + ")");
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
