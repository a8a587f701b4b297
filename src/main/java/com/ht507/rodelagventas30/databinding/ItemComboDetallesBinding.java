/*
 * Holds typed references to the views of the item_combo_detalles layout, whose root is a
 * RelativeLayout. inflate builds the tree and calls bind, which looks up every view by id, stops
 * at the first missing one and throws with its name, and otherwise passes all lookups to the
 * private constructor. Every field is required, so a constructed binding never holds a null view.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class ItemComboDetallesBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to RelativeLayout; a different root type fails the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field in this class is NonNull because bind checks each lookup before construction.
   */
  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvPAlias;

  @NonNull
  public final TextView tvPCatID;

  @NonNull
  public final TextView tvPCodigo;

  @NonNull
  public final TextView tvPDesEmp;

  @NonNull
  public final TextView tvPDescrip;

  @NonNull
  public final TextView tvPDisponible;

  @NonNull
  public final TextView tvPEmp;

  @NonNull
  public final TextView tvPPrice;

  @NonNull
  public final TextView tvPQDes;

  @NonNull
  public final TextView tvPTax;

  @NonNull
  public final TextView tvPType;

  @NonNull
  public final TextView tvRequerida;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvtPDescrip;

  @NonNull
  public final TextView tvtRequerido;

  @NonNull
  public final TextView tvtWarehouse;

  /**
   * Private; instances come only from bind after all checks pass.
   */
  private ItemComboDetallesBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView16,
      @NonNull TextView tvPAlias, @NonNull TextView tvPCatID, @NonNull TextView tvPCodigo,
      @NonNull TextView tvPDesEmp, @NonNull TextView tvPDescrip, @NonNull TextView tvPDisponible,
      @NonNull TextView tvPEmp, @NonNull TextView tvPPrice, @NonNull TextView tvPQDes,
      @NonNull TextView tvPTax, @NonNull TextView tvPType, @NonNull TextView tvRequerida,
      @NonNull TextView tvWarehouse, @NonNull TextView tvtPDescrip, @NonNull TextView tvtRequerido,
      @NonNull TextView tvtWarehouse) {
    this.rootView = rootView;
    this.textView16 = textView16;
    this.tvPAlias = tvPAlias;
    this.tvPCatID = tvPCatID;
    this.tvPCodigo = tvPCodigo;
    this.tvPDesEmp = tvPDesEmp;
    this.tvPDescrip = tvPDescrip;
    this.tvPDisponible = tvPDisponible;
    this.tvPEmp = tvPEmp;
    this.tvPPrice = tvPPrice;
    this.tvPQDes = tvPQDes;
    this.tvPTax = tvPTax;
    this.tvPType = tvPType;
    this.tvRequerida = tvRequerida;
    this.tvWarehouse = tvWarehouse;
    this.tvtPDescrip = tvtPDescrip;
    this.tvtRequerido = tvtRequerido;
    this.tvtWarehouse = tvtWarehouse;
  }

  /**
   * Returns the root passed to bind, giving callers the item view to place in a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static ItemComboDetallesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboDetallesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root; a non-null parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_combo_detalles, parent, false);
    // Attaches by hand only on request, after inflation; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboDetallesBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing required view.
    int id;
    // Any failed lookup breaks out here, skipping the constructor and all later lookups.
    missingId: {
      // id is updated before each lookup so it still holds the failing id after a break.
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      // Required check, repeated identically for every view in this layout.
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvPAlias;
      TextView tvPAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvPAlias == null) {
        break missingId;
      }

      id = R.id.tvPCatID;
      TextView tvPCatID = ViewBindings.findChildViewById(rootView, id);
      if (tvPCatID == null) {
        break missingId;
      }

      id = R.id.tvPCodigo;
      TextView tvPCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvPCodigo == null) {
        break missingId;
      }

      id = R.id.tvPDesEmp;
      TextView tvPDesEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvPDesEmp == null) {
        break missingId;
      }

      id = R.id.tvPDescrip;
      TextView tvPDescrip = ViewBindings.findChildViewById(rootView, id);
      if (tvPDescrip == null) {
        break missingId;
      }

      id = R.id.tvPDisponible;
      TextView tvPDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvPDisponible == null) {
        break missingId;
      }

      id = R.id.tvPEmp;
      TextView tvPEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvPEmp == null) {
        break missingId;
      }

      id = R.id.tvPPrice;
      TextView tvPPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPPrice == null) {
        break missingId;
      }

      id = R.id.tvPQDes;
      TextView tvPQDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPQDes == null) {
        break missingId;
      }

      id = R.id.tvPTax;
      TextView tvPTax = ViewBindings.findChildViewById(rootView, id);
      if (tvPTax == null) {
        break missingId;
      }

      id = R.id.tvPType;
      TextView tvPType = ViewBindings.findChildViewById(rootView, id);
      if (tvPType == null) {
        break missingId;
      }

      id = R.id.tvRequerida;
      TextView tvRequerida = ViewBindings.findChildViewById(rootView, id);
      if (tvRequerida == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tvtPDescrip;
      TextView tvtPDescrip = ViewBindings.findChildViewById(rootView, id);
      if (tvtPDescrip == null) {
        break missingId;
      }

      id = R.id.tvtRequerido;
      TextView tvtRequerido = ViewBindings.findChildViewById(rootView, id);
      if (tvtRequerido == null) {
        break missingId;
      }

      id = R.id.tvtWarehouse;
      TextView tvtWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvtWarehouse == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ItemComboDetallesBinding((RelativeLayout) rootView, textView16, tvPAlias, tvPCatID,
          tvPCodigo, tvPDesEmp, tvPDescrip, tvPDisponible, tvPEmp, tvPPrice, tvPQDes, tvPTax,
          tvPType, tvRequerida, tvWarehouse, tvtPDescrip, tvtRequerido, tvtWarehouse);
    }
    // Converts the failing numeric id into its resource name, such as package:id/tvPPrice, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
