/*
 * Holds a card reader's terminal-side tag data in static state and answers tag lookups from it.
 * Values come from three property stores: a bundled resource that is loaded and hex-normalised
 * during class initialisation, a config store that also receives values from setValue and
 * setHexValue, and a runtime store fed by putValue. getValue consults them in the order config,
 * runtime, bundled. encodeDataObjectList walks a data object list and builds each entry's bytes
 * through getDataObjectValue, which fits a found value to the requested length or produces a
 * fallback. Shared verification results, transaction state, CVM results and an outcome parameter
 * set live here too, and data records and discretionary data are built from the stored tag values.
 */
package core.reader.fttecnologias.com.ftreadermanager.terminal;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Tag;
import core.reader.fttecnologias.com.ftreadermanager.enums.MessageIdentifier;
import core.reader.fttecnologias.com.ftreadermanager.enums.Status;
import core.reader.fttecnologias.com.ftreadermanager.enums.TagValueType;
import core.reader.fttecnologias.com.ftreadermanager.enums.ValueQualifier;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.DiscretionaryData;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ErrorIndication;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.OutcomeParameterSet;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.UserInterfaceRequestData;
import core.reader.fttecnologias.com.ftreadermanager.tags.masterCardTagKnown;
import core.reader.fttecnologias.com.ftreadermanager.terminal.kernel.tags.KernelTags;
import core.reader.fttecnologias.com.ftreadermanager.util.data.DataEntry;
import core.reader.fttecnologias.com.ftreadermanager.util.data.DataUtils;
import core.reader.fttecnologias.com.ftreadermanager.util.dol.DataObjectListEntry;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class TerminalResidentData {

    /**
     * Outcome set shared by all callers. It stays null until initializeOutcomeParameterSet or one
     * of the getters creates it, and the getters create a bare one without the not-applicable
     * defaults.
     */
    private static OutcomeParameterSet outcomeParameterSet;
    /**
     * Copy of the list given to setValuesList; null until that method runs.
     */
    private static List<DataEntry> valuesList;
    /**
     * Running total in milliseconds of time spent in getValue. Dividing it by lookupCount gives an
     * average lookup time.
     */
    public static long totalLookupTimeMillis = 0L;
    public static int lookupCount = 0;
    /**
     * Values bundled with the library, loaded once in the static block and given lower-case hex
     * keys and values. getValue reads them last.
     */
    private static final Properties terminalProperties = new Properties();
    /**
     * Highest-priority store. It is filled from the optional override file, by setValue and
     * setHexValue, and by putValue for keys it already holds.
     */
    private static final Properties configProperties = new Properties();
    /**
     * Runtime store for putValue entries whose key is not in configProperties. getRuntimeValues
     * and getDefaultProperties return this same object, and clearDefaultProperties and
     * resetRuntimeValues both empty it.
     */
    private static final Properties defaultProperties = new Properties();
    /**
     * Single shared instance. getValue returns its bytes for key "95" and getDataObjectValue uses
     * it as a fallback, so changes to it show up in later lookups.
     */
    private static final TerminalVerificationResults emvRecord = new TerminalVerificationResults();
    private static final TransactionState transactionState = new TransactionState();
    private static final CvmResults cvmResults = new CvmResults();
    /**
     * Plain flag with a getter and setter; nothing else in this class reads it.
     */
    private static boolean statusFlag = false;

    /**
     * Tag IDs checked by isUpdatableTag. The static block replaces this list with a new one before
     * filling it.
     */
    private static List<String> updatableTagIds = new ArrayList<>();
    /**
     * Tags that createEMVDataRecord collects, visited in this order.
     */
    private static List<Tag> dataRecordTags = new ArrayList<>();
    /**
     * Tag IDs checked by isWritableTag.
     */
    private static List<String> writableTagIds = new ArrayList<>();
    /**
     * Upper-case hex strings matched by isValueInCertificateRevocationList, which upper-cases its
     * argument before the lookup.
     */
    private static List<String> certificateRevocationList = new ArrayList<>();


    static {
        // An IOException from either file is rethrown as a RuntimeException, so class
        // initialisation fails and the class cannot be used.
        try {
            // Bundled terminal data; keys and values are normalised to lower-case hex
            terminalProperties.load(TerminalResidentData.class.getResourceAsStream("/terminal.properties"));

            // stringPropertyNames returns a snapshot, so adding normalised keys inside the loop
            // does not disturb the iteration. The original key spellings stay in the store beside
            // the normalised ones.
            Iterator<String> terminalKeys = terminalProperties.stringPropertyNames().iterator();

            while (terminalKeys.hasNext()) {
                String key = terminalKeys.next();
                // Round-tripping through bytes and lower-casing makes spellings such as "AB" and
                // "ab" land on one key, the form every later lookup uses.
                String normalizedKey = HttpHelper.bytesToHex(HttpHelper.hexToBytes(key)).toLowerCase();
                String normalizedValue = HttpHelper.bytesToHex(HttpHelper.hexToBytes(terminalProperties.getProperty(key))).toLowerCase();
                terminalProperties.setProperty(normalizedKey, normalizedValue);
            }

            // Optional override file whose path is given as a system property
            String configPath = System.getProperty("/terminal.properties");
            // Without this system property only the bundled values exist until values are set at
            // runtime.
            if (configPath != null) {
                // try-with-resources closes the file before its entries are normalised.
                try (FileInputStream configStream = new FileInputStream(configPath)) {
                    configProperties.load(configStream);
                }

                Iterator<String> configKeys = configProperties.stringPropertyNames().iterator();

                while (configKeys.hasNext()) {
                    String key = configKeys.next();
                    String normalizedKey = HttpHelper.bytesToHex(HttpHelper.hexToBytes(key)).toLowerCase();
                    String normalizedValue = HttpHelper.bytesToHex(HttpHelper.hexToBytes(configProperties.getProperty(key))).toLowerCase();
                    // An override of a bundled key must keep the bundled hex length. For example,
                    // a bundled "0840" (four characters) with an override "000840" (six) throws
                    // and stops class initialisation. Keys that are not bundled are accepted at
                    // any length.
                    if (terminalProperties.containsKey(normalizedKey)) {
                        if (normalizedValue.length() != terminalProperties.getProperty(normalizedKey).length()) {
                            throw new RuntimeException("Attempted to set a value with unsupported length for key: " + normalizedKey + " (value: " + normalizedValue + ")");
                        }
                    }

                    // Stored under the normalised key, which is the form getValue and
                    // getConfiguredValue look up.
                    configProperties.setProperty(normalizedKey, normalizedValue);
                }
            }

            updatableTagIds = new ArrayList<>();
            updatableTagIds.add(KernelTags.ACCOUNT_TYPE.getTagHexID());
            updatableTagIds.add(EmvTags.AMOUNT_AUTHORISED.getTagHexID());
            updatableTagIds.add(EmvTags.AMOUNT_OTHER.getTagHexID());
            updatableTagIds.add(KernelTags.BALANCE_READ_AFTER_GEN_AC.getTagHexID());
            updatableTagIds.add(KernelTags.BALANCE_READ_BEFORE_GEN_AC.getTagHexID());
            updatableTagIds.add(KernelTags.DS_INPUT_TERM.getTagHexID());
            updatableTagIds.add(KernelTags.DS_ODS_INFO_FOR_READER.getTagHexID());
            updatableTagIds.add(KernelTags.DS_ODS_TERM.getTagHexID());
            updatableTagIds.add(KernelTags.DS_REQUESTED_OPERATOR_ID.getTagHexID());
            updatableTagIds.add(KernelTags.HOLD_TIME_VALUE.getTagHexID());
            updatableTagIds.add(KernelTags.MESSAGE_HOLD_TIME.getTagHexID());
            updatableTagIds.add(KernelTags.MOBILE_SUPPORT_INDICATOR.getTagHexID());
            updatableTagIds.add(KernelTags.PHONE_MESSAGE_TABLE.getTagHexID());
            updatableTagIds.add(KernelTags.PROCEED_TO_FIRST_WRITE_FLAG.getTagHexID());
            updatableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_1.getTagHexID());
            updatableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_2.getTagHexID());
            updatableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_3.getTagHexID());
            updatableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_4.getTagHexID());
            updatableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_5.getTagHexID());
            updatableTagIds.add(KernelTags.TAGS_TO_READ.getTagHexID());
            updatableTagIds.add(KernelTags.TAGS_TO_WRITE_AFTER_GEN_AC.getTagHexID());
            updatableTagIds.add(KernelTags.TAGS_TO_WRITE_BEFORE_GEN_AC.getTagHexID());
            updatableTagIds.add(KernelTags.TRANSACTION_CATEGORY_CODE.getTagHexID());
            updatableTagIds.add(EmvTags.TRANSACTION_CURRENCY_CODE.getTagHexID());
            updatableTagIds.add(EmvTags.TRANSACTION_CURRENCY_EXPONENT.getTagHexID());
            updatableTagIds.add(EmvTags.TRANSACTION_DATE.getTagHexID());
            updatableTagIds.add(EmvTags.TRANSACTION_TIME.getTagHexID());
            updatableTagIds.add(EmvTags.TRANSACTION_TYPE.getTagHexID());
            updatableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_1.getTagHexID());
            updatableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_2.getTagHexID());
            updatableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_3.getTagHexID());
            updatableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_4.getTagHexID());
            updatableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_5.getTagHexID());

            // The order only affects iteration. createEMVDataRecord returns a HashMap, so the
            // result does not keep it.
            dataRecordTags.add(EmvTags.AMOUNT_AUTHORISED);
            dataRecordTags.add(EmvTags.AMOUNT_OTHER);
            dataRecordTags.add(EmvTags.APPLICATION_CRYPTOGRAM);
            dataRecordTags.add(EmvTags.APPLICATION_EXPIRATION_DATE);
            dataRecordTags.add(EmvTags.APPLICATION_INTERCHANGE_PROFILE);
            dataRecordTags.add(EmvTags.APPLICATION_LABEL);
            dataRecordTags.add(EmvTags.APPLICATION_PAN);
            dataRecordTags.add(EmvTags.APPLICATION_PAN_SEQUENCE_NUMBER);
            dataRecordTags.add(EmvTags.APPLICATION_PREFERRED_NAME);
            dataRecordTags.add(EmvTags.APPLICATION_TRANSACTION_COUNTER);
            dataRecordTags.add(EmvTags.APPLICATION_USAGE_CONTROL);
            dataRecordTags.add(EmvTags.APPLICATION_VERSION_NUMBER_READER);
            dataRecordTags.add(EmvTags.CRYPTOGRAM_INFORMATION_DATA);
            dataRecordTags.add(EmvTags.CVM_RESULTS);
            dataRecordTags.add(EmvTags.DEDICATED_FILE_NAME);
            dataRecordTags.add(EmvTags.INTERFACE_DEVICE_SERIAL_NUMBER);
            dataRecordTags.add(EmvTags.ISSUER_APPLICATION_DATA);
            dataRecordTags.add(EmvTags.ISSUER_CODE_TABLE_INDEX);
            dataRecordTags.add(EmvTags.PAYMENT_ACCOUNT_REFERENCE);
            dataRecordTags.add(EmvTags.TERMINAL_CAPABILITIES);
            dataRecordTags.add(EmvTags.TERMINAL_COUNTRY_CODE);
            dataRecordTags.add(EmvTags.TERMINAL_TYPE);
            dataRecordTags.add(EmvTags.TERMINAL_VERIFICATION_RESULTS);
            dataRecordTags.add(EmvTags.TRACK_2_EQUIVALENT_DATA);
            dataRecordTags.add(KernelTags.TRANSACTION_CATEGORY_CODE);
            dataRecordTags.add(EmvTags.TRANSACTION_CURRENCY_CODE);
            dataRecordTags.add(EmvTags.TRANSACTION_DATE);
            dataRecordTags.add(EmvTags.TRANSACTION_TYPE);
            dataRecordTags.add(EmvTags.UNPREDICTABLE_NUMBER);

            writableTagIds.add(KernelTags.MERCHANT_CUSTOM_DATA.getTagHexID());
            writableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_1.getTagHexID());
            writableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_2.getTagHexID());
            writableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_3.getTagHexID());
            writableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_4.getTagHexID());
            writableTagIds.add(KernelTags.PROTECTED_DATA_ENVELOPE_5.getTagHexID());
            writableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_1.getTagHexID());
            writableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_2.getTagHexID());
            writableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_3.getTagHexID());
            writableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_4.getTagHexID());
            writableTagIds.add(KernelTags.UNPROTECTED_DATA_ENVELOPE_5.getTagHexID());

            // Entries are compared as whole strings, so a value matches only if its upper-case
            // form is identical.
            certificateRevocationList.add("A000000004F8000010");
            certificateRevocationList.add("A000000004F8000011");
            certificateRevocationList.add("A000000004F8000101");
            certificateRevocationList.add("A000000004F8000110");
            certificateRevocationList.add("A000000004F8000111");
            certificateRevocationList.add("A000000004F8001000");
            certificateRevocationList.add("A000000004F8001001");
            certificateRevocationList.add("A000000004F8001010");
            certificateRevocationList.add("A000000004F8001011");
            certificateRevocationList.add("A000000004F8001100");
            certificateRevocationList.add("A000000004F8001101");
            certificateRevocationList.add("A000000004F8001110");
            certificateRevocationList.add("A000000004F8001111");
            certificateRevocationList.add("A000000004F8010000");
            certificateRevocationList.add("A000000004F8010001");
            certificateRevocationList.add("A000000004F8010010");
            certificateRevocationList.add("A000000004F8010011");
            certificateRevocationList.add("A000000004F8010100");
            certificateRevocationList.add("A000000004F8010101");
            certificateRevocationList.add("A000000004F8010111");
            certificateRevocationList.add("A000000004F8011000");
            certificateRevocationList.add("A000000004F8011001");
            certificateRevocationList.add("A000000004F8011010");
            certificateRevocationList.add("A000000004F8011011");
            certificateRevocationList.add("A000000004F8011100");
            certificateRevocationList.add("A000000004F8011101");
            certificateRevocationList.add("A000000004F8011110");
            certificateRevocationList.add("A000000004F8011111");
            certificateRevocationList.add("A000000004F8100000");
            certificateRevocationList.add("A000000004F8100001");
            certificateRevocationList.add("B012345678F8000010");
            certificateRevocationList.add("B012345678F8000011");
            certificateRevocationList.add("B012345678F8000101");
            certificateRevocationList.add("B012345678F8000110");
            certificateRevocationList.add("B012345678F8000111");
            certificateRevocationList.add("B012345678F8001000");
            certificateRevocationList.add("B012345678F8001001");
            certificateRevocationList.add("B012345678F8001010");
            certificateRevocationList.add("B012345678F8001011");
            certificateRevocationList.add("B012345678F8001100");
            certificateRevocationList.add("B012345678F8001101");
            certificateRevocationList.add("B012345678F8001110");
            certificateRevocationList.add("B012345678F8001111");
            certificateRevocationList.add("B012345678F8010000");
            certificateRevocationList.add("B012345678F8010001");
            certificateRevocationList.add("B012345678F8010010");
            certificateRevocationList.add("B012345678F8010011");
            certificateRevocationList.add("B012345678F8010100");
            certificateRevocationList.add("B012345678F8010101");
            certificateRevocationList.add("B012345678F8010111");
            certificateRevocationList.add("B012345678F8011000");
            certificateRevocationList.add("B012345678F8011001");
            certificateRevocationList.add("B012345678F8011010");
            certificateRevocationList.add("B012345678F8011011");
            certificateRevocationList.add("B012345678F8011100");
            certificateRevocationList.add("B012345678F8011101");
            certificateRevocationList.add("B012345678F8011110");
            certificateRevocationList.add("B012345678F8011111");
            certificateRevocationList.add("B012345678F8100000");
            certificateRevocationList.add("B012345678F8100001");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void initializeTags() {
        EmvTags.initialize();
    }

    public static TerminalVerificationResults getTerminalVerificationResults() {
        return emvRecord;
    }

    public static TransactionState getTransactionState() {
        return transactionState;
    }

    /**
     * The reset is seen by getTerminalVerificationResults callers and by getValue for key "95",
     * since all of them use the same instance.
     */
    public static void resetTerminalVerificationResults() {
        emvRecord.reset();
    }

    public static void resetTransactionState() {
        transactionState.reset();
    }

    public static CvmResults getCvmResults() {
        return cvmResults;
    }

    /**
     * Only the first three bytes of the argument are copied into the shared instance, so it must
     * supply at least three. The resulting hex is also stored in configProperties under the CVM
     * results tag, which makes it the value getValue returns for that tag.
     */
    public static void setCvmResults(CvmResults config) {
        byte first = config.getBytes()[0];
        byte second = config.getBytes()[1];
        byte third = config.getBytes()[2];
        cvmResults.set(first, second, third);
        setHexValue(EmvTags.CVM_RESULTS.getTagHexID(), CustomUtils.bytesToHexStr(cvmResults.getBytes()));
    }

    /**
     * Wraps the ID in a binary tag only to reach setValue. Only the tag's bytes are used, to form
     * the key.
     */
    public static void setHexValue(String tagHexId, String hexValue) {
        setValue(new masterCardTagKnown(tagHexId.toLowerCase(), TagValueType.BINARY, "", ""), HttpHelper.hexToBytes(hexValue));
    }

    /**
     * Writes to configProperties, so the value outranks runtime and bundled values in getValue and
     * survives resetRuntimeValues. Only clearConfigProperties or removeConfigProperty remove it.
     */
    public static void setValue(Tag tag, byte[] value) {
        configProperties.setProperty(HttpHelper.bytesToHex(tag.getTagBytes()).toLowerCase(Locale.US), HttpHelper.bytesToHex(value));
    }

    public static void clearConfigProperties() {
        if (configProperties != null) {
            configProperties.clear();
        }

    }

    /**
     * The key is used exactly as given, so it must match the stored lower-case spelling to remove
     * anything.
     */
    public static void removeConfigProperty(String key) {
        configProperties.remove(key);
    }

    public static byte[] getDataObjectListValue(DataObjectList dataObjectList) {
        return encodeDataObjectList(dataObjectList);
    }

    /**
     * Concatenates each entry's value in list order, with no tags or lengths between them. The
     * result length is the sum of the per-entry results; for example, entries of 6, 2 and 4 bytes
     * give 12 bytes.
     */
    public static byte[] encodeDataObjectList(DataObjectList dataObjectList) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Iterator<DataObjectListEntry> entries = dataObjectList.getEntries().iterator();

        while (entries.hasNext()) {
            DataObjectListEntry entry = entries.next();
            byte[] value = getDataObjectValue(entry);
            stream.write(value, 0, value.length);
        }

        return stream.toByteArray();
    }

    /**
     * Resolves the value of one data object list entry and fits it to the requested length.
     */
    private static byte[] getDataObjectValue(DataObjectListEntry entry) {
        // getValue already covers the config, runtime and bundled stores and key "95". The bundled
        // lookup below only matters when getValue returned a blank value.
        String value = getValue(HttpHelper.bytesToHex(entry.getTag().getTagBytes()).toLowerCase());
        if (CustomUtils.isNullOrBlank(value)) {
            value = terminalProperties.getProperty(HttpHelper.bytesToHex(entry.getTag().getTagBytes()).toLowerCase());
        }

        if (CustomUtils.isNullOrBlank(value)) {
            // The verification-results fallback applies only when five bytes are requested. For
            // any other length the value stays blank and the entry falls through to the
            // zero-filled default.
            if (entry.getTag().equals(EmvTags.TERMINAL_VERIFICATION_RESULTS)) {
                if (entry.getLength() == 5) {
                    value = CustomUtils.bytesToHexStr(emvRecord.getBytes());
                }
            } else if (entry.getTag().equals(EmvTags.UNPREDICTABLE_NUMBER)) {
                // A fresh number is made only when none is stored. It is saved with setHexValue,
                // so later lookups, in this list or in others, return the same number instead of a
                // new one.
                value = HttpHelper.bytesToHex(HttpHelper.newUnpredictableNumber());
                CustomUtils.printLog('I', "ContactlessReaderTAG", "UNPREDICTABLE_NUMBER: " + value);
                setHexValue(EmvTags.UNPREDICTABLE_NUMBER.getTagHexID(), value);
            }
        }

        byte[] result;
        if (CustomUtils.isNullOrBlank(value)) {
            // A missing three-byte date becomes the current date bytes, and a missing one-byte
            // transaction type becomes a single zero byte.
            if (entry.getTag().equals(EmvTags.TRANSACTION_DATE) && entry.getLength() == 3) {
                result = HttpHelper.currentDateBytes();
                return result;
            }

            if (entry.getTag().equals(EmvTags.TRANSACTION_TYPE) && entry.getLength() == 1) {
                result = new byte[]{0};
                return result;
            }

            CustomUtils.printLog('I', "ContactlessReaderTAG", "Terminal Resident Data not found for " + entry);
            // Any other missing entry yields zeros of exactly the requested length, which keeps
            // the layout of the encoded list intact.
            result = new byte[entry.getLength()];
            Arrays.fill(result, (byte) 0);
            return result;
        } else {
            String hex = value.toUpperCase();

            byte[] bytes = HttpHelper.hexToBytes(hex);
            int byteCount = bytes.length;
            if (byteCount == entry.getLength()) {
                return bytes;
            } else {
                byte[] fitted;
                // Byte length of the value, taken from its hex text.
                int valueLength = hex.length() / 2;
                if (entry.getLength() < valueLength) {
                    // Numeric values keep their rightmost digits, others their leftmost bytes
                    if (entry.getTag().getTagValueType() == TagValueType.NUMERIC) {
                        int hexLength = valueLength << 1;
                        fitted = CustomUtils.hexStringToByteArray(hex.substring(hexLength - (entry.getLength() << 1), hexLength));
                    } else {
                        fitted = CustomUtils.hexStringToByteArray(hex.substring(0, entry.getLength() << 1));
                    }
                } else if (entry.getLength() > valueLength) {
                    if (entry.getTag().getTagValueType() == TagValueType.NUMERIC) {
                        // Numeric values are padded with zeros on the left, so "1000" requested as
                        // three bytes becomes "001000" and the amount keeps its value.
                        hex = CustomUtils.leftPad(hex, entry.getLength() << 1, '0');
                        fitted = CustomUtils.hexStringToByteArray(hex.substring(0, entry.getLength() << 1));
                    } else {
                        if (entry.getTag().getTagValueType() == TagValueType.COMPRESSED_NUMERIC) {
                            // Compressed numeric values are padded with 'F' on the right, so
                            // "1234" requested as four bytes becomes "1234FFFF".
                            hex = CustomUtils.rightPad(hex, entry.getLength() << 1, 'F');
                            fitted = CustomUtils.hexStringToByteArray(hex.substring(0, entry.getLength() << 1));
                            return fitted;
                        }

                        // All other types are padded with zeros on the right, so "A1" requested as
                        // three bytes becomes "A10000".
                        hex = CustomUtils.rightPad(hex, entry.getLength() << 1, '0');
                        fitted = CustomUtils.hexStringToByteArray(hex.substring(0, entry.getLength() << 1));
                    }
                } else {
                    fitted = null;
                }

                return fitted;
            }
        }
    }

    /**
     * A blank config value counts as absent and the bundled value is returned instead. Unlike
     * getValue, this skips the runtime store, and it returns null when neither store holds the
     * key.
     */
    public static String getConfiguredValue(String key) {
        String value = configProperties.getProperty(key);
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(key);
        }

        return value;
    }

    /**
     * Replaces any stored number with a new one in configProperties. Returns false only if
     * generating or storing the number throws.
     */
    public static boolean generateUnpredictableNumber() {
        try {
            String unpredictableNumber = HttpHelper.bytesToHex(HttpHelper.newUnpredictableNumber());
            CustomUtils.printLog('I', "ContactlessReaderTAG", "UNPREDICTABLE_NUMBER: " + unpredictableNumber);
            setHexValue(EmvTags.UNPREDICTABLE_NUMBER.getTagHexID(), unpredictableNumber);
        } catch (Exception e) {
            CustomUtils.printLog('I', "ContactlessReaderTAG", "generateUnpredictableNumber exception: " + e);
            return false;
        }

        return true;
    }

    public static boolean isStatusFlag() {
        return statusFlag;
    }

    public static void setStatusFlag(boolean flag) {
        statusFlag = flag;
    }

    /**
     * Same two-step lookup as getConfiguredValue, for a fixed tag: config, then bundled. The key
     * is the tag's hex ID as returned, without lower-casing. The getters down to
     * getMerchantNameAndLocation follow this pattern.
     */
    public static String getAmountAuthorised() {
        String value = configProperties.getProperty(EmvTags.AMOUNT_AUTHORISED.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(EmvTags.AMOUNT_AUTHORISED.getTagHexID());
        }

        return value;
    }

    public static String getAmountOther() {
        String value = configProperties.getProperty(EmvTags.AMOUNT_OTHER.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(EmvTags.AMOUNT_OTHER.getTagHexID());
        }

        return value;
    }

    public static String getTransactionCurrencyCode() {
        String value = configProperties.getProperty(EmvTags.TRANSACTION_CURRENCY_CODE.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(EmvTags.TRANSACTION_CURRENCY_CODE.getTagHexID());
        }

        return value;
    }

    public static String getTerminalCountryCode() {
        String value = configProperties.getProperty(EmvTags.TERMINAL_COUNTRY_CODE.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(EmvTags.TERMINAL_COUNTRY_CODE.getTagHexID());
        }

        return value;
    }

    public static String getTerminalCapabilities() {
        String value = configProperties.getProperty(EmvTags.TERMINAL_CAPABILITIES.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(EmvTags.TERMINAL_CAPABILITIES.getTagHexID());
        }

        return value;
    }

    public static String getAdditionalTerminalCapabilities() {
        String value = configProperties.getProperty(EmvTags.ADDITIONAL_TERMINAL_CAPABILITIES.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(EmvTags.ADDITIONAL_TERMINAL_CAPABILITIES.getTagHexID());
        }

        return value;
    }

    public static String getTransactionType() {
        String value = configProperties.getProperty(EmvTags.TRANSACTION_TYPE.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(EmvTags.TRANSACTION_TYPE.getTagHexID());
        }

        return value;
    }

    /**
     * Unlike the other getters, there is no bundled fallback: this returns "" until a number has
     * been generated or set.
     */
    public static String getUnpredictableNumber() {
        String value = configProperties.getProperty(EmvTags.UNPREDICTABLE_NUMBER.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = "";
        }

        return value;
    }

    /**
     * Falls back to the current date as six digits (year, month, day) in the default time zone.
     * The fallback is not stored, so calls on different days return different values.
     */
    public static String getTransactionDate() {
        String value = configProperties.getProperty(EmvTags.TRANSACTION_DATE.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
            value = dateFormat.format(new Date());
        }

        return value;
    }

    public static String getMerchantNameAndLocation() {
        String value = configProperties.getProperty(EmvTags.MERCHANT_NAME_AND_LOCATION.getTagHexID());
        if (CustomUtils.isBlank(value)) {
            value = terminalProperties.getProperty(EmvTags.MERCHANT_NAME_AND_LOCATION.getTagHexID());
        }

        return value;
    }

    public static Properties getDefaultProperties() {
        return defaultProperties;
    }

    /**
     * Copies configured values that are not yet present into the default properties and returns them.
     */
    public static Properties getMergedProperties() {
        // The merged result is the runtime store itself, so this call copies config entries into
        // defaultProperties for good. Existing runtime values win over config ones, and
        // resetRuntimeValues later removes the copied entries as well.
        new Properties();
        Properties merged = defaultProperties;
        Iterator<Map.Entry<Object, Object>> entries = configProperties.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<Object, Object> entry = entries.next();
            if (!merged.containsKey(entry.getKey())) {
                merged.put(entry.getKey(), entry.getValue());
            }
        }

        return merged;
    }

    /**
     * A null argument throws inside the try; it is logged and reported as not revoked.
     */
    public static boolean isValueInCertificateRevocationList(String value) {
        boolean revoked = false;

        try {
            revoked = certificateRevocationList.contains(value.toUpperCase());
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "isValueInCertificateRevocationList Exception: " + e.getMessage());
            revoked = false;
        }

        return revoked;
    }

    public static void putValue(Tag tag, Object value) {
        // Keys already in configProperties are updated there as strings, because getValue reads
        // config first and a runtime value would be hidden. Other keys go to the runtime store
        // unchanged, so byte arrays stay byte arrays.
        if (configProperties.containsKey(tag.getTagHexID())) {
            configProperties.setProperty(tag.getTagHexID(), String.valueOf(value));
        } else {
            defaultProperties.put(tag.getTagHexID().toLowerCase(), value);
        }

    }

    public static void clearDefaultProperties() {
        defaultProperties.clear();
    }

    /**
     * Only tags whose value passes DataUtils.hasValue are included. An exception stops the loop,
     * and the entries gathered so far are still returned.
     */
    public static Map<Tag, String> createEMVDataRecord() {
        Map<Tag, String> dataRecord = new HashMap<>();

        try {
            Iterator<Tag> tags = dataRecordTags.iterator();

            while (tags.hasNext()) {
                Tag tag = tags.next();
                String value = getValue(tag.getTagHexID());
                if (DataUtils.hasValue(value)) {
                    dataRecord.put(tag, value);
                }
            }
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "createEMVDataRecord Exception: " + e.getMessage());
        }

        return dataRecord;
    }

    /**
     * Each field is set only when its tag has a stored value; the other fields keep whatever
     * DiscretionaryData starts with.
     */
    public static DiscretionaryData createDiscretionaryData() {
        DiscretionaryData discretionaryData = new DiscretionaryData();

        try {
            String capabilities = getValue(KernelTags.APPLICATION_CAPABILITIES_INFORMATION.getTagHexID());
            if (DataUtils.hasValue(capabilities)) {
                discretionaryData.setApplicationCapabilitiesInformation(capabilities);
            }

            String currencyCode = getValue(EmvTags.APPLICATION_CURRENCY_CODE.getTagHexID());
            if (DataUtils.hasValue(currencyCode)) {
                discretionaryData.setApplicationCurrencyCode(currencyCode);
            }

            String balanceBefore = getValue(KernelTags.BALANCE_READ_BEFORE_GEN_AC.getTagHexID());
            if (DataUtils.hasValue(balanceBefore)) {
                discretionaryData.setBalanceReadBeforeGenAc(balanceBefore);
            }

            String balanceAfter = getValue(KernelTags.BALANCE_READ_AFTER_GEN_AC.getTagHexID());
            if (DataUtils.hasValue(balanceAfter)) {
                discretionaryData.setBalanceReadAfterGenAc(balanceAfter);
            }

            String dsSummary = getValue(KernelTags.DS_SUMMARY_3.getTagHexID());
            if (DataUtils.hasValue(dsSummary)) {
                discretionaryData.setDsSummary3(dsSummary);
            }

            String dsSummaryStatus = getValue(KernelTags.DS_SUMMARY_STATUS.getTagHexID());
            if (DataUtils.hasValue(dsSummaryStatus)) {
                discretionaryData.setDsSummaryStatus(dsSummaryStatus);
            }

            String errorIndication = getValue(KernelTags.ERROR_INDICATION.getTagHexID());
            if (DataUtils.hasValue(errorIndication)) {
                discretionaryData.setErrorIndication(errorIndication);
            }

            String postGenAcStatus = getValue(KernelTags.POST_GEN_AC_PUT_DATA_STATUS.getTagHexID());
            if (DataUtils.hasValue(postGenAcStatus)) {
                discretionaryData.setPostGenAcPutDataStatus(postGenAcStatus);
            }

            String preGenAcStatus = getValue(KernelTags.PRE_GEN_AC_PUT_DATA_STATUS.getTagHexID());
            if (DataUtils.hasValue(preGenAcStatus)) {
                discretionaryData.setPreGenAcPutDataStatus(preGenAcStatus);
            }

            String thirdPartyData = getValue(KernelTags.THIRD_PARTY_DATA.getTagHexID());
            if (DataUtils.hasValue(thirdPartyData)) {
                discretionaryData.setThirdPartyData(thirdPartyData);
            }

            String tornRecord = getValue(KernelTags.TORN_RECORD.getTagHexID());
            if (DataUtils.hasValue(tornRecord)) {
                discretionaryData.setTornRecord(tornRecord);
            }
        } catch (Exception e) {
            // Whatever was collected before the failure is returned
        }

        return discretionaryData;
    }

    /**
     * Replaces any previous set with one whose fields are not-applicable, false or zero-filled,
     * except discretionary-data-present, which is true. The 16-character zero language preference
     * matches the padding applied in getOutcomeParameterSet.
     */
    public static void initializeOutcomeParameterSet() {
        outcomeParameterSet = new OutcomeParameterSet();
        outcomeParameterSet.setStatus(OutcomeParameterSet.OutcomeStatus.N_A);
        outcomeParameterSet.setStart(OutcomeParameterSet.Start.N_A);
        outcomeParameterSet.setOnlineResponseData(OutcomeParameterSet.OnlineResponseData.N_A);
        outcomeParameterSet.setCvm(OutcomeParameterSet.Cvm.N_A);
        outcomeParameterSet.setUiRequestOnOutcomePresent(false);
        outcomeParameterSet.setUiRequestOnRestartPresent(false);
        outcomeParameterSet.setDataRecordPresent(false);
        outcomeParameterSet.setDiscretionaryDataPresent(true);
        outcomeParameterSet.setReceipt(OutcomeParameterSet.Receipt.N_A);
        outcomeParameterSet.setAlternateInterfacePreference(OutcomeParameterSet.AlternateInterfacePreference.N_A);
        outcomeParameterSet.setFieldOffRequest(OutcomeParameterSet.FieldOffRequest.N_A.name());
        outcomeParameterSet.setRemovalTimeout("00");
        ErrorIndication errorIndication = new ErrorIndication();
        errorIndication.setL1(ErrorIndication.L1.OK);
        errorIndication.setL2(ErrorIndication.L2.OK);
        errorIndication.setL3(ErrorIndication.L3.OK);
        errorIndication.setSw12("0000");
        errorIndication.setMessageOnError(MessageIdentifier.eMessageIdentifier.N_A);
        outcomeParameterSet.setErrorIndication(errorIndication);
        UserInterfaceRequestData requestData = new UserInterfaceRequestData();
        requestData.setMessageIdentifier(MessageIdentifier.eMessageIdentifier.N_A);
        requestData.setStatus(Status.eStatus.N_A);
        requestData.setHoldTime("000000");
        requestData.setLanguagePreference("0000000000000000");
        requestData.setValueQualifier(ValueQualifier.NONE);
        requestData.setValue("000000000000");
        requestData.setCurrencyCode("0000");
        outcomeParameterSet.setUserInterfaceRequestData(requestData);
    }

    public static OutcomeParameterSet getOutcomeParameterSet() {
        // If no set was initialised, a bare one is created here without the defaults from
        // initializeOutcomeParameterSet.
        if (outcomeParameterSet == null) {
            outcomeParameterSet = new OutcomeParameterSet();
        }

        // When the runtime store holds a language preference, it is written right-padded with '0'
        // to 16 characters, so "656e" becomes "656e000000000000". The text "null", in any case,
        // becomes all zeros.
        if (defaultProperties.containsKey(EmvTags.LANGUAGE_PREFERENCE.getTagHexID())) {
            String languagePreference = defaultProperties.get(EmvTags.LANGUAGE_PREFERENCE.getTagHexID()).toString();
            if (languagePreference.toLowerCase().equals("null")) {
                languagePreference = "";
            }

            outcomeParameterSet.getUserInterfaceRequestData().setLanguagePreference(CustomUtils.rightPad(languagePreference.toString(), 16, "0"));
        }

        return outcomeParameterSet;
    }

    public static UserInterfaceRequestData getUserInterfaceRequestData() {
        if (outcomeParameterSet == null) {
            outcomeParameterSet = new OutcomeParameterSet();
        }

        return outcomeParameterSet.getUserInterfaceRequestData();
    }

    /**
     * Looks a tag up in the configured, runtime and bundled values, in that order,
     * and adds the time spent to the lookup statistics.
     */
    public static String getValue(String tagHexId) {
        // Counts every call, including the "95" branch, which returns without adding to the time
        // total.
        ++lookupCount;
        String value = null;
        Number startTime = System.currentTimeMillis();
        String key = tagHexId.toLowerCase();
        // Key "95" always comes from the shared verification results object, and any stored value
        // under that key is ignored.
        if (key.equals("95")) {
            value = CustomUtils.bytesToHexStr(getTerminalVerificationResults().getBytes());
            return value;
        } else if (configProperties.containsKey(key)) {
            value = configProperties.getProperty(key);
            Number endTime = System.currentTimeMillis();
            totalLookupTimeMillis += endTime.longValue() - startTime.longValue();
            return value;
        } else {
            // Runtime values may be byte arrays (from putValue) or other objects. Byte arrays are
            // turned into hex, and anything else into its toString form.
            if (CustomUtils.isBlank(value) && defaultProperties.containsKey(key)) {
                Object stored = defaultProperties.get(key);
                if (stored instanceof byte[]) {
                    value = CustomUtils.bytesToHexStr((byte[]) stored);
                } else {
                    value = stored.toString();
                }

                Number endTime = System.currentTimeMillis();
                totalLookupTimeMillis += endTime.longValue() - startTime.longValue();
                return value;
            } else {
                // Returns null when no store holds the key.
                if (CustomUtils.isNullOrBlank(value) && terminalProperties.stringPropertyNames().contains(key)) {
                    value = terminalProperties.getProperty(key);
                }

                Number endTime = System.currentTimeMillis();
                totalLookupTimeMillis += endTime.longValue() - startTime.longValue();
                return value;
            }
        }
    }

    /**
     * The input is lower-cased before the comparison.
     */
    public static boolean isUpdatableTag(String tagHexId) {
        return updatableTagIds.contains(tagHexId.toLowerCase());
    }

    public static boolean isWritableTag(String tagHexId) {
        return writableTagIds.contains(tagHexId.toLowerCase());
    }

    /**
     * Amounts to a presence check in the runtime store, using the key as given without
     * lower-casing.
     */
    public static boolean hasDefaultValue(String key) {
        String value = null;
        if (defaultProperties.containsKey(key)) {
            Object stored = defaultProperties.get(key);
            if (stored instanceof byte[]) {
                value = CustomUtils.bytesToHexStr((byte[]) stored);
            } else {
                value = stored.toString();
            }
        }

        return value != null;
    }

    /**
     * Returns the raw stored object, which may be a byte array, unlike getValue's hex string.
     */
    public static Object getDefaultValue(String key) {
        if (defaultProperties.containsKey(key)) {
            return defaultProperties.get(key);
        } else {
            return null;
        }
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach it.
     */
    public static void setValuesList(List<DataEntry> values) {
        valuesList = new ArrayList<>(values);
    }

    public static List<DataEntry> getValuesList() {
        return valuesList;
    }

    /**
     * Guards against a null or empty list, but the index must still be within range.
     */
    public static void removeValuesListEntry(int index) {
        if (valuesList != null) {
            if (valuesList.size() > 0) {
                valuesList.remove(index);
            }
        }

    }

    public static Properties getRuntimeValues() {
        return defaultProperties;
    }

    /**
     * Copies configured values that are not yet present into the default properties and returns them.
     */
    public static Properties mergeConfigProperties() {
        // Works like getMergedProperties: config entries not yet present are added to
        // defaultProperties itself, which is then returned.
        new Properties();
        Properties merged = defaultProperties;
        Iterator<Map.Entry<Object, Object>> entries = configProperties.entrySet().iterator();

        while (entries.hasNext()) {
            Map.Entry<Object, Object> entry = entries.next();
            if (!merged.containsKey(entry.getKey())) {
                merged.put(entry.getKey(), entry.getValue());
            }
        }

        return merged;
    }

    /**
     * Delegates to the String overload, which lower-cases the key before both the check and the
     * store.
     */
    public static void putTagValue(Tag tag, Object value) {
        putValue(tag.getTagHexID(), value);
    }

    public static void putValue(String tagHexId, Object value) {
        String key = tagHexId.toLowerCase();
        if (configProperties.containsKey(key)) {
            configProperties.setProperty(key, String.valueOf(value));
        } else {
            defaultProperties.put(key, value);
        }

    }

    /**
     * Removes the value from the config and runtime stores only. The bundled value stays, so
     * getValue falls back to it afterwards.
     */
    public static void removeValue(Tag tag) {
        configProperties.remove(tag.getTagHexID());
        defaultProperties.remove(tag.getTagHexID().toLowerCase());
    }

    /**
     * Clears only the runtime store. Values in configProperties, including a generated
     * unpredictable number and the CVM results, remain.
     */
    public static void resetRuntimeValues() {
        defaultProperties.clear();
    }
}
