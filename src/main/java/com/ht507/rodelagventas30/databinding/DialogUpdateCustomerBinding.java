/*
 * Binds the views of the dialog_update_customer layout to typed final fields. The layout holds two
 * Buttons, one EditText, a Guideline and sixteen TextViews. inflate creates the view tree and
 * passes it to bind. bind looks up every id in a fixed order, so each field of a returned binding
 * is non-null. If any lookup fails, bind throws an exception naming the first missing id instead
 * of building the object.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Binding class for dialog_update_customer.xml
 * 
 * This class provides direct access to the views with IDs in the layout.
 */
public final class DialogUpdateCustomerBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. It must be a ConstraintLayout because bind casts the root to
     * that type.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btUpdate;

    /**
     * The only editable field in this binding; every other field apart from the buttons and the
     * guideline is a TextView.
     */
    @NonNull
    public final EditText etEmail;

    /**
     * Unlike the guideline in the signature dialog binding, this one is required: bind checks it
     * for null like every other view.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView tvApellido;

    @NonNull
    public final TextView tvClase;

    @NonNull
    public final TextView tvDireccion;

    @NonNull
    public final TextView tvEmpresa;

    @NonNull
    public final TextView tvNombre;

    @NonNull
    public final TextView tvRucCedula;

    @NonNull
    public final TextView tvTelefono;

    @NonNull
    public final TextView tvtAddress;

    @NonNull
    public final TextView tvtClase;

    @NonNull
    public final TextView tvtCorreo;

    @NonNull
    public final TextView tvtEmpresa;

    @NonNull
    public final TextView tvtNombre;

    @NonNull
    public final TextView tvtRucCedula;

    @NonNull
    public final TextView tvtTelefono;

    /**
     * Private, so instances are built only by bind after all twenty views have been checked. The
     * constructor stores the references and does no checks of its own.
     */
    private DialogUpdateCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
            @NonNull Button btUpdate, @NonNull EditText etEmail, @NonNull Guideline guideline2,
            @NonNull TextView textView17, @NonNull TextView tvApellido, @NonNull TextView tvClase,
            @NonNull TextView tvDireccion, @NonNull TextView tvEmpresa, @NonNull TextView tvNombre,
            @NonNull TextView tvRucCedula, @NonNull TextView tvTelefono, @NonNull TextView tvtAddress,
            @NonNull TextView tvtClase, @NonNull TextView tvtCorreo, @NonNull TextView tvtEmpresa,
            @NonNull TextView tvtNombre, @NonNull TextView tvtRucCedula, @NonNull TextView tvtTelefono) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btUpdate = btUpdate;
        this.etEmail = etEmail;
        this.guideline2 = guideline2;
        this.textView17 = textView17;
        this.tvApellido = tvApellido;
        this.tvClase = tvClase;
        this.tvDireccion = tvDireccion;
        this.tvEmpresa = tvEmpresa;
        this.tvNombre = tvNombre;
        this.tvRucCedula = tvRucCedula;
        this.tvTelefono = tvTelefono;
        this.tvtAddress = tvtAddress;
        this.tvtClase = tvtClase;
        this.tvtCorreo = tvtCorreo;
        this.tvtEmpresa = tvtEmpresa;
        this.tvtNombre = tvtNombre;
        this.tvtRucCedula = tvtRucCedula;
        this.tvtTelefono = tvtTelefono;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent. The root is not attached anywhere and gets no
     * parent-based layout params.
     */
    @NonNull
    public static DialogUpdateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only used to build layout params during inflation. The actual attach happens
     * through addView when attachToParent is true, and that needs a non-null parent, or a
     * NullPointerException is thrown.
     */
    @NonNull
    public static DialogUpdateCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always false here so that bind is given the inflated layout root itself and
        // not the parent.
        View root = inflater.inflate(R.layout.dialog_update_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order, and id is updated before each one, so the failing id is
     * the one left in the variable. For example, if etEmail is absent, id equals R.id.etEmail when
     * control breaks out, and that is the id reported.
     */
    @NonNull
    public static DialogUpdateCustomerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btCancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btUpdate;
            Button btUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btUpdate == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            // This check makes the guideline required, so a layout without it fails here instead
            // of leaving a null field.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.tvApellido;
            TextView tvApellido = ViewBindings.findChildViewById(rootView, id);
            if (tvApellido == null) {
                break missingId;
            }

            id = R.id.tvClase;
            TextView tvClase = ViewBindings.findChildViewById(rootView, id);
            if (tvClase == null) {
                break missingId;
            }

            id = R.id.tvDireccion;
            TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
            if (tvDireccion == null) {
                break missingId;
            }

            id = R.id.tvEmpresa;
            TextView tvEmpresa = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpresa == null) {
                break missingId;
            }

            id = R.id.tvNombre;
            TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
            if (tvNombre == null) {
                break missingId;
            }

            id = R.id.tvRucCedula;
            TextView tvRucCedula = ViewBindings.findChildViewById(rootView, id);
            if (tvRucCedula == null) {
                break missingId;
            }

            id = R.id.tvTelefono;
            TextView tvTelefono = ViewBindings.findChildViewById(rootView, id);
            if (tvTelefono == null) {
                break missingId;
            }

            id = R.id.tvtAddress;
            TextView tvtAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvtAddress == null) {
                break missingId;
            }

            id = R.id.tvtClase;
            TextView tvtClase = ViewBindings.findChildViewById(rootView, id);
            if (tvtClase == null) {
                break missingId;
            }

            id = R.id.tvtCorreo;
            TextView tvtCorreo = ViewBindings.findChildViewById(rootView, id);
            if (tvtCorreo == null) {
                break missingId;
            }

            id = R.id.tvtEmpresa;
            TextView tvtEmpresa = ViewBindings.findChildViewById(rootView, id);
            if (tvtEmpresa == null) {
                break missingId;
            }

            id = R.id.tvtNombre;
            TextView tvtNombre = ViewBindings.findChildViewById(rootView, id);
            if (tvtNombre == null) {
                break missingId;
            }

            id = R.id.tvtRucCedula;
            TextView tvtRucCedula = ViewBindings.findChildViewById(rootView, id);
            if (tvtRucCedula == null) {
                break missingId;
            }

            id = R.id.tvtTelefono;
            TextView tvtTelefono = ViewBindings.findChildViewById(rootView, id);
            if (tvtTelefono == null) {
                break missingId;
            }

            // Reached only after all nineteen child lookups succeed. The cast to ConstraintLayout
            // throws ClassCastException if the root has any other type.
            return new DialogUpdateCustomerBinding((ConstraintLayout) rootView, btCancel, btUpdate, etEmail,
                    guideline2, textView17, tvApellido, tvClase, tvDireccion, tvEmpresa, tvNombre, tvRucCedula,
                    tvTelefono, tvtAddress, tvtClase, tvtCorreo, tvtEmpresa, tvtNombre, tvtRucCedula, tvtTelefono);
        }
        // Converts the failing numeric id into its package:type/entry name, so the message shows,
        // for example, an entry ending in id/etEmail.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as an exception instead of a binding with a null field. The @NonNull
        // guarantees on the fields depend on this.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
