/*
 * Describes a single BER-TLV tag: it turns a hex string or byte array into the tag identifier,
 * rejects null or empty identifiers and a null value type, and works out from the first identifier
 * byte whether the tag is primitive or constructed and which of the four tag classes it has. Each
 * instance also carries a name, a description, length bounds and Mastercard metadata (template
 * membership and update sources), which the query methods and toString read back. Equality,
 * hashing and ordering depend on the identifier bytes alone. Most methods read and rewrite two
 * static counters that all instances share, so each call changes state seen by calls on other
 * tags.
 */
package core.reader.fttecnologias.com.ftreadermanager.tags;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Tag;
import core.reader.fttecnologias.com.ftreadermanager.enums.FieldUpdate;
import core.reader.fttecnologias.com.ftreadermanager.enums.TagType;
import core.reader.fttecnologias.com.ftreadermanager.enums.TagValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TagImpl implements Tag, Comparable {
    // Counters driving the parity checks placed around every member
    private static int opaqueCounter = 0;
    private static int opaqueState = 1;
    private TagValueType valueType;
    /**
     * Hex identifiers of the templates this tag may appear in, held as the caller's list and not
     * copied; a "--" entry makes isMasterCardTagInTemplate answer false for every tag.
     */
    private List<String> templateTags;
    private int minLength;
    private boolean masterCardTagKnown;
    private int maxLength;
    /**
     * Raw identifier bytes; after init they are never null or empty, and they alone decide equals,
     * hashCode and compareTo.
     */
    private byte[] tagBytes;
    private String name;
    private Tag.Class tagClass;
    private String description;
    /**
     * True when the tag was built through a hex-string constructor and false when built from raw
     * bytes; init stores it and nothing else changes it.
     */
    private boolean currentTagDefined;
    /**
     * Update sources for the tag, checked by isMasterCardTagUpdatedThrough with the FieldUpdate
     * equality used by List.contains.
     */
    private List<FieldUpdate> mcUpdate;
    private TagType tagType;

    /**
     * Accepts only TagImpl arguments, because the cast fails with ClassCastException for any other
     * type, including other Tag implementations that equals would accept.
     */
    @Override
    public final int compareTo(Object o) {
        int i = opaqueCounter + 59;
        opaqueState = i % 128;
        int i1 = i % 2;
        int result = compareTagHex((TagImpl) o);
        int i2 = opaqueState + 49;
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * Shortest hex-string form: length bounds default to 0 and 99999, the tag counts as a defined
     * current tag, it is not a known Mastercard tag, and it gets fresh empty template and update
     * lists.
     */
    public TagImpl(String id, TagValueType tagValueType, String name, String description) {
        init(HttpHelper.hexStringToBytes(id), tagValueType, name, description, 0, 99999, true, false,
                new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Same defaults as the hex-string constructor above, except that the Mastercard flag and both
     * lists come from the caller; the lists are stored as given, so later changes to them show
     * through this tag.
     */
    public TagImpl(String id, TagValueType tagValueType, String name, String description, boolean isMastercardTagKnown,
            List<String> masterCardCurrentTagTemplate, List<FieldUpdate> masterCardCurrentTagUpdate) {
        init(HttpHelper.hexStringToBytes(id), tagValueType, name, description, 0, 99999, true,
                isMastercardTagKnown, masterCardCurrentTagTemplate, masterCardCurrentTagUpdate);
    }

    /**
     * The byte array is stored as the identifier without being copied, and this is the one
     * constructor that marks the tag as not a defined current tag.
     */
    public TagImpl(byte[] idBytes, TagValueType tagValueType, String name, String description) {
        init(idBytes, tagValueType, name, description, 0, 99999, false, false, new ArrayList<>(),
                new ArrayList<>());
    }

    /**
     * Fullest form: the caller supplies the length bounds as well, and init stores them without
     * checking that minLength is at most maxLength or that either is non-negative.
     */
    public TagImpl(String id, TagValueType tagValueType, String name, String description, int minLength, int maxLength,
            boolean isMastercardTagKnown, List<String> masterCardCurrentTagTemplate,
            List<FieldUpdate> masterCardCurrentTagUpdate) {
        init(HttpHelper.hexStringToBytes(id), tagValueType, name, description, minLength, maxLength, true,
                isMastercardTagKnown, masterCardCurrentTagTemplate, masterCardCurrentTagUpdate);
    }

    /**
     * Shared by all four constructors; it validates before it assigns, so a bad identifier or a
     * missing value type throws IllegalArgumentException before any field is set.
     */
    private void init(byte[] tagBytes, TagValueType type, String name, String description,
            int minLength, int maxLength, boolean currentTagDefined, boolean masterCardTagKnown, List<String> template,
            List<FieldUpdate> updates) {
        int i = opaqueState + 17;
        opaqueCounter = i % 128;
        switch (i % 2 == 0 ? 61 : 17) {
            case 17:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    if (tagBytes == null) {
                        throw new IllegalArgumentException("Param id cannot be null");
                    }
                    // An empty identifier has to be rejected here, since the type and class steps
                    // below read tagBytes[0].
                    if (tagBytes.length == 0) {
                        throw new IllegalArgumentException("Param id cannot be empty");
                    }
                    if (type == null) {
                        throw new IllegalArgumentException("Param tagValueType cannot be null");
                    }
                    this.tagBytes = tagBytes;
                    int i1 = 1;
                    String resolvedName;
                    // A null name becomes the empty string, so getName never returns null.
                    switch (name != null ? 0 : 1) {
                        case 0:
                            {
                                int i2 = opaqueState + 93;
                                opaqueCounter = i2 % 128;
                                if (i2 % 2 != 0) {
                                    try {
                                        int i3 = 38 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                resolvedName = name;
                                break;
                            }
                        default:
                            resolvedName = "";
                            break;
                    }
                    this.name = resolvedName;
                    // A null description is replaced the same way, so getDescription is never null
                    // either.
                    switch (description != null ? 1 : 0) {
                        case 0:
                            description = "";
                            break;
                        default:
                            break;
                    }
                    this.description = description;
                    valueType = type;
                    // Bit 6 of the first tag byte marks a constructed tag
                    switch (HttpHelper.isBitSet(this.tagBytes[0], 6) ? 0 : i1) {
                        case 1:
                            tagType = TagType.PRIMITIVE;
                            break;
                        default:
                            tagType = TagType.CONSTRUCTED;
                            break;
                    }
                    // The two highest bits of the first tag byte give the tag class
                    byte b = (byte) (this.tagBytes[0] >>> 6 & 3);
                    switch (b) {
                        case 0:
                            tagClass = Tag.Class.UNIVERSAL;
                            break;
                        case 1:
                            tagClass = Tag.Class.APPLICATION;
                            break;
                        case 2:
                            tagClass = Tag.Class.CONTEXT_SPECIFIC;
                            break;
                        case 3:
                            tagClass = Tag.Class.PRIVATE;
                            break;
                        default:
                            throw new RuntimeException(new StringBuilder("UNEXPECTED TAG CLASS: ")
                                    .append(HttpHelper.byteToHexString(b)).append(" ")
                                    .append(HttpHelper.bytesToHexString(this.tagBytes)).append(" ").append(name)
                                    .toString());
                    }
                    // Nothing in this class enforces these bounds; they are only stored here and
                    // handed back through the getters and toString.
                    this.minLength = minLength;
                    this.maxLength = maxLength;
                    this.currentTagDefined = currentTagDefined;
                    this.masterCardTagKnown = masterCardTagKnown;
                    templateTags = template;
                    this.mcUpdate = updates;
                    return;
                }
        }
    }

    /**
     * Builds the hex form from the same bytes that equals compares, so isMasterCardTagInTemplate
     * matches only if the template entries are written in the exact format
     * HttpHelper.bytesToHexString produces.
     */
    @Override
    public final String getTagHexID() {
        int i = opaqueCounter + 91;
        opaqueState = i % 128;
        int i1 = i % 2;
        String hex = HttpHelper.bytesToHexString(getTagBytes());
        int i2 = opaqueState + 43;
        opaqueCounter = i2 % 128;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return hex;
        }
    }

    @Override
    public final boolean isConstructed() {
        switch (tagType == TagType.CONSTRUCTED ? 1 : 0) {
            case 1:
                {
                    int i = opaqueState + 111;
                    opaqueCounter = i % 128;
                    int i1 = i % 2;
                    return true;
                }
            default:
                {
                    int i = opaqueState + 85;
                    opaqueCounter = i % 128;
                    int i1 = i % 2;
                    return false;
                }
        }
    }

    /**
     * Returns the internal array itself, not a copy; a caller who writes into it changes this
     * tag's equals, hashCode and ordering.
     */
    @Override
    public final byte[] getTagBytes() {
        int i = opaqueCounter + 57;
        opaqueState = i % 128;
        switch (i % 2 == 0 ? 68 : 39) {
            case 39:
                {
                    byte[] tagBytes = this.tagBytes;
                    int i1 = opaqueState + 109;
                    opaqueCounter = i1 % 128;
                    int i2 = i1 % 2;
                    return tagBytes;
                }
            default:
                try {
                    ((TagImpl) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final String getName() {
        int i = opaqueCounter + 93;
        opaqueState = i % 128;
        int i1 = i % 2;
        String name = this.name;
        int i2 = opaqueState + 29;
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        return name;
    }

    @Override
    public final String getDescription() {
        int i = opaqueState + 43;
        opaqueCounter = i % 128;
        int i1 = i % 2;
        String description = this.description;
        int i2 = opaqueState + 15;
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        return description;
    }

    @Override
    public final TagValueType getTagValueType() {
        int i = opaqueCounter + 99;
        opaqueState = i % 128;
        switch (i % 2 == 0 ? 83 : 22) {
            case 83:
                try {
                    ((TagImpl) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return valueType;
        }
    }

    @Override
    public final Tag.Class getTagClass() {
        int i = opaqueCounter + 53;
        opaqueState = i % 128;
        Tag.Class tagClass;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                tagClass = this.tagClass;
                break;
            default:
                tagClass = this.tagClass;
                try {
                    int i1 = 36 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return tagClass;
    }

    @Override
    public final TagType getType() {
        int i = opaqueState + 3;
        opaqueCounter = i % 128;
        switch (i % 2 != 0 ? 12 : 23) {
            case 12:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    TagType type = tagType;
                    int i1 = opaqueCounter + 113;
                    opaqueState = i1 % 128;
                    switch (i1 % 2 == 0 ? 1 : 0) {
                        case 1:
                            try {
                                int i2 = 82 / 0;
                                return type;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return type;
                    }
                }
        }
    }

    /**
     * Any Tag implementation counts as equal when its identifier bytes match, so a TagImpl and
     * some other Tag with bytes 9F 02 are equal even though compareTo would reject the other one.
     */
    @Override
    public final boolean equals(Object o) {
        int i = opaqueCounter + 103;
        opaqueState = i % 128;
        switch (i % 2 == 0 ? 94 : 80) {
            case 94:
                {
                    boolean isTag = o instanceof Tag;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            default:
                {
                    if (!(o instanceof Tag)) {
                        return false;
                    }
                    Tag tag = (Tag) o;
                    // Differing lengths settle the answer at once; for arrays of equal length
                    // Arrays.equals compares them byte by byte.
                    switch (getTagBytes().length != tag.getTagBytes().length ? 0 : 1) {
                        case 0:
                            {
                                int i1 = opaqueState + 5;
                                opaqueCounter = i1 % 128;
                                if (i1 % 2 != 0) {
                                    try {
                                        int i2 = 6 / 0;
                                        return false;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                return false;
                            }
                        default:
                            return Arrays.equals(getTagBytes(), tag.getTagBytes());
                    }
                }
        }
    }

    /**
     * Derived only from the identifier bytes, which keeps it consistent with equals; the fixed
     * offset of 177 moves every hash by the same amount, and tags with equal bytes still hash
     * equal.
     */
    @Override
    public final int hashCode() {
        int i = opaqueCounter + 63;
        opaqueState = i % 128;
        int i1 = i % 2;
        int hash = Arrays.hashCode(tagBytes) + 177;
        int i3 = opaqueState + 23;
        opaqueCounter = i3 % 128;
        switch (i3 % 2 != 0 ? 65 : 86) {
            case 86:
                return hash;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Always at least 1, because init rejects empty identifiers.
     */
    @Override
    public final int getNumTagBytes() {
        int i = opaqueState + 87;
        opaqueCounter = i % 128;
        int i1 = i % 2;
        int length = tagBytes.length;
        int i2 = opaqueCounter + 3;
        opaqueState = i2 % 128;
        switch (i2 % 2 == 0 ? 0 : 45) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return length;
        }
    }

    @Override
    public final int getTagMinLength() {
        int i = opaqueCounter + 31;
        opaqueState = i % 128;
        int i1 = i % 2;
        int minLength = this.minLength;
        int i2 = opaqueState + 111;
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        return minLength;
    }

    @Override
    public final int getTagMaxLength() {
        int i = opaqueCounter + 109;
        opaqueState = i % 128;
        int i1 = i % 2;
        int maxLength = this.maxLength;
        int i2 = opaqueState + 29;
        opaqueCounter = i2 % 128;
        int i3 = i2 % 2;
        return maxLength;
    }

    @Override
    public final boolean isCurrentTagDefined() {
        int i = opaqueCounter + 107;
        opaqueState = i % 128;
        int i1 = i % 2;
        boolean currentTagDefined = this.currentTagDefined;
        int i2 = opaqueCounter + 85;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        return currentTagDefined;
    }

    @Override
    public final boolean isMasterCardTagKnown() {
        int i = opaqueState + 83;
        opaqueCounter = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    ((TagImpl) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    boolean masterCardTagKnown = this.masterCardTagKnown;
                    int i1 = opaqueCounter + 93;
                    opaqueState = i1 % 128;
                    int i2 = i1 % 2;
                    return masterCardTagKnown;
                }
        }
    }

    /**
     * The check depends only on this tag's template list and the other tag's hex ID; a null
     * argument throws NullPointerException when getTagHexID is called on it, unless the list holds
     * "--".
     */
    @Override
    public final boolean isMasterCardTagInTemplate(Tag tag) {
        // A "--" entry means the tag belongs to no template
        switch (templateTags.contains("--") ? 73 : 81) {
            case 73:
                {
                    int i = opaqueState + 49;
                    opaqueCounter = i % 128;
                    int i1 = i % 2;
                    int i2 = opaqueCounter + 23;
                    opaqueState = i2 % 128;
                    switch (i2 % 2 == 0 ? 0 : 1) {
                        case 1:
                            return false;
                        default:
                            try {
                                ((TagImpl) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            default:
                // An exact string match, so a template entry in a different letter case from the
                // generated hex ID is not found.
                return templateTags.contains(tag.getTagHexID());
        }
    }

    /**
     * Answers whether the given source is in the stored update list; a null argument simply
     * returns false unless the list itself holds null.
     */
    @Override
    public final boolean isMasterCardTagUpdatedThrough(FieldUpdate update) {
        int i = opaqueState + 15;
        opaqueCounter = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 1:
                {
                    mcUpdate.contains(update);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            default:
                return mcUpdate.contains(update);
        }
    }

    /**
     * Prints every stored field in order; each template and update entry is followed by " - ", so
     * a tag with template 70 and no updates ends with "Template=70 - , Update=".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Tag[");
        builder.append(HttpHelper.bytesToHexString(getTagBytes()));
        builder.append("] Name=");
        builder.append(getName());
        builder.append(", TagType=");
        builder.append(getType());
        builder.append(", ValueType=");
        builder.append(getTagValueType());
        builder.append(", Class=");
        builder.append(tagClass);
        builder.append(", MinLength=");
        builder.append(minLength);
        builder.append(", MaxLength=");
        builder.append(maxLength);
        builder.append(", isCurrentTagDefined=");
        builder.append(currentTagDefined);
        builder.append(", isMasterCardTagKnown=");
        builder.append(masterCardTagKnown);
        builder.append(", Template=");
        // Empty lists add nothing here, which leaves "Template=" followed directly by ", Update=".
        for (String template : templateTags) {
            builder.append(new StringBuilder().append(template).append(" - ").toString());
        }
        builder.append(", Update=");
        Iterator<FieldUpdate> iterator = mcUpdate.iterator();
        int i = opaqueCounter + 115;
        opaqueState = i % 128;
        int i1 = i % 2;
        while (iterator.hasNext()) {
            FieldUpdate update = iterator.next();
            builder.append(new StringBuilder().append(update.name()).append(" - ").toString());
        }
        return builder.toString();
    }

    /**
     * Orders by comparing the hex strings, which is not the same as numeric order: "82" sorts
     * after "5F20" because '8' comes after '5', although 0x82 is smaller than 0x5F20; "9F" sorts
     * before "9F02" because it is a prefix of it.
     */
    private int compareTagHex(TagImpl other) {
        int i = opaqueCounter + 119;
        opaqueState = i % 128;
        int i1 = i % 2;
        int compareTo = CustomUtils.bytesToHexStr(getTagBytes())
                .compareTo(CustomUtils.bytesToHexStr(other.getTagBytes()));
        int i2 = opaqueCounter + 45;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        return compareTo;
    }

    /**
     * Returns Object's identity-based hash and bypasses the override above, which is derived from
     * the tag bytes.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
