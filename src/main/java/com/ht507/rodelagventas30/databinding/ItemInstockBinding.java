/*
 * Binds the item_instock layout, a ConstraintLayout with six required TextViews. inflate builds
 * the tree and passes it to bind, which resolves all six views before the private constructor
 * stores them. A missing id ends binding with a NullPointerException naming that id, so an
 * instance never holds a null view.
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
 * All fields are final and resolved once in bind, so callers can reuse an instance without
 * repeating lookups.
 */
public final class ItemInstockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvActualizado;

  @NonNull
  public final TextView tvBodega;

  @NonNull
  public final TextView tvDisponible;

  @NonNull
  public final TextView tvtActualizado;

  @NonNull
  public final TextView tvtBodega;

  @NonNull
  public final TextView tvtDisponible;

  /**
   * The parameter order must match the argument list in bind's return, because every view has the
   * same type.
   */
  private ItemInstockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvActualizado,
      @NonNull TextView tvBodega, @NonNull TextView tvDisponible, @NonNull TextView tvtActualizado,
      @NonNull TextView tvtBodega, @NonNull TextView tvtDisponible) {
    this.rootView = rootView;
    this.tvActualizado = tvActualizado;
    this.tvBodega = tvBodega;
    this.tvDisponible = tvDisponible;
    this.tvtActualizado = tvtActualizado;
    this.tvtBodega = tvtBodega;
    this.tvtDisponible = tvtDisponible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ItemInstockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_instock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, and NullPointerException for
   * the first id not found.
   */
  @NonNull
  public static ItemInstockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to that lookup's id, which the code
    // below reports.
    missingId: {
      id = R.id.tvActualizado;
      TextView tvActualizado = ViewBindings.findChildViewById(rootView, id);
      if (tvActualizado == null) {
        break missingId;
      }

      id = R.id.tvBodega;
      TextView tvBodega = ViewBindings.findChildViewById(rootView, id);
      if (tvBodega == null) {
        break missingId;
      }

      id = R.id.tvDisponible;
      TextView tvDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvDisponible == null) {
        break missingId;
      }

      id = R.id.tvtActualizado;
      TextView tvtActualizado = ViewBindings.findChildViewById(rootView, id);
      if (tvtActualizado == null) {
        break missingId;
      }

      id = R.id.tvtBodega;
      TextView tvtBodega = ViewBindings.findChildViewById(rootView, id);
      if (tvtBodega == null) {
        break missingId;
      }

      id = R.id.tvtDisponible;
      TextView tvtDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvtDisponible == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ItemInstockBinding((ConstraintLayout) rootView, tvActualizado, tvBodega,
          tvDisponible, tvtActualizado, tvtBodega, tvtDisponible);
    }
    // Only the first missing id is named, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
