/*
 * Drives the quote-building screen end to end. Each test resets the server on port 3006, logs in,
 * opens the Quotes fragment in a landscape or portrait configuration, and acts through views
 * alone. Landscape searches go through the inline panel (search, shown and row), portrait ones
 * through the dialog that searchDialog opens. Results are read back from list rows, the totals
 * labels, the SQLite file the app writes when a quote is paused, and, in the combo test, the
 * fragment's private quoteList. The helpers wait on each asynchronous step, and tests rely on
 * their order: a row is scrolled to and waited for before it is read or clicked.
 */
package com.ht507.rodelagventas30;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ht507.rodelagventas30.adapters.ComboMasterAdapter;
import com.ht507.rodelagventas30.classes.quotes.QuoteClass;
import com.ht507.rodelagventas30.fragments.quotes.QuotesFragment;
import com.ht507.rodelagventas30.helpers.ImageUrlCache;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The quote-building jobs (J11, J13-J15, J17, J18) from the start: login, then the Quotes screen in landscape
 * (inline product panel) or portrait (product search dialog), against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteBuildingTest {
    /**
     * Screen qualifiers for Robolectric: a large landscape and a large portrait screen, choosing
     * the layout with or without the inline product panel.
     */
    private static final String LAND = "w1280dp-h800dp-land", PORT = "w800dp-h1280dp-port";
    private QuotesFragment fragment;
    private View quotes;

    @Before
    public void server() throws Exception {
        TestApp.configure("CENTRAL");
        // Posts to the server's control endpoint before each test so that a reservation made by
        // one test does not change the stock another test sees.
        TestApp.http("POST", 3006, "/control/reset", null);
    }

    private void start(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        // Robolectric starts no manifest providers; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Pauses Robolectric's Choreographer before the screen is built; row and shown wait until
        // views are actually laid out before reading them.
        ShadowChoreographer.setPaused(true);
        fragment = TestApp.quotes(TestApp.login("jperez", "jperez123"));
        quotes = fragment.requireView();
    }

    @Test
    public void j11SearchInLandscape() {
        start(LAND);
        quotes.findViewById(R.id.btProductSearch).performClick();
        assertEquals("Ingrese un valor de búsqueda", ((EditText) quotes.findViewById(R.id.etProductSearch)).getError().toString());
        // The in-stock filter changes the result: one match with it on, two with it off.
        assertEquals(1, search(0, "LINEA BLANCA", true).getAdapter().getItemCount());
        RecyclerView rv = search(0, "LINEA BLANCA", false);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("LAV18", text(row(rv, 1), R.id.tvItemNumber));
        // the cover image: its URL from the middleware, kept in ImageUrlCache, drawn by Picasso
        RecyclerView tv = search(0, "TV55", false);
        // The row's image counts as drawn once its drawable is Picasso's own class, after the URL
        // was fetched and cached.
        TestApp.waitUntil("cover image", () -> tv.findViewHolderForAdapterPosition(0) != null && ((ImageView) tv.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.ivItemPhoto)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        assertEquals("http://127.0.0.1:3006/images/TV55.png", new ImageUrlCache(fragment.requireContext()).getImageUrl("TV55"));
        // Without a customer chosen, TV55 shows the default price of 549.00.
        assertEquals("B/.549.00", text(row(rv(R.id.rvProducts), 0), R.id.tvItemPrice));
        // the customer's price list
        quotes.findViewById(R.id.btCustomerSearch).performClick();
        Dialog customers = ShadowDialog.getLatestDialog();
        ((EditText) customers.findViewById(R.id.etSearch)).setText("Istmo");
        customers.findViewById(R.id.btHome).performClick();
        RecyclerView found = customers.findViewById(R.id.rvCustomers);
        TestApp.waitUntil("customer", () -> found.getChildCount() > 0);
        found.getChildAt(0).performClick();
        // Picking the customer switches the price list, and a new TV55 search then shows the
        // wholesale price of 510.00 instead of 549.00.
        TestApp.waitUntil("price list", () -> text(quotes, R.id.tvPriceType).equals("PRECIO MAYORISTA"));
        assertEquals("B/.510.00", text(row(search(0, "TV55", false), 0), R.id.tvItemPrice));
        // the category filter, then clear
        search(0, "%", false);
        quotes.findViewById(R.id.tvBtFilter).performClick();
        TestApp.waitUntil("filter dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rvItem) != null);
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.rvItem);
        View audio = null;
        // Scans the category rows until one reads AUDIO; the loop ends only when that row is
        // found.
        for (int i = 0; audio == null; i++) if (text(row(categories, i), R.id.tvItem).equals("AUDIO")) audio = row(categories, i);
        audio.performClick();
        rv = shown(R.id.rvProducts);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("BAR200", text(row(rv, 0), R.id.tvItemNumber));
        assertEquals("AUDIO", text(quotes, R.id.tvBtFilter));
        quotes.findViewById(R.id.tvBtClear).performClick();
        // Clearing the filter removes the product list's adapter and resets the label, so a second
        // Filter press has nothing to filter and only shows a toast.
        TestApp.waitUntil("cleared", () -> rv(R.id.rvProducts).getAdapter() == null);
        assertEquals("Filtrar", text(quotes, R.id.tvBtFilter));
        quotes.findViewById(R.id.tvBtFilter).performClick();
        TestApp.waitUntil("nothing to filter", () -> "No hay productos para filtrar".equals(ShadowToast.getTextOfLatestToast()));
        // services, and combos with an empty term
        assertEquals(3, search(1, "SRV", false).getAdapter().getItemCount());
        assertEquals("CMB-COCINA", text(row(search(2, "", false), 1), R.id.tvAlias));
    }

    @Test
    public void j11SearchInPortraitAndAddByTap() {
        start(PORT);
        Dialog dialog = searchDialog(0, "");
        // An empty term leaves the dialog open with an error on its field.
        assertEquals("Ingrese un valor de búsqueda", ((EditText) dialog.findViewById(R.id.etSearch)).getError().toString());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etSearch)).setText("TENS");
        dialog.findViewById(R.id.btHome).performClick();
        RecyclerView rv = dialog.findViewById(R.id.rvProductsDialog);
        TestApp.waitUntil("results", () -> rv.getAdapter() != null);
        // In portrait a tap on a result adds one unit and closes the dialog; TENS01 carries no
        // tax, so the totals are 45.00, 0.00 and 45.00.
        row(rv, 0).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("TENS01", text(row(rv(R.id.rvQuoteDetails), 0), R.id.tvItemNumber));
        assertEquals("B/. 45.00 B/. 0.00 B/. 45.00", totals());
    }

    @Test
    public void j11ASilentServerDoesNotHoldUpTheSearch() throws Exception {
        RuntimeEnvironment.setQualifiers(LAND);
        MainActivity main = TestApp.login("jperez", "jperez123");
        // The address is changed after login, then a fresh MainActivity is built from the
        // logged-in intent with that setting in place.
        RuntimeEnvironment.getApplication().getSharedPreferences(TestApp.PREFS, Context.MODE_PRIVATE).edit()
                .putString("ipaddr", "127.0.0.2").apply();
        quotes = TestApp.quotes(Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get()).requireView();
        // The socket on port 3002 accepts connections without ever answering, so the search click
        // must return within five seconds instead of waiting on it.
        try (ServerSocket silent = new ServerSocket(3002, 50, InetAddress.getByName("127.0.0.2"))) {
            ((EditText) quotes.findViewById(R.id.etProductSearch)).setText("TV55");
            long start = System.currentTimeMillis();
            quotes.findViewById(R.id.btProductSearch).performClick();
            assertTrue(System.currentTimeMillis() - start < 5000);
        }
        TestApp.waitUntil("the failure", () -> "No se encontraron productos".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j13ProductDialog() {
        start(LAND);
        View info = row(search(0, "TV55", false), 0).findViewById(R.id.ivInfo);
        // The product dialog is opened only once the TV55 image URL is in ImageUrlCache.
        TestApp.waitUntil("cover image URL", () -> new ImageUrlCache(fragment.requireContext()).isCached("TV55"));
        info.performClick();
        Dialog product = ShadowDialog.getLatestDialog();
        RecyclerView stores = product.findViewById(R.id.rvAvailability);
        TestApp.waitUntil("stock per store and combos", () -> stores.getAdapter() != null && text(product.getWindow().getDecorView(), R.id.tvComboQty).startsWith("Combos"));
        assertEquals("8", text(product.getWindow().getDecorView(), R.id.tvInStock));
        assertEquals(3, stores.getAdapter().getItemCount());
        assertEquals("Combos disponibles: 1", text(product.getWindow().getDecorView(), R.id.tvComboQty));
        product.findViewById(R.id.ivProductImage).performClick();
        // Tapping the product image opens a pager holding two images.
        assertEquals(2, ((ViewPager2) ShadowDialog.getLatestDialog().findViewById(R.id.viewPager)).getAdapter().getItemCount());
        // Add Details, then Show Details, fills the extended description that later appears in the
        // line text.
        product.findViewById(R.id.btAddDetails).performClick();
        product.findViewById(R.id.btShowDetails).performClick();
        assertEquals("TV LED 55", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDescripcionExtend)).getText().toString());
        EditText quantity = product.findViewById(R.id.etQuantity);
        // A quantity of zero is refused with a toast and the dialog stays open.
        quantity.setText("0");
        product.findViewById(R.id.btSubmit).performClick();
        assertEquals("La cantidad no puede ser vacia o cero", ShadowToast.getTextOfLatestToast());
        quantity.setText("2");
        ((Spinner) product.findViewById(R.id.spEntrega)).setSelection(2);
        ((EditText) product.findViewById(R.id.etComments)).setText("Llamar antes");
        product.findViewById(R.id.btSubmit).performClick();
        assertFalse(product.isShowing());
        View line = row(rv(R.id.rvQuoteDetails), 0);
        // The line description joins the product name, the added details after "||D:" and the
        // comment after "||C:".
        assertEquals("TELEVISOR LED 55 PULG 4K SMART ||D: TV LED 55 ||C: Llamar antes", text(line, R.id.tvItemDescription));
        assertEquals("2 ENTREGA A DOMICILIO", text(line, R.id.tvItemQuantity) + " " + text(line, R.id.tvDelivery));
        // Two TV55 at 499.00 give 998.00; ITBMS at 7 % is 69.86, so the total is 1,067.86.
        assertEquals("B/. 998.00 B/. 69.86 B/. 1,067.86", totals());
        // the combos that hold the product
        row(rv(R.id.rvProducts), 0).findViewById(R.id.ivInfo).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        TestApp.waitUntil("combos button", () -> again.findViewById(R.id.btSearchCombos).getVisibility() == View.VISIBLE);
        // Searching the combos that contain the product swaps the product list's adapter for
        // ComboMasterAdapter.
        again.findViewById(R.id.btSearchCombos).performClick();
        TestApp.waitUntil("combos", () -> rv(R.id.rvProducts).getAdapter() instanceof ComboMasterAdapter);
        RecyclerView combos = shown(R.id.rvProducts);
        assertEquals(1, combos.getAdapter().getItemCount());
        assertEquals("CMB-CINE", text(row(combos, 0), R.id.tvAlias));
    }

    @Test
    public void j14QuickAddEditDeleteAndTotals() {
        start(LAND);
        View add = row(search(0, "TV55", false), 0).findViewById(R.id.ivAdd);
        // Adding the same product twice raises the quantity of one line to 2 instead of adding a
        // second line.
        add.performClick();
        add.performClick();
        RecyclerView lines = rv(R.id.rvQuoteDetails);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("2", text(row(lines, 0), R.id.tvItemQuantity));
        row(search(0, "TENS01", false), 0).findViewById(R.id.ivAdd).performClick();
        // ITBMS is 7 % of the taxable TV55 line only; TENS01 is tax-free
        assertEquals("L: 2 U: 3", text(quotes, R.id.tvTotales));
        // 998.00 for the TVs plus 45.00 for TENS01 gives 1,043.00; the tax stays 69.86 from the TV
        // line, so the total is 1,112.86.
        assertEquals("B/. 1,043.00 B/. 69.86 B/. 1,112.86", totals());
        row(lines, 0).findViewById(R.id.ivEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etQuantity)).setText("3");
        edit.findViewById(R.id.btAddDetails).performClick();
        edit.findViewById(R.id.btSubmit).performClick();
        assertEquals("B/. 1,497.00", text(row(lines, 0), R.id.tvLineTotal));
        assertTrue(text(row(lines, 0), R.id.tvItemDescription).endsWith(" ||D: Pantalla 4K UHD de 55 pulgadas, HDR, 3 HDMI, 2 USB, WiFi y Bluetooth."));
        // Three TVs make 1,497.00 and tax 104.79 (7 % of 1,497.00); adding 45.00 gives a subtotal
        // of 1,542.00 and a total of 1,646.79.
        assertEquals("B/. 1,542.00 B/. 104.79 B/. 1,646.79", totals());
        // Row 1 is the TENS01 line; the removal only happens after the confirm dialog.
        row(lines, 1).findViewById(R.id.ivRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm).performClick();
        assertEquals("L: 1 U: 3", text(quotes, R.id.tvTotales));
        // Without TENS01 the subtotal falls to 1,497.00 and the total to 1,601.79, while the tax
        // is unchanged.
        assertEquals("B/. 1,497.00 B/. 104.79 B/. 1,601.79", totals());
    }

    @Test
    public void j15ComboItemsAsLines() throws Exception {
        // a quote that reserves 180 LED9W leaves 20 in CENTRAL, and each combo takes 4
        TestApp.http("POST", 3006, "/quotes/cotizacion", "{\"cotizacion\":{\"clienteID\":\"000000000\",\"vendedorID\":\"jperez\","
                + "\"bodega\":\"CENTRAL\",\"reservarProductos\":\"YES\"},\"productos\":[{\"itemNumber\":\"LED9W\",\"unidades\":180,"
                + "\"bodega\":\"CENTRAL\",\"tipoEntrega\":\"ENTREGA EN TIENDA\"}]}");
        start(PORT);
        // Type 2 lists combos; row 1 is CMB-COCINA, whose dialog lists three products.
        Dialog search = searchDialog(2, "");
        RecyclerView rv = search.findViewById(R.id.rvProductsDialog);
        TestApp.waitUntil("combos", () -> rv.getAdapter() != null);
        assertEquals("CMB-COCINA", text(row(rv, 1), R.id.tvAlias));
        row(rv, 1).performClick();
        Dialog combo = ShadowDialog.getLatestDialog();
        assertEquals(3, ((ListView) combo.findViewById(R.id.lvComboProds)).getAdapter().getCount());
        EditText quantity = combo.findViewById(R.id.etCantidad);
        // Typing the quantity checks availability at once, with no button press: 7 exceeds the 6
        // FREI4 available.
        quantity.setText("7");
        // FREI4 has 6 in CENTRAL
        assertEquals("Cantidad mayor al disponible", ShadowToast.getTextOfLatestToast());
        assertFalse(combo.findViewById(R.id.btAgregar).isEnabled());
        // FREI4 allows 6, but 6 combos need 24 LED9W
        quantity.setText("6");
        assertFalse(combo.findViewById(R.id.btAgregar).isEnabled());
        // Two combos need 8 LED9W and 2 FREI4, both available, so Add is enabled.
        quantity.setText("2");
        combo.findViewById(R.id.btAgregar).performClick();
        assertFalse(search.isShowing());
        StringBuilder got = new StringBuilder();
        // Reads the fragment's line list directly: each combo product becomes its own line with
        // the combo's quantity, its combo id and the combo flag set.
        for (QuoteClass q : lines()) got.append(q.getCodigo()).append(' ').append(q.getCant()).append(' ').append(q.getComboid()).append(' ').append(q.getCombo()).append(';');
        assertEquals("LIC5 2 CMB-COCINA true;FREI4 2 CMB-COCINA true;LED9W 2 CMB-COCINA true;", got.toString());
        assertEquals(View.VISIBLE, row(rv(R.id.rvQuoteDetails), 0).findViewById(R.id.tvIsCombo).getVisibility());
    }

    @Test
    public void j17PauseIntoSQLite() {
        start(LAND);
        // Pausing an empty quote is refused with a toast.
        quotes.findViewById(R.id.btPause).performClick();
        TestApp.waitUntil("refused", () -> "No hay productos en la cotización".equals(ShadowToast.getTextOfLatestToast()));
        row(search(0, "TV55", false), 0).findViewById(R.id.ivAdd).performClick();
        row(search(0, "LED9W", false), 0).findViewById(R.id.ivAdd).performClick();
        pause();
        // A paused quote is cleared from the screen, leaving no lines and no units.
        assertEquals("L: 0 U: 0", text(quotes, R.id.tvTotales));
        SQLiteDatabase db = db();
        // The header is saved with the EN PAUSA status and the default cash customer.
        assertEquals("EN PAUSA Cliente Contado 000000000", DatabaseUtils.stringForQuery(db, "SELECT Status || ' ' || CustomerName || ' ' || RUC FROM local_header", null));
        // Each product is saved as its own detail row with its quantity, its unit price and the
        // in-store delivery type.
        assertEquals("TV55 1 499.0 ENTREGA EN TIENDA,LED9W 1 2.49 ENTREGA EN TIENDA", DatabaseUtils.stringForQuery(db,
                "SELECT group_concat(ItemNumber || ' ' || Quantity || ' ' || Price || ' ' || DeliveryType) FROM local_details", null));
    }

    @Test
    public void j18RestoreOldPausedQuoteRepriced() {
        start(PORT);
        quotes.findViewById(R.id.btOptions).performClick();
        // With nothing paused yet, recovery only shows a toast, and its dialog is dismissed by
        // hand before the next step.
        option("Recuperar cotización");
        TestApp.waitUntil("no paused quotes", () -> "No hay cotizaciones, verificar".equals(ShadowToast.getTextOfLatestToast()));
        ShadowDialog.getLatestDialog().dismiss();
        Dialog search = searchDialog(0, "TV55");
        RecyclerView rv = search.findViewById(R.id.rvProductsDialog);
        TestApp.waitUntil("results", () -> rv.getAdapter() != null);
        row(rv, 0).performClick();
        pause();
        // the paused quote is 10 days old and its price has changed since
        ContentValues old = new ContentValues();
        // Backdates the paused header by ten days (86,400,000 ms per day), written as a 12-hour
        // clock time with an AM/PM marker.
        old.put("Date", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault()).format(new Date(System.currentTimeMillis() - 10 * 86400000L)));
        SQLiteDatabase db = db();
        db.update("local_header", old, null, null);
        old.clear();
        // Lowers the stored price to 450.0 so the test can show the restored line is priced from
        // the server again, at 499.00.
        old.put("Price", "450.0");
        db.update("local_details", old, null, null);
        db.close();
        quotes.findViewById(R.id.btOptions).performClick();
        option("Recuperar cotización");
        TestApp.waitUntil("paused quotes", () -> ShadowDialog.getLatestDialog().findViewById(R.id.lvQuotes) != null);
        ListView paused = ShadowDialog.getLatestDialog().findViewById(R.id.lvQuotes);
        TestApp.waitUntil("paused quote", () -> paused.getChildCount() > 0);
        paused.getChildAt(0).performClick();
        // Choosing the old quote reports it as expired before its lines are added back.
        assertEquals("La cotización ha expirado", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.btAddToQuote).performClick();
        RecyclerView lines = rv(R.id.rvQuoteDetails);
        TestApp.waitUntil("re-priced line", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        assertEquals("499.00", text(row(lines, 0), R.id.tvItemPrice));
        // the restored line is edited in portrait: the edit dialog shows and the total of 1,000 and more is kept
        row(lines, 0).findViewById(R.id.ivEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(R.id.etQuantity)).setText("3");
        edit.findViewById(R.id.btSubmit).performClick();
        // In this layout the line total is shown as 1497.00, with no currency sign or thousands
        // separator; the totals labels keep the B/. format.
        assertEquals("1497.00", text(row(lines, 0), R.id.tvLineTotal));
        assertEquals("B/. 1,497.00 B/. 104.79 B/. 1,601.79", totals());
    }

    /** Searches in the landscape panel (type 0 products, 1 services, 2 combos) and returns the results list. */
    private RecyclerView search(int type, String term, boolean inStock) {
        ((Spinner) quotes.findViewById(R.id.spSearchType)).setSelection(type);
        ((CheckBox) quotes.findViewById(R.id.chkInStock)).setChecked(inStock);
        ((EditText) quotes.findViewById(R.id.etProductSearch)).setText(term);
        quotes.findViewById(R.id.btProductSearch).performClick();
        TestApp.waitUntil("results", () -> quotes.findViewById(R.id.progBarProd).getVisibility() != View.VISIBLE);
        return shown(R.id.rvProducts);
    }

    /** Opens the portrait product search dialog and searches there. */
    private Dialog searchDialog(int type, String term) {
        quotes.findViewById(R.id.btAddProduct).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spSearchType)).setSelection(type);
        ((EditText) dialog.findViewById(R.id.etSearch)).setText(term);
        dialog.findViewById(R.id.btHome).performClick();
        return dialog;
    }

    /**
     * Pauses the current quote and confirms, then waits for the success toast so the SQLite rows
     * exist before a caller reads them.
     */
    private void pause() {
        quotes.findViewById(R.id.btPause).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm).performClick();
        TestApp.waitUntil("paused", () -> "Cotización guardada exitosamente".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the option whose row text contains the label; the loop has no bound and ends only on a
     * match.
     */
    private void option(String label) {
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rvOptions);
        for (int i = 0; ; i++)
            if (TestApp.screen(row(options, i)).contains(label)) {
                row(options, i).performClick();
                return;
            }
    }

    /**
     * Opens the app's own database file read-write, so a test can both check and change the paused
     * quote.
     */
    private SQLiteDatabase db() {
        return SQLiteDatabase.openDatabase(fragment.requireContext().getDatabasePath("rodelagventas30.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    @SuppressWarnings("unchecked")
    private List<QuoteClass> lines() throws Exception {
        // quoteList is private, so reflection reads the fragment's live list rather than a copy.
        Field f = QuotesFragment.class.getDeclaredField("quoteList");
        f.setAccessible(true);
        return (List<QuoteClass>) f.get(fragment);
    }

    private RecyclerView rv(int id) {
        return quotes.findViewById(id);
    }

    /** The list once its rows are laid out. */
    private RecyclerView shown(int id) {
        RecyclerView rv = rv(id);
        TestApp.waitUntil("rows", () -> rv.getAdapter() != null && (rv.getAdapter().getItemCount() == 0 || rv.getChildCount() > 0));
        return rv;
    }

    /**
     * Scrolls first, because a RecyclerView only creates holders for positions near the visible
     * range; the wait then lets layout bind position i.
     */
    private View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        TestApp.waitUntil("row " + i, () -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Joins subtotal, tax and total with single spaces, which is the string the totals assertions
     * compare against.
     */
    private String totals() {
        return text(quotes, R.id.tvSubTotal) + " " + text(quotes, R.id.tvItbms) + " " + text(quotes, R.id.tvTotal);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
