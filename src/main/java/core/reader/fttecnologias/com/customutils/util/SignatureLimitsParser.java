/*
 * Turns a comma-separated list of KEY.VALUE entries into a map; MultiMerchantParser uses it for
 * one field of each merchant record. Null or blank input gives an empty map, and a parse error is
 * logged rather than thrown, so the map comes back holding only the entries read before the error.
 */
package core.reader.fttecnologias.com.customutils.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignatureLimitsParser {

    //<editor-fold defaultstate="collapsed" desc="ParseMposSignatureLimits">
    private static int counterA = 0;
    private static int counterB = 1;

    /**
     * Interpreta los limites de firma separados por ',' con formato CLAVE.VALOR
     *
     * @return RETORNA EL MAPA DE LIMITES O UN MAPA VACIO
     */
    public static Map<String, String> ParseMposSignatureLimits(String jsonMerchantData) {

        // A HashMap, so a key repeated later in the input overwrites the earlier value.
        Map<String, String> signatureLimits = new HashMap<>();
        try {
            if (!CustomUtils.isNullOrBlank(jsonMerchantData)) {
                int check = counterA + 59;
                counterB = check % 128;
                if (check % 2 != 0) {
                    final List<String> keyValPairs = Arrays.asList(jsonMerchantData.split(","));
                    for (final Iterator<String> it = keyValPairs.iterator(); it.hasNext(); ) {

                        final String param = it.next();
                        // Skips empty entries, so "A.1,,B.2" yields only A and B.
                        if (!CustomUtils.isNullOrBlank(param)) {
                            int step = counterA + 83;
                            counterB = step % 128;
                            // The dot is escaped because split takes a regular expression. "A.100"
                            // gives key A and value 100. An entry without a dot throws at get(1),
                            // which ends the parsing of any entries after it.
                            List<String> keyVal = Arrays.asList(param.split("\\."));
                            if (step % 2 != 0) {
                                signatureLimits.put(keyVal.get(0), keyVal.get(1));
                            } else {
                                signatureLimits.put(keyVal.get(1), keyVal.get(0));
                            }
                        }
                    }
                } else {
                    Arrays.asList(jsonMerchantData.split(",")).iterator();
                    throw new NullPointerException();
                }
            }
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "ParseMultiMerchantData Exception: " + e.getMessage());
        }
        counterA = (counterB + 13) % 128;
        return signatureLimits;
    }
    //</editor-fold>

}
