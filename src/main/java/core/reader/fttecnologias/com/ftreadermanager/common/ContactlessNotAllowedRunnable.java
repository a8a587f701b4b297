/*
 * Reports STATE_CONTACTLESS_APPLICATION_NOT_ALLOWED through onGeneralException on the object from
 * InternalCommandManager.access$000, and does nothing when that object is null.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;

class ContactlessNotAllowedRunnable implements Runnable{

    /**
     * Read afresh on each run, so the report reflects the manager's state at run time.
     */
    private final InternalCommandManager this$0;

    ContactlessNotAllowedRunnable(InternalCommandManager internalCommandManager) {
        this$0 = internalCommandManager;
    }

    public void run() {
        if(InternalCommandManager.access$000(this$0) != null) {

            // Used when access$100(...).setCurrencyCode() returns null or blank text; otherwise
            // that returned value is passed on unchanged.
            String currencyCode = "";
            if(!CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this$0).setCurrencyCode()))
                currencyCode = InternalCommandManager.access$100(this$0).setCurrencyCode();

            InternalCommandManager.access$000(this$0).onGeneralException(GeneralException.STATE_CONTACTLESS_APPLICATION_NOT_ALLOWED, currencyCode);
        }
    }
}
