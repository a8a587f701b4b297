/*
 * Binds the dialog_invoices_list layout: two buttons, a filter EditText, a clear ImageView, a
 * progress bar, a RecyclerView and a title. inflate builds the tree, and bind finds each of the
 * seven children by id, throwing with the missing resource name at the first one it cannot find.
 * The returned object keeps these references and exposes the ConstraintLayout root through
 * getRoot.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogInvoicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btInvClose;

  @NonNull
  public final Button btInvRefresh;

  @NonNull
  public final EditText etInvFilter;

  @NonNull
  public final ImageView ivInvClear;

  @NonNull
  public final ProgressBar progBarInv;

  /**
   * Only the widget is bound here; no adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView rvInvoices;

  @NonNull
  public final TextView tvtInvTitle;

  /**
   * Private; bind is the only caller and has already null-checked all seven children.
   */
  private DialogInvoicesListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btInvClose,
      @NonNull Button btInvRefresh, @NonNull EditText etInvFilter, @NonNull ImageView ivInvClear,
      @NonNull ProgressBar progBarInv, @NonNull RecyclerView rvInvoices,
      @NonNull TextView tvtInvTitle) {
    this.rootView = rootView;
    this.btInvClose = btInvClose;
    this.btInvRefresh = btInvRefresh;
    this.etInvFilter = etInvFilter;
    this.ivInvClear = ivInvClear;
    this.progBarInv = progBarInv;
    this.rvInvoices = rvInvoices;
    this.tvtInvTitle = tvtInvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the result is a detached tree the caller must place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, and a null
    // parent would fail there.
    View root = inflater.inflate(R.layout.dialog_invoices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoicesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in declaration order, so with both buttons missing, btInvClose is the one
      // named.
      id = R.id.btInvClose;
      Button btInvClose = ViewBindings.findChildViewById(rootView, id);
      if (btInvClose == null) {
        break missingId;
      }

      id = R.id.btInvRefresh;
      Button btInvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btInvRefresh == null) {
        break missingId;
      }

      id = R.id.etInvFilter;
      EditText etInvFilter = ViewBindings.findChildViewById(rootView, id);
      if (etInvFilter == null) {
        break missingId;
      }

      id = R.id.ivInvClear;
      ImageView ivInvClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInvClear == null) {
        break missingId;
      }

      id = R.id.progBarInv;
      ProgressBar progBarInv = ViewBindings.findChildViewById(rootView, id);
      if (progBarInv == null) {
        break missingId;
      }

      id = R.id.rvInvoices;
      // The local's RecyclerView type acts as a cast on the generic lookup, so a view of another
      // class under this id throws a ClassCastException.
      RecyclerView rvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoices == null) {
        break missingId;
      }

      id = R.id.tvtInvTitle;
      TextView tvtInvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtInvTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so missing children are reported first.
      return new DialogInvoicesListBinding((ConstraintLayout) rootView, btInvClose, btInvRefresh,
          etInvFilter, ivInvClear, progBarInv, rvInvoices, tvtInvTitle);
    }
    // Only reached through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
