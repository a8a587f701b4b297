/*
 * Holds eleven string values for a reader component behind plain getters and setters, with no
 * validation or conversion. Two values start as fixed codes and have no setters, while the other
 * nine start empty and can be replaced. Every accessor also advances two static counters shared by
 * all instances, each kept within 0 to 127 by modulo 128. The counters never change a returned or
 * stored value, so accessors can be called in any order.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.e;

public final class ftAESDecrypt {
    /**
     * Shared by all instances; each accessor writes it as the other counter plus a fixed step,
     * reduced modulo 128.
     */
    private static int stateCode = 0;
    /**
     * Starts at 1, so the first call can be traced: getDefaultCode first sets stateCode to (1 +
     * 59) % 128 = 60.
     */
    private static int stateIndex = 1;
    private String defaultCode;
    private String secondaryCode;
    private String primaryValue;
    private String blockValue;
    private String implValue;
    private String readerValue;
    private String desDecValue;
    private String decryptValue;
    private String valuesText;
    private String desImplValue;
    private String cameraValue;

    /**
     * Starts the nine settable values as empty strings, so a getter returns null only after a
     * caller stores null.
     */
    public ftAESDecrypt() {
        this.defaultCode = "0800";
        this.secondaryCode = "840000";
        this.primaryValue = "";
        this.blockValue = "";
        this.implValue = "";
        this.readerValue = "";
        this.desDecValue = "";
        this.decryptValue = "";
        this.valuesText = "";
        this.desImplValue = "";
        this.cameraValue = "";
    }

    /**
     * Returns the fixed code set by the constructor; with no setter it cannot change afterwards.
     */
    public final String getDefaultCode() {
        stateCode = (stateIndex + 59) % 128;
        int i = stateCode % 2;
        String defaultCode = this.defaultCode;
        // This step also reads stateIndex, so with stateIndex at 1 stateCode ends at (1 + 119) %
        // 128 = 120.
        stateCode = (stateIndex + 119) % 128;
        int i2 = stateCode % 2;
        return defaultCode;
    }

    public final String getSecondaryCode() {
        stateCode = (stateIndex + 35) % 128;
        int i = stateCode % 2;
        String secondaryCode = this.secondaryCode;
        // Unlike getDefaultCode, this writes stateIndex from the freshly computed stateCode,
        // chaining the two counters.
        stateIndex = (stateCode + 109) % 128;
        return secondaryCode;
    }

    public final String getPrimaryValue() {
        stateIndex = (stateCode + 121) % 128;
        int i = stateIndex % 2;
        String primaryValue = this.primaryValue;
        stateIndex = (stateCode + 61) % 128;
        return primaryValue;
    }

    /**
     * Stores the reference as given, with no null or format check, and getPrimaryValue later
     * returns that same reference.
     */
    public final void setPrimaryValue(String primaryValue) {
        stateIndex = (stateCode + 113) % 128;
        this.primaryValue = primaryValue;
    }

    public final String getBlockValue() {
        stateCode = (stateIndex + 15) % 128;
        return this.blockValue;
    }

    public final void setBlockValue(String blockValue) {
        stateCode = (stateIndex + 107) % 128;
        this.blockValue = blockValue;
        stateIndex = (stateCode + 73) % 128;
    }

    public final String getImplValue() {
        stateCode = (stateIndex + 61) % 128;
        int i = stateCode % 2;
        String implValue = this.implValue;
        stateCode = (stateIndex + 25) % 128;
        return implValue;
    }

    public final void setImplValue(String implValue) {
        stateCode = (stateIndex + 15) % 128;
        this.implValue = implValue;
        stateCode = (stateIndex + 105) % 128;
    }

    public final String getReaderValue() {
        stateCode = (stateIndex + 63) % 128;
        int i = stateCode % 2;
        String readerValue = this.readerValue;
        stateCode = (stateIndex + 55) % 128;
        return readerValue;
    }

    public final void setReaderValue(String readerValue) {
        stateCode = (stateIndex + 65) % 128;
        this.readerValue = readerValue;
        stateCode = (stateIndex + 55) % 128;
    }

    public final String getDesDecValue() {
        stateCode = (stateIndex + 93) % 128;
        return this.desDecValue;
    }

    public final void setDesDecValue(String desDecValue) {
        stateIndex = (stateCode + 115) % 128;
        this.desDecValue = desDecValue;
        stateCode = (stateIndex + 93) % 128;
    }

    public final String getDecryptValue() {
        stateIndex = (stateCode + 49) % 128;
        String decryptValue = this.decryptValue;
        stateIndex = (stateCode + 95) % 128;
        return decryptValue;
    }

    public final void setDecryptValue(String decryptValue) {
        stateCode = (stateIndex + 63) % 128;
        this.decryptValue = decryptValue;
    }

    public final String getValuesText() {
        stateCode = (stateIndex + 45) % 128;
        return this.valuesText;
    }

    public final void setValuesText(String valuesText) {
        stateCode = (stateIndex + 11) % 128;
        this.valuesText = valuesText;
    }

    public final String getDesImplValue() {
        stateIndex = (stateCode + 121) % 128;
        String desImplValue = this.desImplValue;
        stateCode = (stateIndex + 19) % 128;
        return desImplValue;
    }

    public final void setDesImplValue(String desImplValue) {
        stateIndex = (stateCode + 33) % 128;
        this.desImplValue = desImplValue;
        stateCode = (stateIndex + 37) % 128;
    }

    /**
     * Both steps chain: from stateIndex 1, stateCode becomes (1 + 101) % 128 = 102 and stateIndex
     * becomes (102 + 101) % 128 = 75.
     */
    public final String getCameraValue() {
        stateCode = (stateIndex + 101) % 128;
        int i = stateCode % 2;
        String cameraValue = this.cameraValue;
        stateIndex = (stateCode + 101) % 128;
        return cameraValue;
    }

    /**
     * The counter update comes before the store and cannot throw, so the assignment always
     * happens.
     */
    public final void setCameraValue(String cameraValue) {
        stateIndex = (stateCode + 79) % 128;
        this.cameraValue = cameraValue;
    }
}
