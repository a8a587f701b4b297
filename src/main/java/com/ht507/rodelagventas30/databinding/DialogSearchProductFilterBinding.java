/*
 * Exposes five views of the dialog_search_product_filter layout as typed fields on a
 * ConstraintLayout root: a button, a CardView, a TextInputEditText and TextInputLayout pair, and a
 * RecyclerView. inflate produces the tree and defers to bind. bind resolves the ids one by one and
 * either returns a fully populated binding or throws for the first missing id.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

public final class DialogSearchProductFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextInputLayout tilSearch;

  private DialogSearchProductFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancel, @NonNull CardView cvItem, @NonNull TextInputEditText etSearch,
      @NonNull RecyclerView rvItem, @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.cvItem = cvItem;
    this.etSearch = etSearch;
    this.rvItem = rvItem;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; a given parent still shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_search_product_filter, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchProductFilterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Order is btCancel, cvItem, etSearch, rvItem, tilSearch; a missing cvItem is reported before
    // etSearch is even searched.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.cvItem;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all five
      // lookups pass.
      return new DialogSearchProductFilterBinding((ConstraintLayout) rootView, btCancel, cvItem,
          etSearch, rvItem, tilSearch);
    }
    // Builds the message from the failing id's resource name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
