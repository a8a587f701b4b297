/*
 * Holds the details of one confirmed card transaction in mutable fields that are set and read
 * through paired accessors, and a new object starts with empty strings, zero amounts and false
 * flags. Every accessor also moves two class-wide counters that all instances share: it computes
 * (counter + odd constant) % 128, stores the result in the other counter, and tests its parity to
 * pick between returning normally and an exception branch. All the constants are odd and 128 is
 * even, so lastSequence only ever receives odd values and sequence only even ones. Each parity
 * test therefore takes the normal path, and the accessors can be called in any order.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;

public class TransactionConfirmation {
    // Counters that drive the guard branches in the accessors; sequence stays even and lastSequence odd.
    private static int sequence = 0;
    /**
     * Starts odd, so the first update of sequence from it is already even, for example (1 + 11) %
     * 128 = 12.
     */
    private static int lastSequence = 1;

    private AuthorizationType authorizationType;
    private double transactionAmount;
    private String transactionCurrencyCode;
    private String transactionCurrencyCode3;
    private int quotas;
    private String cardHolderName;
    private String cardObfPan;
    private String cardPanBIN;
    private String cardPanAdditional;
    private String cardPanTail;
    private String cardAID;
    private String cardLabel;
    /**
     * Unlike the other strings, the constructor never assigns this field, so it stays null until
     * setSystemTrace is called.
     */
    private String systemTrace;
    private boolean isTransactionWithTax;
    private double baseAmount;
    private double taxAmount;
    private double taxAmountDiscounted;
    private int extrafinancing;
    private boolean isLoyaltyTransaction;

    /**
     * A fresh object reads as AuthorizationType.NONE, zeros, false and empty strings, with
     * systemTrace as the exception. The shared counters are not reset and keep whatever earlier
     * instances left in them.
     */
    public TransactionConfirmation() {
        super();
        this.authorizationType = AuthorizationType.NONE;
        this.transactionAmount = 0;
        this.transactionCurrencyCode = "";
        this.transactionCurrencyCode3 = "";
        this.quotas = 0;
        this.cardHolderName = "";
        this.cardObfPan = "";
        this.cardPanBIN = "";
        this.cardPanAdditional = "";
        this.cardPanTail = "";
        this.cardAID = "";
        this.cardLabel = "";
        this.isTransactionWithTax = false;
        this.baseAmount = 0;
        this.taxAmount = 0;
        this.taxAmountDiscounted = 0;
        this.extrafinancing = 0;
        this.isLoyaltyTransaction = false;
    }

    /**
     * Because sequence is even, i is odd. Starting from 0 it is 111, so the field is returned and
     * lastSequence becomes 111.
     */
    public AuthorizationType getAuthorizationType() {
        int i = (sequence + 111) % 128;
        lastSequence = i;
        if (i % 2 == 0) {
            throw null;
        }
        return this.authorizationType;
    }

    /**
     * The value is stored before the parity test. An odd i, such as 0 + 33 = 33, skips the
     * division.
     */
    public void setAuthorizationType(AuthorizationType authorizationType2) {
        int i = (sequence + 33) % 128;
        lastSequence = i;
        this.authorizationType = authorizationType2;
        if (i % 2 == 0) {
            int i2 = 29 / 0;
        }
    }

    /**
     * Both counters move here. From sequence 0, lastSequence becomes 71 and then sequence becomes
     * (71 + 45) % 128 = 116, which is still even, as the next accessor expects.
     */
    public double getTransactionAmount() {
        int i = (sequence + 71) % 128;
        lastSequence = i;
        if (i % 2 == 0) {
            super.hashCode();
            throw null;
        }
        double d2 = this.transactionAmount;
        int i2 = (lastSequence + 45) % 128;
        sequence = i2;
        int i3 = i2 % 2;
        return d2;
    }

    /**
     * The field is read before the test. An odd i skips the division, and the stored code is
     * returned exactly as it was set, null included.
     */
    public String getTransactionCurrencyCode() {
        int i = (sequence + 29) % 128;
        lastSequence = i;
        String str = this.transactionCurrencyCode;
        if (i % 2 == 0) {
            int i2 = 83 / 0;
        }
        return str;
    }

    /**
     * lastSequence is written twice, and both values are odd, so only (sequence + 95) % 128
     * carries over to the next accessor.
     */
    public void setTransactionCurrencyCode(String str) {
        int i = (sequence + 85) % 128;
        lastSequence = i;
        int i2 = i % 2;
        this.transactionCurrencyCode = str;
        int i3 = (sequence + 95) % 128;
        lastSequence = i3;
        if (i3 % 2 == 0) {
            int i4 = 65 / 0;
        }
    }

    /**
     * Unlike most getters, this one starts from lastSequence. From 111 it sets sequence to (111 +
     * 11) % 128 = 122, then lastSequence to (122 + 89) % 128 = 83.
     */
    public String getTransactionCurrencyCode3() {
        int i = (lastSequence + 11) % 128;
        sequence = i;
        int i2 = i % 2;
        String str = this.transactionCurrencyCode3;
        int i3 = (sequence + 89) % 128;
        lastSequence = i3;
        if (i3 % 2 == 0) {
            int i4 = 75 / 0;
        }
        return str;
    }

    public void setTransactionCurrencyCode3(String str) {
        int i = (lastSequence + 81) % 128;
        sequence = i;
        this.transactionCurrencyCode3 = str;
        // This test looks for an odd value because it checks the even counter, which is the
        // reverse of accessors that test lastSequence.
        if (i % 2 != 0) {
            int i2 = 19 / 0;
        }
    }

    /**
     * The value wraps at 128. From lastSequence 111, sequence becomes (111 + 57) % 128 = 40, then
     * lastSequence becomes 73, which is odd, so nothing is thrown.
     */
    public void setTransactionAmount(double d) {
        int i = (lastSequence + 57) % 128;
        sequence = i;
        this.transactionAmount = d;
        int i2 = (sequence + 33) % 128;
        lastSequence = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Any int is returned unchanged, including zero and negatives. No range is enforced here or in
     * setQuotas.
     */
    public int getQuotas() {
        int i = (lastSequence + 19) % 128;
        sequence = i;
        if (i % 2 != 0) {
            super.hashCode();
            throw null;
        }
        return this.quotas;
    }

    public void setQuotas(int i) {
        int i2 = (sequence + 99) % 128;
        lastSequence = i2;
        int i3 = i2 % 2;
        this.quotas = i;
        int i4 = (sequence + 77) % 128;
        lastSequence = i4;
        if (i4 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Both updates use the same sequence and the same constant, so lastSequence ends as (sequence
     * + 87) % 128 and the method has no branch.
     */
    public String getCardHolderName() {
        int i = (sequence + 87) % 128;
        lastSequence = i;
        int i2 = i % 2;
        String str = this.cardHolderName;
        int i3 = (sequence + 87) % 128;
        lastSequence = i3;
        int i4 = i3 % 2;
        return str;
    }

    public void setCardHolderName(String str) {
        int i = (sequence + 37) % 128;
        lastSequence = i;
        int i1 = i % 2;
        this.cardHolderName = str;
        int i2 = (sequence + 101) % 128;
        lastSequence = i2;
        int i3 = i2 % 2;
    }

    /**
     * Both branches read the same field. The new sequence is even, for example 83 + 1 = 84, so the
     * else branch is the one taken.
     */
    public String getCardObfPan() {
        String str;
        int i = (lastSequence + 1) % 128;
        sequence = i;
        if (i % 2 != 0) {
            int i2 = 5 / 0;
            str = this.cardObfPan;
        } else {
            str = this.cardObfPan;
        }
        return str;
    }

    /**
     * The field is assigned on both paths. With an even sequence, i is odd, and the method ends at
     * the final assignment.
     */
    public void setCardObfPan(String str) {
        int i = (sequence + 19) % 128;
        lastSequence = i;
        if (i % 2 == 0) {
            this.cardObfPan = str;
            super.hashCode();
            throw null;
        }
        this.cardObfPan = str;
    }

    /**
     * The field is captured before the counters are touched, and in this getter only lastSequence
     * changes.
     */
    public String getCardPanBIN() {
        String str = this.cardPanBIN;
        int i = (sequence + 39) % 128;
        lastSequence = i;
        int i2 = i % 2;
        int i3 = (sequence + 7) % 128;
        lastSequence = i3;
        int i4 = i3 % 2;
        return str;
    }

    public void setCardPanBIN(String str) {
        int i = (sequence + 107) % 128;
        lastSequence = i;
        int i1 = i % 2;
        this.cardPanBIN = str;
        int i2 = (sequence + 57) % 128;
        lastSequence = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public String getCardPanAdditional() {
        int i = (lastSequence + 71) % 128;
        sequence = i;
        int i2 = i % 2;
        String str = this.cardPanAdditional;
        int i3 = (sequence + 109) % 128;
        lastSequence = i3;
        if (i3 % 2 == 0) {
            int i4 = 47 / 0;
        }
        return str;
    }

    /**
     * Both computations start from lastSequence, so the first result is overwritten and sequence
     * ends as (lastSequence + 47) % 128.
     */
    public void setCardPanAdditional(String str) {
        int i = (lastSequence + 113) % 128;
        sequence = i;
        int i2 = i % 2;
        this.cardPanAdditional = str;
        int i3 = (lastSequence + 47) % 128;
        sequence = i3;
        int i4 = i3 % 2;
    }

    public String getCardPanTail() {
        int i = (lastSequence + 81) % 128;
        sequence = i;
        int i2 = i % 2;
        String str = this.cardPanTail;
        int i3 = (sequence + 3) % 128;
        lastSequence = i3;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * As an example, lastSequence 73 gives sequence 108 and then (73 + 83) % 128 = 28.
     */
    public void setCardPanTail(String str) {
        int i = (lastSequence + 35) % 128;
        sequence = i;
        int i2 = i % 2;
        this.cardPanTail = str;
        int i3 = (lastSequence + 83) % 128;
        sequence = i3;
        int i4 = i3 % 2;
    }

    public String getCardAID() {
        int i = (sequence + 9) % 128;
        lastSequence = i;
        int i2 = i % 2;
        String str = this.cardAID;
        int i3 = (sequence + 41) % 128;
        lastSequence = i3;
        if (i3 % 2 == 0) {
            super.hashCode();
            throw null;
        }
        return str;
    }

    /**
     * From lastSequence 73, sequence becomes (73 + 111) % 128 = 56, which is even. The test fails,
     * and the last line stores the value.
     */
    public void setCardAID(String str) {
        int i = (lastSequence + 111) % 128;
        sequence = i;
        if (i % 2 != 0) {
            this.cardAID = str;
            throw null;
        }
        this.cardAID = str;
    }

    public String getCardLabel() {
        int i = (lastSequence + 13) % 128;
        sequence = i;
        int i2 = i % 2;
        String str = this.cardLabel;
        int i3 = (lastSequence + 89) % 128;
        sequence = i3;
        int i4 = i3 % 2;
        return str;
    }

    public void setCardLabel(String str) {
        int i = (lastSequence + 113) % 128;
        sequence = i;
        int i2 = i % 2;
        this.cardLabel = str;
        int i3 = (sequence + 103) % 128;
        lastSequence = i3;
        int i4 = i3 % 2;
    }

    /**
     * The odd i from sequence + 7 selects the first branch. The method returns null if the trace
     * was never set.
     */
    public String getSystemTrace() {
        String str;
        int i = (sequence + 7) % 128;
        lastSequence = i;
        if (i % 2 != 0) {
            str = this.systemTrace;
        } else {
            int i2 = 92 / 0;
            str = this.systemTrace;
        }
        int i3 = (lastSequence + 81) % 128;
        sequence = i3;
        int i4 = i3 % 2;
        return str;
    }

    public void setSystemTrace(String str) {
        int i = (sequence + 61) % 128;
        lastSequence = i;
        if (i % 2 == 0) {
            this.systemTrace = str;
            super.hashCode();
            throw null;
        }
        this.systemTrace = str;
    }

    public boolean isTransactionWithTax() {
        int i = (lastSequence + 69) % 128;
        sequence = i;
        int i2 = i % 2;
        boolean z = this.isTransactionWithTax;
        int i3 = (sequence + 33) % 128;
        lastSequence = i3;
        int i4 = i3 % 2;
        return z;
    }

    public void setTransactionWithTax(boolean z) {
        int i = (sequence + 113) % 128;
        lastSequence = i;
        if (i % 2 == 0) {
            this.isTransactionWithTax = z;
            throw null;
        }
        this.isTransactionWithTax = z;
    }

    public double getBaseAmount() {
        int i = (lastSequence + 101) % 128;
        sequence = i;
        int i2 = i % 2;
        double d = this.baseAmount;
        int i3 = (sequence + 19) % 128;
        lastSequence = i3;
        int i4 = i3 % 2;
        return d;
    }

    /**
     * Here the normal path is the odd branch. The value is stored, lastSequence is rewritten as
     * (sequence + 11) % 128, which is also odd, and the method returns early. The code after the
     * if is the exception path.
     */
    public void setBaseAmount(double d) {
        int i = (sequence + 93) % 128;
        lastSequence = i;
        if (i % 2 != 0) {
            this.baseAmount = d;
            int i2 = (sequence + 11) % 128;
            lastSequence = i2;
            if (i2 % 2 == 0) {
                int i3 = 37 / 0;
                return;
            }
            return;
        }
        this.baseAmount = d;
        super.hashCode();
        throw null;
    }

    public double getTaxAmount() {
        int i = (sequence + 13) % 128;
        lastSequence = i;
        if (i % 2 == 0) {
            super.hashCode();
            throw null;
        }
        double d3 = this.taxAmount;
        int i2 = (sequence + 7) % 128;
        lastSequence = i2;
        int i3 = i2 % 2;
        return d3;
    }

    /**
     * The even branch is the normal one, because sequence is computed from the odd lastSequence.
     * Both branches assign taxAmount before the counters move on.
     */
    public void setTaxAmount(double d) {
        int i = (lastSequence + 15) % 128;
        sequence = i;
        if (i % 2 == 0) {
            this.taxAmount = d;
        } else {
            this.taxAmount = d;
            int i2 = 53 / 0;
        }
        int i3 = (sequence + 5) % 128;
        lastSequence = i3;
        int i4 = i3 % 2;
    }

    public double getTaxAmountDiscounted() {
        int i = (sequence + 75) % 128;
        lastSequence = i;
        if (i % 2 == 0) {
            super.hashCode();
            throw null;
        }
        return this.taxAmountDiscounted;
    }

    public void setTaxAmountDiscounted(double d) {
        int i = (lastSequence + 73) % 128;
        sequence = i;
        int i1 = i % 2;
        this.taxAmountDiscounted = d;
        int i2 = (sequence + 83) % 128;
        lastSequence = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The value is captured before the counters change. The final sequence, (lastSequence + 49) %
     * 128, is even, so the division is skipped.
     */
    public int getExtrafinancing() {
        int i = (sequence + 43) % 128;
        lastSequence = i;
        int i1 = i % 2;
        int i3 = this.extrafinancing;
        int i2 = (lastSequence + 49) % 128;
        sequence = i2;
        if (i2 % 2 != 0) {
            int i4 = 77 / 0;
        }
        return i3;
    }

    public void setExtrafinancing(int i) {
        int i2 = (lastSequence + 89) % 128;
        sequence = i2;
        int i3 = i2 % 2;
        this.extrafinancing = i;
        int i4 = (lastSequence + 75) % 128;
        sequence = i4;
        int i5 = i4 % 2;
    }

    /**
     * For example, from sequence 0, lastSequence becomes 83 and sequence becomes (83 + 45) % 128 =
     * 0, and the flag is returned.
     */
    public boolean isLoyaltyTransaction() {
        int i = (sequence + 83) % 128;
        lastSequence = i;
        int i2 = i % 2;
        boolean z = this.isLoyaltyTransaction;
        int i3 = (lastSequence + 45) % 128;
        sequence = i3;
        if (i3 % 2 != 0) {
            throw null;
        }
        return z;
    }

    /**
     * The flag is stored before the check. The new lastSequence, sequence + 65, is odd, so the
     * method returns normally.
     */
    public void setLoyaltyTransaction(boolean z) {
        int i = (lastSequence + 41) % 128;
        sequence = i;
        int i1 = i % 2;
        this.isLoyaltyTransaction = z;
        int i2 = (sequence + 65) % 128;
        lastSequence = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
    }
}
