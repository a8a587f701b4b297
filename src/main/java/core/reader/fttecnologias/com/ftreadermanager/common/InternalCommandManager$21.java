package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

/**
 * As a Runnable, hands the captured authorization voucher data to onVoucherDataResponse on the
 * access$000 object of the outer manager.
 */
class InternalCommandManager$21 implements Runnable {
    // Shared counters whose parity selects the branch taken in run()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final VoucherData val$authorizationVoucherData;
    public void run() {
        // counterA is never reassigned, so i is always 73, which is odd. run() therefore takes the
        // first branch and returns after one call.
        int i = counterA + 73;
        counterB = i % 128;
        if (i % 2 != 0) {
            InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
        } else {
            InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
            throw null;
        }
    }

    InternalCommandManager$21(InternalCommandManager internalCommandManager, VoucherData voucherData) {
        this.this$0 = internalCommandManager;
        this.val$authorizationVoucherData = voucherData;
    }
}
