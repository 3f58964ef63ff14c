/*
 * Runs one step of a buy flow: the user picks departure and arrival stations and, depending on the
 * sellable categories, a product type, travel dates or a pass duration, then is sent on to a
 * ticket, carnet, daily or pass screen. All form state lives in a SolutionsViewModel shared across
 * the nav__buy_product graph, and every tripData change re-renders the form through updateView.
 * Results from dialogs and other screens come back as LiveData on keys of the current back stack
 * entry's savedStateHandle, which setupView observes. The lifecycle order matters: onCreateView
 * builds the view and the HistoryManager, onViewCreated may seed legacy trip data and search at
 * once, and onResume hides the optional sections, may reset stale trip data, observes tripData and
 * calls setupView.
 */
package it.dalrodor.app.ui.buy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.HistoryManager
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.mappers.toTNStation
import it.dalrodor.app.model.PassType
import it.dalrodor.app.model.SearchHistory
import it.dalrodor.app.ui.buy.tickets.BuyTicketFragment
import it.dalrodor.app.ui.fragments.dialog.DateTimePickerDialog
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.SolutionsViewModel
import it.dalrodor.app.viewmodel.SolutionsViewModelFactory
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.core.models.Status
import it.lanrotor.it.dialogs.ProductTypeDialog
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.stibm.StibmMap
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.trip.TripData

import java.text.DateFormat
import java.text.Format
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Hilt fragment whose constructor arguments choose the flow. The category list selects the
 * pass-only, ticket-only or mixed layout. includeMetaStation is passed on to the station list.
 * showCompatibleProduct changes how a search click is routed. A non-null legacyFlowTripData seeds
 * the view model, triggers an immediate search and stops onResume from resetting trip data.
 */
@AndroidEntryPoint
class BuyProductFromToFragment(
    sellableProductsCategories: List<CatalogueProductCategoryResponseBody>,
    private val includeMetaStation: Boolean,
    private val showCompatibleProduct: Boolean,
    private val legacyFlowTripData: TripData? = null,
) : Hilt_BuyProductFromToFragment(),
    View.OnClickListener,
    DateTimePickerDialog.TNDatePickerDialogInterface,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Its contents and size drive most branches. [PASS] alone shows the pass duration card,
     * [TICKET] alone goes through initOnlyTicketTripData, and any list with more than one entry
     * enables the product type selector.
     */
    internal val productCategories = sellableProductsCategories

    /**
     * Starts as MONTHLY and is replaced by each non-null "selectedPeriod" result. The pass list
     * navigation reads it with !!, while the duration picker falls back to MONTHLY when it is
     * null.
     */
    internal var passDuration: CatalogueProductDurationResponseBody? =
        CatalogueProductDurationResponseBody.MONTHLY

    /**
     * Assigned in onCreateView, so updateHistoryView and searchSolutions must only run after the
     * view exists.
     */
    private lateinit var historyManager: HistoryManager

    /**
     * Root of the inflated layout; most lookups go through it, some through requireView(), and
     * both refer to the same view once onCreateView has returned.
     */
    internal lateinit var currentView: View

    /**
     * Flips on every swap tap: while true the next tap turns the swap icon to 180 degrees, while
     * false it turns it back to 0, so the icon alternates between the two angles.
     */
    private var isRotated = true

    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * Scoped to the nav__buy_product graph, so every fragment in that graph shares one instance
     * and its tripData. The factory runs only when no instance exists yet, so the categories it
     * receives are those of whichever fragment created it first. This is why onResume compares the
     * stored categories with this fragment's own list. authenticationService must already be
     * injected when this is first read.
     */
    internal val viewModel: SolutionsViewModel by navGraphViewModels(R.id.nav__buy_product) {
        SolutionsViewModelFactory(
            requireActivity().application,
            productCategories,
            authenticationService
        )
    }

    /**
     * Chosen from where the fragment is hosted, checked in order: a BuyTicketFragment parent wins,
     * then a BuyFragment grandparent, otherwise buy_products_fragment. It is passed as the first
     * argument to showStationList and as an argument of buyStibmProduct.
     */
    private val destinationId
        get() = when {
            parentFragment is BuyTicketFragment -> {
                R.id.home_buy_products_fragment
            }
            parentFragment?.parentFragment is BuyFragment -> {
                R.id.buy_fragment
            }
            else -> {
                R.id.buy_products_fragment
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        currentView = inflater.inflate(R.layout.fragment__search_solutions, container, false)
        // A new HistoryManager is created each time the view is recreated, so the history view
        // always reads through a manager tied to the current context.
        historyManager = HistoryManager(requireContext())
        return currentView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("trip_class", 0)
    }

    /**
     * Only hides the product type title and card; updateView shows them again when more than one
     * category is sellable.
     */
    private fun hideProductTypeViews() {
        currentView.findViewById<TextView>(R.id.tv__ticket_type_title).visibility = View.GONE
        currentView.findViewById<CardView>(R.id.cv__product_type).visibility = View.GONE
    }

    internal fun getProductName(product: CatalogueProductCategoryResponseBody): String {
        // The label set depends on whether the current way-trip solution uses a
        // StibmTariffManager. If tripData, its data or the solution is null, the safe-call chain
        // yields null, the is-check is false, and the regular labels are used. PASS maps to the
        // same string in both branches.
        return if (viewModel.tripData.value?.data?.wayTripSolution?.tariffManager is StibmTariffManager) {
            when (product) {
                CatalogueProductCategoryResponseBody.TICKET -> requireContext().getString(R.string.CategoryTypeStibmOrdinary)
                CatalogueProductCategoryResponseBody.DAILY -> requireContext().getString(R.string.CategoryTypeStibmDaily)
                CatalogueProductCategoryResponseBody.CARNET -> requireContext().getString(R.string.CategoryTypeStibmCarnet)
                CatalogueProductCategoryResponseBody.PASS -> requireContext().getString(R.string.PassProduct)
                // IVOL and CARD return fixed literals rather than resources. The IVOL literal
                // still contains its %s placeholder unformatted. Because this when is an
                // exhaustive expression, a new category needs a branch in both halves.
                CatalogueProductCategoryResponseBody.IVOL -> "IVOL %s"
                CatalogueProductCategoryResponseBody.CARD -> "Card"
            }
        } else {
            when (product) {
                CatalogueProductCategoryResponseBody.TICKET -> requireContext().getString(R.string.CategoryTypeOrdinary)
                CatalogueProductCategoryResponseBody.DAILY -> requireContext().getString(R.string.DailyProduct)
                CatalogueProductCategoryResponseBody.CARNET -> requireContext().getString(R.string.CategoryTypeCarnet)
                CatalogueProductCategoryResponseBody.PASS -> requireContext().getString(R.string.PassProduct)
                CatalogueProductCategoryResponseBody.IVOL -> "IVOL %s"
                CatalogueProductCategoryResponseBody.CARD -> "Card"
            }
        }
    }

    /**
     * Fades the loading overlay to alpha 0 and only then sets it to GONE, so it stays on screen
     * during the fade. requireView() throws if there is no view, but the caller is the tripData
     * observer bound to viewLifecycleOwner, so a view exists at that point.
     */
    internal fun hideLoading() {
        requireView().findViewById<RelativeLayout>(R.id.fl__loading)
            ?.animate()
            ?.alpha(0f)
            ?.setListener(object : AnimatorListenerAdapter() {
                // The view is looked up again with safe calls, so if the fragment's view is gone
                // when the fade ends, nothing is changed.
                override fun onAnimationEnd(animation: Animator) {
                    view?.findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.GONE
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported only when the host activity is a BuyActivity.
        if (activity is BuyActivity) {
            TNApplication.instance.analytics.sendScreenName("Carnet")
        }

        // Every resume starts with the product type, pass and ticket-only sections hidden.
        // updateView or the empty-form setup in setupView then shows what the current state needs.
        hideProductTypeViews()
        currentView.findViewById<TextView>(R.id.tv__pass_type_title).visibility = View.GONE
        currentView.findViewById<CardView>(R.id.cv__pass_type).visibility = View.GONE
        currentView.findViewById<CardView>(R.id.cv__date).visibility = View.GONE
        currentView.findViewById<SwitchCompat>(R.id.sw__no_changes).visibility = View.GONE
        currentView.findViewById<SwitchCompat>(R.id.sw__roundtrip).visibility = View.GONE

        // A reset happens only without legacy data and only when the shared view model holds a
        // non-null category list that differs from this fragment's. For example, a stored [TICKET,
        // DAILY] seen from a [PASS] fragment takes the inner branch and resets because the stored
        // list is non-empty. A stored [PASS] seen from a [TICKET] fragment resets through the else
        // branch.
        if (legacyFlowTripData == null && viewModel.tripData.value?.data?.sellableProductsCategories != null
            && viewModel.tripData.value?.data?.sellableProductsCategories != productCategories
        ) {
            // For a pass-only fragment an empty stored list is left alone. Any other fragment
            // resets even when the stored list is empty.
            if (productCategories.contains(CatalogueProductCategoryResponseBody.PASS) && productCategories.size == 1) {
                if (!viewModel.tripData.value?.data?.sellableProductsCategories.isNullOrEmpty()) {
                    viewModel.resetTripData()
                }
            } else {
                viewModel.resetTripData()
            }
        }

        // Observing with viewLifecycleOwner ties the callbacks to the view's lifetime. A LiveData
        // that already holds a value delivers it to a new observer, so hideLoading and updateView
        // also run right after registration when data exists.
        viewModel.tripData.observe(viewLifecycleOwner) {
            hideLoading()
            updateView()
        }
        // setupView runs after the observer is registered and on every resume, so its listeners
        // and savedStateHandle observers are set up again each time.
        setupView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // trip data passed in: initialize with it and search right away
        if (legacyFlowTripData != null) {
            // onViewCreated runs before onResume, so the legacy data is already in place when
            // onResume decides whether to reset, and it skips the reset for legacy data.
            viewModel.initLegacyFlowTripData(legacyFlowTripData)
            // searchSolutions reads both stations with !!, so legacy trip data is expected to
            // carry a departure and an arrival station.
            searchSolutions()
        }
    }

    /**
     * Wires the click and switch listeners, then registers observers for the results that arrive
     * on this back stack entry's savedStateHandle, then renders either the empty form or the
     * loaded state. Every result observer ignores null, which is why handled results are set back
     * to null.
     */
    internal fun setupView() {
        currentView.findViewById<RelativeLayout>(R.id.rl__starting_point_container)
            .setOnClickListener(this)
        currentView.findViewById<SwitchCompat>(R.id.sw__roundtrip).setOnCheckedChangeListener(this)
        currentView.findViewById<SwitchCompat>(R.id.sw__no_changes)
            .setOnCheckedChangeListener(this)
        currentView.findViewById<RelativeLayout>(R.id.rl__destination_point_container)
            .setOnClickListener(this)
        currentView.findViewById<LinearLayout>(R.id.ll__going_date).setOnClickListener(this)
        currentView.findViewById<LinearLayout>(R.id.ll__return_date).setOnClickListener(this)
        currentView.findViewById<ImageButton>(R.id.iv__swap).setOnClickListener(this)
        currentView.findViewById<CardView>(R.id.cv__pass_type).setOnClickListener(this)

        // receiving result from ProductTypeDialog
        findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<TripData>(ProductTypeDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value)
            ?.observe(viewLifecycleOwner) { data ->
                data?.let { newTripData ->
                    viewModel.initProtabuyTripData(
                        newTripData
                    )
                    // Clearing the key after applying the new trip data stops the same value from
                    // being applied again when setupView re-registers this observer on the next
                    // resume.
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        ProductTypeDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value,
                        null
                    )
                }
            }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<CatalogueProductDurationResponseBody>(
            "selectedPeriod"
        )?.observe(viewLifecycleOwner) { period ->
            if (period != null) {
                // The new period is used by the next search click (for the pass list) and by the
                // next opening of the duration picker.
                passDuration = period
                currentView.findViewById<TextView>(R.id.tv__pass_type)?.text =
                    ViewUtils.getPassDurationToString(requireContext(), period)

                // for avoiding the re selection
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    "selectedPeriod",
                    null
                )
            }
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            StibmMap.Companion.ResponseData.SHOW_STIBM_SUMMARY.value
        )?.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                // Opens the STIBM screen with the current trip data under "trip_data"; the value
                // is null if tripData holds no data.
                findNavController().navigate(R.id.stibm_fragment,
                    Bundle().apply {
                        putParcelable("trip_data", viewModel.tripData.value?.data)
                    }
                )

                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    StibmMap.Companion.ResponseData.SHOW_STIBM_SUMMARY.value,
                    null
                )
            }
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            StibmMap.Companion.ResponseData.SHOW_STIBM_PASS_DETAILS.value
        )?.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                // Unlike the summary case above, the pass details case opens the same destination
                // with an empty bundle.
                findNavController().navigate(R.id.stibm_fragment, Bundle())
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    StibmMap.Companion.ResponseData.SHOW_STIBM_PASS_DETAILS.value,
                    null
                )
            }
        }

        // The key is never cleared here, so a stored station pair triggers updateSearchData each
        // time this observer is registered.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(
            "selected_stations"
        )?.observe(viewLifecycleOwner) { selected ->
            if (selected != null) {
                // The observed value is only a non-null signal: updateSearchData receives the nav
                // controller and this fragment's categories and is not given the value itself.
                viewModel.updateSearchData(findNavController(), productCategories)
            }
        }

        // Trip data not loaded: show the empty search form
        if (viewModel.tripData.value?.status != Status.SUCCESS) {
            // The ticket-only flow skips the manual empty-form setup below and relies on
            // initOnlyTicketTripData instead.
            if (productCategories.contains(CatalogueProductCategoryResponseBody.TICKET) && productCategories.size == 1) {
                viewModel.initOnlyTicketTripData()
            } else {
                // Builds the empty form: return date greyed and not clickable, product type
                // selector hidden and inert, ticket sections hidden, placeholder station labels,
                // and no swap button, since there is nothing to swap yet.
                updateReturnDateView(false)
                hideProductTypeViews()
                updateProductTypeView(false)
                requireView().findViewById<CardView>(R.id.cv__date).visibility = View.GONE
                requireView().findViewById<SwitchCompat>(R.id.sw__no_changes).visibility = View.GONE
                requireView().findViewById<SwitchCompat>(R.id.sw__roundtrip).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv__starting_point).text =
                    getString(R.string.departure_station)
                requireView().findViewById<TextView>(R.id.tv__destination_point).text =
                    getString(R.string.arrival_station)
                requireView().findViewById<ImageButton>(R.id.iv__swap).visibility = View.GONE

                // A pass-only list shows the duration card. Other lists get the round trip state
                // and recent searches; updateRoundTripView reads tripData only when round trip is
                // switched on.
                if (productCategories.contains(CatalogueProductCategoryResponseBody.PASS) && productCategories.size == 1) {
                    updatePassView()
                } else {
                    updateRoundTripView()
                    updateHistoryView()
                }
                // Posting defers the relayout until the current message has finished, after all
                // the visibility changes above are applied.
                currentView.post { currentView.requestLayout() }
            }
        } else {
            updateView()
        }
    }

    /**
     * Does nothing unless tripData is SUCCESS with non-null searchData. The search button's click
     * listener is attached only here, so the button stays inactive until trip data has loaded
     * successfully.
     */
    internal fun updateView() {
        if (viewModel.tripData.value?.status == Status.SUCCESS && viewModel.tripData.value?.data?.searchData != null) {
            // Show layout based on product type selected
            when (viewModel.tripData.value!!.data!!.getSelectedProductCategory()) {
                CatalogueProductCategoryResponseBody.TICKET -> {
                    currentView.findViewById<CardView>(R.id.cv__date).visibility = View.VISIBLE
                    currentView.findViewById<SwitchCompat>(R.id.sw__no_changes).visibility =
                        View.VISIBLE
                    currentView.findViewById<SwitchCompat>(R.id.sw__roundtrip).visibility =
                        View.VISIBLE

                    // Short date and time in the default locale. The return date is formatted even
                    // when round trip is off, and updateRoundTripView then greys it and makes it
                    // unclickable.
                    val format: Format = DateFormat.getDateTimeInstance(
                        DateFormat.SHORT,
                        DateFormat.SHORT
                    )
                    currentView.findViewById<TextView>(R.id.tv__start_date)?.text =
                        format.format(viewModel.getDepartureDate().time)
                    // getDepartureDate and getReturnDate come from the view model; the same
                    // getters seed the date picker in showDatePicker.
                    currentView.findViewById<TextView>(R.id.tv__return_date)?.text =
                        format.format(viewModel.getReturnDate().time)

                    updateRoundTripView()
                }
                CatalogueProductCategoryResponseBody.DAILY -> {
                    currentView.findViewById<SwitchCompat>(R.id.sw__roundtrip).visibility =
                        View.GONE
                    currentView.findViewById<CardView>(R.id.cv__date).visibility = View.GONE
                    currentView.findViewById<SwitchCompat>(R.id.sw__no_changes).visibility =
                        View.GONE
                }
                CatalogueProductCategoryResponseBody.CARNET -> {
                    currentView.findViewById<SwitchCompat>(R.id.sw__roundtrip).visibility =
                        View.GONE
                    currentView.findViewById<CardView>(R.id.cv__date).visibility = View.GONE
                    currentView.findViewById<SwitchCompat>(R.id.sw__no_changes).visibility =
                        View.GONE
                }
                CatalogueProductCategoryResponseBody.PASS -> {
                    updatePassView()
                }
                else -> {
                }
            }

            // For example, [TICKET, CARNET] shows a clickable selector, while [PASS] keeps it
            // greyed with no click listener.
            if (productCategories.size > 1) {
                // if there is more than one product going to bought
                currentView.findViewById<TextView>(R.id.tv__ticket_type_title).visibility =
                    View.VISIBLE
                currentView.findViewById<CardView>(R.id.cv__product_type).visibility = View.VISIBLE
                updateProductTypeView(true)
            } else {
                // if it's just ticket or just passes
                updateProductTypeView(false)
            }

            // The swap button stays hidden only while both stations are unset. Once either is set,
            // both rows are filled in and tinted green.
            if (viewModel.getFromStation() == null && viewModel.getToStation() == null) {
                currentView.findViewById<ImageButton>(R.id.iv__swap).visibility = View.GONE
            } else {
                currentView.findViewById<TextView>(R.id.tv__starting_point).text =
                    viewModel.getFromStation()?.name
                currentView.findViewById<ImageView>(R.id.iv__starting_point_icon)
                    .setColorFilter(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.green,
                            null
                        )
                    )
                currentView.findViewById<ImageView>(R.id.iv__starting_point_icon)
                    .backgroundTintList = ResourcesCompat.getColorStateList(
                    resources,
                    R.color.circle_green, null
                )
                currentView.findViewById<TextView>(R.id.tv__starting_point).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.green,
                        null
                    )
                )
                currentView.findViewById<TextView>(R.id.tv__destination_point).text =
                    viewModel.getToStation()?.name
                currentView.findViewById<ImageView>(R.id.iv__destination_point_icon)
                    .setColorFilter(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.green,
                            null
                        )
                    )
                currentView.findViewById<ImageView>(R.id.iv__destination_point_icon)
                    .backgroundTintList = ResourcesCompat.getColorStateList(
                    resources,
                    R.color.circle_green, null
                )
                currentView.findViewById<TextView>(R.id.tv__destination_point).setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.green,
                        null
                    )
                )
                currentView.findViewById<ImageButton>(R.id.iv__swap).visibility = View.VISIBLE
            }

            // Recent searches are rebuilt on every successful update, so the list also reflects
            // entries added by searchSolutions.
            updateHistoryView()

            currentView.post { currentView.requestLayout() }

            // enable search button
            currentView.findViewById<Button>(R.id.bSearch).setOnClickListener(this)
            // The green background marks the search button as active, matching the listener
            // attached just above.
            currentView.findViewById<Button>(R.id.bSearch).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.btn_main_background_green,
                    null
                )
        }
    }

    /**
     * Shows the pass duration card and hides recent searches and all ticket-only controls. The
     * duration label is refreshed only when passDuration is non-null.
     */
    internal fun updatePassView() {
        currentView.findViewById<TextView>(R.id.tv__pass_type_title).visibility = View.VISIBLE
        currentView.findViewById<CardView>(R.id.cv__pass_type).visibility = View.VISIBLE

        currentView.findViewById<CardView>(R.id.cv__last_buy).visibility = View.GONE
        currentView.findViewById<CardView>(R.id.cv__date).visibility = View.GONE
        currentView.findViewById<SwitchCompat>(R.id.sw__no_changes).visibility = View.GONE
        currentView.findViewById<SwitchCompat>(R.id.sw__roundtrip).visibility = View.GONE

        passDuration?.let { period ->
            currentView.findViewById<TextView>(R.id.tv__pass_type).text = ViewUtils.getPassDurationToString(requireContext(), period)
        }
    }

    /**
     * The title and button text are read from the dialog's context, the message from the
     * fragment's resources.
     */
    internal fun showGenericErrorDialog() {
        MaterialDialog(requireContext()).show {
            title(text = context.getString(R.string.GenericErrorTitle))
            message(text = getString(R.string.GenericErrorMessage))
            positiveButton(text = context.getString(R.string.GenericErrorOk))
        }
    }

    /**
     * Validates the station pair, records it in history and opens the solutions list. Both
     * stations are read with !!, so both must be set before this is called.
     */
    private fun searchSolutions() {
        // Two ordinary stations with the same mirCode show a toast and stop the search. The only
        // exception is when the departure name, lowercased, equals the literal checked here.
        if (
            !(viewModel.getFromStation()!!.metaStation ||
                viewModel.getToStation()!!.metaStation) &&
                  (
                      viewModel.getFromStation()!!.mirCode == viewModel.getToStation()!!.mirCode && // handling "Besnate" meta-station case
                          viewModel.getFromStation()!!.name.lowercase(Locale.ROOT) != "besnate"
                      )
        ) {
            Toast.makeText(activity, R.string.same_dep_dest, Toast.LENGTH_SHORT).show()
        } else {
            // When at least one station is a meta-station, equal names end the search silently,
            // with no toast.
            if ((viewModel.getFromStation()!!.metaStation || viewModel.getToStation()!!.metaStation) &&
                viewModel.getFromStation()!!.name == viewModel.getToStation()!!.name
            )
                return

            // Check meta-station for adding in recent search
            if (!viewModel.getFromStation()!!.metaStation && !viewModel.getToStation()!!.metaStation) {
                // if they are selected normal stations
                val history =
                    SearchHistory(
                        viewModel.getFromStation()!!.toTNStation(),
                        viewModel.getToStation()!!.toTNStation()
                    )
                // Only pairs of ordinary stations are stored. updateHistoryView then resolves them
                // back through their mirCodes.
                historyManager.addToHistory(history)
            }

            // Opens the return solutions list with 0 as its first argument and the current trip
            // data. Any navigation failure is turned into the generic error dialog rather than a
            // crash.
            try {
                findNavController().navigate(
                    BuyProductFragmentDirections.showReturnSolutionsList(
                        0,
                        tripData = viewModel.tripData.value?.data
                    )
                )
            } catch (ex: Exception) {
                showGenericErrorDialog()
            }
        }
    }

    /**
     * The round trip switch updates the view model and then refreshes whether the return date can
     * be picked. The no-changes switch only updates the view model, and other ids are ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.sw__roundtrip -> {
                viewModel.setRoundTrip(isChecked)
                updateRoundTripView()
            }
            R.id.sw__no_changes -> viewModel.setNoChanges(isChecked)
        }
    }

    override fun onClick(view: View?) {
        try {
            when (view?.id) {
                // The search is logged before any branching, whatever the product. The two helpers
                // skip logging when a station name is null.
                R.id.bSearch -> {
                    logSearchedTrain(
                        viewModel.getFromStation()?.name,
                        viewModel.getToStation()?.name
                    )
                    // Any list containing PASS, not only a pass-only list, goes to the pass list.
                    // Both stations and passDuration are read with !!, and a failure ends in the
                    // silent catch below.
                    if (productCategories.contains(CatalogueProductCategoryResponseBody.PASS)) {

                        // add select_item on firebase
                        logSelectItem(
                            viewModel.getFromStation()?.name,
                            viewModel.getToStation()?.name,
                            passDuration
                        )
                        findNavController().navigate(
                            BuyProductFragmentDirections.showPassList(
                                PassCompact(
                                    viewModel.getFromStation()!!.name,
                                    viewModel.getFromStation()!!.mirCode,
                                    viewModel.getToStation()!!.name,
                                    viewModel.getToStation()!!.mirCode,
                                    null,
                                    passDuration!!
                                )

                            )
                        )
                    } else {
                        // With TICKET sellable and showCompatibleProduct false, the search always
                        // goes through searchSolutions. For example, with [TICKET, DAILY] a
                        // selected DAILY product still runs a ticket search.
                        if (productCategories.contains(CatalogueProductCategoryResponseBody.TICKET) && !showCompatibleProduct) {
                            searchSolutions()
                        } else {
                            // DAILY always opens the STIBM product screen. CARNET opens it only
                            // when the way-trip solution uses a StibmTariffManager and otherwise
                            // opens the carnet screen. Other categories do nothing.
                            when (viewModel.getSelectedProductCategory()) {
                                CatalogueProductCategoryResponseBody.TICKET -> {
                                    searchSolutions()
                                }
                                CatalogueProductCategoryResponseBody.DAILY -> {
                                    findNavController().navigate(
                                        BuyFragmentDirections.buyStibmProduct(
                                            arrayOf(CatalogueProductCategoryResponseBody.DAILY),
                                            destinationId,
                                            false,
                                            viewModel.tripData.value!!.data!!
                                        )
                                    )
                                }
                                CatalogueProductCategoryResponseBody.CARNET -> {
                                    val action = if (viewModel.tripData.value?.data?.wayTripSolution?.tariffManager is StibmTariffManager) {
                                        BuyFragmentDirections.buyStibmProduct(
                                            arrayOf(CatalogueProductCategoryResponseBody.CARNET),
                                            destinationId,
                                            false,
                                            viewModel.tripData.value!!.data!!
                                        )
                                    } else {
                                        BuyFragmentDirections.showCarnetFragment(viewModel.tripData.value!!.data!!)
                                    }
                                    findNavController().navigate(action)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
                // In the pass flow, the second positional argument is true only while no
                // destination has been chosen, and the third is always false. The ticket flow
                // passes showCompatibleProduct instead.
                R.id.rl__starting_point_container -> {
                    findNavController().navigate(
                        if (productCategories.contains(CatalogueProductCategoryResponseBody.PASS)) {
                            if (viewModel.getToStation() != null) {
                                BuyProductFragmentDirections.showStationList(
                                    destinationId,
                                    false,
                                    false,
                                    includeMetaStation = includeMetaStation
                                )
                            } else {
                                BuyProductFragmentDirections.showStationList(
                                    destinationId,
                                    true,
                                    false,
                                    includeMetaStation = includeMetaStation
                                )
                            }
                        } else {
                            BuyProductFragmentDirections.showStationList(
                                destinationId,
                                showCompatibleProduct = showCompatibleProduct,
                                includeMetaStation = includeMetaStation
                            )
                        }
                    )
                }
                // Works like the departure case, except that an already chosen departure station
                // is passed along in both flows.
                R.id.rl__destination_point_container -> {
                    findNavController().navigate(
                        if (productCategories.contains(CatalogueProductCategoryResponseBody.PASS)) {
                            if (viewModel.getFromStation() != null) {
                                BuyProductFragmentDirections.showStationList(
                                    destinationId,
                                    false,
                                    false,
                                    includeMetaStation = includeMetaStation,
                                    departureStation = viewModel.getFromStation()!!
                                )
                            } else {
                                BuyProductFragmentDirections.showStationList(
                                    destinationId,
                                    true,
                                    false,
                                    includeMetaStation = includeMetaStation
                                )
                            }
                        } else {
                            if (viewModel.getFromStation() != null)
                                BuyProductFragmentDirections.showStationList(
                                    destinationId,
                                    showCompatibleProduct = showCompatibleProduct,
                                    includeMetaStation = includeMetaStation,
                                    departureStation = viewModel.getFromStation()!!

                                )
                            else
                                BuyProductFragmentDirections.showStationList(
                                    destinationId,
                                    showCompatibleProduct = showCompatibleProduct,
                                    includeMetaStation = includeMetaStation
                                )
                        }
                    )
                }
                // The selection comes back through the observer that setupView registers for
                // ProductTypeDialog's UPDATED_TRIP_DATA key.
                R.id.cv__product_type -> {
                    // Display the ProductTypeDialog
                    findNavController().navigate(
                        BuyProductFragmentDirections.showProductTypePopup(
                            tripData = viewModel.tripData.value!!.data!!
                        )
                    )
                }
                R.id.iv__swap -> {
                    // swap button
                    if (isRotated) {
                        // The rotation only animates the icon. The actual swap happens through the
                        // view model just below.
                        view.animate().rotation(180f)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                    } else {
                        view.animate().rotation(0f)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                    }
                    isRotated = !isRotated
                    // Both stations must be set, since they are read with !!; a failure is
                    // absorbed by the catch at the end of onClick.
                    val tempStation = viewModel.getFromStation()!!
                    viewModel.setFromStation(viewModel.getToStation()!!)
                    viewModel.setToStation(tempStation)

                    // The view model is swapped before the fades start, so each end action reads
                    // the already swapped station. Each label fades out, takes its new name, then
                    // fades back in.
                    ViewCompat.animate(requireView().findViewById(R.id.tv__starting_point))
                        .alpha(0.0f)
                        .withEndAction {
                            requireView().findViewById<TextView>(R.id.tv__starting_point).text =
                                viewModel.getFromStation()!!.name
                            ViewCompat.animate(requireView().findViewById(R.id.tv__starting_point))
                                .alpha(1f).start()
                        }.start()

                    ViewCompat.animate(requireView().findViewById(R.id.tv__destination_point))
                        .alpha(0.0f)
                        .withEndAction {
                            requireView().findViewById<TextView>(R.id.tv__destination_point).text =
                                viewModel.getToStation()!!.name
                            ViewCompat.animate(requireView().findViewById(R.id.tv__destination_point))
                                .alpha(1f).start()
                        }.start()
                }
                // Tags 0 and 1 identify the departure and return pickers and come back unchanged
                // in onDateSet.
                R.id.ll__going_date -> {
                    showDatePicker(0)
                }
                R.id.ll__return_date -> {
                    showDatePicker(1)
                }
                // The parent must be a BuyProductFragment. Inside BuyFragment the typed action is
                // used with isStibm false; elsewhere the raw destination gets is_stibm true. Both
                // default the period to MONTHLY.
                R.id.cv__pass_type -> {
                    // Start select pass duration screen
                    if ((parentFragment as BuyProductFragment).isInBuyFragment()) {
                        findNavController().navigate(
                            BuyFragmentDirections.selectPassDuration(
                                passDuration
                                    ?: CatalogueProductDurationResponseBody.MONTHLY,
                                isStibm = false
                            )
                        )
                    } else {
                        findNavController().navigate(
                            R.id.select_pass_duration,
                            Bundle().apply {
                                putBoolean("is_stibm", true)
                                putSerializable(
                                    "selected_period",
                                    passDuration
                                        ?: CatalogueProductDurationResponseBody.MONTHLY
                                )
                            }
                        )
                    }
                }
                else -> {
                }
            }
        } catch (_: Exception) {
            // Fail silently, just watch out not to crash
        }
    }

    /**
     * When disabled, the card is greyed and its click listener removed, so tapping it cannot open
     * the product type popup.
     */
    private fun updateProductTypeView(enabled: Boolean) {
        val mainColor = if (enabled) R.color.chicago else R.color.disabled_grey
        currentView.findViewById<TextView>(R.id.tv__ticket_type).setTextColor(
            ResourcesCompat.getColor(resources, mainColor, null)
        )
        currentView.findViewById<CardView>(R.id.cv__product_type)
            .setOnClickListener(if (enabled) this else null)
    }

    /**
     * Turning round trip on with no return date yet makes setNewReturnDate() create one before the
     * field is enabled. This path requires tripData, its data and searchData to be non-null.
     */
    private fun updateRoundTripView() {
        if (viewModel.getRoundTrip()) {
            if (viewModel.tripData.value!!.data!!.searchData!!.returnDate == null) viewModel.setNewReturnDate()
            updateReturnDateView(true)
        } else {
            updateReturnDateView(false)
        }
    }

    /**
     * Same pattern as updateProductTypeView: enabled means the normal colour and a click listener,
     * disabled means grey and no listener.
     */
    private fun updateReturnDateView(enabled: Boolean) {
        val mainColor = if (enabled) R.color.chicago else R.color.disabled_grey
        requireView().findViewById<TextView>(R.id.tv__return_date).setTextColor(
            ResourcesCompat.getColor(resources, mainColor, null)
        )
        requireView().findViewById<LinearLayout>(R.id.ll__return_date)
            .setOnClickListener(if (enabled) this else null)
    }

    private fun updateHistoryView() {
        // At most 3 entries are requested and shown in reversed order. Empty history hides the
        // whole card, and the list is cleared only when there is something to rebuild.
        val history = historyManager.getHistory(3)
        if (history.isNotEmpty()) {
            currentView.findViewById<LinearLayout>(R.id.ll__history).removeAllViews()
            var index = 0
            for (search in history.reversed()) {
                val searchView = LayoutInflater.from(activity).inflate(
                    R.layout.item__new_history,
                    requireView().findViewById(R.id.ll__history),
                    false
                )
                // The divider is hidden by the entry's position in history, not by how many rows
                // were added. For example, if the last of 3 entries cannot be resolved, the second
                // row is the last visible one but keeps its divider.
                searchView.findViewById<FrameLayout>(R.id.fl__divisor).visibility =
                    if (index == history.size - 1) View.GONE else View.VISIBLE

                // For meta-stations the stored mirCode field is looked up by name, and for
                // ordinary stations by mirCode.
                val stationFrom: TNStation? = if (search.startMetaStation) {
                    TNDataManager.getInstance().getStationFromName(search.startStationMirCode!!)
                } else {
                    TNDataManager.getInstance().getStationFromMIRCode(search.startStationMirCode)
                }
                val stationTo: TNStation? = if (search.endMetaStation) {
                    TNDataManager.getInstance().getStationFromName(search.endStationMirCode!!)
                } else {
                    TNDataManager.getInstance().getStationFromMIRCode(search.endStationMirCode)
                }
                // Entries whose stations cannot be resolved are skipped, but index is still
                // incremented. Tapping a row passes this fragment and both resolved stations to
                // RecentSearchClickListener.
                if (stationFrom != null && stationTo != null) {
                    searchView.findViewById<TextView>(R.id.tv__start_station).text =
                        stationFrom.name
                    searchView.findViewById<TextView>(R.id.tv__end_station).text = stationTo.name
                    searchView.setOnClickListener(
                        RecentSearchClickListener(
                            this,
                            stationFrom,
                            stationTo
                        )
                    )

                    currentView.findViewById<LinearLayout>(R.id.ll__history).addView(searchView)
                }
                index++
            }
        } else {
            currentView.findViewById<CardView>(R.id.cv__last_buy).visibility = View.GONE
        }
    }

    private fun showDatePicker(datePickerTag: Int) {
        val calendar = Calendar.getInstance()

        when (datePickerTag) {
            0 -> calendar.time = viewModel.getDepartureDate()
            1 -> calendar.time = viewModel.getReturnDate()
        }

        val bundle = Bundle()
        // Tags other than 0 and 1 keep the current time. The calendar is passed to the dialog
        // serialized with Gson under "ARG_DATE", and the dialog is shown on the child fragment
        // manager with this fragment as the listener.
        bundle.putString("ARG_DATE", Gson().toJson(calendar))

        DateTimePickerDialog().apply {
            arguments = bundle
            setListener(this@BuyProductFromToFragment, datePickerTag)
            show(childFragmentManager, null)
        }
    }

    override fun onDateSet(tag: Int, calendar: Calendar) {
        val newDate = calendar.time
        when (tag) {
            0 -> viewModel.setNewDepartureDate(newDate)
            1 -> viewModel.setNewReturnDate(newDate)
        }
        // Re-renders the form so the new date appears; updateView changes nothing unless tripData
        // is SUCCESS.
        updateView()
    }

    /**
     * The logging helpers live here because they take only the names and the period and touch no
     * fragment state.
     */
    companion object {
        val REQ_CODE = 1000

        private fun logSelectItem(
            fromStationName: String?,
            toStationName: String?,
            passPeriod: CatalogueProductDurationResponseBody?
        ) {
            try {
                // Nothing is logged unless both names and the period are non-null. Any exception
                // from building or sending the event is swallowed.
                if (fromStationName != null && toStationName != null && passPeriod != null) {
                    Bundle().apply {
                        // The item bundle uses a fixed item name, the FROMTO pass type as
                        // category, the two station names as categories 2 and 3, and the period's
                        // value as category 4.
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "Abbonamento O/D")

                        val itemCategory = PassType.FROMTO.value
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, fromStationName)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, toStationName)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, passPeriod.value)

                        // The same values are also written to logcat under the SELECT_ITEM event
                        // name as the tag.
                        Log.d(FirebaseAnalytics.Event.SELECT_ITEM, itemCategory)
                        Log.d(FirebaseAnalytics.Event.SELECT_ITEM, fromStationName)
                        Log.d(FirebaseAnalytics.Event.SELECT_ITEM, toStationName)
                        Log.d(FirebaseAnalytics.Event.SELECT_ITEM, passPeriod.value)
                    }.let { item ->
                        Bundle().apply {
                            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "passes")
                            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, "Abbonamento O/D")
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, fromStationName)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, toStationName)
                            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
                            // The event is sent from inside apply, once the outer bundle holds the
                            // list name and id, the station names and the single item.
                            TNApplication.instance.analytics.sendOnFirebase(
                                FirebaseAnalytics.Event.SELECT_ITEM,
                                this
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                // analytics errors are ignored
            }
        }

        /**
         * Sends a "searched_train" event only when both names are non-null.
         */
        private fun logSearchedTrain(startStationName: String?, endStationName: String?) {
            try {
                if (startStationName != null && endStationName != null) {
                    Log.d("searched_train", "$startStationName - $endStationName")
                    Bundle().apply {
                        // Kotlin's uppercase() is locale-independent, so "Milano" is always sent
                        // as "MILANO".
                        putString("station_from", startStationName.uppercase())
                        putString("station_to", endStationName.uppercase())
                        TNApplication.instance.analytics.sendOnFirebase("searched_train", this)
                    }
                }
            } catch (ex: Exception) {
                // analytics errors are ignored
            }
        }
    }
}
