/*
 * Wraps the quote endpoints: searching quote headers, reading and re-pricing quote lines, saving a
 * quote to the server and sending one to the middleware. Each method sends one request through
 * ApiClient. List replies go through quoteHeaders or quoteLines, which turn a non-2xx reply or an
 * empty body into an error holder. The methods differ on exceptions: getQuoteSysHeader and
 * getQuoteDetails return a holder with CONNECTION_ERROR, while the rest return null. No state is
 * kept between calls.
 */
package com.ht507.rodelagventas30.api;

import android.util.Log;

import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteDetailsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteHeaderClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteProductsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteRequestClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteResponseClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteSavedClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteSysHeaderClass;
import com.ht507.rodelagventas30.validators.quotes.ValidateQuoteDetails;
import com.ht507.rodelagventas30.validators.quotes.ValidateQuoteSysHeader;
import com.ht507.rodelagventas30.validators.shared.ValidateSaved;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiCallsQuotes {

    private static final String TAG = "ApiCallsQuotes";

    /**
     * GET /quotes: a % search over the quotes, of this store only when onlyThisStore is "1". Never
     * null: the caller reads the list at once.
     */
    public ValidateQuoteSysHeader getQuoteSysHeader(String sucursal, String filter, String onlyThisStore, String server, String port) {
        // onlyThisStore is sent as given, as text, and is not checked here.
        ValidateQuoteSysHeader headers = quoteHeaders(ApiClient.url(server, port, "/quotes",
                "sucursal", sucursal, "filter", filter, "onlyThisStore", onlyThisStore));
        // quoteHeaders gives null only when something threw, so only that case is replaced with
        // CONNECTION_ERROR. Server errors keep their own message.
        return headers != null ? headers : new ValidateQuoteSysHeader(null, ApiClient.CONNECTION_ERROR);
    }

    /**
     * GET /quotes of one customer; null when the server cannot be reached.
     */
    public ValidateQuoteSysHeader getQuotesPerCustomer(String customerId, String server, String port) {
        // Unlike getQuoteSysHeader, the null from quoteHeaders is passed straight back.
        return quoteHeaders(ApiClient.url(server, port, "/quotes", "customerId", customerId));
    }

    private ValidateQuoteSysHeader quoteHeaders(String url) {
        try {
            ApiClient.Reply reply = ApiClient.get(url);
            // Unlike the product search, "[]" becomes an empty list wrapped as success. Only a
            // non-2xx reply or a null parse, such as an empty body, becomes an error.
            List<QuoteSysHeaderClass> headers = reply.ok() ? reply.list(QuoteSysHeaderClass.class) : null;
            return headers != null ? new ValidateQuoteSysHeader(headers, null) : new ValidateQuoteSysHeader(null, reply.error());
        } catch (Throwable t) {
            Log.e(TAG, "quoteHeaders: " + t);
            return null;
        }
    }

    /**
     * GET /quotes/{idQuote}/details. Never null.
     */
    public ValidateQuoteDetails getQuoteDetails(String idQuote, String sucursal, String server, String port) {
        try {
            // segment encodes idQuote as one path piece, so "A 12/3" becomes "A%2012%2F3". A null
            // idQuote makes URLEncoder throw, and that lands in the catch below.
            ApiClient.Reply reply = ApiClient.get(ApiClient.url(server, port,
                    "/quotes/" + ApiClient.segment(idQuote) + "/details", "sucursal", sucursal));
            return quoteLines(reply);
        } catch (Throwable t) {
            Log.e(TAG, "getQuoteDetails: " + t);
            // Here an exception gives a holder with the connection message, never null.
            return new ValidateQuoteDetails(null, ApiClient.CONNECTION_ERROR);
        }
    }

    /**
     * POST /quotes/refresh: the lines of an expired quote re-priced with priceList and re-checked
     * against the stock of sucursal.
     */
    public ValidateQuoteDetails updateQuoteInfo(List<QuoteClass> lines, String priceList, String sucursal, String server, String port) {
        try {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("priceList", priceList);
            body.put("sucursal", sucursal);
            body.put("quotes", lines);
            return quoteLines(ApiClient.post(ApiClient.url(server, port, "/quotes/refresh"), body));
        } catch (Throwable t) {
            Log.e(TAG, "updateQuoteInfo: " + t);
            return null;
        }
    }

    private ValidateQuoteDetails quoteLines(ApiClient.Reply reply) {
        // Serves both the GET of getQuoteDetails and the POST of updateQuoteInfo. Parse errors are
        // not caught here; they reach the caller's catch.
        List<QuoteClass> lines = reply.ok() ? reply.list(QuoteClass.class) : null;
        return lines != null ? new ValidateQuoteDetails(lines, null) : new ValidateQuoteDetails(null, reply.error());
    }

    /**
     * POST /quotes: a header and its lines.
     */
    public ValidateSaved saveQuote(QuoteHeaderClass header, List<QuoteDetailsClass> lines, String server, String port) {
        try {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("header", header);
            body.put("details", lines);
            // Gson writes header and details with their Java field names as keys.
            ApiClient.Reply reply = ApiClient.post(ApiClient.url(server, port, "/quotes"), body);
            if (!reply.ok()) {
                return new ValidateSaved(false, reply.error());
            }
            QuoteSavedClass saved = reply.as(QuoteSavedClass.class);
            // Boolean.TRUE.equals treats a missing or null success as a failure without unboxing a
            // null.
            return saved != null && Boolean.TRUE.equals(saved.getSuccess())
                    ? new ValidateSaved(true, null) : new ValidateSaved(false, "No se guardó la cotización");
        } catch (Throwable t) {
            Log.e(TAG, "saveQuote: " + t);
            return null;
        }
    }

    /**
     * POST /quotes/cotizacion on the middleware; null when it cannot be reached.
     */
    public QuoteResponseClass sendQuote(QuoteRequestClass request, List<QuoteProductsClass> lines) {
        try {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("cotizacion", request);
            body.put("productos", lines);
            ApiClient.Reply reply = ApiClient.post(ApiClient.middleware("/quotes/cotizacion"), body);
            // A non-2xx reply, an empty body and an exception all give null, so the server's error
            // text is never surfaced.
            return reply.ok() ? reply.as(QuoteResponseClass.class) : null;
        } catch (Throwable t) {
            Log.e(TAG, "sendQuote: " + t);
            return null;
        }
    }
}
