package core.reader.fttecnologias.com.ftreadermanager.Interfaces;

import android.nfc.tech.IsoDep;

/**
 * Told of each card the NFC reader finds, as IsoDep (null for cards without it).
 */
public interface onCurrentCardConnection {
    void onCurrentCardConnectionEstablished(IsoDep isoDep);
}
