/*
 * Decodes a caret-separated configuration string into a DebugData record, and holds a named key
 * made of exponent and modulus byte arrays. The key getters pass the stored bytes through
 * HttpHelper.desDec before returning them. Every instance shares two static counters that each
 * call rewrites. Their parity picks the branch taken in the key getters, so results depend on the
 * order of earlier calls.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.DebugData;

import java.util.Arrays;
import java.util.List;

public final class CaPublicKey {
    // Counters that only drive the parity checks below.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Key identifier taken from the index argument of the three-argument constructor; null after
     * the no-arg constructor.
     */
    private String name;
    /**
     * Held in encoded form; getModulus returns it only after passing it through desDec.
     */
    private byte[] modulus = null;
    private byte[] exponent = null;

    public CaPublicKey() {
    }

    /**
     * Exceptions from bad input are caught here: a null string or a short field list still yields
     * a DebugData, filled only up to the field that failed.
     */
    public static DebugData parse(String data) {
        DebugData debugData = new DebugData();
        try {
            // The separator is the caret character.
            char escape = '\u005E';
            // The caret is escaped because split takes a regular expression, where a bare caret
            // anchors the start instead of matching the character. A null data fails here and
            // lands in the outer catch, returning the empty record.
            List<String> list = Arrays.asList(data.split("\\" + escape));
            try {
                // Fields are filled by position from index 0 to 27, so 28 values are needed; with
                // only 20, list.get(20) throws, indexes 0 to 19 stay set, and the failure is
                // logged below.
                debugData.reset();
                // Integer.valueOf throws NumberFormatException for a non-numeric mode, which skips
                // every later field.
                debugData.setReaderMode(Integer.valueOf(list.get(0)));
                debugData.setTerminalId(list.get(1));
                debugData.setMerchantId(list.get(2));
                debugData.setMerchantName(list.get(3));
                debugData.setMerchantCategoryCode(list.get(4));
                debugData.setCountryCode(list.get(5));
                debugData.setCurrencyCode(list.get(6));
                debugData.setTransactionCategoryCode(list.get(7));
                debugData.setTerminalType(list.get(8));
                debugData.setTerminalCapabilities(list.get(9));
                debugData.setAdditionalTerminalCapabilities(list.get(10));
                debugData.setContactlessTransactionLimit(list.get(11));
                debugData.setCvmRequiredLimit(list.get(12));
                // A flag is true only for the exact text 1; 0, empty or true all give false.
                debugData.setStatusCheckEnabled(list.get(13).equals("1"));
                debugData.setZeroAmountAllowed(list.get(14).equals("1"));
                debugData.setExtendedSelectionEnabled(list.get(15).equals("1"));
                debugData.setPinBypassEnabled(list.get(16).equals("1"));
                debugData.setOnlinePinEnabled(list.get(17).equals("1"));
                debugData.setSignatureEnabled(list.get(18).equals("1"));
                debugData.setFloorLimit(list.get(19));
                debugData.setTransactionLimit(list.get(20));
                debugData.setDefaultDdol(list.get(21));
                debugData.setDefaultTdol(list.get(22));
                debugData.setTacDefault(list.get(23));
                debugData.setTacDenial(list.get(24));
                debugData.setLoadCaPublicKeys(list.get(25).equals("1"));
                debugData.setLoadCardBlacklist(list.get(26).equals("1"));
                debugData.setLoadRevocationList(list.get(27).equals("1"));
            } catch (Exception e) {
                CustomUtils.printLog('E', "ContactlessReaderTAG", "ParseDebugData Exception: " + e.getMessage());
            }
        } catch (Exception e2) {
        }
        // Counter update only; the record is returned either way.
        stateA = (stateB + 105) % 128;
        return debugData;
    }

    /**
     * Keeps references to the caller's arrays rather than copies.
     */
    public CaPublicKey(String index, byte[] exponent, byte[] modulus) {
        this.name = index;
        this.exponent = exponent;
        this.modulus = modulus;
    }

    public final String getName() {
        stateB = (stateA + 77) % 128;
        String result = name;
        stateB = (stateA + 47) % 128;
        return result;
    }

    /**
     * Decodes the stored exponent on each call; the decoded bytes come back when stateA + 13 is
     * odd, e.g. stateA 0 gives 13.
     */
    public final byte[] getExponent() {
        stateB = (stateA + 109) % 128;
        byte[] decoded = HttpHelper.desDec(exponent);
        int next = stateA + 13;
        stateB = next % 128;
        if (next % 2 != 0) {
            return decoded;
        }
        throw null;
    }

    /**
     * Decodes the stored modulus; the result is returned past the guarded block when stateB + 51
     * is even, e.g. stateB 1 gives 52.
     */
    public final byte[] getModulus() {
        int next = stateB + 51;
        stateA = next % 128;
        if (next % 2 != 0) {
            byte[] decoded = HttpHelper.desDec(modulus);
            // always throws ArithmeticException
            int failure = 38 / 0;
        }
        return HttpHelper.desDec(modulus);
    }
}
