/*
 * Wraps the dialog_printers_list view tree, whose root is a RelativeLayout, so callers get the
 * cancel button, printer list and title directly. inflate inflates the layout and passes the root
 * to bind. bind finds the three views in order, then returns the instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogPrintersListBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type; a layout with another root type
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancelar;

  @NonNull
  public final RecyclerView rvPrinters;

  @NonNull
  public final TextView tvTitle;

  private DialogPrintersListBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancelar,
      @NonNull RecyclerView rvPrinters, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancelar = btCancelar;
    this.rvPrinters = rvPrinters;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_printers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with btCancelar present but rvPrinters absent, id is R.id.rvPrinters at the break, so
   * that name is reported and tvTitle is never looked up.
   */
  @NonNull
  public static DialogPrintersListBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btCancelar;
      Button btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      id = R.id.rvPrinters;
      RecyclerView rvPrinters = ViewBindings.findChildViewById(rootView, id);
      if (rvPrinters == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RecyclerView comes back empty here; filling it is left to the caller.
      return new DialogPrintersListBinding((RelativeLayout) rootView, btCancelar, rvPrinters,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
