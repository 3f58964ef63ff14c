package it.dalrodor.app.receiver

import android.app.Application
import it.dalrodor.app.service.LocationService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Geofences: whether a new position is far enough from the saved one to ask for the geofences around
 * it again (the path from the start is GeofenceServiceTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationReceiverTest {

    @Test
    fun theUserHasMovedOnlyBeyondTheRadiusFromTwoSavedCoordinates() {
        // The saved position is a list of latitude then longitude.
        val cadorna = listOf(45.468, 9.176)
        // about 1.1 km north-east
        assertTrue(LocationService.hasUserChangedLocation(cadorna, 45.476, 9.185, 1000.0))
        // The same move of about 1.1 km stays within a radius of 2000 m, so it is no move.
        assertFalse(LocationService.hasUserChangedLocation(cadorna, 45.476, 9.185, 2000.0))
        // one coordinate unchanged, no saved position, or a malformed one: no move
        assertFalse(LocationService.hasUserChangedLocation(cadorna, 45.468, 10.0, 10.0))
        // A null or one-element saved position gives false rather than an exception.
        assertFalse(LocationService.hasUserChangedLocation(null, 45.476, 9.185, 10.0))
        assertFalse(LocationService.hasUserChangedLocation(listOf(45.468), 45.476, 9.185, 10.0))
    }
}
