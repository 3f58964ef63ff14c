/*
 * Shows localized informative items as tabs over a ViewPager, one page per section. The fragment
 * observes the view model's informative resource and toggles a loading overlay on each status,
 * showing a generic error dialog on failure. On success it keeps items in the device language
 * whose section is known, groups them by section, orders the groups with the comparator and hands
 * them to the nested pager adapter. The TabLayout is bound to the pager, and reselecting a tab
 * forwards its position to BuyActivity when that is the host.
 */
package it.dalrodor.app.ui.profile.informative

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.Informative
import it.dalrodor.app.model.InformativeLanguage
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.ProfileViewModel
import it.lanrotor.core.models.Status
import java.util.Locale

@AndroidEntryPoint
class InformativeFragment : Hilt_InformativeFragment(), TabLayout.OnTabSelectedListener {

    /**
     * The pager adapter and pager are assigned only on a SUCCESS emission, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: InformativePagerAdapter
    private lateinit var viewPager: ViewPager
    /**
     * Set in onCreateView and used by the observer to find the pager.
     */
    private lateinit var currentView: View

    /**
     * Its keys act as the whitelist of shown sections; items in any other section are dropped in
     * onViewCreated.
     */
    val sectionIndexes = hashMapOf("about" to 0, "utilities" to 1, "privacy" to 2)

    /**
     * The same instance is returned by getComparator and used to order the section groups.
     */
    private val sectionComparator = PageOrderComparator(this)

    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NavHostFragment.findNavController(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentView = inflater.inflate(R.layout.fragment__tab_layout, container, false)

        return currentView
    }

    /**
     * Only reselection reacts; the tab position is passed as the theme index, and other hosts
     * ignore it.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            when (activity) {
                is BuyActivity -> {
                    (activity as BuyActivity).updateUITheme(it.position)
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.ProfileInformativeTitle))
        (activity as? LanrotorActivity)?.setBottomNavigationSelectedItem(R.id.nav_profile)

        // Bound to the view lifecycle so emissions stop once the view is destroyed.
        viewModel.informative.observe(viewLifecycleOwner) { informativeResource ->
            when (informativeResource.status) {
                Status.LOADING -> {
                    requireView().findViewById<RelativeLayout>(R.id.fl__loading).visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    requireView().findViewById<RelativeLayout>(R.id.fl__loading).visibility = View.GONE
                    ViewUtils.getGenericErrorDialog(requireContext()).show(childFragmentManager, "")
                }
                Status.SUCCESS -> {
                    requireView().findViewById<RelativeLayout>(R.id.fl__loading).visibility = View.GONE

                    informativeResource.data?.let { newsItemList ->
                        val locale = if (Locale.getDefault().language == "it") {
                            InformativeLanguage.ITA.value
                        } else {
                            InformativeLanguage.ENG.value
                        }

                        // For example, on an Italian device the items about, about, privacy, news
                        // (all Italian) become groups about with two items and privacy with one;
                        // news is dropped; the pairs are then sorted by the comparator.
                        val filteredNewsItems = newsItemList.filter { informative ->
                            informative.language == locale && informative.section in sectionIndexes.keys
                        }.groupBy { informative -> informative.section }
                            .toList()
                            .sortedWith(sectionComparator)

                        // Rebuilt on every SUCCESS emission, replacing any earlier adapter.
                        pagerAdapter = InformativePagerAdapter(requireContext(), childFragmentManager, filteredNewsItems)
                        viewPager = currentView.findViewById(R.id.vp__content)
                        viewPager.adapter = pagerAdapter
                        // With three known sections, a limit of two keeps every page alive from
                        // any position.
                        viewPager.offscreenPageLimit = 2

                        val tabs = requireView().findViewById<TabLayout>(R.id.tl__tabs)
                        // Tab titles come from the adapter's getPageTitle.
                        tabs.setupWithViewPager(viewPager)

                        requireView().findViewById<TabLayout>(R.id.tl__tabs).addOnTabSelectedListener(this)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Turns each section group into one page, in the order of the given list.
     */
    class InformativePagerAdapter(
        var context: Context,
        fm: FragmentManager,
        informative: List<Pair<String, List<Informative>>>,
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = informativeGroups.size

        private val informativeGroups: List<Pair<String, List<Informative>>> = informative

        /**
         * Groups with several items get a list page built directly from the list; a single item is
         * passed through navigation arguments instead. groupBy never yields an empty group, so
         * firstOrNull always finds an item here.
         */
        override fun getItem(i: Int): Fragment =
            if (informativeGroups[i].second.size > 1) {
                InformativeListSubFragment(informativeGroups[i].second)
            } else {
                InformativeSubFragment().apply { arguments = InformativeSubFragmentArgs(informativeGroups[i].second.firstOrNull()).toBundle() }
            }

        override fun getPageTitle(position: Int): CharSequence {
            // Known section keys map to fixed string resources; any other key falls back to the
            // first item's title.
            return when (informativeGroups[position].first) {
                "about" -> context.getString(R.string.ProfileInformativeAbout)
                "utilities" -> context.getString(R.string.ProfileInformativeLinks)
                "privacy" -> context.getString(R.string.ProfileInformativePrivacy)
                else -> informativeGroups[position].second.first().title
            }
        }
    }

    /**
     * Exposes the fragment's comparator rather than building a new one.
     */
    fun getComparator(): Comparator<in Pair<String, List<Informative>>> = sectionComparator
}
