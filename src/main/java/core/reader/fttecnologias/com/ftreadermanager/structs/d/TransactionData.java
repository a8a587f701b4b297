/*
 * Holds the fields of one transaction behind final getters and setters: a verified flag, several
 * text values, a response code, a signature, an amount, QR data, a payload, a camera result, a
 * title and an AdditionalTransactionInfo. Each accessor first rewrites two static counters that
 * are shared by all instances and kept in 0..127. Many accessors then throw a NullPointerException
 * or an ArithmeticException, and the trigger reduces to the parity of one counter at entry.
 * Setters assign before that check, so a setter that throws has still stored its argument.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

import core.reader.fttecnologias.com.ftreadermanager.structs.general.AdditionalTransactionInfo;

public class TransactionData {
    // Counters stepped on every accessor call; some parities end in deliberate exceptions.
    private static int stateSeed = 0;
    /**
     * Because the counters start at 0 and 1, a first call to any accessor that needs an even
     * stateSeed or an odd stateIndex returns normally.
     */
    private static int stateIndex = 1;
    private boolean verified = false;
    private String firstText = "";
    private String secondText = "";
    private String thirdText = "";
    private String fourthText = "";
    private String responseCode = "";
    private String signature = "";
    private double amount = 0.0d;
    private String altText = "";
    private String description = "";
    private String qrData = "";
    private String payload = "";
    private String cameraResult = "";
    private String title = "";
    /**
     * Each instance starts with its own AdditionalTransactionInfo rather than null.
     */
    private AdditionalTransactionInfo transactionInfo = new AdditionalTransactionInfo();

    /**
     * Has no throwing branch. Both counter writes go to stateSeed, so only the second one,
     * stateIndex + 103, remains.
     */
    public final boolean isVerified() {
        int i = stateIndex + 103;
        stateSeed = i % 128;
        int parity = i % 2;
        boolean result = this.verified;
        stateSeed = (stateIndex + 103) % 128;
        return result;
    }

    public final void setVerified(boolean value) {
        int i = stateSeed + 39;
        stateIndex = i % 128;
        int parity = i % 2;
        this.verified = value;
        stateSeed = (stateIndex + 113) % 128;
    }

    public final String getFirstText() {
        int i = stateIndex + 109;
        stateSeed = i % 128;
        // Throws before reading when stateIndex is even. With the initial stateIndex of 1 the sum
        // is 110, so the first call returns.
        if (i % 2 != 0) {
            throw null;
        }
        String result = this.firstText;
        stateSeed = (stateIndex + 97) % 128;
        return result;
    }

    public final void setFirstText(String value) {
        int i = stateIndex + 53;
        stateSeed = i % 128;
        boolean odd = i % 2 != 0;
        this.firstText = value;
        // The argument is stored first, so when stateIndex is even the field is updated and a
        // NullPointerException follows.
        if (!odd) {
            return;
        }
        throw null;
    }

    public final String getSecondText() {
        int i = stateIndex + 9;
        stateSeed = i % 128;
        int parity = i % 2;
        String result = this.secondText;
        stateSeed = (stateIndex + 51) % 128;
        return result;
    }

    public final void setSecondText(String value) {
        int i = stateSeed + 97;
        stateIndex = i % 128;
        boolean even = i % 2 == 0;
        this.secondText = value;
        // Throws a NullPointerException when stateSeed is odd, after secondText has been assigned.
        if (even) {
            throw null;
        }
        int next = stateSeed + 31;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 21 / 0;
        }
    }

    public final String getThirdText() {
        int i = stateIndex + 115;
        stateSeed = i % 128;
        int parity = i % 2;
        String result = this.thirdText;
        stateIndex = (stateSeed + 125) % 128;
        return result;
    }

    public final void setThirdText(String value) {
        int i = stateIndex + 65;
        stateSeed = i % 128;
        int parity = i % 2;
        this.thirdText = value;
        stateIndex = (stateSeed + 115) % 128;
    }

    public final String getFourthText() {
        int i = stateSeed + 65;
        stateIndex = i % 128;
        // Returns only when stateSeed is even, for example 0 + 65 = 65 on a fresh class. An odd
        // stateSeed makes the sum even and throws.
        if (!(i % 2 == 0)) {
            return this.fourthText;
        }
        throw null;
    }

    public final void setFourthText(String value) {
        int i = stateSeed + 115;
        stateIndex = i % 128;
        int parity = i % 2;
        this.fourthText = value;
        int next = stateSeed + 13;
        stateIndex = next % 128;
        // This parity depends only on stateSeed, because the first sum wrote just stateIndex. An
        // odd stateSeed throws after fourthText is stored.
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final String getResponseCode() {
        int i = stateSeed + 17;
        stateIndex = i % 128;
        if (!(i % 2 == 0)) {
            return this.responseCode;
        }
        throw null;
    }

    public final void setResponseCode(String value) {
        int i = stateIndex + 39;
        stateSeed = i % 128;
        boolean odd = i % 2 != 0;
        this.responseCode = value;
        // Throws when stateIndex is even, since even + 39 is odd. Otherwise stateIndex is moved to
        // stateSeed + 15.
        if (odd) {
            throw null;
        }
        stateIndex = (stateSeed + 15) % 128;
    }

    public final String getSignature() {
        int i = stateSeed + 121;
        stateIndex = i % 128;
        String result = this.signature;
        // An odd stateSeed makes this sum even and raises an ArithmeticException. When stateSeed
        // is even, stateIndex becomes odd, and adding 71 gives an even number, so the later check
        // passes. For example, from stateSeed 0, stateIndex becomes 121, next is 192, stateSeed
        // becomes 64 and the signature is returned.
        if (i % 2 == 0) {
            int trap = 37 / 0;
        }
        int next = stateIndex + 71;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final void setSignature(String value) {
        int i = stateIndex + 99;
        stateSeed = i % 128;
        boolean odd = i % 2 != 0;
        this.signature = value;
        // Throws when stateIndex is even. When it is odd, stateSeed becomes even, stateSeed + 109
        // is odd, and the method returns.
        if (odd) {
            throw null;
        }
        int next = stateSeed + 109;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 33 / 0;
        }
    }

    public final double getAmount() {
        int i = stateSeed + 19;
        stateIndex = i % 128;
        if (!(i % 2 == 0)) {
            return this.amount;
        }
        throw null;
    }

    public final void setAmount(double value) {
        int i = stateSeed + 21;
        stateIndex = i % 128;
        int parity = i % 2;
        this.amount = value;
        // An odd stateSeed throws here after the amount is already stored, and the stateSeed
        // update below is skipped.
        if (parity == 0) {
            throw null;
        }
        stateSeed = (stateIndex + 97) % 128;
    }

    public final String getAltText() {
        int i = stateSeed + 83;
        stateIndex = i % 128;
        // An odd stateSeed takes this branch, and the division by zero raises an
        // ArithmeticException before the return. An even stateSeed reaches the return below.
        if (i % 2 == 0) {
            String result = this.altText;
            int trap = 7 / 0;
            stateIndex = (stateSeed + 9) % 128;
            return result;
        }
        String result = this.altText;
        stateIndex = (stateSeed + 9) % 128;
        return result;
    }

    public final void setAltText(String value) {
        int i = stateSeed + 91;
        stateIndex = i % 128;
        int parity = i % 2;
        this.altText = value;
        // Has no throwing path. The new stateSeed is stateSeed + 96 modulo 128, so 0 becomes 96.
        stateSeed = (stateIndex + 5) % 128;
    }

    public final String getDescription() {
        int i = stateIndex + 39;
        stateSeed = i % 128;
        // Returns when stateIndex is odd and throws before reading otherwise.
        if (!(i % 2 != 0)) {
            String result = this.description;
            stateIndex = (stateSeed + 113) % 128;
            return result;
        }
        throw null;
    }

    public final void setDescription(String value) {
        int i = stateSeed + 81;
        stateIndex = i % 128;
        boolean even = i % 2 == 0;
        this.description = value;
        // Throws when stateSeed is odd. For an even stateSeed, stateIndex becomes odd, stateIndex
        // + 5 is even, and the method completes; for example, 0 gives 81 and then 86.
        if (even) {
            throw null;
        }
        int next = stateIndex + 5;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final String getQrData() {
        int i = stateIndex + 11;
        stateSeed = i % 128;
        // Throws when stateIndex is even, before the field is read.
        if (i % 2 != 0) {
            throw null;
        }
        String result = this.qrData;
        stateSeed = (stateIndex + 5) % 128;
        return result;
    }

    public final void setQrData(String value) {
        int i = stateSeed + 29;
        stateIndex = i % 128;
        int parity = i % 2;
        this.qrData = value;
        stateIndex = (stateSeed + 87) % 128;
    }

    public final String getPayload() {
        int i = stateSeed + 9;
        stateIndex = i % 128;
        // Returns when stateSeed is even and throws otherwise.
        if (i % 2 != 0) {
            return this.payload;
        }
        throw null;
    }

    public final void setPayload(String value) {
        int i = stateIndex + 67;
        stateSeed = i % 128;
        int parity = i % 2;
        this.payload = value;
        int next = stateIndex + 123;
        stateSeed = next % 128;
        // The parity of stateIndex + 123 decides the outcome, so an even stateIndex throws after
        // payload is stored.
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final String getCameraResult() {
        int i = stateSeed + 81;
        stateIndex = i % 128;
        int parity = i % 2;
        String result = this.cameraResult;
        stateIndex = (stateSeed + 123) % 128;
        return result;
    }

    public final void setCameraResult(String value) {
        int i = stateIndex + 119;
        stateSeed = i % 128;
        int parity = i % 2;
        this.cameraResult = value;
        int next = stateSeed + 107;
        stateIndex = next % 128;
        // Here stateSeed is stateIndex + 119 modulo 128, so next has the same parity as
        // stateIndex. An even stateIndex therefore ends in an ArithmeticException after the value
        // is stored.
        if (next % 2 == 0) {
            int trap = 89 / 0;
        }
    }

    public final String getTitle() {
        int i = stateIndex + 69;
        stateSeed = i % 128;
        int parity = i % 2;
        String result = this.title;
        stateSeed = (stateIndex + 7) % 128;
        return result;
    }

    public final void setTitle(String value) {
        int i = stateIndex + 97;
        stateSeed = i % 128;
        int parity = i % 2;
        this.title = value;
        int next = stateIndex + 57;
        stateSeed = next % 128;
        // Throws when stateIndex is even, after title is assigned.
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final AdditionalTransactionInfo getTransactionInfo() {
        int i = stateSeed + 67;
        stateIndex = i % 128;
        // When stateSeed is even, returns the stored AdditionalTransactionInfo object itself, so
        // changes made through it affect this transaction. An odd stateSeed throws.
        if (i % 2 != 0) {
            return this.transactionInfo;
        }
        throw null;
    }

    public final void setTransactionInfo(AdditionalTransactionInfo additionalTransactionInfo) {
        int i = stateIndex + 37;
        stateSeed = i % 128;
        int parity = i % 2;
        this.transactionInfo = additionalTransactionInfo;
        int next = stateIndex + 11;
        stateSeed = next % 128;
        // An even stateIndex makes this sum odd and ends in an ArithmeticException, with the new
        // object already stored.
        if (next % 2 != 0) {
            int trap = 83 / 0;
        }
    }
}
