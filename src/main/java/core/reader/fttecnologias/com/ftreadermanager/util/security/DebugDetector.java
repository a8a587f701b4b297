package core.reader.fttecnologias.com.ftreadermanager.util.security;

import android.content.Context;
import android.os.Debug;

/**
 * DESCRIPCIÓN:
 *
 * Utilidades de depuración.
 */
public final class DebugDetector {

    // ---------------------------------------------------------------------------------------------
    // Metodos
    // ---------------------------------------------------------------------------------------------
    
    /**
     * Indica si hay un depurador conectado.
     * 
     * @return true si hay un depurador conectado, false en caso contrario.
     */
    public static boolean isDebuggerAttached() {
        // Reports only a debugger attached at this instant; one that attaches later is not seen,
        // so callers must check again when it matters.
        boolean bDebuggerConnected = Debug.isDebuggerConnected();

        return bDebuggerConnected;
    }

    /**
     * Indica si la aplicación fué construida con el flag "debuggable" = true en el manifest.
     * 
     * @param mContext Contexto del aplicativo.
     * @return true si la aplicación es "debuggable", false en caso contrario.
     */
    public static boolean isDebuggable(Context mContext ) {
        // Any Context of the app gives the same answer because the flag is read from the
        // application context; a null context throws NullPointerException.
        boolean debugFlagON = ( 0 != ( mContext.getApplicationContext().getApplicationInfo().flags &
                android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE ) );
        
        return debugFlagON;
    }
}
