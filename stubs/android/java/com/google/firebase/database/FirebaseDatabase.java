package com.google.firebase.database;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/*
 * Stand-in for the Firebase Realtime Database (no registry serves it). The database is one JSON
 * tree kept in files/firebase-database.json of the app; a value set at a path replaces what was
 * there.
 */
public class FirebaseDatabase {

    public static final String DATABASE_FILE = "firebase-database.json";

    private static FirebaseDatabase instance;

    private long pushCounter;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    /**
     * Keys that sort in the order they were made, like Firebase's push ids.
     */
    synchronized String newPushKey() {
        return String.format("-%013d%06d", System.currentTimeMillis(), ++pushCounter);
    }

    synchronized void setValue(String path, Object value) throws IOException {
        File file = new File(applicationContext().getFilesDir(), DATABASE_FILE);
        JsonObject root = file.exists()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();

        String[] keys = path.split("/");
        JsonObject parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement child = parent.get(keys[i]);
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                parent.add(keys[i], child);
            }
            parent = child.getAsJsonObject();
        }
        parent.add(keys[keys.length - 1], new Gson().toJsonTree(value));

        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Firebase finds the application by itself (its init provider); so does this stand-in, through
     * the running application.
     */
    private static Context applicationContext() throws IOException {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IOException("No running application", e);
        }
    }
}
