/*
 * Builds an upper-case hex TLV string from a tag-to-value map and a list of hex strings. It also
 * holds a tag with a length for display. Each map entry is written as key, length prefix, length
 * and value, and the joined entries are wrapped under the hex id of setRequestStrongBoxBacked. The
 * list items are joined and wrapped under the hex id of getString. Small static string and
 * byte-array checks sit alongside.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.b;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Tag;
import core.reader.fttecnologias.com.ftreadermanager.e.b.a.openFileInput;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TlvBuilder {
    private Tag tag;
    private int length;

    public TlvBuilder() {}

    /**
     * Lengths are counted in bytes, that is hex characters divided by two. Any exception is logged
     * and the partial output is still returned, and a null map and null list give "".
     */
    public static String buildTlv(Map<String, String> map, List<String> list) {
        StringBuilder sb = new StringBuilder();
        String str = "81";
        try {
            if (map != null) {
                StringBuilder sb2 = new StringBuilder();
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    if (CustomUtils.isNullOrBlank(next.getValue())) {
                        sb2.append(next.getKey());
                        // A blank value is written as the key plus a zero length "00", with no
                        // value bytes.
                        sb2.append("00");
                    } else {
                        String value = next.getValue();
                        int length = value.length() / 2;
                        // Lengths up to 127 get no prefix. 128 to 255 get "81", and 256 and up get
                        // "82".
                        if (127 < length && length < 256) {
                            str = "81";
                        } else {
                            str = 256 <= length ? "82" : "";
                        }
                        // For example, 300 hex characters make 150 bytes, which get prefix "81"
                        // and HEX_TABLE[150]. A 300-byte value gets "82" and its intToHexInt text
                        // left-padded with zeros to four characters.
                        String str2 = length < 256 ? CustomUtils.HEX_TABLE[length] : CustomUtils.leftPad(CustomUtils.intToHexInt(length), 4, "0");
                        sb2.append(next.getKey());
                        sb2.append(str);
                        sb2.append(str2);
                        sb2.append(value);
                    }
                }
                sb.append(openFileInput.setRequestStrongBoxBacked.getTagHexID());
                int length2 = sb2.length() / 2;
                if (127 < length2 && length2 < 256) {
                    str = "81";
                } else {
                    str = 256 <= length2 ? "82" : "";
                }
                // Pad the hex length to an even number of digits
                int padLength = CustomUtils.intToHexInt(length2).length();
                while (padLength % 2 != 0) {
                    padLength++;
                }
                String leftPad = CustomUtils.leftPad(CustomUtils.intToHexInt(length2), padLength, "0");
                sb.append(str);
                sb.append(leftPad);
                sb.append(sb2.toString());
            }
            if (list != null) {
                StringBuilder sb3 = new StringBuilder();
                Iterator<String> it2 = list.iterator();
                while (it2.hasNext()) {
                    sb3.append(it2.next());
                }
                // List items are joined as they are, with no length of their own, so each item
                // must already be a complete hex encoding.
                sb.append(openFileInput.getString.getTagHexID());
                int length3 = sb3.length() / 2;
                if (127 < length3 && length3 < 256) {
                    str = "81";
                } else {
                    str = 256 <= length3 ? "82" : "";
                }
                sb.append(str);
                sb.append(length3 < 256 ? CustomUtils.HEX_TABLE[length3] : CustomUtils.leftPad(CustomUtils.intToHexInt(length3), 4, "0"));
                sb.append(sb3.toString());
            }
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "getDekTLV Exception: " + e.getMessage());
        }
        // Upper-casing covers the whole output, including the keys and values taken from the
        // caller.
        return sb.toString().toUpperCase();
    }

    public static boolean hasValue(String str) {
        return !isNull(str);
    }

    public static boolean isNull(String str) {
        return str == null;
    }

    public static boolean isNotEmpty(String str) {
        // Returns true only for a string that is neither null nor "", so a string of whitespace
        // counts as not empty.
        return (str == null || str.equals("")) ? false : true;
    }

    public static boolean hasBytes(byte[] bArr) {
        return bArr != null && bArr.length > 0;
    }

    /**
     * Returns false for null, so it is not simply the negation of isNotEmpty.
     */
    public static boolean isEmptyString(String str) {
        return str != null && str.equals("");
    }

    public TlvBuilder(Tag tag, int i) {
        this.tag = tag;
        this.length = i;
    }

    public final Tag getTag() {
        return this.tag;
    }

    public final int getLength() {
        return this.length;
    }

    @Override
    public final String toString() {
        // Joins the tag's own text with the stored length, for example "<tag> length: 4".
        return this.tag.toString() + " length: " + this.length;
    }
}
