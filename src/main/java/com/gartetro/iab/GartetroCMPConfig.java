/*
 * Holds the consent SDK's settings as one mutable object, which Builder fills field by field and
 * build hands out unchanged. Fields that have no builder setter keep their initial values: false,
 * null or 0, "current" for the version, and the default page for the proxy URL. The getters only
 * return fields, and nothing checks the values.
 */
package com.gartetro.iab;

/**
 * Settings of the consent SDK, made with {@link #builder()}. Cached as JSON by internal.data.Cache,
 * so its fields stay plain values.
 */
public class GartetroCMPConfig {

    /** Consent page that the SDK loads in its WebView (ConsentUrlBuilder adds the query). */
    public static final String DEFAULT_PROXY_URL = "https://cdn.gartetro.com/cs/mobile/consent.html";

    private boolean gdprEnabled;
    private String siteId;
    private String cookiePolicyId;
    private boolean forceConsent;
    /**
     * The only flag that starts as true, so styles apply unless the builder turns them off.
     */
    private boolean applyStyles = true;
    private boolean acceptIfDismissed;
    private boolean skipNoticeWhenOffline;
    private boolean preventDismissWhenLoaded;
    private boolean googleAdsEnabled;
    private String cssUrl;
    private String cssContent;
    private String cssFile;
    /**
     * Stays 0 unless the builder sets it. The same holds for jsonResource.
     */
    private int cssResource;
    private String jsonContent;
    private String jsonFile;
    private int jsonResource;
    /**
     * Initial version string. No builder setter changes it, so a built config always carries it.
     */
    private String csVersion = "current";
    /**
     * Starts as the default consent page, and no builder setter replaces it.
     */
    private String proxyUrl = DEFAULT_PROXY_URL;

    public static Builder builder() {
        return new Builder();
    }

    public boolean isGDPREnabled() {
        return gdprEnabled;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getCookiePolicyId() {
        return cookiePolicyId;
    }

    public boolean isForceConsent() {
        return forceConsent;
    }

    public boolean getApplyStyles() {
        return applyStyles;
    }

    public boolean getAcceptIfDismissed() {
        return acceptIfDismissed;
    }

    public boolean getSkipNoticeWhenOffline() {
        return skipNoticeWhenOffline;
    }

    public boolean getPreventDismissWhenLoaded() {
        return preventDismissWhenLoaded;
    }

    public boolean isGoogleAdsEnabled() {
        return googleAdsEnabled;
    }

    public String getCssUrl() {
        return cssUrl;
    }

    public String getCssContent() {
        return cssContent;
    }

    public String getCssFile() {
        return cssFile;
    }

    public int getCssResource() {
        return cssResource;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public String getJsonFile() {
        return jsonFile;
    }

    public int getJsonResource() {
        return jsonResource;
    }

    public String getCsVersion() {
        return csVersion;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    @Override
    public String toString() {
        // Prints only the ids, four of the flags and the two resource ids. The CSS and JSON
        // strings and files, the URLs and the version are left out.
        return "GartetroCMPConfig{gdprEnabled=" + gdprEnabled + ", siteId=" + siteId
                + ", cookiePolicyId=" + cookiePolicyId + ", forceConsent=" + forceConsent
                + ", applyStyles=" + applyStyles + ", acceptIfDismissed=" + acceptIfDismissed
                + ", cssResource=" + cssResource + ", jsonResource=" + jsonResource + "}";
    }

    /**
     * Every setter writes into the single config instance created with the builder. Because of
     * that, build returns the same object each time, and setter calls made after build still
     * change a config that has already been handed out.
     */
    public static class Builder {
        private final GartetroCMPConfig config = new GartetroCMPConfig();

        public Builder gdprEnabled(boolean gdprEnabled) {
            config.gdprEnabled = gdprEnabled;
            return this;
        }

        public Builder siteId(String siteId) {
            config.siteId = siteId;
            return this;
        }

        public Builder cookiePolicyId(String cookiePolicyId) {
            config.cookiePolicyId = cookiePolicyId;
            return this;
        }

        public Builder forceConsent(boolean forceConsent) {
            config.forceConsent = forceConsent;
            return this;
        }

        public Builder applyStyles(boolean applyStyles) {
            config.applyStyles = applyStyles;
            return this;
        }

        public Builder cssResource(int cssResource) {
            config.cssResource = cssResource;
            return this;
        }

        public Builder jsonResource(int jsonResource) {
            config.jsonResource = jsonResource;
            return this;
        }

        public Builder acceptIfDismissed(boolean acceptIfDismissed) {
            config.acceptIfDismissed = acceptIfDismissed;
            return this;
        }

        /**
         * Nothing is validated here. siteId and cookiePolicyId stay null unless they were set.
         */
        public GartetroCMPConfig build() {
            return config;
        }
    }
}
