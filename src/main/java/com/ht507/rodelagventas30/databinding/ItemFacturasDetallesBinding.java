/*
 * Binds the item_facturas_detalles layout, a ConstraintLayout holding fourteen required TextViews.
 * The inflate methods create the tree from the layout resource and pass its root to bind. bind
 * looks up every view in a fixed order and then builds one immutable instance. If any lookup
 * returns null, it throws a NullPointerException naming that id, so a returned binding never has a
 * null field.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * An instance exists only after all fourteen lookups in bind have succeeded.
 */
public final class ItemFacturasDetallesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field points to a view inside rootView and is named after the resource id that
   * bind looks up.
   */
  @NonNull
  public final TextView tvAppID;

  @NonNull
  public final TextView tvElconixID;

  @NonNull
  public final TextView tvFacturacionID;

  @NonNull
  public final TextView tvInvTotal;

  @NonNull
  public final TextView tvLastEstado;

  @NonNull
  public final TextView tvRucCliente;

  @NonNull
  public final TextView tvTipoTarjetaInv;

  @NonNull
  public final TextView tvUltAct;

  /**
   * The tvt-prefixed views are required exactly like the others; if the layout lacks one, binding
   * fails.
   */
  @NonNull
  public final TextView tvtCliente;

  @NonNull
  public final TextView tvtElconixID;

  @NonNull
  public final TextView tvtEstado;

  @NonNull
  public final TextView tvtInvTotal;

  @NonNull
  public final TextView tvtTipoTarjeta1;

  @NonNull
  public final TextView tvtUltAct;

  /**
   * The parameter order must match the argument order in the call at the end of bind, because many
   * arguments share the TextView type and a swap would still compile.
   */
  private ItemFacturasDetallesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAppID, @NonNull TextView tvElconixID, @NonNull TextView tvFacturacionID,
      @NonNull TextView tvInvTotal, @NonNull TextView tvLastEstado, @NonNull TextView tvRucCliente,
      @NonNull TextView tvTipoTarjetaInv, @NonNull TextView tvUltAct, @NonNull TextView tvtCliente,
      @NonNull TextView tvtElconixID, @NonNull TextView tvtEstado, @NonNull TextView tvtInvTotal,
      @NonNull TextView tvtTipoTarjeta1, @NonNull TextView tvtUltAct) {
    this.rootView = rootView;
    this.tvAppID = tvAppID;
    this.tvElconixID = tvElconixID;
    this.tvFacturacionID = tvFacturacionID;
    this.tvInvTotal = tvInvTotal;
    this.tvLastEstado = tvLastEstado;
    this.tvRucCliente = tvRucCliente;
    this.tvTipoTarjetaInv = tvTipoTarjetaInv;
    this.tvUltAct = tvUltAct;
    this.tvtCliente = tvtCliente;
    this.tvtElconixID = tvtElconixID;
    this.tvtEstado = tvtEstado;
    this.tvtInvTotal = tvtInvTotal;
    this.tvtTipoTarjeta1 = tvtTipoTarjeta1;
    this.tvtUltAct = tvtUltAct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacturasDetallesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacturasDetallesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own root view;
    // attachment happens below only on request.
    View root = inflater.inflate(R.layout.item_facturas_detalles, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout. Besides the NullPointerException
   * for a missing id, the cast at the end throws ClassCastException if the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ItemFacturasDetallesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps out of this block to the error code after it, skipping the return.
    missingId: {
      // id is set before each lookup so it names the failing view when the block is left. For
      // example, if tvUltAct is absent, id still holds R.id.tvUltAct.
      id = R.id.tvAppID;
      TextView tvAppID = ViewBindings.findChildViewById(rootView, id);
      if (tvAppID == null) {
        break missingId;
      }

      id = R.id.tvElconixID;
      TextView tvElconixID = ViewBindings.findChildViewById(rootView, id);
      if (tvElconixID == null) {
        break missingId;
      }

      id = R.id.tvFacturacionID;
      TextView tvFacturacionID = ViewBindings.findChildViewById(rootView, id);
      if (tvFacturacionID == null) {
        break missingId;
      }

      id = R.id.tvInvTotal;
      TextView tvInvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInvTotal == null) {
        break missingId;
      }

      id = R.id.tvLastEstado;
      TextView tvLastEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvLastEstado == null) {
        break missingId;
      }

      id = R.id.tvRucCliente;
      TextView tvRucCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvRucCliente == null) {
        break missingId;
      }

      id = R.id.tvTipoTarjetaInv;
      TextView tvTipoTarjetaInv = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoTarjetaInv == null) {
        break missingId;
      }

      id = R.id.tvUltAct;
      TextView tvUltAct = ViewBindings.findChildViewById(rootView, id);
      if (tvUltAct == null) {
        break missingId;
      }

      id = R.id.tvtCliente;
      TextView tvtCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvtCliente == null) {
        break missingId;
      }

      id = R.id.tvtElconixID;
      TextView tvtElconixID = ViewBindings.findChildViewById(rootView, id);
      if (tvtElconixID == null) {
        break missingId;
      }

      id = R.id.tvtEstado;
      TextView tvtEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvtEstado == null) {
        break missingId;
      }

      id = R.id.tvtInvTotal;
      TextView tvtInvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtInvTotal == null) {
        break missingId;
      }

      id = R.id.tvtTipoTarjeta1;
      TextView tvtTipoTarjeta1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtTipoTarjeta1 == null) {
        break missingId;
      }

      id = R.id.tvtUltAct;
      TextView tvtUltAct = ViewBindings.findChildViewById(rootView, id);
      if (tvtUltAct == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ItemFacturasDetallesBinding((ConstraintLayout) rootView, tvAppID, tvElconixID,
          tvFacturacionID, tvInvTotal, tvLastEstado, tvRucCliente, tvTipoTarjetaInv, tvUltAct,
          tvtCliente, tvtElconixID, tvtEstado, tvtInvTotal, tvtTipoTarjeta1, tvtUltAct);
    }
    // getResourceName gives the full resource name of the missing id, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
