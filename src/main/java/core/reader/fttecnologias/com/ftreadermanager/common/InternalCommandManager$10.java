/*
 * When the object from access$000 on the outer InternalCommandManager is non-null, reports
 * GeneralException.STATE_REFER_CARDHOLDER_TO_PAYMENT_DEVICE to it. The string sent is the
 * setCurrencyCode() result of the access$100 object, or an empty string when
 * CustomUtils.isNullOrBlank accepts it. When access$000 yields null, the run ends with no call.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.GeneralException;

class InternalCommandManager$10 implements Runnable {
    // Shared counters whose parity selects the branch taken in run()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    public void run() {
        // From counterA = 0, i is 117 (odd) and i4 is 117+111=228, so counterA becomes
        // 228%128=100. counterA stays even, i stays odd and i4 even, so every call reaches the
        // reporting path.
        int i = counterA + 117;
        counterB = i % 128;
        if (i % 2 != 0) {
            if (InternalCommandManager.access$000(this.this$0) != null) {
                int i4 = counterB + 111;
                counterA = i4 % 128;
                if (i4 % 2 == 0) {
                    // setCurrencyCode() is called twice: once for the blank check and once for the
                    // value passed on.
                    String str = !CustomUtils.isNullOrBlank(InternalCommandManager.access$100(this.this$0).setCurrencyCode()) ? InternalCommandManager.access$100(this.this$0).setCurrencyCode() : "";
                    InternalCommandManager.access$000(this.this$0).onGeneralException(GeneralException.STATE_REFER_CARDHOLDER_TO_PAYMENT_DEVICE, str);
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

    InternalCommandManager$10(InternalCommandManager internalCommandManager) {
        this.this$0 = internalCommandManager;
    }
}
