/*
 * Holds a fixed message type, a fixed processing code and thirteen string fields numbered 3 to 15
 * for one message, with getters for all of them and setters for fields 3 to 15. Every accessor
 * also updates two static counters shared by all instances, and most accessors pick a branch from
 * the parity of the sum they compute. primaryCounter is only ever set to secondaryCounter plus an
 * odd constant, and secondaryCounter only to primaryCounter plus an odd constant. From the
 * starting values 0 and 1, primaryCounter therefore stays even and secondaryCounter stays odd, so
 * each accessor reaches its plain read or write. No accessor needs a prior call, and values are
 * stored as given.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.message;

public final class MessageFields {
    // Counters that drive the parity checks guarding the unreachable throw branches.
    private static int primaryCounter = 0;
    /**
     * Both counters stay within 0 to 127, because each write is a small positive sum reduced
     * modulo 128. Reducing modulo an even number keeps parity, so the even/odd pattern described
     * above holds after every call.
     */
    private static int secondaryCounter = 1;
    /**
     * No setter in this class writes this field, so getMessageType returns this initial value for
     * every instance.
     */
    private String messageType = "0800";
    /**
     * Like messageType, this field has no setter in this class, so it keeps its initial value.
     */
    private String processingCode = "970000";
    /**
     * Fields 3 to 15 start as empty strings, so a getter called before its setter returns an empty
     * string rather than null. A setter may store null, and the matching getter then returns it.
     */
    private String field3 = "";
    private String field4 = "";
    private String field5 = "";
    private String field6 = "";
    private String field7 = "";
    private String field8 = "";
    private String field9 = "";
    private String field10 = "";
    private String field11 = "";
    private String field12 = "";
    private String field13 = "";
    private String field14 = "";
    private String field15 = "";

    /**
     * With secondaryCounter at 1, the first sum is 32, so primaryCounter becomes 32. The second
     * sum is 82, which is even, so the default arm returns the field. Any odd secondaryCounter
     * gives even sums here, because 31 and 81 are odd.
     */
    public final String getMessageType() {
        int i = secondaryCounter + 31;
        primaryCounter = i % 128;
        int i1 = i % 2;
        String messageType = this.messageType;
        int i2 = secondaryCounter + 81;
        primaryCounter = i2 % 128;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return messageType;
        }
    }

    /**
     * primaryCounter is even, so its sum with 97 is odd and case 1 runs. That arm stores the sum
     * modulo 128 in secondaryCounter, then sets primaryCounter from it plus 79. Example from
     * primaryCounter 0: secondaryCounter becomes 97, then primaryCounter becomes 176 % 128 = 48.
     */
    public final String getProcessingCode() {
        int i = primaryCounter + 97;
        secondaryCounter = i % 128;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                {
                    String processingCode = this.processingCode;
                    int i1 = secondaryCounter + 79;
                    primaryCounter = i1 % 128;
                    int i2 = i1 % 2;
                    return processingCode;
                }
            default:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Two checks run in turn. First, primaryCounter plus 103 is odd, which maps to 48 and the
     * default arm. Then secondaryCounter plus 15 is even, which maps to 78 and the return. Example
     * from primaryCounter 48: secondaryCounter becomes 151 % 128 = 23, then primaryCounter becomes
     * 38.
     */
    public final String getField3() {
        int i = primaryCounter + 103;
        secondaryCounter = i % 128;
        switch (i % 2 == 0 ? 82 : 48) {
            case 82:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    String s = field3;
                    int i1 = secondaryCounter + 15;
                    primaryCounter = i1 % 128;
                    switch (i1 % 2 != 0 ? 28 : 78) {
                        case 28:
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return s;
                    }
                }
        }
    }

    /**
     * Stores the value without any check. The remainders computed around the assignment are
     * discarded, so the only other effect is the two counter updates.
     */
    public final void setField3(String s) {
        int i = secondaryCounter + 87;
        primaryCounter = i % 128;
        int i1 = i % 2;
        field3 = s;
        int i2 = secondaryCounter + 99;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public final String getField4() {
        int i = secondaryCounter + 81;
        primaryCounter = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return field4;
        }
    }

    /**
     * The field is assigned before the switch, so the new value is already stored whichever arm
     * runs. With an odd secondaryCounter, the sum with 27 is even, giving 71 and a plain return.
     */
    public final void setField4(String field4) {
        int i = secondaryCounter + 27;
        primaryCounter = i % 128;
        int i1 = i % 2 != 0 ? 58 : 71;
        this.field4 = field4;
        switch (i1) {
            case 58:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Has no branch at all: it moves primaryCounter into secondaryCounter, reads the field, then
     * moves secondaryCounter back into primaryCounter.
     */
    public final String getField5() {
        int i = primaryCounter + 119;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        String field5 = this.field5;
        int i2 = secondaryCounter + 123;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return field5;
    }

    public final void setField5(String field5) {
        int i = secondaryCounter + 103;
        primaryCounter = i % 128;
        int i1 = i % 2 != 0 ? 12 : 17;
        this.field5 = field5;
        switch (i1) {
            case 12:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Both switch arms copy the field first. The even sum of secondaryCounter plus 63 maps to 10,
     * which breaks out of the switch. The final update reads secondaryCounter again, which is
     * unchanged and still odd, so primaryCounter stays even.
     */
    public final String getField6() {
        int i = secondaryCounter + 63;
        primaryCounter = i % 128;
        String field6;
        switch (i % 2 != 0 ? 19 : 10) {
            case 10:
                field6 = this.field6;
                break;
            default:
                field6 = this.field6;
                try {
                    int i1 = 75 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i1 = secondaryCounter + 75;
        primaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return field6;
    }

    public final void setField6(String field6) {
        int i = secondaryCounter + 121;
        primaryCounter = i % 128;
        int i1 = i % 2 != 0 ? 12 : 46;
        this.field6 = field6;
        switch (i1) {
            case 12:
                try {
                    int i2 = 7 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    /**
     * primaryCounter plus 115 is odd, which maps to 52 and the default arm. The final update uses
     * primaryCounter, which this method never writes.
     */
    public final String getField7() {
        int i = primaryCounter + 115;
        secondaryCounter = i % 128;
        String field7;
        switch (i % 2 == 0 ? 46 : 52) {
            case 46:
                field7 = this.field7;
                try {
                    int i1 = 23 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                field7 = this.field7;
                break;
        }
        int i1 = primaryCounter + 15;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return field7;
    }

    /**
     * primaryCounter plus 73 is odd, so i1 is 1. After the assignment, the default arm returns.
     */
    public final void setField7(String field7) {
        int i = primaryCounter + 73;
        secondaryCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        this.field7 = field7;
        switch (i1) {
            case 0:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    public final String getField8() {
        int i = secondaryCounter + 111;
        primaryCounter = i % 128;
        switch (i % 2 != 0 ? 89 : 48) {
            case 89:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return field8;
        }
    }

    /**
     * Here the returning arm is the named case 32. It is chosen when primaryCounter plus 79 is
     * odd, which an even primaryCounter always gives.
     */
    public final void setField8(String field8) {
        int i = primaryCounter + 79;
        secondaryCounter = i % 128;
        int i1 = i % 2 == 0 ? 52 : 32;
        this.field8 = field8;
        switch (i1) {
            case 32:
                return;
            default:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * primaryCounter plus 101 is odd and maps to case 1, which only copies the field. The second
     * update adds 121 to the same unchanged primaryCounter.
     */
    public final String getField9() {
        int i = primaryCounter + 101;
        secondaryCounter = i % 128;
        String field9;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                field9 = this.field9;
                break;
            default:
                field9 = this.field9;
                try {
                    int i1 = 54 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i1 = primaryCounter + 121;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return field9;
    }

    /**
     * Both updates write primaryCounter from secondaryCounter, which does not change between them,
     * so both sums are even. From secondaryCounter 1 they are 74 and 12, and the even result maps
     * to 85, the return.
     */
    public final void setField9(String field9) {
        int i = secondaryCounter + 73;
        primaryCounter = i % 128;
        int i1 = i % 2;
        this.field9 = field9;
        int i2 = secondaryCounter + 11;
        primaryCounter = i2 % 128;
        switch (i2 % 2 != 0 ? 23 : 85) {
            case 23:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * The second sum uses the primaryCounter written just before it. From secondaryCounter 1,
     * primaryCounter becomes 2, then 2 plus 81 is 83. That is odd, so case 0 returns and
     * secondaryCounter becomes 83.
     */
    public final String getField10() {
        int i = secondaryCounter + 1;
        primaryCounter = i % 128;
        int i1 = i % 2;
        String field10 = this.field10;
        int i2 = primaryCounter + 81;
        secondaryCounter = i2 % 128;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 0:
                return field10;
            default:
                try {
                    int i3 = 95 / 0;
                    return field10;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    public final void setField10(String field10) {
        int i = secondaryCounter + 11;
        primaryCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        this.field10 = field10;
        switch (i1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * The sum of secondaryCounter plus 77 is even, which maps to 70, the case that returns the
     * field directly.
     */
    public final String getField11() {
        int i = secondaryCounter + 77;
        primaryCounter = i % 128;
        switch (i % 2 == 0 ? 70 : 77) {
            case 70:
                return field11;
            default:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * The outer check maps the odd sum of primaryCounter plus 75 to 0, the nested arm. That arm
     * adds 79 to the odd secondaryCounter just written, giving an even sum and the return. Example
     * from primaryCounter 0: secondaryCounter becomes 75, then primaryCounter becomes 154 % 128 =
     * 26.
     */
    public final void setField11(String field11) {
        int i = primaryCounter + 75;
        secondaryCounter = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.field11 = field11;
        switch (i1) {
            case 0:
                {
                    int i2 = secondaryCounter + 79;
                    primaryCounter = i2 % 128;
                    switch (i2 % 2 != 0 ? 9 : 27) {
                        case 9:
                            try {
                                ((MessageFields) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return;
                    }
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * i2 stays 0, so the second switch sees 1 for an odd sum and 0 otherwise. The first switch
     * maps the even sum of secondaryCounter plus 67 to 31, which copies the field. primaryCounter
     * plus 43 is then odd, so case 1 returns that copy.
     */
    public final String getField12() {
        int i = secondaryCounter + 67;
        primaryCounter = i % 128;
        int i1 = i % 2 != 0 ? 35 : 31;
        int i2 = 0;
        String s;
        switch (i1) {
            case 31:
                s = field12;
                break;
            default:
                s = field12;
                try {
                    int i3 = 41 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i3 = primaryCounter + 43;
        secondaryCounter = i3 % 128;
        switch (i3 % 2 != 0 ? 1 : i2) {
            case 1:
                return s;
            default:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * The odd sum of primaryCounter plus 9 maps to 92, so the default arm simply breaks after the
     * assignment.
     */
    public final void setField12(String s) {
        int i = primaryCounter + 9;
        secondaryCounter = i % 128;
        int i1 = i % 2 == 0 ? 32 : 92;
        field12 = s;
        switch (i1) {
            case 32:
                try {
                    int i2 = 90 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    /**
     * Straight-line like getField5, but the two updates run in the opposite order:
     * secondaryCounter first, then primaryCounter.
     */
    public final String getField13() {
        int i = primaryCounter + 1;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        String s = field13;
        int i2 = secondaryCounter + 113;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    /**
     * primaryCounter plus 113 is odd and maps to case 1, which breaks right after the field is
     * stored.
     */
    public final void setField13(String s) {
        int i = primaryCounter + 113;
        secondaryCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        field13 = s;
        switch (i1) {
            case 1:
                break;
            default:
                try {
                    int i2 = 38 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Both checks read secondaryCounter, which is unchanged between them, so adding 101 and 103
     * both give even sums. These select 78 and then the default return.
     */
    public final String getField14() {
        int i = secondaryCounter + 101;
        primaryCounter = i % 128;
        switch (i % 2 != 0 ? 19 : 78) {
            case 78:
                {
                    String field14 = this.field14;
                    int i1 = secondaryCounter + 103;
                    primaryCounter = i1 % 128;
                    switch (i1 % 2 != 0 ? 0 : 1) {
                        case 0:
                            try {
                                ((MessageFields) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return field14;
                    }
                }
            default:
                try {
                    ((MessageFields) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Straight-line like setField3, except that secondaryCounter is updated from primaryCounter
     * first.
     */
    public final void setField14(String field14) {
        int i = primaryCounter + 123;
        secondaryCounter = i % 128;
        int i1 = i % 2;
        this.field14 = field14;
        int i2 = secondaryCounter + 39;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The even sum of secondaryCounter plus 49 maps to case 0, which only copies the field before
     * the final update.
     */
    public final String getField15() {
        int i = secondaryCounter + 49;
        primaryCounter = i % 128;
        String s;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                s = field15;
                break;
            default:
                s = field15;
                try {
                    int i1 = 57 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i1 = primaryCounter + 55;
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    /**
     * The even sum of secondaryCounter plus 115 maps to 1, the case that returns right after the
     * assignment.
     */
    public final void setField15(String s) {
        int i = secondaryCounter + 115;
        primaryCounter = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        field15 = s;
        switch (i1) {
            case 1:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Calls the inherited Object hashCode, which gives the identity hash for this instance.
     * MessageFields declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
