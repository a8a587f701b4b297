/*
 * Holds seventeen string fields and exposes them through final getters and setters that store and
 * return values unchanged. Every accessor also advances the two static counters, computing a step
 * from one counter plus an odd constant, writing step % 128 into the other and testing the step's
 * parity before it throws. Because the counters are static, every instance shares and updates
 * them, so calls on one object change the steps seen by the next call on any object. Fields may be
 * set in any order and read back at any time.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.transaction;

public final class TransactionData {
    // Shared step counters: seedA always stays even and seedB odd, so the
    // throwing branches guarded by their parity are never taken.
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * msgType has a getter but no setter in this class, so it keeps its constructor value for the
     * life of the object.
     */
    private String msgType;
    /**
     * procCode, like msgType, is assigned only by the constructor within this class.
     */
    private String procCode;
    private String pan;
    private String expiry;
    /**
     * amount has only a getter, so it stays the empty string the constructor gives it.
     */
    private String amount;
    private String stan;
    private String encodedText;
    private String rrn;
    private String authCode;
    private String valueList;
    private String track2;
    private String qrResult;
    private String track1;
    private String field55;
    private String cardData;
    private String commandReturn;
    private String errorText;

    public TransactionData() {
        // Every field starts non-null, so a getter returns null only if a setter was handed null;
        // only msgType and procCode get non-empty defaults.
        this.msgType = "0800";
        this.procCode = "920000";
        this.pan = "";
        this.expiry = "";
        this.amount = "";
        this.stan = "";
        this.encodedText = "";
        this.rrn = "";
        this.authCode = "";
        this.valueList = "";
        this.track2 = "";
        this.qrResult = "";
        this.track1 = "";
        this.field55 = "";
        this.cardData = "";
        this.commandReturn = "";
        this.errorText = "";
    }

    public final String getPan() {
        // The % 128 keeps a counter within 0..127 without changing its parity, because 128 is
        // even; for example, seedA = 0 gives step 57, and seedB becomes 57, then 89 after the
        // second step.
        int step = seedA + 57;
        seedB = step % 128;
        String pan = this.pan;
        step = seedA + 89;
        seedB = step % 128;
        return pan;
    }

    public final void setPan(String pan) {
        int step = seedA + 115;
        seedB = step % 128;
        // The flag is computed before the store, so the field is already overwritten by the time
        // the guarded branch is tested.
        boolean even = step % 2 == 0;
        this.pan = pan;
        if (even) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        // This step uses seedB as just updated above; odd plus 79 is even, so seedA ends even,
        // e.g. 115 + 79 = 194, which stores 66.
        step = seedB + 79;
        seedA = step % 128;
        if (step % 2 != 0) {
            int failure = 56 / 0;
        }
    }

    public final String getExpiry() {
        int step = seedB + 93;
        // Both steps start from the same seedB, so the first write to seedA is replaced by the
        // second before the method returns.
        seedA = step % 128;
        String expiry = this.expiry;
        step = seedB + 85;
        seedA = step % 128;
        return expiry;
    }

    public final void setExpiry(String expiry) {
        int step = seedB + 93;
        seedA = step % 128;
        boolean odd = step % 2 != 0;
        this.expiry = expiry;
        if (odd) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    public final String getMsgType() {
        int step = seedB + 13;
        seedA = step % 128;
        String msgType = this.msgType;
        step = seedB + 89;
        seedA = step % 128;
        return msgType;
    }

    public final String getAmount() {
        int step = seedB + 107;
        seedA = step % 128;
        // Here the parity test runs before the field is read; seedB = 1 gives step 108, which is
        // even, so seedA becomes 108 and the value is returned.
        if (step % 2 != 0) {
            throw null;
        }
        String amount = this.amount;
        step = seedB + 97;
        seedA = step % 128;
        return amount;
    }

    public final String getStan() {
        int step = seedA + 71;
        seedB = step % 128;
        // seedA + 71 is odd when seedA is even, so the check passes and stan is returned directly.
        if (step % 2 == 0) {
            throw null;
        }
        return stan;
    }

    public final void setStan(String stan) {
        int step = seedA + 31;
        seedB = step % 128;
        boolean odd = step % 2 != 0;
        // The new value is stored before either check, so both tests run after the field has
        // changed.
        this.stan = stan;
        if (!odd) {
            throw null;
        }
        step = seedA + 15;
        seedB = step % 128;
        if (step % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    public final String getEncodedText() {
        int step = seedA + 9;
        seedB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String encodedText = this.encodedText;
        // seedA has not changed since the first step, so this step is again odd and seedB ends
        // odd.
        step = seedA + 53;
        seedB = step % 128;
        if (step % 2 == 0) {
            int failure = 8 / 0;
        }
        return encodedText;
    }

    public final void setEncodedText(String encodedText) {
        int step = seedA + 11;
        seedB = step % 128;
        this.encodedText = encodedText;
        step = seedA + 97;
        seedB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public final String getRrn() {
        int step = seedA + 25;
        seedB = step % 128;
        String rrn = this.rrn;
        // The field is read before its parity test, unlike in getAmount and getStan.
        if (step % 2 == 0) {
            int failure = 55 / 0;
        }
        return rrn;
    }

    public final void setRrn(String rrn) {
        int step = seedB + 25;
        seedA = step % 128;
        this.rrn = rrn;
        // This second step adds to the seedA just written (even), so seedB receives an odd value.
        step = seedA + 15;
        seedB = step % 128;
        if (step % 2 == 0) {
            int failure = 20 / 0;
        }
    }

    public final String getProcCode() {
        int step = seedA + 7;
        seedB = step % 128;
        if (step % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        String procCode = this.procCode;
        // Both checks derive from the same seedA, so they agree in parity.
        step = seedA + 63;
        seedB = step % 128;
        if (step % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        return procCode;
    }

    public final String getAuthCode() {
        int step = seedB + 15;
        seedA = step % 128;
        if (step % 2 != 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        String authCode = this.authCode;
        // The step after the read uses the freshly stored seedA and only updates seedB; no check
        // follows it.
        step = seedA + 115;
        seedB = step % 128;
        return authCode;
    }

    public final void setAuthCode(String authCode) {
        int step = seedB + 79;
        seedA = step % 128;
        boolean odd = step % 2 != 0;
        this.authCode = authCode;
        if (odd) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    public final String getValueList() {
        int step = seedB + 81;
        seedA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        String valueList = this.valueList;
        // The first step sets seedA to an even value, which this step then reuses to give seedB an
        // odd one.
        step = seedA + 67;
        seedB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return valueList;
    }

    public final void setValueList(String valueList) {
        int step = seedB + 103;
        seedA = step % 128;
        boolean odd = step % 2 != 0;
        this.valueList = valueList;
        if (odd) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    public final String getTrack2() {
        int step = seedA + 33;
        seedB = step % 128;
        String track2 = this.track2;
        // This step adds to the seedB set by the line before it, so the two writes form a chain
        // rather than two independent steps.
        step = seedB + 125;
        seedA = step % 128;
        return track2;
    }

    public final void setTrack2(String track2) {
        int step = seedB + 41;
        seedA = step % 128;
        // An odd seedB plus 41 is even, so the division in the guarded branch is not reached.
        boolean odd = step % 2 != 0;
        this.track2 = track2;
        if (odd) {
            int failure = 71 / 0;
        }
    }

    public final String getQrResult() {
        int step = seedB + 99;
        seedA = step % 128;
        String qrResult = this.qrResult;
        step = seedA + 65;
        seedB = step % 128;
        if (step % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        return qrResult;
    }

    public final void setQrResult(String qrResult) {
        int step = seedB + 111;
        seedA = step % 128;
        // If this first test passed, the second step would be skipped; here it falls through to
        // the seedA-based step and check.
        boolean odd = step % 2 != 0;
        this.qrResult = qrResult;
        if (odd) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        step = seedA + 87;
        seedB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public final String getTrack1() {
        int step = seedA + 35;
        seedB = step % 128;
        String track1 = this.track1;
        // Both steps write seedB from the same seedA, so only the second result, seedA + 115 mod
        // 128, survives.
        step = seedA + 115;
        seedB = step % 128;
        return track1;
    }

    public final void setTrack1(String track1) {
        int step = seedB + 45;
        seedA = step % 128;
        this.track1 = track1;
        step = seedA + 107;
        seedB = step % 128;
        if (step % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    public final String getField55() {
        int step = seedB + 21;
        seedA = step % 128;
        // The value is returned straight from the field after the check, with no second step.
        if (step % 2 != 0) {
            throw null;
        }
        return this.field55;
    }

    public final void setField55(String field55) {
        int step = seedA + 37;
        seedB = step % 128;
        this.field55 = field55;
        step = seedA + 21;
        seedB = step % 128;
        if (step % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    public final String getCardData() {
        int step = seedA + 115;
        seedB = step % 128;
        String cardData = this.cardData;
        // The check uses the step built from the seedB just written, not the original counter.
        step = seedB + 49;
        seedA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return cardData;
    }

    public final void setCardData(String cardData) {
        int step = seedA + 91;
        seedB = step % 128;
        this.cardData = cardData;
        // seedB is written twice from the same seedA, and only the second value remains.
        step = seedA + 87;
        seedB = step % 128;
        if (step % 2 == 0) {
            int failure = 98 / 0;
        }
    }

    public final String getCommandReturn() {
        int step = seedA + 75;
        seedB = step % 128;
        String commandReturn = this.commandReturn;
        // The test applies to the second step only; the first step merely updates seedB.
        step = seedA + 69;
        seedB = step % 128;
        if (step % 2 == 0) {
            int failure = 85 / 0;
        }
        return commandReturn;
    }

    public final void setCommandReturn(String commandReturn) {
        int step = seedB + 27;
        seedA = step % 128;
        this.commandReturn = commandReturn;
        // The step adds to the seedA just produced from seedB, so the tested value depends on both
        // counters.
        step = seedA + 81;
        seedB = step % 128;
        if (step % 2 == 0) {
            int failure = 10 / 0;
        }
    }

    public final String getErrorText() {
        int step = seedA + 123;
        seedB = step % 128;
        // With seedA even, seedA + 123 is odd, so errorText is returned without further steps.
        if (step % 2 == 0) {
            throw null;
        }
        return errorText;
    }

    public final void setErrorText(String errorText) {
        int step = seedB + 29;
        seedA = step % 128;
        boolean odd = step % 2 != 0;
        this.errorText = errorText;
        if (odd) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        // This final step updates seedB without testing its parity.
        step = seedA + 25;
        seedB = step % 128;
    }

    /**
     * Returns the hashCode inherited through super; within this class it is only called in the
     * branches guarded by the counters' parity.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
