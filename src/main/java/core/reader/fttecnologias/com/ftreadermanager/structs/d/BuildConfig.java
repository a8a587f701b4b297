package core.reader.fttecnologias.com.ftreadermanager.structs.d;

public class BuildConfig {
    // Counters advanced on every access; their parity selects between the normal path and a throwing branch.
    private static int slotA = 0;

    private static int slotB = 1;
    private boolean enabled = false;
    private String label = "";
    private String token = "";
    private String alias = "";
    private String hint = "";
    private String notes = "";
    private String subtitle = "";
    private String extra = "";

    public final boolean isEnabled() {
        int i = slotA + 61;
        slotB = i % 128;
        boolean bool = i % 2 != 0;
        boolean bool1 = this.enabled;
        if (!bool) {
            Object object = null;
            object.hashCode();
            throw null;
        }
        i = slotB + 25;
        slotA = i % 128;
        int i1 = i % 2;
        return bool1;
    }

    public final void setEnabled(boolean paramBoolean) {
        int i = slotA + 95;
        slotB = i % 128;
        int j = i % 2;
        this.enabled = paramBoolean;
        i = slotA + 89;
        slotB = i % 128;
        int k = i % 2;
    }

    public final String getToken() {
        int i = slotA + 43;
        slotB = i % 128;
        boolean bool = i % 2 != 0;
        String str = this.token;
        if (!bool) {
            Object object = null;
            object.hashCode();
            throw null;
        }
        return str;
    }

    public final String getLabel() {
        int i = slotB + 43;
        slotA = i % 128;
        int j = i % 2;
        String str = this.label;
        int k = slotA + 69;
        slotB = k % 128;
        int m = k % 2;
        return str;
    }

    public final void setLabel(String paramString) {
        int i = slotB + 85;
        slotA = i % 128;
        int j = i % 2;
        this.label = paramString;
        i = slotA + 55;
        slotB = i % 128;
        boolean bool = i % 2 != 0;
        if (!bool) {
            Object object = null;
            object.hashCode();
            throw null;
        }
    }

    public final void setToken(String paramString) {
        int i = slotA + 19;
        slotB = i % 128;
        int j = i % 2;
        this.token = paramString;
        int k = slotB + 51;
        slotA = k % 128;
        int m = k % 2;
    }

    public final String getAlias() {
        int i = slotA + 11;
        slotB = i % 128;
        int j = i % 2;
        String str = this.alias;
        int k = slotB + 1;
        slotA = k % 128;
        int m = k % 2;
        if (m != 0) {
            m = 91;
        } else {
            m = 49;
        }
        switch (m) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 49:
                break;
        }
        return str;
    }

    public final void setAlias(String paramString) {
        int i = slotA + 59;
        slotB = i % 128;
        int j = i % 2;
        this.alias = paramString;
        j = slotB + 17;
        slotA = j % 128;
        int k = j % 2;
    }

    public final String getHint() {
        int i = slotB + 39;
        slotA = i % 128;
        int j = i % 2;
        String str = this.hint;
        i = slotB + 17;
        slotA = i % 128;
        if (i % 2 != 0) {
            i = 43;
        } else {
            i = 4;
        }
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 4:
                break;
        }
        return str;
    }

    public final void setHint(String paramString) {
        int i = slotA + 15;
        slotB = i % 128;
        if (i % 2 == 0) {
            i = 14;
        } else {
            i = 69;
        }
        this.hint = paramString;
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 69:
                break;
        }
    }

    public final String getSubtitle() {
        int i = slotB + 27;
        slotA = i % 128;
        int j = i % 2;
        String str = this.subtitle;
        i = slotA + 123;
        slotB = i % 128;
        int k = i % 2;
        return str;
    }

    public final void setSubtitle(String paramString) {
        int i = slotB + 93;
        slotA = i % 128;
        boolean bool = i % 2 != 0;
        this.subtitle = paramString;
        if (bool) {
            i = 51;
        } else {
            i = 44;
        }
        switch (i) {
            default:
                try {
                    i = 36 / 0;
                } catch (Throwable object) {
                    throw object;
                }
                break;
            case 44:
                break;
        }
        i = slotA + 27;
        slotB = i % 128;
        int j = i % 2;
    }

    public final String getNotes() {
        int i = slotA + 43;
        slotB = i % 128;
        if (i % 2 == 0) {
            i = 86;
        } else {
            i = 32;
        }
        switch (i) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 32:
                break;
        }
        return this.notes;
    }

    public final void setNotes(String paramString) {
        int i = slotB + 65;
        slotA = i % 128;
        int j = i % 2;
        this.notes = paramString;
        j = slotB + 21;
        slotA = j % 128;
        int k = j % 2;
    }

    public final String getExtra() {
        int k;
        int i = slotB + 119;
        slotA = i % 128;
        if (i % 2 != 0) {
            k = 0;
        } else {
            k = 1;
        }
        String str;
        switch (k) {
            default:
                str = this.extra;
                try {
                    k = 5 / 0;
                    break;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            case 1:
                str = this.extra;
                break;
        }
        k = slotA + 83;
        slotB = k % 128;
        if (k % 2 == 0) {
            k = 35;
        } else {
            k = 81;
        }
        switch (k) {
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 81:
                break;
        }
        return str;
    }

    public final void setExtra(String paramString) {
        int i = slotB + 77;
        slotA = i % 128;
        int j = i % 2;
        this.extra = paramString;
        j = slotA + 73;
        slotB = j % 128;
        if (j % 2 == 0) {
            j = 1;
        } else {
            j = 0;
        }
        switch (j) {
            case 1:
            default:
                Object object = null;
                object.hashCode();
                throw null;
            case 0:
                break;
        }
    }
}
