/*
 * Wraps a 3-byte IIN as a value object. The constructor rejects null or any other length and
 * stores its own copy of the input, so later changes to the caller's array have no effect.
 * Equality and hashing both depend only on the byte content.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import java.util.Arrays;

public final class Iin {
    private byte[] bytes;

    public Iin(byte[] iinBytes) {
        if (iinBytes == null) {
            throw new NullPointerException("Param iinBytes cannot be null");
        }

        if (iinBytes.length != 3) {
            throw new IllegalArgumentException("Param iinBytes must have length 3, but was " + iinBytes.length);
        }

        this.bytes = Arrays.copyOf(iinBytes, iinBytes.length);
    }

    private byte[] copyBytes() {
        return Arrays.copyOf(this.bytes, this.bytes.length);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Iin)) {
            return false;
        } else if (this == o) {
            // This object is compared with itself.
            return true;
        } else {
            // Two IINs are equal if they hold the same bytes.
            return Arrays.equals(this.copyBytes(), (((Iin) o).copyBytes()));
        }
    }

    @Override
    public final int hashCode() {
        // This stays consistent with equals, because equal contents give equal Arrays.hashCode
        // values and the added constant shifts every hash by the same amount.
        return 679 + Arrays.hashCode(this.bytes);
    }
}
