package it.dalrodor.app.mappers

import it.lanrotor.catalogue.repositories.models.STIBMZoneCodeResponse
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Stations go from the stations service to the local station model and back (the buy screens use
 * the local one), and keep their tariff zones on the way.
 */
class TNStationMappersTest {

    @Test
    fun stationKeepsItsDataAndZonesThroughTheLocalModel() {
        val service = StationResponseBody(
            _name = "MILANO CADORNA", mirCode = "S01066", metaStation = false, lines = listOf("R1", "S3"),
            locIdSbme = 1001, tariffZone = STIBMZoneCodeResponse.MI1, tariffZoneExceptionOut = STIBMZoneCodeResponse.MI3a,
        )
        // Service model to local model and back, as the buy screens go.
        val back = service.toTNStation().toStation()
        // The upper-case name comes back capitalized word by word.
        assertEquals("Milano Cadorna", back.name)
        assertEquals("S01066", back.mirCode)
        assertEquals(listOf("R1", "S3"), back.lines)
        assertEquals(1001, back.locIdSbme)
        assertEquals(STIBMZoneCodeResponse.MI1, back.tariffZone)
        assertEquals(STIBMZoneCodeResponse.MI3a, back.tariffZoneExceptionOut)
        // a zone the service did not send stays absent
        assertNull(back.tariffZoneExceptionIn)
    }

    @Test
    fun stationWithoutZonesIsOutsideTheStibmZones() {
        // Neither tariffZone nor its exceptions are sent.
        val station = StationResponseBody(_name = "ARONA", mirCode = "S00245").toTNStation()
        assertFalse(station.isStibmZone())
    }
}
