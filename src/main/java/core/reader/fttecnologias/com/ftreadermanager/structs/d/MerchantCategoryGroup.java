/*
 * Holds a merchant category group: two flags, a label, a code, a name and a list of
 * MerchantCategory entries, each reached through a final getter or setter. Every accessor first
 * rewrites two static counters that are kept in 0..127 and shared by all instances. Many accessors
 * then throw a NullPointerException or an ArithmeticException depending on a counter's parity, so
 * whether a call returns depends on earlier calls on any instance. Setters store their argument
 * before any such check, so a setter that throws has still updated its field.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

import core.reader.fttecnologias.com.ftreadermanager.structs.general.MerchantCategory;

import java.util.ArrayList;
import java.util.List;

public class MerchantCategoryGroup {
    // Counters stepped on every accessor call; some parities end in deliberate exceptions.
    private static int stateIndex = 0;
    /**
     * The counters start at 0 and 1. The first isActive call computes 1 + 9 = 10, which is even,
     * so it returns the flag.
     */
    private static int stateSeed = 1;
    private boolean active = false;
    private String label = "";
    private boolean ready = false;
    private String code = "";
    private String name = "";
    private List<MerchantCategory> categories = new ArrayList<>();

    public final boolean isActive() {
        int i = stateSeed + 9;
        stateIndex = i % 128;
        if (!(i % 2 != 0)) {
            return this.active;
        }
        throw null;
    }

    public final void setActive(boolean value) {
        int i = stateSeed + 53;
        stateIndex = i % 128;
        int parity = i % 2;
        this.active = value;
        stateIndex = (stateSeed + 47) % 128;
        // With the starting stateSeed of 1 this gives 48, which is even, so the first call returns
        // normally.
        if (!(stateIndex % 2 == 0)) {
            throw null;
        }
    }

    public final String getLabel() {
        int i = stateSeed + 123;
        stateIndex = i % 128;
        int parity = i % 2;
        String result = this.label;
        stateIndex = (stateSeed + 59) % 128;
        if (!(stateIndex % 2 != 0)) {
            return result;
        }
        throw null;
    }

    public final void setLabel(String value) {
        // Reads stateIndex and writes stateSeed, the reverse of setActive. From the start, 0 + 1 =
        // 1 is odd, so there is no exception and stateSeed becomes 1.
        int i = stateIndex + 1;
        stateSeed = i % 128;
        boolean even = i % 2 == 0;
        this.label = value;
        if (even) {
            throw null;
        }
        stateIndex = (stateSeed + 21) % 128;
    }

    public final boolean isReady() {
        int i = stateIndex + 47;
        stateSeed = i % 128;
        // Throws before the field is read whenever stateIndex is odd, since an odd value plus 47
        // is even.
        if (i % 2 == 0) {
            throw null;
        }
        return this.ready;
    }

    /**
     * Has no throwing branch, so it always sets ready to true.
     */
    public final void markReady() {
        int i = stateSeed + 103;
        stateIndex = i % 128;
        int parity = i % 2;
        this.ready = true;
        stateSeed = (stateIndex + 81) % 128;
    }

    public final String getCode() {
        int i = stateIndex + 11;
        stateSeed = i % 128;
        int parity = i % 2;
        String result = this.code;
        int next = stateIndex + 47;
        stateSeed = next % 128;
        // Only this second sum decides the outcome, because the stateSeed written by the first sum
        // is overwritten before anything reads it.
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final void setCode(String value) {
        int i = stateSeed + 63;
        stateIndex = i % 128;
        int parity = i % 2;
        this.code = value;
        stateIndex = (stateSeed + 69) % 128;
    }

    public final String getName() {
        int i = stateSeed + 83;
        stateIndex = i % 128;
        if (!(i % 2 != 0)) {
            return this.name;
        }
        throw null;
    }

    public final void setName(String value) {
        int i = stateIndex + 37;
        stateSeed = i % 128;
        boolean even = i % 2 == 0;
        this.name = value;
        if (even) {
            // Integer division by zero raises an ArithmeticException here, after name has already
            // been assigned.
            int trap = 13 / 0;
        }
    }

    /**
     * Returns the stored list reference itself, so callers that modify it change this group's
     * categories directly.
     */
    public final List<MerchantCategory> getCategories() {
        int i = stateIndex + 97;
        stateSeed = i % 128;
        int parity = i % 2;
        List<MerchantCategory> list = this.categories;
        stateSeed = (stateIndex + 47) % 128;
        return list;
    }

    public final void setCategories(List<MerchantCategory> list) {
        int i = stateIndex + 99;
        stateSeed = i % 128;
        int parity = i % 2;
        this.categories = list;
        stateIndex = (stateSeed + 113) % 128;
    }
}
