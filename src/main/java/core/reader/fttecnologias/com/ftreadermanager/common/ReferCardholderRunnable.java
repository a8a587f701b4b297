/*
 * Reports STATE_REFER_CARDHOLDER_TO_PAYMENT_DEVICE through the object from
 * InternalCommandManager.access$000, then 1700 ms later runs a ReferCardholderTimerTask on a fresh
 * Timer thread. That task reads this runnable's this$0 field, so the field is left
 * package-private.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;

import java.util.Timer;
import java.util.TimerTask;

class ReferCardholderRunnable implements Runnable{

    final InternalCommandManager this$0;

    ReferCardholderRunnable(InternalCommandManager internalCommandManager) {
        this$0 = internalCommandManager;
    }

    @Override
    public void run() {
        // The delayed task is scheduled even when this check fails and no report is sent.
        if(InternalCommandManager.access$000(this$0) != null) {
            String currencyCode = "";
            if(!CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this$0).setCurrencyCode()))
                currencyCode = InternalCommandManager.access$100(this$0).setCurrencyCode();

            InternalCommandManager.access$000(this$0).onGeneralException(GeneralException.STATE_REFER_CARDHOLDER_TO_PAYMENT_DEVICE, currencyCode);
        }

        // First run comes 1700 ms later. The timer is cancelled once that run ends, so the
        // 60000 ms period never produces a second run and the timer thread ends.
        final Timer mSnackBarTimer = new Timer();
        // referTask is never scheduled itself; the anonymous task calls its run directly on the
        // timer thread.
        final ReferCardholderTimerTask referTask = new ReferCardholderTimerTask(this);
        mSnackBarTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                try {
                    referTask.run();
                } finally {
                    mSnackBarTimer.cancel();
                }
            }
        }, 1700L, 60000L);
    }
}
