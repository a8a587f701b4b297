/*
 * Runs a repeating debugger check on a java.util.Timer thread and reports a hit to the listener on
 * the activity's UI thread. start() replaces any earlier timer with one whose task runs at once
 * and then every 30 seconds, going through getActivity and runCheck into checkDebugger.
 * checkDebugger posts this object with runOnUiThread when a debugger is attached or the app is
 * debuggable, and run() then passes STATE_DEVICE_IS_DEBUG to the listener. The static seeds are
 * shared by every instance and both threads, and their parity fixes the branch each switch takes.
 */
package core.reader.fttecnologias.com.pinmanagement.security.debug;

import android.app.Activity;
import android.os.Debug;

import core.reader.fttecnologias.com.pinmanagement.constants.SecurityState;
import core.reader.fttecnologias.com.pinmanagement.interfaces.onRecurrentSecurityResult;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Periodically checks for an attached debugger or a debuggable build and reports it to the listener.
 */
public final class DebuggerCheck implements Runnable {
    // seedA always stays even and seedB odd, so the parity switches below always take the same path.
    static int seedA = 0;
    static int seedB = 1;
    /**
     * Held so that a later start() on the same instance can cancel this schedule before making a
     * new one.
     */
    private Timer timer;
    Activity activity;
    private onRecurrentSecurityResult listener;

    /**
     * Wraps checkDebugger while keeping the seed parity, for example seedA 0 gives seedB 27, and
     * 27 + 63 gives seedA 90.
     */
    static void runCheck(DebuggerCheck block, Activity activity) {
        int next = seedA + 27;
        seedB = next % 128;
        int parity = next % 2;
        block.checkDebugger(activity);
        int next2 = seedB + 63;
        seedA = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * seedB + 63 is even, so seedA stays even and seedA + 115 is odd; the switch yields 0 and the
     * default returns the listener, so case 1 is not reached.
     */
    private static onRecurrentSecurityResult getListener(DebuggerCheck block) {
        int next = seedB + 63;
        seedA = next % 128;
        int parity = next % 2;
        onRecurrentSecurityResult callback = block.listener;
        int next2 = seedA + 115;
        seedB = next2 % 128;
        switch (next2 % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return callback;
        }
    }

    /**
     * seedA + 27 is odd, so marker is 2 and the stored activity is returned; the case 83 branch is
     * not reached.
     */
    static Activity getActivity(DebuggerCheck block) {
        int next = seedA + 27;
        seedB = next % 128;
        int marker = next % 2 == 0 ? 83 : 2;
        Activity activity = block.activity;
        switch (marker) {
            case 83:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return activity;
        }
    }

    /**
     * A null activity makes the calls in checkDebugger throw inside its try block, so nothing is
     * reported.
     */
    public DebuggerCheck(Activity mActivity, onRecurrentSecurityResult callback) {
        activity = mActivity;
        listener = callback;
    }

    /** Runs the check now and then every 30 seconds. */
    public final void start() {
        try {
            // Keeps repeated start() calls on one instance from leaving two schedules running.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Captured in a final local so the task cancels the timer that runs it, even after a
            // later start() replaces the field.
            final Timer ownTimer = timer;
            final DebuggerCheck block = this;
            timer.schedule(new TimerTask() {
                // seedC is never written, so next is always 85: seedD becomes 85 and the switch
                // picks case 0.
                private static int seedC = 0;
                private static int seedD = 1;

                @Override
                public final void run() {
                    Activity current = block.activity;
                    // A null activity skips this test and the check still runs; a finishing one
                    // cancels this timer until start() is called again.
                    if (current != null && current.isFinishing()) {
                        ownTimer.cancel();
                        return;
                    }
                    int next = seedC + 85;
                    seedD = next % 128;
                    switch (next % 2 == 0 ? 1 : 0) {
                        case 0:
                            {
                                DebuggerCheck.runCheck(block, DebuggerCheck.getActivity(block));
                                int next1 = seedC + 47;
                                seedD = next1 % 128;
                                int parity = next1 % 2;
                                return;
                            }
                        default:
                            DebuggerCheck.runCheck(block, DebuggerCheck.getActivity(block));
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            }, 0L, 30000L);
        } catch (Exception e) {
            // Any exception while cancelling or scheduling ends start() early and skips the seed
            // update below.
            return;
        }
        int next = seedA + 55;
        seedB = next % 128;
        int parity = next % 2;
    }

    // Posts this runnable to the UI thread when a debugger is attached or the app is flagged debuggable.
    final void checkDebugger(Activity activity) {
        // seedA is even, so next is odd and parity is 1, which sends control into the non-zero
        // branch.
        int next = seedA + 107;
        seedB = next % 128;
        int parity = next % 2;
        l1: {
            Exception e;
            try {
                if (parity != 0) {
                    // An attached debugger gives 49 and breaks to the post after the switch;
                    // otherwise bit 2 of ApplicationInfo.flags, FLAG_DEBUGGABLE, decides between
                    // posting and leaving through l1 to the final seed update.
                    switch (!Debug.isDebuggerConnected() ? 5 : 49) {
                        case 49:
                            break;
                        default:
                            switch ((activity.getApplicationContext().getApplicationInfo().flags & 2) != 0 ? 1 : 0) {
                                case 0:
                                    break l1;
                                default:
                                    activity.runOnUiThread(this);
                                    return;
                            }
                    }
                    activity.runOnUiThread(this);
                    return;
                }
                // Reached only when parity is 0, which the seed rule excludes.
                Debug.isDebuggerConnected();
            } catch (Exception e1) {
                // Any exception, such as one from a null activity, ends the check without a
                // report.
                e = e1;
                return;
            }
            try {
                try {
                    throw null;
                } catch (Exception e1) {
                    e = e1;
                }
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int next2 = seedA + 125;
        seedB = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public final void run() {
        // seedB + 85 is even, so the switch picks 1 and the default case reports once; case 0 is
        // not reached.
        int next = seedB + 85;
        seedA = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                getListener(this).onRecurrentSecurityResult(SecurityState.STATE_DEVICE_IS_DEBUG);
                try {
                    int next1 = 85 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                getListener(this).onRecurrentSecurityResult(SecurityState.STATE_DEVICE_IS_DEBUG);
                break;
        }
    }
}
