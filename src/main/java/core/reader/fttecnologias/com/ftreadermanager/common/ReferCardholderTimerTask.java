/*
 * Runs after the ReferCardholderRunnable delay: it derives a string with CryptoUtility from two
 * values of the manager's access$100 object, using the scheme chosen by access$200, then hands it,
 * with onCommandReturn(), to access$300.
 */
package core.reader.fttecnologias.com.ftreadermanager.common;

import core.reader.fttecnologias.com.customutils.b.ftAESDecryptBlock;
import core.reader.fttecnologias.com.customutils.util.CryptoUtility;

import java.util.TimerTask;

class ReferCardholderTimerTask extends TimerTask
{

	final ReferCardholderRunnable this$1;

	ReferCardholderTimerTask(ReferCardholderRunnable referCardholderRunnable)
	{
		super();
		this$1 = referCardholderRunnable;
	}

	@Override
	public void run()
	{

		this.cancel();

		String fMSR = "";
		// THREE_DES and AES pass onGPSStatusResponse() and onLocationDateTime() in opposite
		// argument positions; for any other scheme fMSR stays empty and access$300 still runs.
		if(InternalCommandManager.access$200(this$1.this$0).equals(ftAESDecryptBlock.THREE_DES))
			fMSR = CryptoUtility.tripleDESHEXDecrypt(InternalCommandManager.access$100(this$1.this$0).onGPSStatusResponse(),
					InternalCommandManager.access$100(this$1.this$0).onLocationDateTime());

		else if(InternalCommandManager.access$200(this$1.this$0).equals(ftAESDecryptBlock.AES))
			fMSR = CryptoUtility.AESDecrypt(InternalCommandManager.access$100(this$1.this$0).onLocationDateTime(), "0",
					InternalCommandManager.access$100(this$1.this$0).onGPSStatusResponse(), 0);

		InternalCommandManager.access$300(this$1.this$0, InternalCommandManager.access$100(this$1.this$0), fMSR,
				InternalCommandManager.access$100(this$1.this$0).onCommandReturn());

	}
}
