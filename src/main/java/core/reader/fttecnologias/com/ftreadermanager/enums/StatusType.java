package core.reader.fttecnologias.com.ftreadermanager.enums;

/**
 * Status of a held value.
 */
public enum StatusType {
    NONE
}
