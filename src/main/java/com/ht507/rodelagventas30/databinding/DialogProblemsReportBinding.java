/*
 * Wraps the dialog_problems_report view tree so callers reach its two buttons, report text field,
 * progress bar and title. inflate inflates the layout and passes the root to bind. bind finds the
 * five views in order, returns an instance only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id. The instance shares the live views, so text
 * typed into etReporte is read through this object.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

/**
 * All five fields are required and set once by the private constructor, which only bind calls.
 */
public final class DialogProblemsReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancelar;

  @NonNull
  public final Button btEnviar;

  @NonNull
  public final EditText etReporte;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvtTitle;

  private DialogProblemsReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCancelar, @NonNull Button btEnviar, @NonNull EditText etReporte,
      @NonNull ProgressBar progressBar, @NonNull TextView tvtTitle) {
    this.rootView = rootView;
    this.btCancelar = btCancelar;
    this.btEnviar = btEnviar;
    this.etReporte = etReporte;
    this.progressBar = progressBar;
    this.tvtTitle = tvtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProblemsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProblemsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned; parent, if given,
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_problems_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btCancelar, btEnviar, etReporte, progressBar, tvtTitle; if etReporte is the first
   * absent, id is R.id.etReporte at the break and that name goes into the message.
   */
  @NonNull
  public static DialogProblemsReportBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btCancelar;
      Button btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      id = R.id.btEnviar;
      Button btEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btEnviar == null) {
        break missingId;
      }

      id = R.id.etReporte;
      EditText etReporte = ViewBindings.findChildViewById(rootView, id);
      if (etReporte == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvtTitle;
      TextView tvtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogProblemsReportBinding((ConstraintLayout) rootView, btCancelar, btEnviar,
          etReporte, progressBar, tvtTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the exception
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
