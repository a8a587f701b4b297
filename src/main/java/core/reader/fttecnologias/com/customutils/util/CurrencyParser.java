package core.reader.fttecnologias.com.customutils.util;

import android.content.Context;

import core.reader.fttecnologias.com.customutils.structs.CurrencyInfo;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

/**
 * Turns ISO 4217 numeric currency codes, as the host sends them, into CurrencyInfo.
 */
public class CurrencyParser {

    /**
     * Never returns null: a code that is not a known numeric currency keeps the given code and an
     * empty three-letter code.
     */
    public static CurrencyInfo getCurrencyInfo(Context context, String currencyCode) {
        CurrencyInfo currencyInfo = new CurrencyInfo();
        currencyInfo.setCurrencyCode(currencyCode);
        try {
            int numericCode = Integer.parseInt(currencyCode.trim());
            for (Currency currency : Currency.getAvailableCurrencies()) {
                if (currency.getNumericCode() == numericCode) {
                    currencyInfo.setCurrencyCode3(currency.getCurrencyCode());
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return currencyInfo;
    }

    /**
     * One CurrencyInfo per code, in the given order.
     */
    public static List<CurrencyInfo> parseCurrencyData(Context context, List<String> currencyCodes) {
        List<CurrencyInfo> currencyInfoList = new ArrayList<>();
        for (String currencyCode : currencyCodes) {
            currencyInfoList.add(getCurrencyInfo(context, currencyCode));
        }
        return currencyInfoList;
    }
}
