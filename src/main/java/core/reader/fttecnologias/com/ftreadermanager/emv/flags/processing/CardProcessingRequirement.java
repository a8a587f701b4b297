/*
 * Holds two bytes of EMV bit flags and answers read-only questions about them via
 * CustomUtils.isBitSetForEmv. Byte 1 carries b8 to b5, and byte 2 carries all eight bits. The only
 * setters are the constructors, which either zero both bytes or keep a caller array of exactly two
 * bytes by reference. Every getter steps the shared static counters rotor and cursor (mod 128),
 * and the parity of a counter sum chooses the branch or return path, so results can depend on call
 * order across instances. toString prints each byte in hex followed by its flags.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv.flags.processing;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.exception.InvalidDataException;

/**
 * Card Processing Requirement: two bytes of EMV bit flags.
 */
public final class CardProcessingRequirement {
	/*<obfuscation-number>*/
	private static int rotor = 0;
	/**
	 * Shared by every instance and stepped by almost every method without locking, so concurrent
	 * callers interleave their updates.
	 */
	private static int cursor = 1;
	/*</obfuscation-number>*/

    private byte[] bits = new byte[2];

    /**
     * Replaces the field's default array with an explicit two-byte array of zeros.
     */
    public CardProcessingRequirement() {
        bits = new byte[]{(byte) 0x00, (byte) 0x00};
    }

    public CardProcessingRequirement(byte[] bits) {
        // Requires exactly two bytes and throws InvalidDataException otherwise; a null array fails
        // with NullPointerException on the length read.
        if (bits.length != 2) {
            throw new InvalidDataException("Card Processing Requirement must be initialized with 2 bytes. Length=" + bits.length);
        }
        this.bits = bits;
    }

    /**
     * From the initial rotor=0 the sum is 41, so cursor becomes 41 and ret is 1. That takes the
     * default branch and reads b8 of byte 1.
     */
    public final boolean isOnlinePinRequired() {
    	/*<obfuscation-number>*/
		int flowPositionKey = rotor + 41;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 0 : 1;
		/*</obfuscation-number>*/
		switch (ret) {
			default :
        return CustomUtils.isBitSetForEmv(bits, 1, 8);
		case 0:
			return CustomUtils.isBitSetForEmv(bits, 0, 10);
		}
    }

    /**
     * Always reads b7 of byte 1, and returns it directly when rotor+117 is odd.
     */
    public final boolean isSignatureRequired() {
    	/*<obfuscation-number>*/
		int flowPositionKey = rotor + 63;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 1, 7);
		/*<obfuscation-number>*/
		flowPositionKey = rotor + 117;
		cursor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
		if (ret2 == 0) {
			try {
				int zero = 0;
				int randomNumber = 46 / zero; // Arithmetic Exception generation
				return isBitSetForEmv;
			} catch (Throwable e) {
				throw e; // should never happen
			}
		} else {
			return isBitSetForEmv;
		}
    }

    /**
     * When rotor+79 is odd, ret is 86, so the default branch reads b6 of byte 1. For example,
     * rotor=0 gives 79.
     */
    public final boolean isPidLimitReachedOrLoyaltyApproved() {
    	/*<obfuscation-number>*/
		int flowPositionKey = rotor + 79;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 75 : 86;
		/*</obfuscation-number>*/
		switch (ret) {
			default :
        return CustomUtils.isBitSetForEmv(bits, 1, 6);
		case 75:
			return CustomUtils.isBitSetForEmv(bits, 0, 101);
		}

    }

    /**
     * Reads b5 of byte 1 and returns it through case 11 when rotor+123 is odd.
     */
    public final boolean isConsumerDeviceCvmPerformed() {
    	/*<obfuscation-number>*/
		int flowPositionKey = rotor + 87;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 1, 5);
		/*<obfuscation-number>*/
		flowPositionKey = rotor + 123;
		cursor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2 == 0 ? 3 : 11;
		/*</obfuscation-number>*/
		switch (ret2) {
			default :
				try {
					super.hashCode();
					throw null; // should never happen
				} catch (Throwable e) {
					throw e;
				}
			case 11:
				return isBitSetForEmv;
		}
    }

    /**
     * When rotor+67 is odd, ret is 15, so the default branch reads b8 of byte 2. For example,
     * rotor=0 gives 67.
     */
    public final boolean isSwitchOtherInterfaceIfUnableToProcessOnline() {
    	/*<obfuscation-number>*/
		int flowPositionKey = rotor + 67;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 93 : 15;
		/*</obfuscation-number>*/
		switch (ret) {
			default :
        return CustomUtils.isBitSetForEmv(bits, 2, 8);
		case 93:
			return	CustomUtils.isBitSetForEmv(bits, 4, 80);
		}
    }

    /**
     * Always reads b7 of byte 2. This method steps from cursor and writes rotor, the reverse of
     * the byte 1 getters.
     */
    public final boolean isProcessOnlineIfCdaFailed() {
    	/*<obfuscation-number>*/
		int flowPositionKey = cursor + 67;
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 2, 7);
		/*<obfuscation-number>*/
		flowPositionKey = cursor + 81;
		rotor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
		return isBitSetForEmv;
    }

    /**
     * When cursor+77 is even, ret is 13, so the default branch reads b6 of byte 2. For example,
     * cursor=1 gives 78.
     */
    public final boolean isDeclineSwitchOtherInterfaceIfCdaFailed() {
    	/*<obfuscation-number>*/
		int flowPositionKey = cursor + 77;
		rotor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2 != 0 ? 68 : 13;
		/*</obfuscation-number>*/
		switch (ret2) {
			default:
        return CustomUtils.isBitSetForEmv(bits, 2, 6);
		case 68:
			return CustomUtils.isBitSetForEmv(bits, 5, 115);
		}
    }

    /**
     * Private and used only by toString here. It reads b5 of byte 2 and returns it through the
     * default label when rotor+23 is odd.
     */
    private boolean isIssuerUpdateProcessingSupported() {
    	/*<obfuscation-number>*/
		int flowPositionKey = rotor + 117;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 2, 5);
		/*<obfuscation-number>*/
		flowPositionKey = rotor + 23;
		cursor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2 == 0 ? 58 : 36;
		/*</obfuscation-number>*/
		switch (ret2) {
			default:
				return isBitSetForEmv;
			case 58:
				try {
					throw null; // should never happen
				} catch (Throwable e) {
					throw e;
				}
			}
    }

    /**
     * When cursor+113 is even, ret is 1, so the default branch reads b4 of byte 2. For example,
     * cursor=1 gives 114.
     */
    public final boolean isProcessOnlineIfCardExpired() {
    	/*<obfuscation-number>*/
		int flowPositionKey = cursor + 113;
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 != 0 ? 0 : 1;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv;
		switch (ret) {
			case 0:
				isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 5, 3);
				break;
			default:
				isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 2, 4);
				break;
		}
		/*<obfuscation-number>*/
		flowPositionKey = cursor + 49;
		rotor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
		return isBitSetForEmv;
    }

    /**
     * When rotor+83 is odd, ret is 14 and b3 of byte 2 is read. The value is returned through case
     * 68 when rotor+17 is odd.
     */
    public final boolean isDeclineIfCardExpired() {
    	/*<obfuscation-number>*/
		int flowPositionKey = rotor + 83;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 44 : 14;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv;
		switch (ret) {
			case 44:
				isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 5, 4);
				break;
			default:
				isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 2, 3);
				break;
		}
		/*<obfuscation-number>*/
		flowPositionKey = rotor + 17;
		cursor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2 == 0 ? 85 : 68;
		/*</obfuscation-number>*/
		switch (ret2) {
			default:
				try {
					throw null; // should never happen
				} catch (Throwable e) {
					throw e;
				}
			case 68:
				return isBitSetForEmv;
		}
	}

    /**
     * Always reads b2 of byte 2; both counter steps start from cursor and leave their result in
     * rotor.
     */
    public final boolean isCvmFallbackToSignatureAllowed() {
		/*<obfuscation-number>*/
		int flowPositionKey = cursor + 55;
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(bits, 2, 2);
		/*<obfuscation-number>*/
		flowPositionKey = cursor + 37;
		rotor = flowPositionKey % 128;
		int ret2 = flowPositionKey % 2;
		/*</obfuscation-number>*/
		return isBitSetForEmv;
	}

    /**
     * When rotor+103 is odd, ret is 58, so the default branch reads b1 of byte 2. For example,
     * rotor=0 gives 103.
     */
    public final boolean isCvmFallbackToNoCvmAllowed() {
    	/*<obfuscation-number>*/
		int flowPositionKey = rotor + 103;
		cursor = flowPositionKey % 128;
		int ret = flowPositionKey % 2 == 0 ? 37 : 58;
		/*</obfuscation-number>*/
		switch (ret) {
			default :
				return CustomUtils.isBitSetForEmv(bits, 2, 1);
			case 37:
				return CustomUtils.isBitSetForEmv(bits, 4, 0);
		}
    }

    @Override
    public final String toString() {
        // Each byte is shown with byteToHex before its flags. The getters are called in printed
        // order, byte 1 b8 down to byte 2 b1, and each one steps the shared counters, so two
        // prints of the same flags can walk different branches.
        String desc =
                "Byte 1: " + CustomUtils.byteToHex(bits[0]) +
                        "\nb8 isOnlinePINRequired: " + isOnlinePinRequired() +
                        "\nb7 isSignatureRequired: " + isSignatureRequired() +
                        "\nb6 isPIDLimitReached_LoyaltyTransactionApproved: " + isPidLimitReachedOrLoyaltyApproved() +
                        "\nb5 isConsumerDeviceCVMPerformed: " + isConsumerDeviceCvmPerformed() +
                        "\nb4 RFU" +
                        "\nb3 RFU" +
                        "\nb2 RFU" +
                        "\nb1 RFU" +
                        "\n\nByte 2: " + CustomUtils.byteToHex(bits[1]) +
                        "\nb8 isSwitchOtherInterfaceIfUnableToProcessOnline: " + isSwitchOtherInterfaceIfUnableToProcessOnline() +
                        "\nb7 isProcessOnlineIfCDAFailed: " + isProcessOnlineIfCdaFailed() +
                        "\nb6 isDecline_SwitchOtherInterfaceIfCDAFailed: " + isDeclineSwitchOtherInterfaceIfCdaFailed() +
                        "\nb5 isIssuerUpdateProcessingSupported: " + isIssuerUpdateProcessingSupported() +
                        "\nb4 isProcessOnlineIfCardExpired: " + isProcessOnlineIfCardExpired() +
                        "\nb3 isDeclineIfCardExpired: " + isDeclineIfCardExpired() +
                        "\nb2 isCVMFallbackToSignatureAllowed: " + isCvmFallbackToSignatureAllowed() +
                        "\nb1 isCVMFallbackToNoCVMAllowed: " + isCvmFallbackToNoCvmAllowed();
		/*<obfuscation-number>*/
		int flowPositionKey = cursor + 33;
		// The last counter step moves rotor to cursor+33 mod 128 before the text is returned.
		rotor = flowPositionKey % 128;
		int ret = flowPositionKey % 2;
		/*</obfuscation-number>*/
		return desc;
    }
}
