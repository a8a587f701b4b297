/*
 * Holds direct references to the views of the dialog_product_advanced layout: a ScrollView root
 * plus twenty-six required views found below it, so dialog code can reach its buttons, cards,
 * inputs, spinner, list and texts without repeated id lookups. An instance comes from either
 * inflate overload, which inflates the layout and hands its root to bind, or from calling bind on
 * a view already inflated from that layout. bind resolves every id in a fixed order. It then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. Every field is final and set once, so an instance always mirrors one view tree.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; apart from that,
 * the views are exposed only through the public final fields below.
 */
public final class DialogProductAdvancedBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btAddDetails;

  @NonNull
  public final Button btHide;

  @NonNull
  public final Button btSearchCombos;

  @NonNull
  public final Button btShowDetails;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final MaterialCardView cvPrice;

  @NonNull
  public final MaterialCardView cvProductImage;

  @NonNull
  public final MaterialCardView cvPromo;

  @NonNull
  public final TextInputEditText etComments;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ProgressBar progressBarDetails;

  @NonNull
  public final RecyclerView rvAvailability;

  @NonNull
  public final Spinner spEntrega;

  @NonNull
  public final TextInputLayout tilComments;

  @NonNull
  public final TextInputLayout tilQuantity;

  @NonNull
  public final TextView tvComboQty;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromoPrice;

  @NonNull
  public final TextView tvTPrice;

  @NonNull
  public final TextView tvTPromo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvtInStock;

  /**
   * Private, so instances come only from bind, which passes views that were all found under the
   * same root and all checked non-null; the constructor itself checks nothing and only stores each
   * reference.
   */
  private DialogProductAdvancedBinding(@NonNull ScrollView rootView, @NonNull Button btAddDetails,
      @NonNull Button btHide, @NonNull Button btSearchCombos, @NonNull Button btShowDetails,
      @NonNull Button btSubmit, @NonNull MaterialCardView cvPrice,
      @NonNull MaterialCardView cvProductImage, @NonNull MaterialCardView cvPromo,
      @NonNull TextInputEditText etComments, @NonNull TextInputEditText etQuantity,
      @NonNull ImageView ivProductImage, @NonNull ProgressBar progressBarDetails,
      @NonNull RecyclerView rvAvailability, @NonNull Spinner spEntrega,
      @NonNull TextInputLayout tilComments, @NonNull TextInputLayout tilQuantity,
      @NonNull TextView tvComboQty, @NonNull TextView tvDescription, @NonNull TextView tvInStock,
      @NonNull TextView tvItemNumber, @NonNull TextView tvPrice, @NonNull TextView tvPromoPrice,
      @NonNull TextView tvTPrice, @NonNull TextView tvTPromo, @NonNull TextView tvTitle,
      @NonNull TextView tvtInStock) {
    this.rootView = rootView;
    this.btAddDetails = btAddDetails;
    this.btHide = btHide;
    this.btSearchCombos = btSearchCombos;
    this.btShowDetails = btShowDetails;
    this.btSubmit = btSubmit;
    this.cvPrice = cvPrice;
    this.cvProductImage = cvProductImage;
    this.cvPromo = cvPromo;
    this.etComments = etComments;
    this.etQuantity = etQuantity;
    this.ivProductImage = ivProductImage;
    this.progressBarDetails = progressBarDetails;
    this.rvAvailability = rvAvailability;
    this.spEntrega = spEntrega;
    this.tilComments = tilComments;
    this.tilQuantity = tilQuantity;
    this.tvComboQty = tvComboQty;
    this.tvDescription = tvDescription;
    this.tvInStock = tvInStock;
    this.tvItemNumber = tvItemNumber;
    this.tvPrice = tvPrice;
    this.tvPromoPrice = tvPromoPrice;
    this.tvTPrice = tvTPrice;
    this.tvTPromo = tvTPromo;
    this.tvTitle = tvTitle;
    this.tvtInStock = tvtInStock;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the XML root are not resolved against
    // any container, and the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attaching happens
   * afterwards via addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogProductAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false here and adding by hand below keeps the return value the inflated root
    // itself, which bind needs to cast to ScrollView.
    View root = inflater.inflate(R.layout.dialog_product_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogProductAdvancedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores its id in id before searching, so when a check breaks out, id still names
    // the failing view; only the first missing view is reported even if several are absent.
    missingId: {
      // Lookups run in field order; reordering them changes which id is named when more than one
      // view is missing, but not the result when all are present.
      id = R.id.btAddDetails;
      Button btAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (btAddDetails == null) {
        break missingId;
      }

      id = R.id.btHide;
      Button btHide = ViewBindings.findChildViewById(rootView, id);
      if (btHide == null) {
        break missingId;
      }

      id = R.id.btSearchCombos;
      Button btSearchCombos = ViewBindings.findChildViewById(rootView, id);
      if (btSearchCombos == null) {
        break missingId;
      }

      id = R.id.btShowDetails;
      Button btShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btShowDetails == null) {
        break missingId;
      }

      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cvPrice;
      MaterialCardView cvPrice = ViewBindings.findChildViewById(rootView, id);
      if (cvPrice == null) {
        break missingId;
      }

      id = R.id.cvProductImage;
      MaterialCardView cvProductImage = ViewBindings.findChildViewById(rootView, id);
      if (cvProductImage == null) {
        break missingId;
      }

      id = R.id.cvPromo;
      MaterialCardView cvPromo = ViewBindings.findChildViewById(rootView, id);
      if (cvPromo == null) {
        break missingId;
      }

      id = R.id.etComments;
      TextInputEditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.progressBarDetails;
      ProgressBar progressBarDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDetails == null) {
        break missingId;
      }

      id = R.id.rvAvailability;
      RecyclerView rvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailability == null) {
        break missingId;
      }

      id = R.id.spEntrega;
      Spinner spEntrega = ViewBindings.findChildViewById(rootView, id);
      if (spEntrega == null) {
        break missingId;
      }

      id = R.id.tilComments;
      TextInputLayout tilComments = ViewBindings.findChildViewById(rootView, id);
      if (tilComments == null) {
        break missingId;
      }

      id = R.id.tilQuantity;
      TextInputLayout tilQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tilQuantity == null) {
        break missingId;
      }

      id = R.id.tvComboQty;
      TextView tvComboQty = ViewBindings.findChildViewById(rootView, id);
      if (tvComboQty == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvInStock;
      TextView tvInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tvItemNumber;
      TextView tvItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoPrice;
      TextView tvPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoPrice == null) {
        break missingId;
      }

      id = R.id.tvTPrice;
      TextView tvTPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTPrice == null) {
        break missingId;
      }

      id = R.id.tvTPromo;
      TextView tvTPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTPromo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvtInStock;
      TextView tvtInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvtInStock == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views; a root that is not a
      // ScrollView fails here with ClassCastException instead of the missing-view message.
      return new DialogProductAdvancedBinding((ScrollView) rootView, btAddDetails, btHide,
          btSearchCombos, btShowDetails, btSubmit, cvPrice, cvProductImage, cvPromo, etComments,
          etQuantity, ivProductImage, progressBarDetails, rvAvailability, spEntrega, tilComments,
          tilQuantity, tvComboQty, tvDescription, tvInStock, tvItemNumber, tvPrice, tvPromoPrice,
          tvTPrice, tvTPromo, tvTitle, tvtInStock);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so if btHide were
    // absent the message would end in id/btHide rather than show a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an unset field;
    // nothing in this class catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
