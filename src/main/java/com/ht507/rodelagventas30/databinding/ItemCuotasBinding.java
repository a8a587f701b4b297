/*
 * Binds the item_cuotas layout, whose root view is itself the only TextView. Both fields therefore
 * refer to the same object, and bind performs no child lookup at all.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ht507.rodelagventas30.R;

public final class ItemCuotasBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinItem;

  /**
   * rootView and spinItem are the same view, so changing one changes the other.
   */
  private ItemCuotasBinding(@NonNull TextView rootView, @NonNull TextView spinItem) {
    this.rootView = rootView;
    this.spinItem = spinItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCuotasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCuotasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cuotas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCuotasBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because there is no child lookup that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView spinItem = (TextView) rootView;

    return new ItemCuotasBinding((TextView) rootView, spinItem);
  }
}
