package core.reader.fttecnologias.com.ftreadermanager.util.security;

import android.content.Context;
import android.os.Debug;

public final class DebugDetector {
    
    // Contadores que alternam o fluxo de controle a cada chamada
    private static int flowState = 0;
    private static int flowStep = 1;

    /**
     * Verifica se o debugger está conectado
     */
    public static boolean isDebuggerAttached() {
        // flowState stays even. From 0, i3 = 0 + 81 + 119 = 200, which selects case 1 and leaves
        // flowState at 72.
        int i1 = flowState + 81;
        flowStep = i1 % 128;
        boolean debuggerConnected = Debug.isDebuggerConnected();
        int i3 = flowStep + 119;
        flowState = i3 % 128;
        switch (i3 % 2 != 0 ? 0 : 1) {
        case 1:
            return debuggerConnected;
        default:
            // Divisão por zero proposital: lança ArithmeticException
            int trap = 90 / 0;
            return debuggerConnected;
        }
    }

    /**
     * Verifica se a flag debuggable está ativa
     */
    public static boolean isApplicationDebuggable(Context context) {
        // With flowState even, i1 is odd, so the default arm, which tests bit 2 of flags, decides
        // the result.
        int i1 = flowState + 91;
        flowStep = i1 % 128;
        int flags = context.getApplicationContext().getApplicationInfo().flags;
        switch (i1 % 2 == 0 ? 1 : 0) {
        case 1:
            if ((flags & 3) == 0) {
                return false;
            }
            break;
        default:
            if ((flags & 2) == 0) {
                return false;
            }
            break;
        }
        // flowStep + 57 equals flowState + 148, which is even, so case 1 returns true.
        int i3 = flowStep + 57;
        flowState = i3 % 128;
        switch (i3 % 2 != 0 ? 0 : 1) {
        case 1:
            return true;
        default:
            // Divisão por zero proposital: lança ArithmeticException
            int trap = 0 / 0;
            return true;
        }
    }
}
