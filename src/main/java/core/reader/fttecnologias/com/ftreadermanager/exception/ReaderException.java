package core.reader.fttecnologias.com.ftreadermanager.exception;

/**
 * Terminal data of the wrong size or form.
 */
public class ReaderException extends RuntimeException {
    public ReaderException(String message) {
        super(message);
    }
}
