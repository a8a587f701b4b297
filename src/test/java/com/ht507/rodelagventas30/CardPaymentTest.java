/*
 * Drives the card payment flow end to end under Robolectric: log in, build a one-line quote
 * through the product search, save it with a card option, then take the payment screen through
 * voucher, signature, comment and printing back to the main screen. Before each test the stub
 * server's state is reset through its control endpoint, so the invoice and reader history the
 * assertions read come from that test alone. Robolectric launches no activity on its own, so each
 * screen is built by hand from the intent the previous one fired, which started() takes from the
 * application's queue. The tests chain openPayment then payAndReturn, since the second needs the
 * enabled submit button the first waits for.
 */
package com.ht507.rodelagventas30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ht507.rodelagventas30.classes.shared.QuoteInfoManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** J29 (card payment through the reader from the Quotes screen) and J35 (the reader's history), on a SUNMI with TDC on. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {

    @Before
    public void setUp() throws Exception {
        TestApp.configure("CENTRAL");
        TestApp.http("POST", 3006, "/control/reset", null);
        // Set before any activity is created, so every screen built later in the test sees this
        // brand.
        ShadowBuild.setBrand("SUNMI");
        // Granted on the shadow application, so the app's permission check passes without a
        // request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Every MediaPlayer data source reports a 100 ms length with no preparation delay, so any
        // sound the app plays can prepare and finish under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Robolectric starts no manifest providers; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void aVisaPaymentFromTheQuotesScreenSavesTheInvoiceAndEmptiesTheQuote() throws Exception {
        PaymentActivity pay = openPayment(TestApp.login("jperez", "jperez123"));
        String screen = TestApp.screen(pay.findViewById(R.id.main));
        // The whole screen dump is the failure message, so a mismatch shows what the payment
        // screen actually held.
        assertTrue(screen, screen.contains("tvTotalPayment: B/.212.93") && screen.contains("TELEVISOR LED 32"));

        MainActivity main = payAndReturn(pay);
        String invoices = TestApp.http("GET", 3006, "/invoices/facturacion?agente=jperez", null);
        // The saved invoice must carry the card type and the same 212.93 total the payment screen
        // showed, which proves the amount reached the invoice unchanged.
        assertTrue(invoices, invoices.contains("\"tipoTarjeta\":\"TARJETA VISA\"") && invoices.contains("\"total\":212.93"));
        // After the print chain the quote fragment is empty again: zero lines, zero units and a
        // zero total.
        String quote = TestApp.screen(TestApp.quotes(main).requireView());
        assertTrue(quote, quote.contains("tvTotales: L: 0 U: 0") && quote.contains("tvTotal: B/. 0.00"));
    }

    @Test
    public void anAmountOfZeroIsRefused() {
        // The quote singleton is emptied so this directly built activity carries no lines from
        // another test.
        QuoteInfoManager.getInstance().setQuotesList(new ArrayList<>());
        // The total is above zero but below half a cent, so the refusal has to come from the
        // amount as shown to two decimals, 0.00, not from an exact zero check.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("total", 0.004)).setup().get();
        // Runs the work setup posted, so the click below reaches a fully started screen.
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.btSubmit).performClick();
        assertEquals("El monto no puede ser 0.00", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReaderHistoryListsThePaymentJustMade() throws Exception {
        MainActivity main = payAndReturn(openPayment(TestApp.login("jperez", "jperez123")));
        // The history is reached first from the quote screen's options list, then from a payment
        // screen's own button.
        TestApp.quotes(main).requireView().findViewById(R.id.btOptions).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rvOptions), "Historial TDC");
        assertHistory();

        // This second payment screen is opened but never paid, so its history must still show
        // exactly the one transaction made above.
        PaymentActivity pay = openPayment(main);
        pay.findViewById(R.id.btViewHistory).performClick();
        ShadowLooper.idleMainLooper();
        assertHistory();
    }

    private static void assertHistory() {
        // Reads the latest dialog's whole window; the latest toast is added to the failure message
        // in case the history load failed with one.
        String history = TestApp.screen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(ShadowToast.getTextOfLatestToast() + history, history.contains("historydialog_totalTransactionsCount: 1")
                && history.contains("historydialog_totalAmount: USD 212.93") && history.contains("historyitem_lastfourdigits: **** **** **** 1111")
                && history.contains("historyitem_amount: 212.93"));
    }

    /** Adds a TV32 through the product search, saves with Visa and opens the PaymentActivity the fragment starts. */
    private static PaymentActivity openPayment(MainActivity main) {
        View quotes = TestApp.quotes(main).requireView();
        // Advances the main looper two seconds so loads the quote screen schedules after opening
        // have run before the first click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        quotes.findViewById(R.id.btAddProduct).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.etSearch)).setText("TV32");
        search.findViewById(R.id.btHome).performClick();
        RecyclerView products = search.findViewById(R.id.rvProductsDialog);
        // The product search answers asynchronously, so the list is tapped only once its adapter
        // holds rows.
        TestApp.waitUntil("products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        tap(products, "TV32");
        quotes.findViewById(R.id.btSave).performClick();
        // Picking the card option makes the fragment start PaymentActivity, which is then built
        // here from the intent it fired.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rvPaymentOptions), "Visa");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, started(PaymentActivity.class)).setup().get();
        // Returns only once the submit button is enabled; clicking it earlier would do nothing.
        TestApp.waitUntil("terminal", () -> pay.findViewById(R.id.btSubmit).isEnabled());
        return pay;
    }

    /** Submit, tap the card, sign, comment, Continue, print, and the MainActivity the print chain returns to. */
    private static MainActivity payAndReturn(PaymentActivity pay) {
        pay.findViewById(R.id.btSubmit).performClick();
        // The reader payment answers asynchronously; the voucher dialog is recognised by its
        // Continue view.
        TestApp.waitUntil("voucher", () -> ShadowDialog.getLatestDialog().findViewById(R.id.view_movilpos_continuar) != null);
        Dialog voucher = ShadowDialog.getLatestDialog();
        voucher.findViewById(R.id.invoice_mpos_signature).performClick();
        Dialog signature = ShadowDialog.getLatestDialog();
        View pad = signature.findViewById(R.id.svdialog_signatureView);
        // Down, move and up share one down time and are 10 ms apart, giving the pad one stroke
        // through three points so the signature is not empty.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        signature.findViewById(R.id.svdialog_acceptlabel).performClick();
        ((EditText) voucher.findViewById(R.id.invoice_mpos_comments)).setText("Pago TV");
        // Continue is pressed only after the signature is accepted and the comment typed, so both
        // go with the voucher.
        voucher.findViewById(R.id.view_movilpos_continuar).performClick();
        TestApp.waitUntil("print question", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm) != null);
        // the invoice is saved on a device set to Spanish (Spain), which writes decimals with a comma
        Locale before = Locale.getDefault();
        // Only the print confirmation and the save it triggers run under this locale; the finally
        // block restores the default even when the wait fails, so other tests keep theirs.
        Locale.setDefault(new Locale("es", "ES"));
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm).performClick();
            TestApp.waitUntil("store receipt", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btContinue) != null);
        } finally {
            Locale.setDefault(before);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btContinue).performClick();
        Intent next = started(MainActivity.class);
        // The chain's last step must start MainActivity with CLEAR_TOP, which drops the payment
        // screen from the back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Two seconds on the main looper let the rebuilt screen finish its delayed loads before
        // the caller reads it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return main;
    }

    /** The next activity the app starts of that class (permission requests and others passed over). */
    private static Intent started(Class<?> activity) {
        // A one-element array lets the lambda hand back the intent it took from the queue.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents for other classes are
        // consumed and passed over while polling continues until one for the wanted class appears.
        TestApp.waitUntil(activity.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(activity.getName()));
        return next[0];
    }

    /** Lays the list out and taps the row showing the text. */
    private static void tap(RecyclerView list, String text) {
        // A RecyclerView has no child rows until it is measured and laid out; exact 1080 by 1920
        // bounds give it room, and only the rows that fit are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++)
            if (TestApp.screen(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                // One second on the main looper lets the row's click handling finish before the
                // caller goes on.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return;
            }
        // The failure names the text and dumps the whole list.
        throw new AssertionError(text + " not in " + TestApp.screen(list));
    }

}
