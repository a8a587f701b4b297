/*
 * Inflates item_quote_header and exposes its ten TextViews as non-null fields. Both inflate
 * overloads funnel into bind, which finds each view by id in declaration order. It builds the
 * instance only if all ten exist, and otherwise throws a NullPointerException naming the first
 * absent id. The root must be a RelativeLayout for bind's cast to work.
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

public final class ItemQuoteHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvCreado;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvRUC;

  @NonNull
  public final TextView tvSincronizando;

  @NonNull
  public final TextView tvSucursal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVendedor;

  @NonNull
  public final TextView tvtVendedor;

  /**
   * Private, so every instance comes through bind; the argument order in bind must match these
   * parameters, since all ten share the TextView type.
   */
  private ItemQuoteHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCliente,
      @NonNull TextView tvCreado, @NonNull TextView tvEstado, @NonNull TextView tvID,
      @NonNull TextView tvRUC, @NonNull TextView tvSincronizando, @NonNull TextView tvSucursal,
      @NonNull TextView tvTotal, @NonNull TextView tvVendedor, @NonNull TextView tvtVendedor) {
    this.rootView = rootView;
    this.tvCliente = tvCliente;
    this.tvCreado = tvCreado;
    this.tvEstado = tvEstado;
    this.tvID = tvID;
    this.tvRUC = tvRUC;
    this.tvSincronizando = tvSincronizando;
    this.tvSucursal = tvSucursal;
    this.tvTotal = tvTotal;
    this.tvVendedor = tvVendedor;
    this.tvtVendedor = tvtVendedor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ItemQuoteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quote_header, parent, false);
    // Attaching happens before bind, so a view that fails binding is still left inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child; with tvEstado absent, id holds R.id.tvEstado and tvID
   * through tvtVendedor are never searched.
   */
  @NonNull
  public static ItemQuoteHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvCreado;
      TextView tvCreado = ViewBindings.findChildViewById(rootView, id);
      if (tvCreado == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvRUC;
      TextView tvRUC = ViewBindings.findChildViewById(rootView, id);
      if (tvRUC == null) {
        break missingId;
      }

      id = R.id.tvSincronizando;
      TextView tvSincronizando = ViewBindings.findChildViewById(rootView, id);
      if (tvSincronizando == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvVendedor;
      TextView tvVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tvVendedor == null) {
        break missingId;
      }

      id = R.id.tvtVendedor;
      TextView tvtVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tvtVendedor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemQuoteHeaderBinding((RelativeLayout) rootView, tvCliente, tvCreado, tvEstado,
          tvID, tvRUC, tvSincronizando, tvSucursal, tvTotal, tvVendedor, tvtVendedor);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
