/*
 * As a Runnable, delivers the captured voucher data to onVoucherDataResponse on the outer
 * manager's access$000 object.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

class InternalCommandManager$24 implements Runnable {
    // Shared counters whose parity selects the branch taken in run()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final VoucherData val$authorizationVoucherData;
    public void run() {
        int i = counterB + 89;
        counterA = i % 128;
        int i2 = i % 2;
        InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
        // counterB is never reassigned, so i3 is always 1+25=26, which is even, and run() returns
        // right after the callback. The parity of i (90) is unused.
        int i3 = counterB + 25;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    InternalCommandManager$24(InternalCommandManager internalCommandManager, VoucherData voucherData) {
        this.this$0 = internalCommandManager;
        this.val$authorizationVoucherData = voucherData;
    }
}
