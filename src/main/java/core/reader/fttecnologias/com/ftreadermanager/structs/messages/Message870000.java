/*
 * Holds the text fields of one message, with a header that starts as "0800", a trailer fixed at
 * "870000", and empty-string slots for block, encrypted, decrypted, cipher, camera and bitmap
 * values that callers fill through setters and read back through getters. Each accessor first
 * advances the two static counters, which all instances share, and then tests the parity of the
 * sum it just computed. Each sum is a counter of known parity plus an odd constant, so every test
 * always picks the branch that stores or returns the field. Setters do not check their argument,
 * so a null is stored and later returned.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.messages;

public final class Message870000 {
    // Control-flow counters: evenCounter always stays even and oddCounter odd,
    // so the branches that throw are never taken.
    private static int evenCounter = 0;
    /**
     * Each update takes a sum modulo 128, so both counters stay in 0..127 and no sum can overflow
     * int; since 128 is even, the modulo keeps the parity of the sum.
     */
    private static int oddCounter = 1;
    /**
     * Only getHeader reads header and no method assigns it, so each instance reports the value it
     * starts with.
     */
    private String header = "0800";
    private String trailer = "870000";
    private String block = "";
    private String encrypted = "";
    private String implValue = "";
    private String cipher = "";
    private String desDecValue = "";
    private String decrypted = "";
    private String desImpl = "";
    private String valueText = "";
    private String cameraResult = "";
    private String imageBitmap = "";

    public final String getHeader() {
        // Worked example: with oddCounter at 1, step is 44, so evenCounter becomes 44; then 44 +
        // 67 = 111 makes oddCounter 111, and both parities carry over to the next accessor.
        int step = oddCounter + 43;
        evenCounter = step % 128;
        String str = this.header;
        step = evenCounter + 67;
        oddCounter = step % 128;
        return str;
    }

    public final String getTrailer() {
        int step = evenCounter + 125;
        oddCounter = step % 128;
        // evenCounter + 125 is even plus odd, hence odd, so this test fails and the trailer is
        // returned; for example, evenCounter 44 gives step 169 and oddCounter 41.
        if (step % 2 == 0) {
            throw null;
        }
        return this.trailer;
    }

    public final String getBlock() {
        int step = oddCounter + 27;
        evenCounter = step % 128;
        String str;
        // oddCounter + 27 is always even, so this branch is taken; the else branch would read the
        // same field and then raise ArithmeticException from the division by zero, which the catch
        // rethrows unchanged.
        if (step % 2 == 0) {
            str = this.block;
        } else {
            str = this.block;
            try {
                int trap = 50 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    public final void setBlock(String str) {
        // The field is assigned before the parity check; with evenCounter even, step is odd and
        // the method returns right after the store.
        int step = evenCounter + 73;
        oddCounter = step % 128;
        this.block = str;
        if (step % 2 != 0) {
            return;
        }
        ((Message870000) null).baseHashCode();
        throw null;
    }

    public final String getEncrypted() {
        int step = oddCounter + 103;
        evenCounter = step % 128;
        String str = this.encrypted;
        step = evenCounter + 45;
        oddCounter = step % 128;
        return str;
    }

    public final void setEncrypted(String str) {
        int step = oddCounter + 119;
        evenCounter = step % 128;
        this.encrypted = str;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final String getImplValue() {
        int step = oddCounter + 35;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            ((Message870000) null).baseHashCode();
            throw null;
        }
        return this.implValue;
    }

    public final void setImplValue(String str) {
        int step = evenCounter + 95;
        oddCounter = step % 128;
        this.implValue = str;
        if (step % 2 == 0) {
            try {
                int trap = 18 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final String getCipher() {
        int step = oddCounter + 65;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.cipher;
    }

    public final void setCipher(String str) {
        int step = oddCounter + 79;
        evenCounter = step % 128;
        this.cipher = str;
        // The second step is recomputed from the same oddCounter, not from the evenCounter just
        // written; odd + 123 is even, so the division below is skipped.
        step = oddCounter + 123;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int trap = 76 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final String getDesDecValue() {
        int step = oddCounter + 45;
        evenCounter = step % 128;
        String str = this.desDecValue;
        step = evenCounter + 49;
        oddCounter = step % 128;
        return str;
    }

    public final void setDesDecValue(String str) {
        int step = evenCounter + 55;
        oddCounter = step % 128;
        this.desDecValue = str;
        // Unlike setCipher, this second step chains from the oddCounter just written: evenCounter
        // 0 gives oddCounter 55, then 55 + 93 = 148, so evenCounter becomes 20 after the modulo.
        step = oddCounter + 93;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int trap = 17 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final String getDecrypted() {
        int step = evenCounter + 123;
        oddCounter = step % 128;
        String str;
        if (step % 2 == 0) {
            str = this.decrypted;
            try {
                int trap = 65 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.decrypted;
        }
        return str;
    }

    public final void setDecrypted(String str) {
        int step = oddCounter + 101;
        evenCounter = step % 128;
        this.decrypted = str;
        step = evenCounter + 33;
        oddCounter = step % 128;
        if (step % 2 == 0) {
            ((Message870000) null).baseHashCode();
            throw null;
        }
    }

    public final String getDesImpl() {
        int step = oddCounter + 59;
        evenCounter = step % 128;
        String str;
        if (step % 2 == 0) {
            str = this.desImpl;
        } else {
            str = this.desImpl;
            try {
                int trap = 59 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // The counters move on after the value has been read, so the returned string does not
        // depend on them; only the shared static state changes.
        step = oddCounter + 17;
        evenCounter = step % 128;
        return str;
    }

    public final void setDesImpl(String str) {
        int step = oddCounter + 51;
        evenCounter = step % 128;
        this.desImpl = str;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final String getValueText() {
        int step = evenCounter + 121;
        oddCounter = step % 128;
        String str = this.valueText;
        step = oddCounter + 85;
        evenCounter = step % 128;
        return str;
    }

    public final void setValueText(String str) {
        int step = evenCounter + 45;
        oddCounter = step % 128;
        this.valueText = str;
        if (step % 2 == 0) {
            try {
                int trap = 58 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final String getCameraResult() {
        int step = oddCounter + 29;
        evenCounter = step % 128;
        String str;
        if (step % 2 == 0) {
            str = this.cameraResult;
        } else {
            str = this.cameraResult;
            try {
                int trap = 34 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        step = oddCounter + 87;
        evenCounter = step % 128;
        return str;
    }

    public final void setCameraResult(String str) {
        // Adding 1 to the even counter gives an odd step, so the null-receiver call below is
        // skipped; that call would throw NullPointerException before baseHashCode ran.
        int step = evenCounter + 1;
        oddCounter = step % 128;
        this.cameraResult = str;
        if (step % 2 == 0) {
            ((Message870000) null).baseHashCode();
            throw null;
        }
        step = oddCounter + 91;
        evenCounter = step % 128;
    }

    public final String getImageBitmap() {
        int step = oddCounter + 27;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.imageBitmap;
    }

    public final void setImageBitmap(String str) {
        int step = oddCounter + 87;
        evenCounter = step % 128;
        this.imageBitmap = str;
        step = evenCounter + 101;
        oddCounter = step % 128;
    }

    /**
     * Returns Object's identity-based hash; its only callers are the null-receiver casts, and
     * those sit in branches that the counter parity rules out.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
