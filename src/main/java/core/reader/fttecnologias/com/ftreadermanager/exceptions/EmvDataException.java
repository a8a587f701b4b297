package core.reader.fttecnologias.com.ftreadermanager.exceptions;

/**
 * EMV data of the wrong size or form.
 */
public class EmvDataException extends RuntimeException {
    public EmvDataException(String message) {
        super(message);
    }
}
