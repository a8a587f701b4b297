/*
 * Its constructor creates an internal.auth AesEncryptor and discards it, keeping no state.
 */
package core.reader.fttecnologias.com.ftreadermanager.klaptopay.b.c;

public class AesBlockEncryptor {
    public AesBlockEncryptor() {
        new core.reader.fttecnologias.com.ftreadermanager.klaptopay.internal.auth.AesEncryptor();
    }
}
