/*
 * Holds a mutable set of transaction values, reader limit amounts and check flags, each stored and
 * read through a final accessor and printed together by toString. Every instance starts from the
 * instance initializer: text fields empty, flags false except isSignatureSupported, which starts
 * true, and id at -1. Every accessor also advances one of two static counters shared by all
 * instances and branches on its parity, so each read or write changes class-wide state as well as
 * the field. The counters start at flowIndex 0 and flowStep 1 and keep that even/odd pattern
 * through every update, so no throwing branch is taken and the accessors can be called in any
 * order.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

public class DebugData {

    // Counters that steer the guard branches in the accessors below
    private static int flowIndex;
    /**
     * Static, so one pair serves every instance and thread, and the accessors update it without
     * locking; a racing update still stores a value of the right parity, because every stored
     * value is computed from one that already has it.
     */
    private static int flowStep;
    /**
     * Only setUseDebugData writes this field, and only with true, so once set on an instance it
     * stays true for that instance.
     */
    private boolean useDebugData;
    /**
     * Stays -1 until setId is called; setId stores any int without a range check.
     */
    private int id;
    /**
     * Text values are kept exactly as passed to their setters, with no check on format, length or
     * null, so a getter may return null and toString then prints null for that field.
     */
    private String accountType, amountAuthNumeric, amountOtherNumeric,
            balanceBeforeAc, balanceAfterAc, merchantCustomData, transactionCategoryCode,
            transactionCurrencyCode, transactionCurrencyExponent, transactionDate, transactionTime,
            transactionType;
    /**
     * These check flags start false in the initializer and are changed only by their own setters.
     */
    private boolean statusCheckSupport;
    private boolean zeroAmountAllowedCheckSupport;
    private boolean readerContactlessTransactionLimitCheckSupport;
    private boolean readerFloorLimitCheckSupport;
    private boolean readerCVMReqLimitCheckSupport;
    /**
     * Unlike the other flags this one starts true, so a fresh instance reports signature support
     * until setSignatureSupported(false) is called.
     */
    private boolean isSignatureSupported;
    private String dataSetName, dekdetName;
    private String terminalCountryCode;
    /**
     * Limit amounts are kept as strings; nothing in this class parses them or ties them to the
     * matching check flags, so a flag and its amount are set independently.
     */
    private String readerContactlessTransactionLimitAmount;
    private String readerContactlessFloorLimitAmount;
    private String readerContactlessCVMLimitAmount;
    private boolean zeroAmountOfflineAllowedCheckSupport;

    private boolean loadCardBlacklist;

    private boolean forceTTQSignatureAllowed;
    static {
        // flowStep starts odd and flowIndex even; every later update adds an odd constant to the
        // other counter, which flips parity, so flowStep stays odd and flowIndex even, e.g. (0 +
        // 53) % 128 = 53, then (53 + 69) % 128 = 122. The % 128 keeps both in 0..127 without
        // changing parity, since 128 is even.
        flowIndex = 0;
        flowStep = 1;
    }

    {
        // Runs for each new instance before the constructor body, so every object starts from
        // these defaults.
        useDebugData = false;

        id = -1;
        accountType = "";
        amountAuthNumeric = "";
        amountOtherNumeric = "";
        balanceBeforeAc = "";
        balanceAfterAc = "";
        merchantCustomData = "";
        transactionCategoryCode = "";
        transactionCurrencyCode = "";
        transactionCurrencyExponent = "";
        transactionDate = "";
        transactionTime = "";
        transactionType = "";

        statusCheckSupport = false;
        zeroAmountAllowedCheckSupport = false;

        readerContactlessTransactionLimitCheckSupport = false;
        readerFloorLimitCheckSupport = false;
        readerCVMReqLimitCheckSupport = false;
        isSignatureSupported = true;

        dataSetName = "";
        dekdetName = "";
        terminalCountryCode = "";
        readerContactlessTransactionLimitAmount = "";
        readerContactlessFloorLimitAmount = "";

        readerContactlessCVMLimitAmount = "";
        zeroAmountOfflineAllowedCheckSupport = false;

        loadCardBlacklist = false;

        forceTTQSignatureAllowed = false;
    }

    public final boolean isUseDebugData() {
        // flowIndex is even, so flowStep becomes odd (53 on the first call) and the default arm is
        // taken; an even flowStep would hit throw null and raise NullPointerException before the
        // field is read.
        flowStep = (flowIndex + 53) % 128;
        switch (flowStep % 2 == 0 ? 0 : 1) {
            case 0: {
                throw null;
            }
            default: {
                break;
            }
        }
        boolean local = useDebugData;
        // Stores an even flowIndex for the next accessor, 122 after the first call (53 + 69).
        flowIndex = (flowStep + 69) % 128;
        if (flowIndex % 2 == 0) {
        }
        return local;
    }

    /**
     * Takes no argument: it only stores true, and nothing in this class stores false into the
     * field again.
     */
    public final void setUseDebugData() {
        // The switch has only a default arm, so this value does not change the path; the
        // assignment after the store overwrites it with (flowStep + 61) % 128, even because
        // flowStep is odd.
        flowIndex  = (flowStep + 35) % 128;
        switch (flowIndex % 2 != 0 ? 1 : 0) {
            default: {

            }
        }
        useDebugData = true;
        flowIndex = (flowStep + 61) % 128;
        if (flowIndex % 2 == 0) {
        }
    }

    public final void setId(int id) {
        flowStep  = (flowIndex + 39) % 128;
        if (flowStep % 2 == 0) {
        }
        this.id = id;
        // flowIndex is even, so flowStep = flowIndex + 67 is odd and selects the empty default
        // instead of the arm that divides 15 by zero and throws ArithmeticException.
        flowStep = (flowIndex + 67) % 128;
        switch (flowStep % 2 == 0 ? 57 : 2) {
            case 57: {
                int trap = 15 / 0;
                break;
            }
            default: {

            }
        }
    }

    public final String getAccountType() {
        // Both assignments derive flowStep from the even flowIndex (for example 0 + 47 = 47, then
        // 0 + 87 = 87), leaving it odd as the next accessor expects.
        flowStep = (flowIndex + 47) % 128;
        if (flowStep % 2 == 0) {
        }
        String local = accountType;
        flowStep = (flowIndex + 87) % 128;
        if (flowStep % 2 == 0) {

        }

        return local;
    }

    public final void setAccountType(String accountType) {
        flowStep = (flowIndex + 55) % 128;
        if (flowStep % 2 == 0) {
        }
        this.accountType = accountType;
        // flowStep was just made odd, so flowIndex = flowStep + 15 is even and the selector is 0;
        // an odd flowIndex would run super.hashCode() and then throw NullPointerException.
        flowIndex = (flowStep + 15) % 128;
        switch (flowIndex % 2 != 0 ? 1 : 0) {
            case 0: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
    }

    public final String getAmountAuthNumeric() {
        flowStep = (flowIndex + 115) % 128;
        if (flowStep % 2 == 0) {
        }
        String local = amountAuthNumeric;
        // The field is captured before this update; odd flowStep gives an even flowIndex and
        // selector 58, which falls to the empty default, while 61 needs an odd flowIndex.
        flowIndex = (flowStep + 79) % 128;
        switch (flowIndex % 2 != 0 ? 61 : 58) {
            case 61: {
                super.hashCode();
                throw null;
            }
            default: {
            }
        }
        return local;
    }

    public final void setAmountAuthNumeric(String amountAuthNumeric) {
        flowStep  = (flowIndex + 35) % 128;
        if (flowStep % 2 == 0) {
        }
        this.amountAuthNumeric = amountAuthNumeric;
        // Even flowIndex maps to 28 and breaks; any other selector reaches throw null, and since
        // the field is already stored, a throw here would leave the new value in place.
        flowIndex = (flowStep + 121) % 128;
        switch (flowIndex % 2 != 0 ? 60 : 28) {
            case 28: {
                break;
            }
            default: {
                throw null;
            }
        }
    }

    public final String getAmountOtherNumeric() {
        // flowStep = flowIndex + 77 is odd, so the selector is 0 and the default arm copies the
        // field; case 1 copies the same field and then divides 92 by zero.
        flowStep = (flowIndex + 77) % 128;
        String local;
        switch (flowStep % 2 == 0 ? 1 : 0) {
            case 1: {
                local = amountOtherNumeric;
                int trap = 92 / 0;
                break;
            }
            default: {
                local = amountOtherNumeric;
            }
        }
        // Recomputed from the same even flowIndex, so odd again (e.g. 0 + 125 = 125) and selector
        // 1 skips the throwing case 0.
        flowStep = (flowIndex + 125) % 128;
        switch (flowStep % 2 == 0 ? 0 : 1) {
            case 0: {
                super.hashCode();
                throw null;
            }
            default: {
            }
        }
        return local;
    }

    public final void setAmountOtherNumeric(String amountOtherNumeric) {
        flowStep = (flowIndex + 13) % 128;
        // The field is written before the parity test below, so the value is stored whichever arm
        // runs.
        this.amountOtherNumeric = amountOtherNumeric;
        // flowStep = flowIndex + 13 is odd, giving 51 and the empty default.
        switch (flowStep % 2 == 0 ? 9 : 51) {
            case 9: {
                super.hashCode();
                throw null;
            }
            default: {
            }
        }
    }

    public final String getBalanceBeforeAc() {
        // Both updates write flowIndex from the odd flowStep, so it stays even (e.g. 1 + 65 = 66,
        // then 1 + 79 = 80); the field is read between them.
        flowIndex  = (flowStep + 65) % 128;
        if (flowIndex % 2 == 0) {
        }

        String local = balanceBeforeAc;
        flowIndex = (flowStep + 79) % 128;
        if (flowIndex % 2 == 0) {
        }
        return local;
    }

    public final void setBalanceBeforeAc(String balanceBeforeAc) {
        flowIndex  = (flowStep + 119) % 128;
        this.balanceBeforeAc = balanceBeforeAc;
        // flowIndex = flowStep + 119 is even, so the selector is 55 and the setter returns
        // normally; 72 would run the throwing default.
        switch (flowIndex % 2 != 0 ? 72 : 55) {
            case 55: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
    }

    public final String getBalanceAfterAc() {
        flowIndex  = (flowStep + 37) % 128;
        // There is no default arm: selector 93, from the even flowIndex (e.g. 1 + 37 = 38),
        // matches no case and execution continues to the return; only 71 throws.
        switch (flowIndex % 2 != 0 ? 71 : 93) {
            case 71: {
                super.hashCode();
                throw null;
            }
        }
        return balanceAfterAc;
    }

    public final void setBalanceAfterAc(String balanceAfterAc) {
        flowStep  = (flowIndex + 29) % 128;
        if (flowStep % 2 == 0) {
        }
        this.balanceAfterAc = balanceAfterAc;
        // flowStep was just made odd from the even flowIndex, so flowIndex = flowStep + 97 is even
        // and selector 1 breaks before the division by zero in the default arm.
        flowIndex = (flowStep + 97) % 128;
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 1: {
                break;
            }
            default: {
                int trap = 67 / 0;
            }
        }
    }

    public final String getMerchantCustomData() {
        flowIndex  = (flowStep + 7) % 128;
        String local;
        // With an even flowIndex (for example 1 + 7 = 8) the selector is 1 and the field is
        // copied; the default arm also copies it but then throws ArithmeticException.
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 1: {
                local = merchantCustomData;
                break;
            }
            default: {
                local = merchantCustomData;
                int trap = 54 / 0;
            }
        }
        flowIndex = (flowStep + 99) % 128;
        // A fresh even flowIndex selects 80 and breaks before the second division.
        switch (flowIndex % 2 != 0 ? 24  : 80) {
            case 80: {
                break;
            }
            default: {
                int trap = 48 / 0;
            }
        }
        return local;
    }

    public final void setMerchantCustomData(String merchantCustomData) {
        flowIndex  = (flowStep + 55) % 128;
        if (flowIndex % 2 == 0) {
        }
        this.merchantCustomData = merchantCustomData;
        // Both writes to flowIndex come from the same odd flowStep and are even; only this second
        // one is tested, giving selector 1.
        flowIndex = (flowStep + 99) % 128;
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 1: {
                break;
            }
            default: {
                throw null;
            }
        }
    }

    public final String getTransactionCategoryCode() {
        // Reads only the field; both flowStep updates add an odd constant to the even flowIndex
        // and so keep flowStep odd.
        flowStep  = (flowIndex + 13) % 128;
        if (flowStep % 2 == 0) {
        }
        String local = transactionCategoryCode;
        flowStep = (flowIndex + 107) % 128;
        if (flowStep % 2 == 0) {
        }
        return local;
    }

    public final void setTransactionCategoryCode(String transactionCategoryCode) {
        flowStep  = (flowIndex + 51) % 128;
        this.transactionCategoryCode = transactionCategoryCode;
        // flowStep = flowIndex + 51 is odd, so the selector is 8 and breaks; 95 would divide by
        // zero after the new value is already stored.
        switch (flowStep % 2 == 0 ? 95 : 8) {
            case 8: {
                break;
            }
            default: {
                int trap = 10 / 0;
            }
        }
    }

    public final String getTransactionCurrencyCode() {
        flowStep  = (flowIndex + 117) % 128;
        // Odd flowStep yields 36, which falls through the empty default to the return.
        switch (flowStep % 2 == 0 ? 15 : 36) {
            case 15: {
                super.hashCode();
                throw null;
            }
            default: {
            }
        }
        return transactionCurrencyCode;
    }

    public final void setTransactionCurrencyCode(String transactionCurrencyCode) {
        flowIndex  = (flowStep + 41) % 128;
        if (flowIndex % 2 == 0) {
        }
        this.transactionCurrencyCode = transactionCurrencyCode;
        // Only this second, even flowIndex is tested; selector 1 breaks, while 0 would throw
        // NullPointerException.
        flowIndex  = (flowStep + 27) % 128;
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 1: {
                break;
            }
            default: {
                throw null;
            }
        }
    }

    public final String getTransactionCurrencyExponent() {
        // One update per counter: flowIndex from flowStep, then flowStep from that even flowIndex,
        // so both keep their parity, e.g. 1 + 95 = 96, then (96 + 119) % 128 = 87.
        flowIndex  = (flowStep + 95) % 128;
        if (flowIndex % 2 == 0) {
        }

        String local = transactionCurrencyExponent;
        flowStep = (flowIndex + 119) % 128;
        if (flowStep % 2 == 0) {
        }
        return local;
    }

    public final void setTransactionCurrencyExponent(String transactionCurrencyExponent) {
        flowStep  = (flowIndex + 17) % 128;
        this.transactionCurrencyExponent = transactionCurrencyExponent;
        // Odd flowStep gives 0 and breaks; the flowIndex update after the switch is computed from
        // that odd value and so is even.
        switch (flowStep % 2 == 0 ? 1 : 0) {
            case 0: {
                break;
            }
            default: {
                int trap = 80 / 0;
            }
        }
        flowIndex = (flowStep + 33) % 128;
        if (flowIndex % 2 == 0) {
        }
    }

    public final String getTransactionDate() {
        flowIndex  = (flowStep + 47) % 128;
        if (flowIndex % 2 == 0) {
        }
        String local = transactionDate;
        // Even flowIndex gives selector 0; an odd one would call super.hashCode() and throw before
        // the captured value is returned.
        flowIndex  = (flowStep + 107) % 128;
        switch (flowIndex % 2 != 0 ? 1 : 0) {
            case 0: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
        return local;
    }

    public final void setTransactionDate(String transactionDate) {
        flowIndex  = (flowStep + 85) % 128;
        this.transactionDate = transactionDate;
        // Two checks in a row: even flowIndex picks 63, then flowStep = flowIndex + 83 is odd and
        // picks 1; both break, and either other arm would throw after the field is already set.
        switch (flowIndex % 2 != 0 ? 31 : 63) {
            case 63: {
                break;
            }
            default: {
                int trap = 81 / 0;
            }
        }
        flowStep  = (flowIndex + 83) % 128;
        switch (flowStep % 2 != 0 ? 1 : 0) {
            case 1: {
                break;
            }
            default: {
                throw null;
            }
        }
    }

    public final String getTransactionTime() {
        // flowStep comes from flowIndex (e.g. 0 + 69 = 69), then flowIndex from that odd flowStep
        // (69 + 49 = 118), leaving the pair odd and even.
        flowStep = (flowIndex + 69) % 128;
        if (flowStep % 2 == 0) {
        }
        String local = transactionTime;
        flowIndex = (flowStep + 49) % 128;
        if (flowIndex % 2 == 0) {
        }
        return local;
    }

    public final void setTransactionTime(String transactionTime) {
        flowIndex  = (flowStep + 31) % 128;
        if (flowIndex % 2 == 0) {
        }
        this.transactionTime = transactionTime;
        // flowStep = flowIndex + 109 is odd, giving 3 and the empty default; 76 would throw.
        flowStep  = (flowIndex + 109) % 128;
        switch (flowStep % 2 == 0 ? 76 : 3) {
            case 76: {
                throw null;
            }
            default: {

            }
        }
    }

    public final String getTransactionType() {
        flowStep = (flowIndex + 125) % 128;
        // The return sits inside case 1, reached for an odd flowStep; the only other arm throws,
        // so every normal exit goes through case 1.
        switch (flowStep % 2 == 0 ? 0 : 1) {
            case 1: {
                return transactionType;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
    }

    public final void setTransactionType(String transactionType) {
        flowStep  = (flowIndex + 19) % 128;
        // Stored before both tests: odd flowStep picks the empty default, then flowIndex =
        // flowStep + 63 is even and picks 89.
        this.transactionType = transactionType;
        switch (flowStep % 2 == 0 ? 0 : 1) {
            case 0: {
                super.hashCode();
                throw null;
            }
            default: {
            }
        }
        flowIndex = (flowStep + 63) % 128;
        switch (flowIndex % 2 != 0 ? 69 : 89) {
            case 89: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
    }

    public final boolean isStatusCheckSupport() {
        flowStep = (flowIndex + 113) % 128;
        if (flowStep % 2 == 0) {
        }
        boolean local = statusCheckSupport;
        // Even flowIndex gives selector 1 and breaks; selector 0 would throw before the captured
        // flag is returned.
        flowIndex = (flowStep + 15) % 128;
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 1: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
        return local;
    }

    public final void setStatusCheckSupport(boolean statusCheckSupport) {
        flowStep = (flowIndex + 117) % 128;
        this.statusCheckSupport = statusCheckSupport;
        // Odd flowStep (flowIndex + 117) gives 1; the flag is written before this test.
        switch (flowStep % 2 == 0 ? 0 : 1) {
            case 1: {
                break;
            }
            default: {
                throw null;
            }
        }
    }

    public final boolean isZeroAmountAllowedCheckSupport() {
        flowIndex = (flowStep + 13) % 128;
        if (flowIndex % 2 == 0) {
        }
        boolean local = zeroAmountAllowedCheckSupport;
        // Recomputes flowIndex from the unchanged odd flowStep, so it is even again and selector 0
        // breaks before 44 / 0.
        flowIndex  = (flowStep + 117) % 128;
        switch (flowIndex % 2 != 0 ? 1 : 0) {
            case 0: {
                break;
            }
            default: {
                int trap = 44 / 0;
            }
        }
        return local;
    }

    public final void setZeroAmountAllowedCheckSupport(boolean zeroAmountAllowedCheckSupport) {
        flowStep = (flowIndex + 107) % 128;
        this.zeroAmountAllowedCheckSupport = zeroAmountAllowedCheckSupport;
        // Odd flowStep selects 0, which lands in the empty default; 1 would throw.
        switch (flowStep % 2 == 0 ? 1 : 0) {
            case 1: {
                super.hashCode();
                throw null;
            }
            default: {
            }
        }
    }

    public final boolean isReaderContactlessTransactionLimitCheckSupport() {
        flowStep  = (flowIndex + 79) % 128;
        boolean local;

        // Odd flowStep gives 12, which copies the flag and breaks; 62 goes to the default arm that
        // copies it and then divides by zero.
        switch (flowStep % 2 == 0 ? 62 : 12) {
            case 12: {
                local = readerContactlessTransactionLimitCheckSupport;
                break;
            }
            default: {
                local = readerContactlessTransactionLimitCheckSupport;
                int trap = 22 / 0;
            }
        }

        // flowStep is recomputed from the same even flowIndex, odd again, selecting 1.
        flowStep = (flowIndex + 67) % 128;
        switch (flowStep % 2 != 0 ? 1 : 0) {
            case 1: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
        return local;
    }

    public final void setReaderContactlessTransactionLimitCheckSupport(boolean readerContactlessTransactionLimitCheckSupport) {
        flowIndex  = (flowStep + 83) % 128;
        this.readerContactlessTransactionLimitCheckSupport = readerContactlessTransactionLimitCheckSupport;
        // Even flowIndex selects 68 and breaks; 84 would throw after the flag is stored.
        switch (flowIndex % 2 != 0 ? 84 : 68) {
            case 68: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
    }

    public final boolean isReaderFloorLimitCheckSupport() {
        flowIndex  = (flowStep + 87) % 128;
        boolean local;
        // Only one counter update here: flowIndex from the odd flowStep is even, so selector 0
        // reaches the default arm that just copies the flag.
        switch (flowIndex % 2 != 0 ? 1 : 0) {
            case 1: {
                local = readerFloorLimitCheckSupport;
                int trap = 52 / 0;
                break;
            }
            default: {
                local = readerFloorLimitCheckSupport;
            }
        }
        return local;
    }

    public final void setReaderFloorLimitCheckSupport(boolean readerFloorLimitCheckSupport) {
        // Stores the flag with no throwing branch; both flowIndex updates come from the odd
        // flowStep and stay even.
        flowIndex = (flowStep + 39) % 128;
        if (flowIndex % 2 == 0) {
        }
        this.readerFloorLimitCheckSupport = readerFloorLimitCheckSupport;
        flowIndex = (flowStep + 75) % 128;
        if (flowIndex % 2 == 0) {
        }
    }

    public final boolean isReaderCVMReqLimitCheckSupport() {
        flowIndex = (flowStep + 25) % 128;
        if (flowIndex % 2 == 0) {
        }
        boolean local = readerCVMReqLimitCheckSupport;
        // flowStep = flowIndex + 25, from the even flowIndex just computed, is odd, giving 50 and
        // the empty default.
        flowStep = (flowIndex + 25) % 128;
        switch (flowStep % 2 == 0 ? 79  : 50) {
            case 79: {
                    throw null;
            }
            default: {
            }
        }
        return local;
    }

    public final void setReaderCVMReqLimitCheckSupport(boolean readerCVMReqLimitCheckSupport) {
        flowIndex  = (flowStep + 109) % 128;
        if (flowIndex % 2 == 0) {
        }
        this.readerCVMReqLimitCheckSupport = readerCVMReqLimitCheckSupport;
        // Odd flowStep selects 0, so case 1 with its division by zero is skipped.
        flowStep = (flowIndex + 115) % 128;
        switch (flowStep % 2 == 0 ? 1 : 0) {
            case 1: {
                int trap = 34 / 0;
                break;
            }
            default: {
            }
        }
    }

    public final boolean isSignatureSupported() {
        // Returns true on a fresh instance because of the initializer; both flowStep updates come
        // from the even flowIndex.
        flowStep = (flowIndex + 93) % 128;
        if (flowStep % 2 == 0) {
        }
        boolean local = isSignatureSupported;
        flowStep = (flowIndex + 115) % 128;
        if (flowStep % 2 == 0) {
        }
        return local;
    }

    public final void setSignatureSupported(boolean signatureSupported) {
        // Passing false is the only way this class clears the default true; the counters just
        // advance, with no throwing branch.
        flowStep = (flowIndex + 49) % 128;
        if (flowStep % 2 == 0) {
        }
        this.isSignatureSupported = signatureSupported;
        flowIndex = (flowStep + 117) % 128;
        if (flowIndex % 2 == 0) {
        }
    }

    public final String getDataSetName() {
        flowStep = (flowIndex + 11) % 128;
        if (flowStep % 2 == 0) {
        }
        String local = dataSetName;
        // Odd flowStep gives 85 and breaks; 24 would divide 15 by zero.
        flowStep = (flowIndex + 109) % 128;
        switch (flowStep % 2 == 0 ? 24 : 85) {
            case 85: {
                break;
            }
            default: {
                int trap = 15 / 0;
            }
        }
        return local;
    }

    public final void setDataSetName(String dataSetName) {
        flowIndex  = (flowStep + 29) % 128;
        this.dataSetName = dataSetName;
        // Even flowIndex (flowStep + 29) selects 1 and breaks.
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 1: {
                break;
            }
            default: {
                int trap = 99 / 0;
            }
        }
    }

    public final String getDekdetName() {
        // No throwing branch; flowStep is derived twice from flowIndex (e.g. 0 + 1 = 1, then 0 +
        // 59 = 59) and stays odd.
        flowStep = (flowIndex + 1) % 128;
        if (flowStep % 2 == 0) {
        }
        String local = dekdetName;
        flowStep = (flowIndex + 59) % 128;
        if (flowStep % 2 == 0) {
        }
        return local;
    }

    public final void setDekdetName(String dekdetName) {
        flowStep  = (flowIndex + 81) % 128;
        this.dekdetName = dekdetName;
        // The first test on odd flowStep picks 31, the second on even flowIndex = flowStep + 107
        // picks 0; both break.
        switch (flowStep % 2 == 0 ? 57 : 31) {
            case 31: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }
        flowIndex  = (flowStep + 107) % 128;
        switch (flowIndex % 2 != 0 ? 1 : 0) {
            case 0: {
                break;
            }
            default: {
                super.hashCode();
                throw null;
            }
        }

    }

    public final String getTerminalCountryCode() {
        flowIndex  = (flowStep + 63) % 128;
        String local;
        // Even flowIndex selects 1, which copies the field without the division in the default
        // arm.
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 1: {
                local = terminalCountryCode;
                break;
            }
            default: {
                local = terminalCountryCode;
                int trap = 78 / 0;
            }
        }
        flowStep = (flowIndex + 33) % 128;
        // Odd flowStep gives 59, the empty default; 53 would divide 6 by zero.
        switch (flowStep % 2 == 0 ? 53  : 59) {
            case 53: {
                int trap = 6 / 0;
                break;
            }
            default:{

            }
        }
        return local;
    }

    public final void setTerminalCountryCode(String terminalCountryCode) {
        flowStep = (flowIndex + 77) % 128;
        if (flowStep % 2 == 0) {
        }
        this.terminalCountryCode = terminalCountryCode;
        flowIndex = (flowStep + 9) % 128;
        // flowIndex = flowStep + 9 is even, so selector 0 breaks.
        switch (flowIndex % 2 != 0 ? 1 : 0) {
            case 0: {
                break;
            }
            default: {
                int trap = 62 / 0;
            }
        }
    }

    public final String getReaderContactlessTransactionLimitAmount() {
        flowIndex = (flowStep + 75) % 128;
        // Even flowIndex gives 1, which falls to the empty default, and the field is read directly
        // at the return.
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 0: {
                super.hashCode();
                throw null;
            }
            default: {
            }
        }
        return readerContactlessTransactionLimitAmount;
    }

    public final void setReaderContactlessTransactionLimitAmount(String readerContactlessTransactionLimitAmount) {
        flowStep  = (flowIndex + 29) % 128;
        this.readerContactlessTransactionLimitAmount = readerContactlessTransactionLimitAmount;
        // Both tests use a flowStep computed from the even flowIndex, so both are odd: the first
        // yields 0 and breaks, the second yields 23, which has no case and falls through.
        switch (flowStep % 2 == 0 ? 1 : 0) {
            case 0: {
                break;
            }
            default:{
                super.hashCode();
                throw null;
            }
        }
        flowStep = (flowIndex + 97) % 128;
        switch (flowStep % 2 == 0 ? 54 : 23) {
            case 54: {
                super.hashCode();
                throw null;
            }
        }
    }

    public final String getReaderContactlessFloorLimitAmount() {
        flowIndex  = (flowStep + 107) % 128;
        if (flowIndex % 2 == 0) {
        }
        String local = readerContactlessFloorLimitAmount;
        flowStep  = (flowIndex + 29) % 128;
        // flowStep = flowIndex + 29 is odd, selecting 8.
        switch (flowStep % 2 == 0 ? 42 : 8) {
            case 8: {
                break;
            }
            default: {
                int trap = 27 / 0;
            }
        }
        return local;
    }

    public final void setReaderContactlessFloorLimitAmount(String readerContactlessFloorLimitAmount) {
        flowStep  = (flowIndex + 79) % 128;
        this.readerContactlessFloorLimitAmount = readerContactlessFloorLimitAmount;
        // Odd flowStep yields 57, the empty default; 29 would throw NullPointerException.
        switch (flowStep % 2 == 0 ? 29 : 57) {
            case 29: {
                throw null;
            }
            default:{

            }
        }
    }

    public final String getReaderContactlessCVMLimitAmount() {
        // Both flowIndex updates come from the odd flowStep and stay even; no branch here depends
        // on them.
        flowIndex  = (flowStep + 51) % 128;
        if (flowIndex % 2 == 0) {
        }
        String local = readerContactlessCVMLimitAmount;
        flowIndex = (flowStep + 31) % 128;
        if (flowIndex % 2 == 0) {
        }
        return local;
    }

    public final void setReaderContactlessCVMLimitAmount(String readerContactlessCVMLimitAmount) {
        flowIndex  = (flowStep + 33) % 128;
        this.readerContactlessCVMLimitAmount = readerContactlessCVMLimitAmount;
        // Even flowIndex gives 44 and breaks; 69 would divide by zero.
        switch (flowIndex % 2 != 0 ? 69 : 44) {
            case 44: {
                break;
            }
            default: {
                int trap = 28 / 0;
            }
        }
    }

    public final boolean isZeroAmountOfflineAllowedCheckSupport() {
        flowIndex = (flowStep + 17) % 128;
        boolean local;
        // Even flowIndex gives 0, so case 0 copies the flag and breaks.
        switch (flowIndex % 2 != 0 ? 1 : 0) {
            case 0: {
                local = zeroAmountOfflineAllowedCheckSupport;
                break;
            }
            default:{
                local = zeroAmountOfflineAllowedCheckSupport;
                int trap = 98 / 0;

            }
        }
        return local;
    }

    public final void setZeroAmountOfflineAllowedCheckSupport(boolean zeroAmountOfflineAllowedCheckSupport) {
        flowIndex  = (flowStep + 117) % 128;
        if (flowIndex % 2 == 0) {
        }
        this.zeroAmountOfflineAllowedCheckSupport = zeroAmountOfflineAllowedCheckSupport;
        // flowStep = flowIndex + 115, with flowIndex just made even, is odd, giving 0 and the
        // empty default.
        flowStep  = (flowIndex + 115) % 128;
        switch (flowStep % 2 == 0 ? 1 : 0) {
            case 1: {
                super.hashCode();
                throw null;
            }
            default: {
            }
        }
    }

    public final boolean isLoadCardBlacklist() {
        flowStep  = (flowIndex + 95) % 128;
        boolean local;
        // Odd flowStep gives 0, so the default arm copies the flag; case 1 would copy it and then
        // throw ArithmeticException.
        switch (flowStep % 2 == 0 ? 1 : 0) {
            case 1: {
                local = loadCardBlacklist;
                int trap = 90 / 0;
                break;
            }
            default: {
                local = loadCardBlacklist;
            }
        }
        return local;
    }

    public final void setLoadCardBlacklist(boolean loadCardBlacklist) {
        flowIndex  = (flowStep + 69) % 128;
        this.loadCardBlacklist = loadCardBlacklist;
        // Even flowIndex selects 1 and breaks; the flowStep update afterwards keeps it odd for the
        // next caller.
        switch (flowIndex % 2 != 0 ? 0 : 1) {
            case 1: {
                break;
            }
            default: {
                throw null;
            }
        }
        flowStep  = (flowIndex + 33) % 128;
        if (flowStep % 2 == 0) {
        }
    }

    public final boolean isForceTTQSignatureAllowed() {
        flowStep  = (flowIndex + 7) % 128;
        boolean local;
        // Odd flowStep selects case 1, which copies the flag and breaks.
        switch (flowStep % 2 == 0 ? 0 : 1) {
            case 1:{
                local = forceTTQSignatureAllowed;
                break;
            }
            default:{
                local = forceTTQSignatureAllowed;
                int trap = 21 / 0;
            }
        }
        flowIndex  = (flowStep + 119) % 128;
        if (flowIndex % 2 == 0) {
        }
        return local;
    }

    public final void setForceTTQSignatureAllowed(boolean forceTTQSignatureAllowed) {
        flowStep = (flowIndex + 111) % 128;
        this.forceTTQSignatureAllowed = forceTTQSignatureAllowed;
        // Odd flowStep gives 1 and breaks; the flag is stored beforehand.
        switch (flowStep % 2 == 0 ? 0 : 1) {
            case 0: {
                super.hashCode();
                throw null;
            }
            default:{
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so it runs no parity tests
        // and advances only flowStep once afterwards; string values are wrapped in single quotes,
        // flags and id are not.
        String local = "DebugData {" +
                "useDebugData=" + useDebugData +
                ", id=" + id +
                ", accountType='" + accountType + '\'' +
                ", amountAuthNumeric='" + amountAuthNumeric + '\'' +
                ", amountOtherNumeric='" + amountOtherNumeric + '\'' +
                ", balanceBeforeAc='" + balanceBeforeAc + '\'' +
                ", balanceAfterAc='" + balanceAfterAc + '\'' +
                ", merchantCustomData='" + merchantCustomData + '\'' +
                ", transactionCategoryCode='" + transactionCategoryCode + '\'' +
                ", transactionCurrencyCode='" + transactionCurrencyCode + '\'' +
                ", transactionCurrencyExponent='" + transactionCurrencyExponent + '\'' +
                ", transactionDate='" + transactionDate + '\'' +
                ", transactionTime='" + transactionTime + '\'' +
                ", transactionType='" + transactionType + '\'' +
                ", statusCheckSupport=" + statusCheckSupport +
                ", zeroAmountAllowedCheckSupport=" + zeroAmountAllowedCheckSupport +
                ", readerContactlessTransactionLimitCheckSupport=" + readerContactlessTransactionLimitCheckSupport +
                ", readerFloorLimitCheckSupport=" + readerFloorLimitCheckSupport +
                ", readerCVMReqLimitCheckSupport=" + readerCVMReqLimitCheckSupport +
                ", isSignatureSupported=" + isSignatureSupported +
                ", dataSetName='" + dataSetName + '\'' +
                ", dekdetName='" + dekdetName + '\'' +
                ", terminalCountryCode='" + terminalCountryCode + '\'' +
                ", readerContactlessTransactionLimitAmount='" + readerContactlessTransactionLimitAmount + '\'' +
                ", readerContactlessFloorLimitAmount='" + readerContactlessFloorLimitAmount + '\'' +
                ", readerContactlessCVMLimitAmount='" + readerContactlessCVMLimitAmount + '\'' +
                ", zeroAmountOfflineAllowedCheckSupport=" + zeroAmountOfflineAllowedCheckSupport +
                ", loadCardBlacklist=" + loadCardBlacklist +
                ", forceTTQSignatureAllowed=" + forceTTQSignatureAllowed +
                '}';
        flowStep = (flowIndex + 61) % 128;
        if (flowStep % 2 == 0) {
        }
        return local;
    }
}
