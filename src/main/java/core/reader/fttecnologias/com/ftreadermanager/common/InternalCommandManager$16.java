/*
 * Forwards the captured completeMessage to onLogResponse on the object returned by access$500 from
 * the outer manager.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

class InternalCommandManager$16 implements Runnable {
    // Shared counters whose parity selects the branch taken in run()
    private static int counterA = 0;
    private static int counterB = 1;
    final InternalCommandManager this$0;
    final String val$completeMessage;
    public void run() {
        // counterB is never written here, so i is always 1+9=10, which is even. Every run logs the
        // message once and returns; the parity of i2 (54) is unused.
        int i = counterB + 9;
        counterA = i % 128;
        if (i % 2 == 0) {
            InternalCommandManager.access$500(this.this$0).onLogResponse(this.val$completeMessage);
            int i2 = counterB + 53;
            counterA = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        InternalCommandManager.access$500(this.this$0).onLogResponse(this.val$completeMessage);
        throw null;
    }

    InternalCommandManager$16(InternalCommandManager internalCommandManager, String str) {
        this.this$0 = internalCommandManager;
        this.val$completeMessage = str;
    }
}
