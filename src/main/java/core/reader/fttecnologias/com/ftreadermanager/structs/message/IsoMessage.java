/*
 * Holds a set of string fields for one message, each read and written through its own final
 * accessor. Every accessor also steps two static counters shared by all instances. The parity of
 * those counters picks which branch an accessor runs, so the path a call takes depends on every
 * earlier accessor call in the process. Fields start empty apart from the message type and
 * processing code, and the setters store whatever reference they are given.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.message;

/**
 * Has no explicit constructor, so every instance starts from the field defaults below.
 */
public final class IsoMessage {

    // Shared counters that only steer the opaque branches in the accessors below.
    private static int flowCounter = 0;
    /**
     * Both counters are reduced modulo 128 after each step, so from these starting values they
     * stay in 0..127. The largest sum, 127 + 121, never overflows an int.
     */
    private static int flowSeed = 1;

    /**
     * Only these two fields have non-empty defaults, and neither has a setter, so every instance
     * reports these same values.
     */
    private String messageType = "0800";
    private String processingCode = "880000";
    private String pan = "";
    private String stan = "";
    /**
     * Neither rrn nor authCode has a setter, so their getters can only ever return the empty
     * string.
     */
    private String rrn = "";
    private String authCode = "";
    private String responseText = "";
    private String terminalId = "";
    private String desKey = "";
    private String desData = "";
    private String merchantId = "";
    private String track2 = "";
    private String field55 = "";

    public final String getMessageType() {
        // From the initial state, i = 1 + 73 = 74, so flowCounter becomes 74; then i3 = 74 + 9 =
        // 83 sets flowSeed to 83. The parities computed in between are never read, and the field
        // comes back unchanged.
        int i = flowSeed + 73;
        flowCounter = i % 128;
        int i2 = i % 2;
        String str = this.messageType;
        int i3 = flowCounter + 9;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final String getProcessingCode() {
        int i = flowCounter + 7;
        flowSeed = i % 128;
        String str;
        // With flowCounter at 0, i = 7 is odd, so the selector is 66 and the default case returns
        // processingCode.
        switch (i % 2 == 0 ? 42 : 66) {
            case 42:
                str = this.processingCode;
                int i2 = 29 / 0;
                break;
            default:
                str = this.processingCode;
                break;
        }
        return str;
    }

    public final String getPan() {
        int i = flowSeed + 53;
        flowCounter = i % 128;
        // From the initial flowSeed of 1, i = 54 is even, so the selector is 1. Case 1 returns pan
        // and sets flowSeed to 54 + 55 = 109.
        switch (i % 2 != 0 ? 0 : 1) {
            case 1: {
                String str = this.pan;
                int i2 = flowCounter + 55;
                flowSeed = i2 % 128;
                int i3 = i2 % 2;
                return str;
            }
            default:
                throw null;
        }
    }

    public final void setPan(String str) {
        // The store happens on every call; the counter steps around it only change which branches
        // later accessors take.
        int i = flowCounter + 5;
        flowSeed = i % 128;
        int i2 = i % 2;
        this.pan = str;
        int i3 = flowCounter + 57;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    public final String getStan() {
        int i = flowCounter + 109;
        flowSeed = i % 128;
        int i2 = i % 2;
        String str = this.stan;
        int i3 = flowSeed + 3;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void setStan(String str) {
        int i = flowSeed + 71;
        flowCounter = i % 128;
        int i2 = i % 2;
        // The field is assigned before the parity switch, so the new value is kept whichever
        // branch follows.
        this.stan = str;
        int i3 = flowCounter + 57;
        flowSeed = i3 % 128;
        switch (i3 % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                ((IsoMessage) null).superHashCode();
                throw null;
        }
    }

    public final String getRrn() {
        int i = flowCounter + 1;
        flowSeed = i % 128;
        int i2 = i % 2;
        String str = this.rrn;
        int i3 = flowCounter + 21;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final String getAuthCode() {
        int i = flowCounter + 25;
        flowSeed = i % 128;
        // The field is read only when the first sum is odd (selector 12), and returned only when
        // the second sum, flowSeed + 99, is even.
        switch (i % 2 == 0 ? 46 : 12) {
            case 12: {
                String str = this.authCode;
                int i2 = flowSeed + 99;
                flowCounter = i2 % 128;
                switch (i2 % 2 != 0 ? 0 : 1) {
                    case 0:
                        ((IsoMessage) null).superHashCode();
                        throw null;
                    default:
                        return str;
                }
            }
            default:
                ((IsoMessage) null).superHashCode();
                throw null;
        }
    }

    public final String getResponseText() {
        int i = flowCounter + 61;
        flowSeed = i % 128;
        // Only the odd-sum path, selector 98, reads the field. With flowCounter at 0, i = 61 is
        // odd and takes that path.
        switch (i % 2 == 0 ? 26 : 98) {
            case 26:
                throw null;
            default: {
                String str = this.responseText;
                int i2 = flowSeed + 73;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                return str;
            }
        }
    }

    public final void setResponseText(String str) {
        int i = flowSeed + 37;
        flowCounter = i % 128;
        int i2 = i % 2;
        this.responseText = str;
        int i3 = flowCounter + 121;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    public final String getTerminalId() {
        int i = flowSeed + 115;
        flowCounter = i % 128;
        int i2 = i % 2;
        String str = this.terminalId;
        int i3 = flowCounter + 99;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final void setTerminalId(String str) {
        int i = flowCounter + 119;
        flowSeed = i % 128;
        // The selector is computed before the store and switched on after it, so terminalId is
        // updated for both parities.
        int i2 = i % 2 == 0 ? 15 : 83;
        this.terminalId = str;
        switch (i2) {
            case 83: {
                int i3 = flowCounter + 105;
                flowSeed = i3 % 128;
                switch (i3 % 2 == 0 ? 0 : 1) {
                    case 1:
                        return;
                    default:
                        throw null;
                }
            }
            default:
                ((IsoMessage) null).superHashCode();
                throw null;
        }
    }

    public final String getDesKey() {
        int i = flowSeed + 87;
        flowCounter = i % 128;
        int i2 = i % 2;
        String str = this.desKey;
        int i3 = flowCounter + 41;
        flowSeed = i3 % 128;
        switch (i3 % 2 == 0 ? 0 : 1) {
            case 0:
                throw null;
            default:
                return str;
        }
    }

    public final void setDesKey(String str) {
        // As in the other setters, desKey is written before the second counter step decides how
        // the method exits.
        int i = flowSeed + 47;
        flowCounter = i % 128;
        int i2 = i % 2;
        this.desKey = str;
        int i3 = flowCounter + 17;
        flowSeed = i3 % 128;
        switch (i3 % 2 == 0 ? 21 : 27) {
            case 27:
                return;
            default:
                throw null;
        }
    }

    public final String getDesData() {
        int i = flowCounter + 49;
        flowSeed = i % 128;
        // The field is returned only when both sums are odd. For example, flowCounter 0 gives i =
        // 49 (selector 86), then i2 = 111 (selector 78).
        switch (i % 2 == 0 ? 73 : 86) {
            case 73:
                ((IsoMessage) null).superHashCode();
                throw null;
            default: {
                String str = this.desData;
                int i2 = flowCounter + 111;
                flowSeed = i2 % 128;
                switch (i2 % 2 == 0 ? 59 : 78) {
                    case 59:
                        throw null;
                    default:
                        return str;
                }
            }
        }
    }

    public final void setDesData(String str) {
        int i = flowSeed + 19;
        flowCounter = i % 128;
        int i2 = i % 2;
        this.desData = str;
        int i3 = flowCounter + 69;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
    }

    public final String getMerchantId() {
        int i = flowSeed + 75;
        flowCounter = i % 128;
        int i2 = i % 2;
        String str = this.merchantId;
        int i3 = flowCounter + 105;
        flowSeed = i3 % 128;
        switch (i3 % 2 == 0 ? 0 : 1) {
            case 0:
                ((IsoMessage) null).superHashCode();
                throw null;
            default:
                return str;
        }
    }

    public final void setMerchantId(String str) {
        // flowSeed is set from flowCounter here and then read back for the second step, so i3 =
        // (flowCounter + 115) % 128 + 117.
        int i = flowCounter + 115;
        flowSeed = i % 128;
        int i2 = i % 2;
        this.merchantId = str;
        int i3 = flowSeed + 117;
        flowCounter = i3 % 128;
        switch (i3 % 2 != 0 ? 31 : 57) {
            case 57:
                return;
            default:
                int i4 = 84 / 0;
                return;
        }
    }

    public final String getTrack2() {
        int i = flowCounter + 23;
        flowSeed = i % 128;
        int i2 = i % 2;
        String str = this.track2;
        // The return in case 7 is taken when flowSeed + 55 is even.
        int i3 = flowSeed + 55;
        flowCounter = i3 % 128;
        switch (i3 % 2 != 0 ? 56 : 7) {
            case 7:
                return str;
            default:
                int i4 = 23 / 0;
                return str;
        }
    }

    public final void setTrack2(String str) {
        int i = flowCounter + 77;
        flowSeed = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        // track2 is written before the parity of i is acted on.
        this.track2 = str;
        switch (i2) {
            case 1: {
                int i3 = flowSeed + 45;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
            default:
                ((IsoMessage) null).superHashCode();
                throw null;
        }
    }

    public final String getField55() {
        int i = flowCounter + 63;
        flowSeed = i % 128;
        int i2 = i % 2;
        String str = this.field55;
        // The second step uses flowSeed + 1, so an even flowSeed gives an odd sum and selector 64.
        int i3 = flowSeed + 1;
        flowCounter = i3 % 128;
        switch (i3 % 2 != 0 ? 64 : 79) {
            case 64:
                ((IsoMessage) null).superHashCode();
                throw null;
            default:
                return str;
        }
    }

    public final void setField55(String str) {
        int i = flowCounter + 51;
        flowSeed = i % 128;
        int i2 = i % 2 == 0 ? 24 : 52;
        // The value is stored before the selector is examined, so both cases keep it.
        this.field55 = str;
        switch (i2) {
            case 24:
                int i3 = 86 / 0;
                break;
            default:
                break;
        }
    }

    /**
     * Calls Object's hashCode directly; the class declares no hashCode override, so this is the
     * identity-based hash.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
