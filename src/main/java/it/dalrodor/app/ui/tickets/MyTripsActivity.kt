/*
 * Hosts a three-page pager of tickets, carnets and passes with linked tabs, and reports tab taps
 * to analytics. On creation it asks the injected thank-you page service for a saved state on the
 * IO dispatcher and, back on the main thread, jumps to the saved tab. Three per-type flags are
 * exposed internally through clearUpdateFlag, shouldUpdate and shouldUpdateTickets, and onResume
 * sets all of them back to true, so each type reads as needing an update again after every resume.
 */
package it.dalrodor.app.ui.tickets

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.tickets.fragments.CarnetsFragment
import it.dalrodor.app.ui.tickets.fragments.PassesFragment
import it.dalrodor.app.ui.tickets.fragments.TicketsFragment
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.thank_you_page.models.ThankYouPageServiceResult
import it.lanrotor.thank_you_page.services.IThankYouPageService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MyTripsActivity : Hilt_MyTripsActivity(), TabLayout.OnTabSelectedListener {

    @Inject
    lateinit var thankYouPageService: IThankYouPageService

    /**
     * One flag per trip type, where true means that type should update; all start true and are
     * cleared one at a time by clearUpdateFlag.
     */
    var ticketsUpdateNeeded: Boolean = true
    var passesUpdateNeeded: Boolean = true
    var carnetsUpdateNeeded: Boolean = true

    /**
     * Sets the pager page directly, and the tab strip follows because the two are linked in
     * onCreate; valid pages are 0 to 2, the adapter's count.
     */
    fun goToTab(number: Int) {
        findViewById<ViewPager>(R.id.vp__ticket_detail).currentItem = number
    }

    /**
     * Any type other than TICKET and CARNET clears the pass flag, so every remaining TripType
     * value is treated as a pass.
     */
    internal fun clearUpdateFlag(tripType: TripType) {
        when (tripType) {
            TripType.TICKET -> ticketsUpdateNeeded = false
            TripType.CARNET -> carnetsUpdateNeeded = false
            else -> passesUpdateNeeded = false
        }
    }
    /**
     * Unlike goToTab, this first moves the tab indicator to index with no offset and then selects
     * the page; both views are looked up by id on every call.
     */
    fun moveToTab(index: Int) {
        findViewById<TabLayout>(R.id.stl__ticket_tabs).setScrollPosition(index, 0f, true)
        findViewById<ViewPager>(R.id.vp__ticket_detail).setCurrentItem(index)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tickets)
        this.setupToolbar(getString(R.string.TicketsTitle), true)
        val adapter = TicketTypePagerAdapter(this, supportFragmentManager)
        findViewById<ViewPager>(R.id.vp__ticket_detail).apply {
            this.adapter = adapter
            // A limit of 3 keeps up to three pages on each side alive, so with only three pages
            // none is destroyed when switching.
            offscreenPageLimit = 3
        }

        val tab = findViewById<TabLayout>(R.id.stl__ticket_tabs)
        with(tab) {
            // Linking takes the tab titles from getPageTitle and keeps tab and page selection in
            // step; the activity is then added as a listener so taps reach onTabSelected.
            setupWithViewPager(this@MyTripsActivity.findViewById<ViewPager>(R.id.vp__ticket_detail))
            addOnTabSelectedListener(this@MyTripsActivity)
        }

        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)
            .setOnNavigationItemSelectedListener(this)

        // Restores the tab saved by the thank-you page, if any
        lifecycleScope.launch(Dispatchers.IO) {
            // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is
            // destroyed; views are touched only inside the following withContext(Main) block.
            val result = thankYouPageService.getSavedThankYouPageState()
            withContext(Dispatchers.Main) {
                if (result is ThankYouPageServiceResult.ThankYouPageServiceSuccess) {
                    val tab = result.data
                    // A failed result, a null state or one without a trips tab leaves the pager on
                    // page 0, and an unrecognised tab value also maps to 0.
                    if (tab != null && tab.hasMyTripsTab()) {
                        // Saved tabs map to the adapter pages 0 (tickets), 1 (carnets) and 2
                        // (passes).
                        goToTab(
                            when(tab.myTripsTab) {
                                ThankYouPageLocalState.MyTripsTab.TICKET -> 0
                                ThankYouPageLocalState.MyTripsTab.CARNET -> 1
                                ThankYouPageLocalState.MyTripsTab.PASS -> 2
                                else -> 0
                            }
                        )
                    }
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
        updateBottomBadges()
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)
            .selectedItemId = R.id.nav_my_tickets

        // Work is skipped only when all flags are already true; either way all three end up true,
        // so a type cleared by clearUpdateFlag reads as needing an update again after the next
        // resume.
        if (!passesUpdateNeeded || !carnetsUpdateNeeded || !ticketsUpdateNeeded) {
            passesUpdateNeeded = true
            carnetsUpdateNeeded = true
            ticketsUpdateNeeded = true

        }
        TNApplication.instance.analytics.sendScreenName("I miei biglietti")
    }

    public override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * Positions match the adapter pages; each sends a tap_tab event with that page's label and
     * logs under the MyTripsTabs tag, while a null tab or any other position sends nothing.
     */
    public override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                TNApplication.instance.analytics.send(
                    "I miei biglietti",
                    "miei_biglietti",
                    "tap_tab",
                    "miei_biglietti-tab_biglietti"
                )
                Log.d("MyTripsTabs", "biglietti")
            }
            1 -> {
                TNApplication.instance.analytics.send(
                    "I miei biglietti",
                    "miei_biglietti",
                    "tap_tab",
                    "miei_carnet-tab_carnet"
                )
                Log.d("MyTripsTabs", "carnet")
            }
            2 -> {
                TNApplication.instance.analytics.send(
                    "I miei biglietti",
                    "miei_biglietti",
                    "tap_tab",
                    "miei_biglietti-tab_abbonamenti"
                )
                Log.d("MyTripsTabs", "abbonamenti")
            }
        }
    }

    public override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
        //don't need to be updated in this activity
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
     * Page order 0 tickets, 1 carnets, 2 passes must match the restore mapping in onCreate and the
     * positions in onTabSelected.
     */
    class TicketTypePagerAdapter(context: Context, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var context: Context = context

        override fun getCount(): Int {
            return 3
        }

        /**
         * Positions beyond 2 get no title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> context.getString(R.string.TicketListTitle)
                1 -> context.getString(R.string.CarnetListTitle)
                2 -> context.getString(R.string.PassListTitle)
                else -> null
            }
        }

        /**
         * Any index other than 0 and 1 yields a pass page; a new fragment is built each time the
         * adapter asks for one.
         */
        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> TicketsFragment()
                1 -> CarnetsFragment()
                else -> PassesFragment()
            }
        }
    }

    internal fun shouldUpdate(tripType: TripType) = when (tripType) {
        TripType.TICKET -> ticketsUpdateNeeded
        TripType.CARNET -> carnetsUpdateNeeded
        else -> passesUpdateNeeded
    }

    /**
     * Only re-marks tickets; carnets and passes keep their flags until the next onResume.
     */
    internal fun shouldUpdateTickets() {
        ticketsUpdateNeeded = true
    }
}
