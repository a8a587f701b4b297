/*
 * Binds the item_printers_details layout, a RelativeLayout root with two TextViews. The inflate
 * overloads end in bind, which finds both TextViews by id and returns a binding, or throws an
 * exception naming the first missing one.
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

public final class ItemPrintersDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvStoreName;

  private ItemPrintersDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPrinterName, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.tvPrinterName = tvPrinterName;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here, parent only supplies layout params; attaching is left to the addView call below, so
    // bind always sees the same root.
    View root = inflater.inflate(R.layout.item_printers_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintersDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Two lookups, tvPrinterName then tvStoreName; if both are absent, only tvPrinterName is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.tvPrinterName;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or ClassCastException is thrown.
      return new ItemPrintersDetailsBinding((RelativeLayout) rootView, tvPrinterName, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
