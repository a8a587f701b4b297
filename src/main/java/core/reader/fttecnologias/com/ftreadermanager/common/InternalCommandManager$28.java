/*
 * On branding completion, forwards the captured voucher data to onVoucherDataResponse on the
 * access$000 object of the outer manager.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

class InternalCommandManager$28 implements onSensoryBrandingComplete {
    // Shared counters whose parity selects the branch taken in onComplete()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final VoucherData val$authorizationVoucherData;
    public void onComplete() {
        // counterB starts odd, so i=counterB+99 is even, counterA is even, and i3 is odd, which
        // makes counterB odd again. The first call gives i=100, counterA=100, i3=197 and
        // counterB=69, and every call returns normally.
        int i = counterB + 99;
        counterA = i % 128;
        int i2 = i % 2;
        InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
        int i3 = counterA + 97;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        throw null;
    }

    InternalCommandManager$28(InternalCommandManager internalCommandManager, VoucherData voucherData) {
        this.this$0 = internalCommandManager;
        this.val$authorizationVoucherData = voucherData;
    }
}
