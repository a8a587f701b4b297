/*
 * Holds the state of one card application: its AID, decryptor, API response, raw data, card data,
 * configuration, TLV parser, transaction log, language settings, image store and two lists of
 * default data objects. Each method, including the static helpers for checking the DDOL and
 * reading three-byte dates, first advances two static counters that all instances share. Whether a
 * call throws depends only on the parity of one of those counters when the call starts. So the
 * outcome of any call depends on every earlier call, on any instance, not just on its arguments.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Application;
import core.reader.fttecnologias.com.ftreadermanager.common.AID;
import core.reader.fttecnologias.com.ftreadermanager.common.Decryptor;
import core.reader.fttecnologias.com.ftreadermanager.common.EmvException;
import core.reader.fttecnologias.com.ftreadermanager.util.DataObject;
import core.reader.fttecnologias.com.ftreadermanager.util.LanguagePreference;
import core.reader.fttecnologias.com.ftreadermanager.util.NumericValue;
import core.reader.fttecnologias.com.ftreadermanager.util.TerminalLanguagePreferences;
import core.reader.fttecnologias.com.ftreadermanager.util.TlvParser;
import core.reader.fttecnologias.com.ftreadermanager.util.tlv.Configuration;
import core.reader.fttecnologias.com.ftreadermanager.util.tlv.DolEntry;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

final public class EmvApplication implements Application {

    /** Sequence counters, updated on every call; some counter states make a call throw */
    private static int sequenceA = 0;

    /**
     * Starts at 1 while sequenceA starts at 0. Both counters stay within 0 to 127, because each
     * update is a non-negative sum taken mod 128. Since 128 is even, a stored counter has the same
     * parity as the sum it was taken from.
     */
    private static int sequenceB = 1;

    /** Indicates whether this application has been marked as initialized */
    private boolean initialized = false;

    private Decryptor decryptor = null;

    private ApiResponse apiResponse = null;

    /**
     * Starts as an empty wrapper rather than null, so getRawData returns an object before
     * setRawData is ever called.
     */
    private RawData rawData = new RawData(new byte[0]);

    /** The AID; it can only be set once */
    private AID aid = null;

    private Services services = null;

    private Configuration configuration = null;

    private TlvParser tlvParser = null;

    private TransactionLog transactionLog = null;

    private CardData cardData = null;

    private TerminalLanguagePreferences terminalLanguagePreferences = null;

    private LanguagePreference languagePreference = null;

    private ImageStore imageStore = new ImageStore();

    private List<DataObject> defaultParameters = new ArrayList<>();

    private List<DataObject> defaultSettings = new ArrayList<>();


    /**
     * The once-only guard tests the stored field, not the argument. Passing null leaves the AID
     * unset, so a later call can still set it, while any call after a non-null AID is stored is
     * silently ignored. This method never throws; sequenceA is unchanged, so sequenceB ends as
     * (sequenceA + 103) % 128, for example 103 on the very first call.
     */
    public final void setAID(AID aid) {
        if (this.aid == null) {
            int i = sequenceA + 95;
            sequenceB = i % 128;
            this.aid = aid;
            int j = sequenceA + 73;
            sequenceB = j % 128;
        }
        int k = sequenceA + 103;
        sequenceB = k % 128;
    }

    /**
     * Throws a NullPointerException when sequenceA is odd on entry, before anything is added. When
     * the stored AID matches the given byte string, the argument's tag is read, so a null argument
     * fails there. Otherwise null and duplicates are appended as given.
     */
    public final void addDefaultParameter(DataObject application) {
        int i = sequenceA + 43;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        if (aid != null) {
            int j = sequenceA + 125;
            sequenceB = j % 128;
            if (j % 2 == 0) {
                Arrays.equals(aid.getAIDBytes(), HttpHelper.hexToBytes("a0 00 00 00 03 00 00 00"));
                throw new NullPointerException();
            }
            if (Arrays.equals(aid.getAIDBytes(), HttpHelper.hexToBytes("a0 00 00 00 03 00 00 00"))) {
                Arrays.equals(application.getTag().getTagBytes(), HttpHelper.hexToBytes("9f 65"));
            }
        }
        defaultParameters.add(application);
    }

    /**
     * Throws when sequenceB is even on entry, because sequenceB + 25 is then odd. Nothing is
     * appended in that case.
     */
    public final void addDefaultSetting(DataObject application) {
        int i = sequenceB + 25;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        if (aid != null) {
            if (Arrays.equals(aid.getAIDBytes(), HttpHelper.hexToBytes("a0 00 00 00 03 00 00 00"))) {
                int j = sequenceA + 31;
                sequenceB = j % 128;
                Arrays.equals(application.getTag().getTagBytes(), HttpHelper.hexToBytes("9f 65"));
                if (j % 2 == 0) {
                    throw new NullPointerException();
                }
            }
        }
        defaultSettings.add(application);
    }

    /**
     * Sets sequenceA to sequenceB + 93 and then tests that plus 63, so it throws exactly when
     * sequenceB is even on entry. From the start state (sequenceB = 1): sequenceA = 94, j = 157,
     * which is odd, so the decryptor is returned.
     */
    public final Decryptor getDecryptor() {
        int i = sequenceB + 93;
        sequenceA = i % 128;
        Decryptor decryptor = this.decryptor;
        int j = sequenceA + 63;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
        return decryptor;
    }

    /**
     * The field is assigned before the parity test, so even when this throws (sequenceA odd on
     * entry) the new decryptor is already stored.
     */
    public final void setDecryptor(Decryptor decryptor) {
        int i = sequenceA + 39;
        sequenceB = i % 128;
        this.decryptor = decryptor;
        int j = sequenceB + 49;
        sequenceA = j % 128;
        if (j % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Both steps derive from the incoming sequenceB, so sequenceA ends as (sequenceB + 43) % 128.
     * The call throws when sequenceB is even.
     */
    public final ApiResponse getApiResponse() {
        int i = sequenceB + 35;
        sequenceA = i % 128;
        ApiResponse apiResponse = this.apiResponse;
        int j = sequenceB + 43;
        sequenceA = j % 128;
        if (j % 2 != 0) {
            throw new NullPointerException();
        }
        return apiResponse;
    }

    /**
     * Stores the value first, then throws if sequenceB is even on entry.
     */
    public final void setApiResponse(ApiResponse apiResponse) {
        int i = sequenceB + 105;
        sequenceA = i % 128;
        this.apiResponse = apiResponse;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * One of the few setters that never throws; it only replaces the field and moves both
     * counters.
     */
    public final void setRawData(RawData application) {
        int i = sequenceB + 47;
        sequenceA = i % 128;
        this.rawData = application;
        int j = sequenceA + 3;
        sequenceB = j % 128;
    }

    /**
     * The parity test runs before the field is read. When sequenceB is even on entry, nothing is
     * returned.
     */
    public final RawData getRawData() {
        int i = sequenceB + 55;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        RawData rawData = this.rawData;
        int j = sequenceA + 79;
        sequenceB = j % 128;
        return rawData;
    }

    @Override
    public final AID getAID() {
        // sequenceA becomes sequenceB + 73 and j adds 15 more, so the call throws when sequenceB
        // is even. From the start state: sequenceA = 74, j = 89, and the AID is returned.
        int i = sequenceB + 73;
        sequenceA = i % 128;
        AID aid = this.aid;
        int j = sequenceA + 15;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
        return aid;
    }

    /**
     * Both sums use the incoming sequenceA; the call throws when it is odd.
     */
    public final TransactionLog getTransactionLog() {
        int i = sequenceA + 119;
        sequenceB = i % 128;
        TransactionLog transactionLog = this.transactionLog;
        int j = sequenceA + 109;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
        return transactionLog;
    }

    /**
     * Stores first, then throws when sequenceA is odd on entry.
     */
    public final void setTransactionLog(TransactionLog transactionLog) {
        int i = sequenceA + 45;
        sequenceB = i % 128;
        this.transactionLog = transactionLog;
        int j = sequenceA + 113;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws when sequenceA is odd on entry, before the field is read.
     */
    public final CardData getCardData() {
        int i = sequenceA + 123;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        CardData cardData = this.cardData;
        int j = sequenceA + 79;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
        return cardData;
    }

    /**
     * Stores first, then throws if sequenceB is even on entry.
     */
    public final void setCardData(CardData cardData) {
        int i = sequenceB + 89;
        sequenceA = i % 128;
        this.cardData = cardData;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws an IllegalArgumentException if the DDOL of the given card data
     * is not found to contain the Unpredictable Number tag.
     */
    public static void validateDdol(CardData cardData) {
        // A null cardData fails here with a NullPointerException, before either counter moves.
        Iterator<DolEntry> ddolIterator = cardData.getDdol().iterator();
        int i = sequenceA + 63;
        sequenceB = i % 128;
        boolean found = false;
        while (ddolIterator.hasNext()) {
            int j = sequenceB + 95;
            sequenceA = j % 128;
            /** check if the ddol has the Unpredictable Number data object (tag 0x9F37) **/
            if (ddolIterator.next().getTag().equals(EmvTags.UNPREDICTABLE_NUMBER)) {
                int k = sequenceB + 7;
                sequenceA = k % 128;
                found = k % 2 == 0;
            }
        }
        if (!found) {
            throw new IllegalArgumentException("DDOL must contain the Unpredictable Number (tag 0x9F37)");
        }
    }

    public static void decodeBytes(byte[] data) {
        int i = sequenceB + 61;
        sequenceA = i % 128;
        HttpHelper.decode(data);
        int j = sequenceA + 71;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * sequenceB becomes sequenceA + 13 and j adds 93, so the parity of j follows sequenceA + 106.
     * The call throws when sequenceA is odd on entry.
     */
    public final Services getServices() {
        int i = sequenceA + 13;
        sequenceB = i % 128;
        Services services = this.services;
        int j = sequenceB + 93;
        sequenceA = j % 128;
        if (j % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return services;
    }

    /**
     * Stores first, then throws when sequenceB is even on entry.
     */
    public final void setServices(Services services) {
        int i = sequenceB + 39;
        sequenceA = i % 128;
        this.services = services;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws before reading the field when sequenceB is even on entry.
     */
    public final Configuration getConfiguration() {
        int i = sequenceB + 101;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        Configuration configuration = this.configuration;
        int j = sequenceA + 121;
        sequenceB = j % 128;
        return configuration;
    }

    /**
     * Stores, then throws when sequenceA is odd. The final counter update runs only when no
     * exception is thrown.
     */
    public final void setConfiguration(Configuration configuration) {
        int i = sequenceA + 41;
        sequenceB = i % 128;
        this.configuration = configuration;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int j = sequenceA + 33;
        sequenceB = j % 128;
    }

    /**
     * Throws when sequenceA is odd on entry, because sequenceA + 1 is then even.
     */
    public final TlvParser getTlvParser() {
        int i = sequenceA + 41;
        sequenceB = i % 128;
        TlvParser tlvParser = this.tlvParser;
        int j = sequenceA + 1;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return tlvParser;
    }

    /**
     * Stores first, then throws when sequenceB is even. The last counter step runs only on
     * success.
     */
    public final void setTlvParser(TlvParser tlvParser) {
        int i = sequenceB + 25;
        sequenceA = i % 128;
        this.tlvParser = tlvParser;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        int j = sequenceB + 49;
        sequenceA = j % 128;
    }

    /**
     * Throws when sequenceA is odd on entry.
     */
    public final TerminalLanguagePreferences getTerminalLanguagePreferences() {
        int i = sequenceA + 11;
        sequenceB = i % 128;
        TerminalLanguagePreferences terminalLanguagePreferences = this.terminalLanguagePreferences;
        int j = sequenceA + 97;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
        return terminalLanguagePreferences;
    }

    /**
     * j is (sequenceA + 125) % 128 + 21, which has the parity of sequenceA + 146. So the call
     * throws when sequenceA is odd, after the value is stored.
     */
    public final void setTerminalLanguagePreferences(TerminalLanguagePreferences terminalLanguagePreferences) {
        int i = sequenceA + 125;
        sequenceB = i % 128;
        this.terminalLanguagePreferences = terminalLanguagePreferences;
        int j = sequenceB + 21;
        sequenceA = j % 128;
        if (j % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Builds a date from three bytes (year since 2000, month, day).
     */
    public static void parseDate(byte[] data) {
        // The length check runs before any byte is read, so a null array fails with a
        // NullPointerException and an array of the wrong length fails with EmvException. The first
        // byte's value n becomes year n + 2000, and month byte 1 becomes Calendar index 0. The
        // default lenient Calendar rolls out-of-range days or months into neighbouring ones
        // instead of rejecting them.
        int i = sequenceA + 25;
        sequenceB = i % 128;
        if (data.length != 3){
            throw new EmvException("Byte array length must be 3. Length=" + data.length);
        }
        int year = HttpHelper.byteToInt(data[0]);
        int month = HttpHelper.byteToInt(data[1]);
        int day = HttpHelper.byteToInt(data[2]);

        Calendar cal = Calendar.getInstance();
        cal.set(year + 2000, month - 1, day, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.getTime();
        int j = sequenceB + 19;
        sequenceA = j % 128;
    }

    /**dump of object to logging output stream
     * @param out PrintWriter
     * @param len int
     */
    @Override
    public final void dump(PrintWriter out, int len) {
        int i = sequenceA + 109;
        sequenceB = i % 128;
    }

    /**
     * Builds a date from three bytes (year since 2000, month, day).
     */
    public static void toDate(byte[] data) {
        // Same length rule and arithmetic as parseDate; only the counter offsets differ.
        int i = sequenceA + 81;
        sequenceB = i % 128;
        if (data.length != 3){
            throw new EmvException("Byte array length must be 3. Length=" + data.length);
        }
        int year = HttpHelper.byteToInt(data[0]);
        int month = HttpHelper.byteToInt(data[1]);
        int day = HttpHelper.byteToInt(data[2]);

        Calendar cal = Calendar.getInstance();
        cal.set(year + 2000, month - 1, day, 0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.getTime();
        int j = sequenceA + 73;
        sequenceB = j % 128;
    }


    /**
     * The NumericValue is built before either counter moves, so if its constructor throws, the
     * counters stay as they were. After that the call throws when sequenceA is odd.
     */
    public static void createNumericValue(int value) {

        new NumericValue(value);
        int i = sequenceA + 33;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Throws a NullPointerException when sequenceB is even on entry, after the byte has been
     * converted.
     */
    public static void convertByte(byte b) {
        int i = sequenceB + 25;
        sequenceA = i % 128;
        HttpHelper.byteToInt(b);
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * A second call always fails with a RuntimeException once a value is stored, and the stored
     * value is left alone. Passing null is accepted and keeps the slot open. After storing, the
     * call throws when sequenceA is odd.
     */
    public final void setLanguagePreference(LanguagePreference languagePreference) {
        int i = sequenceA + 45;
        sequenceB = i % 128;
        if(this.languagePreference != null){
            throw new RuntimeException("JavaEMVReader currently does not support multiple LanguagePreference. " +
                    "Must create method 'ADD LanguagePreference', not SET");
        }

        this.languagePreference = languagePreference;
        int j = sequenceA + 57;
        sequenceB = j % 128;
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * The store is created with the object and has no setter here, so a successful call returns
     * the same instance each time. It throws when sequenceB is even on entry.
     */
    public final ImageStore getImageStore() {
        int i = sequenceB + 51;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        ImageStore imageStore = this.imageStore;
        int j = sequenceA + 55;
        sequenceB = j % 128;
        return imageStore;
    }

    /**
     * Never throws, and nothing in this class sets the flag back to false.
     */
    public final void markInitialized() {
        int i = sequenceA + 99;
        sequenceB = i % 128;
        initialized = true;
    }

    /**
     * Throws when sequenceB is even on entry, otherwise returns the flag.
     */
    public final boolean isInitialized() {
        int i = sequenceB + 87;
        sequenceA = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return initialized;
    }
}
