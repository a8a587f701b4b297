/*
 * Holds the string fields of a transaction response, adding track2 and a status text to the
 * identifier, amount, currency and merchant fields, each with a getter and most with a setter that
 * also updates two class-wide counters. The counters are static and shared by all instances, so
 * whether a call returns normally depends on every earlier call in the class. messageType and
 * processingCode have only getters and keep their initial values. This class starts with
 * stepCounter at 0 and stateCounter at 1, and its setters store the value before any parity check.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

public final class TransactionResponse {
    // Obfuscation counters; the parity of each update selects a branch that throws.
    private static int stepCounter = 0;
    /**
     * Each update adds an odd constant to the other counter modulo 128, so values stay in 0..127
     * and each new value has the opposite parity of the counter it was derived from.
     */
    private static int stateCounter = 1;

    /**
     * Neither messageType nor processingCode has a setter in this class, so each instance keeps
     * these initial values.
     */
    private String messageType = "0800";
    private String processingCode = "910000"; // Valor padrão
    /**
     * All other fields start empty, so a fresh instance returns "" from their getters, while a
     * setter given null stores null.
     */
    private String rrn         = "";
    private String stan        = "";
    private String terminalId  = "";
    private String amount      = "";
    private String currency    = "";
    private String merchantId  = "";
    private String track2      = "";
    private String extraData   = "";
    private String statusText  = "";

    /**
     * Always returns; from the starting counters (step 0, state 1) it leaves stepCounter at (1 +
     * 41) % 128 = 42.
     */
    public final String getRrn() {
        stepCounter = (stateCounter + 125) % 128;
        String rrn = this.rrn;
        stepCounter = (stateCounter + 41) % 128;
        return rrn;
    }

    /**
     * Returns only if stateCounter + 51 is even, which means stateCounter was odd, as it is at the
     * start (1 + 51 = 52).
     */
    public final void setRrn(String rrn) {
        stepCounter = (stateCounter + 51) % 128;
        boolean odd = stepCounter % 2 != 0;
        this.rrn = rrn;
        if (odd) {
            ((TransactionResponse) null).superHashCode();
            throw null;
        }
    }

    public final String getStan() {
        stateCounter = (stepCounter + 53) % 128;
        String stan = this.stan;
        stateCounter = (stepCounter + 1) % 128;
        return stan;
    }

    public final void setStan(String stan) {
        stateCounter = (stepCounter + 93) % 128;
        boolean even = stateCounter % 2 == 0;
        this.stan = stan;
        if (even) {
            ((TransactionResponse) null).superHashCode();
            throw null;
        }
    }

    public final String getTerminalId() {
        stepCounter = (stateCounter + 61) % 128;
        String terminalId = this.terminalId;
        stateCounter = (stepCounter + 23) % 128;
        if (stateCounter % 2 == 0) {
            ((TransactionResponse) null).superHashCode();
            throw null;
        }
        return terminalId;
    }

    public final void setTerminalId(String terminalId) {
        stateCounter = (stepCounter + 55) % 128;
        boolean even = stateCounter % 2 == 0;
        this.terminalId = terminalId;
        if (even) {
            int trap = 0 / 0;
        }
        stepCounter = (stateCounter + 47) % 128;
        if (stepCounter % 2 != 0) {
            ((TransactionResponse) null).superHashCode();
            throw null;
        }
    }

    /**
     * From the starting counters, stepCounter = (1 + 7) % 128 = 8, which is even, so the first
     * branch is skipped; stateCounter = (8 + 115) % 128 = 123, which is odd, so the amount is
     * returned.
     */
    public final String getAmount() {
        stepCounter = (stateCounter + 7) % 128;
        String amount = this.amount;
        if (stepCounter % 2 != 0) {
            int trap = 72 / 0;
        }
        stateCounter = (stepCounter + 115) % 128;
        if (stateCounter % 2 != 0) {
            return amount;
        }
        ((TransactionResponse) null).superHashCode();
        throw null;
    }

    public final void setAmount(String amount) {
        stepCounter = (stateCounter + 75) % 128;
        boolean odd = stepCounter % 2 != 0;
        this.amount = amount;
        if (odd) {
            int trap = 3 / 0;
        }
        stateCounter = (stepCounter + 119) % 128;
        if (stateCounter % 2 == 0) {
            throw null;
        }
    }

    public final String getCurrency() {
        stateCounter = (stepCounter + 121) % 128;
        String currency = this.currency;
        stateCounter = (stepCounter + 13) % 128;
        if (stateCounter % 2 != 0) {
            return currency;
        }
        int trap = 13 / 0;
        return currency;
    }

    public final void setCurrency(String currency) {
        stateCounter = (stepCounter + 3) % 128;
        this.currency = currency;
        stateCounter = (stepCounter + 7) % 128;
        if (stateCounter % 2 != 0) {
            return;
        }
        ((TransactionResponse) null).superHashCode();
        throw null;
    }

    public final String getMessageType() {
        stepCounter = (stateCounter + 35) % 128;
        String messageType = this.messageType;
        stateCounter = (stepCounter + 65) % 128;
        return messageType;
    }

    /**
     * The parity is checked before the field is read. With the starting state, stepCounter = (1 +
     * 13) % 128 = 14, which is even, and then stateCounter = (14 + 19) % 128 = 33, which is odd,
     * so "910000" is returned.
     */
    public final String getProcessingCode() {
        stepCounter = (stateCounter + 13) % 128;
        if (stepCounter % 2 != 0) {
            throw null;
        }
        String processingCode = this.processingCode;
        stateCounter = (stepCounter + 19) % 128;
        if (stateCounter % 2 == 0) {
            throw null;
        }
        return processingCode;
    }

    public final String getMerchantId() {
        stepCounter = (stateCounter + 23) % 128;
        String merchantId = this.merchantId;
        stepCounter = (stateCounter + 81) % 128;
        if (stepCounter % 2 != 0) {
            ((TransactionResponse) null).superHashCode();
            throw null;
        }
        return merchantId;
    }

    /**
     * The final check reads stepCounter recomputed as stateCounter + 123, so it returns when
     * stateCounter is odd.
     */
    public final void setMerchantId(String merchantId) {
        stepCounter = (stateCounter + 67) % 128;
        this.merchantId = merchantId;
        stepCounter = (stateCounter + 123) % 128;
        if (stepCounter % 2 == 0) {
            return;
        }
        int trap = 16 / 0;
    }

    public final String getTrack2() {
        stateCounter = (stepCounter + 53) % 128;
        String track2 = this.track2;
        stateCounter = (stepCounter + 31) % 128;
        if (stateCounter % 2 != 0) {
            return track2;
        }
        int trap = 5 / 0;
        return track2;
    }

    public final void setTrack2(String track2) {
        stateCounter = (stepCounter + 93) % 128;
        boolean even = stateCounter % 2 == 0;
        this.track2 = track2;
        if (even) {
            ((TransactionResponse) null).superHashCode();
            throw null;
        }
    }

    /**
     * Uses a single check: the field is returned when (stepCounter + 119) % 128 is odd, which
     * happens when stepCounter is even.
     */
    public final String getExtraData() {
        stateCounter = (stepCounter + 119) % 128;
        String extraData = this.extraData;
        if (stateCounter % 2 == 0) {
            int trap = 28 / 0;
        }
        return extraData;
    }

    /**
     * Has no parity check, so it always completes with the field set.
     */
    public final void setExtraData(String extraData) {
        stepCounter = (stateCounter + 119) % 128;
        this.extraData = extraData;
        stepCounter = (stateCounter + 1) % 128;
    }

    /**
     * stateCounter becomes stepCounter + 105 and stepCounter then becomes stateCounter + 53; the
     * two odd additions cancel in parity, so this returns only when the incoming stepCounter is
     * even.
     */
    public final String getStatusText() {
        stateCounter = (stepCounter + 105) % 128;
        String statusText = this.statusText;
        stepCounter = (stateCounter + 53) % 128;
        if (stepCounter % 2 == 0) {
            return statusText;
        }
        throw null;
    }

    /**
     * Sets the field before its parity check, then leaves stepCounter at stateCounter + 99 for the
     * next call.
     */
    public final void setStatusText(String statusText) {
        stateCounter = (stepCounter + 5) % 128;
        boolean even = stateCounter % 2 == 0;
        this.statusText = statusText;
        if (even) {
            int trap = 96 / 0;
        }
        stepCounter = (stateCounter + 99) % 128;
    }

    /**
     * Returns Object's hashCode for this instance, since the class does not override it.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
