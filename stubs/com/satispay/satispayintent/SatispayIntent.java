// Stand-in for the Satispay intent library (com.satispay.satispayintent, not served by any registry).
// It builds the deep links of the Satispay app and asks the package manager whether an app handles
// them. No Satispay app exists on this host, so every check answers "not available" and no payment
// is ever made (orders stay unpaid) unless a test's own call installs a handler for the links.
package com.satispay.satispayintent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class SatispayIntent {

    private SatispayIntent() {
    }

    /** Link asking the Satispay app reachable under {@code scheme} to pay the charge {@code chargeId}. */
    public static Uri uriForPayChargeId(String scheme, String appPackage, String chargeId) {
        return new Uri.Builder()
                .scheme(scheme)
                .authority("external")
                .appendPath(appPackage)
                .appendPath("charge")
                .appendQueryParameter("token", chargeId)
                .build();
    }

    public static Intent payChargeId(String scheme, String appPackage, String chargeId) {
        return new Intent(Intent.ACTION_VIEW, uriForPayChargeId(scheme, appPackage, chargeId));
    }

    /** True when some activity on the device can take the intent. */
    public static boolean isIntentSafe(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** True when an app answers links of the given scheme. */
    public static boolean isSatispayAvailable(Context context, String scheme) {
        return isIntentSafe(context, new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://")));
    }

    /** Intent opening the store page of the given package, to install the Satispay app. */
    public static Intent openPlayStore(Context context, String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    /** Whether the app {@code packageName} is installed and takes the link {@code uri}. */
    public static ApiStatus getApiStatus(Context context, String packageName, Uri uri) {
        Intent probe = new Intent(Intent.ACTION_VIEW, uri).setPackage(packageName);
        return isIntentSafe(context, probe)
                ? new ApiStatus(ApiStatus.CODE_OK)
                : new ApiStatus(ApiStatus.CODE_APP_NOT_AVAILABLE);
    }

    public static final class ApiStatus {
        public static final int CODE_OK = 200;
        public static final int CODE_CANCELLED = 400;
        public static final int CODE_APP_NOT_AVAILABLE = 404;

        private final int code;

        public ApiStatus(int code) {
            this.code = code;
        }

        /** Status of a request from the result the Satispay app returned to the caller. */
        public static ApiStatus from(int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK) {
                return new ApiStatus(CODE_CANCELLED);
            }
            int code = data != null ? data.getIntExtra("code", CODE_OK) : CODE_OK;
            return new ApiStatus(code);
        }

        public boolean isValidRequest() {
            return code == CODE_OK;
        }

        public int getCode() {
            return code;
        }
    }
}
