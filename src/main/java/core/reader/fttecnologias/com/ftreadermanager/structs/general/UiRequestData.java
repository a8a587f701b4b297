/*
 * Holds the fields of a user interface request, each starting at a default, and renders them as a
 * line of space-separated upper-case tokens followed by a labelled dump of the stored fields.
 * Callers fill fields through the setters in any order; values are stored as given and only
 * formatted when toString or describe calls buildHex. buildHex turns each of the three enum fields
 * into a fixed two-character code through CustomUtils.binaryToHex and leftPad, left-pads the four
 * string fields with zeros to fixed widths, and joins the eight tokens with single spaces. The
 * static counters are shared by every instance and never feed into the output.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.MessageIdentifier;
import core.reader.fttecnologias.com.ftreadermanager.enums.Status;
import core.reader.fttecnologias.com.ftreadermanager.enums.ValueQualifier;

public final class UiRequestData {
    // Counters changed on access; they never affect what the class returns.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Replaced with a new builder at the start of every buildHex call, so text from an earlier
     * rendering never accumulates; no other method reads it.
     */
    private StringBuilder builder = new StringBuilder();
    private MessageIdentifier.eMessageIdentifier messageIdentifier = MessageIdentifier.eMessageIdentifier.N_A;
    private Status.eStatus status = Status.eStatus.N_A;
    /**
     * The string defaults are all zeros and already match the widths buildHex pads them to: 6, 16,
     * 12 and 4 characters for hold time, language preference, value and currency code.
     */
    private String holdTime = "000000";
    private String languagePreference = "0000000000000000";
    private ValueQualifier valueQualifier = ValueQualifier.NONE;
    private String value = "000000000000";
    private String currencyCode = "0000";

    // Builds the fields as space-separated, upper-case hex.
    private String buildHex() {
        builder = new StringBuilder();
        // First token. Switching on a null enum throws NullPointerException, and the setters
        // accept null, so a null identifier, status or qualifier makes buildHex, and with it
        // toString and describe, throw. N_A maps to its own code, separate from the default branch
        // that catches any constant not listed here.
        switch (messageIdentifier) {
            case CARD_READ_OK:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00010111"), 2, "0"));
                break;
            case TRY_AGAIN:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00100001"), 2, "0"));
                break;
            case APPROVED:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00000011"), 2, "0"));
                stateB = (stateA + 95) % 128;
                break;
            case APPROVED_SIGN:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00011010"), 2, "0"));
                break;
            case DECLINED:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00000111"), 2, "0"));
                break;
            case ERROR_OTHER_CARD:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00011100"), 2, "0"));
                break;
            case INSERT_CARD:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00011101"), 2, "0"));
                break;
            case SEE_PHONE:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00100000"), 2, "0"));
                break;
            case AUTHORISING_PLEASE_WAIT:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00011011"), 2, "0"));
                break;
            case CLEAR_DISPLAY:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00011110"), 2, "0"));
                break;
            case N_A:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("11111111"), 2, "0"));
                break;
            default:
                builder.append(CustomUtils.leftPad(CustomUtils.binaryToHex("00000000"), 2, "0"));
                break;
        }
        // Second token. Unlike the message identifier, an unlisted status writes the literal
        // placeholder "__" rather than a padded code; the value qualifier below does the same.
        switch (status) {
            case NOT_READY:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00000000"), 2, "0"));
                break;
            case IDLE:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00000001"), 2, "0"));
                break;
            case READY_TO_READ:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00000010"), 2, "0"));
                break;
            case PROCESSING:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00000011"), 2, "0"));
                stateB = (stateA + 17) % 128;
                break;
            case CARD_READ_SUCCESSFULLY:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00000100"), 2, "0"));
                break;
            case PROCESSING_ERROR:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00000101"), 2, "0"));
                break;
            case N_A:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("11111111"), 2, "0"));
                break;
            default:
                builder.append(" __");
                break;
        }
        // Tokens three and four here, and six and seven below, are the stored strings left-padded
        // with "0" to widths 6, 16, 12 and 4; their content is not converted or checked here.
        builder.append(" " + CustomUtils.leftPad(holdTime, 6, "0"));
        builder.append(" " + CustomUtils.leftPad(languagePreference, 16, "0"));
        // Fifth token; only NONE, AMOUNT and BALANCE map to codes.
        switch (valueQualifier) {
            case NONE:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00000000"), 2, "0"));
                break;
            case AMOUNT:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00010000"), 2, "0"));
                break;
            case BALANCE:
                builder.append(" " + CustomUtils.leftPad(CustomUtils.binaryToHex("00100000"), 2, "0"));
                break;
            default:
                builder.append(" __");
                break;
        }
        builder.append(" " + CustomUtils.leftPad(value, 12, "0"));
        builder.append(" " + CustomUtils.leftPad(currencyCode, 4, "0"));

        // Upper-casing covers the whole line, string fields included, so a lower-case letter in,
        // say, the currency code shows upper case in the hex line while the labelled lines in
        // toString and describe keep the stored case.
        return builder.toString().toUpperCase();
    }

    //region Public property setters
    public final void setMessageIdentifier(MessageIdentifier.eMessageIdentifier messageIdentifier) {
        stateA = (stateB + 43) % 128;
        // The setters store the argument as given, with no null, length or format check; padding
        // and upper-casing happen only when the data is rendered.
        this.messageIdentifier = messageIdentifier;
        stateB = (stateA + 93) % 128;
    }

    public final void setStatus(Status.eStatus status) {
        stateA = (stateB + 99) % 128;
        this.status = status;
        stateA = (stateB + 37) % 128;
    }

    public final void setHoldTime(String holdTime) {
        this.holdTime = holdTime;
        stateA = (stateB + 9) % 128;
    }

    public final void setLanguagePreference(String languagePreference) {
        stateB = (stateA + 37) % 128;
        this.languagePreference = languagePreference;
        stateB = (stateA + 107) % 128;
    }

    public final void setValueQualifier(ValueQualifier valueQualifier) {
        stateB = (stateA + 7) % 128;
        this.valueQualifier = valueQualifier;
        stateB = (stateA + 41) % 128;
    }

    public final void setValue(String value) {
        stateB = (stateA + 87) % 128;
        this.value = value;
        stateB = (stateA + 31) % 128;
    }

    public final void setCurrencyCode(String currencyCode) {
        stateA = (stateB + 19) % 128;
        this.currencyCode = currencyCode;
        stateA = (stateB + 49) % 128;
    }
    //endregion

    //region Utilities
    @Override
    public final String toString() {
        // Calls buildHex each time, so the hex line always reflects the current fields; the
        // labelled lines after it print the stored values unpadded, and the enums through their
        // own toString.
        String discoveredTAGData = "\nMSG:User Interface Request Data: \n" +
                " hexValue= " + buildHex() + "\n" +
                " messageIdentifier= " + messageIdentifier + "\n" +
                " Status= " + status + "\n" +
                " holdTime= " + holdTime + "\n" +
                " languagePreference= " + languagePreference + "\n" +
                " valueQualifier= " + valueQualifier + "\n" +
                " value= " + value + "\n" +
                " currencyCode= " + currencyCode;
        stateB = (stateA + 11) % 128;
        return discoveredTAGData;
    }

    public final String describe() {
        // Same content as toString without the leading newline and the MSG: prefix; it too
        // rebuilds the hex line from the current fields.
        String discoveredTAGData = "User Interface Request Data: \n" +
                " hexValue= " + buildHex() + "\n" +
                " messageIdentifier= " + messageIdentifier + "\n" +
                " Status= " + status + "\n" +
                " holdTime= " + holdTime + "\n" +
                " languagePreference= " + languagePreference + "\n" +
                " valueQualifier= " + valueQualifier + "\n" +
                " value= " + value + "\n" +
                " currencyCode= " + currencyCode;
        stateA = (stateB + 29) % 128;
        return discoveredTAGData;
    }
    //endregion
}
