/*
 * Builds, once when the class is first initialized, a lookup table that turns a
 * MasterCardDataSetName constant into a fixed int from 1 to 73, indexed by the constant's ordinal.
 * The table is a package-private static array filled by the static initializer below. Callers read
 * it as table[name.ordinal()] and branch on the result. Each entry is written inside its own try,
 * so a constant that cannot be resolved is passed over without stopping the rest. Its slot then
 * stays at 0, a value no mapped constant ever receives.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.ftreadermanager.enums.MasterCardDataSetName;

/**
 * Maps each MasterCardDataSetName ordinal to its case index in switch statements
 * over the data set names. Names missing at runtime are skipped.
 */
final class MasterCardDataSetNameSwitchMap {

    /**
     * Holds one int per enum constant: the slot at a constant's ordinal carries that constant's
     * case index, and any slot never written keeps Java's default of 0. The reference is final and
     * set once here. The indexes it holds are fixed by the assignments below, not by the enum's
     * declaration order.
     */
    static final int[] $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName;

    static {
        // Sizing by values().length makes every ordinal a valid index, so neither the writes below
        // nor any table[name.ordinal()] read can go out of bounds. If the enum has constants not
        // listed here, their slots simply read 0. For example, with 75 constants, 73 slots would
        // be filled below and 2 would read 0.
        $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName = new int[MasterCardDataSetName.values().length];
        // Each assignment sits in its own try so that a NoSuchFieldError for one constant skips
        // only that assignment. One shared try would abandon every assignment after the first
        // failure.
        try {
            // PPS_MChip1 gets index 1, and the indexes then rise by one per assignment in the
            // order written here. The value a constant maps to therefore need not equal its
            // ordinal: for example, whatever ordinal PPS_Bal has, that slot holds 3.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // PPS_MChip1_ReadAll gets 2, distinct from PPS_MChip1's 1, so a reader can tell the two
        // apart even though one name extends the other.
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip1_ReadAll.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // PPS_Bal and PPS_Bal2 take 3 and 4. The numbered runs further down likewise get
            // consecutive indexes in the order they are written.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_Bal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_Bal2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_CVM_1.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_CVM_2.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_Limit_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // PPS_Limit_1b takes 8, between PPS_Limit_1 at 7 and PPS_Limit_2 at 9, because indexes
            // follow position in this list rather than any number in the name.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_Limit_1b.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_Limit_2.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_Limit_3.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MC_ATM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MC_notATM.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MC_prop.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // PPS_MCerrKernelConf takes 14, between the PPS_MC_ names ending at 13 and the
            // PPS_MChip2 run starting at 15.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MCerrKernelConf.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // PPS_MChip2 through PPS_MChip11 take 15 to 24, so PPS_MChipN maps to N + 13 for N
            // from 2 to 11; for example, PPS_MChip7 gives 7 + 13 = 20. PPS_MChip1 sits apart at 1.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip2.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip3.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip4.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip5.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip6.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip7.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip8.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip9.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip10.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MChip11.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            // PPS_MCnoDefault_1 to PPS_MCnoDefault_5 take 25 to 29, that is, suffix + 24; for
            // example, PPS_MCnoDefault_3 gives 27.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MCnoDefault_1.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MCnoDefault_2.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MCnoDefault_3.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MCnoDefault_4.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MCnoDefault_5.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MCnoMSI.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_MConlineonly.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_perf_MC.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // PPS_PostBal, PPS_PostBal2, PPS_PreBal and PPS_PreBal2 take 33 to 36 in that written
            // order, so the Post names precede the Pre names.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_PostBal.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_PostBal2.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_PreBal.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_PreBal2.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            // PPS_RRP takes 37, and PPS_RRP2 to PPS_RRP7 take 38 to 43, so PPS_RRPn maps to n + 36
            // for n from 2 to 7; for example, PPS_RRP5 gives 41.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_RRP.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_RRP2.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_RRP3.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_RRP4.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_RRP5.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_RRP6.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_RRP7.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            // PPS_Select1 at 44 and PPS_TrxTypeOther at 45 are the last PPS_ names in the list.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_Select1.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPS_TrxTypeOther.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            // TermSettingC_2 is the only listed name without a PPS_ or PPMC_ prefix, and it takes
            // 46, right after PPS_TrxTypeOther.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.TermSettingC_2.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            // From here the PPMC_ names take 47 to 73. The numeric suffixes jump, for example from
            // PPMC_DE5 to PPMC_DE9 and from PPMC_DETTR11 to PPMC_DETTR17, yet the indexes stay
            // without gaps.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DEreferce.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR_reference.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            // PPMC_DE1 to PPMC_DE5 map to suffix + 48; for example, PPMC_DE3 gives 51. PPMC_DE9
            // and PPMC_DE10 break that pattern at 54 and 55.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DE1.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DE2.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DE3.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DE4.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DE5.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DE9.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DE10.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            // PPMC_DETTR4 to PPMC_DETTR11 map to suffix + 52; for example, PPMC_DETTR8 gives 60.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR4.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR5.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR6.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR7.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR8.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR9.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR10.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR11.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            // PPMC_DETTR17 to PPMC_DETTR20 map to suffix + 47 (17 gives 64, 20 gives 67). The list
            // then jumps to PPMC_DETTR22, so PPMC_DETTR22 to PPMC_DETTR27 map to suffix + 46 (22
            // gives 68).
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR17.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR18.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR19.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR20.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR22.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR23.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR24.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR25.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR26.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            // PPMC_DETTR27 ends the list at 73, the largest index. Any value a reader gets back
            // therefore lies in 0 to 73, with 0 meaning the constant was never mapped here.
            $SwitchMap$core$reader$fttecnologias$com$ftreadermanager$enums$MasterCardDataSetName[MasterCardDataSetName.PPMC_DETTR27.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
    }
}
