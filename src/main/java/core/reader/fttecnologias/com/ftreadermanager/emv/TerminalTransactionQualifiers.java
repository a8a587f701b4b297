/*
 * Holds the four Terminal Transaction Qualifiers bytes and reads or changes single bits in them,
 * with bits numbered 1 to 8 inside bytes 1 to 4 as the toString labels show. Getters test a bit
 * through HttpHelper.isBitSet. Setters compute an updated byte with HttpHelper.setBit and write it
 * back into the array. copyBytes and toHexString export the current state, and toString prints a
 * line for every bit of every byte.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;

import java.util.Arrays;

/**
 * Terminal Transaction Qualifiers (TTQ) bytes and their bit flags
 */
public final class TerminalTransactionQualifiers {

    /**
     * raw TTQ bytes
     */
    private byte[] bytes;

    /**
     * Starts with all four bytes zero, so every flag reads false until a setter changes it.
     */
    public TerminalTransactionQualifiers() {
        this.bytes = new byte[4];
    }

    /**
     * Keeps the given array itself, not a copy, so setters write into the caller's array and the
     * caller's later changes show here. No length check is made: getters read up to index 2 and
     * toString up to index 3, so a shorter array throws ArrayIndexOutOfBoundsException there.
     */
    public TerminalTransactionQualifiers(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Private bit tests like this one are read only by toString. Index 0 holds byte 1 of the TTQ,
     * and bit 8 is the one printed as b8.
     */
    private boolean isContactlessMagStripeSupported() {
        return HttpHelper.isBitSet(bytes[0], 8);
    }

    private boolean isContactlessVsdcSupported() {
        return HttpHelper.isBitSet(bytes[0], 7);
    }

    private boolean isContactlessEmvModeSupported() {
        return HttpHelper.isBitSet(bytes[0], 6);
    }

    private boolean isContactEmvSupported() {
        return HttpHelper.isBitSet(bytes[0], 5);
    }

    public final boolean isReaderOfflineOnly() {
        return HttpHelper.isBitSet(bytes[0], 4);
    }

    public final boolean isOnlinePinSupported() {
        return HttpHelper.isBitSet(bytes[0], 3);
    }

    public final boolean isSignatureSupported() {
        return HttpHelper.isBitSet(bytes[0], 2);
    }

    public final boolean isOdaForOnlineSupported() {
        return HttpHelper.isBitSet(bytes[0], 1);
    }

    /**
     * Byte 2 is stored at index 1, so this tests bit 8 of bytes[1].
     */
    public final boolean isOnlineCryptogramRequired() {
        return HttpHelper.isBitSet(bytes[1], 8);
    }

    public final boolean isCvmRequired() {
        return HttpHelper.isBitSet(bytes[1], 7);
    }

    private boolean isContactChipOfflinePinSupported() {
        return HttpHelper.isBitSet(bytes[1], 6);
    }

    private boolean isIssuerUpdateSupported() {
        return HttpHelper.isBitSet(bytes[2], 8);
    }

    public final boolean isConsumerDeviceCvmSupported() {
        return HttpHelper.isBitSet(bytes[2], 7);
    }

    /**
     * A byte is a primitive, so the result of setBit must be stored back into the array; without
     * the assignment the flag would stay as it was.
     */
    public final void clearByte1Bit8() {
        bytes[0] = HttpHelper.setBit(bytes[0], 8, false);
    }

    public final void setByte1Bit6() {
        bytes[0] = HttpHelper.setBit(bytes[0], 6, true);
    }

    public final void clearByte1Bit4() {
        bytes[0] = HttpHelper.setBit(bytes[0], 4, false);
    }

    /**
     * True sets bit 3 of byte 1 and false clears it, so setByte1Bit3(true) followed by
     * setByte1Bit3(false) leaves that bit at zero.
     */
    public final void setByte1Bit3(boolean value) {
        bytes[0] = HttpHelper.setBit(bytes[0], 3, value);
    }

    public final void setByte1Bit2(boolean value) {
        bytes[0] = HttpHelper.setBit(bytes[0], 2, value);
    }

    /**
     * Sets bit 1 of byte 1 (index 0), the same bit that isOdaForOnlineSupported reads.
     */
    public final void setBit1Flags() {
        bytes[0] = HttpHelper.setBit(bytes[0], 1, true);
    }

    public final void setByte2Bit8(boolean value) {
        bytes[1] = HttpHelper.setBit(bytes[1], 8, value);
    }

    public final void setByte2Bit7(boolean value) {
        bytes[1] = HttpHelper.setBit(bytes[1], 7, value);
    }

    public final void clearByte2Bit6() {
        bytes[1] = HttpHelper.setBit(bytes[1], 6, false);
    }

    public final void clearByte3Bit8() {
        bytes[2] = HttpHelper.setBit(bytes[2], 8, false);
    }

    public final void setByte3Bit7(boolean value) {
        bytes[2] = HttpHelper.setBit(bytes[2], 7, value);
    }

    /**
     * Returns a fresh array of the same length, so callers can change it without touching this
     * object's bytes.
     */
    public final byte[] copyBytes() {
        return Arrays.copyOf(bytes, bytes.length);
    }

    public final String toHexString() {
        return CustomUtils.bytesToHexStr(bytes);
    }

    @Override
    public final String toString() {
        // Each byte is printed in hex and then bit by bit from b8 down to b1. Lines marked RFU or
        // N/A print fixed text and do not read the byte, so a set bit there shows only in the hex
        // value.
        String output = "Byte 1: " + CustomUtils.byteToHex(bytes[0]);
        output += "\nb8 contactlessMagneticStripeSupported: " + isContactlessMagStripeSupported();
        output += "\nb7 contactlessVSDCsupported: " + isContactlessVsdcSupported();
        output += "\nb6 contactlessEMVmodeSupported: " + isContactlessEmvModeSupported();
        output += "\nb5 contactEMVsupported: " + isContactEmvSupported();
        output += "\nb4 readerIsOfflineOnly: " + isReaderOfflineOnly();
        output += "\nb3 onlinePINsupported: " + isOnlinePinSupported();
        output += "\nb2 signatureSupported: " + isSignatureSupported();
        output += "\nb1 OfflineDataAuthenticationForOnlineAuthorizationsSupported: " + isOdaForOnlineSupported();

        output += "\n\nByte 2: " + CustomUtils.byteToHex(bytes[1]);
        output += "\nb8 onlineCryptogramRequired: " + isOnlineCryptogramRequired();
        output += "\nb7 cvmRequired: " + isCvmRequired();
        output += "\nb6 contactChipOfflinePINsupported: " + isContactChipOfflinePinSupported();
        output += "\nb5 RFU: RFU";
        output += "\nb4 FastModeSupported: N/A";
        output += "\nb3 AggregateMode_NonDefaultProfileSelected: N/A";
        output += "\nb2 RFU: RFU";
        output += "\nb1 RFU: RFU";

        output += "\n\nByte 3: " + CustomUtils.byteToHex(bytes[2]);
        output += "\nb8 issuerUpdateProcessingSupported: " + isIssuerUpdateSupported();
        output += "\nb7 consumerDeviceCVMsupported: " +isConsumerDeviceCvmSupported();
        output += "\nb6 RFU: RFU";
        output += "\nb5 RFU: RFU";
        output += "\nb4 ConsumerDeviceCVMrequired: N/A";
        output += "\nb3 RFU: RFU";
        output += "\nb2 RFU: RFU";
        output += "\nb1 RFU: RFU";

        // Byte 4 has no accessor, so only its hex value reflects its content, and this line needs
        // a fourth array element.
        output += "\n\nByte 4: " + CustomUtils.byteToHex(bytes[3]);
        output += "\nb8 RFU: RFU";
        output += "\nb7 RFU: RFU";
        output += "\nb6 RFU: RFU";
        output += "\nb5 RFU: RFU";
        output += "\nb4 RFU: RFU";
        output += "\nb3 RFU: RFU";
        output += "\nb2 RFU: RFU";
        output += "\nb1 RFU: RFU";
        return output;
    }
}
