/*
 * Builds four int tables, one per enum, that map each listed constant's ordinal to a case number
 * starting at 1, so a switch over those enums can use fixed small ints that stay the same even if
 * the enums' ordinals change. All four tables are filled once in the static initializer when the
 * class is first loaded, and nothing in this file writes them afterwards. Each table has
 * values().length slots, so every ordinal is in range, and slots for constants not listed here
 * stay 0, which matches no numbered case. The class is package-private and final, so the tables
 * are reachable only from this package.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.ftreadermanager.enums.MessageIdentifier;

/**
 * Ordinal lookup tables used by switches over the reader enums.
 */
final class EncryptedFileCounters {

    /**
     * Indexed by MessageIdentifier.eMessageIdentifier ordinal and holding case numbers 1 to 11 for
     * the eleven constants listed below.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier;
    /**
     * Indexed by EncryptedFile$Builder.Builder ordinal and holding case numbers 1 to 4.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$Builder;
    /**
     * Indexed by EncryptedFile$Builder.setKeysetPrefName ordinal and holding case numbers 1 to 12.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName;
    /**
     * Indexed by EncryptedFile$Builder.EncryptedFile ordinal and holding case numbers 1 to 4.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$EncryptedFile;

    static {
        // The table is sized from the enum's runtime constant count, not from the number of
        // entries filled, so an enum with extra constants still has a slot for every ordinal, left
        // at 0.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier = new int[MessageIdentifier.eMessageIdentifier.values().length];
        try {
            // As a worked example, if CARD_READ_OK had ordinal 4, slot 4 would get 1, and a switch
            // would look up table[e.ordinal()] to reach case 1. The catch swallows
            // NoSuchFieldError, which is raised when the enum loaded at runtime lacks this
            // constant, so a missing constant leaves only its own case unreachable instead of
            // failing the whole class initialization.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.CARD_READ_OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.TRY_AGAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.APPROVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.APPROVED_SIGN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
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
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.CLEAR_DISPLAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // N_A takes the last case number, 11. The numbers follow the listing order here, which
            // need not match the enum's declaration order.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MessageIdentifier$eMessageIdentifier[MessageIdentifier.eMessageIdentifier.N_A.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}

        // The second table follows the same pattern. Constant names overlap across the enums (OK
        // appears in three), but each table is indexed by its own enum's ordinals, so the entries
        // never collide.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$Builder = new int[EncryptedFile$Builder.Builder.values().length];
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$Builder[EncryptedFile$Builder.Builder.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$Builder[EncryptedFile$Builder.Builder.TIME_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$Builder[EncryptedFile$Builder.Builder.STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$Builder[EncryptedFile$Builder.Builder.AMOUNT_NOT_PRESENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}

        // The largest table holds twelve status and failure constants, numbered 1 to 12 in the
        // order listed.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName = new int[EncryptedFile$Builder.setKeysetPrefName.values().length];
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.CARD_DATA_MISSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.CAM_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.STATUS_BYTES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.PARSING_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.MAX_LIMIT_EXCEEDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.CARD_DATA_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.MAGSTRIPE_NOT_SUPPORTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.NO_PPSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.PPSE_FAULT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.EMPTY_CANDIDATE_LIST.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // TERMINAL_DATA_ERROR closes this table with case 12. A new entry here should take the
            // next unused number, 13, so that existing case numbers keep their meaning.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$setKeysetPrefName[EncryptedFile$Builder.setKeysetPrefName.TERMINAL_DATA_ERROR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}

        // The last table has four constants. Like the others it is filled inside this single
        // static block, so it is complete before any code outside the class can read it.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$EncryptedFile = new int[EncryptedFile$Builder.EncryptedFile.values().length];
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$EncryptedFile[EncryptedFile$Builder.EncryptedFile.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$EncryptedFile[EncryptedFile$Builder.EncryptedFile.TIME_OUT_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$EncryptedFile[EncryptedFile$Builder.EncryptedFile.TRANSMISSION_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // PROTOCOL_ERROR is the final entry, as case 4, and the initializer ends here with all
            // four tables built.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$structs$general$EncryptedFile$Builder$EncryptedFile[EncryptedFile$Builder.EncryptedFile.PROTOCOL_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
