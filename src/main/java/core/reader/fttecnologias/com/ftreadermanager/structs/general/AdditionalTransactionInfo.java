/*
 * Holds extra details attached to one card transaction: an installment plan's id, quota text,
 * original amount and government-plan flag, a SpecialProcessClient marker, a group of amounts and
 * strings whose names carry the Uruguay prefix, and an external API request string. Callers fill
 * it through setters and read it back through getters. No method derives one field from another or
 * checks a value. Every accessor also moves the static stateA and stateB counters, which all
 * instances share, so their values depend on the order of calls across the whole process.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;

public class AdditionalTransactionInfo {
    // Rolling counters; their parity guards fault branches that are never reached
    private static int stateA = 0;
    /**
     * Both counters are static, so every instance and every accessor call moves the same pair.
     * Each update assigns next % 128, and every addition uses non-negative operands, so values
     * stay in 0 to 127.
     */
    private static int stateB = 1;
    //Current Transaction Information
    private String installmentPlanId = "";
    /**
     * The quota count is kept as text, so no numeric conversion or range check happens in this
     * class.
     */
    private String installmentPlanQuotas = "";
    /**
     * Stored as a double with no rounding or sign check; the caller's value is kept as passed.
     */
    private double installmentOriginalAmount = 0;
    private boolean installmentIsGovernmentPlan = false;
    /**
     * Starts at NONE, so getSpecialProcessClient has a non-null result before any setter runs.
     */
    private SpecialProcessClient specialProcessClient = SpecialProcessClient.NONE;
    /**
     * Two setters write this field, setFinalTransactionAuthorizationAmountValue and
     * setUruguayFinalTransactionAmountValue, so whichever runs last decides the value.
     */
    private double UruguayFinalTransactionAmountValue = 0;
    private double UruguayInvoiceAmount = 0;
    private double UruguayTipAmount = 0;
    private String UruguayINDI = "";
    private double UruguayTaxedAmount = 0;
    /**
     * Kept as text, so leading zeros or letters in the invoice number are preserved.
     */
    private String UruguayInvoiceNo = "";
    private double UruguayDiscountAmount = 0;
    /**
     * The points are text while UruguayDiscountAmount is a double; nothing here keeps the two
     * consistent with each other.
     */
    private String UruguayDiscountPoints = "";
    private String UruguayLawLimitApplied = "";
    private String UruguayCardType = "";
    private String UruguayCardBrand = "";
    /**
     * This class neither builds nor parses the request text; it only stores and returns it.
     */
    private String externalAPIDataRequest = "";

    public String getInstallmentPlanId() {
        // Worked example from the initial counters: with stateA at 0, next is 77 and stateB
        // becomes 77. The second update then sets stateA to (77 + 83) % 128 = 32.
        int next = stateA + 77;
        stateB = next % 128;
        String installmentPlanId = this.installmentPlanId;
        next = stateB + 83;
        stateA = next % 128;
        return installmentPlanId;
    }

    public void setInstallmentPlanId(String installmentPlanId) {
        // This update reads stateA, which other accessors also move, so the value of next here
        // depends on earlier calls on any instance.
        int next = stateA + 27;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.installmentPlanId = installmentPlanId;
        if (fail) {
            int fault = 12 / 0;
        }
    }

    public String getInstallmentPlanQuotas() {
        int next = stateA + 123;
        stateB = next % 128;
        String installmentPlanQuotas = this.installmentPlanQuotas;
        if (next % 2 == 0) {
            int fault = 62 / 0;
        }
        return installmentPlanQuotas;
    }

    public void setInstallmentPlanQuotas(String installmentPlanQuotas) {
        int next = stateB + 93;
        stateA = next % 128;
        this.installmentPlanQuotas = installmentPlanQuotas;
        next = stateB + 87;
        stateA = next % 128;
    }

    public double getInstallmentOriginalAmount() {
        int next = stateA + 47;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        double installmentOriginalAmount = this.installmentOriginalAmount;
        if (fail) {
            int fault = 88 / 0;
        }
        return installmentOriginalAmount;
    }

    public void setInstallmentOriginalAmount(double installmentOriginalAmount) {
        int next = stateA + 63;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.installmentOriginalAmount = installmentOriginalAmount;
        if (fail) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
        next = stateA + 75;
        stateB = next % 128;
        if (next % 2 == 0) {
            int fault = 8 / 0;
        }
    }

    /**
     * Reads the same field as isInstallmentIsGovernmentPlan. Both return the last value passed to
     * setInstallmentIsGovernmentPlan, or false if it was never called.
     */
    public boolean getInstallmentIsGovernmentPlan() {
        int next = stateB + 13;
        stateA = next % 128;
        boolean installmentIsGovernmentPlan = this.installmentIsGovernmentPlan;
        next = stateA + 49;
        stateB = next % 128;
        return installmentIsGovernmentPlan;
    }

    public void setInstallmentIsGovernmentPlan(boolean installmentIsGovernmentPlan) {
        int next = stateA + 109;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.installmentIsGovernmentPlan = installmentIsGovernmentPlan;
        if (fail) {
            throw null;
        }
    }

    /**
     * Returns the stored enum reference. It is NONE until set, and null only if null was passed to
     * setSpecialProcessClient.
     */
    public SpecialProcessClient getSpecialProcessClient() {
        int next = stateA + 111;
        stateB = next % 128;
        SpecialProcessClient specialProcessClient = this.specialProcessClient;
        if (next % 2 == 0) {
            int fault = 19 / 0;
        }
        next = stateA + 5;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return specialProcessClient;
    }

    public void setSpecialProcessClient(SpecialProcessClient specialProcessClient) {
        int next = stateB + 75;
        stateA = next % 128;
        this.specialProcessClient = specialProcessClient;
        next = stateB + 57;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public double getUruguayFinalTransactionAmountValue() {
        int next = stateB + 47;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
        return UruguayFinalTransactionAmountValue;
    }

    /**
     * Despite its name, this writes UruguayFinalTransactionAmountValue, the same field as
     * setUruguayFinalTransactionAmountValue. The two differ only in which counter values they
     * leave behind.
     */
    public void setFinalTransactionAuthorizationAmountValue(double UruguayFinalTransactionAmountValue) {
        int next = stateA + 99;
        stateB = next % 128;
        this.UruguayFinalTransactionAmountValue = UruguayFinalTransactionAmountValue;
        next = stateB + 119;
        stateA = next % 128;
    }

    /**
     * The second reader of installmentIsGovernmentPlan, in the is-prefix form. From stateA 0,
     * stateB becomes 105 and then stateA becomes (105 + 57) % 128 = 34.
     */
    public boolean isInstallmentIsGovernmentPlan() {
        int next = stateA + 105;
        stateB = next % 128;
        boolean installmentIsGovernmentPlan = this.installmentIsGovernmentPlan;
        next = stateB + 57;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
        return installmentIsGovernmentPlan;
    }

    /**
     * Has the same effect on the field as setFinalTransactionAuthorizationAmountValue; calling
     * both keeps only the second value.
     */
    public void setUruguayFinalTransactionAmountValue(double UruguayFinalTransactionAmountValue) {
        int next = stateB + 39;
        stateA = next % 128;
        this.UruguayFinalTransactionAmountValue = UruguayFinalTransactionAmountValue;
        next = stateB + 105;
        stateA = next % 128;
    }

    /**
     * Worked example from stateA 0: stateB becomes (0 + 91) % 128 = 91, then stateA becomes (91 +
     * 29) % 128 = 120.
     */
    public double getUruguayInvoiceAmount() {
        int next = stateA + 91;
        stateB = next % 128;
        double value = UruguayInvoiceAmount;
        next = stateB + 29;
        stateA = next % 128;
        return value;
    }

    public void setUruguayInvoiceAmount(double UruguayInvoiceAmount) {
        int next = stateA + 13;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.UruguayInvoiceAmount = UruguayInvoiceAmount;
        if (fail) {
            int fault = 4 / 0;
        }
        next = stateA + 113;
        stateB = next % 128;
    }

    public double getUruguayTipAmount() {
        int next = stateB + 101;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
        double value = UruguayTipAmount;
        next = stateB + 75;
        stateA = next % 128;
        return value;
    }

    public void setUruguayTipAmount(double UruguayTipAmount) {
        int next = stateB + 109;
        stateA = next % 128;
        this.UruguayTipAmount = UruguayTipAmount;
        next = stateB + 51;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Both counter updates here read stateA, so the second overwrites the first. From stateA 0,
     * stateB is set to 71 and then to 63.
     */
    public String getUruguayINDI() {
        int next = stateA + 71;
        stateB = next % 128;
        String value = UruguayINDI;
        next = stateA + 63;
        stateB = next % 128;
        return value;
    }

    public void setUruguayINDI(String UruguayINDI) {
        int next = stateA + 99;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.UruguayINDI = UruguayINDI;
        if (fail) {
            int fault = 35 / 0;
        }
        next = stateA + 15;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
    }

    public double getUruguayTaxedAmount() {
        int next = stateB + 71;
        stateA = next % 128;
        double value = UruguayTaxedAmount;
        if (next % 2 != 0) {
            int fault = 82 / 0;
        }
        return value;
    }

    /**
     * The second update chains off the stateA just written. From stateB 1, stateA becomes 76 and
     * then stateB becomes (76 + 113) % 128 = 61.
     */
    public void setUruguayTaxedAmount(double UruguayTaxedAmount) {
        int next = stateB + 75;
        stateA = next % 128;
        this.UruguayTaxedAmount = UruguayTaxedAmount;
        next = stateA + 113;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
    }

    /**
     * Returns the invoice number as stored, an empty string until setUruguayInvoiceNo is called.
     */
    public String getUruguayInvoiceNo() {
        int next = stateB + 95;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String value = UruguayInvoiceNo;
        next = stateA + 53;
        stateB = next % 128;
        if (next % 2 == 0) {
            int fault = 29 / 0;
        }
        return value;
    }

    public void setUruguayInvoiceNo(String UruguayInvoiceNo) {
        int next = stateA + 77;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.UruguayInvoiceNo = UruguayInvoiceNo;
        if (fail) {
            int fault = 56 / 0;
        }
    }

    /**
     * Worked example from stateB 1: stateA becomes (1 + 55) % 128 = 56, then stateB becomes (56 +
     * 47) % 128 = 103.
     */
    public double getUruguayDiscountAmount() {
        int next = stateB + 55;
        stateA = next % 128;
        double value = UruguayDiscountAmount;
        next = stateA + 47;
        stateB = next % 128;
        return value;
    }

    /**
     * Both updates read stateA, so stateB ends as (stateA + 5) % 128 whatever the first update
     * wrote; from stateA 0 that is 5.
     */
    public void setUruguayDiscountAmount(double UruguayDiscountAmount) {
        int next = stateA + 103;
        stateB = next % 128;
        this.UruguayDiscountAmount = UruguayDiscountAmount;
        next = stateA + 5;
        stateB = next % 128;
    }

    /**
     * Returns the points text unchanged; it is not converted to or compared with
     * UruguayDiscountAmount.
     */
    public String getUruguayDiscountPoints() {
        int next = stateA + 121;
        stateB = next % 128;
        String value = UruguayDiscountPoints;
        next = stateB + 115;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    public void setUruguayDiscountPoints(String UruguayDiscountPoints) {
        int next = stateA + 5;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.UruguayDiscountPoints = UruguayDiscountPoints;
        if (fail) {
            throw null;
        }
    }

    public String getUruguayLawLimitApplied() {
        int next = stateA + 47;
        stateB = next % 128;
        String value = UruguayLawLimitApplied;
        next = stateB + 99;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
        return value;
    }

    /**
     * Stores the law-limit text as passed; this class gives it no fixed set of values and no
     * format.
     */
    public void setUruguayLawLimitApplied(String UruguayLawLimitApplied) {
        int next = stateA + 99;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.UruguayLawLimitApplied = UruguayLawLimitApplied;
        if (fail) {
            throw null;
        }
    }

    /**
     * Returns UruguayCardType directly from the field, without copying it into a local first.
     */
    public String getUruguayCardType() {
        int next = stateA + 125;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
        return UruguayCardType;
    }

    public void setUruguayCardType(String UruguayCardType) {
        int next = stateB + 111;
        stateA = next % 128;
        boolean fail = next % 2 != 0;
        this.UruguayCardType = UruguayCardType;
        if (fail) {
            int fault = 5 / 0;
        }
    }

    /**
     * Both updates read stateB, so stateA keeps only the second result. From stateB 1, stateA goes
     * to 56 and then to 122.
     */
    public String getUruguayCardBrand() {
        int next = stateB + 55;
        stateA = next % 128;
        String UruguayCardBrand = this.UruguayCardBrand;
        next = stateB + 121;
        stateA = next % 128;
        return UruguayCardBrand;
    }

    /**
     * Stores the brand string unchanged; there is no link to UruguayCardType, so the two can be
     * set independently.
     */
    public void setUruguayCardBrand(String UruguayCardBrand) {
        int next = stateB + 41;
        stateA = next % 128;
        boolean fail = next % 2 != 0;
        this.UruguayCardBrand = UruguayCardBrand;
        if (fail) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
        next = stateB + 121;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((AdditionalTransactionInfo) null).superHashCode();
            throw null;
        }
    }

    /**
     * Returns the request text as last stored, an empty string until setExternalAPIDataRequest is
     * called.
     */
    public String getExternalAPIDataRequest() {
        int next = stateA + 49;
        stateB = next % 128;
        String externalAPIDataRequest = this.externalAPIDataRequest;
        if (next % 2 == 0) {
            int fault = 0 / 0;
        }
        next = stateB + 35;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return externalAPIDataRequest;
    }

    /**
     * Replaces any earlier request text; no history of previous values is kept.
     */
    public void setExternalAPIDataRequest(String externalAPIDataRequest) {
        int next = stateB + 65;
        stateA = next % 128;
        this.externalAPIDataRequest = externalAPIDataRequest;
        next = stateB + 73;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns Object's identity-based hash through super. The class declares no hashCode of its
     * own, so this gives the same result as hashCode().
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
