/*
 * Binds the waiting dialog layout, a RelativeLayout root holding a progress bar and a title text.
 * inflate creates the view tree without attaching it, optionally adds it to the parent, then calls
 * bind. bind looks up both children by id, checking the progress bar first. It builds the binding
 * only when both exist, and otherwise throws a NullPointerException naming the missing id.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class ViewWaitingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keeps the layout's id as written, so the field is named progressBar1.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView waitingdialogMaintitle;

  private ViewWaitingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar1, @NonNull TextView waitingdialogMaintitle) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.waitingdialogMaintitle = waitingdialogMaintitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaitingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's root view; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_waiting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaitingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup under way, so a break reports the view that was not
    // found.
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.waitingdialog_maintitle;
      TextView waitingdialogMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingdialogMaintitle == null) {
        break missingId;
      }

      // The cast makes a non-RelativeLayout root fail with a ClassCastException even after both
      // lookups succeed.
      return new ViewWaitingDialogBinding((RelativeLayout) rootView, progressBar1,
          waitingdialogMaintitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
