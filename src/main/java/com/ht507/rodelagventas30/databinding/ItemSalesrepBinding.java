/*
 * Inflates item_salesrep and holds its four TextViews. Both inflate overloads reach bind, which
 * looks each view up in order and either builds the instance or throws a NullPointerException
 * naming the first missing id. The root is cast to RelativeLayout.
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

public final class ItemSalesrepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCodigoVendedor;

  @NonNull
  public final TextView tvNombreVendedor;

  @NonNull
  public final TextView tvSucursalVendedor;

  @NonNull
  public final TextView tvTipoVendedor;

  /**
   * Only bind calls this, passing views in parameter order.
   */
  private ItemSalesrepBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCodigoVendedor, @NonNull TextView tvNombreVendedor,
      @NonNull TextView tvSucursalVendedor, @NonNull TextView tvTipoVendedor) {
    this.rootView = rootView;
    this.tvCodigoVendedor = tvCodigoVendedor;
    this.tvNombreVendedor = tvNombreVendedor;
    this.tvSucursalVendedor = tvSucursalVendedor;
    this.tvTipoVendedor = tvTipoVendedor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesrepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent with attachToParent true fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static ItemSalesrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_salesrep, parent, false);
    // The view is added before bind, so a binding failure still leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the four children in field order; the constructor is reached only when none is null.
   */
  @NonNull
  public static ItemSalesrepBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tvCodigoVendedor;
      TextView tvCodigoVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoVendedor == null) {
        break missingId;
      }

      id = R.id.tvNombreVendedor;
      TextView tvNombreVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreVendedor == null) {
        break missingId;
      }

      // Example: if tvSucursalVendedor is absent, the break leaves id at its value, the message
      // names it, and tvTipoVendedor is never looked up.
      id = R.id.tvSucursalVendedor;
      TextView tvSucursalVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursalVendedor == null) {
        break missingId;
      }

      id = R.id.tvTipoVendedor;
      TextView tvTipoVendedor = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoVendedor == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemSalesrepBinding((RelativeLayout) rootView, tvCodigoVendedor, tvNombreVendedor,
          tvSucursalVendedor, tvTipoVendedor);
    }
    // The id left in place by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
