/*
 * Checks the device for root every 30 seconds on a background timer and reports a rooted device to
 * the reporter given at construction. openFileInput() starts or restarts the schedule. Each timer
 * tick calls checkRootState, which looks for su files, test-keys build tags, a "which su" result
 * and the external checker's verdict. When any of these signals root, the object posts itself to
 * the UI thread, where run() passes the rooted state to the reporter. The static counters rotor
 * and cursor are shared by every instance and method, and each call uses their parity to pick a
 * branch.
 */
package core.reader.fttecnologias.com.pinmanagement.c.b;

import a.e.c.b.a.b.setKeysetPrefName;

import android.app.Activity;
import android.os.Build;

import com.c.a.openFileInput;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements Runnable so that checkRootState can hand this same object to runOnUiThread once root
 * is found.
 */
public final class EncryptedFile implements Runnable {
    /**
     * Each update sets one counter from the other plus a constant, modulo 128, so both stay within
     * 0 to 127.
     */
    private static int rotor = 0;
    private static int cursor = 1;
    /**
     * Kept so that a later openFileInput call can cancel the earlier schedule before it starts a
     * new one.
     */
    private Timer timer;
    private Activity activity;
    private setKeysetPrefName reporter;

    /**
     * The timer task calls this helper. checkRootState runs before the parity switch, so the check
     * happens on either branch.
     */
    static void runRootChecks(EncryptedFile file, Activity activity) {
        int next = cursor + 75;
        rotor = next % 128;
        // Example: with cursor at 1, next is 76, rotor becomes 76 and parity is 0, so the default
        // case is taken.
        int parity = next % 2 != 0 ? 1 : 0;
        file.checkRootState(activity);
        switch (parity) {
            case 1:
                try {
                    int unused = 18 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    /**
     * Returns the activity stored by the constructor. The timer task uses it as the target of each
     * root check.
     */
    static Activity getActivity(EncryptedFile file) {
        int next = cursor + 37;
        rotor = next % 128;
        int parity = next % 2;
        Activity activity = file.activity;
        int next2 = cursor + 103;
        rotor = next2 % 128;
        switch (next2 % 2 != 0 ? 92 : 57) {
            case 92:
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
     * Returns the reporter stored by the constructor. run() uses it to send the rooted state.
     */
    private static setKeysetPrefName getStateReporter(EncryptedFile file) {
        int next = rotor + 93;
        cursor = next % 128;
        int parity = next % 2 == 0 ? 1 : 0;
        setKeysetPrefName reporter = file.reporter;
        switch (parity) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default: {
                int next2 = cursor + 81;
                rotor = next2 % 128;
                int parity2 = next2 % 2;
                return reporter;
            }
        }
    }

    /**
     * The activity is watched for finishing or destruction and receives the UI-thread post. The
     * reporter receives the rooted state.
     */
    public EncryptedFile(Activity activity, setKeysetPrefName reporter) {
        this.activity = activity;
        this.reporter = reporter;
    }

    public final void openFileInput() {
        try {
            // Cancelling first means calling this twice leaves only one active schedule.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // The task captures its own timer, so it cancels that timer even if the field has
            // since been replaced by a newer one.
            final Timer current = timer;
            EncryptedFile self = this;
            timer.schedule(new TimerTask() {
                private static int tick = 0;
                private static int phase = 1;

                @Override
                public final void run() {
                    Activity owner = self.activity;
                    // Once the activity is finishing or destroyed, the task stops its own timer
                    // and skips the check. A null activity bypasses this test.
                    if (owner != null && (owner.isFinishing() || owner.isDestroyed())) {
                        current.cancel();
                        return;
                    }
                    int next = phase + 29;
                    tick = next % 128;
                    switch (next % 2 != 0 ? 27 : 10) {
                        case 10:
                            runRootChecks(self, getActivity(self));
                            break;
                        default:
                            runRootChecks(self, getActivity(self));
                            try {
                                int unused = 32 / 0;
                                break;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                    }
                }
            }, 0L, 30000L);
        } catch (Exception e) {
            return;
        }
        int next = rotor + 17;
        cursor = next % 128;
        int parity = next % 2;
    }

    // Looks for su binaries, test-keys build tags and the external root check;
    // a rooted device is reported on the UI thread.
    private void checkRootState(Activity activity) {
        // Holds the "which su" child process so that the finally block can destroy it.
        Process process = null;
        BufferedReader buffer;
        boolean su = false;
        boolean foundTags = false;
        boolean foundSU = false;

        try {
            String[] checkLocations = {
                    "/system/app/Superuser.apk",
                    "/sbin/su",
                    "/system/bin/su",
                    "/system/xbin/su",
                    "/data/local/xbin/su",
                    "/data/local/bin/su",
                    "/system/sd/xbin/su",
                    "/system/bin/failsafe/su",
                    "/data/local/su",
                    "/su/bin/su"
            };
            // Every listed path is tested, and any single existing file sets foundSU.
            for (String location : checkLocations) {
                if ((new File(location)).exists()) {
                    foundSU = true;
                }
            }
            String buildTags = Build.TAGS;
            // Build.TAGS may be null, so it is checked before the contains call.
            if (buildTags != null) {
                if (buildTags.contains("test-keys")) {
                    foundTags = true;
                }
            }
        } catch (Exception e) {
            return;
        }
        try {
            // Any line of output means su was found on the search path. Failures are swallowed and
            // leave the earlier results unchanged.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            buffer = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (buffer.readLine() != null) {
                foundSU = true;
            }
            int next = cursor + 7;
            rotor = next % 128;
            int parity = next % 2;
        } catch (Throwable e) {
            // a failing "which su" lookup is ignored
        } finally {
            // The child process is destroyed whether or not the read succeeded.
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) {
                    return;
                }
            }
        }
        try {
            openFileInput checker = new openFileInput(activity);
            // The external checker is consulted only when neither the file check nor the tag check
            // found anything. Otherwise su is set to true directly.
            if (!foundSU && !foundTags) {
                int next = rotor + 117;
                cursor = next % 128;
                int parity = next % 2;
                switch (parity == 0 ? 0 : 1) {
                    case 1:
                        su = checker.openFileInput();
                        break;
                    default:
                        su = checker.openFileInput();
                        try {
                            super.hashCode();
                            throw null;
                        } catch (Exception e) {
                            return;
                        }
                }
            } else {
                su = true;
            }
        } catch (Exception e) {
            return;
        }
        // Nothing is reported when no root is found. On detection, run() executes on the UI
        // thread.
        if (su) {
            try {
                activity.runOnUiThread(this);
            } catch (Exception e) {
                return;
            }
            int next = rotor + 25;
            cursor = next % 128;
            int parity = next % 2;
        }
    }

    @Override
    public final void run() {
        int next = cursor + 105;
        rotor = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                getStateReporter(this)
                        .openFileOutput(core.reader.fttecnologias.com.pinmanagement.b.EncryptedFile.STATE_DEVICE_IS_ROOTED);
                try {
                    super.hashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                getStateReporter(this)
                        .openFileOutput(core.reader.fttecnologias.com.pinmanagement.b.EncryptedFile.STATE_DEVICE_IS_ROOTED);
                return;
        }
    }
}
