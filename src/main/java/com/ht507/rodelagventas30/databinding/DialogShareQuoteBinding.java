/*
 * Binds the dialog_share_quote layout: a cancel button, four image views, five text views named
 * only by number, and a guideline, all under a ConstraintLayout root. bind looks up the eleven ids
 * in field order inside a labelled block. The first null ends the block, and the id then held is
 * reported in a NullPointerException; otherwise the constructor receives every view. Both inflate
 * overloads end in bind, so every instance passes through those checks.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Instances only come from bind, and all twelve references, root included, are final.
 */
public final class DialogShareQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  /**
   * A Guideline only positions other ConstraintLayout children and draws nothing, but it is still
   * required by bind.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ImageView ivMail;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivPrintServer;

  @NonNull
  public final ImageView ivShare;

  /**
   * The numbered text views skip 50 and 52; each remaining one is a required id, so bind fails if
   * any is absent from the layout.
   */
  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  /**
   * Private, so no instance can hold a view that bind did not find.
   */
  private DialogShareQuoteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Guideline guideline10, @NonNull ImageView ivMail, @NonNull ImageView ivPrint,
      @NonNull ImageView ivPrintServer, @NonNull ImageView ivShare, @NonNull TextView textView48,
      @NonNull TextView textView49, @NonNull TextView textView51, @NonNull TextView textView53,
      @NonNull TextView textView54) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.guideline10 = guideline10;
    this.ivMail = ivMail;
    this.ivPrint = ivPrint;
    this.ivPrintServer = ivPrintServer;
    this.ivShare = ivShare;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.textView54 = textView54;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root; the parent, when present, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_share_quote, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareQuoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // With eleven checks, a layout missing both ivPrintServer and textView54 reports
    // ivPrintServer, the fifth lookup, and the later lookups never run.
    missingId: {
      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.ivMail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ivPrintServer;
      ImageView ivPrintServer = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintServer == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // root, even after all eleven views are found.
      return new DialogShareQuoteBinding((ConstraintLayout) rootView, btCancel, guideline10, ivMail,
          ivPrint, ivPrintServer, ivShare, textView48, textView49, textView51, textView53,
          textView54);
    }
    // getResourceName maps the stored id to its resource name, so the message shows which layout
    // id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
