package core.reader.fttecnologias.com.ftreadermanager.enums;

/**
 * Kind of transaction an authorization, voucher or history item belongs to.
 */
public enum AuthorizationType {
    NONE,
    SALE,
    VOID
}
