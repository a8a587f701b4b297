/*
 * Binds the dialog_products_combos layout, whose root is a RelativeLayout, to seven final fields:
 * two buttons, an EditText, a ListView, a Spinner and two TextViews. Both inflate overloads end in
 * bind, which looks up each id in turn. bind then either builds the object through the private
 * constructor or throws, naming the first id that was not found.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogProductsCombosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAgregar;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final EditText etCantidad;

  @NonNull
  public final ListView lvComboProds;

  @NonNull
  public final Spinner spEntrega;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final TextView tvTittle2;

  /**
   * Private, so every instance comes from bind with all seven views already found and checked
   * non-null.
   */
  private DialogProductsCombosBinding(@NonNull RelativeLayout rootView, @NonNull Button btAgregar,
      @NonNull Button btCancel, @NonNull EditText etCantidad, @NonNull ListView lvComboProds,
      @NonNull Spinner spEntrega, @NonNull TextView tvTittle, @NonNull TextView tvTittle2) {
    this.rootView = rootView;
    this.btAgregar = btAgregar;
    this.btCancel = btCancel;
    this.etCantidad = etCantidad;
    this.lvComboProds = lvComboProds;
    this.spEntrega = spEntrega;
    this.tvTittle = tvTittle;
    this.tvTittle2 = tvTittle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductsCombosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; it must be non-null whenever
   * attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static DialogProductsCombosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_products_combos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductsCombosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If etCantidad is absent, id is left at R.id.etCantidad and the lookups from lvComboProds
    // onward never run.
    missingId: {
      id = R.id.btAgregar;
      Button btAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btAgregar == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.etCantidad;
      EditText etCantidad = ViewBindings.findChildViewById(rootView, id);
      if (etCantidad == null) {
        break missingId;
      }

      id = R.id.lvComboProds;
      ListView lvComboProds = ViewBindings.findChildViewById(rootView, id);
      if (lvComboProds == null) {
        break missingId;
      }

      id = R.id.spEntrega;
      Spinner spEntrega = ViewBindings.findChildViewById(rootView, id);
      if (spEntrega == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tvTittle2;
      TextView tvTittle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle2 == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view message.
      return new DialogProductsCombosBinding((RelativeLayout) rootView, btAgregar, btCancel,
          etCantidad, lvComboProds, spEntrega, tvTittle, tvTittle2);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
