/*
 * Holds the fields of one camera read result, such as identifiers, QR content, an amount, a
 * voucher, an image string and safety outcome fields, behind final getters and setters. Every
 * accessor also advances two static counters shared by all instances, adding a fixed constant and
 * keeping the remainder modulo 128, and most accessors test the parity of such a sum. Depending on
 * that parity, a call either completes normally or ends in a NullPointerException or
 * ArithmeticException, so whether a call returns depends on the accessor calls made earlier on any
 * instance. Setters store their argument before any such check.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

import java.util.ArrayDeque;
import java.util.Queue;

public class OnCameraResult {
    private String version;
    private String code;
    private String label;
    private String data;
    /**
     * Starts as an empty ArrayDeque; setQueue stores the caller's queue reference directly, so
     * changes made through either reference show up through getQueue.
     */
    private Queue<String> queue;
    private String nonce;
    private String payload;
    private String terminalId;
    private String readerId;
    private String merchantId;
    private  String qrData;
    private String amount;
    private VoucherData voucherData;
    private String  ResultImage;
    private String qrCode;
    private String safetySuccess;
    private String safetyError;
    private boolean safetyResponse;

    // Shared counters that decide which branch each accessor takes.
    private static int primaryFlowState = 0;
    /**
     * Starts at 1 while primaryFlowState starts at 0; both are static, so every instance reads and
     * overwrites the same two values, and each stored value stays between 0 and 127.
     */
    private static int secondaryFlowState = 1;

    /**
     * Gives every field a non-null default: version "0320", code "000000", empty strings for the
     * rest, a fresh empty queue and VoucherData, and safetyResponse true, so a getter's return
     * value is never null until a setter stores one.
     */
    public OnCameraResult() {
        this.version = "0320";
        this.code = "000000";
        this.label = "";
        this.data = "";
        this.queue = new ArrayDeque<>();
        this.nonce="";
        this.payload="";
        this.terminalId="";
        this.readerId="";
        this.merchantId="";
        this.qrData="";
        this.amount="";
        this.voucherData = new VoucherData();
        this.ResultImage="";
        this.qrCode="";
        this.safetySuccess = "";
        this.safetyError = "";
        this.safetyResponse = true;
    }

    /**
     * Has no parity branch and always returns version: from the initial state it sets
     * secondaryFlowState to 47 and then to 125 (0 + 125); the remainders kept in i2 and i4 are not
     * used.
     */
    public final String getVersion() {
        int i = primaryFlowState + 47;
        secondaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.version;
        int i3 = primaryFlowState + 125;
        secondaryFlowState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * From the initial state, secondaryFlowState 1 + 55 gives primaryFlowState 56, then 56 + 27 =
     * 83 is odd, so the division is skipped and code is returned; an even second sum raises
     * ArithmeticException instead.
     */
    public final String getCode() {
        int i = secondaryFlowState + 55;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.code;
        int i3 = primaryFlowState + 27;
        secondaryFlowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 59 / 0;
        }
        return str;
    }

    public final String getLabel() {
        int i = secondaryFlowState + 67;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.label;
        int i3 = primaryFlowState + 55;
        secondaryFlowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * The label is stored before the parity test, so when primaryFlowState + 63 is even the field
     * keeps the new value even though the call ends in a NullPointerException.
     */
    public final void setLabel(String str) {
        int i = secondaryFlowState + 5;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.label = str;
        int i3 = primaryFlowState + 63;
        secondaryFlowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public final String getData() {
        int i = secondaryFlowState + 97;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.data;
        int i3 = secondaryFlowState + 75;
        primaryFlowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 29 / 0;
        }
        return str;
    }

    public final void setData(String str) {
        int i = secondaryFlowState + 17;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.data = str;
        // An odd secondaryFlowState + 17 throws after data has already been replaced; this setter
        // writes only primaryFlowState.
        if (i2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the field's own queue reference, so callers that add or poll through it change this
     * object's queue; the call returns only when primaryFlowState + 31 is odd.
     */
    public final Queue<String> getQueue() {
        int i = secondaryFlowState + 47;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        Queue<String> current = this.queue;
        int i3 = primaryFlowState + 31;
        secondaryFlowState = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return current;
        }
        throw null;
    }

    /**
     * Has no branch: both sums write only primaryFlowState, the second overwriting the first, and
     * the new queue reference is always stored.
     */
    public final void setQueue(Queue<String> queue) {
        int i = secondaryFlowState + 111;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.queue = queue;
        int i3 = secondaryFlowState + 75;
        primaryFlowState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Tests parity before reading: with secondaryFlowState 1 the sum is 4, even, so nonce is
     * returned; an odd sum calls getClass().hashCode() and throws without reading the field.
     */
    public final String getNonce() {
        int i = secondaryFlowState + 3;
        primaryFlowState = i % 128;
        if (i % 2 == 0) {
            return this.nonce;
        }
        getClass().hashCode();
        throw null;
    }

    public final void setNonce(String str) {
        int i = secondaryFlowState + 115;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.nonce = str;
        int i3 = secondaryFlowState + 17;
        primaryFlowState = i3 % 128;
        int i4 = i3 % 2;
    }

    public final String getPayload() {
        int i = primaryFlowState + 47;
        secondaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.payload;
        int i3 = primaryFlowState + 69;
        secondaryFlowState = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return str;
        }
        throw null;
    }

    public final void setPayload(String str) {
        int i = secondaryFlowState + 93;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.payload = str;
        int i3 = primaryFlowState + 17;
        secondaryFlowState = i3 % 128;
        int i4 = i3 % 2;
    }

    public final String getTerminalId() {
        int i = secondaryFlowState + 15;
        primaryFlowState = i % 128;
        if (i % 2 == 0) {
            String str = this.terminalId;
            int i2 = primaryFlowState + 93;
            secondaryFlowState = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        throw null;
    }

    public final void setTerminalId(String str) {
        int i = secondaryFlowState + 9;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.terminalId = str;
        // The marker starts at 42 and becomes 10 only when secondaryFlowState + 9 is odd; a value
        // of 10 leads to the throw, after terminalId has already been stored.
        int i3 = 42;
        if (i2 != 0) {
            i3 = 10;
        }
        if (!(i3 != 10)) {
            getClass().hashCode();
            throw null;
        }
    }

    public final String getReaderId() {
        int i = primaryFlowState + 63;
        secondaryFlowState = i % 128;
        if (i % 2 == 0) {
            super.hashCode();
            throw null;
        }
        String str = this.readerId;
        int i2 = primaryFlowState + 29;
        secondaryFlowState = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public final void setReaderId(String str) {
        int i = secondaryFlowState + 43;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.readerId = str;
        int i3 = primaryFlowState + 49;
        secondaryFlowState = i3 % 128;
        if (i3 % 2 == 0) {
            getClass().hashCode();
            throw null;
        }
    }

    public final String getMerchantId() {
        int i = primaryFlowState + 85;
        secondaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.merchantId;
        int i3 = secondaryFlowState + 7;
        primaryFlowState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public final void setMerchantId(String str) {
        int i = secondaryFlowState + 99;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.merchantId = str;
        // An even first sum sets the marker to 1 and the call returns; an odd sum leaves 49 and
        // ends in a throw with merchantId already updated.
        int i3 = 49;
        if (!(i2 != 0)) {
            i3 = 1;
        }
        if (!(i3 == 1)) {
            throw null;
        }
    }

    public final String getQrCode() {
        int i = primaryFlowState + 31;
        secondaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.qrCode;
        int i3 = secondaryFlowState + 27;
        primaryFlowState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void setQrCode(String str) {
        int i = secondaryFlowState + 23;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.qrCode = str;
        // Two separate parity checks follow the store, and either one can end the call with
        // ArithmeticException; they use secondaryFlowState + 23 and secondaryFlowState + 87, and
        // both write only primaryFlowState.
        if (i2 != 0) {
            int i3 = 76 / 0;
        }
        int i4 = secondaryFlowState + 87;
        primaryFlowState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 66 / 0;
        }
    }

    /**
     * Returns amount only when primaryFlowState + 119 is odd, which holds exactly when the
     * primaryFlowState just computed from secondaryFlowState + 121 is even.
     */
    public final String getAmount() {
        int i = secondaryFlowState + 121;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.amount;
        int i3 = primaryFlowState + 119;
        secondaryFlowState = i3 % 128;
        if (i3 % 2 != 0) {
            return str;
        }
        super.hashCode();
        throw null;
    }

    public final void setAmount(String str) {
        int i = primaryFlowState + 9;
        secondaryFlowState = i % 128;
        int i2 = i % 2;
        this.amount = str;
        int i3 = primaryFlowState + 107;
        secondaryFlowState = i3 % 128;
        if (!(i3 % 2 == 0)) {
            return;
        }
        int i4 = 6 / 0;
    }

    /**
     * Reads the field before its single test and returns it when primaryFlowState + 75 is odd;
     * only secondaryFlowState is updated.
     */
    public final VoucherData getVoucherData() {
        int i = primaryFlowState + 75;
        secondaryFlowState = i % 128;
        VoucherData result = this.voucherData;
        if (i % 2 == 0) {
            int i2 = 73 / 0;
        }
        return result;
    }

    public final void setVoucherData(VoucherData voucherData) {
        int i = primaryFlowState + 123;
        secondaryFlowState = i % 128;
        int i2 = i % 2;
        this.voucherData = voucherData;
        int i3 = secondaryFlowState + 117;
        primaryFlowState = i3 % 128;
        if (i3 % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }

    public final String getResultImage() {
        int i = secondaryFlowState + 87;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.ResultImage;
        int i3 = primaryFlowState + 115;
        secondaryFlowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 65 / 0;
        }
        return str;
    }

    /**
     * Both branches store str, so the field changes whatever the parity; only the odd branch then
     * divides by zero.
     */
    public final void setResultImage(String str) {
        int i = secondaryFlowState + 7;
        primaryFlowState = i % 128;
        if (!(i % 2 == 0)) {
            this.ResultImage = str;
            int i2 = 5 / 0;
            return;
        }
        this.ResultImage = str;
    }

    /**
     * Returns the qrData field, the one written by setQrCodeData, not qrCode; the field is read
     * only when primaryFlowState + 29 is odd.
     */
    public final String getQrCodeData() {
        int i = primaryFlowState + 29;
        secondaryFlowState = i % 128;
        if (!(i % 2 == 0)) {
            String str = this.qrData;
            int i2 = secondaryFlowState + 61;
            primaryFlowState = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        throw null;
    }

    public final void setQrCodeData(String str) {
        int i = secondaryFlowState + 31;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        this.qrData = str;
        int i3 = primaryFlowState + 25;
        secondaryFlowState = i3 % 128;
        int i4 = i3 % 2;
    }

    public final String getSafetySuccess() {
        int i = secondaryFlowState + 79;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        String str = this.safetySuccess;
        int i3 = secondaryFlowState + 81;
        primaryFlowState = i3 % 128;
        if (!(i3 % 2 != 0)) {
            return str;
        }
        int i4 = 68 / 0;
        return str;
    }

    public final void setSafetySuccess(String str) {
        int i = secondaryFlowState + 11;
        primaryFlowState = i % 128;
        // The parity is kept as a character, '9' for odd and 'c' for even, and only 'c' returns
        // without dividing.
        int i2 = i % 2 != 0 ? '9' : 'c';
        this.safetySuccess = str;
        if (i2 != 'c') {
            int i3 = 89 / 0;
        }
    }

    public final String getSafetyError() {
        int i = secondaryFlowState + 7;
        primaryFlowState = i % 128;
        String str = this.safetyError;
        if (i % 2 != 0) {
            int i2 = 41 / 0;
        }
        return str;
    }

    /**
     * The first sum sets isOdd before the store; an odd value throws after safetyError is
     * replaced, and an even one leads to a second test in which primaryFlowState + 5 must be odd
     * for a normal return.
     */
    public final void setSafetyError(String str) {
        int i = secondaryFlowState + 123;
        primaryFlowState = i % 128;
        boolean isOdd = false;
        if (!(i % 2 == 0)) {
            isOdd = true;
        }
        this.safetyError = str;
        if (isOdd) {
            throw null;
        }
        int i2 = primaryFlowState + 5;
        secondaryFlowState = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        super.hashCode();
        throw null;
    }

    /**
     * The flag is read before the test and returned only when primaryFlowState + 77 is odd.
     */
    public final boolean isSafetyResponse() {
        int i = secondaryFlowState + 17;
        primaryFlowState = i % 128;
        int i2 = i % 2;
        boolean current = this.safetyResponse;
        int i3 = primaryFlowState + 77;
        secondaryFlowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return current;
    }

    /**
     * The boolean is stored before the test, so an even primaryFlowState + 3 throws with the new
     * value already in place.
     */
    public final void setSafetyResponse(boolean safetyResponse) {
        int i = primaryFlowState + 3;
        secondaryFlowState = i % 128;
        boolean isEven = i % 2 == 0;
        this.safetyResponse = safetyResponse;
        if (isEven) {
            getClass().hashCode();
            throw null;
        }
    }
}
