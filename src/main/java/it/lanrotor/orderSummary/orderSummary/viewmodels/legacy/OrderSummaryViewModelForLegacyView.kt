/*
 * Keeps Compose-observable state for an order summary's unpaid-orders card, pay switch and
 * selectable total. On construction it starts a background load that reads the user id and asks
 * the feature toggle service whether unpaid orders apply. If they do, it fetches the unpaid orders
 * and, on the main thread, either fills in the card, switch and total or removes the card.
 * Flipping the switch sets the switch's checked flag and the total's selection together.
 * allProductsIds and totalPrice report the unpaid amount only while that selection is on.
 */
package it.lanrotor.orderSummary.orderSummary.viewmodels.legacy

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.Status
import it.lanrotor.orderSummary.orderSummary.screens.models.LegacyOrderSummaryState
import it.lanrotor.orderSummary.orderSummary.screens.models.PriceEntryState
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.orderhistory.views.states.InfoBoxState
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordui.components.summaryCard.models.SummaryCardState
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import it.lanrotor.trenorddrawables.R as RDrawables
import it.lanrotor.trenordstrings.R as RStrings

open class OrderSummaryViewModelForLegacyView(
    application: Application,
    var orderHistory: IOrderHistoryService,
    var featureTogglingService: IFeatureTogglingService,
    val contentLocalizationService: IContentLocalizationService,
    private val ssoService: ISSOService
) : ILegacyOrderSummaryViewModel(application) {
    /**
     * The starting state shows the card loading and disabled, and the switch empty and disabled
     * with no-op callbacks. The total starts at zero, unselected and with no ids, and stays that
     * way until getUnpaidOrders replaces it.
     */
    private val legacyOrderSummaryStateHolder =
        mutableStateOf(
            LegacyOrderSummaryState(
                unpaidOrdersSummaryCard =
                    SummaryCardState(
                        isLoading = true,
                        hasError = false,
                        isEnabled = false,
                        iconId = RDrawables.drawable.baseline_euro_icon,
                        title = getApplication<Application>().getString(RStrings.string.SummaryUnpaidOrdersTitle),
                        subtitle =
                            getApplication<Application>()
                                .getString(RStrings.string.SummaryUnpaidOrdersSubtitle)
                    ),
                unpaidOrdersSwitchState = SwitchEntryState("", false, false, {}, {}, {}),
                totalPrice =
                    PriceEntryState(
                        BigDecimal.ZERO,
                        isSelected = false,
                        productsIds = emptyList()
                    )
            )
        )

    /**
     * Each assignment replaces the whole state object through copy and writes it into the
     * mutableStateOf holder. That write is what Compose observes to recompose.
     */
    override var legacyOrderSummaryState: LegacyOrderSummaryState
        get() = legacyOrderSummaryStateHolder.value
        set(value) {
            legacyOrderSummaryStateHolder.value = value
        }

    private val infoboxStateHolder: MutableState<InfoBoxState> =
        mutableStateOf(
            InfoBoxState(
                title = "",
                body = ""
            )
        )

    override var infoboxState: InfoBoxState
        get() = infoboxStateHolder.value
        set(value) {
            infoboxStateHolder.value = value
        }

    /**
     * The init block runs after the state holders above are initialized, so the coroutine always
     * has holders to write into.
     */
    init {
        getUnpaidOrders()
    }

    /**
     * For example, after loading orders with ids A and B this returns [A, B] while the switch is
     * on. Otherwise it returns an empty list, and totalPrice below likewise falls back to zero.
     */
    override val allProductsIds: List<String> get() {
        return if (legacyOrderSummaryState.totalPrice.isSelected)
            legacyOrderSummaryState.totalPrice.productsIds
        else
            emptyList()
    }

    override val totalPrice: BigDecimal get() {
        return if (legacyOrderSummaryState.totalPrice.isSelected) {
            legacyOrderSummaryState.totalPrice.value
        } else
            BigDecimal.ZERO
    }

    private fun getUnpaidOrders() {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing user id falls back to an empty string. The toggle check is made with that
            // value.
            val userId = (ssoService.getUserId().data as Long?)?.toString() ?: ""
            val response = featureTogglingService.isUnpaidOrdersEnabled(userId).let {
                // A non-success status becomes null, which sends control to the branch that
                // removes the card.
                if (it.status == Status.SUCCESS) it.data!! else null
            }
            // The unpaid orders card is shown only when both the toggle and cross selling are enabled
            if (response?.toggleEnabled == true && response.crossSellingEnabled!!)
            {
                // The infobox title comes from resources. Its body is the toggle response's text
                // in the system language, or empty when there is no text.
                infoboxState = infoboxState.copy(
                    getApplication<Application>().resources.getString(RStrings.string.UnpaidOrdersInfoTitle),
                    response.infoboxText?.getLocalizedText(contentLocalizationService.getSystemLanguage()).orEmpty()
                )
                // A null result, or a non-success status, becomes null here. The check below then
                // treats it like an empty list.
                val unpaidOrderSummary = orderHistory.getUnpaidOrdersHistory()?.let {
                    if (it.status == Status.SUCCESS) it.data!! else null
                }
                // All writes to the order summary state after the fetch are made on the main
                // thread.
                withContext(Dispatchers.Main) {
                    legacyOrderSummaryState =
                        if (unpaidOrderSummary?.isNotEmpty() == true) {
                            // copy keeps the title, icon and any click callbacks already attached
                            // by the setters below. Only the loading flag and the enabled flag
                            // change.
                            val card = legacyOrderSummaryState.unpaidOrdersSummaryCard?.copy(
                                isLoading = false,
                                isEnabled = true
                            )
                            // The label shows the summed prices through toCurrencyString. For
                            // example, prices 10.00 and 5.50 give 15.50 in the
                            // SummaryUnpaidOrdersPay text. The switch's change callback is wired
                            // to onUnpaidOrderCheckedChanged.
                            val switch =
                                legacyOrderSummaryState
                                    .unpaidOrdersSwitchState?.copy(text = getApplication<Application>().getString(
                                    RStrings.string.SummaryUnpaidOrdersPay,
                                    with(BigDecimalMappers) {
                                        unpaidOrderSummary.sumOf { it.price }.toCurrencyString()
                                    }),
                                    isEnabled = true,
                                    onCheckedChange = ::onUnpaidOrderCheckedChanged
                                )
                            // The total carries the same sum and every order id, but starts
                            // unselected. It only counts once the user turns the switch on.
                            val total = PriceEntryState(
                                value = unpaidOrderSummary.sumOf { it.price } ?: BigDecimal.ZERO,
                                productsIds = unpaidOrderSummary.map { it.orderId },
                                isSelected = false
                            )
                            legacyOrderSummaryState.copy(
                                unpaidOrdersSwitchState = switch,
                                unpaidOrdersSummaryCard = card,
                                totalPrice = total
                            )
                        } else {
                            // With no unpaid orders the card is removed, while the switch and
                            // total keep their initial values, so totalPrice stays zero.
                            legacyOrderSummaryState.copy(unpaidOrdersSummaryCard = null)
                        }
                }
            } else withContext(Dispatchers.Main) {
                // A disabled toggle or a failed toggle lookup also removes the card.
                legacyOrderSummaryState = legacyOrderSummaryState.copy(
                    unpaidOrdersSummaryCard = null
                )
            }
        }
    }

    /**
     * The switch and the total's selection change together, so allProductsIds and totalPrice
     * always follow the switch.
     */
    private fun onUnpaidOrderCheckedChanged(newState: Boolean) {
        legacyOrderSummaryState = legacyOrderSummaryState.copy(
            unpaidOrdersSwitchState = legacyOrderSummaryState
                .unpaidOrdersSwitchState
                ?.copy(isChecked = newState),
            totalPrice = legacyOrderSummaryState
                .totalPrice
                .copy(isSelected = newState)
        )
    }

    /**
     * If the card is already null, it stays null and the callback is dropped. If the load is still
     * running, the callback is stored on the loading card and carried over by the copy in
     * getUnpaidOrders.
     */
    override fun setOnClickInfoButton(navigateTo: () -> Unit) {
        legacyOrderSummaryState = legacyOrderSummaryState.copy(
            unpaidOrdersSummaryCard = legacyOrderSummaryState.unpaidOrdersSummaryCard?.copy(onIconButtonClicked = navigateTo)
        )
    }

    /**
     * This follows the same null-card rule as setOnClickInfoButton, but the callback is attached
     * to the subtitle click.
     */
    override fun setOnClickSeeUnpaidOrders(navigateTo: () -> Unit) {
        legacyOrderSummaryState = legacyOrderSummaryState.copy(
            unpaidOrdersSummaryCard = legacyOrderSummaryState.unpaidOrdersSummaryCard?.copy(onSubtitleClicked = navigateTo)
        )
    }
}
