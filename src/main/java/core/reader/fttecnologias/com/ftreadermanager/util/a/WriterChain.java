/*
 * Fans each call out to an ordered array of delegates. setKeysetPrefName goes to every writer and
 * openFileInput to every markSupported supporter. The two groups are separate, so one delegate can
 * be on either list without being called for the other method. The arrays are fixed when the chain
 * is built.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.a;

import a.e.c.a.b.EncryptedFile$EncryptedFileInputStream;
import a.e.c.a.b.EncryptedFile$FileEncryptionScheme;
import a.e.c.a.b.close;
import a.e.c.a.b.mark;
import a.e.c.a.b.markSupported;
import a.e.c.a.b.write;

import java.io.IOException;
import java.util.List;

public final class WriterChain implements write {
    private write[] writers;
    private markSupported[] supporters;

    /**
     * Leaves both arrays null, unlike the other constructors, which always fill them in.
     */
    public WriterChain() {}

    /**
     * Copies the caller's arrays, so later changes to those arrays do not alter the chain. A null
     * argument becomes an empty array, so the matching loop simply does nothing.
     */
    private WriterChain(write[] writerArr, markSupported[] markSupportedArr) {
        if (writerArr != null) {
            this.writers = new write[writerArr.length];
            System.arraycopy(writerArr, 0, this.writers, 0, this.writers.length);
        } else {
            this.writers = new write[0];
        }
        if (markSupportedArr != null) {
            this.supporters = new markSupported[markSupportedArr.length];
            System.arraycopy(markSupportedArr, 0, this.supporters, 0, this.supporters.length);
            return;
        }
        this.supporters = new markSupported[0];
    }

    /**
     * Converts the lists to arrays once, so later changes to the lists do not affect the chain.
     */
    public WriterChain(List<write> writerList, List<markSupported> supporterList) {
        if (writerList != null) {
            this.writers = (write[]) writerList.toArray(new write[writerList.size()]);
        } else {
            this.writers = new write[0];
        }
        if (supporterList != null) {
            this.supporters = (markSupported[]) supporterList.toArray(new markSupported[supporterList.size()]);
        } else {
            this.supporters = new markSupported[0];
        }
    }

    /**
     * Only writers are given here, so openFileInput forwards to no one.
     */
    public WriterChain(write... chain) {
        this(chain, null);
    }

    @Override // a.e.c.a.b.write
    public final void setKeysetPrefName(close source, EncryptedFile$EncryptedFileInputStream stream, a.e.c.a.b.d.openFileOutput output) throws IOException, mark {
        // Writers run in array order. The first one that throws stops the loop, so the writers
        // after it are skipped.
        for (write writer : this.writers) {
            writer.setKeysetPrefName(source, stream, output);
        }
    }

    @Override // a.e.c.a.b.write
    public final void openFileInput(EncryptedFile$FileEncryptionScheme scheme, EncryptedFile$EncryptedFileInputStream stream, a.e.c.a.b.d.openFileOutput output) throws IOException, mark {
        // Same order and failure rule as the writer loop, applied to the supporters.
        for (markSupported supporter : this.supporters) {
            supporter.openFileInput(scheme, stream, output);
        }
    }
}
