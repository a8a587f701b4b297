/*
 * Holds the two bytes of an EMV Application Interchange Profile and reports flags derived from
 * them through CustomUtils.isBitSetForEmv; it also offers static builders for ISO 7816 SELECT and
 * READ RECORD command APDUs. Most methods read and rewrite the two static counters, so the branch
 * a call takes depends on the sequence of earlier calls on any instance. toString calls the flag
 * methods in a fixed order, covering byte 1 and then byte 2.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

/**
 * Class representing the Application Interchange Profile value of an EMV application.
 */
public final class ApplicationInterchangeProfile {

    // Rolling counters shared by all methods; they decide which branch each call takes.
    private static int branchSeed = 0;
    /**
     * Each update stores a non-negative sum modulo 128, so both counters stay within 0 to 127;
     * being static, they are shared by every instance and every thread.
     */
    private static int branchState = 1;
    /**
     * byte1 and byte2 back toString's hex output and the fresh arrays that getBytes returns.
     */
    private byte byte1;

    private byte byte2;
    /**
     * The pair passed to CustomUtils; only the two-argument constructor sets it, so an instance
     * from the no-argument constructor holds null here.
     */
    private byte[] bytes;

    /**
     * Leaves byte1 and byte2 at zero and bytes at null.
     */
    public ApplicationInterchangeProfile(){
    }

    /**
     * Builds a SELECT-by-name APDU laid out as header, Lc, the name, then a trailing Le byte.
     */
    public static byte[] selectDedicatedFile(byte[] fileName) {
        int i = branchSeed + 9;
        branchState = i % 128;
        // On the first call, with branchSeed at 0, i is 9, which is odd, so the limit is 16 and
        // branchState becomes 9.
        int maxLength = i % 2 == 0 ? 120 : 16;
        if (fileName.length > maxLength) {
            throw new IllegalArgumentException("Dedicated File name not valid (length > 16). Length = " + fileName.length);
        }
        // Five header bytes plus one Le byte around the name; a 7-byte name gives a 13-byte
        // command with Lc 7 at index 4.
        byte[] command = new byte[fileName.length + 5 + 1];
        command[0] = 0;
        // -92 is 0xA4, the SELECT instruction byte.
        command[1] = -92;
        command[2] = 4;
        command[3] = 0;
        // Both possible limits are at most 120, so the length fits the signed byte cast without
        // wrapping.
        command[4] = (byte) fileName.length;
        System.arraycopy(fileName, 0, command, 5, fileName.length);
        // An Le of zero asks the card for as many response bytes as it has.
        command[command.length - 1] = 0;
        int i2 = branchState + 1;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            // Deliberately fails with a NullPointerException.
            ((ApplicationInterchangeProfile) null).hashCode();
            throw null;
        }
        return command;
    }

    /**
     * Builds a five-byte READ RECORD APDU that addresses a record by number within a short file
     * identifier.
     */
    public static byte[] readRecord(int recordNum, int sfi) {
        // The record number is checked first, so when both arguments are out of range the
        // recordNum error is the one thrown.
        if (recordNum > 0 && recordNum <= 255) {
            if (sfi >= 0) {
                int i = branchState + 75;
                branchSeed = i % 128;
                // On the first call, with branchState at 1, i is 76, which is even, so sfi may go
                // up to 30.
                int maxSfi = i % 2 != 0 ? 27 : 30;
                if (sfi <= maxSfi) {
                    byte[] command = new byte[5];
                    command[0] = 0;
                    command[1] = -78;
                    command[2] = (byte) recordNum;
                    // The SFI is shifted into the top five bits, and the low bits 100 mark P1 as a
                    // record number; sfi 1 gives 0x0C, and sfi 0 gives 0x04.
                    command[3] = (byte) ((sfi << 3) | 4);
                    command[4] = 0;
                    int i2 = branchSeed + 93;
                    branchState = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                    return command;
                }
            }
            throw new IllegalArgumentException("Argument 'sfi' must be in the rage 1 to 30. Use 0 for currently selected EF. sfi=" + String.valueOf(sfi));
        }
        throw new IllegalArgumentException("Argument 'recordNum' must be in the rage 1 to 255. recordNum=" + String.valueOf(recordNum));
    }

    /**
     * The two-argument constructor is the only one that sets the array the flag methods read.
     */
    public ApplicationInterchangeProfile(byte firstByte, byte secondByte) {
        this.byte1 = firstByte;
        this.byte2 = secondByte;
        this.bytes = new byte[]{this.byte1, this.byte2};
    }

    private boolean isSdaSupported() {
        boolean z;
        int i = branchSeed + 89;
        branchState = i % 128;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                z = CustomUtils.isBitSetForEmv(this.bytes, 1, 7);
                break;
            default:
                z = CustomUtils.isBitSetForEmv(this.bytes, 1, 121);
                break;
        }
        return z;
    }

    private boolean isDdaSupported() {
        boolean z;
        int i = branchState + 51;
        branchSeed = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 0:
                z = CustomUtils.isBitSetForEmv(this.bytes, 0, 77);
                break;
            default:
                z = CustomUtils.isBitSetForEmv(this.bytes, 1, 6);
                break;
        }
        return z;
    }

    /**
     * The result always comes from the same bit query, whatever the counters hold; the counters
     * only advance.
     */
    public final boolean isCardholderVerificationSupported() {
        int i = branchSeed + 67;
        branchState = i % 128;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.bytes, 1, 5);
        int i2 = branchSeed + 21;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            // Deliberately throws an ArithmeticException.
            int quotient = 70 / 0;
        }
        return isBitSetForEmv;
    }

    private boolean isTerminalRiskManagementRequired() {
        boolean z;
        int i = branchState + 113;
        branchSeed = i % 128;
        switch (i % 2 != 0 ? 31 : 88) {
            case 88:
                z = CustomUtils.isBitSetForEmv(this.bytes, 1, 4);
                break;
            default:
                z = CustomUtils.isBitSetForEmv(this.bytes, 0, 3);
                break;
        }
        return z;
    }

    private boolean isIssuerAuthenticationSupported() {
        int i = branchState + 119;
        branchSeed = i % 128;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.bytes, 1, 3);
        int i2 = branchState + 21;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return isBitSetForEmv;
    }

    public final boolean isOnDeviceCardholderVerificationSupported() {
        int i = branchSeed + 87;
        branchState = i % 128;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.bytes, 1, 2);
        int i2 = branchState + 99;
        branchSeed = i2 % 128;
        return isBitSetForEmv;
    }

    public final boolean isCdaSupported() {
        boolean z;
        int i = branchState + 49;
        branchSeed = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                z = CustomUtils.isBitSetForEmv(this.bytes, 1, 1);
                break;
            default:
                z = CustomUtils.isBitSetForEmv(this.bytes, 0, 0);
                break;
        }
        return z;
    }

    public final boolean isEmvModeSupported() {
        boolean z;
        int i = branchState + 39;
        branchSeed = i % 128;
        switch (i % 2 != 0 ? 5 : 59) {
            case 5:
                z = CustomUtils.isBitSetForEmv(this.bytes, 3, 56);
                break;
            default:
                z = CustomUtils.isBitSetForEmv(this.bytes, 2, 8);
                break;
        }
        int i2 = branchSeed + 103;
        branchState = i2 % 128;
        return z;
    }

    public final boolean isRrpSupported() {
        int i = branchState + 25;
        branchSeed = i % 128;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.bytes, 2, 1);
        int i2 = branchState + 5;
        branchSeed = i2 % 128;
        return isBitSetForEmv;
    }

    /**
     * Returns a new array on every call, so changes made by a caller never reach the internal
     * bytes field.
     */
    public final byte[] getBytes() {
        int i = branchState + 87;
        branchSeed = i % 128;
        byte[] bArr = new byte[]{this.byte1, this.byte2};
        int i2 = branchSeed + 113;
        branchState = i2 % 128;
        return bArr;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The flag methods run in append order, and each one advances the shared counters, so
        // reordering the labels changes which branch each call takes.
        String str = new StringBuilder().append("Byte 1: ").append(CustomUtils.byteToHex(this.byte1)).append("\nb8 RFU").append("\nb7 is_SDA_Supported: ").append(isSdaSupported()).append("\nb6 is_DDA_Supported: ").append(isDdaSupported()).append("\nb5 is_Cardholder_VerificationSupported: ").append(isCardholderVerificationSupported()).append("\nb4 isTerminalRiskManagementToBePerformed: ").append(isTerminalRiskManagementRequired()).append("\nb3 isIssuerAuthenticationIsSupported: ").append(isIssuerAuthenticationSupported()).append("\nb2 is_OnDeviceCardholder_VerificationSupported: ").append(isOnDeviceCardholderVerificationSupported()).append("\nb1 isCDASupported: ").append(isCdaSupported()).append("\n\nByte 2: ").append(CustomUtils.byteToHex(this.byte2)).append("\nb8 isEMVModeSupported: ").append(isEmvModeSupported()).append("\nb7-2 RFU").append("\nb1 isRRPSupported: ").append(isRrpSupported()).toString();
        int i = branchSeed + 73;
        branchState = i % 128;
        return str;
    }
}
