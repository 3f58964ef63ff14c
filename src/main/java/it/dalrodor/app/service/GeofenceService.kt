/*
 * Keeps the device's registered geofences in step with a reported position. A SYNC intent removes
 * the geofence IDs saved in shared preferences, fetches the geofences around the new latitude and
 * longitude, and registers each one so that entering it broadcasts to LocationReceiver. It then
 * passes the successfully added ones to TNDataManager. A STOP intent only removes the saved IDs.
 * The saved ID set is the state shared between runs: it is rewritten as each add succeeds and read
 * back at the next removal.
 */
package it.dalrodor.app.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.util.Log
import androidx.core.app.JobIntentService
import androidx.preference.PreferenceManager
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.network.geofence.Geofence
import it.dalrodor.app.receiver.LocationReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import com.google.android.gms.tasks.Tasks

class GeofenceService: JobIntentService() {
    override fun onHandleWork(intent: Intent) {
        when(intent.action) {
            SYNC -> {
                val latitude = intent.getDoubleExtra("NEW_LATITUDE", 0.0)
                val longitude = intent.getDoubleExtra("NEW_LONGITUDE", 0.0)

                val geofenceClient = LocationServices.getGeofencingClient(this)
                // The removal is only requested here and not awaited, so it can still be running
                // while the new geofences are being added.
                clearPreviousGeofencePoints(geofenceClient)

                // Fetch the geofences around the new position and register them
                runBlocking(Dispatchers.IO) {
                    // A missing extra reads as 0.0, so a coordinate of exactly 0.0 ends the sync
                    // here. The old geofences have already been cleared, so none stay registered.
                    if (latitude == 0.toDouble()) return@runBlocking
                    if (longitude == 0.toDouble()) return@runBlocking

                    // Null when the request throws. In that case nothing is registered and the
                    // data manager keeps its previous points.
                    val geofences = getUpdatedGeofencesAsync(latitude, longitude).await()
                    // This map is filled once each add has completed successfully, before it is
                    // handed to clearAndAddGeofencePoints.
                    val previousGeofenceIds = hashMapOf<String, Geofence>()

                    if (!geofences.isNullOrEmpty()) {

                        val activeGeofenceIds = arrayListOf<String>() // Store the IDs of created geofences
                        // Each geofence goes in its own request, one after another, because
                        // addNewGeofencePoint blocks until its add task finishes.
                        for(geofence in  geofences) {
                            addNewGeofencePoint(activeGeofenceIds, previousGeofenceIds, geofenceClient, geofence)
                        }

                        // Replace the stored geofence points with the new ones
                        TNDataManager.getInstance().clearAndAddGeofencePoints(previousGeofenceIds)

                    }
                }
            }

            STOP -> {
                val geofencingClient = LocationServices.getGeofencingClient(this)
                clearPreviousGeofencePoints(geofencingClient)
            }
        }
    }
    /**
     * Runs the blocking call in a fresh IO-scope coroutine. Any exception is printed and turned
     * into a null result.
     */
    private fun getUpdatedGeofencesAsync(latitude: Double, longitude: Double)=
            CoroutineScope(Dispatchers.IO).async {
                try {
                    return@async TNApplication.instance.restInterface.getGeofencePoints(latitude, longitude, true).execute().body()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return@async null
                }
            }

    /**
     * Overwrites the whole stored set with the list. Because the list starts empty on every sync,
     * the set holds only this run's successful IDs: after A and B are added it is {A, B}.
     */
    private fun updateActiveGeofencePoints(activeGeofencePoints: ArrayList<String>) {
        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                .putStringSet(PREVIOUS_GEOFENCE_IDS, activeGeofencePoints.toMutableSet())
                .apply()
    }
    /**
     * Called by both SYNC and STOP. A null or empty saved set means there is nothing to remove.
     */
    fun clearPreviousGeofencePoints(client: GeofencingClient) {
        val activeGeofencePoints = PreferenceManager.getDefaultSharedPreferences(this)
                .getStringSet(PREVIOUS_GEOFENCE_IDS, null)

        if (!activeGeofencePoints.isNullOrEmpty()) {
            val task = client.removeGeofences(activeGeofencePoints.toList())
            task.addOnSuccessListener {
                Log.d(TAG, "Geofence removed successfully!!")
            }
        }
    }

    private fun addNewGeofencePoint(activeGeofencePoints: ArrayList<String>, previousGeofencePoints: HashMap<String, Geofence>,
                                    client: GeofencingClient, geofence: Geofence) {
        try {
            val geofences = arrayOf(buildGeofence(geofence.id, geofence))
            val geofencingRequest = GeofencingRequest.Builder().apply {
                // With an enter trigger, a device already inside a new geofence gets an alert as
                // soon as it is added.
                setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                addGeofences(geofences.toList())
            }.build()

            val intent = Intent(this, LocationReceiver::class.java)
            // From Android 12 a mutability flag is required; mutable lets the location service
            // attach the geofencing event. Request code 0 with FLAG_UPDATE_CURRENT makes every add
            // share one PendingIntent.
            val geofencePendingIntent: PendingIntent = if (SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
            } else {
                PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val addTask = client.addGeofences(geofencingRequest, geofencePendingIntent)
            addTask.addOnSuccessListener {
                activeGeofencePoints.add(geofence.id)

                // We add each geofence we receive from the server
                updateActiveGeofencePoints(activeGeofencePoints)

                Log.d(TAG, "Geofence successfully added!")
            }
            addTask.addOnFailureListener { exception ->
                exception.printStackTrace()
            }
            // Wait for the add so that the map is complete when it is stored
            if (runCatching { Tasks.await(addTask) }.isSuccess) {
                // Reached only when the wait returned without throwing, so failed or interrupted
                // adds are left out of the map.
                previousGeofencePoints.put(geofence.id, geofence)
            }

        } catch (securityException: SecurityException) {
            securityException.printStackTrace()
        }
    }

    companion object {
        const val JOB_ID = 1003
        const val TAG = "[GEOFENCE]"
        const val PREVIOUS_GEOFENCE_IDS = "PREVIOUS_GEOFENCE"
        const val SYNC = "SYNC"
        const val STOP = "STOP"
        const val ENABLED = "enabled"
        const val DISABLED = "disabled"
        /**
         * JobIntentService schedules all work for this class under JOB_ID.
         */
        fun enqueueWork(context: Context, intent: Intent) = enqueueWork(context, GeofenceService::class.java, JOB_ID, intent)
        /**
         * The circle takes coordinates[1] as latitude and coordinates[0] as longitude. For
         * example, [12.5, 41.9] gives latitude 41.9 and longitude 12.5.
         */
        fun buildGeofence(id: String, geofence: Geofence) = com.google.android.gms.location.Geofence.Builder()
                .setRequestId(id)
                .setCircularRegion(
                        geofence.coordinates[1].toDouble(),
                        geofence.coordinates[0].toDouble(),
                        geofence.radius.toFloat()
                )
                .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
                .setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER)
                .build()
    }
}
