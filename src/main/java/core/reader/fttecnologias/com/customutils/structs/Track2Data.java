package core.reader.fttecnologias.com.customutils.structs;

/**
 * Plain holder for parsed track 2 fields. Strings start empty, the array empty and the ints zero,
 * so getters return null only after a setter was given null.
 */
public class Track2Data {
    private byte[] t2_bPrimaryAccount = new byte[0];
    private int t2_primaryAccountLength = 0;
    private String t2_expirationDate = "";
    private String t2_serviceCode = "";
    private int t2_pvki = 0;
    private String t2_pvv = "";
    private String t2_discretionaryData = "";
    private String t2_clean = "";
    /**
     * Getter of Track2 primary account
     *
     * @return Primary account (Byte array)
     */
    public byte[] getT2_bPrimaryAccount() {
        // Returns the stored array itself, so changes made by the caller show up in this object.
        byte[] t2_bPrimaryAccount = this.t2_bPrimaryAccount;
        return t2_bPrimaryAccount;
    }
    /**
     * Setter of Track2 primary account
     *
     * @param t2_bPrimaryAccount Primary account (Byte array)
     */
    public void setT2_bPrimaryAccount(byte[] t2_bPrimaryAccount) {
        // Throws NullPointerException on a null argument. The allocation here is replaced on the
        // next line.
        this.t2_bPrimaryAccount = new byte[t2_bPrimaryAccount.length];
        // Keeps the caller's array rather than a copy, so later changes to that array show through
        // here.
        this.t2_bPrimaryAccount = t2_bPrimaryAccount;
    }
    /**
     * Getter of Track2 primary account length
     *
     * @return Primary account length (Int)
     */
    public int getT2_primaryAccountLength() {
        // Stored separately from the primary account array. Nothing in this class keeps it equal
        // to that array's length.
        return t2_primaryAccountLength;
    }

    /**
     * Setter of Track2 primary account length
     *
     * @param t2_primaryAccountLength Primary account length (Int)
     */
    public void setT2_primaryAccountLength(int t2_primaryAccountLength) {
        this.t2_primaryAccountLength = t2_primaryAccountLength;
    }
    /**
     * Getter of Track2 Expiration date
     *
     * @return String of Track2 expiration date
     */
    public String getT2_expirationDate() {
        return this.t2_expirationDate;
    }

    /**
     * Setter of Track2 Expiration date
     *
     * @param t2_expirationDate String of Track2 expiration date
     */
    public void setT2_expirationDate(String t2_expirationDate) {
        this.t2_expirationDate = t2_expirationDate;
    }
    /**
     * Getter of Track2 Service Code
     *
     * @return String of Track2 service code
     */
    public String getT2_serviceCode() {
        return this.t2_serviceCode;
    }
    /**
     * Setter of Track2 Service Code
     *
     * @param t2_serviceCode String of Track2 service code
     */
    public void setT2_serviceCode(String t2_serviceCode) {
        this.t2_serviceCode = t2_serviceCode;
    }
    /**
     * Getter of Track2 PVKI
     *
     * @return Track2 PVKI (Int)
     */
    public int getT2_pvki() {
        return t2_pvki;
    }
    /**
     * Setter of Track2 PVKI
     *
     * @param t2_pvki Track2 PVKI (Int)
     */
    public void setT2_pvki(int t2_pvki) {
        this.t2_pvki = t2_pvki;
    }
    /**
     * Getter of Track2 PVV
     *
     * @return String of Track2 PVV
     */
    public String getT2_pvv() {
        String t2_pvv = this.t2_pvv;
        return t2_pvv;
    }

    /**
     * Setter of Track2 PVV
     *
     * @param t2_pvv String of Track2 PVV
     */
    public void setT2_pvv(String t2_pvv) {
        this.t2_pvv = t2_pvv;
    }
    /**
     * Getter of Track2 Discretionary data
     * @return String of Track2 Discretionary data
     */
    public String getT2_discretionaryData() {
        return this.t2_discretionaryData;
    }

    /**
     * Setter of Track2 Discretionary data
     * @param t2_discretionaryData String of Track2 Discretionary data
     */
    public void setT2_discretionaryData(String t2_discretionaryData) {
        this.t2_discretionaryData = t2_discretionaryData;
    }
    /**
     * Getter of Track2 Clean data
     * @return String of Track2 Clean data
     */
    public String getT2_clean() {
        String t2_clean = this.t2_clean;
        return t2_clean;
    }

    /**
     * Setter of Track2 Clean data
     * @param t2_clean String of Track2 Clean data
     */
    public void setT2_clean(String t2_clean) {
        this.t2_clean = t2_clean;
    }
}
