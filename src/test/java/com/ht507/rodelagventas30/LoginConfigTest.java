/*
 * Exercises the login screen, the password-guarded settings screen and its invoicing switch
 * through Robolectric, against the server addresses held in the app's shared preferences. Each
 * test first runs TestApp.configure and grants permissions, then drives real activities by filling
 * fields and clicking buttons. Results are read back from the started intents, toasts, dialogs and
 * preference keys. openConfig is the one route into ConfigActivity: it waits until the login
 * screen has fetched the app password, passes the password dialog, and returns the intent that a
 * test then launches itself.
 */
package com.ht507.rodelagventas30;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 log in, J2 configuration behind the app password, J3 server/port/store, J4 invoicing behind the master password. */
@RunWith(RobolectricTestRunner.class)
public class LoginConfigTest {
    /**
     * The same preference file the app writes, so the tests can seed settings before an activity
     * starts and check what it saved afterwards.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestApp.configure("CENTRAL");
        // Granting these permissions up front means that no runtime permission request stands
        // between the activity and the views the tests click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(TestApp.PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh LoginActivity on every call and returns as soon as the click is made, so any
     * server reply must be awaited by the caller.
     */
    private static LoginActivity typeLogin(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        return login;
    }

    /** LoginActivity fetches the passwords into the settings; then Config opens behind the app password. */
    private static Intent openConfig() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The password dialog compares against login.appPass, so clicking before it has been
        // fetched would reject even the right password.
        TestApp.waitUntil("the passwords", () -> "1234".equals(login.appPass));
        login.findViewById(R.id.btConfig).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etPass)).setText("1234");
        d.findViewById(R.id.btPOk).performClick();
        // Robolectric only records the started intent, so it is returned and the caller builds
        // ConfigActivity from it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void loginStoresTheRepAndStartsMain() {
        LoginActivity login = typeLogin("jperez", "jperez123");
        // A one-element array lets the lambda store the intent it polled, since the lambda may
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        TestApp.waitUntil("MainActivity", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("jperez", prefs.getString("vendedor", null));
        assertEquals("Juan Pérez", prefs.getString("vendedorNombre", null));
        assertEquals("1001", prefs.getString("empleado", null));
        assertEquals("Bienvenido Juan Pérez", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginRefusesAnEmptyPasswordAndWrongCredentials() {
        // An empty password is caught before any request: the field shows an error, the button
        // stays enabled and the progress bar stays hidden.
        LoginActivity login = typeLogin("jperez", "");
        assertEquals("Ingrese contraseña", ((EditText) login.findViewById(R.id.etPassword)).getError().toString());
        assertTrue(login.findViewById(R.id.btLogin).isEnabled());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.progBar).getVisibility());

        // Keeping the previous dialog lets the wait detect the new refusal dialog by identity
        // rather than by a count of dialogs.
        Dialog before = ShadowDialog.getLatestDialog();
        login = typeLogin("jperez", "wrong");
        TestApp.waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != before);
        assertEquals("Error de validación: Usuario o contraseña inválidos",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aSilentServerDoesNotHoldUpTheLoginScreen() throws Exception {
        // Points the login screen at a second loopback address where this test opens a listening
        // socket that accepts connections but never replies.
        prefs.edit().putString("ipaddr", "127.0.0.2").apply();
        try (ServerSocket silent = new ServerSocket(3005, 50, InetAddress.getByName("127.0.0.2"))) {
            long start = System.currentTimeMillis();
            Robolectric.buildActivity(LoginActivity.class).setup();
            // Setting up the activity must return within five seconds, so the request cannot run
            // on the main thread and block on the silent server.
            assertTrue(System.currentTimeMillis() - start < 5000);
        }
        // The failure dialog only appears once the request gives up; the null check on tvMessage
        // skips any other dialog shown earlier.
        TestApp.waitUntil("the failure", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        assertEquals("No se pudó procesar la respuesta del servidor",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void configOpensOnlyWithTheAppPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btConfig).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText pass = d.findViewById(R.id.etPass);
        // A wrong password shows a toast, clears the field and starts no activity; the correct
        // path is then checked through openConfig.
        pass.setText("0000");
        d.findViewById(R.id.btPOk).performClick();
        assertEquals("Error de contraseña", ShadowToast.getTextOfLatestToast());
        assertEquals("", pass.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        openConfig();
    }

    @Test
    public void configTestsTheServerAndSavesTheStore() {
        Intent open = openConfig();
        // The stored address, port and store are removed after Config is opened, so the settings
        // screen starts without saved values and the empty-IP check can fire.
        prefs.edit().remove("ipaddr").remove("port").remove("sucursal").apply();
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, open).setup().get();
        EditText ip = config.findViewById(R.id.etIPAddress), port = config.findViewById(R.id.etPort);
        Spinner stores = config.findViewById(R.id.spSucursal);
        port.setText("3000");
        // With only the port filled in, Test reports the missing IP on the field and never shows
        // the progress bar.
        config.findViewById(R.id.btTest).performClick();
        assertEquals("Ingrese el IP", ip.getError().toString());
        assertEquals(View.INVISIBLE, config.findViewById(R.id.progressBar).getVisibility());

        ip.setText("127.0.0.1");
        config.findViewById(R.id.btTest).performClick();
        TestApp.waitUntil("the stores", () -> stores.getAdapter() != null);
        // The reachable server returns two stores; choosing index 1 is expected to save the store
        // named NORTE.
        assertEquals(2, stores.getAdapter().getCount());
        stores.setSelection(1);
        // Save applies its own required-field check ("Obligatorio"), separate from Test's message,
        // and does not navigate while it fails.
        ip.setText("");
        config.findViewById(R.id.btSave).performClick();
        assertEquals("Obligatorio", ip.getError().toString());
        assertNull(shadowOf(config).getNextStartedActivity());
        ip.setText("127.0.0.1");
        config.findViewById(R.id.btSave).performClick();
        // Runs the work the save posted to the main looper before the preferences and the next
        // activity are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("127.0.0.1", prefs.getString("ipaddr", null));
        assertEquals("3000", prefs.getString("port", null));
        assertEquals("NORTE", prefs.getString("sucursal", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invoicingTogglesOnlyWithTheMasterPassword() {
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class, openConfig()).setup().get();
        CheckBox invoice = config.findViewById(R.id.cbEnableInvoice), pluxee = config.findViewById(R.id.cbEnablePluxee),
                tdc = config.findViewById(R.id.cbEnableTDC);
        assertTrue(invoice.isChecked());
        // The first pass uses a wrong master password and must leave the box checked; the second
        // uses the accepted one and unchecks it.
        for (String password : new String[]{"0000", "9876"}) {
            invoice.performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            // The password field sits in the AlertDialog's custom view container: its first child
            // is the form, and the form's first child is the EditText.
            ViewGroup form = (ViewGroup) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
            ((EditText) form.getChildAt(0)).setText(password);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            if (password.equals("0000")) {
                assertEquals("Contraseña Incorrecta", ShadowToast.getTextOfLatestToast());
                assertTrue(invoice.isChecked());
            }
        }
        assertFalse(invoice.isChecked());
        assertEquals(config.getString(R.string.enable_invoice), invoice.getText().toString());
        // Turning invoicing off also unchecks and disables the Pluxee and TDC boxes.
        assertFalse(pluxee.isChecked() || pluxee.isEnabled() || tdc.isChecked() || tdc.isEnabled());
        // Save is pressed only after the store list has loaded.
        TestApp.waitUntil("the stores", () -> ((Spinner) config.findViewById(R.id.spSucursal)).getAdapter() != null);
        config.findViewById(R.id.btSave).performClick();
        ShadowLooper.idleMainLooper();
        // Defaults of true mean these checks only pass if the save actually wrote false under both
        // keys.
        assertFalse(prefs.getBoolean("invoiceEnabled", true));
        assertFalse(prefs.getBoolean("tdcEnabled", true));
    }
}
