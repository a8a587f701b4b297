/*
 * Binds the dialog_shipping_address layout's four views to fields on a ConstraintLayout root: two
 * buttons, plus a TextInputEditText with a TextInputLayout. bind resolves the views in order and
 * throws, naming the first absent id. inflate only builds the tree and then calls bind.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

public final class DialogShippingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  /**
   * etAddress and tiAddress are bound as two separate fields, and both must exist under the root
   * for bind to succeed.
   */
  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputLayout tiAddress;

  private DialogShippingAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSave, @NonNull TextInputEditText etAddress,
      @NonNull TextInputLayout tiAddress) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.etAddress = etAddress;
    this.tiAddress = tiAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as this layout's root.
    View root = inflater.inflate(R.layout.dialog_shipping_address, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks btCancel, btSave, etAddress and tiAddress in that order and stops at the first one
    // missing.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.tiAddress;
      TextInputLayout tiAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogShippingAddressBinding((ConstraintLayout) rootView, btCancel, btSave,
          etAddress, tiAddress);
    }
    // The message names the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
