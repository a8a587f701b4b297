/*
 * Collects up to eleven hex string values through setters and, in toString, turns each one that
 * passes a shared check into a line of the form newline, space, tag ID, space, two-digit byte
 * count, space, value. The setters can be called in any order. toString always reads the fields in
 * fixed order, value1 through value11, and pairs each with the tag ID from a different
 * getTagHexID() source, so the output order never depends on the order the setters ran. Nothing is
 * cached, and each toString call rebuilds the text from the current fields.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

/**
 * Holds a set of tag values and renders the non-empty ones as "tag length value" lines,
 * where the length is the number of bytes in the hex value.
 */

public final class EncryptedFile {

    /**
     * Every field starts null and stays null until its setter runs; a field that was never set is
     * still handed to the check in toString like any other.
     */
    private String value1 = null;
    private String value2 = null;
    private String value3 = null;
    private String value4 = null;
    private String value5 = null;
    private String value6 = null;
    private String value7 = null;
    private String value8 = null;
    private String value9 = null;
    private String value10 = null;

    private String value11 = null;


    /**
     * Each setter stores the given reference without validation, a later call replaces the earlier
     * value, and passing null puts the field back to its initial state.
     */
    public final void setValue1(final String value) {
        this.value1 = value;
    }

    public final void setValue2(final String value) {
        this.value2 = value;

    }

    public final void setValue3(final String value) {
        this.value3 = value;

    }

    public final void setValue4(final String value) {
        this.value4 = value;

    }

    public final void setValue5(final String value) {
        this.value5 = value;

    }

    public final void setValue6(final String value) {
        this.value6 = value;
    }

    public final void setValue7(final String value) {
        this.value7 = value;

    }

    public final void setValue8(final String value) {
        this.value8 = value;

    }

    public final void setValue9(final String value) {

        this.value9 = value;

    }

    public final void setValue10(final String value) {
        this.value10 = value;

    }

    public final void setValue11(final String value) {
        this.value11 = value;

    }

    /**
     * Builds the text fresh on every call, visiting all eleven fields in the same fixed order.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        // A value is appended only when this check returns true. The byte count is half the
        // character count, using integer division, so a 12-character value gives 6, which is
        // padded to "06", and a 5-character value gives 2.
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value1)) {
            String length = String.valueOf(this.value1.length() / 2);
            // Each line begins with a newline and a space, so a non-empty result starts with a
            // line break rather than ending with one.
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.EncryptedFile$Builder.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value1);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value2)) {
            String length = String.valueOf(this.value2.length() / 2);
            // This block and each later one repeat the same format and differ only in the field
            // read and the class whose getTagHexID() supplies the tag.
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.build.BuildConfig.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value2);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value3)) {
            String length = String.valueOf(this.value3.length() / 2);
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.create.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value3);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value4)) {
            String length = String.valueOf(this.value4.length() / 2);
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.values.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value4);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value5)) {
            String length = String.valueOf(this.value5.length() / 2);
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.EncryptedFile$FileEncryptionScheme.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value5);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value6)) {
            String length = String.valueOf(this.value6.length() / 2);
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.getLong.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value6);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value7)) {
            String length = String.valueOf(this.value7.length() / 2);
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.decryptKey.getTagHexID()
                    + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value7);
        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value8)) {
            String length = String.valueOf(this.value8.length() / 2);
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.getFloat.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value8);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value9)) {
            String length = String.valueOf(this.value9.length() / 2);
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.edit.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value9);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value10)) {
            String length = String.valueOf(this.value10.length() / 2);
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.read.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value10);

        }
        if (core.reader.fttecnologias.com.ftreadermanager.util.b.EncryptedFile$Builder.EncryptedFile$Builder(this.value11)) {
            String length = String.valueOf(this.value11.length() / 2);
            // value11 is handled last, so its line is always the final one when present.
            stringBuilder.append("\n " + core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput.getUserAuthenticationValidityDurationSeconds.getTagHexID() + " " + CustomUtils.leftPad(length, 2, "0") + " " + this.value11);

        }

        // If no block appended anything the builder is empty, and both branches of this condition
        // then yield the empty string.
        return CustomUtils.isNullOrBlank(stringBuilder.toString()) ? "" : stringBuilder.toString();

    }
}
