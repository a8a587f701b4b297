/*
 * Splits a string of records separated by '|' into MerchantCategory objects, one per record, in
 * input order. Each record's first '^'-separated field becomes the code and its second field the
 * name.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.MerchantCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Merchant category parser.
 */

public final class MerchantCategoryParser {

    public MerchantCategoryParser() {}

    public MerchantCategoryParser(byte b) {}

    /**
     * Parse the merchant category.
     * @param merchantCategoryData The retrieved merchant category data.
     * @return A list of MerchantCategory structs.
     */
    public static List<MerchantCategory> parseMerchantCategories(String merchantCategoryData) {

        List<MerchantCategory> merchantCategoryList = new ArrayList<>();

        // A null input throws on split and is swallowed below, so the method then returns an empty
        // list.
        try {

            // For example, "A^x|B^y" gives two records. split drops trailing empty strings, so a
            // trailing '|' adds no record.
            String[] transactionCategories = merchantCategoryData.split("\\|");
            int length = transactionCategories.length;

            for (int i = 0; i < length; i++) {
                MerchantCategory merchantCategory = new MerchantCategory();
                List<String> detailsList = Arrays.asList(transactionCategories[i].split("\\^"));

                // A record without '^' sets the code and then throws on get(1). The error is
                // logged, and the object is still added with its name unset.
                try {
                    merchantCategory.setMerchantCategoryCode(detailsList.get(0));
                    merchantCategory.setMerchantCategoryName(detailsList.get(1));
                } catch (Exception e) {
                    CustomUtils.printLog('E', "ContactlessReaderTAG",
                            "ParseMultiMerchantData Exception: " + e.getMessage());
                }
                merchantCategoryList.add(merchantCategory);
            }

        } catch (Exception ignored) {
        }

        return merchantCategoryList;
    }


}
