/*
 * Holds ten text-valued attributes of one record, eight strings and two string lists, each with a
 * plain getter and setter that store and return the field as given. Alongside each read or write,
 * the accessors advance two static counters shared by every instance. Those counters are read only
 * inside each other's update expressions and never change what a getter returns. No call order is
 * required, since every field starts non-null after construction.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import java.util.ArrayList;
import java.util.List;

public final class TextRecord {
    // rolling counters updated on every accessor call
    private static int counterA = 0;
    /**
     * Both counters are static, so every TextRecord instance advances the same pair; the modulo
     * 128 in each update keeps them within 0 to 127.
     */
    private static int counterB = 1;
    private String firstText;
    private String thirdText;
    private String secondText;
    private String fifthText;
    private String fourthText;
    private List<String> firstList;
    private String decodedText;
    private String lastText;
    private String decryptText;
    private List<String> encodedList;

    /**
     * Every string starts empty and each list as its own new empty ArrayList, so getters return
     * non-null values until a setter stores null, which no setter rejects.
     */
    public TextRecord() {
        firstText = "";
        thirdText = "";
        secondText = "";
        fifthText = "";
        fourthText = "";
        firstList = new ArrayList<>();
        decodedText = "";
        lastText = "";
        decryptText = "";
        encodedList = new ArrayList<>();
    }

    /**
     * From the initial counterB of 1, a first call sets counterA to (1 + 71) % 128 = 72 and then
     * counterB to (72 + 53) % 128 = 125; the returned text depends on neither.
     */
    public final String getFirstText() {
        counterA = ((counterB + 71) % 128);
        String text = this.firstText;
        counterB = ((counterA + 53) % 128);
        return text;
    }

    public final void setFirstText(String firstText) {
        counterA = ((counterB + 105) % 128);
        this.firstText = firstText;
        counterB = ((counterA + 101) % 128);
    }

    public final void setSecondText(String secondText) {
        counterB = ((counterA + 55) % 128);
        this.secondText = secondText;
    }

    public final String getSecondText() {
        counterA = ((counterB + 91) % 128);
        return this.secondText;
    }

    public final void setThirdText(String thirdText) {
        counterB = ((counterA + 63) % 128);
        this.thirdText = thirdText;
        counterB = ((counterA + 1) % 128);
    }

    public final String getThirdText() {
        counterA = ((counterB + 19) % 128);
        String text = this.thirdText;
        counterB = ((counterA + 117) % 128);
        return text;
    }

    public final void setFourthText(String fourthText) {
        counterA = ((counterB + 31) % 128);
        this.fourthText = fourthText;
        counterB = ((counterA + 19) % 128);
    }

    public final String getFourthText() {
        counterA = ((counterB + 39) % 128);
        String text = this.fourthText;
        counterB = ((counterA + 7) % 128);
        return text;
    }

    public final void setFifthText(String fifthText) {
        counterB = ((counterA + 39) % 128);
        this.fifthText = fifthText;
    }

    public final String getFifthText() {
        counterA = ((counterB + 1) % 128);
        String text = this.fifthText;
        counterB = ((counterA + 11) % 128);
        return text;
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes made through the
     * caller's handle show up in getFirstList.
     */
    public final void setFirstList(List<String> list) {
        counterB = ((counterA + 97) % 128);
        this.firstList = list;
        counterA = ((counterB + 73) % 128);
    }

    public final List<String> getFirstList() {
        counterB = ((counterA + 77) % 128);
        List<String> list = this.firstList;
        counterA = ((counterB + 31) % 128);
        return list;
    }

    public final void setDecodedText(String decodedText) {
        counterB = ((counterA + 59) % 128);
        this.decodedText = decodedText;
        counterB = ((counterA + 125) % 128);
    }

    public final String getDecodedText() {
        counterA = ((counterB + 119) % 128);
        String text = this.decodedText;
        counterB = ((counterA + 63) % 128);
        return text;
    }

    public final void setLastText(String lastText) {
        counterB = ((counterA + 53) % 128);
        this.lastText = lastText;
        counterA = ((counterB + 63) % 128);
    }

    public final String getLastText() {
        counterB = ((counterA + 15) % 128);
        String text = this.lastText;
        counterA = ((counterB + 29) % 128);
        return text;
    }

    public final String getDecryptText() {
        counterB = ((counterA + 57) % 128);
        String text = this.decryptText;
        counterA = ((counterB + 23) % 128);
        return text;
    }

    public final void setDecryptText(String decryptText) {
        counterB = ((counterA + 15) % 128);
        this.decryptText = decryptText;
        counterB = ((counterA + 65) % 128);
    }

    /**
     * Like setFirstList, this keeps the given list object itself, so the caller and this record
     * share it.
     */
    public final void setEncodedList(List<String> list) {
        counterA = ((counterB + 11) % 128);
        this.encodedList = list;
        counterA = ((counterB + 93) % 128);
    }

    /**
     * Returns the stored list object directly, so adding or removing elements through it changes
     * the record's own list.
     */
    public final List<String> getEncodedList() {
        counterB = ((counterA + 71) % 128);
        List<String> list = this.encodedList;
        counterB = ((counterA + 57) % 128);
        return list;
    }
}
