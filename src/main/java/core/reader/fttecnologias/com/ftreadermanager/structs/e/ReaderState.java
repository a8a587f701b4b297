/*
 * Stores one int and a set of string values for a card reader, such as track 2 data, account
 * number, expiry date, service code, cardholder name, PIN block, KSN, DES text, device identity,
 * status and error details, each behind a getter and most behind a setter. Every accessor first
 * rewrites one or both static counters, which all instances share, and most then test the parity
 * of the new value: one parity returns normally, the other raises NullPointerException or
 * ArithmeticException. Setters store their argument before that test, so a setter that throws has
 * still changed its field. Whether any call completes therefore depends on the order of all
 * earlier accessor calls on every instance.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

/**
 * Only the implicit no-argument constructor exists, so each new instance starts from the
 * initializers below, while the two counters keep whatever values earlier calls on any instance
 * left.
 */
public final class ReaderState {
    // Counters that drive the opaque branch predicates in every accessor
    private static int branchState = 0;
    private static int branchCounter = 1;
    /**
     * codeShort and fullCode have no setters, so getCodeShort and getFullCode can only return
     * these initial values.
     */
    private String codeShort = "0800";
    private String fullCode = "860000";
    /**
     * The other string fields start as empty strings, not null, so a getter that completes before
     * its setter has run returns an empty string.
     */
    private String encryptedBlock = "";
    private String track2 = "";
    private String accountNumber = "";
    private String expiryDate = "";
    private String serviceCode = "";
    private String desEncText = "";
    private String desDecText = "";

    private String cardholderName = "";

    private String pinBlock = "";
    private String ksn = "";

    private String deviceInfo = "";
    private String serialNumber = "";
    private String firmwareVersion = "";
    private String commandResponse = "";


    /**
     * Stays -1 until setStatusCode stores another value.
     */
    private int statusCode = -1;
    private String errorCode = "";
    private String errorMessage = "";

    private String readerModel = "";
    private String readerTime = "";
    private String batteryLevel = "";
    private String locationInfo = "";


    public final String getCodeShort() {
        // No parity is tested, so codeShort is always returned; from the initial values
        // branchState becomes (1 + 55) % 128 = 56 and then (1 + 3) % 128 = 4.
        branchState = (branchCounter + 55) % 128;
        String tmp_this = this.codeShort;
        branchState = (branchCounter + 3) % 128;
        return tmp_this;
    }

    public final String getFullCode() {
        // Adding 123 flips parity, so the field is returned only when branchState is even on
        // entry: from 0 the counter is 123, odd, selecting case 74; from 5 it is 0, even, reaching
        // throw null.
        branchCounter = (branchState + 123) % 128;
        switch (branchCounter % 2 == 0 ? 83 : 74) {
            case 74: {
                String tmp_this = this.fullCode;
                branchCounter = (branchState + 7) % 128;
                return tmp_this;
            }
            default: {
                throw null;
            }
        }
    }

    public final String getEncryptedBlock() {
        // This first value is overwritten before any test; only branchState + 97 is checked, and
        // it is odd, returning the field, exactly when branchState is even.
        branchCounter = (branchState + 69) % 128;
        String tmp_this = this.encryptedBlock;
        branchCounter = (branchState + 97) % 128;
        switch (branchCounter % 2 == 0 ? 1 : 0) {
            case 1: {
                throw null;
            }
            default: {
                return tmp_this;
            }
        }
    }

    public final void setEncryptedBlock(final String encryptedBlock) {
        // The branch is fixed before the store: an even branchState gives an odd counter and
        // returns, while case 0 throws after encryptedBlock has been replaced.
        branchCounter = (branchState + 57) % 128;
        int branch = branchCounter % 2 == 0 ? 0 : 1;
        this.encryptedBlock = encryptedBlock;
        switch (branch) {
            case 0: {
                throw null;
            }
            default: {
                return;
            }
        }
    }

    public final String getTrack2() {
        // Neither counter write is tested, so track2 is always returned.
        branchCounter = (branchState + 121) % 128;
        String tmp_this = this.track2;
        branchCounter = (branchState + 9) % 128;
        return tmp_this;
    }

    public final void setTrack2(final String track2) {
        // The two updates add 102 to branchCounter in total, keeping its parity, so an even
        // counter on entry reaches case 21 and its division by zero after track2 is stored.
        branchState = (branchCounter + 101) % 128;

        this.track2 = track2;
        branchCounter = (branchState + 1) % 128;
        switch (branchCounter % 2 == 0 ? 21 : 3) {
            case 21: {
                int tmp_int = 28 / 0;
                return;
            }
            default: {
                return;
            }
        }
    }

    public final String getAccountNumber() {
        // No branch reads the counters; from the initial values branchState becomes 58 and
        // branchCounter 61.
        branchState = (branchCounter + 57) % 128;

        String tmp_this = this.accountNumber;
        branchCounter = (branchState + 3) % 128;

        return tmp_this;
    }

    public final void setAccountNumber(final String accountNumber) {
        // Worked from branchCounter 1: branchState = 76, even, so branch is 1; the inner step
        // gives branchState = 60, even again, selecting 77 and returning. An even branchCounter
        // makes branchState odd, branch 0, and the default dereferences null after the store.
        branchState = (branchCounter + 75) % 128;
        int branch = branchState % 2 != 0 ? 0 : 1;
        this.accountNumber = accountNumber;
        switch (branch) {
            case 1: {
                branchState = (branchCounter + 59) % 128;
                switch (branchState % 2 != 0 ? 35 : 77) {
                    case 35: {
                        throw null;
                    }
                    default: {
                        return;
                    }
                }
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final String getExpiryDate() {
        String tmp_this;
        // branchCounter + 53 is even only for an odd branchCounter; the odd side still copies
        // expiryDate but then divides by zero, so the value never reaches the caller.
        branchState = (branchCounter + 53) % 128;
        if (branchState % 2 == 0) {
            tmp_this = this.expiryDate;
        } else {

            tmp_this = this.expiryDate;

            int i_exec = 97 / 0;

        }
        branchCounter = (branchState + 95) % 128;
        return tmp_this;
    }

    public final void setExpiryDate(final String expiryDate) {
        // An even branchState on entry makes this counter odd, skipping the first division, and
        // branchCounter + 31 is then even, so the second switch returns; an odd branchState fails
        // at the first division after the store.
        branchCounter = (branchState + 49) % 128;
        int branch = branchCounter % 2 == 0 ? 0 : 1;
        this.expiryDate = expiryDate;
        switch (branch) {
            case 0: {
                int int_exec = 96 / 0;
                break;
            }
            default: {
                break;
            }
        }
        branchState = (branchCounter + 31) % 128;
        switch (branchState % 2 == 0 ? 0 : 1) {
            case 1: {
                int tmp_int = 5 / 0;
                return;
            }
            default: {
                return;
            }
        }
    }

    public final String getServiceCode() {
        String tmp_this;
        // Adding 55 and later 21 both flip branchState's parity, so the two tests agree: an even
        // branchState returns serviceCode, an odd one divides by zero in the first switch.
        branchCounter = (branchState + 55) % 128;
        switch (branchCounter % 2 == 0 ? 1 : 0) {
            case 1: {
                tmp_this = this.serviceCode;
                int i_exec = 83 / 0;
                break;
            }
            default: {
                tmp_this = this.serviceCode;
                break;
            }
        }
        branchCounter = (branchState + 21) % 128;
        switch (branchCounter % 2 == 0 ? 7 : 3) {
            case 3: {
                return tmp_this;
            }
            default: {
                throw null;
            }
        }
    }

    public final void setServiceCode(final String serviceCode) {
        // Nothing tests the counters, so the store always completes; this first counter value is
        // replaced before use.
        branchCounter = (branchState + 43) % 128;

        this.serviceCode = serviceCode;
        branchCounter = (branchState + 125) % 128;
    }

    public final String getDesEncText() {
        String tmp_this;
        // Case 58 is the odd-counter path, reached when branchState is even; the default copies
        // the field and then divides by zero.
        branchCounter = (branchState + 79) % 128;
        switch (branchCounter % 2 == 0 ? 6 : 58) {
            case 58: {
                tmp_this = this.desEncText;
                break;
            }
            default: {
                tmp_this = this.desEncText;
                int int_exec = 75 / 0;
                break;
            }
        }
        branchState = (branchCounter + 23) % 128;

        return tmp_this;
    }

    public final void setDesEncText(final String desEncText) {
        // An even branchState yields an odd counter and branch 20, which returns; otherwise branch
        // 38 reaches throw null after desEncText is replaced.
        branchCounter = (branchState + 23) % 128;
        int branch = branchCounter % 2 == 0 ? 38 : 20;
        this.desEncText = desEncText;
        switch (branch) {
            case 20: {
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public final String getDesDecText() {
        // Neither DES-decrypted-text accessor tests a counter; from branchState 0 this one sets
        // branchCounter to 23 and branchState to 64.
        branchCounter = (branchState + 23) % 128;

        String tmp_this = this.desDecText;
        branchState = (branchCounter + 41) % 128;

        return tmp_this;
    }

    public final void setDesDecText(final String desDecText) {
        branchCounter = (branchState + 53) % 128;

        this.desDecText = desDecText;
        branchState = (branchCounter + 31) % 128;
    }

    public final String getCardholderName() {
        // An odd branchCounter makes branchState even, selecting case 45; the inner update adds
        // 119, giving an even branchState again, so the default returns the name. An even counter
        // takes the outer default and its null dereference.
        branchState = (branchCounter + 49) % 128;
        switch (branchState % 2 != 0 ? 76 : 45) {
            case 45: {
                String str_temp = this.cardholderName;
                branchState = (branchCounter + 119) % 128;
                switch (branchState % 2 != 0 ? 0 : 1) {
                    case 0: {
                        int int_exec = 35 / 0;
                        return str_temp;
                    }
                    default: {
                        return str_temp;
                    }
                }
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final void setCardholderName(final String cardholderName) {
        // An odd branchCounter gives an even branchState and branch 40; branchCounter then becomes
        // branchState + 41, odd, so case 57 returns. An even counter selects 13 and throw null.
        branchState = (branchCounter + 99) % 128;
        int branch = branchState % 2 != 0 ? 13 : 40;
        this.cardholderName = cardholderName;
        switch (branch) {
            case 40: {
                branchCounter = (branchState + 41) % 128;
                switch (branchCounter % 2 == 0 ? 59 : 57) {
                    case 57: {
                        return;
                    }
                    default: {
                        int int_exec = 62 / 0;
                        return;
                    }
                }
            }
            default: {
                throw null;
            }
        }
    }

    public final String getPinBlock() {
        // An even branchCounter makes branchState odd and throws before the read; an odd one reads
        // pinBlock, and branchState + 51 is odd, selecting case 17.
        branchState = (branchCounter + 65) % 128;
        switch (branchState % 2 != 0 ? 0 : 1) {
            case 0: {
                throw null;
            }
            default: {
                String tmp_this = this.pinBlock;
                branchCounter = (branchState + 51) % 128;
                switch (branchCounter % 2 == 0 ? 95 : 17) {
                    case 17: {
                        return tmp_this;
                    }
                    default: {
                        throw null;
                    }
                }
            }
        }
    }

    public final void setPinBlock(final String pinBlock) {
        // pinBlock is stored first; an even branchCounter makes branchState odd, branch 0, and the
        // default divides by zero.
        branchState = (branchCounter + 43) % 128;
        int branch = branchState % 2 != 0 ? 0 : 1;
        this.pinBlock = pinBlock;
        switch (branch) {
            case 1: {
                break;
            }
            default: {
                int int_exec = 22 / 0;
                break;
            }
        }
    }

    public final String getKsn() {
        // An odd branchState makes the counter even and throws before reading; an even one reads
        // ksn, and branchState + 27 is odd, so case 65 is skipped.
        branchCounter = (branchState + 93) % 128;
        switch (branchCounter % 2 == 0 ? 0 : 1) {
            case 0: {
                throw null;
            }
            default: {
                String str_temp = this.ksn;
                branchCounter = (branchState + 27) % 128;
                switch (branchCounter % 2 == 0 ? 65 : 70) {
                    case 65: {
                        ((ReaderState) null).superHashCode();
                        throw null;
                    }
                    default: {
                        return str_temp;
                    }
                }
            }
        }
    }

    public final void setKsn(final String ksn) {
        // Unconditional store; only the later counter value survives the call.
        branchCounter = (branchState + 87) % 128;

        this.ksn = ksn;
        branchCounter = (branchState + 27) % 128;
    }

    public final String getDeviceInfo() {
        // Returns deviceInfo only when branchCounter is odd, since adding 97 then gives an even
        // branchState and case 69.
        branchState = (branchCounter + 97) % 128;
        switch (branchState % 2 != 0 ? 78 : 69) {
            case 78: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
            default: {
                return this.deviceInfo;
            }
        }
    }

    public final void setDeviceInfo(final String deviceInfo) {
        // The two updates add 176, or 48 modulo 128, to branchState, keeping its parity: even on
        // entry returns through case 30, odd reaches the null dereference.
        branchCounter = (branchState + 61) % 128;

        this.deviceInfo = deviceInfo;
        branchState = (branchCounter + 115) % 128;
        switch (branchState % 2 != 0 ? 85 : 30) {
            case 30: {
                return;
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final String getSerialNumber() {
        // This branchState value is overwritten unused; branchCounter + 111 is even, returning
        // directly, only for an odd branchCounter.
        branchState = (branchCounter + 33) % 128;
        String tmp_this = this.serialNumber;

        branchState = (branchCounter + 111) % 128;
        switch (branchState % 2 != 0 ? 1 : 0) {
            case 0: {
                return tmp_this;
            }
            default: {
                int tmp_int = 38 / 0;
                return tmp_this;
            }
        }
    }

    public final void setSerialNumber(final String serialNumber) {
        // Branch 9, the returning path, needs an even branchState, which an odd branchCounter
        // gives.
        branchState = (branchCounter + 65) % 128;
        int branch = branchState % 2 != 0 ? 79 : 9;
        this.serialNumber = serialNumber;
        switch (branch) {
            case 9: {
                branchState = (branchCounter + 119) % 128;
                return;
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final String getFirmwareVersion() {
        // An odd branchState gives an even counter, case 50 and NullPointerException; an even one
        // returns firmwareVersion.
        branchCounter = (branchState + 125) % 128;
        switch (branchCounter % 2 == 0 ? 50 : 78) {
            case 50: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
            default: {
                return this.firmwareVersion;
            }
        }
    }

    public final void setFirmwareVersion(final String firmwareVersion) {
        // An odd branchState makes the counter even, branch 19, and the default divides by zero
        // after the store.
        branchCounter = (branchState + 3) % 128;
        int branch = branchCounter % 2 == 0 ? 19 : 50;
        this.firmwareVersion = firmwareVersion;
        switch (branch) {
            case 50: {
                break;
            }
            default: {
                int tmp_int = 84 / 0;
                break;
            }
        }
    }

    public final String getCommandResponse() {
        // Needs an even branchState: then branchState + 101 is odd, skipping case 72, and
        // branchState + 55 is odd, selecting case 50.
        branchCounter = (branchState + 101) % 128;
        switch (branchCounter % 2 == 0 ? 72 : 43) {
            case 72: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
            default: {
                String tmp_this = this.commandResponse;

                branchCounter = (branchState + 55) % 128;
                switch (branchCounter % 2 == 0 ? 91 : 50) {
                    case 50: {
                        return tmp_this;
                    }
                    default: {
                        throw null;
                    }
                }
            }
        }
    }

    public final void setCommandResponse(final String commandResponse) {
        // An even branchState gives an odd counter and branch 1, which rebases branchState and
        // returns; an odd branchState reaches the null dereference after the store.
        branchCounter = (branchState + 45) % 128;
        int branch = branchCounter % 2 == 0 ? 0 : 1;
        this.commandResponse = commandResponse;
        switch (branch) {
            case 1: {
                branchState = (branchCounter + 29) % 128;
                return;
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final int getStatusCode() {
        // branchCounter + 59 is odd, selecting case 93 and throw null, whenever branchCounter is
        // even; otherwise statusCode is returned.
        branchState = (branchCounter + 59) % 128;
        switch (branchState % 2 != 0 ? 93 : 20) {
            case 93: {
                throw null;
            }
            default: {
                return this.statusCode;
            }
        }
    }

    public final void setStatusCode(final int statusCode) {
        // An even branchCounter makes branchState odd, branch 0, and a division by zero follows
        // the assignment.
        branchState = (branchCounter + 27) % 128;
        int branch = branchState % 2 != 0 ? 0 : 1;
        this.statusCode = statusCode;
        switch (branch) {
            case 0: {
                int tmp_int = 66 / 0;
                break;
            }
            default: {
                break;
            }
        }
    }

    public final String getErrorCode() {
        // The two updates move branchState by 108 overall, keeping its parity, so even on entry
        // returns and odd divides by zero after the copy.
        branchCounter = (branchState + 95) % 128;

        String tmp_temp = this.errorCode;
        branchState = (branchCounter + 13) % 128;
        switch (branchState % 2 != 0 ? 14 : 2) {
            case 14: {
                int tmp_int = 15 / 0;
                return tmp_temp;
            }
            default: {
                return tmp_temp;
            }
        }
    }

    public final void setErrorCode(final String errorCode) {
        // An odd branchState gives an even counter and throw null; an even one makes branchState +
        // 49 odd, selecting case 96 and returning.
        branchCounter = (branchState + 65) % 128;
        int branch = branchCounter % 2 == 0 ? 1 : 0;
        this.errorCode = errorCode;
        switch (branch) {
            case 1: {
                throw null;
            }
            default: {
                branchCounter = (branchState + 49) % 128;
                switch (branchCounter % 2 == 0 ? 30 : 96) {
                    case 96: {
                        return;
                    }
                    default: {
                        ((ReaderState) null).superHashCode();
                        throw null;
                    }
                }
            }
        }
    }

    public final String getErrorMessage() {
        // Returns only when branchState is even, making branchState + 113 odd.
        branchCounter = (branchState + 113) % 128;
        switch (branchCounter % 2 == 0 ? 0 : 1) {
            case 0: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
            default: {
                String tmp_this = this.errorMessage;
                branchState = (branchCounter + 15) % 128;
                return tmp_this;
            }
        }
    }

    public final void setErrorMessage(final String errorMessage) {
        // Branch 16, which returns, needs branchState + 33 odd, so branchState must be even on
        // entry.
        branchCounter = (branchState + 33) % 128;
        int branch = branchCounter % 2 == 0 ? 46 : 16;
        this.errorMessage = errorMessage;
        switch (branch) {
            case 16: {
                branchCounter = (branchState + 15) % 128;
                return;
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final String getReaderModel() {
        // Neither reader-model accessor tests a counter, so both always complete.
        branchCounter = (branchState + 7) % 128;

        String tmp_this = this.readerModel;
        branchState = (branchCounter + 1) % 128;
        return tmp_this;
    }

    public final void setReaderModel(final String readerModel) {
        branchState = (branchCounter + 123) % 128;

        this.readerModel = readerModel;
        branchCounter = (branchState + 71) % 128;
    }

    public final String getReaderTime() {
        // The updates add 90 to branchCounter, keeping its parity, so an odd counter returns
        // through case 11 and an even one hits the null dereference.
        branchState = (branchCounter + 49) % 128;
        String tmp_this = this.readerTime;
        branchCounter = (branchState + 41) % 128;
        switch (branchCounter % 2 == 0 ? 95 : 11) {
            case 11: {
                return tmp_this;
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final void setReaderTime(final String readerTime) {
        // An odd branchCounter makes branchState even, branch 1, and returns; an even one throws
        // after readerTime is stored.
        branchState = (branchCounter + 29) % 128;
        int branch = branchState % 2 != 0 ? 0 : 1;
        this.readerTime = readerTime;
        switch (branch) {
            case 1: {
                return;
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final String getBatteryLevel() {
        String tmp_this;
        // An even branchCounter makes branchState odd, case 4, which copies the field and then
        // divides by zero.
        branchState = (branchCounter + 119) % 128;
        switch (branchState % 2 != 0 ? 4 : 83) {
            case 4: {
                tmp_this = this.batteryLevel;
                int i_exec = 76 / 0;
                break;
            }
            default: {
                tmp_this = this.batteryLevel;
                break;
            }
        }
        branchState = (branchCounter + 37) % 128;

        return tmp_this;
    }

    public final void setBatteryLevel(final String batteryLevel) {
        // An odd branchCounter gives an even branchState and branch 0, which rebases branchState
        // on branchCounter + 95 and returns.
        branchState = (branchCounter + 69) % 128;
        int branch = branchState % 2 != 0 ? 1 : 0;
        this.batteryLevel = batteryLevel;
        switch (branch) {
            case 0: {
                branchState = (branchCounter + 95) % 128;
                return;
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final String getLocationInfo() {
        // branchCounter + 125 is even, selecting case 1 and the read, only for an odd
        // branchCounter.
        branchState = (branchCounter + 125) % 128;

        switch (branchState % 2 != 0 ? 0 : 1) {
            case 1: {
                String tmp_this = this.locationInfo;
                branchCounter = (branchState + 57) % 128;
                return tmp_this;
            }
            default: {
                ((ReaderState) null).superHashCode();
                throw null;
            }
        }
    }

    public final void setLocationInfo(final String locationInfo) {
        // The updates add 164, or 36 modulo 128, to branchCounter, keeping its parity: odd returns
        // through the default, even reaches case 11 and throw null, both after the store.
        branchState = (branchCounter + 83) % 128;

        this.locationInfo = locationInfo;
        branchCounter = (branchState + 81) % 128;

        switch (branchCounter % 2 == 0 ? 11 : 96) {
            case 11: {
                throw null;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Returns Object's identity hash; each call site above invokes it on a null ReaderState cast,
     * which raises NullPointerException before the body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
