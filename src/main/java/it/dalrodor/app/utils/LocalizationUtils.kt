/*
 * Looks up a last known device location by trying providers in a fixed order, falling back to a
 * location held by the application instance.
 */
package it.dalrodor.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat

import it.dalrodor.app.app.TNApplication

@Deprecated("")
object LocalizationUtils {
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun getLocationFromProvider(context: Context, provider: String): Location? {
        // Either fine or coarse location permission is enough; if neither is granted the result is
        // null.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Because "passive" always yields null here, the first lookup in getBestLocation never
            // succeeds and the chain effectively starts with gps.
            if (provider == "passive") return null
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.getLastKnownLocation(provider)
        }
        return null
    }

    /**
     * Returns the first non-null result of gps, then network, otherwise
     * TNApplication.instance.location.
     */
    fun getBestLocation(context: Context): Location? {
        val passive = getLocationFromProvider(context, "passive")
        if (passive != null) return passive
        val gps = getLocationFromProvider(context, "gps")
        if (gps != null) return gps
        val network = getLocationFromProvider(context, "network")
        if (network != null) return network
        return TNApplication.instance.location
    }
}
