/*
 * Drives one contactless card read on Android. preProcessing writes terminal EMV tags and the
 * transaction qualifiers into the shared TerminalConfig; reader mode is then enabled and a
 * 60-second timer waits for a card. When the reader session reports a connected IsoDep, the PPSE
 * directory is selected and parsed into candidate applications, and the first candidate's AID
 * prefix picks VisaFlow, MastercardFlow or DiscoverFlow to finish the card. Progress and errors
 * reach the caller through the onContactlessCardResponse listener. startReadingProcess must run
 * first, because it sets the listener, session and flows that the other public methods use.
 */
package core.reader.fttecnologias.com.ftreadermanager.contactless;

import android.nfc.tech.IsoDep;

import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.types.ReadMode;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.cvmUtility;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Tag;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onCurrentCardConnection;
import core.reader.fttecnologias.com.ftreadermanager.emv.ApduCommands;
import core.reader.fttecnologias.com.ftreadermanager.emv.Candidate;
import core.reader.fttecnologias.com.ftreadermanager.emv.CvmCapability;
import core.reader.fttecnologias.com.ftreadermanager.emv.EmvTag;
import core.reader.fttecnologias.com.ftreadermanager.emv.KernelIdentifier;
import core.reader.fttecnologias.com.ftreadermanager.emv.ReaderOptions;
import core.reader.fttecnologias.com.ftreadermanager.emv.TerminalCapabilities;
import core.reader.fttecnologias.com.ftreadermanager.emv.TerminalConfig;
import core.reader.fttecnologias.com.ftreadermanager.emv.TerminalTransactionQualifiers;
import core.reader.fttecnologias.com.ftreadermanager.emv.tags.reader.KernelConfiguration;
import core.reader.fttecnologias.com.ftreadermanager.emv.tags.reader.ReaderTag;
import core.reader.fttecnologias.com.ftreadermanager.emv.tags.visa.VisaTag;
import core.reader.fttecnologias.com.ftreadermanager.enums.AIDBrand;
import core.reader.fttecnologias.com.ftreadermanager.enums.CardResponseType;
import core.reader.fttecnologias.com.ftreadermanager.enums.MessageIdentifier;
import core.reader.fttecnologias.com.ftreadermanager.enums.SW;
import core.reader.fttecnologias.com.ftreadermanager.enums.Status;
import core.reader.fttecnologias.com.ftreadermanager.nfc.ApduTransceiver;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcReaderSession;
import core.reader.fttecnologias.com.ftreadermanager.selection.SelectionData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.DataRecord;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.DebugData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ErrorIndication;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.Outcome;
import core.reader.fttecnologias.com.ftreadermanager.structs.selection.SelectionResult;
import core.reader.fttecnologias.com.ftreadermanager.tlv.ApplicationId;
import core.reader.fttecnologias.com.ftreadermanager.tlv.TlvException;
import core.reader.fttecnologias.com.ftreadermanager.tlv.TlvParser;
import core.reader.fttecnologias.com.ftreadermanager.util.LanguagePreference;
import core.reader.fttecnologias.com.ftreadermanager.util.Tlv;
import core.reader.fttecnologias.com.ftreadermanager.util.apdu.ApduResponse;
import core.reader.fttecnologias.com.ftreadermanager.util.dekdet.DekDet;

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
 * The reader session calls back into onCurrentCardConnectionEstablished because
 * startReadingProcess and resumeDiscoverTearingTransaction pass this object to enableReaderMode.
 */
public class ContactlessReader implements onCurrentCardConnection {
    private static final String LOG_TAG = "ContactlessReaderTAG";

    /**
     * Set on each startReadingProcess call. It is used from the card-connection callback, from the
     * timer thread and by every flow built here.
     */
    private onContactlessCardResponse responseListener;
    /**
     * Armed once per read by startReadingProcess. The card callback, stopping reader mode and a
     * failed enableReaderMode all cancel it.
     */
    private Timer timer;
    /**
     * Written on the card-connection callback and read on the Timer's own thread, so volatile
     * makes the write visible to the time-out check.
     */
    private volatile boolean cardEstablished;
    /**
     * startReadingProcess creates a placeholder flow for each brand, and startEmvProcess replaces
     * the one that matches the card's brand.
     */
    private VisaFlow visaFlow;
    private MastercardFlow mastercardFlow;
    private DiscoverFlow discoverFlow;
    private String transactionRef;
    private NfcReaderSession readerSession;
    /**
     * Forwarded to the chosen flow as its applicationType argument.
     */
    private ReadMode readMode;
    /**
     * Guards unableNFCField so that closing the tag and disabling reader mode happen at most once
     * per read.
     */
    private boolean isClosed;
    /**
     * Cleared at the start of each read and set when a card connects. unableNFCField closes it.
     */
    private IsoDep isoDep;
    private DebugData sessionData;
    /**
     * When true, the next card connection skips PPSE selection and goes straight to the existing
     * discoverFlow.
     */
    private boolean resumed = false;
    // Hex APDU response used instead of the card's answer in debug builds when not empty
    private String emulatedResponse = "";

    /**
     * These four maps and the two strings below are handed by reference to every DiscoverFlow this
     * class creates. This class itself never writes to them.
     */
    private Map<String, String> apiParams = new HashMap<>();
    private Map<String, String> responseParams = new HashMap<>();
    private Map<String, String> commandParams = new Hashtable<>();
    private Map<String, String> errorParams = new Hashtable<>();
    private String httpParam = "";
    private String locationParam = "";

    /**
     * Brand of the first candidate application, reset to UNKNOWN at the start of each EMV process.
     */
    private AIDBrand aidBrand = AIDBrand.UNKNOWN;

    /**
     * AID prefixes that parsePPSEResult accepts. A directory entry whose AID starts with none of
     * them is dropped before it can become a candidate.
     */
    private List<String> supportedAids;

    /**
     * The prefixes vary in length, so the match works at different widths. For example,
     * "A0000000031010" passes through "A000000003", but "A0000000043060" matches nothing because
     * the only entry starting with A000000004 is the full "A0000000041010".
     */
    public ContactlessReader() {
        resumed = false;
        supportedAids = new ArrayList<>();
        supportedAids.add("A000000003");
        supportedAids.add("A0000000041010");
        supportedAids.add("A000000005");
        supportedAids.add("B012345678");
        supportedAids.add("A0000001523010");
        supportedAids.add("A0000003241010");
    }

    /**
     * Starts a read. It resets per-read state, builds placeholder flows and runs preProcessing.
     * Only if preProcessing allows the transaction does it arm a 60-second time-out and turn on
     * reader mode. The card itself is handled later in onCurrentCardConnectionEstablished.
     */
    public final void startReadingProcess(
            final onContactlessCardResponse responseListener, final double transactionAmount,
            final CurrencyInfo transactionCurrencyInfo, final MerchantDetail currentTransactionMerchant,
            final String transactionRef, final DebugData sessionData,
            final NfcReaderSession readerSession, final ReadMode readMode) {
        try {
            this.responseListener = responseListener;
            // Stops any time-out left over from a previous read so it cannot fire during this one.
            if (timer != null)
                timer.cancel();
            // Set back to false so that the new time-out reports PRESENT_CARD_TIME_OUT unless a
            // card connects during this read.
            this.cardEstablished = false;
            this.transactionRef = transactionRef;
            this.readMode = readMode;
            this.sessionData = sessionData;
            this.readerSession = readerSession;

            isClosed = false;
            resumed = false;

            // These instances stay in place only until startEmvProcess builds brand-specific ones.
            // The DiscoverFlow created here is what a resume uses if no DISCOVER card has been
            // processed yet.
            visaFlow = new VisaFlow(responseListener);
            mastercardFlow = new MastercardFlow(responseListener, 0L, new ArrayList<>());
            discoverFlow = new DiscoverFlow(responseListener, transactionRef, new ArrayList<>(), ReadMode.NONE, "", false, false, apiParams, errorParams, responseParams,
                    commandParams, httpParam, locationParam, 0L);

            new ApduResponse(null);
            SW.SUCCESS.getBytes();
            new SelectionData();

            SelectionData.CommunicationType currentCommunicationType = SelectionData.CommunicationType.CONTACTLESS;

            // On a false result, preProcessing has already reported to the listener, so reader
            // mode is not enabled and no timer is armed.
            if (preProcessing(transactionAmount, transactionCurrencyInfo, currentTransactionMerchant, sessionData)) {
                TerminalConfig.notifyCardReadingStarted();
                timer = new Timer();
                // Scheduled at a fixed rate, but the first run cancels the timer, so it acts as a
                // single 60000 ms time-out.
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public final void run() {
                        timer.cancel();
                        // If no card has connected by then, the listener gets
                        // PRESENT_CARD_TIME_OUT. The 47 case means a card connected in time, and
                        // nothing is reported.
                        switch (!cardEstablished ? 36 : 47) {
                            case 47:
                                break;
                            default:
                                ContactlessReader.this.responseListener.onDeviceReadingCardResponse(CardResponseType.PRESENT_CARD_TIME_OUT);
                                break;
                        }
                    }
                }, 60000L, 60000L);

                // Cleared so that unableNFCField cannot close a tag left over from a previous
                // read.
                isoDep = null;
                // On success the user is asked to present a card. If reader mode cannot be
                // enabled, the time-out is cancelled and the listener is told that the contactless
                // interface is unavailable.
                switch (this.readerSession.enableReaderMode(ContactlessReader.this) ? 99 : 18) {/*Listen for card connection*/
                    case 99:
                        this.responseListener.onDeviceReadingCardResponse(CardResponseType.PRESENT_CARD);
                        break;
                    default:
                        timer.cancel();
                        this.responseListener.onContactlessInterfaceStatusResponse(false);
                        break;
                }
            }
        } catch (Exception e) {
            // Any exception while setting up the read, including a null listener argument raising
            // NullPointerException here, ends up at this listener call.
            this.responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
            CustomUtils.printLog('E', LOG_TAG, "startReadingProcess Exception: " + e.getMessage());
        }
    }

    /**
     * Reopens reader mode without preProcessing or a new time-out, relying on the listener,
     * session and discoverFlow from the earlier read. If startReadingProcess never ran, the null
     * session throws and the exception is only logged.
     */
    public final void resumeDiscoverTearingTransaction() {
        try {
            // Sends the next connected card to discoverFlow.processCard instead of a fresh PPSE
            // selection.
            resumed = true;
            isClosed = false;
            // Reports the same two outcomes as startReadingProcess, but with the cases reversed.
            switch (readerSession.enableReaderMode(this) ? 66 : 17) {
                case 17:
                    responseListener.onContactlessInterfaceStatusResponse(false);
                    break;
                default:
                    responseListener.onDeviceReadingCardResponse(CardResponseType.PRESENT_CARD);
                    break;
            }
        } catch (final Exception e) {
            CustomUtils.printLog('E', LOG_TAG, "resumeDiscoverTearingTransaction Exception: " + e.getMessage());
        }
    }

    /**
     * Called by the reader session once a tag is discovered. It returns false only for a null
     * IsoDep. Otherwise it returns true, even when processing later fails, because those failures
     * go to the listener.
     */
    @Override
    public boolean onCurrentCardConnectionEstablished(final IsoDep isoDep) {
        // Stops the pending presentation time-out. The replacement Timer gets no task here, so
        // later cancel calls act on an idle timer.
        timer.cancel();
        timer = new Timer();
        this.cardEstablished = true;

        this.isoDep = isoDep;

        // A null tag is reported as unreadable and nothing is connected.
        switch (this.isoDep == null ? 1 : 0) {
            case 1:
                responseListener.onDeviceReadingCardResponse(CardResponseType.CAN_NOT_READ_THE_CARD);
                return false;
            default:
                // The IsoDep transceive time-out, in milliseconds, applies to every APDU sent
                // during this read.
                this.isoDep.setTimeout(7000);
                CustomUtils.printLog('I', LOG_TAG, "Communication timeout set to 7000");

                responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_DATA);

                // Starts as an empty list. If either call below throws (for example, a null
                // sessionData), the exception is logged and the empty list is kept.
                List<DekDet> dekdetList = new ArrayList<>();
                try {
                    sessionData.getOtherInformation();
                    // Takes whatever getDekdetList returns, which is null as that method stands.
                    dekdetList = getDekdetList();
                } catch (Exception e) {
                    CustomUtils.printLog('E', LOG_TAG, "Get dekdetList Exception: " + e.getMessage());
                }

                // The resume path connects here itself because startEmvProcess, which normally
                // connects, is bypassed. A failed connect or Discover processing becomes
                // READING_CARD_ERROR.
                switch (resumed ? 0 : 1) {
                    case 0:
                        try {
                            isoDep.connect();
                            discoverFlow.processCard(this.isoDep);
                        } catch (Exception e) {
                            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
                            break;
                        }
                        break;
                    default:
                        // The normal path: startEmvProcess connects, selects PPSE and dispatches
                        // by brand, catching its own exceptions.
                        startEmvProcess(this.isoDep, transactionRef, sessionData, dekdetList, readMode);
                        break;
                }
                return true;
        }
    }

    /**
     * Raises the shared cancellation flag in TerminalConfig and tells the listener at once. Reader
     * mode and the tag stay open until unableNFCField is called.
     */
    public final void stopReadingCardData() {
        try {
            TerminalConfig.setTransactionCancelled(true);

            CustomUtils.printLog('I', LOG_TAG, "Stopping current transaction...");
            responseListener.onDeviceReadingCardResponse(CardResponseType.TRANSACTION_CANCELLED_BY_USER);
        } catch (final Exception e) {
            CustomUtils.printLog('E', LOG_TAG, "stopReadingCardData Exception: " + e.getMessage());
        }
    }

    /**
     * isClosed makes this run once per read. startReadingProcess and
     * resumeDiscoverTearingTransaction reset it. A failure to close the
     * tag is logged and does not stop reader mode from being disabled.
     */
    public final void unableNFCField() {
        try {
            if (!isClosed) {
                isClosed = true;
                if (timer != null)
                    timer.cancel();

                try {
                    if (isoDep != null)
                        isoDep.close();
                } catch (final Exception e) {
                    CustomUtils.printLog('E', LOG_TAG, "unableNFCField cardConnection.close() Exception: " + e.getMessage());
                }
                // readerSession is null only if startReadingProcess has never run on this object.
                if (readerSession != null)
                    readerSession.disableReaderMode();

                CustomUtils.printLog('I', LOG_TAG, "CardConection was closed.!");
            }
        } catch (final Exception e) {
            CustomUtils.printLog('E', LOG_TAG, "unableNFCField Exception: " + e.getMessage());
        }
    }

    /**
     * Fills TerminalConfig for the coming transaction and decides whether a contactless read may
     * start. It returns false after telling the listener when the transaction is not allowed or
     * any step throws. The tags come from DebugData when debugging is enabled, and from the
     * merchant and amount otherwise. Both branches end in the same TTQ and limit checks.
     */
    private boolean preProcessing(final double transactionAmount, final CurrencyInfo transactionCurrency,
                                  final MerchantDetail currentTransactionMerchant,
                                  final DebugData debugData) {
        try {
            // Clears any earlier cancellation and earlier transaction data before the default tags
            // are loaded, so overrides below start from a known state.
            TerminalConfig.setTransactionCancelled(false);
            TerminalConfig.clearTransactionData();
            TerminalConfig.loadDefaultTags();

            CustomUtils.isoAmountToDouble(CustomUtils.leftPad("0", 12, '0'));
            final TerminalTransactionQualifiers VisaTTQ = new TerminalTransactionQualifiers();
            final DateFormat readDateTime = new SimpleDateFormat("yyMMdd");
            final DateFormat readTime = new SimpleDateFormat("HHmmss");
            final ReaderOptions readerOptions = new ReaderOptions();

            // terminalHexFloorLimit holds the merchant's force-contact amount as a double and is 0
            // if it cannot be read. floorLimitAmount keeps the raw string, which is empty if
            // getForceContactAmount itself threw.
            double terminalHexFloorLimit;
            String floorLimitAmount = "";
            try {
                floorLimitAmount = currentTransactionMerchant.getForceContactAmount();
                terminalHexFloorLimit = CustomUtils.isoAmountToDouble(floorLimitAmount);
            } catch (final Exception e) {
                terminalHexFloorLimit = 0;
            }

            // A merchant floor limit is kept only if it is non-blank and at least 12 characters
            // long. For example, "5000" is replaced by TerminalConfig's default floor limit.
            String floorLimit = currentTransactionMerchant.getFloorLimit();
            if (CustomUtils.isBlank(floorLimit))
                floorLimit = TerminalConfig.getDefaultFloorLimit();
            else
                if (floorLimit.length() < 12)
                    floorLimit = TerminalConfig.getDefaultFloorLimit();

            boolean showForceProcess;
            boolean requestConsume;
            boolean allowOffiline;
            boolean allowOnline;
            boolean auto_offline;
            boolean odaForOnline;
            boolean zeroAmountCheckDisabled;
            boolean signatureNeeded;
            String terminalCapabilities;

            // In debug sessions the policy flags come from DebugData, and each tag can be
            // overridden. In the else branch the tags come from the merchant and the transaction,
            // and every flag is fixed.
            if (debugData.isEnabled()) {
                CustomUtils.printLog('D', LOG_TAG, "Debug Data Used for test: " + debugData.toString());
                // The local flag names differ from the getters they read. showForceProcess takes
                // the status-check flag, requestConsume the zero-amount-online flag, allowOffiline
                // the transaction-limit flag, allowOnline the floor-limit flag and auto_offline
                // the CVM-limit flag. Their effects are in the checks at the end of the method.
                showForceProcess = debugData.isStatusCheckEnabled();
                requestConsume = debugData.isZeroAmountOnlineAllowed();
                allowOffiline = debugData.isTransactionLimitEnabled();
                allowOnline = debugData.isFloorLimitEnabled();
                auto_offline = debugData.isCvmLimitEnabled();
                odaForOnline = debugData.isOdaForOnlineSupported();
                zeroAmountCheckDisabled = debugData.isZeroAmountCheckDisabled();

                // A value of "/" removes the tag, any other value overrides it
                if (debugData.getReaderFloorLimit() != null && !debugData.getReaderFloorLimit().trim().equals("/"))
                    TerminalConfig.setTag(ReaderTag.FLOOR_LIMIT.getTagHexID(), debugData.getReaderFloorLimit().trim());
                else if (debugData.getReaderFloorLimit() != null && debugData.getReaderFloorLimit().trim().equals("/"))
                    TerminalConfig.removeTag(ReaderTag.FLOOR_LIMIT.getTagHexID());

                // The numeric and binary amount tags are always written as a pair. "/" removes the
                // numeric tag but still writes a binary zero.
                if (debugData.getAmountAuthorised() != null && !debugData.getAmountAuthorised().trim().equals("/")) {
                    String hexAmountUsed;
                    String finalAmountUsed;
                    // An empty override writes an empty numeric tag and the binary value
                    // "00000000".
                    if (debugData.getAmountAuthorised().trim().equals("")) {
                        hexAmountUsed = String.format("%08X", Integer.valueOf(0));
                        finalAmountUsed = "";
                    } else {
                        // Worked example: "150" pads to "000000000150". Dropping the last two
                        // digits leaves "0000000001", which is 1 and formats as "00000001". If the
                        // first ten padded digits exceed Integer.MAX_VALUE, Integer.valueOf
                        // throws, and the outer catch reports READING_CARD_ERROR.
                        finalAmountUsed = CustomUtils.leftPad(debugData.getAmountAuthorised(), 12, "0");
                        hexAmountUsed = String.format("%08X", Integer.valueOf(finalAmountUsed.substring(0, finalAmountUsed.length() - 2)));
                    }
                    TerminalConfig.setTag(EmvTag.AMOUNT_AUTHORISED.getTagHexID(), finalAmountUsed);
                    TerminalConfig.setTag(EmvTag.AMOUNT_AUTHORISED_BINARY.getTagHexID(), hexAmountUsed);
                } else if (debugData.getAmountAuthorised() != null && debugData.getAmountAuthorised().trim().equals("/")) {
                    TerminalConfig.removeTag(EmvTag.AMOUNT_AUTHORISED.getTagHexID());
                    TerminalConfig.setTag(EmvTag.AMOUNT_AUTHORISED_BINARY.getTagHexID(), String.format("%08X", Integer.valueOf(0)));
                } else {
                    // A null override still writes a zero amount. By contrast, for most other
                    // debug tags a null leaves the tag as loadDefaultTags set it.
                    TerminalConfig.setTag(EmvTag.AMOUNT_AUTHORISED.getTagHexID(), CustomUtils.leftPad("0", 12, "0"));
                    TerminalConfig.setTag(EmvTag.AMOUNT_AUTHORISED_BINARY.getTagHexID(), String.format("%08X", Integer.valueOf(0)));
                }

                // An empty override writes an empty tag value. Otherwise the trimmed value is
                // left-padded to 12 characters.
                if (debugData.getAmountOther() != null && !debugData.getAmountOther().trim().equals("/")) {
                    String hexTerminalBalanceUsed = !debugData.getAmountOther().equals("") ? CustomUtils.leftPad(debugData.getAmountOther().trim(), 12, '0') : "";
                    TerminalConfig.setTag(EmvTag.AMOUNT_OTHER.getTagHexID(), hexTerminalBalanceUsed);
                } else if (debugData.getAmountOther() != null && debugData.getAmountOther().trim().equals("/"))
                    TerminalConfig.removeTag(EmvTag.AMOUNT_OTHER.getTagHexID());

                // The balance tags take the trimmed override as given, with no padding.
                if (debugData.getBalanceBeforeAc() != null && !debugData.getBalanceBeforeAc().trim().equals("/"))
                    TerminalConfig.setTag(ReaderTag.BALANCE_BEFORE_AC.getTagHexID(), debugData.getBalanceBeforeAc().trim());
                else if (debugData.getBalanceBeforeAc() != null)
                    if (debugData.getBalanceBeforeAc().trim().equals("/"))
                        TerminalConfig.removeTag(ReaderTag.BALANCE_BEFORE_AC.getTagHexID());

                if (debugData.getBalanceAfterAc() != null && !debugData.getBalanceAfterAc().trim().equals("/"))
                    TerminalConfig.setTag(ReaderTag.BALANCE_AFTER_AC.getTagHexID(), debugData.getBalanceAfterAc().trim());
                else if (debugData.getBalanceAfterAc() != null)
                    if (debugData.getBalanceAfterAc().trim().equals("/"))
                        TerminalConfig.removeTag(ReaderTag.BALANCE_AFTER_AC.getTagHexID());

                if (debugData.getMagStripeCvmCapabilityCvmRequired() != null && !debugData.getMagStripeCvmCapabilityCvmRequired().trim().equals("/"))
                    TerminalConfig.setTag(ReaderTag.MAG_STRIPE_CVM_CAPABILITY_CVM_REQUIRED.getTagHexID(), debugData.getMagStripeCvmCapabilityCvmRequired().trim());
                else if (debugData.getMagStripeCvmCapabilityCvmRequired() != null)
                    if (debugData.getMagStripeCvmCapabilityCvmRequired().trim().equals("/"))
                        TerminalConfig.removeTag(ReaderTag.MAG_STRIPE_CVM_CAPABILITY_CVM_REQUIRED.getTagHexID());

                if (debugData.getMagStripeCvmCapabilityNoCvmRequired() != null && !debugData.getMagStripeCvmCapabilityNoCvmRequired().trim().equals("/"))
                    TerminalConfig.setTag(ReaderTag.MAG_STRIPE_CVM_CAPABILITY_NO_CVM_REQUIRED.getTagHexID(), debugData.getMagStripeCvmCapabilityNoCvmRequired().trim());
                else if (debugData.getMagStripeCvmCapabilityNoCvmRequired() != null && debugData.getMagStripeCvmCapabilityNoCvmRequired().trim().equals("/"))
                    TerminalConfig.removeTag(ReaderTag.MAG_STRIPE_CVM_CAPABILITY_NO_CVM_REQUIRED.getTagHexID());

                // A null currency code leaves the tag alone. Otherwise the value is padded to four
                // characters, so "12" becomes "0012", and an empty value writes an empty tag.
                if (debugData.getCurrencyCode() == null)
                    ;
                else if (!debugData.getCurrencyCode().trim().equals("/")) {
                    String hexTransaction_Currency_codeUsed = !debugData.getCurrencyCode().equals("") ? CustomUtils.leftPad(debugData.getCurrencyCode().trim(), 4, '0') : "";
                    TerminalConfig.setTag(EmvTag.TRANSACTION_CURRENCY_CODE.getTagHexID(), hexTransaction_Currency_codeUsed.trim());
                } else
                    TerminalConfig.removeTag(EmvTag.TRANSACTION_CURRENCY_CODE.getTagHexID());

                if (debugData.getTransactionType() != null && !debugData.getTransactionType().trim().equals("/"))
                    TerminalConfig.setTag(EmvTag.TRANSACTION_TYPE.getTagHexID(), debugData.getTransactionType().trim());
                else if (debugData.getTransactionType() != null)
                    if (debugData.getTransactionType().trim().equals("/"))
                        TerminalConfig.removeTag(EmvTag.TRANSACTION_TYPE.getTagHexID());

                if (debugData.getCountryCode() != null && !debugData.getCountryCode().trim().equals("/")) {
                    String hexTransaction_country_codeUsed = !debugData.getCountryCode().equals("") ? CustomUtils.leftPad(debugData.getCountryCode().trim(), 4, '0') : "";
                    TerminalConfig.setTag(EmvTag.TERMINAL_COUNTRY_CODE.getTagHexID(), hexTransaction_country_codeUsed);
                } else if (debugData.getCountryCode() != null && debugData.getCountryCode().trim().equals("/"))
                    TerminalConfig.removeTag(EmvTag.TERMINAL_COUNTRY_CODE.getTagHexID());

                // Without an override value the current date is used
                if (debugData.getTransactionDate() != null && !debugData.getTransactionDate().trim().equals("/"))
                    TerminalConfig.setTag(EmvTag.TRANSACTION_DATE.getTagHexID(), debugData.getTransactionDate());
                else {
                    final String hexTransaction_date_Used = readDateTime.format(new Date());
                    TerminalConfig.setTag(EmvTag.TRANSACTION_DATE.getTagHexID(), hexTransaction_date_Used);
                }

                // Any value other than "/" sets the current time
                if (debugData.getTransactionTime() != null && debugData.getTransactionTime().trim().equals("/"))
                    TerminalConfig.removeTag(EmvTag.TRANSACTION_TIME.getTagHexID());
                else {
                    final String hexTransaction_time_Used = readTime.format(new Date());
                    TerminalConfig.setTag(EmvTag.TRANSACTION_TIME.getTagHexID(), hexTransaction_time_Used);
                }

                // The unpredictable number override is stored trimmed and unpadded.
                if (debugData.getUnpredictableNumber() == null)
                    ;
                else if (!debugData.getUnpredictableNumber().trim().equals("/")) {
                    TerminalConfig.setTag(EmvTag.UNPREDICTABLE_NUMBER.getTagHexID(), debugData.getUnpredictableNumber().trim());
                } else
                    TerminalConfig.removeTag(EmvTag.UNPREDICTABLE_NUMBER.getTagHexID());

                // The POS entry mode is the same "07" in both branches.
                TerminalConfig.setTag(EmvTag.POS_ENTRY_MODE.getTagHexID(), "07");
                // Replaces the merchant force-contact amount read earlier. A null or "/" override
                // gives the zero amount, so the allowOffiline check refuses every transaction
                // amount, zero included.
                terminalHexFloorLimit = debugData.getTransactionLimit() != null && !debugData.getTransactionLimit().trim().equals("/") ?
                        CustomUtils.isoAmountToDouble(!debugData.getTransactionLimit().equals("") ? CustomUtils.leftPad(debugData.getTransactionLimit().trim(), 12, '0') : "") : CustomUtils.isoAmountToDouble(CustomUtils.leftPad("0", 12, '0'));
                // The debug floor limit replaces the merchant's. A null or "/" override gives
                // twelve zeros, and an empty override gives an empty string.
                floorLimit = debugData.getFloorLimit() != null && !debugData.getFloorLimit().trim().equals("/") ?
                        (!debugData.getFloorLimit().equals("") ? CustomUtils.leftPad(debugData.getFloorLimit().trim(), 12, '0') : "") : CustomUtils.leftPad("0", 12, '0');

                // The CVM limit defaults to 20. An override is used only if it converts to a
                // non-zero value, so "0" keeps 20.
                double amount = 20;
                if (debugData.getCvmRequiredLimit() != null) {
                    double d = CustomUtils.isoAmountToDouble(CustomUtils.leftPad(debugData.getCvmRequiredLimit().trim(), 12, '0'));
                    if (d != 0.0)
                        amount = d;
                }

                final double F_TCL = amount;

                // The test is a strict less-than. With no override, 19.99 gives false and 20.00
                // gives true.
                signatureNeeded = transactionAmount < F_TCL ? false : true;
                terminalCapabilities = currentTransactionMerchant.getTerminalCapabilities();
                if (CustomUtils.isBlank(terminalCapabilities))
                    terminalCapabilities = TerminalConfig.getDefaultTerminalCapabilities();

                // When the merchant requests a PIN, the enciphered-PIN-online capability is added
                // to the merchant or default capabilities, and the result is re-encoded as hex.
                if (currentTransactionMerchant.isRequestCardPIN()) {
                    final TerminalCapabilities capabilities = new TerminalCapabilities(CustomUtils.hexStringToByteArray(terminalCapabilities));
                    capabilities.setEncipheredPinOnline(true);
                    terminalCapabilities = capabilities.toHexString();
                }
                TerminalConfig.setTag(EmvTag.TERMINAL_CAPABILITIES.getTagHexID(), terminalCapabilities);
                // Terminal type is "22" in debug sessions and "21" in the normal branch.
                TerminalConfig.setTag(EmvTag.TERMINAL_TYPE.getTagHexID(), "22");
            } else {
                // The normal branch takes the signature decision from cvmUtility, based on
                // merchant, amount and currency, instead of a fixed limit.
                signatureNeeded = cvmUtility.isSignatureNeeded(currentTransactionMerchant, transactionAmount, transactionCurrency.getCurrencyCode());

                final String hexTransaction_amount_Used = CustomUtils.doubleAmountToIso(transactionAmount);
                TerminalConfig.setTag(EmvTag.AMOUNT_AUTHORISED.getTagHexID(), hexTransaction_amount_Used);

                {
                    // The binary amount is the ISO amount without its last two digits, in eight
                    // hex digits. For example, "000000001234" gives "0000000012", which is 12 and
                    // formats as "0000000C".
                    final String finalAmountUsed = hexTransaction_amount_Used.substring(0, hexTransaction_amount_Used.length() - 2);
                    final String hexAmountUsed = String.format("%08X", Integer.valueOf(finalAmountUsed));
                    TerminalConfig.setTag(EmvTag.AMOUNT_AUTHORISED_BINARY.getTagHexID(), hexAmountUsed);
                }

                // In this branch the other amount is always twelve zeros.
                final String hexTerminalBalanceUsed = CustomUtils.leftPad("0", 12, '0');
                TerminalConfig.setTag(EmvTag.AMOUNT_OTHER.getTagHexID(), hexTerminalBalanceUsed);

                {
                    // Currency and country codes are left-padded to four characters before they
                    // are stored.
                    final String hexTransaction_Currency_codeUsed = CustomUtils.leftPad(transactionCurrency.getCurrencyCode(), 4, '0');
                    TerminalConfig.setTag(EmvTag.TRANSACTION_CURRENCY_CODE.getTagHexID(), hexTransaction_Currency_codeUsed);
                }

                {
                    final String hexTransaction_country_codeUsed = CustomUtils.leftPad(currentTransactionMerchant.getCountryCode(), 4, '0');
                    TerminalConfig.setTag(EmvTag.TERMINAL_COUNTRY_CODE.getTagHexID(), hexTransaction_country_codeUsed);
                }

                {
                    final String hexTransaction_date_Used = readDateTime.format(new Date());
                    TerminalConfig.setTag(EmvTag.TRANSACTION_DATE.getTagHexID(), hexTransaction_date_Used);
                }

                {
                    final String hexTransaction_time_Used = readTime.format(new Date());
                    TerminalConfig.setTag(EmvTag.TRANSACTION_TIME.getTagHexID(), hexTransaction_time_Used);
                }

                // The same floorLimit string also becomes the contactless floor limit further
                // down.
                TerminalConfig.setTag(EmvTag.TERMINAL_FLOOR_LIMIT.getTagHexID(), floorLimit);

                terminalCapabilities = currentTransactionMerchant.getTerminalCapabilities();
                if (CustomUtils.isBlank(terminalCapabilities))
                    terminalCapabilities = TerminalConfig.getDefaultTerminalCapabilities();

                if (currentTransactionMerchant.isRequestCardPIN()) {
                    final TerminalCapabilities capabilities = new TerminalCapabilities(CustomUtils.hexStringToByteArray(terminalCapabilities));
                    capabilities.setEncipheredPinOnline(true);
                    terminalCapabilities = capabilities.toHexString();
                }

                TerminalConfig.setTag(EmvTag.TERMINAL_CAPABILITIES.getTagHexID(), terminalCapabilities);

                {
                    // The merchant description is stored hex-encoded. A blank result falls back to
                    // TerminalConfig's default merchant name.
                    String fullTransactionDescription = CustomUtils.stringToHexString(currentTransactionMerchant.getDescription());
                    if (CustomUtils.isBlank(fullTransactionDescription))
                        fullTransactionDescription = TerminalConfig.getDefaultMerchantName();

                    TerminalConfig.setTag(EmvTag.MERCHANT_NAME_AND_LOCATION.getTagHexID(), fullTransactionDescription);
                }

                {
                    String hexPromotion_code = CustomUtils.stringToHexString(currentTransactionMerchant.getCardAcqId());
                    if (CustomUtils.isBlank(hexPromotion_code))
                        hexPromotion_code = CustomUtils.stringToHexString("000000000000000");
                }

                TerminalConfig.setTag(EmvTag.POS_ENTRY_MODE.getTagHexID(), "07");
                TerminalConfig.setTag(EmvTag.TERMINAL_TYPE.getTagHexID(), "21");

                {
                    // The kernel configuration starts from its defaults, adds the extended options
                    // and is marked enabled before being stored as hex.
                    final KernelConfiguration temp = new KernelConfiguration();
                    temp.setDefaults();
                    temp.setExtendedOptions();
                    temp.setEnabled(true);
                    TerminalConfig.setTag(ReaderTag.KERNEL_CONFIGURATION.getTagHexID(), temp.toHexString());
                    // Both transaction limits take the raw force-contact string.
                    // terminalHexFloorLimit, used in the refusal check below, is the converted
                    // value of the same string.
                    TerminalConfig.setTag(ReaderTag.TRANSACTION_LIMIT_NO_ON_DEVICE_CVM.getTagHexID(), floorLimitAmount);
                    TerminalConfig.setTag(ReaderTag.TRANSACTION_LIMIT_ON_DEVICE_CVM.getTagHexID(), floorLimitAmount);
                }

                {
                    // The CVM required limit comes from cvmUtility for the same merchant, amount
                    // and currency used for signatureNeeded.
                    final String signatureIsoAmount = cvmUtility.getSignatureIsoAmount(currentTransactionMerchant, transactionAmount, transactionCurrency.getCurrencyCode());
                    TerminalConfig.setTag(ReaderTag.CVM_REQUIRED_LIMIT.getTagHexID(), signatureIsoAmount);
                }

                // The CVM-required capability always offers signature and adds online PIN when the
                // merchant requests a PIN. The no-CVM capability below carries only the no-CVM
                // setting.
                final CvmCapability cvmRequiredCapability = new CvmCapability();
                cvmRequiredCapability.setSignature();

                if (currentTransactionMerchant.isRequestCardPIN()) {
                    cvmRequiredCapability.setOnlinePin();
                }

                final String hexTerminalCurrencyUsed = cvmRequiredCapability.toHexString();
                TerminalConfig.setTag(ReaderTag.CVM_CAPABILITY_CVM_REQUIRED.getTagHexID(), hexTerminalCurrencyUsed);

                final CvmCapability noCvmCapability = new CvmCapability();
                noCvmCapability.setNoCvm();

                final String hexTerminalCapabilitiesUsed = noCvmCapability.toHexString();
                TerminalConfig.setTag(ReaderTag.CVM_CAPABILITY_NO_CVM_REQUIRED.getTagHexID(), hexTerminalCapabilitiesUsed);

                TerminalConfig.setTag(ReaderTag.CONTACTLESS_FLOOR_LIMIT.getTagHexID(), floorLimit);

                // Terminal action codes
                TerminalConfig.setTag(ReaderTag.TAC_DEFAULT.getTagHexID(), "DC4000A800");
                TerminalConfig.setTag(ReaderTag.TAC_DENIAL.getTagHexID(), "0010000000");
                TerminalConfig.setTag(ReaderTag.TAC_ONLINE.getTagHexID(), "DC4004F800");

                // The fixed non-debug policy switches on every check below, and zero amounts are
                // still checked because zeroAmountCheckDisabled stays false.
                showForceProcess = true;
                requestConsume = true;
                allowOffiline = true;
                allowOnline = true;
                auto_offline = true;
                odaForOnline = true;
                zeroAmountCheckDisabled = false;
            }

            // VisaTTQ starts empty. These settings and the ones that follow build the qualifier
            // bytes stored at the end.
            if (odaForOnline)
                VisaTTQ.setOdaForOnlineSupported(true);
            if (currentTransactionMerchant.isRequestCardPIN())
                VisaTTQ.setOnlinePinSupported(true);
            // The first reader-options byte is 31, or 30 when a signature is needed and
            // auto_offline is set. The other two bytes are zero.
            int limit = 31;
            if (signatureNeeded && auto_offline) {
                VisaTTQ.setSignatureSupported(true);
                limit = 30;
            }
            readerOptions.setValues((byte) limit, (byte) 0, (byte) 0);

            TerminalConfig.setReaderOptions(readerOptions);

            // The logged base TTQ briefly includes the online-cryptogram and signature bits. The
            // two calls that follow clear them, so only the checks below decide those bits.
            VisaTTQ.setOnlineCryptogramRequired(true);
            VisaTTQ.setQvsdcSupported();
            VisaTTQ.setContactChipSupported();
            VisaTTQ.setIssuerUpdateSupported(true);
            CustomUtils.printLog('I', LOG_TAG, "Base TTQ: " + CustomUtils.bytesToHexStr(VisaTTQ.getBytes()));
            VisaTTQ.setOnlineCryptogramRequired(false);
            VisaTTQ.setSignatureSupported(false);

            {
                // Example: with showForceProcess set, an amount of 9.00 forces an online
                // cryptogram and 9.01 does not.
                final boolean statusCheck = showForceProcess && transactionAmount <= 9.0;
                boolean zeroAmountOnline = false;
                boolean notAllowed = false;
                // A zero amount is refused when requestConsume is false, and otherwise is marked
                // for online processing. If zeroAmountCheckDisabled is set, this whole test is
                // skipped.
                if (transactionAmount == 0.0 && !zeroAmountCheckDisabled) {
                    if (!requestConsume)
                        notAllowed = true;
                    else
                        zeroAmountOnline = true;
                }
                // The refusal is inclusive. With terminalHexFloorLimit at 100.0, an amount of
                // 100.0 is refused and 99.99 passes. When the force-contact amount could not be
                // read, the limit is 0, so every amount is refused.
                if (allowOffiline && transactionAmount >= terminalHexFloorLimit)
                    notAllowed = true;

                // The floor-limit test is strict. With a limit value of 50.0, an amount of 50.0 is
                // not above it, but 50.01 is. When allowOnline is false, TerminalConfig's default
                // floor limit is used instead.
                final double floorLimitValue = CustomUtils.isoAmountToDouble(floorLimit);
                final boolean aboveFloorLimit;
                if (allowOnline)
                    aboveFloorLimit = transactionAmount > floorLimitValue;
                else
                    aboveFloorLimit = transactionAmount > CustomUtils.isoAmountToDouble(TerminalConfig.getDefaultFloorLimit());
                final boolean cvmRequired = auto_offline && signatureNeeded;

                if (aboveFloorLimit)
                    VisaTTQ.setOnlineCryptogramRequired(true);
                if (statusCheck)
                    VisaTTQ.setOnlineCryptogramRequired(true);
                // A zero amount marked for online processing is refused if the qualifiers built so
                // far describe an offline-only reader.
                if (zeroAmountOnline) {
                    if (!VisaTTQ.isOfflineOnlyReader())
                        VisaTTQ.setOnlineCryptogramRequired(true);
                    else
                        notAllowed = true;
                }
                // The signature bit needs both auto_offline and signatureNeeded.
                if (cvmRequired)
                    VisaTTQ.setSignatureSupported(true);

                CustomUtils.printLog('I', LOG_TAG, "FINAL TTQ setted as Terminal Property: " + CustomUtils.bytesToHexStr(VisaTTQ.getBytes()));
                // The final TTQ is stored before the refusal check, so it stays in TerminalConfig
                // even when this method returns false.
                TerminalConfig.setTagBytes(VisaTag.TTQ, VisaTTQ.getBytes());

                // Returning false here stops startReadingProcess from enabling reader mode.
                if (notAllowed) {
                    responseListener.onDeviceReadingCardResponse(CardResponseType.CONTACTLESS_APPLICATION_NOT_ALLOWED);
                    return false;
                }
            }

            return true;
        } catch (final Exception e) {
            // Any exception, such as a null merchant or an unparsable amount, reports
            // READING_CARD_ERROR and makes the method return false.
            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
            CustomUtils.printLog('E', LOG_TAG, "preProcessing Exception: " + e.getMessage());
        }
        return false;
    }

    /**
     * Returns null. Unless the lookup in onCurrentCardConnectionEstablished throws first, the list
     * later given to MastercardFlow is null.
     */
    private static List<DekDet> getDekdetList() {
        return null;
    }

    /**
     * Connects to the card, selects PPSE, maps selection failures to listener responses and hands
     * the card to the flow that matches the first candidate's brand. Exceptions become
     * READING_CARD_ERROR.
     */
    private void startEmvProcess(IsoDep isoDep, String transactionRef, DebugData sessionData,
                                 List<DekDet> dekdetList, ReadMode applicationType) {

        try {
            // Milliseconds from the monotonic nanoTime clock. Elapsed-time logs use it, and it is
            // passed to MastercardFlow and DiscoverFlow.
            final long startTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            // Reset so that the brand of an earlier card cannot carry over into this read.
            aidBrand = AIDBrand.UNKNOWN;

            SelectionData selectionData = new SelectionData();
            SelectionData.CommunicationType applicationKernel = SelectionData.CommunicationType.CONTACTLESS;

            // The tag must be connected before any APDU is sent. The resume path connects
            // separately because it never reaches this method.
            isoDep.connect();

            SelectionResult val = selectPPSE(isoDep, selectionData);

            CustomUtils.printLog('I', LOG_TAG, "After selectPPSE Time: " + (TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - startTime));
            // selectPPSE attaches an outcome only on its failure paths. When one is present, its
            // text goes to the listener's log.
            if (val.getOutcome() != null) {
                String debugData = val.getOutcome().toString();
                if (debugData != null)
                    responseListener.onLogResponse(debugData);
            }

            // A restart request and a user cancellation get their own responses. Every other
            // selection failure, including a bad status word or a parse error, becomes
            // READING_CARD_ERROR.
            if (!val.isSuccess()) {
                if (val.getResponse().equals(SelectionResult.Response.RESPONSE_RESTART_TRANSACTION))
                    responseListener.onDeviceReadingCardResponse(CardResponseType.RESTART_TRANSACTION);
                else {
                    if (val.getResponse().equals(SelectionResult.Response.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION))
                        responseListener.onDeviceReadingCardResponse(CardResponseType.TRANSACTION_CANCELLED_BY_USER);
                    else
                        responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
                }
                return;
            }

            // Only the candidate at index 0 decides the brand.
            if (selectionData.getCandidates().size() > 0)
                aidBrand = getCoreProcessor(CustomUtils.bytesToHexStr(((Candidate) selectionData.getCandidates().get(0)).getAID().getBytes()));
            else {
                // No supported application found on the card
                Outcome finalResult = TerminalConfig.getOutcome();
                // With no supported application, the outcome is filled and logged, aidBrand stays
                // UNKNOWN, and the dispatch below reports CAN_NOT_READ_THE_CARD.
                finalResult.setResult(Outcome.Result.END_APPLICATION);
                finalResult.setUiRequestOnOutcome(true);
                finalResult.getErrorIndication().setMessageOnError(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                finalResult.getErrorIndication().setL2(ErrorIndication.L2Error.EMPTY_CANDIDATE_LIST);
                finalResult.getUiRequest().setMessageIdentifier(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);

                String transactionId = TerminalConfig.getTag(ReaderTag.TRANSACTION_ID.getTagHexID());
                TerminalConfig.getOutcome().getUiRequest().setValue(CustomUtils.leftPad(transactionId, 6, "0"));

                finalResult.getUiRequest().setStatus(Status.eStatus.NOT_READY);
                finalResult.setDataRecord(new DataRecord());
                responseListener.onLogResponse(finalResult.toString());
            }
            CustomUtils.printLog('D', LOG_TAG, "Core to be used: " + aidBrand.name());
            if (aidBrand.equals(AIDBrand.VISA)) {
                visaFlow = new VisaFlow(responseListener);
                visaFlow.processCard(isoDep, transactionRef, selectionData, applicationType);
            } else if (aidBrand.equals(AIDBrand.MASTERCARD)) {
                // The TTQ tag written by preProcessing is removed before MastercardFlow runs.
                TerminalConfig.removeTag(VisaTag.TTQ.getTagHexID());
                mastercardFlow = new MastercardFlow(responseListener, startTime, dekdetList);
                mastercardFlow.processCard(isoDep, transactionRef, selectionData, sessionData.getKernelData(), applicationType);
            } else if (aidBrand.equals(AIDBrand.DISCOVER)) {
                // This DiscoverFlow is kept in the field, so a later
                // resumeDiscoverTearingTransaction sends the next card to this instance. It shares
                // this class's parameter maps.
                discoverFlow = new DiscoverFlow(responseListener, transactionRef, selectionData.getCandidates(), applicationType,
                        sessionData.getKernelData(), sessionData.isKernelOptionEnabled(), sessionData.isKernelTraceEnabled(), apiParams, errorParams, responseParams,
                        commandParams, httpParam, locationParam, startTime);
                discoverFlow.processCard(isoDep);
            } else {
                responseListener.onDeviceReadingCardResponse(CardResponseType.CAN_NOT_READ_THE_CARD);
            }
        } catch (Exception e) {
            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
            CustomUtils.printLog('E', LOG_TAG, "startEmvProcess Exception: " + e.getMessage());
        }
    }

    /**
     * Maps an AID hex string to a brand by prefix, after trimming and upper-casing. For example,
     * "a0000000031010" gives VISA. These prefixes are broader than supportedAids. A null AID
     * throws, and the exception is logged as UNKNOWN.
     */
    private static AIDBrand getCoreProcessor(final String AID) {
        try {
            if (AID.trim().toUpperCase().startsWith("A000000003")) {
                return AIDBrand.VISA;

            } else if (AID.trim().toUpperCase().startsWith("A000000004") || AID.trim().toUpperCase().startsWith("B012345678")
                    || AID.trim().toUpperCase().startsWith("A000000005")) {
                return AIDBrand.MASTERCARD;

            } else if (AID.trim().toUpperCase().startsWith("A000000152") || AID.trim().toUpperCase().startsWith("A000000324")) {
                return AIDBrand.DISCOVER;
            } else
                return AIDBrand.UNKNOWN;
        } catch (final Exception e) {
            CustomUtils.printLog('E', LOG_TAG, "getCoreProcessor Exception: " + e.getMessage());
        }
        return AIDBrand.UNKNOWN;
    }

    /**
     * Sends SELECT PPSE and sorts the reply into one of several results: a communication failure
     * asks for the card again, a cancellation stops the transaction, and a bad status word or
     * parse failure ends the application. Only success leaves selectionData filled. Each failure
     * outcome carries the transaction ID padded to six characters by leftPad.
     */
    private SelectionResult selectPPSE(final IsoDep isoDep, SelectionData selectionData) {

        // Every return path fills this result. The outcome is attached only on failure.
        SelectionResult processingOption = new SelectionResult();
        try {
            CustomUtils.printLog('I', LOG_TAG, "****Select PPSE****");

            ApduResponse select_PPSE_Offline_Response_FCI_DDF = ApduTransceiver.transceive(isoDep, ApduCommands.selectPpse(), false);

            // A failed exchange that was not cancelled means the card could not be reached. The
            // result asks to restart from start B with an L1 time-out error.
            if (select_PPSE_Offline_Response_FCI_DDF.hasFailed() && !select_PPSE_Offline_Response_FCI_DDF.isCancelled()) {
                // Communication failed: ask to present the card again
                Outcome finalResult = TerminalConfig.getOutcome();
                finalResult.setResult(Outcome.Result.TRY_AGAIN);
                finalResult.setUiRequestOnOutcome(true);
                finalResult.setStart(Outcome.Start.B);
                finalResult.getErrorIndication().setMessageOnError(MessageIdentifier.eMessageIdentifier.N_A);
                finalResult.getErrorIndication().setL1(ErrorIndication.L1Error.TIME_OUT_ERROR);
                finalResult.getUiRequest().setMessageIdentifier(MessageIdentifier.eMessageIdentifier.N_A);
                finalResult.getUiRequest().setStatus(Status.eStatus.NOT_READY);

                String transactionId = TerminalConfig.getTag(ReaderTag.TRANSACTION_ID.getTagHexID());
                TerminalConfig.getOutcome().getUiRequest().setValue(CustomUtils.leftPad(transactionId, 6, "0"));

                finalResult.setDataRecord(new DataRecord());
                processingOption.setOutcome(finalResult);
                processingOption.setSuccess(false);
                processingOption.setResponse(SelectionResult.Response.RESPONSE_RESTART_TRANSACTION);

                return processingOption;
            }

            // A cancelled exchange ends the application with an L3 stop and keeps TerminalConfig's
            // current data record, unlike the other failures, which attach an empty one.
            if (select_PPSE_Offline_Response_FCI_DDF.isCancelled()) {
                Outcome finalResult = TerminalConfig.getOutcome();
                finalResult.setResult(Outcome.Result.END_APPLICATION);
                finalResult.setUiRequestOnOutcome(true);
                finalResult.setStart(Outcome.Start.N_A);
                finalResult.getErrorIndication().setMessageOnError(MessageIdentifier.eMessageIdentifier.N_A);
                finalResult.getErrorIndication().setL3(ErrorIndication.L3Error.STOP);
                finalResult.getUiRequest().setMessageIdentifier(MessageIdentifier.eMessageIdentifier.N_A);
                finalResult.getUiRequest().setStatus(Status.eStatus.NOT_READY);

                String transactionId = TerminalConfig.getTag(ReaderTag.TRANSACTION_ID.getTagHexID());
                TerminalConfig.getOutcome().getUiRequest().setValue(CustomUtils.leftPad(transactionId, 6, "0"));

                finalResult.setDataRecord(TerminalConfig.getDataRecord());
                processingOption.setOutcome(finalResult);
                processingOption.setSuccess(false);
                processingOption.setResponse(SelectionResult.Response.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION);
                return processingOption;
            }

            // In DEBUG builds, a non-empty emulatedResponse replaces the card's reply. The whole
            // hex string becomes the response bytes, and its last four hex characters, two bytes,
            // are passed as the second argument.
            if (!emulatedResponse.equals("") && CustomUtils.getAppBuildType().equals("DEBUG")) {

                byte[] bytesResponse = CustomUtils.hexStringToByteArray(emulatedResponse);
                byte[] AuthResponPayload = CustomUtils.hexStringToByteArray(emulatedResponse.substring(emulatedResponse.length() - 4));

                select_PPSE_Offline_Response_FCI_DDF = new ApduResponse(bytesResponse, AuthResponPayload);
                CustomUtils.printLog('D', LOG_TAG, "Emulated Response: " + emulatedResponse);
            }

            // getSw, getSw12 and getData are read only after parse has run.
            select_PPSE_Offline_Response_FCI_DDF.parse();

            // A non-success status word ends the application and records the status bytes. No
            // response code is set, so startEmvProcess maps it to READING_CARD_ERROR.
            if (select_PPSE_Offline_Response_FCI_DDF.getSw() != SW.SUCCESS.getSW()) {
                Outcome finalResult = TerminalConfig.getOutcome();
                finalResult.setResult(Outcome.Result.END_APPLICATION);
                finalResult.setUiRequestOnOutcome(true);
                finalResult.getErrorIndication().setMessageOnError(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                finalResult.getErrorIndication().setL2(ErrorIndication.L2Error.STATUS_BYTES);
                finalResult.getErrorIndication().setSw12(select_PPSE_Offline_Response_FCI_DDF.getSw12());
                finalResult.getUiRequest().setMessageIdentifier(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                finalResult.getUiRequest().setStatus(Status.eStatus.NOT_READY);

                String transactionId = TerminalConfig.getTag(ReaderTag.TRANSACTION_ID.getTagHexID());
                TerminalConfig.getOutcome().getUiRequest().setValue(CustomUtils.leftPad(transactionId, 6, "0"));

                finalResult.setDataRecord(new DataRecord());
                processingOption.setOutcome(finalResult);
                processingOption.setSuccess(false);
                return processingOption;
            }

            // A directory that cannot be parsed is reported as a PARSING_ERROR with a
            // stop-transaction response.
            if (!parsePPSEResult(select_PPSE_Offline_Response_FCI_DDF.getData(), selectionData)) {
                Outcome finalResult = TerminalConfig.getOutcome();
                finalResult.setResult(Outcome.Result.END_APPLICATION);
                finalResult.setUiRequestOnOutcome(true);
                finalResult.getErrorIndication().setMessageOnError(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                finalResult.getErrorIndication().setL2(ErrorIndication.L2Error.PARSING_ERROR);
                finalResult.getUiRequest().setMessageIdentifier(MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD);
                finalResult.getUiRequest().setStatus(Status.eStatus.NOT_READY);

                String transactionId = TerminalConfig.getTag(ReaderTag.TRANSACTION_ID.getTagHexID());
                TerminalConfig.getOutcome().getUiRequest().setValue(CustomUtils.leftPad(transactionId, 6, "0"));

                finalResult.setDataRecord(new DataRecord());
                processingOption.setOutcome(finalResult);
                processingOption.setSuccess(false);
                processingOption.setResponse(SelectionResult.Response.STOP_THE_CURRENT_TRANSACTION);
                return processingOption;
            }

            processingOption.setSuccess(true);
            processingOption.setResponse(SelectionResult.Response.OK);
            return processingOption;

        } catch (Exception e) {
            CustomUtils.printLog('E', LOG_TAG, "selectPPSE Exception: " + e.getMessage());

            // An unexpected exception ends the application with an L3 stop and a GENERAL_ERROR
            // response, but sets no UI request.
            Outcome finalResult = TerminalConfig.getOutcome();
            finalResult.setResult(Outcome.Result.END_APPLICATION);
            finalResult.getErrorIndication().setL3(ErrorIndication.L3Error.STOP);
            finalResult.setDataRecord(new DataRecord());

            processingOption.setOutcome(finalResult);
            processingOption.setSuccess(false);
            processingOption.setResponse(SelectionResult.Response.GENERAL_ERROR);

            return processingOption;
        }
    }

    /**
     * Walks the PPSE reply: an FCI template holding a DF name and a proprietary template, which
     * holds the issuer discretionary data, which holds application templates. Accepted
     * applications become candidates in selectionData, and other defined tags are added to it. The
     * method returns false on any format error or missing mandatory tag.
     */
    private boolean parsePPSEResult(final byte[] AuthResponPayload, SelectionData selectionData) {

        try {
            // Set from the first AID found in any template, supported or not. It decides only
            // whether a missing DF name is tolerated.
            AIDBrand tempAIDBrand = AIDBrand.UNKNOWN;
            // A null value marks a mandatory tag that has not been seen yet. The check after the
            // loop fails on any null left.
            final Map<Tag, byte[]> PPSE_returnTAG = new HashMap<>();
            PPSE_returnTAG.put(EmvTag.DF_NAME, null);//Mandatory tag
            PPSE_returnTAG.put(EmvTag.FCI_PROPRIETARY_TEMPLATE, null);//Mandatory tag
            PPSE_returnTAG.put(EmvTag.FCI_ISSUER_DISCRETIONARY_DATA, null);//Mandatory tag

            Tlv PPSE_Offline_Response_Tag_61_70_77 = TlvParser.read(new ByteArrayInputStream(AuthResponPayload));

            // The outer TLV must be the FCI template. Anything else throws and ends in a false
            // return.
            if (!PPSE_Offline_Response_Tag_61_70_77.getTag().equals(EmvTag.FCI_TEMPLATE))
                throw new TlvException("PPSE Response incorrectly Formatted...");

            final ByteArrayInputStream payload_Tag_70 = PPSE_Offline_Response_Tag_61_70_77.getValueStream();
            // Parsing stops once fewer than two bytes remain, too few for a tag and a length byte.
            while (payload_Tag_70.available() >= 2) {

                PPSE_Offline_Response_Tag_61_70_77 = TlvParser.read(payload_Tag_70);
                // At this level an unknown tag is only logged, the DF name is kept, and the
                // proprietary template is descended into. Any other defined tag throws.
                if (!PPSE_Offline_Response_Tag_61_70_77.getTag().isCurrentTagDefined()) {
                    CustomUtils.printLog('E', LOG_TAG, "unknown Tag: " + PPSE_Offline_Response_Tag_61_70_77.getTag().getTagHexID());
                } else if (PPSE_Offline_Response_Tag_61_70_77.getTag().equals(EmvTag.DF_NAME))
                    PPSE_returnTAG.put(PPSE_Offline_Response_Tag_61_70_77.getTag(), PPSE_Offline_Response_Tag_61_70_77.getValue());
                else if (PPSE_Offline_Response_Tag_61_70_77.getTag().equals(EmvTag.FCI_PROPRIETARY_TEMPLATE)) {

                    final ByteArrayInputStream bais = new ByteArrayInputStream(PPSE_Offline_Response_Tag_61_70_77.getValue());
                    final int lengthBuff = bais.available();
                    final int value = PPSE_Offline_Response_Tag_61_70_77.getLength();

                    PPSE_returnTAG.put(PPSE_Offline_Response_Tag_61_70_77.getTag(), PPSE_Offline_Response_Tag_61_70_77.getValue());

                    // Reads until the remaining bytes drop to lengthBuff minus the declared
                    // length. When the value holds exactly its declared length, this means reading
                    // to the end.
                    while (bais.available() > (lengthBuff - value)) {
                        PPSE_Offline_Response_Tag_61_70_77 = TlvParser.read(bais);

                        final Tag currentOfflineTag = PPSE_Offline_Response_Tag_61_70_77.getTag();
                        if (!currentOfflineTag.isCurrentTagDefined()) {
                            CustomUtils.printLog('E', LOG_TAG, "unknown Tag: " + currentOfflineTag.getTagHexID());
                        } else if (currentOfflineTag.equals(EmvTag.SFI)) {
                            HttpHelper.toInt(PPSE_Offline_Response_Tag_61_70_77.getValue());
                        } else if (currentOfflineTag.equals(EmvTag.LANGUAGE_PREFERENCE)) {
                            // The card's language preference is stored in TerminalConfig as hex
                            // for later use.
                            TerminalConfig.setTagValue(EmvTag.LANGUAGE_PREFERENCE, CustomUtils.bytesToHexStr(PPSE_Offline_Response_Tag_61_70_77.getValue()));
                            new LanguagePreference(PPSE_Offline_Response_Tag_61_70_77.getValue());
                        } else if (currentOfflineTag.equals(EmvTag.ISSUER_CODE_TABLE_INDEX)) {
                            HttpHelper.toInt(PPSE_Offline_Response_Tag_61_70_77.getValue());
                        } else if (currentOfflineTag.equals(EmvTag.APPLICATION_LABEL)) {
                            HttpHelper.toText(PPSE_Offline_Response_Tag_61_70_77.getValue());
                        } else if (currentOfflineTag.equals(EmvTag.FCI_ISSUER_DISCRETIONARY_DATA)) {
                            // Recording this value satisfies the mandatory-tag check, even if none
                            // of its entries becomes a candidate.
                            PPSE_returnTAG.put(currentOfflineTag, PPSE_Offline_Response_Tag_61_70_77.getValue());

                            final ByteArrayInputStream chainReader = new ByteArrayInputStream(PPSE_Offline_Response_Tag_61_70_77.getValue());
                            final int readCount = chainReader.available();
                            final int value2 = PPSE_Offline_Response_Tag_61_70_77.getLength();
                            final List<Candidate> candidateList = new ArrayList<>();

                            // Each entry is either an application template, which may become a
                            // candidate, or a defined tag, which is added to selectionData.
                            while (chainReader.available() > (readCount - value2)) {

                                final Tlv tag_BF0C = TlvParser.read(chainReader);

                                if (!tag_BF0C.getTag().isCurrentTagDefined()) {
                                    CustomUtils.printLog('E', LOG_TAG, "unknown Tag: " + tag_BF0C.getTag().getTagHexID());
                                } else if (!tag_BF0C.getTag().equals(EmvTag.APPLICATION_TEMPLATE)) {
                                    selectionData.addTag(tag_BF0C);
                                } else {
                                    // A faulty directory entry is skipped, the others are still read
                                    try {
                                        // Each application template has its own try block, so an
                                        // exception inside one template is logged and the
                                        // following entries are still read.
                                        final ByteArrayInputStream chainReader1 = new ByteArrayInputStream(tag_BF0C.getValue());
                                        final int readCount6 = chainReader1.available();
                                        final int value5 = tag_BF0C.getLength();

                                        final Candidate aid = new Candidate();

                                        while (chainReader1.available() > (readCount6 - value5)) {

                                            final Tlv tag_BF0C_Tag_4F = TlvParser.read(chainReader1);

                                            if (tag_BF0C_Tag_4F.getTag().equals(EmvTag.AID)) {
                                                aid.setAID(new ApplicationId(tag_BF0C_Tag_4F.getValue()));
                                                // Only the first AID seen sets the brand. Later AIDs
                                                // leave it unchanged.
                                                if (tempAIDBrand.equals(AIDBrand.UNKNOWN))
                                                    tempAIDBrand = getCoreProcessor(CustomUtils.bytesToHexStr(tag_BF0C_Tag_4F.getValue()));
                                            } else if (tag_BF0C_Tag_4F.getTag().equals(EmvTag.APPLICATION_LABEL)) {
                                                HttpHelper.toText(tag_BF0C_Tag_4F.getValue());
                                            } else if (tag_BF0C_Tag_4F.getTag().equals(EmvTag.APPLICATION_PRIORITY_INDICATOR)) {
                                                // Only the first byte of the priority indicator is
                                                // used. An empty value throws, and the template is
                                                // skipped.
                                                aid.setPriority(new TlvParser(tag_BF0C_Tag_4F.getValue()[0]));
                                            } else if (tag_BF0C_Tag_4F.getTag().equals(EmvTag.KERNEL_IDENTIFIER)) {
                                                aid.setKernelIdentifier(new KernelIdentifier(tag_BF0C_Tag_4F.getValue()));
                                            } else selectionData.addTag(tag_BF0C_Tag_4F);
                                        }

                                        // A template without an AID is skipped, and reading
                                        // continues with the next entry of the discretionary data.
                                        if (aid.getAID() == null) {
                                            CustomUtils.printLog('E', LOG_TAG, "Found invalid application template: " + aid.toString());
                                            continue;
                                        }

                                        final String selectedCAR = aid.getAID().toString().replace(" ", "");
                                        boolean found = false;

                                        // Case-insensitive prefix match against supportedAids. For
                                        // example, "A0000001523010" matches its own entry, while
                                        // an AID that matches no entry is logged and skipped.
                                        for (String item : supportedAids) {
                                            if (selectedCAR.toUpperCase().startsWith(item.toUpperCase())) {
                                                found = true;
                                                break;
                                            }
                                        }

                                        if (!found) {
                                            CustomUtils.printLog('E', LOG_TAG, "Not supported application: " + aid.getAID().toString());
                                            continue;
                                        }

                                        candidateList.add(aid);
                                    } catch (Exception e) {
                                        CustomUtils.printLog('I', LOG_TAG, "parseFCIDDF reading APPLICATION_TEMPLATE TAG 61 Exception: " + e.getMessage());
                                    }
                                }
                            }

                            // If no template was accepted, setCandidates is not called, and
                            // selectionData keeps whatever candidate list it already had.
                            if (candidateList.size() > 0)
                                selectionData.setCandidates(candidateList);
                        } else {
                            selectionData.addTag(PPSE_Offline_Response_Tag_61_70_77);
                        }
                    }
                } else
                    throw new TlvException("PPSE Response incorrectly Formatted...");
            }

            // Only a Discover card may omit the DF name
            for (final Map.Entry<Tag, byte[]> item : PPSE_returnTAG.entrySet()) {
                // All three mandatory tags must be present. The DF name alone may be missing, and
                // only when the first AID maps to DISCOVER.
                if (item.getValue() == null) {
                    if (tempAIDBrand.equals(AIDBrand.DISCOVER) && item.getKey().equals(EmvTag.DF_NAME))
                        continue;
                    throw new TlvException("PPSE Response exception, missing mandatory data, tag: " + item.getKey());
                }
            }
            return true;
        } catch (Exception e) {
            // Every parse error, including the TlvExceptions thrown above, is logged and turned
            // into false.
            CustomUtils.printLog('E', LOG_TAG, "parsePPSEResult Exception: " + e.getMessage());
        }
        return false;
    }
}
