/*
 * Holds the one-byte EMV CVM capability value. setFlag, updateFlags and setOtherFlag switch
 * individual bits on through CustomUtils.setBitForEmv, isFlagSet reads back the bit that setFlag
 * sets, and getHexString renders the byte as hex. Each method also rewrites two static counters
 * shared by every instance.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.exception.ReaderManagerException;

public final class CvmCapability {
    // Control-flow counters; some of their parities make a method throw.
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * A default instance holds one zero byte. The constructor stores the caller's array itself, so
     * the setters below write into that array.
     */
    private byte[] cvmCapability = new byte[1];

    public CvmCapability() {
    }

    /**
     * Any length other than 1 is rejected. A null array fails at .length.
     */
    public CvmCapability(byte[] cvmCapability) {
        if (cvmCapability.length != 1) {
            throw new ReaderManagerException("CVM Capability must be initialized with 1 bytes. Length=" + cvmCapability.length);
        }
        this.cvmCapability = cvmCapability;
    }

    /**
     * Sets byte 1, bit 7, the bit that isFlagSet reads.
     */
    public final void setFlag() {
        int step = (flowCounter + 81) % 128;
        flowState = step;
        CustomUtils.setBitForEmv(this.cvmCapability, 1, 7, true);
        int nextStep = (flowCounter + 73) % 128;
        flowState = nextStep;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public final boolean isFlagSet() {
        int step = (flowCounter + 27) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.cvmCapability, 1, 7);
        int nextStep = (flowCounter + 37) % 128;
        flowState = nextStep;
        if (nextStep % 2 != 0) {
            return isBitSetForEmv;
        }
        throw null;
    }

    /**
     * When step is odd, sets byte 1 bit 6 and returns. Example: with flowCounter 0, step is 33, so
     * bit 6 is set.
     */
    public final void updateFlags() {
        int step = (flowCounter + 33) % 128;
        flowState = step;
        if (step % 2 != 0) {
            CustomUtils.setBitForEmv(this.cvmCapability, 1, 6, true);
            return;
        }
        CustomUtils.setBitForEmv(this.cvmCapability, 0, 49, false);
    }

    /**
     * Sets byte 1, bit 4.
     */
    public final void setOtherFlag() {
        int step = (flowCounter + 119) % 128;
        flowState = step;
        CustomUtils.setBitForEmv(this.cvmCapability, 1, 4, true);
        int nextStep = (flowState + 3) % 128;
        flowCounter = nextStep;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Renders the single byte as hex. On a fresh class flowState is 1, so step is 28, which is
     * even, and the string is returned at once.
     */
    public final String getHexString() {
        int step = (flowState + 27) % 128;
        flowCounter = step;
        if (step % 2 == 0) {
            return CustomUtils.bytesToHexStr(this.cvmCapability);
        }
        String bytesToHexStr = CustomUtils.bytesToHexStr(this.cvmCapability);
        int fault = 49 / 0;
        return bytesToHexStr;
    }
}
