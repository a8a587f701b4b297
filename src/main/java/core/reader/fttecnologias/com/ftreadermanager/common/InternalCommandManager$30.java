/*
 * As a Runnable, passes the captured voucher data to onVoucherDataResponse on the access$000
 * object of the outer InternalCommandManager.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

class InternalCommandManager$30 implements Runnable {
    // Shared counters whose parity selects the branch taken in run()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final VoucherData val$authorizationVoucherData;
    public void run() {
        // counterA stays even: it starts at 0, and 31+109=140 then gives 12. So i is odd, counterB
        // odd and i2 even, both throw branches are skipped, and each run delivers the voucher
        // once.
        int i = counterA + 31;
        counterB = i % 128;
        if (i % 2 == 0) {
            InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
            throw null;
        }
        InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$authorizationVoucherData);
        int i2 = counterB + 109;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    InternalCommandManager$30(InternalCommandManager internalCommandManager, VoucherData voucherData) {
        this.this$0 = internalCommandManager;
        this.val$authorizationVoucherData = voucherData;
    }
}
