/*
 * Keeps one boolean flag and one string per instance, set to false and empty by the constructor,
 * with two static counters shared by all instances that every accessor moves modulo 128.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

public class CipherHolderThree
{
    /**
     * Each write sets one counter to the other plus an odd number, so starting from 0 and 1,
     * indexA stays even and indexB odd.
     */
    private static int indexA = 0;
    private static int indexB = 1;

    private boolean flag;
    private String value;

    public CipherHolderThree() {
        this.flag = false;
        this.value = "";
    }

    public final boolean isFlag() {
        indexA = (indexB + 73) % 128;
        // With indexB odd, indexB + 73 is even and the stored flag is returned.
        if ((indexB + 73) % 2 != 0) {
            super.hashCode();
            try {
                throw null;
            } finally {
            }
        }
        return this.flag;
    }

    public final void setFlag(boolean z) {
        indexB = (indexA + 47) % 128;
        this.flag = z;
        indexB = (indexA + 41) % 128;
    }

    public final String getValue() {
        indexA = (indexB + 49) % 128;
        int i = 43;
        if (!((indexB + 49) % 2 != 0)) {
            i = 56;
        }
        String str = this.value;
        if (i != 56) {
            super.hashCode();
            try {
                throw null;
            } finally {
            }
        }
        indexA = (indexB + 109) % 128;
        int i2 = (indexB + 109) % 2 == 0 ? 21 : 12;
        if (i2 == 12) {
            super.hashCode();
            try {
                throw null;
            } finally {
            }
        }
        return str;
    }

    public final void setValue(String str) {
        indexA = (indexB + 81) % 128;
        this.value = str;
        indexB = (indexA + 35) % 128;
    }
}
