/*
 * Runs a repeating emulator check on a java.util.Timer thread and reports a hit to the listener on
 * the activity's UI thread. start() cancels any earlier timer and schedules a task that runs at
 * once and then every 30 seconds. Each run fetches the activity through getActivity, cancels its
 * own timer when the activity is finishing, and otherwise calls runCheck, which calls
 * checkEmulator. A match among the Build field tests makes checkEmulator post this object with
 * runOnUiThread, and run() then passes STATE_DEVICE_IS_EMULATOR to the listener. The static seeds
 * are shared by all instances and threads, and their parity fixes every switch's branch.
 */
package core.reader.fttecnologias.com.pinmanagement.security.emulator;

import android.app.Activity;
import android.os.Build;

import core.reader.fttecnologias.com.pinmanagement.constants.SecurityState;
import core.reader.fttecnologias.com.pinmanagement.interfaces.onRecurrentSecurityResult;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Periodically checks whether the app runs on an emulator and reports it to the listener.
 */
public final class EmulatorCheck implements Runnable {
    // seedA always stays even and seedB odd, so the parity switches below always take the same path.
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * Held so that a later start() can cancel this schedule before making a new one.
     */
    private Timer timer;
    private Activity activity;
    private onRecurrentSecurityResult listener;

    /**
     * seedA + 61 is odd, so marker is 31 and the stored activity is returned; the default branch
     * is not reached.
     */
    static Activity getActivity(EmulatorCheck block) {
        int next = seedA + 61;
        seedB = next % 128;
        int marker = next % 2 == 0 ? 70 : 31;
        Activity activity = block.activity;
        switch (marker) {
            case 31:
                return activity;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * seedB + 99 is even, making seedA even, and seedA + 23 is odd, so the switch picks 80 and
     * returns the listener; for example seedB 1 gives seedA 100 and seedB 123.
     */
    private static onRecurrentSecurityResult getListener(EmulatorCheck block) {
        int next = seedB + 99;
        seedA = next % 128;
        int parity = next % 2;
        onRecurrentSecurityResult callback = block.listener;
        int next2 = seedA + 23;
        seedB = next2 % 128;
        switch (next2 % 2 == 0 ? 63 : 80) {
            case 80:
                return callback;
            default:
                try {
                    int next3 = 59 / 0;
                    return callback;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Wraps checkEmulator while keeping the parity rule, for example seedB 1 gives seedA 32, and
     * 32 + 111 = 143 gives seedB 143 % 128 = 15.
     */
    static void runCheck(EmulatorCheck block, Activity activity) {
        int next = seedB + 31;
        seedA = next % 128;
        int parity = next % 2;
        block.checkEmulator(activity);
        int next2 = seedA + 111;
        seedB = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * A null activity makes the runOnUiThread call in checkEmulator throw; that exception is
     * caught there, so nothing is reported.
     */
    public EmulatorCheck(Activity mActivity, onRecurrentSecurityResult callback) {
        activity = mActivity;
        listener = callback;
    }

    /** Runs the check now and then every 30 seconds. */
    public final void start() {
        try {
            if (timer != null) {
                timer.cancel();
            }
            // Kept in a final local so the task cancels the timer that runs it, not one a later
            // start() stored in the field.
            final Timer newTimer = new Timer();
            timer = newTimer;
            final EmulatorCheck outer = this;
            timer.schedule(new TimerTask() {
                // seedD is never written, so seedD + 55 is always 56 and seedD + 85 always 86,
                // which is even and picks case 1, returning after the check.
                private static int seedC = 0;
                private static int seedD = 1;

                @Override
                public final void run() {
                    int next1 = seedD + 55;
                    seedC = next1 % 128;
                    int parity1 = next1 % 2;
                    Activity host = EmulatorCheck.getActivity(outer);
                    // A null activity skips the finishing test and the check still runs; a
                    // finishing one cancels this timer until start() is called again.
                    if (host != null && host.isFinishing()) {
                        newTimer.cancel();
                        return;
                    }
                    EmulatorCheck.runCheck(outer, host);
                    int next3 = seedD + 85;
                    seedC = next3 % 128;
                    switch (next3 % 2 != 0 ? 0 : 1) {
                        case 1:
                            return;
                        default:
                            try {
                                throw null;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                    }
                }
            }, 0L, 30000L);
        } catch (Exception e) {
            // An exception while cancelling or scheduling ends start() early and skips the seed
            // update below.
            return;
        }
        int next = seedB + 67;
        seedA = next % 128;
        // seedB + 67 is even, so case 0 returns; the default branch is not reached.
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    // Posts this runnable to the UI thread when the build fingerprint, model,
    // manufacturer, brand, device or product look like an emulator.
    private void checkEmulator(Activity activity) {
        Exception e;
        l1: {
            try {
                // A fingerprint starting with "generic" jumps to the end of l1, the one place that
                // posts the report; every other exit returns without posting.
                if (Build.FINGERPRINT.startsWith("generic")) {
                    break l1;
                }
            } catch (Exception e1) {
                e = e1;
                return;
            }
            // seedA is even, so parity is 1 and case 51 runs the real "unknown" fingerprint test;
            // the case 80 path only evaluates it and gives up.
            int next = seedA + 115;
            seedB = next % 128;
            int parity = next % 2;
            l2: {
                int i2;
                try {
                    switch (parity == 0 ? 80 : 51) {
                        case 51:
                            {
                                boolean startsWith = Build.FINGERPRINT.startsWith("unknown");
                                // Set only on this path; the later "Emulator" model test uses it
                                // as the case value for a match.
                                i2 = 1;
                                switch (!startsWith ? 1 : 0) {
                                    case 0:
                                        break l1;
                                    default:
                                        break;
                                }
                                // With no "unknown" prefix, control leaves both switches and goes
                                // on to the model tests.
                                break;
                            }
                        default:
                            {
                                Build.FINGERPRINT.startsWith("unknown");
                                break l2;
                            }
                    }
                } catch (Exception e1) {
                    e = e1;
                    return;
                }
                int next3 = seedA + 119;
                seedB = next3 % 128;
                int parity3 = next3 % 2;
                try {
                    if (Build.MODEL.contains("google_sdk")) {
                        break l1;
                    }
                } catch (Exception e1) {
                    e = e1;
                    return;
                }
                int next5 = seedA + 59;
                seedB = next5 % 128;
                int parity5 = next5 % 2;
                try {
                    // A model containing "Emulator" yields i2, which is 1, so the default case
                    // posts; otherwise case 0 falls through to the remaining tests.
                    switch (!Build.MODEL.contains("Emulator") ? 0 : i2) {
                        case 0:
                            break;
                        default:
                            break l1;
                    }
                } catch (Exception e1) {
                    e = e1;
                    return;
                }
                int next7 = seedA + 3;
                seedB = next7 % 128;
                // parity7 comes out 1 here because seedA is even, so the switch below picks case
                // 57.
                int parity7 = next7 % 2;
                l6: {
                    try {
                        l7: switch (parity7 == 0 ? 20 : 57) {
                            case 57:
                                // A model with the x86 SDK text, a Genymotion manufacturer, a
                                // brand and device that both start with "generic", or a google_sdk
                                // product each reach break l1 and post; only when none holds does
                                // break l7 leave the switch.
                                if (!Build.MODEL.contains("Android SDK built for x86")) {
                                    switch (!Build.MANUFACTURER.contains("Genymotion") ? 23 : 2) {
                                        case 2:
                                            break;
                                        default:
                                            if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                                                    || "google_sdk".equals(Build.PRODUCT)) {
                                                break;
                                            }
                                            break l7;
                                    }
                                }
                                break l1;
                            default:
                                {
                                    Build.MODEL.contains("Android SDK built for x86");
                                    break l6;
                                }
                        }
                    } catch (Exception e1) {
                        e = e1;
                        return;
                    }
                    // After no match, seedB + 15 is even, so the check returns without a report;
                    // the throw below is not reached.
                    int next9 = seedB + 15;
                    seedA = next9 % 128;
                    if (next9 % 2 == 0) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                // Reached only from the case 20 path, which the parity rule excludes.
                try {
                    try {
                        throw null;
                    } catch (Exception e1) {
                        e = e1;
                        return;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            // Reached only from the case 80 path of the fingerprint test, which the parity rule
            // excludes.
            try {
                try {
                    throw null;
                } catch (Exception e1) {
                    e = e1;
                    return;
                }
            } catch (Throwable e1) {
                throw e1;
            }
        }
        // Every matched test lands here; an exception from the post, such as from a null activity,
        // is caught and ends the check quietly.
        try {
            activity.runOnUiThread(this);
            return;
        } catch (Exception e1) {
            e = e1;
            return;
        }
    }

    @Override
    public final void run() {
        // Runs on the UI thread after the post and reports unconditionally, since checkEmulator
        // posts only on a match; the seed updates around the call keep seedA even.
        int next = seedB + 29;
        seedA = next % 128;
        int parity = next % 2;
        getListener(this).onRecurrentSecurityResult(SecurityState.STATE_DEVICE_IS_EMULATOR);
        int next2 = seedB + 85;
        seedA = next2 % 128;
        int parity2 = next2 % 2;
    }
}
