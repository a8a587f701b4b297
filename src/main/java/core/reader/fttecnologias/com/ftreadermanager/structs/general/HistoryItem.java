/*
 * Carries one transaction record as public fields that are filled from outside. formatData then
 * rewrites several of these fields in place: the id copies the main reference, the amount text is
 * parsed into a number and then replaced, the last digits are masked, and the date is reshaped by
 * formatDate.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.AuthorizationType;

public class HistoryItem {
    public String _id = "";
    /**
     * Stays 0.0 until formatData parses _transactionAmount into it.
     */
    public double _amountNumber = 0.0;
    public String _lastFourDigits = "";
    public String _processingCode = "";
    public String _authorizationCode = "";
    public String _dateTimeOfTransaction = "";
    public String _mainReferenceValue = "";
    public String _transactionAmount = "";
    public String _transactionType = "";
    public String _terminalID = "";
    public String _commerceID = "";
    public String _posEntryMode = "";
    public String _quotas = "";
    public String _extrafinancingQuotas = "";
    public boolean _isLoyalty = false;
    public String _currencyCodeTransaction = "";
    public String _systemTraceNumber = "";
    public String _currencyCode3Transaction = "";
    public AuthorizationType _authorizationType = AuthorizationType.NONE;
    public boolean _isReversedOrVoid = false;
    public String _primaryIIN = "";
    public String _folioNumber = "";
    public String _invoiceRefNumberOrTransactionId = "";

    /**
     * Call this once, after the source fields are set. A second call would prefix the mask again
     * and re-slice the already formatted date.
     */
    public void formatData(){
        this._id = this._mainReferenceValue;
        // A comma decimal is accepted, so "12,50" becomes 12.5; empty or non-numeric text throws
        // NumberFormatException. This must run before _transactionAmount is overwritten below.
        this._amountNumber = Double.parseDouble(this._transactionAmount.replace(",","."));
        this._lastFourDigits = "**** **** **** " + this._lastFourDigits;
        this._dateTimeOfTransaction = formatDate(this._dateTimeOfTransaction);
        this._mainReferenceValue = this._mainReferenceValue;

        this._transactionAmount = CustomUtils.obfuscateAmount(this._transactionAmount);

        if( !CustomUtils.isBlank( this._quotas ) ){
            this._quotas = this._quotas;
        }
    }

    // Swaps the first two digit pairs and formats the remaining three pairs as a time
    private String formatDate(String dateToFormat){
        // Needs at least ten characters, or substring throws; extra characters are ignored. For
        // example, "0315142530" gives "15|03 14:25:30".
        String date =  dateToFormat.substring(2, 4 );
        date += "|" + dateToFormat.substring(0, 2 );
        date += " " + dateToFormat.substring(4, 6 );
        date += ":" + dateToFormat.substring(6, 8 );
        date += ":" + dateToFormat.substring(8, 10 );

        return date;
    }

}
