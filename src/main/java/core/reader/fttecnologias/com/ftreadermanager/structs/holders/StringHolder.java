/*
 * Holds one string, initially empty, with a getter and setter that each update two static counters
 * shared across instances before returning.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.holders;

public class StringHolder {
    // The static counters only drive the branch selectors; the null throws are never meant to run.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Starts as empty rather than null, so a fresh holder returns an empty string until setValue
     * stores something.
     */
    private String value = "";

    public final String getValue() {
        int n = stateA + 123;
        stateB = n % 128;
        int parity = n % 2;
        String current = this.value;
        // stateA starts even and this method keeps it so: n is odd, stateB odd, next even; from 0,
        // n is 123 and stateA becomes 16.
        int next = stateB + 21;
        stateA = next % 128;
        int check = next % 2;
        return current;
    }

    public final void setValue(String value) {
        int n = stateA + 59;
        stateB = n % 128;
        int parity = n % 2 == 0 ? 4 : 85;
        this.value = value;
        // With stateA even, n is odd so parity is 85, and next is odd so the inner default
        // returns.
        switch (parity) {
            case 85:
                int next = stateA + 67;
                stateB = next % 128;
                switch (next % 2 == 0 ? 0 : 1) {
                    case 0:
                        try {
                            ((StringHolder) null).hashCode();
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    default:
                        return;
                }
            default:
                try {
                    ((StringHolder) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }
}
