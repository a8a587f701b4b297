/*
 * Turns a packed merchant-configuration string into a list of MerchantDetail objects. Records are
 * split on '|' and each record's fields on '^', and the fields are read by fixed position, 0 to
 * 30, into setters. Currency codes from two positions are gathered and resolved through
 * CurrencyParser using the given Activity, and position 24 is handed to SignatureLimitsParser. A
 * failure inside a record only stops the reading of that record's later fields, while a null input
 * returns an empty list.
 */
package core.reader.fttecnologias.com.customutils.util;

import android.app.Activity;

import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MultiMerchantParser {

    //<editor-fold defaultstate="collapsed" desc="ParseMultiMerchantData">
    /**
     * Interpreta los comercios separados por '|' con sus campos separados por '^'.
     *
     * @param activity         ACTIVITY USADA PARA LOS DATOS DE MONEDA
     * @param jsonMerchantData DATOS DE LOS COMERCIOS
     * @return RETORNA LA LISTA DE COMERCIOS O UNA LISTA VACIA
     */
    public static List<MerchantDetail> ParseMultiMerchantData(final Activity activity, String jsonMerchantData) {

        // Built up across all records and returned whole. The outer catch still returns it, so a
        // null input (split throws) gives an empty list.
        List<MerchantDetail> merchantDetailList = new ArrayList<>();
        try {

            // '|' is escaped because split takes a regular expression. An empty input still yields
            // one record, "", whose id parse then fails, so it produces one mostly unset
            // MerchantDetail.
            final List<String> keyValPairs = Arrays.asList(jsonMerchantData.split("\\|"));

            //ITERANDO COMERCIOS
            for (final Iterator<String> it = keyValPairs.iterator(); it.hasNext(); ) {

                final String param = it.next();
                MerchantDetail merchantDetail = new MerchantDetail();
                // The -1 limit keeps trailing empty fields. For example, "1^T^^" gives four items,
                // so blank fields at the end still get their defaults.
                List<String> keyVal = Arrays.asList(param.split("\\^", -1));
                // Fields are set in position order, so an exception at one position, such as a
                // missing index or a bad number, leaves every later field of this merchant unset.
                try {

                    // Collects up to two currency codes, from positions 5 and 13, so they can be
                    // resolved together once both have been read.
                    List<String> currencyList = new ArrayList<>();
                    // Integer.valueOf throws on a blank or non-numeric id, which skips the whole
                    // record except the empty object added below.
                    merchantDetail.setId(Integer.valueOf(keyVal.get(0)));
                    merchantDetail.setTerminalId(keyVal.get(1));
                    merchantDetail.setCardAcqId(keyVal.get(2));
                    merchantDetail.setDescription(keyVal.get(3));
                    merchantDetail.setCountryCode(keyVal.get(4));

                    String mainCurrencyCode = keyVal.get(5);
                    if (!CustomUtils.isBlank(mainCurrencyCode)) {
                        currencyList.add(mainCurrencyCode);
                    }
                    merchantDetail.setTerminalCapabilities(keyVal.get(6));
                    merchantDetail.setTerminalCapabilitiesBelowCVM(keyVal.get(7));
                    merchantDetail.setTerminalCapabilitiesAboveCVM(keyVal.get(8));
                    merchantDetail.setRequestSignatureAmount(keyVal.get(9));
                    merchantDetail.setFloorLimit(keyVal.get(10));
                    merchantDetail.setForceContactAmount(keyVal.get(11));

                    if (!CustomUtils.isBlank(CustomUtils.trim(keyVal.get(12)))) {
                        // Comma-separated quota values, stored only when the field is not blank.
                        merchantDetail.setQuotasData(Arrays.asList(keyVal.get(12).split(",")));
                    }

                    String currency1 = keyVal.get(13);
                    if (!CustomUtils.isBlank(currency1)) {
                        currencyList.add(currency1);
                    }
                    merchantDetail.setAllowManualEntry(keyVal.get(14).equals("1"));
                    merchantDetail.setRequestCVC(keyVal.get(15).equals("1"));
                    if (CustomUtils.isBlank(keyVal.get(16))) {
                        // The list from Arrays.asList is fixed-size but allows set, so blanks can
                        // be replaced in place. A blank rate becomes 0 instead of making
                        // parseDouble throw.
                        keyVal.set(16, "0");
                    }
                    merchantDetail.setTaxRate(Double.parseDouble(keyVal.get(16)));
                    if (CustomUtils.isBlank(keyVal.get(17))) {
                        keyVal.set(17, "0");
                    }
                    merchantDetail.setTaxReturnRate(Double.parseDouble(keyVal.get(17)));
                    // Tax is switched on only by a positive rate. With a rate of 0, or a blank
                    // one, applyTaxToTransaction is not set here.
                    if (merchantDetail.getTaxRate() > 0) {
                        merchantDetail.setApplyTaxToTransaction(true);
                    }
                    merchantDetail.setTaxAmountIncluded(keyVal.get(18).equals("1"));
                    if (currencyList.size() > 0)
                        merchantDetail.setCurrencyInfoList(CurrencyParser.parseCurrencyData(activity, currencyList));
                    merchantDetail.setRequestCardPIN(keyVal.get(19).equals("1"));
                    if (CustomUtils.isBlank(keyVal.get(20))) {
                        // A blank PIN amount becomes the twelve-character string "000000000000".
                        keyVal.set(20, "000000000000");
                    }
                    merchantDetail.setRequestPINAmount(keyVal.get(20));
                    if (CustomUtils.isBlank(keyVal.get(21))) {
                        keyVal.set(21, "0");
                    }
                    merchantDetail.setForceGeolocation(keyVal.get(21).equals("1"));
                    if (!CustomUtils.isBlank(CustomUtils.trim(keyVal.get(22)))) {
                        merchantDetail.setExtrafinancingData(Arrays.asList(keyVal.get(22).split(",")));
                    }
                    merchantDetail.setAllowLoyalty(keyVal.get(23).equals("1"));
                    if (!CustomUtils.isNullOrBlank(keyVal.get(24))) {
                        // Position 24 holds its own comma and dot sub-format, decoded into a map
                        // by SignatureLimitsParser.
                        merchantDetail.setSignatureLimits(SignatureLimitsParser.ParseMposSignatureLimits(keyVal.get(24)));
                    }

                    if (CustomUtils.isBlank(keyVal.get(25))) {
                        keyVal.set(25, "0");
                    }
                    merchantDetail.setAllowSettlement(keyVal.get(25).equals("1"));
                    if (CustomUtils.isBlank(keyVal.get(26))) {
                        keyVal.set(26, "0");
                    }
                    merchantDetail.setAllowRefund(keyVal.get(26).equals("1"));
                    merchantDetail.setIndi(keyVal.get(27));
                    if (CustomUtils.isBlank(keyVal.get(28))) {
                        keyVal.set(28, "0");
                    }
                    merchantDetail.setAllowCheckIn(keyVal.get(28).equals("1"));

                    merchantDetail.setRutOrTaxId(keyVal.get(29));
                    int tipPercent = 0;
                    try {
                        // A blank or non-numeric tip, for example "abc", leaves the tip at 0
                        // instead of dropping the record's remaining step.
                        tipPercent = Integer.parseInt(keyVal.get(30));
                    } catch (Exception e) {
                        // SI NO ES UN NUMERO VALIDO SE QUEDA EN 0
                    }
                    merchantDetail.setTipPercent(tipPercent);
                } catch (Exception ex) {
                    // The error is only logged; the partly filled merchant is still added below.
                    CustomUtils.printLog('E', "ContactlessReaderTAG", "ParseMultiMerchantData Exception: " + ex.getMessage());
                }

                // SE AGREGA AUNQUE ALGUN CAMPO NO SE HAYA PODIDO LEER
                merchantDetailList.add(merchantDetail);
            }
        } catch (Exception e) {

        }
        return merchantDetailList;
    }
    //</editor-fold>

}
