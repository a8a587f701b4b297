package com.ht507.rodelagventas30;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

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
