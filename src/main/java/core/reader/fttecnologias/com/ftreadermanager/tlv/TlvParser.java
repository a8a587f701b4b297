/*
 * Decodes BER-TLV style byte streams into records that pair a Tag definition with its length bytes
 * and value. readTlv reads one record from a ByteArrayInputStream: readTagId reads the multi-byte
 * tag, readLength reads short, long or indefinite lengths, and the tag lookup is chosen by card
 * brand. readTagMap repeats the private readTlv over a whole field and keeps each value as a hex
 * string, while parse reads pairs of tag and single length byte without values. Every reader
 * relies on mark and reset to peek past padding and to re-read the raw length bytes. Errors are
 * rethrown unchanged through sneakyThrow, except in readTagMap, which logs them and returns an
 * empty map.
 */
package core.reader.fttecnologias.com.ftreadermanager.tlv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Tag;
import core.reader.fttecnologias.com.ftreadermanager.enums.AIDBrand;
import core.reader.fttecnologias.com.ftreadermanager.tags.TagLookup;
import core.reader.fttecnologias.com.ftreadermanager.util.TlvRecord;
import core.reader.fttecnologias.com.ftreadermanager.util.model.TagAndLength;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class TlvParser {

    // Counters used only by the parity checks below
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Set only by the byte constructor; it stays 0 with the no-argument one, so hasFlags then
     * returns false.
     */
    private byte flags;

    public TlvParser() {

    }

    public TlvParser(byte flags) {
        this.flags = flags;
    }

    /**
     * Generic lookup through TagLookup.findTag. It is used by parse without a brand and by the
     * public readTlv for every brand except MASTERCARD.
     */
    private static Tag tagFor(byte[] tagID) {
        Tag tag;
        try {
            stateA = (stateB + 69) % 128;
            tag = TagLookup.findTag(tagID);
            stateB = (stateA + 115) % 128;
            if (stateB % 2 != 0) {
                return tag;
            } else {
                throw null;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Brand-specific lookup through TagLookup.findBrandTag. It is used for MASTERCARD in the
     * public readTlv, for parse with a non-null brand, and for every record read by the private
     * readTlv.
     */
    private static Tag tagFor(byte[] tagID, AIDBrand aid) {
        stateB = (stateA + 79) % 128;
        if (stateB % 2 == 0) {
            TagLookup.findBrandTag(tagID, aid);
            throw null;
        }
        Tag tag = TagLookup.findBrandTag(tagID, aid);
        stateA = (stateB + 107) % 128;
        return tag;
    }

    /**
     * Reads one tag identifier. A first byte with all low five bits set starts a multi-byte tag;
     * further bytes are appended while HttpHelper.isBitSet reports bit 8 set and the low seven
     * bits are not all zero, and the first byte that fails this test ends the tag. Example: 9F 02
     * gives 9F02, because 02 lacks bit 8. End of stream also ends the tag, and on an empty stream
     * the -1 from read is written as FF, so callers check for two available bytes before calling.
     */
    public static byte[] readTagId(ByteArrayInputStream input) throws IOException {
        ByteArrayOutputStream tagID = new ByteArrayOutputStream();
        int b = input.read();
        tagID.write((byte)b);
        // Low five bits all set: the tag continues in the following bytes
        if ((b & 0x1F) == 31) {
            while (true) {
                int nextByte = input.read();
                if (nextByte < 0) {
                    break;
                }
                byte nb = (byte) nextByte;
                tagID.write(nb);
                if (HttpHelper.isBitSet(nb, 8)) {
                    stateA = (stateB + 125) % 128;
                    if (!HttpHelper.isBitSet(nb, 8)) {
                        continue;
                    }
                    stateA = (stateB + 91) % 128;
                    if ((nb & 127) != 0) {
                        continue;
                    }
                }
                break;
            }
        }
        return tagID.toByteArray();
    }

    /**
     * Decodes a length field and returns its value; callers measure the bytes it consumed by
     * comparing available() before and after. A first byte up to 127 is the length itself, 128 is
     * returned unchanged as the indefinite marker, and larger bytes start the long form. End of
     * stream at any point raises TlvException.
     */
    private static int readLength(ByteArrayInputStream input) {
        try {
            int length = input.read();
            if (length < 0) {
                throw new TlvException("Negative length: " + length);
            }
            if (length > 127) {
                stateB = (stateA + 5) % 128;
                // 0x80 marks an indefinite length and is returned as is
                if (length != 128) {
                    int count;
                    stateA = (stateB + 33) % 128;
                    if (stateA % 2 != 0) {
                        count = 38 & length;
                        length = 1;
                    } else {
                        // Long form: the low seven bits count the following length bytes, which
                        // are folded in big-endian, so 82 01 2C gives count 2 and length 0x012C =
                        // 300.
                        count = length & 127;
                        length = 0;
                    }
                    for (int index = 0; index < count; index++) {
                        int nextByte;
                        stateB = (stateA + 41) % 128;
                        if (stateB % 2 == 0) {
                            nextByte = input.read();
                            int i = 7 / 0;
                        } else {
                            nextByte = input.read();
                        }
                        if (nextByte < 0) {
                            throw new TlvException("EOS when reading length bytes");
                        }
                        // Each byte shifts the total left by 8. readTlv afterwards rejects fields
                        // longer than four bytes in total, so at most three bytes are folded in
                        // for a record it accepts.
                        length = (length << 8) | nextByte;
                    }
                }
            }
            return length;
        } catch (Throwable t) {
            // sneakyThrow rethrows t itself, so TlvException reaches the caller unwrapped even
            // though this method declares no checked exception.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads one record with brand UNKNOWN, which means the generic lookup, and without the tag
     * length range check.
     */
    public static TlvRecord readTlv(ByteArrayInputStream input) {
        stateA = (stateB + 85) % 128;
        TlvRecord tlvRecord = readTlv(input, AIDBrand.UNKNOWN, false);
        stateA = (stateB + 83) % 128;
        return tlvRecord;
    }

    /**
     * Reads one record and leaves the stream at the next non-padding byte, so repeated calls walk
     * a sequence of records. It returns null when fewer than two bytes remain after leading
     * padding. It throws when fewer than two bytes are available on entry, when the length field
     * is not 1 to 4 bytes, when the value is cut short, or, with validateLength, when the length
     * falls outside the tag's minimum and maximum.
     */
    public static TlvRecord readTlv(ByteArrayInputStream input, AIDBrand aid, boolean validateLength) {
        try {
            if (input.available() < 2) {
                throw new TlvException("Error parsing data. Available bytes < 2 . Length=" + input.available());
            }
            // Skip leading 0x00 / 0xFF padding bytes
            input.mark(0);
            // Because mark(0) comes before each read, the reset below returns to the first
            // non-padding byte, or to the end if only padding was left; ByteArrayInputStream
            // ignores the read limit passed to mark.
            int nb1 = input.read();
            byte next = (byte)nb1;
            while (nb1 != -1 && (next == (byte)-1 || next == (byte)0)) {
                input.mark(0);
                nb1 = input.read();
                next = (byte)nb1;
            }
            input.reset();
            if (input.available() >= 2) {
                byte[] tagIdBytes = readTagId(input);
                // The length is read once to learn how many bytes it spans, then the stream is
                // reset and those raw bytes are copied into lengthBytes for the record.
                input.mark(0);
                int bytesBeforeReadingLength = input.available();
                int length = readLength(input);
                byte[] lengthBytes = new byte[(bytesBeforeReadingLength - input.available())];
                input.reset();
                if (lengthBytes.length > 4 || lengthBytes.length <= 0) {
                    throw new TlvException("Number of length bytes must be from 1 to 4. Found " + lengthBytes.length);
                }
                input.read(lengthBytes, 0, lengthBytes.length);
                // lengthFromBytes comes from the raw length bytes, not the decoded length, and is
                // used only to detect the indefinite form, since readLength returns 128 unchanged
                // for the single byte 0x80.
                int lengthFromBytes = HttpHelper.byteArrayToInt(lengthBytes);
                Tag tag;
                // MASTERCARD takes the brand table; VISA and every other brand, UNKNOWN included,
                // take the generic one.
                switch (aid) {
                    case MASTERCARD:
                        tag = tagFor(tagIdBytes, aid);
                        break;
                    case VISA:
                        tag = tagFor(tagIdBytes);
                        break;
                    default:
                        tag = tagFor(tagIdBytes);
                        break;
                }
                byte[] value;
                if (lengthFromBytes == 128) {
                    // Indefinite length: the value ends before the first 0x00 0x00 pair
                    input.mark(0);
                    // previousByte starts non-zero so the first byte read cannot complete a pair.
                    // i counts every byte read, both zeros included, so the value is i - 2 bytes:
                    // for 01 02 00 00, i is 4 at the second zero and the value is 01 02.
                    int previousByte = 1;
                    int i = 0;
                    while (true) {
                        i++;
                        int nb = input.read();
                        if (nb < 0) {
                            throw new TlvException("Error parsing data. TLV length byte indicated indefinite length, but EOS was reached before 0x0000 was found" + input.available());
                        }
                        if (previousByte == 0 && nb == 0) {
                            i -= 2;
                            value = new byte[i];
                            // Resetting to the mark and reading only the value leaves the 00 00
                            // terminator in the stream, where the trailing padding skip consumes
                            // it. length is replaced by the scanned count because readLength
                            // returned 128.
                            input.reset();
                            input.read(value, 0, value.length);
                            length = i;
                            break;
                        }
                        previousByte = nb;
                    }
                } else if (input.available() < length) {
                    throw new TlvException("Length byte(s) indicated " + length + " value bytes, but only " + input.available() + " " + (input.available() > 1 ? "are" : "is") + " available");
                } else {
                    value = new byte[length];
                    input.read(value, 0, value.length);
                }
                // Skip trailing 0x00 / 0xFF padding bytes
                input.mark(0);
                // Stopping at the first non-padding byte leaves the stream on the next tag for the
                // following call.
                nb1 = input.read();
                next = (byte)nb1;
                while (nb1 != -1 && (next == (byte)-1 || next == (byte)0)) {
                    input.mark(0);
                    nb1 = input.read();
                    next = (byte)nb1;
                }
                input.reset();
                TlvRecord tlv = new TlvRecord(tag, length, lengthBytes, value);
                // The range check compares the decoded or scanned length, not the raw length
                // bytes, with the bounds of the tag that was looked up.
                if (validateLength && (length < tlv.getTag().getTagMinLength() || length > tlv.getTag().getTagMaxLength())) {
                    throw new TlvException("Error parsing tag: " + tlv.getTag().getTagHexID() + ", length not in the range specified, length must be between (" + tlv.getTag().getTagMinLength() + " and " + tlv.getTag().getTagMaxLength() + ") current length: " + length);
                }
                return tlv;
            }
            // Reached when only padding, or a single byte after it, was left.
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same as parse with a null brand, so every tag goes through the generic lookup.
     */
    public static List<TagAndLength> parse(byte[] blob) {
        stateA = (stateB + 125) % 128;
        boolean goto_bool = stateA % 2 != 0;
        List<TagAndLength> parse = parse(blob, null);
        if (goto_bool) {
            int i = 30 / 0;
        }
        stateB = (stateA + 5) % 128;
        return parse;
    }

    /**
     * Reads a list of tag and length pairs with no value bytes between them, since the loop never
     * skips data after a length. Example: 9F 02 06 95 05 yields (9F02, 6) and (95, 5). Each length
     * is the raw byte from 0 to 255, and no long form is decoded.
     */
    public static List<TagAndLength> parse(byte[] blob, AIDBrand aid) {
        try {
            ByteArrayInputStream input = new ByteArrayInputStream(blob);
            List<TagAndLength> collectedData = new ArrayList();
            while (input.available() > 0) {
                stateA = (stateB + 53) % 128;
                // Checked at the start of each entry: one leftover byte raises TlvBaseException. A
                // two-byte tag that ends the blob still passes and gets length 0 below.
                if (input.available() < 2) {
                    throw new TlvBaseException("Data length < 2 : " + input.available());
                }
                byte[] tagBytes = readTagId(input);
                Tag tag;
                // A null brand selects the generic lookup; any other value selects the brand
                // lookup.
                if (aid == null) {
                    tag = tagFor(tagBytes);
                } else {
                    stateA = (stateB + 1) % 128;
                    if (stateA % 2 != 0) {
                        tag = tagFor(tagBytes, aid);
                        int i = 50 / 0;
                    }
                    tag = tagFor(tagBytes, aid);
                }

                // A tag without a following length byte gets length 0
                if (input.available() > 0) {
                    collectedData.add(new TagAndLength(tag, input.read()));
                } else {
                    collectedData.add(new TagAndLength(tag, 0));
                    stateA = (stateB + 99) % 128;
                }
            }

            return collectedData;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads every record of dataField with the private readTlv and maps each tag to its value as a
     * hex string from CustomUtils.bytesToHexStr. A repeated tag keeps its last value, because put
     * replaces the earlier one. Any Exception from parsing or lookup is logged, and the partial
     * map is dropped in favour of an empty one.
     */
    public static TreeMap<Tag, String> readTagMap(byte[] dataField, AIDBrand aid) {
        TreeMap<Tag, String> field56Map = new TreeMap();
        try {
            ByteArrayInputStream hexScanner = new ByteArrayInputStream(dataField);
            TlvRecord tlv = readTlv(hexScanner, aid);
            // The loop ends once readTlv returns null or too few bytes remain for another tag and
            // length.
            while (tlv != null) {
                stateA = (stateB + 97) % 128;
                field56Map.put(tlv.getTag(), CustomUtils.bytesToHexStr(tlv.getValueBytes()));
                if (stateA % 2 != 0) {
                    if (hexScanner.available() >= 3) {
                        tlv = readTlv(hexScanner, aid);
                    } else {
                        tlv = null;
                    }
                } else {
                    if (hexScanner.available() >= 2) {
                        tlv = readTlv(hexScanner, aid);
                    } else {
                        tlv = null;
                    }
                }
            }
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", "addCardReturnedDataToCollectedData Exception: " + e.getMessage());
            return new TreeMap<>();
        }

        stateB = (stateA + 43) % 128;
        return field56Map;
    }

    /**
     * Variant used by readTagMap. It skips only 0x00 padding before the record, always uses the
     * brand lookup, does no length range check and does not skip trailing padding. It returns null
     * when fewer than two bytes remain after the skip.
     */
    private static TlvRecord readTlv(ByteArrayInputStream input, AIDBrand aid) {
        try {
            if (input.available() < 2) {
                throw new TlvException("Error parsing data. Available bytes < 2 . Length=" + input.available());
            }
            // Skip leading 0x00 padding bytes
            int nextByte;
            byte next;
            // The loop marks before each read, so reset returns to the first non-zero byte. A
            // leading FF byte is therefore taken here as the start of a tag.
            do {
                input.mark(0);
                nextByte = input.read();
                next = (byte) nextByte;
            } while (nextByte != -1 && next == (byte) 0);
            input.reset();
            if (input.available() >= 2) {
                byte[] tagIdBytes = readTagId(input);
                input.mark(0);
                int bytesBeforeReadingLength = input.available();
                int length = readLength(input);
                byte[] lengthBytes = new byte[(bytesBeforeReadingLength - input.available())];
                input.reset();
                if (lengthBytes.length > 4 || lengthBytes.length <= 0) {
                    throw new TlvException("Number of length bytes must be from 1 to 4. Found " + lengthBytes.length);
                }
                input.read(lengthBytes, 0, lengthBytes.length);
                int lengthFromBytes = HttpHelper.byteArrayToInt(lengthBytes);

                Tag tag = tagFor(tagIdBytes, aid);

                byte[] value;

                if (lengthFromBytes == 128) {
                    // Indefinite length: the value ends before the first 0x00 0x00 pair
                    input.mark(0);
                    // Same scan as in the public readTlv: for AA 00 00 the second zero comes at i
                    // = 3, so the value is the single byte AA.
                    int previousByte = 1;
                    int i = 0;

                    while (true) {
                        i++;
                        int nb = input.read();
                        if (nb < 0) {
                            throw new TlvException("Error parsing data. TLV length byte indicated indefinite length, but EOS was reached before 0x0000 was found" + input.available());
                        }
                        if (previousByte == 0 && nb == 0) {
                            length = i - 2;
                            value = new byte[length];
                            // The stream stops before the 00 00 terminator, and the next call's
                            // leading-zero skip consumes it.
                            input.reset();
                            input.read(value, 0, length);
                            break;
                        }
                        previousByte = nb;
                    }
                } else {
                    if (input.available() < length) {
                        throw new TlvException("Length byte(s) indicated " + length + " value bytes, but only " + input.available() + " " + (input.available() > 1 ? "are" : "is") + " available");
                    }

                    value = new byte[length];
                    input.read(value, 0, length);
                }

                // A mark followed at once by reset leaves the position unchanged, so the stream
                // stays just after the value.
                input.mark(0);
                input.reset();
                return new TlvRecord(tag, length, lengthBytes, value);
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Casts t to the type variable T, a cast erasure leaves unchecked, so any Throwable is thrown
     * unchanged while the compiler treats it as a T that need not be declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(t), so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

    public final int getFlags() {
        stateB = (stateA + 115) % 128;
        int retFlags = 114;
        if (stateB % 2 == 0) {
            retFlags = flags | retFlags;
        } else {
            retFlags = (flags & 15);
        }
        stateB = (stateA + 41) % 128;
        return retFlags;
    }

    /**
     * Only the low four bits of flags count, so a flags value such as 0x30 gives false.
     */
    public final boolean hasFlags() {
        boolean z = false;
        stateB = (stateA + 45) % 128;
        if ((flags & 15) > 0) {
            stateB = (stateA + 51) % 128;
            z = true;
        }
        return z;
    }
}
