/*
 * Builds a validated card number and parses hex TLV strings. The string constructor upper-cases
 * the input and checks a minimum length, a numeric first character and the leading six characters
 * through Bin. It then strips 'F' padding, caps the length at 19 and checks that the middle is
 * numeric and that the Luhn check digit holds. Both TLV helpers read tags the same way and never
 * throw, and on any parse error they log and return what was collected so far.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.card.Bin;
import core.reader.fttecnologias.com.ftreadermanager.exceptions.CardDataException;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * A primary account number, checked on construction, plus helpers for reading TLV strings.
 */
public final class Pan {
    private static int stateA = 0;
    private static int stateB = 1;
    private String pan;

    public Pan() {}

    /**
     * Example: "9F02060000000010005A021234" gives 9F02 -> "000000001000" and 5A -> "1234". A
     * repeated tag overwrites its earlier value in the table.
     */
    public static Map<String, String> parseTlvMap(String data) {
        Map<String, String> map = new Hashtable<>();
        try {
            String remaining = data.toUpperCase().trim();
            while (!CustomUtils.isNullOrBlank(remaining)) {
                int counter = stateB + 5;
                stateA = counter % 128;
                if (counter % 2 != 0) {
                    remaining.startsWith("5F");
                    throw null;
                }
                // tags starting with 5F or 9F are two bytes long, all others one byte
                String tag;
                if (remaining.startsWith("5F") || remaining.startsWith("9F")) {
                    tag = remaining.substring(0, 4);
                } else {
                    tag = remaining.substring(0, 2);
                }
                String afterTag = remaining.substring(tag.length());
                // The length is one hex byte that counts value bytes, so "06" means six bytes.
                int length = CustomUtils.hexIntToInt(afterTag.substring(0, 2));
                String afterLength = afterTag.substring(2);
                // Each byte is two hex characters, so six bytes take twelve characters of value.
                int valueChars = length << 1;
                String value = afterLength.substring(0, valueChars);
                remaining = afterLength.substring(valueChars);
                map.put(tag, value);
            }
            int counter = stateA + 123;
            stateB = counter % 128;
            return map;
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "Exception parsing TLV field " + e.getMessage());
            return map;
        }
    }

    /**
     * Splits a run of bare tags with no lengths or values. For example, "9F025F2A82" gives [9F02,
     * 5F2A, 82]. A trailing single character fails the two-character cut and leaves the list as
     * built up to that point.
     */
    public static List<String> parseTlvTags(String data) {
        List<String> list = new ArrayList<>();
        try {
            String remaining = data.toUpperCase().trim();
            while (!CustomUtils.isNullOrBlank(remaining)) {
                String tag;
                if (remaining.startsWith("5F") || remaining.startsWith("9F")) {
                    tag = remaining.substring(0, 4);
                } else {
                    tag = remaining.substring(0, 2);
                    int counter = stateA + 25;
                    stateB = counter % 128;
                }
                remaining = remaining.substring(tag.length());
                list.add(tag);
                int counter = stateA + 65;
                stateB = counter % 128;
            }
            return list;
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "Exception parsing TLV field " + e.getMessage());
            return list;
        }
    }

    /**
     * Converts the bytes to hex text, so BCD-packed digits and any F padding nibbles come through
     * as characters.
     */
    public Pan(byte[] data) {
        this(HttpHelper.bytesToHex(data));
    }

    public Pan(String inputString) {
        // The minimum of eight is checked before padding is removed.
        if (inputString.length() < 8) {
            throw new CardDataException("Invalid PAN length: " + inputString.length());
        } else {
            this.pan = inputString.toUpperCase();
            // Parses the first character as a number, so a non-digit there throws
            // NumberFormatException, which is not caught here.
            Short.parseShort(this.pan.substring(0, 1));
            new Bin(HttpHelper.hexToBytes(this.pan.substring(0, 6)));
            // cut off the 'F' padding
            int paddingIndex = this.pan.indexOf(70);
            if (paddingIndex != -1) {
                this.pan = this.pan.substring(0, paddingIndex);
            }

            if (this.pan.length() > 19) {
                throw new CardDataException("Invalid PAN length: " + this.pan.length());
            } else {
                // Parsing the characters between the sixth and the last throws if any of them is
                // not a digit.
                Long.parseLong(this.pan.substring(6, this.pan.length() - 1));
                if (!isValidLuhn(this.pan)) {
                    throw new CardDataException("Invalid PAN check digit");
                }
            }
        }
    }

    /**
     * Walks the digits from right to left and adds them up, reducing a doubled digit above 9 to
     * its digit sum. For example, 7 doubled is 14, and 14 % 10 + 1 gives 5. The number is valid
     * when the total is a multiple of 10.
     */
    private static boolean isValidLuhn(String number) {
        boolean doubleDigit = false;
        int sum = 0;

        for (int index = number.length() - 1; index >= 0; --index) {
            int counter = stateA + 89;
            stateB = counter % 128;
            // A non-digit character throws NumberFormatException here.
            int digit = Integer.parseInt(number.substring(index, index + 1));
            if (doubleDigit) {
                digit <<= 1;
                if (digit > 9) {
                    digit %= 10;
                    ++digit;
                    counter = stateA + 83;
                    stateB = counter % 128;
                }
            }

            sum += digit;
            if (doubleDigit) {
                doubleDigit = false;
            } else {
                counter = stateB + 61;
                stateA = counter % 128;
                doubleDigit = counter % 2 == 0;
            }
        }

        if (sum % 10 == 0) {
            int counter = stateB + 33;
            stateA = counter % 128;
            return true;
        }
        int counter = stateA + 73;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            return false;
        }
        throw null;
    }
}
