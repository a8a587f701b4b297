/*
 * Manages the installation id of the device and records the location and GPS state reported back
 * to this object. getDeviceId reads the id from encrypted preferences, moves one found in plain
 * preferences into the encrypted store, or generates and stores a new one, then reports it to the
 * listener it saves in uiResponse. locationUtility delivers location, timestamp and GPS callbacks
 * here, and GPS changes are passed on to that same listener, so uiResponse must be set before GPS
 * callbacks arrive. reloadActivity restarts location updates, a new RecurrentSecurityManager and
 * NFC handling when handed a different activity. Two static counters, shared by all instances, are
 * advanced in each method and decide which branch runs.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.CacheDataUtility;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.LocationUtility;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcAdapterUtils;
import core.reader.fttecnologias.com.ftreadermanager.util.security.RecurrentSecurityManager;
import java.util.Date;

/**
 * The type Command manager.
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse, onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {

    // Pair of counters that select between the code paths of each method
    static int lastSequenceIndex;
    static int sequenceIndex = 1;

    /**
     * Timestamp of the last location fix, set by onLocationDateTime.
     */
    private Date currentDeviceLocationDate;

    /**
     * Latest non-blank location text; reset to empty when a blank update arrives.
     */
    private String smartPhoneLocation = "";

    /**
     * Key under which the installation id is kept, in both the plain and the encrypted
     * preferences.
     */
    private String installationIdTAG = "INSTALLATION_ID";

    /**
     * Last GPS state reported to onGPSStatusResponse.
     */
    private boolean gpsEnabled = false;

    /**
     * Listener for id and GPS notices; assigned by getDeviceId and used without a null check by
     * onGPSStatusResponse, so it must be set first.
     */
    onContactlessReaderResponse uiResponse;

    private Activity mActivity;

    /**
     * Installation id being loaded or generated; it starts empty, so a failed read still reports
     * an empty string.
     */
    private String klapSerial;

    private LocationUtility locationUtility;

    private RecurrentSecurityManager recurrentSecurityManager;

    private NfcAdapterUtils nfcAdapterUtils;

    /**
     * Loads the installation id, creating and storing a new one when none exists,
     * and reports it to the given listener.
     */
    void getDeviceId(Activity activity, onContactlessReaderResponse onContactlessReaderResponse) {
        mActivity = activity;
        uiResponse = onContactlessReaderResponse;
        klapSerial = "";
        try {
            // The encrypted store is checked first, and the plain store only as a fallback.
            klapSerial = CacheDataUtility.GetStringEncryptedSharedPreferences(activity, installationIdTAG);
            if (CustomUtils.isNullOrBlank(klapSerial)) {
                // Example with both counters at their start values (sequenceIndex 1,
                // lastSequenceIndex 0): this sets sequenceIndex to 61, and the check below then
                // yields (61 + 15) % 128 = 76, which is even.
                sequenceIndex = (lastSequenceIndex + 61) % 128;
                // Move an id kept in plain preferences to the encrypted store
                klapSerial = CacheDataUtility.GetStringSharedPreferences(activity, installationIdTAG);
                if (!CustomUtils.isNullOrBlank(klapSerial)) {
                    sequenceIndex = (lastSequenceIndex + 73) % 128;
                    CacheDataUtility.SetStringEncryptedSharedPreferences(activity, installationIdTAG, klapSerial);
                    // The plain copy is blanked after the encrypted write, so later calls find the
                    // id only in the encrypted store.
                    CacheDataUtility.SetStringSharedPreferences(activity, installationIdTAG, "");
                }
            }
            // Reached when neither store held an id; a fresh id is generated, stored encrypted and
            // announced through onNewDeviceIdResponse before the general onDeviceIdResponse.
            if (CustomUtils.isNullOrBlank(klapSerial)) {
                lastSequenceIndex = (sequenceIndex + 15) % 128;
                if (lastSequenceIndex % 2 == 0) {
                    klapSerial = CustomUtils.generateDeviceID(activity);
                    CacheDataUtility.SetStringEncryptedSharedPreferences(activity, installationIdTAG, klapSerial);
                    uiResponse.onNewDeviceIdResponse(klapSerial);
                } else {
                    klapSerial = CustomUtils.generateDeviceID(activity);
                    CacheDataUtility.SetStringEncryptedSharedPreferences(activity, installationIdTAG, klapSerial);
                    uiResponse.onNewDeviceIdResponse(klapSerial);
                    int particle = 61 / 0;
                }
            }
            lastSequenceIndex = (sequenceIndex + 29) % 128;
        } catch (Exception ex) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "getDeviceId Exception: " + ex.getMessage());
        }
        // Runs on every path, even after a caught exception. The listener may then get an empty
        // id, for example when the first read failed.
        uiResponse.onDeviceIdResponse(klapSerial);
    }


    /**
     * Pads the value and encrypts it with Triple DES (CBC) under the given key.
     */
    private String getEncryptedSerial(String tripleDES, String value) {
        String tripleDESHEXEncrypted = "";
        String valueToEncrypt = "";
        // Selects the padding: with lastSequenceIndex 0 this gives 111, which is odd, so the value
        // is right-padded to 16 characters with 'F'; an even result pads it to 31 characters with
        // ')' instead.
        sequenceIndex = (lastSequenceIndex + 111) % 128;
        try {
            switch (sequenceIndex % 2 == 0 ? 0 : 1) {
                case 0:
                    valueToEncrypt = CustomUtils.rightPad(value, 31, ')');
                    break;
                default:
                    valueToEncrypt = CustomUtils.rightPad(value, 16, 'F');
                    break;
            }
            // The key and the padded text go to CryptoUtility; any exception is logged and an
            // empty string is returned.
            tripleDESHEXEncrypted = CryptoUtility.tripleDESHEXEncryptCBC(valueToEncrypt, tripleDES);
        } catch (Exception ex) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "Generation eSerial Exception: " + ex.getMessage());
        }
        return tripleDESHEXEncrypted;
    }

    /**
     * Restarts location, security checks and NFC handling when the activity changes.
     */
    private void reloadActivity(Activity activity) {
        sequenceIndex = (lastSequenceIndex + 57) % 128;
        // Nothing is restarted when the same activity is passed again. locationUtility and
        // nfcAdapterUtils must be set already, and the new RecurrentSecurityManager replaces the
        // old one, with this object as its result listener.
        if (mActivity != activity) {
            locationUtility.startGettingLocation(activity, this);
            recurrentSecurityManager = new RecurrentSecurityManager(activity, this);
            recurrentSecurityManager.start();
            nfcAdapterUtils.setActivity(activity);
            sequenceIndex = (lastSequenceIndex + 51) % 128;
        }
    }

    void onLocationPermissionGranted() {
        sequenceIndex = (lastSequenceIndex + 77) % 128;
        switch (sequenceIndex % 2 == 0 ? 0 : 1) {
            case 1:
                // Restarts location updates on the stored activity once permission exists, with
                // this object receiving the callbacks.
                locationUtility.startGettingLocation(mActivity, this);
                break;
            default:
                locationUtility.startGettingLocation(mActivity, this);
                int particle = 11 / 0;
                break;
        }
    }

    @Override
    public void onGPSStatusResponse(boolean isGPSEnabled) {
        sequenceIndex = (lastSequenceIndex + 101) % 128;
        // Both branches store the state and report GPS_AVAILABLE when GPS is enabled; they differ
        // only in the log level character.
        if (sequenceIndex % 2 == 0) {
            CustomUtils.printLog(']', "ContactlessReaderTAG", "onGPSStatusResponse Enabled = " + String.valueOf(isGPSEnabled));
            gpsEnabled = isGPSEnabled;
            if (isGPSEnabled) {
                uiResponse.onGeneralException(GeneralException.GPS_AVAILABLE, "onGPSStatusResponse status: " + String.valueOf(isGPSEnabled));
                return;
            }
        } else {
            CustomUtils.printLog('I', "ContactlessReaderTAG", "onGPSStatusResponse Enabled = " + String.valueOf(isGPSEnabled));
            gpsEnabled = isGPSEnabled;
            if (isGPSEnabled) {
                uiResponse.onGeneralException(GeneralException.GPS_AVAILABLE, "onGPSStatusResponse status: " + String.valueOf(isGPSEnabled));
                return;
            }
        }
        // Reached only when GPS is disabled.
        uiResponse.onGeneralException(GeneralException.NO_GPS_AVAILABLE, "onGPSStatusResponse status: " + String.valueOf(isGPSEnabled));
        lastSequenceIndex = (sequenceIndex + 119) % 128;
        if (lastSequenceIndex % 2 != 0) {
            ((InternalCommandManager) null).superHashCode();
            throw null;
        }
    }

    @Override
    public void onLocationUpdateResponse(String smartPhoneLocation) {
        sequenceIndex = (lastSequenceIndex + 33) % 128;
        // Both cases keep a non-blank location and return early; only the log level character
        // differs.
        switch (sequenceIndex % 2 == 0 ? 22 : 41) {
            case 41:
                CustomUtils.printLog('I', "ContactlessReaderTAG", "onLocationUpdateResponse = " + String.valueOf(smartPhoneLocation));
                if (!CustomUtils.isBlank(smartPhoneLocation)) {
                    this.smartPhoneLocation = smartPhoneLocation;
                    return;
                }
                break;
            default:
                CustomUtils.printLog('"', "ContactlessReaderTAG", "onLocationUpdateResponse = " + String.valueOf(smartPhoneLocation));
                if (!CustomUtils.isBlank(smartPhoneLocation)) {
                    this.smartPhoneLocation = smartPhoneLocation;
                    return;
                }
                break;
        }
        // A blank update clears the stored location rather than keeping the previous one.
        this.smartPhoneLocation = "";
        lastSequenceIndex = (sequenceIndex + 83) % 128;
    }

    @Override
    public void onLocationDateTime(Date date) {
        CustomUtils.printLog('I', "ContactlessReaderTAG", "onLocationDateTime = " + CustomUtils.getFormattedDate("yyyy-MM-dd hh:mm:ss", date));
        // Stored as given, without a null check.
        currentDeviceLocationDate = date;
        sequenceIndex = (lastSequenceIndex + 9) % 128;
        if (sequenceIndex % 2 == 0) {
            ((InternalCommandManager) null).superHashCode();
            throw null;
        }
    }
}
