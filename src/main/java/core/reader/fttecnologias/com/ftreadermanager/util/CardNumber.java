package core.reader.fttecnologias.com.ftreadermanager.util;

import android.content.Context;

import core.reader.fttecnologias.com.customutils.util.CurrencyParser;
import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.HistoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CardNumber {
	private String number;

	/**
	 * Method to parse the history organized as string
	 * 
	 * @param context Context of base application
	 * @param dataToParse history records separated by '|', fields separated by '^'
	 * 
	 * @return history of transactions
	 */
	public static List<HistoryItem> parseHistory(Context context, String dataToParse) {
		List<HistoryItem> transactionHistory = new ArrayList<HistoryItem>();

		try {
			List<String> itemsString = Arrays.asList(dataToParse.split("\\|"));
			for (String item : itemsString) {
				// A missing field stops assignment of the later fields, but the record is still
				// added.
				HistoryItem record = new HistoryItem();

				List<String> itemParts = Arrays.asList(item.split("\\^"));

				try {
					// Set the last four digits of PAN
					record._lastFourDigits = itemParts.get(0);

					// Set the transaction of processing code
					record._processingCode = itemParts.get(1);

					// Set the transaction of authorization code
					record._authorizationCode = itemParts.get(2);

					// Set the transaction of date and time
					record._dateTimeOfTransaction = itemParts.get(3);

					// Set the transaction of main reference value
					record._mainReferenceValue = itemParts.get(4);

					// Set the transaction of amount
					record._transactionAmount = itemParts.get(5);

					// Set the transaction type
					record._transactionType = itemParts.get(6);

					// Set the transaction of terminal identifier
					record._terminalID = itemParts.get(7);

					// Set the transaction of commerce identifier
					record._commerceID = itemParts.get(8);

					// Set the transaction of point entry mode
					record._posEntryMode = itemParts.get(9);

					// Set the transaction data
					if (itemParts.get(10).toUpperCase().contains("VC")) {
						// The two characters after the first "VC" (case-insensitive) are taken;
						// for example, "XXVC03EF02LU" gives quotas "03", extra financing "02" and
						// loyalty true. Fewer than two trailing characters throws and skips the
						// rest of the record.
						String transactionData = itemParts.get(10).toUpperCase();

						// Set the transaction of quotas
						record._quotas = itemParts.get(10).substring(
										 transactionData.indexOf("VC") + 2, 
										 transactionData.indexOf("VC") + 4
							           );
					} else {
						record._quotas = "";
					}

					// Set the transaction of extra financing quotas
					if (itemParts.get(10).toUpperCase().contains("EF")) {
						String transactionData = itemParts.get(10).toUpperCase();

						record._extrafinancingQuotas = itemParts
												 	   .get(10)
												 	   .substring(
												 	    transactionData.indexOf("EF") + 2,
												 	    transactionData.indexOf("EF") + 4
												 	   );
					} else {
						record._extrafinancingQuotas = "";
					}

					// Set the transaction of is loyalty
					if (itemParts.get(10).toUpperCase().contains("LU")) {
						record._isLoyalty = true;
					} else {
						record._isLoyalty = false;
					}

					// Set the transaction code currency
					record._currencyCodeTransaction = itemParts.get(11);

					// Set the transaction of reversed
					switch (itemParts.get(12).toUpperCase().equals("1") ? 1 : 0) {
						case 1:
							record._isReversed = true;
							break;
						default:
							record._isReversed = false;
							break;
					}

					// Set the transaction of issuer identification
					record._primaryIIN = itemParts.get(13);
				} catch (Exception error1) { }

				// The trace number is the main reference from index 6; for example, "123456789012"
				// gives "789012". A null or shorter value leaves it unset.
				try {
					// Set the transaction trace number
					record._systemTraceNumber = record._mainReferenceValue
								 				.substring(6, record._mainReferenceValue.length());
				} catch (Exception error2) { }

				// Any failure from here on ends the parsing of the history
				switch (CustomUtils.isBlank(record._currencyCodeTransaction) ? 0 : 1) {
					case 1:
						record._currencyCode3Transaction = CurrencyParser
														   .getCurrencyInfo(context, record._currencyCodeTransaction)
														   .getCurrencyCode3();
						break;
					default:
						record._currencyCode3Transaction = "";
						break;
				}

				// A null type throws and ends the whole history; types other than "S" and "V"
				// leave the authorization type unset.
				if (record._transactionType.equals("S")) {
					record._authorizationType = AuthorizationType.SALE;
				} else if (record._transactionType.equals("V")) {
					record._authorizationType = AuthorizationType.REFUND;
				}

				// Format the record data
				record.formatData();

				transactionHistory.add(record);
			}
		} catch (Exception error) { }

		return transactionHistory;
	}

	/**
	 * Constructor
	 */
	public CardNumber() {
	}

	/**
	 * Constructor
	 * 
	 * @param cardNumber byte card number
	 */
	public CardNumber(byte[] cardNumber) {
		this(HttpHelper.openFileOutput(cardNumber));
	}

	/**
	 * Constructor
	 * 
	 * @param cardNumber String card number
	 * 
	 * @throws core.reader.fttecnologias.com.ftreadermanager.c.openFileOutput if the card number bytes are invalid
	 */
	public CardNumber(String cardNumber) {
		// The minimum length applies before the 'F' padding is removed.
		if (cardNumber.length() < 8) {
			throw new core.reader.fttecnologias.com.ftreadermanager.c.openFileOutput("Invalid PAN length: " + cardNumber.length());
		}

		this.number = cardNumber.toUpperCase();

		// The first character must be a digit, or NumberFormatException is thrown.
		Short.parseShort(this.number.substring(0, 1));
		// means the card type short prefix is parsable
		new core.reader.fttecnologias.com.ftreadermanager.e.available(HttpHelper.EncryptedFile
				(this.number.substring(0, 6)));
		// means the card network long prefix is parsable

		int position = this.number.indexOf('F');
		if (position != -1) {
			this.number = this.number.substring(0, position);
		}

		if (this.number.length() > 19) {
			throw new core.reader.fttecnologias.com.ftreadermanager.c.openFileOutput("Invalid PAN length: " + this.number.length());
		}

		// This throws if the characters from index 6 up to the last one are not digits, or if
		// fewer than 6 characters remain.
		Long.parseLong(this.number.substring(6, this.number.length() - 1));
		// means the remainder of the PAN is parsable
		if (!passesChecksum(this.number)) {
			throw new core.reader.fttecnologias.com.ftreadermanager.c.openFileOutput("Invalid PAN checksum");
		}
	}

	/**
	 * Luhn checksum of the card number
	 * 
	 * @param cardNumber digits of the card number
	 * @return true if the checksum is valid
	 */
	private static boolean passesChecksum(String cardNumber) {
		// This is the Luhn check, with every second digit from the right doubled. For example,
		// "79927398713" totals 70 and passes. An empty string totals 0 and passes, and a non-digit
		// throws NumberFormatException.
		int total = 0;
		boolean processSubValue = false;
		for (int indexNumber = cardNumber.length() - 1; indexNumber >= 0; --indexNumber) {
			int subValue = Integer.parseInt(cardNumber.substring(indexNumber, indexNumber + 1));

			if (processSubValue) {
				subValue *= 2;
				if (subValue > 9) {
					// For doubled values 10 to 18 this equals subtracting 9; for example, 16 gives
					// 7.
					subValue = subValue % 10 + 1;
				}

				processSubValue = false;
			} else {
				processSubValue = true;
			}

			total += subValue;
		}

		return (total % 10 == 0);
	}
}
