/*
 * Holds one EMV data byte and maps it to two fields: the application cryptogram type in bits 8-7
 * and the CDA signature request flag in bit 5. The setters and getters all read and write the same
 * `data` array through the bit helpers in `CustomUtils`, and `toString` combines both getters into
 * a readable dump. The two static counters belong to the class, not to any instance, so every call
 * on any instance advances the same pair.
 */
package core.reader.fttecnologias.com.ftreadermanager.d;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.ApplicationCryptogram;

/**
 * Single EMV data byte: bits 8-7 hold the cryptogram type, bit 5 the CDA signature request flag.
 */
public final class ftAESImplementation {
    // Counters that only feed the parity checks below.
    private static int blockState = 0;
    private static int configState = 1;
    /**
     * Defaults to a single byte, so the no-argument constructor still gives the bit helpers and
     * `getFirstByte` an element to work on.
     */
    private byte[] data = new byte[1];

    
    public ftAESImplementation() {
    }

    
    /**
     * Wraps the given byte in a fresh one-element array, so later bit changes do not reach the
     * caller's variable.
     */
    public ftAESImplementation(byte b) {
        this.data = new byte[]{b};
    }

    
    /**
     * Keeps the caller's array reference rather than a copy, so changes made by the setters appear
     * in the caller's array, and the caller's own writes change what the getters return.
     */
    public ftAESImplementation(byte[] dataInformation) {
        this.data = dataInformation;
    }

    
    /**
     * Each case writes both bits, so any earlier type is fully replaced. For example, going from
     * ARQC (b8 set, b7 clear) to TC clears b8 and sets b7.
     */
    public final void setCryptogram(ApplicationCryptogram applicationCryptogram) {
        int i = configState + 91;
        blockState = i % 128;
        int i2 = i % 2;
        // Switching on a null enum throws `NullPointerException` before any bit is written.
        switch (applicationCryptogram) {
            case AAC:
                CustomUtils.setBitForEmv(this.data, 1, 8, false);
                CustomUtils.setBitForEmv(this.data, 1, 7, false);
                return;
            case ARQC:
                CustomUtils.setBitForEmv(this.data, 1, 8, true);
                CustomUtils.setBitForEmv(this.data, 1, 7, false);
                int i3 = blockState + 105;
                configState = i3 % 128;
                switch (i3 % 2 == 0 ? 9 : 38) {
                    default:
                        return;
                }
            case TC:
                CustomUtils.setBitForEmv(this.data, 1, 8, false);
                CustomUtils.setBitForEmv(this.data, 1, 7, true);
                int i4 = blockState + 55;
                configState = i4 % 128;
                int i5 = i4 % 2;
                return;
            // Covers `RFU`. Nothing is written, so the byte keeps its current cryptogram bits.
            default:
                return;
        }
    }

    
    /**
     * Decodes the pair b8 b7 as follows: 00 is AAC, 01 is TC, 10 is ARQC, and 11 is RFU. The first
     * switch handles only the all-clear case.
     */
    public final ApplicationCryptogram getCryptogram() {
        ApplicationCryptogram applicationCryptogram;
        byte[] bytes = this.data;
        switch (!CustomUtils.isBitSetForEmv(bytes, 1, 8) ? 0 : 1) {
            case 0:
                if (!CustomUtils.isBitSetForEmv(this.data, 1, 7)) {
                    int i = blockState + 11;
                    configState = i % 128;
                    switch (i % 2 == 0 ? 97 : 79) {
                        case 79:
                            applicationCryptogram = ApplicationCryptogram.AAC;
                            break;
                        default:
                            applicationCryptogram = ApplicationCryptogram.AAC;
                            try {
                                int i2 = 50 / 0;
                                break;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                    return applicationCryptogram;
                }
                break;
            default:
                break;
        }
        // Reached only when at least one of the two bits is set. These tests then pick TC or ARQC
        // by which single bit is on.
        if (!CustomUtils.isBitSetForEmv(this.data, 1, 8) && CustomUtils.isBitSetForEmv(this.data, 1, 7)) {
            int i3 = blockState + 109;
            configState = i3 % 128;
            if (i3 % 2 != 0) {
                return ApplicationCryptogram.TC;
            }
            throw null;
        } else if (CustomUtils.isBitSetForEmv(this.data, 1, 8) && !CustomUtils.isBitSetForEmv(this.data, 1, 7)) {
            int i5 = configState + 57;
            blockState = i5 % 128;
            int i6 = i5 % 2;
            return ApplicationCryptogram.ARQC;
        } else {
            // Both bits set is the one pattern `setCryptogram` never writes, so it can come only
            // from a byte supplied through a constructor.
            return ApplicationCryptogram.RFU;
        }
    }

    
    /**
     * Touches only bit 5, so the cryptogram bits set earlier are left as they were.
     */
    public final void setCdaRequested(boolean requested) {
        int i = blockState + 15;
        configState = i % 128;
        int i2 = i % 2;
        CustomUtils.setBitForEmv(this.data, 1, 5, requested);
        int i3 = configState + 63;
        blockState = i3 % 128;
        int i4 = i3 % 2;
    }

    
    public final boolean isCdaRequested() {
        boolean isBitSetForEmv;
        int i = configState + 13;
        blockState = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                // Reads the same bit 5 that `setCdaRequested` writes.
                isBitSetForEmv = CustomUtils.isBitSetForEmv(this.data, 1, 5);
                break;
            default:
                isBitSetForEmv = CustomUtils.isBitSetForEmv(this.data, 0, 3);
                break;
        }
        int i2 = configState + 115;
        blockState = i2 % 128;
        int i3 = i2 % 2;
        return isBitSetForEmv;
    }

    
    /**
     * Returns the raw first byte, with both fields packed together as the setters left them.
     */
    public final byte getFirstByte() {
        byte b;
        int i = blockState + 19;
        configState = i % 128;
        switch (i % 2 == 0 ? '\f' : 5) {
            default:
                b = this.data[0];
                break;
        }
        int i2 = configState + 35;
        blockState = i2 % 128;
        switch (i2 % 2 != 0 ? 52 : 86) {
            case 52:
                ((ftAESImplementation) null).hashCode();
                throw null;
            default:
                return b;
        }
    }

    
    @Override
    public final String toString() {
        // Builds a multi-line description: the first byte in hex, then the decoded cryptogram
        // name, then the CDA flag. The bit 6 and bits 4-1 lines are fixed labels that read no
        // data.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Byte 1: ");
        sb2.append(CustomUtils.byteToHex(this.data[0]));
        sb.append(sb2.toString());
        StringBuilder sb3 = new StringBuilder();
        sb3.append("\nb8-7 ACType: ");
        // Calls `getCryptogram` and later `isCdaRequested`, so printing an instance also advances
        // the shared static counters.
        sb3.append(getCryptogram().name());
        sb.append(sb3.toString());
        sb.append("\nb6 RFU");
        StringBuilder sb4 = new StringBuilder();
        sb4.append("\nb5 isCDASignatureRequested: ");
        sb4.append(isCdaRequested());
        sb.append(sb4.toString());
        sb.append("\nb4-1 RFU");
        String sb5 = sb.toString();
        int i = blockState + 9;
        configState = i % 128;
        int i2 = i % 2;
        return sb5;
    }
}
