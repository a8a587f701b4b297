/*
 * Drives the quote screen end to end under Robolectric: each test logs in, builds a quote through
 * the inline product search, then saves, loads, prints, mails or shares it, and checks the result
 * both on screen and through the stub server's listing endpoints called with TestApp.http. Setup
 * resets the server and clears per-run caches before logging in, so each test starts with no saved
 * quotes and quote numbering from the start. Helpers find a dialog by a view it holds, click list
 * rows by the text they show, and read back the saved quote, its lines, or the PDF a share intent
 * points at. Every wait goes through TestApp.waitUntil, which steps the main looper while the
 * app's background calls reach the server.
 */
package com.ht507.rodelagventas30;

import static com.ht507.rodelagventas30.TestApp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** Saving and sharing quotes (J19-J21, J24-J27, J34) from the start: login, a quote built with the product search, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class QuoteSavingTest {
    /**
     * Activity returned by the login; its shadow records the chooser intents that the share and
     * mail icons start.
     */
    private MainActivity main;
    /**
     * Root view of the quotes fragment; every helper finds the screen's buttons and labels under
     * it, so it must be set before any helper runs.
     */
    private View quotes;

    @Before
    public void start() throws ReflectiveOperationException {
        // The store set here is the one whose printers, quotes and "this store" filter the tests
        // expect; one test posts a second quote to another store to tell them apart.
        TestApp.configure("CENTRAL");
        // Reset through the control port; the tests expect a single saved quote numbered
        // COT-000001, which holds only if earlier tests' quotes are gone.
        http("POST", 3006, "/control/reset", "{}");
        // frames at the frame interval: the product rows' fade-in restarts itself and would otherwise never let the clock move
        ShadowChoreographer.setPaused(true);
        // Robolectric starts no manifest providers; Picasso takes its context from its own
        Robolectric.setupContentProvider(PicassoProvider.class);
        // FileProvider keeps the paths it resolved per authority; each Robolectric test has its own files folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is static and private, so it is read by reflection with a null instance; a cached
        // entry would keep resolving content URIs against an earlier test's folder.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Goes through the real login screen and waits for it to start MainActivity.
        main = TestApp.login("jperez", "jperez123");
        // requireView fails at once if the fragment has no view yet, rather than failing later in
        // a helper.
        quotes = TestApp.quotes(main).requireView();
    }

    @Test
    public void anEmptyQuoteIsRefusedAndAnActiveOneLandsOnTheServerWithItsId() {
        // Saving with no lines opens no dialog; only a toast answers, so the wait polls the latest
        // toast text.
        quotes.findViewById(R.id.btSave).performClick();
        TestApp.waitUntil("the refusal", () -> "No hay productos en la cotización".equals(ShadowToast.getTextOfLatestToast()));

        // One unit saves as 533.93, which is 499.00 plus 34.93 tax, the same figures postQuote
        // sends for one unit.
        add("TV55");
        Dialog save = save();
        type(save, R.id.etComments, "Llamar antes");
        save.findViewById(R.id.cvQuoteActive).performClick();
        // The print dialog shows only after the save is done, so the server is queried only after
        // this wait.
        dialogWith(R.id.ivPrintServer);
        JsonObject quote = onlyQuote();
        assertEquals("ACTIVE", quote.get("Status").getAsString());
        assertEquals("Llamar antes", quote.get("Comentario").getAsString());
        assertEquals(533.93, quote.get("Total").getAsDouble(), 0.001);
        assertEquals("TV55", details(quote).get(0).getAsJsonObject().get("codigo").getAsString());
        // Filtering by the quote number finds exactly this quote, so the listing matches that
        // number too.
        assertEquals(1, JsonParser.parseString(http("GET", 3003, "/quotes?filter=COT-000001", null)).getAsJsonArray().size());
    }

    @Test
    public void anApprovedQuoteChecksAvailabilityAndListsTheLinesWithoutStock() {
        // Three units of one product and one unit of another: only the first should be reported
        // short of stock after the approved-status check.
        add("REF14");
        add("REF14");
        add("REF14");
        add("LIC5");
        save().findViewById(R.id.cvQuoteApproved).performClick();
        Dialog noStock = dialogWith(R.id.rvProductsNoStock);
        TestApp.waitUntil("the lines without stock", () -> TestApp.screen(noStock.getWindow().getDecorView()).contains("REF14"));
        String listed = TestApp.screen(noStock.getWindow().getDecorView());
        assertFalse(listed, listed.contains("LIC5"));
        // An empty filter lists every quote, so "[]" proves the refused approval wrote nothing.
        assertEquals("[]", http("GET", 3003, "/quotes?filter=", null));
        // an active quote reserves nothing and is saved without the check
        noStock.findViewById(R.id.btOk).performClick();
        save().findViewById(R.id.cvQuoteActive).performClick();
        dialogWith(R.id.ivPrintServer);
        assertEquals("ACTIVE", onlyQuote().get("Status").getAsString());
    }

    @Test
    public void homeDeliveryAsksForTheAddressOnSaveWhileTheOptionLeavesItOptional() {
        // Opened from the options menu, the address dialog hides its title and closes on save even
        // with the field left empty.
        option(R.string.ship_address);
        Dialog optional = dialogWith(R.id.etAddress);
        assertEquals(View.GONE, optional.findViewById(R.id.tvTitle).getVisibility());
        optional.findViewById(R.id.btSave).performClick();
        assertFalse(optional.isShowing());

        // A line with home delivery turns the same dialog into a required step of the save flow.
        addWithDelivery("TV32", "ENTREGA A DOMICILIO");
        quotes.findViewById(R.id.btSave).performClick();
        Dialog address = dialogWith(R.id.etAddress);
        assertEquals(View.VISIBLE, address.findViewById(R.id.tvTitle).getVisibility());
        address.findViewById(R.id.btSave).performClick();
        // An empty address leaves the dialog open with an error on the field; the save goes no
        // further.
        assertEquals("Campo requerido", ((EditText) address.findViewById(R.id.etAddress)).getError().toString());
        type(address, R.id.etAddress, "Calle 50, Edificio Sol, apto 3");
        address.findViewById(R.id.btSave).performClick();
        // A valid address hands over to the status dialog, and the saved quote carries the
        // address.
        dialogWith(R.id.cvQuoteActive).findViewById(R.id.cvQuoteActive).performClick();
        dialogWith(R.id.ivPrintServer);
        assertEquals("Calle 50, Edificio Sol, apto 3", onlyQuote().get("Delivery_Direccion").getAsString());
    }

    @Test
    public void theContactGoesToSetmusaAndThenTheSaveGoesOn() {
        add("LIC5");
        Dialog save = save();
        ((CheckBox) save.findViewById(R.id.cbSetmusa)).setChecked(true);
        save.findViewById(R.id.cvQuoteActive).performClick();
        Dialog contact = dialogWith(R.id.etNombre);
        type(contact, R.id.etCorreo, "pedro@example.com");
        contact.findViewById(R.id.rbCorreo).performClick();
        contact.findViewById(R.id.btSend).performClick();
        // A missing name is refused with a toast before anything is posted, as the empty contact
        // list shows.
        assertEquals("Por favor ingrese su nombre", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", http("GET", 3002, "/products/contact", null));

        type(contact, R.id.etNombre, "Pedro Núñez");
        contact.findViewById(R.id.btSend).performClick();
        // Once the contact is sent, the save continues to the print dialog.
        dialogWith(R.id.ivPrintServer);
        JsonObject sent = JsonParser.parseString(http("GET", 3002, "/products/contact", null)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Pedro Núñez", sent.get("nombre").getAsString());
        // The chosen radio button is sent as the preference value.
        assertEquals("Correo", sent.get("preference").getAsString());
        assertEquals("LIC5", details(onlyQuote()).get(0).getAsJsonObject().get("codigo").getAsString());
    }

    @Test
    public void savedQuotesAreFoundOnTheServerAndAnExpiredOneIsRepriced() {
        // The same customer gets a quote in this store and one in another; only this store's quote
        // is backdated so the app treats it as expired.
        String central = postQuote("155612345-2-2021", "C00000000123517", "CENTRAL");
        postQuote("155612345-2-2021", "C00000000123517", "NORTE");
        http("POST", 3006, "/control/quotes/" + central + "/date", "{\"date\":\"2025-01-06T10:00:00\"}");

        option(R.string.transaction_history);
        Dialog search = dialogWith(R.id.lvQuotes);
        // The search text matches the customer name, so both stores' quotes are listed until the
        // store filter is checked.
        type(search, R.id.etSearch, "Istmo");
        search.findViewById(R.id.btHome).performClick();
        ListView found = search.findViewById(R.id.lvQuotes);
        TestApp.waitUntil("both stores' quotes", () -> found.getChildCount() == 2);
        ((CheckBox) search.findViewById(R.id.cbThisStore)).setChecked(true);
        search.findViewById(R.id.btHome).performClick();
        TestApp.waitUntil("this store's quote", () -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Opening an expired quote warns with a toast and still shows its lines.
        assertEquals("La cotización ha expirado", ShadowToast.getTextOfLatestToast());
        Dialog lines = dialogWith(R.id.lvQuoteDetails);
        ListView listed = lines.findViewById(R.id.lvQuoteDetails);
        TestApp.waitUntil("the quote's lines", () -> listed.getChildCount() == 1);
        lines.findViewById(R.id.btAddToQuote).performClick();
        // saved at the cash promo price (499.00), loaded at the customer's wholesale price
        TestApp.waitUntil("the re-priced line", () -> text(R.id.tvSubTotal).equals("B/. 510.00"));
        assertTrue(text(R.id.tvCustomer), text(R.id.tvCustomer).startsWith("Constructora Istmo"));
    }

    @Test
    public void aCustomersQuoteHistoryLoadsOneOfItsQuotes() {
        option(R.string.customer_history);
        // Before any quote exists for the current customer, the history answers only with a toast.
        TestApp.waitUntil("no quotes yet", () -> "No se encontraron cotizaciones para el cliente".equals(ShadowToast.getTextOfLatestToast()));

        postQuote("8-123-456", "C00000000123516", "CENTRAL");
        // The customer must be picked on screen first, since the history lists quotes for the
        // current customer.
        pickCustomer("Castillo");
        option(R.string.customer_history);
        ListView history = dialogWith(R.id.lvQuotes).findViewById(R.id.lvQuotes);
        TestApp.waitUntil("the customer's quote", () -> history.getChildCount() == 1);
        history.getChildAt(0).performClick();
        Dialog lines = dialogWith(R.id.lvQuoteDetails);
        TestApp.waitUntil("the quote's lines", () -> ((ListView) lines.findViewById(R.id.lvQuoteDetails)).getChildCount() == 1);
        lines.findViewById(R.id.btAddToQuote).performClick();
        // The totals label changes from its empty value only once the loaded line is in the quote.
        TestApp.waitUntil("the loaded quote", () -> text(R.id.tvTotales).equals("L: 1 U: 1"));
        assertTrue(text(R.id.tvCustomer).startsWith("Ana Castillo"));
    }

    @Test
    public void theQuotePdfIsSharedThroughTheFileProvider() throws Exception {
        // Two lines: SUBTOTAL 501.49 is 499.00 plus 2.49, and TOTAL 536.59 adds 7% tax, 501.49 ×
        // 0.07 = 35.10 after rounding.
        add("TV55");
        add("LED9W");
        save().findViewById(R.id.cvQuoteActive).performClick();
        dialogWith(R.id.ivShare).findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, whose stream extra is the PDF's content URI.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        String pdf = pdfText(share.getParcelableExtra(Intent.EXTRA_STREAM));
        for (String held : new String[]{"COT-000001", "TELÉFONO SUCURSAL.: 555-0101", "VENDEDOR: JUAN PÉREZ", "CLIENTE: Cliente Contado",
                "TV55", "TELEVISOR LED 55 PULG 4K SMART", "LED9W", "BOMBILLO LED 9W", "SUBTOTAL: 501.49", "TOTAL: 536.59"})
            assertTrue(held + " in\n" + pdf, pdf.contains(held));
        // Equal first and last positions mean the code appears once, so no line is written twice.
        assertEquals("each line once", pdf.indexOf("TV55"), pdf.lastIndexOf("TV55"));
        // A finished save clears the quote, so the totals label reads its empty value again.
        assertEquals("L: 0 U: 0", text(R.id.tvTotales));
    }

    @Test
    public void thePdfMailedHoldsTheLoadedQuotesCustomerCommentsAndAddress() throws Exception {
        postQuote("155612345-2-2021", "C00000000123517", "CENTRAL");
        option(R.string.transaction_history);
        Dialog search = dialogWith(R.id.lvQuotes);
        search.findViewById(R.id.btHome).performClick();
        ListView found = search.findViewById(R.id.lvQuotes);
        TestApp.waitUntil("the saved quote", () -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        Dialog lines = dialogWith(R.id.lvQuoteDetails);
        TestApp.waitUntil("the quote's lines", () -> ((ListView) lines.findViewById(R.id.lvQuoteDetails)).getChildCount() == 1);
        lines.findViewById(R.id.btAddToQuote).performClick();
        TestApp.waitUntil("the loaded quote", () -> text(R.id.tvCustomer).startsWith("Constructora Istmo"));
        option(R.string.ship_address);
        Dialog address = dialogWith(R.id.etAddress);
        type(address, R.id.etAddress, "Vía España, Bodega 12");
        address.findViewById(R.id.btSave).performClick();

        Dialog save = save();
        type(save, R.id.etComments, "Entregar el lunes");
        save.findViewById(R.id.cvQuoteActive).performClick();
        dialogWith(R.id.ivMail).findViewById(R.id.ivMail).performClick();
        // As with sharing, the mail intent is the one wrapped in the chooser's EXTRA_INTENT.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // The recipient is the loaded customer's e-mail.
        assertEquals("compras@istmo.example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String pdf = pdfText(mail.getParcelableExtra(Intent.EXTRA_STREAM));
        for (String held : new String[]{"CLIENTE: Constructora Istmo", "155612345-2-2021", "COMENTARIOS: Entregar el lunes", "ENVIAR A:",
                "Vía España, Bodega 12"})
            assertTrue(held + " in\n" + pdf, pdf.contains(held));
        // The loaded customer replaces the default cash customer everywhere in the PDF.
        assertFalse(pdf, pdf.contains("Cliente Contado"));
    }

    @Test
    public void aQuoteIsPrintedOnAStorePrinterAndTheJobRecorded() {
        add("BAR200");
        save().findViewById(R.id.cvQuoteApproved).performClick();
        // After an approved save, the print icon lists the store's printers and one is picked by
        // the name it shows.
        dialogWith(R.id.ivPrintServer).findViewById(R.id.ivPrintServer).performClick();
        RecyclerView printers = dialogWith(R.id.rvPrinters).findViewById(R.id.rvPrinters);
        TestApp.waitUntil("the store's printers", () -> printers.getChildCount() == 2);
        row(printers, "DESPACHO").performClick();
        // The toast confirms the job was sent; the job is then read back from the listing on the
        // general port.
        TestApp.waitUntil("the print job", () -> "Se envió a imprimir la cotización".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject job = JsonParser.parseString(http("GET", 3005, "/general/printjobs", null)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("COT-000001", job.get("documento").getAsString());
        assertEquals("DESPACHO", job.get("PrinterName").getAsString());
        assertEquals("Juan Pérez", job.get("salesrep").getAsString());
        // The status string is compared exactly as the server stores it.
        assertEquals("APROVED", onlyQuote().get("Status").getAsString());
        assertEquals("L: 0 U: 0", text(R.id.tvTotales));
    }

    /** Searches the product in the inline panel and adds it with the row's add icon. */
    private void add(String code) {
        // Always takes the first result row, so each code should find its product first.
        RecyclerView rv = search(code);
        rv.getChildAt(0).findViewById(R.id.ivAdd).performClick();
    }

    /** Adds one unit from the product's detail dialog with the given delivery. */
    private void addWithDelivery(String code, String delivery) {
        // The info icon opens the product's detail dialog, where delivery and quantity are set
        // before submitting.
        search(code).getChildAt(0).findViewById(R.id.ivInfo).performClick();
        Dialog product = dialogWith(R.id.spEntrega);
        Spinner entrega = product.findViewById(R.id.spEntrega);
        // No matching item leaves the spinner's current selection unchanged.
        for (int i = 0; i < entrega.getCount(); i++) if (delivery.equals(entrega.getItemAtPosition(i))) entrega.setSelection(i);
        type(product, R.id.etQuantity, "1");
        product.findViewById(R.id.btSubmit).performClick();
    }

    private RecyclerView search(String code) {
        RecyclerView rv = quotes.findViewById(R.id.rvProducts);
        // Dropping the adapter empties the list, so the wait below sees only the new search's rows
        // and is not met at once by the previous results.
        rv.setAdapter(null);
        ((EditText) quotes.findViewById(R.id.etProductSearch)).setText(code);
        quotes.findViewById(R.id.btProductSearch).performClick();
        TestApp.waitUntil(code + " found", () -> rv.getChildCount() > 0);
        return rv;
    }

    private void pickCustomer(String name) {
        quotes.findViewById(R.id.btCustomerSearch).performClick();
        Dialog search = dialogWith(R.id.rvCustomers);
        type(search, R.id.etSearch, name);
        search.findViewById(R.id.btHome).performClick();
        RecyclerView found = search.findViewById(R.id.rvCustomers);
        TestApp.waitUntil("the customer", () -> found.getChildCount() > 0);
        // Picks the first match and waits until the screen's customer label shows the name.
        found.getChildAt(0).performClick();
        TestApp.waitUntil("the customer picked", () -> text(R.id.tvCustomer).contains(name));
    }

    private Dialog save() {
        quotes.findViewById(R.id.btSave).performClick();
        // The status dialog is the one holding cvQuoteActive; screens that come before it need
        // their own waits.
        return dialogWith(R.id.cvQuoteActive);
    }

    private void option(int label) {
        quotes.findViewById(R.id.btOptions).performClick();
        RecyclerView options = dialogWith(R.id.rvOptions).findViewById(R.id.rvOptions);
        TestApp.waitUntil("the options", () -> options.getChildCount() > 0);
        // Options are matched by their shown label, read from the string resource in the app's
        // language.
        row(options, main.getString(label)).performClick();
    }

    private String text(int id) {
        return ((TextView) quotes.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, once it holds the view. */
    private static Dialog dialogWith(int id) {
        // The timeout message names the awaited view by its resource name.
        TestApp.waitUntil("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Requires the latest dialog to be showing and to hold the view, so a dialog just
            // closed or one from an earlier step does not satisfy the wait.
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        // Read again after the wait because the lambda cannot hand out its dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /**
     * Only children currently laid out are searched; the first whose text contains the given text
     * wins.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (TestApp.screen(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not listed in\n" + TestApp.screen(list));
    }

    /** The text of the PDF the FileProvider URI hands out (the file it names in the app's Documents folder). */
    private static String pdfText(Uri uri) throws Exception {
        // The URI must name this file under the documents path, otherwise the file read below
        // would not match what was shared.
        assertEquals("content://com.ht507.rodelagventas30.fileprovider/documents/ejemplo_quote.pdf", uri.toString());
        // The URI's last segment is the file name inside the app's external Documents folder,
        // where the FileProvider path points.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), uri.getLastPathSegment());
        try (InputStream in = new FileInputStream(file)) {
            PdfReader reader = new PdfReader(in);
            StringBuilder text = new StringBuilder();
            for (int page = 1; page <= reader.getNumberOfPages(); page++) text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
            // Runs of spaces are collapsed so the contains checks do not depend on the PDF's
            // spacing.
            return text.toString().replaceAll(" +", " ");
        }
    }

    /** The one quote stubs/server holds. */
    private static JsonObject onlyQuote() {
        JsonArray all = JsonParser.parseString(http("GET", 3003, "/quotes?filter=", null)).getAsJsonArray();
        // The message shows the whole list when the count is not one.
        assertEquals(all.toString(), 1, all.size());
        return all.get(0).getAsJsonObject();
    }

    private static JsonArray details(JsonObject quote) {
        // Lines are fetched by the quote's server id, not its number.
        return JsonParser.parseString(http("GET", 3003, "/quotes/" + quote.get("id").getAsString() + "/details", null)).getAsJsonArray();
    }

    /** A quote saved earlier on the server (one TV55 at the cash promo price); returns its id. */
    private static String postQuote(String ruc, String clienteID, String store) {
        String body = "{\"cotizacion\":{\"clienteID\":\"" + clienteID + "\",\"delivery_direccion\":\"\",\"comentario\":\"\",\"reservarProductos\":\"NO\","
                + "\"bodega\":\"" + store + "\",\"vendedorID\":\"1001\",\"estado\":\"ACTIVE\",\"subtotal\":\"499.00\",\"impuestos\":\"34.93\","
                + "\"total\":\"533.93\",\"tipo\":\"PEDIDO\",\"cotizacionTienda\":\"Y\",\"cuota\":\"0\"},\"productos\":[{\"productoID\":\"10001\","
                + "\"descripcion\":\"TELEVISOR LED 55 PULG 4K SMART\",\"itemNumber\":\"TV55\",\"unidades\":\"1\",\"bodega\":\"" + store + "\","
                + "\"precioUnitario\":\"499.0\",\"tipoEntrega\":\"ENTREGA EN TIENDA\",\"total\":\"499.00\"}]}";
        http("POST", 3006, "/quotes/cotizacion", body);
        // Reads the first quote listed for the tax id; when two quotes share one, the id returned
        // depends on the server's order.
        JsonArray listed = JsonParser.parseString(http("GET", 3003, "/quotes?filter=" + ruc, null)).getAsJsonArray();
        return listed.get(0).getAsJsonObject().get("id").getAsString();
    }

}
