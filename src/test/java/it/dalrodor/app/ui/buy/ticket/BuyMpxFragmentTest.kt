package it.dalrodor.app.ui.buy.ticket

import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.mappers.toTNStation
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.buy.tickets.SolutionsListFragmentArgs
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The Malpensa Express tab of the buy screen: popular trips fill the search, which opens the red solutions list. */
@RunWith(RobolectricTestRunner::class)
class BuyMpxFragmentTest {

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        TNDataManager.getInstance().clearAndAddStations(listOf(
            StationResponseBody(_name = "MALPENSA AEROPORTO T1", mirCode = "S01139"),
            StationResponseBody(_name = "MILANO CENTRALE", mirCode = "S01700"),
        ).map { it.toTNStation() })
    }

    private fun mpxTab(): Pair<BuyActivity, BuyMpxFragment> {
        val activity = Robolectric.buildActivity(BuyActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val buy = host.childFragmentManager.primaryNavigationFragment!!
        buy.requireView().findViewById<ViewPager2>(R.id.vp__content).setCurrentItem(2, false)
        ShadowLooper.idleMainLooper()
        return activity to buy.childFragmentManager.fragments.filterIsInstance<BuyMpxFragment>().single()
    }

    @Test
    fun popularTripSearchOpensTheRedSolutionsList() {
        val (activity, mpx) = mpxTab()
        val rows = mpx.binding!!.includePopularSearch.llHistory
        // one popular trip (Centrale) and the return offer
        assertEquals(2, rows.childCount)
        assertEquals("Milano Centrale", (rows.getChildAt(0) as ViewGroup).findViewById<TextView>(R.id.tv__popular_end_station).text.toString())

        rows.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Malpensa Aeroporto T1", mpx.binding!!.includeBuyHeader.tvTripPlanner.text.toString())
        assertEquals("Milano Centrale", mpx.binding!!.includeBuyHeader.tvEndStation.text.toString())

        mpx.binding!!.includeBuyHeader.bSearch.performClick()
        ShadowLooper.idleMainLooper()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        assertEquals(R.id.solutions_list_fragment, nav.currentDestination!!.id)
        val args = SolutionsListFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertTrue(args.redTheme)
        assertEquals("Milano Centrale", args.tripData!!.searchData!!.toStation!!.name)
    }

    @Test
    fun searchNeedsTwoDifferentStations() {
        val (_, mpx) = mpxTab()
        mpx.onClick(mpx.binding!!.includeBuyHeader.bSearch)
        assertEquals(mpx.getString(R.string.destination_not_set), ShadowToast.getTextOfLatestToast())
        val malpensa = TNDataManager.getInstance().getStationFromName("MALPENSA AEROPORTO T1")
        mpx.startStation = malpensa; mpx.endStation = malpensa
        mpx.onClick(mpx.binding!!.includeBuyHeader.bSearch)
        assertEquals(mpx.getString(R.string.same_dep_dest), ShadowToast.getTextOfLatestToast())
    }
}
