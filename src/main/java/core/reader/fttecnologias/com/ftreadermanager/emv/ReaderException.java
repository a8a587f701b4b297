/*
 * Reader error type that only passes a message, and optionally an underlying cause, to the
 * ReaderManagerException constructors.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.ftreadermanager.exceptions.ReaderManagerException;

public final class ReaderException extends ReaderManagerException {

    public ReaderException(String errorMessage) {
        super(errorMessage);
    }

    public ReaderException(String errorMessage, Throwable errVl) {
        super(errorMessage, errVl);
    }
}
