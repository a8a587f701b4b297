/*
 * Builds two static lookup tables, one for CardResponseType and one for AuthorizationType, filled
 * once when the class is first initialized and indexed by ordinal.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.enums.CardResponseType;

// Maps each enum ordinal to the index of its case, 0 for values without a case
class ReaderEnumMappings {
	/**
	 * Sized from values().length, so every CardResponseType ordinal is a valid index; constants
	 * not listed below keep the int default of 0. Example: PRESENT_CARD.ordinal() gives 1 and
	 * TRANSACTION_CANCELLED_BY_USER gives 14.
	 */
	static final int[] cardResponseTypeMap;
	/**
	 * Same scheme for AuthorizationType: SALE maps to 1 up to CHECKOUT at 5, and any other
	 * constant reads as 0.
	 */
	static final int[] authorizationTypeMap;

	static {
		// Keying by ordinal() means reordering the enum keeps each mapping, but a newly added
		// constant reads as 0 until a line is added here.
		cardResponseTypeMap = new int[CardResponseType.values().length];
		cardResponseTypeMap[CardResponseType.PRESENT_CARD.ordinal()] = 1;
		cardResponseTypeMap[CardResponseType.READING_CARD_DATA.ordinal()] = 2;
		cardResponseTypeMap[CardResponseType.USER_CAN_REMOVE_CARD.ordinal()] = 3;
		cardResponseTypeMap[CardResponseType.CAN_NOT_READ_THE_CARD.ordinal()] = 4;
		cardResponseTypeMap[CardResponseType.READING_CARD_ERROR.ordinal()] = 5;
		cardResponseTypeMap[CardResponseType.OFFLINE_DECLINED.ordinal()] = 6;
		cardResponseTypeMap[CardResponseType.CONTACTLESS_APPLICATION_NOT_ALLOWED.ordinal()] = 7;
		cardResponseTypeMap[CardResponseType.PRESENT_CARD_TIME_OUT.ordinal()] = 8;
		cardResponseTypeMap[CardResponseType.VISA_REFER_CARD_HOLDER_TO_PAYMENT_DEVICE.ordinal()] = 9;
		cardResponseTypeMap[CardResponseType.MASTERCARD_REFER_CARD_HOLDER_TO_PAYMENT_DEVICE.ordinal()] = 10;
		cardResponseTypeMap[CardResponseType.RESTART_TRANSACTION.ordinal()] = 11;
		cardResponseTypeMap[CardResponseType.DISCOVER_TEARING_TAP_CARD_AGAIN.ordinal()] = 12;
		cardResponseTypeMap[CardResponseType.PLEASE_USER_ANOTHER_CARD.ordinal()] = 13;
		cardResponseTypeMap[CardResponseType.TRANSACTION_CANCELLED_BY_USER.ordinal()] = 14;

		authorizationTypeMap = new int[AuthorizationType.values().length];
		authorizationTypeMap[AuthorizationType.SALE.ordinal()] = 1;
		authorizationTypeMap[AuthorizationType.REFUND.ordinal()] = 2;
		authorizationTypeMap[AuthorizationType.CHECKIN.ordinal()] = 3;
		authorizationTypeMap[AuthorizationType.CHECKIN_REAUTHORIZATION.ordinal()] = 4;
		authorizationTypeMap[AuthorizationType.CHECKOUT.ordinal()] = 5;
	}

}
