/*
 * Holds typed references to the views of the fragment_quotes layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind,
 * which looks up each view by id. bind throws if any view it treats as required is missing;
 * otherwise it passes every result to the private constructor. Fields marked NonNull are the ones
 * bind null-checks, while fields marked Nullable are stored exactly as found and may be null.
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

public final class FragmentQuotesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts its argument to ConstraintLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it, so callers must
   * test this field before touching it; the same applies to every Nullable field below.
   */
  @Nullable
  public final Button btAddProduct;

  /**
   * NonNull because bind breaks out and throws when this view is absent, so a constructed binding
   * always holds a real view here; the same holds for every NonNull field.
   */
  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btCustomerSearch;

  @NonNull
  public final Button btInfo;

  @NonNull
  public final Button btOptions;

  @NonNull
  public final Button btPause;

  @Nullable
  public final Button btProductSearch;

  @NonNull
  public final Button btSave;

  /**
   * The card views are all looked up without a null check and may be absent from the inflated
   * tree.
   */
  @Nullable
  public final MaterialCardView cardViewBody;

  @Nullable
  public final MaterialCardView cardViewBottom;

  @Nullable
  public final MaterialCardView cardViewFooter;

  @Nullable
  public final MaterialCardView cardViewHeader;

  @Nullable
  public final MaterialCardView cardViewLeft;

  @Nullable
  public final MaterialCardView cardViewRight;

  @Nullable
  public final CheckBox chkInStock;

  @Nullable
  public final TextInputEditText etProductSearch;

  /**
   * The guidelines are optional too; callers must handle null before reading or moving them.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline guidelineHor;

  @Nullable
  public final Guideline guidelineHorRight;

  @Nullable
  public final Guideline guidelineHorizontal;

  @Nullable
  public final ImageView ivScanner;

  @Nullable
  public final ProgressBar progBarProd;

  @Nullable
  public final ProgressBar progBarTotal;

  @Nullable
  public final ProgressBar progressBar;

  @Nullable
  public final RecyclerView rvProducts;

  /**
   * Unlike rvProducts, this list is required, so code that fills the quote lines can use it
   * directly.
   */
  @NonNull
  public final RecyclerView rvQuoteDetails;

  @Nullable
  public final Spinner spSearchType;

  @Nullable
  public final TextInputLayout textInputLayoutProd;

  @Nullable
  public final TextView tvAccount;

  @Nullable
  public final TextView tvBtClear;

  @Nullable
  public final TextView tvBtDash;

  @Nullable
  public final TextView tvBtFilter;

  @Nullable
  public final TextView tvBtPercent;

  @Nullable
  public final TextView tvBtSlash;

  /**
   * From here the customer and totals text views are mostly required; only tvTAccount and
   * tvTCustomer are optional.
   */
  @NonNull
  public final TextView tvCreditAvailable;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvItbms;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvSubTotal;

  @Nullable
  public final TextView tvTAccount;

  @Nullable
  public final TextView tvTCustomer;

  @NonNull
  public final TextView tvTItbms;

  @NonNull
  public final TextView tvTProdQty;

  @NonNull
  public final TextView tvTSubTotal;

  @NonNull
  public final TextView tvTTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotales;

  /**
   * Private, so the only way to obtain an instance is bind, which makes sure that every NonNull
   * argument has been checked first.
   */
  private FragmentQuotesBinding(@NonNull ConstraintLayout rootView, @Nullable Button btAddProduct,
      @NonNull Button btClear, @NonNull Button btCustomerSearch, @NonNull Button btInfo,
      @NonNull Button btOptions, @NonNull Button btPause, @Nullable Button btProductSearch,
      @NonNull Button btSave, @Nullable MaterialCardView cardViewBody,
      @Nullable MaterialCardView cardViewBottom, @Nullable MaterialCardView cardViewFooter,
      @Nullable MaterialCardView cardViewHeader, @Nullable MaterialCardView cardViewLeft,
      @Nullable MaterialCardView cardViewRight, @Nullable CheckBox chkInStock,
      @Nullable TextInputEditText etProductSearch, @Nullable Guideline guideline,
      @Nullable Guideline guidelineHor, @Nullable Guideline guidelineHorRight,
      @Nullable Guideline guidelineHorizontal, @Nullable ImageView ivScanner,
      @Nullable ProgressBar progBarProd, @Nullable ProgressBar progBarTotal,
      @Nullable ProgressBar progressBar, @Nullable RecyclerView rvProducts,
      @NonNull RecyclerView rvQuoteDetails, @Nullable Spinner spSearchType,
      @Nullable TextInputLayout textInputLayoutProd, @Nullable TextView tvAccount,
      @Nullable TextView tvBtClear, @Nullable TextView tvBtDash, @Nullable TextView tvBtFilter,
      @Nullable TextView tvBtPercent, @Nullable TextView tvBtSlash,
      @NonNull TextView tvCreditAvailable, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerType, @NonNull TextView tvItbms, @NonNull TextView tvPriceType,
      @NonNull TextView tvQuota, @NonNull TextView tvSubTotal, @Nullable TextView tvTAccount,
      @Nullable TextView tvTCustomer, @NonNull TextView tvTItbms, @NonNull TextView tvTProdQty,
      @NonNull TextView tvTSubTotal, @NonNull TextView tvTTotal, @NonNull TextView tvTotal,
      @NonNull TextView tvTotales) {
    // Plain field assignments with no further lookups; the binding never re-queries the tree after
    // construction.
    this.rootView = rootView;
    this.btAddProduct = btAddProduct;
    this.btClear = btClear;
    this.btCustomerSearch = btCustomerSearch;
    this.btInfo = btInfo;
    this.btOptions = btOptions;
    this.btPause = btPause;
    this.btProductSearch = btProductSearch;
    this.btSave = btSave;
    this.cardViewBody = cardViewBody;
    this.cardViewBottom = cardViewBottom;
    this.cardViewFooter = cardViewFooter;
    this.cardViewHeader = cardViewHeader;
    this.cardViewLeft = cardViewLeft;
    this.cardViewRight = cardViewRight;
    this.chkInStock = chkInStock;
    this.etProductSearch = etProductSearch;
    this.guideline = guideline;
    this.guidelineHor = guidelineHor;
    this.guidelineHorRight = guidelineHorRight;
    this.guidelineHorizontal = guidelineHorizontal;
    this.ivScanner = ivScanner;
    this.progBarProd = progBarProd;
    this.progBarTotal = progBarTotal;
    this.progressBar = progressBar;
    this.rvProducts = rvProducts;
    this.rvQuoteDetails = rvQuoteDetails;
    this.spSearchType = spSearchType;
    this.textInputLayoutProd = textInputLayoutProd;
    this.tvAccount = tvAccount;
    this.tvBtClear = tvBtClear;
    this.tvBtDash = tvBtDash;
    this.tvBtFilter = tvBtFilter;
    this.tvBtPercent = tvBtPercent;
    this.tvBtSlash = tvBtSlash;
    this.tvCreditAvailable = tvCreditAvailable;
    this.tvCustomer = tvCustomer;
    this.tvCustomerType = tvCustomerType;
    this.tvItbms = tvItbms;
    this.tvPriceType = tvPriceType;
    this.tvQuota = tvQuota;
    this.tvSubTotal = tvSubTotal;
    this.tvTAccount = tvTAccount;
    this.tvTCustomer = tvTCustomer;
    this.tvTItbms = tvTItbms;
    this.tvTProdQty = tvTProdQty;
    this.tvTSubTotal = tvTSubTotal;
    this.tvTTotal = tvTTotal;
    this.tvTotal = tvTotal;
    this.tvTotales = tvTotales;
  }

  /**
   * Returns the same view passed to bind, not a copy, so changes through the fields show up under
   * this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with no parent, the root's own layout parameters
   * from the XML are not resolved against a container.
   */
  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters that match that container even when
   * the view is not attached to it.
   */
  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself
    // rather than the parent; bind depends on that.
    View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing required view.
    int id;
    // Labelled block: each required lookup that fails jumps to the code after the block, skipping
    // the constructor call and every lookup still to come.
    missingId: {
      // id is overwritten before every lookup so that, after a break, it still names the view
      // whose lookup just failed.
      id = R.id.btAddProduct;
      // Optional view: no check follows, so a missing btAddProduct reaches the constructor as
      // null.
      Button btAddProduct = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btClear;
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      // First required check; if btClear is missing, the thrown message names btClear even if
      // later required views are also missing.
      if (btClear == null) {
        break missingId;
      }

      id = R.id.btCustomerSearch;
      Button btCustomerSearch = ViewBindings.findChildViewById(rootView, id);
      if (btCustomerSearch == null) {
        break missingId;
      }

      id = R.id.btInfo;
      Button btInfo = ViewBindings.findChildViewById(rootView, id);
      if (btInfo == null) {
        break missingId;
      }

      id = R.id.btOptions;
      Button btOptions = ViewBindings.findChildViewById(rootView, id);
      if (btOptions == null) {
        break missingId;
      }

      id = R.id.btPause;
      Button btPause = ViewBindings.findChildViewById(rootView, id);
      if (btPause == null) {
        break missingId;
      }

      id = R.id.btProductSearch;
      // Optional like btAddProduct, so its lookup is not followed by a break.
      Button btProductSearch = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cardViewBody;
      // The run of optional lookups from here to rvProducts never leaves the block, whatever the
      // layout holds.
      MaterialCardView cardViewBody = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cardViewBottom;
      MaterialCardView cardViewBottom = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cardViewFooter;
      MaterialCardView cardViewFooter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cardViewHeader;
      MaterialCardView cardViewHeader = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cardViewLeft;
      MaterialCardView cardViewLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cardViewRight;
      MaterialCardView cardViewRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chkInStock;
      CheckBox chkInStock = ViewBindings.findChildViewById(rootView, id);

      id = R.id.etProductSearch;
      TextInputEditText etProductSearch = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidelineHor;
      Guideline guidelineHor = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidelineHorRight;
      Guideline guidelineHorRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivScanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progBarProd;
      ProgressBar progBarProd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progBarTotal;
      ProgressBar progBarTotal = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rvQuoteDetails;
      // Only required view among the lists and progress bars, so a layout without it fails binding
      // here.
      RecyclerView rvQuoteDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvQuoteDetails == null) {
        break missingId;
      }

      id = R.id.spSearchType;
      Spinner spSearchType = ViewBindings.findChildViewById(rootView, id);

      id = R.id.textInputLayoutProd;
      TextInputLayout textInputLayoutProd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvBtClear;
      TextView tvBtClear = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvBtDash;
      TextView tvBtDash = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvBtFilter;
      TextView tvBtFilter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvBtPercent;
      TextView tvBtPercent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvBtSlash;
      TextView tvBtSlash = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvCreditAvailable;
      // Required block of text views; they are checked in field order, so the first absent one in
      // this sequence is the one reported.
      TextView tvCreditAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAvailable == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvCustomerType;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tvItbms;
      TextView tvItbms = ViewBindings.findChildViewById(rootView, id);
      if (tvItbms == null) {
        break missingId;
      }

      id = R.id.tvPriceType;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTAccount;
      // tvTAccount and tvTCustomer sit between required views but are not checked, so they can be
      // null even though their neighbours are not.
      TextView tvTAccount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTCustomer;
      TextView tvTCustomer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTItbms;
      TextView tvTItbms = ViewBindings.findChildViewById(rootView, id);
      if (tvTItbms == null) {
        break missingId;
      }

      id = R.id.tvTProdQty;
      TextView tvTProdQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTProdQty == null) {
        break missingId;
      }

      id = R.id.tvTSubTotal;
      TextView tvTSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTTotal;
      TextView tvTTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotales;
      // Last required check; reaching the return below means every NonNull field has a view.
      TextView tvTotales = ViewBindings.findChildViewById(rootView, id);
      if (tvTotales == null) {
        break missingId;
      }

      // Reached only when no break fired; the cast assumes the layout root is a ConstraintLayout.
      return new FragmentQuotesBinding((ConstraintLayout) rootView, btAddProduct, btClear,
          btCustomerSearch, btInfo, btOptions, btPause, btProductSearch, btSave, cardViewBody,
          cardViewBottom, cardViewFooter, cardViewHeader, cardViewLeft, cardViewRight, chkInStock,
          etProductSearch, guideline, guidelineHor, guidelineHorRight, guidelineHorizontal,
          ivScanner, progBarProd, progBarTotal, progressBar, rvProducts, rvQuoteDetails,
          spSearchType, textInputLayoutProd, tvAccount, tvBtClear, tvBtDash, tvBtFilter,
          tvBtPercent, tvBtSlash, tvCreditAvailable, tvCustomer, tvCustomerType, tvItbms,
          tvPriceType, tvQuota, tvSubTotal, tvTAccount, tvTCustomer, tvTItbms, tvTProdQty,
          tvTSubTotal, tvTTotal, tvTotal, tvTotales);
    }
    // Turns the numeric id left by the last break into its resource name, for example
    // package:id/tvQuota when tvQuota was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with that name, so the failure shows which view bind could
    // not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
