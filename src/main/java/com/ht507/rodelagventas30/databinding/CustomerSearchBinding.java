/*
 * Binds the customer_search layout to typed fields. inflate creates the tree from
 * R.layout.customer_search, and bind finds nine required children: three buttons, a search field
 * and its TextInputLayout, a progress bar, a RecyclerView and two TextViews. It wraps them with
 * the ConstraintLayout root in a holder whose fields are final. Lookups run in a fixed order and
 * stop at the first absent id, which is reported in a NullPointerException, so no partially bound
 * instance is returned.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

@SuppressWarnings("unused")
public final class CustomerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btCreate;

  @NonNull
  public final Button btHome;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ProgressBar progBarCustomer;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvBtDash;

  @NonNull
  public final TextView tvBtPercent;

  /**
   * Only bind calls this, after every lookup has returned non-null; the fields are assigned once
   * and cannot be rebound.
   */
  private CustomerSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btCreate, @NonNull Button btHome, @NonNull TextInputEditText etSearch,
      @NonNull ProgressBar progBarCustomer, @NonNull RecyclerView rvCustomers,
      @NonNull TextInputLayout tilSearch, @NonNull TextView tvBtDash,
      @NonNull TextView tvBtPercent) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCreate = btCreate;
    this.btHome = btHome;
    this.etSearch = etSearch;
    this.progBarCustomer = progBarCustomer;
    this.rvCustomers = rvCustomers;
    this.tilSearch = tilSearch;
    this.tvBtDash = tvBtDash;
    this.tvBtPercent = tvBtPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the explicit addView below does the attaching
    // instead, so the root is what gets passed to bind. addView throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.customer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSearchBinding bind(@NonNull View rootView) {
    // id keeps the last id assigned before a failed lookup, which lets the code after the labeled
    // block report exactly which view was missing.
    int id;
    missingId: {
      id = R.id.btCancel;
      // findChildViewById searches the root's descendants only; a root that is not a ViewGroup
      // makes this first lookup fail.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btCreate;
      Button btCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.btHome;
      Button btHome = ViewBindings.findChildViewById(rootView, id);
      if (btHome == null) {
        break missingId;
      }

      // etSearch and tilSearch are found separately by their own ids; bind checks only that both
      // exist under the root, not how they are nested.
      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progBarCustomer;
      ProgressBar progBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (progBarCustomer == null) {
        break missingId;
      }

      id = R.id.rvCustomers;
      // Only looked up here; no adapter or layout manager is set on the RecyclerView by this
      // class.
      RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tvBtDash;
      TextView tvBtDash = ViewBindings.findChildViewById(rootView, id);
      if (tvBtDash == null) {
        break missingId;
      }

      id = R.id.tvBtPercent;
      TextView tvBtPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBtPercent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException even after all children were found.
      return new CustomerSearchBinding((ConstraintLayout) rootView, btCancel, btCreate, btHome,
          etSearch, progBarCustomer, rvCustomers, tilSearch, tvBtDash, tvBtPercent);
    }
    // Resolves the failing id to its resource name for the message; e.g. a missing rvCustomers is
    // reported by its name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
