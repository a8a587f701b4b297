package core.reader.fttecnologias.com.ftreadermanager.data.card.storage;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.exception.InvalidDataException;

/**
 * Parsing helper class for card feature descriptor data.
 */
public final class CardFeatureDescriptor {

    private byte[] data;

    /**
     * This instance holds no bytes; only getData and the constructor are usable without indexing
     * past the end.
     */
    public CardFeatureDescriptor() {
        data = new byte[0];
    }

    /**
     * Create a CardFeatureDescriptor
     *
     * @param data byte array containing features data
     */
    public CardFeatureDescriptor(byte[] data) {
        // At least 4 bytes are required because the accessors and toString index data[0] to
        // data[2] without checks.
        if (data.length < 4)
            throw new InvalidDataException("CardFeatureDescriptor must be initialized with 4 bytes or more. Length=" + data.length);
        this.data = data;
    }

    /**
     * Returns whether card supports contactless tearing recovery or not
     *
     * @return true if card supports contactless tearing recovery else false
     */
    public final boolean isContactlessTearingRecoverySupported() {
        return CustomUtils.isBitSetForEmv(data, 1, 3);
    }

    /**
     * Returns whether card supports extended logging or not
     *
     * @return {@code true} if the card supports extended logging
     */
    public final boolean isExtendedLoggingSupported() {
        return CustomUtils.isBitSetForEmv(data, 1, 2);
    }

    /**
     * Returns whether the card supports data storage functionality or not.
     *
     * @return boolean
     */
    public final boolean isDataStorageSupported() {
        return CustomUtils.isBitSetForEmv(data, 1, 1);
    }

    /**
     * Returns the SFI taken from the second byte
     *
     * @return SFI
     * 5 bit SFI value
     */
    public final String getSFI() {
        // Keeps the first five characters of the bit string for data[1] and drops the rest.
        return CustomUtils.byteToStringBitSet(data[1]).substring(0, 5);

    }

    /**
     * Returns the data containers byte as hex.
     *
     * @return data containers hex string
     */
    private String getDataContainers() {
        return CustomUtils.byteToHex(data[2]);
    }

    /**
     * Return remaining features
     *
     * @return remaining feature hex string or empty string
     */
    public final String getRemainingData() {
        // Half the value hexIntToInt gives for data[2] is the count of bytes copied from index 3;
        // integer division drops a remainder, so 7 gives 3.
        int dataLength = CustomUtils.hexIntToInt(getDataContainers()) / 2;
        // If data is shorter than 3 plus that count, an empty string is returned instead of
        // partial bytes.
        if (data.length >= 3 + dataLength) {
            byte[] features = new byte[dataLength];
            System.arraycopy(data, 3, features, 0, dataLength);
            return CustomUtils.bytesToHexStr(features);
        } else {
            return "";
        }
    }

    /**
     * Get Data
     *
     * @return data
     */
    public final byte[] getData() {
        // Returns the stored array, so changes by the caller alter what every accessor reads.
        return data;
    }

    @Override
    public final String toString() {
        // Labels count from 1, so "Byte 1" shows data[0].
        String stringByte1 = "Byte 1: " + CustomUtils.byteToHex(data[0]);
        final String isContactlessTearingRecoverySupported = "\nisContactlessTearingRecoverySupported: " + isContactlessTearingRecoverySupported();
        final String isExtendedLoggingSupported = "\nisExtendedLoggingSupported: " + isExtendedLoggingSupported();
        final String isDataStorageSupported = "\nisDataStorageSupported: " + isDataStorageSupported();

        String stringByte2 = "\nByte 2: " + CustomUtils.byteToHex(data[1]);
        final String sFI = "\ngetSFI: " + getSFI();

        String stringByte3 = "\nByte 3: " + CustomUtils.byteToHex(data[2]);
        final String dataContainers = "\ngetDataContainers: " + getDataContainers();

        String stringRemainingDataAfterByte3 = "\nByte 4+: " + getRemainingData();

        return stringByte1
                + isContactlessTearingRecoverySupported
                + isExtendedLoggingSupported
                + isDataStorageSupported
                + stringByte2
                + sFI
                + stringByte3
                + dataContainers
                + stringRemainingDataAfterByte3;
    }


}
