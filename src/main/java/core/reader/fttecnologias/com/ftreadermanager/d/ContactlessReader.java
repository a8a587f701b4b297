/*
 * Runs one contactless card read on Android. startReadingProcess stores the transaction and
 * terminal values through the static EncryptedFile$EncryptedFileInputStream calls and decides
 * whether the amount may be read contactless. It then arms a 60-second no-card timer and hands
 * this object to readerState. When a connected IsoDep arrives through
 * onCurrentCardConnectionEstablished, startEmvProcess selects the PPSE, turns the reply into
 * candidate applications through parsePPSEResult, maps the first candidate's AID to a brand and
 * passes the card to the Visa, MasterCard or Discover handler. The fields set in
 * startReadingProcess are read later by the connection callback, so that method must run first;
 * results reach the caller through responseListener callbacks.
 */
package core.reader.fttecnologias.com.ftreadermanager.d;

import android.nfc.tech.IsoDep;

import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.cvmUtility;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onCurrentCardConnection;
import core.reader.fttecnologias.com.ftreadermanager.c.setKeysetAlias;
import core.reader.fttecnologias.com.ftreadermanager.e.build;
import core.reader.fttecnologias.com.ftreadermanager.e.create;
import core.reader.fttecnologias.com.ftreadermanager.e.read;
import core.reader.fttecnologias.com.ftreadermanager.e.reset;
import core.reader.fttecnologias.com.ftreadermanager.e.skip;
import core.reader.fttecnologias.com.ftreadermanager.e.valueOf;
import core.reader.fttecnologias.com.ftreadermanager.enums.AIDBrand;
import core.reader.fttecnologias.com.ftreadermanager.enums.CardResponseType;
import core.reader.fttecnologias.com.ftreadermanager.enums.DataSetName;
import core.reader.fttecnologias.com.ftreadermanager.enums.MessageIdentifier;
import core.reader.fttecnologias.com.ftreadermanager.enums.SW;
import core.reader.fttecnologias.com.ftreadermanager.enums.Status;
import core.reader.fttecnologias.com.ftreadermanager.util.j.setKeysetPrefName;
import core.reader.fttecnologias.com.ftreadermanager.util.mark;

import java.io.ByteArrayInputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Contactless card reader that selects the PPSE and hands the card over to the
 * Visa, MasterCard or Discover core processor.
 */

public class ContactlessReader implements onCurrentCardConnection {

    /**
     * Receives every outcome of a read; it is replaced by each startReadingProcess call and is
     * used from the timer thread as well as from the connection callback.
     */
    private onContactlessCardResponse responseListener;
    /**
     * Connection delivered by onCurrentCardConnectionEstablished; it is cleared at each start, so
     * closeCard only closes a connection belonging to the current read.
     */
    private IsoDep isoDep;
    /**
     * Passed on unchanged as tranType to whichever brand handler runs.
     */
    private String processingMode;
    private core.reader.fttecnologias.com.customutils.a.openFileOutput callback;
    /**
     * Receives this object in startReadingProcess, and its no-argument EncryptedFile() is called
     * from closeCard.
     */
    private core.reader.fttecnologias.com.ftreadermanager.i.openFileOutput readerState;
    /**
     * The TimerTask runs on the Timer's own thread and reads this flag, while the connection
     * callback writes it on another thread; volatile makes each write visible to that read.
     */
    private volatile boolean cardConnected;
    /**
     * Read in preProcessing for the tag values and again on card connection for the data set name.
     */
    private core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileInput inputParams;
    /**
     * One Timer per read; it is cancelled on card connection, when readerState refuses this
     * reader, and in closeCard.
     */
    private Timer timeoutTimer;
    /**
     * Handler used for the VISA brand. It is created at start and replaced with a new object in
     * startEmvProcess before use.
     */
    private openFileInput apduHandler;
    /**
     * Handler used for the MASTERCARD brand; it is recreated in startEmvProcess with the real
     * start time and the list it was given.
     */
    private openFileOutput mastercardHandler;
    private EncryptedFile discoverHandler;
    /**
     * Lets closeCard run its body once per read; startReadingProcess sets it back to false.
     */
    private boolean closed;

    /**
     * Brand picked from the first candidate AID; it is reset to UNKNOWN at the start of every
     * startEmvProcess call.
     */
    private AIDBrand brand = AIDBrand.UNKNOWN;
    /**
     * An application's AID must start with one of these prefixes, compared without case, to become
     * a candidate in parsePPSEResult.
     */
    private List<String> supportedAids = new ArrayList<String>();

    /**
     * Refills supportedAids with six prefixes. getCoreProcessor tests its own prefix list, so a
     * prefix added here that matches no branch there leaves the brand UNKNOWN, and the card is
     * then reported as unreadable.
     */
    public ContactlessReader() {
        HashMap d1 = new HashMap();
        HashMap d2 = new HashMap();
        d2 = new HashMap();
        Hashtable d3 = new Hashtable();
        Hashtable d4 = new Hashtable();

        brand = AIDBrand.UNKNOWN;
        supportedAids = new ArrayList<String>();
        // AID of the Payment System
        supportedAids.add("A000000003"); // Visa
        supportedAids.add("A0000000041010"); // MasterCard
        supportedAids.add("A000000005"); // MasterCard
        supportedAids.add("B012345678"); // MasterCard
        supportedAids.add("A0000001523010"); // Discover
        supportedAids.add("A0000003241010"); // Discover
    }

    /**
     * Stores the call's state in the fields, rebuilds the Visa and MasterCard handlers, runs
     * preProcessing, then arms the no-card timer and offers this object to readerState. If
     * preProcessing returns false the method returns before any timer exists, so the response
     * preProcessing already sent is the only one. Any exception reports READING_CARD_ERROR.
     */
    public final void startReadingProcess(
            onContactlessCardResponse responseListener,
            double amount,
            final CurrencyInfo currencyCode,
            final MerchantDetail merchantDetail,
            final String processingMode,
            core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileInput inputParams,
            core.reader.fttecnologias.com.ftreadermanager.i.openFileOutput readerState,
            core.reader.fttecnologias.com.customutils.a.openFileOutput callback) {
        try {

            this.responseListener = responseListener;
            // A timer left from an earlier call is cancelled so its task cannot report a timeout
            // into the new read; cancelling an already cancelled Timer has no effect.
            if (timeoutTimer != null)
                timeoutTimer.cancel();
            // Cleared before the new timer exists, so the timer cannot see a connection left from
            // a previous read.
            this.cardConnected = false;
            this.processingMode = processingMode;
            this.callback = callback;
            this.inputParams = inputParams;
            this.readerState = readerState;

            // Re-enables closeCard for this read.
            this.closed = false;

            this.apduHandler = new openFileInput(this.responseListener);
            this.mastercardHandler = new openFileOutput(this.responseListener, 0, new ArrayList<>());

            setKeysetPrefName rspEncoder = new setKeysetPrefName(null);
            SW.SUCCESS.getBytes();
            core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName appReader = new core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName();
            core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName.setKeysetPrefName_2 readerType = core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName.setKeysetPrefName_2.CONTACTLESS;

            //Parse Amount, Currency Code, PROC CODE...
            if (!preProcessing(amount, currencyCode, merchantDetail, inputParams)) return;

            core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.getKeyTemplate();

            //timer for no card present
            timeoutTimer = new Timer();
            // Delay and period are both 60 000 ms, but the task cancels its own Timer on the first
            // run, so it fires at most once, one minute after this call. Timer.cancel lets the
            // running task finish.
            timeoutTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {

                    timeoutTimer.cancel();
                    // The timeout is reported only while no card has connected.
                    // onCurrentCardConnectionEstablished sets the flag before it cancels the
                    // timer, so a card that arrives at the same moment suppresses the report.
                    if (!cardConnected)
                        ContactlessReader.this.responseListener.onDeviceReadingCardResponse(CardResponseType.PRESENT_CARD_TIME_OUT);

                }
            }, 60 * 1000, 60 * 1000);


            // Dropped before waiting, so a later closeCard will not close an IsoDep from an
            // earlier read.
            isoDep = null;
            // this is passed as the onCurrentCardConnection. On true the user is asked to present
            // a card. On false the timer is stopped at once, so no timeout report can follow the
            // interface status of false.
            if (this.readerState.EncryptedFile(this)) {
                responseListener.onDeviceReadingCardResponse(CardResponseType.PRESENT_CARD);
            } else {
                timeoutTimer.cancel();
                responseListener.onContactlessInterfaceStatusResponse(false);
            }
        } catch (Exception e) {
            // The listener here is the one assigned at the top of the try block, which is the same
            // object as the parameter.
            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
            CustomUtils.printLog('E', TAG, "startReadingProcess Exception: " + e.getMessage());
        }
    }
    private static final String TAG = "ContactlessReaderTAG";

    /**
     * This provides and on Card Connection callback to execute further process regarding Contactless
     * card Reading.
     *
     * @return Will return true/false based on connection status.
     */
    @Override
    public boolean onCurrentCardConnectionEstablished(IsoDep isoDep) {
        // 7000 is the IsoDep transceive timeout in milliseconds, applied once the connection is
        // known to be non-null.
        int commTimeout = 7000;
        // Set before the timer is cancelled, so a task that is already running sees the flag and
        // stays silent.
        cardConnected = true;
        timeoutTimer.cancel();

        this.isoDep = isoDep;
        // A null connection is rejected before anything is sent to the card; false tells the
        // caller that no EMV processing started.
        if (this.isoDep == null) {
            responseListener.onDeviceReadingCardResponse(CardResponseType.CAN_NOT_READ_THE_CARD);
            return false;
        }
        this.isoDep.setTimeout(commTimeout);
        CustomUtils.printLog('I', TAG, "Communication timeout set to " + commTimeout);
        responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_DATA);
        // Starts as NONE and stays NONE when the name from inputParams is null or is not a
        // DataSetName constant, because Enum.valueOf then throws and the catch only logs.
        DataSetName currentDSN = DataSetName.NONE;
        List<core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile> dekList = null;
        try {
            currentDSN = DataSetName.valueOf(inputParams.EncryptedSharedPreferences());
        } catch (Exception e) {
            CustomUtils.printLog('E', TAG, "Get DataSet Name Exception: " + e.getMessage());
        }
        dekList = new ArrayList<>();
        try {
            inputParams.values();
            dekList = getDekList();
        } catch (Exception e) {
            CustomUtils.printLog('E', TAG, "Get dekdetList Exception: " + e.getMessage());
        }
        // Selection and brand processing run on the calling thread before true is returned; their
        // failures reach the listener, not this return value.
        startEmvProcess(this.isoDep, this.processingMode, currentDSN, dekList, callback);
        return true;
    }

    /**
     * This method is used to stop the Contactless card reader processing
     */
    public final void stopReadingCardData() {
        try {
            // The shared static class gets EncryptedFile(true) here; preProcessing calls the same
            // method with false at the start of every read.
            core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(true);
            CustomUtils.printLog('I', TAG, "Stopping current transaction...");
            // Once a card is connected, no cancellation response is sent from here.
            if (!cardConnected) {
                responseListener.onDeviceReadingCardResponse(CardResponseType.TRANSACTION_CANCELLED_BY_USER);
            }
        } catch (Exception e) {
            CustomUtils.printLog('E', TAG, "stopReadingCardData Exception: " + e.getMessage());
        }
    }

    /**
     * This method closes the connected Contactless card from terminal reader.
     */
    public final void closeCard() {
        try {
            // Repeated calls do nothing until startReadingProcess clears the flag.
            if (closed)
                return;
            closed = true;
            if (timeoutTimer != null)
                timeoutTimer.cancel();

            // If close throws, the catch below is reached and readerState.EncryptedFile() is not
            // called. closed is already true by then, so a second closeCard does not try again.
            if (isoDep != null)
                isoDep.close();
            if (readerState != null)
                readerState.EncryptedFile();

            CustomUtils.printLog('I', TAG, "CardConection was closed.!");
        } catch (Exception e) {
            CustomUtils.printLog('E', TAG, "unableNFCField Exception: " + e.getMessage());
        }
    }

    /**
     * Loads the transaction tags and the terminal transaction qualifiers.
     *
     * @return true when the card may be read, false when the transaction must not go on.
     */
    private boolean preProcessing(
            double amount,
            CurrencyInfo currencyCode,
            MerchantDetail merchantDetail,
            core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileInput inputParams) {
        // Works in three stages. First it stores tag values with EncryptedFile$Builder(tagHex,
        // value), taken either from amount, currencyCode and merchantDetail or, when
        // inputParams.openFileOutput() is true, from inputParams, where "/" removes a tag. Next it
        // builds cvtCreates and logs it as the base TTQ. Last it applies the amount checks and
        // stores the final TTQ, returning false after CONTACTLESS_APPLICATION_NOT_ALLOWED when the
        // read is refused. Any exception reports READING_CARD_ERROR and returns false.
        try {
            // These three calls on the shared class run before any value is stored below;
            // stopReadingCardData passes true to the same one-flag EncryptedFile method.
            core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(false);
            core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile();
            core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$FileEncryptionScheme();
            double terminalCTLimitAmount = CustomUtils.isoAmountToDouble(CustomUtils.leftPad("0", 12, '0'));
            create cvtCreates = new create();
            // Both formats use the default locale and time zone: six digits for two-digit year,
            // month and day, and six digits for the 24-hour time.
            DateFormat dateFormat = new SimpleDateFormat("yyMMdd");
            DateFormat timeFormat = new SimpleDateFormat("HHmmss");
            core.reader.fttecnologias.com.ftreadermanager.e.openFileInput builder = new core.reader.fttecnologias.com.ftreadermanager.e.openFileInput();
            String strCTLAmt = "";

            // If getForceContactAmount or its conversion throws, the limit becomes 0.0 and
            // strCTLAmt stays "". With the limit check on, amount >= 0.0 then refuses every
            // amount, and the "" is still stored in two tags below.
            try {
                strCTLAmt = merchantDetail.getForceContactAmount();
                terminalCTLimitAmount = CustomUtils.isoAmountToDouble(strCTLAmt);
            } catch (Exception e) {
                terminalCTLimitAmount = 0.0;
            }

            // A floor limit that is blank or shorter than 12 characters is replaced by
            // markSupported() from the shared class. Both branches use the same fallback, so only
            // a value of 12 or more characters is kept.
            String fLimitString = merchantDetail.getFloorLimit();
            if (CustomUtils.isBlank(fLimitString))
                fLimitString = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.markSupported();
            else if (fLimitString.length() < 12)
                fLimitString = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.markSupported();

            // All six check flags are true on the merchant path and come from inputParams on the
            // other; after the if/else they drive the TTQ setters and the amount checks.
            boolean lowAmountCheckEnabled;
            boolean zeroAmountAllowed;
            boolean ctlLimitCheckEnabled;
            boolean floorLimitCheckEnabled;
            boolean signatureCheckEnabled;
            boolean ttqOptionEnabled;

            // true selects the inputParams path, where each field can set, blank or remove a tag;
            // false derives every tag from the caller's amount and merchantDetail.
            boolean useInputParams = inputParams.openFileOutput();
            if (!useInputParams) {
                String strAmount = CustomUtils.doubleAmountToIso(amount);
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.encryptKeyValuePair.getTagHexID(), strAmount);
                // The second amount tag gets the amount string minus its last two characters, as
                // eight hex digits. For "000000001250", the substring "0000000012" parses to 12,
                // which formats as "0000000C".
                String hexValAmount = String.format("%08X", Integer.valueOf(Integer.valueOf(strAmount.substring(0, strAmount.length() - 2)).intValue()));
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.reset.getTagHexID(), hexValAmount);
                // This path has no second amount from the caller, so the other-amount tag gets
                // twelve '0' characters.
                String strOtherAmt = CustomUtils.leftPad("0", 12, '0');
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.EncryptedSharedPreferences$Editor.getTagHexID(), strOtherAmt);
                // Currency and country codes are each passed through leftPad to four characters
                // before storing.
                String strCurrency = CustomUtils.leftPad(currencyCode.getCurrencyCode(), 4, '0');
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.getFloat.getTagHexID()
                        , strCurrency);
                String strCountryCode = CustomUtils.leftPad(merchantDetail.getCountryCode(), 4, '0');
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.EncryptedSharedPreferences$EncryptedType.getTagHexID(), strCountryCode);
                // Date and time come from two separate new Date() calls made while the tags are
                // stored.
                String strDate = dateFormat.format(new Date());
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.getStringSet.getTagHexID(), strDate);
                String strTime = timeFormat.format(new Date());
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.EncryptedSharedPreferences$PrefValueEncryptionScheme.getTagHexID(), strTime);
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.EncryptedSharedPreferences$PrefKeyEncryptionScheme.getTagHexID(), fLimitString);
                // Blank capabilities fall back to close() from the shared class. When the merchant
                // asks for card PIN, the hex string is turned into bytes, passed through valueOf's
                // openFileInput(), and replaced by its setKeysetAlias() result before it is
                // stored.
                String sSecCaps = merchantDetail.getTerminalCapabilities();
                if (CustomUtils.isBlank(sSecCaps))
                    sSecCaps = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.close();

                if (merchantDetail.isRequestCardPIN()) {
                    valueOf ctc = new valueOf(CustomUtils.hexStringToByteArray(sSecCaps));
                    ctc.openFileInput();
                    sSecCaps = ctc.setKeysetAlias();
                }

                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.setUserAuthenticationRequired.getTagHexID(), sSecCaps);

                // The merchant description is stored as the hex of its characters; a blank result
                // falls back to mark() from the shared class.
                String strMerchantName = CustomUtils.stringToHexString(merchantDetail.getDescription());
                if (CustomUtils.isBlank(strMerchantName))
                    strMerchantName = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.mark();
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.readEncrypted.getTagHexID(), strMerchantName);

                String acquirerId = CustomUtils.stringToHexString(merchantDetail.getCardAcqId());
                if (CustomUtils.isBlank(acquirerId))
                    acquirerId = CustomUtils.stringToHexString("000000000000000");

                // Both fixed strings are stored as given; the inputParams path stores the same
                // "07" again at its end.
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.createAES256GCMKeyGenParameterSpec.getTagHexID(), "07");
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.setKeyGenParameterSpec.getTagHexID(), "21");

                // terminalOptions gets three calls before its skip() result is stored as a tag
                // value.
                core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileOutput terminalOptions = new core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileOutput();
                terminalOptions.EncryptedFile$Builder();
                terminalOptions.setKeysetPrefName();
                terminalOptions.openFileOutput(true);
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.putString.getTagHexID(), terminalOptions.skip());
                // The raw force-contact string, not the parsed double, goes into two tags, so ""
                // is stored whenever reading it failed.
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.apply.getTagHexID(), strCTLAmt);
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.putFloat.getTagHexID(), strCTLAmt);

                // The string built by cvmUtility from merchant, amount and currency is stored
                // under its own tag.
                String signatureIsoAmount = cvmUtility.getSignatureIsoAmount(merchantDetail, amount, currencyCode.getCurrencyCode());
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.putEncryptedObject.getTagHexID(), signatureIsoAmount);

                // Two objects of the same class are built. The first gets openFileOutput(), plus
                // setKeysetPrefName() when card PIN is requested; the second gets only
                // EncryptedFile(). Each one's EncryptedFile$Builder() result is stored under a
                // separate tag.
                a.e.c.b.a.o.setKeysetPrefName cvmCapability = new a.e.c.b.a.o.setKeysetPrefName();
                cvmCapability.openFileOutput();
                if (merchantDetail.isRequestCardPIN())
                    cvmCapability.setKeysetPrefName();
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.getDecryptedObject.getTagHexID(), cvmCapability.EncryptedFile$Builder());

                a.e.c.b.a.o.setKeysetPrefName noCvmCapability = new a.e.c.b.a.o.setKeysetPrefName();
                noCvmCapability.EncryptedFile();
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.unregisterOnSharedPreferenceChangeListener.getTagHexID(), noCvmCapability.EncryptedFile$Builder());

                // The floor limit chosen above is stored under a second tag as well; the three
                // five-byte hex constants that follow are stored unchanged.
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.putInt.getTagHexID(), fLimitString);
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.putLong.getTagHexID(), "DC4000A800");
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.putBoolean.getTagHexID(), "0010000000");
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.remove.getTagHexID(), "DC4004F800");

                // Every check is on for reads driven by merchantDetail.
                ctlLimitCheckEnabled = true;
                floorLimitCheckEnabled = true;
                signatureCheckEnabled = true;
                ttqOptionEnabled = true;
                lowAmountCheckEnabled = true;
                zeroAmountAllowed = true;
            } else {
                // Each check can be switched off one by one through inputParams.
                lowAmountCheckEnabled = inputParams.mark();
                zeroAmountAllowed = inputParams.markSupported();
                ctlLimitCheckEnabled = inputParams.write();
                floorLimitCheckEnabled = inputParams.flush();
                signatureCheckEnabled = inputParams.EncryptedFile$FileEncryptionScheme();
                ttqOptionEnabled = inputParams.EncryptedFile$EncryptedFileOutputStream();

                // A value of "/" removes the tag.
                if (inputParams.EncryptedFile() != null && inputParams.EncryptedFile().trim().equals(("/")) == false)
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.setUserAuthenticationRequired.getTagHexID(), inputParams.EncryptedFile().trim());
                else if (inputParams.EncryptedFile() != null && inputParams.EncryptedFile().trim().equals(("/")))
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.setUserAuthenticationRequired.getTagHexID());

                // Amount field. A non-digit value makes Integer.valueOf throw, which ends in
                // READING_CARD_ERROR. null stores twelve '0' characters with a zero hex amount.
                // "/" removes the amount tag but still stores zero as the hex amount. Blank stores
                // "" with zero hex. Any other value is padded to 12 and reduced as on the merchant
                // path, so "1250" becomes "000000001250" and then "0000000C".
                if (inputParams.openFileInput() != null && inputParams.openFileInput().trim().equals("/") == false) {
                    String strAmount;
                    String hexValAmount;
                    if (inputParams.openFileInput().trim().equals("")) {
                        hexValAmount = String.format("%08X", Integer.valueOf(0));
                        strAmount = "";
                    } else {
                        strAmount = CustomUtils.leftPad(inputParams.openFileInput(), 12, "0");
                        hexValAmount = String.format("%08X", Integer.valueOf(Integer.valueOf(strAmount.substring(0, strAmount.length() - 2)).intValue()));
                    }
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.encryptKeyValuePair.getTagHexID(), strAmount);
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.reset.getTagHexID(), hexValAmount);
                } else if (inputParams.openFileInput() != null && inputParams.openFileInput().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(build.encryptKeyValuePair.getTagHexID());
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.reset.getTagHexID(), String.format("%08X", Integer.valueOf(0)));
                } else {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.encryptKeyValuePair.getTagHexID(), CustomUtils.leftPad("0", 12, "0"));
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.reset.getTagHexID(), String.format("%08X", Integer.valueOf(0)));
                }

                // Other amount. null leaves the tag as it is, "/" removes it, an exactly empty
                // value stores "", and anything else is trimmed and padded to 12 with '0'.
                if (inputParams.EncryptedFile$Builder() != null && inputParams.EncryptedFile$Builder().trim().equals("/") == false) {
                    String someOtherAmount;
                    if (!inputParams.EncryptedFile$Builder().equals(""))
                        someOtherAmount = CustomUtils.leftPad(inputParams.EncryptedFile$Builder().trim(), 12, '0');
                    else
                        someOtherAmount = "";

                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.EncryptedSharedPreferences$Editor.getTagHexID(), someOtherAmount);
                } else if (inputParams.EncryptedFile$Builder() != null && inputParams.EncryptedFile$Builder().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(build.EncryptedSharedPreferences$Editor.getTagHexID());
                }

                // The same three-way rule holds for setKeysetAlias(), skip(), build(),
                // EncryptedFile$EncryptedFileInputStream() and available(): null leaves the tag
                // untouched, "/" removes it, and any other value is stored trimmed.
                if (inputParams.setKeysetAlias() != null && inputParams.setKeysetAlias().trim().equals("/") == false) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.values.getTagHexID(), inputParams.setKeysetAlias().trim());
                } else if (inputParams.setKeysetAlias() != null && inputParams.setKeysetAlias().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.values.getTagHexID());
                }

                if (inputParams.skip() != null && inputParams.skip().trim().equals("/") == false) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.create.getTagHexID(), inputParams.skip().trim());
                } else if (inputParams.skip() != null && inputParams.skip().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.create.getTagHexID());
                }

                if (inputParams.build() != null && inputParams.build().trim().equals("/") == false) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.write.getTagHexID(), inputParams.build().trim());
                } else if (inputParams.build() != null && inputParams.build().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.write.getTagHexID());
                }

                if (inputParams.EncryptedFile$EncryptedFileInputStream() != null && inputParams.EncryptedFile$EncryptedFileInputStream().trim().equals("/") == false) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.setKeysetPrefName.getTagHexID(), inputParams.EncryptedFile$EncryptedFileInputStream().trim());
                } else if (inputParams.EncryptedFile$EncryptedFileInputStream() != null && inputParams.EncryptedFile$EncryptedFileInputStream().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.setKeysetPrefName.getTagHexID());
                }

                // Currency. "/" removes the tag, a value that is blank after trimming stores "",
                // and any other value is trimmed and passed through leftPad to four characters.
                if (inputParams.read() != null && inputParams.read().trim().equals("/") == false) {
                    String strCurrencyCode = !inputParams.read().trim().isEmpty()
                            ? CustomUtils.leftPad(inputParams.read().trim(), 4, '0') : "";
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.getFloat.getTagHexID(), strCurrencyCode);
                } else if (inputParams.read() != null && inputParams.read().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(build.getFloat.getTagHexID());
                }

                if (inputParams.available() != null && inputParams.available().trim().equals("/") == false) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.decryptKey.getTagHexID(), inputParams.available().trim());
                } else if (inputParams.available() != null && inputParams.available().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(build.decryptKey.getTagHexID());
                }

                // Country has no removal branch: null and "/" both leave the tag alone. Only an
                // exactly empty value stores ""; a whitespace-only value is trimmed and padded.
                if (inputParams.valueOf() != null && inputParams.valueOf().trim().equals("/") == false) {
                    String strCountryCode = !inputParams.valueOf().equals("")
                            ? CustomUtils.leftPad(inputParams.valueOf().trim(), 4, '0') : "";
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.EncryptedSharedPreferences$EncryptedType.getTagHexID(), strCountryCode);
                }

                // A given date is stored untrimmed; null or "/" stores today's date in the yyMMdd
                // format instead.
                if (inputParams.close() != null && inputParams.close().trim().equals("/") == false) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.getStringSet.getTagHexID(), inputParams.close());
                } else {
                    String strDate = dateFormat.format(new Date());
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.getStringSet.getTagHexID(), strDate);
                }

                // Time can only be removed. Any value other than "/", null included, stores the
                // current time, and the value from getChannel() itself is never written.
                if (inputParams.getChannel() != null && inputParams.getChannel().trim().equals("/")) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(build.EncryptedSharedPreferences$PrefValueEncryptionScheme.getTagHexID());
                } else {
                    String strTime = timeFormat.format(new Date());
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.EncryptedSharedPreferences$PrefValueEncryptionScheme.getTagHexID(), strTime);
                }

                // This tag is written when present and not "/", and has no removal branch.
                if (inputParams.reset() != null && inputParams.reset().trim().equals("/") == false) {
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.getInt.getTagHexID(), inputParams.reset().trim());
                }

                // Stored on both paths, so the tag never depends on inputParams.
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.createAES256GCMKeyGenParameterSpec.getTagHexID(), "07");
            }

            // From here both paths share cvtCreates: the TTQ-option and card-PIN setters run
            // before the signature decision.
            if (ttqOptionEnabled)
                cvtCreates.skip();
            if (merchantDetail.isRequestCardPIN())
                cvtCreates.build();

            // cvmCode is 30 only when a signature is needed and the signature check is on,
            // otherwise 31. The code becomes the first of three bytes set on builder, which is
            // then handed to openFileInput on the shared class.
            boolean signatureNeeded = cvmUtility.isSignatureNeeded(merchantDetail, amount, currencyCode.getCurrencyCode());
            int cvmCode;
            if (signatureNeeded && signatureCheckEnabled) {
                cvtCreates.setKeysetPrefName(true);
                cvmCode = 30;
            } else {
                cvmCode = 31;
            }

            builder.setKeysetPrefName((byte) cvmCode, (byte) 0, (byte) 0);
            core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.openFileInput(builder);
            // Four setters run before the base TTQ is logged.
            cvtCreates.EncryptedFile(true);
            cvtCreates.EncryptedFile();
            cvtCreates.setKeysetAlias();
            cvtCreates.EncryptedFile$EncryptedFileInputStream();
            CustomUtils.printLog('I', TAG, "Base TTQ: " + CustomUtils.bytesToHexStr(cvtCreates.read()));
            // The two setters the amount checks use are cleared right after logging. The signature
            // setting made above therefore shows only in the base log and returns only through
            // cvmRequired below.
            cvtCreates.EncryptedFile(false);
            cvtCreates.setKeysetPrefName(false);

            // A low amount needs the check on and an amount of at most 9.0: 9.00 qualifies, 9.01
            // does not.
            boolean lowAmount = lowAmountCheckEnabled && amount <= 9.0;
            boolean zeroAmount = false;
            boolean notAllowed = false;
            // A zero amount is either marked for the zero handling below or, when zero amounts are
            // not allowed, refused outright.
            if (amount == 0.0) {
                if (zeroAmountAllowed)
                    zeroAmount = true;
                else
                    notAllowed = true;
            }
            // When the check is on, an amount at or above the force-contact limit is refused: with
            // a limit of 50.00, 50.00 is refused and 49.99 passes.
            if (ctlLimitCheckEnabled && amount >= terminalCTLimitAmount)
                notAllowed = true;

            // With its check off, a floor limit still applies, but against the markSupported()
            // default instead of the merchant's value; exceeding means strictly greater.
            double floorLimitAmount = CustomUtils.isoAmountToDouble(fLimitString);
            boolean floorLimitExceeded;
            if (!floorLimitCheckEnabled)
                floorLimitExceeded = amount > CustomUtils.isoAmountToDouble(core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.markSupported());
            else
                floorLimitExceeded = amount > floorLimitAmount;

            // Uses the same condition that chose cvmCode 30 above.
            boolean cvmRequired = signatureCheckEnabled && signatureNeeded;

            // Floor-limit, low and zero amounts all set the same EncryptedFile flag. A zero amount
            // is refused instead when cvtCreates.openFileInput() already returns true.
            if (floorLimitExceeded)
                cvtCreates.EncryptedFile(true);
            if (lowAmount)
                cvtCreates.EncryptedFile(true);
            if (zeroAmount) {
                if (!cvtCreates.openFileInput())
                    cvtCreates.EncryptedFile(true);
                else
                    notAllowed = true;
            }
            if (cvmRequired)
                cvtCreates.setKeysetPrefName(true);

            CustomUtils.printLog('I', TAG, "FINAL TTQ setted as Terminal Property: " + CustomUtils.bytesToHexStr(cvtCreates.read()));
            // The final TTQ bytes are stored even when the read is about to be refused, so they
            // stay in the shared class after a false return.
            core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.openFileOutput(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile$EncryptedFileInputStream, cvtCreates.read());

            // After this response, startReadingProcess returns before arming its timer.
            if (notAllowed) {
                responseListener.onDeviceReadingCardResponse(CardResponseType.CONTACTLESS_APPLICATION_NOT_ALLOWED);
                return false;
            }
            return true;
        } catch (Exception ex) {
            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
            CustomUtils.printLog('E', TAG, "preProcessing Exception: " + ex.getMessage());
            return false;
        }
    }

    private static List<core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile> getDekList() {
        return null;
    }

    private void startEmvProcess(
            IsoDep isoDep,
            final String tranType,
            DataSetName dataSetName,
            final List<core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile> dekDetList,
            final core.reader.fttecnologias.com.customutils.a.openFileOutput callback
    ) {
        // Runs in two guarded stages. The first connects, selects the PPSE and picks the brand,
        // and returns after any failure it reports. The second dispatches to the brand handler.
        // pStTime is the start in milliseconds from the monotonic nanoTime clock; it is used for
        // the elapsed-time log and passed to the MasterCard handler.
        long pStTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());

        //Selection of AID based on core processor type.
        brand = AIDBrand.UNKNOWN;

        // Declared outside the try so the dispatch stage can hand the data filled by
        // parsePPSEResult to the chosen handler.
        core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName preSelectData = null;
        try {
            preSelectData = new core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName();
            // connect runs after the listener has already heard READING_CARD_DATA; a failure here
            // goes to the catch and reports READING_CARD_ERROR.
            isoDep.connect();
            core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile ret = selectPPSE(isoDep, preSelectData);
            CustomUtils.printLog('I', TAG, "After selectPPSE Time: " + (TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - pStTime));

            // When selectPPSE attached an outcome object, its string form is forwarded to the
            // listener as a log.
            if (ret.openFileOutput() != null) {
                String auditLog = ret.openFileOutput().toString();
                if (auditLog != null)
                    responseListener.onLogResponse(auditLog);
            }

            // Failure reasons map to listener responses: RESPONSE_RESTART_TRANSACTION gives
            // RESTART_TRANSACTION, COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION gives
            // TRANSACTION_CANCELLED_BY_USER, and any other reason gives READING_CARD_ERROR.
            if (ret.openFileInput() == false) {
                if (ret.setKeysetPrefName().equals(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.RESPONSE_RESTART_TRANSACTION))
                    responseListener.onDeviceReadingCardResponse(CardResponseType.RESTART_TRANSACTION);
                else if (ret.setKeysetPrefName().equals(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION))
                    responseListener.onDeviceReadingCardResponse(CardResponseType.TRANSACTION_CANCELLED_BY_USER);
                else
                    responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);

                return;
            } else if (preSelectData.EncryptedFile$Builder().size() > 0) {
                // Only the first entry decides the brand: its AID bytes are turned into hex and
                // matched by prefix in getCoreProcessor.
                brand = getCoreProcessor(CustomUtils.bytesToHexStr(((skip) preSelectData.EncryptedFile$Builder().get(0)).getAID().openFileInput()));
            } else {
                // With no candidate the brand stays UNKNOWN. An END_APPLICATION outcome with
                // EMPTY_CANDIDATE_LIST is logged to the listener, and the dispatch stage then
                // reports CAN_NOT_READ_THE_CARD.
                core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput response = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create();
                response.openFileInput(core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput.build.END_APPLICATION);
                response.EncryptedFile(true);
                response.setKeysetPrefName().openFileOutput(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                response.setKeysetPrefName().EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile$Builder.setKeysetPrefName.EMPTY_CANDIDATE_LIST);
                response.openFileOutput().setKeysetPrefName(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                // The value read back for clearKeysIfNeeded is left-padded to six characters and
                // passed to the shared outcome's openFileOutput().openFileInput; selectPPSE
                // repeats this step in each of its failure branches.
                String clearKeys = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.clearKeysIfNeeded.getTagHexID());
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create().openFileOutput().openFileInput(CustomUtils.leftPad(clearKeys, 6, "0"));
                response.openFileOutput().EncryptedFile$Builder(Status.eStatus.NOT_READY);
                response.openFileOutput(new core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile());
                responseListener.onLogResponse(response.toString());
            }
        } catch (Exception ex) {
            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
            CustomUtils.printLog('E', TAG, "startEmvProcess Exception: " + ex.getMessage());
            return;
        }

        try {
            // AMEX and UNKNOWN both fall to the last branch. Each branch builds a new handler
            // object for this card and gives it the same IsoDep, mode, preSelectData and callback.
            if (brand.equals(AIDBrand.VISA)) {
                apduHandler = new openFileInput(responseListener);
                apduHandler.setKeysetPrefName(isoDep, tranType, preSelectData, callback);
            } else if (brand.equals(AIDBrand.MASTERCARD)) {
                // Before the MasterCard handler runs, the tag whose value preProcessing stored
                // last is passed by hex ID to the one-argument EncryptedFile, the same call
                // preProcessing uses for "/" removal.
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile$EncryptedFileInputStream.getTagHexID());
                mastercardHandler = new openFileOutput(responseListener, pStTime, dekDetList);
                mastercardHandler.openFileInput(isoDep, tranType, preSelectData, dataSetName, callback);
            } else if (brand.equals(AIDBrand.DISCOVER)) {
                discoverHandler = new EncryptedFile(responseListener);
                discoverHandler.openFileOutput(isoDep, tranType, preSelectData, callback);
            } else {
                responseListener.onDeviceReadingCardResponse(CardResponseType.CAN_NOT_READ_THE_CARD);
            }
        } catch (Exception ex) {
            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
            CustomUtils.printLog('E', TAG, "startEmvProcess Exception: " + ex.getMessage());
        }
        return;
    }

    private static AIDBrand getCoreProcessor(String responseAID) {
        // Prefixes are tested in order on the trimmed, upper-cased AID, so "a0000000031010" gives
        // VISA. A null input throws inside the try and yields UNKNOWN. AMEX has a prefix here but
        // none in supportedAids, so parsePPSEResult drops such candidates before they could be
        // looked up.
        AIDBrand result = AIDBrand.UNKNOWN;
        try {
            responseAID = responseAID.trim().toUpperCase();

            if (responseAID.startsWith("A000000003")) {
                result = AIDBrand.VISA;
            } else if (responseAID.startsWith("A000000004")) {
                result = AIDBrand.MASTERCARD;
            } else if (responseAID.startsWith("B012345678") || responseAID.startsWith("A000000005")) {
                result = AIDBrand.MASTERCARD;
            } else if (responseAID.startsWith("A000000025")) {
                result = AIDBrand.AMEX;
            } else if (responseAID.startsWith("A0000001523010") || responseAID.startsWith("A0000003241010")) {
                result = AIDBrand.DISCOVER;
            }
        } catch (Exception e) {
            CustomUtils.printLog('E', TAG, "getCoreProcessor Exception: " + e.getMessage());
        }

        return result;
    }

    private core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile selectPPSE(
            IsoDep isoDep,
            core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName readerData
    ) {

        // Shadows the class constant with the same text.
        String TAG = "ContactlessReaderTAG";
        // returnData carries a success flag, a reason code and an outcome object; each branch
        // fills it and returns, and startEmvProcess reads only those three.
        core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile returnData = new core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile();

        try {
            CustomUtils.printLog('I', TAG, "****Select PPSE****");
            // The command bytes come from read.openFileInput() and go to the card through the
            // static setKeysetPrefName call with false as its third argument.
            byte[] cmdBody = read.openFileInput();
            setKeysetPrefName response = core.reader.fttecnologias.com.ftreadermanager.i.openFileInput.setKeysetPrefName(isoDep, cmdBody, false);

            // Four exits. setKeysetPrefName() true without EncryptedFile() gives TRY_AGAIN and
            // RESPONSE_RESTART_TRANSACTION. EncryptedFile() with the success status word and a
            // good parse is the only success. A failed parse gives PARSING_ERROR and
            // STOP_THE_CURRENT_TRANSACTION. Any other status word gives STATUS_BYTES. Everything
            // else gives COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION.
            if (response.setKeysetPrefName() && !response.EncryptedFile()) {
                core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput result = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create();
                result.openFileInput(core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput.build.TRY_AGAIN);
                result.EncryptedFile(true);
                result.EncryptedFile(core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput.setKeysetAlias.B);
                result.setKeysetPrefName().openFileOutput(MessageIdentifier.eMessageIdentifier.N_A);
                result.setKeysetPrefName().openFileOutput(core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile$Builder.EncryptedFile.TIME_OUT_ERROR);
                result.openFileOutput().setKeysetPrefName(MessageIdentifier.eMessageIdentifier.N_A);
                result.openFileOutput().EncryptedFile$Builder(Status.eStatus.NOT_READY);

                String clearKeys = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(
                        core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.clearKeysIfNeeded.getTagHexID());
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create().openFileOutput().openFileInput(CustomUtils.leftPad(clearKeys, 6, "0"));

                result.openFileOutput(new core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile());
                returnData.openFileInput(result);
                returnData.openFileOutput(false);
                returnData.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.RESPONSE_RESTART_TRANSACTION);
                return returnData;

            } else if (response.EncryptedFile()) {
                // The status word is compared only after response.read() has run.
                response.read();
                if (response.setKeysetAlias() == SW.SUCCESS.getSW()) {
                    // parsePPSEResult fills readerData as it goes; this success branch attaches no
                    // outcome object to returnData.
                    if (parsePPSEResult(response.EncryptedFile$Builder(), readerData)) {
                        returnData.openFileOutput(true);
                        returnData.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
                        return returnData;
                    } else {
                        core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput result = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create();
                        result.openFileInput(core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput.build.END_APPLICATION);
                        result.EncryptedFile(true);
                        result.setKeysetPrefName().openFileOutput(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                        result.setKeysetPrefName().EncryptedFile$Builder(core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile$Builder.setKeysetPrefName.PARSING_ERROR);
                        result.openFileOutput().setKeysetPrefName(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                        result.openFileOutput().EncryptedFile$Builder(Status.eStatus.NOT_READY);
                        String clearKeys = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(
                                core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.clearKeysIfNeeded.getTagHexID());
                        core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create().openFileOutput().openFileInput(CustomUtils.leftPad(clearKeys, 6, "0"));
                        result.openFileOutput(new core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile());


                        returnData.openFileInput(result);
                        returnData.openFileOutput(false);
                        returnData.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.STOP_THE_CURRENT_TRANSACTION);
                        return returnData;
                    }
                } else {
                    // Unlike the other failures, this branch sets no reason code on returnData;
                    // the outcome gets both STATUS_BYTES and the response's
                    // EncryptedFile$EncryptedFileInputStream() value.
                    core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput result = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create();
                    result.openFileInput(core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput.build.END_APPLICATION);
                    result.EncryptedFile(true);
                    result.setKeysetPrefName().openFileOutput(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                    result.setKeysetPrefName().EncryptedFile$Builder(
                            core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile$Builder.setKeysetPrefName.STATUS_BYTES);
                    result.setKeysetPrefName().EncryptedFile$Builder(
                            response.EncryptedFile$EncryptedFileInputStream());
                    result.openFileOutput().setKeysetPrefName(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                    result.openFileOutput().EncryptedFile$Builder(Status.eStatus.NOT_READY);
                    String clearKeys = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(
                            core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.clearKeysIfNeeded.getTagHexID());
                    core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create().openFileOutput().openFileInput(CustomUtils.leftPad(clearKeys, 6, "0"));
                    result.openFileOutput(new core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile());

                    returnData.openFileInput(result);
                    returnData.openFileOutput(false);
                    return returnData;
                }
            } else {
                core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput result = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create();
                result.openFileInput(core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput.build.END_APPLICATION);
                result.EncryptedFile(true);
                result.EncryptedFile(core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput.setKeysetAlias.N_A);
                result.setKeysetPrefName().openFileOutput(MessageIdentifier.eMessageIdentifier.N_A);
                result.setKeysetPrefName().setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile$Builder.Builder.STOP);
                result.openFileOutput().setKeysetPrefName(MessageIdentifier.eMessageIdentifier.N_A);
                result.openFileOutput().EncryptedFile$Builder(Status.eStatus.NOT_READY);

                String clearKeys = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(
                        core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.clearKeysIfNeeded.getTagHexID());
                core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create().openFileOutput().openFileInput(CustomUtils.leftPad(clearKeys, 6, "0"));
                // Only this branch attaches EncryptedSharedPreferences() from the shared class
                // instead of a new EncryptedFile.
                result.openFileOutput(core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.EncryptedSharedPreferences());

                returnData.openFileInput(result);
                returnData.openFileOutput(false);
                returnData.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION);
                return returnData;
            }
        } catch (Exception ex) {
            // Any exception, including one from sending the command, gives END_APPLICATION with
            // STOP and GENERAL_ERROR, which startEmvProcess reports as READING_CARD_ERROR.
            CustomUtils.printLog('E', TAG, "selectPPSE Exception: " + ex.getMessage());
            core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput result = core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.create();
            result.openFileInput(core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileOutput.build.END_APPLICATION);
            result.setKeysetPrefName().setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile$Builder.Builder.STOP);
            result.openFileOutput(new core.reader.fttecnologias.com.ftreadermanager.structs.general.EncryptedFile());
            returnData.openFileInput(result);
            returnData.openFileOutput(false);
            returnData.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.GENERAL_ERROR);
            return returnData;
        }
    }

    private boolean parsePPSEResult(
            byte[] parseData,
            core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName readerData) {
        try {
            // Each of the three tags is seeded with null and must receive a non-null value during
            // the walk, or the final loop throws and the method returns false. A value only
            // replaces the seed when the tag from openFileOutput() equals the build constant as a
            // map key; an unequal key just adds an entry and leaves the null in place.
            Map<Object, byte[]> mandatoryMap = new HashMap<>();
            mandatoryMap.put(build.getChannel, null);
            mandatoryMap.put(build.EncryptedFile$Builder, null);
            mandatoryMap.put(build.read, null);

            // The whole response must be one build.openFileInput object; its value stream is then
            // walked one object at a time.
            mark objectMark = setKeysetAlias.EncryptedFile(new ByteArrayInputStream(parseData));
            if (!objectMark.openFileOutput().equals(build.openFileInput))
                throw new core.reader.fttecnologias.com.ftreadermanager.c.openFileOutput("PPSE Response incorrectly Formatted...");

            ByteArrayInputStream tlvStream = objectMark.EncryptedFile$Builder();
            // Stops when fewer than two bytes remain, so a single trailing byte is ignored rather
            // than parsed.
            while (tlvStream.available() >= 2) {
                objectMark = setKeysetAlias.EncryptedFile(tlvStream);
                if (!objectMark.openFileOutput().isCurrentTagDefined()) {
                    CustomUtils.printLog('E', TAG, "unknown Tag: " + objectMark.openFileOutput().getTagHexID());
                    continue;
                }
                if (objectMark.openFileOutput().equals(build.getChannel)) {
                    mandatoryMap.put(objectMark.openFileOutput(), objectMark.setKeysetPrefName());
                    continue;
                }
                // Apart from build.getChannel, only build.EncryptedFile$Builder is accepted at
                // this level; any other defined tag fails the whole parse.
                if (!objectMark.openFileOutput().equals(build.EncryptedFile$Builder))
                    throw new core.reader.fttecnologias.com.ftreadermanager.c.openFileOutput("PPSE Response incorrectly Formatted...");

                // Proprietary template: read until its value has been consumed.
                ByteArrayInputStream stream = new ByteArrayInputStream(objectMark.setKeysetPrefName());
                // The loop below runs until skip() bytes have been consumed from the value: for a
                // 20-byte value with skip() of 20 the limit is 0, so every byte is read.
                int streamLimit = stream.available() - objectMark.skip();
                mandatoryMap.put(objectMark.openFileOutput(), objectMark.setKeysetPrefName());

                while (stream.available() > streamLimit) {
                    mark fciMark = setKeysetAlias.EncryptedFile(stream);
                    if (!fciMark.openFileOutput().isCurrentTagDefined()) {
                        CustomUtils.printLog('E', TAG, "unknown Tag: " + fciMark.openFileOutput().getTagHexID());
                        continue;
                    }
                    // Several known tags go to HttpHelper or the shared class rather than to
                    // readerData. build.registerOnSharedPreferenceChangeListener is stored as hex
                    // and also passed to a new util.setKeysetPrefName object.
                    if (fciMark.openFileOutput().equals(build.mark)) {
                        HttpHelper.read(fciMark.setKeysetPrefName());
                        continue;
                    }
                    if (fciMark.openFileOutput().equals(build.registerOnSharedPreferenceChangeListener)) {
                        core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream.openFileOutput(build.registerOnSharedPreferenceChangeListener, CustomUtils.bytesToHexStr(fciMark.setKeysetPrefName()));
                        new core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName(fciMark.setKeysetPrefName());
                        continue;
                    }
                    if (fciMark.openFileOutput().equals(build.clearKeysIfNeeded)) {
                        HttpHelper.read(fciMark.setKeysetPrefName());
                        continue;
                    }
                    if (fciMark.openFileOutput().equals(build.setKeysetAlias)) {
                        HttpHelper.EncryptedFile(fciMark.setKeysetPrefName());
                        continue;
                    }
                    // build.read holds the entry list. Its value is recorded as mandatory data;
                    // only build_2 entries are examined as applications, and every other entry
                    // goes to readerData.EncryptedFile$Builder.
                    if (fciMark.openFileOutput().equals(build.read)) {
                        mandatoryMap.put(fciMark.openFileOutput(), fciMark.setKeysetPrefName());
                        ByteArrayInputStream entryStream = new ByteArrayInputStream(fciMark.setKeysetPrefName());
                        int entryLimit = entryStream.available() - fciMark.skip();
                        List<skip> candidates = new ArrayList<>();

                        while (entryStream.available() > entryLimit) {
                            mark entryMark = setKeysetAlias.EncryptedFile(entryStream);
                            if (!entryMark.openFileOutput().isCurrentTagDefined()) {
                                CustomUtils.printLog('E', TAG, "unknown Tag: " + entryMark.openFileOutput().getTagHexID());
                                continue;
                            }
                            if (!entryMark.openFileOutput().equals(build.build_2)) {
                                readerData.EncryptedFile$Builder(entryMark);
                                continue;
                            }

                            // Application template: a broken entry is skipped, the rest is still read.
                            try {
                                // An exception inside one template drops just that template, for
                                // example an empty build.write value whose byte at index 0 is
                                // read.
                                ByteArrayInputStream templateStream = new ByteArrayInputStream(entryMark.setKeysetPrefName());
                                int templateLimit = templateStream.available() - entryMark.skip();
                                skip application = new skip();

                                while (templateStream.available() > templateLimit) {
                                    mark templateMark = setKeysetAlias.EncryptedFile(templateStream);
                                    // Within a template, build.skip gives the AID, build.write
                                    // keeps only its first byte, build.withOutputStream becomes a
                                    // reset object, build.setKeysetAlias goes to HttpHelper, and
                                    // any other tag goes to readerData.
                                    if (templateMark.openFileOutput().equals(build.skip)) {
                                        application.EncryptedFile(new core.reader.fttecnologias.com.ftreadermanager.c.EncryptedFile$Builder(templateMark.setKeysetPrefName()));
                                        continue;
                                    }
                                    if (templateMark.openFileOutput().equals(build.setKeysetAlias)) {
                                        HttpHelper.EncryptedFile(templateMark.setKeysetPrefName());
                                        continue;
                                    }
                                    if (templateMark.openFileOutput().equals(build.write)) {
                                        application.openFileOutput(new setKeysetAlias(templateMark.setKeysetPrefName()[0]));
                                        continue;
                                    }
                                    if (templateMark.openFileOutput().equals(build.withOutputStream)) {
                                        application.setKeysetPrefName(new reset(templateMark.setKeysetPrefName()));
                                        continue;
                                    }
                                    readerData.EncryptedFile$Builder(templateMark);
                                }

                                // A template without an AID is logged and left out of the
                                // candidates.
                                if (application.getAID() == null) {
                                    CustomUtils.printLog('E', TAG, "Found invalid application template: " + application.toString());
                                    continue;
                                }

                                // Spaces are removed from the AID's string form and the prefix
                                // test ignores case, so "A0 00 00 00 04 10 10" becomes
                                // "A0000000041010" and matches that entry of supportedAids.
                                String aid = application.getAID().toString().replace(" ", "");
                                boolean supported = false;
                                for (String prefix : supportedAids) {
                                    if (aid.toUpperCase().startsWith(prefix.toUpperCase())) {
                                        supported = true;
                                        break;
                                    }
                                }
                                if (!supported) {
                                    CustomUtils.printLog('E', TAG, "Not supported application: " + application.getAID().toString());
                                    continue;
                                }

                                candidates.add(application);
                            } catch (Exception ex) {
                                CustomUtils.printLog('I', TAG, "parseFCIDDF reading APPLICATION_TEMPLATE TAG 61 Exception: " + ex.getMessage());
                            }
                        }

                        // openFileInput is called only when at least one template passed;
                        // candidates keep the order of the response, and startEmvProcess uses the
                        // first.
                        if (candidates.size() > 0)
                            readerData.openFileInput(candidates);
                        continue;
                    }
                    // Any other defined tag in the proprietary template goes to
                    // readerData.EncryptedFile$Builder.
                    readerData.EncryptedFile$Builder(fciMark);
                }
            }

            // Runs after the whole walk. The first null found throws, and HashMap iteration order
            // decides which tag the message names.
            for (Map.Entry<Object, byte[]> entry : mandatoryMap.entrySet()) {
                if (entry.getValue() == null)
                    throw new core.reader.fttecnologias.com.ftreadermanager.c.openFileOutput("PPSE Response exception, missing mandatory data, tag: " + entry.getKey());
            }
            return true;
        } catch (Exception ex) {
            CustomUtils.printLog('E', TAG, "parsePPSEResult Exception: " + ex.getMessage());
            return false;
        }
    }
}
