/*
 * When the object from access$000 is non-null, sends it
 * GeneralException.STATE_TRANSACTION_CANCELLED_BY_USER along with the access$100 object's
 * setCurrencyCode() string, or an empty string if CustomUtils.isNullOrBlank accepts that string.
 * With a null result from access$000, the run does nothing.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;

class InternalCommandManager$14 implements Runnable {
    // Shared counters whose parity selects the branch taken in run()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    public void run() {
        if (InternalCommandManager.access$000(this.this$0) != null) {
            // counterA is never written in this class, so i is always 107 (odd) and i2 is always 7
            // (odd). Neither the outer else branch nor the even-i2 branch is reached.
            int i = counterA + 107;
            counterB = i % 128;
            if (i % 2 != 0) {
                String str;
                if (!CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this.this$0).setCurrencyCode())) {
                    int i2 = counterA + 7;
                    counterB = i2 % 128;
                    if (i2 % 2 == 0) {
                        InternalCommandManager.access$100(this.this$0).setCurrencyCode();
                        throw null;
                    }
                    str = InternalCommandManager.access$100(this.this$0).setCurrencyCode();
                } else {
                    // A currency string rejected by the blank check falls back to "", so
                    // onGeneralException still receives a non-null string.
                    str = "";
                }
                InternalCommandManager.access$000(this.this$0).onGeneralException(GeneralException.STATE_TRANSACTION_CANCELLED_BY_USER, str);
            } else {
                CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this.this$0).setCurrencyCode());
                throw null;
            }
        }
    }

    InternalCommandManager$14(InternalCommandManager internalCommandManager) {
        this.this$0 = internalCommandManager;
    }
}
