/*
 * Receives NFC adapter state broadcasts but ignores the context and intent: j is never written, so
 * i becomes (1 + 33) % 128 = 34, which is even, and onReceive simply returns.
 */
package core.reader.fttecnologias.com.ftreadermanager.g;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NfcStateReceiver extends BroadcastReceiver {
    private static int i = 0;
    private static int j = 1;

    @Override
    public final void onReceive(Context context, Intent intent) {
        i = (j + 33) % 128;
        switch (i % 2 == 0 ? '?' : '\r') {
            case '?':
                return;
            default:
                // always fails with an ArithmeticException
                i = 94 / 0;
                return;
        }
    }
}
