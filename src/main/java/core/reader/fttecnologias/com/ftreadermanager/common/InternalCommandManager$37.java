/*
 * When branding completes, forwards the captured voucherData to onVoucherDataResponse on the outer
 * manager's access$000 object.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.onSensoryBrandingComplete;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.VoucherData;

class InternalCommandManager$37 implements onSensoryBrandingComplete {
    // Shared counters whose parity selects the branch taken in onComplete()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final VoucherData val$voucherData;
    public void onComplete() {
        // On the first call, i=117, counterB=117, i2=234 and counterA=106. counterA stays even, so
        // i stays odd, the first branch is skipped, and each completion reports exactly once.
        int i = counterA + 117;
        counterB = i % 128;
        if (i % 2 == 0) {
            InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$voucherData);
            throw null;
        }
        InternalCommandManager.access$000(this.this$0).onVoucherDataResponse(this.val$voucherData);
        int i2 = counterB + 117;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    InternalCommandManager$37(InternalCommandManager internalCommandManager, VoucherData voucherData) {
        this.this$0 = internalCommandManager;
        this.val$voucherData = voucherData;
    }
}
