/*
 * Holds a name and a string value and returns them through the two getStringSet accessors. It also
 * offers two static checks: one for an attached debugger, one for the debuggable flag of the
 * application. The name goes through HttpHelper.EncryptedFile, labelled "Name", before it is
 * stored.
 */
package core.reader.fttecnologias.com.ftreadermanager.util.a;

import a.e.c.a.b.getStringSet;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import core.reader.fttecnologias.com.customutils.webutils.HttpHelper;

import java.io.Serializable;
import java.util.Objects;

public final class NameValuePair implements getStringSet, Serializable, Cloneable {
    private String name;
    private String value;

    public NameValuePair() {}

    public static boolean isDebuggerAttached() {
        return Debug.isDebuggerConnected();
    }

    public static boolean isDebuggable(Context context) {
        int flags = context.getApplicationContext().getApplicationInfo().flags;
        // Tests only the FLAG_DEBUGGABLE bit of the application flags, so other set bits do not
        // affect the result.
        return (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The byte argument is ignored. It only lets callers reach the private two-argument
     * constructor.
     */
    public NameValuePair(String name, Object obj, byte b) {
        this(name, obj);
    }

    private NameValuePair(String name, Object obj) {
        this.name = HttpHelper.EncryptedFile(name, "Name");
        // A null obj leaves value null, and toString then prints just the name followed by ": ".
        this.value = Objects.toString(obj, null);
    }

    @Override // a.e.c.a.b.getStringSet
    public final String EncryptedFile$Builder() {
        return this.name;
    }

    @Override // a.e.c.a.b.getStringSet
    public final String openFileOutput() {
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name).append(": ");
        if (this.value != null) {
            sb.append(this.value);
        }
        return sb.toString();
    }
}
