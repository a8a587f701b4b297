package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

/**
 * <p>Amount Confirmation - ODA Status<br>
 * Byte 1: b8 CDA, other bits unused</p>
 * <br>
 * Get the Amount Confirmation - ODA Status bytes for CDA
 */
public final class OdaStatus {

    private final byte[] odaStatus;

    /**
     * One byte, all zero at start, so isCda returns false until setCda is called.
     */
    public OdaStatus() {
        // initialize OdaStatus
        this.odaStatus = new byte[1];
    }

    /**
     * Byte and bit numbers are one-based, matching "Byte 1: b8". Nothing in this class clears the
     * flag again.
     */
    public final void setCda() {
        CustomUtils.setBitForEmv(odaStatus, 1, 8, true);
    }

    public final boolean isCda() {
        return CustomUtils.isBitSetForEmv(odaStatus, 1, 8);
    }

    @Override
    public final String toString() {
        String output = "ODAStatus Byte 1: ";
        output += CustomUtils.bytesToHexStr(odaStatus);
        output += "\nisCDA: " + isCda();
        return output;
    }
}
