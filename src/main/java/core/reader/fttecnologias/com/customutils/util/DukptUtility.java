/*
 * Encrypts card track data and PIN data with a key given as a hex string, using Triple DES in CBC
 * mode or AES depending on the mode argument. Track data is first framed between a fixed leading
 * tag with a length byte and a trailing tag padded with zeros. PIN data is encrypted as given.
 * Either method returns an empty string when the mode is neither of the two.
 */
package core.reader.fttecnologias.com.customutils.util;

import core.reader.fttecnologias.com.customutils.b.ftAESDecryptBlock;

/**
 * DUKPT算法工具类
 */
public class DukptUtility {

    /**
     * 对磁道数据加密
     * @param PEK 加密密钥(十六进制字符串)
     * @param data 数据
     * @param encryptionMode 加密模式
     * @return 加密后的数据
     * @throws Exception
     */
    public static String DUKPTEncryptTrackWithPEK(String PEK, byte[] data, ftAESDecryptBlock encryptionMode) throws Exception {
	/////////////// Buffer Encrypt Start ///////////////
        String tagData = "5A0057"; // fixed tag
        String tagDataLen = CustomUtils.intToHexInt(data.length); // len in byte for getTagData()
        // Padding to two characters keeps tag1 a whole number of hex bytes.
        tagDataLen = CustomUtils.leftPad(tagDataLen, 2, "0");

        String tag1 = tagData + tagDataLen;
        String tag2 = "5600";

        if (encryptionMode.equals(ftAESDecryptBlock.THREE_DES)) {
            // Lengths are counted in hex characters: tag1 has 8, data has twice its byte count,
            // and tag2 starts at 4. Zeros are added until the total is a multiple of 16
            // characters, which is one 8-byte DES block. For example, 10 data bytes give
            // 8+20+4=32, so nothing is added; 11 bytes give 34, which grows to 48.
            while((tag1.length() + (data.length << 1) + tag2.length()) % 16 != 0) {
                tag2 += "0";
            }
        }
        else if (encryptionMode.equals(ftAESDecryptBlock.AES)) {
            // Padding here stops at 64 hex characters, which is 32 bytes. For example, 10 data
            // bytes give 32, so tag2 grows to 36 characters; a longer buffer keeps its natural
            // length.
            while((tag1.length() + (data.length << 1) + tag2.length()) < 64) {
                tag2 += "0";
            }
        }

        byte[] bTag1 = CustomUtils.hexStringToByteArray(tag1);
        byte[] bTag2 = CustomUtils.hexStringToByteArray(tag2);
        byte[] encBuff0;
        if(data.toString().startsWith(bTag1.toString())) {
            encBuff0 = new byte[data.length];
            System.arraycopy(data, 0, encBuff0, 0, data.length);
        } else {
            // The buffer is laid out as tag1, then the data, then tag2.
            encBuff0 = new byte[bTag1.length + data.length + bTag2.length];
            System.arraycopy(bTag1, 0, encBuff0, 0, bTag1.length);
            System.arraycopy(data, 0, encBuff0, bTag1.length, data.length);
            System.arraycopy(bTag2, 0, encBuff0, bTag1.length + data.length, bTag2.length);
        }
        ///////////////// Buffer Encrypt End /////////////////

        byte[] key = CustomUtils.hexStringToByteArray(PEK);
        String encryptedData = "";

        try {
            if (encryptionMode.equals(ftAESDecryptBlock.THREE_DES)) {
                encryptedData = CustomUtils.bytesToHexStr(CryptoUtility.tripleDESHEXEncryptCBC(encBuff0, key));
            } else if (encryptionMode.equals(ftAESDecryptBlock.AES)) {
                encryptedData = CustomUtils.bytesToHexStr(CryptoUtility.AESEncrypt(key, new byte[16], encBuff0, 0));
            }
        } catch (Exception e) {
            CustomUtils.printLog('E', "ContactlessReaderTAG", e.getMessage());
        }

        // If encryption throws, the message is logged and the empty string is returned instead.
        return encryptedData;
    }

    /**
     * PEK加密PIN码数据
     * @param PEK
     * @param data
     * @param encryptionMode 加密模式
     * @return 加密后的数据
     * @throws Exception
     */
    public static String DUKPTEncryptPINWithPEK(String PEK, byte[] data, ftAESDecryptBlock encryptionMode) throws Exception {
        // No framing or padding is applied here, and exceptions from the cipher calls reach the
        // caller.
        byte[] key= CustomUtils.hexStringToByteArray(PEK);
        String encryptedData = "";

        if (encryptionMode.equals(ftAESDecryptBlock.THREE_DES)) {
            encryptedData = CustomUtils.bytesToHexStr(CryptoUtility.tripleDESHEXEncryptCBC(data, key));
        }
        else if (encryptionMode.equals(ftAESDecryptBlock.AES)) {
            encryptedData = CustomUtils.bytesToHexStr(CryptoUtility.AESEncrypt(key, new byte[16], data, 0));
        }

        return encryptedData;
    }
}
