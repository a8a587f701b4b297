/*
 * Holds one boolean, false on construction, behind a getter and setter that also step two static
 * counters shared by all instances, whose parities pick the branch each call takes.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.holders;

import core.reader.fttecnologias.com.ftreadermanager.enums.StatusType;

public class BooleanHolder {
    // The static counters only drive the branch selectors; the division by zero is never meant to run.
    private static int stateA = 0;
    private static int stateB = 1;
    private boolean value;

    public BooleanHolder() {
        StatusType e = StatusType.NONE;
        value = false;
    }

    public final boolean getValue() {
        int n = stateB + 45;
        stateA = n % 128;
        int parity = n % 2;
        boolean current = this.value;
        int next = stateA + 11;
        stateB = next % 128;
        // Both methods leave stateA even and stateB odd, so next is odd and the default branch
        // returns the captured value; from the start values, n is 46, stateA becomes 46 and next
        // is 57.
        switch (next % 2 == 0 ? 30 : 31) {
            case 30:
                try {
                    int unused = 48 / 0;
                    return current;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return current;
        }
    }

    public final void setValue(boolean value) {
        int n = stateA + 89;
        stateB = n % 128;
        int parity = n % 2;
        this.value = value;
        int next = stateA + 21;
        stateB = next % 128;
        int check = next % 2;
    }
}
