/*
 * Binds the views of the product_search layout into typed fields for callers that manage searching
 * and listing products. inflate builds the tree and passes its root to bind, which resolves each
 * id under that root. Thirteen views are required, and clDetails, cvDetails and guideline may be
 * null. The resulting fields are final and tied to the single inflated tree that getRoot returns.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

public final class ProductSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btHome;

  @NonNull
  public final CheckBox chkInStock;

  /**
   * clDetails, cvDetails and guideline are the only nullable fields; bind stores null for any of
   * them that is absent, so callers must check before use.
   */
  @Nullable
  public final ConstraintLayout clDetails;

  @Nullable
  public final CardView cvDetails;

  @NonNull
  public final CardView cvProducts;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final FloatingActionButton fabScan;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progBarProd;

  @NonNull
  public final RecyclerView rvProductsDialog;

  @NonNull
  public final Spinner spSearchType;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvBtDash;

  @NonNull
  public final TextView tvBtPercent;

  @NonNull
  public final TextView tvBtSlash;

  private ProductSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose,
      @NonNull Button btHome, @NonNull CheckBox chkInStock, @Nullable ConstraintLayout clDetails,
      @Nullable CardView cvDetails, @NonNull CardView cvProducts,
      @NonNull TextInputEditText etSearch, @NonNull FloatingActionButton fabScan,
      @Nullable Guideline guideline, @NonNull ProgressBar progBarProd,
      @NonNull RecyclerView rvProductsDialog, @NonNull Spinner spSearchType,
      @NonNull TextInputLayout tilSearch, @NonNull TextView tvBtDash,
      @NonNull TextView tvBtPercent, @NonNull TextView tvBtSlash) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btHome = btHome;
    this.chkInStock = chkInStock;
    this.clDetails = clDetails;
    this.cvDetails = cvDetails;
    this.cvProducts = cvProducts;
    this.etSearch = etSearch;
    this.fabScan = fabScan;
    this.guideline = guideline;
    this.progBarProd = progBarProd;
    this.rvProductsDialog = rvProductsDialog;
    this.spSearchType = spSearchType;
    this.tilSearch = tilSearch;
    this.tvBtDash = tvBtDash;
    this.tvBtPercent = tvBtPercent;
    this.tvBtSlash = tvBtSlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only the addView below attaches the root. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // the optional views may be null.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first absent required view. With btClose
      // present but btHome absent, id holds R.id.btHome at the break and the message names that
      // resource.
      id = R.id.btClose;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btHome;
      Button btHome = ViewBindings.findChildViewById(rootView, id);
      if (btHome == null) {
        break missingId;
      }

      id = R.id.chkInStock;
      CheckBox chkInStock = ViewBindings.findChildViewById(rootView, id);
      if (chkInStock == null) {
        break missingId;
      }

      // clDetails and cvDetails have no null check, so their absence lets the block continue, and
      // the next assignment overwrites id.
      id = R.id.clDetails;
      ConstraintLayout clDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cvDetails;
      CardView cvDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cvProducts;
      CardView cvProducts = ViewBindings.findChildViewById(rootView, id);
      if (cvProducts == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fabScan;
      FloatingActionButton fabScan = ViewBindings.findChildViewById(rootView, id);
      if (fabScan == null) {
        break missingId;
      }

      // guideline is optional too, so a missing guideline never ends the block.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progBarProd;
      ProgressBar progBarProd = ViewBindings.findChildViewById(rootView, id);
      if (progBarProd == null) {
        break missingId;
      }

      id = R.id.rvProductsDialog;
      RecyclerView rvProductsDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsDialog == null) {
        break missingId;
      }

      id = R.id.spSearchType;
      Spinner spSearchType = ViewBindings.findChildViewById(rootView, id);
      if (spSearchType == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tvBtDash;
      TextView tvBtDash = ViewBindings.findChildViewById(rootView, id);
      if (tvBtDash == null) {
        break missingId;
      }

      id = R.id.tvBtPercent;
      TextView tvBtPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBtPercent == null) {
        break missingId;
      }

      id = R.id.tvBtSlash;
      TextView tvBtSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvBtSlash == null) {
        break missingId;
      }

      // Reached only when all thirteen required views were found; the cast throws
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new ProductSearchBinding((ConstraintLayout) rootView, btClose, btHome, chkInStock,
          clDetails, cvDetails, cvProducts, etSearch, fabScan, guideline, progBarProd,
          rvProductsDialog, spSearchType, tilSearch, tvBtDash, tvBtPercent, tvBtSlash);
    }
    // getResourceName converts the id left by the break into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
