/*
 * Inflates the password layout and exposes its two Buttons, the TextInputEditText, the
 * TextInputLayout and a TextView as non-null fields. Both inflate overloads end in bind, which
 * looks each one up in order and builds the instance only when all five are found. Otherwise it
 * throws a NullPointerException naming the first absent id. The root must be a ConstraintLayout
 * for bind's cast.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

public final class PasswordBinding implements ViewBinding {
  /**
   * Unlike the list-row layouts, this root is a ConstraintLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPOk;

  @NonNull
  public final Button btWCancel;

  /**
   * Typed as TextInputEditText, so bind needs the view with this id to be that class or a subclass
   * for the assignment from findChildViewById to hold.
   */
  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextView tvLastUpdate;

  private PasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPOk,
      @NonNull Button btWCancel, @NonNull TextInputEditText etPass,
      @NonNull TextInputLayout textInputLayoutPassword, @NonNull TextView tvLastUpdate) {
    this.rootView = rootView;
    this.btPOk = btPOk;
    this.btWCancel = btWCancel;
    this.etPass = etPass;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.tvLastUpdate = tvLastUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in field order; if btWCancel is missing, id holds R.id.btWCancel at the break,
      // and etPass and the views after it are never searched.
      id = R.id.btPOk;
      Button btPOk = ViewBindings.findChildViewById(rootView, id);
      if (btPOk == null) {
        break missingId;
      }

      id = R.id.btWCancel;
      Button btWCancel = ViewBindings.findChildViewById(rootView, id);
      if (btWCancel == null) {
        break missingId;
      }

      id = R.id.etPass;
      TextInputEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even after all
      // five lookups succeed.
      return new PasswordBinding((ConstraintLayout) rootView, btPOk, btWCancel, etPass,
          textInputLayoutPassword, tvLastUpdate);
    }
    // The id left by the break is turned into its readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
