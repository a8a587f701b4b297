/*
 * Maps a calling application's package name to the special processing client it belongs to. The
 * name is upper-cased, so matching ignores case. Three prefixes select VERITRAN before anything
 * else. Otherwise an exact name picks an index, and the index is then turned into an enum value. A
 * null name, or any other exception, gives NONE.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;

import java.util.Arrays;

public final class ProcessClientResolver {
    private static int stateA = 0;
    private static int stateB = 1;

    static {
        Arrays.asList("core.reader.fttecnologias.com.t2p.naranjax".toUpperCase(), "core.reader.fttecnologias.com.t2p.totalnet".toUpperCase(), "core.reader.fttecnologias.com.t2p.totalneturuguay".toUpperCase(), "core.reader.fttecnologias.com.t2p.handy".toUpperCase(), "core.reader.fttecnologias.com.t2p.bepsa".toUpperCase(), "net.veritran.*".toUpperCase(), "com.veritran.*".toUpperCase(), "ar.com.maspagos".toUpperCase());
        int counter = stateA + 69;
        stateB = counter % 128;
    }

    public static SpecialProcessClient resolve(String packageName) {
        int clientIndex = -1;
        boolean veritranClient;
        try {
            // The prefix test for ar.com.maspagos has no trailing dot, so any name that starts
            // with those characters also counts.
            veritranClient = packageName.toUpperCase().startsWith("NET.VERITRAN.")
                    || packageName.toUpperCase().startsWith("COM.VERITRAN.")
                    || packageName.toUpperCase().startsWith("AR.COM.MASPAGOS");
            if (!veritranClient) {
                // Only reached when no prefix matched. Names outside this table keep index -1 and
                // fall through to NONE.
                switch (packageName.toUpperCase()) {
                    case "CORE.READER.FTTECNOLOGIAS.COM.T2P.NARANJAX":
                        clientIndex = 0;
                        break;
                    case "CORE.READER.FTTECNOLOGIAS.COM.T2P.TOTALNET":
                        clientIndex = 1;
                        break;
                    case "CORE.READER.FTTECNOLOGIAS.COM.T2P.TOTALNETURUGUAY":
                        clientIndex = 2;
                        break;
                    case "CORE.READER.FTTECNOLOGIAS.COM.T2P.HANDY": {
                        int counter = stateA + 91;
                        stateB = counter % 128;
                        clientIndex = counter % 2 != 0 ? 3 : 2;
                        break;
                    }
                    case "CORE.READER.FTTECNOLOGIAS.COM.T2P.BEPSA": {
                        int counter = stateA + 21;
                        stateB = counter % 128;
                        clientIndex = counter % 2 == 0 ? 2 : 4;
                        break;
                    }
                    case "CORE.READER.FTTECNOLOGIAS.COM.T2P.FICOHSA":
                        clientIndex = 5;
                        break;
                    default:
                        clientIndex = -1;
                        break;
                }
            }
        } catch (Exception e) {
            return SpecialProcessClient.NONE;
        }

        // A prefix match returns VERITRAN before the exact-name index is looked at.
        if (veritranClient) {
            int counter = stateB + 9;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return SpecialProcessClient.VERITRAN;
        }

        switch (clientIndex) {
            case 0:
                return SpecialProcessClient.NARANJA_X;
            // Index 1 comes from totalnet and index 2 from totalneturuguay, and both resolve to
            // the same TOTALNET value.
            case 1:
            case 2:
                return SpecialProcessClient.TOTALNET;
            case 3:
                return SpecialProcessClient.HANDY;
            case 4:
                return SpecialProcessClient.BEPSA;
            // Index 5 is set only by the ficohsa package name.
            case 5:
                return SpecialProcessClient.FICOHSA;
            default:
                return SpecialProcessClient.NONE;
        }
    }
}
