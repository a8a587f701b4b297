/*
 * Binds the dialog_salesrep_change layout, whose root is a RelativeLayout, to typed fields for two
 * buttons, an edit text, an image, a list and a progress bar. inflate builds the tree and passes
 * it to bind, which looks up six ids in turn and throws on the first one that is absent. One
 * field, contentHistory, is the root view itself, so it and getRoot() return the same object.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogSalesrepChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btVCancel;

  @NonNull
  public final Button btVSearch;

  /**
   * Same object as rootView; bind fills it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout contentHistory;

  @NonNull
  public final EditText etVSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ListView lvVendedores;

  @NonNull
  public final ProgressBar progBar;

  private DialogSalesrepChangeBinding(@NonNull RelativeLayout rootView, @NonNull Button btVCancel,
      @NonNull Button btVSearch, @NonNull RelativeLayout contentHistory,
      @NonNull EditText etVSearch, @NonNull ImageView ivClear, @NonNull ListView lvVendedores,
      @NonNull ProgressBar progBar) {
    this.rootView = rootView;
    this.btVCancel = btVCancel;
    this.btVSearch = btVSearch;
    this.contentHistory = contentHistory;
    this.etVSearch = etVSearch;
    this.ivClear = ivClear;
    this.lvVendedores = lvVendedores;
    this.progBar = progBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalesrepChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree whose root the caller places into a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesrepChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is this layout's root; attaching, if
    // asked, happens on the next line.
    View root = inflater.inflate(R.layout.dialog_salesrep_change, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalesrepChangeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in the order btVCancel, btVSearch, etVSearch, ivClear, lvVendedores,
    // progBar, and the first absent one ends the block.
    missingId: {
      id = R.id.btVCancel;
      Button btVCancel = ViewBindings.findChildViewById(rootView, id);
      if (btVCancel == null) {
        break missingId;
      }

      id = R.id.btVSearch;
      Button btVSearch = ViewBindings.findChildViewById(rootView, id);
      if (btVSearch == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by cast;
      // no id check can fail at this step.
      RelativeLayout contentHistory = (RelativeLayout) rootView;

      id = R.id.etVSearch;
      EditText etVSearch = ViewBindings.findChildViewById(rootView, id);
      if (etVSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.lvVendedores;
      ListView lvVendedores = ViewBindings.findChildViewById(rootView, id);
      if (lvVendedores == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      // rootView is also cast above, so a root that is not a RelativeLayout throws
      // ClassCastException at that earlier cast, before etVSearch is looked up.
      return new DialogSalesrepChangeBinding((RelativeLayout) rootView, btVCancel, btVSearch,
          contentHistory, etVSearch, ivClear, lvVendedores, progBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing id's resource name, so a log points at the
    // layout entry rather than an integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
