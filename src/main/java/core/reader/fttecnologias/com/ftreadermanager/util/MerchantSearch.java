/*
 * Looks up merchant details and checks service codes. The two static lookups never throw: any
 * exception during the search, such as a null config or list, ends in a null result, and null also
 * means no match. The constructors only validate a three-digit service code and store nothing.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.ftreadermanager.structs.merchant.MerchantConfig;

import java.util.Iterator;
import java.util.List;

/**
 * Merchant lookups. The constructors check that a service code has exactly three digits.
 */
public final class MerchantSearch {
    private static int stateA = 0;
    private static int stateB = 1;

    public MerchantSearch() {}

    /**
     * Returns null for a null config, a missing match, or a single-merchant config whose list does
     * not hold exactly one entry.
     */
    public static MerchantDetail findById(MerchantConfig config, int id) {
        try {
            if (!config.isMultiMerchant()) {
                // a single-merchant setup only answers when exactly one merchant is present
                if (config.getMerchants().size() == 1) {
                    return config.getMerchants().get(0);
                }
                int counter = stateA + 101;
                stateB = counter % 128;
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        // In a multi-merchant config the list is scanned in order for the first entry whose id
        // equals the requested id.
        int counter = stateB + 99;
        stateA = counter % 128;
        Iterator<MerchantDetail> iterator;
        try {
            iterator = config.getMerchants().iterator();
        } catch (Exception e) {
            return null;
        }
        try {
            while (iterator.hasNext()) {
                MerchantDetail detail = iterator.next();
                if (detail.getId() == id) {
                    counter = stateB + 121;
                    stateA = counter % 128;
                    if (counter % 2 == 0) {
                        return detail;
                    }
                    throw null;
                }
                counter = stateB + 97;
                stateA = counter % 128;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Returns the first merchant whose acquirer id and terminal id both equal the arguments.
     * Equality is called on the merchant's own fields, so a null argument simply never matches,
     * while a merchant with a null acquirer id throws and ends the whole search with null.
     */
    public static MerchantDetail findByAcquirerAndTerminal(List<MerchantDetail> merchants, String acquirerId, String terminalId) {
        Iterator<MerchantDetail> iterator;
        try {
            iterator = merchants.iterator();
        } catch (Exception e) {
            return null;
        }
        try {
            while (iterator.hasNext()) {
                MerchantDetail detail = iterator.next();
                if (detail.getCardAcqId().equals(acquirerId)) {
                    int counter = stateB + 79;
                    stateA = counter % 128;
                    if (detail.getTerminalId().equals(terminalId)) {
                        return detail;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        int counter = stateB + 63;
        stateA = counter % 128;
        return null;
    }

    /**
     * Accepts only exactly three characters, each of which Character.isDigit accepts, so non-ASCII
     * Unicode digits also pass.
     */
    public MerchantSearch(char[] serviceCode) {
        if (serviceCode.length != 3) {
            throw new IllegalArgumentException("ServiceCode must have 3 digits");
        }
        for (int i = 0; i < serviceCode.length; i++) {
            if (!Character.isDigit(serviceCode[i])) {
                throw new IllegalArgumentException("Only digits allowed in ServiceCode: " + serviceCode[i]);
            }
        }
    }

    /**
     * The int is turned into its decimal text first: 101 passes, 21 fails because the leading zero
     * is lost, and -12 has three characters but fails on the minus sign.
     */
    public MerchantSearch(int serviceCode) {
        this(String.valueOf(serviceCode).toCharArray());
    }
}
