/*
 * Builds the home screen: a list filled by a lazily created HomeAdapter, an alert line, and an
 * optional Compose banner for unpaid orders. Each onResume shows the alert, consumes a
 * notification payload from the activity intent, may reopen a controller's chosen train, refreshes
 * the list and routes to one pending startup onboarding. onViewCreated runs a background coroutine
 * that checks the unpaid-orders toggle and summary, then composes the banner on the main thread.
 * The binding is set in onCreateView and read with !! in every later callback. EventBus bookmark
 * messages refresh the list on the main thread.
 */
package it.dalrodor.app.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeAdapter
import it.dalrodor.app.adapter.WidgetAdapter
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.FragmentNewHomeBinding
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.ProductType
import it.dalrodor.app.model.SearchType
import it.dalrodor.app.model.message.BookmarkUpdateMessage
import it.dalrodor.app.ui.activity.TNTrainDetailActivity
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.onboarding.services.IOnboardingService
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.orderhistory.services.models.UnpaidOrdersSummary
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordui.theme.red99
import it.lanrotor.trenordui.theme.rossoCorsa
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt fills the lateinit services below when the fragment is attached, so every lifecycle
 * callback can use them.
 */
@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment(), View.OnClickListener {

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    @Inject
    lateinit var ssoService: ISSOService

    @Inject
    lateinit var orderHistory: IOrderHistoryService

    @Inject
    lateinit var onboardingService: IOnboardingService

    @Inject
    lateinit var analytics: IAnalytics

    /**
     * Declared as WidgetAdapter but filled with a HomeAdapter. It stays null until
     * updateWidgetAdapterBookmarks first runs, so the first onResume attaches null to the list and
     * then creates the adapter.
     */
    var adapter: WidgetAdapter? = null
    /**
     * Set in onCreateView and not cleared here, so every !! below depends on onCreateView having
     * already run.
     */
    private var binding: FragmentNewHomeBinding? = null

    override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNewHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in onDestroy rather than onDestroyView, so bookmark messages can still
        // arrive between those two callbacks and reach the binding.
        EventBus.getDefault().unregister(this)
        adapter?.onDestroy()
    }

    /**
     * Runs on every return to the screen, so each step here must be repeatable without side
     * effects piling up.
     */
    override fun onResume() {
        super.onResume()
        analytics.sendScreenName("Homepage")
        (activity as? LanrotorActivity)?.showToolbar()
        (activity as? LanrotorActivity)?.showBottomNavigationView()

        // The let block ends with a Unit-returning call, so the run branch fires only when there
        // is no alert news, and the alert line is then hidden.
        TNDataManager.getInstance().getAlertNews()?.let { alerts ->
            binding!!.include.tvAlert.visibility = View.VISIBLE
            binding!!.include.tvAlert.text = alerts.testoBreve110
            binding!!.include.tvAlert.setOnClickListener(NewsClickListener(this@NewHomeFragment, alerts))
        } ?: run {
            binding!!.include.tvAlert.visibility = View.GONE
        }

        // The payload extra is removed before it is parsed, so a later resume of the same activity
        // does not open the train detail again.
        requireActivity().intent.extras?.getString("payload")?.let {

            requireActivity().intent.removeExtra("payload")

            val inAppPayload = try {
                // Malformed JSON, or JSON that is not an object, becomes null and the payload is
                // silently ignored.
                Gson().fromJson(it, Map::class.java) as? Map<Any, Any>
            } catch (e: java.lang.Exception) {
                null
            }

            // Only these two notification types open the train detail; any other type is dropped.
            inAppPayload?.let { payload ->
                if (payload["type"] == "train_notification.train_details"
                    || payload["type"] == "train_notification.delay") {

                    val intent = Intent(requireContext(), TNTrainDetailActivity::class.java)
                    // Gson maps JSON values into the map as their JSON types, so a numeric
                    // trainName is turned back into its integer text; a missing one, or one of
                    // any other non-string type, passes null as the train id.
                    intent.putExtra("ARG_TRAIN_ID", (payload["trainName"] as? Number)?.toLong()?.toString() ?: payload["trainName"] as? String)
                    startActivity(intent)
                }
            }
        }

        // Controllers build only: reopens the train the controller picked before, until an hour
        // after it arrives.
        if (TNUtils.isControllersApp) {

            val passengersMonitoringManager: PassengersMonitoringManager = PassengersMonitoringManager.getInstance()
            val context = requireContext()
            val chosenTrain = passengersMonitoringManager.getControllerChosenTrain(context)

            if (chosenTrain != null) {
                //sintanto che il treno è disponibile cancella dopo un'ora

                val cancelUiMillis = chosenTrain.arrivalDateMillis+3600000
                Log.d("FCA", "cancelUiMillis $cancelUiMillis")
                // After that hour the saved train is cleared and nothing is shown.
                if (System.currentTimeMillis() > cancelUiMillis) {
                    PassengersMonitoringManager.getInstance().clearControllerChosenTrain(requireContext())
                } else {

                    // Navigation is allowed only after onboarding is complete and application
                    // startup has finished.
                    if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("IsOnboardingComplete", false)) {
                        if (TNApplication.instance.isStartupCompleted) {

                            if (TNApplication.instance.controllersCrowdingFirstStart) {
                                // The flag is cleared before navigating, so the quick detail opens
                                // at most once per application run, even if navigation then
                                // throws.
                                TNApplication.instance.controllersCrowdingFirstStart = false

                                try {
                                    findNavController().navigate(
                                            NewHomeFragmentDirections.openQuickDetailNavigation(
                                                    true,
                                                    train = NextTrain(
                                                            chosenTrain.trainTransportCode,
                                                            chosenTrain.trainName,
                                                            "",
                                                            null,
                                                            chosenTrain.trainDestination,
                                                            null
                                                    )
                                            )
                                    )
                                } catch (e: Exception) {
                                    // navigate throws when the current destination has no such
                                    // action, for example during a transition, and the error is
                                    // only logged.
                                    Log.d("NAVIGATION-ERROR", e.toString())
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reattaches the adapter because the view can be recreated while the fragment and its
        // adapter survive.
        binding!!.rvList.adapter = this.adapter
        // Called directly with a dummy message to create the adapter if needed and refresh
        // bookmarks on every resume.
        updateWidgetAdapterBookmarks(BookmarkUpdateMessage(0))

        // Onboarding storage is read and written off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // Pick the pending startup onboarding with the lowest priority value
            val unseenOnboarding = onboardingService
                .getSavedOnboardings()
                .filter { onboarding ->
                    onboarding.showOnStartup && !onboarding.alreadySeen && !onboarding.shownOnThisRun
                }
                .minByOrNull { onboarding -> onboarding.priority }
            // Marked as shown on this run before navigating, so the next resume picks the next
            // candidate instead of the same one. With priorities 3 and 1 pending, 1 is shown first
            // and 3 on a later resume; ties go to the first in saved order.
            unseenOnboarding?.let { onboarding ->
                onboardingService.updateSavedOnboarding(onboarding.copy(shownOnThisRun = true))
            }

            // Bars are hidden after onResume has shown them, because the onboarding screen is
            // full-screen.
            withContext(Dispatchers.Main) {
                unseenOnboarding?.let {
                    (activity as? LanrotorActivity)?.hideToolbar()
                    (activity as? LanrotorActivity)?.hideBottomNavigationView()
                    findNavController().navigate(
                        NewHomeFragmentDirections.openOnboarding(it.id)
                    )
                }
            }
        }

    }

    /**
     * Stateless banner whose whole card is the click target; toggling visible animates its height
     * in and out.
     */
    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
    @Composable
    fun AnimatedBanner(
        visible: Boolean,
        unpaidOrderCount: Int,
        onPayOrderPressed: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        AnimatedVisibility(
            visible = visible,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Card(
                onClick = onPayOrderPressed,
                modifier = modifier.fillMaxWidth(),
                shape = RoundedCornerShape(0.dp),
                backgroundColor = red99,
                elevation = 30.dp
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(painter = painterResource(id = R.drawable.euro_icon_red), contentDescription = null, modifier = Modifier.padding(4.dp))
                        Column(modifier = Modifier.padding(horizontal = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            // The count is passed as a format argument; any count above 1 uses the
                            // plural text, while 1 and 0 use the singular one.
                            Text(
                                if (unpaidOrderCount > 1) stringResource(id = R.string.PurchaseHistoryNumberOfUnpaidOrders,unpaidOrderCount)
                                else stringResource(id = R.string.PurchaseHistoryNumberOfUnpaidOrder,unpaidOrderCount),
                                color = rossoCorsa,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(
                                stringResource(id = R.string.PuchaseHistoryViewUnpaid),
                                color = Color.DarkGray,
                                fontSize = 14.sp,
                            )
                        }
                        // The weighted spacer takes the leftover width and pushes the arrow to the
                        // right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            painter = painterResource(id = R.drawable.right_semiarrow),
                            contentDescription= null,
                            tint = Color.LightGray,
                            modifier = Modifier.padding(start = 2.dp, top = 14.dp)
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("ExperimentalAnimationApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        // Attaches whatever adapter exists now; it may still be null until onResume creates it.
        binding!!.rvList.adapter = this.adapter
        binding!!.rvList.layoutManager = layoutManager

        lifecycleScope.launch(Dispatchers.IO) {
            // A missing user id becomes an empty string, which is still passed on to the toggle
            // check.
            val ssoId = ssoService
                .getUserId()
                .data
                ?.toString() ?: ""

            val featureToggle = featureTogglingService
                .isUnpaidOrdersEnabled(
                    ssoId
                )
            // The banner summary is fetched only when the toggle call succeeds and both the toggle
            // and its home-page flag are on; otherwise, or when the summary is null, a success
            // with zero orders is used, so the check below hides the banner.
            val unpaidOrdesResource = if (featureToggle.status == Status.SUCCESS && featureToggle.data!!.toggleEnabled && featureToggle.data!!.homePageBannerEnabled!!) {
                orderHistory.unpaidOrdersSummary() ?: Resource.success(200, UnpaidOrdersSummary(0, null))
            } else {
                Resource.success(200, UnpaidOrdersSummary(0, null))
            }
            withContext(Dispatchers.Main) {
                // Only a successful result with at least one unpaid order sets the content; with 3
                // unpaid orders the banner shows the plural text with 3.
                if (unpaidOrdesResource.status == Status.SUCCESS && unpaidOrdesResource.data!!.unpaidOrders > 0) {
                    binding!!.cvUnpaidOrdersBanner.apply {
                        // Disposes the composition when the view tree's lifecycle ends, so it does
                        // not outlive the fragment's view.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            LanrotorTheme{
                                AnimatedBanner(
                                    visible = true,
                                    unpaidOrderCount = unpaidOrdesResource.data!!.unpaidOrders,
                                    onPayOrderPressed = {
                                        val intent = Intent(context, OrdersHistoryActivity::class.java)
                                        val bundle = Bundle()
                                        bundle.putBoolean("pendingOrdersFilter", true)
                                        intent.putExtras(bundle)
                                        requireActivity().startActivityForResult(intent, 2023)
                                    },
                                    modifier = Modifier.padding(top = 4.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Routes taps on the search tabs to onClick.
        binding!!.stlBuyTabs.setOnClickListener(this)
    }

    /**
     * Delivered on the main thread because it touches views; onResume also calls it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWidgetAdapterBookmarks(@Suppress("UNUSED_PARAMETER") message: BookmarkUpdateMessage?) {
        Log.i("mia", "sync bookmarks")
        // The adapter is created only once, then reused on later calls.
        if (adapter == null) {
            adapter = HomeAdapter(requireContext(), requireActivity().application)
            binding!!.rvList.adapter = adapter
        }

        // Each call asks the adapter to refresh its contents.
        adapter?.update()
    }

    override fun onClick(v: View?) {
        // Only the search tabs are handled; taps on any other view are ignored.
        when (v?.id) {
            R.id.stl__buy_tabs -> {
                // The search event is logged before navigating, so it is recorded even if
                // navigation fails.
                analytics.send("Homepage", "ricerca_viaggio", "tap_ricerca", "home-dove_vuoi_andare")
                val searchType = SearchType.FROM_TO
                // Opens ticket purchase as a ticket product with a from/to search.
                val action = NewHomeFragmentDirections.buyTicket(ProductType.TICKET, searchType)
                findNavController().navigate(action)

            }
        }
    }
}
