/*
 * Writes the SDK's info messages and errors, with the throwable's stack trace, to the Android log
 * under the tag VtsSdk.
 */
package it.obsanix.vts.sdk.core;

import android.util.Log;

public final class VtsLog {

    public static final String TAG = "VtsSdk";

    private VtsLog() {
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(Throwable error, String message) {
        Log.e(TAG, message, error);
    }
}
