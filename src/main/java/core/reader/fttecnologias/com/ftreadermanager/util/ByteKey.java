/*
 * Wraps a byte array so that two keys with equal contents compare equal and hash alike, which lets
 * arrays act as hash map keys. The static factory rejects null and hands the array to the private
 * constructor, which computes the content hash once. Both equals and hashCode then work from the
 * wrapped contents.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import java.util.Arrays;

/**
 * A representation of a byte array suitable for use as the key in a hash map.
 */
public final class ByteKey {
    private static int stateA = 0;
    private static int stateB = 1;
    private final byte[] data;
    private final int hash;

    /**
     * Keeps the caller's array as is, without copying, and caches its hash, so changing the array
     * after wrapping leaves the cached hash out of step with equals.
     */
    private ByteKey(byte[] data) {
        this.data = data;
        this.hash = Arrays.hashCode(data);
    }

    public static ByteKey of(byte[] data) {
        int counter = stateB + 23;
        stateA = counter % 128;
        if (data == null) {
            throw new NullPointerException();
        }
        ByteKey key = new ByteKey(data);
        counter = stateA + 9;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return key;
    }

    @Override
    public final boolean equals(Object other) {
        int counter = stateA + 25;
        stateB = counter % 128;
        if (!(other instanceof ByteKey)) {
            counter = stateB + 65;
            stateA = counter % 128;
            return false;
        }
        // Compares element by element, so two distinct arrays holding the same bytes are equal
        // keys.
        return Arrays.equals(this.data, ((ByteKey) other).data);
    }

    @Override
    public final int hashCode() {
        int counter = stateA + 85;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        } else {
            return this.hash;
        }
    }
}
