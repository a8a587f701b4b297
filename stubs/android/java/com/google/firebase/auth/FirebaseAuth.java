package com.google.firebase.auth;

import android.util.Patterns;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/*
 * Stand-in for Firebase Authentication (no registry serves it): the sign-in service. It signs in
 * any well-formed e-mail address with a non-empty password and keeps who is signed in until
 * signOut. Results come as Tasks of the served play-services-tasks, like Firebase's.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private String currentUserEmail;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<Void> signInWithEmailAndPassword(String email, String password) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()
                || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Invalid e-mail or password"));
        }
        currentUserEmail = email;
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUserEmail = null;
    }
}
