/*
 * Holds a mutable set of boolean flags, text fields, two lists and three configuration values,
 * each reached through a final getter and setter pair that does nothing beyond the read or
 * assignment. Every field starts from a non-null default (false, an empty string, a new empty
 * ArrayList, a freshly built object, or SpecialProcessClient.NONE), so a new instance can be read
 * before any setter runs. Setters accept whatever they are given, including null, and getters hand
 * back the stored reference itself. Copies come from clone, which duplicates only the field
 * values.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.d;

import core.reader.fttecnologias.com.customutils.structs.MerchantDetail;
import core.reader.fttecnologias.com.ftreadermanager.enums.SpecialProcessClient;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ExternalApiConfig;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.MerchantCategory;
import core.reader.fttecnologias.com.ftreadermanager.structs.general.ftAESImplementation;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets Object.clone succeed in clone below instead of throwing
 * CloneNotSupportedException.
 */
public class ftAESEncryptBlock implements Cloneable {

    private boolean encrypted = false;

    private boolean active = false;

    /**
     * Starts as an empty mutable list; getMerchants returns this same instance, so adding to the
     * returned list changes this object directly.
     */
    private List<MerchantDetail> merchants = new ArrayList<>();

    private boolean ready = false;

    private String label = "";

    private String title = "";

    private String note = "";

    private String code = "";

    private String detail = "";

    private boolean debugMode = false;

    private boolean imageAttached = false;

    /**
     * Built at construction, so getImplementation returns null only after a caller explicitly sets
     * null.
     */
    private ftAESImplementation implementation = new ftAESImplementation();

    private boolean verified = false;

    private boolean qrResultFlag = false;

    private boolean cameraOn = false;

    private String responseText = "";

    private String errorMessage = "";

    private List<MerchantCategory> categories = new ArrayList<>();

    private ExternalApiConfig apiConfig = new ExternalApiConfig();

    /**
     * Defaults to NONE rather than null, so code switching on getProcessClient sees a constant
     * before any setter runs.
     */
    private SpecialProcessClient processClient = SpecialProcessClient.NONE;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

    public final void setEncrypted(final boolean encrypted) {
        this.encrypted = encrypted;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public final List<MerchantDetail> getMerchants() {
        return merchants;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it show up
     * here; passing null makes getMerchants return null.
     */
    public final void setMerchants(final List<MerchantDetail> merchants) {
        this.merchants = merchants;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void setReady(final boolean ready) {
        this.ready = ready;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(final String title) {
        this.title = title;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(final String note) {
        this.note = note;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(final String code) {
        this.code = code;
    }

    public final void setDetail(final String detail) {
        this.detail = detail;
    }

    /**
     * Uses a get prefix unlike the other boolean accessors, which matters to callers searching for
     * an is-prefixed name.
     */
    public final boolean getDebugMode() {
        return this.debugMode;
    }

    public final void setDebugMode(final boolean debugMode) {
        this.debugMode = debugMode;
    }

    public final boolean isCameraOn() {
        return this.cameraOn;
    }

    public final void setCameraOn(final boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    public final boolean isImageAttached() {
        return imageAttached;
    }

    public final void setImageAttached(final boolean imageAttached) {
        this.imageAttached = imageAttached;
    }

    public final ftAESImplementation getImplementation() {
        return implementation;
    }

    public final void setImplementation(final ftAESImplementation implementation) {
        this.implementation = implementation;
    }

    public final boolean isVerified() {
        return verified;
    }

    public final void setVerified(final boolean verified) {
        this.verified = verified;
    }

    public final boolean isQrResultFlag() {
        return qrResultFlag;
    }

    public final void setQrResultFlag(final boolean qrResultFlag) {
        this.qrResultFlag = qrResultFlag;
    }

    public final String getResponseText() {
        return responseText;
    }

    public final void setResponseText(final String responseText) {
        this.responseText = responseText;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final void setErrorMessage(final String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final List<MerchantCategory> getCategories() {
        return categories;
    }

    public final void setCategories(final List<MerchantCategory> categories) {
        this.categories = categories;
    }

    public final ExternalApiConfig getApiConfig() {
        return apiConfig;
    }

    /**
     * Stores the given config by reference; a clone taken before this call keeps the previous
     * instance, one taken after shares this one.
     */
    public final void setApiConfig(final ExternalApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    public final SpecialProcessClient getProcessClient() {
        return processClient;
    }

    /**
     * Has no null check, so passing null replaces the NONE default and getProcessClient then
     * returns null.
     */
    public final void setProcessClient(final SpecialProcessClient processClient) {
        this.processClient = processClient;
    }
}
