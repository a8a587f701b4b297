package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/*
 * Stand-in for the Firebase Realtime Database (no registry serves it): a path in the database's
 * JSON tree. Writes complete through Tasks of the served play-services-tasks, like Firebase's.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String childPath = pathString.replaceAll("^/+|/+$", "");
        return new DatabaseReference(database, path.isEmpty() ? childPath : path + "/" + childPath);
    }

    /**
     * A new child under a key of its own.
     */
    public DatabaseReference push() {
        return child(database.newPushKey());
    }

    public Task<Void> setValue(Object value) {
        try {
            database.setValue(path, value);
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
    }
}
