package core.reader.fttecnologias.com.pinmanagement.interfaces;

import core.reader.fttecnologias.com.pinmanagement.constants.SecurityState;

/**
 * Single callback; the security result arrives as a SecurityState value.
 */
public interface onRecurrentSecurityResult {
	/** Fornece um retorno a respeito da exceção do tipo RECURRENT caso ela seja assim **/
	void onRecurrentSecurityResult(SecurityState securityResult);
}
