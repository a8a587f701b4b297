/*
 * Holds the string fields of one transaction message, each read and written through getters and
 * setters that also update two class-wide counters before returning. Because the counters are
 * static, every call on any instance moves them, so whether a given call returns normally depends
 * on the whole sequence of earlier calls across all instances. messageType and processingCode have
 * only getters and keep their initial values; the other nine fields start empty and take whatever
 * a setter is given, null included.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

public final class TransactionFields {
    // Obfuscation counters; the parity of each update selects a branch that throws.
    private static int stateCounter = 0;
    /**
     * Every update adds an odd constant to the other counter modulo 128, so the result stays in
     * 0..127 and always has the opposite parity of the counter it was computed from.
     */
    private static int stepCounter = 1;

    /**
     * No method here assigns messageType or processingCode, so every instance returns these
     * initial values.
     */
    private String messageType = "0800";
    private String processingCode = "880000";
    /**
     * The remaining fields start as empty strings, so a getter on a fresh instance returns ""
     * rather than null.
     */
    private String amount      = "";
    private String stan        = "";
    private String rrn         = "";
    private String authCode    = "";
    private String responseCode  = "";
    private String terminalId  = "";
    private String merchantId  = "";
    private String currency    = "";
    private String extraData   = "";

    /**
     * Always returns; from the starting counters (state 0, step 1) the first write of 114 is
     * overwritten, leaving stateCounter at (1 + 99) % 128 = 100.
     */
    public final String getMessageType() {
        stateCounter = (stepCounter + 113) % 128;
        String messageType = this.messageType;
        stateCounter = (stepCounter + 99) % 128;
        return messageType;
    }

    /**
     * From the starting counters, stateCounter becomes (1 + 11) % 128 = 12, which is even, so the
     * first branch is skipped. stepCounter then becomes (12 + 83) % 128 = 95, which is odd, so
     * "880000" is returned.
     */
    public final String getProcessingCode() {
        stateCounter = (stepCounter + 11) % 128;
        String processingCode = this.processingCode;
        if (stateCounter % 2 != 0) {
            int trap = 41 / 0;
        }
        stepCounter = (stateCounter + 83) % 128;
        if (stepCounter % 2 == 0) {
            ((TransactionFields) null).superHashCode();
            throw null;
        }
        return processingCode;
    }

    public final String getAmount() {
        stepCounter = (stateCounter + 83) % 128;
        if (stepCounter % 2 == 0) {
            ((TransactionFields) null).superHashCode();
            throw null;
        }
        return this.amount;
    }

    /**
     * The value is stored before the first parity check. From the starting counters, stepCounter
     * becomes (0 + 25) % 128 = 25, which is odd, and then (0 + 17) % 128 = 17, odd again, so the
     * call returns with amount set.
     */
    public final void setAmount(String amount) {
        stepCounter = (stateCounter + 25) % 128;
        boolean even = stepCounter % 2 == 0;
        this.amount = amount;
        if (even) {
            ((TransactionFields) null).superHashCode();
            throw null;
        }
        stepCounter = (stateCounter + 17) % 128;
        if (stepCounter % 2 == 0) {
            throw null;
        }
    }

    public final String getStan() {
        stateCounter = (stepCounter + 61) % 128;
        String stan = this.stan;
        stateCounter = (stepCounter + 53) % 128;
        if (stateCounter % 2 != 0) {
            int trap = 14 / 0;
            return stan;
        }
        return stan;
    }

    public final void setStan(String stan) {
        stepCounter = (stateCounter + 9) % 128;
        boolean even = stepCounter % 2 == 0;
        this.stan = stan;
        if (even) {
            ((TransactionFields) null).superHashCode();
            throw null;
        }
    }

    /**
     * stateCounter takes stepCounter + 39 and stepCounter then takes stateCounter + 45; the two
     * odd additions cancel in parity, so this returns only when the incoming stepCounter is odd,
     * as it is at the start.
     */
    public final String getRrn() {
        stateCounter = (stepCounter + 39) % 128;
        String rrn = this.rrn;
        stepCounter = (stateCounter + 45) % 128;
        if (stepCounter % 2 != 0) {
            return rrn;
        }
        throw null;
    }

    /**
     * Has no parity check, so it always completes with the field set; setAuthCode,
     * setResponseCode, setCurrency and setExtraData follow the same pattern.
     */
    public final void setRrn(String rrn) {
        stepCounter = (stateCounter + 49) % 128;
        this.rrn = rrn;
        stateCounter = (stepCounter + 71) % 128;
    }

    /**
     * Always returns the stored value; only stateCounter changes.
     */
    public final String getAuthCode() {
        stateCounter = (stepCounter + 77) % 128;
        String authCode = this.authCode;
        stateCounter = (stepCounter + 19) % 128;
        return authCode;
    }

    public final void setAuthCode(String authCode) {
        stepCounter = (stateCounter + 55) % 128;
        this.authCode = authCode;
        stepCounter = (stateCounter + 15) % 128;
    }

    public final String getResponseCode() {
        stateCounter = (stepCounter + 25) % 128;
        String responseCode = this.responseCode;
        stateCounter = (stepCounter + 79) % 128;
        return responseCode;
    }

    public final void setResponseCode(String responseCode) {
        stepCounter = (stateCounter + 65) % 128;
        this.responseCode = responseCode;
        stepCounter = (stateCounter + 89) % 128;
    }

    public final String getTerminalId() {
        stepCounter = (stateCounter + 87) % 128;
        String terminalId = this.terminalId;
        stepCounter = (stateCounter + 35) % 128;
        if (stepCounter % 2 == 0) {
            ((TransactionFields) null).superHashCode();
            throw null;
        }
        return terminalId;
    }

    /**
     * Returns only when stateCounter, recomputed from stepCounter just after the write, comes out
     * even.
     */
    public final void setTerminalId(String terminalId) {
        stepCounter = (stateCounter + 41) % 128;
        this.terminalId = terminalId;
        stateCounter = (stepCounter + 75) % 128;
        if (stateCounter % 2 == 0) {
            return;
        }
        throw null;
    }

    public final String getMerchantId() {
        stepCounter = (stateCounter + 111) % 128;
        String merchantId = this.merchantId;
        stepCounter = (stateCounter + 95) % 128;
        if (stepCounter % 2 != 0) {
            return merchantId;
        }
        ((TransactionFields) null).superHashCode();
        throw null;
    }

    public final void setMerchantId(String merchantId) {
        stateCounter = (stepCounter + 35) % 128;
        this.merchantId = merchantId;
        stateCounter = (stepCounter + 23) % 128;
        if (stateCounter % 2 == 0) {
            return;
        }
        int trap = 68 / 0;
    }

    public final String getCurrency() {
        stepCounter = (stateCounter + 33) % 128;
        String currency = this.currency;
        stepCounter = (stateCounter + 65) % 128;
        return currency;
    }

    public final void setCurrency(String currency) {
        stateCounter = (stepCounter + 7) % 128;
        this.currency = currency;
        stateCounter = (stepCounter + 3) % 128;
    }

    /**
     * The field is read only after the check passes, that is, when (stateCounter + 95) % 128 is
     * odd, which holds whenever stateCounter is even.
     */
    public final String getExtraData() {
        stepCounter = (stateCounter + 95) % 128;
        if (stepCounter % 2 != 0) {
            return this.extraData;
        }
        ((TransactionFields) null).superHashCode();
        throw null;
    }

    public final void setExtraData(String extraData) {
        stepCounter = (stateCounter + 9) % 128;
        this.extraData = extraData;
        stateCounter = (stepCounter + 75) % 128;
    }

    /**
     * Returns Object's hashCode for this instance, since the class inherits hashCode without
     * overriding it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
