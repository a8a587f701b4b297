/*
 * Binds the views of the dialog_signature_id_capture layout to typed final fields. The layout
 * holds a CameraX PreviewView, a SignatureView inside a FrameLayout, a ProgressBar, four Buttons,
 * eleven TextViews and a Guideline. Callers either use one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves each id in a fixed
 * order and throws on the first required view it cannot find. So a binding that is returned has
 * every @NonNull field set, and only guideline4 may be null.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;
import com.ht507.rodelagventas30.customViews.SignatureView;

/**
 * Binding class for dialog_signature_id_capture.xml
 * 
 * This class provides direct access to the views with IDs in the layout.
 */
public final class DialogSignatureIdCaptureBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the root to ConstraintLayout, so a layout whose root
     * is any other type fails there. getRoot hands this view back to callers.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final Button btCancel;

    @NonNull
    public final Button btClearSig;

    @NonNull
    public final Button btRetake;

    /**
     * CameraX preview surface. The binding only keeps the reference and does no camera setup.
     */
    @NonNull
    public final PreviewView camara;

    /**
     * The only nullable field: bind looks this view up but never checks the result, so any code
     * that uses it must handle null.
     */
    @Nullable
    public final Guideline guideline4;

    @NonNull
    public final ProgressBar progressBarInv;

    @NonNull
    public final FrameLayout signatureFrame;

    /**
     * The app's own SignatureView, held like any other view. The binding calls nothing on it.
     */
    @NonNull
    public final SignatureView signatureView;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView tvCedIncorrecta;

    @NonNull
    public final TextView tvCedTitle;

    @NonNull
    public final TextView tvMetodoPago;

    @NonNull
    public final TextView tvNombreCliente;

    @NonNull
    public final TextView tvNroCuenta;

    @NonNull
    public final TextView tvQuest;

    @NonNull
    public final TextView tvTotalPay;

    @NonNull
    public final TextView tvtMetodoPago;

    @NonNull
    public final TextView tvtNombreCliente;

    @NonNull
    public final TextView tvtNroCuenta;

    /**
     * Private, so instances come only from bind, which has already checked every required view.
     * The constructor just stores the references in the same order as its parameters.
     */
    private DialogSignatureIdCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAdd,
            @NonNull Button btCancel, @NonNull Button btClearSig, @NonNull Button btRetake,
            @NonNull PreviewView camara, @Nullable Guideline guideline4, @NonNull ProgressBar progressBarInv,
            @NonNull FrameLayout signatureFrame, @NonNull SignatureView signatureView, @NonNull TextView textView7,
            @NonNull TextView tvCedIncorrecta, @NonNull TextView tvCedTitle, @NonNull TextView tvMetodoPago,
            @NonNull TextView tvNombreCliente, @NonNull TextView tvNroCuenta, @NonNull TextView tvQuest,
            @NonNull TextView tvTotalPay, @NonNull TextView tvtMetodoPago, @NonNull TextView tvtNombreCliente,
            @NonNull TextView tvtNroCuenta) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btCancel = btCancel;
        this.btClearSig = btClearSig;
        this.btRetake = btRetake;
        this.camara = camara;
        this.guideline4 = guideline4;
        this.progressBarInv = progressBarInv;
        this.signatureFrame = signatureFrame;
        this.signatureView = signatureView;
        this.textView7 = textView7;
        this.tvCedIncorrecta = tvCedIncorrecta;
        this.tvCedTitle = tvCedTitle;
        this.tvMetodoPago = tvMetodoPago;
        this.tvNombreCliente = tvNombreCliente;
        this.tvNroCuenta = tvNroCuenta;
        this.tvQuest = tvQuest;
        this.tvTotalPay = tvTotalPay;
        this.tvtMetodoPago = tvtMetodoPago;
        this.tvtNombreCliente = tvtNombreCliente;
        this.tvtNroCuenta = tvtNroCuenta;
    }

    /**
     * Returns the same root that bind received, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * until a caller adds it somewhere.
     */
    @NonNull
    public static DialogSignatureIdCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params that match it. Attaching is done
     * separately with addView, which throws NullPointerException if attachToParent is true and
     * parent is null.
     */
    @NonNull
    public static DialogSignatureIdCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_signature_id_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view still throws even though the root was
        // already added to parent.
        return bind(root);
    }

    /**
     * Each id is stored in id before its lookup, so a break reports exactly the view that failed.
     * For example, if btAdd is found but btCancel is not, id holds R.id.btCancel at the break and
     * the message names that id. When several views are missing, only the first in this order is
     * reported.
     */
    @NonNull
    public static DialogSignatureIdCaptureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btAdd;
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }

            id = R.id.btCancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btClearSig;
            Button btClearSig = ViewBindings.findChildViewById(rootView, id);
            if (btClearSig == null) {
                break missingId;
            }

            id = R.id.btRetake;
            Button btRetake = ViewBindings.findChildViewById(rootView, id);
            if (btRetake == null) {
                break missingId;
            }

            id = R.id.camara;
            PreviewView camara = ViewBindings.findChildViewById(rootView, id);
            if (camara == null) {
                break missingId;
            }

            // No null check follows, so the walk goes on whether or not this view exists, and id
            // is overwritten by the next step.
            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.progressBarInv;
            ProgressBar progressBarInv = ViewBindings.findChildViewById(rootView, id);
            if (progressBarInv == null) {
                break missingId;
            }

            id = R.id.signature_frame;
            FrameLayout signatureFrame = ViewBindings.findChildViewById(rootView, id);
            if (signatureFrame == null) {
                break missingId;
            }

            id = R.id.signature_view;
            SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tvCedIncorrecta;
            TextView tvCedIncorrecta = ViewBindings.findChildViewById(rootView, id);
            if (tvCedIncorrecta == null) {
                break missingId;
            }

            id = R.id.tvCedTitle;
            TextView tvCedTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCedTitle == null) {
                break missingId;
            }

            id = R.id.tvMetodoPago;
            TextView tvMetodoPago = ViewBindings.findChildViewById(rootView, id);
            if (tvMetodoPago == null) {
                break missingId;
            }

            id = R.id.tvNombreCliente;
            TextView tvNombreCliente = ViewBindings.findChildViewById(rootView, id);
            if (tvNombreCliente == null) {
                break missingId;
            }

            id = R.id.tvNroCuenta;
            TextView tvNroCuenta = ViewBindings.findChildViewById(rootView, id);
            if (tvNroCuenta == null) {
                break missingId;
            }

            id = R.id.tvQuest;
            TextView tvQuest = ViewBindings.findChildViewById(rootView, id);
            if (tvQuest == null) {
                break missingId;
            }

            id = R.id.tvTotalPay;
            TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPay == null) {
                break missingId;
            }

            id = R.id.tvtMetodoPago;
            TextView tvtMetodoPago = ViewBindings.findChildViewById(rootView, id);
            if (tvtMetodoPago == null) {
                break missingId;
            }

            id = R.id.tvtNombreCliente;
            TextView tvtNombreCliente = ViewBindings.findChildViewById(rootView, id);
            if (tvtNombreCliente == null) {
                break missingId;
            }

            id = R.id.tvtNroCuenta;
            TextView tvtNroCuenta = ViewBindings.findChildViewById(rootView, id);
            if (tvtNroCuenta == null) {
                break missingId;
            }

            // Reached only when every required lookup has succeeded. The cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new DialogSignatureIdCaptureBinding((ConstraintLayout) rootView, btAdd, btCancel, btClearSig,
                    btRetake, camara, guideline4, progressBarInv, signatureFrame, signatureView, textView7,
                    tvCedIncorrecta, tvCedTitle, tvMetodoPago, tvNombreCliente, tvNroCuenta, tvQuest, tvTotalPay,
                    tvtMetodoPago, tvtNombreCliente, tvtNroCuenta);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example
        // ending in id/btCancel, so the message gives the layout id and not a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is never handed back as null; it always ends here with an
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
