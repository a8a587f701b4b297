/*
 * Receives the outcome of a PIN entry as a result string, a plain failure, a SecurityState, or
 * cancellation.
 */
package core.reader.fttecnologias.com.pinmanagement.interfaces;

import core.reader.fttecnologias.com.pinmanagement.constants.SecurityState;

public interface onPINEntryResponse {
	void onPinEntryResult(String enPinBlock);
	void onPinEntryException();
	void onPinEntrySecurityException(SecurityState securityException);
	void onPinEntryCanceled();
}
