/*
 * Builds the buy screen as a ViewPager2 of three pages, each page shown as a tab whose title comes
 * from segmentTitles by position, with the pages supplied by BuyTypePagerAdapter. onCreateView
 * keeps the inflated root in currentView, and onTabSelected later looks up the tab strip there.
 * onViewCreated wires the pager, the tabs and the selection listener. Selecting a tab sends an
 * analytics event, recolours the tab strip and asks the host BuyActivity to update its theme.
 * Reselecting a tab only updates the theme.
 */
package it.dalrodor.app.ui.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.sso.service.ISSOService
import javax.inject.Inject

@AndroidEntryPoint
class BuyFragment : Hilt_BuyFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Nullable until onViewCreated creates it with this fragment and the injected ssoService.
     */
    private var pagerAdapter: BuyTypePagerAdapter? = null

    private lateinit var viewPager: ViewPager2

    /**
     * Indexed by tab position in the mediator callback, so the adapter must not report more pages
     * than the three titles set in onViewCreated.
     */
    private lateinit var segmentTitles: List<String>

    @Inject lateinit var analytics: IAnalytics

    /**
     * Assigned in onCreateView and read later by onTabSelected, so no tab event may arrive before
     * the view is created.
     */
    private lateinit var currentView: View

    @Inject lateinit var ssoService: ISSOService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentView = inflater.inflate(R.layout.fragment__tab_layout_2, container, false)
        return currentView
    }

    /**
     * Reselection skips analytics and the background change and only resyncs the theme; with any
     * host other than BuyActivity the as? cast gives null and nothing happens.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            val homeActivity = activity as? BuyActivity
            homeActivity?.updateUITheme(tab.position)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Handle tab select and call UITheme selected for each page
        if (tab != null) {
            // Each of the three positions 0, 1 and 2 sends its own analytics event.
            when (tab.position) {
                0 -> {
                    analytics.send("Acquista", "carnet", "tap_carnet", "acquista-carnet")
                }
                1 -> {
                    analytics.send(
                        "Acquista",
                        "abbonamenti",
                        "tap_abbonamenti",
                        "acquista-abbonamenti"
                    )
                }
                2 -> {
                    analytics.send(
                        "Acquista",
                        "acquista_malpensa",
                        "tap_malpensa",
                        "acquista-malpensa"
                    )
                }
            }

            // Positions 0 and 1 share the green gradient and position 2 gets the red one; any
            // other position leaves the current background in place.
            val tabPosition = tab.position
            val tabLayout = currentView.findViewById<TabLayout>(R.id.tl__tabs)
            when (tabPosition) {
                0, 1 -> {
                    tabLayout.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.new_home_gradient_green, null)
                }
                2 -> {
                    tabLayout.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.new_home_gradient_red, null)
                }
            }
            val activity = activity
            // With any host other than BuyActivity the as? cast gives null, so the theme call is
            // skipped.
            val homeActivity = activity as? BuyActivity
            homeActivity?.updateUITheme(tabPosition)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        segmentTitles = listOf(
            getString(R.string.SearchSegmentTicketsTitle),
            getString(R.string.SearchSegmentPassTitle),
            getString(R.string.SearchSegmentMalpensaTitle)
        )

        NavHostFragment.findNavController(this)

        // Sets the adapter of the ViewPager2 allowing navigation.
        pagerAdapter = BuyTypePagerAdapter(this, ssoService)
        viewPager = view.findViewById(R.id.vp__content)
        viewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current one created, so moving to a neighbouring tab
        // does not rebuild its page.
        viewPager.offscreenPageLimit = 1

        // Attaching the layout with the ViewPager2 and labels it accordingly to its index .
        val tabLayout: TabLayout = view.findViewById(R.id.tl__tabs)
        // attach() creates one tab per adapter page and sets its text through this callback, so
        // the titles must already be filled in.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = segmentTitles[position]
        }.attach()

        //Add MXP icon
        tabLayout.getTabAt(tabLayout.tabCount - 1)?.setIcon(R.drawable.ic_plane)

        // Registered after attach(), so the listener reacts to tab changes made once the mediator
        // has built the tabs.
        tabLayout.addOnTabSelectedListener(this)
    }
}
