package core.reader.fttecnologias.com.ftreadermanager.exception;

/**
 * Card data of the wrong size or form.
 */
public class InvalidDataException extends RuntimeException {
    public InvalidDataException(String message) {
        super(message);
    }
}
