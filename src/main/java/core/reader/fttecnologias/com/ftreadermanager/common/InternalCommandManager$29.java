/*
 * Once sensory branding completes, delivers the captured authorization voucher data to
 * onVoucherDataResponse on the outer manager's access$000 object.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

class InternalCommandManager$29 implements onSensoryBrandingComplete {
    // Shared counters whose parity selects the branch taken in onComplete()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final VoucherData val$authorizationVoucherData;
    public void onComplete() {
        // counterA is never assigned here, so i is always 0+91=91, which is odd. onComplete()
        // therefore takes the first branch and returns after the single callback.
        int i = counterA + 91;
        counterB = i % 128;
        if (i % 2 != 0) {
            InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
        } else {
            InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
            throw null;
        }
    }

    InternalCommandManager$29(InternalCommandManager internalCommandManager, VoucherData voucherData) {
        this.this$0 = internalCommandManager;
        this.val$authorizationVoucherData = voucherData;
    }
}
