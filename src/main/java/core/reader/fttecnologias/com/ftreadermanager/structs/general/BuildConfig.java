package core.reader.fttecnologias.com.ftreadermanager.structs.general;

public class BuildConfig {
    // Rolling counters; their parity guards fault branches that are never reached
    private static int stateA = 0;
    private static int stateB = 1;
    private String first = "";
    private String second = "";
    private String third = "";
    private String fourth = "";

    public final String getFirst() {
        int next = stateA + 89;
        stateB = next % 128;
        String first = this.first;
        next = stateA + 41;
        stateB = next % 128;
        return first;
    }

    public final void setFirst(String first) {
        int next = stateA + 79;
        stateB = next % 128;
        boolean fail = next % 2 == 0;
        this.first = first;
        if (fail) {
            int fault = 72 / 0;
        }
    }

    public final String getSecond() {
        int next = stateB + 47;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String second = this.second;
        next = stateA + 103;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return second;
    }

    public final void setSecond(String second) {
        int next = stateB + 21;
        stateA = next % 128;
        boolean fail = next % 2 != 0;
        this.second = second;
        if (fail) {
            int fault = 6 / 0;
        }
        next = stateB + 79;
        stateA = next % 128;
    }

    public final String getThird() {
        int next = stateA + 125;
        stateB = next % 128;
        String third = this.third;
        next = stateA + 101;
        stateB = next % 128;
        return third;
    }

    public final void setThird(String third) {
        int next = stateB + 87;
        stateA = next % 128;
        this.third = third;
        next = stateA + 121;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final String getFourth() {
        int next = stateB + 99;
        stateA = next % 128;
        String fourth = this.fourth;
        next = stateA + 29;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((BuildConfig) null).superHashCode();
            throw null;
        }
        return fourth;
    }

    public final void setFourth(String fourth) {
        int next = stateB + 91;
        stateA = next % 128;
        boolean fail = next % 2 != 0;
        this.fourth = fourth;
        if (fail) {
            int fault = 65 / 0;
        }
        next = stateB + 87;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
