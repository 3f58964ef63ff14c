/*
 * Reads the network type from ConnectivityManager's active network info.
 */
package it.obsanix.vts.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** @return whether the active, connected network is Wi-Fi */
    public static boolean isOnWiFiNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network gives false instead of an exception; a connected
        // mobile network gives false as well.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
