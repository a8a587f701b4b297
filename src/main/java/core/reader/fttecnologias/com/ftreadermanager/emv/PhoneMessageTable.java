/*
 * Splits a hex text of fixed 16-character rows into PhoneMessageRow objects when it is
 * constructed. getRows then returns them. Parse errors are logged rather than thrown.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.MessageIdentifier;
import core.reader.fttecnologias.com.ftreadermanager.enums.Status;
import core.reader.fttecnologias.com.ftreadermanager.exceptions.EmvDataException;

import java.util.ArrayList;
import java.util.List;

public final class PhoneMessageTable {

	private List<PhoneMessageRow> rows = new ArrayList<>();
	private String rawTable;

	public PhoneMessageTable(String rawTable) {
		this.rawTable = rawTable;
		parseTable();
	}

	private void parseTable() {
		
		try {
			// Each row is 6 characters for first, 6 for second, 2 for the message identifier and 2
			// for the status. For example, "A1B2C3D4E5F60102" gives first A1B2C3, second D4E5F6,
			// identifier code "01" and status code "02". An empty text yields no rows.
			if (rawTable.length() % 16 == 0) {
				PhoneMessageRow phoneMessageRow;
				String remainder = rawTable;
				String tmp = "";
				String first;
				String second;
				String stateAom;
				String stateAtus;
				MessageIdentifier.eMessageIdentifier messageIdentifier;
				Status.eStatus status;

				while (remainder.length() > 0) {
					phoneMessageRow = new PhoneMessageRow();

					first = remainder.substring(0, 6);
					tmp = remainder.substring(6);
					second = tmp.substring(0, 6);
					tmp = tmp.substring(6);
					stateAom = tmp.substring(0, 2);
					stateAtus = tmp.substring(2);
					messageIdentifier = MessageIdentifier.getMessageIdFormHex(stateAom);
					status = Status.geteStatusFormHex(stateAtus.substring(0, 2));
					remainder = stateAtus.substring(2);

					phoneMessageRow.setFirst(first);
					phoneMessageRow.setSecond(second);
					phoneMessageRow.setMessageIdentifier(messageIdentifier);
					phoneMessageRow.setStatus(status);

					rows.add(phoneMessageRow);
				}

				CustomUtils.printLog('I', "ContactlessReaderTAG", "Phone message Table Loaded, rows: " + rows.size());

			} else {
				throw new EmvDataException("Length is not a multiple of 16. Length=" + rawTable.length());
			}
		} catch (Exception e) {
			CustomUtils.printLog('E', "ContactlessReaderTAG", "processPhoneMessageTable Exception: "+e.getMessage());
		}		
	}

	/**
	 * Returns the internal list itself, so changes made by callers affect this table.
	 */
	public List<PhoneMessageRow> getRows() {
		return rows;
	}
}
