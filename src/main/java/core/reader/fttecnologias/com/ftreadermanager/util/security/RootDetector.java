package core.reader.fttecnologias.com.ftreadermanager.util.security;

import android.content.Context;
import android.os.Build;

import com.scottyab.rootbeer.RootBeer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * DESCRIPCIÓN:
 *
 * Utilidades para chequear si es un dispositivo están con
 * root ("SU").
 */
public final class RootDetector {

    // ---------------------------------------------------------------------------------------------
    // Metodos
    // ---------------------------------------------------------------------------------------------
    
    /**
     * Detecta con varios indices:
     *      a) Si el build está firmado con test-keys.
     *      b) Chequeando los binarios de super usuario.
     *      c) Si puede localizarse el comando superusuario (su).
     *      d) Con la comprobación de RootBeer.
     * 
     * @param mContext Contexto del aplicativo.
     * @return <i>true</i> si el dispositivo está rooteado, <i>false</i> en caso contrario.
     */
    public static boolean isRooted(Context mContext) {
        RootBeer rootBeer = new RootBeer(mContext);

        // The checks short-circuit: the file and command checks run first, and the RootBeer scan
        // runs only when all three are false. RootBeer is still constructed on every call.
        return hasTestKeys() || hasSuBinary() || canRunSu() || rootBeer.isRooted();
    }

    /**
     * Chequea si el build está firmado con test-keys.
     * 
     * @return <i>true</i> si tiene testkeys, <i>false</i> en caso contrario.
     */
    private static boolean hasTestKeys() {

        String BUILD_TAGS = Build.TAGS;
        return (BUILD_TAGS != null) && BUILD_TAGS.contains("test-keys");
    }

    /**
     * Chequea si tiene algun binario "su".
     * 
     * @return <i>true</i> si tiene algún binario "su", <i>false</i> en caso contrario.
     */
    private static boolean hasSuBinary() {

        // Only whether a path exists is tested, not whether it can run. Superuser.apk counts the
        // same as an su binary.
        String[] su = {
                        "/system/app/Superuser.apk",
                        "/sbin/su",
                        "/system/bin/su",
                        "/system/xbin/su",
                        "/data/local/xbin/su",
                        "/data/local/bin/su",
                        "/system/sd/xbin/su",
                        "/system/bin/failsafe/su",
                        "/data/local/su",
                        "/su/bin/su"
        };

        // The first existing path ends the loop.
        for (String path : su) {
            File filePath = new File(path);
            if (filePath.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ejecuta "which su" desde terminal.
     * 
     * @return <i>true</i> si el comando devolvió alguna ruta, <i>false</i> en caso contrario.
     */
    private static boolean canRunSu() {

        // Any failure, such as a missing which binary or a denied exec, leaves the result false,
        // so this check never throws.
        boolean bReturn = false;
        Process proc = null;
        BufferedReader in = null;
        try {
            proc = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            // Any line of output counts as found, even an empty one.
            if (in.readLine() != null) {
                bReturn = true;
            }
        } catch (Throwable x) {
            bReturn = false;
        } finally {
            if (proc != null) {
                // The process is destroyed whether or not its output was read.
                proc.destroy();
            }
        }

        return bReturn;
    }
}
