/*
 * Converts between message objects and a flat text TLV string in which each entry is a
 * two-character tag, a zero-padded decimal length and then the value. Each buildFrom method copies
 * selected getters of one message type into the shared string fields and then calls buildTlv,
 * which emits every non-empty field in a fixed order. parseTlv goes the other way: it splits such
 * a string and stores each recognised value back into those same fields. No method clears all the
 * fields, so reusing an instance for several builds, or building after a parse, carries earlier
 * values into later output unless a builder overwrites them. Tags 48, SD, MD, SG, DP and AA use a
 * five-digit length and all others use three, and the encoders and the parser must keep that split
 * identical.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.BitmapMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.ConfigMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.DecryptBlockMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.DecryptMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.DesDecMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.DesImplementationMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.EncryptMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.ImplementationMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.QrCodeDataMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.QrResultMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.e.ReaderState;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.SafetyResponseMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.TransactionRequestMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.TransactionResultMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.ValueMessage;
import core.reader.fttecnologias.com.ftreadermanager.structs.messages.ValuesMessage;

/* Clase encargada de empaquetar y desempaquetar mensajes en formato TLV */
public final class TlvPacker {

    /**
     * Public tag fields that callers can read after parseTlv or set before a build; each holds the
     * raw value for the tag in its name. The empty string means absent, which is why buildTlv
     * tests equals("") rather than null. Setting any of these to null makes buildTlv throw
     * NullPointerException at its equals check, except tag61, which is tested through
     * CustomUtils.isNullOrBlank instead.
     */
    public String tag02 = "", tag04 = "", tag11 = "", tag12 = "", tag13 = "", tag22 = "", tag37 = "", tag38 = "",
            tag41 = "", tag42 = "", tag43 = "", tag48 = "", tag49 = "", tag60 = "", tag61 = "", tag62 = "", tag63 = "",
            tagUN = "", tagUP = "", tagRT = "", tagEM = "", tagCC = "", tagCI = "", tagCZ = "", tagQD = "", tagQA = "",
            tagTC = "", tagCB = "", tagCA = "", tagUI = "", tagFL = "", tagRS = "", tagFC = "", tagAC = "", tagBI = "",
            tagUG = "", tagMM = "", tagMD = "", tagMI = "", tagCS = "", tagBN = "", tagAM = "", tagCR = "", tagTR = "",
            tagRR = "", tagTI = "", tagPE = "", tagSM = "", tagAT = "", tagSA = "", tagSN = "", tagSV = "", tagIK = "",
            tagRC = "", tagPR = "", tagUD = "", tagDD = "", tagFG = "", tagAR = "", tagSS = "", tagPC = "", tagMC = "",
            tagSL = "", tagAS = "", tagRA = "", tagEA = "", tagED = "", tagAL = "", tagMS = "", tagIN = "", tagCT = "",
            tagTN = "", tagAA = "", tagRI = "", tagAN = "", tagNV = "", tagER = "";
    // Response Code (tag39)
    public String responseCode = "";
    /**
     * Private tag fields written by the builders and by parseTlv. Code outside the class cannot
     * read them, so a value parsed into one of these appears again only when a later buildTlv
     * emits it. The same rules apply as for the public fields: "" means absent and null breaks the
     * equals checks in buildTlv.
     */
    private String tag00 = "", tag03 = "", tag14 = "", tag18 = "", tag24 = "", tag25 = "", tag35 = "", tag45 = "",
            tag52 = "", tag53 = "", tag54 = "", tag55 = "", tag64 = "", tagSD = "", tagCN = "", tagGP = "", tagNP = "",
            tagMV = "", tagAI = "", tagCL = "", tagDT = "", tagRP = "", tagMA = "", tagSI = "", tagUF = "", tagDO = "",
            tagUL = "", tagPN = "", tagPQ = "", tagPA = "", tagCD = "", tagSC = "", tagLR = "", tagRD = "", tagLC = "",
            tagTA = "", tagTD = "", tagTK = "", tagPI = "", tagSG = "", tagDI = "", tagCV = "", tagVC = "", tagDP = "",
            tagAP = "", tagDM = "", tagAF = "", tagPK = "", tagIP = "", tagIQ = "", tagOA = "", tagIG = "", tagCF = "",
            tagVS = "", tagDE = "";

    /**
     * Serialises every non-empty field into one string. Numeric tags 00 to 64 come first in
     * ascending order, with 39 taken from responseCode, followed by the two-letter tags in the
     * fixed order below. parseTlv accepts tags in any order, so this order matters only to
     * whatever receives the string. A new tag needs an emit step here and a case in parseTlv; if
     * it uses a five-digit length, it also needs an entry in the parser's five-digit tag test.
     */
    private String buildTlv() {
        StringBuilder tmp = new StringBuilder("");
        // Each check compares the field with "", so an empty value is left out entirely rather
        // than sent as a zero-length entry. parseTlv would accept a zero-length entry such as
        // "00000" and store "" for tag 00, but this method never produces one.
        if (!this.tag00.equals("")) { tmp.append(encodeFieldNumeric(0, this.tag00)); }
        if (!this.tag02.equals("")) { tmp.append(encodeFieldNumeric(2, this.tag02)); }
        if (!this.tag03.equals("")) { tmp.append(encodeFieldNumeric(3, this.tag03)); }
        if (!this.tag04.equals("")) { tmp.append(encodeFieldNumeric(4, this.tag04)); }
        if (!this.tag11.equals("")) { tmp.append(encodeFieldNumeric(11, this.tag11)); }
        if (!this.tag12.equals("")) { tmp.append(encodeFieldNumeric(12, this.tag12)); }
        if(!this.tag13.equals("")) { tmp.append(encodeFieldNumeric(13, this.tag13)); }
        if (!this.tag14.equals("")) { tmp.append(encodeFieldNumeric(14, this.tag14)); }
        if (!this.tag18.equals("")) { tmp.append(encodeFieldNumeric(18, this.tag18)); }
        if (!this.tag22.equals("")) { tmp.append(encodeFieldNumeric(22, this.tag22)); }
        if (!this.tag24.equals("")) { tmp.append(encodeFieldNumeric(24, this.tag24)); }
        if (!this.tag25.equals("")) { tmp.append(encodeFieldNumeric(25, this.tag25)); }
        if (!this.tag35.equals("")) { tmp.append(encodeFieldNumeric(35, this.tag35)); }
        if (!this.tag37.equals("")) { tmp.append(encodeFieldNumeric(37, this.tag37)); }
        if (!this.tag38.equals("")) { tmp.append(encodeFieldNumeric(38, this.tag38)); }
        // The response code is kept in responseCode rather than a tag39 field. It is emitted under
        // numeric tag 39, matching the "39" case in parseTlv.
        if (!this.responseCode.equals("")) { tmp.append(encodeFieldNumeric(39, this.responseCode)); }
        if (!this.tag41.equals("")) { tmp.append(encodeFieldNumeric(41, this.tag41)); }
        if (!this.tag42.equals("")) { tmp.append(encodeFieldNumeric(42, this.tag42)); }
        if (!this.tag43.equals("")) { tmp.append(encodeFieldNumeric(43, this.tag43)); }
        if (!this.tag45.equals("")) { tmp.append(encodeFieldNumeric(45, this.tag45)); }
        // Tag 48 is the only numeric tag with a five-digit length, so it goes through encodeNested
        // instead of encodeFieldNumeric. For example, the 6-character value "VC03LU" becomes
        // "4800006VC03LU".
        if (!this.tag48.equals("")) { tmp.append(encodeNested(this.tag48)); }
        if (!this.tag49.equals("")) { tmp.append(encodeFieldNumeric(49, this.tag49)); }
        if (!this.tag52.equals("")) { tmp.append(encodeFieldNumeric(52, this.tag52)); }
        if (!this.tag53.equals("")) { tmp.append(encodeFieldNumeric(53, this.tag53)); }
        if (!this.tag54.equals("")) { tmp.append(encodeFieldNumeric(54, this.tag54)); }
        if (!this.tag55.equals("")) { tmp.append(encodeFieldNumeric(55, this.tag55)); }
        if (!this.tag60.equals("")) { tmp.append(encodeFieldNumeric(60, this.tag60)); }
        // Unlike its neighbours, tag61 is tested through CustomUtils.isNullOrBlank rather than
        // equals(""), so this check does not itself call a method on the field.
        if (!CustomUtils.isNullOrBlank(this.tag61)) { tmp.append(encodeFieldNumeric(61, this.tag61)); }
        if (!this.tag62.equals("")) { tmp.append(encodeFieldNumeric(62, this.tag62)); }
        if (!this.tag63.equals("")) { tmp.append(encodeFieldNumeric(63, this.tag63)); }
        if (!this.tag64.equals("")) { tmp.append(encodeFieldNumeric(64, this.tag64)); }


        // The two-letter tags start here. encodeField writes the tag text as given, then a
        // three-digit length, then the value: UN with value "ABC" gives "UN003ABC". parseTlv reads
        // it back with a three-digit length unless the tag is one of its five-digit tags.
        if (!this.tagUN.equals("")) { tmp.append(encodeField("UN", this.tagUN)); }
        if (!this.tagUP.equals("")) { tmp.append(encodeField("UP", this.tagUP)); }
        // SD is one of five two-letter tags, with MD, SG, DP and AA, encoded with a five-digit
        // length. parseTlv checks the same five plus 48 when choosing its five-digit read. Moving
        // a tag between encodeField and encodeFieldLong needs the same change in the parser,
        // otherwise that entry and every entry after it are misread.
        if (!this.tagSD.equals("")) { tmp.append(encodeFieldLong("SD", this.tagSD)); }
        if (!this.tagCN.equals("")) { tmp.append(encodeField("CN", this.tagCN)); }
        if (!this.tagRT.equals("")) { tmp.append(encodeField("RT", this.tagRT)); }
        if (!this.tagEM.equals("")) { tmp.append(encodeField("EM", this.tagEM)); }
        if (!this.tagGP.equals("")) { tmp.append(encodeField("GP", this.tagGP)); }
        if (!this.tagNP.equals("")) { tmp.append(encodeField("NP", this.tagNP)); }
        if (!this.tagCC.equals("")) { tmp.append(encodeField("CC", this.tagCC)); }
        if (!this.tagCI.equals("")) { tmp.append(encodeField("CI", this.tagCI)); }
        if (!this.tagCZ.equals("")) { tmp.append(encodeField("CZ", this.tagCZ)); }
        if (!this.tagMV.equals("")) { tmp.append(encodeField("MV", this.tagMV)); }
        if (!this.tagQD.equals("")) { tmp.append(encodeField("QD", this.tagQD)); }
        if (!this.tagQA.equals("")) { tmp.append(encodeField("QA", this.tagQA)); }
        if (!this.tagAI.equals("")) { tmp.append(encodeField("AI", this.tagAI)); }
        if (!this.tagCL.equals("")) { tmp.append(encodeField("CL", this.tagCL)); }
        if (!this.tagDT.equals("")) { tmp.append(encodeField("DT", this.tagDT)); }
        if (!this.tagRP.equals("")) { tmp.append(encodeField("RP", this.tagRP)); }
        if (!this.tagMA.equals("")) { tmp.append(encodeField("MA", this.tagMA)); }
        if (!this.tagTC.equals("")) { tmp.append(encodeField("TC", this.tagTC)); }
        if (!this.tagCB.equals("")) { tmp.append(encodeField("CB", this.tagCB)); }
        if (!this.tagCA.equals("")) { tmp.append(encodeField("CA", this.tagCA)); }
        if (!this.tagUI.equals("")) { tmp.append(encodeField("UI", this.tagUI)); }
        if (!this.tagFL.equals("")) { tmp.append(encodeField("FL", this.tagFL)); }
        if (!this.tagRS.equals("")) { tmp.append(encodeField("RS", this.tagRS)); }
        if (!this.tagFC.equals("")) { tmp.append(encodeField("FC", this.tagFC)); }
        if (!this.tagSI.equals("")) { tmp.append(encodeField("SI", this.tagSI)); }
        if (!this.tagAC.equals("")) { tmp.append(encodeField("AC", this.tagAC)); }
        if (!this.tagUF.equals("")) { tmp.append(encodeField("UF", this.tagUF)); }
        if (!this.tagDO.equals("")) { tmp.append(encodeField("DO", this.tagDO)); }
        if (!this.tagUL.equals("")) { tmp.append(encodeField("UL", this.tagUL)); }
        if (!this.tagPN.equals("")) { tmp.append(encodeField("PN", this.tagPN)); }
        if (!this.tagPQ.equals("")) { tmp.append(encodeField("PQ", this.tagPQ)); }
        if (!this.tagPA.equals("")) { tmp.append(encodeField("PA", this.tagPA)); }
        if (!this.tagBI.equals("")) { tmp.append(encodeField("BI", this.tagBI)); }
        if (!this.tagUG.equals("")) { tmp.append(encodeField("UG", this.tagUG)); }
        if (!this.tagCD.equals("")) { tmp.append(encodeField("CD", this.tagCD)); }
        if (!this.tagMM.equals("")) { tmp.append(encodeField("MM", this.tagMM)); }
        if (!this.tagMD.equals("")) { tmp.append(encodeFieldLong("MD", this.tagMD)); }
        if (!this.tagMI.equals("")) { tmp.append(encodeField("MI", this.tagMI)); }
        if (!this.tagCS.equals("")) { tmp.append(encodeField("CS", this.tagCS)); }
        if (!this.tagSC.equals("")) { tmp.append(encodeField("SC", this.tagSC)); }
        if (!this.tagBN.equals("")) { tmp.append(encodeField("BN", this.tagBN)); }
        if (!this.tagAM.equals("")) { tmp.append(encodeField("AM", this.tagAM)); }
        if (!this.tagLR.equals("")) { tmp.append(encodeField("LR", this.tagLR)); }
        if (!this.tagRD.equals("")) { tmp.append(encodeField("RD", this.tagRD)); }
        if (!this.tagLC.equals("")) { tmp.append(encodeField("LC", this.tagLC)); }
        if (!this.tagCR.equals("")) { tmp.append(encodeField("CR", this.tagCR)); }
        if (!this.tagTR.equals("")) { tmp.append(encodeField("TR", this.tagTR)); }
        if (!this.tagRR.equals("")) { tmp.append(encodeField("RR", this.tagRR)); }
        if (!this.tagTI.equals("")) { tmp.append(encodeField("TI", this.tagTI)); }
        if (!this.tagTA.equals("")) { tmp.append(encodeField("TA", this.tagTA)); }
        if (!this.tagTD.equals("")) { tmp.append(encodeField("TD", this.tagTD)); }
        if (!this.tagTK.equals("")) { tmp.append(encodeField("TK", this.tagTK)); }
        if (!this.tagPE.equals("")) { tmp.append(encodeField("PE", this.tagPE)); }
        if (!this.tagPI.equals("")) { tmp.append(encodeField("PI", this.tagPI)); }
        if (!this.tagSM.equals("")) { tmp.append(encodeField("SM", this.tagSM)); }
        if (!this.tagAT.equals("")) { tmp.append(encodeField("AT", this.tagAT)); }
        if (!this.tagSA.equals("")) { tmp.append(encodeField("SA", this.tagSA)); }
        if (!this.tagSN.equals("")) { tmp.append(encodeField("SN", this.tagSN)); }
        if (!this.tagSG.equals("")) { tmp.append(encodeFieldLong("SG", this.tagSG)); }
        if (!this.tagSV.equals("")) { tmp.append(encodeField("SV", this.tagSV)); }
        if (!this.tagDI.equals("")) { tmp.append(encodeField("DI", this.tagDI)); }
        if (!this.tagIK.equals("")) { tmp.append(encodeField("IK", this.tagIK)); }
        if (!this.tagRC.equals("")) { tmp.append(encodeField("RC", this.tagRC)); }
        if (!this.tagPR.equals("")) { tmp.append(encodeField("PR", this.tagPR)); }
        if (!this.tagUD.equals("")) { tmp.append(encodeField("UD", this.tagUD)); }
        if (!this.tagDD.equals("")) { tmp.append(encodeField("DD", this.tagDD)); }
        if (!this.tagFG.equals("")) { tmp.append(encodeField("FG", this.tagFG)); }
        if (!this.tagCV.equals("")) { tmp.append(encodeField("CV", this.tagCV)); }
        if (!this.tagVC.equals("")) { tmp.append(encodeField("VC", this.tagVC)); }
        if (!this.tagAR.equals("")) { tmp.append(encodeField("AR", this.tagAR)); }
        if (!this.tagSS.equals("")) { tmp.append(encodeField("SS", this.tagSS)); }
        if (!this.tagPC.equals("")) { tmp.append(encodeField("PC", this.tagPC)); }
        if (!this.tagMC.equals("")) { tmp.append(encodeField("MC", this.tagMC)); }
        if (!this.tagDP.equals("")) { tmp.append(encodeFieldLong("DP", this.tagDP)); }
        if (!this.tagAP.equals("")) { tmp.append(encodeField("AP", this.tagAP)); }
        if (!this.tagDM.equals("")) { tmp.append(encodeField("DM", this.tagDM)); }
        if (!this.tagSL.equals("")) { tmp.append(encodeField("SL", this.tagSL)); }
        if (!this.tagAS.equals("")) { tmp.append(encodeField("AS", this.tagAS)); }
        if (!this.tagAF.equals("")) { tmp.append(encodeField("AF", this.tagAF)); }
        if (!this.tagRA.equals("")) { tmp.append(encodeField("RA", this.tagRA)); }
        if (!this.tagEA.equals("")) { tmp.append(encodeField("EA", this.tagEA)); }
        if (!this.tagED.equals("")) { tmp.append(encodeField("ED", this.tagED)); }
        if (!this.tagAL.equals("")) { tmp.append(encodeField("AL", this.tagAL)); }
        if (!this.tagMS.equals("")) { tmp.append(encodeField("MS", this.tagMS)); }
        if (!this.tagPK.equals("")) { tmp.append(encodeField("PK", this.tagPK)); }
        if (!this.tagIP.equals("")) { tmp.append(encodeField("IP", this.tagIP)); }
        if (!this.tagIQ.equals("")) { tmp.append(encodeField("IQ", this.tagIQ)); }
        if (!this.tagOA.equals("")) { tmp.append(encodeField("OA", this.tagOA)); }
        if (!this.tagIG.equals("")) { tmp.append(encodeField("IG", this.tagIG)); }
        if (!this.tagIN.equals("")) { tmp.append(encodeField("IN", this.tagIN)); }
        if (!this.tagCT.equals("")) { tmp.append(encodeField("CT", this.tagCT)); }
        if (!this.tagCF.equals("")) { tmp.append(encodeField("CF", this.tagCF)); }
        if (!this.tagTN.equals("")) { tmp.append(encodeField("TN", this.tagTN)); }
        if (!this.tagAA.equals("")) { tmp.append(encodeFieldLong("AA", this.tagAA)); }
        if (!this.tagRI.equals("")) { tmp.append(encodeField("RI", this.tagRI)); }
        if (!this.tagAN.equals("")) { tmp.append(encodeField("AN", this.tagAN)); }
        if (!this.tagNV.equals("")) { tmp.append(encodeField("NV", this.tagNV)); }
        if (!this.tagVS.equals("")) { tmp.append(encodeField("VS", this.tagVS)); }
        if (!this.tagDE.equals("")) { tmp.append(encodeField("DE", this.tagDE)); }
        if (!this.tagER.equals("")) { tmp.append(encodeField("ER", this.tagER)); }
        // If every field is empty, the result is "".
        return tmp.toString();
    }

    /**
     * Parses a TLV string into the fields, one entry per loop pass. Each pass reads the
     * 2-character tag, then a 5- or 3-digit decimal length, takes that many characters as the
     * value and continues with the rest. Fields whose tags are absent keep whatever they held
     * before, and a repeated tag ends with the value of its last occurrence. Any exception from
     * malformed input, such as a short string, non-digit length digits or a null argument, is
     * caught here and not passed to the caller.
     */
    public final void parseTlv(String tmp_tlv) {
        String f_data, f_tag;
        int f_len, lenSize;
        try {
            // The loop stops only when the remainder is exactly empty; a trailing fragment shorter
            // than a full entry makes substring throw, which lands in the catch block. Example:
            // "3900200UN003ABC" sets responseCode to "00", then tagUN to "ABC", and then leaves ""
            // and stops.
            while(!tmp_tlv.equals("")) {
                f_tag = tmp_tlv.substring(0,2);
                f_data = tmp_tlv.substring(2);
                // Estas etiquetas llevan la longitud en 5 dígitos, el resto en 3
                lenSize = (f_tag.equals("48") || f_tag.equals("SD") || f_tag.equals("MD") || f_tag.equals("SG") || f_tag.equals("DP") || f_tag.equals("AA"))?5:3;
                // The length digits go through Integer.parseInt, so a non-numeric length throws
                // NumberFormatException and ends parsing in the catch block. The five-digit group,
                // 48, SD, MD, SG, DP and AA, matches the encoders buildTlv uses for those tags.
                f_len = Integer.parseInt(f_data.substring(0,lenSize));
                f_data = f_data.substring(lenSize);
                // The remainder is cut before f_data is trimmed down to the value, and that order
                // matters: swapping the two steps would take the remainder from the already
                // shortened value. A length greater than what is left throws
                // StringIndexOutOfBoundsException.
                tmp_tlv = f_data.substring(f_len);
                f_data = f_data.substring(0, f_len);
                // There is no default branch, so a tag without a case is consumed and dropped, and
                // parsing continues with the next entry.
                switch (f_tag) {
                    case "00": this.tag00 = f_data;
                        break;
                    case "02": this.tag02 = f_data;
                        break;
                    case "03": this.tag03 = f_data;
                        break;
                    case "04": this.tag04 = f_data;
                        break;
                    case "11": this.tag11 = f_data;
                        break;
                    case "12": this.tag12 = f_data;
                        break;
                    case "13": this.tag13 = f_data;
                        break;
                    case "14": this.tag14 = f_data;
                        break;
                    case "18": this.tag18 = f_data;
                        break;
                    case "22": this.tag22 = f_data;
                        break;
                    case "24": this.tag24 = f_data;
                        break;
                    case "25": this.tag25 = f_data;
                        break;
                    case "35": this.tag35 = f_data;
                        break;
                    case "37": this.tag37 = f_data;
                        break;
                    case "38": this.tag38 = f_data;
                        break;
                    case "39": this.responseCode = f_data;
                        break;
                    case "41": this.tag41 = f_data;
                        break;
                    case "42": this.tag42 = f_data;
                        break;
                    case "43": this.tag43 = f_data;
                        break;
                    case "45": this.tag45 = f_data;
                        break;
                    case "48": this.tag48 = f_data;
                        break;
                    case "49": this.tag49 = f_data;
                        break;
                    case "52": this.tag52 = f_data;
                        break;
                    case "53": this.tag53 = f_data;
                        break;
                    case "54": this.tag54 = f_data;
                        break;
                    case "55": this.tag55 = f_data;
                        break;
                    case "60": this.tag60 = f_data;
                        break;
                    case "61": this.tag61 = f_data;
                        break;
                    case "62": this.tag62 = f_data;
                        break;
                    case "63": this.tag63 = f_data;
                        break;
                    case "64": this.tag64 = f_data;
                        break;
                    case "UN": this.tagUN = f_data;
                        break;
                    case "UP": this.tagUP = f_data;
                        break;
                    case "SD": this.tagSD = f_data;
                        break;
                    case "CN": this.tagCN = f_data;
                        break;
                    case "RT": this.tagRT = f_data;
                        break;
                    case "EM": this.tagEM = f_data;
                        break;
                    case "GP": this.tagGP = f_data;
                        break;
                    case "NP": this.tagNP = f_data;
                        break;
                    case "CC": this.tagCC = f_data;
                        break;
                    case "CI": this.tagCI = f_data;
                        break;
                    case "CZ": this.tagCZ = f_data;
                        break;
                    case "MV": this.tagMV = f_data;
                        break;
                    case "QD": this.tagQD = f_data;
                        break;
                    case "QA": this.tagQA = f_data;
                        break;
                    case "AI": this.tagAI = f_data;
                        break;
                    case "CL": this.tagCL = f_data;
                        break;
                    case "DT": this.tagDT = f_data;
                        break;
                    case "RP": this.tagRP = f_data;
                        break;
                    case "MA": this.tagMA = f_data;
                        break;
                    case "TC": this.tagTC = f_data;
                        break;
                    case "CB": this.tagCB = f_data;
                        break;
                    case "CA": this.tagCA = f_data;
                        break;
                    case "UI": this.tagUI = f_data;
                        break;
                    case "FL": this.tagFL = f_data;
                        break;
                    case "RS": this.tagRS = f_data;
                        break;
                    case "FC": this.tagFC = f_data;
                        break;
                    case "SI": this.tagSI = f_data;
                        break;
                    case "AC": this.tagAC = f_data;
                        break;
                    case "UF": this.tagUF = f_data;
                        break;
                    case "DO": this.tagDO = f_data;
                        break;
                    case "UL": this.tagUL = f_data;
                        break;
                    case "PN": this.tagPN = f_data;
                        break;
                    case "PQ": this.tagPQ = f_data;
                        break;
                    case "PA": this.tagPA = f_data;
                        break;
                    case "BI": this.tagBI = f_data;
                        break;
                    case "UG": this.tagUG = f_data;
                        break;
                    case "CD": this.tagCD = f_data;
                        break;
                    case "MM": this.tagMM = f_data;
                        break;
                    case "MD": this.tagMD = f_data;
                        break;
                    case "MI": this.tagMI = f_data;
                        break;
                    case "CS": this.tagCS = f_data;
                        break;
                    case "SC": this.tagSC = f_data;
                        break;
                    case "BN": this.tagBN = f_data;
                        break;
                    case "AM": this.tagAM = f_data;
                        break;
                    case "LR": this.tagLR = f_data;
                        break;
                    case "RD": this.tagRD = f_data;
                        break;
                    case "LC": this.tagLC = f_data;
                        break;
                    case "CR": this.tagCR = f_data;
                        break;
                    case "TR": this.tagTR = f_data;
                        break;
                    case "RR": this.tagRR = f_data;
                        break;
                    case "TI": this.tagTI = f_data;
                        break;
                    case "TA": this.tagTA = f_data;
                        break;
                    case "TD": this.tagTD = f_data;
                        break;
                    case "TK": this.tagTK = f_data;
                        break;
                    case "PE": this.tagPE = f_data;
                        break;
                    case "PI": this.tagPI = f_data;
                        break;
                    case "SM": this.tagSM = f_data;
                        break;
                    case "AT": this.tagAT = f_data;
                        break;
                    case "SA": this.tagSA = f_data;
                        break;
                    case "SN": this.tagSN = f_data;
                        break;
                    case "SG": this.tagSG = f_data;
                        break;
                    case "SV": this.tagSV = f_data;
                        break;
                    case "DI": this.tagDI = f_data;
                        break;
                    case "IK": this.tagIK = f_data;
                        break;
                    case "RC": this.tagRC = f_data;
                        break;
                    case "PR": this.tagPR = f_data;
                        break;
                    case "UD": this.tagUD = f_data;
                        break;
                    case "DD": this.tagDD = f_data;
                        break;
                    case "FG": this.tagFG = f_data;
                        break;
                    case "CV": this.tagCV = f_data;
                        break;
                    case "VC": this.tagVC = f_data;
                        break;
                    case "AR": this.tagAR = f_data;
                        break;
                    case "SS": this.tagSS = f_data;
                        break;
                    case "PC": this.tagPC = f_data;
                        break;
                    case "MC": this.tagMC = f_data;
                        break;
                    case "DP": this.tagDP = f_data;
                        break;
                    case "AP": this.tagAP = f_data;
                        break;
                    case "DM": this.tagDM = f_data;
                        break;
                    case "SL": this.tagSL = f_data;
                        break;
                    case "AS": this.tagAS = f_data;
                        break;
                    case "AF": this.tagAF = f_data;
                        break;
                    case "RA": this.tagRA = f_data;
                        break;
                    case "EA": this.tagEA = f_data;
                        break;
                    case "ED": this.tagED = f_data;
                        break;
                    case "AL": this.tagAL = f_data;
                        break;
                    case "MS": this.tagMS = f_data;
                        break;
                    case "PK": this.tagPK = f_data;
                        break;
                    case "IP": this.tagIP = f_data;
                        break;
                    case "IQ": this.tagIQ = f_data;
                        break;
                    case "OA": this.tagOA = f_data;
                        break;
                    case "IG": this.tagIG = f_data;
                        break;
                    case "IN": this.tagIN = f_data;
                        break;
                    case "CT": this.tagCT = f_data; break;
                    case "CF": this.tagCF = f_data;
                        break;
                    case "TN": this.tagTN = f_data;
                        break;
                    case "AA": this.tagAA = f_data;
                        break;
                    case "RI": this.tagRI = f_data;
                        break;
                    case "AN": this.tagAN = f_data;
                        break;
                    case "NV": this.tagNV = f_data;
                        break;
                    case "VS": this.tagVS = f_data;
                        break;
                    case "DE": this.tagDE = f_data;
                        break;
                    case "ER": this.tagER = f_data;
                        break;
                }
            }
        } catch (Exception ex) {
            // On any failure the exception message is logged, tag00 is emptied and responseCode is
            // set to the fixed code "96". Fields assigned by entries parsed before the failure
            // keep their new values, so the object can then hold a mix of parsed and older data.
            CustomUtils.printLog('E', "ContactlessReaderTAG","unpack_tlv Exception: " + ex.getMessage());
            // With tag00 empty, a following buildTlv also omits tag 00.
            this.tag00 = "";
            this.responseCode = "96";
        }
    }

    /**
     * Constructor básico.
     */
    public TlvPacker() { }

    /**
     * Packs an EncryptMessage: it copies 00, 03, 11, DT, TK, IK, AP, DM and VS from the message,
     * clears MA and builds. As with every builder here, fields this method does not assign are
     * still emitted if they hold values from earlier use of the same instance.
     */
    public String buildFromEncrypt(EncryptMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tagDT  = data.getTagDt();
        // Every builder resets MA to empty. Apart from that, MA is set only by parseTlv, so this
        // reset keeps a parsed MA value out of outgoing strings.
        tagMA  = blankValue();
        tagTK  = data.getTagTk();
        tagIK  = data.getTagIk();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    }  //EncryptMessage

    /**
     * Empaqueta el estado del lector en formato TLV.
     *
     * @param state reader state
     */
    public String buildFromReaderState(ReaderState state){
        // Packs the reader state. Alongside the common header and trailer fields it sends card and
        // display values, including DP and SD, which buildTlv writes with five-digit lengths.
        tag00  = state.getTag00();
        tag03  = state.getTag03();
        tag11  = state.getTag11();

        tag61  = state.getTag61();
        tagIK  = state.getTagIk();
        tagDT  = state.getTagDt();
        tagUN  = state.getTagUn();

        tagUF  = state.getTagUf();
        tagUL  = state.getTagUl();
        tagEM  = state.getTagEm();
        tagCI  = state.getTagCi();

        // CZ is taken from getDesDecText rather than a getTagCz getter, unlike the DES and decrypt
        // builders.
        tagCZ  = state.getDesDecText();
        // DO, CV and 18 take the String.valueOf text of their getters. If those getters return
        // primitives, zero or false still becomes non-empty text such as "0" or "false" and is
        // emitted.
        tagDO  = String.valueOf(state.getTagDo());
        tagDP  = state.getTagDp();
        tagSD  = state.getTagSd();

        tag02 = state.getTag02();
        tag14 = state.getTag14();
        tagCV = String.valueOf(state.getTagCv());
        tag43 = state.getTag43();

        tag18 = String.valueOf(state.getTag18());
        tagMA = blankValue();
        tagAP = state.getTagAp();
        tagDM = state.getTagDm();
        tagVS = state.getTagVs();
        return buildTlv();
    }  //ReaderState

    /**
     * Packs a DecryptBlockMessage; tag 00 comes from getCodeShort instead of getTag00.
     */
    public String buildFromDecryptBlock(DecryptBlockMessage block){
        tag00  = block.getCodeShort();
        tag03  = block.getTag03();
        tag11  = block.getTag11();
        tag61  = block.getTag61();
        tagIK  = block.getTagIk();
        tag37  = block.getTag37();
        tagUN  = block.getTagUn();
        tagUP  = block.getTagUp();
        tagEM  = block.getTagEm();
        tagDT  = block.getTagDt();
        tagMA  = blankValue();
        tagUI  = block.getTagUi();
        tagAP  = block.getTagAp();
        tagDM  = block.getTagDm();
        tagVS  = block.getTagVs();
        return buildTlv();
    }  //DecryptBlockMessage

    /**
     * Packs QR code data. UN is taken from getField55, and tag 48 is assembled from quotas, extra
     * financing and the loyalty flag.
     */
    public String buildFromQrCodeData(QrCodeDataMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tag22  = data.getTag22();
        tag25  = data.getTag25();
        tag37  = data.getTag37();
        tag41  = data.getTag41();
        tag42  = data.getTag42();
        // These three steps append to tag48 with +=, so the result builds on whatever tag48
        // already holds. On a fresh instance, quotas 3, extra financing 0 and a loyalty
        // transaction give "VC03LU": each count is passed through CustomUtils.leftPad with width 2
        // and '0'.
        if(data.getQuotas() > 0)
            tag48 += "VC" + CustomUtils.leftPad(String.valueOf(data.getQuotas()), 2, '0');
        if(data.getExtrafinancing() > 0)
            tag48 += "EF" + CustomUtils.leftPad(String.valueOf(data.getExtrafinancing()), 2, '0');
        if(data.isLoyaltyTransaction())
            tag48 += "LU";
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        // UN carries getField55 here, whereas the other builders that send UN use getTagUn.
        tagUN  = data.getField55();
        tagUP  = data.getTagUp();
        tagDT  = data.getTagDt();
        tagMA  = blankValue();
        tagGP  = data.getTagGp();
        tagMV  = data.getTagMv();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //QrCodeDataMessage

    /**
     * Packs a BitmapMessage; PQ carries getEncodedValue alongside PN and PA.
     */
    public String buildFromBitmap(BitmapMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        tagUN  = data.getTagUn();
        tagUL  = data.getTagUl();
        tagEM  = data.getTagEm();
        tagPN  = data.getTagPn();
        tagPQ  = data.getEncodedValue();
        tagPA  = data.getTagPa();
        tagDT  = data.getTagDt();
        tagMA  = blankValue();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //BitmapMessage

    /**
     * Packs a ValuesMessage with the common header and trailer plus UP and SM.
     */
    public String buildFromValues(ValuesMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        tagUN  = data.getTagUn();
        tagUP  = data.getTagUp();
        // DT carries the card type here rather than getTagDt.
        tagDT  = data.getCardType();
        // SM is the toString of getTagSm, so that getter must return a non-null object or this
        // call throws NullPointerException.
        tagSM  = data.getTagSm().toString();
        tagMA  = blankValue();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //ValuesMessage

    /**
     * Packs a ValueMessage with tags 22 and 25 added to the common fields.
     */
    public String buildFromValueOf(ValueMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        // Tag 22 is filled from getFrameLength, not from card data as in the transaction request
        // builders.
        tag22  = data.getFrameLength();
        tag25  = data.getTag25();
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        tagUN  = data.getTagUn();
        tagUP  = data.getTagUp();
        tagDT  = data.getTagDt();
        tagMA  = blankValue();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //ValueMessage

    /**
     * Packs a DesImplementationMessage: CZ and CI plus the common header and trailer fields.
     */
    public String buildFromDesImpl(DesImplementationMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        tagDT  = data.getTagDt();
        tagCZ  = data.getTagCz();
        tagCI  = data.getTagCi();
        tagMA  = blankValue();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //DesImplementationMessage

    /**
     * Same field set as buildFromDesImpl, plus VC from getTagVc.
     */
    public String buildFromDesDec(DesDecMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        tagDT  = data.getTagDt();
        tagCZ  = data.getTagCz();
        tagCI  = data.getTagCi();
        tagVC  = data.getTagVc();
        tagMA  = blankValue();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //DesDecMessage

    /**
     * Same field set as buildFromDesImpl, taken from a DecryptMessage.
     */
    public String buildFromDecrypt(DecryptMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        tagDT  = data.getTagDt();
        tagCZ  = data.getTagCz();
        tagCI  = data.getTagCi();
        tagMA  = blankValue();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //DecryptMessage

    /**
     * Packs a transaction result. Most values come from the nested transaction data (PAN, amount,
     * trace, reference, terminal, acquirer, authorisation, AID, label, TSI, cryptogram, batch) and
     * the rest from the message itself. When the additional info names TOTALNET, it also adds a
     * "%%"-delimited TN block and tag 62. For any other client it returns early with the AP, DM
     * and VS trailer; with no additional info it falls through to that same trailer.
     */
    public String buildFromCameraResult(TransactionResultMessage data){
        tag00  = data.getTag00();
        // Tag 02 takes getCardObfPAN exactly as returned.
        tag02  = data.getTransactionData().getCardObfPAN();
        tag03  = data.getTag03();
        // Amounts pass through CustomUtils.doubleAmountToIso and are stored as the text it
        // returns.
        tag04  = CustomUtils.doubleAmountToIso(data.getTransactionData().getTransactionAmount());
        tag11  = data.getTransactionData().getSystemTrace();
        tag37  = data.getTransactionData().getReferenceNumber();
        tag41  = data.getTransactionData().getTerminalId();
        tag42  = data.getTransactionData().getCardAcquirerId();
        tag38  = data.getTransactionData().getAuthorizationId();
        tagUN  = data.getTagUn();
        tagUP  = data.getTagUp();
        tagSD  = data.getNonce();
        tagCN  = data.getTransactionData().getCardholderName();
        tagRT  = data.getTagRt();
        tagGP  = data.getTagGp();
        // EM is built by writing each item followed by "^", so the items "A" and "B" give "A^B^".
        // An empty list leaves EM as "", and buildTlv then omits it.
        String tmp = "";
        for(String cond : data.getTagEmItems())
            tmp += cond + "^";
        tagEM  = tmp;
        tagAI  = data.getTransactionData().getCardAID();
        tagCL  = data.getTransactionData().getCardLabel();
        tagDT  = data.getTagDt();
        tagMA  = blankValue();
        tag22  = data.getTransactionData().getPosEntryMode();
        // Tag 48 is appended exactly as in buildFromQrCodeData, but the counts and the flag come
        // from the transaction data.
        if(data.getTransactionData().getQuotas() > 0)
            tag48 += "VC" + CustomUtils.leftPad(String.valueOf(data.getTransactionData().getQuotas()), 2, '0');
        if(data.getTransactionData().getExtrafinancing() > 0)
            tag48 += "EF" + CustomUtils.leftPad(String.valueOf(data.getTransactionData().getExtrafinancing()), 2, '0');
        if(data.getTransactionData().isLoyaltyTransaction())
            tag48 += "LU";
        tag49  = data.getTransactionData().getTransactionCurrencyCode();
        tagUI  = data.getTagUi();
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        tagSI  = data.getTransactionData().getCardTSI();
        tagCD  = data.getTransactionData().getCardApplicationCryptogram();
        tagSC  = data.getTagSc();
        tagBN  = data.getTransactionData().getBatchNumber();
        // With no additional transaction info, both the TN block and the early return are skipped.
        if(data.getTransactionData().getAdditionalTransactionInfo() != null) {
            // For any client other than TOTALNET the method returns here. The trailer at the end
            // repeats these three assignments, so a change to the trailer has to be made in both
            // places.
            if (!data.getTransactionData().getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.TOTALNET)) {
                tagAP  = data.getTagAp();
                tagDM  = data.getTagDm();
                tagVS  = data.getTagVs();
                return buildTlv();
            }
            // TN is built as a run of segments, each made of "%%", a two-letter key and the value,
            // for example "%%IQ3" followed by "%%IA" and the converted invoice amount. Because TN
            // goes through encodeField, the joined text must stay within 999 characters for
            // parseTlv to read it back.
            String tmpRAW = "";
            tmpRAW += "%%IQ" + data.getTransactionData().getAdditionalTransactionInfo().getInstallmentPlanQuotas();
            tmpRAW += "%%IA" + CustomUtils.doubleAmountToIso(data.getTransactionData().getAdditionalTransactionInfo().getUruguayInvoiceAmount());
            tmpRAW += "%%IN" + data.getTransactionData().getAdditionalTransactionInfo().getUruguayINDI();
            tmpRAW += "%%TA" + CustomUtils.doubleAmountToIso(data.getTransactionData().getAdditionalTransactionInfo().getUruguayTaxedAmount());
            tmpRAW += "%%DA" + CustomUtils.doubleAmountToIso(data.getTransactionData().getAdditionalTransactionInfo().getUruguayDiscountAmount());
            tmpRAW += "%%DP" + data.getTransactionData().getAdditionalTransactionInfo().getUruguayDiscountPoints();
            tmpRAW += "%%LA" + data.getTransactionData().getAdditionalTransactionInfo().getUruguayLawLimitApplied();
            tmpRAW += "%%TP" + CustomUtils.doubleAmountToIso(data.getTransactionData().getAdditionalTransactionInfo().getUruguayTipAmount());
            // Unlike the TOTALNET block in buildFromBlock, this one includes an RU segment taken
            // from getRutOrTaxId on the transaction data.
            tmpRAW += "%%RU" + data.getTransactionData().getRutOrTaxId();
            tmpRAW += "%%CT" + data.getTransactionData().getAdditionalTransactionInfo().getUruguayCardType();
            tagTN = tmpRAW;
            // Tag 62 carries the invoice number only on this TOTALNET path.
            tag62 = data.getTransactionData().getAdditionalTransactionInfo().getUruguayInvoiceNo();
        }
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();

    } //TransactionResultMessage

    /**
     * Packs a ConfigMessage; TK carries getDesMode, and tag 60 is included.
     */
    public String buildFromConfig(ConfigMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tag61  = data.getTag61();
        tagUN  = data.getTagUn();
        tagUP  = data.getTagUp();
        tagDT  = data.getTagDt();
        tagMA  = blankValue();
        tagTK  = data.getDesMode();
        tag60  = data.getTag60();
        tagIK  = data.getTagIk();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //ConfigMessage

    /**
     * Packs a transaction request with the widest field set of the builders: card data (22, 35,
     * 55), the amount, the tag 48 options, the merchant id, tax amounts and a per-client block
     * chosen by getSpecialProcessClient, of which at most one branch runs. A non-blank request
     * tag62 then replaces whatever that block wrote to tag 62.
     */
    public String buildFromBlock(TransactionRequestMessage data){
        // tmpRAW collects the TN segments for the client branches, and tmpE1 and tmpE2 hold the
        // converted tax amounts.
        String tmpRAW = "", tmpE1="", tmpE2="";

        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag04  = CustomUtils.doubleAmountToIso(data.getTransactionAmount());
        tag11  = data.getTag11();
        tag22  = data.getCardData().getTag22();
        tag25  = data.getTag25();
        tag35  = data.getCardData().getTag35();
        tagMV  = data.getTagMv();
        // The quotas step assigns with =, while the next two steps append. With quotas 0, the
        // extra-financing and loyalty parts are therefore appended to whatever tag48 held before.
        // On a fresh instance, quotas 12 and extra financing 3 give "VC12EF03".
        if(data.getQuotas() > 0)
            tag48 = "VC" + CustomUtils.leftPad(String.valueOf(data.getQuotas()), 2, '0');
        if(data.getExtrafinancing() > 0)
            tag48 += "EF" + CustomUtils.leftPad(String.valueOf(data.getExtrafinancing()), 2, '0');
        if(data.isLoyaltyTransaction())
            tag48 += "LU";
        tag49  = data.getCurrency().getCurrencyCode();
        tag55  = data.getCardData().getTag55();
        tag60  = data.getTag60();
        // Tag 61 carries getTrack2Data here, not getTag61.
        tag61  = data.getTrack2Data();
        tagIK  = data.getTagIk();
        tagUN  = data.getTagUn();
        tagDT  = data.getTagDt();
        tagMA  = blankValue();
        tagGP  = data.getTagGp();
        // MI is set only for a positive merchant id. For 0 or a negative id it keeps its earlier
        // value, which is "" on a fresh instance.
        if(	data.getMerchant().getId() > 0)
            tagMI = String.valueOf(data.getMerchant().getId());
        // Tax amounts are included only when isTaxApplied is true. buildFromBlockAlt and
        // buildFromBlockWithPan make this decision with the merchant's applyTaxToTransaction
        // instead.
        if(data.isTaxApplied()){
            tmpE1 = CustomUtils.doubleAmountToIso(data.getTagTaAmount());
            tagTA = tmpE1;
            tmpE2 = CustomUtils.doubleAmountToIso(data.getTagTdAmount());
            tagTD = tmpE2;
        }
        tag52  = data.getTag52();
        // The client branches run only when additional transaction info is present.
        // getSpecialProcessClient is compared with equals, so it must return non-null.
        if(data.getAdditionalTransactionInfo() != null) {
            // NARANJA_X sends four installment tags; IG is "1" or "0" according to the
            // government-plan flag.
            if (data.getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.NARANJA_X)) {
                tagIP = data.getAdditionalTransactionInfo().getInstallmentPlanId();
                tagIQ = data.getAdditionalTransactionInfo().getInstallmentPlanQuotas();
                tagOA = CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getInstallmentOriginalAmount());
                tagIG = (data.getAdditionalTransactionInfo().getInstallmentIsGovernmentPlan()) ? "1" : "0";
            }else if(data.getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.TOTALNET)){
                // TOTALNET sends TN with nine segments, from IQ through CT, and tag 62 from the
                // invoice number.
                tmpRAW+="%%IQ"+data.getAdditionalTransactionInfo().getInstallmentPlanQuotas();
                tmpRAW+="%%IA"+CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getUruguayInvoiceAmount());
                tmpRAW+="%%IN"+data.getAdditionalTransactionInfo().getUruguayINDI();
                tmpRAW+="%%TA"+CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getUruguayTaxedAmount());
                tmpRAW+="%%DA"+CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getUruguayDiscountAmount());
                tmpRAW+="%%DP"+data.getAdditionalTransactionInfo().getUruguayDiscountPoints();
                tmpRAW+="%%LA"+data.getAdditionalTransactionInfo().getUruguayLawLimitApplied();
                tmpRAW+="%%TP"+CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getUruguayTipAmount());
                tmpRAW+="%%CT"+data.getAdditionalTransactionInfo().getUruguayCardType();
                tagTN = tmpRAW;
                tag62= data.getAdditionalTransactionInfo().getUruguayInvoiceNo();
            }else if(data.getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.HANDY)){
                // HANDY sends the same segments as TOTALNET except CT, eight in all, and the same
                // tag 62.
                tmpRAW+="%%IQ"+data.getAdditionalTransactionInfo().getInstallmentPlanQuotas();
                tmpRAW+="%%IA"+CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getUruguayInvoiceAmount());
                tmpRAW+="%%IN"+data.getAdditionalTransactionInfo().getUruguayINDI();
                tmpRAW+="%%TA"+CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getUruguayTaxedAmount());
                tmpRAW+="%%DA"+CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getUruguayDiscountAmount());
                tmpRAW+="%%DP"+data.getAdditionalTransactionInfo().getUruguayDiscountPoints();
                tmpRAW+="%%LA"+data.getAdditionalTransactionInfo().getUruguayLawLimitApplied();
                tmpRAW+="%%TP"+CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getUruguayTipAmount());
                tagTN = tmpRAW;
                tag62= data.getAdditionalTransactionInfo().getUruguayInvoiceNo();
            }else if(data.getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.BEPSA)){
                if(!CustomUtils.isNullOrBlank(data.getAdditionalTransactionInfo().getInstallmentPlanQuotas())) {
                    tmpRAW+="%%IQ"+data.getAdditionalTransactionInfo().getInstallmentPlanQuotas();
                    tagTN = tmpRAW;
                }
            }else if(data.getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.VERITRAN))
                tagDE = data.getAdditionalTransactionInfo().getExternalAPIDataRequest();
        }
        // This runs after the client block, so a non-blank request tag62 takes precedence over the
        // invoice number written by the TOTALNET or HANDY branch.
        if(!CustomUtils.isNullOrBlank(data.getTag62())) {
            tag62 = data.getTag62();
        }
        if(!CustomUtils.isNullOrBlank(data.getTagCf())) {
            tagCF = data.getTagCf();
        }
        // getAdditionalData must return non-null, since it is dereferenced here with no check,
        // unlike getAdditionalTransactionInfo above.
        tagUI = data.getAdditionalData().getTagUi();
        tagDM = data.getTagDm();
        tagAP = data.getTagAp();
        // SG is included only when isTagSgEnabled is true; it is one of the five-digit-length
        // tags.
        if(data.isTagSgEnabled()) {
            tagSG = data.getAdditionalData().getTagSg();
        }
        tagVS = data.getTagVs();
        return buildTlv();
    } //TransactionRequestMessage

    /**
     * Variant of buildFromBlock that also sends tag 38 and builds tag 48 from quotas alone. It
     * takes the tax decision from the merchant, handles only the VERITRAN client and does not copy
     * tag62 or CF from the request.
     */
    public String buildFromBlockAlt(TransactionRequestMessage data) {
        tag00 = data.getTag00();
        tag03 = data.getTag03();
        tag04 = CustomUtils.doubleAmountToIso(data.getTransactionAmount());
        tag11 = data.getTag11();
        tag22 = data.getCardData().getTag22();
        tag25 = data.getTag25();
        tag35 = data.getCardData().getTag35();
        tagMV = data.getTagMv();
        tag38 = data.getTag38();
        // Tag 48 is assigned only when quotas are positive; with zero quotas it keeps its earlier
        // value.
        if(data.getQuotas() > 0)
            tag48 = "VC" + CustomUtils.leftPad(String.valueOf(data.getQuotas()), 2, '0');
        tag49 = data.getCurrency().getCurrencyCode();
        tag55 = data.getCardData().getTag55();
        tag60 = data.getTag60();
        tag61 = data.getTrack2Data();
        tagIK = data.getTagIk();
        tagUN = data.getTagUn();
        tagDT = data.getTagDt();
        tagMA = blankValue();
        tagGP = data.getTagGp();
        if(data.getMerchant().getId() > 0)
            tagMI = String.valueOf(data.getMerchant().getId());
        if(data.getMerchant().applyTaxToTransaction()){
            tagTA = CustomUtils.doubleAmountToIso(data.getTagTaAmount());
            tagTD = CustomUtils.doubleAmountToIso(data.getTagTdAmount());
        }
        tag52 = data.getTag52();
        // Only VERITRAN is handled here, setting DE. Every other client leaves TN, IP, IQ, OA, IG
        // and 62 as they were.
        if(data.getAdditionalTransactionInfo() != null) {
            if (data.getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.VERITRAN))
                tagDE = data.getAdditionalTransactionInfo().getExternalAPIDataRequest();
        }
        tagUI = data.getAdditionalData().getTagUi();
        tagDM = data.getTagDm();
        tagAP = data.getTagAp();
        if(data.isTagSgEnabled()) tagSG = data.getAdditionalData().getTagSg();
        tagVS = data.getTagVs();
        return buildTlv();
    } //TransactionRequestMessage

    /**
     * Variant that sends no tag 48. Its client block covers NARANJA_X in full, and for TOTALNET
     * sends the IQ tag alone instead of a TN block. Tag62 and CF are copied when non-blank, as in
     * buildFromBlock.
     */
    public String buildFromBlockWithInstallments(TransactionRequestMessage data) {
        tag00 = data.getTag00();
        tag03 = data.getTag03();
        tag04 = CustomUtils.doubleAmountToIso(data.getTransactionAmount());
        tag11 = data.getTag11();
        tag22 = data.getCardData().getTag22();
        tag25 = data.getTag25();
        tag35 = data.getCardData().getTag35();
        tagMV = data.getTagMv();
        tag49 = data.getCurrency().getCurrencyCode();
        tag55 = data.getCardData().getTag55();
        tag60 = data.getTag60();
        tag61 = data.getTrack2Data();
        tagIK = data.getTagIk();
        tagUN = data.getTagUn();
        tagDT = data.getTagDt();
        tagMA = blankValue();
        tagGP = data.getTagGp();
        if(data.getMerchant().getId() > 0)
            tagMI = String.valueOf(data.getMerchant().getId());
        if(data.isTaxApplied()){
            tagTA = CustomUtils.doubleAmountToIso(data.getTagTaAmount());
            tagTD = CustomUtils.doubleAmountToIso(data.getTagTdAmount());
        }
        tag52 = data.getTag52();
        if(data.getAdditionalTransactionInfo() != null) {
            if (data.getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.NARANJA_X)) {
                tagIP = data.getAdditionalTransactionInfo().getInstallmentPlanId();
                tagIQ = data.getAdditionalTransactionInfo().getInstallmentPlanQuotas();
                tagOA = CustomUtils.doubleAmountToIso(data.getAdditionalTransactionInfo().getInstallmentOriginalAmount());
                tagIG = (data.getAdditionalTransactionInfo().getInstallmentIsGovernmentPlan()) ? "1" : "0";
            } else if(data.getAdditionalTransactionInfo().getSpecialProcessClient().equals(SpecialProcessClient.TOTALNET))
                tagIQ = data.getAdditionalTransactionInfo().getInstallmentPlanQuotas();
        }
        if(!CustomUtils.isNullOrBlank(data.getTag62()))
            tag62 = data.getTag62();
        if(!CustomUtils.isNullOrBlank(data.getTagCf()))
            tagCF = data.getTagCf();
        tagUI = data.getAdditionalData().getTagUi();
        tagDM = data.getTagDm();
        tagAP = data.getTagAp();
        if(data.isTagSgEnabled()) tagSG = data.getAdditionalData().getTagSg();
        tagVS = data.getTagVs();
        return buildTlv();
    } //TransactionRequestMessage

    /**
     * Variant that adds the card PAN (tag 02), the reference (37) and the authorisation (38). It
     * uses the quotas-only tag 48 and merchant-driven tax, and has no per-client block.
     */
    public String buildFromBlockWithPan(TransactionRequestMessage data){
        tag00  = data.getTag00();
        // Hyphens are removed from the PAN before it is stored, so "1111-2222" becomes "11112222".
        tag02  = data.getCardData().getTag02().replace("-","");
        tag03  = data.getTag03();
        tag04  = CustomUtils.doubleAmountToIso(data.getTransactionAmount());
        tag11  = data.getTag11();
        tag22  = data.getCardData().getTag22();
        tag25  = data.getTag25();
        tag35  = data.getCardData().getTag35();
        tagMV  = data.getTagMv();
        tag37  = data.getTag37();
        tag38  = data.getTag38();
        if(data.getQuotas() > 0)
            tag48 = "VC" + CustomUtils.leftPad(String.valueOf(data.getQuotas()), 2, '0');
        tag49  = data.getCurrency().getCurrencyCode();
        tag55  = data.getCardData().getTag55();
        tag60  = data.getTag60();
        tag61  = data.getTrack2Data();
        tagIK  = data.getTagIk();
        tagUN  = data.getTagUn();
        tagDT  = data.getTagDt();
        tagMA  = blankValue();
        tagGP  = data.getTagGp();
        if(	data.getMerchant().getId() > 0)
            tagMI  = String.valueOf(data.getMerchant().getId());
        if(data.getMerchant().applyTaxToTransaction()){
            tagTA = CustomUtils.doubleAmountToIso(data.getTagTaAmount());
            tagTD = CustomUtils.doubleAmountToIso(data.getTagTdAmount());
        }
        tag52  = data.getTag52();
        tagUI  = data.getAdditionalData().getTagUi();
        tagDM  = data.getTagDm();
        tagAP  = data.getTagAp();
        if(data.isTagSgEnabled())
            tagSG = data.getAdditionalData().getTagSg();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //TransactionRequestMessage

    /**
     * Variant that sends the PAN and tag 14 from card data plus tag 63. It sends neither 35, 55,
     * 60, 52 nor tag 48.
     */
    public String buildFromBlockWithMerchant(TransactionRequestMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag04  = CustomUtils.doubleAmountToIso(data.getTransactionAmount());
        tag11  = data.getTag11();
        tag22  = data.getCardData().getTag22();
        tag25  = data.getTag25();
        // The PAN is copied without the hyphen removal used in buildFromBlockWithPan.
        tag02  = data.getCardData().getTag02();
        tag14  = data.getCardData().getTag14();
        tag63  = data.getTag63();
        tagMV  = data.getTagMv();
        tagUN  = data.getTagUn();
        tagMA  = blankValue();
        tagGP  = data.getTagGp();
        tagIK  = data.getTagIk();
        tag61  = data.getTrack2Data();
        // Terminal and acquirer ids (41, 42) come from the merchant object here, not from the
        // request.
        tag41  = data.getMerchant().getTerminalId();
        tag42  = data.getMerchant().getCardAcqId();
        tag49  = data.getCurrency().getCurrencyCode();
        tagDT  = data.getTagDt();
        if(data.isTaxApplied()){
            tagTA = CustomUtils.doubleAmountToIso(data.getTagTaAmount());
            tagTD = CustomUtils.doubleAmountToIso(data.getTagTdAmount());
        }
        tagUI = data.getAdditionalData().getTagUi();
        tagDM = data.getTagDm();
        tagAP  = data.getTagAp();
        if(data.isTagSgEnabled())
            tagSG = data.getAdditionalData().getTagSg();
        tagVS = data.getTagVs();
        return buildTlv();
    } //TransactionRequestMessage

    /**
     * Packs a SafetyResponseMessage with only the common header and trailer fields plus UN and UP.
     */
    public String buildFromSafetyResponse(SafetyResponseMessage data){
        tag00  = data.getTag00();
        tag03  = data.getTag03();
        tag11  = data.getTag11();
        tag61  = data.getTag61();
        tagIK  = data.getTagIk();
        tagUN  = data.getTagUn();
        tagUP  = data.getTagUp();
        tagDT  = data.getTagDt();
        tagMA  = blankValue();
        tagAP  = data.getTagAp();
        tagDM  = data.getTagDm();
        tagVS  = data.getTagVs();
        return buildTlv();
    } //SafetyResponseMessage

    /**
     * Packs a QrResultMessage with the same shape as buildFromConfig, except that TK comes from
     * getTagTk and UI is added.
     */
    public String buildFromQrResult(QrResultMessage data) {
        tag00 = data.getTag00();
        tag03 = data.getTag03();
        tag11 = data.getTag11();
        tag61 = data.getTag61();
        tagUN = data.getTagUn();
        tagUP = data.getTagUp();
        tagDT = data.getTagDt();
        tagMA = blankValue();
        tagTK = data.getTagTk();
        tag60 = data.getTag60();
        tagIK = data.getTagIk();
        tagUI = data.getTagUi();
        tagAP = data.getTagAp();
        tagDM = data.getTagDm();
        tagVS = data.getTagVs();
        return buildTlv();
    } //QrResultMessage

    /**
     * Returns the empty string that every field uses to mean absent; assigning it makes buildTlv
     * skip that field.
     */
    private static String blankValue(){
        return "";
    }

    // Etiqueta de 2 caracteres y longitud de 3 dígitos
    private static String encodeField(String tag, String value){
        // encodeField("CN", a 12-character name) yields "CN012" followed by the name. The length
        // is value.length(), a count of Java chars, and a null value throws here. Values over 999
        // characters need more than three length digits, which parseTlv's three-digit read cannot
        // take back.
        String buf = CustomUtils.leftPad(tag, 2, '0') + CustomUtils.leftPad(value.length() + "", 3, '0') + value;
        return buf;
    }

    // Etiqueta de 2 caracteres y longitud de 5 dígitos
    private static String encodeFieldLong(String tag, String value){
        // Five-digit version used for SD, MD, SG, DP and AA: a 1200-character value gives the tag,
        // then "01200", then the value.
        String buf = CustomUtils.leftPad(tag, 2, '0') + CustomUtils.leftPad(value.length() + "", 5, '0') + value;
        return buf;
    }

    // Etiqueta numérica de 2 dígitos y longitud de 3 dígitos
    private static String encodeFieldNumeric(int tag, String value){
        // Numeric tags are padded to two digits, so tag 2 becomes "02" and tag 0 becomes "00". A
        // 6-character tag 11 value gives "11006" followed by the value.
        String buf = CustomUtils.leftPad(String.valueOf(tag), 2, '0') + CustomUtils.leftPad(value.length() + "", 3, '0') + value;
        return buf;
    }

    // Etiqueta 48 con longitud de 5 dígitos
    private static String encodeNested(String value) {
        // The tag is fixed to 48 with a five-digit length; 48 is the only numeric tag that
        // parseTlv reads that way.
        String buf = CustomUtils.leftPad("48", 2, '0') + CustomUtils.leftPad(value.length() + "", 5, '0') + value;
        return buf;
    }



    /**
     * Packs an ImplementationMessage. SG is filled from getValueList with no enable check, unlike
     * the transaction builders, and DI, SN and AF are sent with it.
     */
    public String buildFromImplementation(ImplementationMessage data){
        String buf;
        tag00 = data.getTag00();
        tag03 = data.getTag03();
        tag11 = data.getTag11();
        tagUN = data.getTagUn();
        tagUP = data.getTagUp();
        tagDT = data.getTagDt();
        tagMV = data.getTagMv();
        tagIK = data.getTagIk();
        tag61 = data.getTag61();
        tagDI = data.getTagDi();
        tagSG = data.getValueList();
        tagSN = data.getTagSn();
        tagUI = data.getTagUi();
        tagAP = data.getTagAp();
        tagDM = data.getTagDm();
        tagVS = data.getTagVs();
        tagMA = blankValue();
        tagAF = data.getTagAf();
        buf = buildTlv();
        return buf;
    } //ImplementationMessage

}//TlvPacker
