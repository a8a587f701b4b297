/*
 * Wraps a smart-card response as a payload plus two status bytes, with two flags and a computed
 * long result, and adds static checks for a rooted Android device. Nearly every method rewrites
 * the two static counters, and the parity of the value it computes picks which branch runs. So
 * what some calls return depends on how many calls, on any instance, came before them. isRooted
 * checks the build tags, then known su file paths, then a which su lookup or RootBeer. The
 * counters are plain static ints shared by every instance and thread, with no synchronization.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.apdu;

import android.content.Context;
import android.os.Build;

import com.scottyab.rootbeer.RootBeer;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class ApduResponse {
    // Shared counters; their parity decides which branch each method takes.
    private static int flowCounter = 0;
    /**
     * Starts at 1 while flowCounter starts at 0, so the first parity test depends on which counter
     * a method reads.
     */
    private static int flowIndex = 1;
    private boolean decodeFlag;
    private boolean hasStatus;
    /**
     * Holds either the difference or the bitwise AND of the two operands, chosen in setOperands,
     * unless setResultValue overwrites it.
     */
    private long resultValue;
    private byte[] data;
    private boolean valid;
    private long firstValue;
    private byte[] sw1sw2;
    private long secondValue;
    private boolean encryptFlag;

    public ApduResponse() {
    }

    // Splits a raw response into its payload and the trailing two status bytes.
    public ApduResponse(byte[] response) {
        // The response must hold at least two bytes, because a length of 1 gives a negative array
        // size and throws NegativeArraySizeException; a 5-byte response yields a 3-byte payload,
        // with status bytes taken from indices 3 and 4.
        if (response != null) {
            this.data = new byte[response.length - 2];
            System.arraycopy(response, 0, this.data, 0, response.length - 2);
            this.sw1sw2 = new byte[2];
            this.sw1sw2[0] = response[response.length - 2];
            this.sw1sw2[1] = response[response.length - 1];
        }
        // A response made only of the two status bytes is marked invalid, and any payload marks it
        // valid; a null response leaves data null and valid at its default false.
        if ((this.data != null) && (this.data.length == 0) && (this.sw1sw2.length > 0)) {
            this.valid = false;
        } else if ((this.data != null) && (this.data.length > 0)) {
            this.valid = true;
        }
        this.encryptFlag = false;
        this.hasStatus = false;
    }

    /**
     * Null data becomes an empty array so getters never return null for it; sw1sw2 is stored
     * unchecked, while valid, encryptFlag and hasStatus keep their false defaults.
     */
    public ApduResponse(byte[] data, byte[] sw1sw2) {
        if (data == null) {
            data = new byte[0];
        }
        this.data = data;
        this.sw1sw2 = sw1sw2;
    }

    public void setData(byte[] data) {
        flowIndex = (flowCounter + 59) % 128;
        this.data = data;
        if (flowIndex % 2 == 0) {
            // deliberately faults on this branch
            int fault = 5 / 0;
        }
    }

    public void setSw1sw2(byte[] sw1sw2) {
        flowIndex = (flowCounter + 53) % 128;
        this.sw1sw2 = sw1sw2;
        if (flowIndex % 2 == 0) {
            // deliberately faults on this branch
            int fault = 1 / 0;
        }
    }

    /**
     * The parity of flowCounter picks the operation; with flowCounter 0, flowIndex is 43, which is
     * odd, so first 3 and second 10 give 10 - 3 = 7; with flowCounter 1, flowIndex is 44, which is
     * even, giving 10 & 3 = 2.
     */
    public void setOperands(long firstValue, long secondValue) {
        flowIndex = (flowCounter + 43) % 128;
        boolean bool = flowIndex % 2 == 0 ? true : false;
        if (!bool) {
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            resultValue = (this.secondValue - this.firstValue);
        }
        else {
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            resultValue = (this.secondValue & this.firstValue);
        }
        flowIndex = (flowCounter + 107) % 128;
    }

    /**
     * Validity here comes from counter parity, not from the payload, and it replaces whatever the
     * constructor decided; flowCounter 0 gives 99, so valid is true, while flowCounter 1 gives
     * 100, so valid is false.
     */
    public void refreshValid() {
        flowIndex = (flowCounter + 99) % 128;
        valid = flowIndex % 2 != 0;
        flowIndex = (flowCounter + 31) % 128;
    }

    public boolean isValid() {
        // Reading validity still rewrites flowCounter, leaving it at (flowIndex + 17) % 128, which
        // changes the branches that later calls take.
        flowCounter = (flowIndex + 51) % 128;
        boolean bool = valid;
        flowCounter = (flowIndex + 17) % 128;
        return bool;
    }

    public boolean isEncryptFlag() {
        flowIndex = (flowCounter + 91) % 128;
        boolean bool = encryptFlag;
        flowIndex = (flowCounter + 91) % 128;
        return bool;
    }

    public void setEncryptFlag(boolean encryptFlag) {
        flowCounter = (flowIndex + 1) % 128;
        boolean odd = flowCounter % 2 != 0;
        this.encryptFlag = encryptFlag;
        if (odd) {
            // deliberately faults on this branch
            ((ApduResponse) null).baseHashCode();
            throw null;
        }
        flowCounter = (flowIndex + 27) % 128;
        if (flowCounter % 2 != 0) {
            // deliberately faults on this branch
            throw null;
        }
    }

    public boolean isDecodeFlag() {
        flowIndex = (flowCounter + 125) % 128;
        boolean bool = decodeFlag;
        flowIndex = (flowCounter + 91) % 128;
        if (flowIndex % 2 == 0) {
            // deliberately faults on this branch
            throw null;
        }
        return bool;
    }

    public void setDecodeFlag(boolean decodeFlag) {
        flowIndex = (flowCounter + 55) % 128;
        this.decodeFlag = decodeFlag;
        flowIndex = (flowCounter + 21) % 128;
        if (flowIndex % 2 == 0) {
            // deliberately faults on this branch
            int fault = 1 / 0;
        }
    }

    public long getResultValue() {
        flowCounter = (flowIndex + 21) % 128;
        long l = resultValue;
        flowCounter = (flowIndex + 111) % 128;
        if (flowCounter % 2 != 0) {
            // deliberately faults on this branch
            ((ApduResponse) null).baseHashCode();
            throw null;
        }
        return l;
    }

    public void setResultValue(long resultValue) {
        flowCounter = (flowIndex + 83) % 128;
        this.resultValue = resultValue;
        flowIndex = (flowCounter + 61) % 128;
        if (flowIndex % 2 == 0) {
            // deliberately faults on this branch
            int fault = 33 / 0;
        }
    }

    public byte[] getPayload() {
        flowIndex = (flowCounter + 7) % 128;
        if (flowIndex % 2 == 0) {
            // deliberately faults on this branch
            throw null;
        }
        return this.data;
    }

    public String getPayloadString() {
        // The sum is kept so its parity can be tested after getPayload, which overwrites flowIndex
        // in between.
        int n = flowCounter + 119;
        flowIndex = n % 128;
        // Converts the payload through HttpHelper.bytesToString; an empty payload from the
        // two-array constructor is passed as is.
        String str = HttpHelper.bytesToString(getPayload());
        if (n % 2 == 0) {
            // deliberately faults on this branch
            int fault = 26 / 0;
        }
        flowIndex = (flowCounter + 109) % 128;
        return str;
    }

    public short getStatusWord() {
        // sw1sw2 must be non-null with at least two bytes, otherwise an exception is thrown here.
        flowIndex = (flowCounter + 25) % 128;
        byte by1;
        byte by2;
        // Byte order depends on parity; with flowCounter 0, flowIndex is 25, which is odd, so sw1
        // is passed first and sw2 second, while with flowCounter 1, flowIndex is 26, which is
        // even, so the two are swapped.
        by1 = (flowIndex % 2 == 0) ? sw1sw2[1] : sw1sw2[0];
        by2 = (flowIndex % 2 == 0) ? sw1sw2[0] : sw1sw2[1];

        short s = HttpHelper.bytesToShort(by1, by2);
        flowIndex = (flowCounter + 103) % 128;
        return s;
    }

    public byte[] getSw1sw2() {
        flowCounter = (flowIndex + 21) % 128;
        byte[] arrayOfByte = this.sw1sw2;
        if (flowCounter % 2 != 0) {
            // deliberately faults on this branch
            int fault = 3 / 0;
        }
        flowCounter = (flowIndex + 109) % 128;
        return arrayOfByte;
    }

    public String getSw1sw2Hex() {
        flowIndex = (flowCounter + 37) % 128;
        if (flowIndex % 2 == 0) {
            CustomUtils.bytesToHexStr(this.sw1sw2);
            // deliberately faults on this branch
            ((ApduResponse) null).baseHashCode();
            throw null;
        }
        // Renders the status bytes as hex through CustomUtils; the array is used as stored, with
        // no length check.
        return CustomUtils.bytesToHexStr(this.sw1sw2);
    }

    public boolean hasStatus() {
        // The byte-array constructor sets this flag to false, and only setHasStatus changes it.
        flowCounter = (flowIndex + 89) % 128;
        boolean bool = hasStatus;
        flowIndex = (flowCounter + 113) % 128;
        return bool;
    }

    public void setHasStatus(boolean hasStatus) {
        flowCounter = (flowIndex + 89) % 128;
        this.hasStatus = hasStatus;
        flowCounter = (flowIndex + 63) % 128;
    }

    public static boolean isRooted(Context context) {
        // The RootBeer instance is built up front even though the checks ahead of it may return
        // first.
        RootBeer rootBeer = new RootBeer(context);
        // The checks run from cheapest to costliest, and the first one that finds a sign of root
        // returns true.
        if (hasTestKeys()) {
            return true;
        }
        if (hasSuBinaryFile()) {
            return true;
        }
        int n = flowCounter + 111;
        flowIndex = n % 128;
        if (n % 2 != 0) {
            // A false result needs both the which lookup and RootBeer to report no root.
            if (!hasSuWhich() && !rootBeer.isRooted()) {
                flowIndex = (flowCounter + 15) % 128;
                return false;
            }
            return true;
        }
        hasSuWhich();
        // deliberately faults on this branch
        throw null;
    }

    private static boolean hasTestKeys() {
        flowCounter = (flowIndex + 119) % 128;
        String str = Build.TAGS;
        if (flowCounter % 2 != 0) {
            // deliberately faults on this branch
            int fault = 62 / 0;
        }
        // Build.TAGS can be null, in which case the device is treated as not rooted.
        if (str == null) {
            flowIndex = (flowCounter + 107) % 128;
            return false;
        }
        if (str.contains("test-keys")) {
            flowIndex = (flowCounter + 67) % 128;
            return true;
        }
        flowIndex = (flowCounter + 107) % 128;
        return false;
    }

    private static boolean hasSuBinaryFile()
    {
        flowIndex = (flowCounter + 91) % 128;
        String[] paths = { "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su" };

        // Only existence is checked, and the first of the ten fixed paths that exists returns
        // true.
        for (int j = 0; j < paths.length; j++) {
            File localFile = new File(paths[j]);
            if (localFile.exists()) {
                flowIndex = (flowCounter + 57) % 128;
                return true;
            }
        }
        return false;
    }

    private static boolean hasSuWhich() {
        Process process = null;
        boolean found;
        try {
            // which prints the path of su when it finds it, so reading one line tells whether su
            // is on the lookup path.
            process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            found = in.readLine() != null;
        } catch (Throwable localThrowable) {
            if (process != null) {
                process.destroy();
            }
            return false;
        }
        // Each exit path after a successful exec destroys the process, so no child process is left
        // running.
        if (found) {
            flowCounter = (flowIndex + 91) % 128;
            if (process != null) {
                flowIndex = (flowCounter + 9) % 128;
                process.destroy();
            }
            return true;
        }
        if (process != null) {
            flowCounter = (flowIndex + 5) % 128;
            process.destroy();
        }
        return false;
    }

    private int baseHashCode() {
        // Calls Object's hashCode directly, bypassing any override in a subclass.
        return super.hashCode();
    }
}
