package it.dalrodor.app.ui.buy.tickets

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNStationCompact
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.TurTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Buying a ticket for a train: the trip goes straight to its solutions, a solution opens its detail tabs. */
@RunWith(RobolectricTestRunner::class)
class BuyTicketActivityTest {

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun solution() = SolutionPurchaseData(HafasSolution().also { s ->
        // the service fills these (Gson); the model has no public setters
        mapOf("departureStation" to TNStationCompact(name = "SARONNO", mirCode = "S01064"),
            "arrivalStation" to TNStationCompact(name = "MILANO CADORNA", mirCode = "S01066"),
            "date" to Date(), "departureTime" to Date(), "duration" to Date(30 * 60_000L)).forEach { (name, value) ->
            HafasSolution::class.java.getDeclaredField(name).apply { isAccessible = true }.set(s, value)
        }
    }, TurTariffManager(emptyList(), emptyList()))

    @Test
    fun trainTripShowsItsSolutionsAndASolutionItsDetailTabs() {
        val search = TripSearchData(StationResponseBody(_name = "SARONNO", mirCode = "S01064"),
            StationResponseBody(_name = "MILANO CADORNA", mirCode = "S01066"), Date(), null, true, false)
        // as the train detail starts it: the trip and the flag that it comes from a train
        val intent = Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity::class.java)
            .putExtra("trip_data", TripData(search, CatalogueProductCategoryResponseBody.TICKET) as java.io.Serializable)
            .putExtra("from_train", true)
        val controller = Robolectric.buildActivity(BuyTicketActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.solutions_list_fragment, host.navController.currentDestination!!.id)
        val list = host.childFragmentManager.primaryNavigationFragment as SolutionsListFragment
        assertEquals("Saronno", list.requireView().findViewById<TextView>(R.id.tv__start_station).text.toString())

        list.onItemSelected(solution(), 0)
        ShadowLooper.idleMainLooper()
        val detail = host.childFragmentManager.primaryNavigationFragment as SolutionDetailFragment
        val tabs = detail.requireView().findViewById<TabLayout>(R.id.tl__tabs)
        assertEquals(listOf(R.string.TripTabTravel, R.string.TripTabStops, R.string.TripTabMap, R.string.TripTabNews).map { activity.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // back from the detail returns to the list; back from the list closes the screen opened from a train
        activity.onBackPressed(); ShadowLooper.idleMainLooper()
        assertEquals(R.id.solutions_list_fragment, host.navController.currentDestination!!.id)
        activity.onBackPressed(); ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
