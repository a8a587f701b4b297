/*
 * Binds the dialog_extended_description layout. inflate builds the view tree, and bind resolves
 * the close button, the description text and the title by id into final fields. A failed lookup
 * stops binding with a NullPointerException naming the missing resource, so a returned instance
 * always holds all three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogExtendedDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final TextView tvDescripcionExtend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogExtendedDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btClose, @NonNull TextView tvDescripcionExtend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.tvDescripcionExtend = tvDescripcionExtend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExtendedDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExtendedDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself. If the flag is true, the root is
    // added afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_extended_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExtendedDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in the order btClose, tvDescripcionExtend, tvTitle, and the first one missing is
      // the one reported.
      id = R.id.btClose;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.tvDescripcionExtend;
      TextView tvDescripcionExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcionExtend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogExtendedDescriptionBinding((ConstraintLayout) rootView, btClose,
          tvDescripcionExtend, tvTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // that number into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
