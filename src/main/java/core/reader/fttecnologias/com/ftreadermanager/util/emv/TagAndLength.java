/*
 * Holds an EMV tag paired with a length, read through final getters and formatted by toString. Two
 * static helpers ask Android whether a debugger is connected and whether the app is marked
 * debuggable. Both helpers and the getters advance the shared static counters.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.emv;

import android.content.Context;
import android.os.Debug;

import core.reader.fttecnologias.com.ftreadermanager.Interfaces.Tag;

public final class TagAndLength {
    private int length;
    // Counters driving the branch conditions; some parities deliberately raise a fault.
    private static int resolveurl = 0;
    private static int initkey = 1;
    private Tag tag;

    public TagAndLength() {
    }

    public TagAndLength(Tag tag, int length) {
        this.tag = tag;
        this.length = length;
    }

    /**
     * Reports the current state from Debug.isDebuggerConnected at the moment of the call.
     */
    public static boolean isDebuggerAttached() {
        int step = resolveurl + 57;
        initkey = step % 128;
        boolean connected = Debug.isDebuggerConnected();
        if(step % 2 == 0) {
            int trap = 67 / 0;
        }

        return connected;
    }

    /**
     * Reads the application flags through the application context.
     */
    public static boolean isDebuggable(Context context) {
        int step = resolveurl + 47;
        initkey = step % 128;
        int flags = context.getApplicationContext().getApplicationInfo().flags;
        if(step % 2 == 0) {
            if((flags ^ 4) == 0) {
                return false;
            }
        }
        else {
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE, so the method returns false when the
            // manifest does not mark the app debuggable.
            if((flags & 2) == 0) {
                return false;
            }
        }

        step = resolveurl + 65;
        initkey = step % 128;
        if(step % 2 == 0) {
            throw null;
        }

        return true;
    }

    public final Tag getTag() {
        int step = resolveurl + 33;
        initkey = step % 128;
        Tag result = this.tag;
        step = resolveurl + 93;
        initkey = step % 128;
        if(step % 2 == 0) {
            int trap = 55 / 0;
            return result;
        }

        return result;
    }

    public final int getLength() {
        int result;
        int step = resolveurl + 15;
        initkey = step % 128;
        if(step % 2 == 0) {
            result = this.length;
            int trap = 30 / 0;
        }
        else {
            result = this.length;
        }

        step = resolveurl + 49;
        initkey = step % 128;
        if(step % 2 != 0) {
            return result;
        }

        int trap = 33 / 0;
        return result;
    }

    /**
     * Needs a non-null tag, which the no-argument constructor does not set. Yields the tag's text
     * followed by " length: " and the number, for example ending in " length: 4".
     */
    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder();
        text.append(this.tag.toString());
        text.append(" length: ");
        text.append(this.length);
        String result = text.toString();
        int step = resolveurl + 55;
        initkey = step % 128;
        return result;
    }
}
