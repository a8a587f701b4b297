/*
 * Keeps three byte arrays, each starting empty so every getter works before any setter runs.
 * Setters store the given array itself; the first is read back as a fresh copy, the third as
 * stored, and the second and third joined into one new array.
 */
package core.reader.fttecnologias.com.ftreadermanager.data;

/**
 * Holds three byte blocks; the second and third can be read back as one combined block.
 */
public final class DataBlocks {

    private byte[] first;
    private byte[] second;
    private byte[] third;

    public DataBlocks() {
        first = new byte[0];
        second = new byte[0];
        third = new byte[0];
    }

    public final void setFirst(byte[] first) {
        this.first = first;
    }

    public final void setSecond(byte[] second) {
        this.second = second;
    }

    public final void setThird(byte[] third) {
        this.third = third;
    }

    public final byte[] getThird() {
        return third;
    }

    public final byte[] getFirstCopy() {
        byte[] result = new byte[first.length];
        System.arraycopy(first, 0, result, 0, first.length);
        return result;
    }

    public final byte[] getCombined() {
        // For example, a 2-byte second and a 3-byte third give a 5-byte result, with the third's
        // bytes starting at index 2.
        byte[] combined = new byte[second.length + third.length];
        System.arraycopy(second, 0, combined, 0, second.length);
        System.arraycopy(third, 0, combined, second.length, third.length);
        return combined;
    }
}
