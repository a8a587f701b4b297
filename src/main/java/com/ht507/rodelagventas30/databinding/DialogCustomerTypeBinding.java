/*
 * Wraps an inflated dialog_customer_type tree and exposes its two buttons and two text views as
 * typed final fields. The inflate overloads build the tree and pass its root to bind. bind finds
 * each required id in order and either builds the instance or throws, naming the first missing
 * view. The root must be a RelativeLayout for bind's cast to succeed.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogCustomerTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btJuridica;

  @NonNull
  public final Button btNatural;

  @NonNull
  public final TextView tvBlank;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and arguments match by position; btJuridica and btNatural share a type, so swapping
   * them in bind's call would compile but wire each field to the other button.
   */
  private DialogCustomerTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button btJuridica,
      @NonNull Button btNatural, @NonNull TextView tvBlank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btJuridica = btJuridica;
    this.btNatural = btNatural;
    this.tvBlank = tvBlank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root rather than parent;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_customer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btJuridica;
      Button btJuridica = ViewBindings.findChildViewById(rootView, id);
      if (btJuridica == null) {
        break missingId;
      }

      id = R.id.btNatural;
      Button btNatural = ViewBindings.findChildViewById(rootView, id);
      if (btNatural == null) {
        break missingId;
      }

      id = R.id.tvBlank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts to RelativeLayout only after all four lookups succeed; any other root type throws
      // ClassCastException here.
      return new DialogCustomerTypeBinding((RelativeLayout) rootView, btJuridica, btNatural, tvBlank,
          tvTitle);
    }
    // For example, a missing tvBlank gives a message ending in
    // com.ht507.rodelagventas30:id/tvBlank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
