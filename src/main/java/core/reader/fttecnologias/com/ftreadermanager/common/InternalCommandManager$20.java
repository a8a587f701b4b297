package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

/**
 * When branding completes, passes the captured voucher data to onVoucherDataResponse on the
 * access$000 object of the outer manager.
 */
class InternalCommandManager$20 implements onSensoryBrandingComplete {
    // Shared counters whose parity selects the branch taken in onComplete()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final VoucherData val$authorizationVoucherData;
    public void onComplete() {
        // counterA stays 0, so i is always 51 and its parity is unused. i3 is always 1 and odd, so
        // the method returns after the single callback.
        int i = counterA + 51;
        counterB = i % 128;
        int i2 = i % 2;
        InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
        int i3 = counterA + 1;
        counterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    InternalCommandManager$20(InternalCommandManager internalCommandManager, VoucherData voucherData) {
        this.this$0 = internalCommandManager;
        this.val$authorizationVoucherData = voucherData;
    }
}
