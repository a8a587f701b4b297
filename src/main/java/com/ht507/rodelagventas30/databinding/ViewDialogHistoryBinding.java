/*
 * Gives typed access to the nine child views of the history dialog layout. inflate builds the view
 * tree from R.layout.view_dialog_history, attaches it to a parent if asked, and passes the root to
 * bind. bind looks up each child by id. It then either hands all of them to the private
 * constructor or throws an exception that names the first id it could not find. All fields are
 * final, so a built binding always refers to the same views, and getRoot returns the layout's
 * top-level RelativeLayout.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Instances come only from bind, which constructs one only after every lookup has returned a view,
 * so each public field below refers to a view found in the tree.
 */
public final class ViewDialogHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView historydialogInfo;

  @NonNull
  public final Button historydialogLiquidatebutton;

  @NonNull
  public final ListView historydialogListview;

  @NonNull
  public final TextView historydialogMaintitle;

  @NonNull
  public final TextView historydialogTotal;

  @NonNull
  public final TextView historydialogTotalAmount;

  @NonNull
  public final LinearLayout historydialogTotalInfoContainer;

  @NonNull
  public final TextView historydialogTotalRealizadas;

  @NonNull
  public final TextView historydialogTotalTransactionsCount;

  /**
   * Private: its only caller is the end of bind, and the arguments arrive in the order bind looked
   * them up.
   */
  private ViewDialogHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historydialogInfo, @NonNull Button historydialogLiquidatebutton,
      @NonNull ListView historydialogListview, @NonNull TextView historydialogMaintitle,
      @NonNull TextView historydialogTotal, @NonNull TextView historydialogTotalAmount,
      @NonNull LinearLayout historydialogTotalInfoContainer,
      @NonNull TextView historydialogTotalRealizadas,
      @NonNull TextView historydialogTotalTransactionsCount) {
    this.rootView = rootView;
    this.historydialogInfo = historydialogInfo;
    this.historydialogLiquidatebutton = historydialogLiquidatebutton;
    this.historydialogListview = historydialogListview;
    this.historydialogMaintitle = historydialogMaintitle;
    this.historydialogTotal = historydialogTotal;
    this.historydialogTotalAmount = historydialogTotalAmount;
    this.historydialogTotalInfoContainer = historydialogTotalInfoContainer;
    this.historydialogTotalRealizadas = historydialogTotalRealizadas;
    this.historydialogTotalTransactionsCount = historydialogTotalTransactionsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root gets no layout params from a container, and
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If a parent is given, it only supplies layout
    // params for the root. Attaching happens below, so bind receives the inflated root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_dialog_history, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break id still holds the id of the view that was
    // missing. Checks run in a fixed order and stop at the first null. For example, if the list
    // view is absent, the info text and the liquidate button are found, id becomes
    // R.id.historydialog_listview, that lookup returns null, and the message reports its name.
    missingId: {
      id = R.id.historydialog_info;
      TextView historydialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (historydialogInfo == null) {
        break missingId;
      }

      id = R.id.historydialog_liquidatebutton;
      Button historydialogLiquidatebutton = ViewBindings.findChildViewById(rootView, id);
      if (historydialogLiquidatebutton == null) {
        break missingId;
      }

      id = R.id.historydialog_listview;
      ListView historydialogListview = ViewBindings.findChildViewById(rootView, id);
      if (historydialogListview == null) {
        break missingId;
      }

      id = R.id.historydialog_maintitle;
      TextView historydialogMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (historydialogMaintitle == null) {
        break missingId;
      }

      id = R.id.historydialog_total;
      TextView historydialogTotal = ViewBindings.findChildViewById(rootView, id);
      if (historydialogTotal == null) {
        break missingId;
      }

      id = R.id.historydialog_totalAmount;
      TextView historydialogTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (historydialogTotalAmount == null) {
        break missingId;
      }

      id = R.id.historydialog_TotalInfoContainer;
      LinearLayout historydialogTotalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (historydialogTotalInfoContainer == null) {
        break missingId;
      }

      id = R.id.historydialog_totalRealizadas;
      TextView historydialogTotalRealizadas = ViewBindings.findChildViewById(rootView, id);
      if (historydialogTotalRealizadas == null) {
        break missingId;
      }

      id = R.id.historydialog_totalTransactionsCount;
      TextView historydialogTotalTransactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (historydialogTotalTransactionsCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the inflated root is a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new ViewDialogHistoryBinding((RelativeLayout) rootView, historydialogInfo,
          historydialogLiquidatebutton, historydialogListview, historydialogMaintitle,
          historydialogTotal, historydialogTotalAmount, historydialogTotalInfoContainer,
          historydialogTotalRealizadas, historydialogTotalTransactionsCount);
    }
    // Converts the numeric id into its resource name so the exception message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
