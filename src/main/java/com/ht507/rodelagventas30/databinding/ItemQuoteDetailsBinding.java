/*
 * Inflates the item_quote_details layout and holds typed references to its one ImageView and 24
 * TextViews, so callers can fill a row without repeated id lookups. Both inflate overloads end in
 * bind, which finds every required child by id in a fixed order and only then calls the private
 * constructor. A built instance therefore never holds a null view. The first id that cannot be
 * found is turned into its resource name and thrown as a NullPointerException. The root must be a
 * RelativeLayout for the cast in bind to succeed, and no state exists beyond the final fields set
 * once in the constructor.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class ItemQuoteDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and handed out only through getRoot; bind requires it
   * to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like each public view field below, set once by the private constructor from a lookup that bind
   * has already checked, so it is never null on a built instance.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvQCategory;

  @NonNull
  public final TextView tvQComboID;

  @NonNull
  public final TextView tvQComment;

  @NonNull
  public final TextView tvQDCant;

  @NonNull
  public final TextView tvQDCod;

  @NonNull
  public final TextView tvQDDescrip;

  @NonNull
  public final TextView tvQDID;

  @NonNull
  public final TextView tvQDMySQLID;

  @NonNull
  public final TextView tvQDPrecio;

  @NonNull
  public final TextView tvQDTotalL;

  @NonNull
  public final TextView tvQDispo;

  @NonNull
  public final TextView tvQIsCombo;

  @NonNull
  public final TextView tvQMarca;

  @NonNull
  public final TextView tvQTax;

  @NonNull
  public final TextView tvQTipo;

  @NonNull
  public final TextView tvQType;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvtDelivery;

  @NonNull
  public final TextView tvtQDCant;

  @NonNull
  public final TextView tvtQDPrice;

  @NonNull
  public final TextView tvtQDTotalLinea;

  @NonNull
  public final TextView tvtSplitLine;

  @NonNull
  public final TextView tvtWarehouse;

  /**
   * Private so that instances come only from bind, which passes the views in the same order as
   * these parameters; swapping two TextView arguments would still compile but would wire fields to
   * the wrong views.
   */
  private ItemQuoteDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvDelivery, @NonNull TextView tvQCategory, @NonNull TextView tvQComboID,
      @NonNull TextView tvQComment, @NonNull TextView tvQDCant, @NonNull TextView tvQDCod,
      @NonNull TextView tvQDDescrip, @NonNull TextView tvQDID, @NonNull TextView tvQDMySQLID,
      @NonNull TextView tvQDPrecio, @NonNull TextView tvQDTotalL, @NonNull TextView tvQDispo,
      @NonNull TextView tvQIsCombo, @NonNull TextView tvQMarca, @NonNull TextView tvQTax,
      @NonNull TextView tvQTipo, @NonNull TextView tvQType, @NonNull TextView tvWarehouse,
      @NonNull TextView tvtDelivery, @NonNull TextView tvtQDCant, @NonNull TextView tvtQDPrice,
      @NonNull TextView tvtQDTotalLinea, @NonNull TextView tvtSplitLine,
      @NonNull TextView tvtWarehouse) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDelivery = tvDelivery;
    this.tvQCategory = tvQCategory;
    this.tvQComboID = tvQComboID;
    this.tvQComment = tvQComment;
    this.tvQDCant = tvQDCant;
    this.tvQDCod = tvQDCod;
    this.tvQDDescrip = tvQDDescrip;
    this.tvQDID = tvQDID;
    this.tvQDMySQLID = tvQDMySQLID;
    this.tvQDPrecio = tvQDPrecio;
    this.tvQDTotalL = tvQDTotalL;
    this.tvQDispo = tvQDispo;
    this.tvQIsCombo = tvQIsCombo;
    this.tvQMarca = tvQMarca;
    this.tvQTax = tvQTax;
    this.tvQTipo = tvQTipo;
    this.tvQType = tvQType;
    this.tvWarehouse = tvWarehouse;
    this.tvtDelivery = tvtDelivery;
    this.tvtQDCant = tvtQDCant;
    this.tvtQDPrice = tvtQDPrice;
    this.tvtQDTotalLinea = tvtQDTotalLinea;
    this.tvtSplitLine = tvtSplitLine;
    this.tvtWarehouse = tvtWarehouse;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to RelativeLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach, so the row comes back
   * detached and the root's layout attributes are not resolved against any container.
   */
  @NonNull
  public static ItemQuoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only while attachToParent is false, because a true flag with a null parent
   * reaches parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static ItemQuoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, leaving attachment to this method's own flag.
    View root = inflater.inflate(R.layout.item_quote_details, parent, false);
    // The view is added as the last child of parent before bind runs, so if bind then throws for a
    // missing id, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 25 children of an already inflated view before anything is built, so either every
   * field is set or an exception is thrown.
   */
  @NonNull
  public static ItemQuoteDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path; the block itself can only end in a return.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvQCategory;
      TextView tvQCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvQCategory == null) {
        break missingId;
      }

      id = R.id.tvQComboID;
      TextView tvQComboID = ViewBindings.findChildViewById(rootView, id);
      if (tvQComboID == null) {
        break missingId;
      }

      id = R.id.tvQComment;
      TextView tvQComment = ViewBindings.findChildViewById(rootView, id);
      if (tvQComment == null) {
        break missingId;
      }

      id = R.id.tvQDCant;
      TextView tvQDCant = ViewBindings.findChildViewById(rootView, id);
      if (tvQDCant == null) {
        break missingId;
      }

      // Example: if tvQDCant is found but tvQDCod is not, id is R.id.tvQDCod when the break runs,
      // the message names tvQDCod, and none of the later views are looked up.
      id = R.id.tvQDCod;
      TextView tvQDCod = ViewBindings.findChildViewById(rootView, id);
      if (tvQDCod == null) {
        break missingId;
      }

      id = R.id.tvQDDescrip;
      TextView tvQDDescrip = ViewBindings.findChildViewById(rootView, id);
      if (tvQDDescrip == null) {
        break missingId;
      }

      id = R.id.tvQDID;
      TextView tvQDID = ViewBindings.findChildViewById(rootView, id);
      if (tvQDID == null) {
        break missingId;
      }

      id = R.id.tvQDMySQLID;
      TextView tvQDMySQLID = ViewBindings.findChildViewById(rootView, id);
      if (tvQDMySQLID == null) {
        break missingId;
      }

      id = R.id.tvQDPrecio;
      TextView tvQDPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvQDPrecio == null) {
        break missingId;
      }

      id = R.id.tvQDTotalL;
      TextView tvQDTotalL = ViewBindings.findChildViewById(rootView, id);
      if (tvQDTotalL == null) {
        break missingId;
      }

      id = R.id.tvQDispo;
      TextView tvQDispo = ViewBindings.findChildViewById(rootView, id);
      if (tvQDispo == null) {
        break missingId;
      }

      id = R.id.tvQIsCombo;
      TextView tvQIsCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvQIsCombo == null) {
        break missingId;
      }

      id = R.id.tvQMarca;
      TextView tvQMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvQMarca == null) {
        break missingId;
      }

      id = R.id.tvQTax;
      TextView tvQTax = ViewBindings.findChildViewById(rootView, id);
      if (tvQTax == null) {
        break missingId;
      }

      id = R.id.tvQTipo;
      TextView tvQTipo = ViewBindings.findChildViewById(rootView, id);
      if (tvQTipo == null) {
        break missingId;
      }

      id = R.id.tvQType;
      TextView tvQType = ViewBindings.findChildViewById(rootView, id);
      if (tvQType == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tvtDelivery;
      TextView tvtDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvtDelivery == null) {
        break missingId;
      }

      id = R.id.tvtQDCant;
      TextView tvtQDCant = ViewBindings.findChildViewById(rootView, id);
      if (tvtQDCant == null) {
        break missingId;
      }

      id = R.id.tvtQDPrice;
      TextView tvtQDPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvtQDPrice == null) {
        break missingId;
      }

      id = R.id.tvtQDTotalLinea;
      TextView tvtQDTotalLinea = ViewBindings.findChildViewById(rootView, id);
      if (tvtQDTotalLinea == null) {
        break missingId;
      }

      id = R.id.tvtSplitLine;
      TextView tvtSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (tvtSplitLine == null) {
        break missingId;
      }

      id = R.id.tvtWarehouse;
      TextView tvtWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvtWarehouse == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type would throw
      // ClassCastException here, after every lookup had succeeded.
      return new ItemQuoteDetailsBinding((RelativeLayout) rootView, ivStatus, tvDelivery,
          tvQCategory, tvQComboID, tvQComment, tvQDCant, tvQDCod, tvQDDescrip, tvQDID, tvQDMySQLID,
          tvQDPrecio, tvQDTotalL, tvQDispo, tvQIsCombo, tvQMarca, tvQTax, tvQTipo, tvQType,
          tvWarehouse, tvtDelivery, tvtQDCant, tvtQDPrice, tvtQDTotalLinea, tvtSplitLine,
          tvtWarehouse);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets callers rely on the @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
