/*
 * Holds seven string settings for calling an external API, each reachable through its own getter
 * and setter. The class has no logic linking the values: an instance only returns what was set on
 * it, and it never validates, combines or reads these settings itself.
 */
package core.reader.fttecnologias.com.ftreadermanager.structs.general;

public class ExternalApiConfig {
    /**
     * Every field starts as an empty string rather than null, so a getter called before its setter
     * returns "".
     */
    private String apiBaseURL = "";
    private String apiSecurityTokenURL = "";
    private String apiClientId = "";
    private String apiClientSecret = "";
    private String apiAudience = "";
    private String apiSecurityScope = "";
    private String apiExternalURL = "";
    
    //Getter and Setter
    public String getApiBaseURL() {
        String returnedValue = "";
        try {
            returnedValue = this.apiBaseURL;
        } catch (Exception e) { }
        return returnedValue;
    }

    /**
     * The argument is stored without any check. Null or blank values are kept exactly as given,
     * and the matching getter then returns that null instead of the initial empty string. The same
     * holds for every setter below.
     */
    public void setApiBaseURL(String apiBaseURL) {
        this.apiBaseURL = apiBaseURL;
    }

    public String getApiSecurityTokenURL() {
        String returnedValue = "";
        try {
            returnedValue = this.apiSecurityTokenURL;
        } catch (Exception e) { }
        return returnedValue;
    }

    public void setApiSecurityTokenURL(String apiSecurityTokenURL) {
        this.apiSecurityTokenURL = apiSecurityTokenURL;
    }

    public String getApiClientId() {
        String returnedValue = "";
        try {
            returnedValue = this.apiClientId;
        } catch (Exception e) { }
        return returnedValue;
    }

    public void setApiClientId(String apiClientId) {
        this.apiClientId = apiClientId;
    }

    public String getApiClientSecret() {
        String returnedValue = "";
        try {
            returnedValue = this.apiClientSecret;
        } catch (Exception e) { }
        return returnedValue;
    }

    /**
     * The value is kept in the object as given and returned unchanged by getApiClientSecret.
     */
    public void setApiClientSecret(String apiClientSecret) {
        this.apiClientSecret = apiClientSecret;
    }

    public String getApiAudience() {
        String returnedValue = "";
        try {
            returnedValue = this.apiAudience;
        } catch (Exception e) { }
        return returnedValue;
    }

    public void setApiAudience(String apiAudience) {
        this.apiAudience = apiAudience;
    }

    public String getApiSecurityScope() {
        String returnedValue = "";
        try {
            returnedValue = this.apiSecurityScope;
        } catch (Exception e) { }
        return returnedValue;
    }

    public void setApiSecurityScope(String apiSecurityScope) {
        this.apiSecurityScope = apiSecurityScope;
    }

    public String getApiExternalURL() {
        String returnedValue = "";
        try {
            returnedValue = this.apiExternalURL;
        } catch (Exception e) { }
        return returnedValue;
    }

    /**
     * Like the other settings, this one is independent of the base URL field.
     */
    public void setApiExternalURL(String apiExternalURL) {
        this.apiExternalURL = apiExternalURL;
    }
    
}
