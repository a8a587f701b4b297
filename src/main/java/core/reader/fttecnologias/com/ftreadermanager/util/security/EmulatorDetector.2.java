/*
 * Guesses whether the app runs on an emulator from Build constants. A generic or unknown
 * fingerprint, a known emulator model or manufacturer, generic brand with generic device, or
 * product google_sdk each give true. Only a device that passes all of these gets false.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.security;

import android.os.Build;

public final class EmulatorDetector {

    // Contadores que alternam o fluxo de controle a cada chamada
    private static int flowState = 0;
    private static int flowStep = 1;
    
    /**
     * Verifica se o app está rodando em um emulador
     */
    public static boolean isEmulator() {
        int i = flowState + 125;
        flowStep = i % 128;
        if (!Build.FINGERPRINT.startsWith("generic") && !Build.FINGERPRINT.startsWith("unknown")) {
            int i2 = flowState + 121;
            flowStep = i2 % 128;
            // Leaving this labeled block by break, or by falling off its end when the product is
            // google_sdk, reaches the shared true return. The only false exit is the product
            // mismatch.
            checks: {
                // Modelo ou fabricante conhecido de emulador
                if (Build.MODEL.contains("google_sdk")
                        || Build.MODEL.contains("Emulator")
                        || Build.MODEL.contains("Android SDK built for x86")
                        || Build.MANUFACTURER.contains("Genymotion")) {
                    break checks;
                }
                // Marca e device genéricos
                if (Build.BRAND.startsWith("generic")) {
                    int i4 = flowState + 91;
                    flowStep = i4 % 128;
                    if (i4 % 2 == 0) {
                        Build.DEVICE.startsWith("generic");
                        throw null;
                    }
                    if (Build.DEVICE.startsWith("generic")) {
                        break checks;
                    }
                }
                // Product conhecido
                if (!"google_sdk".equals(Build.PRODUCT)) {
                    return false;
                }
            }
        }
        // Only the counters change here: flowState becomes flowStep plus 51 modulo 128, which
        // changes the parity the next call sees.
        int j = flowStep + 51;
        flowState = j % 128;
        return true;
    }
}
