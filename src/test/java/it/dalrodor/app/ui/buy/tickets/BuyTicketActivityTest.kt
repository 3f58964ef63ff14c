/*
 * Tests BuyTicketActivity under Robolectric. Each test starts it with an Intent that carries a
 * TripData under "trip_data", which makes the solutions list the first screen. openDetail hands a
 * solution built in code to that list's onItemSelected and returns the nav host with the detail
 * fragment it reaches. solution() builds that solution by setting HafasSolution's private fields
 * through reflection. One test starts ReplacementServer to see how the list ends when the search
 * fails; another sends a TILO solution to the passenger form.
 */
package it.dalrodor.app.ui.buy.tickets

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailMapFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailNewsFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailStopsFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNStationCompact
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.TurTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/** Buying a ticket for a train: the trip goes straight to its solutions, a solution opens its detail tabs. */
@RunWith(RobolectricTestRunner::class)
class BuyTicketActivityTest {

    @Before
    fun setUp() {
        // Only the device id is set here. The server is started just in the test that needs it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * The duration is a Date of 30 × 60,000 = 1,800,000 ms after the epoch, that is 30 minutes.
     * The tariff manager has no products.
     */
    private fun solution() = SolutionPurchaseData(HafasSolution().also { s ->
        // the service fills these (Gson); the model has no public setters
        mapOf("departureStation" to TNStationCompact(name = "SARONNO", mirCode = "S01064"),
            "arrivalStation" to TNStationCompact(name = "MILANO CADORNA", mirCode = "S01066"),
            "date" to Date(), "departureTime" to Date(), "duration" to Date(30 * 60_000L)).forEach { (name, value) ->
            HafasSolution::class.java.getDeclaredField(name).apply { isAccessible = true }.set(s, value)
        }
    }, TurTariffManager(emptyList(), emptyList()))

    /** A ticket search opened in BuyTicketActivity, with the given solution chosen in its list. */
    private fun openDetail(solution: SolutionPurchaseData): Pair<NavHostFragment, SolutionDetailFragment> {
        // The search needs only stations and a date. The solution is handed to the list directly
        // below rather than picked from a search result.
        val search = TripSearchData(StationResponseBody(_name = "SARONNO", mirCode = "S01064"),
            StationResponseBody(_name = "MILANO CADORNA", mirCode = "S01066"), Date(), null, true, false)
        val intent = Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity::class.java)
            .putExtra("trip_data", TripData(search, CatalogueProductCategoryResponseBody.TICKET) as java.io.Serializable)
        val activity = Robolectric.buildActivity(BuyTicketActivity::class.java, intent).setup().get()
        // Idling lets the navigation settle, so that the primary navigation fragment is the
        // solutions list.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as SolutionsListFragment).onItemSelected(solution, 0)
        ShadowLooper.idleMainLooper()
        // After a second idle the primary fragment is the detail. The cast fails if the navigation
        // did not happen.
        return host to host.childFragmentManager.primaryNavigationFragment as SolutionDetailFragment
    }

    /** A trip with no train between its stations ends in the error message, with the loading overlay and the spinner gone. */
    @Test
    fun solutionsErrorHidesTheLoading() {
        // Started and stopped inside try/finally because setUp does not start the server.
        ReplacementServer.start()
        try {
            // no direct train runs from Lecco to Como: the timetable answers 404
            val search = TripSearchData(StationResponseBody(_name = "LECCO", mirCode = "S01520"),
                StationResponseBody(_name = "COMO S. GIOVANNI", mirCode = "S01314"), Date(), null, true, false)
            val intent = Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity::class.java)
                .putExtra("trip_data", TripData(search, CatalogueProductCategoryResponseBody.TICKET) as java.io.Serializable)
            val activity = Robolectric.buildActivity(BuyTicketActivity::class.java, intent).setup().get()
            // The predicate is null until any dialog exists, and true once the latest one is
            // showing.
            HostStart.await("the error message") { ShadowDialog.getLatestDialog()?.isShowing }
            val list = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment as SolutionsListFragment
            // After the error, both the overlay and the pull-to-refresh spinner must be off, not
            // just one of them.
            assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.fl__loading).visibility)
            assertFalse(list.requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing)
        } finally {
            ReplacementServer.stop()
        }
    }

    /** A TILO solution with passenger tariffs opens the passenger form: one numbered row per ticket, confirm inactive until all are filled. */
    @Test
    fun tiloSolutionOpensPassengerFormWithOneRowPerTicket() {
        // Two TRANS_ADULT plus one TRANS_REDUCED make 2 + 1 = 3 tickets, hence three rows below.
        val tilo = solution().copy(tariffManager = TiloTariffManager(emptyList(), emptyList()),
            selectedTariffs = mutableListOf(SelectedTariff(CatalogueProductTariffTypeResponseBody.TRANS_ADULT, 2), SelectedTariff(CatalogueProductTariffTypeResponseBody.TRANS_REDUCED, 1)))
        val (host, detail) = openDetail(tilo)
        // Selecting from the detail sends a TILO solution with passenger tariffs to the passenger
        // form.
        detail.onSolutionSelected()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.passenger_data_input_fragment, host.navController.currentDestination!!.id)
        val view = (host.childFragmentManager.primaryNavigationFragment as PassengerDataInputFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.list)
        // The unchecked cast lets createViewHolder and bindViewHolder take a plain ViewHolder.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertEquals(3, adapter.itemCount)
        // Creates and binds a holder for row i outside any layout, then reads its passenger-type
        // text.
        val label = { i: Int -> adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            .itemView.findViewById<TextView>(R.id.tv__passenger_type).text.toString() }
        // The two adult rows end in " 1:" and " 2:". The single reduced ticket ends in " :" with
        // no number.
        assertTrue(label(0).endsWith(" 1:") && label(1).endsWith(" 2:") && label(2).endsWith(" :"))
        // While the rows are empty, the confirm button is inactive because it has no click
        // listener at all.
        assertTrue(!view.findViewById<View>(R.id.b__confirm).hasOnClickListeners())
    }
}
