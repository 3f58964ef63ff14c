/*
 * Receives location and geofence broadcasts and turns them into app work. A broadcast whose action
 * is LOCATION_UPDATE carries a location fix. If that fix is the first one, or it has moved away
 * from the saved point, the point is saved and a SYNC intent with the new coordinates is enqueued
 * on GeofenceService. Every other action is read as a geofence transition. It is handed to
 * GeofenceActionDispatcher unless TNDataManager reports that the ticket or pass is already held.
 */
package it.dalrodor.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.LocationResult
import it.dalrodor.app.dispatchers.GeofenceActionDispatcher
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.service.GeofenceService
import it.dalrodor.app.service.LocationService
import it.dalrodor.app.utils.GeofenceUtils

class LocationReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        Log.e("RECEIVER", "LocationReceiver")
        // This is parsed for every intent, including location updates, where it goes unused. Only
        // the geofence branch reads it, and it does so through safe calls because the event can be
        // null.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)

        when(intent.action) {
            LOCATION_UPDATE_EVENT -> {
                // Without a context the update is dropped, and nothing is saved or enqueued.
                context?.let { ctx ->

                    val locationResult: LocationResult? = LocationResult.extractResult(intent)

                    // Intents without a location result, or a result without a last location, end
                    // here silently.
                    locationResult?.let { result ->
                        result.lastLocation?.let { location ->
                            val lastCaptureLoc = LocationService.getLastSavedLocation(ctx)
                            val hasUserChangedLoc = LocationService.hasUserChangedLocation(// se la distanza tra la posizione attuale è maggiore del raggio del geofence
                                lastCaptureLoc,
                                location.latitude,
                                location.longitude,
                                GeofenceUtils.geofenceRadius,
                            )

                            // When there is no saved point yet, the fix is always saved and
                            // synced, whatever the distance check returned.
                            if (hasUserChangedLoc || lastCaptureLoc == null) {
                                // The point is saved before enqueueing, so later fixes are
                                // compared against it even if the enqueue below throws.
                                LocationService.updateSavedLocation(ctx, location.latitude, location.longitude)

                                Intent(ctx, GeofenceService::class.java).apply {
                                    action = "SYNC"
                                    putExtra(NEW_LATITUDE, location.latitude)
                                    putExtra(NEW_LONGITUDE, location.longitude)
                                }.let {
                                    try {
                                        GeofenceService.enqueueWork(ctx, it)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }

                            } else {
                                // he is still on the same spot
                            }
                        }
                    }
                }
            }
            else -> { // receiver has been called when enter/exit a geofence
                // Any action other than LOCATION_UPDATE reaches this branch, including a null
                // action. It acts only when the event has both a triggering location and at least
                // one triggering geofence.
                val hasGeofence =
                        geofencingEvent?.triggeringLocation != null && !geofencingEvent.triggeringGeofences.isNullOrEmpty()

                if (hasGeofence) {
                    context?.let {
                        // appena il biglietto è acquistato o bloccato (validato), non mostriamo più le notifiche delle geofence
                        if (!TNDataManager.getInstance().hasAlreadyMi1Mi3TicketOrPass()) {
                            GeofenceActionDispatcher.activateGeofenceAction(it, geofencingEvent)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the action matched for location updates. NEW_LATITUDE and NEW_LONGITUDE are the
         * extra keys for the coordinates on the SYNC intent.
         */
        const val LOCATION_UPDATE_EVENT = "LOCATION_UPDATE"
        const val NEW_LATITUDE = "NEW_LATITUDE"
        const val NEW_LONGITUDE = "NEW_LONGITUDE"
    }

}
