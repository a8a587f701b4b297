/*
 * Binds the item_combo_master layout to typed fields so callers can reach its views without
 * searching the tree. Either inflate method builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each of the nineteen TextViews by resource id and stores
 * them, together with the RelativeLayout root, in a new instance whose fields never change
 * afterwards. If the layout lacks any one of these ids, bind throws instead of returning a binding
 * with a null field.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Only bind calls the private constructor, so every instance has all twenty views resolved.
 */
public final class ItemComboMasterBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot hands it out for
   * placing the item in a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a direct reference to a view inside rootView, so setting its text changes
   * what this item shows; each field name matches the resource id that bind looks up.
   */
  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvCatID;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvDisponible;

  @NonNull
  public final TextView tvExpira;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * The tvt-prefixed views are found the same way as the rest, and bind requires them just as
   * strictly.
   */
  @NonNull
  public final TextView tvtCodigo;

  @NonNull
  public final TextView tvtDescrip;

  @NonNull
  public final TextView tvtDisponible;

  @NonNull
  public final TextView tvtExpira;

  @NonNull
  public final TextView tvtPrice;

  @NonNull
  public final TextView tvtWarehouse;

  /**
   * Stores the views exactly as given, with no checks; the parameter order must match the argument
   * order in the call at the end of bind.
   */
  private ItemComboMasterBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAlias,
      @NonNull TextView tvCatID, @NonNull TextView tvCategory, @NonNull TextView tvCodigo,
      @NonNull TextView tvDescripcion, @NonNull TextView tvDisponible, @NonNull TextView tvExpira,
      @NonNull TextView tvID, @NonNull TextView tvMarca, @NonNull TextView tvPrice,
      @NonNull TextView tvTax, @NonNull TextView tvType, @NonNull TextView tvWarehouse,
      @NonNull TextView tvtCodigo, @NonNull TextView tvtDescrip, @NonNull TextView tvtDisponible,
      @NonNull TextView tvtExpira, @NonNull TextView tvtPrice, @NonNull TextView tvtWarehouse) {
    this.rootView = rootView;
    this.tvAlias = tvAlias;
    this.tvCatID = tvCatID;
    this.tvCategory = tvCategory;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvDisponible = tvDisponible;
    this.tvExpira = tvExpira;
    this.tvID = tvID;
    this.tvMarca = tvMarca;
    this.tvPrice = tvPrice;
    this.tvTax = tvTax;
    this.tvType = tvType;
    this.tvWarehouse = tvWarehouse;
    this.tvtCodigo = tvtCodigo;
    this.tvtDescrip = tvtDescrip;
    this.tvtDisponible = tvtDisponible;
    this.tvtExpira = tvtExpira;
    this.tvtPrice = tvtPrice;
    this.tvtWarehouse = tvtWarehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this is the same
   * as calling the three-argument form with null and false.
   */
  @NonNull
  public static ItemComboMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemComboMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while leaving attachment to the next step, so root is the layout's own root view rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_combo_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view already inflated from this layout, for example one being reused. It throws
   * ClassCastException if the root is not a RelativeLayout, and NullPointerException naming the
   * first id it cannot find.
   */
  @NonNull
  public static ItemComboMasterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below, so reaching the
    // return inside it means all nineteen lookups succeeded.
    missingId: {
      // id is reassigned before every lookup, so when control leaves the block it still holds the
      // id that was not found.
      id = R.id.tvAlias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tvCatID;
      TextView tvCatID = ViewBindings.findChildViewById(rootView, id);
      if (tvCatID == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvDisponible;
      TextView tvDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvDisponible == null) {
        break missingId;
      }

      id = R.id.tvExpira;
      TextView tvExpira = ViewBindings.findChildViewById(rootView, id);
      if (tvExpira == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWarehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tvtCodigo;
      TextView tvtCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvtCodigo == null) {
        break missingId;
      }

      id = R.id.tvtDescrip;
      TextView tvtDescrip = ViewBindings.findChildViewById(rootView, id);
      if (tvtDescrip == null) {
        break missingId;
      }

      id = R.id.tvtDisponible;
      TextView tvtDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvtDisponible == null) {
        break missingId;
      }

      id = R.id.tvtExpira;
      TextView tvtExpira = ViewBindings.findChildViewById(rootView, id);
      if (tvtExpira == null) {
        break missingId;
      }

      id = R.id.tvtPrice;
      TextView tvtPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvtPrice == null) {
        break missingId;
      }

      id = R.id.tvtWarehouse;
      TextView tvtWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvtWarehouse == null) {
        break missingId;
      }

      return new ItemComboMasterBinding((RelativeLayout) rootView, tvAlias, tvCatID, tvCategory,
          tvCodigo, tvDescripcion, tvDisponible, tvExpira, tvID, tvMarca, tvPrice, tvTax, tvType,
          tvWarehouse, tvtCodigo, tvtDescrip, tvtDisponible, tvtExpira, tvtPrice, tvtWarehouse);
    }
    // Turns the numeric id into its resource name, for example
    // com.ht507.rodelagventas30:id/tvCatID if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing id, so only that id is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
