/*
 * Records an error message in the Firebase Realtime Database after first signing in through
 * Firebase Authentication, then tells the user the outcome with a short toast. Sign-in and the
 * write both complete asynchronously, so reportError returns before anything is stored and the
 * toasts appear later.
 */
package com.ht507.rodelagventas30.helpers.firebase;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class ErrorsReport {

    private FirebaseAuth myAuth;
    private FirebaseDatabase database;

    public ErrorsReport(){
        myAuth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
    }

    public void reportError(Context context, String proceso, String mensajeError) {
        String email = "reporter@example.com";
        String password = "<PASSWORD>";


        // The write is started only inside the sign-in callback, so if authentication fails
        // nothing is stored and only the validation toast is shown.
        myAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Si la validación es exitosa, guardar el error en Firebase
                DatabaseReference myRef = database.getReference("rodelagVentas30/errores/" + proceso);
                // push() adds a child with a generated key under the process path, so repeated
                // reports for the same proceso sit side by side instead of overwriting each other.
                myRef.push().setValue(mensajeError)
                        .addOnSuccessListener(aVoid -> {
                            showToast(context, "Se ha registrado el error en Firebase");
                        })
                        .addOnFailureListener(e -> {
                            showToast(context, "Error al registrar el error en Firebase");
                        });
            } else {

                showToast(context, "Error al validar el usuario");
            }
        });
    }

    // Método auxiliar para mostrar un Toast
    private void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
