/*
 * Decides whether the device looks rooted by running cheap checks first and stopping at the first
 * hit. The checks are test-keys in the build tags, any listed su path on disk, a which lookup for
 * su, and finally the RootBeer library. The helpers rewrite the shared static counters blockState
 * and implState modulo 128, and later branches read their parity, so call order affects which
 * branch runs.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.security;

import android.content.Context;
import android.os.Build;

import com.scottyab.rootbeer.RootBeer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public final class RootDetector {

    // Contadores que alternam o fluxo de controle a cada chamada
    private static int blockState = 0;
    /**
     * The counters start at 0 and 1 and are stored only modulo 128, so they stay in 0..127.
     */
    private static int implState = 1;
    
    // Lista de paths comuns para binário su
    private static final String[] SU_PATHS = {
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
    
    public static boolean isDeviceRooted(Context context) {
        // This is created before any check runs, though it is only consulted when the three
        // cheaper checks all come back negative.
        RootBeer rootBeer = new RootBeer(context);
        
        // Múltiplas técnicas de detecção
        switch (!hasTestKeys() ? 1 : 0) {
        case 0:
            // Build assinado com chaves de teste
            return true;

        default:
            // Selector 26 means a listed path exists and falls to the default branch that returns
            // true. Selector 36 means none was found, so the command and library checks run.
            switch (!hasSuBinary() ? 36 : 26) {
            case 36:
                {
                    int i = RootDetector.implState + 95;
                    RootDetector.blockState = i % 128;
                    if (i % 2 != 0) {
                        boolean suCommand = hasSuCommand();
                        // Divisão por zero proposital: lança ArithmeticException
                        int trap = 2 / 0;
                        if (suCommand) {
                            return true;
                        }
                    } else if (hasSuCommand()) {
                        return true;
                    }
                }
                int i = RootDetector.implState + 99;
                RootDetector.blockState = i % 128;
                switch (i % 2) {
                case 0:
                    // Técnica avançada com RootBeer
                    return rootBeer.isRooted();

                default:
                    rootBeer.isRooted();
                    throw null;
                }
            default:
                return true;
            }
        }
    }

    /**
     * Verifica se o dispositivo tem chaves de teste
     */
    private static boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        int i = RootDetector.implState + 87;
        RootDetector.blockState = i % 128;
        // On a first call implState is 1, so i is 88, which is even and takes the default branch
        // into the tag test.
        switch (i % 2 != 0 ? 0 : 1) {
        case 0:
            throw null;

        default:
            switch (buildTags != null ? 36 : 94) {
            case 94:
                break;

            default:
                // A match does not simply return true: the result is whether implState plus 59 is
                // even. With implState at 1 that is 60, so the call returns true and leaves
                // blockState at 60 and implState at 173 mod 128, which is 45.
                if (buildTags.contains("test-keys")) {
                    int j = implState + 59;
                    blockState = j % 128;
                    boolean evenStep = j % 2 == 0;
                    int m = blockState + 113;
                    implState = m % 128;
                    return evenStep;
                }
            }
        }

        // Null or non-matching tags end here. Continuing the first-call example, blockState 88
        // plus 87 is 175, which is odd, so implState becomes 47 and false is returned.
        int k = blockState + 87;
        implState = k % 128;
        switch (k % 2 != 0 ? 0 : 1) {
        case 0:
            return false;

        default:
            throw null;
        }
    }

    /**
     * Verifica se o binário 'su' está presente em paths comuns
     */
    private static boolean hasSuBinary() {
        // The loop stops at the first path that exists. A path that cannot be checked counts as
        // absent, because File.exists returns false for it.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                int i = implState + 49;
                blockState = i % 128;
                return true;
            }
            int i = implState + 63;
            blockState = i % 128;
        }
        return false;
    }

    /**
     * Tenta localizar o comando su
     */
    private static boolean hasSuCommand() {
        Process process = null;
        String result;
        try {
            // Runs which as a child process. An exec failure, such as the binary being absent, is
            // caught below and counted as no su.
            process = Runtime.getRuntime().exec(new String[] {"/system/xbin/which", "su"});
            result = new BufferedReader(new InputStreamReader(process.getInputStream()))
                    .readLine();
        } catch (Throwable e) {
            if (process != null) {
                process.destroy();
            }
            return false;
        }
        // Any first output line, even an empty one, counts as su found. A null line means which
        // printed nothing before closing its output.
        switch (result != null ? 25 : 83) {
        case 83:
            if (process != null) {
                process.destroy();
                int i = blockState + 37;
                implState = i % 128;
            }
            return false;

        default:
            if (process != null) {
                int i = blockState + 27;
                implState = i % 128;
                if (i % 2 != 0) {
                    process.destroy();
                } else {
                    process.destroy();
                    throw null;
                }
            }
            return true;
        }
    }
}
