/*
 * Wraps a non-null byte array as a map key, with equality and hash taken from its contents, not
 * its identity.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import java.util.Arrays;

/**
 * Wrapper class for use in map when key is a byte array
 */
public final class ByteArrayKey {
	private final byte[] data;
	private final int hash;

	private ByteArrayKey(byte[] data) {
		this.data = data;
		// The hash is fixed here and the array isn't copied, so the array must stay unchanged
		// afterwards.
		this.hash = Arrays.hashCode(data);
	}

	public static ByteArrayKey wrap(byte[] data) {
		if (data == null) {
			throw new NullPointerException();
		}
		return new ByteArrayKey(data);
	}

	@Override
	public final boolean equals(Object o) {
		return ((o instanceof ByteArrayKey) && Arrays.equals(this.data, ((ByteArrayKey)o).data));
	}

	@Override
	public final int hashCode() {
		return this.hash;
	}
}
