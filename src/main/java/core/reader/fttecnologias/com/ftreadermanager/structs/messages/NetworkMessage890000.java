/*
 * Holds one message whose type is fixed at "0800" and processing code at "890000", plus amount,
 * track 2, card number, expiry date, service code, terminal id and blockE, each read and written
 * through its own accessor. Every accessor also moves two static counters shared by all instances
 * of this class, and many then test the parity of a new counter value and throw instead of
 * completing. Whether a call succeeds therefore depends on every earlier accessor call in the
 * process, on any instance. From the starting values 0 and 1, each accessor returns normally if it
 * is the first call made.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.messages;

public final class NetworkMessage890000 {
    // Shared counters that drive the branch checks in every accessor.
    private static int sequenceIndex = 0;
    private static int sequenceState = 1;
    /**
     * These two values are set only here and have no setters, so every instance reports the same
     * message type and processing code.
     */
    private String messageType = "0800";
    private String processingCode = "890000";
    /**
     * The data fields start as empty strings, so a getter returns "" rather than null until its
     * setter runs; setters store whatever they are given, null included.
     */
    private String amount = "";
    private String track2 = "";
    private String cardNumber = "";
    private String expiryDate = "";
    private String blockE = "";
    private String serviceCode = "";
    private String terminalId = "";

    public final String getMessageType() {
        // Because 128 is even, next % 128 keeps the parity of next, so the parity tested is also
        // the parity left in the counter. Here an even sum throws a NullPointerException; first
        // call: 0 + 91 = 91, odd, so "0800" is returned.
        int next = sequenceIndex + 91;
        sequenceState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.messageType;
    }

    public final String getProcessingCode() {
        // The test runs the other way here: an odd sum throws. From the start, 1 + 105 = 106 is
        // even, so "890000" is returned and sequenceIndex becomes 106.
        int next = sequenceState + 105;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.processingCode;
    }

    public final String getAmount() {
        int next = sequenceIndex + 81;
        sequenceState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String value = this.amount;
        // The second update overwrites the sequenceState set above; from the start it ends as 0 +
        // 29 = 29.
        sequenceState = (sequenceIndex + 29) % 128;
        return value;
    }

    public final void setAmount(String amount) {
        int next = sequenceState + 101;
        sequenceIndex = next % 128;
        // The field is assigned before the parity check, so a call that throws has already stored
        // the new amount. From the start, 1 + 101 = 102 is even and nothing is thrown.
        this.amount = amount;
        if (next % 2 != 0) {
            ((NetworkMessage890000) null).hashCode();
            throw null;
        }
    }

    public final String getCardNumber() {
        sequenceState = (sequenceIndex + 5) % 128;
        String value = this.cardNumber;
        // This sum uses the sequenceState just written; from the start, sequenceState is 5, 5 +
        // 121 = 126 is even, and the card number is returned. An odd sum throws an
        // ArithmeticException from the division by zero.
        int next = sequenceState + 121;
        sequenceIndex = next % 128;
        if (next % 2 != 0) {
            int i = 56 / 0;
        }
        return value;
    }

    public final void setCardNumber(String cardNumber) {
        // No parity test follows, so this setter never throws from the counters; it only shifts
        // both of them.
        sequenceIndex = (sequenceState + 55) % 128;
        this.cardNumber = cardNumber;
        sequenceState = (sequenceIndex + 89) % 128;
    }

    public final String getTrack2() {
        sequenceIndex = (sequenceState + 67) % 128;
        String value = this.track2;
        // Both lines write sequenceIndex, so only this second value survives; from the start it is
        // 1 + 9 = 10.
        sequenceIndex = (sequenceState + 9) % 128;
        return value;
    }

    public final void setTrack2(String track2) {
        int next = sequenceState + 77;
        sequenceIndex = next % 128;
        this.track2 = track2;
        if (next % 2 != 0) {
            ((NetworkMessage890000) null).hashCode();
            throw null;
        }
    }

    public final String getExpiryDate() {
        sequenceIndex = (sequenceState + 85) % 128;
        String value = this.expiryDate;
        sequenceState = (sequenceIndex + 67) % 128;
        return value;
    }

    public final void setExpiryDate(String expiryDate) {
        sequenceIndex = (sequenceState + 49) % 128;
        this.expiryDate = expiryDate;
        // The earlier sequenceIndex write is overwritten here; from the start, 1 + 1 = 2 is even,
        // so the method returns early, and an odd sum would reach the division by zero.
        int next = sequenceState + 1;
        sequenceIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int i = 12 / 0;
    }

    public final String getBlockE() {
        sequenceState = (sequenceIndex + 77) % 128;
        String value = this.blockE;
        // Only an odd sum returns the value; from the start, 0 + 73 = 73.
        int next = sequenceIndex + 73;
        sequenceState = next % 128;
        if (next % 2 != 0) {
            return value;
        }
        throw null;
    }

    public final void setBlockE(String blockE) {
        int next = sequenceState + 45;
        sequenceIndex = next % 128;
        this.blockE = blockE;
        if (next % 2 != 0) {
            ((NetworkMessage890000) null).hashCode();
            throw null;
        }
        // Reached only when the sum above was even; from the start, 1 + 45 = 46, leaving
        // sequenceIndex at 1 + 9 = 10.
        sequenceIndex = (sequenceState + 9) % 128;
    }

    public final String getServiceCode() {
        sequenceIndex = (sequenceState + 51) % 128;
        String value = this.serviceCode;
        sequenceIndex = (sequenceState + 37) % 128;
        return value;
    }

    public final void setServiceCode(String serviceCode) {
        sequenceState = (sequenceIndex + 83) % 128;
        this.serviceCode = serviceCode;
        // An even sum throws a NullPointerException; from the start, 0 + 101 = 101 is odd, so the
        // setter returns.
        int next = sequenceIndex + 101;
        sequenceState = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((NetworkMessage890000) null).hashCode();
        throw null;
    }

    public final String getTerminalId() {
        // An even sum throws an ArithmeticException; from the start, 0 + 35 = 35 is odd.
        int next = sequenceIndex + 35;
        sequenceState = next % 128;
        String value = this.terminalId;
        if (next % 2 == 0) {
            int i = 27 / 0;
        }
        return value;
    }

    public final void setTerminalId(String terminalId) {
        sequenceIndex = (sequenceState + 123) % 128;
        this.terminalId = terminalId;
        // From the start, sequenceIndex becomes 1 + 123 = 124, then 124 + 117 = 241 is odd, so no
        // exception, and sequenceState ends at 241 % 128 = 113.
        int next = sequenceIndex + 117;
        sequenceState = next % 128;
        if (next % 2 == 0) {
            int i = 5 / 0;
        }
    }
}
