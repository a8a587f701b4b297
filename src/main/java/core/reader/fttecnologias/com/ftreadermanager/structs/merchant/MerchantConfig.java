package core.reader.fttecnologias.com.ftreadermanager.structs.merchant;

import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchants a terminal works for, and whether it works for more than one.
 */
public class MerchantConfig {
    private boolean multiMerchant = false;
    private List<MerchantDetail> merchants = new ArrayList<>();

    public boolean isMultiMerchant() {
        return multiMerchant;
    }

    public List<MerchantDetail> getMerchants() {
        return merchants;
    }
}
