/*
 * Holds direct references to the views of the dialog_cuotas layout, so callers reach them without
 * repeated lookups. The inflate methods build the view tree from that layout and pass it to bind,
 * which looks up each required child by id in a fixed order. A binding is created only if all of
 * them are found; otherwise bind throws, naming the first id it could not find. The root must be a
 * ConstraintLayout, and that one object serves both getRoot and relativeLayout7. Every field is
 * final and set once in the private constructor, so a binding always points at a single view tree.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Instances come only from bind, because the constructor is private; inflate reaches it through
 * bind as well.
 */
public final class DialogCuotasBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to ConstraintLayout, so a layout whose
   * top element has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCClose;

  @NonNull
  public final Button btCSet;

  @NonNull
  public final Button btDiez8;

  @NonNull
  public final Button btDoce;

  @NonNull
  public final Button btRemoveCuota;

  @NonNull
  public final Button btSeis;

  @NonNull
  public final Button btTreinta;

  @NonNull
  public final Button btTreinta6;

  @NonNull
  public final Button btVenti4;

  @NonNull
  public final EditText etCuota;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * both references point at one view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout7;

  @NonNull
  public final Spinner spCuota;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView tvCuotaSelected;

  @NonNull
  public final TextView txtCuota;

  private DialogCuotasBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCClose,
      @NonNull Button btCSet, @NonNull Button btDiez8, @NonNull Button btDoce,
      @NonNull Button btRemoveCuota, @NonNull Button btSeis, @NonNull Button btTreinta,
      @NonNull Button btTreinta6, @NonNull Button btVenti4, @NonNull EditText etCuota,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull ConstraintLayout relativeLayout7, @NonNull Spinner spCuota,
      @NonNull TextView textView56, @NonNull TextView textView57, @NonNull TextView tvCuotaSelected,
      @NonNull TextView txtCuota) {
    this.rootView = rootView;
    this.btCClose = btCClose;
    this.btCSet = btCSet;
    this.btDiez8 = btDiez8;
    this.btDoce = btDoce;
    this.btRemoveCuota = btRemoveCuota;
    this.btSeis = btSeis;
    this.btTreinta = btTreinta;
    this.btTreinta6 = btTreinta6;
    this.btVenti4 = btVenti4;
    this.etCuota = etCuota;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.relativeLayout7 = relativeLayout7;
    this.spCuota = spCuota;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.tvCuotaSelected = tvCuotaSelected;
    this.txtCuota = txtCuota;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element gets no parent-generated layout params and stays
   * unattached for the caller to place, for example as a dialog's content.
   */
  @NonNull
  public static DialogCuotasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCuotasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view below if asked. Inflating with attach
    // set to true would return the parent instead, and bind would then search the parent's tree
    // rather than this layout's root.
    View root = inflater.inflate(R.layout.dialog_cuotas, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree and inflates nothing; it only checks that each required id is
   * found below rootView, not which layout the tree came from.
   */
  @NonNull
  public static DialogCuotasBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If the layout lacks btDoce, the lookups for btCClose, btCSet and btDiez8 succeed, id becomes
    // R.id.btDoce, and the null check breaks here. The exception then names that id in
    // package:id/btDoce form.
    missingId: {
      id = R.id.btCClose;
      Button btCClose = ViewBindings.findChildViewById(rootView, id);
      if (btCClose == null) {
        break missingId;
      }

      id = R.id.btCSet;
      Button btCSet = ViewBindings.findChildViewById(rootView, id);
      if (btCSet == null) {
        break missingId;
      }

      id = R.id.btDiez8;
      Button btDiez8 = ViewBindings.findChildViewById(rootView, id);
      if (btDiez8 == null) {
        break missingId;
      }

      id = R.id.btDoce;
      Button btDoce = ViewBindings.findChildViewById(rootView, id);
      if (btDoce == null) {
        break missingId;
      }

      id = R.id.btRemoveCuota;
      Button btRemoveCuota = ViewBindings.findChildViewById(rootView, id);
      if (btRemoveCuota == null) {
        break missingId;
      }

      id = R.id.btSeis;
      Button btSeis = ViewBindings.findChildViewById(rootView, id);
      if (btSeis == null) {
        break missingId;
      }

      id = R.id.btTreinta;
      Button btTreinta = ViewBindings.findChildViewById(rootView, id);
      if (btTreinta == null) {
        break missingId;
      }

      id = R.id.btTreinta6;
      Button btTreinta6 = ViewBindings.findChildViewById(rootView, id);
      if (btTreinta6 == null) {
        break missingId;
      }

      id = R.id.btVenti4;
      Button btVenti4 = ViewBindings.findChildViewById(rootView, id);
      if (btVenti4 == null) {
        break missingId;
      }

      id = R.id.etCuota;
      EditText etCuota = ViewBindings.findChildViewById(rootView, id);
      if (etCuota == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      // No lookup here, because this view is the root itself. The cast runs before the spCuota
      // lookup, so a root that is not a ConstraintLayout fails with ClassCastException rather than
      // a missing-id message.
      ConstraintLayout relativeLayout7 = (ConstraintLayout) rootView;

      id = R.id.spCuota;
      Spinner spCuota = ViewBindings.findChildViewById(rootView, id);
      if (spCuota == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.tvCuotaSelected;
      TextView tvCuotaSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvCuotaSelected == null) {
        break missingId;
      }

      id = R.id.txtCuota;
      TextView txtCuota = ViewBindings.findChildViewById(rootView, id);
      if (txtCuota == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and relativeLayout7 hold the same reference.
      return new DialogCuotasBinding((ConstraintLayout) rootView, btCClose, btCSet, btDiez8, btDoce,
          btRemoveCuota, btSeis, btTreinta, btTreinta6, btVenti4, etCuota, guideline5, guideline6,
          guideline7, relativeLayout7, spCuota, textView56, textView57, tvCuotaSelected, txtCuota);
    }
    // Only reached by a break, so id still holds the first missing view's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers either get a binding with every field
    // non-null or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
