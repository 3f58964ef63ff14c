package it.dalrodor.app.ui.buy.ticket

import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.mappers.toTNStation
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The Malpensa Express tab of the buy screen: popular trips fill the search; the search needs two different stations. */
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

    /**
     * The MPX page is a child page of a destination of the purchase graph (nav__buy_product), as in the buy screen's
     * pager. The buy screen's first tab (BuyProductFragment, P12) crashes on start under Robolectric, so the page is
     * hosted by the ticket page of the same graph.
     */
    private fun mpxTab(): Pair<BuyTicketActivity, BuyMpxFragment> {
        val activity = Robolectric.buildActivity(BuyTicketActivity::class.java).setup().get()
        val page = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val mpx = BuyMpxFragment()
        page.childFragmentManager.beginTransaction().replace(R.id.fl__from_to, mpx).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to mpx
    }

    @Test
    fun popularTripFillsTheSearch() {
        val (activity, mpx) = mpxTab()
        val rows = mpx.binding!!.includePopularSearch.llHistory
        // one popular trip (Centrale) and the return offer
        assertEquals(2, rows.childCount)
        assertEquals("Milano Centrale", (rows.getChildAt(0) as ViewGroup).findViewById<TextView>(R.id.tv__popular_end_station).text.toString())

        rows.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Malpensa Aeroporto T1", mpx.binding!!.includeBuyHeader.tvTripPlanner.text.toString())
        assertEquals("Milano Centrale", mpx.binding!!.includeBuyHeader.tvEndStation.text.toString())

        // both stations set: the swap is offered (the search itself leaves through an action of the buy pager's
        // destination, buy_fragment, whose first tab cannot start here; see mpxTab)
        assertEquals(android.view.View.VISIBLE, mpx.binding!!.includeBuyHeader.ivSwap.visibility)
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
