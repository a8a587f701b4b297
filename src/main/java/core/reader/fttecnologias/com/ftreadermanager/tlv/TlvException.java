/*
 * Final TlvBaseException subtype that carries only a message and signals malformed TLV data.
 */
package core.reader.fttecnologias.com.ftreadermanager.tlv;

public final class TlvException extends TlvBaseException {
    public TlvException(String message) {
        super(message);
    }

}
