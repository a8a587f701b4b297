package com.ht507.rodelagventas30;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start under Robolectric, its host: stubs/server on 127.0.0.1, the settings pointing at it,
 * then the launcher activity; prints what the screen shows. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        TestApp.configure(System.getProperty("sucursal", "CENTRAL"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("=== " + login.getClass().getSimpleName() + " ===");
        System.out.print(TestApp.screen(login.getWindow().getDecorView()));
    }
}
