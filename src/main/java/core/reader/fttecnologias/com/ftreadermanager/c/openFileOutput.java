package core.reader.fttecnologias.com.ftreadermanager.c;

/**
 * Base of EncryptedFileException, with or without the underlying cause.
 */
public class openFileOutput extends Exception {
    public openFileOutput(String message) {
        super(message);
    }

    public openFileOutput(String message, Throwable cause) {
        super(message, cause);
    }
}
