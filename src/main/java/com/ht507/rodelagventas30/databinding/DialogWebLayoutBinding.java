/*
 * Binds the views of dialog_web_layout to typed final fields. The layout holds two Buttons, a
 * Material TextInputLayout with a TextInputEditText, a ProgressBar and a WebView under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves all six ids
 * in order and either returns a binding with every field non-null or throws on the first id it
 * cannot find.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

/**
 * Binding class for dialog_web_layout.xml
 * 
 * This class provides direct access to the views with IDs in the layout.
 */
public final class DialogWebLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btClose;

    @NonNull
    public final Button btHome;

    /**
     * Looked up on its own by id even though tiSearch is also bound, so either view can be used
     * without walking the other's children.
     */
    @NonNull
    public final TextInputEditText etSearch;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout tiSearch;

    /**
     * Only the reference is held. No WebView settings or clients are set up in this class.
     */
    @NonNull
    public final WebView webView;

    private DialogWebLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose, @NonNull Button btHome,
            @NonNull TextInputEditText etSearch, @NonNull ProgressBar progressBar, @NonNull TextInputLayout tiSearch,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.btHome = btHome;
        this.etSearch = etSearch;
        this.progressBar = progressBar;
        this.tiSearch = tiSearch;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent only to build layout params. The explicit addView then attaches
     * the root, which throws NullPointerException if attachToParent is true and parent is null.
     */
    @NonNull
    public static DialogWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_web_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is written before its lookup, so a break leaves the failing id in place. For
     * example, if btClose and btHome are found but etSearch is not, id holds R.id.etSearch and the
     * exception names it. Later views are not checked once one fails.
     */
    @NonNull
    public static DialogWebLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btClose;
            Button btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.btHome;
            Button btHome = ViewBindings.findChildViewById(rootView, id);
            if (btHome == null) {
                break missingId;
            }

            id = R.id.etSearch;
            TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tiSearch;
            TextInputLayout tiSearch = ViewBindings.findChildViewById(rootView, id);
            if (tiSearch == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogWebLayoutBinding((ConstraintLayout) rootView, btClose, btHome, etSearch, progressBar,
                    tiSearch, webView);
        }
        // getResourceName turns the numeric id into text of the form package:type/entry, for
        // example ending in id/webView, so the message names the view clearly.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in an exception. bind never returns a binding with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
