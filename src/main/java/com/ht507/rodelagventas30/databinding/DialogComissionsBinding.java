/*
 * Binds the dialog_comissions layout to 24 typed public fields: three buttons, three
 * ConstraintLayouts, a ListView, a progress bar and sixteen TextViews. inflate builds the tree
 * from R.layout.dialog_comissions and passes the root to bind. bind looks up 23 children by id in
 * a fixed order, and the remaining field, frameLayout, is the root itself cast to
 * ConstraintLayout. The first absent id ends binding with a NullPointerException naming it.
 * Otherwise the private constructor stores every reference once, and callers read them directly.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

@SuppressWarnings("unused")
public final class DialogComissionsBinding implements ViewBinding {
  /**
   * Holds the same object as frameLayout, since bind passes the cast root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btNow;

  @NonNull
  public final Button btPast;

  /**
   * Found by id as a descendant of the root, so it is a different view from rootView and
   * frameLayout.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Not looked up by id: bind assigns the cast root here, so frameLayout and getRoot() return the
   * same instance and have no missing-id check of their own.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * Only bound here; no adapter is attached to the ListView by this class.
   */
  @NonNull
  public final ListView lvComi;

  @NonNull
  public final ProgressBar progBar;

  /**
   * Each TextView field from here on is matched to the R.id of exactly the same name, digits
   * included, so renaming an id in the layout requires the same rename here.
   */
  @NonNull
  public final TextView tvComCate2;

  @NonNull
  public final TextView tvComComi2;

  @NonNull
  public final TextView tvComDep3;

  @NonNull
  public final TextView tvComMargen3;

  @NonNull
  public final TextView tvComSucursal2;

  @NonNull
  public final TextView tvComVenta2;

  @NonNull
  public final TextView tvDMargenProm;

  @NonNull
  public final TextView tvDPeriod;

  @NonNull
  public final TextView tvDSalesRep;

  @NonNull
  public final TextView tvDSalesRepID;

  @NonNull
  public final TextView tvDTotalComi;

  @NonNull
  public final TextView tvDTotalVenta;

  @NonNull
  public final TextView tvDTotales;

  @NonNull
  public final TextView tvTPeriod;

  @NonNull
  public final TextView tvTSalesRep;

  @NonNull
  public final TextView tvTSalesRepID;

  /**
   * Parameter order must match the argument order in bind's return statement, because many
   * parameters share the TextView type and a swap would still compile.
   */
  private DialogComissionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btNow, @NonNull Button btPast, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout frameLayout,
      @NonNull ListView lvComi, @NonNull ProgressBar progBar, @NonNull TextView tvComCate2,
      @NonNull TextView tvComComi2, @NonNull TextView tvComDep3, @NonNull TextView tvComMargen3,
      @NonNull TextView tvComSucursal2, @NonNull TextView tvComVenta2,
      @NonNull TextView tvDMargenProm, @NonNull TextView tvDPeriod, @NonNull TextView tvDSalesRep,
      @NonNull TextView tvDSalesRepID, @NonNull TextView tvDTotalComi,
      @NonNull TextView tvDTotalVenta, @NonNull TextView tvDTotales, @NonNull TextView tvTPeriod,
      @NonNull TextView tvTSalesRep, @NonNull TextView tvTSalesRepID) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btNow = btNow;
    this.btPast = btPast;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.frameLayout = frameLayout;
    this.lvComi = lvComi;
    this.progBar = progBar;
    this.tvComCate2 = tvComCate2;
    this.tvComComi2 = tvComComi2;
    this.tvComDep3 = tvComDep3;
    this.tvComMargen3 = tvComMargen3;
    this.tvComSucursal2 = tvComSucursal2;
    this.tvComVenta2 = tvComVenta2;
    this.tvDMargenProm = tvDMargenProm;
    this.tvDPeriod = tvDPeriod;
    this.tvDSalesRep = tvDSalesRep;
    this.tvDSalesRepID = tvDSalesRepID;
    this.tvDTotalComi = tvDTotalComi;
    this.tvDTotalVenta = tvDTotalVenta;
    this.tvDTotales = tvDTotales;
    this.tvTPeriod = tvTPeriod;
    this.tvTSalesRep = tvTSalesRep;
    this.tvTSalesRepID = tvTSalesRepID;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot() to a hierarchy, for
    // example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its cast; attaching is done explicitly below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComissionsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and not between the root assignment and the next lookup, so
    // after a break it names the first missing child. For example, if clTop is absent, id holds
    // R.id.clTop and lvComi onward are not searched.
    int id;
    missingId: {
      id = R.id.btCancel;
      // findChildViewById searches the root's descendants only and returns null for a root that is
      // not a ViewGroup.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btNow;
      Button btNow = ViewBindings.findChildViewById(rootView, id);
      if (btNow == null) {
        break missingId;
      }

      id = R.id.btPast;
      Button btPast = ViewBindings.findChildViewById(rootView, id);
      if (btPast == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // findChildViewById would not find the root itself, so the root is cast directly; this
      // throws ClassCastException before the remaining lookups if the root is not a
      // ConstraintLayout.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; the id variable still holds R.id.clTop until this
      // reassignment, but no break can occur in between.
      id = R.id.lvComi;
      ListView lvComi = ViewBindings.findChildViewById(rootView, id);
      if (lvComi == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.tvComCate2;
      TextView tvComCate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComCate2 == null) {
        break missingId;
      }

      id = R.id.tvComComi2;
      TextView tvComComi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComComi2 == null) {
        break missingId;
      }

      id = R.id.tvComDep3;
      TextView tvComDep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComDep3 == null) {
        break missingId;
      }

      id = R.id.tvComMargen3;
      TextView tvComMargen3 = ViewBindings.findChildViewById(rootView, id);
      if (tvComMargen3 == null) {
        break missingId;
      }

      id = R.id.tvComSucursal2;
      TextView tvComSucursal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComSucursal2 == null) {
        break missingId;
      }

      id = R.id.tvComVenta2;
      TextView tvComVenta2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComVenta2 == null) {
        break missingId;
      }

      // The tvD* and tvT* groups are looked up one by one like the others; a missing one stops
      // binding at that point, and the views after it are not searched.
      id = R.id.tvDMargenProm;
      TextView tvDMargenProm = ViewBindings.findChildViewById(rootView, id);
      if (tvDMargenProm == null) {
        break missingId;
      }

      id = R.id.tvDPeriod;
      TextView tvDPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvDPeriod == null) {
        break missingId;
      }

      id = R.id.tvDSalesRep;
      TextView tvDSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvDSalesRep == null) {
        break missingId;
      }

      id = R.id.tvDSalesRepID;
      TextView tvDSalesRepID = ViewBindings.findChildViewById(rootView, id);
      if (tvDSalesRepID == null) {
        break missingId;
      }

      id = R.id.tvDTotalComi;
      TextView tvDTotalComi = ViewBindings.findChildViewById(rootView, id);
      if (tvDTotalComi == null) {
        break missingId;
      }

      id = R.id.tvDTotalVenta;
      TextView tvDTotalVenta = ViewBindings.findChildViewById(rootView, id);
      if (tvDTotalVenta == null) {
        break missingId;
      }

      id = R.id.tvDTotales;
      TextView tvDTotales = ViewBindings.findChildViewById(rootView, id);
      if (tvDTotales == null) {
        break missingId;
      }

      id = R.id.tvTPeriod;
      TextView tvTPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTPeriod == null) {
        break missingId;
      }

      id = R.id.tvTSalesRep;
      TextView tvTSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvTSalesRep == null) {
        break missingId;
      }

      id = R.id.tvTSalesRepID;
      TextView tvTSalesRepID = ViewBindings.findChildViewById(rootView, id);
      if (tvTSalesRepID == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root is cast again here, which cannot
      // fail, since the same cast already succeeded for frameLayout.
      return new DialogComissionsBinding((ConstraintLayout) rootView, btCancel, btNow, btPast,
          clBottom, clTop, frameLayout, lvComi, progBar, tvComCate2, tvComComi2, tvComDep3,
          tvComMargen3, tvComSucursal2, tvComVenta2, tvDMargenProm, tvDPeriod, tvDSalesRep,
          tvDSalesRepID, tvDTotalComi, tvDTotalVenta, tvDTotales, tvTPeriod, tvTSalesRep,
          tvTSalesRepID);
    }
    // getResourceName maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
