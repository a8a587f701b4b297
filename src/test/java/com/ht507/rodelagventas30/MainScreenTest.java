/*
 * Checks the main screen after a real login: the toolbar menu's version title and log-out action,
 * the dashboard WebView and the Quotes screen layouts. The dashboard test swaps the server address
 * in the preferences between two navigations, so the second load falls back to the bundled error
 * page. The orientation test sets Robolectric qualifiers before each login, so each MainActivity
 * is inflated for that orientation.
 */
package com.ht507.rodelagventas30;

import android.Manifest;
import android.content.Context;
import android.view.Menu;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.ht507.rodelagventas30.fragments.dashboard.DashboardFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5 the options menu (version, log out), J6 the dashboard, and the Quotes screen in both orientations. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        TestApp.configure("CENTRAL");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theMenuShowsTheVersionAndLogsOut() {
        MainActivity main = TestApp.login("jperez", "jperez123");
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // Menu item 1 carries the version, built from a fixed prefix and the revision string
        // resource.
        assertEquals("3.0-" + main.getString(R.string.revision), menu.findItem(1).getTitle().toString());
        // Item 2 logs out: it starts LoginActivity and finishes MainActivity.
        menu.performIdentifierAction(2, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theDashboardLoadsTheServersPageOrTheErrorPage() {
        MainActivity main = TestApp.login("jperez", "jperez123");
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        TestApp.waitUntil("the dashboard page", () -> "http://127.0.0.1:3005/dashboard/view".equals(shadowOf(dashboardPage(main)).getLastLoadedUrl()));

        // the server down: the setting points at a loopback address nothing listens on
        main.getSharedPreferences(TestApp.PREFS, Context.MODE_PRIVATE).edit().putString("ipaddr", "127.0.0.2").apply();
        // Navigating to Quotes and back makes the dashboard fragment load again, now with the
        // unreachable address.
        drawer.getMenu().performIdentifierAction(R.id.nav_quote, 0);
        ShadowLooper.idleMainLooper();
        drawer.getMenu().performIdentifierAction(R.id.nav_dashboard, 0);
        TestApp.waitUntil("the error page", () -> "file:///android_asset/error.html".equals(shadowOf(dashboardPage(main)).getLastLoadedUrl()));
    }

    /**
     * Finds the fragment the navigation host is showing, checks that it is the dashboard, and
     * returns its WebView so the last loaded URL can be read.
     */
    private static WebView dashboardPage(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof DashboardFragment);
        return shown.requireView().findViewById(R.id.webView);
    }

    @Test
    public void theQuotesScreenOpensInBothOrientations() {
        RuntimeEnvironment.setQualifiers("port");
        assertNotNull(TestApp.quotes(TestApp.login("jperez", "jperez123")).requireView().findViewById(R.id.btAddProduct));
        RuntimeEnvironment.setQualifiers("land");
        // Landscape has the inline product search field and no Add Product button, while portrait
        // has the button.
        android.view.View land = TestApp.quotes(TestApp.login("jperez", "jperez123")).requireView();
        assertNotNull(land.findViewById(R.id.etProductSearch));
        assertNull(land.findViewById(R.id.btAddProduct));
    }
}
