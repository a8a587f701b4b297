package core.reader.fttecnologias.com.customutils.structs;

/**
 * One currency a merchant accepts: the ISO 4217 numeric code (e.g. "840") and its three-letter
 * code (e.g. "USD").
 */
public class CurrencyInfo {

    private String currencyCode = "";
    private String currencyCode3 = "";

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyCode3() {
        return currencyCode3;
    }

    public void setCurrencyCode3(String currencyCode3) {
        this.currencyCode3 = currencyCode3;
    }
}
