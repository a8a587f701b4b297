/*
 * Holds a two-byte usage-control value read from an EMV card and answers per-bit permission
 * questions about it, and separately offers static helpers that send a command APDU to a
 * contactless card over IsoDep. sendCardCommand calls transceive with the extra flag set, which
 * runs prepareApdu to add a trailing zero Le byte where needed, times the exchange and wraps the
 * reply or the failure in a ResponseApdu. Each predicate tests one bit of the stored array through
 * CustomUtils.isBitSetForEmv, and toString calls all of them to build a labelled dump. Every
 * method reads and rewrites the two static branch counters, which all instances and threads share.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import android.nfc.tech.IsoDep;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.exceptions.InvalidDataException;
import core.reader.fttecnologias.com.ftreadermanager.d.OnCameraResult;
import core.reader.fttecnologias.com.ftreadermanager.util.apdu.ResponseApdu;

import java.util.concurrent.TimeUnit;

public final class ApplicationUsageControl {
    // Branch counters: branchState always stays even and branchSeed odd,
    // so the alternate branches below are never taken.
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * The two raw bytes, byte 1 at index 0 and byte 2 at index 1, as toString prints them; the
     * array constructor keeps the caller's array itself, so later changes to that array show here.
     */
    private byte[] auc;

    /**
     * Leaves auc null, and no method in this class assigns it afterwards, so the predicates and
     * toString need an instance built by one of the other constructors.
     */
    public ApplicationUsageControl() {
    }

    /**
     * Always passes true, so a four-byte header-only command gets a zero Le byte before it is
     * sent.
     */
    public static ResponseApdu sendCardCommand(IsoDep tech, byte[] cmd) {
        int c = branchSeed + 55;
        branchState = c % 128;
        ResponseApdu transceive = transceive(tech, cmd, true);
        c = branchSeed + 45;
        branchState = c % 128;
        return transceive;
    }

    /**
     * A failed exchange is not thrown to the caller: any Exception from prepareApdu or the
     * transport yields a ResponseApdu built on null data with the error flag set, so callers check
     * that flag instead of catching.
     */
    public static ResponseApdu transceive(IsoDep tech, byte[] cmd, boolean extended) {
        int c = branchSeed + 69;
        branchState = c % 128;
        ResponseApdu respApdu;
        sent:
        {
            long startTime;
            Exception error;
            if (c % 2 == 0) {
                startTime = System.nanoTime();
                try {
                    if (extended) {
                        // With false the command goes out exactly as given.
                        cmd = prepareApdu(cmd);
                    }
                    CustomUtils.printLog('W', "ContactlessReaderTAG APDU", "Sending Card Command: " + CustomUtils.bytesToHexStr(cmd));
                    // Restarting the clock here keeps preparation and logging out of the measured
                    // span, so it covers only tech.transceive.
                    startTime = System.nanoTime();
                    byte[] response = tech.transceive(cmd);
                    long endTime = System.nanoTime();
                    respApdu = new ResponseApdu(response);
                    // System.nanoTime has no fixed origin, so only the difference between the two
                    // stored values carries meaning.
                    respApdu.setCommandTimes(TimeUnit.NANOSECONDS.toMillis(startTime), TimeUnit.NANOSECONDS.toMillis(endTime));
                    respApdu.setHasGeneratedNumber(OnCameraResult.hasGeneratedNumber());
                    respApdu.setError(false);
                    String responseHexStr = CustomUtils.bytesToHexStr(response);
                    CustomUtils.printLog('W', "ContactlessReaderTAG APDU", "Card Command Response: " + responseHexStr + "\nCommand time taken Mills: " + respApdu.getCommandTimeMillis());
                    // Leaving the labelled block skips the error-response construction below.
                    break sent;
                } catch (Exception e) {
                    error = e;
                }
            } else {
                startTime = System.nanoTime();
                try {
                    ((ApplicationUsageControl) null).superHashCode();
                    throw new NullPointerException();
                } catch (Exception e) {
                    error = e;
                }
            }
            // When prepareApdu is what failed, startTime still holds the first reading, so the
            // recorded span includes the preparation attempt.
            long endTime = System.nanoTime();
            respApdu = new ResponseApdu(null);
            respApdu.setCommandTimes(TimeUnit.NANOSECONDS.toMillis(startTime), TimeUnit.NANOSECONDS.toMillis(endTime));
            respApdu.setHasGeneratedNumber(OnCameraResult.hasGeneratedNumber());
            respApdu.setError(true);
            CustomUtils.printLog('E', "ContactlessReaderTAG APDU", "sendCardCommand Exception: " + error.getMessage());
        }
        c = branchState + 67;
        branchSeed = c % 128;
        if (c % 2 == 0) {
            int i = 10 / 0;
        }
        return respApdu;
    }

    // Appends a zero Le byte to commands that carry none.
    private static byte[] prepareApdu(byte[] apdu) {
        int c = branchSeed + 119;
        branchState = c % 128;
        // Rejects null and anything shorter than the four header bytes CLA INS P1 P2.
        if (apdu == null) {
            throw new IllegalArgumentException("Cmd cannot be null");
        }
        if (apdu.length < 4) {
            throw new IllegalArgumentException("Cmd length must be >= 4, but was " + apdu.length);
        }
        byte[] result;
        // Header-only command: for example 00 84 00 00 becomes 00 84 00 00 00.
        if (apdu.length == 4) {
            result = new byte[5];
            System.arraycopy(apdu, 0, result, 0, apdu.length);
            result[4] = (byte) 0;
            return result;
        }
        // A length of exactly 5 skips this block and is returned unchanged, its fifth byte being
        // taken as Le.
        if (apdu.length > 5) {
            // Lc is read unsigned so that values 128 to 255 do not turn negative.
            int lc = HttpHelper.toUnsignedInt(apdu[4]);
            // Accepts Lc only when it equals the data length without Le (length minus 5) or with
            // one Le byte (length minus 6); a 12-byte SELECT with Lc 7 passes as 12 minus 5, and
            // Lc 7 in a 13-byte command passes as 13 minus 6.
            if (lc < apdu.length - 6 || lc > apdu.length - 5) {
                throw new IllegalArgumentException("Lc was " + lc + ", but payload length was " + (apdu.length - 5) + " (Le presence unknown)");
            }
            if (lc == apdu.length - 5) {
                c = branchState + 59;
                branchSeed = c % 128;
                if (c % 2 == 0) {
                    result = new byte[(apdu.length >> 1)];
                    System.arraycopy(apdu, 0, result, 0, apdu.length);
                    result[(apdu.length >> 1) * 0] = (byte) 0;
                } else {
                    // This is the branch taken: copy and append a zero Le, so the 12-byte example
                    // becomes 13 bytes ending in 00.
                    result = new byte[(apdu.length + 1)];
                    System.arraycopy(apdu, 0, result, 0, apdu.length);
                    result[(apdu.length + 1) - 1] = (byte) 0;
                }
                return result;
            }
        }
        c = branchState + 109;
        branchSeed = c % 128;
        if (c % 2 == 0) {
            int i = 18 / 0;
        }
        // Commands that already end in an Le byte come back as the same array, not a copy.
        return apdu;
    }

    /**
     * Stores b as byte 1 and b2 as byte 2; the first allocation is replaced at once.
     */
    public ApplicationUsageControl(byte b, byte b2) {
        this.auc = new byte[2];
        this.auc = new byte[]{b, b2};
    }

    public ApplicationUsageControl(byte[] bArr) {
        this.auc = new byte[2];
        // Only exactly two bytes are accepted; a null array fails with NullPointerException on the
        // length read before this check can throw.
        if (bArr.length != 2) {
            throw new InvalidDataException("Applicaton Usage Control length must be equal to 2. Data length=" + bArr.length);
        }
        this.auc = bArr;
    }

    public final boolean isValidForDomesticCashTransactions() {
        int c = branchSeed + 49;
        branchState = c % 128;
        // Tests byte 1, bit b8, matching the label toString prints under auc[0]; the predicates
        // below use the same byte and bit numbering.
        boolean a = CustomUtils.isBitSetForEmv(this.auc, 1, 8);
        c = branchSeed + 55;
        branchState = c % 128;
        if (c % 2 != 0) {
            throw new NullPointerException();
        }
        return a;
    }

    public final boolean isValidForInternationalCashTransactions() {
        int c = branchState + 57;
        branchSeed = c % 128;
        boolean a = CustomUtils.isBitSetForEmv(this.auc, 1, 7);
        c = branchSeed + 113;
        branchState = c % 128;
        return a;
    }

    public final boolean isValidForDomesticGoods() {
        int c = branchSeed + 17;
        branchState = c % 128;
        boolean a = CustomUtils.isBitSetForEmv(this.auc, 1, 6);
        c = branchState + 73;
        branchSeed = c % 128;
        return a;
    }

    public final boolean isValidForInternationalGoods() {
        boolean a;
        int c = branchSeed + 57;
        branchState = c % 128;
        if (c % 2 != 0) {
            a = CustomUtils.isBitSetForEmv(this.auc, 1, 5);
        } else {
            a = CustomUtils.isBitSetForEmv(this.auc, 1, 5);
        }
        return a;
    }

    public final boolean isValidForDomesticServices() {
        boolean a;
        int c = branchState + 25;
        branchSeed = c % 128;
        if (c % 2 != 0) {
            // Taken branch: byte 1, bit b4.
            a = CustomUtils.isBitSetForEmv(this.auc, 1, 4);
        } else {
            a = CustomUtils.isBitSetForEmv(this.auc, 0, 5);
        }
        c = branchSeed + 103;
        branchState = c % 128;
        return a;
    }

    public final boolean isValidForInternationalServices() {
        boolean a;
        int c = branchState + 57;
        branchSeed = c % 128;
        if (c % 2 != 0) {
            // Taken branch: byte 1, bit b3.
            a = CustomUtils.isBitSetForEmv(this.auc, 1, 3);
        } else {
            a = CustomUtils.isBitSetForEmv(this.auc, 1, 5);
        }
        c = branchSeed + 69;
        branchState = c % 128;
        return a;
    }

    public final boolean isValidAtAtms() {
        boolean a;
        int c = branchState + 47;
        branchSeed = c % 128;
        if (c % 2 == 0) {
            a = CustomUtils.isBitSetForEmv(this.auc, 0, 3);
        } else {
            // Taken branch: byte 1, bit b2; bit b1 is read by isValidAtTerminalsOtherThanAtms.
            a = CustomUtils.isBitSetForEmv(this.auc, 1, 2);
        }
        c = branchSeed + 17;
        branchState = c % 128;
        if (c % 2 == 0) {
            return a;
        }
        int i = 12 / 0;
        return a;
    }

    public final boolean isValidAtTerminalsOtherThanAtms() {
        boolean a;
        int c = branchSeed + 15;
        branchState = c % 128;
        if (c % 2 != 0) {
            a = CustomUtils.isBitSetForEmv(this.auc, 1, 1);
        } else {
            a = CustomUtils.isBitSetForEmv(this.auc, 1, 1);
        }
        return a;
    }

    public final boolean isDomesticCashbackAllowed() {
        int c = branchState + 87;
        branchSeed = c % 128;
        // Byte 2 is read only at b8 here and b7 in isInternationalCashbackAllowed; toString prints
        // the other six bits as RFU.
        boolean a = CustomUtils.isBitSetForEmv(this.auc, 2, 8);
        c = branchSeed + 31;
        branchState = c % 128;
        return a;
    }

    public final boolean isInternationalCashbackAllowed() {
        int c = branchState + 79;
        branchSeed = c % 128;
        boolean a = CustomUtils.isBitSetForEmv(this.auc, 2, 7);
        c = branchState + 63;
        branchSeed = c % 128;
        if (c % 2 == 0) {
            ((ApplicationUsageControl) null).superHashCode();
            throw new NullPointerException();
        }
        return a;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Calls every predicate in printed order, so building the string also advances the shared
        // counters; reading auc[0] and auc[1] needs a two-byte array.
        stringBuilder.append("Byte 1: " + CustomUtils.byteToHex(this.auc[0])).append("\nb8 isValidForDomesticCashTransactions: " + isValidForDomesticCashTransactions()).append("\nb7 isValidForInternationalCashTransactions: " + isValidForInternationalCashTransactions()).append("\nb6 isValidForDomesticGoods: " + isValidForDomesticGoods()).append("\nb5 isValidForInternationalGoods: " + isValidForInternationalGoods()).append("\nb4 isValidForDomesticServices: " + isValidForDomesticServices()).append("\nb3 isValidForInternationalServices: " + isValidForInternationalServices()).append("\nb2 isValidAtAtms: " + isValidAtAtms()).append("\nb1 isValidAtTerminalsOtherThanAtms: " + isValidAtTerminalsOtherThanAtms()).append("Byte 2: " + CustomUtils.byteToHex(this.auc[1])).append("\nb8 isDomesticCashbackAllowed: " + isDomesticCashbackAllowed()).append("\nb7 isInternationalCashbackAllowed: " + isInternationalCashbackAllowed()).append("\nRFU").append("\nRFU").append("\nRFU").append("\nRFU").append("\nRFU").append("\nRFU");
        String s = stringBuilder.toString();
        int c = branchSeed + 115;
        branchState = c % 128;
        if (c % 2 != 0) {
            ((ApplicationUsageControl) null).superHashCode();
            throw new NullPointerException();
        }
        return s;
    }

    /**
     * Returns Object's identity hash rather than any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
