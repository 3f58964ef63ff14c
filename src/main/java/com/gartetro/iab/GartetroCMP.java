package com.gartetro.iab;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.gartetro.iab.internal.GartetroCMPInternal;
import com.gartetro.iab.internal.data.Cache;
import com.gartetro.iab.internal.data.Preferences;
import com.gartetro.iab.internal.data.UserPreferences;
import com.gartetro.iab.internal.platform.CustomUIListener;
import com.gartetro.iab.internal.platform.GartetroApiClient;
import com.gartetro.iab.internal.platform.Network;
import com.gartetro.iab.internal.tasks.AcceptConsentTask;
import com.gartetro.iab.internal.tasks.manager.TaskManager;
import com.gartetro.iab.internal.ui.ConsentActivity;
import com.gartetro.iab.internal.utils.DateUtil;
import com.gartetro.iab.model.SubjectToGdpr;
import com.gartetro.iab.storage.CMPStorage;
import com.gartetro.iab.storage.CMPStorageV1;
import com.gartetro.iab.storage.CMPStorageV2;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GartetroCMP {

    public final static String TAG = "GartetroIAB";
    public static Context context;
    public static final TaskManager taskManager = new TaskManager();
    public static GartetroCMPConfig config;

    /**
     * TCF version in use, -1 until initialized
     */
    public static int tcfVersion = -1;

    /**
     * Register a Listener to listen Consent Save Action
     *
     * @param listener change listener
     */
    public static void registerChangeListener(GartetroCMPChangeListener listener) {
        GartetroCMPInternal.registerChangeListener(listener);
    }

    /**
     * Unregister a Listener to listen Consent Save Action
     *
     * @param listener change listener
     */
    public static void unregisterChangeListener(GartetroCMPChangeListener listener) {
        GartetroCMPInternal.unregisterChangeListener(listener);
    }

    /**
     * Ask consent when needed, e.g. when no consent is found or the stored consent was invalidated.
     *
     * @param ctx an Activity Context
     */
    public static void askConsent(Context ctx) {
        Log.d(TAG, "askConsent");
        initializeFromCache(ctx);
        if (isInitialized()) {
            if (shouldGetConsent()) {
                boolean canGetConsent = true;
                // With skipNoticeWhenOffline set and no network, no UI is launched and askConsent
                // returns silently.
                if (config.getSkipNoticeWhenOffline() && (!Network.isNetworkAvailable(ctx))) {
                    canGetConsent = false;
                }
                Log.d(TAG, "canGetConsent: " + canGetConsent);
                if (canGetConsent) {
                    // Invalidated consent always opens the small "notice" popup, whether or not a
                    // consent string exists.
                    if (shouldGetConsentForInvalidateConsentBefore()) {
                        launchConsentActivity(ctx, "notice", true);
                    } else {
                        showConsentPopup(ctx);
                    }
                }
            }
        }
    }

    public static boolean shouldGetConsent() {
        boolean result = false;
        // && binds tighter than ||, so this is true in two cases. The first is an initialized SDK
        // with no preferences JSON, an empty consent string, and either forceConsent or a notice
        // not yet shown. The second is a stored consent caught by invalidateConsentBefore, on its
        // own.
        if (isInitialized()
                && !GartetroCMPInternal.hasPreferencesJson()
                && (getStorage().getConsentString().isEmpty())
                && (config.isForceConsent() || !GartetroCMPInternal.getConsentShown())
                || shouldGetConsentForInvalidateConsentBefore()) {
            result = true;
        }
        Log.d(TAG, "shouldGetConsent: " + result);
        return result;
    }

    public static boolean shouldGetConsentForInvalidateConsentBefore() {
        if (!isInitialized()){
            return false;
        }
        boolean result = false;
        String configs = GartetroCMPInternal.getJsonConfig(config);
        // No config JSON, or a config without invalidateConsentBefore, means stored consent is
        // never invalidated by date.
        if (configs == null || configs.isEmpty())
            return false;
        try {
            JSONObject cmpConfig = new JSONObject(configs);
            String invalidateConsentBefore = cmpConfig.optString("invalidateConsentBefore", "");
            if (invalidateConsentBefore.equals("")) {
                return false;
            }
            CMPStorage storage = getStorage();
            if (storage == null)
                return false;
            long consentTimeStamp = storage.getConsentTimestamp();
            long timeStamp = consentTimeStamp;
            // True when DateUtil's comparison of the configured date with the stored consent
            // timestamp holds. A parse failure below leaves the result false.
            if (DateUtil.compareInvalidateDateWithConsentTimestamp(invalidateConsentBefore, timeStamp)) {
                result = true;
                Log.d(TAG, "should ask consent because of invalidateConsentBefore json parameter");
            }
        } catch (Exception e) {
            Log.d(TAG, "invalidateConsentBefore json parameter parse exception");
        }
        return result;
    }

    /**
     * Show the consent popup from the begin. It allows to ask consent on demand and open it easily.
     *
     * @param ctx an Activity Context
     */
    public static void showConsentPopup(Context ctx) {
        boolean makeSmallPopup = false;
        if (getStorage() != null) {
            // The small popup is used only when no consent string is stored. Without storage it
            // stays false.
            makeSmallPopup = getStorage().getConsentString().isEmpty();
        }
        launchConsentActivity(ctx, "", makeSmallPopup);
    }

    /**
     * Open the Gartetro CMP Cookie Policy
     *
     * @param ctx an Activity Context
     */
    public static void openCookiePolicy(Context ctx) {
        launchConsentActivity(ctx, "cp", false);
    }

    /**
     * Open the TCF Preferences Activity
     *
     * @param ctx an Activity Context
     */
    public static void openTcfPreferences(Context ctx) {
        launchConsentActivity(ctx, "tcf_pref", false);
    }

    /**
     * Open the Gartetro CMP Advertising Vendor Preferences Activity
     *
     * @param ctx an Activity Context
     */
    public static void openTcfVendorsPreferences(Context ctx) {
        launchConsentActivity(ctx, "vendors", false);
    }

    /**
     * Accept default Consent. Accept a default consent when the library is used without any user interface.
     */
    public static void accept() {
        if (!isInitialized())
            return;

        // The pending flag is stored before the task is queued, so initialize can replay the
        // accept if the task does not complete.
        GartetroCMPInternal.setPendingTask("ACCEPT", true);
        taskManager.addTask(new AcceptConsentTask(context, config, getStorage()));
    }

    /**
     * Launch the consent activity, providing an action intent filter that specifies towards which section of the consent activity to prompt the user to give consent.
     *
     * @param ctx       Activity Context
     * @param action    consent action
     * @param makeSmall make small pop up or not
     */
    public static void launchConsentActivity(Context ctx, String action, boolean makeSmall) {
        Log.d(TAG, "launchConsentActivity, action=" + action + ", smallPopup=" + makeSmall);
        initializeFromCache(ctx);
        if (!isInitialized()) {
            Log.d(TAG, "not initialized");
            return;
        }
        Intent intent = ConsentActivity.newIntent(ctx, action, makeSmall);
        ctx.startActivity(intent);
        // Marked after launch. shouldGetConsent then skips the notice unless forceConsent is set.
        GartetroCMPInternal.setConsentShown(true);
    }

    /**
     * Does nothing when already initialized. Stays uninitialized if no config was cached.
     */
    public static void initializeFromCache(Context context) {
        if (isInitialized())
            return;
        GartetroCMPConfig cachedConfig = Cache.readConfig(context);
        if (cachedConfig != null) {
            Log.d(TAG, "Loaded config from cache");
            initialize(context, cachedConfig);
        }
    }

    /**
     * Get Storage object which is used for managing cached and shared preference data.
     *
     * @return Storage object
     */
    public static CMPStorage getStorage() {
        if (!isInitialized())
            return null;
        // A new storage object is built on every call. tcfVersion 2 selects V2; any other value,
        // including the initial -1, selects V1.
        return tcfVersion == 2 ? new CMPStorageV2(context) : new CMPStorageV1(context);
    }

    /**
     * Get User Preferences Data Object
     *
     * @return UserPreferences
     */
    public static UserPreferences getUserPreferences() {
        // Storage fields are filled first. Preference-derived fields stay at their defaults when
        // no preferences are stored.
        UserPreferences userPreferences = new UserPreferences();
        //From Preferences
        Preferences preferences = GartetroCMPInternal.getPreferencesObj();

        //From Storage
        if (getStorage() != null) {
            userPreferences.timestamp = getStorage().getConsentTimestamp();
            userPreferences.gvlVersion = getStorage().getGvlVersion();
            userPreferences.version = getStorage().getCustomUiVersion();
            userPreferences.id = getStorage().getId();
            userPreferences.publisherPurposeRestrictions = getStorage().getPublisherPurposeRestrictions();
            userPreferences.vendorConsents = getStorage().getVendorConsentsCustomUi();
            userPreferences.purposeConsents = getStorage().getPurposeConsentsCustomUi();
            userPreferences.specialFeatureOptins = getStorage().getSpecialFeatureOptinsCustomUi();
        } else {
            Log.d(TAG, "Storage is null when getting user preferences");
        }

        if (preferences != null) {
            userPreferences.purposes = preferences.purposes;
            userPreferences.gdprApplies = preferences.gdprApplies;
            userPreferences.tcfv2 = preferences.tcfv2;
            userPreferences.tcfv2InAppTCData = preferences.tcfv2InAppTCData;
        } else {
            Log.d(TAG, "Preferences is null when getting user preferences");
        }

        return userPreferences;
    }

    /**
     * Send user preferences through the API client
     *
     * @param userPreferences user preferences data object
     */
    public static void setUserPreferences(final CustomUIListener listener, UserPreferences userPreferences) {
        GartetroApiClient apiClient = new GartetroApiClient();
        apiClient.listener = listener;

        JSONObject userPreferencesRequest = new JSONObject();
        try {
            // The pattern has no zone designator, so the timestamp is in the device's default time
            // zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            userPreferencesRequest.put("timestamp", simpleDateFormat.format(System.currentTimeMillis()));
            userPreferencesRequest.put("gdprApplies", userPreferences.gdprApplies);
            //Purposes
            JSONObject purposesRequest = new JSONObject();
            if (userPreferences.purposes != null) {
                for (Map.Entry<String, Boolean> entry : userPreferences.purposes.entrySet()) {
                    purposesRequest.put(entry.getKey(), entry.getValue());
                }
            }
            // "purposes" is always sent, as an empty object when the caller has none.
            userPreferencesRequest.put("purposes", purposesRequest);

            //Tcfv2Data
            JSONObject tcfV2Request = new JSONObject();
            // Without storage, gvlVersion is left out but the rest of tcfv2Data is still built.
            if (getStorage() == null) {
                Log.d(TAG, "Storage is null when creating User Preferences Request");
            } else {
                tcfV2Request.put("gvlVersion", getStorage().getGvlVersion());
            }

            //Purpose
            JSONObject tcfV2PurposeRequest = new JSONObject();
            JSONObject tcfV2PurposeConsentsRequest = new JSONObject();
            if (userPreferences.purposeConsents != null) {
                for (Map.Entry<String, Boolean> entry : userPreferences.purposeConsents.entrySet()) {
                    tcfV2PurposeConsentsRequest.put(entry.getKey(), entry.getValue());
                }
            }
            tcfV2PurposeRequest.put("consents", tcfV2PurposeConsentsRequest);
            tcfV2Request.put("purpose", tcfV2PurposeRequest);

            //Vendor
            JSONObject tcfV2VendorRequest = new JSONObject();
            JSONObject tcfV2VendorConsentsRequest = new JSONObject();
            if (userPreferences.vendorConsents != null) {
                for (Map.Entry<String, Boolean> entry : userPreferences.vendorConsents.entrySet()) {
                    tcfV2VendorConsentsRequest.put(entry.getKey(), entry.getValue());
                }
            }
            tcfV2VendorRequest.put("consents", tcfV2VendorConsentsRequest);
            tcfV2Request.put("vendor", tcfV2VendorRequest);

            //Publisher
            JSONObject tcfV2PublisherRequest = new JSONObject();
            JSONObject tcfV2PublisherPurposeRestrictionsRequest = new JSONObject();
            if (userPreferences.publisherPurposeRestrictions != null) {
                for (Map.Entry<String, String> entry : userPreferences.publisherPurposeRestrictions.entrySet()) {
                    tcfV2PublisherPurposeRestrictionsRequest.put(entry.getKey(), entry.getValue());
                }
            }
            tcfV2PublisherRequest.put("purposeRestrictions", tcfV2PublisherPurposeRestrictionsRequest);
            tcfV2Request.put("publisher", tcfV2PublisherRequest);

            //SpecialFeatureOptins
            JSONObject tcfV2SpecialFeatureOptinsRequest = new JSONObject();
            if (userPreferences.specialFeatureOptins != null) {
                for (Map.Entry<String, Boolean> entry : userPreferences.specialFeatureOptins.entrySet()) {
                    tcfV2SpecialFeatureOptinsRequest.put(entry.getKey(), entry.getValue());
                }
            }
            tcfV2Request.put("specialFeatureOptins", tcfV2SpecialFeatureOptinsRequest);

            userPreferencesRequest.put("tcfv2Data", tcfV2Request);

        } catch (JSONException e) {
            // The listener is notified here. The request below still goes out with whatever fields
            // were added before the failure.
            listener.getUserPreferencesResultError("Error on User Preferences Request Serialization");
        }
        // The original userPreferences object goes along with the request so the client has it
        // with the result.
        apiClient.setUserPreferences(userPreferencesRequest, userPreferences);
    }

    /**
     * Get Vendor List from API Client
     *
     * @param listener custom UI listener
     * @param gvlSpecificationVersion vendor list version to fetch; only the first is used, and none
     *                                fetches the latest list
     */
    public static void getVendorList(final CustomUIListener listener, int... gvlSpecificationVersion) {
        GartetroApiClient apiClient = new GartetroApiClient();
        apiClient.listener = listener;
        apiClient.getVendorList(gvlSpecificationVersion);
    }

    /**
     * Save Custom UI data to Storage
     *
     * @param publisherPurposeRestrictions purpose restrictions
     */
    public static void saveCustomUiData(String version,
                                        int id,
                                        Map<String, String> publisherPurposeRestrictions,
                                        Map<String, Boolean> vendorConsents,
                                        Map<String, Boolean> purposeConsents,
                                        Map<String, Boolean> specialFeatureOptins) {
        Log.d(TAG, "Saving Custom UI Data");
        // Without storage, which means not initialized, the custom UI data is dropped and only
        // logged.
        if (getStorage() == null) {
            Log.d(TAG, "Storage is null when saving Custom UI Data");
        } else {
            // Each setter call fetches a new storage object from getStorage.
            getStorage().setCustomUiVersion(version);
            getStorage().setId(id);
            getStorage().setPublisherPurposeRestrictions(publisherPurposeRestrictions);
            getStorage().setVendorConsentsCustomUi(vendorConsents);
            getStorage().setPurposeConsentsCustomUi(purposeConsents);
            getStorage().setSpecialFeatureOptinsCustomUi(specialFeatureOptins);
        }
        Log.d(TAG, "Saved Custom UI Data");
    }

    /**
     * Check if user has given consent.
     *
     * @return whether user has given consent
     */
    public static boolean isConsentGiven() {
        boolean result = false;
        Log.d(TAG, "isConsentGiven?");
        Preferences preferences = GartetroCMPInternal.getPreferencesObj();
        if (preferences != null) {
            String configs = GartetroCMPInternal.getJsonConfig(config);
            if (configs == null || configs.isEmpty()) {
                Log.d(TAG, "no custom config found");
                return false;
            }
            try {
                JSONObject cmpConfig = new JSONObject(configs);
                // A missing or non-boolean "perPurposeConsent" falls back to the single consent
                // flag.
                if (cmpConfig.optBoolean("perPurposeConsent", false)) {
                    Log.d(TAG, "perPurposeConsent is true");
                    Map<String, Boolean> perPurposesJSON = preferences.purposes;
                    if (perPurposesJSON == null)
                        return false;
                    // Consent counts only if no purpose is false. An empty map therefore counts as
                    // consent.
                    return !perPurposesJSON.containsValue(false);
                } else {
                    Log.d(TAG, "consent from json: " + preferences.consent);
                    return preferences.consent;
                }
            } catch (Exception e) {
                Log.d(TAG, "perPurposeConsent json parameter parse exception");
            }

        } else {
            // Without stored preferences, only TCF v1 can report consent. It does so from a legacy
            // consent string or the pending accept flag.
            if (tcfVersion == 1) {
                // If we have a legacy consent string or user accepted default consent, user has given consent.
                result = !getStorage().getConsentString().isEmpty() || GartetroCMPInternal.getPendingTask("ACCEPT");
                Log.d(TAG, "legacy consent" + result);
            } else {
                Log.d(TAG, "no consent found");
            }
        }
        return result;
    }

    @Deprecated
    public static boolean hasConsent() {
        return isConsentGiven();
    }

    /**
     * Check if a given purpose has been enabled
     *
     * @param purposeId ID of the purpose to check
     * @return whether the given purpose has been enabled
     */
    public static boolean isPurposeEnabled(int purposeId) {
        Preferences preferences = GartetroCMPInternal.getPreferencesObj();
        if (preferences != null && preferences.purposes != null) {
            // A missing key or a null value for the purpose both read as not enabled.
            return Boolean.TRUE.equals(preferences.purposes.get(String.valueOf(purposeId)));
        } else {
            return false;
        }
    }

    /**
     * Check if any consent was expressed
     *
     * @return whether some form of consent was expressed.
     */
    public static boolean isPreferenceExpressed() {
        if (!isInitialized()){
            return false;
        }
        // An empty consent string means nothing was expressed, whatever the config says.
        if (getStorage() != null) {
            boolean isEmpty = getStorage().getConsentString().isEmpty();
            if (isEmpty) {
                return false;
            }
        }
        String configs = GartetroCMPInternal.getJsonConfig(config);
        // Without config JSON or an invalidateConsentBefore date, a stored consent string counts
        // as expressed.
        if (configs == null || configs.isEmpty())
            return true;
        try {
            JSONObject cmpConfig = new JSONObject(configs);
            String invalidateConsentBefore = cmpConfig.optString("invalidateConsentBefore", "");
            if (invalidateConsentBefore.equals("")) {
                return true;
            }
            if (getStorage() == null)
                return false;
            long consentTimeStamp = getStorage().getConsentTimestamp();
            long timeStamp = consentTimeStamp;
            boolean result = DateUtil.compareInvalidateDateWithConsentTimestamp(invalidateConsentBefore, timeStamp);
            // A stored consent caught by the invalidateConsentBefore comparison no longer counts
            // as expressed.
            return !result;

        } catch (Exception e) {
            Log.d(TAG, "invalidateConsentBefore json parameter parse exception in isPreferenceExpressed method");
        }
        return true;
    }

    /**
     * Show the Gartetro CMP Advertising Vendor Preferences Activity
     *
     * @param ctx an Activity Context
     */
    @Deprecated
    public static void showVendorsPreferences(Context ctx) {
        openTcfVendorsPreferences(ctx);
    }

    /**
     * Show the TCF Preferences Activity
     *
     * @param ctx an Activity Context
     */
    @Deprecated
    public static void showConsentPreferences(Context ctx) {
        openTcfPreferences(ctx);
    }

    /**
     * Show the Gartetro CMP Cookie Policy
     *
     * @param ctx an Activity Context
     */
    @Deprecated
    public static void showCookiePolicy(Context ctx) {
        openCookiePolicy(ctx);
    }

    /**
     * Accept default Consent. Accept a default consent when the library is used without any user interface.
     */
    @Deprecated
    public static void acceptDefaultConsent() {
        accept();
    }

    /**
     * Clear stored consent data.
     */
    public static void clearData() {
        GartetroCMPInternal.clearData();
        Log.d(TAG, "Data cleared");
    }

    /**
     * Get is Google Personalized
     * @return the google personalization state, or false if not initialized
     */
    @Deprecated
    public static boolean isGooglePersonalized(){
        if (!isInitialized())
            return false;
        // Without initialization this returns false rather than reading storage.
        return getStorage().isGooglePersonalized();
    }

    /**
     * Check whether GartetroCMP.initialize has been called
     *
     * @return true if GartetroCMP is initialized, false otherwise
     */
    public static boolean isInitialized() {
        return config != null;
    }

    /**
     * Edit Consent
     *
     * @param ctx an Activity Context
     */
    @Deprecated
    public static void editConsent(Context ctx) {
        openPreferences(ctx);
    }

    /**
     * Get Preferences Json String
     *
     * @return preferences json
     */
    public static String getPreferencesJson() {
        return GartetroCMPInternal.getPreferencesJson();
    }

    /**
     * Save Consent String
     *
     * @param consent   consent string
     * @param timestamp consent timestamp
     */
    public static void saveConsent(String consent, long timestamp) {
        GartetroCMPInternal.saveConsent(consent, timestamp);
    }

    /**
     * Open the GDPR preferences for user.
     *
     * @param ctx an Activity Context
     */
    public static void openPreferences(Context ctx){
        showConsentPopup(ctx);
    }

    /**
     * Initialize Gartetro SDK
     *
     * @param ctx    a Context
     * @param config GartetroCMPConfig instance which contains initialization parameters
     */
    public static void initialize(Context ctx, GartetroCMPConfig config) {
        Log.d(TAG, "Initializing Gartetro SDK");
        // Only the application context is kept in the static field, so no Activity is held past
        // its lifetime.
        GartetroCMP.context = ctx.getApplicationContext();
        GartetroCMPInternal.initialize(ctx);
        // Config must be set before getStorage, because isInitialized only checks config and
        // getStorage returns null until then.
        GartetroCMP.config = config;

        boolean shouldClearData = false;
        CMPStorage storage = getStorage();
        if (storage != null) {
            final long currentTimeInMillis = System.currentTimeMillis();
            // 360 days is 360 * 86,400,000 = 31,104,000,000 ms. The L on the last factor keeps the
            // final product in long.
            final long threeHundredSixtyDaysAsMillis = 360 * 24 * 60 * 60 * 1000L;
            final long timeStamp = storage.getConsentTimestamp();
            // A timestamp of 0 or less means no consent was recorded, so nothing expires.
            if (timeStamp > 0 && currentTimeInMillis - timeStamp > threeHundredSixtyDaysAsMillis) {
                Log.d(TAG, "Consent is expired");
                shouldClearData = true;
            }
        }

        if (shouldClearData) {
            clearData();
            shouldClearData = false;
        }

        // Fetch storage again so the second expiry check reads state after any clearing above.
        storage = getStorage();
        // check expireAfter parameter in cmpConfig json
        if (storage != null && isInitialized()) {
            String configs = GartetroCMPInternal.getJsonConfig(config);
            if (configs != null && !configs.isEmpty()) {
                try {
                    JSONObject cmpConfig = new JSONObject(configs);
                    int expireAfter = cmpConfig.optInt("expireAfter", -1);
                    if (expireAfter != -1) {
                        final long currentTimeInMillis = System.currentTimeMillis();
                        // Days are converted to milliseconds in long arithmetic. For example,
                        // expireAfter = 30 gives 30 * 86,400,000 = 2,592,000,000, which is past
                        // the int range.
                        final long expireAfterTimeInMillis = expireAfter * (24 * 60 * 60 * 1000L);
                        final long timeStamp = storage.getConsentTimestamp();
                        if (timeStamp > 0 && currentTimeInMillis - timeStamp > expireAfterTimeInMillis) {
                            Log.d(TAG, "Consent is expired because of expireAfter parameter");
                            shouldClearData = true;
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "expireAfter json parameter parse exception");
                }
            }

        }

        if (shouldClearData) {
            clearData();
        }

        // The expiry checks above run with the tcfVersion left from before this call. On the first
        // call it is still -1, so getStorage gives CMPStorageV1 there.
        tcfVersion = 2;
        long tcfV2StartTime = 1597104000000L;
        // Before this threshold the version defaults to 2 or 1 depending on the second threshold,
        // and the JSON config may override it. From the threshold onward it is always 2 and the
        // config is not read.
        if (System.currentTimeMillis() < tcfV2StartTime) {
            long tcfForcedV2StartTime = 1595894400000L;
            if (System.currentTimeMillis() < tcfForcedV2StartTime) {
                tcfVersion = 1;
            }

            String configs = GartetroCMPInternal.getJsonConfig(config);
            if (configs != null && !configs.isEmpty()) {
                try {
                    JSONObject cmpConfig = new JSONObject(configs);
                    // A missing "tcfVersion" key keeps the default chosen just above.
                    tcfVersion = cmpConfig.optInt("tcfVersion", tcfVersion);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        CMPStorageV1 cmpStorageV1 = new CMPStorageV1(context);
        // These flags are written on every initialize, through V1 and V2 storage objects,
        // independently of the selected tcfVersion.
        cmpStorageV1.setCmpPresentValue(true);
        // The GDPR flag comes from the config passed to this call, so each initialize overwrites
        // the previous value.
        cmpStorageV1.setSubjectToGdpr(GartetroCMP.config.isGDPREnabled() ? SubjectToGdpr.GDPREnabled : SubjectToGdpr.GDPRDisabled);

        CMPStorageV2 cmpStorageV2 = new CMPStorageV2(context);
        cmpStorageV2.setSdkId(123);

        // Replays an accept() whose pending flag is still stored, for example one requested before
        // the last process ended.
        if (GartetroCMPInternal.getPendingTask("ACCEPT"))
            accept();
        // The config is cached so initializeFromCache can restore the SDK later without an
        // explicit initialize call.
        Cache.saveConfig(ctx, config);
        Log.d(TAG, "Initialized v2.6.4 tcf" + GartetroCMP.tcfVersion + "\n" + "config: " + config.toString());
    }

    /**
     * Gets currently used configuration
     *
     * @return config
     */
    public static GartetroCMPConfig getConfig() {
        return config;
    }
}
