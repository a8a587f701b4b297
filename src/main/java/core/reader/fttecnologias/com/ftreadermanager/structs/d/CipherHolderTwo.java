/*
 * Keeps one boolean flag and one string, false and empty by default, behind getters and setters,
 * with two static counters shared by all instances that every accessor moves modulo 128.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

public class CipherHolderTwo
{
    private static int indexA = 0;
    private static int indexB = 1;

    private boolean flag = false;
    private String value = "";

    public final boolean isFlag() {
        indexB = (indexA + 119) % 128;
        boolean z = this.flag;
        indexA = (indexB + 103) % 128;
        if ((indexB + 103) % 2 != 0) {
            int i2 = 41 / 0;
        }
        return z;
    }

    public final void setFlag(boolean z) {
        indexA = (indexB + 67) % 128;
        this.flag = z;
        indexB = (indexA + 125) % 128;
    }

    public final String getValue() {
        indexB = (indexA + 83) % 128;
        String str = this.value;
        // From the starting 0 and 1, indexA stays even and indexB odd, so indexA + 83 is odd and
        // the division below is skipped.
        if ((indexA + 83) % 2 == 0) {
            int i = 59 / 0;
        }
        indexA = (indexB + 15) % 128;
        return str;
    }

    public final void setValue(String str) {
        indexA = (indexB + 57) % 128;
        int i = !((indexB + 57) % 2 != 0) ? 70 : 25;
        this.value = str;
        if (i == 25) {
            super.hashCode();
            try {
                throw null;
            } finally {
            }
        }
    }
}
