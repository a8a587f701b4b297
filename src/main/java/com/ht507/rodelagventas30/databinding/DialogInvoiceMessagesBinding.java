/*
 * Binds the dialog_invoice_messages layout, which the fields show holds two buttons, a ListView,
 * two progress bars and eleven text views. inflate creates the view tree and delegates to bind.
 * bind resolves the sixteen children one at a time in a fixed order and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. If any lookup returns null, bind stops
 * there and throws with that id's resource name, so a partly filled binding is never returned.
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

public final class DialogInvoiceMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btFIClose;

  @NonNull
  public final Button btFIViewProducts;

  @NonNull
  public final ListView lvMensajes;

  @NonNull
  public final ProgressBar progBarClient;

  @NonNull
  public final ProgressBar progBarProds;

  @NonNull
  public final TextView textView9;

  /**
   * Title and value views come in separate pairs for cliente, fecha, sucursal and total, and bind
   * requires each view of every pair on its own.
   */
  @NonNull
  public final TextView tvClienteTitle;

  @NonNull
  public final TextView tvClienteValue;

  @NonNull
  public final TextView tvCotizacionID;

  @NonNull
  public final TextView tvCotizacionTitle;

  @NonNull
  public final TextView tvFechaTitle;

  @NonNull
  public final TextView tvFechaValue;

  @NonNull
  public final TextView tvSucursalTitle;

  @NonNull
  public final TextView tvSucursalValue;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Arguments must stay in the same order as the fields. Most parameters share the TextView type,
   * so swapping two of them would still compile but would wire the wrong views.
   */
  private DialogInvoiceMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btFIClose, @NonNull Button btFIViewProducts, @NonNull ListView lvMensajes,
      @NonNull ProgressBar progBarClient, @NonNull ProgressBar progBarProds,
      @NonNull TextView textView9, @NonNull TextView tvClienteTitle, @NonNull TextView tvClienteValue,
      @NonNull TextView tvCotizacionID, @NonNull TextView tvCotizacionTitle,
      @NonNull TextView tvFechaTitle, @NonNull TextView tvFechaValue, @NonNull TextView tvSucursalTitle,
      @NonNull TextView tvSucursalValue, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.btFIClose = btFIClose;
    this.btFIViewProducts = btFIViewProducts;
    this.lvMensajes = lvMensajes;
    this.progBarClient = progBarClient;
    this.progBarProds = progBarProds;
    this.textView9 = textView9;
    this.tvClienteTitle = tvClienteTitle;
    this.tvClienteValue = tvClienteValue;
    this.tvCotizacionID = tvCotizacionID;
    this.tvCotizacionTitle = tvCotizacionTitle;
    this.tvFechaTitle = tvFechaTitle;
    this.tvFechaValue = tvFechaValue;
    this.tvSucursalTitle = tvSucursalTitle;
    this.tvSucursalValue = tvSucursalValue;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets the flag below decide attachment. That step requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invoice_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of the checks below decides which id is reported. If both progress bars are
      // absent, only progBarClient is named, because its check runs first.
      id = R.id.btFIClose;
      Button btFIClose = ViewBindings.findChildViewById(rootView, id);
      if (btFIClose == null) {
        break missingId;
      }

      id = R.id.btFIViewProducts;
      Button btFIViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (btFIViewProducts == null) {
        break missingId;
      }

      id = R.id.lvMensajes;
      // findChildViewById is generic, so the declared local type acts as a cast. A view of another
      // class under this id would fail here with a ClassCastException.
      ListView lvMensajes = ViewBindings.findChildViewById(rootView, id);
      if (lvMensajes == null) {
        break missingId;
      }

      id = R.id.progBarClient;
      ProgressBar progBarClient = ViewBindings.findChildViewById(rootView, id);
      if (progBarClient == null) {
        break missingId;
      }

      id = R.id.progBarProds;
      ProgressBar progBarProds = ViewBindings.findChildViewById(rootView, id);
      if (progBarProds == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvClienteTitle;
      TextView tvClienteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClienteTitle == null) {
        break missingId;
      }

      id = R.id.tvClienteValue;
      TextView tvClienteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClienteValue == null) {
        break missingId;
      }

      id = R.id.tvCotizacionID;
      TextView tvCotizacionID = ViewBindings.findChildViewById(rootView, id);
      if (tvCotizacionID == null) {
        break missingId;
      }

      id = R.id.tvCotizacionTitle;
      TextView tvCotizacionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCotizacionTitle == null) {
        break missingId;
      }

      id = R.id.tvFechaTitle;
      TextView tvFechaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaTitle == null) {
        break missingId;
      }

      id = R.id.tvFechaValue;
      TextView tvFechaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaValue == null) {
        break missingId;
      }

      id = R.id.tvSucursalTitle;
      TextView tvSucursalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursalTitle == null) {
        break missingId;
      }

      id = R.id.tvSucursalValue;
      TextView tvSucursalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursalValue == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before
      // any ClassCastException from a root of another type.
      return new DialogInvoiceMessagesBinding((ConstraintLayout) rootView, btFIClose,
          btFIViewProducts, lvMensajes, progBarClient, progBarProds, textView9, tvClienteTitle,
          tvClienteValue, tvCotizacionID, tvCotizacionTitle, tvFechaTitle, tvFechaValue,
          tvSucursalTitle, tvSucursalValue, tvTotalTitle, tvTotalValue);
    }
    // id still holds the lookup that broke out, and getResourceName makes it readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
