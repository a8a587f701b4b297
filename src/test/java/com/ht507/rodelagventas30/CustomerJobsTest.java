/*
 * Tests the customer side of the quote screen end to end: searching with the dialog's keypad
 * buttons, picking a customer, creating people and companies, the info dialog, updating an email
 * and clearing the quote. Each test starts logged in against a freshly reset stub server, with the
 * quote fragment's root view kept in a field that the helpers click through and read from. Results
 * are checked on screen and also by calling the app's own API classes against the stub services,
 * so a value shown is confirmed stored. Most helpers click a button and take the latest dialog, so
 * they rely on each click opening the dialog they expect.
 */
package com.ht507.rodelagventas30;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ht507.rodelagventas30.api.ApiCallsCustomers;
import com.ht507.rodelagventas30.api.ApiCallsQuotes;
import com.ht507.rodelagventas30.classes.customers.CustomerClass;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The customer jobs (J7-J10, J16) from the start: login, the Quotes screen and its customer dialogs, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp") // a tablet, as the app is made for: a phone-sized dialog leaves the product list no height
public class CustomerJobsTest {
    private MainActivity main;
    /**
     * Set in start; the recreation in j8CreateCustomer repoints it, so text() then reads the new
     * screen.
     */
    private View quotes;

    @Before
    public void start() throws Exception {
        TestApp.configure("CENTRAL");
        TestApp.http("POST", 3006, "/control/reset", null);
        // Robolectric starts no manifest providers; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Login happens after the reset, so the session works with the stub's initial data.
        main = TestApp.login("jperez", "jperez123");
        quotes = TestApp.quotes(main).requireView();
    }

    @Test
    public void j7SearchAndSelectCustomer() {
        Dialog search = open(R.id.btCustomerSearch);
        EditText et = search.findViewById(R.id.etSearch);
        search.findViewById(R.id.btHome).performClick();
        // An empty search is refused with a field error on the search box itself.
        assertEquals("Ingrese un valor de búsqueda", et.getError());
        et.setText("8");
        search.findViewById(R.id.tvBtDash).performClick();
        et.append("123");
        search.findViewById(R.id.tvBtPercent).performClick();
        // The dash and percent buttons append to whatever is typed: "8", dash, "123", percent
        // gives "8-123%".
        assertEquals("8-123%", et.getText().toString());
        search.findViewById(R.id.btHome).performClick();
        row(search.findViewById(R.id.rvCustomers), "Ana Castillo").performClick();
        ShadowLooper.idleMainLooper();
        // Picking a row copies name, account, customer type, price type and available credit onto
        // the quote screen; the credit is shown with a thousands separator and two decimals.
        assertEquals("Ana Castillo|8-123-456|TARJETA RODELAG|PRECIO REGULAR|Dispo. B/. 1,099.75",
                text(R.id.tvCustomer) + "|" + text(R.id.tvAccount) + "|" + text(R.id.tvCustomerType) + "|" + text(R.id.tvPriceType) + "|" + text(R.id.tvCreditAvailable));

        search = open(R.id.btCustomerSearch);
        type(search, R.id.etSearch, "Nadie%");
        search.findViewById(R.id.btHome).performClick();
        // The not-found answer arrives asynchronously, so the toast is awaited before the dialog
        // title is checked.
        TestApp.waitUntil("not found", () -> "Cliente no encontrado".equals(toast()));
        assertEquals("Cliente no encontrado", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
    }

    /** A customer of another type than the quote's clears its lines; one of the same type keeps them. */
    @Test
    public void customerOfAnotherTypeClearsTheLines() {
        addProduct("TV32");
        // With a product already on the quote, picking this customer keeps the line, so the
        // selection alone does not clear it.
        select("Laura", "Laura Méndez");
        assertEquals("L: 1 U: 1", text(R.id.tvTotales));
        // This customer's type differs from the previous one's, so the screen warns and drops
        // every line and unit.
        select("Ana", "Ana Castillo");
        assertEquals("Tipo de cliente diferente al actual, debe agregar los productos nuevamente", toast());
        assertEquals("L: 0 U: 0", text(R.id.tvTotales));
    }

    @Test
    public void j8CreateCustomer() {
        Dialog create = createDialog(R.id.btNatural);
        create.findViewById(R.id.btPassport).performClick();
        Dialog passport = ShadowDialog.getLatestDialog();
        passport.findViewById(R.id.btReg).performClick();
        // An empty passport does not disable Registrar; the dialog just stays usable.
        assertTrue("an empty passport leaves Registrar usable", passport.findViewById(R.id.btReg).isEnabled());
        type(passport, R.id.etPassport, "PB7654321");
        passport.findViewById(R.id.btReg).performClick();
        assertEquals("El cliente no existe", toast());
        // An unknown passport leads back to the create form with the ID type set to passport.
        assertEquals("Pasaporte", ((TextView) create.findViewById(R.id.tvTipo)).getText().toString());
        type(create, R.id.etFirstName, "Pedro");
        type(create, R.id.etLastname, "Ruiz");
        type(create, R.id.etPhone, "6000-1111");
        type(create, R.id.etEmail, "pedro@example.com");
        type(create, R.id.etAddress, "Calle 50, Casa 3");
        create.findViewById(R.id.btCusSave).performClick();
        // The success toast carries the customer code the stub assigned.
        assertTrue(shown("Cliente creado exitosamente: C00000000123519"));
        assertEquals("Pedro Ruiz|PB7654321|CONTADO", text(R.id.tvCustomer) + "|" + text(R.id.tvAccount) + "|" + text(R.id.tvCustomerType));
        // Reads the new customer back from the stub to prove name, class, ID type code, email and
        // address were stored, not just shown.
        CustomerClass pedro = new ApiCallsCustomers().validateCustomer("PB7654321", "127.0.0.1", "3001").getCustomer().get(0);
        assertEquals("Pedro Ruiz|Natural|2|pedro@example.com|Calle 50, Casa 3", pedro.getEmpresa() + "|" + pedro.getClase_Cliente() + "|"
                + pedro.getTipo_Identificacion() + "|" + pedro.getEmail() + "|" + pedro.getDireccion());

        // A second creation, as a company, replaces the selected customer.
        create = createDialog(R.id.btJuridica);
        type(create, R.id.etID, "2555-10-99");
        type(create, R.id.etEmpresa, "Ferretería Azul");
        create.findViewById(R.id.btCusSave).performClick();
        assertEquals("Ferretería Azul|2555-10-99", text(R.id.tvCustomer) + "|" + text(R.id.tvAccount));
        CustomerClass azul = new ApiCallsCustomers().validateCustomer("2555-10-99", "127.0.0.1", "3001").getCustomer().get(0);
        assertEquals("Jurídico|3", azul.getClase_Cliente() + "|" + azul.getTipo_Identificacion());
        // the new customer stays selected when the screen is recreated (e.g. on rotation)
        Bundle state = new Bundle();
        // Saves the activity state and builds a new MainActivity from it, as a recreation would;
        // quotes is repointed so text() reads the recreated screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        quotes = TestApp.quotes(Robolectric.buildActivity(MainActivity.class).setup(state).get()).requireView();
        // The restored customer may appear only after asynchronous work, so its name is awaited.
        TestApp.waitUntil("the screen restored", () -> text(R.id.tvCustomer).equals("Ferretería Azul"));
    }

    @Test
    public void j8AnExistingIdOrPassportSelectsThatCustomer() {
        Dialog create = createDialog(R.id.btNatural);
        EditText id = create.findViewById(R.id.etID);
        // Focus goes to the ID field first and then away to the first name, since the
        // existing-customer lookup is triggered by the ID losing focus.
        id.requestFocus();
        id.setText("8-123-456");
        create.findViewById(R.id.etFirstName).requestFocus();
        assertTrue(shown("El cliente ya existe"));
        // Finding the customer closes the create dialog and selects that customer on the quote
        // screen.
        assertFalse(create.isShowing());
        assertEquals("Ana Castillo|8-123-456", text(R.id.tvCustomer) + "|" + text(R.id.tvAccount));

        create = createDialog(R.id.btNatural);
        create.findViewById(R.id.btPassport).performClick();
        Dialog passport = ShadowDialog.getLatestDialog();
        type(passport, R.id.etPassport, "PA1234567");
        passport.findViewById(R.id.btReg).performClick();
        // An existing passport does the same from the passport dialog: the create form closes and
        // the match is selected.
        assertFalse(create.isShowing());
        assertEquals("Laura Méndez|PA1234567", text(R.id.tvCustomer) + "|" + text(R.id.tvAccount));
    }

    /** The create dialog's required fields: ID, first and last name for a person, the company name for a company; DV needs an ID. */
    @Test
    public void createDialogRequiredFields() {
        Dialog create = createDialog(R.id.btNatural);
        create.findViewById(R.id.btDV).performClick();
        // DV asks for the ID first and does nothing else while it is empty.
        assertEquals("Escriba el RUC primero", toast());
        create.findViewById(R.id.btCusSave).performClick();
        for (int f : new int[]{R.id.etID, R.id.etFirstName, R.id.etLastname})
            assertEquals("Obligatorio", ((EditText) create.findViewById(f)).getError());
        assertTrue(create.isShowing());

        create.findViewById(R.id.btCusCancel).performClick();
        create = createDialog(R.id.btJuridica);
        type(create, R.id.etID, "2555-10-99");
        create.findViewById(R.id.btCusSave).performClick();
        // A company's save with an ID but no company name flags that field.
        assertEquals("Obligatorio", ((EditText) create.findViewById(R.id.etEmpresa)).getError());
        // The refused save sent nothing: the stub knows no customer with that ID, so getCustomer
        // returns null.
        assertNull(new ApiCallsCustomers().validateCustomer("2555-10-99", "127.0.0.1", "3001").getCustomer());
    }

    @Test
    public void j9CustomerAndSellerInformation() {
        Dialog info = open(R.id.btInfo);
        // Before any customer is picked, the info dialog shows the cash customer.
        assertEquals("Cliente Contado|CONTADO", dialogText(info, R.id.tvName) + "|" + dialogText(info, R.id.tvType));
        // The credit block is INVISIBLE rather than GONE for the cash customer, so it keeps its
        // space.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.clCreditAvailable).getVisibility());
        info.findViewById(R.id.btClose).performClick();
        select("Ana", "Ana Castillo");
        info = open(R.id.btInfo);
        StringBuilder shown = new StringBuilder();
        // Thirteen fields are read in this order and each is followed by '|', so the expected
        // string ends with one.
        for (int id : new int[]{R.id.tvAccount, R.id.tvName, R.id.tvType, R.id.tvPriceType, R.id.tvClass, R.id.tvPhone, R.id.tvEmail, R.id.tvAddress,
                R.id.tvSalesRep, R.id.tvSalesRepID, R.id.tvCreditAvailable, R.id.tvMinimumPayment, R.id.tvLastTransaction})
            shown.append(dialogText(info, id)).append('|');
        assertEquals("8-123-456|Ana Castillo|TARJETA RODELAG|PRECIO REGULAR|Natural|6555-1234|ana.castillo@example.com|Calle 12, Betania|"
                + "Juan Pérez|jperez|B/. 1,099.75|B/. 40.03|2025-01-20 10:00:00|", shown.toString());
        // With a credit customer selected, the credit block becomes visible.
        assertEquals(View.VISIBLE, info.findViewById(R.id.clCreditAvailable).getVisibility());
    }

    @Test
    public void j10UpdateCustomerEmail() {
        option(R.string.update_customer);
        // Updating without a customer is refused with a toast; the options dialog stays open and
        // is dismissed by hand.
        assertEquals("Debe seleccionar un cliente", toast());
        ShadowDialog.getLatestDialog().dismiss();
        select("Ana", "Ana Castillo");
        option(R.string.update_customer);
        Dialog update = ShadowDialog.getLatestDialog();
        EditText email = update.findViewById(R.id.etEmail);
        assertEquals("ana.castillo@example.com", email.getText().toString());
        email.setText("");
        update.findViewById(R.id.btUpdate).performClick();
        // An empty email is refused before any request is made.
        assertEquals("El campo email no puede estar vacío", toast());
        email.setText("ana.c@example.com");
        update.findViewById(R.id.btUpdate).performClick();
        // The update is answered asynchronously; the whole toast, trailing newline included, is
        // compared only once it has arrived.
        TestApp.waitUntil("update answer", () -> toast().startsWith("Mensaje: "));
        assertEquals("Mensaje: Cliente actualizado\n", toast());
        // Reading the customer back from the stub proves the new email was stored.
        assertEquals("ana.c@example.com", new ApiCallsCustomers().validateCustomer("8-123-456", "127.0.0.1", "3001").getCustomer().get(0).getEmail());
    }

    @Test
    public void j16ClearQuoteBringsBackTheCashCustomer() {
        select("Ana", "Ana Castillo");
        addProduct("TV32");
        quotes.findViewById(R.id.btClear).performClick();
        // Clearing asks for confirmation first.
        ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm).performClick();
        // The cleared quote falls back to the cash customer, its zero account and regular price,
        // with no lines.
        assertEquals("Cliente Contado|000000000|CONTADO|PRECIO REGULAR|L: 0 U: 0",
                text(R.id.tvCustomer) + "|" + text(R.id.tvAccount) + "|" + text(R.id.tvCustomerType) + "|" + text(R.id.tvPriceType) + "|" + text(R.id.tvTotales));
        Dialog info = open(R.id.btInfo);
        // The cash customer has no phone or email, so both fields are empty.
        assertEquals("Cliente Contado||", dialogText(info, R.id.tvName) + "|" + dialogText(info, R.id.tvPhone) + "|" + dialogText(info, R.id.tvEmail));
        info.findViewById(R.id.btClose).performClick();
        addProduct("TV32");
        quotes.findViewById(R.id.btSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cvQuoteActive).performClick();
        // Waits for the dialog that follows the save, so the quote has been stored before the stub
        // is queried.
        TestApp.waitUntil("the quote saved", () -> ShadowDialog.getLatestDialog().findViewById(R.id.textView48) != null);
        // The quote saved after the clear is filed under the first code, and the second code, the
        // one the invoice tests pair with the customer picked before the clear, has none.
        assertEquals(1, new ApiCallsQuotes().getQuotesPerCustomer("C00000000123515", "127.0.0.1", "3003").getQuoteSysList().size());
        assertTrue(new ApiCallsQuotes().getQuotesPerCustomer("C00000000123516", "127.0.0.1", "3003").getQuoteSysList().isEmpty());
    }

    private Dialog open(int button) {
        quotes.findViewById(button).performClick();
        // Idling lets the click's dialog set itself up before it is taken as the latest.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Searches the customers for text and picks the row showing name. */
    private void select(String text, String name) {
        Dialog search = open(R.id.btCustomerSearch);
        type(search, R.id.etSearch, text);
        search.findViewById(R.id.btHome).performClick();
        row(search.findViewById(R.id.rvCustomers), name).performClick();
        ShadowLooper.idleMainLooper();
    }

    private Dialog createDialog(int type) {
        // The search dialog's Create button opens a chooser whose person or company button opens
        // the form that is returned.
        open(R.id.btCustomerSearch).findViewById(R.id.btCreate).performClick();
        ShadowDialog.getLatestDialog().findViewById(type).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void addProduct(String code) {
        Dialog d = open(R.id.btAddProduct);
        type(d, R.id.etSearch, code);
        d.findViewById(R.id.btHome).performClick();
        row(d.findViewById(R.id.rvProductsDialog), code).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void option(int label) {
        quotes.findViewById(R.id.btOptions).performClick();
        // The row is matched against the app's own string resource, so the label cannot drift from
        // what the list shows.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rvOptions), quotes.getResources().getString(label)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row of a list that shows text, once the list has loaded. */
    private static View row(RecyclerView rv, String text) {
        // A one-element array lets the polling lambda hand back the row it found.
        View[] found = new View[1];
        TestApp.waitUntil("a row with " + text, () -> {
            // The adapter is read again on every poll, since it may be set only after the search
            // answers.
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                // Each position is scrolled to and the looper idled, so its holder is bound before
                // being looked up; rows off screen would otherwise have none.
                rv.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                // Storing the row and comparing with null in one expression ends the wait with
                // true at the first match.
                if (h != null && TestApp.screen(h.itemView).contains(text)) return (found[0] = h.itemView) != null;
            }
            return false;
        });
        return found[0];
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private static String dialogText(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static boolean shown(String message) {
        ShadowLooper.idleMainLooper();
        // showedToast looks at every toast shown since the last reset, not only the latest.
        return ShadowToast.showedToast(message);
    }

    private static String toast() {
        ShadowLooper.idleMainLooper();
        // String.valueOf turns no toast into "null", so comparisons never meet a null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private String text(int id) {
        // Always reads from the current quote view, the recreated one after a recreation.
        return ((TextView) quotes.findViewById(id)).getText().toString();
    }
}
