/*
 * Shows one trip solution across four tabs (travel details, stops, map, news) and decides where
 * the user goes after picking it. onViewCreated must run first: it reads the view model, theme and
 * default tab from the navigation arguments, builds the pager, and registers observers on this
 * fragment's back stack entry. Later screens report results through those observers, and the
 * listener classes then update the shared view model's tripData or navigate on. onResume restyles
 * the activity toolbar with the station names and may scroll to the default tab, and onPause
 * undoes the title style. onSolutionSelected chooses the next destination from the tariff manager
 * type and the return-trip flags.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.FragmentTabLayoutBinding
import it.dalrodor.app.ui.activity.ErrorToolbarNavigationListener
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.buy.tickets.ISolutionDetail
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailMapFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailNewsFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailStopsFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.SolutionDetailDetailsFragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.viewModels.ChangeDateDetailsViewModel
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.viewModels.SolutionDetailDetailsViewModel
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ChangeDateSolutionDetailViewModel
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ISolutionDetailViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.stibm.StibmMap
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.apache.commons.text.WordUtils

@AndroidEntryPoint
class SolutionDetailFragment :
    Hilt_SolutionDetailFragment(),
    ISolutionDetail,
    TabLayout.OnTabSelectedListener {

    /**
     * Hilt fills this before the view exists; onViewCreated hands it to the pager adapter, which
     * only uses it for the change-date details view model.
     */
    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * The lateinit fields below are only assigned in onViewCreated, so reading them earlier
     * throws.
     */
    lateinit var pagerAdapter: BuySolutionDetailsPagerAdapter
    lateinit var viewPager: ViewPager
    lateinit var navController: NavController
    /**
     * This comes from the navigation arguments rather than a ViewModelProvider, and the result
     * listeners overwrite its tripData.
     */
    lateinit var solutionDetailViewModel: ISolutionDetailViewModel
    /**
     * Zero means onResume leaves the pager on its first tab.
     */
    private var defaultTab = 0
    /**
     * Passed on to the pager pages and to the return-list and summary destinations; it also
     * switches the tab strip to the red gradient.
     */
    var redTheme: Boolean = false
    /**
     * Set in onCreateView; the non-null assertions in onViewCreated rely on that order.
     */
    private var binding: FragmentTabLayoutBinding? = null

    @Inject
    lateinit var ssoService: ISSOService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTabLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Switches the pager to the given tab with the animated scroll; used by the details tab to
     * open the news tab.
     */
    fun moveToTab(index: Int) {
        // Also covers a call made before onViewCreated has set viewPager; the failure is only
        // logged.
        try {
            viewPager.setCurrentItem(index, true)
        } catch (e: Exception) {
            Log.d("ERROR", e.localizedMessage)
        }
    }

    /**
     * Puts the shared activity toolbar back to the regular title style and hides the subtitle,
     * reversing what onResume applied.
     */
    override fun onPause() {
        super.onPause()
        // The toolbar id comes from another module's resources; every lookup below is null-safe,
        // so a missing toolbar or view is skipped.
        val toolbar = activity?.findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar)
        if (toolbar?.findViewById<TextView>(R.id.tv__toolbar_title) != null) {
            TextViewCompat.setTextAppearance(
                toolbar.findViewById(R.id.tv__toolbar_title),
                R.style.ToolbarTitle,
            )
        }

        val tvToolbarSubTitle = toolbar?.findViewById<TextView>(R.id.tv__toolbar_sub_title)
        tvToolbarSubTitle?.visibility = View.GONE
    }

    /**
     * Needs solutionDetailViewModel, which is safe here because onViewCreated runs before the
     * first resume.
     */
    override fun onResume() {
        super.onResume()
        val toolbar = activity?.findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar)
        // Swaps the toolbar logo for the title, which uses the smaller style while this screen is
        // shown.
        toolbar?.findViewById<ImageView>(R.id.iv__toolbar_logo)?.visibility = View.GONE
        val toolbarTitle = toolbar?.findViewById<TextView>(R.id.tv__toolbar_title)
        toolbarTitle?.visibility = View.VISIBLE
        if (toolbar?.findViewById<TextView>(R.id.tv__toolbar_title) != null) {
            TextViewCompat.setTextAppearance(
                toolbar.findViewById(R.id.tv__toolbar_title),
                R.style.ToolbarTitleSmall,
            )
        }

        val tvToolbarSubTitle = toolbar?.findViewById<TextView>(R.id.tv__toolbar_sub_title)
        tvToolbarSubTitle?.visibility = View.VISIBLE

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // Shows the up arrow; its click goes to ErrorToolbarNavigationListener instead of the
        // default up navigation.
        actionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.setNavigationOnClickListener(
            ErrorToolbarNavigationListener(this, 1),
        )
        // capitalizeFully lowercases each name and capitalises the letter after each '.', '-' or
        // space, so "SAN DONATO-MILANESE" becomes "San Donato-Milanese".
        toolbarTitle?.text = getString(R.string.SolutionDetailToolbarTitle,
            WordUtils.capitalizeFully(solutionDetailViewModel.departureStationName, '.', '-', ' '),
            WordUtils.capitalizeFully(solutionDetailViewModel.arrivalStationName, '.', '-', ' '))

        // This runs on every resume, not just the first. Coming back to this screen therefore
        // moves the pager to defaultTab again after a 200 ms delay on the main thread, and any
        // failure is only logged.
        if (defaultTab != 0) {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    delay(200)
                    viewPager.setCurrentItem(defaultTab, true)
                } catch (e: Exception) {
                    Log.d("ERROR", e.localizedMessage)
                }
            }
        }
    }

    /**
     * The checks run in order, so the tariff manager type wins over the return-trip flags. For
     * example, a Stibm trip that also needs a return goes to the product purchase. Every branch
     * asserts that the current trip solution is non-null.
     */
    override fun onSolutionSelected() {
        if (solutionDetailViewModel.tripData.getCurrentTripSolution()!!.tariffManager is StibmTariffManager) {
            navController.navigate(SolutionDetailFragmentDirections.buyStibmProduct(
                arrayOf(CatalogueProductCategoryResponseBody.TICKET),
                -1,
                true,
                solutionDetailViewModel.tripData,
            ))
        } else if (solutionDetailViewModel.tripData.getCurrentTripSolution()!!.tariffManager is TiloTariffManager && solutionDetailViewModel.tripData.getCurrentTripSolution()!!.containsPassengersTariffs()) {
            // A Tilo trip without passenger tariffs is not caught here and falls through to the
            // return-list or summary branches.
            navController.navigate(
                SolutionDetailFragmentDirections.showPassengersDataInputFragment(),
            )
        } else if (solutionDetailViewModel.tripData.isReturnSolutionRequired() && !solutionDetailViewModel.isReturnSolution) {
            // Only an outbound solution that needs a return opens the return list; when this
            // screen already shows the return, isReturnSolution skips this branch.
            val action = SolutionDetailFragmentDirections.showReturnSolutionsList(
                0,
                false,
                solutionDetailViewModel.tripData,
                0,
                redTheme,
                true,
            )
            findNavController().navigate(action)
        } else {
            // This is the fallback for every other case. It goes straight to the order summary
            // with the current trip and theme.
            val action = SolutionDetailFragmentDirections.showOrderSummary(solutionDetailViewModel.tripData, redTheme)
            findNavController().navigate(action)
        }
    }

    /**
     * Only a reselected tab updates the host activity's theme, and only when the host is a
     * BuyActivity; a plain selection does not.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            (activity as? BuyActivity)?.updateUITheme(tab.position)
        }
    }

    /**
     * Nothing is needed when a tab loses selection.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Analytics events go only for positions 1 and 2; tabs 0 and 3 or a null tab send nothing.
        when (tab?.position) {
            1 -> TNApplication.instance.analytics.send("Acquista",
                "carnet",
                "acquista-carnet_da_a",
                "acquista-carnet_da_a")
            2 -> TNApplication.instance.analytics.send("Acquista",
                "carnet",
                "acquista-carnet_zone",
                "acquista-carnet_zone")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        // Read the navigation arguments
        val args = SolutionDetailFragmentArgs.fromBundle(requireArguments())
        // This is the object the previous screen put in the arguments bundle, so its flags decide
        // which details view model page 0 gets.
        solutionDetailViewModel = args.solutionDetailViewModel

        redTheme = args.redTheme
        defaultTab = args.defaultTab

        val context = this.requireContext()
        // A name-based UUID of the ANDROID_ID string's bytes gives the same token every time on
        // the same device and app signing.
        val deviceToken = UUID.nameUUIDFromBytes(
            Settings.Secure.getString(requireActivity().contentResolver, "android_id").toByteArray()
        ).toString()
        // childFragmentManager makes this fragment own the tab pages, so they are kept and
        // destroyed with it.
        pagerAdapter = BuySolutionDetailsPagerAdapter(context,
            authenticationService,
            solutionDetailViewModel,
            ssoService,
            redTheme,
            deviceToken,
            childFragmentManager)

        // Setup pager
        viewPager = view.findViewById(R.id.vp__content)

        viewPager.adapter = pagerAdapter
        // This keeps up to two pages on each side alive. From tab 0, tabs 1 and 2 are built, and
        // tab 3 is built once tab 1 is shown. The adapter's behaviour still resumes only the
        // visible page.
        viewPager.offscreenPageLimit = 2

        // Without the red theme, the tab strip keeps the background from the layout.
        if (redTheme) {
            binding!!.tlTabs.background = ResourcesCompat.getDrawable(resources,
                R.drawable.new_home_gradient_red,
                null)
        }

        // This builds the tabs from the adapter's page titles. The selection listener is added
        // afterwards, so it does not fire for the initial tab.
        binding!!.tlTabs.setupWithViewPager(viewPager)
        binding!!.tlTabs.addOnTabSelectedListener(this)

        // Setup listeners for navigation results
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(StibmMap.Companion.ResponseData.SHOW_STIBM_SUMMARY.value)
            ?.observe(viewLifecycleOwner, FunctionObserver(ShowStibmSummaryListener(this)))

        // Unlike the other two keys, this result is never removed, so the stored trip is applied
        // to the view model again each time the view is recreated.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Any>("selectedTrain")
            ?.observe(viewLifecycleOwner, FunctionObserver(SelectedTrainListener(this)))

        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(
            StibmMap.Companion.ResponseData.SHOW_RETURN_SOLUTIONS_LIST.value)
            ?.observe(viewLifecycleOwner, FunctionObserver(ReturnSolutionsListListener(this)))
    }

    /**
     * Builds each tab page on demand from the shared view model. FragmentStatePagerAdapter only
     * calls getItem when it has no saved fragment for that position.
     */
    class BuySolutionDetailsPagerAdapter(
        var context: Context,
        val authenticationService: IAuthenticationService,
        val solutionDetailViewModel: ISolutionDetailViewModel,
        val ssoService: ISSOService,
        val redTheme: Boolean,
        val deviceToken: String,
        fm: FragmentManager,
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * This must stay in step with getPageTitle and the branches of getItem; any position from
         * 3 upwards becomes the news page.
         */
        override fun getCount() = 4

        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                // The change-date flow casts the view model to ChangeDateSolutionDetailViewModel,
                // so isChangeDateFlow must only be true on that type or the cast throws.
                if (solutionDetailViewModel.isChangeDateFlow) {
                    return SolutionDetailDetailsFragment(ChangeDateDetailsViewModel(
                        context.applicationContext as Application,
                        authenticationService,
                        solutionDetailViewModel.tripData,
                        solutionDetailViewModel.isReturnSolution,
                        solutionDetailViewModel.localizedMessages,
                        (solutionDetailViewModel as ChangeDateSolutionDetailViewModel).pnr,
                        ssoService, deviceToken), redTheme)
                } else {
                    // Outside the change-date flow, the details page needs only the trip and the
                    // return flag; the services and device token go unused.
                    return SolutionDetailDetailsFragment(SolutionDetailDetailsViewModel(
                        solutionDetailViewModel.tripData,
                        solutionDetailViewModel.isReturnSolution), redTheme)
                }
            }
            // Pages 1 to 3 require a current trip solution whose solution is non-null; otherwise
            // the assertions throw when the page is built.
            val solution =
                solutionDetailViewModel.tripData.getCurrentTripSolution()!!.solution!!
            return when (position) {
                1 -> {
                    SolutionDetailStopsFragment(solution)
                }
                2 -> {
                    SolutionDetailMapFragment(solution)
                }
                else -> {
                    SolutionDetailNewsFragment(solution)
                }
            }
        }

        /**
         * Positions outside 0 to 3 get a null title.
         */
        override fun getPageTitle(position: Int) = when (position) {
            0 -> context.getString(R.string.TripTabTravel)
            1 -> context.getString(R.string.TripTabStops)
            2 -> context.getString(R.string.TripTabMap)
            3 -> context.getString(R.string.TripTabNews)
            else -> null
        }
    }
}
