/*
 * Holds one byte of EMV bit flags and reads or sets single bits through CustomUtils.isBitSetForEmv
 * and setBitForEmv, which take a byte number and a bit number (b8 to b1, as labelled in toString).
 * Before each access, the class-wide counters rotor and cursor are stepped, and the parity of a
 * counter sum picks which helper call or return path runs. Because of this, the branch a call
 * takes depends on every earlier call on any instance. toString goes through the getters, so
 * printing also moves the counters.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv.flags.kernel;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.exception.InvalidDataException;

/**
 * Kernel Config: one byte of EMV bit flags.
 */
public final class KernelConfig {
	/*<obfuscation-number>*/
	private static int rotor = 0;
	/**
	 * rotor and cursor are static, so all instances share them, and they are updated without
	 * synchronization. Each step stores one counter as the other plus a constant, mod 128, which
	 * keeps both in 0..127.
	 */
	private static int cursor = 1;
	/*</obfuscation-number>*/
	private byte[] bits = new byte[1];

	/**
	 * Keeps the field's default one-byte array, so every flag bit starts clear.
	 */
	public KernelConfig() {}

	public KernelConfig(byte[] bits) {
		// Any length other than exactly one is rejected, and a null array fails with
		// NullPointerException on the length read.
		if (bits.length != 1) {
			throw new InvalidDataException("Kernel Config must be initialized with 1 bytes. Length=" + bits.length);
		}
		// Stores the caller's array reference, so later setter calls write into that same array
		// the caller still holds.
		this.bits = bits;
	}

	/**
	 * Sets b8 of byte 1 when cursor+35 is even. From the initial state cursor=1, the sum is 36, so
	 * rotor becomes 36, ret becomes 36 and bit 8 is set to true.
	 */
	public final void updateByteTwo() {
		/*<obfuscation-number>*/
		int flowPositionKey = cursor + 35;
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 != 0 ? 96 : 36;
		/*</obfuscation-number>*/
		switch (ret) {
			case 36:
				CustomUtils.setBitForEmv(bits, 1, 8, true);
				break;
			default:
				CustomUtils.setBitForEmv(bits, 1, 106, false);
				break;
		}
	}

	/**
	 * Reads b8 of byte 1 when rotor+13 is odd. For example, rotor=36 gives 49, so cursor becomes
	 * 49 and ret is 0. The second step then moves rotor to (49+123)%128=44.
	 */
	public final boolean isMsdContactlessNotSupported() {
		/*<obfuscation-number>*/
		int flowPositionKey = rotor + 13;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 1 : 0;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv;
		switch (ret) {
			case 0:
				isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 1, 8);
				break;
			default:
				isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 1, 119);
				break;
		}
		/*<obfuscation-number>*/
		flowPositionKey = cursor + 123;
		rotor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
		return isBitSetForEmv;
	}

	/**
	 * Sets b7 of byte 1 to true on every call. The steps on either side of the write only move
	 * cursor and rotor.
	 */
	public final void setEmvModeContactlessNotSupported() {
		/*<obfuscation-number>*/
		int flowPositionKey = rotor + 35;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		CustomUtils.setBitForEmv(bits, 1, 7, true);
		/*<obfuscation-number>*/
		flowPositionKey = cursor + 55;
		rotor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
	}

	/**
	 * Private and called only from toString here; reads b7 of byte 1 on every path.
	 */
	private boolean isEmvModeContactlessNotSupported() {
		/*<obfuscation-number>*/
		int flowPositionKey = rotor + 33;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 1, 7);
		/*<obfuscation-number>*/
		flowPositionKey = rotor + 31;
		cursor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
		return isBitSetForEmv;
	}

	/**
	 * When rotor+3 is odd, the supported value is written into b6 of byte 1. For example, rotor=44
	 * gives 47, so cursor becomes 47 and ret is 32.
	 */
	public final void setOnDeviceCardholderVerification(boolean supported) {
		/*<obfuscation-number>*/
		int flowPositionKey = rotor + 3;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 2 : 32;
		/*</obfuscation-number>*/
		switch (ret) {
			case 32:
				CustomUtils.setBitForEmv(bits, 1, 6, supported);
				break;
			default :
				CustomUtils.setBitForEmv(bits, 0, 74, supported);
				break;
		}
		/*<obfuscation-number>*/
		flowPositionKey = cursor + 43;
		rotor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2 == 0 ? 0 : 1;
		/*</obfuscation-number>*/
		switch (ret2) {
			case 0:
				return;
			default :
				try {
					throw null;
				} catch (Throwable e) {
					throw e;
				}
		}
	}

	/**
	 * Reads b6 of byte 1 when cursor+55 is even, which selects ret 1 and the default branch.
	 */
	public final boolean isOnDeviceCardholderVerificationSupported() {
		/*<obfuscation-number>*/
		int flowPositionKey = cursor + 55;
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 != 0 ? 0 : 1;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv;
		switch (ret) {
			case 0:
				isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 0, 92);
				break;
			default:
				isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 1, 6);
				break;
		}
		/*<obfuscation-number>*/
		 flowPositionKey = cursor + 93;
		 rotor = flowPositionKey % 128;
		 int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
		return isBitSetForEmv;
	}

	/**
	 * Sets b5 of byte 1 when cursor+67 is even. An even sum gives ret 0, which falls to the
	 * default label written above case 1.
	 */
	public final void setRrpSupported() {
		/*<obfuscation-number>*/
		int flowPositionKey = cursor + 67;
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 != 0 ? 1 : 0;
		/*</obfuscation-number>*/
		switch (ret) {
			default:
			CustomUtils.setBitForEmv(bits, 1, 5, true);
				break;
			case 1:
				CustomUtils.setBitForEmv(bits, 0, 2, true);
				break;
		}
	}

	/**
	 * Reads b5 of byte 1 on every path; the counter steps only update rotor from cursor.
	 */
	public final boolean isRrpSupported() {
		/*<obfuscation-number>*/
		int flowPositionKey = cursor + 85;
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 1, 5);
		/*<obfuscation-number>*/
		flowPositionKey = cursor + 7;
		rotor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
		return isBitSetForEmv;
	}

	/**
	 * Sets b3 of byte 1 to true when cursor+33 is even, because an even sum yields ret 27.
	 */
	public final void setReadAllRecordsEvenWhenNoCda() {
		/*<obfuscation-number>*/
		int flowPositionKey = cursor + 33;
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 != 0 ? 98 : 27;
		/*</obfuscation-number>*/
		switch (ret) {
			case 27:
				CustomUtils.setBitForEmv(bits, 1, 3, true);
				break;
			default: 
				CustomUtils.setBitForEmv(bits, 1, 4, false);
				break;
		}
	}

	/**
	 * Reads b3 of byte 1 when rotor+39 is odd, because an odd sum yields ret 0.
	 */
	public final boolean isReadAllRecordsEvenWhenNoCda() {
		/*<obfuscation-number>*/
		int flowPositionKey = rotor + 39;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 1 : 0;
		/*</obfuscation-number>*/
		boolean result;
		switch (ret) {
			case 0:
				result = CustomUtils.isBitSetForEmv(bits, 1, 3);
				break;
			default:
				result = CustomUtils.isBitSetForEmv(bits, 0, 3);
				break;
		}
		return result;
	}

	/**
	 * Converts the single byte to hex with bytesToHexStr. The counter steps before and after do
	 * not change the string.
	 */
	public final String bitsAsHex() {
		/*<obfuscation-number>*/
		int flowPositionKey = rotor + 103;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		String result = CustomUtils.bytesToHexStr(bits);
		/*<obfuscation-number>*/
		flowPositionKey = rotor + 107;
		cursor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2 == 0 ? 96 : 34;
		/*</obfuscation-number>*/
		switch (ret2) {
			case 34:
				return result;
			default :
				try {
					int zero = 0;
					int randomNumber = 12 / zero; // Arithmetic Exception generation
					return result;
				} catch (Throwable e) {
					throw e; // should never happen
				}
		}
	}

	@Override
	public final String toString() {
		// The getters run in order from b8 down to b3, each stepping the counters as it goes. The
		// RFU bits b4, b2 and b1 are printed as labels only, with no value read.
		String desc =
				"Byte 1: " + CustomUtils.bytesToHexStr(bits) +
						"\nb8 isMSDContactlessNotSupported: " + isMsdContactlessNotSupported() +
						"\nb7 isEMVModeContactlessNotSupported: " + isEmvModeContactlessNotSupported() +
						"\nb6 isOnDeviceCardholderVerificationSupported: " + isOnDeviceCardholderVerificationSupported() +
						"\nb5 isRRPSupported: " + isRrpSupported() +
						"\nb4 RFU" +
						"\nb3 isReadAllrecordsEvenWhenNoCDA: " + isReadAllRecordsEvenWhenNoCda() +
						"\nb2 RFU" +
						"\nb1 RFU";
		/*<obfuscation-number>*/
		int flowPositionKey = rotor + 27;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 66 : 67;
		/*</obfuscation-number>*/
		switch (ret) { 
			default:
				try {
					int zero = 0;
					int randomNumber = 80 / zero; // Arithmetic Exception generation
					return desc;
				} catch (Throwable e) {
					throw e; // should never happen
				}
			case 67:
				return desc;
		}
	}
}
