/*
 * Wraps an inflated dialog view tree in one object whose thirteen fields point at its buttons,
 * logo, QR image, progress bar and status, time and total texts. inflate inflates the layout and
 * hands its root to bind. bind looks up every id in order and builds the instance only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first id that is missing.
 * No field here is optional, so a caller can use any of them without a null check.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Fields are set once by the private constructor, which only bind reaches; they are references
 * into the bound tree, not copies.
 */
public final class DialogPluxeeQrPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btExtend;

  @NonNull
  public final ConstraintLayout clLogo;

  @NonNull
  public final CardView cvLogo;

  /**
   * Unlike the guideline in some other dialogs, this one is required, so its absence stops bind.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvtStatus;

  @NonNull
  public final TextView tvtTime;

  private DialogPluxeeQrPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose,
      @NonNull Button btExtend, @NonNull ConstraintLayout clLogo, @NonNull CardView cvLogo,
      @NonNull Guideline guideline8, @NonNull ImageView ivLogo, @NonNull ImageView ivQRCode,
      @NonNull ProgressBar progressBar, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvtStatus, @NonNull TextView tvtTime) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btExtend = btExtend;
    this.clLogo = clLogo;
    this.cvLogo = cvLogo;
    this.guideline8 = guideline8;
    this.ivLogo = ivLogo;
    this.ivQRCode = ivQRCode;
    this.progressBar = progressBar;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvtStatus = tvtStatus;
    this.tvtTime = tvtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPluxeeQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; a given parent also supplies the layout
   * params for the root.
   */
  @NonNull
  public static DialogPluxeeQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root; attaching is done by hand
    // below, and only on request.
    View root = inflater.inflate(R.layout.dialog_pluxee_qr_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view. Example: if ivQRCode is missing, id holds R.id.ivQRCode at the
   * break, the message names it, and progressBar through tvtTime are never looked up.
   */
  @NonNull
  public static DialogPluxeeQrPaymentBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btClose;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btExtend;
      Button btExtend = ViewBindings.findChildViewById(rootView, id);
      if (btExtend == null) {
        break missingId;
      }

      id = R.id.clLogo;
      ConstraintLayout clLogo = ViewBindings.findChildViewById(rootView, id);
      if (clLogo == null) {
        break missingId;
      }

      id = R.id.cvLogo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvtStatus;
      TextView tvtStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvtStatus == null) {
        break missingId;
      }

      id = R.id.tvtTime;
      TextView tvtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvtTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; arguments must match the
      // constructor's order, which shares types across many slots.
      return new DialogPluxeeQrPaymentBinding((ConstraintLayout) rootView, btClose, btExtend,
          clLogo, cvLogo, guideline8, ivLogo, ivQRCode, progressBar, tvStatus, tvTime, tvTotal,
          tvtStatus, tvtTime);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
