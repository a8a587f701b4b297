/*
 * Connects the layout R.layout.view_mpos_invoice to one object. Its final fields hold each of the
 * layout's 49 identified child views, typed by view class, plus the RelativeLayout root. Callers
 * use either inflate overload, which inflates the layout and passes the root to bind, or call bind
 * directly on a view tree they already have. bind looks the ids up one by one under the root and
 * throws at the first one that is absent, naming that id's resource. Only when all are present
 * does it hand them to the private constructor. The instance keeps nothing but these references,
 * so after binding no further lookups happen.
 */
package com.ht507.rodelagventas30.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ht507.rodelagventas30.R;

import core.reader.fttecnologias.com.ftreadermanager.misc.NotEditableSignatureView;

/**
 * Implements ViewBinding so that code handling bindings in general can reach the layout root
 * through getRoot without knowing the concrete view fields.
 */
public final class ViewMposInvoiceBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot; it is the very view passed to bind, after a cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, so each field names the
   * view found under its id at bind time; replacing a view in the tree later does not update the
   * field.
   */
  @NonNull
  public final TextView invoiceMposAcquirer;

  @NonNull
  public final TextView invoiceMposAcquireridvalue;

  @NonNull
  public final TextView invoiceMposAidLabel;

  @NonNull
  public final TextView invoiceMposAidValue;

  @NonNull
  public final TextView invoiceMposAmount;

  @NonNull
  public final TextView invoiceMposAmountvalue;

  @NonNull
  public final TextView invoiceMposCard;

  @NonNull
  public final TextView invoiceMposCardvalue;

  /**
   * The only field typed as EditText, so it is the one that gives callers editing methods such as
   * getText returning an Editable.
   */
  @NonNull
  public final EditText invoiceMposComments;

  @NonNull
  public final TextView invoiceMposCommerce;

  @NonNull
  public final TextView invoiceMposCommerceName;

  @NonNull
  public final TextView invoiceMposCryptogram;

  /**
   * A LinearLayout rather than a TextView, so it contains other views, and visibility set on it
   * applies to its whole subtree.
   */
  @NonNull
  public final LinearLayout invoiceMposCryptogramContainer;

  @NonNull
  public final TextView invoiceMposCryptogramvalue;

  @NonNull
  public final TextView invoiceMposDatetime;

  @NonNull
  public final TextView invoiceMposDatetimevalue;

  @NonNull
  public final TextView invoiceMposLote;

  @NonNull
  public final TextView invoiceMposLotevalue;

  @NonNull
  public final TextView invoiceMposPem;

  @NonNull
  public final TextView invoiceMposPemvalue;

  @NonNull
  public final TextView invoiceMposQuotas;

  @NonNull
  public final TextView invoiceMposQuotasvalue;

  /**
   * The only ImageView in the set; every other leaf view here is a TextView, an EditText or the
   * signature view.
   */
  @NonNull
  public final ImageView invoiceMposRestartSignature;

  @NonNull
  public final TextView invoiceMposSignature;

  @NonNull
  public final TextView invoiceMposTerinalidvalue;

  @NonNull
  public final TextView invoiceMposTerminal;

  @NonNull
  public final TextView invoiceMposTotalamountLabel;

  @NonNull
  public final TextView invoiceMposTotalamountValue;

  @NonNull
  public final TextView invoiceMposTsi;

  @NonNull
  public final LinearLayout invoiceMposTsiContainer;

  @NonNull
  public final TextView invoiceMposTsivalue;

  @NonNull
  public final TextView invoiceMposVoucherLabelAid;

  @NonNull
  public final TextView invoiceMposVoucherRef;

  @NonNull
  public final TextView invoiceMposVoucherRefValue;

  @NonNull
  public final TextView invoiceMposVoucherTrace;

  @NonNull
  public final TextView invoiceMposVoucherTraceValue;

  /**
   * Typed with NotEditableSignatureView from the core.reader package outside this app, so this
   * binding needs that class on the classpath to compile and load.
   */
  @NonNull
  public final NotEditableSignatureView invoiceSignatureView;

  /**
   * The accept and back controls are typed as LinearLayout, not Button, so callers attach click
   * listeners to the layout itself.
   */
  @NonNull
  public final LinearLayout stepthreedialogAcceptbutton;

  @NonNull
  public final LinearLayout stepthreedialogBackbutton;

  @NonNull
  public final TextView viewMovilposContinuar;

  @NonNull
  public final TextView viewMovilposEmailVoucher;

  @NonNull
  public final TextView viewMovilposEnviarporsms;

  @NonNull
  public final TextView viewMovilposInvoiceAuthno;

  @NonNull
  public final TextView viewMovilposInvoiceAuthnolabel;

  /**
   * Two plain LinearLayout containers; like every other field they are looked up by their own ids,
   * independent of the views nested in them.
   */
  @NonNull
  public final LinearLayout viewMovilposInvoiceDatacontainer;

  @NonNull
  public final LinearLayout viewMovilposInvoiceMaincontainer;

  /**
   * The only scrolling container bound here, so callers scroll the content programmatically
   * through this reference.
   */
  @NonNull
  public final ScrollView viewMovilposInvoiceScroll;

  @NonNull
  public final TextView viewMovilposInvoiceTopmessage;

  /**
   * Last field. The constructor parameters and the argument list at the end of bind follow this
   * same order.
   */
  @NonNull
  public final LinearLayout viewinvoiceBySMS;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is non-null. Most parameters share the type TextView, so the order here must match the
   * argument list in bind exactly; swapping two TextView positions would still compile but would
   * bind fields to the wrong views.
   */
  private ViewMposInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView invoiceMposAcquirer, @NonNull TextView invoiceMposAcquireridvalue,
      @NonNull TextView invoiceMposAidLabel, @NonNull TextView invoiceMposAidValue,
      @NonNull TextView invoiceMposAmount, @NonNull TextView invoiceMposAmountvalue,
      @NonNull TextView invoiceMposCard, @NonNull TextView invoiceMposCardvalue,
      @NonNull EditText invoiceMposComments, @NonNull TextView invoiceMposCommerce,
      @NonNull TextView invoiceMposCommerceName, @NonNull TextView invoiceMposCryptogram,
      @NonNull LinearLayout invoiceMposCryptogramContainer,
      @NonNull TextView invoiceMposCryptogramvalue, @NonNull TextView invoiceMposDatetime,
      @NonNull TextView invoiceMposDatetimevalue, @NonNull TextView invoiceMposLote,
      @NonNull TextView invoiceMposLotevalue, @NonNull TextView invoiceMposPem,
      @NonNull TextView invoiceMposPemvalue, @NonNull TextView invoiceMposQuotas,
      @NonNull TextView invoiceMposQuotasvalue, @NonNull ImageView invoiceMposRestartSignature,
      @NonNull TextView invoiceMposSignature, @NonNull TextView invoiceMposTerinalidvalue,
      @NonNull TextView invoiceMposTerminal, @NonNull TextView invoiceMposTotalamountLabel,
      @NonNull TextView invoiceMposTotalamountValue, @NonNull TextView invoiceMposTsi,
      @NonNull LinearLayout invoiceMposTsiContainer, @NonNull TextView invoiceMposTsivalue,
      @NonNull TextView invoiceMposVoucherLabelAid, @NonNull TextView invoiceMposVoucherRef,
      @NonNull TextView invoiceMposVoucherRefValue, @NonNull TextView invoiceMposVoucherTrace,
      @NonNull TextView invoiceMposVoucherTraceValue,
      @NonNull NotEditableSignatureView invoiceSignatureView,
      @NonNull LinearLayout stepthreedialogAcceptbutton,
      @NonNull LinearLayout stepthreedialogBackbutton, @NonNull TextView viewMovilposContinuar,
      @NonNull TextView viewMovilposEmailVoucher, @NonNull TextView viewMovilposEnviarporsms,
      @NonNull TextView viewMovilposInvoiceAuthno,
      @NonNull TextView viewMovilposInvoiceAuthnolabel,
      @NonNull LinearLayout viewMovilposInvoiceDatacontainer,
      @NonNull LinearLayout viewMovilposInvoiceMaincontainer,
      @NonNull ScrollView viewMovilposInvoiceScroll, @NonNull TextView viewMovilposInvoiceTopmessage,
      @NonNull LinearLayout viewinvoiceBySMS) {
    // Plain assignments with no checks or copies; the fields hold the same view objects that live
    // in the tree.
    this.rootView = rootView;
    this.invoiceMposAcquirer = invoiceMposAcquirer;
    this.invoiceMposAcquireridvalue = invoiceMposAcquireridvalue;
    this.invoiceMposAidLabel = invoiceMposAidLabel;
    this.invoiceMposAidValue = invoiceMposAidValue;
    this.invoiceMposAmount = invoiceMposAmount;
    this.invoiceMposAmountvalue = invoiceMposAmountvalue;
    this.invoiceMposCard = invoiceMposCard;
    this.invoiceMposCardvalue = invoiceMposCardvalue;
    this.invoiceMposComments = invoiceMposComments;
    this.invoiceMposCommerce = invoiceMposCommerce;
    this.invoiceMposCommerceName = invoiceMposCommerceName;
    this.invoiceMposCryptogram = invoiceMposCryptogram;
    this.invoiceMposCryptogramContainer = invoiceMposCryptogramContainer;
    this.invoiceMposCryptogramvalue = invoiceMposCryptogramvalue;
    this.invoiceMposDatetime = invoiceMposDatetime;
    this.invoiceMposDatetimevalue = invoiceMposDatetimevalue;
    this.invoiceMposLote = invoiceMposLote;
    this.invoiceMposLotevalue = invoiceMposLotevalue;
    this.invoiceMposPem = invoiceMposPem;
    this.invoiceMposPemvalue = invoiceMposPemvalue;
    this.invoiceMposQuotas = invoiceMposQuotas;
    this.invoiceMposQuotasvalue = invoiceMposQuotasvalue;
    this.invoiceMposRestartSignature = invoiceMposRestartSignature;
    this.invoiceMposSignature = invoiceMposSignature;
    this.invoiceMposTerinalidvalue = invoiceMposTerinalidvalue;
    this.invoiceMposTerminal = invoiceMposTerminal;
    this.invoiceMposTotalamountLabel = invoiceMposTotalamountLabel;
    this.invoiceMposTotalamountValue = invoiceMposTotalamountValue;
    this.invoiceMposTsi = invoiceMposTsi;
    this.invoiceMposTsiContainer = invoiceMposTsiContainer;
    this.invoiceMposTsivalue = invoiceMposTsivalue;
    this.invoiceMposVoucherLabelAid = invoiceMposVoucherLabelAid;
    this.invoiceMposVoucherRef = invoiceMposVoucherRef;
    this.invoiceMposVoucherRefValue = invoiceMposVoucherRefValue;
    this.invoiceMposVoucherTrace = invoiceMposVoucherTrace;
    this.invoiceMposVoucherTraceValue = invoiceMposVoucherTraceValue;
    this.invoiceSignatureView = invoiceSignatureView;
    this.stepthreedialogAcceptbutton = stepthreedialogAcceptbutton;
    this.stepthreedialogBackbutton = stepthreedialogBackbutton;
    this.viewMovilposContinuar = viewMovilposContinuar;
    this.viewMovilposEmailVoucher = viewMovilposEmailVoucher;
    this.viewMovilposEnviarporsms = viewMovilposEnviarporsms;
    this.viewMovilposInvoiceAuthno = viewMovilposInvoiceAuthno;
    this.viewMovilposInvoiceAuthnolabel = viewMovilposInvoiceAuthnolabel;
    this.viewMovilposInvoiceDatacontainer = viewMovilposInvoiceDatacontainer;
    this.viewMovilposInvoiceMaincontainer = viewMovilposInvoiceMaincontainer;
    this.viewMovilposInvoiceScroll = viewMovilposInvoiceScroll;
    this.viewMovilposInvoiceTopmessage = viewMovilposInvoiceTopmessage;
    this.viewinvoiceBySMS = viewinvoiceBySMS;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to RelativeLayout, so callers get the
   * concrete layout class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching. With no parent the
   * inflater has nothing to build layout parameters from, so layout_ attributes on the root tag
   * are not applied until the caller adds the root to a container.
   */
  @NonNull
  public static ViewMposInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater so that the root gets layout parameters
   * suited to that parent; whether the root is added to the parent is decided separately by
   * attachToParent.
   */
  @NonNull
  public static ViewMposInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate would return the parent
    // rather than the layout root, and bind needs the layout root both to find the ids and to cast
    // it to RelativeLayout.
    View root = inflater.inflate(R.layout.view_mpos_invoice, parent, false);
    // When attachToParent is true the caller must pass a non-null parent; addView is called on it
    // with no check first.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is this layout's root, for example one already set with
   * setContentView, without inflating again. Throws NullPointerException when an id is missing,
   * and ClassCastException when a found view or the root is not of its declared class.
   */
  @NonNull
  public static ViewMposInvoiceBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in this fixed order, so when several ids are absent only the first is reported:
    // if both invoice_mpos_card and invoice_mpos_tsi are missing, the message names
    // invoice_mpos_card and the tsi lookup never runs.
    missingId: {
      // id is assigned before each lookup, not after it, so at a break it still holds the id that
      // just failed; moving the assignment after the lookup would report the wrong resource.
      id = R.id.invoice_mpos_acquirer;
      // ViewBindings.findChildViewById searches within rootView for the id and returns null when
      // nothing matches; each null check below turns that into a break.
      TextView invoiceMposAcquirer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposAcquirer == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_acquireridvalue;
      TextView invoiceMposAcquireridvalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposAcquireridvalue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_aid_label;
      TextView invoiceMposAidLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposAidLabel == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_aid_value;
      TextView invoiceMposAidValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposAidValue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_amount;
      TextView invoiceMposAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposAmount == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_amountvalue;
      TextView invoiceMposAmountvalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposAmountvalue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_card;
      TextView invoiceMposCard = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposCard == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_cardvalue;
      TextView invoiceMposCardvalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposCardvalue == null) {
        break missingId;
      }

      // The declared type drives a cast: a view under this id that is not an EditText makes this
      // assignment throw ClassCastException instead of taking the break.
      id = R.id.invoice_mpos_comments;
      EditText invoiceMposComments = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposComments == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_commerce;
      TextView invoiceMposCommerce = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposCommerce == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_commerce_name;
      TextView invoiceMposCommerceName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposCommerceName == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_cryptogram;
      TextView invoiceMposCryptogram = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposCryptogram == null) {
        break missingId;
      }

      // A container is required in its own right: removing its id from the layout stops binding
      // here even if every view inside it still has its id.
      id = R.id.invoice_mpos_cryptogram_container;
      LinearLayout invoiceMposCryptogramContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposCryptogramContainer == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_cryptogramvalue;
      TextView invoiceMposCryptogramvalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposCryptogramvalue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_datetime;
      TextView invoiceMposDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposDatetime == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_datetimevalue;
      TextView invoiceMposDatetimevalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposDatetimevalue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_lote;
      TextView invoiceMposLote = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposLote == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_lotevalue;
      TextView invoiceMposLotevalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposLotevalue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_pem;
      TextView invoiceMposPem = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposPem == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_pemvalue;
      TextView invoiceMposPemvalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposPemvalue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_quotas;
      TextView invoiceMposQuotas = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposQuotas == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_quotasvalue;
      TextView invoiceMposQuotasvalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposQuotasvalue == null) {
        break missingId;
      }

      // Same pattern for the ImageView; a missing view under invoice_mpos_restart_signature ends
      // the block with that id stored.
      id = R.id.invoice_mpos_restart_signature;
      ImageView invoiceMposRestartSignature = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposRestartSignature == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_signature;
      TextView invoiceMposSignature = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposSignature == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_terinalidvalue;
      TextView invoiceMposTerinalidvalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposTerinalidvalue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_terminal;
      TextView invoiceMposTerminal = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposTerminal == null) {
        break missingId;
      }

      // Field names follow the ids with each underscore dropped and the next letter capitalized,
      // keeping existing capitals: invoice_mpos_totalamountLabel becomes
      // invoiceMposTotalamountLabel, and viewinvoice_bySMS becomes viewinvoiceBySMS.
      id = R.id.invoice_mpos_totalamountLabel;
      TextView invoiceMposTotalamountLabel = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposTotalamountLabel == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_totalamountValue;
      TextView invoiceMposTotalamountValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposTotalamountValue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_tsi;
      TextView invoiceMposTsi = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposTsi == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_tsi_container;
      LinearLayout invoiceMposTsiContainer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposTsiContainer == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_tsivalue;
      TextView invoiceMposTsivalue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposTsivalue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_voucher_label_aid;
      TextView invoiceMposVoucherLabelAid = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposVoucherLabelAid == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_voucher_ref;
      TextView invoiceMposVoucherRef = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposVoucherRef == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_voucher_ref_value;
      TextView invoiceMposVoucherRefValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposVoucherRefValue == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_voucher_trace;
      TextView invoiceMposVoucherTrace = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposVoucherTrace == null) {
        break missingId;
      }

      id = R.id.invoice_mpos_voucher_trace_value;
      TextView invoiceMposVoucherTraceValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMposVoucherTraceValue == null) {
        break missingId;
      }

      // The signature view is only found and cast here; bind does no setup on it, so configuring
      // it is left to the caller.
      id = R.id.invoice_signatureView;
      NotEditableSignatureView invoiceSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceSignatureView == null) {
        break missingId;
      }

      id = R.id.stepthreedialog_acceptbutton;
      LinearLayout stepthreedialogAcceptbutton = ViewBindings.findChildViewById(rootView, id);
      if (stepthreedialogAcceptbutton == null) {
        break missingId;
      }

      id = R.id.stepthreedialog_backbutton;
      LinearLayout stepthreedialogBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (stepthreedialogBackbutton == null) {
        break missingId;
      }

      id = R.id.view_movilpos_continuar;
      TextView viewMovilposContinuar = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposContinuar == null) {
        break missingId;
      }

      id = R.id.view_movilpos_email_voucher;
      TextView viewMovilposEmailVoucher = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposEmailVoucher == null) {
        break missingId;
      }

      id = R.id.view_movilpos_enviarporsms;
      TextView viewMovilposEnviarporsms = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposEnviarporsms == null) {
        break missingId;
      }

      id = R.id.view_movilpos_invoice_authno;
      TextView viewMovilposInvoiceAuthno = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposInvoiceAuthno == null) {
        break missingId;
      }

      id = R.id.view_movilpos_invoice_authnolabel;
      TextView viewMovilposInvoiceAuthnolabel = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposInvoiceAuthnolabel == null) {
        break missingId;
      }

      id = R.id.view_movilpos_invoice_datacontainer;
      LinearLayout viewMovilposInvoiceDatacontainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposInvoiceDatacontainer == null) {
        break missingId;
      }

      id = R.id.view_movilpos_invoice_maincontainer;
      LinearLayout viewMovilposInvoiceMaincontainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposInvoiceMaincontainer == null) {
        break missingId;
      }

      // The ScrollView is found by id like the leaf views, regardless of how deeply the other
      // views are nested inside it.
      id = R.id.view_movilpos_invoice_scroll;
      ScrollView viewMovilposInvoiceScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposInvoiceScroll == null) {
        break missingId;
      }

      id = R.id.view_movilpos_invoice_topmessage;
      TextView viewMovilposInvoiceTopmessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMovilposInvoiceTopmessage == null) {
        break missingId;
      }

      // Last of the 49 lookups. Reaching the return below means every local is non-null, which
      // matches the NonNull parameters of the constructor.
      id = R.id.viewinvoice_bySMS;
      LinearLayout viewinvoiceBySMS = ViewBindings.findChildViewById(rootView, id);
      if (viewinvoiceBySMS == null) {
        break missingId;
      }

      // The root is cast only here, so bind on a tree whose root is another ViewGroup type fails
      // with ClassCastException after all the child lookups have succeeded.
      return new ViewMposInvoiceBinding((RelativeLayout) rootView, invoiceMposAcquirer,
          invoiceMposAcquireridvalue, invoiceMposAidLabel, invoiceMposAidValue, invoiceMposAmount,
          invoiceMposAmountvalue, invoiceMposCard, invoiceMposCardvalue, invoiceMposComments,
          invoiceMposCommerce, invoiceMposCommerceName, invoiceMposCryptogram,
          invoiceMposCryptogramContainer, invoiceMposCryptogramvalue, invoiceMposDatetime,
          invoiceMposDatetimevalue, invoiceMposLote, invoiceMposLotevalue, invoiceMposPem,
          invoiceMposPemvalue, invoiceMposQuotas, invoiceMposQuotasvalue,
          invoiceMposRestartSignature, invoiceMposSignature, invoiceMposTerinalidvalue,
          invoiceMposTerminal, invoiceMposTotalamountLabel, invoiceMposTotalamountValue,
          invoiceMposTsi, invoiceMposTsiContainer, invoiceMposTsivalue, invoiceMposVoucherLabelAid,
          invoiceMposVoucherRef, invoiceMposVoucherRefValue, invoiceMposVoucherTrace,
          invoiceMposVoucherTraceValue, invoiceSignatureView, stepthreedialogAcceptbutton,
          stepthreedialogBackbutton, viewMovilposContinuar, viewMovilposEmailVoucher,
          viewMovilposEnviarporsms, viewMovilposInvoiceAuthno, viewMovilposInvoiceAuthnolabel,
          viewMovilposInvoiceDatacontainer, viewMovilposInvoiceMaincontainer,
          viewMovilposInvoiceScroll, viewMovilposInvoiceTopmessage, viewinvoiceBySMS);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // full package:type/entry form, so a missing invoice_mpos_card yields a name ending in
    // id/invoice_mpos_card.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no throws clause;
    // concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
