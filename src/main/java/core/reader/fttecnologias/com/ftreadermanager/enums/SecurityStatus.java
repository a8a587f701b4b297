package core.reader.fttecnologias.com.ftreadermanager.enums;

/**
 * Security status carried by a network management message.
 */
public enum SecurityStatus {
    NONE
}
