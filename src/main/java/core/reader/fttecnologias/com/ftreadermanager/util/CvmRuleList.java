/*
 * Parses a CVM list: bytes 0-3 become header, bytes 4-7 become footer, and each later byte pair
 * becomes an openFileOutput rule built with both arrays, kept in order and exposed read-only. A
 * static helper separately fills an openFileInput from a '^'-separated debug string, one setter
 * per field.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.e.openFileOutput;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.openFileInput;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class CvmRuleList {
	private LinkedList<openFileOutput> rules;

	private byte[] header;
	private byte[] footer;

	/**
	 * Parses '^'-separated debug data; the first field must be numeric.
	 */
	public static openFileInput parseDebugData(String data) {
		openFileInput debugInfo = new openFileInput();

		// The outer catch handles a null string, whose split fails before the inner try, and
		// returns the untouched object.
		try {
			List<String> debugInfoArray = Arrays.asList(data.split("\\^"));
			try {
				debugInfo.setKeysetPrefName();
				// Only checks that field 0 is numeric; its value is discarded, and a failure skips
				// every later field.
				Integer.valueOf(debugInfoArray.get(0));
				debugInfo.EncryptedFile(debugInfoArray.get(1));
				debugInfo.openFileInput(debugInfoArray.get(2));
				debugInfo.openFileOutput(debugInfoArray.get(3));
				debugInfo.setKeysetPrefName(debugInfoArray.get(4));
				debugInfo.EncryptedFile$Builder(debugInfoArray.get(5));
				debugInfo.setKeysetAlias(debugInfoArray.get(6));
				debugInfo.skip(debugInfoArray.get(7));
				debugInfo.build(debugInfoArray.get(8));
				debugInfo.read(debugInfoArray.get(9));
				debugInfo.EncryptedFile$EncryptedFileInputStream(debugInfoArray.get(10));
				debugInfo.reset(debugInfoArray.get(11));
				debugInfo.available(debugInfoArray.get(12));
				// Fields 13 to 18 are flags where only the exact string "1" means true.
				debugInfo.openFileInput(debugInfoArray.get(13).equals("1"));
				debugInfo.setKeysetPrefName(debugInfoArray.get(14).equals("1"));
				debugInfo.EncryptedFile(debugInfoArray.get(15).equals("1"));
				debugInfo.openFileOutput(debugInfoArray.get(16).equals("1"));
				debugInfo.EncryptedFile$Builder(debugInfoArray.get(17).equals("1"));
				debugInfo.read(debugInfoArray.get(18).equals("1"));
				debugInfo.close(debugInfoArray.get(19));
				debugInfo.mark(debugInfoArray.get(20));
				debugInfo.getChannel(debugInfoArray.get(21));
			} catch (Exception ex) {
				// A string with too few fields stops at the first missing index; setters already
				// called keep their values.
				CustomUtils.printLog('E', "ContactlessReaderTAG", "ParseDebugData Exception: " + ex.getMessage());
			}
		} catch (Exception error) { }

		return debugInfo;
	}

	/**
	 * Constructor
	 */
	public CvmRuleList() {
		this.rules = new LinkedList<openFileOutput>();


	}

	/**
	 * @param data byte array with rules to parse into the list
	 * 
	 * @throws core.reader.fttecnologias.com.ftreadermanager.c.EncryptedFile an exception occurs parsing rules
	 * 
	 */
	public CvmRuleList(byte[] data) {
		String exceptionMessage;

		this.rules = new LinkedList<openFileOutput>();

		// Header and footer need 8 bytes; exactly 8 yields an empty rule list.
		if (data.length < 8) {
			exceptionMessage = "Length of CVM list is less than 8. Length=" + data.length;
			throw new core.reader.fttecnologias.com.ftreadermanager.c.EncryptedFile(exceptionMessage);
		}
		ByteArrayInputStream stream = new ByteArrayInputStream(data);

		this.header = new byte[4];
		this.footer = new byte[4];

		stream.read(this.header, 0, this.header.length);
		stream.read(this.footer, 0, this.footer.length);

		// What remains after 8 bytes must split into pairs; e.g. 13 bytes leaves 5 and fails,
		// though the message shows 13.
		if (stream.available() % 2 != 0) {
			exceptionMessage = "CMVRules data is not a multiple of 2. Length=" + data.length;
			throw new core.reader.fttecnologias.com.ftreadermanager.c.EncryptedFile(exceptionMessage);
		}

		while (stream.available() > 0) {
			byte[] rule = new byte[2];
			stream.read(rule, 0, rule.length);
			// The same two array objects are passed to every rule.
			this.rules.add(new openFileOutput(rule[0], rule[1], this.header, this.footer));
		}
	}

	/**
	 * @return rule list
	 */
	public final List<openFileOutput> getRules() {
		// A view that blocks changes but reflects the live list.
		return Collections.unmodifiableList(this.rules);
	}
}
