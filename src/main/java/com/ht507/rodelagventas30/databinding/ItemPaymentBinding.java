/*
 * Binds the item_payment layout, a ConstraintLayout root holding a MaterialCardView, an ImageView
 * and a TextView. Both inflate overloads end in bind, which searches the root for the three
 * children by id. It either returns a binding holding all of them or throws an exception naming
 * the first one not found.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ht507.rodelagventas30.R;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvOptions;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView tvOptions;

  /**
   * Reached only from bind after all three lookups succeeded, so no field is ever null.
   */
  private ItemPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvOptions, @NonNull ImageView ivOptions,
      @NonNull TextView tvOptions) {
    this.rootView = rootView;
    this.cvOptions = cvOptions;
    this.ivOptions = ivOptions;
    this.tvOptions = tvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so parent only supplies layout
    // params. The view is added below when the caller asks, and bind runs on the same root in both
    // cases.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run cvOptions, then ivOptions, then tvOptions; a break leaves id on the failed one,
    // and the exception below names it.
    missingId: {
      id = R.id.cvOptions;
      MaterialCardView cvOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvOptions == null) {
        break missingId;
      }

      id = R.id.ivOptions;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemPaymentBinding((ConstraintLayout) rootView, cvOptions, ivOptions, tvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
