/*
 * Keeps heading, subheading, body, footer and a visibility flag in fields. Its accessors also
 * advance two class-wide counters shared by every instance. Each accessor adds a fixed constant to
 * one counter and writes the sum modulo 128 into the other. Except setSubheading, every accessor
 * tests the parity of one such sum and throws a NullPointerException or ArithmeticException on one
 * outcome. Setters assign the field before any test, so a throwing setter still leaves the new
 * value in place. Since the counters stay in 0..127 and the constants are below 128, the sums
 * never overflow.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

public class OnCameraResult {
    // Counters advanced on every access; their parity selects between the normal path and a throwing branch.
    private static int slotA = 0;

    private static int slotB = 1;
    private String heading = "";
    private String subheading = "";
    private String body = "";
    private String footer = "";
    private boolean visible = false;

    public final String getHeading() {
        int i = slotB + 111;
        slotA = i % 128;
        // An odd sum reaches no case, so control falls past the switch into the null dereference.
        // From slotB = 1 the sum is 112, so the heading is returned.
        if (i % 2 != 0) {
            i = 80;
        } else {
            i = 1;
        }
        switch (i) {
            case 1:
                return this.heading;
        }
        Object object = null;
        object.hashCode();
        throw null;
    }

    public final void setHeading(String paramString) {
        int i = slotA + 63;
        slotB = i % 128;
        // The heading is assigned before the switch. slotA = 0 gives 63, which is odd, so i = 1
        // and the call completes; an even sum throws.
        if (i % 2 == 0) {
            i = 0;
        } else {
            i = 1;
        }
        this.heading = paramString;
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 1:
                break;
        }
    }

    public final String getSubheading() {
        int i = slotB + 101;
        slotA = i % 128;
        int j = i % 2;
        String str = this.subheading;
        // The subheading is read before this second test, which overwrites slotA. From slotB = 1
        // the sum is 28, which is even, so case 19 returns; an odd sum divides by zero.
        i = slotB + 27;
        slotA = i % 128;
        if (i % 2 != 0) {
            i = 84;
        } else {
            i = 19;
        }
        switch (i) {
            default:
                try {
                    i = 2 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            case 19:
                break;
        }
        return str;
    }

    public final void setSubheading(String paramString) {
        int i = slotB + 65;
        slotA = i % 128;
        int j = i % 2;
        this.subheading = paramString;
        // This setter has no throwing branch; it only advances both counters around the
        // assignment.
        j = slotA + 27;
        slotB = j % 128;
        int k = j % 2;
    }

    public final String getBody() {
        int i = slotA + 85;
        slotB = i % 128;
        // An even sum throws before the body is read. slotA = 0 gives 85, which is odd, so case 85
        // returns the body.
        if (i % 2 == 0) {
            i = 18;
        } else {
            i = 85;
        }
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 85:
                break;
        }
        return this.body;
    }

    public final void setBody(String paramString) {
        int i = slotB + 57;
        slotA = i % 128;
        // An odd slotB + 57 divides by zero after the body is stored. From slotB = 1 the sum is
        // 58, so the call ends normally with slotA = 58.
        if (i % 2 != 0) {
            i = 81;
        } else {
            i = 4;
        }
        this.body = paramString;
        switch (i) {
            default:
                try {
                    i = 44 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
            case 4:
                break;
        }
    }

    public final String getFooter() {
        int i = slotB + 33;
        slotA = i % 128;
        // There are two tests. An odd slotB + 33 throws before the footer is read, and an even
        // slotA + 75 throws after. From slotB = 1: the first sum is 34, so slotA becomes 34; the
        // second sum is 109, which is odd, so the footer is returned and slotB becomes 109.
        if (i % 2 != 0) {
            i = 23;
        } else {
            i = 49;
        }
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 49:
                break;
        }
        String str = this.footer;
        i = slotA + 75;
        slotB = i % 128;
        if (i % 2 == 0) {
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
        return str;
    }

    public final void setFooter(String paramString) {
        int i = slotA + 103;
        slotB = i % 128;
        // The footer is assigned before the switch. slotA = 0 gives 103, which is odd, so i = 1
        // and the call finishes; an even sum throws.
        if (i % 2 == 0) {
            i = 0;
        } else {
            i = 1;
        }
        this.footer = paramString;
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 1:
                break;
        }
    }

    public final boolean isVisible() {
        int j;
        int i = slotA + 117;
        slotB = i % 128;
        // Both branches read the flag, but an even sum also divides by zero. slotA = 0 gives 117,
        // which is odd, so j = 1 and the flag is returned after slotB is set to (slotA + 33) %
        // 128.
        if (i % 2 == 0) {
            j = 0;
        } else {
            j = 1;
        }
        boolean bool;
        switch (j) {
            case 1:
                bool = this.visible;
                break;
            default:
                bool = this.visible;
                try {
                    j = 82 / 0;
                } catch (Throwable throwable) {
                    throw throwable;
                }
                break;
        }
        i = slotA + 33;
        slotB = i % 128;
        int k = i % 2;
        return bool;
    }

    public final void setVisible(boolean paramBoolean) {
        int i = slotB + 47;
        slotA = i % 128;
        int j = i % 2;
        this.visible = paramBoolean;
        // The flag is set before this test. An even slotA + 95 throws; an odd one reaches case 58
        // and returns.
        i = slotA + 95;
        slotB = i % 128;
        if (i % 2 == 0) {
            i = 43;
        } else {
            i = 58;
        }
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 58:
                break;
        }
    }
}
