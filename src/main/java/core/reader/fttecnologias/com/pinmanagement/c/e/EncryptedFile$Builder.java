/*
 * Detects whether a debugger is attached or the app is built debuggable, and reports
 * EncryptedFile.STATE_DEVICE_IS_DEBUG to a callback on the UI thread. setKeysetPrefName starts a
 * Timer that fires at once and then every 30 seconds. Each tick calls runDebugCheck, which calls
 * checkDebuggable, and on detection that posts this Runnable to the UI thread, whose run()
 * notifies the callback. The counter fields are static, so every instance shares and updates them.
 */
package core.reader.fttecnologias.com.pinmanagement.c.e;

import a.e.c.b.a.b.setKeysetPrefName;

import android.app.Activity;
import android.os.Debug;

import core.reader.fttecnologias.com.pinmanagement.b.EncryptedFile;

import java.util.Timer;
import java.util.TimerTask;

public final class EncryptedFile$Builder implements Runnable {
    /**
     * Each update takes a sum modulo 128, keeping both counters within 0 to 127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private Activity activity;
    /**
     * Receives the debug state through openFileOutput when run() executes.
     */
    private setKeysetPrefName callback;
    /**
     * One timer per builder, replaced on each call to setKeysetPrefName.
     */
    private Timer timer;

    private static setKeysetPrefName getCallback(EncryptedFile$Builder builder) {
        int i = counterB + 23;
        counterA = i % 128;
        int i2 = 37;
        if (i % 2 != 0) {
            i2 = 51;
        }
        setKeysetPrefName callback = builder.callback;
        if (i2 == 37) {
            return callback;
        }
        throw null;
    }

    static void runDebugCheck(EncryptedFile$Builder builder, Activity activity) {
        int i = counterA + 3;
        counterB = i % 128;
        int i2 = 25;
        if (i % 2 == 0) {
            i2 = 38;
        }
        builder.checkDebuggable(activity);
        if (i2 == 38) {
            throw null;
        }
        int i3 = counterA + 43;
        counterB = i3 % 128;
        int i4 = i3 % 2;
    }

    static Activity getActivity(EncryptedFile$Builder builder) {
        int i = counterB + 79;
        counterA = i % 128;
        int i2 = 1;
        if (i % 2 != 0) {
            i2 = 0;
        }
        Activity activity = builder.activity;
        if (i2 == 1) {
            return activity;
        }
        throw null;
    }

    /**
     * Only stores the references; no check runs until setKeysetPrefName is called.
     */
    public EncryptedFile$Builder(Activity activity, setKeysetPrefName callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Cancelling the previous timer first means repeated calls leave a single 30-second schedule
     * per builder instead of stacking several.
     */
    public final void setKeysetPrefName() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // The task captures this local rather than the field, so it cancels the timer it was
            // scheduled on even after a later call replaces the field.
            final Timer current = timer;
            EncryptedFile$Builder builder = this;
            // Re-check the debug state right away and then every 30 seconds
            timer.schedule(new TimerTask() {
                private static int counterC = 0;
                private static int counterD = 1;

                public final void run() {
                    Activity owner = builder.activity;
                    // Stops the ticks once the activity is finishing or destroyed. A null activity
                    // skips this test and goes on to the check.
                    if (owner != null && (owner.isFinishing() || owner.isDestroyed())) {
                        current.cancel();
                        return;
                    }
                    int i2 = counterC + 35;
                    counterD = i2 % 128;
                    int i5 = i2 % 2;
                    runDebugCheck(builder, getActivity(builder));
                    int i3 = counterD + 117;
                    counterC = i3 % 128;
                    int i4 = i3 % 2;
                }
            }, 0, 30000);
        } catch (Exception unused) {
            return;
        }
        int i = counterB + 39;
        counterA = i % 128;
        if (!(i % 2 != 0)) {
            return;
        }
        super.hashCode();
        throw null;
    }

    /**
     * Example: with no debugger attached and bit 2 clear in the application flags, the method
     * returns without posting anything, so the callback hears nothing.
     */
    private void checkDebuggable(Activity activity) {
        int i = counterB + 3;
        counterA = i % 128;
        int i2 = i % 2;
        try {
            int i4 = 39;
            if (Debug.isDebuggerConnected()) {
                i4 = 10;
            }
            // A connected debugger sets i4 to 10, which skips the flag test and goes straight to
            // posting.
            switch (i4) {
                case 39:
                    // 2 is ApplicationInfo.FLAG_DEBUGGABLE
                    if ((activity.getApplicationContext().getApplicationInfo().flags & 2) == 0) {
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Runs run() on the UI thread, so the callback is invoked there rather than on the
            // timer thread.
            activity.runOnUiThread(this);
        } catch (Exception unused) {
            // Any exception here, such as one from a null activity, ends the check without
            // reporting.
            return;
        }
        int i5 = counterB + 115;
        counterA = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        int i6 = 41 / 0;
    }

    /**
     * Reached only after checkDebuggable has detected a debugger or the debuggable flag.
     */
    public final void run() {
        int i = counterB + 19;
        counterA = i % 128;
        int i2 = 78;
        if (i % 2 != 0) {
            i2 = 20;
        }
        switch (i2) {
            case 20:
                getCallback(this).openFileOutput(EncryptedFile.STATE_DEVICE_IS_DEBUG);
                throw null;
            default:
                getCallback(this).openFileOutput(EncryptedFile.STATE_DEVICE_IS_DEBUG);
                int i3 = counterB + 17;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                break;
        }
    }
}
