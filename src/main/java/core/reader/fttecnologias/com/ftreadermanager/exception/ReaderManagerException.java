package core.reader.fttecnologias.com.ftreadermanager.exception;

/**
 * Reader configuration data of the wrong size or form.
 */
public class ReaderManagerException extends RuntimeException {
    public ReaderManagerException(String message) {
        super(message);
    }
}
