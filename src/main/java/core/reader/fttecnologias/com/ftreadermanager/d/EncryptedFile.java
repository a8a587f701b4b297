/*
 * Runs one contactless card read over an Android IsoDep link. It tries each candidate application
 * in turn through select, processing-options and record-read exchanges, then turns the collected
 * tags into a transaction result. openFileOutput is the only public entry and calls
 * selectApplication, selectAppGpo and readAppRecords in that order. Each of these sends commands,
 * checks the cancel and lost-link flags on every reply, and passes the reply bytes to a parse
 * method. Every parse method first runs parseResponseData, which fills the shared tagValues map;
 * putCardData then adds terminal values, and processContactlessData and checkCvm read the result.
 * Outcomes come back as state objects with a success flag and a result code, which openFileOutput
 * turns into CardResponseType callbacks on the listener.
 */
package core.reader.fttecnologias.com.ftreadermanager.d;

import android.nfc.tech.IsoDep;

import core.reader.fttecnologias.com.customutils.structs.Track2Data;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.util.DukptUtility;
import core.reader.fttecnologias.com.customutils.util.Track2DataParser;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Tag;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onContactlessCardResponse;
import core.reader.fttecnologias.com.ftreadermanager.b.setKeysetPrefName;
import core.reader.fttecnologias.com.ftreadermanager.c.setKeysetAlias;
import core.reader.fttecnologias.com.ftreadermanager.e.EncryptedFile$EncryptedFileInputStream;
import core.reader.fttecnologias.com.ftreadermanager.e.available;
import core.reader.fttecnologias.com.ftreadermanager.e.build;
import core.reader.fttecnologias.com.ftreadermanager.e.create;
import core.reader.fttecnologias.com.ftreadermanager.e.read;
import core.reader.fttecnologias.com.ftreadermanager.e.skip;
import core.reader.fttecnologias.com.ftreadermanager.enums.CardResponseType;
import core.reader.fttecnologias.com.ftreadermanager.enums.SW;
import core.reader.fttecnologias.com.ftreadermanager.enums.TagValueType;
import core.reader.fttecnologias.com.ftreadermanager.util.getChannel;
import core.reader.fttecnologias.com.ftreadermanager.util.mark;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Per-read state lives in fields that openFileOutput resets, so two reads running at the same time
 * on one instance would write into the same tagValues map.
 */
public final class EncryptedFile {
    /**
     * Hex text that, in a DEBUG build and only when non-empty, replaces the card's reply to the
     * processing-options command in selectAppGpo. The empty default leaves the real reply in
     * place.
     */
    private String               debugCardHex     = "";
    /**
     * Tags collected for the application being read. parseResponseData stores the track and
     * account tags as raw byte arrays and most other tags as uppercase hex strings. putCardData
     * adds terminal-side values, and processContactlessData and checkCvm read the whole map. That
     * is why later code checks instanceof byte[] or calls String.valueOf before using a value.
     */
    private Map<Tag, Object>     tagValues;
    /**
     * Receives every outcome through onDeviceReadingCardResponse, and the assembled transaction
     * fields through onDeviceReadingCardCompleteResponse. Both are called only from openFileOutput
     * and processContactlessData.
     */
    private onContactlessCardResponse responseListener;
    /**
     * Hex text that, in a DEBUG build and only when non-empty, replaces the card's reply to the
     * select command in selectApplication. It works the same way as debugCardHex.
     */
    private String               debugResponseHex = "";
    /**
     * DEBUG-only record replies for readAppRecords. The key is the SFI value followed by the
     * record number as decimal text. The map is consulted only while it has at least one entry. As
     * a Hashtable it rejects null keys and values.
     */
    private Map<String, String> recordOverrides = new Hashtable<>();
    
    /**
     * Only the listener is stored here. tagValues stays null until openFileOutput creates it, so
     * the private parse methods, which call tagValues.containsKey, work only inside a read started
     * by openFileOutput.
     */
    public EncryptedFile(onContactlessCardResponse response) {
        responseListener = response;
    }
    
    /**
     * Entry point for one card read. For each candidate it selects the application, sends
     * processing options, reads records when the card listed any, adds terminal data and processes
     * the result. Every step reports through responseListener rather than a return value. Once a
     * candidate passes the select and processing-options steps, the method always returns after
     * processing it. Only select and processing-options failures move on to the next candidate.
     * terminalCapabilities and contactlessObj are passed unchanged to the track encryption in
     * processContactlessData.
     */
    public final void openFileOutput(IsoDep isoDep, String terminalCapabilities, setKeysetPrefName c, core.reader.fttecnologias.com.customutils.a.openFileOutput contactlessObj) {
        try {
            tagValues = new HashMap<>();
            // Set only when a step reports cancellation. After the loop it stops a
            // READING_CARD_ERROR callback from being sent on top of TRANSACTION_CANCELLED_BY_USER.
            boolean cancelledWhileReadingCard = false;
            // The candidate list is read through c on every pass and turned into an array to take
            // the item at index i. Candidates are therefore tried in the order of that array.
            for (int i = 0; i < c.EncryptedFile$Builder().size(); ++i) {
                skip app = (skip) c.EncryptedFile$Builder().toArray()[i];
                // A fresh map for each candidate keeps tags parsed from a rejected application out
                // of the next one's data and duplicate checks.
                tagValues = new HashMap<>();
                core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile encryptedFileState = selectApplication(
                        app,
                        isoDep,
                        c);
                // Select failures: RESPONSE_RESTART_TRANSACTION ends the read with
                // RESTART_TRANSACTION, and cancellation leaves the loop. Any other code moves to
                // the next candidate after a SELECT_NEXT_AID callback. Examples are
                // MISSING_MANDATORY_DATA when the PDOL lacks the required tag,
                // BLOCKED_APPLICATION, CONTINUE_NEXT_AID_IF_AVAILABLE and GENERAL_ERROR.
                if (!encryptedFileState.openFileInput()) {
                    if (encryptedFileState.setKeysetPrefName()
                            .equals(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.RESPONSE_RESTART_TRANSACTION)) {
                        responseListener
                                .onDeviceReadingCardResponse(CardResponseType.RESTART_TRANSACTION);
                        return;
                    } else if (encryptedFileState.setKeysetPrefName()
                            .equals(
                                    core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION)) {
                        responseListener.onDeviceReadingCardResponse(
                                CardResponseType.TRANSACTION_CANCELLED_BY_USER);
                        cancelledWhileReadingCard = true;
                        break;
                    } else {
                        responseListener.onDeviceReadingCardResponse(CardResponseType.SELECT_NEXT_AID);
                        continue;
                    }
                }
                // The later steps use the object held by c.EncryptedFile(). selectApplication
                // passes the candidate to c.EncryptedFile(app) after its reply parses, so this is
                // normally the candidate that was just selected.
                skip selectedApp = c.EncryptedFile();
                encryptedFileState = selectAppGpo(
                        selectedApp,
                        isoDep);
                // Processing-options failures: STOP_THE_CURRENT_TRANSACTION (a bad parse or an
                // unlisted status word) ends the read with READING_CARD_ERROR. The
                // refer-cardholder status ends it with its own callback, restart ends it, and
                // cancel leaves the loop. Other codes move to the next candidate: the
                // conditions-of-use status, APP_ALREADY_INITIALIZED_ON_ICC,
                // INVALID_APP_TO_SELECT_OR_NULL and GENERAL_ERROR.
                if (!encryptedFileState.openFileInput()) {
                    if (encryptedFileState.setKeysetPrefName()
                            .equals(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.STOP_THE_CURRENT_TRANSACTION)) {
                        responseListener.onDeviceReadingCardResponse(
                                CardResponseType.READING_CARD_ERROR);
                        return;
                    } else if (encryptedFileState.setKeysetPrefName()
                            .equals(
                                    core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.REFER_CARDHOLDER_TO_PAYMENT_DEVICE)) {
                        responseListener.onDeviceReadingCardResponse(
                                CardResponseType.VISA_REFER_CARD_HOLDER_TO_PAYMENT_DEVICE);
                        return;
                    } else if (encryptedFileState.setKeysetPrefName()
                            .equals(
                                    core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.RESPONSE_RESTART_TRANSACTION)) {
                        responseListener.onDeviceReadingCardResponse(
                                CardResponseType.RESTART_TRANSACTION);
                        return;
                    } else if (encryptedFileState.setKeysetPrefName()
                            .equals(
                                    core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION)) {
                        responseListener.onDeviceReadingCardResponse(
                                CardResponseType.TRANSACTION_CANCELLED_BY_USER);
                        cancelledWhileReadingCard = true;
                        break;
                    } else {
                        if (i < c.EncryptedFile$Builder().size()) {
                            responseListener.onDeviceReadingCardResponse(CardResponseType.SELECT_NEXT_AID);
                        }
                        continue;
                    }
                }
                // Record reading runs only when the list read through
                // app.setKeysetPrefName().EncryptedFile$Builder() has entries. With an empty list
                // the method goes straight to putCardData, using only what the select and
                // processing-options replies supplied. Apart from restart and cancel, any record
                // failure ends the whole read with READING_CARD_ERROR and no other candidate is
                // tried.
                if (app.setKeysetPrefName().EncryptedFile$Builder().size() > 0) {
                    encryptedFileState = readAppRecords(selectedApp, isoDep);
                    if (!encryptedFileState.openFileInput() ) {
                        if ( encryptedFileState.setKeysetPrefName()
                                .equals(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.RESPONSE_RESTART_TRANSACTION)) {
                            responseListener.onDeviceReadingCardResponse(
                                    CardResponseType.RESTART_TRANSACTION);
                            return;
                        } else if (encryptedFileState.setKeysetPrefName()
                                .equals(
                                        core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION)) {
                            responseListener.onDeviceReadingCardResponse(
                                    CardResponseType.TRANSACTION_CANCELLED_BY_USER);
                            cancelledWhileReadingCard = true;
                            break;
                        }
                        responseListener.onDeviceReadingCardResponse(
                                CardResponseType.READING_CARD_ERROR);
                        return;
                    }
                }
                // putCardData runs after every card exchange, and Map.put replaces existing
                // entries, so its terminal values win over any card tag with the same key.
                // USER_CAN_REMOVE_CARD is sent before processing because processContactlessData
                // sends nothing more over isoDep.
                putCardData(selectedApp);
                responseListener.onDeviceReadingCardResponse(
                        CardResponseType.USER_CAN_REMOVE_CARD);
                encryptedFileState = processContactlessData(
                        tagValues,
                        terminalCapabilities,
                        contactlessObj);
                // A successful result means processContactlessData has already delivered the
                // transaction fields through onDeviceReadingCardCompleteResponse, so no further
                // callback is sent here.
                if (encryptedFileState.openFileInput() ) {
                    return;
                }
                // COULD_NOT_VERIFY_CVM, which comes from checkCvm, and CID_AAC both become
                // OFFLINE_DECLINED. MISSING_MANDATORY_DATA and GENERAL_ERROR become
                // READING_CARD_ERROR. Both branches return, so later candidates are never tried
                // after one reaches this stage.
                if (encryptedFileState.setKeysetPrefName()
                        .equals(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COULD_NOT_VERIFY_CVM)
                        || encryptedFileState.setKeysetPrefName()
                        .equals(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.CID_AAC)) {
                    responseListener.onDeviceReadingCardResponse(CardResponseType.OFFLINE_DECLINED);
                    return;
                } else {
                    responseListener.onDeviceReadingCardResponse(
                            CardResponseType.READING_CARD_ERROR);
                    return;
                }
            }
            // Reached when every candidate failed at select or processing options, or when a
            // cancel broke out of the loop. For example, two candidates that both fail select give
            // two SELECT_NEXT_AID callbacks and then READING_CARD_ERROR. An empty candidate list
            // skips the loop and sends READING_CARD_ERROR directly.
            if (c.EncryptedFile$Builder().size() != 0 && cancelledWhileReadingCard) {
                return;
            }
            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
        } catch (Exception ex) {
            // Any exception, including one thrown while iterating the candidates, is reported as
            // READING_CARD_ERROR and logged. The read then ends without trying the remaining
            // candidates.
            responseListener.onDeviceReadingCardResponse(CardResponseType.READING_CARD_ERROR);
            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "processCard Exception: " + ex.getMessage());
        }
    }
    
    /**
     * Sends the select command for one candidate and checks the reply. It parses the reply into
     * tagValues and the candidate through parseTlvResponse, then requires the TTQ tag in the
     * candidate's PDOL list. Every failure is returned as a state with the success flag false and
     * a code that openFileOutput turns into a callback. Exceptions become GENERAL_ERROR instead of
     * propagating, including those thrown by the parse methods.
     */
    private core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile selectApplication(skip app, IsoDep isoDep, setKeysetPrefName c) {
        core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile encryptedFileState = new core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile();
        try {
            // A null candidate produces INVALID_APP_TO_SELECT_OR_NULL, which openFileOutput treats
            // as a reason to try the next candidate.
            if (app != null) {
                CustomUtils.printLog(
                        'I',
                        "ContactlessReaderTAG",
                        "Select APPLICATION: " + app.getAID()
                                .toString());
                core.reader.fttecnologias.com.ftreadermanager.c.EncryptedFile$Builder AID_Selected = app.getAID();
                
                // The uppercase AID hex is saved in the static
                // EncryptedFile$EncryptedFileInputStream under the tag id of build.putStringSet.
                // putCardData and checkCvm later read terminal values from that same class, so the
                // selected AID is in place before they run.
                String aidHex = AID_Selected.toString()
                        .toUpperCase();
                EncryptedFile$EncryptedFileInputStream.EncryptedFile$Builder(build.putStringSet.getTagHexID(), aidHex);
                // The command bytes come from the AID bytes. The exchange with the card happens
                // inside the i.openFileInput call, and the returned object carries both the reply
                // and the connection and cancel flags.
                byte[] data = read.setKeysetPrefName(AID_Selected.openFileOutput());
                core.reader.fttecnologias.com.ftreadermanager.util.j.setKeysetPrefName command = core.reader.fttecnologias.com.ftreadermanager.i.openFileInput.EncryptedFile$Builder(
                        isoDep,
                        data);
                // setKeysetPrefName() true while EncryptedFile() is false is treated as a lost
                // connection and asks for a restart. EncryptedFile() true means cancellation,
                // which is also checked next. A cancelled command therefore always ends as
                // COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION, whatever the other flag is.
                if (command.setKeysetPrefName()) {
                    boolean NOT_GROUP_TEMPLATE  = !command.EncryptedFile();
                    if (NOT_GROUP_TEMPLATE) {
                        CustomUtils.printLog(
                                'I',
                                "ContactlessReaderTAG",
                                "Lost Card Connection, restarting transaction...");
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.RESPONSE_RESTART_TRANSACTION);
                        return encryptedFileState;
                    }
                }
                if (command.EncryptedFile()) {
                    CustomUtils.printLog(
                            'I',
                            "ContactlessReaderTAG",
                            "Command was cancelled, stop the transaction...");
                    encryptedFileState.openFileOutput(false);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION);
                    return encryptedFileState;
                }
                // Only in a DEBUG build with debugResponseHex set is the real reply replaced by
                // those bytes, paired with a fixed status text. The status check below then
                // follows the success path.
                if (!debugResponseHex.equals("")
                        && CustomUtils.getAppBuildType()
                        .equals("DEBUG")) {
                    byte[] dataArray = CustomUtils.hexStringToByteArray(debugResponseHex);
                    command = new core.reader.fttecnologias.com.ftreadermanager.util.j.setKeysetPrefName(
                            dataArray,
                            CustomUtils.hexStringToByteArray("9000"));
                }
                command.read();
                // Only a success status leads to parsing. SELECTED_FILE_INVALIDATED gives
                // BLOCKED_APPLICATION. Any other status gives CONTINUE_NEXT_AID_IF_AVAILABLE, so
                // the caller tries the next candidate in both cases.
                if (command.setKeysetAlias() == SW.SUCCESS.getSW()) {
                    byte[] TemplateBytes = command.EncryptedFile$Builder();
                    boolean PARSE_TLV_RESP_SUCCESS = parseTlvResponse(
                            TemplateBytes,
                            app);
                    // A parse failure covers tag duplicates, a wrong template, or a reply without
                    // the build.getChannel tag. It sends the caller to the next candidate rather
                    // than ending the read.
                    if (!PARSE_TLV_RESP_SUCCESS) {
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.CONTINUE_NEXT_AID_IF_AVAILABLE);
                        return encryptedFileState;
                    }
                    // c is passed the candidate before the TTQ check below, so it holds this
                    // candidate even when that check then fails.
                    c.EncryptedFile(app);
                    // The card must request the TTQ in its PDOL
                    int tagsMatchCount = 0;
                    // The PDOL entries come from app.EncryptedFile$Builder().openFileOutput(), and
                    // each entry's tag id is compared as hex text. A null holder, a null list, or
                    // a list without the tag leaves the count at 0, and the method returns
                    // MISSING_MANDATORY_DATA. selectAppGpo later builds its command from this same
                    // holder.
                    if (app.EncryptedFile$Builder() != null && app.EncryptedFile$Builder()
                            .openFileOutput() != null) {
                        for (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder template : app.EncryptedFile$Builder()
                                .openFileOutput()) {
                            if (template.openFileInput()
                                    .getTagHexID()
                                    .equals(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile$EncryptedFileInputStream.getTagHexID())) {
                                tagsMatchCount = 1;
                                break;
                            }
                        }
                    }
                    if (tagsMatchCount != 1) {
                        CustomUtils.printLog(
                                'I',
                                "ContactlessReaderTAG",
                                "Response not request the TTQ (Mandatory)");
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(
                                core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.MISSING_MANDATORY_DATA);
                        return encryptedFileState;
                    }
                } else if (command.setKeysetAlias() == SW.SELECTED_FILE_INVALIDATED.getSW()) {
                    encryptedFileState.openFileOutput(false);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.BLOCKED_APPLICATION);
                    return encryptedFileState;
                } else {
                    encryptedFileState.openFileOutput(false);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.CONTINUE_NEXT_AID_IF_AVAILABLE);
                    return encryptedFileState;
                }
                // Reaching this point means the reply parsed and the PDOL contains the tag. The
                // state is set to success with code OK, and the shared return below delivers it.
                encryptedFileState.openFileOutput(true);
                encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
            } else {
                CustomUtils.printLog(
                        'I',
                        "ContactlessReaderTAG",
                        "App to select Is NULL");
                encryptedFileState.openFileOutput(false);
                encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.INVALID_APP_TO_SELECT_OR_NULL);
                return encryptedFileState;
            }
            return encryptedFileState;
        } catch (Exception ex) {
            // Exceptions from command building, the exchange or parsing all end here as
            // GENERAL_ERROR. openFileOutput maps that to SELECT_NEXT_AID rather than ending the
            // read.
            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "selectApplication Exception: " + ex.getMessage());
            encryptedFileState.openFileOutput(false);
            encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.GENERAL_ERROR);
        }
        return encryptedFileState;
    }
    
    /**
     * Parses a select reply in two passes. parseResponseData first copies the tags into tagValues
     * and applies its duplicate and account checks. The same bytes are then walked again to update
     * the candidate: the AID, the PDOL entries and other fields. The result is true only if the
     * expected template was found and tagValues ended up holding the build.getChannel tag.
     * Exceptions are not caught here and reach selectApplication's catch.
     */
    private boolean parseTlvResponse(byte[] data, skip app) {
        if (!parseResponseData(data)) {
            return false;
        }
        // Fewer than two bytes cannot hold a tag and a length, so the method returns false without
        // walking the data.
        if (data != null && data.length >= 2) {
            ByteArrayInputStream dataBytesStream = new ByteArrayInputStream(data);
            boolean allAIDSTagsFound = false;
            mark resTlv = setKeysetAlias.EncryptedFile(dataBytesStream);
            if (resTlv != null) {
                // The outer tag must be build.openFileInput. Any other outer tag is passed to the
                // generic util.setKeysetPrefName.openFileOutput handler with the candidate, and
                // the method returns false, so the caller moves to the next candidate.
                if (resTlv.openFileOutput()
                        .equals(build.openFileInput)) {
                    ByteArrayInputStream fciTplContent = resTlv.EncryptedFile$Builder();
                    // Inner tags are read while at least two bytes remain, so a single trailing
                    // byte is ignored.
                    while (fciTplContent.available() >= 2) {
                        mark subTlv = setKeysetAlias.EncryptedFile(fciTplContent);
                        if (subTlv != null) {
                            if (subTlv.openFileOutput()
                                    .equals(build.getChannel)) {
                                // The AID found in the reply is set on the candidate. Later steps,
                                // and the log line, therefore use the card's own AID bytes rather
                                // than the one the select command was built from.
                                core.reader.fttecnologias.com.ftreadermanager.c.EncryptedFile$Builder detectedAID = new core.reader.fttecnologias.com.ftreadermanager.c.EncryptedFile$Builder(subTlv.setKeysetPrefName());
                                app.EncryptedFile(detectedAID);
                                CustomUtils.printLog(
                                        'I',
                                        "ContactlessReaderTAG",
                                        "ADDED AID to app. AID after set: " + HttpHelper
                                                .openFileInput(app.getAID()
                                                        .openFileOutput()) + " - AID in FCI: " + HttpHelper
                                                .openFileInput(subTlv.setKeysetPrefName()));
                            } else if (subTlv.openFileOutput()
                                    .equals(build.EncryptedFile$Builder)) {
                                // The inner loop reads exactly subTlv.skip() bytes of the inner
                                // stream. For example, 20 bytes available at the start and skip()
                                // returning 12 means the loop runs until 8 bytes remain. A tag
                                // that runs past that point is still read whole, since the check
                                // happens only between tags.
                                ByteArrayInputStream tagStream = subTlv.EncryptedFile$Builder();
                                int tagsCount = tagStream.available();
                                int tagsCountForValidation = subTlv.skip();
                                while (tagStream.available() > tagsCount - tagsCountForValidation) {
                                    mark tag = setKeysetAlias.EncryptedFile(
                                            tagStream);
                                    if (tag != null) {
                                        if (tag.openFileOutput()
                                                .equals(build.setKeysetAlias)) {
                                            HttpHelper.EncryptedFile(
                                                    tag.setKeysetPrefName());
                                        } else if (tag.openFileOutput()
                                                .equals(build.MasterKeys)) {
                                            // The value is wrapped in an e.setKeysetAlias object
                                            // and given to the candidate through
                                            // app.openFileOutput. parseAppRecord builds the same
                                            // object type for other tags.
                                            app.openFileOutput(
                                                    new core.reader.fttecnologias.com.ftreadermanager.e.setKeysetAlias(
                                                            tag.setKeysetPrefName()));
                                        } else if (tag.openFileOutput()
                                                .equals(build.registerOnSharedPreferenceChangeListener)) {
                                            // parseAppRecord handles
                                            // build.registerOnSharedPreferenceChangeListener with
                                            // the same holder type and the same app.EncryptedFile
                                            // call. Whichever reply carries the tag last decides
                                            // what the candidate holds.
                                            app.EncryptedFile(
                                                    new core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName(
                                                            tag.setKeysetPrefName()));
                                        } else if (tag.openFileOutput()
                                                .equals(build.clear)) {
                                            HttpHelper.EncryptedFile(
                                                    tag.setKeysetPrefName());
                                        } else if (tag.openFileOutput()
                                                .equals(build.clearKeysIfNeeded)) {
                                            HttpHelper.read(
                                                    tag.setKeysetPrefName());
                                        } else if (tag.openFileOutput()
                                                .equals(build.write)) {
                                            // Only the first value byte is used. An empty value
                                            // throws here, and the exception reaches
                                            // selectApplication's catch as GENERAL_ERROR.
                                            app.openFileOutput(
                                                    new setKeysetAlias(
                                                            tag.setKeysetPrefName()[0]));
                                        } else if (tag.openFileOutput()
                                                .equals(build.read)) {
                                            // This nested list uses the same bounded loop as
                                            // above. With dolsCount 9 and tag.skip() returning 6,
                                            // for example, entries are read until 3 bytes of the
                                            // stream remain.
                                            ByteArrayInputStream dolsStream = tag.EncryptedFile$Builder();
                                            int dolsCount = dolsStream.available();
                                            int dolsCountForValidation = tag.skip();
                                            while (dolsStream.available() > dolsCount - dolsCountForValidation) {
                                                mark dol = setKeysetAlias.EncryptedFile(
                                                        dolsStream);
                                                if (dol != null) {
                                                    if (dol.openFileOutput()
                                                            .equals(build.BinaryKeysetWriter)) {
                                                        dol.setKeysetPrefName();
                                                        dol.setKeysetPrefName();
                                                    } else if (dol.openFileOutput()
                                                            .equals(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.openFileInput)) {
                                                        // This tag is skipped
                                                    } else if (dol.openFileOutput()
                                                            .equals(build.EncryptedFile$EncryptedFileInputStream)) {
                                                        // Entries with this tag are wrapped in an available
                                                        // object and set on the candidate through
                                                        // app.setKeysetPrefName.
                                                        app.setKeysetPrefName(
                                                                new available(
                                                                        dol.setKeysetPrefName()));
                                                    } else if (dol.openFileOutput()
                                                            .equals(build.unregisterOnSharedPreferenceChangeListener)) {
                                                        HttpHelper.EncryptedFile(
                                                                dol.setKeysetPrefName());
                                                    } else {
                                                        // Entries without a specific branch go to the
                                                        // generic handler together with the candidate, as
                                                        // unknown tags do at every level of this method.
                                                        core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName.openFileOutput(
                                                                app,
                                                                dol);
                                                    }
                                                }
                                            }
                                        } else {
                                            core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName.openFileOutput(
                                                    app,
                                                    tag);
                                        }
                                    }
                                }
                                // The flag is set once the template has been walked, even when it
                                // held no entries. A reply without this template therefore makes
                                // the method return false below.
                                allAIDSTagsFound = true;
                            }
                        }
                    }
                } else {
                    core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName.openFileOutput(
                            app,
                            resTlv);
                    return false;
                }
            }
            if (!allAIDSTagsFound) {
                return false;
            }
            
            // The final result depends on the first pass. Without a build.getChannel tag in the
            // reply, tagValues lacks the key and the select is treated as failed.
            return tagValues.containsKey(build.getChannel);
        } else {
            return false;
        }
    }
    
    /**
     * Sends the processing-options command for the selected candidate and parses the reply into
     * tagValues and the candidate's record list. The restart and cancel checks match
     * selectApplication. The status words are mapped to codes that openFileOutput uses to end the
     * read or move to the next candidate. Exceptions become GENERAL_ERROR.
     */
    private core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile selectAppGpo(skip app, IsoDep isoDep) {
        core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile encryptedFileState = new core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile();
        try {
            CustomUtils.printLog(
                    'I',
                    "ContactlessReaderTAG",
                    "Select GPO");
    
            if (app != null) {
                // A candidate whose app.mark() is true is not sent the command and returns
                // APP_ALREADY_INITIALIZED_ON_ICC. openFileOutput treats that as a reason to try
                // the next candidate.
                if (!app.mark()) {
                    EncryptedFile$EncryptedFileInputStream.setKeysetPrefName();
                    app.build()
                            .openFileInput();
                    // The command data is built from app.EncryptedFile$Builder(), the same holder
                    // whose PDOL list selectApplication checked for the TTQ tag.
                    byte[]                   tagData              = read.EncryptedFile$Builder(app.EncryptedFile$Builder());
                    core.reader.fttecnologias.com.ftreadermanager.util.j.setKeysetPrefName command              = core.reader.fttecnologias.com.ftreadermanager.i.openFileInput.EncryptedFile$Builder(
                            isoDep,
                            tagData);
                    // Lost connection without cancellation means a restart. Cancellation is
                    // checked separately right after, so a cancelled command always gives
                    // COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION.
                    if (command.setKeysetPrefName() && !command.EncryptedFile()) {
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.RESPONSE_RESTART_TRANSACTION);
                        return encryptedFileState;
                    }
                    if (command.EncryptedFile()) {
                        CustomUtils.printLog(
                                'I',
                                "ContactlessReaderTAG",
                                "Command was cancelled, stop the transaction...");
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION);
                        return encryptedFileState;
                    }
                    // Only in a DEBUG build with debugCardHex set is the real reply replaced by
                    // those bytes, paired with a fixed status text.
                    if (!debugCardHex.equals("")
                            && CustomUtils.getAppBuildType()
                            .equals("DEBUG")) {
                        byte[] dataArray = CustomUtils.hexStringToByteArray(debugCardHex);
                        command = new core.reader.fttecnologias.com.ftreadermanager.util.j.setKeysetPrefName(
                                dataArray,
                                CustomUtils.hexStringToByteArray("9000"));
                    }
                    command.read();
                    // On success the reply is parsed by parseProcessingOpts. A parse failure gives
                    // STOP_THE_CURRENT_TRANSACTION, which ends the read with READING_CARD_ERROR.
                    // app.getChannel() runs only after a good parse.
                    if (command.setKeysetAlias() == SW.SUCCESS.getSW()) {
                        boolean parce = parseProcessingOpts(
                                command.EncryptedFile$Builder(),
                                app);
                        if (!parce) {
                            encryptedFileState.openFileOutput(false);
                            encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.STOP_THE_CURRENT_TRANSACTION);
                            return encryptedFileState;
                        } else {
                            app.getChannel();
                        }
                    } else if (command.setKeysetAlias() == SW.COMMAND_NOT_ALLOWED_NO_CURRENT_EF.getSW()) {
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.REFER_CARDHOLDER_TO_PAYMENT_DEVICE);
                        return encryptedFileState;
                    } else if (command.setKeysetAlias() == SW.COMMAND_NOT_ALLOWED_CONDITIONS_OF_USE_NOT_SATISFIED.getSW()) {
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_NOT_ALLOWED_CONDITIONS_OF_USE_NOT_SATISFIED);
                        return encryptedFileState;
                    } else {
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.STOP_THE_CURRENT_TRANSACTION);
                        return encryptedFileState;
                    }
                    encryptedFileState.openFileOutput(true);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
                } else {
                    encryptedFileState.openFileOutput(false);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.APP_ALREADY_INITIALIZED_ON_ICC);
                    return encryptedFileState;
                }
            } else {
                encryptedFileState.openFileOutput(false);
                encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.INVALID_APP_TO_SELECT_OR_NULL);
                return encryptedFileState;
            }
            return encryptedFileState;
        } catch (Exception ex) {
            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "SelectAppGPO Exception: " + ex.getMessage());
            encryptedFileState.openFileOutput(false);
            encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.GENERAL_ERROR);
        }
        return encryptedFileState;
    }
    
    /**
     * Parses a processing-options reply and puts the record list on the candidate. The reply is
     * first passed through parseResponseData, which fills tagValues and rejects duplicates. It
     * returns true when the reply holds no readable tag at the top or was parsed in full, and
     * false on a short value, a bad list length, an unexpected outer tag or any exception.
     */
    private boolean parseProcessingOpts(byte[] data, skip app) {
        try {
            if (!parseResponseData(data)) {
                return false;
            }
            ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            if (byteStream.available() < 2) {
                CustomUtils.printLog(
                        'I',
                        "ContactlessReaderTAG",
                        "Error parsing Processing Options. Invalid TLV Length. Data: " + HttpHelper
                                .openFileOutput(data));
                return false;
            }
            mark tlvTemplate = setKeysetAlias.EncryptedFile(byteStream);
            // When the reader yields no tag object, the reply counts as accepted, and the
            // candidate keeps whatever record list it already had.
            if (tlvTemplate == null) {
                return true;
            }
            ByteArrayInputStream dataStream = tlvTemplate.EncryptedFile$Builder();
            // Only an outer tag whose hex id matches build.setKeysetPrefName is accepted. Any
            // other outer tag returns false, and selectAppGpo turns that into
            // STOP_THE_CURRENT_TRANSACTION.
            if (tlvTemplate.openFileOutput()
                    .getTagHexID()
                    .equals(build.setKeysetPrefName.getTagHexID())) {
                if (dataStream.available() < 2) {
                    CustomUtils.printLog(
                            'I',
                            "ContactlessReaderTAG",
                            "Error parsing Processing Options: Invalid ValueBytes length: " + dataStream
                                    .available());
                    return false;
                }
                // In the build.EncryptedFile_3 form, two bytes are read first and the rest must be
                // groups of 4 bytes. A value of 10 bytes leaves 8, which is two groups and is
                // accepted. A value of 8 bytes leaves 6, and 6 % 4 = 2 makes the method return
                // false.
                if (tlvTemplate.openFileOutput()
                        .equals(build.EncryptedFile_3)) {
                    core.reader.fttecnologias.com.ftreadermanager.c.setKeysetPrefName aip = new core.reader.fttecnologias.com.ftreadermanager.c.setKeysetPrefName(
                            (byte) dataStream.read(),
                            (byte) dataStream.read());
                    if (dataStream.available() % 4 != 0) {
                        CustomUtils.printLog(
                                'I',
                                "ContactlessReaderTAG",
                                "Error parsing Processing Options: Invalid AFL length: " + dataStream
                                        .available());
                        return false;
                    }
                    byte[] afl = new byte[dataStream.available()];
                    dataStream.read(
                            afl,
                            0, afl.length);
                    app.openFileOutput(new read(afl));
                } else if (tlvTemplate.openFileOutput()
                        .equals(build.setKeysetPrefName)) {
                    // In the nested form, inner tags are read while at least two bytes remain.
                    // Tags without a specific branch go to the generic handler with the candidate.
                    while (dataStream.available() >= 2) {
                        mark tag = setKeysetAlias.EncryptedFile(
                                dataStream);
                        if (tag != null) {
                            if (tag.openFileOutput()
                                    .equals(build.EncryptedFile$EncryptedFileOutputStream)) {
                                byte[] aipBytes = tag.setKeysetPrefName();
                                HttpHelper.openFileOutput(aipBytes);
                                core.reader.fttecnologias.com.ftreadermanager.c.setKeysetPrefName aip = new core.reader.fttecnologias.com.ftreadermanager.c.setKeysetPrefName(
                                        aipBytes[0],
                                        aipBytes[1]);
                            } else if (tag.openFileOutput()
                                    .equals(build.getKeyTemplate)) {
                                // A record list from this reply is set only if the candidate has
                                // none yet. A list already present is kept, including one from an
                                // earlier reply.
                                if (app.setKeysetPrefName()
                                        .EncryptedFile$Builder()
                                        .size() == 0) {
                                    read afl = new read(
                                            tag.setKeysetPrefName());
                                    app.openFileOutput(afl);
                                }
                            } else {
                                core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName.openFileOutput(
                                        app,
                                        tag);
                            }
                        }
                    }
                } else {
                    core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName.openFileOutput(
                            app,
                            tlvTemplate);
                }
            } else {
                return false;
            }
            return true;
        } catch (Exception ex) {
            // Any exception, for example from a truncated value, is logged and the method returns
            // false. The caller sees that as a failed parse.
            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "parseProcessingOpts Exception: " + ex.getMessage());
        }
        return false;
    }
    
    /**
     * Reads every record the candidate's list names, one command per record, and parses each reply
     * into tagValues and the candidate. The first failure stops the loop. Restart and cancel are
     * reported as in the other steps, while a bad status or a failed parse gives
     * STOP_THE_CURRENT_TRANSACTION. openFileOutput maps that to READING_CARD_ERROR. The method
     * returns OK only after every record has been read and parsed.
     */
    private core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile readAppRecords(skip app, IsoDep isoDep) {
        core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile encryptedFileState = new core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile();
        try {
            CustomUtils.printLog(
                    'I',
                    "ContactlessReaderTAG",
                    "Read App Records");
            // Each list entry gives a first and last record number and an SFI, and records are
            // read from first to last inclusive. For example, an entry with first 1 and last 3
            // sends three commands, for records 1, 2 and 3. An entry whose first number is above
            // its last sends none.
            for (HttpHelper aflEntry : app.setKeysetPrefName()
                    .EncryptedFile$Builder()) {
                int lastRecord = aflEntry.setKeysetPrefName();
                for (int recordNumber = aflEntry.EncryptedFile$Builder(); recordNumber <= lastRecord; recordNumber++) {
                    CustomUtils.printLog(
                            'I',
                            "ContactlessReaderTAG",
                            "Send READ RECORD to read SFI " + aflEntry.openFileInput()
                                    .setKeysetPrefName() + " record " + recordNumber);
                    byte[] requestData = read.openFileOutput(
                            recordNumber,
                            aflEntry.openFileInput()
                                    .setKeysetPrefName());
                    core.reader.fttecnologias.com.ftreadermanager.util.j.setKeysetPrefName command     = core.reader.fttecnologias.com.ftreadermanager.i.openFileInput.EncryptedFile$Builder(
                            isoDep,
                            requestData);
                    // Lost connection without cancellation is treated as a restart, and
                    // cancellation is checked next. A cancelled command therefore always ends as
                    // COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION.
                    if (command.setKeysetPrefName()) {
                        if (!command.EncryptedFile()) {
                            encryptedFileState.openFileOutput(false);
                            encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.RESPONSE_RESTART_TRANSACTION);
                            return encryptedFileState;
                        }
                    }
                    if (command.EncryptedFile()) {
                        CustomUtils.printLog(
                                'I',
                                "ContactlessReaderTAG",
                                "Command was cancelled, stop the transaction...");
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COMMAND_CANCELLED_STOP_CURRENT_TRANSACTION);
                        return encryptedFileState;
                    } else if(CustomUtils.getAppBuildType()
                            .equals("DEBUG")) {
                        if (recordOverrides.size() > 0) {
                            String key = "" + aflEntry.openFileInput()
                                    .setKeysetPrefName() + recordNumber;
                            String overrideResponse = recordOverrides.get(key);
                            if (CustomUtils.isNullOrBlank(overrideResponse)) {
                                overrideResponse = "70009000";
                            }
                            
                            byte[] dataArray = CustomUtils.hexStringToByteArray(
                                    overrideResponse);
                            command = new core.reader.fttecnologias.com.ftreadermanager.util.j.setKeysetPrefName(
                                    dataArray,
                                    CustomUtils.hexStringToByteArray("9000"));
                        }
                    }
                    command.read();
                    // Any status other than success stops the reads at this record. The caller
                    // then ends the whole read rather than trying another candidate.
                    if (command.setKeysetAlias() == SW.SUCCESS.getSW()) {
                        boolean     parse             = parseAppRecord(
                                command.EncryptedFile$Builder(),
                                app);
                        if(parse) {
                            aflEntry.EncryptedFile();
                            command.EncryptedFile$Builder();
                            aflEntry.setKeysetPrefName(recordNumber, new core.reader.fttecnologias.com.ftreadermanager.util.read((byte) 0));
                        } else {
                            encryptedFileState.openFileOutput(false);
                            encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.STOP_THE_CURRENT_TRANSACTION);
                            return encryptedFileState;
                        }
                    } else {
                        encryptedFileState.openFileOutput(false);
                        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.STOP_THE_CURRENT_TRANSACTION);
                        return encryptedFileState;
                    }
                }
            }
            encryptedFileState.openFileOutput(true);
            encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
            return encryptedFileState;
        } catch (Exception ex) {
            // Exceptions during a record exchange or parse become GENERAL_ERROR. openFileOutput
            // maps that to READING_CARD_ERROR because it comes from the record step.
            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "readAppRecords Exception: " + ex.getMessage());
            encryptedFileState.openFileOutput(false);
            encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.GENERAL_ERROR);
        }
        return encryptedFileState;
    }
    
    /**
     * Parses one record reply. parseResponseData first copies its tags into tagValues, applying
     * the duplicate and account-match checks. The template is then walked again so the candidate,
     * or static fields on the skip class, receive the values the later steps need. Each recognised
     * tag has its own branch and unknown tags go to the generic handler. The method returns false
     * for a reply under two bytes, a wrong template or a failed first pass. Exceptions are not
     * caught here and reach readAppRecords as GENERAL_ERROR.
     */
    private boolean parseAppRecord(byte[] data, skip app) {
        if (!parseResponseData(data)) {
            return false;
        }
        ByteArrayInputStream recordStream = new ByteArrayInputStream(data);
        // Fewer than two bytes cannot hold a tag and a length, so the record is rejected and the
        // record step stops the transaction.
        if (recordStream.available() < 2) {
            CustomUtils.printLog(
                    'I',
                    "ContactlessReaderTAG",
                    "Error parsing Application Record. Data: " + HttpHelper.openFileOutput(data));
            return false;
        }
        mark template = setKeysetAlias.EncryptedFile(recordStream);
        if (template != null) {
            // The outer tag's hex id must match build.openFileOutput. A record with any other
            // outer tag returns false, while a reply with no readable outer tag returns true at
            // the end.
            if (template.openFileOutput()
                    .getTagHexID()
                    .equals(build.openFileOutput.getTagHexID())) {
                // The template value is copied into a new stream, and inner tags are read while at
                // least two bytes remain.
                ByteArrayInputStream tagStream = new ByteArrayInputStream(template.setKeysetPrefName());
                while (tagStream.available() >= 2) {
                    mark tag = setKeysetAlias.EncryptedFile(tagStream);
                    
                    if (tag != null) {
                        if (tag.openFileOutput()
                                .equals(build.getString)) {
                            HttpHelper.EncryptedFile(
                                    tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.isUserAuthenticationRequired)) {
                            tag.setKeysetPrefName();
                        } else if (tag.openFileOutput()
                                .equals(build.isKeyStoreBacked)) {
                            tag.setKeysetPrefName();
                        } else if (tag.openFileOutput()
                                .equals(build.available)) {
                            core.reader.fttecnologias.com.ftreadermanager.util.available track2 = new core.reader.fttecnologias.com.ftreadermanager.util.available(
                                    tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.edit)) {
                            // These tags are passed to static methods on the skip class, not to
                            // the candidate object. Their values are therefore held on the class
                            // and are visible beyond this candidate.
                            skip.setKeysetPrefName(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.contains)) {
                            skip.openFileOutput(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.close)) {
                            core.reader.fttecnologias.com.ftreadermanager.util.EncryptedFile$EncryptedFileInputStream currencyCode = new core.reader.fttecnologias.com.ftreadermanager.util.EncryptedFile$EncryptedFileInputStream(
                                    tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.getDecryptedObject)) {
                            // Only the first value byte is passed on. An empty value throws and
                            // ends the record step with GENERAL_ERROR.
                            skip.openFileInput(tag.setKeysetPrefName()[0]);
                        } else if (tag.openFileOutput()
                                .equals(build.EncryptedSharedPreferences$1)) {
                            tag.setKeysetPrefName();
                            tag.setKeysetPrefName();
                        } else if (tag.openFileOutput()
                                .equals(build.markSupported)) {
                            byte[] dataArray = tag.setKeysetPrefName();
                            core.reader.fttecnologias.com.ftreadermanager.util.EncryptedFile$Builder c = new core.reader.fttecnologias.com.ftreadermanager.util.EncryptedFile$Builder(dataArray);
                        } else if (tag.openFileOutput()
                                .equals(build.registerOnSharedPreferenceChangeListener)) {
                            core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName track1 = new core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName(
                                    tag.setKeysetPrefName());
                            // The same setter is used for this tag in parseTlvResponse, so a
                            // record can replace what the select reply set.
                            app.EncryptedFile(track1);
                        } else if (tag.openFileOutput()
                                .equals(build.putFloat)) {
                            tag.setKeysetPrefName();
                        } else if (tag.openFileOutput()
                                .equals(build.putBoolean)) {
                            tag.setKeysetPrefName();
                        } else if (tag.openFileOutput()
                                .equals(build.putInt)) {
                            tag.setKeysetPrefName();
                        } else if (tag.openFileOutput()
                                .equals(build.getBoolean)) {
                            HttpHelper.openFileOutput(
                                    HttpHelper.openFileOutput(
                                            tag.setKeysetPrefName()));
                        } else if (tag.openFileOutput()
                                .equals(build.BuildConfig)) {
                            HttpHelper.openFileOutput(
                                    HttpHelper.openFileOutput(
                                            tag.setKeysetPrefName()));
                        } else if (tag.openFileOutput()
                                .equals(build.generateKey)) {
                            HttpHelper.openFileOutput(
                                    HttpHelper.openFileOutput(
                                            tag.setKeysetPrefName()));
                        } else if (tag.openFileOutput()
                                .equals(build.remove)) {
                            HttpHelper.read(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.flush)) {
                            core.reader.fttecnologias.com.ftreadermanager.e.setKeysetAlias cdol1 = new core.reader.fttecnologias.com.ftreadermanager.e.setKeysetAlias(
                                    tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.EncryptedFile$FileEncryptionScheme)) {
                            core.reader.fttecnologias.com.ftreadermanager.e.setKeysetAlias cdol2 = new core.reader.fttecnologias.com.ftreadermanager.e.setKeysetAlias(
                                    tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.putEncryptedObject)) {
                            HttpHelper.read(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.MasterKey)) {
                            HttpHelper.read(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.isReservedKey)) {
                            // The value goes through two nested HttpHelper.openFileOutput calls
                            // before reaching the static skip setter.
                            skip.setKeysetPrefName(
                                    HttpHelper.openFileOutput(
                                            HttpHelper.openFileOutput(
                                                    tag.setKeysetPrefName())));
                        } else if (tag.openFileOutput()
                                .equals(build.BinaryKeysetReader)) {
                            getChannel cvmList = new getChannel(
                                    tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.EncryptedSharedPreferences)) {
                            // The holder returned by app.read() is created on first use, and this
                            // tag, build.values, build.setRequestStrongBoxBacked and build.create
                            // all share it. Once one of these tags has created it, later ones in
                            // the same or later records write into that same holder rather than
                            // replacing it.
                            if (app.read() == null) {
                                core.reader.fttecnologias.com.ftreadermanager.e.getChannel tvr = new core.reader.fttecnologias.com.ftreadermanager.e.getChannel();
                                app.openFileInput(tvr);
                            }
                            HttpHelper.read(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.values)) {
                            core.reader.fttecnologias.com.ftreadermanager.e.getChannel ry = app.read();
                            if (ry == null) {
                                ry = new core.reader.fttecnologias.com.ftreadermanager.e.getChannel();
                                app.openFileInput(ry);
                            }
                            // The value is written into the shared holder, which the branch above
                            // has just ensured exists.
                            ry.setKeysetPrefName(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.setRequestStrongBoxBacked)) {
                            core.reader.fttecnologias.com.ftreadermanager.e.getChannel ry = app.read();
                            if (ry == null) {
                                ry = new core.reader.fttecnologias.com.ftreadermanager.e.getChannel();
                                app.openFileInput(ry);
                            }
                            ry.openFileInput()
                                    .EncryptedFile$Builder(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.create)) {
                            core.reader.fttecnologias.com.ftreadermanager.e.getChannel ry = app.read();
                            if (ry == null) {
                                ry = new core.reader.fttecnologias.com.ftreadermanager.e.getChannel();
                                app.openFileInput(ry);
                            }
                            ry.openFileInput()
                                    .openFileOutput(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.valueOf)) {
                            // If app.setKeysetAlias() is empty, a util.build holder made from a
                            // zero byte is set before the value is read.
                            if (app.setKeysetAlias() == null) {
                                app.openFileOutput(
                                        new core.reader.fttecnologias.com.ftreadermanager.util.build((byte) 0));
                            }
                            tag.setKeysetPrefName();
                        } else if (tag.openFileOutput()
                                .equals(build.validate)) {
                            // The app.skip() holder for build.validate, build.keyExists and
                            // build.encrypt is created on first use from whatever app.read() holds
                            // at that moment, which may still be null. Its order therefore depends
                            // on which record tags came first. Later tags of these three kinds
                            // reuse it.
                            core.reader.fttecnologias.com.ftreadermanager.util.j.openFileOutput cc = app.skip();
                            if (cc == null) {
                                core.reader.fttecnologias.com.ftreadermanager.e.getChannel ry = app.read();
                                cc = new core.reader.fttecnologias.com.ftreadermanager.util.j.openFileOutput(ry);
                                app.EncryptedFile$Builder(cc);
                            }
                            cc.EncryptedFile(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.keyExists)) {
                            core.reader.fttecnologias.com.ftreadermanager.util.j.openFileOutput cc = app.skip();
                            if (cc == null) {
                                core.reader.fttecnologias.com.ftreadermanager.e.getChannel ry = app.read();
                                cc = new core.reader.fttecnologias.com.ftreadermanager.util.j.openFileOutput(ry);
                                app.EncryptedFile$Builder(cc);
                            }
                            cc.openFileOutput()
                                    .EncryptedFile$Builder(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.encrypt)) {
                            core.reader.fttecnologias.com.ftreadermanager.util.j.openFileOutput cc = app.skip();
                            if (cc == null) {
                                core.reader.fttecnologias.com.ftreadermanager.e.getChannel ry = app.read();
                                cc = new core.reader.fttecnologias.com.ftreadermanager.util.j.openFileOutput(ry);
                                app.EncryptedFile$Builder(cc);
                            }
                            cc.openFileOutput()
                                    .openFileInput(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.isStrongBoxBacked)) {
                            // The app.EncryptedFile$EncryptedFileInputStream() holder is created
                            // on first use from a zero byte and shared by build.isStrongBoxBacked,
                            // build.toString and build.setKeyScheme.
                            if (app.EncryptedFile$EncryptedFileInputStream() == null) {
                                app.read();
                                app.EncryptedFile$Builder(new core.reader.fttecnologias.com.ftreadermanager.util.openFileInput((byte) 0));
                            }
                            tag.setKeysetPrefName();
                        } else if (tag.openFileOutput()
                                .equals(build.toString)) {
                            core.reader.fttecnologias.com.ftreadermanager.util.openFileInput draft = app.EncryptedFile$EncryptedFileInputStream();
                            if (draft == null) {
                                app.read();
                                draft = new core.reader.fttecnologias.com.ftreadermanager.util.openFileInput((byte) 0);
                                app.EncryptedFile$Builder(draft);
                            }
                            draft.setKeysetPrefName()
                                    .EncryptedFile$Builder(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.setKeyScheme)) {
                            core.reader.fttecnologias.com.ftreadermanager.util.openFileInput draft = app.EncryptedFile$EncryptedFileInputStream();
                            if (draft == null) {
                                app.read();
                                draft = new core.reader.fttecnologias.com.ftreadermanager.util.openFileInput((byte) 0);
                                app.EncryptedFile$Builder(draft);
                            }
                            draft.setKeysetPrefName()
                                    .openFileInput(tag.setKeysetPrefName());
                        } else if (tag.openFileOutput()
                                .equals(build.decrypt)) {
                            // The value is wrapped as an e.setKeysetAlias list and passed to a
                            // static method on skip rather than set on the candidate.
                            core.reader.fttecnologias.com.ftreadermanager.e.setKeysetAlias ddol = new core.reader.fttecnologias.com.ftreadermanager.e.setKeysetAlias(
                                    tag.setKeysetPrefName());
                            skip.EncryptedFile(ddol);
                        } else if (tag.openFileOutput()
                                .equals(build.putString)) {
                            skip.EncryptedFile$Builder(tag.setKeysetPrefName());
                        } else {
                            // Any tag without its own branch goes to the generic handler together
                            // with the candidate.
                            core.reader.fttecnologias.com.ftreadermanager.util.setKeysetPrefName.openFileOutput(
                                    app,
                                    tag);
                        }
                    }
                }
            } else {
                // A template with the wrong tag rejects the record, and readAppRecords stops the
                // transaction.
                return false;
            }
        }
        return true;
    }
    
    // Parses the response data in order to store the important fields
    private boolean parseResponseData(byte[] data) {
        // Walks the value bytes of the outer tag and stores each inner tag in tagValues, recursing
        // into constructed tags. The outer tag itself is never stored. A repeat of any of six
        // listed tags fails the whole parse, and so does an account number that does not match the
        // track data. The first track and account values are stored as raw bytes, one special tag
        // has bits changed, and every other tag is stored as uppercase hex. The result is false
        // for data under two bytes, a rejected tag or any exception, and true when the outer read
        // yields no tag.
        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
            if (byteStream.available() < 2) {
                CustomUtils.printLog(
                        'I',
                        "ContactlessReaderTAG",
                        "Error parsing Response Data (invalid length): " + HttpHelper.openFileOutput(data));
                return false;
            }
            mark responseTemplate = setKeysetAlias.EncryptedFile(byteStream);
            // When the reader yields no tag object, the data counts as accepted and nothing is
            // stored.
            if (responseTemplate == null) {
                return true;
            }
            ByteArrayInputStream templateStream = new ByteArrayInputStream(responseTemplate.setKeysetPrefName());
            
            mark tlvTemplate;
            boolean currentTagRead;
            while (templateStream.available() >= 2) {
                boolean insertTemplateNode;
                tlvTemplate = setKeysetAlias.EncryptedFile(templateStream);
                if (tlvTemplate != null) {
                    // A repeated tag is checked against six listed tags: build.getKeyTemplate,
                    // build.available, build.getString, two tags from e.b.c.openFileOutput and
                    // build.EncryptedFile$EncryptedFileOutputStream. If build.getString was
                    // already stored from the select reply and a record carries it again, the
                    // parse fails and the record step stops the transaction. Repeats of any other
                    // tag fall through to the branches below.
                    if (tagValues.containsKey(tlvTemplate.openFileOutput())) {
                        
                        if (tlvTemplate.openFileOutput()
                                .getTagHexID()
                                .equals(build.getKeyTemplate.getTagHexID())) {
                            insertTemplateNode = false;
                            return insertTemplateNode;
                        } else if (tlvTemplate.openFileOutput()
                                .getTagHexID()
                                .equals(build.available.getTagHexID())) {
                            insertTemplateNode = false;
                            return insertTemplateNode;
                        } else if (tlvTemplate.openFileOutput()
                                .getTagHexID()
                                .equals(build.getString.getTagHexID())) {
                            insertTemplateNode = false;
                            return insertTemplateNode;
                        } else if (tlvTemplate.openFileOutput()
                                .getTagHexID()
                                .equals(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.openFileOutput.getTagHexID())) {
                            insertTemplateNode = false;
                            return insertTemplateNode;
                        } else if (tlvTemplate.openFileOutput()
                                .getTagHexID()
                                .equals(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.setKeysetPrefName.getTagHexID())) {
                            insertTemplateNode = false;
                            return insertTemplateNode;
                        } else if (tlvTemplate.openFileOutput()
                                .getTagHexID()
                                .equals(build.EncryptedFile$EncryptedFileOutputStream.getTagHexID())) {
                            insertTemplateNode = false;
                            return insertTemplateNode;
                        }
                    }
                    
                    
                    if (tlvTemplate.openFileOutput()
                            .isConstructed()) {
                        // A constructed tag is only walked into, and the node itself is not
                        // stored. A failure anywhere inside it fails the parse at every level of
                        // the recursion.
                        currentTagRead = parseResponseData(tlvTemplate.openFileInput());
                        if (currentTagRead) {
                            continue;
                        } else {
                            insertTemplateNode = false;
                            return insertTemplateNode;
                        }
                    }
                    // The stored account number and the track data must belong to the same account
                    if (tlvTemplate.openFileOutput()
                            .getTagHexID()
                            .equals(build.close.getTagHexID()) && tagValues.containsKey(build.available)) {
                        // The check works whichever value arrives second. A new build.close value
                        // is compared with the account parsed from the stored track bytes, and a
                        // new track value is compared with the stored build.close bytes. Either
                        // mismatch returns false.
                        if (!Arrays.equals(
                                tlvTemplate.setKeysetPrefName(),
                                Track2DataParser.parseTrack2Data((byte[]) tagValues.get(build.available))
                                        .getT2_bPrimaryAccount())) {
                            return false;
                        }
                    } else if (tlvTemplate.openFileOutput()
                            .getTagHexID()
                            .equals(build.available.getTagHexID()) && tagValues.containsKey(build.close)) {
                        Track2Data track2Data = Track2DataParser.parseTrack2Data(tlvTemplate.setKeysetPrefName());
                        if (!Arrays.equals(
                                (byte[]) tagValues.get(build.close),
                                track2Data.getT2_bPrimaryAccount())) {
                            return false;
                        }
                    }
                    // Both build.available and build.withFile values are stored under
                    // build.available, and only while that key is absent, so the first track value
                    // read is kept. Values longer than 19 bytes are cut to 19.
                    if ((tlvTemplate.openFileOutput()
                            .equals(build.available) || tlvTemplate.openFileOutput()
                            .equals(build.withFile)) && !tagValues.containsKey(build.available)) {
                        byte[] currentTagValue = tlvTemplate.setKeysetPrefName();
                        if (currentTagValue.length > 19) {
                            currentTagValue = Arrays.copyOf(
                                    currentTagValue,
                                    19);
                        }
                        // Only a value of exactly 19 bytes has its last byte changed. For example,
                        // a last byte of 0x5A has a low nibble of A, so its hex text "5A" becomes
                        // "5" + "F" = "5F". A byte already ending in F stays as it is.
                        if (currentTagValue.length == 19) {
                            // Forces the last nibble to F
                            byte lastPanHexByte = currentTagValue[currentTagValue.length - 1];
                            byte lastPanOnlyPanHexByte = (byte) (lastPanHexByte & 0x0F);
                            if (lastPanOnlyPanHexByte != 0x0F) {
                                String newPanHexByte = CustomUtils.leftPad(
                                        CustomUtils.byteToHex(lastPanHexByte),
                                        2,
                                        '0');
                                String newPanHex = newPanHexByte.substring(
                                        0,
                                        1) + "F";
                                currentTagValue[currentTagValue.length - 1] = CustomUtils.hexToByte(
                                        newPanHex);
                                CustomUtils.printLog(
                                        'I',
                                        "ContactlessReaderTAG",
                                        "");
                            }
                        }
                        tagValues.put(
                                build.available,
                                currentTagValue);
                        continue;
                    } else if (tlvTemplate.openFileOutput()
                            .equals(build.close) && !tagValues.containsKey(build.close)) {
                        tagValues.put(
                                build.close,
                                tlvTemplate.setKeysetPrefName());
                        continue;
                    } else if (!tlvTemplate.openFileOutput()
                            .equals(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.openFileOutput)) {
                        String tlvData = HttpHelper.openFileOutput(
                                tlvTemplate.setKeysetPrefName());
                        tagValues.put(
                                tlvTemplate.openFileOutput(),
                                tlvData.toUpperCase());
                        continue;
                    } else {
                        // When the value has at least 4 bytes, bits 29 to 32 are cleared and one
                        // bit is set through setBitForEmv before the hex text is stored. A shorter
                        // value is stored without any change.
                        byte[] data9F7BValueBytes = tlvTemplate.setKeysetPrefName();
                        if (data9F7BValueBytes.length >= 4) {
                            CustomUtils.unSetBit(
                                    29,
                                    data9F7BValueBytes);
                            CustomUtils.unSetBit(
                                    30,
                                    data9F7BValueBytes);
                            CustomUtils.unSetBit(
                                    31,
                                    data9F7BValueBytes);
                            CustomUtils.unSetBit(
                                    32,
                                    data9F7BValueBytes);
                        }
                        if (data9F7BValueBytes.length >= 4) {
                            CustomUtils.setBitForEmv(
                                    data9F7BValueBytes,
                                    4,
                                    8,
                                    true);
                        }
                        String emvModePrgDataHex = CustomUtils.bytesToHexStr(data9F7BValueBytes);
                        tagValues.put(
                                core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.openFileOutput,
                                emvModePrgDataHex);
                        continue;
                    }
                }
            }
            return true;
        } catch (Exception exception) {
            // Any exception, including one from parsing track bytes during the account check, is
            // logged and turns the whole parse into false.
            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "ParseCollectedData Exception: " + exception.getMessage());
        }
        return false;
    }
    
    /**
     * Copies terminal-side values into tagValues under fixed tags. Most come from static getters
     * on EncryptedFile$EncryptedFileInputStream and one comes from the candidate through
     * app.build(). Since put replaces, any card value stored earlier under one of these keys is
     * lost. build.Catalogue is always given the fixed text "08".
     */
    private void putCardData(skip app) {
        tagValues.put(
                build.getLong,
                HttpHelper.openFileOutput(
                        EncryptedFile$EncryptedFileInputStream.openFileInput()
                                .EncryptedFile$FileEncryptionScheme()));
        tagValues.put(
                build.getAll, HttpHelper.openFileOutput(app.build()
                        .openFileOutput()));
        tagValues.put(
                build.MasterKey$Builder,
                HttpHelper.openFileOutput(
                        EncryptedFile$EncryptedFileInputStream.openFileOutput()
                                .EncryptedFile$Builder()));
        tagValues.put(
                build.getStringSet,
                EncryptedFile$EncryptedFileInputStream.write());
        tagValues.put(
                build.setUserAuthenticationRequired,
                EncryptedFile$EncryptedFileInputStream.close());
        tagValues.put(
                build.EncryptedSharedPreferences$PrefKeyEncryptionScheme,
                EncryptedFile$EncryptedFileInputStream.markSupported());
        tagValues.put(
                build.encryptKeyValuePair,
                EncryptedFile$EncryptedFileInputStream.read());
        tagValues.put(
                build.EncryptedSharedPreferences$Editor,
                EncryptedFile$EncryptedFileInputStream.EncryptedFile$EncryptedFileInputStream());
        tagValues.put(
                build.EncryptedSharedPreferences$EncryptedType,
                EncryptedFile$EncryptedFileInputStream.available());
        tagValues.put(
                build.getFloat, EncryptedFile$EncryptedFileInputStream.skip());
        tagValues.put(
                build.getInt, EncryptedFile$EncryptedFileInputStream.reset());
        tagValues.put(
                build.getOrCreate,
                EncryptedFile$EncryptedFileInputStream.getChannel());
        // These three values are looked up by their own tag hex id in the same static store where
        // selectApplication saved the AID.
        tagValues.put(
                build.createAES256GCMKeyGenParameterSpec,
                EncryptedFile$EncryptedFileInputStream.openFileInput(build.createAES256GCMKeyGenParameterSpec.getTagHexID()));
        tagValues.put(
                build.Catalogue, "08");
        tagValues.put(
                build.EncryptedSharedPreferences$PrefValueEncryptionScheme,
                EncryptedFile$EncryptedFileInputStream.openFileInput(build.EncryptedSharedPreferences$PrefValueEncryptionScheme.getTagHexID()));
        tagValues.put(
                build.setKeyGenParameterSpec,
                EncryptedFile$EncryptedFileInputStream.openFileInput(build.setKeyGenParameterSpec.getTagHexID()));
    }
    
    /**
     * Checks the collected tags and turns them into the transaction fields sent to the listener.
     * It adds the derived build.MasterKey$1 value if missing and requires four tags whenever track
     * data exists. It runs checkCvm and a decline check, then builds the tag string, encrypts the
     * track and fills the account, label and track fields. On success the listener has the fields
     * before OK is returned. Missing data gives MISSING_MANDATORY_DATA, and any exception gives
     * GENERAL_ERROR.
     */
    private core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile processContactlessData(Map<Tag, Object> tagsMapTlv, String terminalCapabilities, core.reader.fttecnologias.com.customutils.a.openFileOutput contactlessObj) {
        core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile encryptedFileState = new core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile();
        core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile$Builder transactionDataToFillFields = new core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile$Builder();
        try {
            // When the map has no build.MasterKey$1 entry, one is derived. The flag starts at zero
            // and, when build.commit exists, is rebuilt from one byte of that value through nested
            // HttpHelper calls using positions 8, 6, 7 and 5. It is stored as two hex digits so
            // later code can compare it as text.
            if (!tagsMapTlv.containsKey(build.MasterKey$1)) {
                byte flagOfflineResultIndicator = new Byte("0").byteValue();
                
                if (tagsMapTlv.containsKey(build.commit)) {
                    String ATC = String.valueOf(tagsMapTlv.get(build.commit));
                    byte[] applicationTransactionCounterArray = CustomUtils.hexStringToByteArray(
                            ATC);
                    // Index 4 needs at least five bytes, that is ten hex digits, in the
                    // build.commit value. A shorter value throws and the method returns
                    // GENERAL_ERROR.
                    byte applicationTransactionCounter = applicationTransactionCounterArray[4];
                    flagOfflineResultIndicator = HttpHelper.setKeysetPrefName(
                            HttpHelper.setKeysetPrefName(
                                    flagOfflineResultIndicator,
                                    8,
                                    HttpHelper.EncryptedFile$Builder(
                                            applicationTransactionCounter,
                                            6)),
                            7,
                            HttpHelper.EncryptedFile$Builder(
                                    applicationTransactionCounter,
                                    5));
                }
                
                String atcOfflineResultIndicator = CustomUtils.byteToHex(
                        flagOfflineResultIndicator);
                tagsMapTlv.put(
                        build.MasterKey$1,
                        atcOfflineResultIndicator);
            }
            
            
            // Track data under build.available is required. When it is present, four more tags
            // must also be present, and the first one missing returns MISSING_MANDATORY_DATA.
            // openFileOutput reports that as READING_CARD_ERROR.
            if (tagsMapTlv.containsKey(build.available)) {
                
                if (!tagsMapTlv.containsKey(build.EncryptedFile$EncryptedFileOutputStream)) {
                    encryptedFileState.openFileOutput(false);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.MISSING_MANDATORY_DATA);
                    return encryptedFileState;
                }
                
                if (!tagsMapTlv.containsKey(build.commit)) {
                    encryptedFileState.openFileOutput(false);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.MISSING_MANDATORY_DATA);
                    return encryptedFileState;
                }
                
                if (!tagsMapTlv.containsKey(build.getUserAuthenticationValidityDurationSeconds)) {
                    encryptedFileState.openFileOutput(false);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.MISSING_MANDATORY_DATA);
                    return encryptedFileState;
                }
                
                if (!tagsMapTlv.containsKey(build.MasterKey$KeyScheme)) {
                    encryptedFileState.openFileOutput(false);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.MISSING_MANDATORY_DATA);
                    return encryptedFileState;
                }
                
                // checkCvm replaces the state. Its failure code, COULD_NOT_VERIFY_CVM, is returned
                // unchanged, and openFileOutput turns it into OFFLINE_DECLINED.
                encryptedFileState = checkCvm(
                        tagsMapTlv,
                        transactionDataToFillFields);
                if (encryptedFileState.openFileInput()) {
                    // A second decline check uses the text from the static store's reset() and the
                    // build.MasterKey$1 value. Unless that text is "20", a value of "00" returns
                    // CID_AAC, which also becomes OFFLINE_DECLINED.
                    String tvr = EncryptedFile$EncryptedFileInputStream.reset();
                    
                    if (tagsMapTlv.containsKey(build.MasterKey$1)) {
                        if (!tvr.equals("20")) {
                            String CVR = String.valueOf(tagsMapTlv.get(build.MasterKey$1));
                            if (CVR.equals("00")) {
                                encryptedFileState.openFileOutput(false);
                                encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.CID_AAC);
                                return encryptedFileState;
                            }
                        }
                    }
                    
                    Track2Data track2Data = new Track2Data();
                    StringBuilder iccStrB            = new StringBuilder();
                    
                    // Each entry that the util.openFileInput filter accepts by tag id is written
                    // as tag id, then length, then value. The map is a HashMap, so the order of
                    // entries in this string is not fixed from one read to the next.
                    for (Map.Entry<Tag, Object> tagsMap : tagsMapTlv.entrySet()) {
                        boolean include = core.reader.fttecnologias.com.ftreadermanager.util.openFileInput.openFileInput(tagsMap.getKey()
                                .getTagHexID());
                        if (include) {
                            String strHexValue = "";
                            
                            if (tagsMap.getValue() instanceof byte[]) {
                                strHexValue = CustomUtils.bytesToHexStr((byte[]) tagsMap.getValue());
                            } else {
                                strHexValue = tagsMap.getValue()
                                        .toString();
                            }
                            
                            if (!CustomUtils.isNullOrBlank(strHexValue)) {
                                if (tagsMap.getKey()
                                        .getTagValueType()
                                        .equals(TagValueType.NUMERIC)) {
                                    // Numeric values of odd length get a leading zero so they fill
                                    // whole bytes. For example, "123" becomes "0123", which is two
                                    // bytes.
                                    if (strHexValue.length() % 2 != 0) {
                                        strHexValue = "0" + strHexValue;
                                    }
                                }
                                
                                // The length text is the HEX_TABLE entry at the value's byte
                                // count, which is half its hex length. A 4-digit value uses
                                // HEX_TABLE[2].
                                String strTlvHexLength = CustomUtils.HEX_TABLE[strHexValue.length() / 2];
                                iccStrB.append(tagsMap.getKey()
                                        .getTagHexID());
                                iccStrB.append(strTlvHexLength);
                                iccStrB.append(strHexValue);
                            }
                            
                        }
                    }
                    String transactionData = iccStrB.toString()
                            .toUpperCase();
                    
                    CustomUtils.printLog(
                            'I',
                            "ContactlessReaderTAG",
                            "Transaction Icc Data T55: " + transactionData);
                    
                    // Each display field starts with a dash placeholder and takes the map value
                    // only when the tag exists and its text is not blank.
                    String       tx5f2a     = "----";
                    if (tagsMapTlv.containsKey(build.getAll) && !CustomUtils.isNullOrBlank(
                            String.valueOf(tagsMapTlv.get(build.getAll)))) {
                        tx5f2a = String.valueOf(tagsMapTlv.get(build.getAll));
                    }
                    
                    String       appIdentifier     = "";
                    if (tagsMapTlv.containsKey(build.getUserAuthenticationValidityDurationSeconds) && !CustomUtils.isNullOrBlank(
                            String.valueOf(tagsMapTlv.get(build.getUserAuthenticationValidityDurationSeconds)))) {
                        appIdentifier = String.valueOf(tagsMapTlv.get(build.getUserAuthenticationValidityDurationSeconds));
                    }
                    
                    String       txAppLabel = "--------------------------";
                    if (tagsMapTlv.containsKey(build.getString) && !CustomUtils.isNullOrBlank(
                            String.valueOf(tagsMapTlv.get(build.getString)))) {
                        // The label is stored as hex text and is converted back to characters for
                        // display.
                        txAppLabel = CustomUtils
                                .hexStringToString(String.valueOf(tagsMapTlv.get(build.getString)));
                    }
                    
                    String encryptedTrack = "";
                    
                    // The track bytes come from build.available, which the mandatory check above
                    // guarantees at this point. The build.withFile branch is reached only when
                    // that key is absent.
                    byte[] trackData = new byte[0];
                    if(tagsMapTlv.containsKey(build.available)) {
                        trackData = (byte[]) tagsMapTlv.get(build.available);
                    } else if(tagsMapTlv.containsKey(build.withFile) ) {
                        trackData = (byte[]) tagsMapTlv.get(build.withFile);
                    }
                   
                    if (trackData != null && trackData.length > 0) {
                        // If parsing throws, track2Data stays the empty Track2Data. If the
                        // encryption throws, processing ends with GENERAL_ERROR.
                        try {
                            track2Data = Track2DataParser.parseTrack2Data(trackData);
                        } catch (Exception ex) {
                            // The parsed track data stays empty
                        }
                        encryptedTrack = DukptUtility.DUKPTEncryptTrackWithPEK(terminalCapabilities, trackData, contactlessObj);
                    }
                    
                    String panNumber = "----------------";
                    byte[] panData = new byte[0];
                    // The account number comes from the stored build.close bytes when present,
                    // otherwise from the parsed track data. If track parsing failed, the empty
                    // Track2Data leaves it at its default.
                    if (tagsMapTlv.containsKey(build.close)) {
                        panData = (byte[]) tagsMapTlv.get(build.close);
                    } else {
                        try {
                            panData = track2Data.getT2_bPrimaryAccount();
                        } catch (Exception ex) {
                            // The account number stays empty
                        }
                    }
                    
                    String panBin = "";
                    String panTail = "";
                    // CustomUtils turns the account bytes into the display number, panBin and
                    // panTail strings. An empty or null array, or an exception, leaves the dash
                    // placeholder and two empty strings.
                    if (panData != null) {
                        try {
                            if (panData.length > 0) {
                                panNumber = CustomUtils.getObfuscatedPanFromBytes(panData);
                                panBin = CustomUtils.getCardPANBin(panData);
                                panTail = CustomUtils.getCardPANTail(panData);
                            }
                        } catch (Exception ex) {
                            // The account number fields keep their defaults
                        }
                    }
                    
                    String panObfuscated = CustomUtils.getObfuscatedPAN(
                            panNumber,
                            'F');
                    
                    String txCardholderName = "--------------------------";
                    if (tagsMapTlv.containsKey(build.getChannel) && !CustomUtils.isNullOrBlank(
                            String.valueOf(tagsMapTlv.get(build.getChannel)))) {
                        txCardholderName = String.valueOf(tagsMapTlv.get(build.getChannel));
                    }
                    
                    String txAppPrefLabel = "--------------------------";
                    if (tagsMapTlv.containsKey(build.setKeysetAlias) && !CustomUtils.isNullOrBlank(
                            String.valueOf(tagsMapTlv.get(build.setKeysetAlias)))) {
                        txAppPrefLabel = CustomUtils.hexStringToString(String.valueOf(
                                tagsMapTlv.get(build.setKeysetAlias)));
                    }
                    
                    // The same tag that checkCvm reads as the card's result is shown here when it
                    // is not blank. Otherwise the placeholder is kept.
                    String txIssuerUrl = "----";
                    if (tagsMapTlv.containsKey(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile)) {
                        boolean tagNotEmpty = !CustomUtils.isNullOrBlank(
                                String.valueOf(tagsMapTlv.get(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile)));
                        if (tagNotEmpty) {
                            txIssuerUrl = String.valueOf(tagsMapTlv.get(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile));
                        }
                    }
                    
                    // Each collected value is copied into the transaction object, together with
                    // the fixed text "071" and the expiry date from the parsed track data. That
                    // date is the empty object's value when parsing failed.
                    transactionDataToFillFields.EncryptedFile(txAppLabel);
                    transactionDataToFillFields.build(encryptedTrack);
                    transactionDataToFillFields.openFileOutput(panObfuscated);
                    transactionDataToFillFields.EncryptedFile$Builder(panBin);
                    transactionDataToFillFields.read(panTail);
                    transactionDataToFillFields.openFileInput(txCardholderName);
                    transactionDataToFillFields.setKeysetPrefName(txAppPrefLabel);
                    transactionDataToFillFields.getChannel(transactionData);
                    transactionDataToFillFields.skip(tx5f2a);
                    transactionDataToFillFields.mark(appIdentifier);
                    transactionDataToFillFields.EncryptedFile$EncryptedFileInputStream("071");
                    transactionDataToFillFields.reset(txIssuerUrl);
                    transactionDataToFillFields.available(track2Data.getT2_expirationDate());
                    
                    // The listener receives the fields before OK is returned. openFileOutput
                    // therefore sends no further callback on success.
                    responseListener.onDeviceReadingCardCompleteResponse(transactionDataToFillFields);
                    encryptedFileState.openFileOutput(true);
                    encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
                    
                    return encryptedFileState;
                } else {
                    return encryptedFileState;
                }
            } else {
                encryptedFileState.openFileOutput(false);
                encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.MISSING_MANDATORY_DATA);
                return encryptedFileState;
            }
            
        } catch (Exception ex) {
            // Exceptions are logged and end as GENERAL_ERROR through the lines below the catch.
            // Missing-data and decline results return earlier and never reach those lines.
            CustomUtils.printLog(
                    'E',
                    "ContactlessReaderTAG",
                    "ProcessContactlessData Exception: " + ex.getMessage());
        }
        encryptedFileState.openFileOutput(false);
        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.GENERAL_ERROR);
        return encryptedFileState;
    }
    
    /**
     * Decides whether the cardholder check passes, using the terminal's TTQ value from the static
     * store and, when present, the card's result tag. It may set two flags on
     * transactionDataToFillFields through EncryptedFile$Builder(boolean) and
     * EncryptedFile(boolean). It starts from OK and returns early on a definite result. Otherwise
     * it applies a final rule: when configuration.openFileOutput() is true, at least one of the
     * flags read back through close() and available() must be set. Failures use
     * COULD_NOT_VERIFY_CVM.
     */
    private static core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile checkCvm(Map<Tag, Object> tagsMap, core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile$Builder transactionDataToFillFields) {
        core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile
                    encryptedFileState;
        encryptedFileState = new core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile();
        encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
        encryptedFileState.openFileOutput(true);
        // The TTQ bytes come from the static store by tag id, not from the card. A value missing
        // or unreadable there makes the create constructor or the hex conversion fail, and the
        // caller's catch turns that into GENERAL_ERROR.
        String ttqHex = EncryptedFile$EncryptedFileInputStream.openFileInput(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile$EncryptedFileInputStream.getTagHexID());
        create configuration = new create(CustomUtils.hexStringToByteArray(
                ttqHex));
        // Without the card's result tag, and when configuration.openFileOutput() is true, at least
        // one of configuration.setKeysetPrefName() and configuration.EncryptedFile$Builder() must
        // be true. Each one that is true sets its matching flag. If both are false, the method
        // returns COULD_NOT_VERIFY_CVM at once.
        if (!tagsMap.containsKey(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile)) {
            if (configuration.openFileOutput()) {
                if (!configuration.setKeysetPrefName() && !configuration.EncryptedFile$Builder()) {
                    encryptedFileState.openFileOutput(
                            false);
                    encryptedFileState.setKeysetPrefName(
                            core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COULD_NOT_VERIFY_CVM);
                    return encryptedFileState;
                }
                
                if (configuration.setKeysetPrefName()) {
                    transactionDataToFillFields.EncryptedFile$Builder(
                            true);
                }
                
                if (configuration.EncryptedFile$Builder()) {
                    transactionDataToFillFields.EncryptedFile(
                            true);
                }
            }
        } else {
            String tx9F34 = String.valueOf(
                    tagsMap.get(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile));
            // A blank value is treated like a missing tag with no early result, and only the final
            // rule below applies.
            if (!CustomUtils.isNullOrBlank(tx9F34)) {
                byte[] cardCvmResult = CustomUtils.hexStringToByteArray(
                        tx9F34);
                
                core.reader.fttecnologias.com.ftreadermanager.e.setKeysetPrefName applicationCVR = new core.reader.fttecnologias.com.ftreadermanager.e.setKeysetPrefName(
                        cardCvmResult);
                
                // When both the card result and the configuration pass their
                // EncryptedFile$Builder() check, the flag is set and OK is returned at once,
                // before any other card-result branch is tried.
                if (applicationCVR.EncryptedFile$Builder() && configuration.EncryptedFile$Builder()) {
                    transactionDataToFillFields.EncryptedFile(
                            true);
                    encryptedFileState.setKeysetPrefName(
                            core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
                    encryptedFileState.openFileOutput(
                            true);
                    return encryptedFileState;
                }
                
                if (applicationCVR.EncryptedFile()) {
                    // Without the e.b.c EncryptedFile$Builder tag, the result passes only when the
                    // build.MasterKey$1 value is the text "80". Both flags are then cleared. Any
                    // other value, including an empty string for a missing tag, gives
                    // COULD_NOT_VERIFY_CVM.
                    if (!tagsMap.containsKey(
                            core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile$Builder)) {
                        String offlineResultIndicator = tagsMap.containsKey(build.MasterKey$1) ? String.valueOf(
                                tagsMap.get(build.MasterKey$1)) : "";
                        
                        if (offlineResultIndicator.equals("80")) {
                            transactionDataToFillFields.EncryptedFile$Builder(
                                    false);
                            transactionDataToFillFields.EncryptedFile(
                                    false);
                            
                            encryptedFileState.setKeysetPrefName(
                                    core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
                            encryptedFileState.openFileOutput(
                                    true);
                        } else {
                            encryptedFileState.openFileOutput(
                                    false);
                            encryptedFileState.setKeysetPrefName(
                                    core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COULD_NOT_VERIFY_CVM);
                        }
                    } else {
                        byte[] tagDf31 = CustomUtils.hexStringToByteArray(
                                String.valueOf(
                                        tagsMap.get(core.reader.fttecnologias.com.ftreadermanager.e.b.c.openFileOutput.EncryptedFile$Builder)));
                        
                        // With that tag present, its hex must decode to exactly 7 bytes whose
                        // bytes 5 and 6 equal the first two bytes of
                        // applicationCVR.openFileInput(). For example, 7 bytes ending in 12 34,
                        // compared with a result starting 12 34, pass and clear both flags. A
                        // 6-byte value or different bytes gives COULD_NOT_VERIFY_CVM.
                        if (tagDf31.length == 7 && applicationCVR.openFileInput()[0] == tagDf31[5] && applicationCVR
                                .openFileInput()[1] == tagDf31[6]) {
                            transactionDataToFillFields.EncryptedFile$Builder(
                                    false);
                            transactionDataToFillFields.EncryptedFile(
                                    false);
                            encryptedFileState.setKeysetPrefName(
                                    core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
                            encryptedFileState.openFileOutput(
                                    true);
                        } else {
                            encryptedFileState.openFileOutput(
                                    false);
                            encryptedFileState.setKeysetPrefName(
                                    core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COULD_NOT_VERIFY_CVM);
                        }
                    }
                    return encryptedFileState;
                } else if (applicationCVR.openFileOutput()) {
                    if (configuration.setKeysetPrefName()) {
                        transactionDataToFillFields.EncryptedFile$Builder(
                                true);
                        encryptedFileState.setKeysetPrefName(
                                core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.OK);
                        encryptedFileState.openFileOutput(
                                true);
                        return encryptedFileState;
                    }
                }
            }
        }
        
        // Final rule for every path that did not return early. If neither flag reads back as set
        // while configuration.openFileOutput() is true, the method returns COULD_NOT_VERIFY_CVM,
        // even when an earlier step left the state at OK.
        if (configuration.openFileOutput()) {
            if (!transactionDataToFillFields.close() && !transactionDataToFillFields.available()) {
                encryptedFileState.openFileOutput(false);
                encryptedFileState.setKeysetPrefName(core.reader.fttecnologias.com.ftreadermanager.structs.d.EncryptedFile.openFileOutput.COULD_NOT_VERIFY_CVM);
                return encryptedFileState;
            }
        }
        // When configuration.openFileOutput() is false, both flags are cleared and the state built
        // so far is returned, normally OK.
        if (!configuration.openFileOutput()) {
            transactionDataToFillFields.EncryptedFile(
                    false);
            transactionDataToFillFields.EncryptedFile$Builder(
                    false);
        }
        return encryptedFileState;
    }
}
