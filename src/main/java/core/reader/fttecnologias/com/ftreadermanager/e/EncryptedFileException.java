/*
 * An exception with a message and an optional cause, both passed unchanged to its superclass
 * constructor.
 */
package core.reader.fttecnologias.com.ftreadermanager.e;

public final class EncryptedFileException extends core.reader.fttecnologias.com.ftreadermanager.c.openFileOutput
{
    public EncryptedFileException(String message)
    {
        super(message);
    }

    public EncryptedFileException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
