/*
 * Holds a kernel identifier as exactly 8 bytes and formats it as hex. Shorter input is zero-padded
 * on the right and longer input is rejected.
 */
package core.reader.fttecnologias.com.ftreadermanager.emv;

import core.reader.fttecnologias.com.customutils.util.CustomUtils;
import core.reader.fttecnologias.com.ftreadermanager.exceptions.EmvDataException;

public final class KernelId {
	
	private byte[] kernelId = new byte[8] ;

	public KernelId() {
		
	}
	
	public KernelId(byte[] kernelId){
		if (kernelId.length > 8) {
			throw new EmvDataException("Kernel ID must have max of 8 bytes. Length=" + kernelId.length);
		}
		// Two input bytes 01 02 give "0102000000000000".
		if (kernelId.length < 8) { // pad with zeros
			System.arraycopy(kernelId, 0, this.kernelId , 0, kernelId.length);
		} else {
			// An 8-byte input is stored as the caller's own array.
			this.kernelId = kernelId;
		}
	}
	
	public String toHexString(){
		return CustomUtils.bytesToHexStr(kernelId);
	}

}
