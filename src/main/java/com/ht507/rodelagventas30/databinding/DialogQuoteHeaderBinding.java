/*
 * Holds typed references to the seven child views of the dialog_quote_header layout, whose root is
 * a ConstraintLayout. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each id once and either returns a complete instance or throws, so an instance never has
 * a null view field. Callers show getRoot() and work through the public fields, which stay tied to
 * that one tree.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ht507.rodelagventas30.R;

/**
 * Only bind creates instances, because the constructor is private, and every view field is final
 * and set once.
 */
public final class DialogQuoteHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot() as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btHome;

  @NonNull
  public final CheckBox cbThisStore;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * Like the other public views, it is found below the root by id; this class attaches no adapter
   * or listener to it.
   */
  @NonNull
  public final ListView lvQuotes;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextInputLayout tilSearch;

  private DialogQuoteHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btClose,
      @NonNull Button btHome, @NonNull CheckBox cbThisStore, @NonNull TextInputEditText etSearch,
      @NonNull ListView lvQuotes, @NonNull ProgressBar pbLoading,
      @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btHome = btHome;
    this.cbThisStore = cbThisStore;
    this.etSearch = etSearch;
    this.lvQuotes = lvQuotes;
    this.pbLoading = pbLoading;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuoteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuoteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_quote_header, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuoteHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so if btClose and pbLoading are both absent, only btClose is
    // reported.
    missingId: {
      id = R.id.btClose;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btHome;
      Button btHome = ViewBindings.findChildViewById(rootView, id);
      if (btHome == null) {
        break missingId;
      }

      id = R.id.cbThisStore;
      CheckBox cbThisStore = ViewBindings.findChildViewById(rootView, id);
      if (cbThisStore == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lvQuotes;
      ListView lvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (lvQuotes == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      // The cast needs the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException after all seven lookups succeed.
      return new DialogQuoteHeaderBinding((ConstraintLayout) rootView, btClose, btHome,
          cbThisStore, etSearch, lvQuotes, pbLoading, tilSearch);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
