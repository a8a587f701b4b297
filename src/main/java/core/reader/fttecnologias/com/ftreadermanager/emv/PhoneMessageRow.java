/*
 * Holds one parsed row of the phone message table. PhoneMessageTable fills in two 6-character hex
 * strings, a message identifier and a status decoded from the row's last two 2-character codes.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.ftreadermanager.enums.MessageIdentifier;
import core.reader.fttecnologias.com.ftreadermanager.enums.Status;

public final class PhoneMessageRow {
	
	/**
	 * first and second keep the row's raw hex text undecoded.
	 */
	private String first;
	private String second;
	private MessageIdentifier.eMessageIdentifier messageIdentifier;
	private Status.eStatus status;	
	
	public String getFirst() {
		return first;
	}
	public void setFirst(String first) {
		this.first = first;
	}
	public String getSecond() {
		return second;
	}
	public void setSecond(String second) {
		this.second = second;
	}
	public MessageIdentifier.eMessageIdentifier getMessageIdentifier() {
		return messageIdentifier;
	}
	public void setMessageIdentifier(MessageIdentifier.eMessageIdentifier messageIdentifier) {
		this.messageIdentifier = messageIdentifier;
	}
	public Status.eStatus getStatus() {
		return status;
	}
	public void setStatus(Status.eStatus status) {
		this.status = status;
	}
}
