/*
 * Passes each tag found in NFC reader mode to the onCurrentCardConnection listener given at
 * construction, wrapped as IsoDep; IsoDep.get returns null for tags without ISO-DEP, so the
 * listener may receive null.
 */
package core.reader.fttecnologias.com.ftreadermanager.g;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onCurrentCardConnection;

final class NfcReaderCallback implements NfcAdapter.ReaderCallback {
    private onCurrentCardConnection connection;

    NfcReaderCallback(onCurrentCardConnection connection) {

        this.connection = connection;
    }

    // counters that steer the branch selection below
    private static int i = 0;
    private static int j = 1;

    @Override
    public final void onTagDiscovered(Tag tag) {
        // Nothing in this class writes i, so j is always (0 + 111) % 128 = 111, which is odd and
        // selects case 'A'.
        j = (i + 111) % 128;
        switch (j % 2 != 0 ? 'A' : '0') {
            case 'A':
                IsoDep isoDep = IsoDep.get(tag);
                connection.onCurrentCardConnectionEstablished(isoDep);


                break;
            default:
                IsoDep isoDep1 = IsoDep.get(tag);
                connection.onCurrentCardConnectionEstablished(isoDep1);
                throw null;
        }
    }
}
