package it.dalrodor.app.receiver

import android.app.Application
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import com.google.android.gms.location.LocationResult
import com.google.gson.Gson
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.network.geofence.Geofence
import it.dalrodor.app.service.GeofenceService
import it.dalrodor.app.service.LocationService
import it.dalrodor.app.utils.GeofenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Geofences: a new position asks GeofenceService for the geofences around it; entering a geofence
 * notifies its offer once an hour, and the notification's cancel button dismisses it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationReceiverTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun location(latitude: Double, longitude: Double) =
        Location("test").apply { this.latitude = latitude; this.longitude = longitude }

    private fun locationUpdate(latitude: Double, longitude: Double) = Intent(LocationReceiver.LOCATION_UPDATE_EVENT)
        .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location(latitude, longitude))))

    /** The broadcast location services send when the device enters the geofence [id]. */
    private fun enter(id: String): Intent {
        val geofence = GeofenceService.buildGeofence(id, point(id)) as android.os.Parcelable
        val bytes = Parcel.obtain().run { geofence.writeToParcel(this, 0); marshall().also { recycle() } }
        return Intent(context, LocationReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location", location(45.468, 9.176))
    }

    private fun point(id: String) = Gson().fromJson(
        """{"_id":"$id","coordinates":[9.176,45.468],"radius":1000,
           "references":[{"_id":"r1","type":"station","data":{"NomeGeoStazioni":"Milano Cadorna"}}],
           "actions":[{"name":"UPSELLING_MI1_MI3","on_enter":true,"on_exit":false,
             "payload":{"title_it":"Biglietto","title_en":"Ticket","body_it":"Sei a {{REFERENCE_NAME}}","body_en":"Sei a {{REFERENCE_NAME}}"}}]}""",
        Geofence::class.java
    )

    @Test
    fun aNewPositionStartsTheGeofenceSyncAndANearbyOneDoesNot() {
        GeofenceUtils.geofenceRadius = 500.0
        LocationReceiver().onReceive(context, locationUpdate(45.468, 9.176))
        assertEquals(listOf(45.468, 9.176), LocationService.getLastSavedLocation(context))
        val jobs = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertEquals(listOf(GeofenceService.JOB_ID), jobs.map { it.id })

        // 150 m further: still inside the radius, the saved position stays
        LocationReceiver().onReceive(context, locationUpdate(45.4693, 9.1763))
        assertEquals(listOf(45.468, 9.176), LocationService.getLastSavedLocation(context))
    }

    @Test
    fun enteringAGeofenceNotifiesItsOfferOncePerHour() {
        TNDataManager.getInstance().clearAndAddGeofencePoints(hashMapOf("G1" to point("G1")))
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        LocationReceiver().onReceive(context, enter("G1"))
        val notification = notifications.getNotification(NotificationReceiver.GEOFENCE_NOTIFICATION_ID)
        assertEquals("Sei a Milano Cadorna", shadowOf(notification).contentText)
        assertEquals(2, notification.actions.size)
        assertEquals(500.0, GeofenceUtils.geofenceRadius, 0.0)

        // "cancel" dismisses it
        NotificationReceiver().onReceive(context, shadowOf(notification.actions[1].actionIntent).savedIntent)
        assertNull(notifications.getNotification(NotificationReceiver.GEOFENCE_NOTIFICATION_ID))

        // the same geofence again within the hour: nothing new
        LocationReceiver().onReceive(context, enter("G1"))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theUserHasMovedOnlyBeyondTheRadiusFromTwoSavedCoordinates() {
        val cadorna = listOf(45.468, 9.176)
        // about 1.1 km north-east
        assertTrue(LocationService.hasUserChangedLocation(cadorna, 45.476, 9.185, 1000.0))
        assertFalse(LocationService.hasUserChangedLocation(cadorna, 45.476, 9.185, 2000.0))
        // one coordinate unchanged, no saved position, or a malformed one: no move
        assertFalse(LocationService.hasUserChangedLocation(cadorna, 45.468, 10.0, 10.0))
        assertFalse(LocationService.hasUserChangedLocation(null, 45.476, 9.185, 10.0))
        assertFalse(LocationService.hasUserChangedLocation(listOf(45.468), 45.476, 9.185, 10.0))
    }
}
