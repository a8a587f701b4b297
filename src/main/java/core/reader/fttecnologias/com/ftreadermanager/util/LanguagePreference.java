/*
 * Turns a byte array of two-character language codes into a list of Locale objects, and separately
 * maps a fixed build-name string onto a BuildMode value. resolveBuildMode first matches the
 * upper-cased name by hash code, confirmed with equals, to a small index. It then maps that index
 * to a mode, falling back to RELEASE.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.customutils.build.BuildMode;
import core.reader.fttecnologias.com.ftreadermanager.exceptions.ReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LanguagePreference {
    // Counters that only drive the parity checks below.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Stays null after the no-arg constructor; holds one to four entries otherwise.
     */
    private List<Locale> locales;

    public LanguagePreference() {
    }

    public static BuildMode resolveBuildMode() {
        BuildMode buildMode = BuildMode.RELEASE;
        try {
            // This upper-cased literal equals none of the four names compared below, so i stays -1
            // and the default branch returns RELEASE.
            String str = "release_Examplebank_PIN".toUpperCase();
            int i = -1;
            // Switching on hashCode narrows the candidates, and equals guards against a different
            // string sharing a hash.
            switch (str.hashCode()) {
                case -876078703:
                    if (str.equals("RELEASE_DEVELOP_NO_PIN")) {
                        int next = stateB + 37;
                        stateA = next % 128;
                        // Here the mode depends on the counter: an odd sum sets 4, which falls to
                        // the default RELEASE, while an even sum sets 2, giving
                        // RELEASE_FOR_DEVELOP.
                        if (next % 2 != 0) {
                            i = 4;
                        } else {
                            i = 2;
                        }
                    }
                    break;
                case 64921139:
                    if (str.equals("DEBUG")) {
                        stateA = (stateB + 123) % 128;
                        i = 0;
                    }
                    break;
                case 1350643606:
                    if (str.equals("RELEASE_DEVELOP_WITH_PIN")) {
                        i = 3;
                    }
                    break;
                case 1808577511:
                    if (str.equals("RELEASE")) {
                        i = 1;
                    }
                    break;
            }
            switch (i) {
                case 0:
                    return BuildMode.DEBUG;
                case 1:
                    return BuildMode.RELEASE;
                // Indexes 2 and 3 share one mode.
                case 2:
                case 3:
                    return BuildMode.RELEASE_FOR_DEVELOP;
                default:
                    buildMode = BuildMode.RELEASE;
                    break;
            }
        } catch (Exception e) {
            return buildMode;
        }
        stateA = (stateB + 65) % 128;
        return buildMode;
    }

    public LanguagePreference(byte[] data) {
        // Each language takes two bytes, so 2, 4, 6 or 8 bytes give one to four locales; a length
        // of 3 or 10 throws.
        if (data.length < 2 || data.length > 8 || data.length % 2 != 0) {
            throw new ReaderException("Array length must be an even number between 2 (inclusive) and 8 (inclusive). Length=" + data.length);
        }
        this.locales = new ArrayList();
        int numLang = data.length / 2;
        for (int i = 0; i < numLang; i++) {
            StringBuilder sb = new StringBuilder();
            // Bytes 2i and 2i+1 form the language code, e.g. {'e','n','p','t'} gives Locale en and
            // Locale pt.
            sb.append(String.valueOf((char) data[i << 1]));
            sb.append(String.valueOf((char) data[(i << 1) + 1]));
            this.locales.add(new Locale(sb.toString()));
        }
    }
}
