/*
 * Reads and writes flag bits of a one-byte field through CustomUtils EMV bit helpers, always on
 * byte 1 of the held array. The two-bit cryptogram type (b8-7) and the CDA request flag (b5) are
 * set and read separately, so setting one leaves the other as it was. toString shows both next to
 * the raw first byte.
 */
package core.reader.fttecnologias.com.ftreadermanager.e;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.enums.ApplicationCryptogram;

public final class EncryptedFileBuilder
{
    /**
     * The array constructor stores the caller's array reference rather than a copy, so the caller
     * and this builder share the same bytes.
     */
    private byte[] bits;

    public EncryptedFileBuilder()
    {
        // Holds a single zero byte, so a new builder reports AAC with no CDA request.
        this.bits = new byte[1];
    }

    public EncryptedFileBuilder(byte b)
    {
        this.bits = new byte[] { b };
    }

    public EncryptedFileBuilder(byte[] bits)
    {
        this.bits = bits;
    }

    /**
     * Cryptogram type (b8-7).
     */
    public final void setCryptogram(ApplicationCryptogram type)
    {
        // Writes the b8/b7 pair as AAC 0/0, ARQC 1/0 and TC 0/1. RFU, and any other value, leaves
        // both bits unchanged.
        switch (type)
        {
            case AAC: // Transaction declined
                CustomUtils.setBitForEmv(bits, 1, 8, false);
                CustomUtils.setBitForEmv(bits, 1, 7, false);
                break;

            case ARQC:  // Online authorization requested
                CustomUtils.setBitForEmv(bits, 1, 8, true);
                CustomUtils.setBitForEmv(bits, 1, 7, false);
                break;

            case TC:    // Transaction approved
                CustomUtils.setBitForEmv(bits, 1, 8, false);
                CustomUtils.setBitForEmv(bits, 1, 7, true);
                break;

            case RFU:
            default:
                // DO NOT USE - RFU
                break;
        }
    }

    public final ApplicationCryptogram getCryptogram()
    {
        if (!CustomUtils.isBitSetForEmv(bits, 1, 8))
        {
            if (!CustomUtils.isBitSetForEmv(bits, 1, 7)) return ApplicationCryptogram.AAC;
        }

        if (!CustomUtils.isBitSetForEmv(bits, 1,8))
        {
            if (CustomUtils.isBitSetForEmv(bits, 1, 7)) return ApplicationCryptogram.TC;
        }

        if (CustomUtils.isBitSetForEmv(bits, 1,8))
        {
            if (!CustomUtils.isBitSetForEmv(bits, 1, 7)) return ApplicationCryptogram.ARQC;
        }

        // Reached only when both b8 and b7 are set, a pattern that setCryptogram never writes.
        return ApplicationCryptogram.RFU;
    }

    /**
     * CDA signature request (b5).
     */
    public final void setCdaSignatureRequested(boolean isEnable)
    {
        CustomUtils.setBitForEmv(bits, 1, 5, isEnable);
    }

    public final boolean isCdaSignatureRequested()
    {
        return CustomUtils.isBitSetForEmv(bits, 1, 5);
    }

    public final byte getFirstByte()
    {
        return bits[0];
    }

    @Override
    public final String toString()
    {
        // Only b8-7 and b5 are read from the byte. b6 and b4-1 are printed as fixed RFU labels.
        String str =
                "Byte 1: " + CustomUtils.byteToHex(bits[0]) +
                        "\nb8-7 ACType: " + getCryptogram().name() +
                        "\nb6 RFU" +
                        "\nb5 isCDASignatureRequested: " + isCdaSignatureRequested() +
                        "\nb4-1 RFU"
                ;

        return str;
    }
};
