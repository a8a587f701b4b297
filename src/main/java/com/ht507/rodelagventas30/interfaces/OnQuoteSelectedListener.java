/*
 * Callback contract through which quote screens and dialogs report choices and finished actions
 * back to their host, one method per event: picking a quote, type, filter or sales rep, sharing,
 * printing, payment results, contact info, saving and quote line updates.
 */
package com.ht507.rodelagventas30.interfaces;

import android.net.Uri;

import com.ht507.rodelagventas30.classes.quotes.QuoteClass;

import java.util.List;

public interface OnQuoteSelectedListener {
    void onQuoteSelected(String position, String salesRepName, int salesRepId, List<QuoteClass> list, boolean addMode);
    void onTypeSelected(String size, String name, String id, boolean islocal, String salesUnit, String customPrice);
    void onFilterSelected(String selectedType);
    void onSalesRepSelected(String salesRepName, String id);
    void onShareQuote(String quote);
    void onPrintDone();
    void onPaymentSent(Uri facUri, Uri tickUri);
    void onPaymentApproved(boolean approved);
    void onContactInfoSent(boolean success);
    void onQuoteSaved(boolean success);
    void onQuoteLineUpdated(String quoteId, String itemId, String lineId, String itemNumber);
}
