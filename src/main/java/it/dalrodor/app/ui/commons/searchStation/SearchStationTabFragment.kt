/*
 * Hosts a station search screen split into one or two swipeable pages, built from navigation
 * arguments. onCreate copies the arguments into fields, and onViewCreated passes them to
 * BuyCarnetPagerAdapter, which builds a SearchStationListFragment for each page. The second page
 * and the tab strip exist only when foreground location permission is granted at view creation.
 * After the tabs are bound to the pager, this fragment listens for tab events, reporting
 * reselections to BuyActivity and some selections to analytics.
 */
package it.dalrodor.app.ui.commons.searchStation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.LocationPermissionHelper
import it.dalrodor.app.ui.buy.BuyActivity
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData

class SearchStationTabFragment : Fragment(), TabLayout.OnTabSelectedListener {
    lateinit var viewPager: ViewPager
    lateinit var pagerAdapter: BuyCarnetPagerAdapter
    /**
     * These fields hold copies of the navigation arguments; onCreate overwrites every one except
     * hasLocationPermission, so the initial values here only apply before onCreate runs.
     */
    private var isTunnelActive = false
    private var showCompatibleProduct = false
    private var includeMetaStation = false
    private var departureStation: StationResponseBody? = null
    private var tripData : TripData? = null
    /**
     * Rechecked on every onViewCreated, so a permission change is picked up whenever the view is
     * recreated.
     */
    private var hasLocationPermission = false
    private var key: String = "selectedTripData"
    private var returnFragmentId: Int = R.id.buy_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavHostFragment.findNavController(this)
        // requireArguments throws if the fragment has no arguments, and fromBundle throws if
        // return_fragment_id is absent, so this fragment must always be opened with at least that
        // argument.
        requireArguments().let {
            SearchStationTabFragmentArgs.fromBundle(it).let { args ->
                departureStation = args.departureStation
                isTunnelActive = args.isTunnelActive
                showCompatibleProduct = args.showCompatibleProduct
                includeMetaStation = args.includeMetaStation
                returnFragmentId = args.returnFragmentId
                tripData = args.tripData
                key = args.key
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment__tab_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hasLocationPermission = LocationPermissionHelper.hasForegroundLocationPermissions(requireContext())

        // Receives childFragmentManager, so the page fragments belong to this fragment and are
        // destroyed along with it.
        pagerAdapter = BuyCarnetPagerAdapter(
                requireContext(),
                this.includeMetaStation,
                this.isTunnelActive,
                this.showCompatibleProduct,
                this.departureStation,
                hasLocationPermission,
                returnFragmentId,
                tripData,
                key,
                childFragmentManager
        )

        viewPager = view.findViewById<ViewPager>(R.id.vp__content).apply {
            adapter = pagerAdapter
            // Keeps up to two pages on each side of the current one alive, so both possible pages
            // stay built while the user switches tabs.
            this.offscreenPageLimit = 2
            currentItem = 0
        }

        val tabLayout = view.findViewById<TabLayout>(R.id.tl__tabs)
        tabLayout.setupWithViewPager(viewPager)
        // With one page there is nothing to switch to, so the tab strip is hidden.
        tabLayout.visibility = if (!hasLocationPermission) View.GONE else View.VISIBLE

        requireView().findViewById< TabLayout >(R.id.tl__tabs).addOnTabSelectedListener(this)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Nothing happens if the host is not a BuyActivity or the tab is null.
        tab?.let {
            (activity as? BuyActivity)?.updateUITheme(it.position)
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    // Fires on tab selection
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 0 sends no event, and each other listed position sends its own analytics event.
        tab?.let { t ->
            when (t.position) {
                1 -> {
                    TNApplication.instance.analytics.send("Acquista", "carnet", "acquista-carnet_da_a", "acquista-carnet_da_a")
                }
                2 -> {
                    TNApplication.instance.analytics.send("Acquista", "carnet", "acquista-carnet_zone", "acquista-carnet_zone")
                }
            }
        }
    }


    /**
     * Page count and page content come from constructor values that are fixed when the adapter is
     * created. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
     */
    class BuyCarnetPagerAdapter(
            var context: Context,
            val includeMetastations : Boolean = false,
            val isTunnelActive : Boolean = false,
            val showCompatibleProduct : Boolean = false,
            val departureStation : StationResponseBody? = null,
            val isLocalizationActive : Boolean = false,
            val returnFragmentId: Int,
            tripData : TripData? = null,
            key: String = "selectedTripData",
            fm: FragmentManager): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ) {

        // This determine the number of tabs
        override fun getCount(): Int {
            // Location permission adds the nearest-stations page, giving 2 pages with it and 1
            // without.
            return if(isLocalizationActive) 2 else 1
        }

        // This determines the fragment for each tab
        override fun getItem(position: Int): Fragment {
            // For example, position 1 with includeMetastations false builds a list of type
            // ALL_NEAREST_NO_METASTATION. Any position other than 0 falls into the
            // nearest-stations branch.
            return (when (position) {
                0 -> {
                    SearchStationListFragment(if(includeMetastations) SearchStationType.ALL else SearchStationType.ALL_NO_METASTATION, isTunnelActive, showCompatibleProduct, departureStation, returnFragmentId)
                }
                else -> {
                    SearchStationListFragment(if(includeMetastations) SearchStationType.ALL_NEAREST else SearchStationType.ALL_NEAREST_NO_METASTATION, isTunnelActive, showCompatibleProduct, departureStation, returnFragmentId)
                }
            })
        }

        // This determines the titles for each tabs
        override fun getPageTitle(position: Int): CharSequence? {
            // Any position other than 0 or 1 returns null, meaning the page has no title.
            return when (position) {
                0 -> tabTitles[0]
                1 -> tabTitles[1]
                else -> null
            }
        }

        fun getTabView (position: Int): View {
            val v = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
            val tv = v.findViewById<TextView>(R.id.custom_text)
            // Position must be 0 or 1, because any other value is outside tabTitles.
            tv.text = tabTitles[position]
            return v
        }

        /**
         * Built once when the adapter is constructed, from the current context's strings converted
         * to uppercase.
         */
        private val tabTitles = arrayOf<String>(context.getString(R.string.tab__bookmark).uppercase(), context.getString(R.string.tab__near_you).uppercase())
    }

}
