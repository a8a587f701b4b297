/*
 * Gives typed access to a history header row, which holds an icon and a text view. inflate builds
 * the row from R.layout.view_history_item_header and passes its root to bind. bind looks up both
 * children and, only if both exist, constructs the binding; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * Each instance holds the header's LinearLayout root and its two required children, all final and
 * non-null.
 */
public final class ViewHistoryItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyitemHeaderHeaderCommerceIcon;

  @NonNull
  public final TextView historyitemHeaderHeaderText;

  private ViewHistoryItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView historyitemHeaderHeaderCommerceIcon,
      @NonNull TextView historyitemHeaderHeaderText) {
    this.rootView = rootView;
    this.historyitemHeaderHeaderCommerceIcon = historyitemHeaderHeaderCommerceIcon;
    this.historyitemHeaderHeaderText = historyitemHeaderHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the header's root instead of the parent. A
    // true attachToParent with a null parent makes the addView below throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_history_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked first. If both children are missing, the message names only the icon id,
    // because the first null ends the block.
    missingId: {
      id = R.id.historyitem_header_header_commerce_icon;
      ImageView historyitemHeaderHeaderCommerceIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyitemHeaderHeaderCommerceIcon == null) {
        break missingId;
      }

      id = R.id.historyitem_header_header_text;
      TextView historyitemHeaderHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (historyitemHeaderHeaderText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ViewHistoryItemHeaderBinding((LinearLayout) rootView,
          historyitemHeaderHeaderCommerceIcon, historyitemHeaderHeaderText);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
