package it.dalrodor.app.service

import android.content.Intent
import android.os.Looper
import it.dalrodor.app.AppBackend
import it.dalrodor.app.start.HostStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The geofence sync that LocationReceiver starts asks the server for the geofences around the new
 * position; a position without coordinates asks nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GeofenceServiceTest {

    @Test
    fun aSyncAsksForTheGeofencesAroundTheNewPosition() {
        val backend = AppBackend.install { 200 to """[{"_id":"G1","coordinates":[9.176,45.468],"radius":1000,"actions":[]}]""" }
        val service = Robolectric.buildService(GeofenceService::class.java).create().get()

        HostStart.handleWork(service, Intent(GeofenceService.SYNC).putExtra("NEW_LATITUDE", 0.0).putExtra("NEW_LONGITUDE", 9.176))
        HostStart.handleWork(service, Intent(GeofenceService.SYNC).putExtra("NEW_LATITUDE", 45.468).putExtra("NEW_LONGITUDE", 9.176))
        repeat(100) { if (backend.calls.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        Thread.sleep(100)

        assertEquals(listOf("GET /geofence/nearest?latitude=45.468&longitude=9.176&references=true"), backend.calls)
    }
}
