/*
 * Runs StationsService over a real StationRepository whose remote interface is a local object that
 * counts its calls and returns whatever its answer function gives. The default answer lists three
 * stations and one metastation. Tests swap the answer to feed other stations, an HTTP error or a
 * thrown IOException. Each test gets a new instance, so call counts start at zero.
 */
package it.lanrotor.stations_service_repository

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import it.lanrotor.catalogue.repositories.models.STIBMZoneCodeResponse
import it.lanrotor.catalogue.services.models.STIBMZoneCode
import it.lanrotor.core.models.Status
import it.lanrotor.stations_service_repository.repositories.StationRepository
import it.lanrotor.stations_service_repository.repositories.StationRestInterface
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.stations_service_repository.services.StationsService
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import retrofit2.Response

/**
 * Station picker: the list is loaded once, searched by name and kept when a refresh fails.
 */
class StationsServiceTest {

    /**
     * As a private property, the object keeps its anonymous type, so calls and answer stay
     * reachable from the tests.
     */
    private val rest = object : StationRestInterface {
        var calls = 0
        var answer: () -> Response<List<StationResponseBody>> = {
            Response.success(
                listOf(
                    StationResponseBody("MILANO P.TA GARIBALDI", "S01645"),
                    StationResponseBody("MILANO CENTRALE", "S01700"),
                    StationResponseBody("MILANO (TUTTE LE STAZIONI)", "M1", metaStation = true),
                    StationResponseBody("BERGAMO", "S01529"),
                )
            )
        }

        override suspend fun getAllStations(): Response<List<StationResponseBody>> {
            calls++
            return answer()
        }
    }
    private val service = StationsService(StationRepository(rest))

    @Test
    fun searchIgnoresCaseAndLeavesOutMetastationsUnlessAsked() = runBlocking {
        val found = service.getFilteredStations("milano", useMetastations = false)
        // Upper-case names come back capitalised word by word and ordered by name, so Centrale
        // precedes P.Ta Garibaldi. The metastation is left out.
        assertEquals(listOf("Milano Centrale", "Milano P.Ta Garibaldi"), found.data!!.map { it.name })

        val withMeta = service.getFilteredStations("MILANO", useMetastations = true)
        // Once metastations are asked for, the metastation is found by its mirCode.
        assertTrue((withMeta.data!!.map { it.mirCode }).contains("M1"))
        // the second search used the stations loaded by the first
        assertEquals(1, rest.calls)
    }

    @Test
    fun aStationListsItsZoneThenItsExceptionZones() = runBlocking {
        rest.answer = {
            Response.success(listOf(StationResponseBody("SESTO S. GIOVANNI", "S01326", tariffZone = STIBMZoneCodeResponse.MI4,
                tariffZoneExceptionIn = STIBMZoneCodeResponse.MI5, tariffZoneExceptionOut = STIBMZoneCodeResponse.MI6)))
        }

        // The station's zone comes first, then the inbound exception zone, then the outbound one.
        assertEquals(listOf(STIBMZoneCode.MI4, STIBMZoneCode.MI5, STIBMZoneCode.MI6), service.getStations().data!!.single().tariffZones)
    }

    @Test
    fun failedRefreshReportsErrorAndKeepsTheLoadedList() = runBlocking {
        service.getStations(forceUpdate = false)
        rest.answer = { Response.error(500, "".toResponseBody()) }

        // A forced refresh that gets a 500 reports ERROR and code 500, yet still returns the four
        // stations loaded before.
        val refreshed = service.getStations(forceUpdate = true)
        assertEquals(Status.ERROR, refreshed.status)
        assertEquals(500, refreshed.code)
        assertEquals(4, refreshed.data!!.size)

        rest.answer = { throw java.io.IOException("offline") }
        // A thrown IOException is reported as code 400.
        assertEquals(400, service.getStations(forceUpdate = true).code)
    }
}
