/*
 * Holds terminal settings as a mutable bean: merchant parameter entries, user-creation permission,
 * user name and email, a dashboard URL, active status, debug data, a ROB group of flags and caller
 * details, supported merchant categories, and external API configuration. Every field starts
 * non-null (empty strings, empty lists, new objects, false flags), so a new instance can be read
 * before anything is set. Getters return the stored reference and setters keep the given one as
 * is, so callers share lists and nested objects with this instance.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;

import java.util.ArrayList;
import java.util.List;

public class TerminalData {

    /**
     * Starts as an empty list; the setter swaps in the caller's list without copying and accepts
     * null, after which reads return null.
     */
    private List<MerchantDetail> mPosParameters = new ArrayList<>();
    private boolean allowCreateUser = false;
    private String mPosUserName = "";
    private String mPosUserEmail = "";
    private String dashboardUrl = "";
    private boolean activeTerminal = false;
    private DebugData debugData = new DebugData();

    /**
     * Fields from here through robSupportedMerchantCategoryList form the ROB group, defaulting to
     * false, empty text and an empty list.
     */
    private boolean allowROB = false;
    private boolean robSmsSent = false;
    private boolean robPhoneConfirmed = false;
    private String robCallerId = "";
    private String robCallerIdCountryCode = "";
    private List<MerchantCategory> robSupportedMerchantCategoryList = new ArrayList<>();
    private ExternalApiConfig externalApiConfig = new ExternalApiConfig();

    /**
     * Returns the live list, so adding or removing items through it changes this object's state.
     */
    public List<MerchantDetail> getmPosParameters() {
        return mPosParameters;
    }

    public void setmPosParameters(List<MerchantDetail> mPosParameters) {
        this.mPosParameters = mPosParameters;
    }

    public boolean isAllowCreateUser() {
        return allowCreateUser;
    }

    public void setAllowCreateUser(boolean allowCreateUser) {
        this.allowCreateUser = allowCreateUser;
    }

    public String getmPosUserName() {
        return mPosUserName;
    }

    public void setmPosUserName(String mPosUserName) {
        this.mPosUserName = mPosUserName;
    }

    public String getmPosUserEmail() {
        return mPosUserEmail;
    }

    public void setmPosUserEmail(String mPosUserEmail) {
        this.mPosUserEmail = mPosUserEmail;
    }

    public String getDashboardUrl() {
        return dashboardUrl;
    }

    public void setDashboardUrl(String dashboardUrl) {
        this.dashboardUrl = dashboardUrl;
    }

    public boolean isActiveTerminal() {
        return activeTerminal;
    }

    public void setActiveTerminal(boolean activeTerminal) {
        this.activeTerminal = activeTerminal;
    }

    public DebugData getDebugData() {
        return debugData;
    }

    public void setDebugData(DebugData debugData) {
        this.debugData = debugData;
    }

    /**
     * This boolean read has no is or get prefix, unlike the other boolean getters here.
     */
    public boolean allowROB() {
        return allowROB;
    }

    public void setAllowROB(boolean allowROB) {
        this.allowROB = allowROB;
    }

    /**
     * Getters in this group spell the prefix ROB while their setters spell it Rob, so each pair
     * differs in case.
     */
    public boolean getROBSmsSent() {
        return robSmsSent;
    }

    public void setRobSmsSent(boolean robSmsSent) {
        this.robSmsSent = robSmsSent;
    }

    public boolean getROBPhoneConfirmed() {
        return robPhoneConfirmed;
    }

    public void setRobPhoneConfirmed(boolean robPhoneConfirmed) {
        this.robPhoneConfirmed = robPhoneConfirmed;
    }

    public String getROBCallerId() {
        return robCallerId;
    }

    public void setRobCallerId(String robCallerId) {
        this.robCallerId = robCallerId;
    }

    public String getROBCallerIdCountryCode() {
        return robCallerIdCountryCode;
    }

    public void setRobCallerIdCountryCode(String robCallerIdCountryCode) {
        this.robCallerIdCountryCode = robCallerIdCountryCode;
    }

    public List<MerchantCategory> getRobSupportedMerchantCategoryList() {
        return robSupportedMerchantCategoryList;
    }

    public void setRobSupportedMerchantCategoryList(List<MerchantCategory> robSupportedMerchantCategoryList) {
        this.robSupportedMerchantCategoryList = robSupportedMerchantCategoryList;
    }

    /**
     * Returns the held config object itself; changes made on it show up for every holder of this
     * TerminalData.
     */
    public ExternalApiConfig getExternalApiConfig() {
        return externalApiConfig;
    }

    public void setExternalApiConfig(ExternalApiConfig externalApiConfig) {
        this.externalApiConfig = externalApiConfig;
    }
}
