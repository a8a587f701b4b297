/*
 * Binds the item_payment_details layout, whose ConstraintLayout root holds a second
 * ConstraintLayout, a CardView and five TextViews, to final typed fields. Inflation goes through
 * the two inflate overloads into bind; bind can also wrap a root inflated elsewhere. bind checks
 * the seven children in field order and builds the binding only when every one is found.
 * Otherwise, it throws with the resource name of the first missing id. The root itself is not
 * looked up by id: it is the view passed in, cast to ConstraintLayout.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class ItemPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This inner ConstraintLayout is separate from rootView: it is found by id beneath the root,
   * while rootView is the root itself.
   */
  @NonNull
  public final ConstraintLayout clPaymentDetails;

  @NonNull
  public final CardView cvPaymentDetails;

  @NonNull
  public final TextView tvNoDisponible;

  @NonNull
  public final TextView tvTarjeta;

  @NonNull
  public final TextView tvTipoTarjeta;

  @NonNull
  public final TextView tvtTarjeta;

  @NonNull
  public final TextView tvtTipoTarjeta;

  /**
   * Private, so every instance comes from bind with all seven views already confirmed non-null.
   */
  private ItemPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentDetails, @NonNull CardView cvPaymentDetails,
      @NonNull TextView tvNoDisponible, @NonNull TextView tvTarjeta,
      @NonNull TextView tvTipoTarjeta, @NonNull TextView tvtTarjeta,
      @NonNull TextView tvtTipoTarjeta) {
    this.rootView = rootView;
    this.clPaymentDetails = clPaymentDetails;
    this.cvPaymentDetails = cvPaymentDetails;
    this.tvNoDisponible = tvNoDisponible;
    this.tvTarjeta = tvTarjeta;
    this.tvTipoTarjeta = tvTipoTarjeta;
    this.tvtTarjeta = tvtTarjeta;
    this.tvtTipoTarjeta = tvtTipoTarjeta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent-derived layout params; pass the parent
    // through the other overload when one is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent
    // without adding it; the explicit addView below attaches the view only when requested.
    View root = inflater.inflate(R.layout.item_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Example: if cvPaymentDetails is missing, id is R.id.cvPaymentDetails when the break happens,
    // tvNoDisponible and the later views are never looked up, and the message names
    // cvPaymentDetails.
    missingId: {
      id = R.id.clPaymentDetails;
      ConstraintLayout clPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDetails == null) {
        break missingId;
      }

      id = R.id.cvPaymentDetails;
      CardView cvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvNoDisponible;
      TextView tvNoDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDisponible == null) {
        break missingId;
      }

      id = R.id.tvTarjeta;
      TextView tvTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (tvTarjeta == null) {
        break missingId;
      }

      id = R.id.tvTipoTarjeta;
      TextView tvTipoTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoTarjeta == null) {
        break missingId;
      }

      id = R.id.tvtTarjeta;
      TextView tvtTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (tvtTarjeta == null) {
        break missingId;
      }

      id = R.id.tvtTipoTarjeta;
      TextView tvtTipoTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (tvtTipoTarjeta == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise, ClassCastException is
      // thrown after all lookups succeed.
      return new ItemPaymentDetailsBinding((ConstraintLayout) rootView, clPaymentDetails,
          cvPaymentDetails, tvNoDisponible, tvTarjeta, tvTipoTarjeta, tvtTarjeta, tvtTipoTarjeta);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
