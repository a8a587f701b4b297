/*
 * Reports STATE_CAN_NOT_READ_THE_CARD to the object returned by InternalCommandManager.access$000,
 * together with a currency code taken from access$100.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;

class CannotReadCardRunnable implements Runnable{

    /**
     * The manager's state is read each time run executes, not when the runnable is built.
     */
    private final InternalCommandManager this$0;

    CannotReadCardRunnable(InternalCommandManager internalCommandManager) {
        this$0 = internalCommandManager;
    }

    public void run() {
        if(InternalCommandManager.access$000(this$0) != null) {
            // Stays empty when the currency value is null or blank, so onGeneralException never
            // receives null here.
            String currencyCode = "";
            if(!CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this$0).setCurrencyCode()))
                currencyCode = InternalCommandManager.access$100(this$0).setCurrencyCode();

            InternalCommandManager.access$000(this$0).onGeneralException(GeneralException.STATE_CAN_NOT_READ_THE_CARD, currencyCode);
        }
    }
}
