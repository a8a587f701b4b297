/*
 * Binds the two views of dialog_warning_layout, a Button and a TextView, under a ConstraintLayout
 * root. inflate creates the layout and passes it to bind. bind returns a binding only if both
 * views are found, and otherwise throws an exception naming the missing one.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Binding class for dialog_warning_layout.xml
 * 
 * This class provides direct access to the views with IDs in the layout.
 */
public final class DialogWarningLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btOk;

    @NonNull
    public final TextView tvMessage;

    private DialogWarningLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btOk = btOk;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWarningLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_warning_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * btOk is checked before tvMessage, so when both are missing only btOk is named in the
     * exception. id always holds the id of the lookup that just ran.
     */
    @NonNull
    public static DialogWarningLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btOk;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new DialogWarningLayoutBinding((ConstraintLayout) rootView, btOk, tvMessage);
        }
        // getResourceName gives the id as package:type/entry text, for example ending in
        // id/tvMessage, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
