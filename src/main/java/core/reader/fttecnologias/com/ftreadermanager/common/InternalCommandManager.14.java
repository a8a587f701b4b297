/*
 * Turns web-service replies into contactless-reader actions and reports each outcome to the
 * `uiResponse` listener. A logon reply is copied into the stored config and mapped into a
 * `TerminalData` for the UI. A transaction PEK reply may first refresh the app integrity data,
 * then decrypts the key with the algorithm chosen by `dukptAlgorithm` and starts card reading. A
 * PIN PEK reply is decrypted the same way and opens `PinEntryActivity` on the UI thread. All three
 * handlers read the shared fields `authorizationRequest`, `dukptAlgorithm`,
 * `applicationIntegrityData`, `uiResponse` and `mActivity`, so these must be set before replies
 * arrive. Failures are caught and reported through `onGeneralException`.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Messenger;

import core.reader.fttecnologias.com.customutils.crypto.DukptAlgorithm;
import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.LocationUtility;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessReaderResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcAdapterUtils;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ApplicationIntegrityData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.TerminalData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.MposGeneralConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.PinPekResponse;
import core.reader.fttecnologias.com.ftreadermanager.structs.response.TransactionPekResponse;
import core.reader.fttecnologias.com.ftreadermanager.util.CompatibilityUtils;
import core.reader.fttecnologias.com.ftreadermanager.util.SpecialClientUtils;
import core.reader.fttecnologias.com.pinmanagement.ui.PinEntryActivity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receives callbacks from the safety, location, card and web-service interfaces; the handlers here
 * are the web-service response side.
 */
class InternalCommandManager implements
        onGoogleSafetyResponse,
        onLocationResponse,
        onContactlessCardResponse,
        onRecurrentSecurityResult,
        onSafetyDetectResponse,
        onWsResponse.OnWsResponseMessage {

    /** Counters whose parity selects the processing path of each response. */
    static  int  stateIndex, stateMask;

    /**
     * Chooses between the 3DES hex decrypt and the AES decrypt for both PEK replies; a value that
     * matches neither leaves the decrypted key empty.
     */
    DukptAlgorithm dukptAlgorithm;


    /**
     * Read together with location permission when a merchant forces geolocation.
     */
    private boolean gpsEnabled = false;
    /**
     * Recomputed on every logon reply: reset to false, then set if any merchant forces
     * geolocation.
     */
    private boolean gpsForced = false;

    /** Objects required for running contactless functionality.*/
    private Activity mActivity;
    /**
     * Optional; the NFC adapter is checked on a successful logon only when this is non-null.
     */
    private NfcAdapterUtils nfcAdapterUtils;

    /**
     * Shared request state: receives the transaction PEK and supplies the transaction key, PIN key
     * and fallback key data for decryption.
     */
    AuthorizationRequest authorizationRequest;
    /**
     * Holds a clone of the latest logon config; it is stored before the success check, so failed
     * replies are kept as well.
     */
    private MposGeneralConfig mposGeneralConfig;
    /**
     * Holds the nonce, hash and request date compared against each transaction PEK reply to decide
     * whether integrity data is requested again.
     */
    private ApplicationIntegrityData applicationIntegrityData;
    /**
     * Listener for every outcome these handlers report, both success and error.
     */
    onContactlessReaderResponse uiResponse;

    /** Facade for Android Dynamic Permission management */
    private LocationUtility locationUtility;

    /** Field that stores application package name */
    private String applicationPackage;


    /**
     * Parse LogOn WS Response and report the terminal data to the listener.
     * @param generalConfig - Json Object that contains WS Response deserialized in Java Object.
     */
    @Override
    public void onWsLogOnResponse(MposGeneralConfig generalConfig) {
        // Each counter update adds a constant to the other counter and keeps the result modulo
        // 128. For example, stateIndex 0 gives flow 47 and stateMask 47.
        int flow = stateIndex + 47;
        stateMask = flow % 128;
        try {

            SpecialProcessClient cSpecialProcessClient = generalConfig.getSpecialProcessClient();
            // A reply that names a special client keeps it; only NONE is replaced by the value
            // resolved from the application package.
            switch (cSpecialProcessClient != SpecialProcessClient.NONE ? 1 : 0){
                case 1:
                    break;

                default :
                    generalConfig.setSpecialProcessClient(SpecialClientUtils.resolveFromPackage(applicationPackage));
                    break;
            }

            // The config is cloned after the special client is resolved, so the stored copy
            // includes the resolved value.
            this.mposGeneralConfig = (MposGeneralConfig) generalConfig.clone();
            gpsForced = false;
            if(generalConfig.isSuccess()) {

                if (nfcAdapterUtils != null) {
                    flow = stateIndex + 31;
                    stateMask = flow % 128;
                    // Runs only for a successful reply. The parity of flow (stateIndex + 31)
                    // decides whether the following branch runs.
                    nfcAdapterUtils.checkNfcAdapter();
                    if (flow % 2 == 0) {
                        // this path always ends in a NullPointerException
                        throw null;
                    }
                }

            }
            else if (!"NC".equals(generalConfig.getResponseCode()) || generalConfig.isConnectionError()) {
                uiResponse.onCouldNotConnectService(generalConfig.getResponseMessage() + " - " + generalConfig.getResponseCode(),
                        generalConfig.getResponseCode());
                return;
            }
            else {
                flow = stateMask + 73;
                stateIndex = flow % 128;
                uiResponse.onCouldNotValidateIntegrity("Device or OS not Compatible...");
                return;
            }



            // Reached only on success; every failure branch above has already returned.
            TerminalData terminalData = new TerminalData();

            // Sized to the merchant count. Each merchant is cloned, so TerminalData gets its own
            // merchant objects instead of the ones inside generalConfig.
            List<MerchantDetail> listMerchants = new ArrayList<>(generalConfig.getMerchantDetails().size());
            for(MerchantDetail merchantDetail : generalConfig.getMerchantDetails()){
                flow = stateMask + 81;
                stateIndex = flow % 128;
                listMerchants.add((MerchantDetail) merchantDetail.clone());

                // One forcing merchant is enough: with three merchants where only the second
                // forces geolocation, gpsForced still ends up true.
                if(merchantDetail.isForceGeolocation()){
                    gpsForced = true;
                }

                flow = stateIndex + 57;
                stateMask = flow % 128;
            }


            // Read once here; `locationUtility` must already be set, or the resulting exception is
            // caught below.
            boolean locationPermission = locationUtility.isPermissionGranted();

            if (gpsForced) {
                flow = stateMask + 77;
                stateIndex = flow % 128;
                if (flow % 2 == 0) {
                    // Selects 1 only when GPS is enabled and permission is granted; any other
                    // combination asks the UI for GPS.
                    switch (!gpsEnabled ? 0 : !locationPermission ? 0 : 1){
                        case 1 :
                            break;

                        default:
                            uiResponse.onGPSNeeded();
                            break;
                    }
                }
                else {
                    // this path always ends in an ArithmeticException
                    int forcedFailure = 6 / 0;
                }
            }



            // Copies merchant parameters, user, dashboard, terminal and debug fields from the
            // reply into the object handed to the listener.
            terminalData.setmPosParameters(listMerchants);
            terminalData.setAllowCreateUser(generalConfig.getAllowCreateUser());
            terminalData.setmPosUserName(generalConfig.getUserName());
            terminalData.setmPosUserEmail(generalConfig.getUserEmail());
            terminalData.setDashboardUrl(generalConfig.getDashboardUrl());
            terminalData.setActiveTerminal(generalConfig.getActiveTerminal());
            terminalData.setDebugData(generalConfig.getDebugData());

            // Copies the ROB flags, caller id and its country code, the supported merchant
            // categories and the external API config unchanged.
            terminalData.setAllowROB(generalConfig.getAllowRob());
            terminalData.setRobSmsSent(generalConfig.getRobSmsSent());
            terminalData.setRobPhoneConfirmed(generalConfig.getRobPhoneConfirmed());
            terminalData.setRobCallerId(generalConfig.getRobCallerId());
            terminalData.setRobCallerIdCountryCode(generalConfig.getRobCallerIdCountryCode());
            terminalData.setRobSupportedMerchantCategoryList(generalConfig.getRobSupportedMerchantCategoryList());
            terminalData.setExternalApiConfig(generalConfig.getExternalApiConfig());

            // Debug data is applied before the listener learns the service is connected.
            generalConfig.getDebugData().apply();
            uiResponse.onServiceConnected(terminalData);

        }
        catch (Exception e){
            // Any exception thrown in the block is reported as a parsing error and logged with the
            // same message.
            uiResponse.onGeneralException( GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsLogOnResponse Exception: " + e.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsLogOnResponse Exception: " + e.getMessage());
        }
    }



    /**
     * Parse transaction PEK WS Response and start reading the card.
     * @param closeBatteryDetail - Json Object that contains WS Response deserialized in Java Object.
     */
    @Override
    public void onWsTransactionPEKResponse(TransactionPekResponse closeBatteryDetail) {
        try
        {
            // A blank transaction PEK is rejected before `authorizationRequest` is modified.
            if(CustomUtils.isBlank(closeBatteryDetail.getTransactionPek())){
                uiResponse.onGeneralException( GeneralException.STATE_INVALID_HOST_RESPONSE, "onWsTPEKResponse INVALID_HOST_RESPONSE" );
                return;
            }

            int flow = stateMask + 65;
            stateIndex = flow % 128;

            String transactionPEK = closeBatteryDetail.getTransactionPek();
            authorizationRequest.setTransactionPek( transactionPEK );

            // Integrity data is only reconsidered when the reply asks for an integrity check; 95
            // skips the block.
            switch (closeBatteryDetail.isIntegrityCheckRequired() ? 50 : 95){
                case 95 :
                    break;

                default:
                    flow = stateIndex + 85;
                    stateMask = flow % 128;
                    authorizationRequest.getRequestData();
                    boolean sameNonce = applicationIntegrityData.getNonce() != null && applicationIntegrityData.getNonce().equals(closeBatteryDetail.getIntegrityNonce());
                    if (flow % 2 == 0) {
                        // this path always ends in a NullPointerException
                        throw null;
                    }
                    // Integrity data is requested again, with the reply's nonce and hash, in three
                    // cases: the stored nonce is null or differs from the reply's, the stored hash
                    // differs from the reply's, or the nonce matches but was requested more than
                    // 15 minutes ago. With the same nonce and hash, a request made 20 minutes ago
                    // triggers a new one; one made 10 minutes ago does not.
                    if(!sameNonce){
                        integrityDataRequest(true, closeBatteryDetail.getIntegrityNonce(), closeBatteryDetail.getIntegrityHash());
                    }
                    else {
                        flow = stateIndex + 53;
                        stateMask = flow % 128;
                        switch (applicationIntegrityData.getHash().equals(closeBatteryDetail.getIntegrityHash()) ? 0 : 1){
                            case 1:
                                integrityDataRequest(true, closeBatteryDetail.getIntegrityNonce(), closeBatteryDetail.getIntegrityHash());
                                break;
                            default:
                                if(!CustomUtils.isNullOrBlank(applicationIntegrityData.getNonce()) && CustomUtils.getMinutesBetweenDates(applicationIntegrityData.getRequestDate(), new Date(), true) > 15){
                                    integrityDataRequest(true, closeBatteryDetail.getIntegrityNonce(), closeBatteryDetail.getIntegrityHash());
                                }
                                break;
                        }
                    }
                    break;
            }

            String finalBacchusKey = "";
            // Key data from the reply takes priority; blank reply key data falls back to the
            // request's value.
            String keyData = (!CustomUtils.isBlank(closeBatteryDetail.getKeyData())) ? closeBatteryDetail.getKeyData() : authorizationRequest.getKeyData();

            // Decrypts the transaction PEK with the request's transaction key before reading
            // starts, because the decrypted key is passed to the card process.
            if(dukptAlgorithm.equals(DukptAlgorithm.THREE_DES)){
                flow = stateMask + 35;
                stateIndex = flow % 128;
                finalBacchusKey = CryptoUtility.tripleDESHEXDecrypt(transactionPEK, authorizationRequest.getTransactionKey());
            }
            else if(dukptAlgorithm.equals(DukptAlgorithm.AES)){
                flow = stateIndex + 45;
                stateMask = flow % 128;
                finalBacchusKey = CryptoUtility.AESDecrypt(authorizationRequest.getTransactionKey(),"0", transactionPEK, 0);
            }
            // Reached after the integrity decision, so any integrity request is issued before card
            // reading begins.
            startReadingCardProcess(authorizationRequest, finalBacchusKey, keyData);

        }
        catch (Exception e)
        {
            // Errors from decryption or a missing shared field end here, and card reading is not
            // started.
            uiResponse.onGeneralException( GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsTPEKResponse Exception: " + e.getMessage() );
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsTransactionPEKResponse Exception: " + e.getMessage());
        }

    }


    /**
     * Parse PIN PEK WS Response and show the PIN dialog.
     * @param pinPekResponse - Json Object that contains WS Response deserialized in Java Object.
     */
    @Override
    public void onWsPINPEKResponse(PinPekResponse pinPekResponse) {
        int flow = stateMask + 109;
        stateIndex = flow % 128;
        try{

            // A blank PIN PEK is reported as an invalid host response, and no dialog is shown.
            if(CustomUtils.isBlank(pinPekResponse.getPinPek())){
                uiResponse.onGeneralException( GeneralException.STATE_INVALID_HOST_RESPONSE, "onWsPPEKResponse INVALID_HOST_RESPONSE" );
                return;
            }

            String pinPek = pinPekResponse.getPinPek();
            String finalPINPEK = "";
            CustomUtils.printLog('W', "ContactlessReaderTAG", "Pin PEK Algorith " + dukptAlgorithm);

            // The PIN PEK is decrypted with the request's PIN key rather than the transaction key.
            if(dukptAlgorithm.equals(DukptAlgorithm.THREE_DES)){
                finalPINPEK = CryptoUtility.tripleDESHEXDecrypt(pinPek, authorizationRequest.getPinKey());
            }
            else if(dukptAlgorithm.equals(DukptAlgorithm.AES)){
                flow = stateIndex + 99;
                stateMask = flow % 128;
                // Both branches make the same call, so the counter parity does not change the
                // decrypted value.
                switch (flow % 2 == 0 ? 0 : 1){
                    case 0:
                        finalPINPEK = CryptoUtility.AESDecrypt(authorizationRequest.getPinKey(),"0", pinPek, 0);
                        break;

                    default:
                        finalPINPEK = CryptoUtility.AESDecrypt(authorizationRequest.getPinKey(),"0", pinPek, 0);
                        break;
                }
            }

            // Copied into a final local so the runnable below can capture it.
            final String PEKData = finalPINPEK;

            // Starting an activity and notifying the listener are done on the activity's UI
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                private static int runIndex = 0;
                private static int runMask = 1;

                @Override
                public void run() {
                    // The listener is told a PIN is requested before the entry screen is launched.
                    uiResponse.onUserCardPinRequest();
                    
                    String pinType = CompatibilityUtils.getCompType().toString();
                    // The Messenger wraps a new handler so PinEntryActivity can send its result
                    // back to this object through the intent extra.
                    mActivityMessenger = new Messenger(new serviceResponseHandler());
                    Intent intent = new Intent(mActivity, PinEntryActivity.class);
                    intent.putExtra("pinDialogStyle", pinDialogStyle);
                    intent.putExtra("pinDialogStyle", pinDialogStyle);
                    // The decrypted PIN PEK travels to the PIN screen as an intent extra, together
                    // with the compatibility type string and the Messenger.
                    intent.putExtra("pek", PEKData);
                    intent.putExtra("compType", pinType);
                    intent.putExtra("Messenger", mActivityMessenger);
                    CustomUtils.printLog('W', "ContactlessReaderTAG", "Showing PIN Dialog... ");
                    mActivity.startActivity(intent);
                    int runFlow = runIndex + 33;
                    runMask = runFlow % 128;
                }
            });

        }
        catch (Exception e)
        {
            // Only failures raised before the runnable is posted land here; exceptions inside
            // run() happen later on the UI thread and are not caught by this block.
            uiResponse.onGeneralException( GeneralException.STATE_ERROR_PARSING_WS_RESPONSE, "onWsPPEKResponse Exception: " + e.getMessage());
            CustomUtils.printLog('E', "ContactlessReaderTAG", "onWsPINPEKResponse Exception: " + e.getMessage());
        }
    }




}
