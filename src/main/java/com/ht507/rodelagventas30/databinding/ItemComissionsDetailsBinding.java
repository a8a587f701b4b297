/*
 * Binds the item_comissions_details layout, whose root is a ConstraintLayout holding six required
 * TextViews. inflate builds the tree and passes it to bind, which resolves every view by id before
 * the private constructor stores them. A missing id ends binding with a NullPointerException that
 * names the missing resource.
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
 * Every field is final, and the views are resolved once in bind, so later reads need no lookups.
 */
public final class ItemComissionsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComCate;

  @NonNull
  public final TextView tvComComi;

  @NonNull
  public final TextView tvComDep;

  @NonNull
  public final TextView tvComMargen;

  @NonNull
  public final TextView tvComSucursal;

  @NonNull
  public final TextView tvComVenta;

  /**
   * The parameter order must match the argument list in bind's final return.
   */
  private ItemComissionsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvComCate, @NonNull TextView tvComComi, @NonNull TextView tvComDep,
      @NonNull TextView tvComMargen, @NonNull TextView tvComSucursal, @NonNull TextView tvComVenta) {
    this.rootView = rootView;
    this.tvComCate = tvComCate;
    this.tvComComi = tvComComi;
    this.tvComDep = tvComDep;
    this.tvComMargen = tvComMargen;
    this.tvComSucursal = tvComSucursal;
    this.tvComVenta = tvComVenta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComissionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComissionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comissions_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ItemComissionsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return, and id still holds the id whose lookup came
    // back null.
    missingId: {
      id = R.id.tvComCate;
      TextView tvComCate = ViewBindings.findChildViewById(rootView, id);
      if (tvComCate == null) {
        break missingId;
      }

      id = R.id.tvComComi;
      TextView tvComComi = ViewBindings.findChildViewById(rootView, id);
      if (tvComComi == null) {
        break missingId;
      }

      id = R.id.tvComDep;
      TextView tvComDep = ViewBindings.findChildViewById(rootView, id);
      if (tvComDep == null) {
        break missingId;
      }

      id = R.id.tvComMargen;
      TextView tvComMargen = ViewBindings.findChildViewById(rootView, id);
      if (tvComMargen == null) {
        break missingId;
      }

      id = R.id.tvComSucursal;
      TextView tvComSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvComSucursal == null) {
        break missingId;
      }

      id = R.id.tvComVenta;
      TextView tvComVenta = ViewBindings.findChildViewById(rootView, id);
      if (tvComVenta == null) {
        break missingId;
      }

      return new ItemComissionsDetailsBinding((ConstraintLayout) rootView, tvComCate, tvComComi,
          tvComDep, tvComMargen, tvComSucursal, tvComVenta);
    }
    // The numeric id is converted to its name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
