/*
 * Stores one boolean flag and four strings, starting as false and empty, each read and written
 * through its own accessor pair. Every accessor also advances the two static counters shared by
 * all instances, and the branch it takes depends on their parity. Each method leaves seedA even
 * and stateB odd, which is the state every switch below needs to reach its plain return.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.holders;

public class DataHolder {
    // The static counters only drive the branch selectors; the null throws are never meant to run.
    private static int seedA = 0;
    /**
     * seedA starts even and stateB odd, and every method writes them only with sums modulo 128
     * that keep those parities.
     */
    private static int stateB = 1;
    private boolean flag;
    private String first;
    private String second;
    private String third;
    private String fourth;

    public DataHolder() {
        this.flag = false;
        this.first = "";
        this.second = "";
        this.third = "";
        this.fourth = "";
    }

    public final boolean isFlag() {
        int n = stateB + 83;
        seedA = n % 128;
        int parity = n % 2;
        boolean current = flag;
        int next = stateB + 37;
        seedA = next % 128;
        // stateB is odd, so next is even and case 42 returns; from stateB 1, next is 38 and seedA
        // becomes 38.
        switch (next % 2 != 0 ? 24 : 42) {
            case 42:
                return current;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    public final void setFlag(boolean value) {
        int n = seedA + 97;
        stateB = n % 128;
        int parity = n % 2 == 0 ? 0 : 1;
        flag = value;
        // With seedA even, n is odd, so parity is 1 and the method returns after storing the flag;
        // from seedA 0, n is 97 and stateB becomes 97.
        switch (parity) {
            case 1:
                return;
            default:
                try {
                    ((DataHolder) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    public final String getFirst() {
        int n = seedA + 35;
        stateB = n % 128;
        int parity = n % 2;
        String current = this.first;
        int next = seedA + 1;
        stateB = next % 128;
        // An even seedA makes next odd, selecting 79 and the default return.
        switch (next % 2 == 0 ? 37 : 79) {
            case 37:
                try {
                    ((DataHolder) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return current;
        }
    }

    public final void setFirst(String value) {
        int n = stateB + 29;
        seedA = n % 128;
        int parity = n % 2;
        // The value is stored as given, so a null argument is kept and later returned by getFirst.
        this.first = value;
        int next = seedA + 45;
        stateB = next % 128;
        // An odd stateB gives an even seedA, so next is odd and case 0 returns.
        switch (next % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    ((DataHolder) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    public final String getSecond() {
        int n = stateB + 55;
        seedA = n % 128;
        int parity = n % 2;
        String current = this.second;
        int next = seedA + 63;
        stateB = next % 128;
        // seedA is even after the first update, so next is odd and the default returns the
        // captured string.
        switch (next % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return current;
        }
    }

    public final void setSecond(String value) {
        int n = seedA + 65;
        stateB = n % 128;
        int parity = n % 2;
        this.second = value;
        // next is built from the stateB just written, which is odd, so seedA ends even.
        int next = stateB + 31;
        seedA = next % 128;
        int check = next % 2;
    }

    public final String getThird() {
        int n = seedA + 111;
        stateB = n % 128;
        String current;
        // n is odd because seedA is even, so the default arm loads the field; the later switch
        // selects 12 for the same reason.
        switch (n % 2 == 0 ? 33 : 44) {
            case 33:
                current = this.third;
                try {
                    int unused = 94 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                current = this.third;
                break;
        }
        int next = seedA + 47;
        stateB = next % 128;
        switch (next % 2 == 0 ? 51 : 12) {
            case 12:
                return current;
            default:
                try {
                    ((DataHolder) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    public final void setThird(String value) {
        int n = stateB + 85;
        seedA = n % 128;
        int parity = n % 2;
        this.third = value;
        int next = seedA + 95;
        stateB = next % 128;
        // next, seedA plus 95, is odd here, so case 0 returns.
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    ((DataHolder) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    public final String getFourth() {
        int n = stateB + 87;
        seedA = n % 128;
        // An odd stateB makes n even, so case 1 returns the field directly.
        switch (n % 2 != 0 ? 0 : 1) {
            case 1:
                return this.fourth;
            default:
                try {
                    ((DataHolder) null).hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    public final void setFourth(String value) {
        int n = seedA + 9;
        stateB = n % 128;
        int parity = n % 2;
        this.fourth = value;
        // As in setSecond, this step uses the freshly written odd stateB, leaving seedA even.
        int next = stateB + 57;
        seedA = next % 128;
        int check = next % 2;
    }
}
