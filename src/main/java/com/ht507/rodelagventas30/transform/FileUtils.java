package com.ht507.rodelagventas30.transform;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Gives the file behind uri the name newName and returns its new file Uri. A file Uri is
     * renamed in its own folder (an older file of that name is replaced); any other Uri is copied
     * into the app's external files folder. Returns null when that fails.
     */
    public static Uri renameFileFromUri(Context context, Uri uri, String newName) {
        if ("file".equals(uri.getScheme())) {
            File source = new File(uri.getPath());
            File target = new File(source.getParentFile(), newName);
            if (source.equals(target)) {
                return Uri.fromFile(target);
            }
            target.delete();
            return source.renameTo(target) ? Uri.fromFile(target) : null;
        }
        File target = new File(context.getExternalFilesDir(null), newName);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return Uri.fromFile(target);
        } catch (IOException e) {
            Log.e("FileUtils", "No se pudo copiar " + uri + ": " + e.getMessage());
            return null;
        }
    }
}
