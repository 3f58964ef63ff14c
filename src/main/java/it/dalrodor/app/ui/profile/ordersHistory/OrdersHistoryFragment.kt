/*
 * Shows a paged list of past orders, fetched through ProfileRepository for a date range held in
 * the profile graph's ProfileViewModel. onViewCreated stores the root view and nav controller.
 * onResume, which runs after it, installs a new adapter, restores or defaults the date range,
 * wires the filter and range listeners, and calls setupOrders. setupOrders either renders the view
 * model's cached orders or, when the view model's update flag is set, fetches one page under a
 * loader and appends it to the cache. updateOrdersAdapter turns that list into a header, one row
 * per order and an optional load-more footer whose tap calls setupOrders again.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import it.dalrodor.app.repository.ProfileRepository
import it.dalrodor.app.ui.activity.NavigationClickListener
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.profile.ordersHistory.recyclerViewItems.OrdersHistoryAddMoreItem
import it.dalrodor.app.ui.profile.ordersHistory.recyclerViewItems.OrdersHistoryHeaderItem
import it.dalrodor.app.ui.profile.ordersHistory.recyclerViewItems.OrdersHistoryItem
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.ProfileViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.utility.DateUtility
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OrdersHistoryFragment : Hilt_OrdersHistoryFragment() {

    /**
     * Both injected services are passed to a new ProfileRepository on each fetch in setupOrders.
     */
    @Inject
    lateinit var ssoService: ISSOService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * Scoped to the navigation__profile graph, so the cached orders, page number, stored dates and
     * categories outlive this fragment while the user stays inside that graph, and are shared with
     * its other destinations.
     */
    private val profileViewModel by navGraphViewModels<ProfileViewModel>(R.id.navigation__profile) {
        defaultViewModelProviderFactory
    }

    lateinit var navController: NavController
    /**
     * Set in onViewCreated; every helper below looks up views through it, so none of them may run
     * before that callback.
     */
    lateinit var currentView: View

    //<editor-fold desc="Activity Lifecycle handle">
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__orders_history, container, false)
    }

    override fun onResume() {
        super.onResume()

        //<editor-fold desc="RecyclerView">
        val rv = currentView.findViewById<RecyclerView>(R.id.rv__orders)
        // A fresh, empty adapter is installed on every resume, so the rows always come from the
        // setupOrders call at the end of this method.
        rv.adapter = GroupAdapter<GroupieViewHolder>()
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val recyclerView = currentView.findViewById<RecyclerView>(R.id.rv__orders)
        ViewUtils.disableRecyclerViewAnimationOnItemUpdate(recyclerView)
        //</editor-fold>

        //<editor-fold desc="Default Date">
        calendarDateTo = profileViewModel.getOrdersHistoryDateTo()?.let {
            Calendar.getInstance().let { calendar ->
                try {
                    calendar.time = SimpleDateFormat("dd/MM/yyyy").parse(it)
                    calendar
                } catch (e: Exception) {
                    null
                }
            }
        } ?: Calendar.getInstance()

        // Same fallback as for the end date, but the default start is three months before now; a
        // resume in mid-June gives a range starting in mid-March.
        calendarDateFrom = profileViewModel.getOrdersHistoryDateFrom()?.let {
            Calendar.getInstance().let { calendar ->
                try {
                    calendar.time = SimpleDateFormat("dd/MM/yyyy").parse(it)
                    calendar
                } catch (e: Exception) {
                    null
                }
            }
        } ?: (Calendar.getInstance().apply {
            add(Calendar.MONTH, -3)
        })

        try {
            // Both calendars are non-null here because of the fallbacks above; the label shows
            // "from - to" in the same dd/MM/yyyy pattern used to parse the stored dates.
            if (calendarDateFrom != null && calendarDateTo != null) {
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
                val stringFrom = simpleDateFormat.format(calendarDateFrom!!.time)
                val stringTo = simpleDateFormat.format(calendarDateTo!!.time)
                currentView.findViewById<AppCompatTextView>(
                    R.id.tv__orders_history_date_from_to_range
                ).text = "$stringFrom - $stringTo"
            }
        } catch (e: Exception) {
        }
        //</editor-fold>

        //<editor-fold desc="Set listeners">
        currentView.findViewById<Button>(R.id.btn__orders_history_select_filters)
            .setOnClickListener(OrdersHistoryFilterClickListener(this))
        currentView.findViewById<AppCompatTextView>(R.id.tv__orders_history_date_from_to_range)
            .setOnClickListener(NavigationClickListener(this, 2))
        //</editor-fold>

        //<editor-fold desc="Start the call toward HAFAS to fetch orders">
        this@OrdersHistoryFragment.setupOrders(
            DateUtility.convertDateInHafasFormat(calendarDateFrom!!.time),
            DateUtility.convertDateInHafasFormat(calendarDateTo!!.time)
        )
        //</editor-fold>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentView = view
        // Kept for the order rows' listener, which opens an order's detail through it.
        this.navController = findNavController()

        //<editor-fold desc="Setup header">
        if (activity is LanrotorActivity) {
            (activity as LanrotorActivity).setupToolbar(
                getString(R.string.PurchaseHistoryTitle)
            )
        }
        //</editor-fold>

        if (activity is LanrotorActivity) {
            (activity as LanrotorActivity).setBottomNavigationSelectedItem(R.id.nav_profile)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Loading">
    private fun showLoading() {
        // Shown while a page request is pending; hideLoading removes it once the result arrives,
        // whatever its status.
        currentView.findViewById<RelativeLayout>(R.id.loader__orders_history).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        currentView.findViewById<RelativeLayout>(R.id.loader__orders_history).visibility = View.GONE
    }
    //</editor-fold>

    //<editor-fold desc="Data ">

    var calendarDateFrom: Calendar? = null
    var calendarDateTo: Calendar? = null
    /**
     * Set when the last fetch returned ERROR; while it is true, the load-more tap retries the same
     * page instead of advancing to the next one.
     */
    private var ordersHistoryPageFailed = false

    fun setupOrders(
        dateFrom: String,
        dateTo: String
    ) {
        // With the flag clear, the cached list is shown without a request, and the footer is
        // always offered because it is not known whether more pages exist.
        if (!profileViewModel.ordersHistoryNeedUpdate) {
            this.updateOrdersAdapter(profileViewModel.getOrdersHistory(), true)
        } else {
            // Runs in the fragment's lifecycleScope, so a pending request is cancelled together
            // with the fragment.
            lifecycleScope.launch {
                this@OrdersHistoryFragment.showLoading()
                // Requests the view model's current page of ORDERS_HISTORY_MAX_ITEMS_IN_PAGE
                // entries, filtered by the stored categories, between the two formatted dates.
                val deferredData = ProfileRepository(
                    ssoService, authenticationService
                ).getOrdersHistoryAsync(
                    this,
                    dateFrom,
                    dateTo,
                    profileViewModel.getOrdersHistoryPage(),
                    profileViewModel.ORDERS_HISTORY_MAX_ITEMS_IN_PAGE,
                    profileViewModel.getOrdersHistoryCategories()
                )
                val resource = deferredData.await()
                this@OrdersHistoryFragment.hideLoading()
                // Any status other than SUCCESS or ERROR leaves the list unchanged.
                when (resource.status) {
                    Status.SUCCESS -> {
                        ordersHistoryPageFailed = false
                        // The new page goes to the view model first, and the adapter is then
                        // rebuilt from the view model's whole list, not from this page alone.
                        profileViewModel.addOrdersHistory(resource.data!!)
                        // A full page means more may follow: with a page size of 10, receiving 10
                        // orders shows the load-more footer, while receiving 7 hides it.
                        this@OrdersHistoryFragment.updateOrdersAdapter(
                            profileViewModel.getOrdersHistory(),
                            resource.data!!.size == profileViewModel.ORDERS_HISTORY_MAX_ITEMS_IN_PAGE
                        )
                    }
                    Status.ERROR -> {
                        // The page number is left as is, and the footer is shown again below the
                        // orders already loaded so the user can retry that page.
                        ordersHistoryPageFailed = true
                        Log.d("ORDERS-ERR", resource.message!!)
                        ViewUtils.getGenericErrorDialogMaterial(requireContext()).show()
                        this@OrdersHistoryFragment.updateOrdersAdapter(profileViewModel.getOrdersHistory(), true)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    //</editor-fold desc="Data ">


    //<editor-fold desc="RecyclerView Adapter Handler">
    fun updateOrdersAdapter(
        items: List<OrdersHistoryResponseItem>,
        showAddMoreItem: Boolean
    ) {

        // Rows are built in display order, and each item gets the list size at the moment it is
        // added, i.e. its own position: 0 for the header, 1..n for the orders, n+1 for the footer.
        val ordersList = mutableListOf<Item<*>>().also { list: MutableList<Item<*>> ->
            //<editor-fold desc="Header">
            list.add(
                OrdersHistoryHeaderItem(list.size, items.size)
            )
            //</editor-fold>

            //<editor-fold desc="Body">

            val listener = object : OrdersHistoryItem.IOrderHistoryItem {
                // Opens the order detail destination with the tapped order as its argument; if
                // navigation throws, the error is only logged.
                override fun onSelected(order: OrdersHistoryResponseItem) {
                    try {
                        navController.navigate(
                            OrdersHistoryFragmentDirections.showOrderDetail(order)
                        )
                    } catch (err: Throwable) {
                        Log.d("NAVIGATION-ERROR", err.toString())
                    }
                }
            }
            items.forEach {
                list.add(OrdersHistoryItem(list.size, it, listener))
            }

            //</editor-fold>

            //<editor-fold desc="Add More">
            if(showAddMoreItem){
                list.add(
                    OrdersHistoryAddMoreItem(
                        list.size,
                        object : OrdersHistoryAddMoreItem.IOrdersHistoryAddMore {
                            // The dates passed come from the last onResume, so each further page
                            // uses the same range as the one shown in the label.
                            override fun onAddMoreRequested() {
                                try {
                                    // The page is advanced first, unless the last fetch failed, and
                                    // the update flag set next, so setupOrders fetches the needed
                                    // page instead of reusing the cache.
                                    if (!ordersHistoryPageFailed) {
                                        profileViewModel.increaseOrdersHistoryPage()
                                    }
                                    profileViewModel.ordersHistoryNeedUpdate = true
                                    this@OrdersHistoryFragment.setupOrders(
                                        DateUtility.convertDateInHafasFormat(calendarDateFrom!!.time),
                                        DateUtility.convertDateInHafasFormat(calendarDateTo!!.time)
                                    )
                                } catch (err: Exception) {
                                }
                            }
                        }
                    )
                )
            }
            //</editor-fold>
        }
        (currentView.findViewById<RecyclerView>(R.id.rv__orders).adapter as? GroupAdapter<*>)?.updateAsync(
            ordersList
        )
    }


    //</editor-fold>
}
