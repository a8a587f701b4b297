/*
 * Wraps the product_dialog layout, whose root ConstraintLayout is itself the only bound view. bind
 * performs no child lookups and exposes the root both through getRoot and as clDetails.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ht507.rodelagventas30.R;

public final class ProductDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetails;

  private ProductDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetails) {
    this.rootView = rootView;
    this.clDetails = clDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, because casting null in Java succeeds and the casts below
    // would not catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clDetails and rootView are the same object; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout clDetails = (ConstraintLayout) rootView;

    return new ProductDialogBinding((ConstraintLayout) rootView, clDetails);
  }
}
