/*
 * Loads and lists the train solutions for the trip held in tripData from the Hafas service and
 * lets the user pick one. onCreate reads the navigation arguments into tripData and the return-leg
 * flag, and onViewCreated fills the header, builds the ServiceManager, starts the first search on
 * the IO dispatcher and observes solutionsLiveData. The initial, next and previous searches all
 * write their result to that LiveData on the main thread, and the observer rebuilds the Groupie
 * adapter and stores the list in solutionPurchaseData. Picking a solution checks tariff
 * compatibility, adds it to tripData, logs an analytics event and then either navigates to the
 * detail screen or pops back to returnFragmentId.
 */
package it.dalrodor.app.ui.buy.tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.viewModels.SolutionQuickDetailsViewModel
import it.dalrodor.app.ui.buy.items.HafasSolutionItem
import it.dalrodor.app.ui.buy.items.OnSolutionSelected
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.SolutionDetailViewModel
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.tariffmanager.tariff.TariffManagerFactory
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import it.lanrotor.utility.DateUtility
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes itself to every HafasSolutionItem as the OnSolutionSelected listener, so item taps and
 * paging requests come back to the overridden callbacks below.
 */
@AndroidEntryPoint
class SolutionsListFragment : Hilt_SolutionsListFragment(), OnSolutionSelected,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Handed to the ServiceManager built in onViewCreated.
     */
    @Inject
    lateinit var authenticationService: IAuthenticationService
    /**
     * Set in onCreate and used only for the detail navigation; the other navigation paths call
     * findNavController() directly.
     */
    private lateinit var navController: NavController
    /**
     * Assigned in onCreateView; onViewCreated and showNextSolutions look up child views through
     * it.
     */
    private lateinit var currentView: View

    /**
     * Comes from the navigation arguments and is forwarded to every list item and to both
     * navigation targets.
     */
    var redTheme: Boolean = false
    /**
     * True while the user is choosing the return leg. It selects the leg in tripData.add and
     * triggers fromOldSolutionPurchaseData on each loaded solution, and onBackPressed resets it.
     */
    private var returnSolution: Boolean = false
    /**
     * Equal to OLD_NAVIGATION_DEFAULT (0) when a selection opens the detail screen; any other
     * value is a back-stack destination that receives tripData.
     */
    private var returnFragmentId: Int = OLD_NAVIGATION_DEFAULT

    /**
     * Shared, mutable trip state. Every search reads its date and stations from it, and selections
     * and paging write back into it.
     */
    private lateinit var tripData: TripData
    /**
     * Created in onViewCreated; getSolutions dereferences it, so no search can start before that
     * point.
     */
    private lateinit var serviceManager: ServiceManager
    /**
     * The last successful result, in the same order as the adapter items; the paging methods and
     * the analytics event read it.
     */
    private lateinit var solutionPurchaseData: List<SolutionPurchaseData>

    /**
     * Passed to the ServiceManager together with the authentication service.
     */
    @Inject
    @Named("versionName")
    lateinit var versionName: String
    /**
     * Starts as LOADING and is the single channel that all three searches publish to.
     */
    private val solutionsLiveData: MutableLiveData<Resource<List<SolutionPurchaseData>>> =
        MutableLiveData(Resource.loading(null))
    /**
     * Attached to rv__list in onViewCreated and cleared and refilled on each successful result.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
//region Custom Methods

    /* fun: calculateMedian
    * --------------------
    * Calculates and returns the median of a provided array list of type 'Long'.
    */
    private fun calculateMedian(list: ArrayList<Long>): Long {
        // Sorts the list; an even size averages the two middle values with integer division, so
        // [10, 40, 20, 30] becomes 10, 20, 30, 40 and gives (30 + 20) / 2 = 25, while an odd size
        // takes the middle value, so [5, 1, 9] gives 5.
        return if (list.size % 2 == 0)
            (list.sorted()[list.size / 2] + list.sorted()[list.size / 2 - 1]) / 2
        else
            list.sorted()[(list.size - 1) / 2]
    }

    /**
     * Runs inside the IO coroutines; it reads the rounded date and the current stations from
     * tripData, so calling newDepartureDate first moves the search window.
     */
    private suspend fun getSolutions(data: TripData): Resource<List<HafasSolution>> {
        // The request is sent only with search data present. Without it, a 500 error is returned
        // without calling the service. Missing departure or destination station names return the
        // same error.
        data.searchData ?: return Resource.error(500, null, "Invalid input")
        val roundedTripSolutionDate = data.getRoundedTripSolutionDate()
        val departureName = data.getCurrentTripSolutionDepartureStation()?.name
            ?: return Resource.error(500, null, "Invalid input")
        val destinationName = data.getCurrentTripSolutionDestinationStation()?.name
            ?: return Resource.error(500, null, "Invalid input")

        // The date and the time arguments both come from the same rounded date, and the changes
        // argument is 1 when includeSolutionsWithChanges is set and 0 otherwise.
        return serviceManager.hafasService.getSolutions(
            departureName, destinationName,
            DateUtility.convertDateInHafasFormat(roundedTripSolutionDate),
            DateUtility.convertHoursInHafasFormat(roundedTripSolutionDate),
            0, true,
            true, if (data.searchData!!.includeSolutionsWithChanges) 1 else 0, 1, TNUtils.appLanguageParam, "all"
        )
    }

    /**
     * Shown by the observer on ERROR; its only button dismisses it, so the list stays as it was.
     */
    private fun showGenericErrorDialog(context: Context) {
        MaterialDialog(context)
            .title(R.string.GenericErrorTitle)
            .message(R.string.GenericErrorMessage)
            .positiveButton(R.string.GenericErrorOk) {
                it.dismiss()
            }
            .cancelOnTouchOutside(true)
            .show()
    }

    /**
     * Shown when the picked solution has incompatible tariffs. Cancel leaves tripData untouched,
     * and OK runs the same add-then-show steps as a normal selection.
     */
    private fun showBicyclePopup(solution: SolutionPurchaseData) {
        MaterialDialog(requireContext())
            .title(R.string.GenericErrorTitle)
            .message(R.string.TripNotAvailableErrorMessage)
            .negativeButton(R.string.Cancel) { it.dismiss() }
            .positiveButton(R.string.GenericErrorOk) {
                tripData.add(solution, returnSolution)
                showSolutionDetail(solution)
            }
            .cancelOnTouchOutside(true)
            .show()
    }

    private fun showSolutionDetail(purchaseData: SolutionPurchaseData) {
        // Failures while building the analytics event, such as a null station or time, are
        // swallowed so the navigation below still runs.
        try {
            // Builds one Bundle per loaded solution, with its index as item_name, train names
            // joined by ", " (trains "R 1" and "R 2" give "R 1, R 2"), the station names and HH:mm
            // departure and arrival times.
            val bundle: MutableList<Bundle> = mutableListOf()

            solutionPurchaseData.forEachIndexed { index: Int, data: SolutionPurchaseData ->
                bundle.add(
                    Bundle().apply {
                        putString("item_name", "$index")
                        data.solution!!.apply {
                            putString(
                                "item_category",
                                allTrains.joinToString(", ") { it.name ?: "" })
                            putString("item_category2", departureStation!!.name!!)
                            putString("item_category3", arrivalStation!!.name!!)
                            putString(
                                "item_category4",
                                SimpleDateFormat("HH:mm", Locale.ITALY).format(departureTime ?: "")
                            )
                            putString(
                                "item_category5",
                                SimpleDateFormat("HH:mm", Locale.ITALY).format(arrivalTime ?: "")
                            )
                        }
                    }
                )
            }
            // Describes the picked solution at list level and nests every item Bundle under
            // "items" before sending it as a select_item event.
            val listBundle = Bundle().apply {
                putString("item_list_name", "solutions")
                purchaseData.solution!!.apply {
                    putString("item_list_id", allTrains.joinToString(", ") { it.name ?: "" })
                    putString("item_category2", departureStation!!.name!!)
                    putString("item_category3", arrivalStation!!.name!!)
                }
                putParcelableArray("items", bundle.toTypedArray())
            }
            TNApplication.instance.analytics.sendOnFirebase("select_item", listBundle)
        } catch (e: Exception) {}

        try {
            // With the default id, opens the detail screen. Otherwise it asks about notifications,
            // pops back to returnFragmentId while keeping that entry (inclusive false), and only
            // then writes tripData under "selectedTrain", so the value lands in the target entry's
            // savedStateHandle.
            when (returnFragmentId == OLD_NAVIGATION_DEFAULT) {
                false -> MaterialDialog(requireContext())
                    .title(R.string.NotificationSubscriptionAlertTitle)
                    .message(R.string.NotificationSubscriptionAlertMessage)
                    .positiveButton(R.string.SubscribeToNotifications)
                    {
                        findNavController().popBackStack(returnFragmentId, false)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "selectedTrain",
                            tripData
                        )
                    }
                    .negativeButton(R.string.Cancel)
                    .show()
                true -> navController.navigate(
                    SolutionsListFragmentDirections.showDetail(
                        SolutionDetailViewModel(tripData, returnSolution, isChangeDateFlow = false, listOf()),
                        redTheme
                    )
                )
            }
        } catch (e: Exception) {}
    }

    //endregion

    fun onBackPressed(): Boolean {
        // The initialization check covers a back press before onCreate has set tripData; the
        // method always reports the event as handled.
        if (this::tripData.isInitialized) tripData.setReturnSolution(false)
        returnSolution = false
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        requireArguments().let {
            val args = SolutionsListFragmentArgs.fromBundle(it)

            args.trainId
            val solutionType = args.solutionType
            redTheme = args.redTheme
            returnFragmentId = args.returnFragmentId
            val hidePrice = args.hidePrice //Unused parameter
            val subscribe = args.subscribe //Unused parameter

            // Without a tripData argument, builds an empty search starting now, with no stations
            // and both flags false, restricted to the TICKET category.
            tripData = args.tripData ?: run {
                val date = Date()
                val searchData = TripSearchData(null, null, date, null, false, false)
                val solutionProductCategory = CatalogueProductCategoryResponseBody.TICKET
                tripData = TripData(
                    searchData,
                    solutionProductCategory,
                    null,
                    null,
                    null,
                    listOf(solutionProductCategory)
                )
                tripData
            }
            returnSolution = args.isReturnSolution
            // Keeps the return-leg flag in tripData in step with the local field.
            tripData.setReturnSolution(returnSolution)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__info, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field so that later lookups do not depend on the view argument.
        currentView = inflater.inflate(R.layout.fragment__hafas_solutions_list, container, false)

        return currentView
    }

    override fun onItemSelected(solution: SolutionPurchaseData, position: Int) {
        //Check if the way solution has tariffs not compatible with the selected solution
        if (returnSolution && tripData.getCurrentTripSolution() == null) {
            tripData.wayTripSolution?.getNotCompatibleTariffs(solution)?.let { tariffs ->
                if (tariffs.isNotEmpty()) {
                    showBicyclePopup(solution)
                    return
                }
            }
        }
        //Check if the current solution has tariffs not compatible with the selected solution
        if (!solution.isSolutionNotSellable) {
            // Sellable solutions are also checked against the current solution, and only when both
            // checks pass is the solution added directly.
            tripData.getCurrentTripSolution()?.getNotCompatibleTariffs(solution)?.let { tariffs ->
                if (tariffs.isNotEmpty()) {
                    showBicyclePopup(solution)
                    return
                }
            }
        }

        tripData.add(solution, returnSolution)
        showSolutionDetail(solution)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.info -> {
                // Builds the info dialog from the search-info strings and consumes the menu event.
                CustomInfoDialog.newInstance(
                    getString(R.string.UserSearchInfoTitle),
                    getString(R.string.UserSearchInfoMessage),
                    getString(R.string.UserSearchInfoOk),
                    null
                )
                return true
            }
            else -> return false
        }
    }

    override fun onRefresh() {
        // Refresh is not implemented: only stops the indicator
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached before the observer can deliver data into it.
        currentView.findViewById<RecyclerView>(R.id.rv__list).adapter = groupAdapter
        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.SolutionTitle))
        val date = tripData.getRoundedTripSolutionDate()


        // The header shows the rounded search date as a two-digit day, month and year and a
        // 24-hour time such as 14:05, formatted with the Italian locale.
        val stringDate = SimpleDateFormat("dd/MM/yy", Locale.ITALY).format(date)
        val stringTime = SimpleDateFormat("HH:mm", Locale.ITALY).format(date)

        currentView.findViewById<TextView>(R.id.tv__start_station).text =
            tripData.getCurrentTripSolutionDepartureStation()?.name
        currentView.findViewById<TextView>(R.id.tv__end_station).text =
            tripData.getCurrentTripSolutionDestinationStation()?.name
        currentView.findViewById<TextView>(R.id.tv__header_date).text = stringDate
        currentView.findViewById<TextView>(R.id.tv__header_time).text = stringTime

        // Both services are set up here, before the first search runs.
        this.serviceManager =
            ServiceManager(requireContext(), authenticationService, versionName)
                .initHafasService()
                .initCatalogueService()
        solutionsLiveData.value = Resource.loading(null)

        // Each result becomes a SolutionPurchaseData with a tariff manager built from its products
        // and cross-selling products and the TUR_TICKET category; on the return leg it is filled
        // from wayTripSolution. The value is set on the main dispatcher, as LiveData.value
        // requires.
        CoroutineScope(Dispatchers.IO).launch {
            val result = getSolutions(tripData)
            val res = if (result.status == Status.SUCCESS) {
                Resource.success(result.code, result.data?.map {
                    SolutionPurchaseData(
                        it,
                        TariffManagerFactory.createSolutionTariffManager(
                            it.products,
                            it.crossSellingProducts
                        ),
                        mutableListOf(),
                        mutableListOf(),
                        ProductCategoryResponseBody.TUR_TICKET,
                        null,
                        null,
                        arrayListOf(),
                        null
                    ).apply { if (returnSolution) fromOldSolutionPurchaseData(tripData.wayTripSolution!!) }
                })
            } else {
                Resource.error(result.code, null, result.message)
            }
            withContext(Dispatchers.Main) {
                solutionsLiveData.value = res
            }
        }

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        solutionsLiveData.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    requireView().findViewById<RelativeLayout>(R.id.fl__loading).visibility =
                        View.VISIBLE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing =
                        true
                }
                Status.ERROR -> {
                    requireView().findViewById<RelativeLayout>(R.id.fl__loading).visibility =
                        View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing =
                        false
                    showGenericErrorDialog(requireContext())
                }
                // Items get their position flags from their index, so with three results index 0
                // is first and index 2 is last; hidePrice is always false here, whatever the
                // argument says.
                Status.SUCCESS -> try {
                    requireView().findViewById<RelativeLayout>(R.id.fl__loading).visibility =
                        View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing =
                        false
                    solutionPurchaseData = resource.data ?: listOf()

                    groupAdapter.run {
                        clear()
                        addAll(
                            solutionPurchaseData.mapIndexed { index: Int, solution: SolutionPurchaseData ->
                                HafasSolutionItem(
                                    index,
                                    solution,
                                    this@SolutionsListFragment,
                                    isFirst = (index == 0),
                                    isLast = (index == solutionPurchaseData.size - 1),
                                    redTheme = redTheme,
                                    hidePrice = false,
                                    isActive = true
                                )
                            }
                        )
                        notifyDataSetChanged()
                    }
                } catch (e: Exception) {}
            }
        })
        // Swiping only calls onRefresh, which stops the indicator.
        view.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).setOnRefreshListener(this)
    }

    override fun showNextSolutions() {
        // The refresh indicator doubles as a busy flag, so a second request is ignored while one
        // is running.
        if (solutionPurchaseData.isNotEmpty() && !currentView.findViewById<SwipeRefreshLayout>(
                R.id.srl__refresh
            ).isRefreshing
        ) {
            currentView.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = true
            val solution: SolutionPurchaseData =
                solutionPurchaseData[solutionPurchaseData.size - 1]
            // The next search starts one minute after the last departure, on that solution's date,
            // so a last train at 18:59 gives a search from 19:00.
            val solutionDepartureTime: Calendar = Calendar.getInstance().apply {
                time = solution.solution!!.departureTime ?: time
                add(Calendar.MINUTE, 1)
            }
            val tripDate: Calendar = Calendar.getInstance().apply {
                time = solution.solution!!.date ?: time
                set(Calendar.HOUR_OF_DAY, solutionDepartureTime.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, solutionDepartureTime.get(Calendar.MINUTE))
            }

            // tripData is updated before the request because getSolutions reads the date from it.
            tripData.newDepartureDate(tripDate.time)
            solutionsLiveData.value = Resource.loading(null)
            GlobalScope.launch(Dispatchers.IO) {
                val result = getSolutions(tripData)
                val res = if (result.status == Status.SUCCESS) {
                    Resource.success(result.code, result.data?.map {
                        SolutionPurchaseData(
                            it,
                            TariffManagerFactory.createSolutionTariffManager(
                                it.products,
                                it.crossSellingProducts
                            ),
                            mutableListOf(),
                            mutableListOf(),
                            ProductCategoryResponseBody.TUR_TICKET,
                            null,
                            null,
                            arrayListOf(),
                            null
                        ).apply { if (returnSolution) fromOldSolutionPurchaseData(tripData.wayTripSolution!!) }
                    })
                } else {
                    Resource.error(result.code, null, result.message)
                }
                withContext(Dispatchers.Main) {
                    solutionsLiveData.value = res
                }
            }
        }
    }

    /**
     * Estimates the usual gap between departures, steps back 3.5 gaps from the first one and
     * rounds the minutes down to a half hour.
     */
    override fun showPreviousSolutions() {
        if (solutionPurchaseData.isNotEmpty() && !requireView().findViewById<SwipeRefreshLayout>(
                R.id.srl__refresh
            ).isRefreshing
        ) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = true
            // The fallback gap is one hour: 3,600,000 ms.
            val averageTime = 60L * 60L * 1000L
            val averageMeanTime: Long = if (solutionPurchaseData.size > 1) {
                var previousTime = solutionPurchaseData.first().solution!!.getDepartureCalendar()?.timeInMillis ?: averageTime
                // Each entry is a departure minus the previous one; the first entry is the first
                // departure minus itself, so it is removed. Departures at 10:00, 10:20, 10:50,
                // 11:30 and 14:00 give gaps of 20, 30, 40 and 150 minutes.
                val intervals: MutableList<Long> = solutionPurchaseData.map {
                    val time = it.solution!!.getDepartureCalendar()?.timeInMillis ?: averageTime
                    (time - previousTime).also {
                        previousTime = time
                    }
                }.toMutableList()
                intervals.removeAt(0)
                val median = calculateMedian(intervals as ArrayList<Long>)
                // The MAD is the median absolute deviation. For the example the median is 35, the
                // deviations 15, 5, 5 and 115 give a MAD of 10, and the 150-minute gap scores
                // 0.6745 × 115 / 10 ≈ 7.76.
                val mad: Long = calculateMedian(intervals.map {
                    abs(it - median)
                } as ArrayList<Long>)
                // Outliers (modified z-score above 4.5) count as 0
                val meanTime = intervals.map {
                    val modifiedZScore = Math.abs(0.6745 * (it - median) / mad)
                    if (modifiedZScore > 4.5) 0L else it
                }.reduce { acc, i -> acc + i }
                // The sum is divided by all intervals, including the zeroed outliers: (20 + 30 +
                // 40) / 4 gives 22.5 minutes, and a zero sum falls back to one hour.
                if (meanTime == 0L) {
                    averageTime
                } else {
                    if (intervals.isEmpty()) averageTime else
                        meanTime / intervals.size
                }
            } else {
                averageTime
            }
            // With a first departure at 10:00 and a 22.5-minute gap, 3.5 gaps are 78 min 45 s,
            // giving 08:41:15; the minute is then cut to 30, so the search starts at 08:30:15.
            val startDate: Double = (solutionPurchaseData.first().solution!!.getDepartureCalendar() ?: Calendar.getInstance()).timeInMillis - 3.5 * averageMeanTime
            tripData.newDepartureDate(Calendar.getInstance().apply {
                timeInMillis = startDate.toLong()
                set(Calendar.MINUTE, get(Calendar.MINUTE) - get(Calendar.MINUTE).rem(30))
            }.time)

            GlobalScope.launch(Dispatchers.IO) {
                val result = getSolutions(tripData)
                val res = if (result.status == Status.SUCCESS) {
                    Resource.success(result.code, result.data?.map {
                        SolutionPurchaseData(
                            it,
                            TariffManagerFactory.createSolutionTariffManager(
                                it.products,
                                it.crossSellingProducts
                            ),
                            mutableListOf(),
                            mutableListOf(),
                            ProductCategoryResponseBody.TUR_TICKET,
                            null,
                            null,
                            arrayListOf(),
                            null
                        ).apply { if (returnSolution) fromOldSolutionPurchaseData(tripData.wayTripSolution!!) }
                    })
                } else {
                    Resource.error(result.code, null, result.message)
                }
                withContext(Dispatchers.Main) {
                    solutionsLiveData.value = res
                }
            }
        }
    }

    /**
     * The third argument is true only when returnFragmentId is the default; navigation failures
     * are swallowed.
     */
    override fun showQuickDetail(solution: SolutionPurchaseData) {
        try {
            val directions = SolutionsListFragmentDirections.openQuickDetail(
                SolutionQuickDetailsViewModel(tripData, returnSolution, solution), redTheme, returnFragmentId == OLD_NAVIGATION_DEFAULT
            )
            findNavController().navigate(directions)
        } catch (e: Exception) { }
    }
}

/**
 * A returnFragmentId of 0 means there is no back-stack target and a selection opens the detail
 * screen.
 */
const val OLD_NAVIGATION_DEFAULT = 0
