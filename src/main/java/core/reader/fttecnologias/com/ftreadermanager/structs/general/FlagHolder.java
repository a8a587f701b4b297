/*
 * Holds four independent boolean flags on each instance, all starting false, read and written
 * through final getters and setters; no method touches one flag while handling another, so calls
 * may come in any order. Every accessor also rewrites the static counters, and because they are
 * static, calls on one instance change them for all instances.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

public class FlagHolder {
    // Counters changed on access; they never affect what the class returns.
    private static int stateA = 0;
    private static int stateB = 1;
    private boolean flagOne = false;
    private boolean flagTwo = false;
    private boolean flagThree = false;
    private boolean flagFour = false;

    public final boolean isFlagOne() {
        stateB = (stateA + 121) % 128;
        return flagOne;
    }

    public final void setFlagOne(boolean flagOne) {
        stateA = (stateB + 13) % 128;
        this.flagOne = flagOne;
        stateB = (stateA + 31) % 128;
    }

    public final boolean isFlagTwo() {
        stateB = (stateA + 77) % 128;
        return flagTwo;
    }

    public final void setFlagTwo(boolean flagTwo) {
        stateA = (stateB + 51) % 128;
        this.flagTwo = flagTwo;
        stateB = (stateA + 3) % 128;
    }

    public final boolean isFlagThree() {
        stateB = (stateA + 49) % 128;
        return flagThree;
    }

    public final void setFlagThree(boolean flagThree) {
        stateB = (stateA + 9) % 128;
        this.flagThree = flagThree;
        stateB = (stateA + 77) % 128;
    }

    public final boolean isFlagFour() {
        stateB = (stateA + 67) % 128;
        // The field is copied to a local before stateA is updated, so the value returned is the
        // one read on entry and the counter update in between has no bearing on it.
        boolean flagFour = this.flagFour;
        stateA = (stateB + 89) % 128;
        return flagFour;
    }

    public final void setFlagFour(boolean flagFour) {
        stateB = (stateA + 41) % 128;
        this.flagFour = flagFour;
        stateB = (stateA + 87) % 128;
    }
}
