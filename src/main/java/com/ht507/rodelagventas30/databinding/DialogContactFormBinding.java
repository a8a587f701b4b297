/*
 * Binds the dialog_contact_form layout, whose root is a ScrollView, to eleven typed fields.
 * inflate builds the tree and hands the root to bind. bind looks up each child by id, and every
 * child except the guideline is required. A required child that is absent ends binding with a
 * NullPointerException naming its id. The guideline's lookup result, null or not, is passed
 * straight to the private constructor, so guideline is the one field callers must null-check.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

@SuppressWarnings("unused")
public final class DialogContactFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText etCorreo;

  @NonNull
  public final EditText etNombre;

  @NonNull
  public final EditText etTelefono;

  /**
   * The only nullable field. bind stores whatever the lookup returned, so code using it must check
   * for null first.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbCorreo;

  /**
   * rbGroup, rbCorreo and rbTelefono are found separately by id; bind does not check that the
   * buttons are children of the group.
   */
  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final RadioButton rbTelefono;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Only bind calls this. All arguments except guideline have been checked for null before the
   * call.
   */
  private DialogContactFormBinding(@NonNull ScrollView rootView, @NonNull Button btSend,
      @NonNull EditText etCorreo, @NonNull EditText etNombre, @NonNull EditText etTelefono,
      @Nullable Guideline guideline, @NonNull ProgressBar progressBar, @NonNull RadioButton rbCorreo,
      @NonNull RadioGroup rbGroup, @NonNull RadioButton rbTelefono, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etCorreo = etCorreo;
    this.etNombre = etNombre;
    this.etTelefono = etTelefono;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.rbCorreo = rbCorreo;
    this.rbGroup = rbGroup;
    this.rbTelefono = rbTelefono;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ScrollView root, not the parent, is returned and can be cast in
    // bind; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_contact_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactFormBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the required view that was
    // missing. For example, a missing etNombre stops the checks with id equal to R.id.etNombre.
    int id;
    missingId: {
      id = R.id.btSend;
      // findChildViewById searches the root's descendants only, returning null if the root is not
      // a ViewGroup.
      Button btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etCorreo;
      EditText etCorreo = ViewBindings.findChildViewById(rootView, id);
      if (etCorreo == null) {
        break missingId;
      }

      id = R.id.etNombre;
      EditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.etTelefono;
      EditText etTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etTelefono == null) {
        break missingId;
      }

      // The guideline is optional and may be absent in some layout variants.
      id = R.id.guideline;
      // No null check follows, and id is overwritten by the next assignment before any break, so
      // an absent guideline does not reach the missing-id message.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbCorreo;
      RadioButton rbCorreo = ViewBindings.findChildViewById(rootView, id);
      if (rbCorreo == null) {
        break missingId;
      }

      id = R.id.rbGroup;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rbTelefono;
      RadioButton rbTelefono = ViewBindings.findChildViewById(rootView, id);
      if (rbTelefono == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all ten required lookups succeeded; the cast throws ClassCastException
      // if the root is not a ScrollView.
      return new DialogContactFormBinding((ScrollView) rootView, btSend, etCorreo, etNombre,
          etTelefono, guideline, progressBar, rbCorreo, rbGroup, rbTelefono, tvTitle, tvTitle2);
    }
    // Turns the failing id into its resource name, so the message names the absent view instead of
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
