/*
 * Parses a byte array as a run of tag identifiers and keeps them only when the list is exactly the
 * Application Interchange Profile. Separately, it maps a two-character response code to a
 * localized Android string. The mapping advances two static counters on codes 03, 12, 48, 76 and
 * 96, and for 03, 48 and 76 a counter's parity picks between that code's own message and another
 * one. Because 128 is even, adding k modulo 128 flips parity exactly when k is odd. Traced through
 * every update, stateHigh stays even and stateLow stays odd from their start, so each of these
 * codes gets its own message.
 */
package core.reader.fttecnologias.com.ftreadermanager.util;

import android.content.Context;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Tag;
import core.reader.fttecnologias.com.ftreadermanager.R;
import core.reader.fttecnologias.com.ftreadermanager.emv.EmvTags;
import core.reader.fttecnologias.com.ftreadermanager.tlv.TlvException;
import core.reader.fttecnologias.com.ftreadermanager.tlv.TlvReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StaticDataAuthenticationTagList {

    /**
     * Rolling counters; depending on their parity some response codes map differently.
     */
    private static int stateHigh = 0;

    /**
     * Static, so every call of describeResponseCode shares and advances this pair.
     */
    private static int stateLow  = 1;

    /**
     * Tags read from the list.
     */
    private List<Tag> tags;

    /**
     * Leaves tags null; only the byte-array constructor builds the list.
     */
    public StaticDataAuthenticationTagList(){

    }

    /**
     * Reads the Static Data Authentication Tag List; only the Application Interchange Profile is accepted.
     */
    public StaticDataAuthenticationTagList(byte[] data) throws IOException {

        tags = new ArrayList<>();

        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);

        // Each pass reads a tag identifier and resolves it through EmvTags until the stream is
        // exhausted; an empty array leaves the list empty.
        while (inputStream.available() > 0) {
            final Tag tag = EmvTags.getTag(TlvReader.readTagId(inputStream));
            tags.add(tag);
        }

        // Rejects an empty list, several tags (even a repeated Application Interchange Profile) or
        // any other single tag; the message includes the parsed list.
        if (tags.size() != 1 || !tags.get(0).equals(EmvTags.APPLICATION_INTERCHANGE_PROFILE)) {
            throw new TlvException("Only ApplicationInterchangeProfile is allowed in the Static Data Authentication Tag List. List=" + this.tags);
        }

    }

    /**
     * Get describe code response
     */
    public static String describeResponseCode(Context context, final String code) {

        String value;

        // A null code throws NullPointerException, since a String switch calls hashCode; unlisted
        // codes fall to default.
        switch (code) {

            case "00":
                value = context.getString(R.string.response_code_00);
                break;
            case "01":
                value = context.getString(R.string.response_code_01);
                break;
            // From stateHigh 0, the update gives stateLow 81, which is odd, so response_code_03 is
            // chosen; only an odd stateHigh would pick the default.
            case "03":

                //(s + 81) mod 128
                stateLow = (stateHigh + 81) % 128;

                //even counter: default message
                if (stateLow % 2 == 0) {
                    value = context.getString(R.string.response_code_default);
                }else {
                    value = context.getString(R.string.response_code_03);
                }

                break;
            case "04":
                value = context.getString(R.string.response_code_04);
                break;
            case "05":
                value = context.getString(R.string.response_code_05);
                break;
            case "07":
                value = context.getString(R.string.response_code_07);
                break;
            case "43":
                value = context.getString(R.string.response_code_43);
                break;
            // The counter update does not affect the message; an odd stateLow plus 97 keeps
            // stateHigh even.
            case "12":

                //(s + 97) mod 128
                stateHigh = (stateLow + 97) % 128;

                value = context.getString(R.string.response_code_12);
                break;
            case "45":
                value = context.getString(R.string.response_code_45);
                break;
            case "48":

                //(s + 67) mod 128
                stateHigh = (stateLow + 67) % 128;

                //odd counter: default message
                final boolean modResult = (stateHigh % 2 == 0);

                // With stateLow 1, stateHigh was set to 68, which is even, so response_code_48 is
                // chosen.
                if (modResult) {
                    value = context.getString(R.string.response_code_48);
                }else {
                    value = context.getString(R.string.response_code_default);
                }

               break;
            case "54":
                value = context.getString(R.string.response_code_54);
                break;
            case "56":
                value = context.getString(R.string.response_code_56);
                break;
            case "51":
                value = context.getString(R.string.response_code_51);
                break;
            case "61":
                value = context.getString(R.string.response_code_61);
                break;
            case "57":
                value = context.getString(R.string.response_code_57);
                break;
            case "91":
                value = context.getString(R.string.response_code_91);
                break;
            // Only the later +61 assignment survives; the message is response_code_96 regardless.
            case "96":

                //(s + 87) mod 128
                stateHigh = (stateLow + 87) % 128;

                value = context.getString(R.string.response_code_96);

                //(s + 61) mod 128
                stateHigh = (stateLow + 61) % 128;

                break;
            case "14":
                value = context.getString(R.string.response_code_14);
                break;
            case "13":


                value = context.getString(R.string.response_code_13);


                break;
            case "46":
                value = context.getString(R.string.response_code_46);
                break;
            // An even stateHigh plus 43 is odd, so from the traced start response_code_76 is
            // chosen over the code 05 message.
            case "76":

                //(s + 43) mod 128
                stateLow = (stateHigh + 43) % 128;

                //even counter: message of code 05
                if (stateLow % 2 == 0) {
                    value = context.getString(R.string.response_code_05);
                }else {
                    value = context.getString(R.string.response_code_76);
                }

                break;
            default:
                // Also covers codes that differ only in case or padding, such as "5" for "05".
                value = context.getString(R.string.response_code_default);
                break;
        }

        return value;
    }

}
