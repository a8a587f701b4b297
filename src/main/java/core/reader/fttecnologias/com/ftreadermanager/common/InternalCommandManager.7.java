/*
 * Turns contactless reader events into callbacks for the host screen. onDeviceReadingCardResponse
 * switches on the reported CardResponseType. The discovery and detection states report reading
 * progress, or ask the listener to present the card with amounts and identifiers copied from the
 * authorization request. Most error states first release the NFC command manager, then post an
 * exception to the UI thread with the active request's transaction id, or an empty string.
 * TAGS_AND_LENGTH and TORN_TRANSACTION also decrypt the key with the configured DUKPT algorithm
 * and then restart card reading or run tearing recovery.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import android.app.Activity;
import android.media.MediaPlayer;

import core.reader.fttecnologias.com.customutils.crypto.DukptAlgorithm;
import core.reader.fttecnologias.com.customutils.interfaces.onGoogleSafetyResponse;
import core.reader.fttecnologias.com.customutils.interfaces.onLocationResponse;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onRecurrentSecurityResult;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSafetyDetectResponse;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onWsResponse;
import core.reader.fttecnologias.com.ftreadermanager.R;
import core.reader.fttecnologias.com.ftreadermanager.enums.CardResponseType;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;
import core.reader.fttecnologias.com.ftreadermanager.nfc.NfcCardCommandManager;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.PresentCardTransactionData;
import core.reader.fttecnologias.com.ftreadermanager.structs.request.AuthorizationRequest;

/**
 * <h1>InternalCommandManager</h1>
 * Receives the reader, card, location and security callbacks.
 *
 */
class InternalCommandManager implements onGoogleSafetyResponse, onLocationResponse,
        onContactlessCardResponse, onRecurrentSecurityResult, onSafetyDetectResponse,
        onWsResponse.OnWsResponseMessage {

    // Counters used by the class's control flow.
    static int sequenceCounter;
    static int sequenceSeed;

    /** The host activity. */
    private Activity mActivity;

    /** The authorization request. */
    AuthorizationRequest authorizationRequest;

    /** The dukpt algorithm. */
    DukptAlgorithm dukptAlgorithm;

    /** The nfc card manager. */
    private NfcCardCommandManager nfcCardCommandManager;

    /**
     * Runs each reader event through a single switch. Error states release nfcCardCommandManager
     * before anything else, so the reader is freed even when no listener is set. Listener calls
     * are wrapped in runOnUiThread, so they run on the activity's main thread. Events not named in
     * the switch fall to the default branch and do nothing.
     */
    @Override
    public void onDeviceReadingCardResponse(CardResponseType cardResponseType) {
        CustomUtils.printLog('I', "ContactlessReaderTAG", "onDeviceReadingCardResponse: " + cardResponseType);
        switch (cardResponseType) {
            case CARD_TECHNOLOGY_DISCOVERED:
                // The listener null check sits inside the Runnable, so it is tested when the task
                // runs on the UI thread, not when the event arrives.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (contactlessReaderResponse != null)
                            contactlessReaderResponse.onReadingCardData();
                    }
                });
                break;
            case CARD_DETECTED: {
                // Declared final so the anonymous Runnable can capture it. Its fields are copied
                // from authorizationRequest now, so the listener sees the request values as they
                // were when the card was detected.
                final PresentCardTransactionData presentCardTransactionData = new
                        PresentCardTransactionData();

                presentCardTransactionData.setAuthorizationType(authorizationRequest.getAuthorizationType());
                presentCardTransactionData.setTransactionAmount(authorizationRequest.getTransactionAmount());
                presentCardTransactionData.setTransactionCurrency(authorizationRequest.getTransactionCurrency());
                presentCardTransactionData.setQuotas(authorizationRequest.getQuotas());
                presentCardTransactionData.setTransactionWithTax(authorizationRequest.getTransactionWithTax());
                presentCardTransactionData.setBaseAmount(authorizationRequest.getBaseAmount());
                presentCardTransactionData.setTaxAmount(authorizationRequest.getTaxAmount());
                presentCardTransactionData.setTaxAmountDiscounted(authorizationRequest.getTaxAmountDiscounted());
                presentCardTransactionData.setExtrafinancing(authorizationRequest.getExtrafinancing());
                presentCardTransactionData.setLoyaltyTransaction(authorizationRequest.getLoyaltyTransaction());
                presentCardTransactionData.setSystemTrace(authorizationRequest.getSystemTrace());
                presentCardTransactionData.setGlobalPosition(authorizationRequest.getGlobalPosition());
                presentCardTransactionData.setDateTimeTransaction(authorizationRequest.getDateTimeTransaction());
                presentCardTransactionData.setTransactionId(authorizationRequest.getTransactionId());

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (contactlessReaderResponse != null)
                            contactlessReaderResponse.onPresentCardRequest(presentCardTransactionData);
                    }
                });
                break;
            }
            case PARAMETER_ERROR:
                // A new player is created for each PARAMETER_ERROR. The completion listener
                // releases it once the beep ends, so repeated errors do not keep players alive.
                // The beep starts before the NFC manager is released.
                MediaPlayer beepPlayer = MediaPlayer.create(mActivity, R.raw.final_beep_2);
                beepPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                beepPlayer.start();
                // releasing
                if (nfcCardCommandManager != null)
                    nfcCardCommandManager.release();

                // The transaction id falls back to an empty string when the active request's id is
                // null or blank, so the listener never receives null here.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomUtils.printLog('I', "ContactlessReaderTAG", "User Can Remove The card.!");
                        if (contactlessReaderResponse != null) {
                            String transactionId = "";
                            if (!CustomUtils.isNullOrBlank(activeAuthorizationRequest.getTransactionId())){
                                transactionId = activeAuthorizationRequest.getTransactionId();
                            }
                            contactlessReaderResponse.onGeneralException(GeneralException.STATE_USER_CAN_REMOVE_THE_CARD, transactionId);
                        }
                    }
                });
                break;
            // A busy reader releases the manager and is reported to the listener as
            // STATE_READING_CARD_ERROR.
            case DEVICE_BUSY_ERROR:
                // releasing
                if (nfcCardCommandManager != null) {
                    nfcCardCommandManager.release();
                }

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (contactlessReaderResponse != null) {
                            String transactionId = "";
                            if (!CustomUtils.isNullOrBlank(activeAuthorizationRequest.getTransactionId())){
                                transactionId = activeAuthorizationRequest.getTransactionId();
                            }
                            contactlessReaderResponse.onGeneralException(GeneralException.STATE_READING_CARD_ERROR, transactionId);
                        }
                    }
                });
                break;

            // An uninitialized commander is reported as STATE_TRANSACTION_OFFLINE_DECLINED, after
            // the same release and the same transaction id fallback.
            case COMMANDER_NOT_INITIALIZED:
                // releasing
                if (nfcCardCommandManager != null)
                    nfcCardCommandManager.release();

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (contactlessReaderResponse != null) {
                            String transactionId = "";
                            if (!CustomUtils.isNullOrBlank(activeAuthorizationRequest.getTransactionId())){
                                transactionId = activeAuthorizationRequest.getTransactionId();
                            }
                            contactlessReaderResponse.onGeneralException(GeneralException.STATE_TRANSACTION_OFFLINE_DECLINED, transactionId);
                        }
                    }
                });
                break;
            case RECORD_TRUNCATION_ERROR:
                if (nfcCardCommandManager != null) {
                    nfcCardCommandManager.release();
                }
                // The error task receives this instance so it can reach the listener and request
                // state when it runs on the UI thread. The manager is released before the task is
                // posted.
                mActivity.runOnUiThread(new RecordTruncationErrorTask(this));
                break;
            case GQPS_READER_ERROR:
                // Works as a null check: a present manager maps to 1 and is released, while null
                // maps to 0, which matches no case, so nothing runs.
                switch (nfcCardCommandManager == null ? 0 : 1){
                    case 1:
                        nfcCardCommandManager.release();
                        break;
                }
                mActivity.runOnUiThread(new GqpsReaderErrorTask(this));
                break;
            case RANDOM_SELECTION_ERROR:
                if (nfcCardCommandManager != null) {
                    nfcCardCommandManager.release();
                }
                mActivity.runOnUiThread(new RandomSelectionErrorTask(this));
                break;
            case AFL_VALIDATION_ERROR:
                // Same null check in another form: a present manager maps to 15 and is released,
                // while null maps to 20, which has no case.
                switch (nfcCardCommandManager == null ? 20 : 15){
                    case 15:
                        nfcCardCommandManager.release();
                        break;
                }
                mActivity.runOnUiThread(new AflValidationErrorTask(this));
                break;
            case CVM_FAILED:
                // A present manager maps to 0 and is released; null maps to 1 and matches nothing.
                switch (nfcCardCommandManager == null ? 1 : 0){
                    case 0:
                        nfcCardCommandManager.release();
                        break;
                }
                mActivity.runOnUiThread(new CvmFailedTask(this));
                break;
            // Like the other error states, this one releases the NFC manager.
            case IAC_DEFAULT_IAC_DENIAL:
                if (nfcCardCommandManager != null) {
                    nfcCardCommandManager.release();
                }
                mActivity.runOnUiThread(new IacDefaultDenialTask(this));
                break;
            // Unlike most error states, this one posts its error task and then restarts reading
            // with the same authorization request.
            case TAGS_AND_LENGTH:
                if (nfcCardCommandManager != null) {
                    nfcCardCommandManager.release();
                }
                mActivity.runOnUiThread(new TagsAndLengthTask(this));
                // Stays empty if dukptAlgorithm is neither THREE_DES nor AES, and reading restarts
                // with that empty key.
                String decryptedKey = "";
                if (dukptAlgorithm.equals(DukptAlgorithm.THREE_DES)){
                    decryptedKey = CryptoUtility.tripleDESHEXDecrypt(authorizationRequest.getCipherKey(), authorizationRequest.getCipherData());
                }else if (dukptAlgorithm.equals(DukptAlgorithm.AES)){
                    decryptedKey = CryptoUtility.AESDecrypt(authorizationRequest.getCipherData(), "0" , authorizationRequest.getCipherKey(),0);
                }

                // runOnUiThread runs the task at once when called from the UI thread and queues it
                // otherwise, so this code does not fix the order between the posted task and this
                // restart.
                startReadingCardProcess(authorizationRequest, decryptedKey, authorizationRequest.getCommandReturn());
                break;
            case TORN_TRANSACTION:
                if (nfcCardCommandManager != null)
                    nfcCardCommandManager.release();

                // The listener is asked to have the card tapped again, using the same empty-string
                // fallback for the transaction id.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (contactlessReaderResponse != null) {
                            contactlessReaderResponse.onGeneralException(GeneralException.STATE_PLEASE_TAP_CARD_AGAIN, CustomUtils.isNullOrBlank(activeAuthorizationRequest.getTransactionId()) ? "" : activeAuthorizationRequest.getTransactionId());
                        }
                    }
                });

                // All three branches call tearingRecoveryProcess with the same request and command
                // return; only the key differs. For THREE_DES or AES the key is decrypted from the
                // request's cipher data, and for any other algorithm recovery runs with an empty
                // key.
                String decryptedKey2  = "";
                if (dukptAlgorithm.equals(DukptAlgorithm.THREE_DES)){
                    decryptedKey2 = CryptoUtility.tripleDESHEXDecrypt(authorizationRequest.getCipherKey(), authorizationRequest.getCipherData());
                    tearingRecoveryProcess(authorizationRequest, decryptedKey2, authorizationRequest.getCommandReturn());
                }else if (dukptAlgorithm.equals(DukptAlgorithm.AES)){
                    decryptedKey2 = CryptoUtility.AESDecrypt(authorizationRequest.getCipherData(), "0" , authorizationRequest.getCipherKey(),0);
                    tearingRecoveryProcess(authorizationRequest, decryptedKey2, authorizationRequest.getCommandReturn());
                }else {
                    tearingRecoveryProcess(authorizationRequest, decryptedKey2, authorizationRequest.getCommandReturn());
                }
                break;
            case CO_DF_SERVICE_NOT_ALLOWED:
                // RELEASE THE PARTS AND SHOW SOME APROX MESSAGE TO THE USER.
                if (nfcCardCommandManager != null) {
                    nfcCardCommandManager.release();
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (contactlessReaderResponse != null) {
                            // The card is reported as unusable through
                            // STATE_PLEASE_USE_ANOTHER_CARD, with the transaction id or an empty
                            // string.
                            contactlessReaderResponse.onGeneralException(GeneralException.STATE_PLEASE_USE_ANOTHER_CARD, CustomUtils.isNullOrBlank(activeAuthorizationRequest.getTransactionId()) ? "" : activeAuthorizationRequest.getTransactionId());
                        }
                    }
                });
                break;
            // Unlisted response types are ignored: the manager is not released and no callback is
            // posted.
            default:
                break;
        }
    }
}
