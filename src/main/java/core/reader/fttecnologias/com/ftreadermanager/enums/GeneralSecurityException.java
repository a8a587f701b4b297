package core.reader.fttecnologias.com.ftreadermanager.enums;

/**
 * Security states the reader manager reports through GeneralSecurityException.
 */
public enum GeneralSecurityException {
    NONE
}
