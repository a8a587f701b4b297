/*
 * Stores the string, int and boolean values of one transaction record behind getters and setters,
 * with instances sharing nothing but two static counters. Every accessor first moves one counter
 * to the other plus a fixed odd step, taken modulo 128, and on one parity of that result throws
 * NullPointerException or ArithmeticException instead of finishing. Because every step is odd,
 * whether a call completes depends only on the parity the previous call left behind, so call order
 * across all instances decides success. Setters assign their field before any check, so the new
 * value stays in place even when the setter throws.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.transaction;

public final class TransactionData {
    // Shared counters advanced by every accessor; their parity decides whether a call returns or throws.
    private static int branchCounter = 0;
    /**
     * Starts at 1 while branchCounter starts at 0; every update is a remainder modulo 128, so both
     * stay in 0..127 and no sum below, at most 127 + 125, can overflow.
     */
    private static int branchState = 1;
    /**
     * No method here assigns protocolVersion or serviceCode, so their getters can only ever return
     * these initial values.
     */
    private String protocolVersion = "0200";
    private String processingCode = "020000";
    private String messageBody = "";
    private String track2Data = "";
    private String serviceCode = "00";
    private String expiryDate = "";
    private String pan = "";
    private String responseCode = "";
    private String track2 = "";

    private String field55 = "";
    private String cardData = "";

    private String qrPayload = "";
    private String holderName = "";

    /**
     * approved stays false until approve() runs, and no method sets it back to false.
     */
    private int statusCode = 0;
    private int entryMode = 0;
    private boolean approved = false;

    private String errorMessage = "";
    private String receiptText = "";
    private String successMessage = "";
    private String responseText = "";
    private String gpsStatus = "";

    public final String getMessageBody() {
        int i = branchCounter + 125;
        branchState = i % 128;
        // Throws exactly when branchCounter is odd. From the initial state branchCounter is 0, so
        // i is 125, branchState becomes 125 and the body is returned; had branchCounter been 3, i
        // would be 128, branchState 0, and the null call would run.
        if (i % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        return this.messageBody;
    }

    public final void setMessageBody(String str) {
        int i = branchState + 95;
        branchCounter = i % 128;
        this.messageBody = str;
        // From the initial branchState of 1, i is 96, branchCounter becomes 96 and, being even,
        // the call returns normally.
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Has no throwing branch; branchCounter is not changed, so branchState ends at (branchCounter
     * + 87) mod 128.
     */
    public final String getTrack2Data() {
        int i = branchCounter + 11;
        branchState = i % 128;
        int i2 = i % 2;
        String str = this.track2Data;
        int i3 = branchCounter + 87;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void setTrack2Data(String str) {
        int i = branchCounter + 21;
        branchState = i % 128;
        this.track2Data = str;
        // Both checks test branchCounter plus an odd step while branchCounter itself is unchanged,
        // so the call completes only when branchCounter is even and otherwise throws at this first
        // check.
        if (i % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        int i2 = branchCounter + 97;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        ((TransactionData) null).superHashCode();
        throw null;
    }

    public final String getExpiryDate() {
        int i = branchState + 49;
        branchCounter = i % 128;
        String str = this.expiryDate;
        // Throws ArithmeticException when branchState was even; from the initial branchState of 1,
        // i is 50 and the date is returned.
        if (i % 2 != 0) {
            int i2 = 8 / 0;
        }
        return str;
    }

    public final void setExpiryDate(String str) {
        int i = branchCounter + 85;
        branchState = i % 128;
        int i2 = i % 2;
        this.expiryDate = str;
        // i3 is odd exactly when branchCounter + 85 is even, so the setter throws
        // ArithmeticException when branchCounter is odd, after the date is stored.
        int i3 = branchState + 1;
        branchCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 38 / 0;
        }
    }

    public final String getPan() {
        int i = branchCounter + 55;
        branchState = i % 128;
        int i2 = i % 2;
        String str = this.pan;
        int i3 = branchCounter + 61;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void setPan(String str) {
        int i = branchState + 63;
        branchCounter = i % 128;
        this.pan = str;
        // Throws when branchState was even.
        if (i % 2 != 0) {
            int i2 = 84 / 0;
        }
    }

    public final String getResponseCode() {
        int i = branchState + 69;
        branchCounter = i % 128;
        // Throws before reading when branchState was even.
        if (i % 2 != 0) {
            throw null;
        }
        String str = this.responseCode;
        int i2 = branchState + 25;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public final void setResponseCode(String str) {
        int i = branchCounter + 49;
        branchState = i % 128;
        this.responseCode = str;
        if (i % 2 == 0) {
            throw null;
        }
        // Reaching here means branchCounter was even, which makes branchState odd and i2 even, so
        // this second check never throws in practice; the call completes only for an even
        // branchCounter.
        int i2 = branchState + 73;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    public final String getTrack2() {
        int i = branchState + 121;
        branchCounter = i % 128;
        // Throws before reading when branchState was even.
        if (i % 2 != 0) {
            throw null;
        }
        String str = this.track2;
        int i2 = branchState + 73;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public final void setTrack2(String str) {
        int i = branchState + 43;
        branchCounter = i % 128;
        int i2 = i % 2;
        this.track2 = str;
        int i3 = branchCounter + 113;
        branchState = i3 % 128;
        // The new branchCounter is odd exactly when branchState was even, so the setter throws in
        // that case, with track2 already stored.
        if (i3 % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    public final String getField55() {
        int i = branchCounter + 9;
        branchState = i % 128;
        String str = this.field55;
        // Throws when branchCounter was odd; the later update of branchCounter has no check.
        if (i % 2 == 0) {
            int i2 = 70 / 0;
        }
        int i3 = branchState + 33;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void setField55(String str) {
        int i = branchState + 69;
        branchCounter = i % 128;
        this.field55 = str;
        // Throws NullPointerException when branchState was even; otherwise branchState + 9 is
        // even, so the ArithmeticException branch below is not reached.
        if (i % 2 != 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        int i2 = branchState + 9;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 15 / 0;
        }
    }

    public final String getCardData() {
        int i = branchState + 83;
        branchCounter = i % 128;
        int i2 = i % 2;
        String str = this.cardData;
        int i3 = branchCounter + 89;
        branchState = i3 % 128;
        // The new branchCounter is odd exactly when branchState was even, so the getter throws in
        // that case.
        if (i3 % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        return str;
    }

    public final void setCardData(String str) {
        int i = branchState + 117;
        branchCounter = i % 128;
        int i2 = i % 2;
        this.cardData = str;
        int i3 = branchCounter + 47;
        branchState = i3 % 128;
        // Throws ArithmeticException after storing when branchState was even.
        if (i3 % 2 == 0) {
            int i4 = 74 / 0;
        }
    }

    public final String getQrPayload() {
        int i = branchCounter + 71;
        branchState = i % 128;
        String str = this.qrPayload;
        // Throws when branchCounter was odd; otherwise branchCounter is even, branchCounter + 47
        // is odd, and the second check passes.
        if (i % 2 == 0) {
            int i2 = 46 / 0;
        }
        int i3 = branchCounter + 47;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 94 / 0;
        }
        return str;
    }

    public final void setQrPayload(String str) {
        int i = branchCounter + 101;
        branchState = i % 128;
        int i2 = i % 2;
        this.qrPayload = str;
        int i3 = branchState + 85;
        branchCounter = i3 % 128;
        // branchState becomes odd-plus-odd, even, exactly when branchCounter was odd, so the
        // setter throws in that case.
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public final String getProtocolVersion() {
        int i = branchCounter + 53;
        branchState = i % 128;
        String str = this.protocolVersion;
        // Throws when branchCounter was odd.
        if (i % 2 == 0) {
            int i2 = 23 / 0;
        }
        return str;
    }

    public final String getProcessingCode() {
        int i = branchState + 23;
        branchCounter = i % 128;
        // Throws when branchState was even; otherwise the new branchCounter is even, so i2 is odd
        // and the second check passes.
        if (i % 2 != 0) {
            throw null;
        }
        String str = this.processingCode;
        int i2 = branchCounter + 71;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final void setProcessingCode(String str) {
        int i = branchState + 75;
        branchCounter = i % 128;
        int i2 = i % 2;
        this.processingCode = str;
        int i3 = branchCounter + 109;
        branchState = i3 % 128;
        // Throws ArithmeticException after storing when branchState was even.
        if (i3 % 2 == 0) {
            int i4 = 70 / 0;
        }
    }

    /**
     * Has no throwing branch.
     */
    public final String getServiceCode() {
        int i = branchCounter + 15;
        branchState = i % 128;
        int i2 = i % 2;
        String str = this.serviceCode;
        int i3 = branchState + 85;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final String getHolderName() {
        int i = branchCounter + 59;
        branchState = i % 128;
        // Throws before reading when branchCounter was odd.
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.holderName;
        int i2 = branchState + 33;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public final void setHolderName(String str) {
        int i = branchState + 13;
        branchCounter = i % 128;
        this.holderName = str;
        // Throws when branchState was even; otherwise the new branchCounter is even, i3 is odd,
        // and the second check passes.
        if (i % 2 != 0) {
            int i2 = 18 / 0;
        }
        int i3 = branchCounter + 19;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    /**
     * Has no throwing branch; branchState ends at (branchCounter + 21) mod 128.
     */
    public final int getStatusCode() {
        int i = branchCounter + 75;
        branchState = i % 128;
        int i2 = i % 2;
        int code = this.statusCode;
        int i3 = branchCounter + 21;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return code;
    }

    public final void setStatusCode(int i) {
        int i2 = branchState + 65;
        branchCounter = i2 % 128;
        this.statusCode = i;
        // Completes only when branchState was odd; then branchCounter is even and the second check
        // cannot throw.
        if (i2 % 2 != 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        int i3 = branchCounter + 19;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Has no throwing branch.
     */
    public final int getEntryMode() {
        int i = branchCounter + 49;
        branchState = i % 128;
        int i2 = i % 2;
        int mode = this.entryMode;
        int i3 = branchCounter + 75;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return mode;
    }

    /**
     * Has no throwing branch.
     */
    public final void setEntryMode(int i) {
        int i2 = branchCounter + 87;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        this.entryMode = i;
        int i4 = branchState + 91;
        branchCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    public final boolean isApproved() {
        int i = branchCounter + 75;
        branchState = i % 128;
        // Throws before reading when branchCounter was odd.
        if (i % 2 == 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
        boolean z = this.approved;
        int i2 = branchCounter + 67;
        branchState = i2 % 128;
        int i3 = i2 % 2;
        return z;
    }

    /**
     * Has no throwing branch.
     */
    public final void approve() {
        int i = branchState + 31;
        branchCounter = i % 128;
        int i2 = i % 2;
        this.approved = true;
    }

    /**
     * Has no throwing branch; branchCounter ends at (branchState + 31) mod 128, where branchState
     * is the value just set.
     */
    public final String getErrorMessage() {
        int i = branchCounter + 29;
        branchState = i % 128;
        int i2 = i % 2;
        String str = this.errorMessage;
        int i3 = branchState + 31;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void setErrorMessage(String str) {
        int i = branchState + 57;
        branchCounter = i % 128;
        this.errorMessage = str;
        // Throws after storing when branchState was even.
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final String getReceiptText() {
        int i = branchCounter + 5;
        branchState = i % 128;
        int i2 = i % 2;
        String str = this.receiptText;
        int i3 = branchState + 9;
        branchCounter = i3 % 128;
        // branchState + 9 is odd exactly when branchCounter was odd, so the getter throws in that
        // case.
        if (i3 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public final void setReceiptText(String str) {
        int i = branchCounter + 15;
        branchState = i % 128;
        this.receiptText = str;
        // Throws when branchCounter was odd; otherwise branchState is odd, i2 is even, and the
        // second check passes.
        if (i % 2 == 0) {
            throw null;
        }
        int i2 = branchState + 33;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((TransactionData) null).superHashCode();
            throw null;
        }
    }

    public final String getSuccessMessage() {
        int i = branchState + 87;
        branchCounter = i % 128;
        int i2 = i % 2;
        String str = this.successMessage;
        int i3 = branchCounter + 115;
        branchState = i3 % 128;
        // Throws when branchState was even.
        if (i3 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Has no throwing branch; both updates read the unchanged branchState, so branchCounter ends
     * at (branchState + 3) mod 128.
     */
    public final void setSuccessMessage(String str) {
        int i = branchState + 103;
        branchCounter = i % 128;
        int i2 = i % 2;
        this.successMessage = str;
        int i3 = branchState + 3;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public final String getResponseText() {
        int i = branchCounter + 69;
        branchState = i % 128;
        int i2 = i % 2;
        String str = this.responseText;
        int i3 = branchCounter + 69;
        branchState = i3 % 128;
        // branchCounter is unchanged between the two updates, so this throws when branchCounter
        // was odd.
        if (i3 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final void setResponseText(String str) {
        int i = branchCounter + 117;
        branchState = i % 128;
        this.responseText = str;
        // Throws when branchCounter was odd; the second update has no check.
        if (i % 2 == 0) {
            throw null;
        }
        int i2 = branchCounter + 25;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    public final String getGpsStatus() {
        int i = branchCounter + 31;
        branchState = i % 128;
        // Throws before reading when branchCounter was odd.
        if (i % 2 == 0) {
            throw null;
        }
        return this.gpsStatus;
    }

    public final void setGpsStatus(String str) {
        int i = branchState + 33;
        branchCounter = i % 128;
        int i2 = i % 2;
        this.gpsStatus = str;
        int i3 = branchState + 33;
        branchCounter = i3 % 128;
        // Both updates read the same branchState, so this throws after storing when branchState
        // was even.
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each caller in this class invokes it through a null reference, so those calls raise
     * NullPointerException before this body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
