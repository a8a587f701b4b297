package core.reader.fttecnologias.com.customutils.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class CustomUtils {
    /**
     * Index i holds the two-digit uppercase hex form of i for 0 to 255. A byte masked with 0xFF,
     * or a char code below 256, therefore maps straight to its text.
     */
    public static String[] HEX_TABLE = {
            "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "0A", "0B", "0C", "0D", "0E", "0F",
            "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "1A", "1B",
            "1C", "1D", "1E", "1F", "20", "21", "22", "23", "24", "25", "26", "27",
            "28", "29", "2A", "2B", "2C", "2D", "2E", "2F", "30", "31", "32", "33",
            "34", "35", "36", "37", "38", "39", "3A", "3B", "3C", "3D", "3E", "3F",
            "40", "41", "42", "43", "44", "45", "46", "47", "48", "49", "4A", "4B",
            "4C", "4D", "4E", "4F", "50", "51", "52", "53", "54", "55", "56", "57",
            "58", "59", "5A", "5B", "5C", "5D", "5E", "5F", "60", "61", "62", "63",
            "64", "65", "66", "67", "68", "69", "6A", "6B", "6C", "6D", "6E", "6F",
            "70", "71", "72", "73", "74", "75", "76", "77", "78", "79", "7A", "7B",
            "7C", "7D", "7E", "7F", "80", "81", "82", "83", "84", "85", "86", "87",
            "88", "89", "8A", "8B", "8C", "8D", "8E", "8F", "90", "91", "92", "93",
            "94", "95", "96", "97", "98", "99", "9A", "9B", "9C", "9D", "9E", "9F",
            "A0", "A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9", "AA", "AB",
            "AC", "AD", "AE", "AF", "B0", "B1", "B2", "B3", "B4", "B5", "B6", "B7",
            "B8", "B9", "BA", "BB", "BC", "BD", "BE", "BF", "C0", "C1", "C2", "C3",
            "C4", "C5", "C6", "C7", "C8", "C9", "CA", "CB", "CC", "CD", "CE", "CF",
            "D0", "D1", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "D9", "DA", "DB",
            "DC", "DD", "DE", "DF", "E0", "E1", "E2", "E3", "E4", "E5", "E6", "E7",
            "E8", "E9", "EA", "EB", "EC", "ED", "EE", "EF", "F0", "F1", "F2", "F3",
            "F4", "F5", "F6", "F7", "F8", "F9", "FA", "FB", "FC", "FD", "FE", "FF"};

    //HEX & BINARY
    public static String byteToString(byte a) {
        // Gives the signed decimal value, so the byte 0xFF becomes "-1".
        try {
            return Byte.toString(a);
        } catch (Exception e) {
            return "";
        }
    }

    public static String byteToStringBitSet(byte a) {
        // Masking with 0xFF turns a negative byte into 0 to 255 before conversion, and the space
        // padding from %8s is then swapped for zeros: 5 gives "00000101" and -1 gives "11111111".
        return String.format("%8s", Integer.toBinaryString(a & 0xFF)).replace(' ', '0');
    }

    public static String byteToHex(byte a) {
        try {
            // Output is lowercase with no leading zero: 0x0A gives "a" and 0xF0 gives "f0". This
            // is why callers below left-pad to two digits, and why some of them uppercase the
            // result before comparing.
            return Integer.toHexString(a & 0xFF);
        } catch (Exception e) {
            return "";
        }
    }

    public static byte hexToByte(String hexString) {
        try {
            // Only the first decoded byte is kept: "ABCD" gives 0xAB, and a single digit "A" is
            // padded to "AF" first. An empty string decodes to no bytes, so the index fails and 0
            // is returned after logging.
            return hexStringToByteArray(hexString)[0];
        } catch (Exception e) {
            printLog('E', "ContactlessReaderTAG", "hexToByte of hex " + hexString + " Exception: " + e.getMessage());
            return 0;
        }
    }

    public static String bytesToHexStr(byte[] intArray) {
        // A null array yields an empty string, and byteArrayToLong in turn cannot parse that and
        // maps it to 0.
        if (intArray == null)
            return "";
        return bytesToHexStr(intArray, 0, intArray.length);
    }

    public static String bytesToHexStr(byte[] intArray, int starPos, int len) {
        StringBuilder sb = new StringBuilder();
        // No bounds are checked, so starPos plus len beyond the array throws. Output is uppercase
        // with two digits per byte: {0x0A, 0xFF} gives "0AFF".
        for (int i = starPos; i < starPos + len; i++) {
            sb.append(HEX_TABLE[(intArray[i] & 255)]);
        }
        return sb.toString();
    }

    public static String stringToHexString(String s) {
        String result = "";
        // Each char code indexes HEX_TABLE directly, so "AB" gives "4142"; a char above 255 falls
        // outside the table and throws.
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            result += HEX_TABLE[((int) ch)];
        }
        return result;
    }

    public static String hexStringToString(String s) {
        StringBuilder stringBuilder = new StringBuilder();
        String str;
        // Stopping at length - 1 drops a trailing odd digit, so "414" gives "A". Each pair becomes
        // one char with that code, and a non-hex pair throws NumberFormatException.
        for (int i = 0; i < s.length() - 1; i += 2) {
            str = s.substring(i, (i + 2));
            stringBuilder.append((char) Integer.parseInt(str, 16));
        }
        return stringBuilder.toString();
    }

    public static String hexToBinary(String hex) {
        // No padding is added, so "0F" gives "1111" and "00" gives "0"; the input must fit a
        // signed int.
        return Integer.toBinaryString(Integer.parseInt(hex, 16));
    }

    public static String binaryToHex(String binary) {
        return Integer.toString(Integer.parseInt(binary, 2), 16);
    }

    public static String binaryToHexPadded(String code) {
        // Pads only to two digits and stays lowercase: "1010" gives "0a".
        return CustomUtils.leftPad(Integer.toString(Integer.parseInt(code, 2), 16), 2, "0");
    }

    public static String intToHexInt(int value) {
        return Integer.toHexString(value).toUpperCase();
    }

    public static int hexIntToInt(String value) {
        return Integer.parseInt(value, 16);
    }

    public static Long hexIntToLong(String value) {
        return Long.parseLong(value, 16);
    }

    public static long byteArrayToLong(byte[] hex) {
        try {
            // The bytes go through uppercase hex text and are read as an unsigned value, so up to
            // 8 bytes fit. More bytes, or a null or empty array giving empty text, make parsing
            // fail, and 0 is returned.
            return parseUnsignedHex(bytesToHexStr(hex));
        } catch (Exception e) {
            printLog('E', "ContactlessReaderTAG", "byteArrayToLong Exception: " + e.getMessage());
            return 0;
        }
    }

    public static long parseUnsignedHex(String text) {
        // Long.parseLong rejects 16-digit hex above 7FFFFFFFFFFFFFFF. The top digit is therefore
        // parsed alone and shifted into bits 60 to 63, while the remaining 15 digits, which always
        // fit, fill the rest: "FFFFFFFFFFFFFFFF" gives -1.
        if (text.length() == 16) {
            return (parseUnsignedHex(text.substring(0, 1)) << 60)
                    | parseUnsignedHex(text.substring(1));
        }
        return Long.parseLong(text, 16);
    }

    public static String byteArrayToString(byte[] value) {
        try {
            // Decodes with the platform default charset; a null array throws, and an empty string
            // is returned.
            return new String(value);
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] hexStringToByteArray(String s) {
        String sTemp = s;
        // Odd-length input is right-padded with 'F' to the next even length. For "ABC" the shift
        // expression gives ((3 - 1) / 2 + 1) * 2 = 4, so the text becomes "ABCF" and decodes to
        // {0xAB, 0xCF}.
        if (sTemp.length() % 2 != 0) {
            sTemp = rightPad(s, (((((s.length() - 1) / 2) + 1) << 1)), 'F');
        }

        int len = sTemp.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Character.digit accepts either case; for a non-hex char it returns -1, and that
            // value is folded into the byte as is.
            data[i / 2] = (byte) ((Character.digit(sTemp.charAt(i), 16) << 4)
                    + Character.digit(sTemp.charAt(i + 1), 16));
        }

        return data;
    }

    public static byte[] doubleAmountToBytesIso(double value) {
        // 12.5 becomes "000000001250" and then the six bytes 00 00 00 00 12 50.
        return hexStringToByteArray(doubleAmountToIso(value));
    }

    public static byte[] stringToByteArray(String value) {
        try {
            // Uses the default charset; null input throws inside, and an empty array is returned.
            return value.getBytes();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static int hexStringToDecimal(String intPinString) {
        String hexString = "0123456789ABCDEF";
        // Upper-casing lets "1f" and "1F" both give 31. Each char shifts the total left by one hex
        // digit. A char outside 0-9A-F adds -1 from indexOf, and more than eight digits overflow
        // the int.
        intPinString = intPinString.toUpperCase();
        int result = 0;
        for (int i = 0; i < intPinString.length(); i++) {
            result = (result << 4) + hexString.indexOf(intPinString.charAt(i));
        }
        return result;
    }

    public static String decDigitToHex(int digit) {
        String isoByte;
        // Values outside 0 to 15 fall to the default and also give "F".
        switch (digit) {
            case 0:
                isoByte = "0";
                break;
            case 1:
                isoByte = "1";
                break;
            case 2:
                isoByte = "2";
                break;
            case 3:
                isoByte = "3";
                break;
            case 4:
                isoByte = "4";
                break;
            case 5:
                isoByte = "5";
                break;
            case 6:
                isoByte = "6";
                break;
            case 7:
                isoByte = "7";
                break;
            case 8:
                isoByte = "8";
                break;
            case 9:
                isoByte = "9";
                break;
            case 10:
                isoByte = "A";
                break;
            case 11:
                isoByte = "B";
                break;
            case 12:
                isoByte = "C";
                break;
            case 13:
                isoByte = "D";
                break;
            case 14:
                isoByte = "E";
                break;
            case 15:
                isoByte = "F";
                break;
            default:
                isoByte = "F";
                break;
        }
        return isoByte;
    }

    public static int hexDigitToDec(char hexa) {
        int result;
        // Only uppercase letters match; lowercase 'a' to 'f' and any other char fall to the
        // default and give 0.
        switch (hexa) {
            case '0':
                result = 0;
                break;
            case '1':
                result = 1;
                break;
            case '2':
                result = 2;
                break;
            case '3':
                result = 3;
                break;
            case '4':
                result = 4;
                break;
            case '5':
                result = 5;
                break;
            case '6':
                result = 6;
                break;
            case '7':
                result = 7;
                break;
            case '8':
                result = 8;
                break;
            case '9':
                result = 9;
                break;
            case 'A':
                result = 10;
                break;
            case 'B':
                result = 11;
                break;
            case 'C':
                result = 12;
                break;
            case 'D':
                result = 13;
                break;
            case 'E':
                result = 14;
                break;
            case 'F':
                result = 15;
                break;
            default:
                result = 0;
                break;
        }

        return result;
    }


    //STRING
    public static String padStrForCrypto(String str) {
        // Left-pads with 'F' to the next multiple of 16 chars and keeps lengths that are already a
        // multiple. "12345" (length 5) becomes 11 'F's followed by "12345"; length 16 is
        // unchanged; length 17 grows to 32. Java division of -1 by 16 gives 0, so an empty string
        // becomes 16 'F's.
        return leftPad(str, (((((str.length() - 1) / 16) + 1) << 4)), 'F');
    }

    public static byte[] leftPadByteArray(byte[] b, int size, byte paddingByte) {
        try {
            // The result is never shorter than b, so a size below b.length just returns a copy of
            // b. b is right-aligned after the padding: {1, 2} with size 4 and pad 0 gives {0, 0,
            // 1, 2}. A null b throws inside, and an empty array is returned.
            byte[] bTemp = size > b.length ? new byte[size] : new byte[b.length];

            for (int i = 0; i < bTemp.length; i++) {
                bTemp[i] = paddingByte;
            }

            // copy the B chars
            System.arraycopy(b, 0, bTemp, bTemp.length - b.length, b.length);
            return bTemp;
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static byte[] getPaddedCharArrayForPinOLD(char[] c, int size, byte paddingByte) {
        try {
            // Each pair of hex chars goes through Byte.parseByte, which accepts only 00 to 7F. A
            // pair such as "9A" throws, and the whole result becomes an empty array.
            // getPaddedCharArrayForPin packs through hexToByte instead, which covers 00 to FF.
            byte[] b = size > c.length ? new byte[size] : new byte[c.length];

            int charsIndex = 0;
            for (int i = 0; i < b.length; i++) {
                if (i < (c.length / 2)) {
                    String s = String.valueOf(c[charsIndex]) + String.valueOf(c[charsIndex + 1]);
                    b[i] = Byte.parseByte(s, 16);
                    charsIndex += 2;
                } else {
                    b[i] = paddingByte;
                }
            }

            return b;
        } catch (Exception e) {
            printLog('E', "ContactlessReaderTAG", "getPaddedCharArrayForPinOLD Exception: " + e.getMessage());
            return new byte[0];
        }
    }

    public static byte[] getPaddedCharArrayForPin(char[] c, int size, byte paddingByte) {
        try {
            // The array length is the larger of size and the char count, not the byte count.
            // "1234" with size 8 and pad 0xFF gives {0x12, 0x34} followed by six 0xFF bytes.
            byte[] b = new byte[size > c.length ? size : c.length];

            int charsIndex = 0;
            for (int i = 0; i < b.length; i++) {
                // Only c.length / 2 bytes are packed, so an odd trailing char is never read; every
                // later byte takes paddingByte.
                if (i < (c.length / 2)) {
                    String s = String.valueOf(c[charsIndex]) + String.valueOf(c[charsIndex + 1]);
                    b[i] = hexToByte(s);
                    charsIndex += 2;
                } else {
                    b[i] = paddingByte;
                }
            }

            return b;
        } catch (Exception e) {
            printLog('E', "ContactlessReaderTAG", "getPaddedCharArrayForPin Exception: " + e.getMessage());
            return new byte[0];
        }
    }


    public static String base64StrToAsciiString(String base64String) throws UnsupportedEncodingException {
        // The decoded bytes are read as UTF-8, not ASCII. Malformed Base64 makes Base64.decode
        // throw IllegalArgumentException, which propagates to the caller.
        byte[] base64Decoded = android.util.Base64.decode(base64String, Base64.DEFAULT);
        return new String(base64Decoded, "UTF-8");
    }

    public static boolean isNullOrBlank(String value) {
        // String.trim strips every char at or below U+0020, so text made only of tabs or newlines
        // counts as blank.
        return (value == null || (value.trim().length() == 0));
    }

    public static boolean isBlank(String value) {
        return StringUtils.isBlank(value);
    }

    public static String remove(String str, String remove) {
        return StringUtils.remove(str, remove);
    }

    public static String substring(String str, int start, int end) {
        return StringUtils.substring(str, start, end);
    }

    public static String leftPad(String str, int size, String padStr) {
        return StringUtils.leftPad(str, size, padStr);
    }

    public static String leftPad(String str, int size, char padChar) {
        return StringUtils.leftPad(str, size, padChar);
    }

    public static String rightPad(String str, int size, char padChar) {
        return StringUtils.rightPad(str, size, padChar);
    }

    public static String rightPad(String str, int size, String padStr) {
        return StringUtils.rightPad(str, size, padStr);
    }

    public static boolean startsWith(String str, String prefix) {
        return StringUtils.startsWith(str, prefix);
    }

    public static String trim(String str) {
        return StringUtils.trim(str);
    }

    public static String stringJoin(String[] values) {
        return StringUtils.join(values);
    }

    public static String removeNonPrintableChars(String originalString) {
        try {
            // In Java regex \p{Print} is the ASCII printable class unless Unicode classes are
            // enabled. Accented letters and other non-ASCII chars are therefore removed along with
            // control chars. Null input returns an empty string.
            String regex = "\\P{Print}";
            return originalString.replaceAll(regex, "");
        } catch (Exception e) {
            return "";
        }
    }


    //DATES
    public static Date getFinalDate(String dateAsArcBytesInString, int minutesToAdd) {
        // Starts from the current time so that a failed parse still returns a Date. In that case
        // the minutes are not added, because addMinutes comes after parse in the same try block.
        Date returnDate = new Date();
        try {
            // Expects "yyMMdd HHmmss" with a single space; Locale.US keeps the parsing independent
            // of the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd HHmmss", Locale.US);
            returnDate = sdf.parse(dateAsArcBytesInString);

            returnDate = DateUtils.addMinutes(returnDate, minutesToAdd);
        } catch (Exception ignored) {
        }
        return returnDate;
    }

    public static int getSecondBetweenDates(Date start, Date end) {
        try {
            // Milliseconds divided by 1000 truncate toward zero, so 1999 ms gives 1 and -1999 ms
            // gives -1. A null date gives -1, the same value a gap of minus one second gives.
            long diff = end.getTime();
            diff -= start.getTime();
            return (int) (diff / 1000);
        } catch (Exception e) {
            return -1;
        }
    }

    public static long getMinutesBetweenDates(Date start, Date end, boolean forceAdd) {
        try {
            long longDateDiff = CustomUtils.getSecondBetweenDates(start, end);
            // TimeUnit truncates toward zero, so 150 s gives 2 and -150 s gives -2. A null date
            // comes back from getSecondBetweenDates as -1 s, which becomes 0 minutes here.
            long minutesDifference = TimeUnit.SECONDS.toMinutes(longDateDiff);
            // Without forceAdd the sign is dropped, so -2 becomes 2; with forceAdd a negative gap
            // stays negative.
            if (!forceAdd && minutesDifference <= -1) minutesDifference = -minutesDifference;

            return minutesDifference;
        } catch (Exception e) {
            return -1;
        }
    }

    public static Date addMinutesToDate(Date date, int minutes) {
        try {
            long curTimeInMs = date.getTime();
            // The L suffix makes the multiplication long, so large minute counts do not overflow
            // int. A null date throws inside, and null is returned.
            return new Date(curTimeInMs + (minutes * 60000L));
        } catch (Exception e) {
            return date;
        }
    }

    public static String getFormattedDate(String format, Date date) {
        String formattedDate = "";

        try {
            // Formats in the device default locale; a bad pattern or a null date leaves the empty
            // string.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            formattedDate = dateFormat.format(date);
        } catch (Exception ignored) {
        }

        return formattedDate;
    }


    //AMOUNT
    public static String obfuscateAmount(String amount) {
        String amountToReturn;

        // Normalises a plain amount to two decimals: "12" gives "12.00", "12." gives "12.00",
        // "12.5" gives "12.50" and "12.50" stays. Three or more decimals, such as "12.505", give
        // an empty string. So does "." alone, because each branch requires a minimum length.
        if (amount.contains(".")) {
            if (amount.length() > 1 && amount.charAt(amount.length() - 1) == '.') {
                amountToReturn = amount + "00";
            } else if (amount.length() > 2 && amount.charAt(amount.length() - 2) == '.') {
                amountToReturn = amount + "0";
            } else {
                if (amount.length() > 3 && amount.charAt(amount.length() - 3) == '.')
                    amountToReturn = amount;
                else
                    amountToReturn = "";
            }
        } else {
            amountToReturn = amount + ".00";
        }

        return amountToReturn;
    }

    public static double isoAmountToDouble(String isoAmount) {
        double realAmount;
        try {
            // The last two digits become the decimals: "000000001250" gives 12.5 and "50" gives
            // 0.5. Input shorter than two chars, or non-numeric input, gives 0.0.
            String amount = isoAmount.substring(0, isoAmount.length() - 2) + "."
                    + isoAmount.substring(isoAmount.length() - 2, isoAmount.length());
            realAmount = Double.parseDouble(amount);
        } catch (Exception e) {
            realAmount = 0.00;
        }
        return realAmount;
    }

    public static String isoAmountTo2PosString(String isoAmount) {
        String amount;
        try {
            // Locale.US fixes '.' as the separator whatever the device locale. isoAmountToDouble
            // already returns 0.0 on bad input, so "000000001250" gives "12.50" and garbage gives
            // "0.00".
            amount = String.format(Locale.US, "%.2f", isoAmountToDouble(isoAmount));
            // The format already gives two decimals, so a "0" is appended only if one is
            // missing.
            if (amount.indexOf(".") == amount.length() - 2)
                amount = amount + "0";
        } catch (Exception e) {
            amount = "0.00";
        }
        return amount;
    }

    public static double StringAmountToDouble(String stringAmount) {
        String strAmount;
        try {
            // All commas, dots and minus signs are stripped, then the digits are read as minor
            // units. "1,234.56" gives 1234.56, but "12" without decimals gives 0.12, and "-5.00"
            // gives 5.0.
            strAmount = stringAmount.replace(",", "").replace(".", "").replace("-", "");
            // Padding to 12 digits guarantees at least two digits, so "5" becomes 0.05 instead of
            // failing in isoAmountToDouble.
            strAmount = leftPad(strAmount, 12, "0");
            return isoAmountToDouble(strAmount);
        } catch (Exception e) {
            return 0.00;
        }
    }

    public static String doubleAmountToIso(double amount) {
        String isoAmount;
        try {
            // 12.5 becomes "12.50", then "1250", then "000000001250". leftPad never truncates, so
            // an amount with more than 12 digits comes out longer than 12.
            isoAmount = StringUtils.leftPad(doubleAmountTo2PosString(amount).replace(".", ""), 12, "0");
        } catch (Exception e) {
            isoAmount = "000000000000";
        }
        return isoAmount;
    }

    public static String doubleAmountTo2PosString(double amount) {
        // DecimalFormat uses the default locale's symbols and half-even rounding, so the text may
        // carry ',' as its separator until the replace below.
        DecimalFormat decimalFormatter = new DecimalFormat("0.00");
        String formattedAmount = "0.00";
        try {
            formattedAmount = decimalFormatter.format(amount);

            //Delocalize the amount before process it (europe vs usa centimals)
            String decimalSeparator = ".";
            if (!formattedAmount.contains(decimalSeparator))
                decimalSeparator = ",";

            // decimals is the text after the separator. Pattern "0.00" already yields two digits,
            // so the one-digit and over-two branches only adjust other output. In a comma locale
            // 1234.5 formats as "1234,50" and leaves the method as "1234.50".
            String decimals = formattedAmount.substring(formattedAmount.indexOf(decimalSeparator)).replace(decimalSeparator, "");
            if (decimals.length() == 1) {
                formattedAmount += "0";
            } else {
                if (decimals.length() > 2) {
                    formattedAmount = formattedAmount.substring(0, formattedAmount.indexOf(decimalSeparator) + 3);
                }
            }
            formattedAmount = formattedAmount.replace(",", ".");

        } catch (Exception ignored) {
        }

        return formattedAmount;
    }

    public static String getAuthId(String authId) {
        try {
            // dd is the day of the month and ss the current second. These four digits replace the
            // first four chars of authId, so "123456" becomes dd, then ss, then "56". Input of
            // fewer than four chars throws, and an empty string is returned.
            DateFormat dateFormat = new SimpleDateFormat("ddss");
            authId = dateFormat.format(new Date()) + authId.substring(4);
        } catch (Exception e) {
            authId = "";
        }
        return authId;
    }

    public static String getRetrievalRefNo(String unpredictableNumberInHex6B, String SequenceCounter) {
        String strToComplete;
        DateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");

        // A 10-char value is used as is. Any other length falls back to the current time as
        // MMddHHmmss, whose chars 4 and 5 are the hour. Both branches leave at least six chars for
        // the substring below.
        if (unpredictableNumberInHex6B.length() == 10) {
            strToComplete = unpredictableNumberInHex6B;
        } else {
            strToComplete = dateFormat.format(new Date());
        }

        String pN6ByteInStr = StringUtils.leftPad(SequenceCounter, 6, "0");
        String y = new SimpleDateFormat("yyyy").format(new Date()).toString().substring(3);
        String d = StringUtils.leftPad(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_YEAR)), 3, "0");
        String h = strToComplete.substring(4, 6);

        // Joins the last digit of the year, the three-digit day of the year, the two chars at
        // index 4 of strToComplete and the counter padded to six. Day 45, value "A1B2C3D4E5" and
        // counter "17" give the year digit followed by "045", "C3" and "000017", 12 chars in all.
        // A counter longer than six digits is not cut, so the result grows.
        return y + d + h + pN6ByteInStr;
    }


    //OBFUSCATE PAN
    public static String getObfuscatedPAN(String pan, char obfuscationChar) {
        // This fallback mask is returned for a null PAN or one shorter than six chars.
        String ppp = "****-****-****-****";
        try {
            String noFPan = pan;
            // Text that already holds both '*' and '-' is taken as masked and returned unchanged.
            if (pan.contains("*") && pan.contains("-")) {
                return pan;
            }
            // Removing every 'F' drops the BCD padding before measuring. The mask keeps the first
            // six and last four chars and fills the middle up to the unpadded length:
            // "4111111111111111F" with '*' gives "411111******1111".
            if (pan.contains("F")) noFPan = pan.replace("F", "");

            ppp = noFPan.substring(0, 6);
            String endPan = noFPan.substring(noFPan.length() - 4, noFPan.length());

            while ((ppp + endPan).length() < noFPan.length()) {
                ppp = ppp + obfuscationChar;
            }
            ppp = ppp + endPan;
        } catch (Exception e) {
            return "****-****-****-****";
        }
        return ppp;
    }

    //TRACKS
    public static String getObfuscatedPanFromBytes(byte[] panBytes) {
        String panP1 = "";
        String panP2 = "";
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        try {
            if (panBytes != null) {
                for (int i = 0; i < panBytes.length; i++) {
                    // The first three bytes give the first six digits, each byte padded to two
                    // lowercase hex chars.
                    if (i < 3) {
                        panP1 = byteToHex(panBytes[i]);
                        sb.append(leftPad(panP1, 2, "0"));
                    }

                    // Only the last two bytes feed the tail. For a PAN of more than 8 bytes the
                    // last byte is uppercased and its 'D' and 'F' nibbles are removed, so an array
                    // ending 0x89, 0x1F gives "891". For 8 bytes or fewer only lowercase 'f' is
                    // removed, which matches byteToHex's lowercase output.
                    if (panBytes.length > 8) {
                        if (i >= (panBytes.length - 2)) {
                            if (i != (panBytes.length - 1)) {
                                panP2 = byteToHex(panBytes[i]);
                                sb2.append(leftPad(panP2, 2, "0"));
                            } else {
                                panP2 = byteToHex(panBytes[i]);
                                panP2 = leftPad(panP2, 2, "0").toUpperCase();
                                panP2 = panP2.replace("D", "").replace("F", "");
                                sb2.append(panP2);
                            }
                        }
                    } else {
                        if (i >= (panBytes.length - 2)) {
                            panP2 = byteToHex(panBytes[i]);
                            sb2.append(leftPad(panP2, 2, "0").replace("f", ""));
                        }
                    }
                }
            }

            panP1 = sb.toString();
            panP2 = sb2.toString();
            // The 8 bytes 41 11 11 11 11 11 11 11 give "4111-11**-****-1111", and longer arrays
            // get one more "****-" group. A null array, or one of fewer than two bytes, leaves the
            // head too short for substring, and an empty string is returned.
            panP1 = panP1.substring(0, 4) + "-" + panP1.substring(4);
            if (panBytes.length > 8) {
                return panP1 + "**-****-****-" + panP2;
            } else {
                return panP1 + "**-****-" + panP2;
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] getPanBytesFromTrack2EqvDataBytes(byte[] track2EqData) {
        try {
            byte[] pan = new byte[0];
            if (track2EqData != null && track2EqData.length > 0) {
                int separatorPos = 0;
                // The scan runs from the last byte down to index 1 and stops at the first byte
                // found with a 'D' nibble, so byte 0 is never tested. If no 'D' is found,
                // separatorPos stays 0 and the PAN is byte 0 alone.
                for (int i = track2EqData.length - 1; i > 0; i--) {
                    String TrackHex = leftPad(byteToHex(track2EqData[i]).toUpperCase(), 2, "0");
                    if (!TrackHex.contains("D"))
                        continue;
                    // a separator in the high nibble ends the PAN on the previous byte
                    separatorPos = TrackHex.indexOf("D") == 0 ? i - 1 : i;
                    break;
                }
                // For 41 11 11 11 11 11 11 11 D2 51 2F the 'D' is the high nibble of byte 8, so
                // separatorPos is 7 and eight bytes are copied.
                int panLengthInt = separatorPos + 1;
                pan = new byte[panLengthInt];
                System.arraycopy(track2EqData, 0, pan, 0, panLengthInt);

                // An odd-length PAN leaves a 'D' in the low nibble of the last byte, which is
                // turned into 'F' padding, so 0x5D becomes 0x5F.
                if (panLengthInt > 0) {
                    String hexDigit = byteToHex(pan[panLengthInt - 1]).toUpperCase().replace("D", "F");
                    hexDigit = leftPad(hexDigit, 2, "0");
                    System.arraycopy(hexStringToByteArray(hexDigit), 0, pan, panLengthInt - 1, 1);
                }
            }
            return pan;
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static String getObfuscatedPanFromTrack2EqvDataBytes(byte[] track2EqData) {
        try {
            String maskedPan = "";
            if (track2EqData != null && track2EqData.length > 0) {
                // Chains extraction and masking, so such a payload becomes, for example,
                // "4111-11**-****-1111"; null or empty input gives an empty string.
                maskedPan = getObfuscatedPanFromBytes(getPanBytesFromTrack2EqvDataBytes(track2EqData));
            }
            return maskedPan;
        } catch (Exception e) {
            return "";
        }
    }

    public static String get12RightMostFromPAN(String Pan) {
        // Drops the last char and keeps the 12 chars before it; for a 16-digit PAN these are
        // indices 3 to 14.
        return substring(Pan, Pan.length() - 13, Pan.length() - 1);
    }

    public static byte[] get12RightMostFromPAN(byte[] Pan) {
        try {
            // Returns six BCD bytes holding 12 digits; an array of six bytes or fewer comes back
            // as six zero bytes.
            byte[] last12RightMost = new byte[6];
            if (Pan.length > 6) {
                int fillBufferPos = 0;
                // For lengths 7 and 10 the six bytes ending at the second-to-last byte are copied
                // whole and the last byte is left out; a 7-byte array yields its bytes 0 to 5.
                if (Pan.length == 10 || Pan.length == 7) {
                    fillBufferPos = Pan.length - 2;
                    for (int i = 5; i >= 0; i--) {
                        last12RightMost[i] = Pan[fillBufferPos];
                        fillBufferPos--;
                    }
                } else {
                    String panAsString = "";
                    // Other lengths are rebuilt as hex text from index 1 on, skipping byte 0, and
                    // then the first and last nibble are dropped. For 8 bytes holding
                    // 4111111111111111 this keeps digits 4 to 15, the 12 digits before the final
                    // one.
                    for (int i = Pan.length - 1; i > 0; i--) {
                        panAsString = leftPad(byteToHex(Pan[i]), 2, '0') + panAsString;
                    }

                    last12RightMost = CustomUtils.hexStringToByteArray(panAsString
                            .substring(1, panAsString.length() - 1));
                }
            }

            return last12RightMost;
        } catch (Exception e) {
            printLog('E', "ContactlessReaderTAG", "get12RightMostFromPAN Exception: " + e.getMessage());
            return new byte[6];
        }
    }

    public static String getCardPANBin(byte[] PANProxy) {
        try {
            String panBInBuffStr = "";
            if (PANProxy != null)
                for (int i = 0; i < PANProxy.length; i++) {
                    if (i < 3) {
                        String hexByte = byteToHex(PANProxy[i]);
                        panBInBuffStr += leftPad(hexByte, 2, "0");
                    }
                }
            String result;
            // Only the first three bytes are read, giving the first six digits as lowercase hex. A
            // null array, or one of fewer than two bytes, makes the substring fail, and an empty
            // string is returned.
            result = panBInBuffStr.substring(0, 4) + panBInBuffStr.substring(4);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCardPANAdditional(byte[] panBytes) {
        try {
            String panExtendedOrPSNBuffStr = "";
            if (panBytes != null)
                for (int i = 0; i < panBytes.length; i++) {
                    // Bytes 3 and 4 give four hex chars, and the first three are returned, i.e.
                    // digits 7 to 9 of the PAN. An array of fewer than five bytes leaves too few
                    // chars, and an empty string is returned.
                    if (i >= 3 && i <= 4) {
                        String hexByte = byteToHex(panBytes[i]);
                        panExtendedOrPSNBuffStr += leftPad(hexByte, 2, "0");
                    }
                }
            return panExtendedOrPSNBuffStr.substring(0, 3);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCardPANTail(byte[] bytes) {
        String panBuffStr = "";
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                if (bytes.length <= 8) {
                    if (i >= (bytes.length - 2)) {
                        String hexByte = byteToHex(bytes[i]);
                        panBuffStr += leftPad(hexByte, 2, "0").replace("f", "");
                    }
                } else {
                    if (i >= (bytes.length - 2)) {
                        if (i == (bytes.length - 1)) {
                            String hexByte = byteToHex(bytes[i]);
                            hexByte = leftPad(hexByte, 2, "0").toUpperCase();
                            panBuffStr += hexByte.replace("D", "").replace("F", "");
                        } else {
                            String hexByte = byteToHex(bytes[i]);
                            panBuffStr += leftPad(hexByte, 2, "0");
                        }
                    }
                }
            }
        }
        return panBuffStr;
    }

    //ETHERC
    public static String getRandomHexString(int numchars) {
        Random r = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        // toHexString drops leading zeros, so each int adds one to eight lowercase chars. The loop
        // appends until there are enough chars and then cuts to numchars. Zero gives ""; a
        // negative count makes substring throw.
        while (sb.length() < numchars) {
            sb.append(Integer.toHexString(r.nextInt()));
        }

        return sb.toString().substring(0, numchars);
    }

    public static String formatAmount(String thousandSeparator, String decimalSeparator, double amount) {
        String formatedAmount = "";
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            // Only the first char of each separator is used: (".", ",", 1234567.5) gives
            // "1.234.567,50". An empty separator makes charAt throw, and an empty string is
            // returned.
            symbols.setDecimalSeparator(decimalSeparator.charAt(0));
            symbols.setGroupingSeparator(thousandSeparator.charAt(0));
            DecimalFormat format = new DecimalFormat("#,##0.00", symbols);
            formatedAmount = format.format(amount);
        } catch (Exception ignored) {
        }
        return formatedAmount;
    }

    //BYTE ARRAYS
    public static boolean isActiveField(byte[] bitmapBuffer, int fieldNumber) {
        int pos;
        byte mask;

        // Fields are numbered from 1, with field 1 as the top bit of byte 0. Subtraction binds
        // before the shift, so field 3 gives byte 0 and mask 0x80 >> 2 = 0x20. Multiples of 8 take
        // the lowest bit of the previous byte, so field 8 gives byte 0 and mask 0x01, while field
        // 65 gives byte 8 and mask 0x80.
        if ((fieldNumber % 8) != 0) {
            pos = (fieldNumber / 8);
            mask = (byte) (0x80 >> (fieldNumber % 8) - 1);
        } else {
            pos = (fieldNumber / 8) - 1;
            mask = (byte) (0x80 >> (8 - 1));
        }

        return (bitmapBuffer[pos] & mask) != 0;
    }

    public static byte[] trim(byte[] bytes, int length) {
        byte[] result = new byte[length];
        // Keeps the first length bytes; a length above bytes.length throws.
        System.arraycopy(bytes, 0, result, 0, length);
        return result;
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    public static byte[] concat(byte[] a, int aOffset, int size_a, byte[] b, int bOffset, int size_b) {
        byte[] c = new byte[size_a + size_b];
        System.arraycopy(a, aOffset, c, 0, size_a);
        System.arraycopy(b, bOffset, c, size_a, size_b);
        return c;
    }

    public static void arrayXOR(byte[] b1, byte[] b2) {
        // Works in place on b1; b2 must be at least as long as b1. arrayAND and arrayOR below
        // follow the same rule.
        for (int i = 0; i < b1.length; i++) {
            b1[i] ^= b2[i];
        }
    }

    public static void arrayAND(byte[] b1, byte[] b2) {
        for (int i = 0; i < b1.length; i++) {
            b1[i] &= b2[i];
        }
    }

    public static byte[] logicalArrayAND(byte[] b1, byte[] b2) {
        byte[] outByteArray = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            // The compound &= also writes the result back into b1, so both b1 and the returned
            // array end up holding b1 AND b2.
            outByteArray[i] = b1[i] &= b2[i];
        }
        return outByteArray;
    }

    public static void arrayOR(byte[] b1, byte[] b2) {
        for (int i = 0; i < b1.length; i++) {
            b1[i] |= b2[i];
        }
    }

    public static byte[] logicalArrayOR(byte[] b1, byte[] b2) {
        byte[] outByteArray = new byte[b1.length];
        for (int i = 0; i < b1.length; i++) {
            // As in logicalArrayAND, the |= also overwrites b1 with the result.
            outByteArray[i] = b1[i] |= b2[i];
        }
        return outByteArray;
    }

    public static byte[] setBit(int pos, byte[] numByts) {
        // Uses isActiveField's numbering: pos 9 sets 0x80 in byte 1, and pos 16 sets 0x01 in byte
        // 1. pos 0 indexes byte -1 and throws. The array is changed in place and also returned.
        int byteShouldBeUsed = pos / 8;
        int bitPosition = (pos % 8);

        numByts[byteShouldBeUsed - (bitPosition == 0 ? 1 : 0)] |=
                (byte) (0x80 >> (bitPosition == 0 ? 8 - 1 : bitPosition - 1));

        return numByts;
    }

    public static byte[] unSetBit_(int pos, byte[] numByts) {
        int byteShouldBeUsed;
        int bitPosition = (pos % 8);
        // Uses the same mapping as setBit. The mask is inverted with XOR 0xFF so that only the
        // chosen bit is cleared; pos 1, for example, ANDs byte 0 with 0x7F.
        byteShouldBeUsed = (pos / 8) - (bitPosition == 0 ? 1 : 0);
        bitPosition = bitPosition == 0 ? 8 - 1 : bitPosition - 1;

        numByts[byteShouldBeUsed] &= (byte) ((0x80 >> bitPosition) ^ 0xFF);
        return numByts;
    }

    public static void unSetBit(int pos, byte[] numByts) {
        int byteShouldBeUsed = pos / 8;
        int bitPosition = (pos % 8);

        // Clears the bit the same way unSetBit_ does but returns nothing.
        numByts[byteShouldBeUsed - (bitPosition == 0 ? 1 : 0)] &=
                (byte) ((0x80 >> (bitPosition == 0 ? 8 - 1 : bitPosition - 1)) ^ 0xFF);
    }

    public static boolean odd(int n) {
        return n % 2 != 0;
    }

    public static int bytesToCut(int length) {
        // Gives the bytes needed to pack length nibbles: 5 digits need 3 bytes and 4 digits need
        // 2.
        return (length / 2) + (length % 2);
    }

    public static boolean isEmptyBitmap(byte[] bitmap) {
        // Null counts as empty, and so does a zero-length array.
        if (bitmap == null) return true;
        for (int i = 0; i < bitmap.length; i++) {
            if (bitmap[i] != 0x00) return false;
        }
        return true;
    }

    //BIT OPERATION FOR EMV
    public static void setBitForEmv(byte[] byteArray, int arrayIndex, int bitPosition, boolean value) {
        // Here bytes are numbered from 1, and bits from 1 at the least significant end, so bit 8
        // is 0x80: setBitForEmv(a, 1, 8, true) sets 0x80 in a[0]. An arrayIndex of 0 indexes -1
        // and throws.
        if (bitPosition <= 0 || bitPosition > 8) {
            throw new IllegalArgumentException("parameter 'bitPos' must be between 1 and 8. bitPos=" + bitPosition);
        }

        if (value) {
            byteArray[arrayIndex - 1] |= 1 << (bitPosition - 1);
        } else {
            byteArray[arrayIndex - 1] &= ~(1 << (bitPosition - 1));
        }
    }

    public static boolean isBitSetForEmv(byte[] byteArray, int arrayIndex, int bitPosition) {
        if (bitPosition <= 0 || bitPosition > 8) {
            throw new IllegalArgumentException("parameter 'bitPos' must be between 1 and 8. bitPos=" + bitPosition);
        }

        // The byte is sign-extended to int before >>>, but a shift of at most 7 followed by & 1
        // reads only the original bit, so 0x80 with bit 8 gives true.
        return ((byteArray[arrayIndex - 1] >>> (bitPosition - 1)) & 1) == 1;
    }

    public static boolean isBitSetForEmv(byte byteValue, int bitPosition) {
        if (bitPosition <= 0 || bitPosition > 8) {
            throw new IllegalArgumentException("parameter 'bitPos' must be between 1 and 8. bitPos=" + bitPosition);
        }

        return ((byteValue >>> (bitPosition - 1)) & 1) == 1;
    }

    public static String logicalHexAND(String hexA, String hexB) {
        String result = "";
        try {
            // Odd-length inputs are padded with 'F' before the AND, and "F0F0" with "3C3C" gives
            // "3030". If hexB decodes to fewer bytes than hexA, logicalArrayAND throws and the
            // result stays empty; extra bytes in hexB are ignored.
            result = bytesToHexStr(logicalArrayAND(hexStringToByteArray(hexA), hexStringToByteArray(hexB)));
        } catch (Exception e) {
            printLog('E', "ContactlessReaderTAG", "logicalHexAnd Exception: " + e.getMessage());
        }
        return result;
    }


    //DEVICE INFO
    public static String getDeviceUniqueID(Activity activity) {
        // Reads ANDROID_ID through the activity's content resolver and uppercases it.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID).toUpperCase();
    }

    public static String generateDeviceID(Activity activity) {
        String deviceID = "";
        try {
            // In SimpleDateFormat "Y" is the week year, "W" the week of the month and "u" the day
            // number of the week, with Monday as 1. Each pattern yields seven digits, which fit an
            // int.
            SimpleDateFormat juliandate = new SimpleDateFormat("YYMMddW");
            SimpleDateFormat time = new SimpleDateFormat("uHHmmss");
            String u = juliandate.format(new Date());
            String h = time.format(new Date());

            String uuid = getRandomHexString(12);
            String u1 = intToHexInt(Integer.valueOf(u));
            String h1 = intToHexInt(Integer.valueOf(h));

            // Both numbers are written as uppercase hex, 12 random hex chars are appended, and the
            // whole is uppercased and cut to its first 16 chars. Any failure leaves an empty
            // string.
            deviceID = u1 + h1 + uuid;
            deviceID = deviceID.toUpperCase();
            deviceID = deviceID.substring(0, 16);
            deviceID = rightPad(deviceID, 16, 'F');
        } catch (Exception ignored) {
        }
        return deviceID;
    }

    public static String getDeviceManufacturer() {
        return android.os.Build.MANUFACTURER.toUpperCase();
    }

    public static String getApplicationPackage(Activity activity) {
        String packageName = "";
        try {
            packageName = activity.getPackageName();

        } catch (Exception ignored) {
        }

        return packageName;
    }


    public static void printHex(byte[] vAllocatedMemory) {
        for (int i = 0; i < vAllocatedMemory.length; i++) {
            // The %X conversion prints a negative byte as its unsigned value, so -1 appears as
            // "FF". Output goes to standard output with a trailing space and no newline.
            System.out.format("%02X ", vAllocatedMemory[i]);
        }
    }

    public static void printLog(char logType, String Tag, String Content) {
        if (getAppBuildType().toUpperCase().equals("DEBUG")) {
            switch (String.valueOf(logType).toUpperCase()) {
                case "E":
                    Log.e(Tag, Content);
                    break;
                case "D":
                    Log.d(Tag, Content);
                    break;
                case "I":
                    Log.i(Tag, Content);
                    break;
                case "V":
                    Log.v(Tag, Content);
                    break;
                case "W":
                    Log.w(Tag, Content);
                    break;
                default:
                    Log.v(Tag, Content);
            }
        }
    }

    public static String libver() {
        return "";
    }

    public static String getAppBuildType() {
        String appMode = "";
        try {
            // Returns the fixed text "RELEASE", which printLog compares with "DEBUG".
            appMode = ("release").toUpperCase();
        } catch (Exception e) {
        }
        return appMode;
    }

    public static boolean isDebuggable(Context context) {
        // Reads FLAG_DEBUGGABLE from the installed application's info, which reflects the
        // manifest's debuggable setting for the running build.
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public static void shareBitmap(Context context, Bitmap bitmap, String mesageToShow, String authority) {
        try {
            // The PNG is written to images/image.png under the cache directory and overwrites the
            // previous one on each call. The FileProvider named by authority must expose that
            // cache path, or getUriForFile throws IllegalArgumentException, which the catch only
            // prints.
            File file = new File(context.getCacheDir(), "images");
            file.mkdirs();
            String pathName = file + "/" + "image.png";

            FileOutputStream out = new FileOutputStream(pathName);

            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

            File imageFile = new File(file, "image.png");
            Uri uri = FileProvider.getUriForFile(context, authority, imageFile);

            if (uri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content URI without storage
                // permission. The MIME type comes from the resolver, which for FileProvider
                // derives it from the file extension.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(uri,  context.getContentResolver().getType(uri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                context.startActivity(Intent.createChooser(shareIntent, mesageToShow));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getEmvTLV(String tag, String data) {
        // length counts bytes, so data must be an even-length hex string; an odd trailing char is
        // lost in the division.
        int length = data.length() / 2;

        String sLength = "";
        // Lengths up to 127 take one length byte, 128 to 255 get the "81" prefix, and longer data
        // gets "82" with two length bytes. Tag "9F02"
        // with "000000001250" gives "9F0206000000001250".
        if (127 < length) {
            if (length < 256) {
                sLength = "81";
            } else if (256 <= length) {
                sLength = "82";
            }
        }

        // With these rules 200 bytes give the length "81C8" and 300 bytes give "82012C". Data of
        // 65536 bytes or more indexes HEX_TABLE past 255 and throws.
        sLength += 255 < length ? CustomUtils.HEX_TABLE[length >> 8] + CustomUtils.HEX_TABLE[length & 0xFF]
                : CustomUtils.HEX_TABLE[length];
        return tag + sLength + data;
    }
}
