/*
 * Stores a set of string values, each behind its own getter and setter, plus a string-to-string
 * map that grows through putEntry. Every accessor first rewrites two static counters shared by all
 * instances. Each write sets one counter to the other plus an odd offset, reduced mod 128, and the
 * accessor then switches on the parity of a sum it just computed. With the parities the counters
 * hold, each switch reaches the arm that reads or stores the field, and not the arm that raises an
 * exception. What a getter returns is always the field's current value. No call order is needed,
 * except that the map stays null until the first putEntry.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import java.util.Hashtable;
import java.util.Map;

/**
 * No constructor is declared, so a new instance starts with every string field and the map set to
 * null, and values appear only through the setters and putEntry. Being final, none of these
 * accessors can be overridden, so the counter updates and branch choices below are the whole
 * behaviour of each call.
 */
public final class qrCodeDataResult {

    // Parity counters: counterA always stays even and counterB odd, so the throwing branches are never taken.
    private static int counterA = 0;
    /**
     * Both counters are static, so accessor calls on any instance advance the same pair. Every
     * update adds a positive offset to a value in 0 to 127 and takes the result mod 128, which
     * keeps both counters in that range; for example counterB 127 plus 125 gives 252, stored in
     * counterA as 124.
     */
    private static int counterB = 1;

    private String encryptedBlock;
    private String imageBitmap;
    private String currencyLabel;
    private String httpApiResponse;
    private String merchantDetail;
    private String cameraResult;
    private String qrCameraResult;
    private String baseAmount;
    /**
     * Null until the first putEntry, which creates a Hashtable here. getEntries hands out this
     * same object, so changes made through the returned map show up in this instance. Hashtable
     * refuses null keys and values with a NullPointerException.
     */
    private Map<String, String> entries;
    private String desDecrypted;
    private String desCipher;
    private String aesDecrypt;
    private String aesDecryptBlock;
    private String aesEncrypt;
    private String aesEncryptBlock;
    private String aesImplementation;
    private String desImplementation;
    private String currencyCode;
    private String currencyCode3;
    private String currencyDescription;
    private String id;
    private String resultCode;
    private String resultData;
    private String resultPhrase;
    private String terminalId;
    private String additionalMessage;
    private String apiResponse;
    private String commandReturn;
    private String exceptionReturn;
    private String gpsStatus;
    private String playServicesResult;
    private String safetyError;
    private String safetyResponse;
    private String safetySuccess;
    private String httpResponse;
    private String locationDateTime;
    private String locationResponse;
    private String locationUpdate;
    private String playServicesValidation;
    private String taxCalcResponse;
    private String qrCodeData;
    private String currencyCodeAlt;
    private String currencyCode3Alt;
    private String currencyDescriptionAlt;
    private String idAlt;
    private String resultCodeAlt;
    private String resultDataAlt;
    private String resultPhraseAlt;
    private String taxAmount;
    private String taxDiscountAmount;
    private String taxDiscountedAmount;
    private String description;
    private String totalAmount;
    private String cameraValue;
    private String desPayload;

    /**
     * Returns aesEncrypt after two updates of counterB. With counterA at 0, counterB becomes 5 and
     * then 33; 33 is odd, so the switch key is 60 and the field is returned. An even second sum
     * would pick the default arm, whose call through a null reference throws before anything is
     * returned.
     */
    public final String getAesEncrypt() {
        int i = counterA + 5;
        counterB = i % 128;
        int i1 = i % 2;
        String aesEncrypt = this.aesEncrypt;
        int i2 = counterA + 33;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 84 : 60) {
            case 60:
                return aesEncrypt;
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    // throw null raises a NullPointerException; the catch below rethrows the same
                    // throwable unchanged, so the try adds no recovery.
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Stores the argument with no branching. It rewrites counterA from counterB plus 1, then
     * counterB from that new counterA plus 111; counterB 1 gives counterA 2 and then counterB 113.
     */
    public final void setAesEncrypt(String aesEncrypt) {
        int i = counterB + 1;
        counterA = i % 128;
        int i1 = i % 2;
        this.aesEncrypt = aesEncrypt;
        int i2 = counterA + 111;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Both switch arms read the same field and differ only in that the key-60 arm then divides by
     * zero. An odd counterA+63 (counterA 0 gives 63) selects key 18, and the read is followed by
     * one more update of counterB from counterA plus 77.
     */
    public final String getAesDecryptBlock() {
        int i = counterA + 63;
        counterB = i % 128;
        String aesDecryptBlock;
        switch (i % 2 == 0 ? 60 : 18) {
            case 18:
                aesDecryptBlock = this.aesDecryptBlock;
                break;
            default:
                aesDecryptBlock = this.aesDecryptBlock;
                try {
                    int i1 = 81 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i1 = counterA + 77;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        return aesDecryptBlock;
    }

    /**
     * The field is written before the switch, so the new value is in place whichever arm follows.
     * counterA 0 gives 3, which is odd, so the selector is 0 and the method finishes by setting
     * counterA from counterB plus 49 (3 + 49 = 52).
     */
    public final void setAesDecryptBlock(String aesDecryptBlock) {
        int i = counterA + 3;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.aesDecryptBlock = aesDecryptBlock;
        switch (i1) {
            case 0:
                {
                    int i2 = counterB + 49;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * A plain read between two writes of counterB, both taken from counterA (plus 57, then plus
     * 51); no branch depends on them, so the field is returned directly.
     */
    public final String getAesEncryptBlock() {
        int i = counterA + 57;
        counterB = i % 128;
        int i1 = i % 2;
        String aesEncryptBlock = this.aesEncryptBlock;
        int i2 = counterA + 51;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return aesEncryptBlock;
    }

    /**
     * Stores first, then branches on counterA+71. counterA 2 gives 73, which is odd, so the
     * selector is 38; the default arm sets counterB to counterA plus 87 (89) and returns, while
     * key 66 would throw after the store.
     */
    public final void setAesEncryptBlock(String aesEncryptBlock) {
        int i = counterA + 71;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 66 : 38;
        this.aesEncryptBlock = aesEncryptBlock;
        switch (i1) {
            case 66:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int i2 = counterA + 87;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
        }
    }

    /**
     * Sets counterA from counterB plus 125 and returns the field when that sum is even. counterB 5
     * gives 130, stored as 2, so the key is 47 and the field is returned; key 94 would throw.
     */
    public final String getAesImplementation() {
        int i = counterB + 125;
        counterA = i % 128;
        switch (i % 2 != 0 ? 94 : 47) {
            case 47:
                return aesImplementation;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Both counterA updates read counterB, which this method leaves alone, so counterA ends as
     * counterB plus 77 mod 128. counterB 51 gives 128, stored as 0, and the even sum selects key
     * 70, returning normally after the store.
     */
    public final void setAesImplementation(String aesImplementation) {
        int i = counterB + 101;
        counterA = i % 128;
        int i1 = i % 2;
        this.aesImplementation = aesImplementation;
        int i2 = counterB + 77;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 96 : 70) {
            case 70:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the field. counterB is set twice from counterA, plus 103 and then plus 13, and
     * neither value affects the result.
     */
    public final String getEncryptedBlock() {
        int i = counterA + 103;
        counterB = i % 128;
        int i1 = i % 2;
        String encryptedBlock = this.encryptedBlock;
        int i2 = counterA + 13;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return encryptedBlock;
    }

    /**
     * An even counterA plus 77 is odd, giving selector 0 and a plain return after the field is
     * stored; counterA 4 gives 81.
     */
    public final void setEncryptedBlock(String encryptedBlock) {
        int i = counterA + 77;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.encryptedBlock = encryptedBlock;
        switch (i1) {
            case 0:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Reads the field in either arm. An odd counterA+27 picks key 98, the arm without the division
     * by zero, and counterB then ends as counterA plus 73; counterA 10 gives 37 and then 83.
     */
    public final String getDesPayload() {
        int i = counterA + 27;
        counterB = i % 128;
        String desPayload;
        switch (i % 2 == 0 ? 10 : 98) {
            case 98:
                desPayload = this.desPayload;
                break;
            default:
                desPayload = this.desPayload;
                try {
                    int i1 = 59 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i1 = counterA + 73;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        return desPayload;
    }

    /**
     * Both updates of counterA use counterB, so the later one decides the branch. counterB 7 gives
     * 28, which is even, so the selector is 0 and the default arm returns; an odd sum would reach
     * the throwing arm after the value was already stored.
     */
    public final void setDesPayload(String desPayload) {
        int i = counterB + 107;
        counterA = i % 128;
        int i1 = i % 2;
        this.desPayload = desPayload;
        int i2 = counterB + 21;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * The first case label here is the throwing one. An even counterB+89 (counterB 39 gives 128,
     * stored as 0) yields selector 1 and the default arm, which simply reads the field; no further
     * counter update follows before the return.
     */
    public final String getAesDecrypt() {
        int i = counterB + 89;
        counterA = i % 128;
        String aesDecrypt;
        switch (i % 2 != 0 ? 0 : 1) {
            case 0:
                aesDecrypt = this.aesDecrypt;
                try {
                    int i1 = 94 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                aesDecrypt = this.aesDecrypt;
                break;
        }
        return aesDecrypt;
    }

    /**
     * The selector is 85 for an odd counterB+37 and 82 otherwise. counterB 3 gives 40, so 82
     * routes to the default arm, which returns after the store.
     */
    public final void setAesDecrypt(String aesDecrypt) {
        int i = counterB + 37;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 85 : 82;
        this.aesDecrypt = aesDecrypt;
        switch (i1) {
            case 85:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Plain read. counterB is set from counterA plus 117 and then from counterA plus 73.
     */
    public final String getDesDecrypted() {
        int i = counterA + 117;
        counterB = i % 128;
        int i1 = i % 2;
        String desDecrypted = this.desDecrypted;
        int i2 = counterA + 73;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return desDecrypted;
    }

    /**
     * counterB 11 gives 48, which is even, so selector 0 takes the block that sets counterA to
     * counterB plus 69 (80) before returning. The stored value does not depend on the branch.
     */
    public final void setDesDecrypted(String desDecrypted) {
        int i = counterB + 37;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        this.desDecrypted = desDecrypted;
        switch (i1) {
            case 0:
                {
                    int i2 = counterB + 69;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * The updates form a chain: counterA from counterB plus 29, then counterB from that new
     * counterA plus 117. counterB 1 gives 30, then 147 mod 128 = 19.
     */
    public final String getDesImplementation() {
        int i = counterB + 29;
        counterA = i % 128;
        int i1 = i % 2;
        String desImplementation = this.desImplementation;
        int i2 = counterA + 117;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return desImplementation;
    }

    /**
     * Chained updates in the other direction from the getter: counterB from counterA plus 117,
     * then counterA from that counterB plus 119. counterA 0 gives 117, then 236 mod 128 = 108.
     */
    public final void setDesImplementation(String desImplementation) {
        int i = counterA + 117;
        counterB = i % 128;
        int i1 = i % 2;
        this.desImplementation = desImplementation;
        int i2 = counterB + 119;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Only the default arm reads the field. counterA 6 plus 41 is 47, which is odd, so the
     * selector is 1; the arm reads, sets counterB to counterA plus 19 and returns.
     */
    public final String getDesCipher() {
        int i = counterA + 41;
        counterB = i % 128;
        switch (i % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    String desCipher = this.desCipher;
                    int i1 = counterA + 19;
                    counterB = i1 % 128;
                    int i2 = i1 % 2;
                    return desCipher;
                }
        }
    }

    /**
     * Uses a nested selection. An odd counterA+45 makes i3 1; counterB+95 then sets counterA, and
     * an even sum gives an inner key of 1, which matches no inner case label and falls to default,
     * returning. i2 is the 0 an odd sum would use, which selects the throwing case. For counterA
     * 0: counterB 45, then 140 mod 128 = 12, key 1, return.
     */
    public final void setDesCipher(String desCipher) {
        int i = counterA + 45;
        counterB = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        int i3 = i1 == 0 ? 0 : 1;
        this.desCipher = desCipher;
        switch (i3) {
            case 1:
                {
                    int i4 = counterB + 95;
                    counterA = i4 % 128;
                    switch (i4 % 2 == 0 ? 1 : i2) {
                        case 0:
                            try {
                                ((qrCodeDataResult) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return;
                    }
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * The field is read before the second update, so both arms return the same value. An odd
     * counterA+83 picks key 51 and returns directly, while key 26 would divide by zero first.
     */
    public final String getImageBitmap() {
        int i = counterA + 9;
        counterB = i % 128;
        int i1 = i % 2;
        String imageBitmap = this.imageBitmap;
        int i2 = counterA + 83;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 26 : 51) {
            case 26:
                try {
                    int i3 = 60 / 0;
                    return imageBitmap;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return imageBitmap;
        }
    }

    /**
     * Selector 84 comes from an even counterB+125 and leaves the switch with a plain break, after
     * which counterA is recomputed from counterB plus 17. counterB 3 gives 128, stored as 0, then
     * 20.
     */
    public final void setImageBitmap(String imageBitmap) {
        int i = counterB + 125;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 61 : 84;
        this.imageBitmap = imageBitmap;
        switch (i1) {
            case 61:
                try {
                    int i2 = 57 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int i2 = counterB + 17;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The field is read only in the default arm. counterA 2 plus 93 is 95, which is odd, so the
     * selector is 1; the arm reads, then counterB becomes counterA plus 65 (67).
     */
    public final String getCameraResult() {
        int i = counterA + 93;
        counterB = i % 128;
        switch (i % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    String cameraResult = this.cameraResult;
                    int i1 = counterA + 65;
                    counterB = i1 % 128;
                    int i2 = i1 % 2;
                    return cameraResult;
                }
        }
    }

    /**
     * i2 holds the default key 27 used by both selections. counterB 5 plus 61 is 66, which is
     * even, so i3 is 27. counterA+17 = 83 then sets counterB and, being odd, again yields 27 and
     * the default return. Key 76 or 19 would throw after the store.
     */
    public final void setCameraResult(String cameraResult) {
        int i = counterB + 61;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 27;
        int i3 = i1 != 0 ? 76 : 27;
        this.cameraResult = cameraResult;
        switch (i3) {
            case 76:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int i4 = counterA + 17;
                    counterB = i4 % 128;
                    switch (i4 % 2 == 0 ? 19 : i2) {
                        case 19:
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return;
                    }
                }
        }
    }

    /**
     * Chained updates: counterB from counterA plus 125, then counterA from that counterB plus 49.
     * counterA 0 gives 125, then 174 mod 128 = 46; 174 is even, so the key is 63 and the value is
     * returned.
     */
    public final String getQrCameraResult() {
        int i = counterA + 125;
        counterB = i % 128;
        int i1 = i % 2;
        String qrCameraResult = this.qrCameraResult;
        int i2 = counterB + 49;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 98 : 63) {
            case 98:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return qrCameraResult;
        }
    }

    /**
     * Both updates of counterB come from counterA, which is unchanged here. counterA plus 63 is
     * odd, which gives selector 0 and a plain return; counterA 64 gives 127.
     */
    public final void setQrCameraResult(String qrCameraResult) {
        int i = counterA + 57;
        counterB = i % 128;
        int i1 = i % 2;
        this.qrCameraResult = qrCameraResult;
        int i2 = counterA + 63;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the field. counterA is set twice from counterB and ends as counterB plus 97 mod 128.
     */
    public final String getCameraValue() {
        int i = counterB + 49;
        counterA = i % 128;
        int i1 = i % 2;
        String cameraValue = this.cameraValue;
        int i2 = counterB + 97;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return cameraValue;
    }

    /**
     * counterB+125 is even for an odd counterB, so the selector is 1 and the case 1 block sets
     * counterA to counterB plus 43 and returns. counterB 1 gives 126, then 44.
     */
    public final void setCameraValue(String cameraValue) {
        int i = counterB + 125;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        this.cameraValue = cameraValue;
        switch (i1) {
            case 1:
                {
                    int i2 = counterB + 43;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Both arms return the value read earlier; the sum counterB+119 decides whether the division
     * by zero runs first. counterB 9 gives 128, stored as 0, so the selector is 0 and the value is
     * returned directly.
     */
    public final String getQrCodeData() {
        int i = counterB + 115;
        counterA = i % 128;
        int i1 = i % 2;
        String qrCodeData = this.qrCodeData;
        int i2 = counterB + 119;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 0:
                return qrCodeData;
            default:
                try {
                    int i3 = 67 / 0;
                    return qrCodeData;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterA+43 is odd, so selector 0 returns after the store; counterA 84 gives 127. Selector 1
     * would throw through a null reference.
     */
    public final void setQrCodeData(String qrCodeData) {
        int i = counterA + 43;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.qrCodeData = qrCodeData;
        switch (i1) {
            case 0:
                return;
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * The default arm, selector 1, returns the value for an even counterB+31. counterB 97 gives
     * 128, stored as 0; selector 0 would divide by zero first.
     */
    public final String getCommandReturn() {
        int i = counterB + 43;
        counterA = i % 128;
        int i1 = i % 2;
        String commandReturn = this.commandReturn;
        int i2 = counterB + 31;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    int i3 = 77 / 0;
                    return commandReturn;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return commandReturn;
        }
    }

    /**
     * Key 89 comes from an even counterB+65 (counterB 63 gives 128, stored as 0) and leaves the
     * switch with a break. No counter update follows the store.
     */
    public final void setCommandReturn(String commandReturn) {
        int i = counterB + 65;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 17 : 89;
        this.commandReturn = commandReturn;
        switch (i1) {
            case 89:
                break;
            default:
                try {
                    int i2 = 83 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Chained updates: counterB is set to counterA plus 37, then counterA to counterB plus 65.
     * counterA 26 gives 63, then 128, stored as 0.
     */
    public final String getSafetySuccess() {
        int i = counterA + 37;
        counterB = i % 128;
        int i1 = i % 2;
        String safetySuccess = this.safetySuccess;
        int i2 = counterB + 65;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return safetySuccess;
    }

    /**
     * i2 supplies key 1 for the inner switch. counterB 27 plus 101 is 128, stored as 0, and is
     * even, so i3 is 0. counterB+21 = 48 is even again, so the inner key is 1 and that case
     * returns.
     */
    public final void setSafetySuccess(String safetySuccess) {
        int i = counterB + 101;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        int i3 = i1 != 0 ? 1 : 0;
        this.safetySuccess = safetySuccess;
        switch (i3) {
            case 0:
                {
                    int i4 = counterB + 21;
                    counterA = i4 % 128;
                    switch (i4 % 2 != 0 ? 0 : i2) {
                        case 1:
                            return;
                        default:
                            try {
                                ((qrCodeDataResult) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Both updates read counterB, so counterA ends as counterB plus 81 mod 128; the field is
     * returned unchanged.
     */
    public final String getApiResponse() {
        int i = counterB + 29;
        counterA = i % 128;
        int i1 = i % 2;
        String apiResponse = this.apiResponse;
        int i2 = counterB + 81;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return apiResponse;
    }

    /**
     * Both nested checks use counterB, which this method leaves alone. counterB 1 gives 56, even,
     * so the selector is 1 and the default block runs; then 44, even, so the key is 70 and the
     * method returns.
     */
    public final void setApiResponse(String apiResponse) {
        int i = counterB + 55;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        this.apiResponse = apiResponse;
        switch (i1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int i2 = counterB + 43;
                    counterA = i2 % 128;
                    switch (i2 % 2 != 0 ? 89 : 70) {
                        case 89:
                            try {
                                ((qrCodeDataResult) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return;
                    }
                }
        }
    }

    /**
     * Chained updates: counterB from counterA plus 49, then counterA from counterB plus 79; the
     * field is returned as read.
     */
    public final String getSafetyResponse() {
        int i = counterA + 49;
        counterB = i % 128;
        int i1 = i % 2;
        String safetyResponse = this.safetyResponse;
        int i2 = counterB + 79;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return safetyResponse;
    }

    /**
     * counterB 15 plus 113 is 128, stored as 0; the sum is even, so the key is 78 and the switch
     * breaks. No further update follows the store.
     */
    public final void setSafetyResponse(String safetyResponse) {
        int i = counterB + 113;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 8 : 78;
        this.safetyResponse = safetyResponse;
        switch (i1) {
            case 78:
                break;
            default:
                try {
                    int i2 = 92 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the field directly from the default arm when counterA+33 is odd; counterA 94 gives
     * 127.
     */
    public final String getSafetyError() {
        int i = counterA + 33;
        counterB = i % 128;
        switch (i % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return safetyError;
        }
    }

    /**
     * A straight store. counterB is set from counterA plus 29 and then from counterA plus 91.
     */
    public final void setSafetyError(String safetyError) {
        int i = counterA + 29;
        counterB = i % 128;
        int i1 = i % 2;
        this.safetyError = safetyError;
        int i2 = counterA + 91;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * counterA 4 plus 21 is 25, odd, so the key is 25; the default block reads the field and sets
     * counterB to counterA plus 87, which is 91.
     */
    public final String getLocationUpdate() {
        int i = counterA + 21;
        counterB = i % 128;
        switch (i % 2 == 0 ? 43 : 25) {
            case 43:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    String locationUpdate = this.locationUpdate;
                    int i1 = counterA + 87;
                    counterB = i1 % 128;
                    int i2 = i1 % 2;
                    return locationUpdate;
                }
        }
    }

    /**
     * Chained updates: counterB from counterA+99, then counterA from counterB+1. counterA 30 gives
     * 129, stored as 1, then 2; that is even, so the key is 77 and the method returns.
     */
    public final void setLocationUpdate(String locationUpdate) {
        int i = counterA + 99;
        counterB = i % 128;
        int i1 = i % 2;
        this.locationUpdate = locationUpdate;
        int i2 = counterB + 1;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 9 : 77) {
            case 9:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Chained updates: counterB from counterA plus 75, then counterA from counterB plus 15; the
     * field is returned as read.
     */
    public final String getLocationDateTime() {
        int i = counterA + 75;
        counterB = i % 128;
        int i1 = i % 2;
        String locationDateTime = this.locationDateTime;
        int i2 = counterB + 15;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return locationDateTime;
    }

    /**
     * The second check uses counterA, which is unchanged here, and tests the unreduced sum.
     * counterA 8 plus 123 is 131, which is odd, so the selector is 1 and the method returns
     * plainly.
     */
    public final void setLocationDateTime(String locationDateTime) {
        int i = counterA + 109;
        counterB = i % 128;
        int i1 = i % 2;
        this.locationDateTime = locationDateTime;
        int i2 = counterA + 123;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    int i3 = 84 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Chained updates: counterA from counterB plus 83, then counterB from counterA plus 23.
     */
    public final String getGpsStatus() {
        int i = counterB + 83;
        counterA = i % 128;
        int i1 = i % 2;
        String gpsStatus = this.gpsStatus;
        int i2 = counterA + 23;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return gpsStatus;
    }

    /**
     * counterA 2 plus 41 is 43, odd, so the selector is 0 and the switch breaks after the store;
     * selector 1 would divide by zero.
     */
    public final void setGpsStatus(String gpsStatus) {
        int i = counterA + 41;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.gpsStatus = gpsStatus;
        switch (i1) {
            case 0:
                break;
            default:
                try {
                    int i2 = 9 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Key 11 comes from an odd counterA+113 and reads without dividing; counterA is then set to
     * counterB plus 107. counterA 0 gives counterB 113, then counterA 220 mod 128 = 92.
     */
    public final String getHttpResponse() {
        int i = counterA + 113;
        counterB = i % 128;
        String httpResponse;
        switch (i % 2 == 0 ? 30 : 11) {
            case 30:
                httpResponse = this.httpResponse;
                try {
                    int i1 = 69 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                httpResponse = this.httpResponse;
                break;
        }
        int i1 = counterB + 107;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        return httpResponse;
    }

    /**
     * i2 gives key 1 to the second switch. counterB 15 plus 113 is 128, stored as 0, which makes
     * i3 0 and the first switch breaks. counterB+63 = 78 is even, so the key is 0, which no case
     * matches, and default returns.
     */
    public final void setHttpResponse(String httpResponse) {
        int i = counterB + 113;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        int i3 = i1 != 0 ? 1 : 0;
        this.httpResponse = httpResponse;
        switch (i3) {
            case 1:
                try {
                    int i4 = 47 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int i4 = counterB + 63;
        counterA = i4 % 128;
        switch (i4 % 2 == 0 ? 0 : i2) {
            case 1:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Uses two nested checks on counterA. counterA 0 gives 17, odd, so the key is 33; the field is
     * read, then counterA + 103 = 103 is odd, so the key is 51 and the value returns. Key 58 or 31
     * would throw instead.
     */
    public final String getLocationResponse() {
        int i = counterA + 17;
        counterB = i % 128;
        switch (i % 2 == 0 ? 58 : 33) {
            case 58:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    String locationResponse = this.locationResponse;
                    int i1 = counterA + 103;
                    counterB = i1 % 128;
                    switch (i1 % 2 == 0 ? 31 : 51) {
                        case 51:
                            return locationResponse;
                        default:
                            try {
                                int i2 = 96 / 0;
                                return locationResponse;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
        }
    }

    /**
     * counterA 2 plus 53 is 55, odd, so the key is 79 and the switch breaks; then counterA is set
     * to counterB + 87 = 142, stored as 14.
     */
    public final void setLocationResponse(String locationResponse) {
        int i = counterA + 53;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 34 : 79;
        this.locationResponse = locationResponse;
        switch (i1) {
            case 79:
                break;
            default:
                try {
                    int i2 = 78 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i2 = counterB + 87;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The value is read first, then counterA+15 is odd, which gives key 14 and returns it.
     */
    public final String getExceptionReturn() {
        int i = counterA + 95;
        counterB = i % 128;
        int i1 = i % 2;
        String exceptionReturn = this.exceptionReturn;
        int i2 = counterA + 15;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 85 : 14) {
            case 85:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return exceptionReturn;
        }
    }

    /**
     * A straight store. counterB is set from counterA plus 67 and then plus 59.
     */
    public final void setExceptionReturn(String exceptionReturn) {
        int i = counterA + 67;
        counterB = i % 128;
        int i1 = i % 2;
        this.exceptionReturn = exceptionReturn;
        int i2 = counterA + 59;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The outer key is 1 when counterA+79 is odd (counterA 0 gives 79). The block reads the field
     * and sets counterA from counterB+17, which is 96; 96 is even, so the inner key is 1 and the
     * value returns. i2 is the 0 an odd sum would use.
     */
    public final String getTaxCalcResponse() {
        int i = counterA + 79;
        counterB = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        switch (i1 == 0 ? 0 : 1) {
            case 1:
                {
                    String taxCalcResponse = this.taxCalcResponse;
                    int i3 = counterB + 17;
                    counterA = i3 % 128;
                    switch (i3 % 2 == 0 ? 1 : i2) {
                        case 1:
                            return taxCalcResponse;
                        default:
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Both checks use counterB. counterB 7 gives 10, even, so the key is 63 and the switch breaks;
     * then 64, even, so the key is 13 and the method returns.
     */
    public final void setTaxCalcResponse(String taxCalcResponse) {
        int i = counterB + 3;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 54 : 63;
        this.taxCalcResponse = taxCalcResponse;
        switch (i1) {
            case 54:
                try {
                    int i2 = 14 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int i2 = counterB + 57;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 43 : 13) {
            case 13:
                return;
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * The value is read before the check. counterB 71 plus 57 is 128, stored as 0; the sum is
     * even, so the selector is 1 and the value returns.
     */
    public final String getPlayServicesResult() {
        int i = counterB + 67;
        counterA = i % 128;
        int i1 = i % 2;
        String playServicesResult = this.playServicesResult;
        int i2 = counterB + 57;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 1:
                return playServicesResult;
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterA+81 is odd, which gives selector 0 and the default return; counterA 46 gives 127.
     */
    public final void setPlayServicesResult(String playServicesResult) {
        int i = counterA + 81;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.playServicesResult = playServicesResult;
        switch (i1) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Returns the field. counterA is set from counterB plus 91 and then plus 21.
     */
    public final String getAdditionalMessage() {
        int i = counterB + 91;
        counterA = i % 128;
        int i1 = i % 2;
        String additionalMessage = this.additionalMessage;
        int i2 = counterB + 21;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return additionalMessage;
    }

    /**
     * Chained updates: counterA from counterB plus 39, then counterB from counterA plus 67.
     */
    public final void setAdditionalMessage(String additionalMessage) {
        int i = counterB + 39;
        counterA = i % 128;
        int i1 = i % 2;
        this.additionalMessage = additionalMessage;
        int i2 = counterA + 67;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * counterB 87 plus 41 is 128, stored as 0; the sum is even, so the key is 1 and the field is
     * returned.
     */
    public final String getPlayServicesValidation() {
        int i = counterB + 41;
        counterA = i % 128;
        switch (i % 2 != 0 ? 57 : 1) {
            case 57:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return playServicesValidation;
        }
    }

    /**
     * counterA+63 is odd, which gives selector 1 and the default return after the store.
     */
    public final void setPlayServicesValidation(String playServicesValidation) {
        int i = counterA + 63;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        this.playServicesValidation = playServicesValidation;
        switch (i1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Chained updates: counterA from counterB plus 109, then counterB from counterA plus 91.
     */
    public final String getBaseAmount() {
        int i = counterB + 109;
        counterA = i % 128;
        int i1 = i % 2;
        String baseAmount = this.baseAmount;
        int i2 = counterA + 91;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return baseAmount;
    }

    /**
     * Only counterA changes, twice from counterB; the later sum, counterB plus 7, is what remains.
     */
    public final void setBaseAmount(String baseAmount) {
        int i = counterB + 1;
        counterA = i % 128;
        int i1 = i % 2;
        this.baseAmount = baseAmount;
        int i2 = counterB + 7;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * counterB 17 plus 111 is 128, stored in counterA as 0, so the selector is 0 and the default
     * arm reads. counterA+107 = 107 is odd, so i2 supplies key 1 and default returns.
     */
    public final String getTaxDiscountedAmount() {
        int i = counterB + 111;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        String taxDiscountedAmount;
        switch (i1 != 0 ? 1 : 0) {
            case 1:
                taxDiscountedAmount = this.taxDiscountedAmount;
                try {
                    int i3 = 88 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                taxDiscountedAmount = this.taxDiscountedAmount;
                break;
        }
        int i3 = counterA + 107;
        counterB = i3 % 128;
        switch (i3 % 2 == 0 ? 25 : i2) {
            case 25:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return taxDiscountedAmount;
        }
    }

    /**
     * counterA 0 gives counterB 101 and then 1; counterA+1 is odd, so the key is 54 and the method
     * returns.
     */
    public final void setTaxDiscountedAmount(String taxDiscountedAmount) {
        int i = counterA + 101;
        counterB = i % 128;
        int i1 = i % 2;
        this.taxDiscountedAmount = taxDiscountedAmount;
        int i2 = counterA + 1;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 82 : 54) {
            case 54:
                return;
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterB 93 plus 35 is 128, stored in counterA as 0; adding 3 gives 3, odd, so the selector
     * is 0 and the default arm returns without dividing.
     */
    public final String getTotalAmount() {
        int i = counterB + 35;
        counterA = i % 128;
        int i1 = i % 2;
        String totalAmount = this.totalAmount;
        int i2 = counterA + 3;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    int i3 = 71 / 0;
                    return totalAmount;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return totalAmount;
        }
    }

    /**
     * counterB+121 is even, so the key is 30 and the method returns; counterB 7 gives 128, stored
     * as 0.
     */
    public final void setTotalAmount(String totalAmount) {
        int i = counterB + 125;
        counterA = i % 128;
        int i1 = i % 2;
        this.totalAmount = totalAmount;
        int i2 = counterB + 121;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 8 : 30) {
            case 30:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterB+29 is even, so the key is 45 and the default arm returns the field; counterB 99
     * gives 128, stored as 0.
     */
    public final String getTaxDiscountAmount() {
        int i = counterB + 29;
        counterA = i % 128;
        switch (i % 2 != 0 ? 0 : 45) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return taxDiscountAmount;
        }
    }

    /**
     * counterA+119 is odd, so the key is 63 and the method returns after the store.
     */
    public final void setTaxDiscountAmount(String taxDiscountAmount) {
        int i = counterA + 119;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 42 : 63;
        this.taxDiscountAmount = taxDiscountAmount;
        switch (i1) {
            case 42:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Returns the field; counterB ends as counterA plus 49.
     */
    public final String getTaxAmount() {
        int i = counterA + 97;
        counterB = i % 128;
        int i1 = i % 2;
        String taxAmount = this.taxAmount;
        int i2 = counterA + 49;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return taxAmount;
    }

    /**
     * Stores the field; counterA ends as counterB plus 51 mod 128.
     */
    public final void setTaxAmount(String taxAmount) {
        int i = counterB + 67;
        counterA = i % 128;
        int i1 = i % 2;
        this.taxAmount = taxAmount;
        int i2 = counterB + 51;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Chained updates: counterB from counterA plus 69, then counterA from counterB plus 27.
     */
    public final String getCurrencyLabel() {
        int i = counterA + 69;
        counterB = i % 128;
        int i1 = i % 2;
        String currencyLabel = this.currencyLabel;
        int i2 = counterB + 27;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return currencyLabel;
    }

    /**
     * Stores the field; counterB is set from counterA plus 111 and then plus 59.
     */
    public final void setCurrencyLabel(String currencyLabel) {
        int i = counterA + 111;
        counterB = i % 128;
        int i1 = i % 2;
        this.currencyLabel = currencyLabel;
        int i2 = counterA + 59;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the field; counterB ends as counterA plus 65.
     */
    public final String getCurrencyDescription() {
        int i = counterA + 23;
        counterB = i % 128;
        int i1 = i % 2;
        String currencyDescription = this.currencyDescription;
        int i2 = counterA + 65;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return currencyDescription;
    }

    /**
     * counterA+55 is odd, so the key is 94 and the method returns after the store.
     */
    public final void setCurrencyDescription(String currencyDescription) {
        int i = counterA + 63;
        counterB = i % 128;
        int i1 = i % 2;
        this.currencyDescription = currencyDescription;
        int i2 = counterA + 55;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 33 : 94) {
            case 33:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Chained updates: counterB from counterA plus 113, then counterA from counterB plus 35.
     */
    public final String getCurrencyDescriptionAlt() {
        int i = counterA + 113;
        counterB = i % 128;
        int i1 = i % 2;
        String currencyDescriptionAlt = this.currencyDescriptionAlt;
        int i2 = counterB + 35;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return currencyDescriptionAlt;
    }

    /**
     * counterB+85 is even, so the key is 42 and the switch breaks after the store.
     */
    public final void setCurrencyDescriptionAlt(String currencyDescriptionAlt) {
        int i = counterB + 85;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 92 : 42;
        this.currencyDescriptionAlt = currencyDescriptionAlt;
        switch (i1) {
            case 92:
                try {
                    int i2 = 75 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    /**
     * Returns the field; counterA ends as counterB plus 67 mod 128.
     */
    public final String getCurrencyCode() {
        int i = counterB + 63;
        counterA = i % 128;
        int i1 = i % 2;
        String currencyCode = this.currencyCode;
        int i2 = counterB + 67;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return currencyCode;
    }

    /**
     * counterA+67 is odd, so the selector is 1 and the method returns.
     */
    public final void setCurrencyCode(String currencyCode) {
        int i = counterA + 15;
        counterB = i % 128;
        int i1 = i % 2;
        this.currencyCode = currencyCode;
        int i2 = counterA + 67;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 1:
                return;
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterB+65 is even, so the key is 84; the default block reads the field and sets counterB
     * to counterA plus 83.
     */
    public final String getCurrencyCodeAlt() {
        int i = counterB + 65;
        counterA = i % 128;
        switch (i % 2 != 0 ? 31 : 84) {
            case 31:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    String currencyCodeAlt = this.currencyCodeAlt;
                    int i1 = counterA + 83;
                    counterB = i1 % 128;
                    int i2 = i1 % 2;
                    return currencyCodeAlt;
                }
        }
    }

    /**
     * Chained updates: counterB from counterA plus 47, then counterA from counterB plus 59.
     */
    public final void setCurrencyCodeAlt(String currencyCodeAlt) {
        int i = counterA + 47;
        counterB = i % 128;
        int i1 = i % 2;
        this.currencyCodeAlt = currencyCodeAlt;
        int i2 = counterB + 59;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * counterB 121 plus 7 is 128, stored as 0, so the selector is 1 and the block reads.
     * counterB+35 = 156 is even, so the inner key is i2, 0, and default returns.
     */
    public final String getCurrencyCode3() {
        int i = counterB + 7;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        switch (i1 != 0 ? 0 : 1) {
            case 1:
                {
                    String currencyCode3 = this.currencyCode3;
                    int i3 = counterB + 35;
                    counterA = i3 % 128;
                    switch (i3 % 2 != 0 ? 1 : i2) {
                        case 1:
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            return currencyCode3;
                    }
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Adds 21 to counterB twice while counterB is unchanged, so both sums are equal; the sum is
     * even, so the key is 47 and the method returns.
     */
    public final void setCurrencyCode3(String currencyCode3) {
        int i = counterB + 21;
        counterA = i % 128;
        int i1 = i % 2;
        this.currencyCode3 = currencyCode3;
        int i2 = counterB + 21;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 41 : 47) {
            case 47:
                return;
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterA+117 is odd, so the key is 56 and the field is read without dividing; then counterA
     * is set to counterB plus 11.
     */
    public final String getResultCodeAlt() {
        int i = counterA + 117;
        counterB = i % 128;
        String resultCodeAlt;
        switch (i % 2 == 0 ? 35 : 56) {
            case 56:
                resultCodeAlt = this.resultCodeAlt;
                break;
            default:
                resultCodeAlt = this.resultCodeAlt;
                try {
                    int i1 = 83 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int i1 = counterB + 11;
        counterA = i1 % 128;
        int i2 = i1 % 2;
        return resultCodeAlt;
    }

    /**
     * counterA 0 gives counterB 65, then counterA 132, stored as 4; 132 is even, so the key is 48
     * and the method returns.
     */
    public final void setResultCodeAlt(String resultCodeAlt) {
        int i = counterA + 65;
        counterB = i % 128;
        int i1 = i % 2;
        this.resultCodeAlt = resultCodeAlt;
        int i2 = counterB + 67;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 83 : 48) {
            case 83:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * counterB+61 is even, so the selector is 0; case 0 reads the field and sets counterA to
     * counterB plus 35.
     */
    public final String getCurrencyCode3Alt() {
        int i = counterB + 61;
        counterA = i % 128;
        switch (i % 2 != 0 ? 35 : 0) {
            case 0:
                {
                    String currencyCode3Alt = this.currencyCode3Alt;
                    int i1 = counterB + 35;
                    counterA = i1 % 128;
                    int i2 = i1 % 2;
                    return currencyCode3Alt;
                }
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterB+5 is even, so the selector is 0 and default returns after the store.
     */
    public final void setCurrencyCode3Alt(String currencyCode3Alt) {
        int i = counterB + 5;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        this.currencyCode3Alt = currencyCode3Alt;
        switch (i1) {
            case 1:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * counterB+27 is even, so the selector is 1 and default reads; no further update follows.
     */
    public final String getResultCode() {
        int i = counterB + 27;
        counterA = i % 128;
        String resultCode;
        switch (i % 2 != 0 ? 0 : 1) {
            case 0:
                resultCode = this.resultCode;
                try {
                    int i1 = 17 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                resultCode = this.resultCode;
                break;
        }
        return resultCode;
    }

    /**
     * counterA+67 is odd, so the key is 13 and the method returns.
     */
    public final void setResultCode(String resultCode) {
        int i = counterA + 67;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 60 : 13;
        this.resultCode = resultCode;
        switch (i1) {
            case 60:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Chained updates: counterA from counterB+71, then counterB from counterA+37; that sum is odd,
     * so the key is 6 and the value returns.
     */
    public final String getHttpApiResponse() {
        int i = counterB + 71;
        counterA = i % 128;
        int i1 = i % 2;
        String httpApiResponse = this.httpApiResponse;
        int i2 = counterA + 37;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 66 : 6) {
            case 6:
                return httpApiResponse;
            default:
                try {
                    int i3 = 80 / 0;
                    return httpApiResponse;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterA+19 is odd, so the key is 9 and the switch breaks.
     */
    public final void setHttpApiResponse(String httpApiResponse) {
        int i = counterA + 19;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 79 : 9;
        this.httpApiResponse = httpApiResponse;
        switch (i1) {
            case 9:
                break;
            default:
                try {
                    int i2 = 86 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Chained updates: counterB from counterA plus 77, then counterA from counterB plus 103.
     */
    public final String getResultData() {
        int i = counterA + 77;
        counterB = i % 128;
        int i1 = i % 2;
        String resultData = this.resultData;
        int i2 = counterB + 103;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return resultData;
    }

    /**
     * counterA+73 is odd, so the selector is 0 and default breaks; then counterA is set to
     * counterB plus 19.
     */
    public final void setResultData(String resultData) {
        int i = counterA + 73;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        this.resultData = resultData;
        switch (i1) {
            case 1:
                try {
                    int i2 = 64 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int i2 = counterB + 19;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * counterB+49 is even, so the key is 10 and the default arm reads; no further update follows.
     */
    public final String getResultPhrase() {
        int i = counterB + 49;
        counterA = i % 128;
        String resultPhrase;
        switch (i % 2 != 0 ? 72 : 10) {
            case 72:
                resultPhrase = this.resultPhrase;
                try {
                    int i1 = 14 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                resultPhrase = this.resultPhrase;
                break;
        }
        return resultPhrase;
    }

    /**
     * counterB+65 is even, so the selector is 0 and case 0 runs; counterB+113 is even, so the key
     * is 75 and the method returns.
     */
    public final void setResultPhrase(String resultPhrase) {
        int i = counterB + 65;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        this.resultPhrase = resultPhrase;
        switch (i1) {
            case 0:
                {
                    int i2 = counterB + 113;
                    counterA = i2 % 128;
                    switch (i2 % 2 != 0 ? 58 : 75) {
                        case 75:
                            return;
                        default:
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the field; counterB ends as counterA plus 33.
     */
    public final String getResultDataAlt() {
        int i = counterA + 41;
        counterB = i % 128;
        int i1 = i % 2;
        String resultDataAlt = this.resultDataAlt;
        int i2 = counterA + 33;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return resultDataAlt;
    }

    /**
     * Stores the field; counterA ends as counterB plus 45 mod 128.
     */
    public final void setResultDataAlt(String resultDataAlt) {
        int i = counterB + 91;
        counterA = i % 128;
        int i1 = i % 2;
        this.resultDataAlt = resultDataAlt;
        int i2 = counterB + 45;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Chained updates: counterB from counterA plus 123, then counterA from counterB plus 29.
     */
    public final String getResultPhraseAlt() {
        int i = counterA + 123;
        counterB = i % 128;
        int i1 = i % 2;
        String resultPhraseAlt = this.resultPhraseAlt;
        int i2 = counterB + 29;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return resultPhraseAlt;
    }

    /**
     * Chained updates: counterB from counterA plus 61, then counterA from counterB plus 11.
     */
    public final void setResultPhraseAlt(String resultPhraseAlt) {
        int i = counterA + 61;
        counterB = i % 128;
        int i1 = i % 2;
        this.resultPhraseAlt = resultPhraseAlt;
        int i2 = counterB + 11;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * counterB+59 is even, so the selector is 0 and case 0 reads without dividing.
     */
    public final String getDescription() {
        int i = counterB + 59;
        counterA = i % 128;
        String description;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                description = this.description;
                break;
            default:
                description = this.description;
                try {
                    int i1 = 55 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return description;
    }

    /**
     * Chained updates: counterA from counterB plus 15, then counterB from counterA plus 67.
     */
    public final void setDescription(String description) {
        int i = counterB + 15;
        counterA = i % 128;
        int i1 = i % 2;
        this.description = description;
        int i2 = counterA + 67;
        counterB = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The value is read first; counterB+35 is even, so the key is 18 and the value returns.
     */
    public final String getMerchantDetail() {
        int i = counterB + 77;
        counterA = i % 128;
        int i1 = i % 2;
        String merchantDetail = this.merchantDetail;
        int i2 = counterB + 35;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 44 : 18) {
            case 44:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return merchantDetail;
        }
    }

    /**
     * counterB is set from counterA+1, then counterA from counterB+101; that sum is even, so the
     * key is 14 and the method returns.
     */
    public final void setMerchantDetail(String merchantDetail) {
        int i = counterA + 1;
        counterB = i % 128;
        int i1 = i % 2;
        this.merchantDetail = merchantDetail;
        int i2 = counterB + 101;
        counterA = i2 % 128;
        switch (i2 % 2 != 0 ? 13 : 14) {
            case 13:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * counterB+87 is even, so the selector is 1 and the id field is returned.
     */
    public final String getId() {
        int i = counterB + 87;
        counterA = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return id;
        }
    }

    /**
     * counterB+15 is even, so the key is 18 and the method sets counterA to counterB plus 101
     * before returning.
     */
    public final void setId(String id) {
        int i = counterB + 15;
        counterA = i % 128;
        int i1 = i % 2 != 0 ? 73 : 18;
        this.id = id;
        switch (i1) {
            case 18:
                {
                    int i2 = counterB + 101;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Both checks use counterB. Plus 87 is even, so the selector is 1 and the field is read; plus
     * 19 is even, so the inner key is 1 and the value returns.
     */
    public final String getIdAlt() {
        int i = counterB + 87;
        counterA = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        switch (i1 != 0 ? 0 : 1) {
            case 1:
                {
                    String idAlt = this.idAlt;
                    int i3 = counterB + 19;
                    counterA = i3 % 128;
                    switch (i3 % 2 == 0 ? 1 : i2) {
                        case 1:
                            return idAlt;
                        default:
                            try {
                                ((qrCodeDataResult) null).superHashCode();
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
            default:
                try {
                    ((qrCodeDataResult) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * counterA+5 is odd, so the key is 16 and the default block sets counterA to counterB plus 33
     * before returning.
     */
    public final void setIdAlt(String idAlt) {
        int i = counterA + 5;
        counterB = i % 128;
        int i1 = i % 2 == 0 ? 65 : 16;
        this.idAlt = idAlt;
        switch (i1) {
            case 65:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                {
                    int i2 = counterB + 33;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
        }
    }

    /**
     * counterA+121 is odd, so the key is 86 and the default arm reads without dividing.
     */
    public final String getTerminalId() {
        int i = counterA + 121;
        counterB = i % 128;
        String terminalId;
        switch (i % 2 == 0 ? 91 : 86) {
            case 91:
                terminalId = this.terminalId;
                try {
                    int i1 = 9 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                terminalId = this.terminalId;
                break;
        }
        return terminalId;
    }

    /**
     * counterA is set to counterB+63, then counterB to counterA+107; that sum is odd, so the
     * selector is 1 and the method returns.
     */
    public final void setTerminalId(String terminalId) {
        int i = counterB + 63;
        counterA = i % 128;
        int i1 = i % 2;
        this.terminalId = terminalId;
        int i2 = counterA + 107;
        counterB = i2 % 128;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    int i3 = 1 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Returns the map reference itself, or null if putEntry has not run yet. A caller that changes
     * the returned map changes this object's entries.
     */
    public final Map<String, String> getEntries() {
        int i = counterB + 49;
        counterA = i % 128;
        int i1 = i % 2;
        Map<String, String> entries = this.entries;
        int i2 = counterB + 11;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return entries;
    }

    /**
     * counterB+79 is even, so the selector is 0 and case 0 runs. The map is created on first use
     * and then receives the pair; a duplicate key replaces the earlier value.
     */
    public final void putEntry(String key, String value) {
        int i = counterB + 79;
        counterA = i % 128;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                {
                    // Lazy creation keeps entries null for instances that never receive a pair, so
                    // callers of getEntries must allow for null.
                    if (entries == null) {
                        entries = new Hashtable<>();
                        int i1 = counterB + 89;
                        counterA = i1 % 128;
                        int i2 = i1 % 2;
                    }
                    // Hashtable.put throws NullPointerException for a null key or value; in that
                    // case the map may already have been created by the step above.
                    entries.put(key, value);
                    return;
                }
            default:
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the hash from Object's implementation, bypassing any override. Each call to it in
     * this class is made on a null reference, so reaching one raises NullPointerException before
     * the body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
