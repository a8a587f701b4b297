/*
 * Binds the item_product_nostock layout, a ConstraintLayout root with eight TextViews, to final
 * typed fields. The two inflate overloads build the view tree and hand its root to bind; bind can
 * also wrap a root inflated elsewhere. bind looks up the eight children by id in field order,
 * stopping at the first one not found. It returns a fully populated binding only when none is
 * missing.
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

public final class ItemProductNostockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvtDifference;

  @NonNull
  public final TextView tvtInStock;

  @NonNull
  public final TextView tvtQuantity;

  /**
   * Private, so instances exist only after bind has found all eight TextViews.
   */
  private ItemProductNostockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvDifference, @NonNull TextView tvInStock,
      @NonNull TextView tvItemNumber, @NonNull TextView tvQuantity,
      @NonNull TextView tvtDifference, @NonNull TextView tvtInStock,
      @NonNull TextView tvtQuantity) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvDifference = tvDifference;
    this.tvInStock = tvInStock;
    this.tvItemNumber = tvItemNumber;
    this.tvQuantity = tvQuantity;
    this.tvtDifference = tvtDifference;
    this.tvtInStock = tvtInStock;
    this.tvtQuantity = tvtQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductNostockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductNostockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be derived from it, while attaching is deferred to
    // addView below and happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_nostock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductNostockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the return. For example, if only
    // tvtInStock is missing, the first six lookups succeed, id becomes R.id.tvtInStock,
    // tvtQuantity is never checked, and the exception names tvtInStock.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDifference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tvInStock;
      TextView tvInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tvItemNumber;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvtDifference;
      TextView tvtDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvtDifference == null) {
        break missingId;
      }

      id = R.id.tvtInStock;
      TextView tvtInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvtInStock == null) {
        break missingId;
      }

      id = R.id.tvtQuantity;
      TextView tvtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvtQuantity == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; another view type throws
      // ClassCastException here.
      return new ItemProductNostockBinding((ConstraintLayout) rootView, tvDescription, tvDifference,
          tvInStock, tvItemNumber, tvQuantity, tvtDifference, tvtInStock, tvtQuantity);
    }
    // Reached only through a break; converts id to its resource name so the exception says which
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
