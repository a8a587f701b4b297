/*
 * Runs invoicing from login through payment, saving and printing against the stub server's
 * invoice, payment and print-job endpoints, plus two tests that call ApiCallsInvoices and
 * GetTicketInfo directly. The device brand picked in open decides where printing goes, a local
 * printer file or a job on the server, as the two j32 tests show. A QR payment is completed by
 * setting its payment intent's status on the stub, as the customer's wallet would, and the print
 * chain then has to be walked in order: printTicket answers the print question and waits for the
 * saved invoice, and receipts then continues each receipt until the quote is empty. The
 * choreographer is paused, so frame callbacks and animations run only as the tests advance the
 * main looper.
 */
package com.ht507.rodelagventas30;

import static com.ht507.rodelagventas30.TestApp.http;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ht507.rodelagventas30.api.ApiCallsInvoices;
import com.ht507.rodelagventas30.classes.invoices.InvoiceProductClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceRequestClass;
import com.ht507.rodelagventas30.classes.invoices.TicketClass;
import com.ht507.rodelagventas30.helpers.GetTicketInfo;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The invoicing jobs (J28, J30-J33) from the start: login, a quote built with the product search, Save, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class InvoicingTest {
    /**
     * The three receipt prompts, one per delivery kind; receipts() returns the prompts it met in
     * order, and tests compare that list with these constants.
     */
    private static final String HOME = "La factura continue productos con Entrega a Domicilio ¿Listo para imprimir la copia de la factura?",
            STORE = "La factura contiene productos con Entrega en Tienda ¿Listo para imprimir el recibo de entrega?",
            CEDI = "La factura contiene productos con Entrega en CEDI ¿Listo para imprimir el recibo de entrega?";
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private View quotes;

    @Before
    public void start() {
        TestApp.configure("CENTRAL");
        http("POST", 3006, "/control/reset", "{}");
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Paused, the choreographer runs frames only when the main looper's clock is advanced,
        // which is why the helpers idle it for set times.
        ShadowChoreographer.setPaused(true);
        // invoicing and its payment options on, as ConfigActivity saves them
        app.getSharedPreferences(TestApp.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("invoiceEnabled", true).putBoolean("pluxeeEnabled", true).putBoolean("tdcEnabled", true).apply();
    }

    @Test
    public void j28InvoiceTheQuotePaidByPluxee() {
        open("samsung");
        add("TV55");
        add("LAV18");
        quotes.findViewById(R.id.btSave).performClick();
        // This brand and an empty customer offer only the two options asserted next, with the
        // store card listed first.
        Dialog save = shown(R.id.rvPaymentOptions);
        assertEquals(View.VISIBLE, save.findViewById(R.id.cvPayment).getVisibility());
        assertEquals(Arrays.asList("Tarjeta Rodelag", "Pluxee"), options(save));
        option(save, "Tarjeta Rodelag");
        // The cash customer has no store card, so choosing it only toasts and the sale goes on
        // with the QR option.
        toast("El cliente no tiene tarjeta de crédito de Rodelag");

        pay("Pluxee"); // LAV18 has no stock in CENTRAL
        shown(R.id.rvProductsNoStock).findViewById(R.id.btOk).performClick();
        toast("no hay suficiente disponibilidad para todos los productos");
        // The second laid-out row is the product without stock; its remove icon asks for
        // confirmation before the line goes.
        RecyclerView lines = quotes.findViewById(R.id.rvQuoteDetails);
        lines.getChildAt(1).findViewById(R.id.ivRemove).performClick();
        shown(R.id.btConfirm).findViewById(R.id.btConfirm).performClick();

        pay("Pluxee");
        shown(R.id.ivQRCode);
        // Approving the latest payment intent on the stub is what completes the QR payment.
        status(intent(), "A");
        // a device set to Spanish (Spain) writes decimals with a comma
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("es", "ES"));
        try {
            printTicket(false);
        } finally {
            Locale.setDefault(before);
        }
        // add() puts each line on in-store delivery, so only the in-store receipt is asked for.
        assertEquals(Arrays.asList(STORE), receipts());
        // saved: the rep's invoice on stubs/server, and the CUFE and XML the app received (what GetTicketInfo read)
        JsonObject inv = invoices("jperez").get(0).getAsJsonObject();
        assertEquals("PLUXEE", inv.get("tipoTarjeta").getAsString());
        // The stored total is the one remaining product alone, 533.93, the same total the QR
        // dialog shows in j30.
        assertEquals(533.93, inv.getAsJsonObject("cotizacion").get("total").getAsDouble(), 0.001);
        String xml = read(new File(app.getFilesDir(), "formatted.xml"));
        // Without the (?s) flag '.' does not match line breaks, so this regex requires the saved
        // XML on one line, with version, an FE01 document id and the cash customer's name in that
        // order.
        assertTrue(xml, xml.matches(".*<rFE><dVerForm>1.00</dVerForm><dId>FE01\\d+</dId>.*<dNombRec>Cliente Contado</dNombRec>.*"));
    }

    @Test
    public void j30PluxeeQrPolledThenDeniedClosedOrTimedOutCancels() {
        open("samsung");
        add("TV55");
        pay("Pluxee");
        Dialog qr = shown(R.id.ivQRCode);
        // The QR dialog shows the quote total and holds a generated image.
        assertEquals("Total: B/. 533.93", text(qr, R.id.tvTotal));
        assertTrue(((ImageView) qr.findViewById(R.id.ivQRCode)).getDrawable() != null);
        String id = intent();
        status(id, "R");
        // A read status only changes the dialog's label; the dialog stays open until a final
        // status.
        TestApp.waitUntil("status read", () -> text(qr, R.id.tvStatus).equals("Leida"));
        status(id, "D");
        TestApp.waitUntil("denied", () -> !qr.isShowing());
        // A denied intent closes the dialog and toasts.
        toast("El pago fue rechazado o cancelado");

        pay("Pluxee");
        Dialog closed = shown(R.id.ivQRCode);
        closed.findViewById(R.id.btClose).performClick();
        TestApp.waitUntil("closed", () -> !closed.isShowing());
        // Closing the dialog by hand sets the intent to C on the stub.
        assertEquals("C", intentStatus(intent()));
        // The toast is reset so the timeout's toast checked below must be a new one.
        ShadowToast.reset();

        pay("Pluxee");
        Dialog timedOut = shown(R.id.ivQRCode);
        // Sixty-one seconds on the main looper is past the point where the dialog gives up and
        // cancels the intent.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        TestApp.waitUntil("timed out", () -> !timedOut.isShowing());
        assertEquals("C", intentStatus(intent()));
        toast("El pago fue rechazado o cancelado");
        // None of the three failures touched the quote or saved an invoice.
        assertEquals("L: 1 U: 1", text(quotes, R.id.tvTotales)); // the quote stays
        assertEquals(0, invoices("jperez").size());
    }

    @Test
    public void j31StoreCreditCardWithIdPhotoAndSignature() throws Exception {
        open("samsung");
        customer("8-123-456");
        add("TV55");
        pay("Tarjeta Rodelag");
        Dialog sig = shown(R.id.signature_view);
        assertEquals("Ana Castillo", text(sig, R.id.tvNombreCliente));
        assertEquals("TARJETA CREDITO RODELAG", text(sig, R.id.tvMetodoPago));
        // The signature dialog shows the customer, the store credit method and the quote total.
        assertEquals("B/. 533.93", text(sig, R.id.tvTotalPay));
        View add = sig.findViewById(R.id.btAdd);
        // Under Robolectric CameraX finds no camera and binding throws on the main thread;
        // noCamera catches it while idling.
        assertEquals("No available camera", noCamera().getMessage().substring(0, 19)); // CameraX finds no camera to bind
        assertFalse(add.isEnabled()); // so no ID card is detected
        // What detecting the ID card (PersonalIDAnalyzer) does on a device: Add is enabled; the photo is not saved yet.
        add.setEnabled(true);
        add.performClick();
        // The first press, with the pad still empty, is refused.
        toast("FIRMA VACIA");
        sign(sig.findViewById(R.id.signature_view));
        add.performClick();
        // With a signature but no photo yet, Add refuses again.
        toast("Cédula no detectada");
        // What the camera's capture (tomarFoto) leaves: personalID.jpg and its Uri.
        File photo = new File(app.getExternalFilesDir(null), "personalID.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        set(get(TestApp.quotes(main), "signatureDialog"), "personalIDUri", Uri.fromFile(photo));
        add.performClick();
        printTicket(false);
        assertEquals(Arrays.asList(STORE), receipts());
        // The uploads run after the print, so the dialog closing is awaited before the server's
        // documents are read.
        TestApp.waitUntil("uploads", () -> !sig.isShowing());
        String docs = http("GET", 3006, "/customers/documents", null);
        // Both uploads are named after the invoice number, the photo plain and the signature with
        // a _firma suffix.
        assertTrue(docs, docs.contains("\"FAC-000001.jpg\"") && docs.contains("\"FAC-000001_firma.jpg\""));
        assertEquals("L: 0 U: 0", text(quotes, R.id.tvTotales));
    }

    @Test
    public void creditLimitIsTheLimitLessTheBalance() {
        open("samsung");
        customer("8-123-456");
        // The credit shown is the limit less the balance.
        assertEquals("Dispo. B/. 1,099.75", text(quotes, R.id.tvCreditAvailable));
        add("TV55");
        add("REF14"); // 1,228.36 with ITBMS
        pay("Tarjeta Rodelag");
        // The two products total more than the 1,099.75 available, so payment stops with this
        // message and no invoice is saved.
        assertEquals("No tienes suficiente credito para realizar la compra", text(shown(R.id.btOk), R.id.tvMessage));
        assertEquals(0, invoices("jperez").size());
    }

    @Test
    public void j32SunmiPrintsTheTicketAndTheReceiptsFromTheInvoiceXml() {
        open("SUNMI");
        add("TV55");
        add("TENS01"); // tax-free
        addWith("REF14", "ENTREGA EN CEDI");
        quotes.findViewById(R.id.btSave).performClick();
        // A line on CEDI delivery makes the save ask for a delivery address first.
        Dialog address = shown(R.id.etAddress);
        ((EditText) address.findViewById(R.id.etAddress)).setText("Calle 50, Edificio Demo");
        address.findViewById(R.id.btSave).performClick();
        Dialog save = shown(R.id.rvPaymentOptions);
        // On this brand the two card options appear between the store card and the QR option.
        assertEquals(Arrays.asList("Tarjeta Rodelag", "Visa", "Mastercard", "Pluxee"), options(save));
        option(save, "Pluxee");
        shown(R.id.ivQRCode);
        status(intent(), "A");
        printTicket(true);
        // A CEDI line asks for the home receipt and the CEDI one, and the in-store lines add the
        // store receipt.
        assertEquals(Arrays.asList(HOME, STORE, CEDI), receipts());
        String paper = read(new File(app.getFilesDir(), "printer.txt"));
        // TOTAL 1273.36 is the TV 533.93, plus the REF14 that brought the total to 1,228.36, so
        // 694.43, plus the tax-free 45.00; the ITBMS is 80.36.
        assertTrue(paper, paper.matches("(?s).*Comprobante Auxiliar de Factura Electrónica\n.*ITBMS +80.36\n.*TOTAL +1273.36\n.*CUFE:\n FE01\\d+\n.*FACTURA: +FAC-000001\n.*"));
        // Counts the marker as pieces minus one; split drops trailing empty strings, so this holds
        // while the text does not end with the marker.
        assertEquals(3, paper.split("COMPROBANTE NO FISCAL").length - 1);
        assertEquals("L: 0 U: 0", text(quotes, R.id.tvTotales));
        // Printed on the device, no job is left on the print server.
        assertEquals("[]", http("GET", 3005, "/general/printjobs", null));
    }

    @Test
    public void j32WithoutSunmiThePrintGoesToTheServerAndTheChainFinishes() {
        open("samsung");
        add("TV55");
        pay("Pluxee");
        shown(R.id.ivQRCode);
        status(intent(), "A");
        printTicket(true);
        assertEquals(Arrays.asList(STORE), receipts()); // no printer answers: the chain still ends in FinishInvoice
        assertEquals("L: 0 U: 0", text(quotes, R.id.tvTotales));
        // Without a device printer, the print is posted as a job carrying the invoice number, and
        // no printer file is written.
        JsonObject job = JsonParser.parseString(http("GET", 3005, "/general/printjobs", null)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("FAC-000001", job.get("documento").getAsString());
        assertFalse(new File(app.getFilesDir(), "printer.txt").exists());
    }

    @Test
    public void receiptsFollowTheDeliveryTypes() {
        open("samsung");
        // Each case is a delivery type followed by the receipts it must ask for; counter delivery
        // asks for none.
        String[][] cases = {{"ENTREGA EN CAJA"}, {"ENTREGA EN TIENDA", STORE}, {"ENTREGA A DOMICILIO", HOME}, {"ENTREGA EN CEDI", HOME, CEDI}};
        for (String[] c : cases) {
            addWith("LIC5", c[0]);
            quotes.findViewById(R.id.btSave).performClick();
            // The identity test works because the array holds the same HOME constant; the cases
            // that start with it, CEDI included, ask for an address at save.
            if (c.length > 1 && c[1] == HOME) {
                Dialog address = shown(R.id.etAddress);
                ((EditText) address.findViewById(R.id.etAddress)).setText("Calle 50");
                address.findViewById(R.id.btSave).performClick();
            }
            option(shown(R.id.rvPaymentOptions), "Pluxee");
            Dialog qr = shown(R.id.ivQRCode);
            status(intent(), "A");
            // The dialog closing confirms the approval before the print question.
            TestApp.waitUntil("approved", () -> !qr.isShowing());
            printTicket(false);
            // subList(1) is the expected receipts; an empty list for counter delivery. Each round
            // empties the quote, so the next starts clean.
            assertEquals(c[0], Arrays.asList(c).subList(1, c.length), receipts());
        }
    }

    @Test
    public void theTicketFiguresAreReadFromTheInvoiceXml() {
        InvoiceRequestClass.Factura f = new InvoiceRequestClass.Factura("C00000000123516", "CENTRAL", "CENTRAL", 0, "1001", "Juan Pérez", "Sin caja", "");
        List<InvoiceProductClass> lines = Arrays.asList(
                new InvoiceProductClass("10001", 2, 499.0, 0.0, 0.0, 1, "ITBMS", 0.07, 69.86, 998.0, "CENTRAL", "ENTREGA EN TIENDA", "TELEVISOR LED 55"),
                new InvoiceProductClass("10011", 1, 45.0, 0.0, 0.0, 1, "ITBMS", 0.07, 0.0, 45.0, "CENTRAL", "ENTREGA A DOMICILIO", "TENSIOMETRO"));
        com.ht507.rodelagventas30.classes.invoices.InvoiceResultClass r =
                new ApiCallsInvoices().sendInvoice(f, lines, 1043.0, 69.86, 1112.86, "TARJETA VISA", false, app);
        String xml = r.getData().getFacturacion().getRespuesta().getFacturaXML();
        // The ticket is built only from the XML the invoice answer carried.
        TicketClass t = GetTicketInfo.getTicketInfo(xml, "FAC-000001", "CENTRAL", "Juan Pérez", app);
        assertEquals(r.getData().getFacturacion().getRespuesta().getCufe(), t.getCUFE());
        assertEquals("0000000001", t.getNumero());
        assertEquals("CENTRAL-001-0000000001", t.getFullCodigo());
        assertEquals("Ana Castillo", t.getCliente());
        assertEquals("8-123-456", t.getRuc());
        assertEquals("1043.00", t.getSubtotal());
        assertEquals("1112.86", t.getTotal());
        // The card type sent maps to this short payment label on the ticket.
        assertEquals("T. Crédito", t.getTipoPago());
        assertEquals("Sin caja", t.getObservaciones());
        assertEquals(2, t.getItems().size());
        TicketClass.Item tv = t.getItems().get(0), tens = t.getItems().get(1);
        assertEquals(Arrays.asList("2", "499.00", "7%", "998.00", "ENTREGA EN TIENDA"),
                Arrays.asList(tv.getCantidad(), tv.getPrecioUnitario(), tv.getImpuesto(), tv.getTotal(), tv.getTipoEntrega()));
        // The second line was sent with a tax amount of 0.0, and its ticket tax reads 0%.
        assertEquals("0%", tens.getImpuesto());
    }

    @Test
    public void j33TheRepsInvoicesFilteredAndOneInvoicesMessages() {
        invoice("C00000000123515", "1001");
        invoice("C00000000123516", "1001");
        // Only the first two invoices belong to the logged-in rep, so the list must show two.
        invoice("C00000000123516", "1002"); // another rep's
        open("samsung");
        quotes.findViewById(R.id.btOptions).performClick();
        RecyclerView opts = shown(R.id.rvOptions).findViewById(R.id.rvOptions);
        TestApp.waitUntil("options", () -> opts.getChildCount() > 0);
        for (int i = 0; i < opts.getChildCount(); i++)
            if (text(opts.getChildAt(i), R.id.tvOptions).equals("Facturas")) opts.getChildAt(i).performClick();
        Dialog list = shown(R.id.rvInvoices);
        RecyclerView rv = list.findViewById(R.id.rvInvoices);
        TestApp.waitUntil("invoices", () -> rv.getChildCount() == 2);
        ((EditText) list.findViewById(R.id.etInvFilter)).setText("Ana");
        // The filter text leaves one invoice, whose customer column shows the matching name.
        TestApp.waitUntil("filtered", () -> rv.getChildCount() == 1);
        assertEquals("Ana Castillo", text(rv.getChildAt(0), R.id.tvRucCliente));
        rv.getChildAt(0).performClick();
        Dialog msgs = shown(R.id.lvMensajes);
        assertEquals("Ana Castillo", text(msgs, R.id.tvClienteValue));
        assertEquals(text(rv.getChildAt(0), R.id.tvElconixID), text(msgs, R.id.tvCotizacionID));
        // The invoice's messages dialog lists three entries for this stub invoice.
        assertEquals(3, ((ListView) msgs.findViewById(R.id.lvMensajes)).getAdapter().getCount());
    }

    private void open(String brand) {
        // The brand is set before login, so every screen built afterwards sees it.
        ShadowBuild.setBrand(brand);
        main = TestApp.login("jperez", "jperez123");
        quotes = TestApp.quotes(main).requireView();
        // The store's cards load two seconds after the screen opens.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the screen loads the store's cards 2 s after it opens
    }

    /** Searches the product in the inline panel and adds it with the row's add icon (one unit, in-store delivery). */
    private void add(String code) {
        search(code).findViewById(R.id.ivAdd).performClick();
    }

    /** Searches the product and adds it from its info dialog with that delivery type. */
    private void addWith(String code, String entrega) {
        search(code).findViewById(R.id.ivInfo).performClick();
        Dialog d = shown(R.id.spEntrega);
        ((EditText) d.findViewById(R.id.etQuantity)).setText("1");
        Spinner sp = d.findViewById(R.id.spEntrega);
        // The entry whose text equals the delivery type is selected; with no match the spinner
        // keeps its default.
        for (int i = 0; i < sp.getCount(); i++) if (sp.getItemAtPosition(i).equals(entrega)) sp.setSelection(i);
        d.findViewById(R.id.btSubmit).performClick();
    }

    private View search(String code) {
        ((EditText) quotes.findViewById(R.id.etProductSearch)).setText(code);
        quotes.findViewById(R.id.btProductSearch).performClick();
        RecyclerView rv = quotes.findViewById(R.id.rvProducts);
        // The first row must show the searched code, so rows left from a previous search are not
        // taken.
        TestApp.waitUntil("products", () -> rv.getChildCount() > 0 && text(rv.getChildAt(0), R.id.tvItemNumber).equals(code));
        return rv.getChildAt(0);
    }

    private void customer(String search) {
        quotes.findViewById(R.id.btCustomerSearch).performClick();
        Dialog d = shown(R.id.rvCustomers);
        ((EditText) d.findViewById(R.id.etSearch)).setText(search);
        d.findViewById(R.id.btHome).performClick();
        RecyclerView rv = d.findViewById(R.id.rvCustomers);
        TestApp.waitUntil("customers", () -> rv.getChildCount() > 0);
        // The first row of the result is picked, then the quote screen is awaited until it shows
        // the choice.
        rv.getChildAt(0).performClick();
        TestApp.waitUntil("customer", () -> text(quotes, R.id.tvCustomer).contains(search));
    }

    /** Save, then the payment option with that name. */
    private void pay(String option) {
        quotes.findViewById(R.id.btSave).performClick();
        option(shown(R.id.rvPaymentOptions), option);
    }

    private static List<String> options(Dialog save) {
        RecyclerView rv = save.findViewById(R.id.rvPaymentOptions);
        // Only laid-out children are read, so the names are those of the rows on screen.
        TestApp.waitUntil("options", () -> rv.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) names.add(text(rv.getChildAt(i), R.id.tvOptions));
        return names;
    }

    private static void option(Dialog save, String name) {
        RecyclerView rv = save.findViewById(R.id.rvPaymentOptions);
        // A missing name gives -1, getChildAt returns null and the click throws.
        int i = options(save).indexOf(name);
        rv.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the tile's press animation, then the choice
    }

    /** Answers "¿Desea imprimir el recibo?" and waits for the invoice to be saved. */
    private static void printTicket(boolean yes) {
        Dialog ask = shown(R.id.btConfirm);
        assertEquals("¿Desea imprimir el recibo?", text(ask, R.id.tvMessage));
        // Resetting makes the wait below accept only the toast of this save.
        ShadowToast.reset();
        ask.findViewById(yes ? R.id.btConfirm : R.id.btCancel).performClick();
        TestApp.waitUntil("invoice saved", () -> "Factura guardada exitosamente".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Continues every receipt the print chain asks for, until it ends (FinishInvoice empties the quote); returns their messages. */
    private List<String> receipts() {
        List<String> asked = new ArrayList<>();
        TestApp.waitUntil("the print chain's end", () -> {
            // A copy is looped over, since continuing one receipt can show the next dialog while
            // the list is being read.
            for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs()))
                if (d.isShowing() && d.findViewById(R.id.btContinue) != null) {
                    asked.add(text(d, R.id.tvMessage));
                    d.findViewById(R.id.btContinue).performClick();
                }
            // The chain is over once the quote is empty; every Continue seen on the way is
            // pressed.
            return text(quotes, R.id.tvTotales).equals("L: 0 U: 0");
        });
        return asked;
    }

    /** What binding the ID camera throws on the main thread when the device has no camera. */
    private static IllegalArgumentException noCamera() {
        // Polls for up to twenty seconds of wall time, advancing the main looper 100 ms at a time.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; )
            try {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } catch (IllegalArgumentException e) {
                return e;
            }
        throw new AssertionError("the camera was bound");
    }

    private static void toast(String text) {
        TestApp.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A finger signature on the pad. */
    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Twenty moves step from (18,13) to (170,70), and the up ends on that last point, giving
        // one long stroke.
        for (int i = 1; i <= 20; i++) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10 + 8 * i, 10 + 3 * i, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 21, MotionEvent.ACTION_UP, 170, 70, 0));
    }

    private static Dialog shown(int id) {
        Dialog[] d = new Dialog[1];
        TestApp.waitUntil("dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            for (Dialog g : ShadowDialog.getShownDialogs())
                if (g.isShowing() && g.findViewById(id) != null) d[0] = g;
            return d[0] != null;
        });
        return d[0];
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String read(File f) {
        try {
            // I/O failures become assertion errors, so callers need no checked exceptions.
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void invoice(String cliente, String vendedor) {
        // One counter-delivery line: 34.99 plus 2.45 tax gives 37.44.
        new ApiCallsInvoices().sendInvoice(new InvoiceRequestClass.Factura(cliente, "CENTRAL", "CENTRAL", 0, vendedor, "", "", ""),
                Arrays.asList(new InvoiceProductClass("10007", 1, 34.99, 0.0, 0.0, 1, "ITBMS", 0.07, 2.45, 34.99, "CENTRAL", "ENTREGA EN CAJA", "LICUADORA")),
                34.99, 2.45, 37.44, "PLUXEE", false, app);
    }

    private static JsonArray invoices(String agente) {
        // The invoices sit under data.facturacion_intermedia_busqueda in the stub's answer.
        return JsonParser.parseString(http("GET", 3006, "/invoices/facturacion?agente=" + agente, null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("facturacion_intermedia_busqueda");
    }

    /** The payment intent the QR belongs to (the latest on stubs/server). */
    private static String intent() {
        JsonArray all = JsonParser.parseString(http("GET", 3006, "/payments/pluxee", null)).getAsJsonArray();
        // The newest intent is the last element of the stub's list.
        return all.get(all.size() - 1).getAsJsonObject().get("payIntentId").getAsString();
    }

    private static String intentStatus(String id) {
        return JsonParser.parseString(http("GET", 3006, "/payments/pluxee/" + id, null)).getAsJsonObject()
                .getAsJsonObject("responseData").get("status").getAsString();
    }

    /** What the customer's wallet does with the intent, through stubs/server's control endpoint. */
    private static void status(String id, String status) {
        // The body sets the intent's status as the wallet would.
        http("POST", 3006, "/payments/pluxee/" + id + "/status", "{\"status\":\"" + status + "\"}");
    }

    private static Object get(Object o, String field) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void set(Object o, String field, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(field);
        // setAccessible lets the private field be written.
        f.setAccessible(true);
        f.set(o, value);
    }

}
