/*
 * Holds a message of fixed type "0800" and processing code "950000" with card, amount, track 2,
 * key, block, MAC, response, PIN block and check-value fields, each behind a getter and setter.
 * Like the other message classes, every accessor moves two static counters shared by all instances
 * of this class and often throws when a computed sum has a given parity, so success depends on the
 * order of all earlier calls. Every setter stores its value before any check, so even a call that
 * throws has updated the field. From the starting counters 0 and 1, each accessor returns normally
 * when it is the first call made.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.messages;

public final class NetworkMessage950000 {
    // Shared counters that drive the branch checks in every accessor.
    private static int sequenceIndex = 0;
    private static int sequenceState = 1;
    /**
     * This value backs getCodeShort, the only reader of messageType; neither it nor processingCode
     * has a setter.
     */
    private String messageType = "0800";
    private String processingCode = "950000";
    /**
     * The data fields start as empty strings and setters take any value, null included.
     */
    private String cardNumber = "";
    private String amount = "";
    private String track2 = "";
    private String codeLong = "";
    private String blockE = "";
    private String ivDes = "";
    private String pinKey = "";
    private String encryptedBlock = "";
    private String macData = "";
    private String responseData = "";
    private String pinBlock = "";
    private String checkValue = "";

    public final String getCardNumber() {
        // Both sums are built from this one snapshot, so the second write does not see the first;
        // from the start, 1 + 121 = 122 is even and the card number is returned.
        int s = sequenceState;
        sequenceIndex = (s + 53) % 128;
        String r = this.cardNumber;
        sequenceIndex = (s + 121) % 128;
        if (((s + 121) % 2) != 0) {
            ((NetworkMessage950000) null).hashCode();
            throw null;
        }
        return r;
    }

    public final void setCardNumber(String cardNumber) {
        sequenceIndex = (sequenceState + 43) % 128;
        // The parity is taken before the field is assigned, but the throw happens after it, so a
        // failing call still stores the card number. From the start, 1 + 43 = 44 is even and the
        // method returns.
        boolean z = ((sequenceState + 43) % 2) != 0;
        this.cardNumber = cardNumber;
        if (!z) {
            return;
        }
        int i = 3 / 0;
    }

    public final String getAmount() {
        sequenceIndex = (sequenceState + 107) % 128;
        String r = this.amount;
        // An odd sum throws an ArithmeticException; from the start, 1 + 33 = 34 is even, leaving
        // sequenceIndex at 34.
        int i2 = sequenceState + 33;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 39 / 0;
        }
        return r;
    }

    public final void setAmount(String amount) {
        sequenceIndex = (sequenceState + 93) % 128;
        this.amount = amount;
        if (((sequenceState + 93) % 2) == 0) {
            return;
        }
        int i2 = 63 / 0;
    }

    public final String getTrack2() {
        // This getter advances sequenceState from sequenceIndex, the reverse of most getters here;
        // from the start, 0 + 111 = 111 is odd, so track 2 is returned.
        sequenceState = (sequenceIndex + 93) % 128;
        String r = this.track2;
        int i2 = sequenceIndex + 111;
        sequenceState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 34 / 0;
        }
        return r;
    }

    public final void setTrack2(String track2) {
        sequenceIndex = (sequenceState + 49) % 128;
        this.track2 = track2;
        // There is no parity test, so this setter cannot throw from the counters.
        sequenceIndex = (sequenceState + 35) % 128;
    }

    public final String getCodeLong() {
        sequenceIndex = (sequenceState + 13) % 128;
        String r = this.codeLong;
        int i2 = sequenceIndex + 43;
        sequenceState = i2 % 128;
        if (i2 % 2 == 0) {
            ((NetworkMessage950000) null).hashCode();
            throw null;
        }
        return r;
    }

    public final void setCodeLong(String codeLong) {
        // Two separate tests run: the first on sequenceIndex + 1 and the second on sequenceIndex +
        // 39, both needing odd sums to pass. From the start, 1 and 39 are both odd and the call
        // returns.
        int i1 = sequenceIndex + 1;
        sequenceState = i1 % 128;
        boolean z = (i1 % 2) == 0;
        this.codeLong = codeLong;
        if (z) {
            int i = 51 / 0;
        }
        int i3 = sequenceIndex + 39;
        sequenceState = i3 % 128;
        boolean z2 = (i3 % 2) == 0;
        if (!z2) {
            return;
        }
        int i2 = 50 / 0;
    }

    public final String getBlockE() {
        // The first test runs before the field is read; from the start, 1 + 101 = 102 and then 1 +
        // 85 = 86 are both even, so blockE is returned.
        int i = sequenceState + 101;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            ((NetworkMessage950000) null).hashCode();
            throw null;
        }
        String r = this.blockE;
        int i1 = sequenceState + 85;
        sequenceIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return r;
    }

    public final void setBlockE(String blockE) {
        // Both checks use sequenceState, which this method never changes, so from the start 1 + 71
        // = 72 and 1 + 23 = 24 are even and the call returns.
        sequenceIndex = (sequenceState + 71) % 128;
        boolean z = ((sequenceState + 71) % 2) != 0;
        this.blockE = blockE;
        if (z) {
            int i = 66 / 0;
        }
        sequenceIndex = (sequenceState + 23) % 128;
        if (((sequenceState + 23) % 2) == 0) {
            return;
        }
        int i2 = 92 / 0;
    }

    public final String getIvDes() {
        sequenceIndex = (sequenceState + 67) % 128;
        String r = this.ivDes;
        // From the start, sequenceIndex becomes 68 and then 88, and 88 is even, so the value is
        // returned.
        sequenceIndex = (sequenceState + 87) % 128;
        if (((sequenceState + 87) % 2) != 0) {
            throw null;
        }
        return r;
    }

    public final void setIvDes(String ivDes) {
        // The second sum uses the sequenceState just written; from the start, it is 29, then 29 +
        // 41 = 70 is even and the setter returns.
        sequenceState = (sequenceIndex + 29) % 128;
        this.ivDes = ivDes;
        int i2 = sequenceState + 41;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((NetworkMessage950000) null).hashCode();
        throw null;
    }

    public final String getPinKey() {
        sequenceIndex = (sequenceState + 75) % 128;
        String r = this.pinKey;
        // From the start, sequenceIndex is 76 and 76 + 19 = 95 is odd, so the PIN key is returned;
        // an even sum throws an ArithmeticException.
        int i2 = sequenceIndex + 19;
        sequenceState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 12 / 0;
        }
        return r;
    }

    public final void setPinKey(String pinKey) {
        sequenceState = (sequenceIndex + 117) % 128;
        this.pinKey = pinKey;
        // From the start, sequenceState is 0 + 117 = 117, then 117 + 103 = 220 is even, so the
        // method returns with sequenceIndex at 92.
        int i2 = sequenceState + 103;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 97 / 0;
    }

    public final String getCodeShort() {
        sequenceState = (sequenceIndex + 77) % 128;
        // The short code returned is the message type field, "0800" unless that field changes.
        String r = this.messageType;
        int i2 = sequenceState + 13;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 40 / 0;
        }
        return r;
    }

    public final String getProcessingCode() {
        // No check follows, so this getter always returns the fixed processing code.
        sequenceState = (sequenceIndex + 93) % 128;
        String r = this.processingCode;
        sequenceState = (sequenceIndex + 99) % 128;
        return r;
    }

    public final String getEncryptedBlock() {
        // An even sum throws before the field is read; from the start, 0 + 45 = 45 passes, and 45
        // + 93 = 138 is even, so the block is returned.
        int i = sequenceIndex + 45;
        sequenceState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String r = this.encryptedBlock;
        int i3 = sequenceState + 93;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((NetworkMessage950000) null).hashCode();
            throw null;
        }
        return r;
    }

    public final void setEncryptedBlock(String encryptedBlock) {
        sequenceIndex = (sequenceState + 73) % 128;
        // Here an odd sum throws; from the start, 1 + 73 = 74 and then 1 + 25 = 26 are even, so
        // the setter completes.
        boolean z = ((sequenceState + 73) % 2) == 0;
        this.encryptedBlock = encryptedBlock;
        if (!z) {
            ((NetworkMessage950000) null).hashCode();
            throw null;
        }
        sequenceIndex = (sequenceState + 25) % 128;
        if (((sequenceState + 25) % 2) != 0) {
            throw null;
        }
    }

    public final String getMacData() {
        // From the start, 1 + 11 = 12 is even and the MAC data is returned.
        sequenceIndex = (sequenceState + 85) % 128;
        String r = this.macData;
        sequenceIndex = (sequenceState + 11) % 128;
        if (((sequenceState + 11) % 2) != 0) {
            int i3 = 88 / 0;
        }
        return r;
    }

    public final void setMacData(String macData) {
        // An odd sum throws after the store; from the start, 1 + 113 = 114 is even.
        sequenceIndex = (sequenceState + 113) % 128;
        boolean z = ((sequenceState + 113) % 2) == 0;
        this.macData = macData;
        if (z) {
            return;
        }
        ((NetworkMessage950000) null).hashCode();
        throw null;
    }

    public final String getResponseData() {
        // The parity is tested before the field is read; from the start, 1 + 115 = 116 is even.
        sequenceIndex = (sequenceState + 115) % 128;
        if (((sequenceState + 115) % 2) != 0) {
            throw null;
        }
        return this.responseData;
    }

    public final void setResponseData(String responseData) {
        sequenceIndex = (sequenceState + 73) % 128;
        // The flag is 1 for an odd sum, which leads to the division by zero; from the start, 74
        // gives 0 and the method returns.
        int i = ((sequenceState + 73) % 2) != 0 ? 1 : 0;
        this.responseData = responseData;
        if (i == 0) {
            return;
        }
        int i2 = 48 / 0;
    }

    public final String getPinBlock() {
        // No check follows; from the start this leaves sequenceIndex at 46 and sequenceState at 46
        // + 69 = 115.
        sequenceIndex = (sequenceState + 45) % 128;
        String r = this.pinBlock;
        sequenceState = (sequenceIndex + 69) % 128;
        return r;
    }

    public final void setPinBlock(String pinBlock) {
        sequenceIndex = (sequenceState + 21) % 128;
        // An odd sum throws after the PIN block is stored; from the start, 1 + 21 = 22 is even.
        boolean z = ((sequenceState + 21) % 2) == 0;
        this.pinBlock = pinBlock;
        if (!z) {
            ((NetworkMessage950000) null).hashCode();
            throw null;
        }
    }

    public final String getCheckValue() {
        sequenceState = (sequenceIndex + 33) % 128;
        String r = this.checkValue;
        // An even sum throws; from the start, 0 + 75 = 75 is odd and the check value is returned.
        int i2 = sequenceIndex + 75;
        sequenceState = i2 % 128;
        if (i2 % 2 == 0) {
            ((NetworkMessage950000) null).hashCode();
            throw null;
        }
        return r;
    }

    public final void setCheckValue(String checkValue) {
        // An odd sum leads to the division by zero; from the start, 1 + 95 = 96 is even and the
        // setter returns.
        sequenceIndex = (sequenceState + 95) % 128;
        boolean z = ((sequenceState + 95) % 2) != 0;
        this.checkValue = checkValue;
        if (!z) {
            return;
        }
        int i2 = 97 / 0;
    }
}
