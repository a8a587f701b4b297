/*
 * Builds four int tables in a static initializer that runs once, when the class is first used: one
 * for MessageIdentifier.eMessageIdentifier and three for the desDec result enums. Each table is
 * sized to its enum's constant count and indexed by a constant's ordinal(). It holds a case number
 * that counts up from 1 in the order listed, so an unlisted or missing constant reads as 0. Every
 * store is guarded separately, so one absent constant leaves only its own slot at 0. Two counters
 * are shared across the labeled blocks, and each block's counter step runs only after its store
 * succeeds.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.ftreadermanager.enums.MessageIdentifier;

/**
 * Ordinal lookup tables for switches over MessageIdentifier.eMessageIdentifier
 * and the result enums of desDec.
 */
final class desDec$2 {
    /**
     * Rewritten by the APPROVED, APPROVED_SIGN and CLEAR_DISPLAY blocks, each time as counterHigh
     * plus a fixed offset, mod 128. It is read by the AMOUNT_NOT_PRESENT block.
     */
    private static int counterLow;
    /**
     * Starts at 1 and is rewritten only in the AMOUNT_NOT_PRESENT block, as counterLow plus 1, mod
     * 128.
     */
    private static int counterHigh;
    /**
     * Indexed by eMessageIdentifier ordinal; CARD_READ_OK maps to 1, and so on up to N_A at 11.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier;
    /**
     * Each desDec table is a separate array, so the same case number, such as 1 for OK, has its
     * own meaning per enum.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESDecryptBlock;
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt;
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESImplementation;

    static {
        int zero = 0;
        counterLow = 0;
        counterHigh = 1;
        // The length comes from values() at run time, so the array covers every constant of the
        // loaded enum. That includes any constant not listed below, whose slot stays 0.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier = new int[MessageIdentifier.eMessageIdentifier.values().length];
        try {
            // A NoSuchFieldError means the loaded enum has no such constant. Catching it keeps the
            // table usable, with only that slot left at 0.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.CARD_READ_OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.TRY_AGAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The labeled block lets the catch break out past the counter step, so counterLow changes
        // only when the APPROVED entry was stored.
        approved: {
            try {
                $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.APPROVED.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break approved;
            }
            // With counterHigh still 1, next is 4 and counterLow becomes 4. The switch has only a
            // default branch, so either parity leads to the same exit.
            int next = counterHigh + 3;
            counterLow = next % 128;
            switch (next % 2 != 0 ? 1 : zero) {
                default:
                    break;
            }
        }
        // Uses the same guard as APPROVED: the counter step runs only after APPROVED_SIGN is
        // stored.
        approvedSign: {
            try {
                $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.APPROVED_SIGN.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                break approvedSign;
            }
            // Reads counterHigh, not counterLow, so the result does not depend on whether the
            // APPROVED block ran: 1 + 43 gives counterLow 44.
            int next = counterHigh + 43;
            counterLow = next % 128;
            int parity = next % 2;
        }
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.DECLINED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.ERROR_OTHER_CARD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.INSERT_CARD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.SEE_PHONE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.AUTHORISING_PLEASE_WAIT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        clearDisplay: {
            try {
                $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.CLEAR_DISPLAY.ordinal()] = 10;
            } catch (NoSuchFieldError e) {
                break clearDisplay;
            }
            // 1 + 95 gives counterLow 96, again independent of the earlier blocks. As before, the
            // switch has only a default branch.
            int next = counterHigh + 95;
            counterLow = next % 128;
            switch (next % 2 != 0 ? 23 : 10) {
                default:
                    break;
            }
        }
        try {
            // N_A takes the last case number, 11.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.N_A.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // Filled after the message table, with case numbers restarting at 1.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESDecryptBlock = new int[desDec.ftAESDecryptBlock.values().length];
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESDecryptBlock[desDec.ftAESDecryptBlock.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESDecryptBlock[desDec.ftAESDecryptBlock.TIME_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESDecryptBlock[desDec.ftAESDecryptBlock.STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Updates counterHigh from counterLow, so the result depends on which earlier blocks
        // stored. With CLEAR_DISPLAY stored, counterLow is 96 and counterHigh becomes 97. If
        // APPROVED_SIGN's step ran last, counterHigh becomes 45. If only APPROVED's step ran, it
        // becomes 5. If none ran, it becomes (0 + 1) % 128 = 1.
        amountNotPresent: {
            try {
                $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESDecryptBlock[desDec.ftAESDecryptBlock.AMOUNT_NOT_PRESENT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                break amountNotPresent;
            }
            int next = counterLow + 1;
            counterHigh = next % 128;
            int parity = next % 2;
        }
        // Lists twelve constants, numbered 1 to 12 in order from OK to TERMINAL_DATA_ERROR.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt = new int[desDec.ftAESEncrypt.values().length];
        try {
            // Each desDec table restarts at 1, as in the ftAESDecryptBlock table.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.CARD_DATA_MISSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.CAM_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.STATUS_BYTES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.PARSING_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.MAX_LIMIT_EXCEEDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.CARD_DATA_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.MAGSTRIPE_NOT_SUPPORTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.NO_PPSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.PPSE_FAULT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.EMPTY_CANDIDATE_LIST.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESEncrypt[desDec.ftAESEncrypt.TERMINAL_DATA_ERROR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // The last table, with four constants from OK at 1 to PROTOCOL_ERROR at 4. After this
        // block, this class writes none of the tables again.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESImplementation = new int[desDec.ftAESImplementation.values().length];
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESImplementation[desDec.ftAESImplementation.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESImplementation[desDec.ftAESImplementation.TIME_OUT_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESImplementation[desDec.ftAESImplementation.TRANSMISSION_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // If PROTOCOL_ERROR is absent, its slot stays 0 like any unlisted constant, so a reader of
        // the table cannot tell the two cases apart.
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$desDec$ftAESImplementation[desDec.ftAESImplementation.PROTOCOL_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
