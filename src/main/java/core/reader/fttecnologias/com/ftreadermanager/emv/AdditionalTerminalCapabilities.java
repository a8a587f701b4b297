/*
 * Holds the five-byte EMV Additional Terminal Capabilities value and answers one yes/no question
 * per flag by calling CustomUtils.isBitSetForEmv with a byte number and a bit number. Byte numbers
 * match the "Byte n" labels in toString, which prints capabilities[n-1], so byte 1 is index 0.
 * isCash is the only public accessor. The others are reached through toString, which calls every
 * accessor once in a fixed order. Each accessor also rewrites the two static counters, so what one
 * call does depends on calls made before it on any instance.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.exception.ReaderManagerException;

public final class AdditionalTerminalCapabilities {
    // Control-flow counters; some of their parities make a method throw.
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * A default instance holds five zero bytes. The two-argument constructor stores the caller's
     * array itself rather than a copy, so later writes to that array show through here.
     */
    private byte[] capabilities = new byte[5];

    public AdditionalTerminalCapabilities() {
    }

    /**
     * Any length other than 5 is rejected with ReaderManagerException. A null array fails earlier,
     * with a NullPointerException at .length.
     */
    public AdditionalTerminalCapabilities(byte[] capabilities) {
        if (capabilities.length != 5) {
            throw new ReaderManagerException("Additional Terminal Capabilities must be initialized with 5 bytes. Length=" + capabilities.length);
        }
        this.capabilities = capabilities;
    }

    /**
     * Reads byte 1, bit 8, the highest flag of the first byte.
     */
    public final boolean isCash() {
        // On a fresh class flowState is 1, so step is 88 and nextStep is 72. That is even, so the
        // bit value is returned.
        int step = (flowState + 87) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 1, 8);
        int nextStep = (flowState + 71) % 128;
        flowCounter = nextStep;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return isBitSetForEmv;
    }

    /**
     * Reads byte 1, bit 7.
     */
    private boolean isGoods() {
        int step = (flowState + 95) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 1, 7);
        int nextStep = (flowCounter + 9) % 128;
        flowState = nextStep;
        if (nextStep % 2 != 0) {
            return isBitSetForEmv;
        }
        throw null;
    }

    /**
     * Reads byte 1, bit 6. This method has no parity check, so it always returns the bit.
     */
    private boolean isServices() {
        int step = (flowCounter + 111) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 1, 6);
        int nextStep = (flowCounter + 69) % 128;
        flowState = nextStep;
        return isBitSetForEmv;
    }

    /**
     * Reads byte 1, bit 5.
     */
    private boolean isCashback() {
        int step = (flowState + 89) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 1, 5);
        int nextStep = (flowState + 55) % 128;
        flowCounter = nextStep;
        if (nextStep % 2 != 0) {
            int fault = 88 / 0;
            return isBitSetForEmv;
        }
        return isBitSetForEmv;
    }

    /**
     * The parity of step picks the bit. Odd reads byte 1 bit 4; even reads bit 5, the same flag as
     * isCashback. Example: with flowCounter 0, step is 105, which is odd, so bit 4 is read.
     */
    private boolean isInquiry() {
        int step = (flowCounter + 105) % 128;
        flowState = step;
        return step % 2 == 0 ? CustomUtils.isBitSetForEmv(this.capabilities, 1, 5) : CustomUtils.isBitSetForEmv(this.capabilities, 1, 4);
    }

    /**
     * Reads byte 1, bit 3, and always returns it.
     */
    private boolean isTransfer() {
        int step = (flowState + 9) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 1, 3);
        int nextStep = (flowState + 57) % 128;
        flowCounter = nextStep;
        return isBitSetForEmv;
    }

    /**
     * Reads byte 1, bit 2, and always returns it.
     */
    private boolean isPayment() {
        int step = (flowCounter + 47) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 1, 2);
        int nextStep = (flowCounter + 55) % 128;
        flowState = nextStep;
        return isBitSetForEmv;
    }

    /**
     * Reads byte 1, bit 1, the lowest flag of the first byte.
     */
    private boolean isAdministrative() {
        int step = (flowCounter + 67) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 1, 1);
        int nextStep = (flowCounter + 43) % 128;
        flowState = nextStep;
        if (nextStep % 2 != 0) {
            return isBitSetForEmv;
        }
        throw null;
    }

    /**
     * Reads byte 2, bit 8, the only flag that toString shows for byte 2.
     */
    private boolean isCashDeposit() {
        int step = (flowState + 31) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 2, 8);
        int nextStep = (flowState + 5) % 128;
        flowCounter = nextStep;
        return isBitSetForEmv;
    }

    /**
     * The parity of step picks which byte and bit are passed. An odd step reads byte 3, bit 8.
     */
    private boolean isNumericKeys() {
        int step = (flowCounter + 93) % 128;
        flowState = step;
        boolean isBitSetForEmv = !(step % 2 == 0) ? CustomUtils.isBitSetForEmv(this.capabilities, 3, 8) : CustomUtils.isBitSetForEmv(this.capabilities, 4, 87);
        int nextStep = (flowState + 123) % 128;
        flowCounter = nextStep;
        return isBitSetForEmv;
    }

    /**
     * Reads byte 3, bit 7.
     */
    private boolean isAlphabeticalSpecialCharactersKeys() {
        int step = (flowState + 59) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 3, 7);
        int nextStep = (flowCounter + 35) % 128;
        flowState = nextStep;
        if (nextStep % 2 != 0) {
            return isBitSetForEmv;
        }
        throw null;
    }

    /**
     * An odd step reads byte 3, bit 6. An even step passes a different byte and bit.
     */
    private boolean isCommandkeys() {
        int step = (flowCounter + 31) % 128;
        flowState = step;
        boolean isBitSetForEmv = !(step % 2 == 0) ? CustomUtils.isBitSetForEmv(this.capabilities, 3, 6) : CustomUtils.isBitSetForEmv(this.capabilities, 4, 94);
        int nextStep = (flowCounter + 91) % 128;
        flowState = nextStep;
        return isBitSetForEmv;
    }

    /**
     * An odd step reads byte 3, bit 5. An even step reads byte 4, bit 2, the same position as
     * isCodeTable10. Example: with flowCounter 0, step is 37, which is odd, so byte 3 bit 5 is
     * read.
     */
    private boolean isFunctionkeys() {
        int step = (flowCounter + 37) % 128;
        flowState = step;
        return step % 2 == 0 ? CustomUtils.isBitSetForEmv(this.capabilities, 4, 2) : CustomUtils.isBitSetForEmv(this.capabilities, 3, 5);
    }

    /**
     * Reads byte 4, bit 8.
     */
    private boolean isPrintAttendant() {
        int step = (flowState + 41) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 4, 8);
        int nextStep = (flowCounter + 9) % 128;
        flowState = nextStep;
        if (nextStep % 2 != 0) {
            return isBitSetForEmv;
        }
        throw null;
    }

    /**
     * Reads byte 4, bit 7.
     */
    private boolean isPrintCardholder() {
        int step = (flowCounter + 89) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 4, 7);
        int nextStep = (flowState + 67) % 128;
        flowCounter = nextStep;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return isBitSetForEmv;
    }

    /**
     * Reads byte 4, bit 6.
     */
    private boolean isDisplayAttendant() {
        int step = (flowCounter + 15) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 4, 6);
        int nextStep = (flowCounter + 99) % 128;
        flowState = nextStep;
        if (nextStep % 2 == 0) {
            int fault = 88 / 0;
            return isBitSetForEmv;
        }
        return isBitSetForEmv;
    }

    /**
     * Reads byte 4, bit 5.
     */
    private boolean isDisplayCardholder() {
        int step = (flowCounter + 87) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 4, 5);
        int nextStep = (flowState + 47) % 128;
        flowCounter = nextStep;
        if (nextStep % 2 == 0) {
            return isBitSetForEmv;
        }
        throw null;
    }

    /**
     * Reads byte 4, bit 2.
     */
    private boolean isCodeTable10() {
        int step = (flowState + 63) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 4, 2);
        int nextStep = (flowCounter + 87) % 128;
        flowState = nextStep;
        if (nextStep % 2 != 0) {
            return isBitSetForEmv;
        }
        throw null;
    }

    /**
     * Reads byte 4, bit 1, and always returns it.
     */
    private boolean isCodeTable9() {
        int step = (flowCounter + 3) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 4, 1);
        int nextStep = (flowState + 3) % 128;
        flowCounter = nextStep;
        return isBitSetForEmv;
    }

    /**
     * An odd step reads byte 5, bit 8. An even step passes a different position.
     */
    private boolean isCodeTable8() {
        int step = (flowCounter + 31) % 128;
        flowState = step;
        return !(step % 2 == 0) ? CustomUtils.isBitSetForEmv(this.capabilities, 5, 8) : CustomUtils.isBitSetForEmv(this.capabilities, 2, 109);
    }

    /**
     * Reads byte 5, bit 7.
     */
    private boolean isCodeTable7() {
        int step = (flowState + 107) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 5, 7);
        int nextStep = (flowCounter + 21) % 128;
        flowState = nextStep;
        if (nextStep % 2 != 0) {
            return isBitSetForEmv;
        }
        int fault = 95 / 0;
        return isBitSetForEmv;
    }

    /**
     * An odd step reads byte 5, bit 6.
     */
    private boolean isCodeTable6() {
        int step = (flowCounter + 63) % 128;
        flowState = step;
        return !(step % 2 == 0) ? CustomUtils.isBitSetForEmv(this.capabilities, 5, 6) : CustomUtils.isBitSetForEmv(this.capabilities, 5, 21);
    }

    /**
     * Reads byte 5, bit 5.
     */
    private boolean isCodeTable5() {
        int step = (flowCounter + 3) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 5, 5);
        int nextStep = (flowCounter + 45) % 128;
        flowState = nextStep;
        if (nextStep % 2 != 0) {
            return isBitSetForEmv;
        }
        int fault = 85 / 0;
        return isBitSetForEmv;
    }

    /**
     * Reads byte 5, bit 4.
     */
    private boolean isCodeTable4() {
        int step = (flowState + 45) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 5, 4);
        int nextStep = (flowState + 49) % 128;
        flowCounter = nextStep;
        if (nextStep % 2 != 0) {
            int fault = 25 / 0;
            return isBitSetForEmv;
        }
        return isBitSetForEmv;
    }

    /**
     * Reads byte 5, bit 3.
     */
    private boolean isCodeTable3() {
        int step = (flowState + 91) % 128;
        flowCounter = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 5, 3);
        int nextStep = (flowState + 113) % 128;
        flowCounter = nextStep;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return isBitSetForEmv;
    }

    /**
     * An even step reads byte 5, bit 2. An odd step reads byte 4, bit 4. Example: with flowState
     * 1, step is 86, which is even, so byte 5 bit 2 is read.
     */
    private boolean isCodeTable2() {
        int step = (flowState + 85) % 128;
        flowCounter = step;
        return !(step % 2 != 0) ? CustomUtils.isBitSetForEmv(this.capabilities, 5, 2) : CustomUtils.isBitSetForEmv(this.capabilities, 4, 4);
    }

    /**
     * Reads byte 5, bit 1, and always returns it.
     */
    private boolean isCodeTable1() {
        int step = (flowCounter + 3) % 128;
        flowState = step;
        boolean isBitSetForEmv = CustomUtils.isBitSetForEmv(this.capabilities, 5, 1);
        int nextStep = (flowState + 59) % 128;
        flowCounter = nextStep;
        return isBitSetForEmv;
    }

    @Override
    public final String toString() {
        // Java evaluates the concatenation left to right. The accessors therefore run in the
        // printed order, and each one changes the counters that the next one starts from. Each
        // "Byte n" header prints capabilities[n-1] as hex.
        String str = "Byte 1: " + CustomUtils.byteToHex(this.capabilities[0])
                + "\nisCash: " + isCash()
                + "\nisGoods: " + isGoods()
                + "\nisServices: " + isServices()
                + "\nisCashback: " + isCashback()
                + "\nisInquiry: " + isInquiry()
                + "\nisTransfer: " + isTransfer()
                + "\nisPayment: " + isPayment()
                + "\nisAdministrative: " + isAdministrative()
                + "\n\nByte 2: " + CustomUtils.byteToHex(this.capabilities[1])
                + "\nisCashDeposit: " + isCashDeposit()
                + "\n\nByte 3: " + CustomUtils.byteToHex(this.capabilities[2])
                + "\nisNumericKeys: " + isNumericKeys()
                + "\nisAlphabeticalSpecialCharactersKeys: " + isAlphabeticalSpecialCharactersKeys()
                + "\nisCommandkeys: " + isCommandkeys()
                + "\nisFunctionkeys: " + isFunctionkeys()
                + "\n\nByte 4: " + CustomUtils.byteToHex(this.capabilities[3])
                + "\nisPrintAttendant: " + isPrintAttendant()
                + "\nisPrintCardholder: " + isPrintCardholder()
                + "\nisDisplayAttendant: " + isDisplayAttendant()
                + "\nisDisplayCardholder: " + isDisplayCardholder()
                + "\nisCodeTable10: " + isCodeTable10()
                + "\nisCodeTable9: " + isCodeTable9()
                + "\n\nByte 5: " + CustomUtils.byteToHex(this.capabilities[4])
                + "\nisCodeTable8: " + isCodeTable8()
                + "\nisCodeTable7: " + isCodeTable7()
                + "\nisCodeTable6: " + isCodeTable6()
                + "\nisCodeTable5: " + isCodeTable5()
                + "\nisCodeTable4: " + isCodeTable4()
                + "\nisCodeTable3: " + isCodeTable3()
                + "\nisCodeTable2: " + isCodeTable2()
                + "\nisCodeTable1: " + isCodeTable1();
        // This step uses flowState as it stands after all the accessors above have run, so the
        // full string is already built when the parity is tested.
        int step = (flowState + 115) % 128;
        flowCounter = step;
        if (step % 2 == 0) {
            return str;
        }
        throw null;
    }
}
