/*
 * Holds the three bytes of a CVM result: the method performed, its condition and the outcome. An
 * instance is built from three bytes or from an array of exactly three bytes. toValues and
 * describeCondition wrap the first two bytes in a CvmValues with two zeroed 4-byte arrays.
 * toString uses those to print the method and condition descriptions next to each byte in hex.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

public final class CvmResults {
    private byte cvmPerformed;
    private byte cvmCondition;
    private byte cvmResult;

    /**
     * Defaults all three bytes to zero.
     */
    public CvmResults() {
        this((byte) 0, (byte) 0, (byte) 0);
    }

    public CvmResults(byte[] cvmResults) {
        // Any length other than three is rejected. A null array throws NullPointerException when
        // its length is read, before this check can run.
        if (cvmResults.length != 3) {
            throw new core.reader.fttecnologias.com.ftreadermanager.exceptions.InvalidCvmLengthException("CVMResults must be initialized with 3 bytes. Length=" + cvmResults.length);
        }
        this.cvmPerformed = cvmResults[0];
        this.cvmCondition = cvmResults[1];
        this.cvmResult = cvmResults[2];
    }

    public CvmResults(byte cvmPerformed, byte cvmCondition, byte cvmResult) {
        this.cvmPerformed = cvmPerformed;
        this.cvmCondition = cvmCondition;
        this.cvmResult = cvmResult;
    }

    public final void setCvm(byte cvmPerformed, byte cvmCondition, byte cvmResult) {
        this.cvmPerformed = cvmPerformed;
        this.cvmCondition = cvmCondition;
        this.cvmResult = cvmResult;
    }

    public final byte[] toBytes() {
        // The byte order matches the array constructor, so passing this output to it gives an
        // instance with the same three values.
        return new byte[] { this.cvmPerformed, this.cvmCondition, this.cvmResult };
    }

    public final CvmValues toValues() {
        return new CvmValues(this.cvmPerformed, this.cvmCondition, new byte[4], new byte[4]);
    }

    /**
     * The third byte plays no part here, because only the first two bytes reach CvmValues.
     */
    private String describeCondition() {
        CvmValues cvm = new CvmValues(this.cvmPerformed, this.cvmCondition, new byte[4], new byte[4]);
        return cvm.getConditionDescription();
    }

    @Override
    public final String toString() {
        return "CVMResult byte1: " + CustomUtils.byteToHex(this.cvmPerformed)
                + "\n CVM: " + this.toValues().cvm.getDescription()
                + "\n CVMResult byte2: " + CustomUtils.byteToHex(this.cvmCondition)
                + "\n Condition Description: " + describeCondition()
                + "\n CVMResult byte3: " + CustomUtils.byteToHex(this.cvmResult);
    }
}
