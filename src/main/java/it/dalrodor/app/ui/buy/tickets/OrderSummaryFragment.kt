/*
 * Shows the summary of a ticket or carnet purchase and drives the buy flow. onCreate reads
 * tripData and redTheme from the arguments. onViewCreated fills the Groupie adapter with the way
 * leg and then the return leg, adds the Compose unpaid orders card, wires the callbacks of
 * CarnetViewModelLegacy and sets the button text. The plus and minus buttons of an extra reach the
 * fragment through OrderSummaryFragmentUpdateUIMinus and OrderSummaryFragmentUpdateUIPlus. These
 * change the extra on that leg's SolutionPurchaseData, rebuild its row and refresh the total. A
 * tap on buy observes the store status through StoreStatusPayObserver. buySolution then builds the
 * payment view model and passes it to the host activity.
 */
package it.dalrodor.app.ui.buy.tickets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.FragmentOrderSummaryBinding
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.orderSummary.items.TicketDetailsItem
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.PaypalService
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.TicketCarnetPaymentViewModel
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity
import it.dalrodor.app.viewmodel.CarnetViewModelLegacy
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers.toCurrencyString
import it.lanrotor.it.dialogs.FareSelectionItem
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.tariffmanager.tariff.selectedTariff.ExtraSelectedTariff
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.trenordui.theme.LanrotorTheme
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.runBlocking

/**
 * Summary of a ticket or carnet purchase (legacy_order_summary_fragment): the tickets of the way
 * and return solutions, the extras (for example the bicycle supplement) that can be added to each
 * with the plus and minus buttons, the unpaid orders that can be paid together, and the buy button
 * with the total. Buying first checks that the store is open for the category, then starts the
 * payment.
 */
@AndroidEntryPoint
class OrderSummaryFragment : Hilt_OrderSummaryFragment() {

    @Inject
    lateinit var paypalService: PaypalService

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    @Inject
    lateinit var ssoService: ISSOService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var orderHistoryService: IOrderHistoryService

    @Inject
    @Named("versionName")
    lateinit var versionName: String

    /**
     * Set in onCreate. Every method that reads it needs onCreate to have run first. updateExtra
     * works on this object's way and return solutions directly.
     */
    lateinit var tripData: TripData
        private set

    var redTheme: Boolean = false
        private set

    private val carnetViewModel: CarnetViewModelLegacy by viewModels()

    private var binding: FragmentOrderSummaryBinding? = null
    /**
     * A field that outlives the view. onViewCreated clears it before refilling, so items are not
     * duplicated when the view is recreated.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Java callers see this method as getCarnetViewModelLegacy.
     */
    @JvmName("getCarnetViewModelLegacy")
    fun getCarnetViewModel(): CarnetViewModelLegacy = carnetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = OrderSummaryFragmentArgs.fromBundle(requireArguments())
        tripData = args.tripData
        redTheme = args.redTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderSummaryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.SummaryTitle))

        binding!!.rvList.adapter = adapter
        adapter.clear()
        addSolutionItems(tripData.wayTripSolution, isReturn = false)
        addSolutionItems(tripData.returnTripSolution, isReturn = true)

        // The unpaid orders card sits above the buy button.
        binding!!.llButtonContainer.addView(
            ComposeView(requireContext()).apply {
                // The composition is disposed when the fragment's view lifecycle is destroyed, not
                // merely when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { LanrotorTheme { UnpaidOrdersSummary() } }
            },
            0
        )
        carnetViewModel.setOnClickSeeUnpaidOrders { navigateToOrderHistory() }
        carnetViewModel.setOnClickInfoButton {
            MaterialDialog(requireContext()).show {
                title(text = carnetViewModel.infoboxState.title)
                message(text = carnetViewModel.infoboxState.body)
                positiveButton(res = R.string.Ok)
            }
        }

        // Total of the trip plus the unpaid orders currently held by the view model. updateExtra
        // recomputes it the same way.
        updateBuyButtonText(carnetViewModel.totalPrice)
        binding!!.btnConfirm.setOnClickListener { startPay() }
    }

    /**
     * One ticket row for the leg, then one row for each extra its tariff manager sells with it.
     */
    private fun addSolutionItems(solution: SolutionPurchaseData?, isReturn: Boolean) {
        // A one-way trip has no return solution and adds no rows.
        solution ?: return
        val hafasSolution = solution.solution
        // The route reads "A - B". A missing station becomes an empty string, so the text may read
        // " - B".
        val route = "${hafasSolution?.departureStation?.getFormattedName().orEmpty()} - " +
            hafasSolution?.arrivalStation?.getFormattedName().orEmpty()
        val date = hafasSolution?.getDepartureCalendar()?.time?.let {
            // Day/month/year with 24-hour time in the Italian locale. A solution without a
            // departure calendar gives an empty date.
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY).format(it)
        }.orEmpty()
        adapter.add(TicketDetailsItem("${getProductName()} $route", date))

        // Each cross-selling product gets one row. An extra already chosen with the same category
        // is reused. Otherwise a new ExtraSelectedTariff is built with 0 and this leg's return
        // flag. Matching is by category only, so two products of one category both take the first
        // match.
        solution.tariffManager.crossSellingProducts.forEach { product ->
            val extra = solution.extraSelectedTariffs.firstOrNull {
                it.catalogueProductResponseBody.category == product.category
            } ?: ExtraSelectedTariff(product, 0, isReturn)
            adapter.add(createExtraItem(extra, solution))
        }
    }

    /**
     * The row calls back into this fragment for minus and plus. It also receives whether the leg's
     * tariff manager is a TiloTariffManager, and the theme flag.
     */
    private fun createExtraItem(extra: ExtraSelectedTariff, solution: SolutionPurchaseData) =
        FareSelectionItem(
            extra,
            OrderSummaryFragmentUpdateUIMinus(this),
            OrderSummaryFragmentUpdateUIPlus(this),
            solution.tariffManager is TiloTariffManager,
            redTheme
        )

    /**
     * Any category other than DAILY or CARNET, including none, shows the ordinary ticket name.
     */
    private fun getProductName(): String = when (tripData.getSelectedProductCategory()) {
        CatalogueProductCategoryResponseBody.DAILY -> getString(R.string.DailyProduct)
        CatalogueProductCategoryResponseBody.CARNET -> getString(R.string.CategoryTypeCarnet)
        else -> getString(R.string.CategoryTypeOrdinary)
    }

    /**
     * Passes -1 (here) or +1 (below) as the quantity for the extra's leg.
     */
    fun onMinusButtonPressed(item: FareSelectionItem, id: Long) = updateExtra(item, id, -1)

    fun onPlusButtonPressed(item: FareSelectionItem, id: Long) = updateExtra(item, id, 1)

    /**
     * Changes the quantity of the extra on its own leg and redraws its row and the total.
     */
    private fun updateExtra(item: FareSelectionItem, id: Long, quantity: Int) {
        val extra = item.selectedTariff as ExtraSelectedTariff
        // The leg is chosen by the extra's own return flag. If that leg is missing, nothing
        // changes.
        val solution = (if (extra.isReturn) tripData.returnTripSolution else tripData.wayTripSolution) ?: return
        val updated = solution.updateAndReturnExtraSelectedTariff(
            extra.catalogueProductResponseBody,
            quantity,
            extra.isReturn
        )
        // Linear scan for the row with the given item id. If none matches, the solution has
        // already been updated but no row or total is redrawn.
        val position = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).id == id } ?: return
        // Removing and re-adding at the same position keeps the order of the rows while replacing
        // the item with the updated tariff.
        adapter.remove(adapter.getGroup(position))
        adapter.add(position, createExtraItem(updated, solution))
        adapter.notifyItemChanged(position)
        updateBuyButtonText(carnetViewModel.totalPrice)
    }

    /**
     * The button shows the trip total plus [otherTotal] (the unpaid orders paid together).
     */
    fun updateBuyButtonText(otherTotal: BigDecimal) {
        // A trip without a total counts as zero. For example, no trip total and otherTotal 12.50
        // make the button show 12.50.
        val total = (tripData.getTotalPrice() ?: BigDecimal.ZERO).add(otherTotal)
        // Does nothing once the view is destroyed, because binding is null then.
        binding?.btnConfirm?.text = String.format(getString(R.string.SummaryBuy), total.toCurrencyString())
    }

    private fun startPay() {
        TNApplication.instance.analytics.send(
            "Riepilogo viaggio",
            "riepilogo_viaggio",
            "tap_acquista",
            "riepilogo_viaggio-avvio_pagamento"
        )
        // The observation is tied to the view lifecycle. Each tap starts a new observation with
        // its own StoreStatusPayObserver.
        carnetViewModel.getStoreStatus(tripData.getSelectedProductCategory())
            .observe(viewLifecycleOwner) { StoreStatusPayObserver(this).invoke(it) }
    }

    /**
     * Hands the trip, the unpaid orders chosen and the user's tokens to the payment screen.
     */
    fun buySolution() {
        // Both runBlocking calls block the calling thread until the token loads return. A missing
        // user id or authorization token is sent as an empty string.
        val paymentViewModel = TicketCarnetPaymentViewModel(
            redTheme = redTheme,
            isGuest = !ssoService.isUserLogged(),
            tripData = tripData,
            enableNotifications = false,
            invoiceData = null,
            iContentLocalizationService = ContentLocalizationService(),
            upsellingProducts = Pair(carnetViewModel.totalPrice, carnetViewModel.allProductsIds),
            userID = ssoService.getUserId().data?.toString() ?: "",
            userToken = runBlocking { userTokenData() },
            authorizationToken = runBlocking { loadAuthorizationToken(this@OrderSummaryFragment) } ?: "",
        ).apply { iPaypalService = paypalService }
        // Only these two hosts can start the payment. Under any other activity the view model is
        // built and dropped.
        when (val host = activity) {
            is BuyActivity -> host.startPaymentActivity(paymentViewModel)
            is BuyTicketActivity -> host.startPaymentActivity(paymentViewModel)
        }
    }

    fun showLoading() {
        // Like hideLoading, this does nothing once the view is gone.
        binding?.flLoading?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding?.flLoading?.visibility = View.GONE
    }

    fun showGenericErrorDialog() {
        MaterialDialog(requireContext()).show {
            title(R.string.GenericErrorTitle)
            message(R.string.GenericErrorMessage)
            positiveButton(R.string.GenericErrorOk)
        }
    }

    /**
     * Opens the order history filtered on the pending orders. It is started from the activity,
     * which pays the orders the user picks there (request code 2023).
     */
    fun navigateToOrderHistory() {
        val intent = Intent(context, OrdersHistoryActivity::class.java)
        intent.putExtras(Bundle().apply { putBoolean("pendingOrdersFilter", true) })
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().startActivityForResult(intent, 2023)
    }
}
