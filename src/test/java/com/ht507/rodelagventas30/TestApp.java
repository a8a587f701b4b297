package com.ht507.rodelagventas30;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import com.ht507.rodelagventas30.fragments.quotes.QuotesFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared test set-up: stubs/server on 127.0.0.1, and the app's settings pointing at it (as ConfigActivity saves them). */
public final class TestApp {
    public static final String PREFS = "com.ht507.rodelagventas30";

    private TestApp() {
    }

    /** Starts stubs/server (once per JVM) and writes the settings LoginActivity and the screens read. */
    public static void configure(String sucursal) {
        StubServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("ipaddr", "127.0.0.1").putString("port", "3000").putString("sucursal", sucursal).apply();
    }

    /**
     * Runs the main looper (advancing its clock 100 ms a step, so postDelayed work runs) while the app's
     * executor threads talk to stubs/server, until cond holds; fails after 20 s.
     */
    public static void waitUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Logs in through LoginActivity as a rep would and opens the MainActivity it starts. */
    public static MainActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        android.content.Intent[] next = new android.content.Intent[1];
        waitUntil("MainActivity after login", () -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The Quotes screen MainActivity shows (the navigation graph's start destination). */
    public static QuotesFragment quotes(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertNotNull(host);
        for (Fragment f : host.getChildFragmentManager().getFragments())
            if (f instanceof QuotesFragment) return (QuotesFragment) f;
        fail("Quotes screen not shown");
        return null;
    }

    /** Calls stubs/server on 127.0.0.1 (its listings and control endpoints) and gives the answer; an error answer fails. */
    public static String http(String method, int port, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(method + " " + path, e);
        }
    }

    /** What a view tree shows: one line per visible text, hint or error, with the view's id name. */
    public static String screen(View v) {
        StringBuilder sb = new StringBuilder();
        dump(v, sb);
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
            CharSequence text = t.getText();
            if (t instanceof EditText && t.getHint() != null && text.length() == 0) text = "[" + t.getHint() + "]";
            if (text.length() > 0 || t.getError() != null)
                sb.append(id).append(": ").append(text).append(t.getError() != null ? "  (!) " + t.getError() : "").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }
}
