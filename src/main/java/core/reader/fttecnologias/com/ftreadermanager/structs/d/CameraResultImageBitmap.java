/*
 * Holds a readiness flag and four text fields behind getters and setters that also move two
 * counters, which are static and so shared by every instance. Each accessor adds a fixed constant
 * to one counter and stores the result modulo 128 in the other. In most accessors a parity test on
 * that sum either lets the call finish or ends it with a NullPointerException or
 * ArithmeticException. Whether a call returns therefore depends on the sequence of earlier
 * accessor calls, not on its arguments. Setters that test parity store their value before the
 * test, so the field changes even when the call throws.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

public class CameraResultImageBitmap {
    // Counters advanced on every access; their parity selects between the normal path and a throwing branch.
    private static int slotA = 0;

    private static int slotB = 1;
    /**
     * Text fields start empty, so a getter returns null only after a setter stored null; setters
     * do no checking.
     */
    private boolean ready = false;
    private String title = "";
    private String caption = "";
    private String summary = "";
    private String footer = "";

    public final boolean isReady() {
        int i = slotA + 81;
        slotB = i % 128;
        // An odd sum returns the flag and an even one dereferences null; from slotA = 0 the sum is
        // 81, so the flag is returned. Only slotB is written here.
        if (i % 2 == 0) {
            i = 1;
        } else {
            i = 0;
        }
        switch (i) {
            case 0:
                break;
            default:
                Object object = null;
                object.hashCode();
                throw null;
        }
        return this.ready;
    }

    public final void setReady(boolean paramBoolean) {
        int i = slotA + 39;
        slotB = i % 128;
        int j = i % 2;
        this.ready = paramBoolean;
        j = slotB + 11;
        slotA = j % 128;
        // Starting from slotA = 0: slotB becomes 39, then 39 + 11 = 50 is even, so the call ends
        // normally with slotA = 50; an odd sum would end in division by zero.
        if (j % 2 != 0) {
            j = 83;
        } else {
            j = 20;
        }
        switch (j) {
            default:
                try {
                    j = 38 / 0;
                } catch (Throwable object) {
                    throw object;
                }
                break;
            case 20:
                break;
        }
    }

    public final String getTitle() {
        int i = slotA + 95;
        slotB = i % 128;
        int j = i % 2;
        String str = this.title;
        // No branch can throw here; both counters are still advanced, which changes the outcome of
        // later calls.
        i = slotB + 107;
        slotA = i % 128;
        int k = i % 2;
        return str;
    }

    public final void setTitle(String paramString) {
        int i = slotB + 57;
        slotA = i % 128;
        boolean bool = i % 2 != 0;
        this.title = paramString;
        // An odd slotB + 57 throws after the title is stored. From slotB = 1 the sum is 58, so the
        // call goes on and slotA becomes 56.
        if (bool) {
            i = 1;
        } else {
            i = 0;
        }
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 0:
                break;
        }
        i = slotB + 55;
        slotA = i % 128;
        int j = i % 2;
    }

    public final String getCaption() {
        int i = slotB + 29;
        slotA = i % 128;
        int j = i % 2;
        String str = this.caption;
        i = slotA + 67;
        slotB = i % 128;
        int k = i % 2;
        return str;
    }

    public final void setCaption(String paramString) {
        int i = slotB + 97;
        slotA = i % 128;
        int j = i % 2;
        this.caption = paramString;
        // slotA is written twice; the second value, from slotB + 21, replaces the first.
        j = slotB + 21;
        slotA = j % 128;
        int k = j % 2;
    }

    public final String getSummary() {
        int i = slotA + 45;
        slotB = i % 128;
        int j = i % 2;
        // The slotB value written just above is immediately replaced by this one. An even slotA +
        // 123 (that is, an odd slotA) divides by zero. From slotA = 0 the sum is 123, so the
        // summary is returned.
        i = slotA + 123;
        slotB = i % 128;
        if (i % 2 == 0) {
            i = 28;
        } else {
            i = 2;
        }
        switch (i) {
            case 28:
                try {
                    int k = 12 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            default:
                break;
        }
        return this.summary;
    }

    public final void setSummary(String paramString) {
        int i = slotB + 121;
        slotA = i % 128;
        // An even slotB makes the sum odd and throws after the value is stored. slotB = 1 gives
        // 122, which leads to case 73 and a normal finish.
        if (i % 2 != 0) {
            i = 40;
        } else {
            i = 73;
        }
        this.summary = paramString;
        switch (i) {
            case 73:
                break;
            default:
                Object object = null;
                object.hashCode();
                throw null;
        }
        i = slotA + 57;
        slotB = i % 128;
        int j = i % 2;
    }

    public final String getFooter() {
        int j;
        int i = slotB + 101;
        slotA = i % 128;
        // An odd sum selects the throwing default branch. slotB = 1 gives 102, which is even, so j
        // = 1 and the footer is returned.
        if (i % 2 != 0) {
            j = 0;
        } else {
            j = 1;
        }
        switch (j) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 1:
                break;
        }
        return this.footer;
    }

    public final void setFooter(String paramString) {
        int i = slotA + 63;
        slotB = i % 128;
        int j = i % 2;
        this.footer = paramString;
        j = slotA + 89;
        slotB = j % 128;
        // The footer is already stored at this point. From slotA = 0 the sum 89 is odd, so j = 0
        // and the call returns; an even sum throws.
        if (j % 2 == 0) {
            j = 28;
        } else {
            j = 0;
        }
        switch (j) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 0:
                break;
        }
    }
}
