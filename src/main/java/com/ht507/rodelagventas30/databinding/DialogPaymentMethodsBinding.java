/*
 * Wraps an inflated dialog_payment_methods view tree in one object whose fields point straight at
 * its views, so callers skip their own lookups. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or call bind on a root they inflated
 * themselves. bind resolves each id in a fixed order. It either returns an instance with every
 * required field set, or throws a NullPointerException naming the first id it could not find. The
 * instance holds only references, so it and the caller share the same live view tree.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

/**
 * Each public field is set once in the constructor and never changes; guideline is the only one
 * that may be null.
 */
public final class DialogPaymentMethodsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed ConstraintLayout because bind casts
   * the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final CheckBox cbSetmusa;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final ConstraintLayout clPayment;

  @NonNull
  public final ConstraintLayout clQuotes;

  @NonNull
  public final CardView cvOptions;

  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final CardView cvQuoteActive;

  @NonNull
  public final CardView cvQuoteApproved;

  @NonNull
  public final CardView cvQuotes;

  @NonNull
  public final TextInputEditText etComments;

  @NonNull
  public final Guideline glQuotes;

  /**
   * bind stores whatever the lookup returned, so code that uses guideline must check it for null
   * first.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView ivQuoteActive;

  @NonNull
  public final ImageView ivQuoteApproved;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final Spinner spAlterDeliveryOptions;

  @NonNull
  public final TextInputLayout tilComments;

  @NonNull
  public final TextView tvAlterDeliveryOptions;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvPaymentOptions;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvQuoteActive;

  @NonNull
  public final TextView tvQuoteApproved;

  @NonNull
  public final TextView tvQuotes;

  /**
   * Only bind calls this, and only after every required lookup has succeeded, so each parameter
   * marked non-null really is non-null here.
   */
  private DialogPaymentMethodsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull CheckBox cbSetmusa, @NonNull ConstraintLayout clOptions,
      @NonNull ConstraintLayout clPayment, @NonNull ConstraintLayout clQuotes,
      @NonNull CardView cvOptions, @NonNull CardView cvPayment, @NonNull CardView cvQuoteActive,
      @NonNull CardView cvQuoteApproved, @NonNull CardView cvQuotes,
      @NonNull TextInputEditText etComments, @NonNull Guideline glQuotes,
      @Nullable Guideline guideline, @NonNull ImageView ivQuoteActive,
      @NonNull ImageView ivQuoteApproved, @NonNull RecyclerView rvPaymentOptions,
      @NonNull Spinner spAlterDeliveryOptions, @NonNull TextInputLayout tilComments,
      @NonNull TextView tvAlterDeliveryOptions, @NonNull TextView tvOptions,
      @NonNull TextView tvPaymentOptions, @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvQuoteActive, @NonNull TextView tvQuoteApproved,
      @NonNull TextView tvQuotes) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.cbSetmusa = cbSetmusa;
    this.clOptions = clOptions;
    this.clPayment = clPayment;
    this.clQuotes = clQuotes;
    this.cvOptions = cvOptions;
    this.cvPayment = cvPayment;
    this.cvQuoteActive = cvQuoteActive;
    this.cvQuoteApproved = cvQuoteApproved;
    this.cvQuotes = cvQuotes;
    this.etComments = etComments;
    this.glQuotes = glQuotes;
    this.guideline = guideline;
    this.ivQuoteActive = ivQuoteActive;
    this.ivQuoteApproved = ivQuoteApproved;
    this.rvPaymentOptions = rvPaymentOptions;
    this.spAlterDeliveryOptions = spAlterDeliveryOptions;
    this.tilComments = tilComments;
    this.tvAlterDeliveryOptions = tvAlterDeliveryOptions;
    this.tvOptions = tvOptions;
    this.tvPaymentOptions = tvPaymentOptions;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvQuoteActive = tvQuoteActive;
    this.tvQuoteApproved = tvQuoteApproved;
    this.tvQuotes = tvQuotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params on the root element have no container to be
   * resolved against.
   */
  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, so the returned root
    // is the layout's own root rather than parent; a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.dialog_payment_methods, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception comes after the
    // root has already joined parent.
    return bind(root);
  }

  /**
   * Looks up each id under rootView in alphabetical order and stops at the first required one that
   * is absent. Example: btCancel and cbSetmusa are found but clOptions is not; id still holds
   * R.id.clOptions at the break, so the exception names clOptions and the later views are never
   * looked up.
   */
  @NonNull
  public static DialogPaymentMethodsBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error message.
    int id;
    // Each failed lookup leaves the labeled block with a single break, and id keeps the value set
    // just before it; reaching the return means every required view was found.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.cbSetmusa;
      CheckBox cbSetmusa = ViewBindings.findChildViewById(rootView, id);
      if (cbSetmusa == null) {
        break missingId;
      }

      id = R.id.clOptions;
      ConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = R.id.clPayment;
      ConstraintLayout clPayment = ViewBindings.findChildViewById(rootView, id);
      if (clPayment == null) {
        break missingId;
      }

      id = R.id.clQuotes;
      ConstraintLayout clQuotes = ViewBindings.findChildViewById(rootView, id);
      if (clQuotes == null) {
        break missingId;
      }

      id = R.id.cvOptions;
      CardView cvOptions = ViewBindings.findChildViewById(rootView, id);
      if (cvOptions == null) {
        break missingId;
      }

      id = R.id.cvPayment;
      CardView cvPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.cvQuoteActive;
      CardView cvQuoteActive = ViewBindings.findChildViewById(rootView, id);
      if (cvQuoteActive == null) {
        break missingId;
      }

      id = R.id.cvQuoteApproved;
      CardView cvQuoteApproved = ViewBindings.findChildViewById(rootView, id);
      if (cvQuoteApproved == null) {
        break missingId;
      }

      id = R.id.cvQuotes;
      CardView cvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (cvQuotes == null) {
        break missingId;
      }

      id = R.id.etComments;
      TextInputEditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.glQuotes;
      Guideline glQuotes = ViewBindings.findChildViewById(rootView, id);
      if (glQuotes == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      id = R.id.guideline;
      // The value is kept as is, null included. A missing guideline can never be the id reported,
      // because the next line overwrites id.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivQuoteActive;
      ImageView ivQuoteActive = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteActive == null) {
        break missingId;
      }

      id = R.id.ivQuoteApproved;
      ImageView ivQuoteApproved = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteApproved == null) {
        break missingId;
      }

      id = R.id.rvPaymentOptions;
      RecyclerView rvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.spAlterDeliveryOptions;
      Spinner spAlterDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (spAlterDeliveryOptions == null) {
        break missingId;
      }

      id = R.id.tilComments;
      TextInputLayout tilComments = ViewBindings.findChildViewById(rootView, id);
      if (tilComments == null) {
        break missingId;
      }

      id = R.id.tvAlterDeliveryOptions;
      TextView tvAlterDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterDeliveryOptions == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptions;
      TextView tvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvQuoteActive;
      TextView tvQuoteActive = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteActive == null) {
        break missingId;
      }

      id = R.id.tvQuoteApproved;
      TextView tvQuoteApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteApproved == null) {
        break missingId;
      }

      id = R.id.tvQuotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. The arguments must follow the
      // constructor's order exactly, since many share a type and a swapped pair would still
      // compile.
      return new DialogPaymentMethodsBinding((ConstraintLayout) rootView, btCancel, cbSetmusa,
          clOptions, clPayment, clQuotes, cvOptions, cvPayment, cvQuoteActive, cvQuoteApproved,
          cvQuotes, etComments, glQuotes, guideline, ivQuoteActive, ivQuoteApproved,
          rvPaymentOptions, spAlterDeliveryOptions, tilComments, tvAlterDeliveryOptions,
          tvOptions, tvPaymentOptions, tvPaymentTitle, tvQuoteActive, tvQuoteApproved, tvQuotes);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by throwing, not by returning null, so a caller never gets a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
