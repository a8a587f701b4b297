/*
 * Binds the dialog_quote_details layout, a ConstraintLayout root with two buttons, a ListView, a
 * ProgressBar and a TextView. The same root is also exposed as the public relativeLayout field, so
 * that field and getRoot return one object. bind looks up the four child ids in order. It throws,
 * naming the first one missing, before any instance exists.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogQuoteDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAddToQuote;

  @NonNull
  public final Button btClose;

  @NonNull
  public final ListView lvQuoteDetails;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a separate child view: bind stores the root itself here, so any change made through this
   * field changes the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvTitle;

  private DialogQuoteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAddToQuote, @NonNull Button btClose, @NonNull ListView lvQuoteDetails,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAddToQuote = btAddToQuote;
    this.btClose = btClose;
    this.lvQuoteDetails = lvQuoteDetails;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; it must be non-null whenever
   * attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static DialogQuoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_quote_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuoteDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btAddToQuote;
      Button btAddToQuote = ViewBindings.findChildViewById(rootView, id);
      if (btAddToQuote == null) {
        break missingId;
      }

      id = R.id.btClose;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.lvQuoteDetails;
      ListView lvQuoteDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvQuoteDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused by casting, so this step never breaks out
      // of the block. A root that is not a ConstraintLayout fails here with ClassCastException
      // before tvTitle is searched.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relativeLayout.
      return new DialogQuoteDetailsBinding((ConstraintLayout) rootView, btAddToQuote, btClose,
          lvQuoteDetails, progressBar, relativeLayout, tvTitle);
    }
    // id still holds the failing view's id, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
