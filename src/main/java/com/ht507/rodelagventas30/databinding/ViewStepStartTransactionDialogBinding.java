/*
 * Inflates the start-transaction dialog layout and looks up its twelve child views by id, keeping
 * each in a public final field so callers reach them without their own lookups. The one-argument
 * inflate passes a null parent to the three-argument one. That method inflates the tree
 * unattached, adds it to the parent only when asked, and hands the root to bind. bind resolves
 * every id in a fixed order and builds the object only when all are found. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class ViewStepStartTransactionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as RelativeLayout because bind casts whatever root it
   * receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView steptwodialogAmount;

  @NonNull
  public final TextView steptwodialogAmountLabel;

  @NonNull
  public final LinearLayout steptwodialogCancelbutton;

  @NonNull
  public final TextView steptwodialogCancellabel;

  @NonNull
  public final TextView steptwodialogExtrafinancing;

  @NonNull
  public final TextView steptwodialogExtrafinancinglabel;

  @NonNull
  public final ImageView steptwodialogImage3;

  @NonNull
  public final TextView steptwodialogMaintitle;

  @NonNull
  public final ProgressBar steptwodialogProgressbar;

  @NonNull
  public final TextView steptwodialogQuotas;

  @NonNull
  public final TextView steptwodialogQuotaslabel;

  @NonNull
  public final TextView steptwodialogTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes a constructor argument
   * only after a successful lookup; every field is therefore non-null.
   */
  private ViewStepStartTransactionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView steptwodialogAmount, @NonNull TextView steptwodialogAmountLabel,
      @NonNull LinearLayout steptwodialogCancelbutton, @NonNull TextView steptwodialogCancellabel,
      @NonNull TextView steptwodialogExtrafinancing,
      @NonNull TextView steptwodialogExtrafinancinglabel, @NonNull ImageView steptwodialogImage3,
      @NonNull TextView steptwodialogMaintitle, @NonNull ProgressBar steptwodialogProgressbar,
      @NonNull TextView steptwodialogQuotas, @NonNull TextView steptwodialogQuotaslabel,
      @NonNull TextView steptwodialogTitle) {
    this.rootView = rootView;
    this.steptwodialogAmount = steptwodialogAmount;
    this.steptwodialogAmountLabel = steptwodialogAmountLabel;
    this.steptwodialogCancelbutton = steptwodialogCancelbutton;
    this.steptwodialogCancellabel = steptwodialogCancellabel;
    this.steptwodialogExtrafinancing = steptwodialogExtrafinancing;
    this.steptwodialogExtrafinancinglabel = steptwodialogExtrafinancinglabel;
    this.steptwodialogImage3 = steptwodialogImage3;
    this.steptwodialogMaintitle = steptwodialogMaintitle;
    this.steptwodialogProgressbar = steptwodialogProgressbar;
    this.steptwodialogQuotas = steptwodialogQuotas;
    this.steptwodialogQuotaslabel = steptwodialogQuotaslabel;
    this.steptwodialogTitle = steptwodialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepStartTransactionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the layout parameters on the root element are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepStartTransactionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, then added by hand, so root is the layout's own
    // root view and not the parent, which is what LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.view_step_start_transaction_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepStartTransactionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id at the view that
    // failed. Example: if steptwodialog_cancelbutton is absent, the two amount lookups pass, the
    // third breaks with id set to the cancel button, and the exception names it.
    missingId: {
      id = R.id.steptwodialog_amount;
      // The search runs under rootView, not on rootView itself.
      TextView steptwodialogAmount = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogAmount == null) {
        break missingId;
      }

      id = R.id.steptwodialog_amount_label;
      TextView steptwodialogAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogAmountLabel == null) {
        break missingId;
      }

      id = R.id.steptwodialog_cancelbutton;
      LinearLayout steptwodialogCancelbutton = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogCancelbutton == null) {
        break missingId;
      }

      id = R.id.steptwodialog_cancellabel;
      TextView steptwodialogCancellabel = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogCancellabel == null) {
        break missingId;
      }

      id = R.id.steptwodialog_extrafinancing;
      TextView steptwodialogExtrafinancing = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogExtrafinancing == null) {
        break missingId;
      }

      id = R.id.steptwodialog_extrafinancinglabel;
      TextView steptwodialogExtrafinancinglabel = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogExtrafinancinglabel == null) {
        break missingId;
      }

      id = R.id.steptwodialog_image3;
      ImageView steptwodialogImage3 = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogImage3 == null) {
        break missingId;
      }

      id = R.id.steptwodialog_maintitle;
      TextView steptwodialogMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogMaintitle == null) {
        break missingId;
      }

      id = R.id.steptwodialog_progressbar;
      ProgressBar steptwodialogProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogProgressbar == null) {
        break missingId;
      }

      id = R.id.steptwodialog_quotas;
      TextView steptwodialogQuotas = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogQuotas == null) {
        break missingId;
      }

      id = R.id.steptwodialog_quotaslabel;
      TextView steptwodialogQuotaslabel = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogQuotaslabel == null) {
        break missingId;
      }

      id = R.id.steptwodialog_title;
      TextView steptwodialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (steptwodialogTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root passes every lookup and then fails here
      // with a ClassCastException.
      return new ViewStepStartTransactionDialogBinding((RelativeLayout) rootView,
          steptwodialogAmount, steptwodialogAmountLabel, steptwodialogCancelbutton,
          steptwodialogCancellabel, steptwodialogExtrafinancing, steptwodialogExtrafinancinglabel,
          steptwodialogImage3, steptwodialogMaintitle, steptwodialogProgressbar,
          steptwodialogQuotas, steptwodialogQuotaslabel, steptwodialogTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with some
    // views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
