/*
 * Drives SearchStationActivity in Robolectric over a station store filled in setUp. start opens
 * the screen on the tab destination, host and list find the SearchStationListFragment now shown
 * under the NavHostFragment, and names lays out its RecyclerView to read the rows. After each
 * action the main looper is idled, so navigation and list updates have run before any view is
 * read. The picked stations are read back from the nav back stack entry's saved state, which is
 * where the screen returns them to its caller.
 */
package it.dalrodor.app.ui.commons.searchStation

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.mappers.toTNStation
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The purchase station picker: its tab lists the synced stations, the search narrows them, a tap picks one. */
@RunWith(RobolectricTestRunner::class)
class SearchStationActivityTest {

    private val cadorna = StationResponseBody(_name = "MILANO CADORNA", mirCode = "S01066")
    private val saronno = StationResponseBody(_name = "SARONNO", mirCode = "S01064")
    private val como = StationResponseBody(_name = "COMO LAGO", mirCode = "S01001")

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The stations are added out of order (Saronno first), yet the tests expect Como Lago,
        // Milano Cadorna, Saronno. So the list sorts by name and shows the upper-case names in
        // title case.
        TNDataManager.getInstance().clearAndAddStations(listOf(saronno, cadorna, como).map { it.toTNStation() })
    }

    /**
     * Kept in a field so the recreation test can rebuild the activity and reach the new instance
     * through get().
     */
    private lateinit var controller: ActivityController<SearchStationActivity>

    private fun start(): SearchStationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchStationActivity::class.java)
            .putExtra("return_fragment_id", R.id.search_station_tab_fragment)
        controller = Robolectric.buildActivity(SearchStationActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    private fun host(activity: SearchStationActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * The tab is the NavHostFragment's primary navigation fragment, so after a navigation this
     * returns the list of the page now shown, not the first page's list.
     */
    private fun list(activity: SearchStationActivity): SearchStationListFragment {
        val tab = host(activity).childFragmentManager.primaryNavigationFragment as SearchStationTabFragment
        return tab.childFragmentManager.fragments.filterIsInstance<SearchStationListFragment>().first()
    }

    private fun names(fragment: SearchStationListFragment): List<String> {
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv__list)
        // Robolectric lays nothing out by itself. Without this measure and the 1000x4000 layout
        // the RecyclerView has no children and the list reads as empty; only rows that fit that
        // height are counted.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv__station_name).text.toString() }
    }

    @Test
    fun departureThenArrivalAreHandedBackToTheCaller() {
        val activity = start()
        val from = list(activity)
        assertEquals(listOf("Como Lago", "Milano Cadorna", "Saronno"), names(from))
        // The lower-case "saro" still keeps Saronno, so the filter ignores case.
        from.requireView().findViewById<TextView>(R.id.tv__search_station).text = "saro"
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Saronno"), names(from))

        // the departure leads on to the destination page, which asks "to"
        from.nextStep(saronno)
        ShadowLooper.idleMainLooper()
        val to = list(activity)
        assertEquals(activity.getString(R.string.SearchStationTo), to.requireView().findViewById<TextView>(R.id.tv__search_station).hint)

        to.nextStep(cadorna)
        ShadowLooper.idleMainLooper()
        // The pair reaches the caller through the current back stack entry's saved state under
        // "selected_stations", departure first, then arrival.
        val picked = host(activity).navController.currentBackStackEntry!!.savedStateHandle
            .get<Pair<StationResponseBody?, StationResponseBody?>>("selected_stations")
        assertEquals(saronno to cadorna, picked)
    }

    /** A rotation while the list shows rebuilds it with the same stations and the same "from" hint. */
    @Test
    fun listShowsItsStationsAfterRecreation() {
        start()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val list = list(controller.get())
        assertEquals(listOf("Como Lago", "Milano Cadorna", "Saronno"), names(list))
        assertEquals(controller.get().getString(R.string.SearchStationFrom), list.requireView().findViewById<TextView>(R.id.tv__search_station).hint)
    }
}
