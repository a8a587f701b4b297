package core.reader.fttecnologias.com.ftreadermanager.exceptions;

/**
 * Base of the reader's errors, with or without the underlying cause.
 */
public class ReaderManagerException extends RuntimeException {
    public ReaderManagerException(String message) {
        super(message);
    }

    public ReaderManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
