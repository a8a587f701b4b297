/*
 * Parses hex-coded third-party data into a 4-character bitmap and an optional 4-character value.
 * The bitmap decides whether the value is present. Fields stay empty strings when the input is too
 * short.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

public final class ThirdPartyData {
	private String bitmap;
	private String value;
	private String hexData;

	public ThirdPartyData() {
		bitmap = "";
		value = "";
		hexData = "";
	}

	public ThirdPartyData(String thirdPartyData) {
		hexData = thirdPartyData;
		bitmap = "";
		value = "";
		parse();
	}

	private void parse() {
		String remainder;
		byte[] bitmapBytes;

		try {
			// The first 4 hex characters are skipped, the next 4 are the bitmap and the next 4 are
			// the value. "1234" + "0000" + "ABCD" gives bitmap "0000" and value "ABCD".
			remainder = hexData.substring(4);
			bitmap = remainder.substring(0, 4);
			remainder = remainder.substring(4);
			bitmapBytes = CustomUtils.hexStringToByteArray(bitmap);

			// The value is only present when byte 1 bit 8 of the bitmap is not set
			if (!CustomUtils.isBitSetForEmv(bitmapBytes, 1, 8)) {
				value = remainder.substring(0, 4);
			}
		} catch (Exception e) {
			CustomUtils.printLog('E', "ContactlessReaderTAG", "processThirdPartyData Exception: "+e.getMessage());
		}		
	}

	public String getBitmap() {
		return bitmap;
	}
	public String getValue() {
		return value;
	}	

}
