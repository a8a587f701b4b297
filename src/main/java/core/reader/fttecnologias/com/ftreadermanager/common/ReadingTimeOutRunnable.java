/*
 * Reports STATE_READING_CARD_TIME_OUT via onGeneralException on the object from
 * InternalCommandManager.access$000, or does nothing when that object is null.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;

class ReadingTimeOutRunnable implements Runnable{

    /**
     * Held only to reach the manager's state through its access$ methods when run executes.
     */
    private final InternalCommandManager this$0;

    ReadingTimeOutRunnable(InternalCommandManager internalCommandManager) {
        this$0 = internalCommandManager;
    }

    public void run() {
        if(InternalCommandManager.access$000(this$0) != null) {
            // Falls back to an empty string when the value from access$100(...).setCurrencyCode()
            // is null or blank.
            String currencyCode = "";
            if(!CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this$0).setCurrencyCode()))
                currencyCode = InternalCommandManager.access$100(this$0).setCurrencyCode();

            InternalCommandManager.access$000(this$0).onGeneralException(GeneralException.STATE_READING_CARD_TIME_OUT, currencyCode);
        }
    }
}
