/*
 * Wraps the dialog_print_continue view tree so callers reach its continue button and message text
 * directly. inflate builds the layout and passes the root to bind. bind finds both views and
 * returns an instance, or throws a NullPointerException naming the first missing id.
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

public final class DialogPrintContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final TextView tvMessage;

  private DialogPrintContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching to parent, which must
    // then be non-null, happens only when requested.
    View root = inflater.inflate(R.layout.dialog_print_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btContinue first, so if both views are absent the message names btContinue.
   */
  @NonNull
  public static DialogPrintContinueBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new DialogPrintContinueBinding((ConstraintLayout) rootView, btContinue, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
