package core.reader.fttecnologias.com.ftreadermanager.tlv;

/**
 * Base of the TLV parsing errors.
 */
public class TlvBaseException extends RuntimeException {
    public TlvBaseException(String message) {
        super(message);
    }
}
