/*
 * Reads ChangeDateArgs from the navigation bundle in onCreate and builds the solutions view model
 * from them through a custom factory. In onViewCreated it fills the route header and observes the
 * view model's LiveData. Each SUCCESS result replaces the cached solutions list and rebuilds every
 * adapter item, so item indexes, first/last flags and the paging calls all refer to the latest
 * list. Item callbacks come back through OnSolutionSelected: selecting a solution or opening its
 * quick details navigates with a one-solution TripData, while paging hands the cached list back to
 * the view model. onCreate must run first, since the factory and every later step read
 * changeDateArgs.
 */
package it.dalrodor.app.ui.changeDate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.viewModels.SolutionQuickDetailsViewModel
import it.dalrodor.app.ui.buy.items.HafasSolutionItem
import it.dalrodor.app.ui.buy.items.OnSolutionSelected
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ChangeDateSolutionDetailViewModel
import it.dalrodor.app.ui.buy.tickets.solutionsList.viewModels.ChangeDateSolutionsViewModel
import it.dalrodor.app.ui.buy.tickets.solutionsList.viewModels.ISolutionsListViewModel
import it.dalrodor.app.ui.changeDate.models.ChangeDateArgs
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.mappers.toLocalizedMessage
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Solutions that a bought ticket (its PNR) can be moved to, searched from the ticket's departure
 * time with the ticket's class and tariffs; earlier and later solutions are loaded from the list.
 * Picking a selectable solution opens its detail in the change-date flow, where the change is
 * confirmed.
 */
@AndroidEntryPoint
class ChangeDateSolutionsListFragment : Hilt_ChangeDateSolutionsListFragment(), OnSolutionSelected,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Hilt fills this before onCreate, where the factory passes it to the view model.
     */
    @Inject
    lateinit var ssoService: ISSOService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * Set in onCreate and read later by the factory, the header, tripDataFor and both navigations,
     * so nothing may touch it before onCreate.
     */
    private lateinit var changeDateArgs: ChangeDateArgs
    /**
     * Typed as the interface, but the provider only ever builds a ChangeDateSolutionsViewModel
     * here.
     */
    private lateinit var viewModel: ISolutionsListViewModel

    /**
     * Holds the last successful result. It is empty before the first SUCCESS and after a SUCCESS
     * with null data, which turns the paging callbacks into no-ops.
     */
    private var solutions: List<SolutionPurchaseData> = listOf()
    /**
     * Owned by the fragment, not the view, so a recreated view attaches this same adapter again.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without a bundle.
        changeDateArgs = ChangeDateSolutionsListFragmentArgs.fromBundle(requireArguments()).changeDateArgs

        // The view model outlives configuration changes; it reads the user token off the main
        // thread for each search.
        val factory = object : ViewModelProvider.Factory {
            // The cast holds only because the provider below asks for ChangeDateSolutionsViewModel
            // and nothing else.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChangeDateSolutionsViewModel(
                    requireActivity().application,
                    authenticationService,
                    changeDateArgs.pnr,
                    ssoService,
                    changeDateArgs.departureDateTime,
                    changeDateArgs.selectedClass,
                    changeDateArgs.selectedTariffs,
                ) as T
        }
        // Scoped to this fragment, so after a configuration change the provider returns the
        // existing instance and the factory is not called again.
        viewModel = ViewModelProvider(this, factory)[ChangeDateSolutionsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment__hafas_solutions_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.SolutionTitle))

        view.findViewById<RecyclerView>(R.id.rv__list).adapter = groupAdapter
        view.findViewById<TextView>(R.id.tv__start_station).text = changeDateArgs.departureStation
        view.findViewById<TextView>(R.id.tv__end_station).text = changeDateArgs.arrivalStation
        // The fixed patterns with Locale.ITALY give a two-digit day, month and year separated by
        // slashes, and a 24-hour time below.
        view.findViewById<TextView>(R.id.tv__header_date).text =
            SimpleDateFormat("dd/MM/yy", Locale.ITALY).format(changeDateArgs.departureDateTime)
        view.findViewById<TextView>(R.id.tv__header_time).text =
            SimpleDateFormat("HH:mm", Locale.ITALY).format(changeDateArgs.departureDateTime)
        // The fragment itself handles the pull-to-refresh gesture through onRefresh.
        view.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).setOnRefreshListener(this)

        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed
        // and a new view registers its own.
        viewModel.getSolutions().observe(viewLifecycleOwner) { resource ->
            val loading = view.findViewById<RelativeLayout>(R.id.fl__loading)
            val refresh = view.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
            when (resource.status) {
                Status.LOADING -> {
                    loading.visibility = View.VISIBLE
                    refresh.isRefreshing = true
                }
                Status.ERROR -> {
                    loading.visibility = View.GONE
                    refresh.isRefreshing = false
                    // A new dialog is shown for each ERROR. The cached solutions and the adapter
                    // items stay as they were.
                    ViewUtils.getGenericErrorDialog(requireContext()).show(childFragmentManager, "")
                }
                Status.SUCCESS -> {
                    loading.visibility = View.GONE
                    refresh.isRefreshing = false
                    // Null data becomes an empty list, which leaves the list empty and disables
                    // paging.
                    solutions = resource.data ?: listOf()
                    groupAdapter.clear()
                    // With three solutions the items get indexes 0, 1 and 2; index 0 is first and
                    // index 2 is last. A single solution is both first and last. Prices are
                    // hidden, and non-selectable solutions are shown inactive.
                    groupAdapter.addAll(
                        solutions.mapIndexed { index, solution ->
                            HafasSolutionItem(
                                index,
                                solution,
                                this,
                                isFirst = index == 0,
                                isLast = index == solutions.size - 1,
                                redTheme = false,
                                hidePrice = true,
                                isActive = isSelectable(solution)
                            )
                        }
                    )
                    // Asks the list to redraw every row after the full replacement.
                    groupAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /** A solution without change-date data is taken as selectable. */
    private fun isSelectable(solution: SolutionPurchaseData): Boolean =
        solution.solution?.changeDate?.isSelectableForDateChange ?: true

    /** A one-way trip holding only the given solution, as the detail screens read it. */
    private fun tripDataFor(solution: SolutionPurchaseData): TripData {
        // Only the ticket's departure time is filled in. The other positional fields stay null,
        // changes are allowed and there is no return leg.
        val searchData = TripSearchData(
            null,
            null,
            changeDateArgs.departureDateTime,
            null,
            includeSolutionsWithChanges = true,
            roundTrip = false
        )
        // The trip holds exactly the one solution added here.
        return TripData(searchData, CatalogueProductCategoryResponseBody.TICKET).apply {
            add(solution, false)
        }
    }

    override fun onItemSelected(solution: SolutionPurchaseData, position: Int) {
        // Taps on inactive items end here, matching the isActive flag given to the item.
        if (!isSelectable(solution)) return
        // The detail screen gets the change-date flag and the PNR. Null localized messages pass
        // through as null.
        findNavController().navigate(
            ChangeDateSolutionsListFragmentDirections.showSolutionDetails(
                ChangeDateSolutionDetailViewModel(
                    tripDataFor(solution),
                    isReturnSolution = false,
                    isChangeDateFlow = true,
                    localizedMessages = changeDateArgs.localizedMessages?.map { it.toLocalizedMessage() },
                    pnr = changeDateArgs.pnr
                ),
                redTheme = false
            )
        )
    }

    /**
     * Opens the quick details with the confirm button hidden.
     */
    override fun showQuickDetail(solution: SolutionPurchaseData) {
        // The quick details only show the solution here; the choice is made from the list.
        findNavController().navigate(
            ChangeDateSolutionsListFragmentDirections.showQuickDetails(
                SolutionQuickDetailsViewModel(tripDataFor(solution), false, solution),
                redTheme = false,
                isConfirmButtonVisible = false
            )
        )
    }

    override fun showPreviousSolutions() {
        // The whole current list is handed over, and only when there is one.
        if (solutions.isNotEmpty()) viewModel.getPrevSolutions(solutions)
    }

    override fun showNextSolutions() {
        if (solutions.isNotEmpty()) viewModel.getNextSolutions(solutions)
    }

    override fun onRefresh() {
        viewModel.getSolutions()
    }
}
