/*
 * Wraps a single enabled flag, false after construction, behind accessors that also step the
 * static counters counterA and counterB, which every instance shares.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralSecurityException;

public class EncryptedFile$EncryptedFileInputStream {

    private boolean enabled;

    public EncryptedFile$EncryptedFileInputStream() {
        GeneralSecurityException securityException = GeneralSecurityException.NONE;
        this.enabled = false;
    }

    /**
     * Starting from counterA 0, i is 47, so counterB becomes 47; i3 is then 70, so counterA
     * becomes 70.
     */
    public final boolean isEnabled() {
        int i = counterA + 47;
        counterB = i % 128;
        boolean z = this.enabled;
        if (i % 2 == 0) {
            int unused = 16 / 0;
        }
        int i3 = counterB + 23;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            int unused = 90 / 0;
        }
        return z;
    }

    /**
     * Starting from counterA 0, counterB becomes 79; i2 is 82, which is even, so the method
     * returns.
     */
    public final void setEnabled(boolean z) {
        int i = counterA + 79;
        counterB = i % 128;
        this.enabled = z;
        int i2 = counterB + 3;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }

    private static int counterA = 0;
    private static int counterB = 1;

}
