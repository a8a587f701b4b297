package core.reader.fttecnologias.com.ftreadermanager.util.security;

import android.os.Build;

/**
 * DESCRIPCIÓN:
 *
 * Utilidades para chequear si es un emulador de ejecución.
 */
public final class EmulatorDetector {

    // ---------------------------------------------------------------------------------------------
    // Metodos
    // ---------------------------------------------------------------------------------------------
    
    /**
     * Indica si la aplicación está siendo ejecutada en un emulador de Android.
     * 
     * @return <i>true</i> si la aplicación está siendo ejecutada en un emulador, <i>false</i> en caso contrario.
     */
    public static boolean isEmulator() {
        // Any single match counts as an emulator, including a real device whose build values
        // match. The && binds tighter than ||, so a generic brand also needs a generic device. All
        // tests are case sensitive.
        boolean bResult = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk".equals(Build.PRODUCT);

        return  bResult;
    }
}
