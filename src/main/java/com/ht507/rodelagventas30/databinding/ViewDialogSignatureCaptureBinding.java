/*
 * Gives typed access to the eight child views of the signature capture dialog, including an
 * imported SignatureView. inflate builds the tree from R.layout.view_dialog_signature_capture,
 * attaches it to a parent on request, and hands the root to bind. bind fetches the children by id
 * in a fixed order. Either all eight are found and passed to the private constructor, or a
 * NullPointerException names the first id that was absent.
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

import core.reader.fttecnologias.com.ftreadermanager.misc.SignatureView;

public final class ViewDialogSignatureCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a Button, as is the restart control. Their visible text lives in
   * the separate label fields.
   */
  @NonNull
  public final LinearLayout svdialogAcceptbutton;

  @NonNull
  public final TextView svdialogAcceptlabel;

  @NonNull
  public final TextView svdialogMaintitle;

  @NonNull
  public final LinearLayout svdialogRestartbutton;

  @NonNull
  public final TextView svdialogRestartlabel;

  /**
   * Typed as the imported SignatureView. If the layout declares some other class under this id,
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SignatureView svdialogSignatureView;

  @NonNull
  public final LinearLayout svdialogToplinearlayout;

  @NonNull
  public final TextView svdialogVerifylabel;

  private ViewDialogSignatureCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout svdialogAcceptbutton, @NonNull TextView svdialogAcceptlabel,
      @NonNull TextView svdialogMaintitle, @NonNull LinearLayout svdialogRestartbutton,
      @NonNull TextView svdialogRestartlabel, @NonNull SignatureView svdialogSignatureView,
      @NonNull LinearLayout svdialogToplinearlayout, @NonNull TextView svdialogVerifylabel) {
    this.rootView = rootView;
    this.svdialogAcceptbutton = svdialogAcceptbutton;
    this.svdialogAcceptlabel = svdialogAcceptlabel;
    this.svdialogMaintitle = svdialogMaintitle;
    this.svdialogRestartbutton = svdialogRestartbutton;
    this.svdialogRestartlabel = svdialogRestartlabel;
    this.svdialogSignatureView = svdialogSignatureView;
    this.svdialogToplinearlayout = svdialogToplinearlayout;
    this.svdialogVerifylabel = svdialogVerifylabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogSignatureCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSignatureCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's own root. A given parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_dialog_signature_capture, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSignatureCaptureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of the labelled block straight to the exception code. Because
    // id is overwritten before every lookup, it holds the id of the lookup that failed, such as
    // R.id.svdialog_signatureView when only the signature view is absent.
    missingId: {
      id = R.id.svdialog_acceptbutton;
      LinearLayout svdialogAcceptbutton = ViewBindings.findChildViewById(rootView, id);
      if (svdialogAcceptbutton == null) {
        break missingId;
      }

      id = R.id.svdialog_acceptlabel;
      TextView svdialogAcceptlabel = ViewBindings.findChildViewById(rootView, id);
      if (svdialogAcceptlabel == null) {
        break missingId;
      }

      id = R.id.svdialog_maintitle;
      TextView svdialogMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (svdialogMaintitle == null) {
        break missingId;
      }

      id = R.id.svdialog_restartbutton;
      LinearLayout svdialogRestartbutton = ViewBindings.findChildViewById(rootView, id);
      if (svdialogRestartbutton == null) {
        break missingId;
      }

      id = R.id.svdialog_restartlabel;
      TextView svdialogRestartlabel = ViewBindings.findChildViewById(rootView, id);
      if (svdialogRestartlabel == null) {
        break missingId;
      }

      id = R.id.svdialog_signatureView;
      SignatureView svdialogSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (svdialogSignatureView == null) {
        break missingId;
      }

      id = R.id.svdialog_toplinearlayout;
      LinearLayout svdialogToplinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (svdialogToplinearlayout == null) {
        break missingId;
      }

      id = R.id.svdialog_verifylabel;
      TextView svdialogVerifylabel = ViewBindings.findChildViewById(rootView, id);
      if (svdialogVerifylabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a root of any other type
      // throws ClassCastException here.
      return new ViewDialogSignatureCaptureBinding((LinearLayout) rootView, svdialogAcceptbutton,
          svdialogAcceptlabel, svdialogMaintitle, svdialogRestartbutton, svdialogRestartlabel,
          svdialogSignatureView, svdialogToplinearlayout, svdialogVerifylabel);
    }
    // Converts the id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
