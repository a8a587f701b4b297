/*
 * Holds three byte segments, each starting as an empty array so the getters and combined work
 * before any setter runs. Setters keep the caller's array as given, and only the first segment is
 * read back as a copy.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

public final class ByteSegments {
    private byte[] bytesOne;
    private byte[] bytesTwo;
    private byte[] bytesThree;

    public ByteSegments() {
        this.bytesOne = new byte[0];
        this.bytesTwo = new byte[0];
        this.bytesThree = new byte[0];
    }

    public final void setBytesOne(byte[] bytesOne) {
        this.bytesOne = bytesOne;
    }

    public final byte[] getBytesOne() {
        // Returning a fresh copy means changes the caller makes to the result never reach the
        // stored segment.
        byte[] bytes = new byte[this.bytesOne.length];
        System.arraycopy(this.bytesOne, 0, bytes, 0, this.bytesOne.length);

        return bytes;
    }

    public final void setBytesTwo(byte[] bytesTwo) {
        this.bytesTwo = bytesTwo;
    }

    public final void setBytesThree(byte[] bytesThree) {
        this.bytesThree = bytesThree;
    }

    public final byte[] getBytesThree() {
        return this.bytesThree;
    }

    // Concatenates the second and third segments.
    public final byte[] combined() {
        // Example: with a 2-byte second segment and a 3-byte third segment, the result has 5 bytes
        // and the third segment starts at index 2.
        byte[] combined = new byte[this.bytesTwo.length + this.bytesThree.length];
        System.arraycopy(this.bytesTwo, 0, combined, 0, this.bytesTwo.length);
        System.arraycopy(this.bytesThree, 0, combined, this.bytesTwo.length, this.bytesThree.length);
        return combined;
    }
}
