package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

/**
 * When the onSensoryBrandingComplete callback fires, passes the captured authorization voucher
 * data to onVoucherDataResponse on the object from access$000 of the outer manager.
 */
class InternalCommandManager$19 implements onSensoryBrandingComplete {
    // Shared counters whose parity selects the branch taken in onComplete()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final VoucherData val$authorizationVoucherData;
    public void onComplete() {
        // counterA is never assigned in this class, so i is always 0+109=109, which is odd. Each
        // completion delivers the voucher once and never enters the else branch.
        int i = counterA + 109;
        counterB = i % 128;
        if (i % 2 != 0) {
            InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
            int i2 = counterA + 79;
            counterB = i2 % 128;
            int i3 = i2 % 2;
        } else {
            InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
            throw null;
        }
    }

    InternalCommandManager$19(InternalCommandManager internalCommandManager, VoucherData voucherData) {
        this.this$0 = internalCommandManager;
        this.val$authorizationVoucherData = voucherData;
    }
}
