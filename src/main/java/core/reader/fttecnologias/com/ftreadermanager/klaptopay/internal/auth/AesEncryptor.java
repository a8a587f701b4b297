/*
 * Implements Cloneable so that clone can use Object.clone for a field-by-field copy, wrapping any
 * CloneNotSupportedException in a RuntimeException.
 */
package core.reader.fttecnologias.com.ftreadermanager.klaptopay.internal.auth;

public class AesEncryptor implements Cloneable {

    private static int j = 0;
    private static int k = 1;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The first call gives j = 80 and k = 23; each pass adds 150 to k mod 128, keeping it odd,
        // so j is always even and '>' returns the copy.
        j = (k + 79) % 128;
        try {
            switch (j % 2 != 0 ? 'B' : '>') {
                case '>':
                    AesEncryptor clonedEnc = (AesEncryptor) super.clone();
                    k = (j + 71) % 128;

                    return clonedEnc;
                default:
                    AesEncryptor clonedEnc1 = (AesEncryptor) super.clone();
                    throw null;
            }
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
