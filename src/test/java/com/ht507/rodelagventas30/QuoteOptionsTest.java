/*
 * Robolectric tests that drive the Quotes screen of a logged-in MainActivity through its options
 * grid and check what each option shows, stores or sends. setUp sets TestApp to the CENTRAL store,
 * posts to a reset path on port 3006, registers Picasso's provider and logs in, storing the
 * activity in main. The option, customer and addProduct helpers click through dialogs, find rows
 * with row, and idle the main looper so posted work runs. Steps that depend on the network poll
 * with TestApp.waitUntil instead, and one test queries the service on port 3003 to confirm what
 * the app saved.
 */
package com.ht507.rodelagventas30;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.api.ApiCallsInvoices;
import com.ht507.rodelagventas30.classes.invoices.InvoiceProductClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceRequestClass;
import com.ht507.rodelagventas30.customDialogs.quotes.CuotasDialog;
import com.ht507.rodelagventas30.fragments.quotes.QuotesFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.YearMonth;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Quotes screen's other options (J12, J22, J23, J36, J37, J38), from the login through btOptions' grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port")
public class QuoteOptionsTest {
    /**
     * The landscape scanner test replaces this with a second login, so helpers read the field each
     * time rather than keeping an earlier activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestApp.configure("CENTRAL");
        TestApp.http("POST", 3006, "/control/reset", null);
        // Robolectric starts no manifest providers; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        main = TestApp.login("jperez", "jperez123");
    }

    @Test
    public void scanBarcodeWithZxing() {
        main.findViewById(R.id.btAddProduct).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fabScan).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        // Returns the scan result extra as the scanner app would; the toast shows that the result
        // handler read SCAN_RESULT.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "7501234567890"));
        assertEquals("Scanned: 7501234567890", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    public void theLandscapeScannerIsSunmisOnly() {
        main.findViewById(R.id.ivScanner).performClick();
        // Idling lets the toast posted by the click appear before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.showedToast("Función no disponible en este dispositivo"));
        ShadowBuild.setBrand("SUNMI");
        // A new login builds a fresh activity under the changed brand, whose click must start the
        // scanner intent instead of showing the toast.
        main = TestApp.login("jperez", "jperez123");
        main.findViewById(R.id.ivScanner).performClick();
        assertEquals("com.sunmi.scanner.qrscanner", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void cuotasForACardCustomerAreShownAndSentWithTheQuote() throws Exception {
        customer("Castillo");
        // With no product in the quote, this option only shows a toast, so its returned dialog is
        // ignored.
        option("Cuotas");
        assertEquals("No hay productos en la cotización", ShadowToast.getTextOfLatestToast());

        addProduct("TV55");
        Dialog cuotas = option("Cuotas");
        // The rate arrives asynchronously, so the test waits for it before pricing a count.
        waitForRate();
        cuotas.findViewById(R.id.btDoce).performClick();
        // 533.93 over 12 cuotas at the server's 1.25 % a cuota
        assertEquals("B/. 48.19", text(cuotas, R.id.txtCuota));
        cuotas.findViewById(R.id.btCSet).performClick();
        ShadowLooper.idleMainLooper();
        // btCSet hands the chosen count back to the quote screen, which shows it in tvQuota.
        assertEquals("Cuota: 12", text(main.getWindow().getDecorView(), R.id.tvQuota));

        main.findViewById(R.id.btSave).performClick();
        ShadowLooper.idleMainLooper();
        // Saving opens a dialog, and choosing cvQuoteActive is what sends the quote.
        ShadowDialog.getLatestDialog().findViewById(R.id.cvQuoteActive).performClick();
        // Polls the quotes service for Castillo's id until a quote carries Quota 12, showing that
        // the count travels with the saved quote.
        TestApp.waitUntil("the quote on the server", () -> TestApp.http("GET", 3003, "/quotes?customerId=C00000000123516", null).contains("\"Quota\":12"));

        // a customer of another type empties the quote and its cuota
        addProduct("TV55");
        cuotas = option("Cuotas");
        cuotas.findViewById(R.id.btDoce).performClick();
        cuotas.findViewById(R.id.btCSet).performClick();
        customer("Méndez");
        // The quote screen hides the cuota label with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tvQuota).getVisibility());
    }

    @Test
    public void theSpinnersCountIsPricedAtTheRateAndACuotaCanBeRemoved() {
        // A one-slot array lets the lambda record the callback's value, because captured locals
        // must be effectively final.
        String[] chosen = {null};
        // 1000.0 is the amount priced below.
        new CuotasDialog(main, "0", 1000.0).showDialog(cuota -> chosen[0] = cuota);
        Dialog shown = ShadowDialog.getLatestDialog();
        Spinner counts = shown.findViewById(R.id.spCuota);
        waitForRate();
        // Six counts are expected, and index 5 is 36.
        TestApp.waitUntil("the counts", () -> counts.getAdapter() != null && counts.getAdapter().getCount() == 6);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the first layout's selection, which the dialog skips
        counts.setSelection(5); // 36
        // 1000 at 1.25 % over 36 cuotas: 12.5 × 1.0125^36 / (1.0125^36 − 1) ≈ 12.5 × 2.773 ≈
        // 34.67.
        assertEquals("B/. 34.67", text(shown, R.id.txtCuota));
        shown.findViewById(R.id.btRemoveCuota).performClick();
        // Removing reports "0" through the callback and zeroes the shown amount.
        assertEquals("0", chosen[0]);
        assertEquals("B/. 0.00", text(shown, R.id.txtCuota));
    }

    @Test
    public void theChosenSalesRepBecomesTheQuotesRep() {
        Dialog reps = option("Cambiar vendedor");
        ListView list = reps.findViewById(R.id.lvVendedores);
        // CENTRAL has two reps, and the search below narrows them to one.
        TestApp.waitUntil("the store's reps", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ((EditText) reps.findViewById(R.id.etVSearch)).setText("GÓM");
        // Upper-case "GÓM" still matches María Gómez, so the filter ignores case but keeps the
        // accent.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The title takes the chosen rep's user name, and the info dialog shows the full name.
        assertEquals("Cotización - Suc.: CENTRAL - mgomez", main.getSupportActionBar().getTitle().toString());
        main.findViewById(R.id.btInfo).performClick();
        assertTrue(TestApp.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("tvSalesRep: María Gómez"));
    }

    @Test
    public void commissionsOfThisPeriodComeFromTheRepsInvoicesAndThePreviousIsEmpty() {
        // A real invoice for rep "1001", Juan Pérez, gives the commissions query a sale to count
        // this period.
        InvoiceRequestClass.Factura factura = new InvoiceRequestClass.Factura("C00000000123515", "CENTRAL", "CENTRAL", 0,
                "1001", "Juan Pérez", "", "");
        // 3 bulbs at 2.49 make 7.47, and ITBMS at 0.07 gives 0.5229, rounded to 0.52.
        InvoiceProductClass bulbs = new InvoiceProductClass("10010", 3, 2.49, 0.0, 0.0, 1, "ITBMS", 0.07, 0.52, 7.47,
                "CENTRAL", "ENTREGA EN CAJA", "BOMBILLO LED 9W LUZ BLANCA");
        // The amounts passed are subtotal 7.47, tax 0.52 and total 7.99, which is 7.47 + 0.52.
        new ApiCallsInvoices().sendInvoice(factura, Collections.singletonList(bulbs), 7.47, 0.52, 7.99, "TARJETA VISA", false, main);

        Dialog comissions = option("Comisiones");
        // Polls because both the invoice and the commission lookup run asynchronously.
        TestApp.waitUntil("this period", () -> "B/. 7.47".equals(text(comissions, R.id.tvDTotalVenta)));
        // 7.47 × 0.025 = 0.18675, shown as 0.19.
        assertEquals("B/. 0.19", text(comissions, R.id.tvDTotalComi)); // FERRETERIA at 2.5 %
        // (2.49 − 0.90) / 2.49 = 1.59 / 2.49 ≈ 0.63855, shown as 63.86%.
        assertEquals("63.86%", text(comissions, R.id.tvDMargenProm)); // cost 0.90 a bulb
        assertEquals(YearMonth.now().toString(), text(comissions, R.id.tvDPeriod));
        assertEquals("Juan Pérez", text(comissions, R.id.tvDSalesRep));

        // btPast moves to the previous period, which has no invoices.
        comissions.findViewById(R.id.btPast).performClick();
        TestApp.waitUntil("the previous period", () -> "B/. 0.00".equals(text(comissions, R.id.tvDTotalVenta)));
        assertEquals("No hay comisiones para este periodo", ShadowToast.getTextOfLatestToast());
        // An empty period clears the label rather than naming the previous month.
        assertEquals("", text(comissions, R.id.tvDPeriod));
        assertEquals(0, ((ListView) comissions.findViewById(R.id.lvComi)).getCount());
    }

    @Test
    public void aProblemReportIsKeptByFirebaseAndAnEmptyOneRefused() throws Exception {
        Dialog report = option("Reportar problema");
        // The test reads this file to see what Firebase kept.
        File database = new File(main.getFilesDir(), "firebase-database.json");
        report.findViewById(R.id.btEnviar).performClick();
        assertEquals("Por favor, ingrese un reporte", ShadowToast.getTextOfLatestToast());
        // The empty report is refused before anything is written.
        assertFalse(database.exists());

        ((EditText) report.findViewById(R.id.etReporte)).setText("La impresora no responde");
        report.findViewById(R.id.btEnviar).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Se envió el reporte satisfactoriamente", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
        String kept = new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8);
        // The pattern accepts any "-" plus digits key and any fecha, but pins the other fields,
        // their order and the nesting under rodelagVentas30 and reportes.
        assertTrue(kept, kept.matches("\\{\"rodelagVentas30\":\\{\"reportes\":\\{\"-\\d+\":\\{\"sucursal\":\"CENTRAL\","
                + "\"usuario\":\"Juan Pérez\",\"reporte\":\"La impresora no responde\",\"fecha\":\"[^\"]+\"}}}}"));
    }

    @Test
    public void theSupplierPageOpensInTheWebDialogAndThePreApplicationInTheBrowser() throws Exception {
        option("Proveedores de servicio");
        // webDialog is private in QuotesFragment, so reflection reads it from the fragment
        // TestApp.quotes returns.
        java.lang.reflect.Field field = QuotesFragment.class.getDeclaredField("webDialog");
        field.setAccessible(true);
        Dialog web = (Dialog) field.get(TestApp.quotes(main));
        // Polls until the dialog's content includes the webView.
        TestApp.waitUntil("the supplier page", () -> web.findViewById(R.id.webView) != null);
        WebView page = web.findViewById(R.id.webView);
        assertEquals("https://portal.store.example/proveedores/informacion/lista/", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads nothing; the page finishing is what shows the dialog.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(web.isShowing());

        option("Presolicitud");
        // Presolicitud opens no dialog; it starts an ACTION_VIEW intent for the browser.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://sales-portal.example/portal/login#Solicitud1"), browser.getData());
    }

    /** Opens btOptions' grid and taps the named option; returns the dialog shown last. */
    private Dialog option(String name) {
        main.findViewById(R.id.btOptions).performClick();
        ShadowLooper.idleMainLooper();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rvOptions), name).performClick();
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // the tile's animation, then the option
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the first row whose rendered text contains the given text, so a text shared by
     * several rows picks the earliest. Each position is scrolled to and idled first, because
     * RecyclerView binds holders only for laid-out rows, and findViewHolderForAdapterPosition
     * returns null for the others.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && TestApp.screen(holder.itemView).contains(text)) return holder.itemView;
        }
        fail("no row " + text);
        // fail throws AssertionError, so this return is never reached.
        return null;
    }

    /**
     * Searches through btHome and clicks the row containing the search text, so that text must
     * appear in the customer's row.
     */
    private void customer(String search) {
        main.findViewById(R.id.btCustomerSearch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSearch)).setText(search);
        dialog.findViewById(R.id.btHome).performClick();
        RecyclerView list = dialog.findViewById(R.id.rvCustomers);
        // Waits only for an adapter; row then scrolls and idles while the rows fill in.
        TestApp.waitUntil("customers", () -> list.getAdapter() != null);
        row(list, search).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Follows the same flow as customer, against the products dialog, so the code must appear in
     * the product's row.
     */
    private void addProduct(String code) {
        main.findViewById(R.id.btAddProduct).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSearch)).setText(code);
        dialog.findViewById(R.id.btHome).performClick();
        RecyclerView list = dialog.findViewById(R.id.rvProductsDialog);
        TestApp.waitUntil("products", () -> list.getAdapter() != null);
        row(list, code).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** CuotasDialog keeps the rate the server gave in the interestRate preference. */
    private static void waitForRate() {
        // Polls the test preferences until the key exists, whatever its value.
        TestApp.waitUntil("the interest rate", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences(TestApp.PREFS, 0).contains("interestRate"));
    }

    private static String text(Object in, int id) {
        // A Dialog is not a View, so the lookup branches; any other non-View argument fails the
        // cast.
        View view = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

}
