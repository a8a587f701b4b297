/*
 * Reads a 10-byte directory entry as a fixed layout: bytes 0–3 container id, byte 4 record, byte 5
 * type, bytes 6–7 write counter, bytes 8–9 integrity code. Each getter copies out its bytes and
 * returns them as hex text, and toString joins the whole entry's hex with every field.
 */
package core.reader.fttecnologias.com.ftreadermanager.data.card.storage;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;

/**
 * Parses the fields of a directory entry.
 */
public final class DirectoryEntry {

    private byte[] entry;

    public DirectoryEntry() {
        // Ten zero bytes, so every getter's offsets fall inside the array.
        entry = new byte[10];
    }

    /**
     * Keeps the caller's array itself without checking its length; with fewer than 10 bytes, any
     * getter that reaches past the end throws.
     */
    public DirectoryEntry(byte[] data) {
        entry = data;
    }

    public final String getContainerId() {

        byte[] containerId = new byte[4];
        System.arraycopy(entry, 0, containerId, 0, 4);
        return CustomUtils.bytesToHexStr(containerId);
    }

    public final String getRecord() {
        return CustomUtils.leftPad(CustomUtils.byteToHex(entry[4]), 2, "0");

    }

    private String getType() {
        return CustomUtils.leftPad(CustomUtils.byteToHex(entry[5]), 2, "0");
    }

    public final String getWriteCounter() {

        byte[] writeCounter = new byte[2];
        System.arraycopy(entry, 6, writeCounter, 0, 2);
        return CustomUtils.bytesToHexStr(writeCounter);
    }

    public final String getIntegrityCode() {
        byte[] code = new byte[2];
        System.arraycopy(entry, 8, code, 0, 2);
        return CustomUtils.bytesToHexStr(code);

    }

    @Override
    public final String toString() {

        final String stringBytes = "Directory Entry Hex Value: " + CustomUtils.bytesToHexStr(entry);
        final String containerId = "\nContainerId: " + getContainerId();
        final String record = "\nRecord: " + getRecord();
        final String type = "\nType: " + getType();
        final String writeCounter = "\nWriteCounter: " + getWriteCounter();
        final String integrityCode = "\nIntegrityCode: " + getIntegrityCode();
        return stringBytes
                + containerId
                + record
                + type
                + writeCounter
                + integrityCode;
    }
}
