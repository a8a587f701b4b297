/*
 * Binds the views of payment_layout into typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up a Button, a ProgressBar, a RecyclerView and a TextView under that
 * root, and fails if any of them is absent. Callers show getRoot and drive the views through the
 * public fields. The fields are final, so one binding instance stays tied to one inflated tree.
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

import com.ht507.rodelagventas30.R;

public final class PaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final ProgressBar progPayBar;

  @NonNull
  public final RecyclerView rvPaymentTypes;

  @NonNull
  public final TextView tvPaymentTitle;

  private PaymentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull ProgressBar progPayBar, @NonNull RecyclerView rvPaymentTypes,
      @NonNull TextView tvPaymentTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.progPayBar = progPayBar;
    this.rvPaymentTypes = rvPaymentTypes;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters and
    // attachment happens through addView below. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so only the first absent view is reported: with btCancel
      // present and progPayBar missing, id still holds R.id.progPayBar when the block is left.
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.progPayBar;
      ProgressBar progPayBar = ViewBindings.findChildViewById(rootView, id);
      if (progPayBar == null) {
        break missingId;
      }

      id = R.id.rvPaymentTypes;
      RecyclerView rvPaymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentTypes == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PaymentLayoutBinding((ConstraintLayout) rootView, btCancel, progPayBar,
          rvPaymentTypes, tvPaymentTitle);
    }
    // getResourceName turns the id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
