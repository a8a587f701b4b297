/*
 * Holds a record of string fields, which start empty, and an int level, which starts at -1, behind
 * final getters. Each getter first advances two static counters shared by all instances, and most
 * getters then test a counter's parity and throw NullPointerException or ArithmeticException.
 * Since 128 is even, adding k modulo 128 flips parity exactly when k is odd. Traced through every
 * getter, stateHigh stays even and stateLow stays odd from their start, so no check fires and each
 * getter returns its field.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

public class GeneralValues {

    // Rolling counters; depending on their parity some getters throw.
    private static int stateHigh = 0;
    /**
     * Static, so calls on any instance advance the same pair.
     */
    private static int stateLow =  1;

    /**
     * Constructor
     */

    public GeneralValues(){

    }

    /**
     * Cabeca
     */
    private String header            = "";

    private String body             = "";

    /**
     * Rodape
     */
    private String footer           = "";

    /**
     * Cauda
     */
    private String trailer          = "";

    private String detail           = "";

    private String resultValue      = "";

    /**
     * Extra
     */
    private String extra            = "";

    private String tail             = "";

    /**
     * Sufixo
     */
    private String suffix           = "";

    private String desEncrypted         = "";

    /**
     * Código
     */
    private String code                 = "";

    /**
     * Nota
     */
    private String note                 = "";

    /**
     * Remark observacao
     */
    private String remark               = "";

    /**
     * Nível
     */
    private int    level                = -1;

    /**
     * Get header
     */
    public final String getHeader() {

        //(s + 13) mod 128
        stateLow =  (stateHigh + 13) % 128;

        //(s + 65) mod 128
        stateHigh = (stateLow + 65) % 128;

        // From the start, stateLow becomes 13 and stateHigh becomes 78; the net step on stateHigh
        // is 78, which is even, so stateHigh keeps its parity.
        return header;
    }

    /**
     * Get body
     */
    public final String getBody() {

        //(s + 9) mod 128
        stateLow =  (stateHigh + 9) % 128;

        //(s + 79) mod 128
        stateHigh = (stateLow + 79) % 128;

        // The net step on stateHigh is +88, so this fails only if stateHigh was already odd; from
        // 78 the getter gives stateLow 87 and stateHigh 38.
        if (stateHigh % 2 != 0) {
            throw new NullPointerException();
        }

        return body;
    }

    /**
     * Get footer
     */
    public final String getFooter() {

        //(s + 27) mod 128
        stateLow =  (stateHigh + 27) % 128;

        //(s + 1) mod 128
        stateHigh = (stateLow + 1) % 128;

        // The net step of +28 keeps stateHigh's parity: from 38 it gives stateLow 65, then
        // stateHigh 66.
        if (stateHigh % 2 != 0) {
            throw new NullPointerException();
        }

        return footer;
    }

    /**
     * Get trailer
     */
    public final String getTrailer() {

        //(s + 13) mod 128
        stateHigh =  (stateLow + 13) % 128;

        //(s + 71) mod 128
        stateHigh = (stateLow + 71) % 128;

        // The first assignment is overwritten; stateHigh ends as stateLow+71, which is odd exactly
        // when stateLow is even.
        if (stateHigh % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        return trailer;
    }



    /**
     * get Detail
     */
    public final String getDetail() {

        //(s + 113) mod  128
        stateLow = (stateHigh + 113) % 128;

        // The result is odd for an even stateHigh, e.g. 66+113=179, which is 51 mod 128.
        if (stateLow % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

        //(s + 89) mod 128
        stateLow =  (stateHigh + 89) % 128;

        // This is another odd step from the same stateHigh, so it fails in the same cases as the
        // first check.
        if (stateLow % 2 == 0) {
            throw new NullPointerException();
        }

        return detail;
    }

    /**
     * get Value Result
     */
    public final String getResultValue() {

        //(s + 87) mod 128
        stateLow =  (stateHigh + 87) % 128;

        //(s + 99) mod  128
        stateLow = (stateHigh + 99) % 128;

        // The first assignment is overwritten; an even stateHigh plus 99 is odd.
        if (stateLow % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

        return resultValue;
    }

    public final String getExtra() {

        //(s + 77) mod 128
        stateLow =  (stateHigh + 77) % 128;

        if (stateLow % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

        //(s + 77) mod  128
        stateHigh = (stateLow + 77) % 128;

        // The net step of +154 restores stateHigh's old parity, which is even once the first check
        // has passed.
        if (stateHigh % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        return extra;
    }


    public final String getTail() {

        //(s + 45) mod 128
        stateHigh =  (stateLow + 45) % 128;

        //(s + 9) mod  128
        stateHigh = (stateLow + 9) % 128;

        // There is no check; stateHigh ends as stateLow+9.
        return tail;
    }


    public final String getSuffix() {

        //(s + 87) mod 128
        stateHigh =  (stateLow + 87) % 128;

        //(s + 71) mod  128
        stateLow  = (stateHigh + 71) % 128;

        // The net step of +158 keeps stateLow's parity, and stateHigh takes the opposite parity.
        return suffix;
    }

    /**
     * Get desEncrypted
     */
     public final String getDesEncrypted() {

        //(s + 33) mod 128
        stateHigh =  (stateLow + 33) % 128;

        // Fails only for an even stateLow; the later +107 step then also leaves stateHigh even.
        if (stateHigh % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        //(s + 107) mod  128
        stateHigh = (stateLow + 107) % 128;

        return desEncrypted;
    }


    public final String getCode() {

        //(s + 31) mod 128
        stateHigh =  (stateLow + 31) % 128;

        // Fails only for an even stateLow; the later net step of +38 keeps stateLow's parity.
        if (stateHigh % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        //(s + 7) mod  128
        stateLow  = (stateHigh + 7) % 128;

        return code;
    }


    public final String getNote() {

        //(s + 17) mod 128
        stateLow =  (stateHigh + 17) % 128;

        // The result is even only when stateHigh was odd.
        if (stateLow % 2 == 0) {
            throw new NullPointerException();
        }

        return note;
    }


    public final String getRemark() {

        //(s + 109) mod 128
        stateHigh =  (stateLow + 109) % 128;

        //(s + 57) mod  128
        stateLow  = (stateHigh + 57) % 128;

        // The net step of +166 keeps stateLow's parity, so this fails only if stateLow was already
        // even.
        if (stateLow % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }

        return remark;
    }

    public final int getLevel() {

        //(s + 9) mod 128
        stateHigh =  (stateLow + 9) % 128;

        if (stateHigh % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }

        //(s + 111) mod  128
        stateHigh = (stateLow + 111) % 128;

        // Both steps are odd, so this check repeats the first check's test of stateLow.
        if (stateHigh % 2 != 0) {
            throw new NullPointerException();
        }

        return level;
    }

}
