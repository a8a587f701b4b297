/*
 * Carries the result of a transaction history request: an approval flag, the list of history
 * items, a response code, reason text and a system trace. Each field defaults to false or empty.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each HistoryItem in the list must be
 * serializable too, or writing throws NotSerializableException.
 */
public class TransactionsHistory implements Serializable {

    private boolean approved = false;
    private List<HistoryItem> historyTransactionList = new ArrayList<>();
    private String responseCode = "";
    private String reasonText = "";
    private String systemTrace = "";

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public List<HistoryItem> getHistoryTransactionList() {
        return historyTransactionList;
    }

    /**
     * Stores the caller's list directly without copying; a null argument replaces the empty
     * default.
     */
    public void setHistoryTransactionList(List<HistoryItem> historyTransactionList) {
        this.historyTransactionList = historyTransactionList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public String getSystemTrace() {
        return systemTrace;
    }

    public void setSystemTrace(String systemTrace) {
        this.systemTrace = systemTrace;
    }
}
