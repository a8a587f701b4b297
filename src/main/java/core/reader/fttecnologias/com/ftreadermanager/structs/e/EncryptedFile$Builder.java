/*
 * Holds a boolean flag and a name string behind getters and setters. Each accessor also advances
 * two static counters shared by every instance. Each counter is updated as a sum taken modulo 128,
 * so the values they reach depend on the order and number of calls across all builders.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

public class EncryptedFile$Builder {

    private boolean flag = false;

    /**
     * Starts as an empty string; setName stores whatever reference it is given, null included.
     */
    private String name = "";

    public EncryptedFile$Builder() {
    }

    /**
     * Starting from fieldIndex 1, iArr is 52, so outIndex becomes 52, and then fieldIndex becomes
     * 117.
     */
    public final boolean isFlag() {
        int iArr = fieldIndex + 51;
        outIndex = iArr % 128;
        boolean z = this.flag;
        int iArr2 = outIndex + 65;
        fieldIndex = iArr2 % 128;
        return z;
    }

    /**
     * Starting from fieldIndex 1, iArr is 122, so outIndex becomes 122; iArr2 is 207, so
     * fieldIndex becomes 79, which is odd, and the method returns.
     */
    public final void setFlag(boolean zArr) {
        int iArr = fieldIndex + 121;
        outIndex = iArr % 128;
        this.flag = zArr;
        int iArr2 = outIndex + 85;
        fieldIndex = iArr2 % 128;
        if (iArr2 % 2 != 0) {
            return;
        }
        super.hashCode();
        throw null;
    }

    public final String getName() {
        int iArr = fieldIndex + 41;
        outIndex = iArr % 128;
        if (iArr % 2 != 0) {
            throw null;
        }
        String str = this.name;
        int iArr2 = outIndex + 11;
        fieldIndex = iArr2 % 128;
        if (iArr2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final void setName(String str) {
        int iArr = fieldIndex + 79;
        outIndex = iArr % 128;
        this.name = str;
        if (iArr % 2 != 0) {
            throw null;
        }
        int iArr2 = outIndex + 25;
        fieldIndex = iArr2 % 128;
        // Starting from fieldIndex 1, iArr2 is 80+25=105, which is odd, so this path returns.
        if (iArr2 % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    private static int outIndex = 0;
    private static int fieldIndex = 1;

}
