/*
 * Stores one string value, empty by default. Its accessors also update the static counters inIndex
 * and outIndex.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

public class EncryptedFile {

    private String value = "";

    public final String getValue() {
        int i = outIndex + 87;
        inIndex = i % 128;
        String o = value;
        if (i % 2 != 0) {
            int unused = 65 / 0;
        }
        return o;
    }

    public final void setValue(String str) {
        // Starting from inIndex 0, i is 125, so outIndex becomes 125; i2 is 216, so inIndex
        // becomes 88 and the method returns.
        int i = inIndex + 125;
        outIndex = i % 128;
        this.value = str;
        int i2 = outIndex + 91;
        inIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        super.hashCode();
        throw null;
    }

    private static int inIndex = 0;
    private static int outIndex = 1;
}
