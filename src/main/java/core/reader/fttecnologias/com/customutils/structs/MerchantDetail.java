package core.reader.fttecnologias.com.customutils.structs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the settings of one merchant. No setter checks or copies its argument, so every value,
 * null included, is stored as given and returned as is.
 */
public class MerchantDetail implements Cloneable {

    /**
     * Stays -1 until setId is called. Every other field starts empty, zero or false.
     */
    private int id = -1;

    /**
     * Terminal de la tarjeta {@link MerchantGroup}
     */
    private String terminalId = "";

    /**
     * Identificador del comercio {@link MerchantGroup}
     */
    private String cardAcqId = "";

    /**
     * Holds the merchant description to show as transaction
     */
    private String description = "";

    /**
     * Merchant country code
     */
    private String countryCode = "";

    /**
     * Accepted currencies for this merchant and limits
     */
    private List<CurrencyInfo> currencyInfoList = new ArrayList<>();

    /**
     * Terminal capabilities
     */
    private String terminalCapabilities = "";

    /**
     * Terminal capabilities below CVM
     */
    private String terminalCapabilitiesBelowCVM = "";

    /**
     * Terminal capabilities above CVM
     */
    private String terminalCapabilitiesAboveCVM = "";

    /**
     * Amount to request card signature
     */
    private String requestSignatureAmount = "000000000000";

    /**
     * Signature thresholds and roles
     * &lt;role, amount&gt;
     */
    private Map<String, String> signatureLimits = new HashMap<>();

    /**
     * Floor limit amount
     */
    private String floorLimit = "000000000000";

    /**
     * Force card on chip if amount is greater than this value
     */
    private String forceContactAmount = "000000000000";

    /**
     * Quotas configuration data for this merchant
     */
    private List<String> quotasData = new ArrayList<>();

    /**
     * Allow or not allow manual card data entry
     */
    private boolean allowManualEntry = false;

    /**
     * Request card CVC data or not
     */
    private boolean requestCVC = false;

    /**
     * Apply or not apply tax to transaction
     */
    private boolean applyTaxToTransaction = false;

    /**
     * Tax rate for applyTaxToTransaction enabled
     */
    private double taxRate = 0;

    /**
     * Tax return rate for applyTaxToTransaction enabled
     */
    private double taxReturnRate = 0;

    /**
     * Holds the flag that indicates if the amount includes or not the tax
     */
    private boolean taxAmountIncluded = false;

    /**
     * Request card PIN on transactions or not
     */
    private boolean requestCardPIN = false;

    /**
     * Amount to request card PIN
     */
    private String requestPINAmount = "000000000000";

    /**
     * Force geolocation for this merchant or not
     */
    private boolean forceGeolocation = false;

    /**
     * Allow settlement on this merchant or not
     */
    private boolean allowSettlement = false;

    /**
     * Allow refund on this merchant or not
     */
    private boolean allowRefund = false;

    /**
     * Allow loyalty on this merchant or not
     */
    private boolean allowLoyalty = false;

    /**
     * This merchant extra financing params
     */
    private List<String> extrafinancingData = new ArrayList<>();

    /**
     * This merchant INDI(initiative indicator)
     */
    private String indi = "";

    /**
     * Allow check-in on this merchant or not
     */
    private boolean allowCheckIn = false;

    /**
     * The RUT or TAX ID
     */
    private String rutOrTaxId = "";

    /**
     * The default tip percent for this merchant
     */
    private int tipPercent = 0;

    /**
     * Object.clone copies fields one by one, so the copy shares currencyInfoList, signatureLimits,
     * quotasData and extrafinancingData with this instance. Adding to or removing from any of them
     * on one side shows on the other. String, int, double and boolean fields need no deeper copy
     * because strings are immutable and primitives are copied by value.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getCardAcqId() {
        return cardAcqId;
    }

    public void setCardAcqId(String cardAcqId) {
        this.cardAcqId = cardAcqId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns the stored list itself, not a copy. Edits made through it change this merchant and
     * any clone that shares the list.
     */
    public List<CurrencyInfo> getCurrencyInfoList() {
        return currencyInfoList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes made by the
     * caller show up here. Passing null makes the getter return null instead of the empty default
     * list.
     */
    public void setCurrencyInfoList(List<CurrencyInfo> currencyInfoList) {
        this.currencyInfoList = currencyInfoList;
    }

    public String getTerminalCapabilities() {
        return terminalCapabilities;
    }

    public void setTerminalCapabilities(String terminalCapabilities) {
        this.terminalCapabilities = terminalCapabilities;
    }

    public String getTerminalCapabilitiesBelowCVM() {
        return terminalCapabilitiesBelowCVM;
    }

    public void setTerminalCapabilitiesBelowCVM(String terminalCapabilitiesBelowCVM) {
        this.terminalCapabilitiesBelowCVM = terminalCapabilitiesBelowCVM;
    }

    public String getTerminalCapabilitiesAboveCVM() {
        return terminalCapabilitiesAboveCVM;
    }

    public void setTerminalCapabilitiesAboveCVM(String terminalCapabilitiesAboveCVM) {
        this.terminalCapabilitiesAboveCVM = terminalCapabilitiesAboveCVM;
    }

    /**
     * Defaults to twelve zero digits, like the floor limit, force-contact and PIN amounts. The
     * setter stores any string without checking its length or that it holds only digits.
     */
    public String getRequestSignatureAmount() {
        return requestSignatureAmount;
    }

    public void setRequestSignatureAmount(String requestSignatureAmount) {
        this.requestSignatureAmount = requestSignatureAmount;
    }

    /**
     * Returns the live map keyed by role. Puts and removes go straight into this merchant and into
     * any clone sharing it.
     */
    public Map<String, String> getSignatureLimits() {
        return signatureLimits;
    }

    public void setSignatureLimits(Map<String, String> signatureLimits) {
        this.signatureLimits = signatureLimits;
    }

    public String getFloorLimit() {
        return floorLimit;
    }

    public void setFloorLimit(String floorLimit) {
        this.floorLimit = floorLimit;
    }

    public String getForceContactAmount() {
        return forceContactAmount;
    }

    public void setForceContactAmount(String forceContactAmount) {
        this.forceContactAmount = forceContactAmount;
    }

    public List<String> getQuotasData() {
        return quotasData;
    }

    public void setQuotasData(List<String> quotasData) {
        this.quotasData = quotasData;
    }

    public boolean isAllowManualEntry() {
        return allowManualEntry;
    }

    public void setAllowManualEntry(boolean allowManualEntry) {
        this.allowManualEntry = allowManualEntry;
    }

    /**
     * Named without the "is" or "get" prefix used by the other boolean getters. The same holds for
     * applyTaxToTransaction(), so callers must use these exact names.
     */
    public boolean requestCVC() {
        return requestCVC;
    }

    public void setRequestCVC(boolean requestCVC) {
        this.requestCVC = requestCVC;
    }

    public boolean applyTaxToTransaction() {
        return applyTaxToTransaction;
    }

    public void setApplyTaxToTransaction(boolean applyTaxToTransaction) {
        this.applyTaxToTransaction = applyTaxToTransaction;
    }

    public double getTaxRate() {
        return taxRate;
    }

    /**
     * Stored as given, with no range check, and is independent of applyTaxToTransaction. Setting a
     * rate does not switch tax on.
     */
    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public double getTaxReturnRate() {
        return taxReturnRate;
    }

    public void setTaxReturnRate(double taxReturnRate) {
        this.taxReturnRate = taxReturnRate;
    }

    public boolean isTaxAmountIncluded() {
        return taxAmountIncluded;
    }

    public void setTaxAmountIncluded(boolean taxAmountIncluded) {
        this.taxAmountIncluded = taxAmountIncluded;
    }

    public String getRequestPINAmount() {
        return requestPINAmount;
    }

    public void setRequestPINAmount(String requestPINAmount) {
        this.requestPINAmount = requestPINAmount;
    }

    public boolean isRequestCardPIN() {
        return requestCardPIN;
    }

    public void setRequestCardPIN(boolean requestCardPIN) {
        this.requestCardPIN = requestCardPIN;
    }

    public boolean isForceGeolocation() {
        return forceGeolocation;
    }

    public void setForceGeolocation(boolean forceGeolocation) {
        this.forceGeolocation = forceGeolocation;
    }

    public boolean isAllowSettlement() {
        return allowSettlement;
    }

    public void setAllowSettlement(boolean allowSettlement) {
        this.allowSettlement = allowSettlement;
    }

    public boolean isAllowRefund() {
        return allowRefund;
    }

    public void setAllowRefund(boolean allowRefund) {
        this.allowRefund = allowRefund;
    }

    public boolean isAllowLoyalty() {
        return allowLoyalty;
    }

    public void setAllowLoyalty(boolean allowLoyalty) {
        this.allowLoyalty = allowLoyalty;
    }

    public List<String> getExtrafinancingData() {
        return extrafinancingData;
    }

    public void setExtrafinancingData(List<String> extrafinancingData) {
        this.extrafinancingData = extrafinancingData;
    }

    public String getIndi() {
        return indi;
    }

    public void setIndi(String indi) {
        this.indi = indi;
    }

    public boolean isAllowCheckIn() {
        return allowCheckIn;
    }

    public void setAllowCheckIn(boolean allowCheckIn) {
        this.allowCheckIn = allowCheckIn;
    }

    public String getRutOrTaxId() {
        return rutOrTaxId;
    }

    public void setRutOrTaxId(String rutOrTaxId) {
        this.rutOrTaxId = rutOrTaxId;
    }

    public int getTipPercent() {
        return tipPercent;
    }

    /**
     * Any int is accepted, including negative values and values above 100.
     */
    public void setTipPercent(int tipPercent) {
        this.tipPercent = tipPercent;
    }
}
