/*
 * Stores one boolean flag, false at first, and one string, empty at first, behind getters and
 * setters. Each accessor also advances two static counters shared by all instances, modulo 128.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

public class CipherHolderOne
{
    /**
     * Writes keep indexA even: setFlag from 0 gives indexB 109, then indexA 104, so isFlag and
     * getValue take their returning branch.
     */
    private static int indexA = 0;
    private static int indexB = 1;

    private boolean flag = false;
    private String value = "";

    public final boolean isFlag() {
        indexB = (indexA + 93) % 128;
        int i = (indexA + 93) % 128;
        if (!(i % 2 == 0)) {
            return this.flag;
        }
        try {
            throw null;
        } finally {
        }
    }

    public final void setFlag(boolean z) {
        indexB = (indexA + 109) % 128;
        this.flag = z;
        indexA = (indexB + 123) % 128;
    }

    public final String getValue() {
        indexB = (indexA + 69) % 128;
        if (!((indexA + 69) % 2 == 0)) {
            String str = this.value;
            indexB = (indexA + 19) % 128;
            return str;
        }
        super.hashCode();
        try {
            throw null;
        } finally {
        }
    }

    public final void setValue(String str) {
        indexA = (indexB + 45) % 128;
        this.value = str;
        indexB = (indexA + 53) % 128;
    }
}
