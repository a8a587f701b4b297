/*
 * Binds the external splash layout, whose LinearLayout root holds one required SensoryBrandingView
 * from the imported library. inflate builds the tree unattached, adds it to the parent only on
 * request, and passes the root to bind. bind finds the branding view by id and wraps both views.
 * If the view is absent, it throws a NullPointerException naming the resource.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;
import com.visa.SensoryBrandingView;

public final class ViewVisaSplashExternalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SensoryBrandingView visaSensoryBrandingView;

  private ViewVisaSplashExternalBinding(@NonNull LinearLayout rootView,
      @NonNull SensoryBrandingView visaSensoryBrandingView) {
    this.rootView = rootView;
    this.visaSensoryBrandingView = visaSensoryBrandingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisaSplashExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisaSplashExternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root stays the layout's root. That is what bind expects, and
    // attachToParent decides separately whether to add it.
    View root = inflater.inflate(R.layout.view_visa_splash_external, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVisaSplashExternalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.visa_sensory_branding_view;
      SensoryBrandingView visaSensoryBrandingView = ViewBindings.findChildViewById(rootView, id);
      if (visaSensoryBrandingView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so calling bind directly on a different
      // root fails here.
      return new ViewVisaSplashExternalBinding((LinearLayout) rootView, visaSensoryBrandingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
