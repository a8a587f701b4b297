package core.reader.fttecnologias.com.ftreadermanager.enums;

/**
 * Host applications whose transactions follow a special process; NONE for all others.
 */
public enum SpecialProcessClient {
    NONE,
    TOTALNET,
    FICOHSA,
    VERITRAN,
    NARANJA_X,
    HANDY,
    BEPSA
}
