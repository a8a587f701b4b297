/*
 * Gives typed access to the ten TextViews of one history item row. Some of these hold values and
 * the others hold the labels shown beside them. inflate builds the row from
 * R.layout.view_history_item and passes its root to bind, which must find every child by id before
 * the private constructor runs. A layout missing any of these ids cannot be bound; bind throws a
 * NullPointerException naming the first one absent.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Every public field is a non-null TextView. Values and their captions are separate views, as with
 * historyitemAuth and historyitemAuthLabel, so code can set or hide each one on its own.
 */
public final class ViewHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyitemAmount;

  @NonNull
  public final TextView historyitemAuth;

  @NonNull
  public final TextView historyitemAuthLabel;

  @NonNull
  public final TextView historyitemAuthType;

  @NonNull
  public final TextView historyitemAuthTypeLabel;

  @NonNull
  public final TextView historyitemCurrency;

  @NonNull
  public final TextView historyitemDatetime;

  @NonNull
  public final TextView historyitemLastfourdigits;

  @NonNull
  public final TextView historyitemReferencenumber;

  @NonNull
  public final TextView historyitemReferencenumberLabel;

  /**
   * Private, and called only from bind once all ten lookups have succeeded. The parameter order
   * matches the lookup order.
   */
  private ViewHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyitemAmount, @NonNull TextView historyitemAuth,
      @NonNull TextView historyitemAuthLabel, @NonNull TextView historyitemAuthType,
      @NonNull TextView historyitemAuthTypeLabel, @NonNull TextView historyitemCurrency,
      @NonNull TextView historyitemDatetime, @NonNull TextView historyitemLastfourdigits,
      @NonNull TextView historyitemReferencenumber,
      @NonNull TextView historyitemReferencenumberLabel) {
    this.rootView = rootView;
    this.historyitemAmount = historyitemAmount;
    this.historyitemAuth = historyitemAuth;
    this.historyitemAuthLabel = historyitemAuthLabel;
    this.historyitemAuthType = historyitemAuthType;
    this.historyitemAuthTypeLabel = historyitemAuthTypeLabel;
    this.historyitemCurrency = historyitemCurrency;
    this.historyitemDatetime = historyitemDatetime;
    this.historyitemLastfourdigits = historyitemLastfourdigits;
    this.historyitemReferencenumber = historyitemReferencenumber;
    this.historyitemReferencenumberLabel = historyitemReferencenumberLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row. Calling the three-argument form with the intended container as
    // parent and attachToParent false gives the root layout params without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the row's LinearLayout root rather
    // than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.view_history_item, parent, false);
    // A true attachToParent requires a non-null parent; a null one makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in a fixed order and stop at the first null. For example, if only the
    // reference number label is absent, the first nine succeed, id is left as
    // R.id.historyitem_referencenumber_label, the break skips the constructor, and the message
    // names that id.
    missingId: {
      id = R.id.historyitem_amount;
      TextView historyitemAmount = ViewBindings.findChildViewById(rootView, id);
      if (historyitemAmount == null) {
        break missingId;
      }

      id = R.id.historyitem_auth;
      TextView historyitemAuth = ViewBindings.findChildViewById(rootView, id);
      if (historyitemAuth == null) {
        break missingId;
      }

      id = R.id.historyitem_auth_label;
      TextView historyitemAuthLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyitemAuthLabel == null) {
        break missingId;
      }

      id = R.id.historyitem_auth_type;
      TextView historyitemAuthType = ViewBindings.findChildViewById(rootView, id);
      if (historyitemAuthType == null) {
        break missingId;
      }

      id = R.id.historyitem_auth_type_label;
      TextView historyitemAuthTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyitemAuthTypeLabel == null) {
        break missingId;
      }

      id = R.id.historyitem_currency;
      TextView historyitemCurrency = ViewBindings.findChildViewById(rootView, id);
      if (historyitemCurrency == null) {
        break missingId;
      }

      id = R.id.historyitem_datetime;
      TextView historyitemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (historyitemDatetime == null) {
        break missingId;
      }

      id = R.id.historyitem_lastfourdigits;
      TextView historyitemLastfourdigits = ViewBindings.findChildViewById(rootView, id);
      if (historyitemLastfourdigits == null) {
        break missingId;
      }

      id = R.id.historyitem_referencenumber;
      TextView historyitemReferencenumber = ViewBindings.findChildViewById(rootView, id);
      if (historyitemReferencenumber == null) {
        break missingId;
      }

      id = R.id.historyitem_referencenumber_label;
      TextView historyitemReferencenumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyitemReferencenumberLabel == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast requires the inflated root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ViewHistoryItemBinding((LinearLayout) rootView, historyitemAmount,
          historyitemAuth, historyitemAuthLabel, historyitemAuthType, historyitemAuthTypeLabel,
          historyitemCurrency, historyitemDatetime, historyitemLastfourdigits,
          historyitemReferencenumber, historyitemReferencenumberLabel);
    }
    // Looks up the readable resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
