/*
 * Recovers an issuer public key certificate with RSA under a CA public key, then parses the
 * recovered block and checks it in a fixed order: header 0x6A, format 0x02, a SHA-1 hash over the
 * certificate fields, the PAN prefix, the expiration date, the revocation list, the algorithm
 * indicator 0x01, the trailer 0xBC and leftover bytes. setCertificate must be called before
 * recover. recover runs the checks only on its first call. The leftmost issuer key modulus bytes
 * go into the shared ModulusParts, whose other pieces are also fed into the hash.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;
import core.reader.fttecnologias.com.ftreadermanager.exceptions.EmvDataException;
import core.reader.fttecnologias.com.ftreadermanager.util.CaPublicKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import lombok.SneakyThrows;

public final class IssuerPublicKeyCertificate {
	private byte[] certificate;
	private byte[] expiration;
	private byte[] serialNumber;
	private byte[] hash;
	private byte format;
	private int issuerIdentifier;
	private int algorithm;
	private int hashAlgorithm;
	/**
	 * Set on the first recover call, before any check, so a run that threw leaves verified false
	 * and every later call returns false without checking again.
	 */
	private boolean hasStarted;
	/**
	 * Receives the leftmost issuer modulus bytes; its getModUpToLeftmost and getRestOfModulus
	 * bytes are appended to the hash input.
	 */
	private ModulusParts parts;
	private boolean verified;
	
	public IssuerPublicKeyCertificate(){
		verified = false;
		issuerIdentifier = -1;
		expiration = new byte[2];
		serialNumber = new byte[3];
		hash = new byte[20];
		hasStarted = false;
		parts = new ModulusParts();
	}
	
	public void setCertificate(byte[] certificate) {
		this.certificate = certificate;
	}
	
	public ModulusParts getParts() {
		return parts;
	}

	@SneakyThrows
	public boolean recover(CaPublicKey caPublicKey, String pan, String rid, Date transactionDate) {
		if (hasStarted) {
			return isVerified();
		} else {			
			hasStarted = true;

			// A missing CA key ends verification as false instead of throwing.
			if (caPublicKey == null) {
				verified = false;
				return isVerified();
			}

			// RSA recovery works on blocks as long as the CA modulus, so any other certificate
			// length is rejected before decryption.
			if (certificate.length != caPublicKey.getModulus().length) {
				throw new EmvDataException("Issuer Public Key Certificate has a length different from the length of the Certification Authority Public Key Modulus");
			}

			byte[] recoveredBytes = HttpHelper.rsaRecover(certificate, caPublicKey.getExponent(), caPublicKey.getModulus());
			
			CustomUtils.printLog('I', "ContactlessReaderTAG", "IssuerPKCert recovered.! \nIssuerPKCert recoveredBytes:\n" + HttpHelper.toHexDump(recoveredBytes));


			// Parse recoveredBytes
			InputStream is = new ByteArrayInputStream(recoveredBytes);

			if (is.read() != 0x6a) {
				throw new EmvDataException("Header != 0x6a");
			}

			// Certificate information
			format = (byte) is.read();

			if (format != 0x02) {
				throw new EmvDataException("Invalid certificate format");
			}

			byte[] issuerIdentifierTmp = new byte[4];
			is.read(issuerIdentifierTmp, 0, 4);

			// Issuer Identifier - Remove padding 'F' from Issuer Identifier
			String issuerIdentifierStr = HttpHelper.bytesToHex(issuerIdentifierTmp);
			// The identifier is cut at its first F; for bytes 45 12 34 FF the hex "451234FF"
			// becomes "451234".
			int fPos = issuerIdentifierStr.toUpperCase().indexOf('F');
			if(fPos != -1) { issuerIdentifierStr = issuerIdentifierStr.substring(0, fPos); }
			issuerIdentifier = HttpHelper.toInt(issuerIdentifierStr);

			is.read(expiration, 0, expiration.length);
			is.read(serialNumber, 0, serialNumber.length);

			hashAlgorithm = is.read() & 0xFF;
			algorithm = is.read() & 0xFF;
			int ipkModLength = is.read() & 0xFF;
			int ipkExpLength = is.read() & 0xFF;
			// The fixed fields take 36 bytes: header 1, format 1, identifier 4, expiration 2,
			// serial 3, two indicators 2, two lengths 2, hash 20 and trailer 1. A 128-byte CA
			// modulus therefore leaves 92 bytes for the leftmost modulus digits.
			int modIpkLength = caPublicKey.getModulus().length - 36;
			byte[] leftIpkModFull = new byte[modIpkLength];
			// Leftmost digits of the IPK modulus
			is.read(leftIpkModFull, 0, leftIpkModFull.length);

			// When the issuer modulus fits, trailing padding is dropped; otherwise all 92 (for
			// example) bytes are kept as a partial modulus.
			if (ipkModLength <= modIpkLength) {
				byte[] ipkMod = new byte[ipkModLength];
				System.arraycopy(leftIpkModFull, 0, ipkMod, 0, ipkModLength);
				parts.setModulus(ipkMod);
			} else {
				// Store what we know so far
				parts.setModulus(leftIpkModFull);
			}

			is.read(hash, 0, hash.length);

			// The hash input is the recovered fields from format through the leftmost modulus, in
			// their recovered order, followed by the parts' extra modulus bytes; the header, hash
			// and trailer are left out.
			ByteArrayOutputStream hashStream = new ByteArrayOutputStream();

			// Concatenate the certificate fields for the hash
			hashStream.write(format);

			hashStream.write(issuerIdentifierTmp, 0, 4);
			hashStream.write(expiration, 0, expiration.length);
			hashStream.write(serialNumber, 0, serialNumber.length);
			hashStream.write((byte) hashAlgorithm);
			hashStream.write((byte) algorithm);
			hashStream.write((byte) ipkModLength);
			hashStream.write((byte) ipkExpLength);
			hashStream.write(leftIpkModFull, 0, leftIpkModFull.length);

			byte[] modUpToLeftmost = parts.getModUpToLeftmost();

			hashStream.write(modUpToLeftmost, 0, modUpToLeftmost.length);

			byte[] restOfModulus = parts.getRestOfModulus();					

			hashStream.write(restOfModulus, 0, restOfModulus.length);

			CustomUtils.printLog('I', "ContactlessReaderTAG", "HashStream:\n" + HttpHelper.toHexDump(hashStream.toByteArray()));
			
			byte[] sha1Result;
			try {
				sha1Result = HttpHelper.sha1(hashStream.toByteArray());
			} catch (NoSuchAlgorithmException e) {
				throw new HashValidationException("SHA-1 hash algorithm not available", e);
			}

			CustomUtils.printLog('I', "ContactlessReaderTAG", "HashStream sha1Result:\n" + HttpHelper.toHexDump(sha1Result));

			if (!Arrays.equals(sha1Result, hash)) {
				throw new HashValidationException("Hash is not valid");
			}
			
			// Validation: the PAN must start with the Issuer Identifier
			String _pan = pan.toUpperCase();
			_pan = _pan.replace("F", "");
			if(!_pan.startsWith(String.valueOf(issuerIdentifier))){
				throw new EmvDataException("Pan start NOT equals to IssuerIdentifier = " + issuerIdentifier);
			}
			
			//Validation: IPK Certificate Expiration Date (MMYY)
			Date expirationDate = new Date();
			String strDate = "";
			try{				
				strDate = CustomUtils.bytesToHexStr(expiration);
				SimpleDateFormat MMYY = new SimpleDateFormat("MMyy");
				MMYY.set2DigitYearStart(MMYY.parse("0150"));
				expirationDate = MMYY.parse(strDate);
			} catch(Exception e){
				CustomUtils.printLog('E', "ContactlessReaderTAG", "Parsing certExpirationDate Exception: "+e.getMessage());
				throw new EmvDataException("IPK cert Expiration Date could not be parsed.! MMyy = " + strDate);
			}
			if(expirationDate.before(transactionDate)){
				throw new EmvDataException("IPK cert Expiration Date is expired.! MMyy = " + strDate);
			}
			
			// RID + CA public key index
			String rid_index = rid+caPublicKey.getIndex();
			
			// IPK serial number
			String isoIPKSerialNum = CustomUtils.bytesToHexStr(serialNumber);
			String isoIPKCertificationRevocationList = rid_index + isoIPKSerialNum;
			
			//Validation: IPK Certification Revocation List
			if (RevocationList.isRevoked(isoIPKCertificationRevocationList)) {
				throw new EmvDataException("IPK Certification Revocation List = TRUE.!"); 
			}
			
			//Validation: IPK Algorithm Indicator
			if (algorithm != 0x01) {
				throw new EmvDataException("IPK Algorithm not recognized = " + algorithm);
			}

			// Max IPK length = NCA - 36

			// Check trailer
			if (is.read() != 0xbc) {
				throw new EmvDataException("Trailer != 0xbc");
			}

			// Should have nothing left
			if (is.available() > 0) {
				throw new EmvDataException("Error parsing certificate. Bytes left=" + is.available());
			}

			verified = true;
		}

		// Reaching here means every check passed; each failed check throws instead of returning
		// false.
		return true;
	}
	
	private boolean isVerified() {
		return verified;
	}

}
