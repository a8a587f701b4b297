/*
 * Holds the text fields of one message, with a header that starts as "0800", a trailer fixed at
 * "990000", and empty-string slots for buffer, block, AES and encryption values, camera and QR
 * results, and a bitmap. Setters store the string they are given, null included, and getters
 * return whatever was stored last. Each accessor also advances this class's own pair of static
 * counters, which all its instances share and which are separate from those of Message870000. It
 * then branches on the parity of the new sum. Because each sum adds an odd constant to a counter
 * of known parity, the outcome of every test is fixed in advance.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.messages;

public final class Message990000 {
    // Control-flow counters: evenCounter always stays even and oddCounter odd,
    // so the branches that throw are never taken.
    private static int evenCounter = 0;
    /**
     * Every step is reduced modulo 128, so the counters stay in 0..127; because 128 is even, the
     * reduction keeps each sum's parity.
     */
    private static int oddCounter = 1;
    private String header = "0800";
    private String trailer = "990000";
    private String buffer = "";
    private String block = "";
    /**
     * decryptBlock and desDecrypted have getters, but no method here assigns them, so they keep
     * their initial values for the life of the object.
     */
    private String decryptBlock = "";
    private String desDecrypted = "";
    private String decrypted = "";
    private String desImpl = "";
    private String aesValue = "";
    private String encValue = "";
    private String cameraResult = "";
    private String qrData = "";
    private String imageBitmap = "";
    private String qrCameraResult = "";

    public final String getHeader() {
        int step = oddCounter + 87;
        evenCounter = step % 128;
        String str;
        // oddCounter + 87 is even, so the test fails and the else branch returns header; the first
        // branch would return nothing, because its division by zero raises ArithmeticException,
        // which the catch rethrows.
        if (step % 2 != 0) {
            str = this.header;
            try {
                int trap = 43 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.header;
        }
        return str;
    }

    public final String getTrailer() {
        int step = oddCounter + 109;
        evenCounter = step % 128;
        // The return sits inside the even branch, and the code after it dereferences a null cast;
        // with oddCounter 1, step is 110 and the trailer is returned.
        if (step % 2 == 0) {
            return this.trailer;
        }
        ((Message990000) null).baseHashCode();
        throw null;
    }

    public final String getBuffer() {
        int step = evenCounter + 23;
        oddCounter = step % 128;
        String str = this.buffer;
        // The second sum reuses evenCounter rather than the oddCounter just written, so both
        // writes to oddCounter come from the same base; for example, evenCounter 0 sets oddCounter
        // to 23, then to 55.
        step = evenCounter + 55;
        oddCounter = step % 128;
        return str;
    }

    public final void setBuffer(String str) {
        int step = oddCounter + 25;
        evenCounter = step % 128;
        this.buffer = str;
        // odd + 91 is even, so the early return is reached with buffer already stored; for
        // oddCounter 1 the step is 92.
        step = oddCounter + 91;
        evenCounter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((Message990000) null).baseHashCode();
        throw null;
    }

    public final String getBlock() {
        int step = evenCounter + 123;
        oddCounter = step % 128;
        String str = this.block;
        step = evenCounter + 43;
        oddCounter = step % 128;
        // The return depends on an odd check: evenCounter + 43 is odd, so the block read above is
        // returned.
        if (step % 2 != 0) {
            return str;
        }
        ((Message990000) null).baseHashCode();
        throw null;
    }

    public final void setBlock(String str) {
        int step = evenCounter + 103;
        oddCounter = step % 128;
        this.block = str;
        if (step % 2 == 0) {
            ((Message990000) null).baseHashCode();
            throw null;
        }
        step = oddCounter + 17;
        evenCounter = step % 128;
    }

    public final String getDecryptBlock() {
        int step = oddCounter + 25;
        evenCounter = step % 128;
        String str = this.decryptBlock;
        step = evenCounter + 17;
        oddCounter = step % 128;
        return str;
    }

    public final String getDesDecrypted() {
        int step = oddCounter + 107;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        String str = this.desDecrypted;
        step = evenCounter + 117;
        oddCounter = step % 128;
        return str;
    }

    public final String getDecrypted() {
        int step = oddCounter + 59;
        evenCounter = step % 128;
        if (step % 2 == 0) {
            return this.decrypted;
        }
        ((Message990000) null).baseHashCode();
        throw null;
    }

    public final void setDecrypted(String str) {
        int step = evenCounter + 35;
        oddCounter = step % 128;
        this.decrypted = str;
        // The store happens before the check, so decrypted is updated on every call; evenCounter +
        // 35 is odd, so the throw is skipped and oddCounter is refreshed once more.
        if (step % 2 == 0) {
            throw null;
        }
        step = evenCounter + 25;
        oddCounter = step % 128;
    }

    public final String getDesImpl() {
        int step = oddCounter + 27;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.desImpl;
    }

    public final void setDesImpl(String str) {
        int step = oddCounter + 41;
        evenCounter = step % 128;
        this.desImpl = str;
        if (step % 2 == 0) {
            return;
        }
        ((Message990000) null).baseHashCode();
        throw null;
    }

    public final String getAesValue() {
        int step = oddCounter + 99;
        evenCounter = step % 128;
        String str = this.aesValue;
        step = evenCounter + 43;
        oddCounter = step % 128;
        // aesValue is read before the second counter update, and the check runs on evenCounter +
        // 43, which is odd, so the stored value is returned.
        if (step % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final void setAesValue(String str) {
        int step = oddCounter + 19;
        evenCounter = step % 128;
        this.aesValue = str;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final String getEncValue() {
        int step = evenCounter + 73;
        oddCounter = step % 128;
        String str = this.encValue;
        step = oddCounter + 13;
        evenCounter = step % 128;
        return str;
    }

    public final void setEncValue(String str) {
        int step = oddCounter + 83;
        evenCounter = step % 128;
        this.encValue = str;
        // Both traps in this setter test oddCounter plus an odd constant (83, then 125), and each
        // sum is even, so neither division runs; with oddCounter 1 the steps are 84 and 126.
        if (step % 2 != 0) {
            try {
                int trap = 60 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        step = oddCounter + 125;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            try {
                int trap = 18 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final String getCameraResult() {
        int step = evenCounter + 35;
        oddCounter = step % 128;
        String str = this.cameraResult;
        step = evenCounter + 77;
        oddCounter = step % 128;
        return str;
    }

    public final void setCameraResult(String str) {
        int step = oddCounter + 107;
        evenCounter = step % 128;
        this.cameraResult = str;
        if (step % 2 != 0) {
            ((Message990000) null).baseHashCode();
            throw null;
        }
    }

    public final String getQrData() {
        int step = oddCounter + 73;
        evenCounter = step % 128;
        String str;
        // odd + 73 is even, so the else branch supplies the result; the other branch reads the
        // same field but would end in ArithmeticException.
        if (step % 2 != 0) {
            str = this.qrData;
            try {
                int trap = 38 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            str = this.qrData;
        }
        step = evenCounter + 111;
        oddCounter = step % 128;
        return str;
    }

    public final void setQrData(String str) {
        int step = evenCounter + 13;
        oddCounter = step % 128;
        this.qrData = str;
        // This step chains from the oddCounter just set: evenCounter 0 gives 13, then 13 + 107 =
        // 120, an even step that skips the throw.
        step = oddCounter + 107;
        evenCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public final String getImageBitmap() {
        int step = oddCounter + 9;
        evenCounter = step % 128;
        String str = this.imageBitmap;
        step = evenCounter + 27;
        oddCounter = step % 128;
        // The check follows the read: evenCounter + 27 is odd, so the division is bypassed and
        // imageBitmap is returned.
        if (step % 2 == 0) {
            try {
                int trap = 7 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str;
    }

    public final void setImageBitmap(String str) {
        int step = oddCounter + 75;
        evenCounter = step % 128;
        this.imageBitmap = str;
        step = evenCounter + 23;
        oddCounter = step % 128;
    }

    public final String getQrCameraResult() {
        int step = oddCounter + 113;
        evenCounter = step % 128;
        String str = this.qrCameraResult;
        step = oddCounter + 3;
        evenCounter = step % 128;
        return str;
    }

    /**
     * Both counter updates here derive from evenCounter, so oddCounter ends as evenCounter + 37
     * modulo 128, and the store itself has no condition.
     */
    public final void setQrCameraResult(String str) {
        int step = evenCounter + 65;
        oddCounter = step % 128;
        this.qrCameraResult = str;
        step = evenCounter + 37;
        oddCounter = step % 128;
    }

    /**
     * Wraps Object.hashCode; its only call sites use a null receiver, which would throw
     * NullPointerException before entering it, and they lie on paths that the counter parity rules
     * out.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
