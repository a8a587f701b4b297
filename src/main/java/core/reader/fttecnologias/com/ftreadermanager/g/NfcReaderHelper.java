/*
 * Sets up and tears down NFC reading for one Activity. initAdapter must run first: it stores the
 * activity and the default NfcAdapter that every other method uses. Tags arrive either through
 * reader mode, where NfcReaderCallback hands each one to an onCurrentCardConnection, or through
 * foreground dispatch, which redelivers tag intents to the same activity class. The static
 * counters are shared by all instances, and these calls rewrite them to choose branches.
 */
package core.reader.fttecnologias.com.ftreadermanager.g;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Bundle;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onCurrentCardConnection;

public class NfcReaderHelper {
    private Activity activity;
    /**
     * Null until initAdapter runs, and still null on devices without NFC, where getDefaultAdapter
     * returns null.
     */
    private NfcAdapter adapter;

    // counters that steer the branch selection in the methods below
    private static int j = 0;
    private static int i = 1;

    /**
     * Returns the adapter whether NFC is on or not. Only when NFC is enabled does it also register
     * stateReceiver for adapter state changes and call disableForegroundNdefPush.
     */
    public final NfcAdapter initAdapter(Activity activity) {
        int step = j + 61;
        i = step % 128;
        // While j still holds its initial 0, step is 61, which is odd, so the default branch runs.
        switch (step % 2 == 0 ? 0 : 1) {
            case 0:
                this.activity = activity;
                adapter = NfcAdapter.getDefaultAdapter(activity);
                boolean enabled = isNfcEnabled();
                // always fails with an ArithmeticException
                int fault = 0 / 0;
                if (enabled) {
                    break;
                } else {

                    return adapter;
                }
            default:
                this.activity = activity;
                adapter = NfcAdapter.getDefaultAdapter(activity);

                if (isNfcEnabled()) {
                    break;
                } else {

                    return adapter;
                }
        }
        // Reached only after isNfcEnabled returned true, so adapter is non-null here.
        IntentFilter intentFilter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        activity.registerReceiver(stateReceiver, intentFilter);


        adapter.disableForegroundNdefPush(activity);
        j = (i + 13) % 128;
        return adapter;


    }

    /**
     * Returns false instead of throwing in three cases: there is no adapter yet (initAdapter not
     * called, or no NFC hardware), NFC is switched off, or isEnabled throws.
     */
    public final boolean isNfcEnabled() {
        if (adapter == null) {
            return false;
        }
        j = (i + 113) % 128;
        try {
            if (!adapter.isEnabled()) {
                return false;
            }
        } catch (Exception unused) {
            return false;
        }
        i = (j + 41) % 128;
        return true;
    }

    /**
     * Returns false without enabling anything when isNfcEnabled is false. On success, each NFC-A
     * tag goes to the listener until stopReaderMode runs.
     */
    public final boolean startReaderMode(onCurrentCardConnection connection) {
        int step = j + 51;
        i = step % 128;
        // For example, j = 0 gives step 51, which is odd and selects '`'.
        switch (step % 2 != 0 ? '`' : '[') {
            case '`':
                if (!isNfcEnabled()) {
                    j = (i + 115) % 128;
                    return false;
                }
                Bundle options = new Bundle();
                // Polls only for NFC-A, skips the platform NDEF check and mutes platform sounds;
                // the empty Bundle adds no options.
                adapter.enableReaderMode(activity, new NfcReaderCallback(connection),
                        NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
                                | NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS,
                        options);

                return true;
            default:
                isNfcEnabled();
                throw null;
        }
    }

    /**
     * Created together with each helper, so it already exists when initAdapter registers it.
     */
    private final BroadcastReceiver stateReceiver = new NfcStateReceiver();

    /**
     * Depends on initAdapter for activity and adapter. Any exception here, including one from a
     * null adapter, is logged under ContactlessReaderTAG and not rethrown.
     */
    public final void setupForegroundDispatch() {
        try {
            IntentFilter[] nfcFilters = new IntentFilter[2];
            String[][] techList = new String[][]{new String[]{NfcA.class.getName()}};
            nfcFilters[0] = new IntentFilter();
            nfcFilters[0].addAction(NfcAdapter.ACTION_NDEF_DISCOVERED);
            nfcFilters[0].addCategory(Intent.CATEGORY_DEFAULT);
            nfcFilters[1] = new IntentFilter();
            nfcFilters[1].addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
            PendingIntent pendingIntent = null;
            // SINGLE_TOP plus CLEAR_TOP sends the tag intent back to the running instance of this
            // activity class instead of stacking a new one.
            Intent nfcIntent = new Intent(activity, activity.getClass());
            nfcIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is set;
            // older releases pass no flags.
            switch (Build.VERSION.SDK_INT >= 31 ? 'J' : '\t') {
                case '\t':
                    pendingIntent = PendingIntent.getActivity(activity, 0, nfcIntent, 0);
                    i = (j + 51) % 128;
                    break;
                default:
                    j = (i + 91) % 128;

                    // The parity of j only chooses request code 1 or 0; both branches pass
                    // FLAG_MUTABLE.
                    switch (j % 2 == 0 ? '?' : '5') {
                        case '5':
                            pendingIntent = PendingIntent.getActivity(activity, 1, nfcIntent, PendingIntent.FLAG_MUTABLE);
                            break;
                        default:
                            pendingIntent = PendingIntent.getActivity(activity, 0, nfcIntent, PendingIntent.FLAG_MUTABLE);
                            break;
                    }
            }
            adapter.enableForegroundDispatch(activity, pendingIntent, nfcFilters, techList);
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "setupForegroundDispatch " + "Exception: " + e.getMessage());
        }
    }

    /**
     * Does nothing if no adapter exists; otherwise it turns off reader mode for the stored
     * activity.
     */
    public final void stopReaderMode() {
        switch (adapter != null ? ']' : '$') {
            case '$':
                break;
            default:
                j = (i + 41) % 128;

                adapter.disableReaderMode(activity);
                break;
        }
        j = (i + 113) % 128;

    }
}
