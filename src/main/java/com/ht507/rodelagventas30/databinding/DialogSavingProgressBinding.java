/*
 * Wraps the dialog_saving_progress layout: a ConstraintLayout holding a title, status texts and
 * icons named for payment and delivery, a retry button for each, and a guideline. Callers get an
 * instance from inflate or bind and then read the public fields. bind checks all eight ids in
 * field order and throws, naming the first one absent, so a returned instance has every field set.
 * The class holds only these references and keeps no other state.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Immutable holder: it has no setters, and each field is assigned once in the constructor.
 */
public final class DialogSavingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDeliveryRetry;

  @NonNull
  public final Button btPayRetry;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, yet it is bound and checked
   * like the visible views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivDeliveryStatus;

  @NonNull
  public final ImageView ivPaymentStatus;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so construction happens only in bind, after every lookup has returned non-null.
   */
  private DialogSavingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btDeliveryRetry, @NonNull Button btPayRetry, @NonNull Guideline guideline9,
      @NonNull ImageView ivDeliveryStatus, @NonNull ImageView ivPaymentStatus,
      @NonNull TextView tvDeliveryStatus, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDeliveryRetry = btDeliveryRetry;
    this.btPayRetry = btPayRetry;
    this.guideline9 = guideline9;
    this.ivDeliveryStatus = ivDeliveryStatus;
    this.ivPaymentStatus = ivPaymentStatus;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-specific LayoutParams until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that parent
    // while still returning the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_saving_progress, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavingProgressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // For example, if the layout lacked tvPaymentStatus, bind would fetch the six earlier views,
    // break at that id and report it without ever checking tvTitle.
    missingId: {
      id = R.id.btDeliveryRetry;
      Button btDeliveryRetry = ViewBindings.findChildViewById(rootView, id);
      if (btDeliveryRetry == null) {
        break missingId;
      }

      id = R.id.btPayRetry;
      Button btPayRetry = ViewBindings.findChildViewById(rootView, id);
      if (btPayRetry == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.ivDeliveryStatus;
      ImageView ivDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.ivPaymentStatus;
      ImageView ivPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStatus;
      TextView tvDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new DialogSavingProgressBinding((ConstraintLayout) rootView, btDeliveryRetry,
          btPayRetry, guideline9, ivDeliveryStatus, ivPaymentStatus, tvDeliveryStatus,
          tvPaymentStatus, tvTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName renders it
    // as a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
