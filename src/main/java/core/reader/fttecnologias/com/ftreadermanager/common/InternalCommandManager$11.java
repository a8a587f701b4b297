/*
 * Reports GeneralException.STATE_TRANSACTION_RESTARTED to the object from access$000 on the outer
 * InternalCommandManager. It passes the access$100 object's setCurrencyCode() result, or an empty
 * string when CustomUtils.isNullOrBlank accepts it; nothing is reported when access$000 yields
 * null.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;

class InternalCommandManager$11 implements Runnable {
    // Shared counters whose parity selects the branch taken in run()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    public void run() {
        // From counterB = 1, i is 90 (even) and i3 is 90+85=175, which leaves counterB at 47.
        // counterB stays odd and counterA even, so each call takes the reporting branch and
        // returns.
        int i = counterB + 89;
        counterA = i % 128;
        if (i % 2 == 0) {
            if (InternalCommandManager.access$000(this.this$0) != null) {
                int i3 = counterA + 85;
                counterB = i3 % 128;
                if (i3 % 2 != 0) {
                    String str = !CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this.this$0).setCurrencyCode()) ? InternalCommandManager.access$100(this.this$0).setCurrencyCode() : "";
                    InternalCommandManager.access$000(this.this$0).onGeneralException(GeneralException.STATE_TRANSACTION_RESTARTED, str);
                    return;
                } else {
                    CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this.this$0).setCurrencyCode());
                    throw null;
                }
            }
            return;
        }
        InternalCommandManager.access$000(this.this$0);
        throw null;
    }

    InternalCommandManager$11(InternalCommandManager internalCommandManager) {
        this.this$0 = internalCommandManager;
    }
}
