/*
 * The constructor reads AuthorizationType.NONE into a local and creates an AesEncryptor, keeping
 * neither.
 */
package core.reader.fttecnologias.com.ftreadermanager.klaptopay.internal.auth;

import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;

public class CipherSetup {

    public CipherSetup() {
        AuthorizationType authType = AuthorizationType.NONE;
        new AesEncryptor();
    }

}
