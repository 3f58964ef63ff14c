package eu.zentetix.mkbaas.core;

import android.content.Context;

/**
 * Stand-in for the SDK's analytics extension (an analytics service, not available here): it lets the app
 * register the extension at start-up and records nothing.
 */
public class MKAnalyticsExtension extends MKSdkExtension {

    @Override
    public void init(Context context) {
        // Logged at INFO, so it shows only when the log level is VERBOSE, DEBUG or INFO.
        Log.i("ANALYTICS: ext init");
    }

    @Override
    public String getExtensionName() {
        return "MIA-ANALYTICS-EXTENSION";
    }
}
