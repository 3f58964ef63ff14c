/*
 * Drives the screen for buying a physical user card. On creation it fetches the physical-card
 * catalogue product in the system language on an IO coroutine and stores the returned Resource. It
 * then rebuilds the UI model on Main and writes it into Compose state, so the screen recomposes.
 * Cost and validity text read the stored Resource and fall back to the NotAvailable string unless
 * the status is SUCCESS with a non-empty list. onConfirm hands back a function that checks selling
 * blocks before either reporting a warning or passing on the first catalogue product.
 */
package it.lanrotor.buyUserCard.userCardDescription.viewModels

import android.app.Application
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.userCardDescription.screens.models.UserCardDescriptionUIModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.services.sellingBlock.BlockableProducts
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.trenordui.components.prosAndCons.models.ProOrConUIModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PhysicalUserCardDescriptionViewModel @Inject constructor(
    application: Application,
    val sellingBlockService: SellingBlockService,
    override val catalogueService: ICatalogueService,
    override val contentLocalizationService: ContentLocalizationService
) : IUserCardDescriptionViewModel(application) {
    /**
     * Starts as loading, so the first UI model shows a spinner. The init coroutine replaces it
     * once from the IO thread, and every derived property below reads it.
     */
    var catalogueProducts: Resource<List<CatalogueProductResponseBody>> = Resource.loading()

    // Must be initialized before the UI state, since buildUiModel() reads it
    private val prosAndConsItems = listOf(
        Pair(true, "Lanrotor"),
        Pair(true, "Integrato STIBM"),
        Pair(true, "Integrato Trenomilano"),
        Pair(true, "Integrato Trenocittà"),
        Pair(true, "Integrato IO VIAGGIO in Provincia"),
        Pair(true, "Integrato IO VIAGGIO in Lombardia"),
        Pair(true, "Transfrontaliero")
    )

    /**
     * The `= fun()` body means calling onConfirm only returns a function. The selling-block check
     * starts each time that returned function is invoked, and each invocation launches its own
     * coroutine.
     */
    override fun onConfirm(
        nextScreen: (CatalogueProductResponseBody) -> Unit,
        onError: (
            warningTitle: String,
            errorMessage: String,
        ) -> Unit
    ) = fun() {
        viewModelScope.launch(Dispatchers.IO) {
            // Asks whether a block applies to all products, physical cards or all cards. In a
            // SUCCESS result, non-null data means a block is active, and its messageIt becomes the
            // warning text, falling back to the generic message when that is null.
            val resource = sellingBlockService.isBlockActiveOnPaths(
                listOf(
                    BlockableProducts.PRODUCTS_ALL,
                    BlockableProducts.CARD_PHYSICAL,
                    BlockableProducts.CARDS_ALL
                )
            )
            // Switches to Main so both callbacks run on the main thread.
            withContext(Dispatchers.Main) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data != null) {
                            onError(
                                getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.Warning),
                                resource.data?.messageIt
                                    ?: getApplication<Application>().resources.getString(
                                        it.lanrotor.trenordstrings.R.string.GenericErrorMessage
                                    )
                            )
                        } else {
                            // Assumes the catalogue loaded with at least one product. That is the
                            // same condition under which buildUiModel enables the next button.
                            nextScreen(catalogueProducts.data!!.first())
                        }
                    }

                    else -> {
                        // Any status other than SUCCESS from the block check gives the generic
                        // warning.
                        onError(
                            getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.Warning),
                            getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.GenericErrorMessage)
                        )
                    }
                }
            }
        }
    }

    //needed to keep observable state
    private val userCardDescriptionState = mutableStateOf(buildUiModel())
    /**
     * Reads and writes go through the mutable state, so assigning a new model makes composables
     * that read it recompose.
     */
    override var userCardDescriptionUIModel: UserCardDescriptionUIModel
        get() = userCardDescriptionState.value
        set(value) {
            userCardDescriptionState.value = value
        }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO, and the language comes from the content localization service at call
            // time.
            val catalogueProductsResult = catalogueService.getIvolPhysicalCard(contentLocalizationService.getSystemLanguage())
            catalogueProducts = catalogueProductsResult
            withContext(Dispatchers.Main) {
                // Rebuilds from the catalogueProducts value just stored and writes the state on
                // the main thread.
                userCardDescriptionUIModel = buildUiModel()
            }
        }
    }

    /**
     * The flags come from the catalogue status. For example, SUCCESS with an empty list gives
     * isLoading false, hasError false and the button disabled, while cost and validity both read
     * NotAvailable.
     */
    fun buildUiModel(): UserCardDescriptionUIModel {
        return UserCardDescriptionUIModel(
            pageTitle = pageTitle,
            isLoading = catalogueProducts.status == Status.LOADING,
            hasError = catalogueProducts.status == Status.ERROR,
            infoMessage = infoMessage,
            nextButtonIsEnabled = catalogueProducts.status == Status.SUCCESS && catalogueProducts.data.isNullOrEmpty().not(),
            nextButtonCopy = getApplication<Application>().resources.getString(R.string.Next),
            null,
            cardValidity = cardValidityString,
            purchaseExplanationTitle = purchaseExplanationTitle,
            purchaseExplanationSubtitle = purchaseExplanationSubtitle,
            cardCost = cardCostString,
            cardIcon = cardIcon,
            prosAndCons = prosAndCons
        )
    }

    override val pageTitle: String get() {
        return getApplication<Application>().resources.getString(R.string.UserCardPurchaseScreenTitle)
    }

    @Composable
    override fun getUIColor(): Color {
        // Composable, so it must be called during composition; it returns the current theme's
        // primary colour.
        return MaterialTheme.colors.primary
    }

    override val purchaseExplanationTitle: String get() {
        return getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationTitle)
    }

    override val purchaseExplanationSubtitle: String get() {
        return getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationSubtitle)
    }

    override val prosAndCons: List<ProOrConUIModel> get() {
        // Every entry carries true as its flag, so each item is mapped as a pro.
        return prosAndConsItems.map {
            ProOrConUIModel(
                it.first,
                it.second
            )
        }
    }

    override val infoMessage: AnnotatedString? get() {
        return null
    }

    override val cardCostString: String get() {
        // With SUCCESS and at least one product, the first product's price is formatted through
        // BigDecimalMappers.toCurrencyString. Loading, error or an empty list all yield
        // NotAvailable.
        return when (catalogueProducts.status) {
            Status.SUCCESS -> {
                if (catalogueProducts.data.isNullOrEmpty().not()) {
                    with(BigDecimalMappers) {
                        catalogueProducts.data!!.first().price.toCurrencyString()
                    }
                } else {
                    getApplication<Application>().resources.getString(R.string.NotAvailable)
                }
            }
            else -> getApplication<Application>().resources.getString(R.string.NotAvailable)
        }
    }

    override val cardIcon: Int get() {
        return R.drawable.physical_credit_card
    }

    override val cardValidityString: String get() {
        // Inserts the first product's validity value into the UserCardPurchaseValidity format
        // string. It uses the same SUCCESS and non-empty rule as cardCostString.
        return when (catalogueProducts.status) {
            Status.SUCCESS -> {
                if (catalogueProducts.data.isNullOrEmpty().not()) {
                    getApplication<Application>().resources.getString(
                        R.string.UserCardPurchaseValidity,
                        catalogueProducts.data?.firstOrNull()?.validity?.value
                    )
                } else {
                    getApplication<Application>().resources.getString(R.string.NotAvailable)
                }
            }
            else -> getApplication<Application>().resources.getString(R.string.NotAvailable)
        }
    }
}
