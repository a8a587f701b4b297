/*
 * Binds the customer_details layout to typed fields. inflate builds the view tree from
 * R.layout.customer_details and hands its root to bind. bind looks up seven TextView children by
 * id and passes them, with the root cast to ConstraintLayout, to a private constructor. Callers
 * either inflate a new tree or bind an existing one, then read the public final fields, each set
 * once to the view found at bind time. A missing child stops binding with a NullPointerException
 * that names the first absent id.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

@SuppressWarnings("unused")
public final class CustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCustomerAccount;

  @NonNull
  public final TextView tvCustomerAddress;

  @NonNull
  public final TextView tvCustomerEmail;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvtCustomerAddress;

  @NonNull
  public final TextView tvtCustomerEmail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself stores the references without any checks.
   */
  private CustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCustomerAccount, @NonNull TextView tvCustomerAddress,
      @NonNull TextView tvCustomerEmail, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvtCustomerAddress,
      @NonNull TextView tvtCustomerEmail) {
    this.rootView = rootView;
    this.tvCustomerAccount = tvCustomerAccount;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerEmail = tvCustomerEmail;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvtCustomerAddress = tvtCustomerAddress;
    this.tvtCustomerEmail = tvtCustomerEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attach. Without a parent the
   * root's own layout parameters are not resolved against a container, and the caller must add
   * getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the result is the layout root rather
    // than the parent, and a non-null parent only supplies layout parameters. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the id that failed. For example, if tvCustomerEmail is absent, the checks
    // stop there with id equal to R.id.tvCustomerEmail, and later ids are not looked up.
    int id;
    missingId: {
      id = R.id.tvCustomerAccount;
      // ViewBindings.findChildViewById searches only the root's descendants and returns null if
      // the root is not a ViewGroup, so each child must sit below the root.
      TextView tvCustomerAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAccount == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextView tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerEmail;
      TextView tvCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEmail == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvtCustomerAddress;
      TextView tvtCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvtCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvtCustomerEmail;
      TextView tvtCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvtCustomerEmail == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new CustomerDetailsBinding((ConstraintLayout) rootView, tvCustomerAccount,
          tvCustomerAddress, tvCustomerEmail, tvCustomerName, tvCustomerPhone, tvtCustomerAddress,
          tvtCustomerEmail);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // layout child rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
