/*
 * Builds, once when the class initializes, two lookup tables that turn an enum constant's ordinal
 * into a small branch number for switch statements. ApplicationCryptogram maps AAC to 1, TC to 2
 * and ARQC to 3. CvmData.CvmResult maps NO_CVM_REQUIRED to 1, ENCIPHERED_PIN_VERIFIED_ONLINE to 2,
 * SIGNATURE_ON_PAPER to 3 and RESERVED_FOR_USE_BY_THE_ISSUER to 4. A caller indexes a table with
 * ordinal() and switches on the value, and any constant not listed reads 0.
 */
package core.reader.fttecnologias.com.ftreadermanager.c;

import core.reader.fttecnologias.com.ftreadermanager.emv.CvmData;
import core.reader.fttecnologias.com.ftreadermanager.enums.ApplicationCryptogram;

/**
 * 枚举序号到 switch 分支编号的映射表。
 */
final class CryptogramSwitchMap {

    private static int index = 0;
    private static int step = 1;
    /**
     * Sized to the full constant count, so every ordinal is a valid index, and slots read 0 until
     * set below.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$ApplicationCryptogram;
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock;

    static {
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$ApplicationCryptogram = new int[ApplicationCryptogram.values().length];
        try {
            // Each assignment has its own try block, so a constant that cannot be resolved at run
            // time throws NoSuchFieldError for its own slot only. That slot stays 0 and the later
            // mappings are still filled.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$ApplicationCryptogram[ApplicationCryptogram.AAC.ordinal()] = 1;
            int i = step + 95;
            index = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$ApplicationCryptogram[ApplicationCryptogram.TC.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$ApplicationCryptogram[ApplicationCryptogram.ARQC.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // Same scheme for CvmResult. For example, SIGNATURE_ON_PAPER.ordinal() looks up 3, while
        // any CvmResult not named here reads 0 and goes to the switch's default branch.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock = new int[CvmData.CvmResult.values().length];
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock[CvmData.CvmResult.NO_CVM_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock[CvmData.CvmResult.ENCIPHERED_PIN_VERIFIED_ONLINE.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock[CvmData.CvmResult.SIGNATURE_ON_PAPER.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock[CvmData.CvmResult.RESERVED_FOR_USE_BY_THE_ISSUER.ordinal()] = 4;
            int i3 = step + 107;
            index = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        } catch (NoSuchFieldError unused7) {
        }
    }
}
