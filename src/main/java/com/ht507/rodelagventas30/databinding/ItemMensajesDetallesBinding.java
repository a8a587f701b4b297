/*
 * Binds the views of the item_mensajes_detalles layout to final typed fields: a ConstraintLayout
 * root plus seven TextViews. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by id in field order and builds the object only when all seven are present, so a
 * constructed binding never holds a null view. Because the fields are final, a binding stays tied
 * to the views it found when it was created.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

public final class ItemMensajesDetallesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEstadoFactura;

  @NonNull
  public final TextView tvEstadoFacturaTitle;

  @NonNull
  public final TextView tvFechaCreacion;

  @NonNull
  public final TextView tvFechaCreacionTitle;

  @NonNull
  public final TextView tvMensaje;

  @NonNull
  public final TextView tvMensajeTitle;

  @NonNull
  public final TextView tvProceso;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ItemMensajesDetallesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEstadoFactura, @NonNull TextView tvEstadoFacturaTitle,
      @NonNull TextView tvFechaCreacion, @NonNull TextView tvFechaCreacionTitle,
      @NonNull TextView tvMensaje, @NonNull TextView tvMensajeTitle, @NonNull TextView tvProceso) {
    this.rootView = rootView;
    this.tvEstadoFactura = tvEstadoFactura;
    this.tvEstadoFacturaTitle = tvEstadoFacturaTitle;
    this.tvFechaCreacion = tvFechaCreacion;
    this.tvFechaCreacionTitle = tvFechaCreacionTitle;
    this.tvMensaje = tvMensaje;
    this.tvMensajeTitle = tvMensajeTitle;
    this.tvProceso = tvProceso;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout; it is the view a
    // caller places in a hierarchy.
    return rootView;
  }

  @NonNull
  public static ItemMensajesDetallesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMensajesDetallesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while the attach flag stays false, so the inflater can derive layout
    // params from the parent without adding the view; the view is added below only when asked, and
    // bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.item_mensajes_detalles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMensajesDetallesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view being
    // sought, which skips the return; reaching the end means all seven were found. Since
    // tvEstadoFactura is checked first, if it and tvMensaje are both absent, the error names
    // tvEstadoFactura.
    missingId: {
      id = R.id.tvEstadoFactura;
      TextView tvEstadoFactura = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoFactura == null) {
        break missingId;
      }

      id = R.id.tvEstadoFacturaTitle;
      TextView tvEstadoFacturaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoFacturaTitle == null) {
        break missingId;
      }

      id = R.id.tvFechaCreacion;
      TextView tvFechaCreacion = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaCreacion == null) {
        break missingId;
      }

      id = R.id.tvFechaCreacionTitle;
      TextView tvFechaCreacionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaCreacionTitle == null) {
        break missingId;
      }

      id = R.id.tvMensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      id = R.id.tvMensajeTitle;
      TextView tvMensajeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajeTitle == null) {
        break missingId;
      }

      id = R.id.tvProceso;
      TextView tvProceso = ViewBindings.findChildViewById(rootView, id);
      if (tvProceso == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other type throws ClassCastException
      // here even when every child was found.
      return new ItemMensajesDetallesBinding((ConstraintLayout) rootView, tvEstadoFactura,
          tvEstadoFacturaTitle, tvFechaCreacion, tvFechaCreacionTitle, tvMensaje, tvMensajeTitle,
          tvProceso);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
