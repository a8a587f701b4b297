/*
 * Holds direct references to the views of the dialog_customer_create layout, whose root is a
 * ScrollView. Both inflate methods build the view tree and pass it to bind, and bind can also be
 * called on a tree built elsewhere. bind looks up each of the 28 child views by id in declaration
 * order and stops at the first id it cannot find. In that case it throws NullPointerException
 * naming that id; otherwise the private constructor stores the root and all the children in final
 * fields. Unlike the dialog_cuotas binding, the ConstraintLayout field here is a child found by
 * id, not the root.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class DialogCustomerCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to ScrollView only when the binding is constructed, after all
   * child lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.LL_Medios: the field name drops the underscore of the resource id, and bind
   * maps one to the other.
   */
  @NonNull
  public final LinearLayout LLMedios;

  /**
   * Bound from R.id.LL_Names, with the underscore dropped in the same way as LLMedios.
   */
  @NonNull
  public final LinearLayout LLNames;

  @NonNull
  public final Button btCusCancel;

  @NonNull
  public final Button btCusRetry;

  @NonNull
  public final Button btCusSave;

  @NonNull
  public final Button btDV;

  @NonNull
  public final Button btE;

  @NonNull
  public final Button btHyphen;

  @NonNull
  public final Button btN;

  @NonNull
  public final Button btPA;

  @NonNull
  public final Button btPE;

  @NonNull
  public final Button btPassport;

  @NonNull
  public final Button btType;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDV;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etEmpresa;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etID;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivClearEmp;

  @NonNull
  public final ProgressBar progBar;

  /**
   * A descendant of the ScrollView located by its own id. It is not the root, so it is a different
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout relativeLayout4;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTipo;

  @NonNull
  public final TextView tvtTipo;

  /**
   * Arguments are positional and must match the order used by bind. Many neighbouring parameters
   * share a type, so swapping two Buttons or two EditTexts would still compile but attach each
   * field to the wrong view.
   */
  private DialogCustomerCreateBinding(@NonNull ScrollView rootView, @NonNull LinearLayout LLMedios,
      @NonNull LinearLayout LLNames, @NonNull Button btCusCancel, @NonNull Button btCusRetry,
      @NonNull Button btCusSave, @NonNull Button btDV, @NonNull Button btE,
      @NonNull Button btHyphen, @NonNull Button btN, @NonNull Button btPA, @NonNull Button btPE,
      @NonNull Button btPassport, @NonNull Button btType, @NonNull EditText etAddress,
      @NonNull EditText etDV, @NonNull EditText etEmail, @NonNull EditText etEmpresa,
      @NonNull EditText etFirstName, @NonNull EditText etID, @NonNull EditText etLastname,
      @NonNull EditText etPhone, @NonNull Guideline guideline3, @NonNull ImageView ivClearEmp,
      @NonNull ProgressBar progBar, @NonNull ConstraintLayout relativeLayout4,
      @NonNull TextView tvError, @NonNull TextView tvTipo, @NonNull TextView tvtTipo) {
    this.rootView = rootView;
    this.LLMedios = LLMedios;
    this.LLNames = LLNames;
    this.btCusCancel = btCusCancel;
    this.btCusRetry = btCusRetry;
    this.btCusSave = btCusSave;
    this.btDV = btDV;
    this.btE = btE;
    this.btHyphen = btHyphen;
    this.btN = btN;
    this.btPA = btPA;
    this.btPE = btPE;
    this.btPassport = btPassport;
    this.btType = btType;
    this.etAddress = etAddress;
    this.etDV = etDV;
    this.etEmail = etEmail;
    this.etEmpresa = etEmpresa;
    this.etFirstName = etFirstName;
    this.etID = etID;
    this.etLastname = etLastname;
    this.etPhone = etPhone;
    this.guideline3 = guideline3;
    this.ivClearEmp = ivClearEmp;
    this.progBar = progBar;
    this.relativeLayout4 = relativeLayout4;
    this.tvError = tvError;
    this.tvTipo = tvTipo;
    this.tvtTipo = tvtTipo;
  }

  /**
   * The covariant return type lets callers use ScrollView methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The layout's root-level
   * layout params are therefore not resolved against any parent.
   */
  @NonNull
  public static DialogCustomerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose: with attach set to true, LayoutInflater would return the
    // parent, and bind would look up ids from the parent instead of the ScrollView.
    View root = inflater.inflate(R.layout.dialog_customer_create, parent, false);
    // A true attachToParent with a null parent fails on this call, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned binding refers to the same views that are
    // now in the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the ScrollView root with every listed id below it. Any missing id, or
   * a root of another type, makes this throw instead of returning.
   */
  @NonNull
  public static DialogCustomerCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Example: for a tree that has LL_Medios but not LL_Names, the first check passes, id is set
    // to R.id.LL_Names, the second check breaks, and the message names that id.
    missingId: {
      // The lookup uses the underscore resource name, while the variable and field use LLMedios.
      id = R.id.LL_Medios;
      LinearLayout LLMedios = ViewBindings.findChildViewById(rootView, id);
      if (LLMedios == null) {
        break missingId;
      }

      id = R.id.LL_Names;
      LinearLayout LLNames = ViewBindings.findChildViewById(rootView, id);
      if (LLNames == null) {
        break missingId;
      }

      id = R.id.btCusCancel;
      Button btCusCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCusCancel == null) {
        break missingId;
      }

      id = R.id.btCusRetry;
      Button btCusRetry = ViewBindings.findChildViewById(rootView, id);
      if (btCusRetry == null) {
        break missingId;
      }

      id = R.id.btCusSave;
      Button btCusSave = ViewBindings.findChildViewById(rootView, id);
      if (btCusSave == null) {
        break missingId;
      }

      id = R.id.btDV;
      Button btDV = ViewBindings.findChildViewById(rootView, id);
      if (btDV == null) {
        break missingId;
      }

      id = R.id.btE;
      Button btE = ViewBindings.findChildViewById(rootView, id);
      if (btE == null) {
        break missingId;
      }

      id = R.id.btHyphen;
      Button btHyphen = ViewBindings.findChildViewById(rootView, id);
      if (btHyphen == null) {
        break missingId;
      }

      id = R.id.btN;
      Button btN = ViewBindings.findChildViewById(rootView, id);
      if (btN == null) {
        break missingId;
      }

      id = R.id.btPA;
      Button btPA = ViewBindings.findChildViewById(rootView, id);
      if (btPA == null) {
        break missingId;
      }

      id = R.id.btPE;
      Button btPE = ViewBindings.findChildViewById(rootView, id);
      if (btPE == null) {
        break missingId;
      }

      id = R.id.btPassport;
      Button btPassport = ViewBindings.findChildViewById(rootView, id);
      if (btPassport == null) {
        break missingId;
      }

      id = R.id.btType;
      Button btType = ViewBindings.findChildViewById(rootView, id);
      if (btType == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDV;
      EditText etDV = ViewBindings.findChildViewById(rootView, id);
      if (etDV == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmpresa;
      EditText etEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (etEmpresa == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etID;
      EditText etID = ViewBindings.findChildViewById(rootView, id);
      if (etID == null) {
        break missingId;
      }

      id = R.id.etLastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivClearEmp;
      ImageView ivClearEmp = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmp == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      // Unlike the other bound layouts' ConstraintLayout fields, this one is searched for as a
      // child. A missing one is reported like any other missing id.
      id = R.id.relativeLayout4;
      ConstraintLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTipo;
      TextView tvTipo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo == null) {
        break missingId;
      }

      id = R.id.tvtTipo;
      TextView tvtTipo = ViewBindings.findChildViewById(rootView, id);
      if (tvtTipo == null) {
        break missingId;
      }

      // All lookups have passed. The ScrollView cast happens only here, so a root of another type
      // with all its children present throws ClassCastException rather than the missing-id
      // message.
      return new DialogCustomerCreateBinding((ScrollView) rootView, LLMedios, LLNames, btCusCancel,
          btCusRetry, btCusSave, btDV, btE, btHyphen, btN, btPA, btPE, btPassport, btType,
          etAddress, etDV, etEmail, etEmpresa, etFirstName, etID, etLastname, etPhone, guideline3,
          ivClearEmp, progBar, relativeLayout4, tvError, tvTipo, tvtTipo);
    }
    // Reached only through a break, so id holds the first id that failed; getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
