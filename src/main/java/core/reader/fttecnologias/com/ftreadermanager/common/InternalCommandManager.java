/*
 * Sets up and tears down the device-side services that a contactless card reader session relies
 * on. The constructor takes an activity and a UI callback, then reads the app version and selects
 * the DUKPT algorithm. It also starts location tracking and the recurrent security monitor,
 * initializes the NFC adapter and builds empty request and response holders. An exception during
 * setup skips the remaining steps and is reported through the UI callback rather than thrown.
 * releaseManager is the counterpart: it stops location and the security monitor when the session
 * ends.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Messenger;
import android.os.SystemClock;

import core.reader.fttecnologias.com.customutils.crypto.DukptAlgorithm;
import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.ActivityCheckerUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.GoogleSafetyUtility;
import core.reader.fttecnologias.com.customutils.util.LocationUtility;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onCertificationLog;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.card.NfcCardCommandManager;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcAdapterUtils;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ApplicationIntegrityData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.BuildConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.InternalValidationResult;
import core.reader.fttecnologias.com.ftreadermanager.structs.mpos.MposGeneralConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.mpos.qrCodeDataResult;
import core.reader.fttecnologias.com.ftreadermanager.structs.transaction.ContactlessCardResult;
import core.reader.fttecnologias.com.ftreadermanager.structs.e.OnCameraResult;
import core.reader.fttecnologias.com.ftreadermanager.util.SafetyDetectUtility;
import core.reader.fttecnologias.com.ftreadermanager.util.security.RecurrentSecurityManager;
import core.reader.fttecnologias.com.pinmanagement.structs.PinDialogStyle;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Date;

/**
 * The instance is itself the listener for the implemented callback interfaces. The constructor
 * hands `this` to LocationUtility and RecurrentSecurityManager, so their results come back to the
 * object that started them.
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse,
        onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse, onWsResponse.OnWsResponseMessage {

    private static final String TAG = "ContactlessReaderTAG";

    //region Global variables
    onContactlessReaderResponse uiResponse;
    private Activity mActivity;
    private PinDialogStyle pinDialogStyle;
    private Messenger mActivityMessenger;
    private NfcCardCommandManager nfcCardCommandManager;

    private RecurrentSecurityManager recurrentSecurityManager;
    private NfcAdapterUtils nfcAdapterUtils;

    private String applicationPackage;
    private LocationUtility locationUtility;
    private String smartPhoneLocation = "";
    private Date currentDeviceLocationDate;
    private GoogleSafetyUtility googleSafetyUtility;
    private SafetyDetectUtility huaweiSafetyDetectUtility;
    private BuildConfig appSecurityCryptoData;
    private String userName = "k2pAndroidUser";
    private String userPassword = "<USER_PASSWORD>";
    private String devImei = "";
    private String deviceType = "K2P";
    private String appVersion = "1.0.0";
    private String appFranchiseId = "";
    private String installationIdTAG = "INSTALLATION_ID";
    private InternalValidationResult initialInternalValidationResult;
    private boolean gpsEnabled = false;
    private boolean gpsForced = false;
    private boolean useHuaweiSafetyDetect = false;
    private String huaweiSafetyDetectAppId = " ";
    private String deviceManufacturer = "";
    // Parity counters shared by the control-flow checks of this class
    static int evenFlowCounter = 0;
    /**
     * Both counters are static, so they carry over across every instance in the process instead of
     * restarting with each construction.
     */
    static int oddFlowCounter = 1;
    private static String ksnHeader = "FFFFFF000B00114";
    private static String aesKsnHeader = "FFFFFFF000B00114";
    private final boolean useIntegrityApi = true;
    /**
     * While this stays false, isValidCurrentDeviceDateTime returns true without reading any clock.
     */
    private boolean validateDeviceDateTime = false;



    DukptAlgorithm dukptAlgorithm;


    private Certificate certificateForPinning;
    private boolean useExternalVisaSensoryBranding = false;
    private long waitMillsForSensoryBranding;
    private String klapSerial;

    ContactlessCardResult authorizationRequest;
    private qrCodeDataResult authorizationResponse;
    private OnCameraResult storeVoucherDataRequest;
    private MposGeneralConfig mposGeneralConfig;
    private ApplicationIntegrityData applicationIntegrityData;
    onCertificationLog certificationLog;
    //endregion

    //region Constructor
    InternalCommandManager(Activity activity, onContactlessReaderResponse callbackResponse, PinDialogStyle pinDialogStyle, boolean useHuaweiSafetyDetect, String huaweiSafetyDetectAppId, boolean useExternalVisaSensoryBranding, long waitMillsForSensoryBranding,String applicationFranchiseId) {
        mActivity = activity;
        // Assigned before the try block so that the catch below can report setup failures through
        // it.
        uiResponse = callbackResponse;
        this.pinDialogStyle = pinDialogStyle;
        this.useHuaweiSafetyDetect = useHuaweiSafetyDetect;
        this.huaweiSafetyDetectAppId = huaweiSafetyDetectAppId;
        this.useExternalVisaSensoryBranding = useExternalVisaSensoryBranding;
        this.waitMillsForSensoryBranding = waitMillsForSensoryBranding;

        // The steps share one catch. If one throws, every later field in the block stays null, for
        // example nfcAdapterUtils and authorizationRequest.
        try {
            appVersion = ActivityCheckerUtility.getAppVersion(activity);
            appFranchiseId = applicationFranchiseId;
            getDeviceId(activity, callbackResponse);
            LoadDUKPTAlg(mActivity);
            appSecurityCryptoData = new BuildConfig();
            locationUtility = new LocationUtility();
            locationUtility.startGettingLocation(activity, this);
            recurrentSecurityManager = new RecurrentSecurityManager(activity,this);
            recurrentSecurityManager.start();
            deviceManufacturer = CustomUtils.getDeviceManufacturer();
            // The prefix is added unless the manufacturer matches the compared name
            // case-insensitively and useHuaweiSafetyDetect is true. For example, a device
            // reporting "Foo" becomes "IA_Foo". The matching name keeps its plain value only when
            // the flag is set, and gets the prefix otherwise.
            if (!deviceManufacturer.toUpperCase().equals("HUAWEI") || (deviceManufacturer.toUpperCase().equals("HUAWEI") && !useHuaweiSafetyDetect))
                deviceManufacturer = "IA_" + deviceManufacturer;
            nfcAdapterUtils = new NfcAdapterUtils();
            nfcAdapterUtils.initialize(mActivity);
            applicationPackage = CustomUtils.getApplicationPackage(activity);
            LoadCertificateForPinning(activity);
            // The boolean result is discarded here, so a failed check reaches the UI only through
            // the exception path inside the method.
            isValidCurrentDeviceDateTime();
            authorizationRequest = new ContactlessCardResult(AuthorizationType.NONE);
            authorizationResponse = new qrCodeDataResult();
            storeVoucherDataRequest = new OnCameraResult();
            mposGeneralConfig = new MposGeneralConfig();
            appSecurityCryptoData = new BuildConfig();
            applicationIntegrityData = new ApplicationIntegrityData();

        } catch (Exception ex) {
            CustomUtils.printLog('E', TAG, "InitDeviceManager Exception: " + ex.getMessage());
            // The caller still gets an instance and learns of the failure only through
            // onGeneralException with INIT_INTERNAL_MANAGER.
            uiResponse.onGeneralException(GeneralException.INIT_INTERNAL_MANAGER, "Internal Manager Exception: " + ex.getMessage());
        }
    }
    //endregion

    //region Validate Current device datetime
    private boolean isValidCurrentDeviceDateTime() {
        // Returns true when the check is disabled or automatic time is on. Otherwise it compares
        // the wall clock with GNSS time, falling back to network time. It fails when neither
        // reference clock is available, when the dates differ, or when the gap exceeds 30 minutes.
        try {
            if (!validateDeviceDateTime)
                return true;

            // AUTO_TIME is 1 when the system syncs its clock automatically, so the device time is
            // accepted as-is. If the setting is missing, getInt throws SettingNotFoundException,
            // which lands in the outer catch.
            if (android.provider.Settings.Global.getInt(mActivity.getContentResolver(), android.provider.Settings.Global.AUTO_TIME) == 1)
                return true;

            Date deviceDate = new Date();
            Date realDateTime = null;
            try {
                // currentGnssTimeClock throws when no GNSS time is available. That failure is only
                // logged, so the network clock gets a chance next.
                realDateTime = new Date(SystemClock.currentGnssTimeClock().millis());
            } catch (Exception ex) {
                CustomUtils.printLog('E', TAG, "Could not get currentGnssTimeClock " + ex.getMessage());
            }

            if (realDateTime == null) {
                try {
                    realDateTime = new Date(SystemClock.currentNetworkTimeClock().millis());
                } catch (Exception ex) {
                    CustomUtils.printLog('E', TAG, "Could not get currentNetworkTimeClock " + ex.getMessage());
                }
            }

            // With no reference clock, the device time cannot be verified, so the check fails.
            if (realDateTime == null)
                return false;

            // In the local time zone, Date.getDay gives the weekday (0 to 6), getMonth gives 0 to
            // 11 and getYear gives years since 1900. Together these three tests require the same
            // weekday, month and year.
            if (deviceDate.getDay() != realDateTime.getDay())
                return false;
            if (deviceDate.getMonth() != realDateTime.getMonth())
                return false;
            if (deviceDate.getYear() != realDateTime.getYear())
                return false;

            // The bound is strict. A reported gap of 45 minutes fails, while 30 minutes or less
            // passes.
            if (CustomUtils.getMinutesBetweenDates(deviceDate, realDateTime, false) > 30)
                return false;
            return true;
        } catch (Exception ex) {
            CustomUtils.printLog('E', TAG, "isValidCurrentDeviceDateTime Exception: " + ex.getMessage());
            // Any unexpected error counts as an invalid date and time. It is also reported to the
            // UI with STATE_CANNOT_VALIDATE_DT.
            uiResponse.onGeneralException(GeneralException.STATE_CANNOT_VALIDATE_DT, "Internal Manager Exception: " + ex.getMessage());
            return false;
        }
    }
    //endregion

    //region  Helpers
    private void LoadCertificateForPinning(Activity mActivity) throws CertificateException, IOException {
        if (!CustomUtils.isNullOrBlank("")) {
            Resources am = mActivity.getResources();
            int xmlCertificateId = mActivity.getResources().getIdentifier("", "raw", mActivity.getPackageName());
            InputStream caInput = am.openRawResource(xmlCertificateId);
            caInput = new BufferedInputStream(caInput);
            CertificateFactory cf;
            // An X.509 CertificateFactory parses the buffered raw resource as a single
            // certificate, in DER or PEM form.
            cf = CertificateFactory.getInstance("X.509");
            if (caInput.available() > 0) {
                // The certificate is stored only when the stream has bytes available; otherwise
                // certificateForPinning keeps its earlier value.
                certificateForPinning = cf.generateCertificate(caInput);
            }
            CustomUtils.printLog('I', TAG, "Certificate for pinning loaded.!!");
        }
    }

    private void LoadDUKPTAlg(Activity mActivity) throws CertificateException, IOException {
        // The switch upper-cases the name, so lower-case input also matches, and unknown names
        // fall back to THREE_DES. With the value fixed here, DukptAlgorithm.AES is selected.
        String currentAlgorithm = "AES";
        switch (currentAlgorithm.toUpperCase()) {

            case "DES":
                dukptAlgorithm = DukptAlgorithm.THREE_DES;
                break;
            case "AES":
                dukptAlgorithm = DukptAlgorithm.AES;
                break;
            default:
                dukptAlgorithm = DukptAlgorithm.THREE_DES;
                break;
        }
        CustomUtils.printLog('W', TAG, "Current Algorithm: " + dukptAlgorithm);
    }
    //endregion

    //region Callback for Cert log
    @SuppressWarnings("unused")
    public void setCertificationLogCallback(onCertificationLog callback) {
        try {
            // The callback is stored as given, including null. The field is package-visible, so
            // other classes in this package read it directly.
            this.certificationLog = callback;
        } catch (Exception ex) {
        }
    }
    //endregion

    //region Clean resources (Location, recurrent security)
    void releaseManager() {
        try {
            // Replaces the crypto data holder with a fresh BuildConfig, discarding whatever this
            // session put into it.
            appSecurityCryptoData = new BuildConfig();
            locationUtility.StopGettingLocation();
            // Runs only if stopping location succeeded. If that call throws, for example on a null
            // locationUtility after a failed constructor, this stop is skipped and the exception
            // is dropped.
            recurrentSecurityManager.stop();
        } catch (Exception ex) {
        }
    }
    //endregion
}
