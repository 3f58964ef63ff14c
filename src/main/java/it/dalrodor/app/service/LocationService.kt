package it.dalrodor.app.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.preference.PreferenceManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import it.dalrodor.app.receiver.LocationReceiver
import kotlin.math.pow

class LocationService: JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        when(intent.action) {
            START -> {
                try {
                    val client = LocationServices.getFusedLocationProviderClient(this)
                    val request = LocationRequest()
                    request.apply {
                        interval          = LOCATION_UPDATE_DELAY
                        fastestInterval   = FASTEST_LOCATION_UPDATE_DELAY
                        priority          = LocationRequest.PRIORITY_HIGH_ACCURACY
                    }
                    val intent = Intent(this, LocationReceiver::class.java)
                    intent.action = "LOCATION_UPDATE"
                    // Start and stop must build an identical intent (same action and request code
                    // 0) so that removeLocationUpdates matches the PendingIntent registered here.
                    val receiver = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE)
                    client.requestLocationUpdates(request, receiver)
                } catch (ex: SecurityException) {
                    ex.printStackTrace()
                }
            }
            STOP -> {
                val client = LocationServices.getFusedLocationProviderClient(this)
                val intent = Intent(this, LocationReceiver::class.java)
                intent.action = "LOCATION_UPDATE"
                val receiver = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE)

                client.removeLocationUpdates(receiver)

                // Deactivating geofences related to the last known location
                val geofenceIntent = Intent(this, GeofenceService::class.java)
                geofenceIntent.action = GeofenceService.STOP
                try {
                    GeofenceService.enqueueWork(this, geofenceIntent)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
    companion object {
        const val JOB_ID = 1002
        const val START = "START"
        const val STOP = "STOP"
        /**
         * 5 * 60 * 1000 = 300000 ms, a 5-minute target interval. The fastest interval is 60000 ms,
         * so updates arrive at most once a minute.
         */
        const val LOCATION_UPDATE_DELAY = 5 * 60 * 1000L
        const val FASTEST_LOCATION_UPDATE_DELAY = 1 * 60 * 1000L

        fun enqueueWork(context: Context, intent: Intent) = enqueueWork(context, LocationService::class.java, JOB_ID, intent)

        fun getLastSavedLocation(context: Context): List<Double>? {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Returns null when no location has been saved. A value that does not parse as a
            // double throws NumberFormatException. The index prefix puts latitude first.
            return sharedPreferences.getStringSet("LAST_LOCATION", null)?.sorted()?.map { it.substringAfter(':').toDouble() }
        }

        fun updateSavedLocation(context: Context, latitude: Double, longitude: Double) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The location is stored as a string set, which has no guaranteed order, so each value
            // carries its index: callers read index 0 as latitude and 1 as longitude.
            sharedPreferences.edit().putStringSet("LAST_LOCATION", setOf("0:$latitude", "1:$longitude")).apply()
        }

        /**
        * We want to know if the user has travelled out of a radius of `radius` meters.
        * We measure the distance between the new position and the last saved location.
        *
        * @param savedLocation: the last saved location
        * @param newLatitude, newLongitude: latitude and longitude of the new location received
        * @param radius: the threshold we don't want the user to go past
        *
        * @return True: if the user has moved away from his previous position
         */
        fun hasUserChangedLocation(savedLocation: List<Double>?, newLatitude: Double, newLongitude: Double, radius: Double): Boolean {
            var hasChanged = false
            if (!savedLocation.isNullOrEmpty()) {
                // Anything other than exactly two values, including null or empty, counts as "not
                // changed".
                if (savedLocation.size == 2) {
                    // The result is false as soon as either coordinate equals the saved one, even
                    // if the other coordinate moved a long way.
                    if (newLatitude == savedLocation[0]) return hasChanged
                    if (newLongitude == savedLocation[1]) return hasChanged

                    // Computing distance from last location fetched
                    val lat1 = savedLocation[0]
                    val lon1 = savedLocation[1]

                    val earthRadius = 6371000.0
                    //  Generating the Haversine formula to get the distance between two points
                    val dLat = Math.toRadians(newLatitude - lat1)
                    val dLon = Math.toRadians(newLongitude - lon1)

                    // Haversine: a = sin²(dLat/2) + cos(lat1)·cos(lat2)·sin²(dLon/2), c =
                    // 2·atan2(√a, √(1−a)), distance = R·c with R in metres. For example, moving
                    // 0.01° of latitude gives dLat ≈ 0.0001745 rad, so d ≈ 6371000 × 0.0001745 ≈
                    // 1112 m.
                    val a = Math.sin(dLat / 2).pow(2.0) + Math.sin(dLon / 2).pow(2.0) *
                            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(newLatitude))
                    val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
                    val d = earthRadius * c
                    // The comparison is strict: a distance equal to radius does not count as a
                    // change.
                    hasChanged = d > radius
                }
            }
            return hasChanged
        }
    }
}
