/*
 * Shows a zone-selection screen for STIBM fares: the user picks a zone range on a slider and a
 * layered map, then chooses a product type, passengers or pass duration, and continues with the
 * trip or pass. onCreate reads the navigation arguments, or the Bundle built by newInstance, and
 * seeds the view model's tripData, whose chosen-zones list every method here reads or changes.
 * onViewCreated registers click handlers and savedStateHandle observers for dialog results, then
 * requests the catalogue. Each successful catalogue emission rebuilds the screen through
 * updateView, which chains into the slider, map, zone list, prices and measured height. Zone edits
 * come back through addCrossedZone and removeCrossedZone, and the buy button checks store status
 * before performNextAction hands the result to a parent fragment or to the previous back stack
 * entry.
 */
package it.lanrotor.stibm

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.it.dialogs.FareSelectionDialog
import it.lanrotor.it.dialogs.ProductTypeDialog
import it.lanrotor.it.dialogs.Utils
import it.lanrotor.repository.RepositoryManager
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.services.featureToggling.FeatureTogglingService
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.stibm.viewModels.StibmViewModel
import it.lanrotor.stibm.viewModels.StibmViewModelFactory
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.lanrotor_custom_views.LayeredMapView
import it.lanrotor.trenordstrings.R as StringResources
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class StibmMap : Hilt_StibmMap(), View.OnClickListener, OnZonesUpdated {

    /**
     * Height in pixels of the zones search layout as last measured by measureZonesSearchHeight; it
     * stays 0 until the first posted measurement runs.
     */
    override val viewHeight = MutableLiveData(0)

    companion object {
        // Builds the fragment with a plain Bundle under the ARG_ keys below; onCreate reads these
        // keys only when StibmMapArgs.fromBundle throws. No duration, trip data or composed pass
        // is written, so onCreate always takes the fresh-trip path for such an instance.
        @JvmStatic
        fun newInstance(
            productCategories: List<CatalogueProductCategoryResponseBody>,
            returnFragmentId: Int,
            userId: String?,
            isFullScreen: Boolean
        ): StibmMap {
            return StibmMap().apply {
                arguments = Bundle().apply {
                    // The categories are stored as a serializable array, and onCreate's fallback
                    // branch turns them back into a list.
                    putSerializable(
                        ARG_CATALOGUE_PRODUCT_CATEGORY,
                        productCategories.toTypedArray()
                    )
                    putInt(ARG_RETURN_FRAGMENT_ID, returnFragmentId)
                    putString(ARG_USER_ID, userId)
                    putBoolean(ARG_IS_FULL_SCREEN, isFullScreen)
                }
            }
        }

        // Bundle keys shared by newInstance and onCreate's fallback;
        // ARG_CATALOGUE_PRODUCT_DURATION is read there but newInstance never writes it, so the
        // fallback period is null.
        private const val ARG_CATALOGUE_PRODUCT_CATEGORY = "catalogue_product_category"
        private const val ARG_CATALOGUE_PRODUCT_DURATION = "catalogue_product_duration"
        private const val ARG_RETURN_FRAGMENT_ID = "return_fragment_id"
        private const val ARG_USER_ID = "userId"
        private const val ARG_IS_FULL_SCREEN = "is_full_screen"
        // Saved-state key under which onSaveInstanceState stores the chosen zones and
        // onActivityCreated reads them back.
        private const val STIBM_CHOSEN_ZONES = "stibmViewModel.tripData.solutionChosenZones"

        // Keys that performNextAction writes into the previous back stack entry's savedStateHandle
        // before navigating up; SHOW_STIBM_PASS_DETAILS carries a PassCompact, and the other two
        // carry the TripData.
        enum class ResponseData(val value: String) {
            SHOW_STIBM_SUMMARY("SHOW_STIBM_SUMMARY_STIBM_MAP"),
            SHOW_RETURN_SOLUTIONS_LIST("SHOW_RETURN_SOLUTIONS_LIST_STIBM_MAP"),
            SHOW_STIBM_PASS_DETAILS("SHOW_STIBM_PASS_DETAILS_STIBM_MAP")
        }
    }

    /**
     * Set from the arguments; when true, onViewCreated hides the inline info card and enables the
     * options menu, whose info item opens the same dialog.
     */
    private var isFullScreen = false
    /**
     * Stays true only for a fresh trip without a composed pass; when false, initChosenZones forces
     * the chosen zones to the solution's minimum zones and the slider is built with isSliderFree
     * false.
     */
    private var isSliderFree = true
    private var compatibleProducts = listOf<CatalogueProductCategoryResponseBody>()

    @Inject
    lateinit var sellingBlockService: SellingBlockService

    @Inject
    lateinit var analytics: IAnalytics

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var repositoryManager: RepositoryManager

    @Inject
    lateinit var featureTogglingService: FeatureTogglingService

    @Inject
    lateinit var featureTogglingServiceManager: IFeatureTogglingService

    private var currentView: View? = null
    private var userId: String? = null
    /**
     * The factory lambda runs on first access, which in onCreate comes after userId has been read
     * from the arguments, so the factory receives that value; an earlier access would capture
     * null.
     */
    private val stibmViewModel: StibmViewModel by viewModels {
        StibmViewModelFactory(
            authenticationService,
            requireActivity().application,
            repositoryManager,
            userId,
            sellingBlockService
        )
    }

    /**
     * Resolves the arguments and seeds stibmViewModel.tripData; this runs before the view exists,
     * so every later method can rely on tripData being initialised.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var tripData: TripData? = null
        try {
            // Safe Args parsing is tried first; any exception switches to reading the raw keys,
            // and on that path tripData and composedPassProduct stay null.
            val args = StibmMapArgs.fromBundle(requireArguments())
            sellableProductsCategories = args.catalogueProductCategory.toList()
            tripData = args.tripData
            composedPassProduct = args.composedPassProduct
            selectedPassPeriod = args.productDuration
            returnFragmentId = args.returnFragmentId
            userId = args.userId
            isFullScreen = args.isFullScreen
        } catch (e: Exception) {
            // With null arguments nothing is read, and the defaults declared below stay in place.
            arguments?.let {
                sellableProductsCategories =
                    (it.getSerializable(ARG_CATALOGUE_PRODUCT_CATEGORY) as Array<CatalogueProductCategoryResponseBody>).toList()
                selectedPassPeriod =
                    it.getSerializable(ARG_CATALOGUE_PRODUCT_DURATION) as CatalogueProductDurationResponseBody?
                returnFragmentId = it.getInt(ARG_RETURN_FRAGMENT_ID)
                userId = it.getString(ARG_USER_ID)
                isFullScreen = it.getBoolean(ARG_IS_FULL_SCREEN)
            }
        }
        stibmViewModel.userId = userId
        // A null tripData means a new search: the view model builds a fresh trip for the first
        // sellable category, so sellableProductsCategories must not be empty or first() throws.
        if (tripData == null) {
            // When passes are sellable and no period came in, MONTHLY becomes the default, which
            // lets the buy button start enabled; otherwise the incoming period, possibly null, is
            // kept.
            selectedPassPeriod = if (sellableProductsCategories.contains(CatalogueProductCategoryResponseBody.PASS)) {
                selectedPassPeriod ?: CatalogueProductDurationResponseBody.MONTHLY
            } else {
                selectedPassPeriod
            }
            if (composedPassProduct == null) {
                stibmViewModel.initTripData(
                    sellableProductsCategories.first(),
                    sellableProductsCategories
                )
                stibmViewModel.tripData.setCurrentTripSolutionProductDuration(selectedPassPeriod)
            } else {
                // A composed pass fixes the products the trip can use, so the zone slider is
                // locked to the minimum zones of that solution.
                isSliderFree = false
                stibmViewModel.initTripData(
                    sellableProductsCategories.first(),
                    sellableProductsCategories,
                    composedPassProduct!!.products
                )
            }

        } else {
            // A trip passed in from elsewhere is reused as it is, with only its sellable
            // categories replaced, and the slider is locked as it is for a composed pass.
            isSliderFree = false
            tripData.sellableProductsCategories = sellableProductsCategories
            stibmViewModel.tripData = tripData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root is kept in currentView so updatePrices and updateCrossedZones can
        // reach its children.
        return inflater.inflate(R.layout.fragment__stibm_zones_search, container, false).apply {
            currentView = this
        }.also {
            // runBlocking holds the UI thread until initLabels returns, so labels is filled before
            // initChosenZones ever reads it.
            labels = runBlocking {
                stibmViewModel.initLabels(labels)
            }
        }
    }

    override fun onDestroyView() = super.onDestroyView()

    /**
     * Starts at -1; onCreate's fallback uses Bundle.getInt, which returns 0 when the key is
     * absent.
     */
    private var returnFragmentId: Int = -1

    /**
     * Categories this screen may sell; the defaults apply only when no arguments arrive. Every
     * observer checks the trip's selected category against this list before it touches the view.
     */
    private var sellableProductsCategories = listOf(
        CatalogueProductCategoryResponseBody.TICKET,
        CatalogueProductCategoryResponseBody.CARNET,
        CatalogueProductCategoryResponseBody.DAILY
    )

    /**
     * Zone labels from stibmViewModel.initLabels; initChosenZones seeds the first two when no
     * zones are chosen.
     */
    private var labels = arrayListOf<String>()
    /**
     * Minimum zones of the current solution, filled only when the slider is locked, and passed to
     * the slider in setupSliderView.
     */
    private var minimumZones = arrayListOf<String>()
    /**
     * Null means no pass duration is chosen; with PASS sellable this keeps the buy button
     * disabled, and the PASS branches of performNextAction dereference it with !!.
     */
    private var selectedPassPeriod: CatalogueProductDurationResponseBody? = null
    private var composedPassProduct: ComposedPassProduct? = null

    private var crossedZones: LinearLayout? = null

    /**
     * Registers the click handlers and result observers, then asks for the catalogue; the cards,
     * slider and map are filled only when that request reports SUCCESS.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setListeners()
        setPassListeners()
        updateStibmZonesPrices()

        if (isFullScreen) {
            // The options menu carries the info item handled in onOptionsItemSelected; in full
            // screen it takes the place of the inline info card.
            setHasOptionsMenu(true)
            requireView().findViewById<CardView>(R.id.cv__stibm_info)!!.visibility = View.GONE
        } else {
            setStibmInfoBox()
            requireView().findViewById<CardView>(R.id.cv__stibm_info)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the info card with its text followed by a tappable link that opens StibmInfoFragment
     * as a cancelable dialog.
     */
    private fun setStibmInfoBox() {
        val linkSpan =
            makeLinkSpan(getString(StringResources.string.StibmInfoCardLink))
            {
                val title = getString(StringResources.string.StibmInfoTitle)
                val message = getString(StringResources.string.StibmInfoMessage)
                val dialog = StibmInfoFragment.newInstance(title, message)
                dialog.isCancelable = true
                activity?.supportFragmentManager?.let { dialog.show(it, "stibm info dialog") }
            }

        requireView().findViewById<TextView>(R.id.tv__stibm_accordion_description)!!.apply {
            setText(StringResources.string.StibmInfoCardText)
            append(linkSpan)
            // setRevealOnFocusHint exists only from API 29 (Q); turning it off tells the parent
            // not to scroll this text view into view when it gains focus.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                setRevealOnFocusHint(false)
            makeLinksFocusable(this)
        }
    }
    /**
     * ClickableSpan taps are dispatched only through a LinkMovementMethod; this installs one
     * unless one is already set or links are switched off on the view.
     */
    private fun makeLinksFocusable(tv: TextView) {
        val m = tv.movementMethod
        if (m !is LinkMovementMethod) {
            if (tv.linksClickable) {
                tv.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
    /**
     * The span covers the whole title, from 0 to its length, and ClickableString forwards the tap
     * to the given listener.
     */
    private fun makeLinkSpan(title: CharSequence, listener: View.OnClickListener): SpannableString {
        val link = SpannableString(title)
        val linkSpan = ClickableString(listener)
        link.setSpan(linkSpan, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return link
    }

    /**
     * Both dialogs return an updated TripData through the current back stack entry's
     * savedStateHandle, and these observers pick it up when the fragment becomes active again.
     */
    private fun setListeners() {
        requireView().findViewById<CardView>(R.id.cv__product_type)!!.setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cv__passengers)!!.setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn__buy_stibm)!!.setOnClickListener(this)
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<TripData>(ProductTypeDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value)
            ?.observe(viewLifecycleOwner) { tripData ->
                if (sellableProductsCategories.contains(tripData.getSelectedProductCategory())) {
                    stibmViewModel.tripData = tripData
                    updateStibmZonesPrices()
                }
            }
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<TripData>(FareSelectionDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value)
            ?.observe(viewLifecycleOwner) { tripData ->
                if (tripData.getSelectedProductCategory() == CatalogueProductCategoryResponseBody.TICKET) {
                    stibmViewModel.tripData = tripData
                    updateFaresTextView()
                    updatePrices()
                }
            }
    }

    /**
     * The pass duration chooser opened from cv__pass_type answers under the "selectedPeriod" key.
     */
    private fun setPassListeners() {
        requireView().findViewById<CardView>(R.id.cv__pass_type)!!.setOnClickListener(this)
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<CatalogueProductDurationResponseBody?>("selectedPeriod")
            ?.observe(viewLifecycleOwner) { productDuration ->
                if (
                    productDuration != selectedPassPeriod
                    && sellableProductsCategories.contains(CatalogueProductCategoryResponseBody.PASS)
                ) {
                    stibmViewModel.tripData
                        .setCurrentTripSolutionProductDuration(productDuration)
                    selectedPassPeriod = productDuration
                    updateStibmZonesPrices()
                }
                updatePassView()
            }
    }

    /**
     * Called from updateView before setupSliderView, which reads the chosen zones set here.
     */
    private fun initChosenZones() {
        if (!isSliderFree) {
            // With a locked slider, every rebuild overwrites the chosen zones with the solution's
            // minimum zones, so a new catalogue emission resets them.
            minimumZones =
                ArrayList(stibmViewModel.getCurrentSolutionMinimumZonesLabels())
            stibmViewModel.tripData.setSolutionChosenZones(minimumZones)
        }
        // Hidden here; updateCrossedZones shows it again when the map is refreshed later in
        // updateView.
        requireView().findViewById<LinearLayout?>(R.id.ll__zone_list)?.visibility = View.GONE

        // Seeds a two-zone range when nothing is chosen, e.g. labels [Mi1, Mi3, Mi4] give chosen
        // zones [Mi1, Mi3]. With fewer than two labels the list stays empty, getCatalogueTariff
        // returns null and addCrossedZone ignores additions, since it only adds to a non-empty
        // list.
        if (stibmViewModel.tripData.getSolutionChosenZones().isEmpty() && labels.size > 1) {
            stibmViewModel.tripData.getSolutionChosenZones().add(labels[0])
            stibmViewModel.tripData.getSolutionChosenZones().add(labels[1])
        }
    }

    /**
     * Standard mode shows the product type card with the selected category's name and its title.
     */
    private fun setupStandardView() {
        requireView().findViewById<CardView>(R.id.cv__product_type)!!.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_product_type)!!.text =
            Utils.getProductName(requireContext(), true, stibmViewModel.tripData.getSelectedProductCategory())
        requireView().findViewById<TextView>(R.id.tv__ticket_type_title)!!.visibility = View.VISIBLE
    }

    private fun setupPassView() {
        requireView().findViewById<CardView>(R.id.cv__pass_type)!!.visibility = View.VISIBLE
        updatePassView()

    }

    /**
     * Does nothing while no period is chosen, so the label keeps its previous text.
     */
    private fun updatePassView() {
        selectedPassPeriod?.apply {
            requireView().findViewById<TextView>(R.id.tv__pass_type)!!.text =
                getPassDurationToString(requireContext(), this)
        }
    }

    /**
     * Maps a duration to its label; MONTHLY, null and any unlisted value all fall back to Monthly.
     */
    fun getPassDurationToString(context: Context, duration: CatalogueProductDurationResponseBody?): String =
        when (duration) {
            CatalogueProductDurationResponseBody.WEEKLY -> R.string.Weekly
            CatalogueProductDurationResponseBody.QUARTERLY -> R.string.Quarterly
            CatalogueProductDurationResponseBody.YEARLY -> R.string.Yearly
            else -> R.string.Monthly
        }.let { context.getString(it) }

    /**
     * Used when exactly one category is sellable and it is not PASS, so the screen offers no
     * product or pass choice.
     */
    private fun setupOnlyTicketsView() {
        requireView().findViewById<CardView>(R.id.cv__product_type)!!.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv__ticket_type_title)!!.visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cv__pass_type)!!.visibility = View.GONE
    }

    /**
     * Hides every optional card; updateView then shows only what the current mode needs.
     */
    private fun hideAll() {
        requireView().findViewById<CardView>(R.id.cv__product_type)!!.visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.tv__ticket_type_title)!!.visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.tv__passenger_quantity_title)!!
            .visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cv__passengers)!!.visibility = View.GONE
        requireView().findViewById<CardView>(R.id.cv__pass_type)!!.visibility = View.GONE
    }

    /**
     * The slider and its title are shown only when the current solution offers products. The
     * slider is then initialised only if products exist for selectedPassPeriod, with this fragment
     * as the zones listener and the live chosen-zones list as the selection.
     */
    private fun setupSliderView() {
        requireView().findViewById<DoubleStepBarView>(R.id.slider__view)!!.visibility =
            if (stibmViewModel.tripData.getCurrentTripSolution()?.tariffManager?.availableProducts?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        requireView().findViewById<TextView>(R.id.tv__tariff_zones_title)!!.visibility =
            if (
                stibmViewModel.tripData
                    .getCurrentTripSolution()
                    ?.tariffManager
                    ?.availableProducts
                    ?.isNotEmpty() == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        if (stibmViewModel.tripData
                .getCurrentSolutionAvailableProducts(selectedPassPeriod)
                ?.isNotEmpty() == true
        ) {
            requireView().findViewById<DoubleStepBarView>(R.id.slider__view)!!
                .initListAvailableZones(
                    minimumZones,
                    this,
                    isPass = false,
                    selectedZones = stibmViewModel.tripData.getSolutionChosenZones(),
                    isSliderFree = isSliderFree
                )
        }
        // The map is redrawn even when the slider was not initialised, which also refreshes the
        // zone list, the prices and the measured height.
        updateLayeredMap()
    }

    /**
     * Every call attaches a new observer to the returned LiveData, tied to the view lifecycle;
     * emissions are ignored while the trip's selected category is not sellable here.
     */
    private fun subscribeStibmCatalogueObserver(stibmProducts: LiveData<Resource<List<CatalogueProductResponseBody>>>) {
        stibmProducts.apply {
            observe(viewLifecycleOwner) { resource ->
                if (sellableProductsCategories.contains(stibmViewModel.tripData.getSelectedProductCategory())) {
                    when (resource.status) {
                        Status.LOADING -> showLoading()
                        Status.ERROR -> {
                            hideLoading()
                            showGenericErrorDialog()
                        }
                        // A successful catalogue load is the only path that builds the full view
                        // through updateView.
                        Status.SUCCESS -> {
                            hideLoading()
                            updateView()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Generic error dialog shared by catalogue failures and store-status failures.
     */
    private fun showGenericErrorDialog() {
        MaterialDialog(requireContext()).show {

            title(text = getString(R.string.GenericErrorTitle))
            message(text = getString(R.string.GenericErrorMessage))
            positiveButton(text = getString(R.string.GenericErrorOk))
        }
    }

    /**
     * Fades the loading overlay out and sets it GONE at the end; if the fragment's view is already
     * gone by then, the lookup yields null and nothing changes.
     */
    private fun hideLoading() {
        requireView().findViewById<RelativeLayout>(R.id.fl__loading)?.animate()
            ?.alpha(0.0f)
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // the view is gone when the fade ends after the next page opened
                    view?.findViewById<RelativeLayout>(R.id.fl__loading)
                        ?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
    }

    /**
     * Rebuilds the screen in a fixed order: zones first, then the slider and map that read them,
     * then hideAll resets the cards, and updateFaresTextView reopens the passengers card for
     * TICKET trips. PASS wins over the single-category case, so [PASS] alone gets the pass card
     * and not the tickets-only layout.
     */
    private fun updateView() {
        initChosenZones()
        setupSliderView()
        hideAll()
        updateFaresTextView()
        when {
            sellableProductsCategories.contains(CatalogueProductCategoryResponseBody.PASS) -> setupPassView()
            sellableProductsCategories.size == 1 -> setupOnlyTicketsView()
            else -> setupStandardView()
        }
    }

    /**
     * Requests catalogue products for the current period and subscribes to them; exceptions thrown
     * while building the request are only logged.
     */
    private fun updateStibmZonesPrices() {
        try {
            subscribeStibmCatalogueObserver(
                stibmViewModel.getStibmProducts(
                    selectedPassPeriod,
                    false
                )
            )
        } catch (e: Exception) {
            Log.e("Stibm_update_tariffs", e.localizedMessage ?: "")
        }
    }

    /**
     * For TICKET trips, shows the passengers card with each selected tariff as "quantity
     * description" joined by " + ", e.g. two tariffs give "2 <first> + 1 <second>". Other
     * categories hide the card.
     */
    private fun updateFaresTextView() {
        if (stibmViewModel.tripData.getSelectedProductCategory() == CatalogueProductCategoryResponseBody.TICKET) {
            requireView().findViewById<CardView>(R.id.cv__passengers)!!.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv__passenger_quantity_title)!!.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_passenger_type)!!.text =
                stibmViewModel.tripData.getCurrentTripSolution()?.selectedTariffs?.joinToString(" + ") {
                    "${it.quantity} ${
                        it.getTariffDescription(requireContext())
                    }"
                }
        } else {
            requireView().findViewById<CardView>(R.id.cv__passengers)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv__passenger_quantity_title)!!.visibility =
                View.GONE
        }

    }

    /**
     * Refreshes the zone list, then sets each map layer from the chosen zones, then the prices.
     * The mi3a layer follows the label Mi1 and mi3b follows Mi3, the same pairing
     * getCatalogueTariff uses when it matches products.
     */
    private fun updateLayeredMap() {
        updateCrossedZones()
        requireView().findViewById<LayeredMapView?>(R.id.lmv__stibm)?.let {
            stibmViewModel.tripData.getSolutionChosenZones().let { zones ->
                it.config =
                    LayeredMapView.Config(
                        mi3a = zones.contains("Mi1"),
                        mi3b = zones.contains("Mi3"),
                        mi4 = zones.contains("Mi4"),
                        mi5 = zones.contains("Mi5"),
                        mi6 = zones.contains("Mi6"),
                        mi7 = zones.contains("Mi7"),
                        mi8 = zones.contains("Mi8"),
                        mi9 = zones.contains("Mi9")
                    )
            }
        }
        updatePrices()
    }

    /**
     * Builds "origin | destination " followed by the formatted price, e.g. Mi1, Mi4 and 2.5 give
     * "Mi1 | Mi4 " plus currencyFormat(2.5).
     */
    private fun formatStibmZonesAndPrice(origin: String?, destination: String?, price: Double?): String =
        origin?.plus(" | ")?.plus(destination)?.plus(" ") + stibmViewModel.currencyFormat(price)

    /**
     * Enables the buy button unless passes are sellable and no period is chosen, in which case it
     * is disabled at alpha 0.5. The label is rewritten only when the view exists and the trip has
     * a total price.
     */
    private fun updatePrices() {

        requireView().findViewById<Button>(R.id.btn__buy_stibm)!!
            .apply {
                val isStibm = sellableProductsCategories.contains(CatalogueProductCategoryResponseBody.PASS)
                val isPriceAlreadySelected = selectedPassPeriod != null
                isEnabled =
                    if (isStibm && !isPriceAlreadySelected) {
                        alpha = 0.5f
                        false
                    } else {
                        alpha = 1f
                        true
                    }
            }

        currentView?.let { view ->
            stibmViewModel.tripData.getCurrentSolutionTotalPrice()?.let { totalPrice ->

                val buttonText: String =
                    if (sellableProductsCategories.contains(CatalogueProductCategoryResponseBody.TICKET)) {
                        formatStibmZonesAndPrice(
                            origin = stibmViewModel.tripData.getSolutionChosenZones().firstOrNull(),
                            destination = stibmViewModel.tripData.getSolutionChosenZones().lastOrNull(),
                            price = totalPrice.toDouble()
                        )
                    } else {
                        "${getString(R.string.prosegui)} - ${
                            stibmViewModel.currencyFormat(
                                totalPrice
                            )
                        }"
                    }
                // The button becomes visible only once a total price exists.
                view.findViewById<Button>(R.id.btn__buy_stibm)!!.apply {
                    visibility = View.VISIBLE
                    text = buttonText
                    setOnClickListener(this@StibmMap)
                }
            }
        }
        // The height is measured again after every price update, since the button text and the
        // visible cards may have changed.
        updateViewHeight()
    }

    /**
     * Picks the catalogue products whose zone range matches the chosen zones, optionally for one
     * tariff type. The chosen list is sorted in place, so tripData's list is reordered as a side
     * effect. Returns null when no zones are chosen or the product source is missing.
     */
    private fun getCatalogueTariff(catalogueProductTariffTypeResponseBody: CatalogueProductTariffTypeResponseBody? = null): ArrayList<CatalogueProductResponseBody>? {
        stibmViewModel.tripData.getSolutionChosenZones()
            .apply { sort() }.run {
                return if (isNotEmpty()) {

                    // The chosen labels Mi1 and Mi3 appear as Mi3a and Mi3b in product zones, and
                    // the comparison ignores case. E.g. chosen [Mi4, Mi1] sorts to [Mi1, Mi4] and
                    // matches products running from Mi3a to Mi4.
                    val firstZone = when (this[0]) {
                        "Mi1" -> "Mi3a"
                        "Mi3" -> "Mi3b"
                        else -> this[0]
                    }

                    val lastZone = this[size - 1].let { last ->
                        when (last) {
                            "Mi1" -> "Mi3a"
                            "Mi3" -> "Mi3b"
                            else -> last
                        }
                    }

                    // A composed pass limits the search to its own products; otherwise the one-way
                    // solution's available products are used.
                    val composedPass = composedPassProduct
                    if (composedPass != null) {
                        if (catalogueProductTariffTypeResponseBody != null) {
                            composedPass.products?.filter {
                                it.zones.first()
                                    .equals(
                                        firstZone,
                                        ignoreCase = true
                                    ) && it.zones.last()
                                    .equals(
                                        lastZone,
                                        ignoreCase = true
                                    ) && it.tariffType == catalogueProductTariffTypeResponseBody
                            }

                        } else {
                            composedPass.products?.filter {
                                it.zones.first()
                                    .equals(firstZone, ignoreCase = true) && it.zones.last()
                                    .equals(lastZone, ignoreCase = true)
                            }

                        }?.toCollection(ArrayList())
                    } else if (catalogueProductTariffTypeResponseBody != null) {
                        // With a tariff type and no composed pass, both ends and the tariff type
                        // must match.
                        stibmViewModel.tripData.wayTripSolution?.tariffManager?.availableProducts?.filter {
                            it.zones.first()
                                .equals(firstZone, ignoreCase = true) && it.zones.last()
                                .equals(lastZone, ignoreCase = true) && it.tariffType == catalogueProductTariffTypeResponseBody
                        }?.toCollection(ArrayList())
                    } else {
                        // Without a tariff type, a single-zone product also matches when the range
                        // is exactly Mi3a to Mi3b, that is, when the chosen zones start with Mi1
                        // and end with Mi3.
                        stibmViewModel.tripData.wayTripSolution?.tariffManager?.availableProducts?.filter {
                            it.zones.first()
                                .equals(firstZone, ignoreCase = true) && it.zones.last()
                                .equals(lastZone, ignoreCase = true)
                                    ||
                                    (it.zones.size == 1 && firstZone.equals(
                                        "Mi3a",
                                        ignoreCase = true
                                    ) && lastZone.equals("Mi3b", ignoreCase = true))
                        }?.toCollection(ArrayList())
                    }

                } else {
                    null
                }
            }
    }

    /**
     * Callback for added zones: a zone is added only to a non-empty list and never twice, and the
     * list is sorted again. The map is redrawn even when nothing changed, as long as the category
     * is sellable.
     */
    override fun addCrossedZone(addedZone: String) {
        if (sellableProductsCategories.contains(stibmViewModel.tripData.getSelectedProductCategory())) {
            if (stibmViewModel.tripData.getSolutionChosenZones()
                    .isNotEmpty() && !stibmViewModel.tripData.getSolutionChosenZones()
                    .contains(addedZone)
            ) {

                stibmViewModel.tripData.getSolutionChosenZones().add(addedZone)
                stibmViewModel.tripData
                    .getSolutionChosenZones()
                    .sort()
            }
            updateLayeredMap()

        }
    }

    /**
     * Mirrors addCrossedZone: it removes the zone if present, keeps the list sorted and redraws.
     */
    override fun removeCrossedZone(removedZone: String) {
        if (sellableProductsCategories.contains(stibmViewModel.tripData.getSelectedProductCategory())) {
            if (stibmViewModel.tripData.getSolutionChosenZones()
                    .isNotEmpty() && stibmViewModel.tripData.getSolutionChosenZones()
                    .contains(removedZone)
            ) {
                stibmViewModel.tripData.getSolutionChosenZones()
                    .remove(removedZone)
                stibmViewModel.tripData
                    .getSolutionChosenZones()
                    .sort()
            }
            updateLayeredMap()

        }
    }

    /**
     * Shows the zone list, then fills the zones view in a new coroutine on the main dispatcher;
     * that scope is not tied to the fragment, and the fill runs after this call returns.
     */
    private fun updateCrossedZones() {

        crossedZones = currentView?.findViewById(R.id.ll__zone_list)
        crossedZones?.visibility = View.VISIBLE
        CoroutineScope(Dispatchers.Main).launch {
            requireView().findViewById<ZoneLayoutView>(R.id.zlv__zones)
                ?.initZones(stibmViewModel.tripData.getSolutionChosenZones(), requireActivity().application)
        }
    }

    /**
     * Consulted only after setHasOptionsMenu(true), which onViewCreated calls in full-screen mode.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu__info, menu)
    }

    /**
     * Opens the info dialog for the info item and reports every item as handled, including any
     * other item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.info) {
            val title = getString(StringResources.string.StibmInfoTitle)
            val message = getString(StringResources.string.StibmInfoMessage)
            val dialog = StibmInfoFragment.newInstance(title, message)
            dialog.isCancelable = true
            activity?.supportFragmentManager?.let { dialog.show(it, "stibm info dialog") }
        }

        return true
    }

    /**
     * Runs after onViewCreated and replaces the chosen zones with those saved before recreation;
     * the !! relies on onSaveInstanceState always writing that key.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            stibmViewModel.tripData.setSolutionChosenZones(
                savedInstanceState.getStringArrayList(STIBM_CHOSEN_ZONES)!!)
        }
    }

    /**
     * Saves the live chosen-zones list so it survives recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(
            STIBM_CHOSEN_ZONES,
            stibmViewModel.tripData.getSolutionChosenZones()
        )
    }

    /**
     * Logs the chosen range, then delivers the result, and the branch order matters. With no
     * savedStateHandle on a previous entry, the parent must implement OnStibmProductSelected or
     * the cast throws. A PASS trip prefers a parent that implements it. Otherwise the result is
     * written to the previous entry under a ResponseData key and the fragment navigates up. PASS
     * branches dereference selectedPassPeriod, which updatePrices requires before it enables the
     * buy button when PASS is sellable.
     */
    private fun performNextAction() {
        logAnalyticZoneAvantGrade(
            stibmViewModel.tripData.getSolutionChosenZones().firstOrNull(),
            stibmViewModel.tripData.getSolutionChosenZones().lastOrNull()
        )
        when {
            findNavController().previousBackStackEntry?.savedStateHandle == null -> {
                if (stibmViewModel.tripData.getSelectedProductCategory() == CatalogueProductCategoryResponseBody.PASS) {
                    (parentFragment as OnStibmProductSelected).showPassDetails(
                        PassCompact(
                            isStibmPass = true,
                            duration = selectedPassPeriod!!,
                            tariffProviderProduct = getCatalogueTariff()
                        )
                    )
                } else {
                    (parentFragment as OnStibmProductSelected).showOrderSummary(stibmViewModel.tripData)
                }
            }
            parentFragment is OnStibmProductSelected
                    && stibmViewModel.tripData.getSelectedProductCategory() == CatalogueProductCategoryResponseBody.PASS -> {
                (parentFragment as OnStibmProductSelected).showPassDetails(
                    PassCompact(
                        isStibmPass = true,
                        duration = selectedPassPeriod!!,
                        tariffProviderProduct = getCatalogueTariff()
                    )
                )
            }
            stibmViewModel.tripData.getSelectedProductCategory() == CatalogueProductCategoryResponseBody.PASS -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    Companion.ResponseData.SHOW_STIBM_PASS_DETAILS.value,
                    PassCompact(
                        isStibmPass = true,
                        duration = selectedPassPeriod!!,
                        tariffProviderProduct = getCatalogueTariff()
                    )
                )
                findNavController().navigateUp()
            }
            // A trip that still needs a return leg goes back to the previous entry so it can list
            // return solutions.
            stibmViewModel.tripData.isReturnSolutionRequired() -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    Companion.ResponseData.SHOW_RETURN_SOLUTIONS_LIST.value,
                    stibmViewModel.tripData
                )
                findNavController().navigateUp()
            }
            else -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    Companion.ResponseData.SHOW_STIBM_SUMMARY.value, stibmViewModel.tripData
                )
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Sends a select_zone analytics event with both ends of the range; it is skipped when either
     * end is null, and any exception from sending is dropped.
     */
    private fun logAnalyticZoneAvantGrade(zoneFrom: String?, zoneTo: String?) {
        if (zoneFrom != null && zoneTo != null) {
            try {
                Log.d("select_zone", zoneFrom)
                Log.d("select_zone", zoneTo)
                Bundle().apply {
                    putString("zone_from", zoneFrom)
                    putString("zone_to", zoneTo)
                    analytics.sendOnFirebase("select_zone", this)
                }
            } catch (ex: Exception) {

            }
        }
    }
    /**
     * Sends a select_item event whose items array holds one bundle describing a standard pass for
     * the range and duration; it is skipped unless all three values are present.
     */
    private fun logAnalyticPassAvantGrade(
        zoneFrom: String?,
        zoneTo: String?,
        duration: CatalogueProductDurationResponseBody?
    ) {
        if (zoneFrom != null && zoneTo != null && duration != null) {
            try {
                var bundleItems = arrayListOf<Bundle>()
                Bundle().apply {
                    putString("item_name", "Abbonamento STIBM")
                    putString("item_category", CatalogueProductTariffTypeResponseBody.STANDARD.value)
                    putString("item_category2", zoneFrom)
                    putString("item_category3", zoneTo)
                    putString("item_category4", duration.value)
                    Log.d("select_item", CatalogueProductTariffTypeResponseBody.STANDARD.value)
                    Log.d("select_item", zoneFrom)
                    Log.d("select_item", zoneTo)
                    Log.d("select_item", duration.value)
                    bundleItems.add(this)
                }
                Bundle().apply {
                    putString("item_list_name", "passes")
                    putString("item_list_id", "Abbonamento STIBM")
                    putString("item_category2", zoneFrom)
                    putString("item_category3", zoneTo)
                    putParcelableArray("items", bundleItems.toTypedArray())
                    analytics.sendOnFirebase("select_item", this)
                }
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Every branch runs inside one try, so any exception from navigation or view lookups is
     * swallowed and the tap does nothing.
     */
    override fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.cv__product_type -> {
                    val direction = StibmMapDirections.showProductTypePopup(stibmViewModel.tripData)
                    findNavController().navigate(direction)
                }
                // Each tap on buy adds a new store-status observer. A SUCCESS that carries data
                // shows its message in a dialog and stops there; a SUCCESS with no data proceeds
                // to performNextAction.
                R.id.btn__buy_stibm -> {
                    requireView().findViewById<RelativeLayout>(R.id.fl__loading)?.visibility =
                        View.GONE
                    stibmViewModel.getStoreStatus(true).observe(viewLifecycleOwner) {
                        when (it.status) {
                            Status.LOADING -> showLoading()
                            Status.ERROR -> {
                                showGenericErrorDialog()
                                hideLoading()
                            }
                            Status.SUCCESS -> {
                                hideLoading()
                                // Pass analytics is sent on every successful check;
                                // logAnalyticPassAvantGrade skips it when no period is chosen.
                                logAnalyticPassAvantGrade(stibmViewModel.tripData.getSolutionChosenZones().firstOrNull(), stibmViewModel.tripData.getSolutionChosenZones().lastOrNull(), selectedPassPeriod)
                                if (it.data != null) {
                                    MaterialDialog(requireContext()).show {
                                        title(text = getString(R.string.UserSearchInfoTitle))
                                        message(text = it.data?.message)
                                        positiveButton(
                                            res = R.string.Ok
                                        )
                                    }
                                } else {
                                    performNextAction()

                                }
                            }
                            else -> {
                                //Do nothing
                            }
                        }
                    }
                }
                R.id.cv__passengers -> {

                    // Opens the fare selection dialog, whose result is handled by the
                    // FareSelectionDialog observer in setListeners.
                    val direction = StibmMapDirections.getSolutionFares(
                        stibmViewModel.tripData
                    )
                    findNavController().navigate(direction)

                }
                R.id.cv__product_type -> {

                    val newListProducts = arrayListOf<String>()

                    compatibleProducts.forEach {
                        newListProducts.add(it.value)
                    }
                    val direction = StibmMapDirections.showProductTypePopup(stibmViewModel.tripData)
                    findNavController().navigate(direction)
                }
                // Opens the duration chooser preselected with the current period, or MONTHLY; its
                // answer arrives through the "selectedPeriod" observer.
                R.id.cv__pass_type -> {
                    findNavController().navigate(
                        StibmMapDirections.selectPassDuration(
                            true,
                            selectedPassPeriod ?: CatalogueProductDurationResponseBody.MONTHLY
                        )
                    )
                }
            }
        } catch (ignored: Exception) {
        }

    }

    /**
     * Restarts the overlay from fully transparent and fades it in.
     */
    private fun showLoading() {
        requireView().findViewById<RelativeLayout>(R.id.fl__loading)?.apply {
            alpha = 0.0f
            visibility = View.VISIBLE
            animate()?.alpha(1.0f)
        }
    }

    /**
     * Measures the zones layout at its current width with an unconstrained height, so
     * measuredHeight is the height its content needs rather than the height it was given, and
     * publishes that value through viewHeight.
     */
    private fun measureZonesSearchHeight() {
        if (requireView().findViewById<LinearLayout>(R.id.ll__stibm_zones_search) != null) {
            val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(
                requireView().findViewById<LinearLayout>(R.id.ll__stibm_zones_search)!!.width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(
                requireView().findViewById<LinearLayout>(R.id.ll__stibm_zones_search)!!.height,
                View.MeasureSpec.UNSPECIFIED
            )

            requireView().findViewById<LinearLayout>(R.id.ll__stibm_zones_search)!!.measure(
                widthSpec,
                heightSpec
            )
            viewHeight.value =
                requireView().findViewById<LinearLayout>(R.id.ll__stibm_zones_search)!!.measuredHeight
        }
    }

    /**
     * Posts the measurement to the root view's message queue so it runs after the current changes;
     * nothing happens while currentView is null.
     */
    override fun updateViewHeight() {
        currentView?.post {
            measureZonesSearchHeight()
        }
    }

    /**
     * Lets a plain View.OnClickListener act as the click target of a text span.
     */
    class ClickableString(private val mListener: View.OnClickListener) : ClickableSpan() {
        override fun onClick(widget: View) {
            mListener.onClick(widget)
        }
    }

    /**
     * Returns "it" when the device's default language is Italian and "en" for any other language.
     */
    fun getAppLanguageParam(): String =
        if (Locale.getDefault().language == Locale("it").language) "it" else "en"
}
