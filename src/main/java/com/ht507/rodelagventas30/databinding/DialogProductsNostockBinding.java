/*
 * Binds the dialog_products_nostock layout, a ConstraintLayout root holding a Button, a
 * RecyclerView and a TextView, to three final fields. Both inflate overloads route through bind.
 * bind stops with a NullPointerException that names the first of btOk, rvProductsNoStock or
 * tvTitle it cannot find, so no partly filled instance is ever returned.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogProductsNostockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final RecyclerView rvProductsNoStock;

  @NonNull
  public final TextView tvTitle;

  private DialogProductsNostockBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOk,
      @NonNull RecyclerView rvProductsNoStock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.rvProductsNoStock = rvProductsNoStock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductsNostockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params while inflating; it must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static DialogProductsNostockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_products_nostock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductsNostockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run btOk, then rvProductsNoStock, then tvTitle; if the last two are both missing,
    // only rvProductsNoStock is named.
    missingId: {
      id = R.id.btOk;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.rvProductsNoStock;
      RecyclerView rvProductsNoStock = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsNoStock == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three views are found.
      return new DialogProductsNostockBinding((ConstraintLayout) rootView, btOk, rvProductsNoStock,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
