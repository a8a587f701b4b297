/*
 * Binds the dialog_passport layout, whose root is a RelativeLayout, exposing two buttons and a
 * text field. bind looks up btCancel, btReg and etPassport in that order and throws, naming the
 * first one absent. inflate produces the tree and then calls bind.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogPassportBinding implements ViewBinding {
  /**
   * Its type follows the layout root. bind casts to RelativeLayout, so changing the root element's
   * class makes binding fail with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btReg;

  @NonNull
  public final EditText etPassport;

  private DialogPassportBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btReg, @NonNull EditText etPassport) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btReg = btReg;
    this.etPassport = etPassport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. It is done below only when asked, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: if every view is absent, only btCancel is reported.
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btReg;
      Button btReg = ViewBindings.findChildViewById(rootView, id);
      if (btReg == null) {
        break missingId;
      }

      id = R.id.etPassport;
      EditText etPassport = ViewBindings.findChildViewById(rootView, id);
      if (etPassport == null) {
        break missingId;
      }

      // The root is cast here, after all three children were found.
      return new DialogPassportBinding((RelativeLayout) rootView, btCancel, btReg, etPassport);
    }
    // id holds the lookup that failed, turned into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
