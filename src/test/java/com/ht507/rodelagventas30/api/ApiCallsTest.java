/*
 * Calls the app's api classes directly against the stub server, with no screens, and checks the
 * holder objects they return: found and not-found lookups, refusals with the server's message, and
 * created records read back. A second path points the same calls at a port nobody listens on, and
 * checks which methods return null or false and which return a holder carrying a message. The
 * server starts once for the class; tests that create data use a random or server-assigned key, so
 * they do not clash with data left by earlier tests.
 */
package com.ht507.rodelagventas30.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ht507.rodelagventas30.classes.customers.CreateCustomerClass;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceProductClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceRequestClass;
import com.ht507.rodelagventas30.classes.invoices.InvoiceResultClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteProductsClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteRequestClass;
import com.ht507.rodelagventas30.classes.quotes.QuoteSysHeaderClass;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomer;
import com.ht507.rodelagventas30.validators.customers.ValidateCustomerCreate;
import com.ht507.rodelagventas30.validators.quotes.ValidateCuotas;
import com.ht507.rodelagventas30.validators.shared.GetPrinterList;
import com.ht507.rodelagventas30.validators.users.ValidateUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import stubserver.StubServer;

/**
 * The api classes against stubs/server: the answers the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiCallsTest {

    private static final String SERVER = "127.0.0.1";

    @BeforeClass
    public static void startServer() {
        // Starting the server for the whole class; only the calls below choose the port.
        StubServer.start();
    }

    @Test
    public void anEmptySearchIsNotFoundWhileListsPassThrough() {
        ApiCallsCustomers customers = new ApiCallsCustomers();
        // A lookup that matches returns a list; one that matches nothing returns a null list and a
        // message instead of an empty list.
        assertEquals("C00000000123515", customers.validateCustomer("000000000", SERVER, "3001").getCustomer().get(0).getId());
        ValidateCustomer unknown = customers.validateCustomer("0-000-0000", SERVER, "3001");
        assertNull(unknown.getCustomer());
        assertNotNull(unknown.getErrorMessage());

        ApiCallsProducts products = new ApiCallsProducts();
        assertEquals("TV55", products.getProduct("TV55", 1, "PRECIO REGULAR", "CENTRAL", SERVER, "3002").getProducts().get(0).getItemLookupCode());
        // the washer has no stock in CENTRAL: "in stock only" finds nothing
        assertNull(products.getProduct("LAV18", 1, "PRECIO REGULAR", "CENTRAL", SERVER, "3002").getProducts());

        // quote lists are not "found" lists: no match stays an empty list
        assertTrue(new ApiCallsQuotes().getQuoteSysHeader("CENTRAL", "no-existe", "1", SERVER, "3003").getQuoteSysList().isEmpty());
    }

    @Test
    public void aServerDownGivesNullOrAHolderWithAMessage() throws Exception {
        // Binding port 0 gets a free port from the system; closing the socket right away leaves
        // that port with nothing listening, so every call below fails to connect.
        String port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(SERVER))) {
            port = String.valueOf(socket.getLocalPort());
        }
        // These two methods give null when the connection fails.
        assertNull(new ApiCallsUsers().validateUser("jperez", "jperez123", SERVER, port));
        assertNull(new ApiCallsCustomers().getCustomer("%", SERVER, port));
        ApiCallsGeneral general = new ApiCallsGeneral();
        // A print job that cannot be sent reports false.
        assertFalse(general.sendPrintJob("COT-000001", "CENTRAL", "CAJA-1", "Juan Pérez", SERVER, port));
        // the screens read these without a null check
        GetPrinterList printers = general.getPrinterList("CENTRAL", SERVER, port);
        assertNull(printers.getPrinters());
        assertNotNull(printers.getErrorMessage());
        ValidateCuotas cuotas = general.getCuotas(SERVER, port);
        assertNull(cuotas.getCuotas());
        assertNotNull(cuotas.getErrorMessage());

        // the interest rate answers (0.0, message) on the main thread
        Object[] answer = new Object[3];
        // The callback runs later, so answer[2] stays null until it fires; the loop idles the main
        // looper for up to 10 s so a callback posted there can run.
        ApiCallsGeneral.getInterestRate(SERVER, port, (interestRate, message) -> {
            answer[0] = interestRate;
            answer[1] = message;
            answer[2] = Looper.myLooper() == Looper.getMainLooper();
        });
        for (long end = System.currentTimeMillis() + 10000; answer[2] == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0.0, answer[0]);
        assertNotNull(answer[1]);
        // Compared to true as an object because the array holds a boxed value.
        assertEquals(true, answer[2]);
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        // The holder carries no user and the server's own refusal text.
        ValidateUser refused = new ApiCallsUsers().validateUser("jperez", "no-es-la-clave", SERVER, "3000");
        assertNull(refused.getUserClass());
        assertEquals("Usuario o contraseña inválidos", refused.getErrorMessage());
    }

    @Test
    public void aCreatedCustomerIsFoundAndNotCreatedTwice() {
        ApiCallsCustomers customers = new ApiCallsCustomers();
        // A random tax id keeps this test independent of customers created by earlier runs on the
        // shared server.
        String ruc = "8-" + UUID.randomUUID().toString().substring(0, 8);
        CreateCustomerClass customer = new CreateCustomerClass("CONTADO", "", "ACTIVE", "", "Juan Pérez", true, "Natural",
                1, 3, "C.O.D.", "Pedro Núñez", "Pedro", "Núñez", "Panamá", "", "", "", ruc);

        ValidateCustomerCreate created = customers.createCustomerAPI(customer);
        // The id the server assigned is the one a later lookup by tax id must return.
        String id = created.getCustomerCreateResponse().getData().getClientes_crear().getRespuesta().get(0).getClienteIDElconix();
        CustomerClass found = customers.getCustomer(ruc, SERVER, "3001").getCustomer().get(0);
        assertEquals(id, found.getId());
        assertEquals(ruc, found.getRUC());

        // A second create with the same data is refused with the server's message and no response.
        ValidateCustomerCreate again = customers.createCustomerAPI(customer);
        assertNull(again.getCustomerCreateResponse());
        assertEquals("Cliente ya existe", again.getErrorMessage());
    }

    @Test
    public void aSentQuoteIsListedWithItsLines() {
        ApiCallsQuotes quotes = new ApiCallsQuotes();
        // amounts grouped as the app formats them
        QuoteRequestClass request = new QuoteRequestClass("C00000000123516", "", "2030-01-01 10:00:00", "", "NO", "CENTRAL",
                "1001", "0.00", "ACTIVE", "1,098.00", "76.86", "1,174.86", "PEDIDO", "Y", "0");
        QuoteProductsClass line = new QuoteProductsClass("10001", "TELEVISOR LED 55", "TV55", "TELEVISOR LED 55", "VISTA",
                "TELEVISORES", "2", "CENTRAL", "549.0", "0.00", "ACTIVE", "0.00", "1", "ITBMS", "0.07", "ENTREGA EN CAJA",
                "76.86", "1,098.00", null);

        // The server-assigned quote id doubles as the filter, so the listing must hold exactly
        // this quote.
        String id = quotes.sendQuote(request, Collections.singletonList(line)).getData().getCotizacion().getRespuesta().getCotizacionIDElconix();
        List<QuoteSysHeaderClass> listed = quotes.getQuoteSysHeader("CENTRAL", id, "1", SERVER, "3003").getQuoteSysList();
        assertEquals(1, listed.size());
        // 1,098.00 plus 76.86 tax gives 1,174.86; the grouped amount strings are read back as a
        // plain number.
        assertEquals(1174.86, listed.get(0).getTotal(), 0.001);
        QuoteClass first = quotes.getQuoteDetails(listed.get(0).getId(), "CENTRAL", SERVER, "3003").getQuoteDetailsList().get(0);
        assertEquals("TV55", first.getCodigo());
        // The quantity comes back as the string sent.
        assertEquals("2", first.getCant());
    }

    @Test
    public void anInvoiceReturnsItsXmlAndOneWithoutStockIsRefused() throws Exception {
        ApiCallsInvoices invoices = new ApiCallsInvoices();
        InvoiceRequestClass.Factura factura = new InvoiceRequestClass.Factura("C00000000123515", "CENTRAL", "CENTRAL", 0,
                "1001", "Juan Pérez", "", "");
        // Three bulbs at 2.49 give 7.47, plus 0.52 tax (7.47 × 0.07 = 0.5229) gives the 7.99 total
        // the XML must carry.
        InvoiceProductClass bulbs = new InvoiceProductClass("10010", 3, 2.49, 0.0, 0.0, 1, "ITBMS", 0.07, 0.52, 7.47,
                "CENTRAL", "ENTREGA EN CAJA", "BOMBILLO LED 9W LUZ BLANCA");

        InvoiceResultClass.Respuesta invoice = invoices.sendInvoice(factura, Collections.singletonList(bulbs), 7.47, 0.52, 7.99,
                "TARJETA VISA", false, RuntimeEnvironment.getApplication()).getData().getFacturacion().getRespuesta();
        Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(invoice.getFacturaXML())));
        XPath xpath = XPathFactory.newInstance().newXPath();
        // The XML's document id equals the code returned beside it.
        assertEquals(invoice.getCufe(), xpath.evaluate("/rFE/dId", xml));
        assertEquals("3", xpath.evaluate("/rFE/gItem/dCantCodInt", xml));
        assertEquals("7.99", xpath.evaluate("/rFE/gTot/dVTot", xml));

        InvoiceProductClass washer = new InvoiceProductClass("10006", 1, 459.0, 0.0, 0.0, 1, "ITBMS", 0.07, 32.13, 459.0,
                "CENTRAL", "ENTREGA EN CAJA", "LAVADORA AUTOMATICA 18 KG");
        // A product with no stock in the store gets an answer with no result and an error message.
        InvoiceResultClass.Facturacion refused = invoices.sendInvoice(factura, Collections.singletonList(washer), 459.0, 32.13,
                491.13, "TARJETA VISA", false, RuntimeEnvironment.getApplication()).getData().getFacturacion();
        assertNull(refused.getRespuesta());
        assertNotNull(refused.getMensajes().getError());
    }

    @Test
    public void aPluxeeIntentWaitsForTheWalletAndCancelsOnlyWhileOpen() throws Exception {
        ApiCallsPayments payments = new ApiCallsPayments();
        // A new payment intent starts at status P; the control endpoint then sets A, as if the
        // customer had approved it.
        String approved = payments.getQRCode(25.5).getResponseData().getPayIntentId();
        assertEquals("P", payments.getPaymentResult(approved).getResponseData().getStatus());
        // the customer's wallet approves it (the stand-in's control endpoint)
        ApiClient.post(ApiClient.middleware("/payments/pluxee/" + approved + "/status"), Collections.singletonMap("status", "A"));
        assertEquals("A", payments.getPaymentResult(approved).getResponseData().getStatus());
        // Once approved, the intent can no longer be cancelled.
        assertFalse(payments.cancelPayment(approved));

        String cancelled = payments.getQRCode(25.5).getResponseData().getPayIntentId();
        // A still-open intent cancels and then reads back as C.
        assertTrue(payments.cancelPayment(cancelled));
        assertEquals("C", payments.getPaymentResult(cancelled).getResponseData().getStatus());
    }
}
