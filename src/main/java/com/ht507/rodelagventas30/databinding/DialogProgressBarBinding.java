/*
 * Binds the dialog_progress_bar layout, a ConstraintLayout root with one ProgressBar and one
 * TextView, to two final fields that dialog code reads directly. Instances come only from bind,
 * reached directly or through either inflate overload, which inflate the layout first.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressDialogBar;

  @NonNull
  public final TextView tvMessage;

  private DialogProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDialogBar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.progressDialogBar = progressDialogBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params; it must be non-null if attachToParent is
   * true, since addView is then called on it.
   */
  @NonNull
  public static DialogProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With two lookups, a missing progressDialogBar is reported even if tvMessage is also absent,
    // because the block is left before tvMessage is searched.
    missingId: {
      id = R.id.progressDialogBar;
      ProgressBar progressDialogBar = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogProgressBarBinding((ConstraintLayout) rootView, progressDialogBar,
          tvMessage);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
