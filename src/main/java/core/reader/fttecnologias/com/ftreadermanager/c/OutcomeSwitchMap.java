/*
 * Builds two ordinal-to-branch tables for switch statements when the class initializes.
 * TransactionHandler.Outcome maps DECLINED to 1, OFFLINE_APPROVED to 2, GO_ONLINE_FOR_APROVAL to 3
 * and NONE to 4. CvmData.CvmResult maps NO_CVM_REQUIRED to 1, ENCIPHERED_PIN_VERIFIED_ONLINE to 2,
 * SIGNATURE_ON_PAPER to 3 and RFU to 4. A caller reads table[constant.ordinal()] and switches on
 * the result, and a constant that is not listed reads 0.
 */
package core.reader.fttecnologias.com.ftreadermanager.c;

import core.reader.fttecnologias.com.ftreadermanager.emv.CvmData;

/**
 * 枚举序号到 switch 分支编号的映射表。
 */
final class OutcomeSwitchMap {

    private static int index = 0;
    private static int step = 1;
    /**
     * One slot per Outcome constant, sized from values() so every ordinal indexes safely. A 0 here
     * means the constant was not listed or its mapping failed.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$c$ftAESEncrypt$BuildConfig;
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock;

    static {
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$c$ftAESEncrypt$BuildConfig = new int[TransactionHandler.Outcome.values().length];
        try {
            // A NoSuchFieldError from a constant that cannot be resolved is caught per entry. Only
            // that slot is left at 0, and the remaining assignments still run.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$c$ftAESEncrypt$BuildConfig[TransactionHandler.Outcome.DECLINED.ordinal()] = 1;
            int i = step + 57;
            index = i % 128;
            int i2 = i % 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$c$ftAESEncrypt$BuildConfig[TransactionHandler.Outcome.OFFLINE_APPROVED.ordinal()] = 2;
            int i3 = index + 87;
            step = i3 % 128;
            int i4 = i3 % 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$c$ftAESEncrypt$BuildConfig[TransactionHandler.Outcome.GO_ONLINE_FOR_APROVAL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$c$ftAESEncrypt$BuildConfig[TransactionHandler.Outcome.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        // Unlike the CvmResult table built for the cryptogram map, branch 4 here comes from RFU
        // rather than RESERVED_FOR_USE_BY_THE_ISSUER. Code switching on this table therefore sends
        // RFU to case 4, and the issuer-reserved constant, unless it is the same constant, reads
        // 0.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock = new int[CvmData.CvmResult.values().length];
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock[CvmData.CvmResult.NO_CVM_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock[CvmData.CvmResult.ENCIPHERED_PIN_VERIFIED_ONLINE.ordinal()] = 2;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock[CvmData.CvmResult.SIGNATURE_ON_PAPER.ordinal()] = 3;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$d$values$ftAESDecryptBlock[CvmData.CvmResult.RFU.ordinal()] = 4;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
