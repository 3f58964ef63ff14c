package it.dalrodor.app.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import it.dalrodor.app.AppBackend
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The station services of the station detail screens: ticket offices, customer care and sellers of
 * one station, looked up by its code; loading until the answer, an error with the HTTP code.
 */
@RunWith(RobolectricTestRunner::class)
class StationViewModelTest {

    /**
     * Polls up to 200 times, 10 ms apart, for about 2 s, draining the main looper each turn
     * because the result is posted there. After that it returns whatever is set, possibly still
     * LOADING. value!! throws if nothing was posted yet.
     */
    private fun <T> LiveData<Resource<T>>.answer(): Resource<T> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (value!!.status != Status.LOADING) return value!!
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun stationServicesAreLookedUpByStationCode() {
        // Only paths containing "office" succeed; every other request gets a 500, which the
        // customer care lookup relies on.
        val backend = AppBackend.install { request ->
            if (request.url.encodedPath.contains("office", ignoreCase = true)) 200 to """[{"mir_code":"S01066","station":"Milano Cadorna"}]"""
            else 500 to """{"message":"down"}"""
        }
        val viewModel = StationViewModel()

        val offices = viewModel.getTicketOfficesByMirCode("S01066").answer()
        assertEquals(Status.SUCCESS, offices.status)
        assertEquals(listOf("Milano Cadorna"), offices.data!!.map { it.station })
        // The recorded call text has the code after "mir_code=", ending at a space.
        assertEquals("S01066", backend.calls.single().substringAfter("mir_code=").substringBefore(' '))

        val care = viewModel.getCustomerCaresByMirCode("S01066").answer()
        assertEquals(Status.ERROR, care.status)
        assertEquals(500, care.code)
        assertNull(care.data)

        // no station code: nothing to look up
        val sellers = viewModel.getTicketSellerByMirCode(null).answer()
        assertEquals(Status.SUCCESS, sellers.status)
        assertEquals(emptyList<Any>(), sellers.data)
        // Offices and customer care made the two requests; the null code made none.
        assertEquals(2, backend.calls.size)
    }
}
