/*
 * Recovers an EMV ICC public key certificate with the issuer's RSA public key and checks its
 * contents. setCertData must supply the certificate bytes before verify, which hands off to
 * recover. recover checks the header, format, SHA-1 hash, PAN, expiry, algorithm and trailer.
 * While parsing it fills the ICC key modulus that getIccKey returns. A static isEmulator helper
 * reads Android build properties, and the static counters are shared by every instance and method.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.emv;

import android.os.Build;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.crypto.HashValidationException;
import core.reader.fttecnologias.com.ftreadermanager.crypto.IccPublicKey;
import core.reader.fttecnologias.com.ftreadermanager.crypto.IssuerPublicKeyCertificate;
import core.reader.fttecnologias.com.ftreadermanager.exceptions.InvalidCertificateException;
import core.reader.fttecnologias.com.ftreadermanager.util.CardData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class IccPublicKeyCertificate {
    /**
     * Issuer certificate whose public key decrypts certData; each verify call replaces it.
     */
    private IssuerPublicKeyCertificate issuerKeyField;
    private IccPublicKey iccKey;
    /**
     * Set at the start of recover and never cleared, so later calls on the same object return the
     * stored valid flag. That flag stays false if the first attempt threw.
     */
    private boolean processing;
    /**
     * Raw certificate from the card; its length must equal the issuer modulus length or recover
     * throws.
     */
    private byte[] certData;
    /**
     * Sized 10, 2, 3 and 20 bytes to match the fixed fields of the recovered certificate, which
     * recover reads into them.
     */
    private byte[] panBytes;
    private byte[] expiryBytes;
    private byte[] serialBytes;
    private byte[] certHash;
    private int hashAlgorithm, publicKeyAlgorithm;
    private byte certFormat;
    // Counters driving the branch conditions; some parities deliberately raise a fault.
    private static int resolveurl = 1;
    /**
     * Becomes true only after every check in recover passes.
     */
    private boolean valid;
    private static int initkey = 0;

    /**
     * Only this constructor allocates the field buffers and the ICC key that recover writes into.
     */
    public IccPublicKeyCertificate(IssuerPublicKeyCertificate issuerKeyField) {
        this.valid = false;
        this.panBytes = new byte[10];
        this.expiryBytes = new byte[2];
        this.serialBytes = new byte[3];
        this.certHash = new byte[20];
        this.processing = false;
        this.issuerKeyField = issuerKeyField;
        this.iccKey = new IccPublicKey();
    }

    /**
     * Leaves every field at its default, so the buffers and iccKey are null and recover cannot
     * parse with them.
     */
    public IccPublicKeyCertificate() {
    }

    /**
     * Returns true as soon as one build property matches a known emulator marker, checking
     * fingerprint, model, manufacturer, brand with device, and finally product.
     */
    public static boolean isEmulator() {
        if(Build.FINGERPRINT.startsWith("generic")) {
            return true;
        }
        if(Build.FINGERPRINT.startsWith("unknown")) {
            return true;
        }
        if(Build.MODEL.contains("google_sdk")) {
            return true;
        }
        int step = initkey + 57;
        resolveurl = step % 128;
        if(Build.MODEL.contains("Emulator")) {
            return true;
        }
        step = resolveurl + 29;
        initkey = step % 128;
        if(step % 2 != 0) {
            Build.MODEL.contains("Android SDK built for x86");
            throw null;
        }
        if(Build.MODEL.contains("Android SDK built for x86")) {
            return true;
        }
        if(Build.MANUFACTURER.contains("Genymotion")) {
            return true;
        }
        // A generic brand counts only when the device name is generic too.
        if(Build.BRAND.startsWith("generic")) {
            step = resolveurl + 107;
            initkey = step % 128;
            if(Build.DEVICE.startsWith("generic")) {
                return true;
            }
        }
        return "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Must be called before verify, because recover compares this array's length with the issuer
     * modulus and decrypts it.
     */
    public void setCertData(byte[] certData) {
        int step = resolveurl + 107;
        initkey = step % 128;
        this.certData = certData;
        if(step % 2 == 0) {
            return;
        }

        throw null;
    }

    /**
     * recover sets the modulus of this key while parsing, so the key is complete only after a
     * successful verify.
     */
    public IccPublicKey getIccKey() {
        int step = initkey + 105;
        resolveurl = step % 128;
        IccPublicKey key = this.iccKey;
        step = initkey + 69;
        resolveurl = step % 128;
        return key;
    }

    /**
     * Converts the static data from hex and stores the issuer certificate, then delegates to
     * recover for the result.
     */
    public boolean verify(String staticDataHex, IssuerPublicKeyCertificate issuerKeyField, CardData tlvData, String pan,
            String certSerial, Date currentDate) {
        int step = initkey + 9;
        resolveurl = step % 128;
        if(step % 2 != 0) {
            this.issuerKeyField = issuerKeyField;
            return this.recover(CustomUtils.hexStringToByteArray(staticDataHex), tlvData, pan, certSerial,
                    currentDate);
        }

        this.issuerKeyField = issuerKeyField;
        this.recover(CustomUtils.hexStringToByteArray(staticDataHex), tlvData, pan, certSerial, currentDate);
        throw null;
    }

    private boolean recover(byte[] staticData, CardData tlvData, String pan, String certSerial,
            Date currentDate) {
        try {
            int step = initkey + 97;
            resolveurl = step % 128;
            if(step % 2 == 0) {
                throw null;
            }

            // A repeat call skips all parsing and reports the earlier outcome.
            if(this.processing) {
                return this.isValid();
            }

            this.processing = true;
            // A null issuer, a missing issuer key or a length mismatch all fall through to the
            // length exception below.
            if(this.issuerKeyField != null) {
                step = initkey + 111;
                resolveurl = step % 128;
                if(this.issuerKeyField.getIssuerPublicKey() != null &&
                        this.certData.length == this.issuerKeyField.getIssuerPublicKey().getModulus().length) {
                    // The issuer certificate is checked first, and if it fails, the result is
                    // false with no exception.
                    if(!this.issuerKeyField.validate(tlvData, pan, certSerial, currentDate)) {
                        this.valid = false;
                        return this.isValid();
                    }

                    // RSA recovery uses the issuer exponent and modulus, and the recovered bytes
                    // are logged as a hex dump.
                    byte[] recovered = HttpHelper.rsaRecover(this.certData,
                            this.issuerKeyField.getIssuerPublicKey().getPublicExponent(),
                            this.issuerKeyField.getIssuerPublicKey().getModulus());
                    StringBuilder recoveredLog = new StringBuilder("ICCPKCert recovered.! \nICCPKCert recoveredBytes:\n");
                    recoveredLog.append(HttpHelper.toHexDump(recovered));
                    CustomUtils.printLog('I', "ContactlessReaderTAG", recoveredLog.toString());
                    InputStream stream = new ByteArrayInputStream(recovered);
                    // 106 is the 0x6A header byte that opens a recovered certificate.
                    if(stream.read() != 106) {
                        throw new InvalidCertificateException("Header != 0x6a");
                    }

                    this.certFormat = ((byte)stream.read());
                    // Format byte 4 identifies an ICC public key certificate.
                    if(this.certFormat != 4) {
                        throw new InvalidCertificateException("Invalid certificate format");
                    }

                    // These fields are read in the order they appear in the recovered certificate:
                    // PAN, expiry, serial, then the hash and key algorithm bytes and the two
                    // lengths.
                    stream.read(this.panBytes, 0, this.panBytes.length);
                    stream.read(this.expiryBytes, 0, this.expiryBytes.length);
                    stream.read(this.serialBytes, 0, this.serialBytes.length);
                    this.hashAlgorithm = stream.read() & 0xff;
                    this.publicKeyAlgorithm = stream.read() & 0xff;
                    int keyLength = stream.read() & 0xff;
                    int exponentLength = stream.read() & 0xff;
                    // 42 bytes are fixed fields: header, format, PAN 10, expiry 2, serial 3, four
                    // one-byte fields, hash 20 and trailer. With a 128-byte issuer modulus, 86
                    // bytes remain for key digits.
                    int leftmostLength = this.issuerKeyField.getIssuerPublicKey().getModulus().length - 42;
                    byte[] leftmostDigits = new byte[leftmostLength];
                    stream.read(leftmostDigits, 0, leftmostLength);
                    // A key that fits uses only its first keyLength bytes. For example, a 64-byte
                    // key in 86 bytes drops the 22 padding bytes. A longer key keeps all the
                    // digits.
                    if(keyLength <= leftmostLength) {
                        step = initkey + 83;
                        resolveurl = step % 128;
                        if(step % 2 == 0) {
                            byte[] modulus = new byte[keyLength];
                            System.arraycopy(leftmostDigits, 1, modulus, 1, keyLength);
                            this.iccKey.setModulus(modulus);
                        }
                        else {
                            byte[] modulus = new byte[keyLength];
                            System.arraycopy(leftmostDigits, 0, modulus, 0, keyLength);
                            this.iccKey.setModulus(modulus);
                        }
                    }
                    else {
                        this.iccKey.setModulus(leftmostDigits);
                    }

                    stream.read(this.certHash, 0, this.certHash.length);
                    // The hash input rebuilds every field from format through the key digits, then
                    // appends the remainder, the exponent and the static data.
                    ByteArrayOutputStream hashStream = new ByteArrayOutputStream();
                    hashStream.write(this.certFormat);
                    hashStream.write(this.panBytes, 0, this.panBytes.length);
                    hashStream.write(this.expiryBytes, 0, this.expiryBytes.length);
                    hashStream.write(this.serialBytes, 0, this.serialBytes.length);
                    hashStream.write(((byte)this.hashAlgorithm));
                    hashStream.write(((byte)this.publicKeyAlgorithm));
                    hashStream.write(((byte)keyLength));
                    hashStream.write(((byte)exponentLength));
                    hashStream.write(leftmostDigits, 0, leftmostLength);
                    // The remainder and exponent come from iccKey as it stands now, so they need
                    // to be in place before verify runs.
                    byte[] keyPart = this.iccKey.getRemainder();
                    hashStream.write(keyPart, 0, keyPart.length);
                    keyPart = this.iccKey.getExponent();
                    hashStream.write(keyPart, 0, keyPart.length);
                    hashStream.write(staticData, 0, staticData.length);
                    StringBuilder hashLog = new StringBuilder("HashStream:\n");
                    hashLog.append(HttpHelper.toHexDump(hashStream.toByteArray()));
                    CustomUtils.printLog('I', "ContactlessReaderTAG", hashLog.toString());
                    byte[] sha1Result;
                    try {
                        sha1Result = HttpHelper.sha1(hashStream.toByteArray());
                    }
                    catch(NoSuchAlgorithmException e) {
                        throw new HashValidationException("SHA-1 hash algorithm not available", e);
                    }

                    StringBuilder sha1Log = new StringBuilder("HashStream sha1Result:\n");
                    sha1Log.append(HttpHelper.toHexDump(sha1Result));
                    CustomUtils.printLog('I', "ContactlessReaderTAG", sha1Log.toString());
                    // A mismatch between the computed SHA-1 and the 20-byte hash in the
                    // certificate throws instead of returning false.
                    if(!Arrays.equals(sha1Result, this.certHash)) {
                        throw new HashValidationException("Hash is not valid");
                    }

                    String certPan;
                    if(this.panBytes != null) {
                        certPan = CustomUtils.bytesToHexStr(this.panBytes);
                        step = initkey + 123;
                        resolveurl = step % 128;
                    }
                    else {
                        certPan = "";
                    }

                    // The comparison drops every F after uppercasing. For example, card PAN
                    // 5413330089600010 matches certificate PAN 5413330089600010FFFF.
                    if(!pan.toUpperCase().replace("F", "").equals(certPan.toUpperCase().replace("F", ""))) {
                        StringBuilder panMessage = new StringBuilder("Pan NOT equals to Icc Pan = ");
                        panMessage.append(certPan);
                        throw new InvalidCertificateException(panMessage.toString());
                    }

                    Date certExpiration = new Date();
                    String expiryHex = "";
                    try {
                        expiryHex = CustomUtils.bytesToHexStr(this.expiryBytes);
                        SimpleDateFormat format = new SimpleDateFormat("MMyy");
                        // Starting the two-digit window in January 1950 maps years 00–49 to
                        // 2000–2049 and 50–99 to 1950–1999.
                        format.set2DigitYearStart(format.parse("0150"));
                        certExpiration = format.parse(expiryHex);
                    }
                    catch(Exception e) {
                        StringBuilder parseLog = new StringBuilder("Parsing certExpirationDate Exception: ");
                        parseLog.append(e.getMessage());
                        CustomUtils.printLog('E', "ContactlessReaderTAG", parseLog.toString());
                        StringBuilder unparsedMessage = new StringBuilder("IccPK cert Expiration Date is not valid.! MMyy = ");
                        unparsedMessage.append(expiryHex);
                        throw new InvalidCertificateException(unparsedMessage.toString());
                    }

                    // Expiry 1225 parses as 1 December 2025 at midnight, so it counts as expired
                    // for any current date after that moment, including the rest of that month.
                    if(certExpiration.before(currentDate)) {
                        StringBuilder expiredMessage = new StringBuilder("IccPK cert Expiration Date is expired.! MMyy = ");
                        expiredMessage.append(expiryHex);
                        throw new InvalidCertificateException(expiredMessage.toString());
                    }

                    // The key algorithm byte must be 1, and no other value is accepted.
                    if(this.publicKeyAlgorithm != 1) {
                        StringBuilder algorithmMessage = new StringBuilder("IccPK Algorithm not recognized = ");
                        algorithmMessage.append(this.publicKeyAlgorithm);
                        throw new InvalidCertificateException(algorithmMessage.toString());
                    }

                    // 188 is the 0xBC trailer byte; any bytes after it also fail the parse.
                    if(stream.read() != 188) {
                        throw new InvalidCertificateException("Trailer != 0xbc");
                    }

                    if(stream.available() > 0) {
                        StringBuilder leftoverMessage = new StringBuilder();
                        leftoverMessage.append("Error parsing certificate. Bytes left=");
                        leftoverMessage.append(stream.available());
                        throw new InvalidCertificateException(leftoverMessage.toString());
                    }

                    this.valid = true;
                    return true;
                }
            }

            throw new InvalidCertificateException(" ICC Public Key Certificate has a length different from the length of the Issuer Public Key Modulus");
        }
        catch(Throwable thrown) {
            // Every failure leaves as its original exception, unwrapped, so only a failed issuer
            // check yields false.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the stored outcome used both for repeat calls and for the failed issuer check.
     */
    private boolean isValid() {
        int step = initkey + 77;
        resolveurl = step % 128;
        boolean result = this.valid;
        if(step % 2 == 0) {
            int trap = 22 / 0;
        }

        return result;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
