/*
 * Backs the purchase description screen for a virtual phone pass. On creation it loads a feature
 * toggle and the catalogue product on the IO dispatcher, stores both in private fields, and then
 * rebuilds the UI model on the main thread. The cost, validity and text getters read those fields
 * each time they run, so the first model shows a loading state and the rebuilt one shows the
 * loaded data. Confirming checks selling blocks before handing the loaded product to the next
 * screen, and the UI model sits in Compose state so replacing it redraws the screen.
 */
package it.lanrotor.buyUserCard.userCardDescription.viewModels

import android.app.Application
import android.os.Build
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.userCardDescription.screens.models.UserCardDescriptionUIModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.featureToggling.model.PhonePassFeatureToggle
import it.lanrotor.services.sellingBlock.BlockableProducts
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordui.components.prosAndCons.models.ProOrConUIModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class VirtualUserCardDescriptionViewModel @Inject constructor(
    application: Application,
    val sellingBlockService: SellingBlockService,
    override val catalogueService: ICatalogueService,
    override val contentLocalizationService: IContentLocalizationService,
    val featureTogglingService: IFeatureTogglingService,
    val ssoService: ISSOService
) : IUserCardDescriptionViewModel(application) {

    override val pageTitle: String
        get() = getApplication<Application>().resources.getString(R.string.UserCardPurchaseScreenVirtualTitle)

    /**
     * Returns a click handler instead of running the check. Each call of the handler launches a
     * new coroutine that queries the block service on IO, then switches to Main so both callbacks
     * run on the UI thread.
     */
    override fun onConfirm(
        nextScreen: (uiModel: CatalogueProductResponseBody) -> Unit,
        onError: (String, String) -> Unit
    ): () -> Unit = {
        viewModelScope.launch(Dispatchers.IO) {
            // The three paths checked are all products, physical cards and all cards; a block on
            // any one of them is reported through the returned resource.
            val outOfservice = sellingBlockService.isBlockActiveOnPaths(
                listOf(
                    BlockableProducts.PRODUCTS_ALL,
                    BlockableProducts.CARD_PHYSICAL,
                    BlockableProducts.CARDS_ALL
                )
            )
            withContext(Dispatchers.Main) {
                // Any status other than SUCCESS from the block check leads to the generic error,
                // and the user never moves forward.
                if (outOfservice.status == Status.SUCCESS) {
                    // A non-null payload means sales are blocked; its message is shown to the user
                    if (outOfservice.data != null) {
                        onError("Attenzione", outOfservice.data?.messageIt?:"" )
                    } else {
                        // This depends on the product having loaded. The UI model enables the next
                        // button only when productResource is SUCCESS with non-null data.
                        nextScreen(productResource.data!!)
                    }
                } else {
                    onError("Attenzione", "Errore Generico")
                }
            }
        }
    }

    /**
     * Puts the device model in bold, then a space, then the explanation text. For example, a model
     * string "X1" gives bold "X1 " followed by the localized explanation.
     */
    override val infoMessage: AnnotatedString
        get() {
            val model = Build.MODEL
            return buildAnnotatedString {

                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$model ")
                }

                append(getApplication<Application>().resources.getString(R.string.UniqueAssociationExplenation))
            }
        }
    override val purchaseExplanationTitle: String
        get() = getApplication<Application>().resources.getString(R.string.PhonePassPurchaseExplanationTitle)

    override val purchaseExplanationSubtitle: String
        get() = getApplication<Application>().resources.getString(R.string.PhonePassPurchaseExplanationSubtitle)

    /**
     * Each pair maps to one entry, with first as the positive flag and second as the title. Item 1
     * is therefore the only pro, and items 2 to 7 are cons.
     */
    override val prosAndCons: List<ProOrConUIModel>
        get() = prosAndConsItems.map {
            ProOrConUIModel(
                isPositive = it.first,
                title = it.second
            )
        }

    /**
     * This stays null until the init coroutine sets it. It is also left null when the toggle
     * request does not succeed.
     */
    private var phonePassFeatureToggle: PhonePassFeatureToggle? = null

    @Composable
    override fun getUIColor(): Color = MaterialTheme.colors.primary

    /**
     * compareTo is used instead of equals so that a zero with any scale, such as 0.00, counts as
     * free. A price of 12.50 goes through the currency mapper, while a missing or
     * not-yet-successful product gives the not-available text.
     */
    override val cardCostString: String
        get() = if (productResource.status == Status.SUCCESS && productResource.data != null) {
            if (productResource.data!!.price.compareTo(BigDecimal.ZERO) != 0) {
                with(BigDecimalMappers) { productResource.data!!.price.toCurrencyString() }
            } else {
                getApplication<Application>().resources.getString(R.string.UserCardPurchaseCostFree)
            }
        } else {
            getApplication<Application>().resources.getString(R.string.NotAvailable)
        }

    override val cardIcon: Int
        get() = R.drawable.ic_phone_pass

    /**
     * A fixed end date from the toggle takes precedence and is parsed and shown in slash-separated
     * Italian format. Otherwise the catalogue validity value is placed into the validity string
     * once the product has loaded, and before that the not-available text is shown.
     */
    override val cardValidityString: String
        get() = phonePassFeatureToggle?.fixPhonePassEndValidityDate?.let { date ->
            with(DateMappers) { date.parseDate().toItalianFormatDateStringSlash() }
        } ?: if (productResource.status == Status.SUCCESS && productResource.data != null) {
            getApplication<Application>().resources.getString(
                R.string.UserCardPurchaseValidity,
                productResource.data!!.validity?.value
            )
        } else {
            getApplication<Application>().resources.getString(R.string.NotAvailable)
        }

    /**
     * Writing here replaces the Compose state value, so any composable reading this property
     * recomposes with the new model.
     */
    override var userCardDescriptionUIModel: UserCardDescriptionUIModel
        get() = uiModelState.value
        set(value) {
            uiModelState.value = value
        }

    /**
     * This starts as LOADING, so the first model built shows the spinner and keeps the next button
     * disabled.
     */
    private var productResource: Resource<CatalogueProductResponseBody> = Resource.loading()

    private val prosAndConsItems = listOf(
        Pair(true, getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationItem1)),
        Pair(false, getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationItem2)),
        Pair(false, getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationItem3)),
        Pair(false, getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationItem4)),
        Pair(false, getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationItem5)),
        Pair(false, getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationItem6)),
        Pair(false, getApplication<Application>().resources.getString(R.string.UserCardPurchaseExplanationItem7))
    )

    /**
     * Property initializers run in declaration order, and buildUserCardDescriptionUIModel reads
     * productResource, phonePassFeatureToggle and prosAndConsItems. Declaring this field above
     * them would make it read them before they are set.
     */
    private val uiModelState: MutableState<UserCardDescriptionUIModel> =
        mutableStateOf(buildUserCardDescriptionUIModel())

    /**
     * validityTitleCopy is null unless the toggle carries a fixed end date. This matches
     * cardValidityString, which shows that same date only in that case.
     */
    private fun buildUserCardDescriptionUIModel(): UserCardDescriptionUIModel {
        return UserCardDescriptionUIModel(
            pageTitle = pageTitle,
            isLoading = productResource.status == Status.LOADING,
            hasError = productResource.status == Status.ERROR,
            infoMessage = infoMessage,
            nextButtonIsEnabled = productResource.status == Status.SUCCESS && productResource.data != null,
            nextButtonCopy = getApplication<Application>().resources.getString(R.string.ApplyForVirtualPass),
            validityTitleCopy =   if (phonePassFeatureToggle?.fixPhonePassEndValidityDate == null) null
            else getApplication<Application>().resources.getString(R.string.PhonePassValidUntil),
            cardValidity = cardValidityString,
            purchaseExplanationTitle = purchaseExplanationTitle,
            purchaseExplanationSubtitle = purchaseExplanationSubtitle,
            cardCost = cardCostString,
            cardIcon = cardIcon,
            prosAndCons = prosAndCons
        )
    }

    /**
     * The init block runs after every property initializer above it, so uiModelState already holds
     * the loading model when this coroutine starts.
     */
    init {
        // The toggle is fetched before the product, so the single rebuild at the end sees both
        // values.
        viewModelScope.launch(Dispatchers.IO) {
            val legacyUserId = ssoService.legacyUserId
            val featureTogglingResource =
                featureTogglingService.areVirtualPassesEnabled(legacyUserId)
            // A failed toggle request falls back to null, and validity then comes from the
            // catalogue product.
            phonePassFeatureToggle =
                if (featureTogglingResource.status == Status.SUCCESS) featureTogglingResource.data
                else null

            val languageCode = contentLocalizationService.getSystemLanguage()
            val resource = catalogueService.getDematerializedUserCardProduct(languageCode)
            val data = resource.data
            // Only the first product of the list is used. A null or empty list keeps the status
            // but drops the data, so even a SUCCESS leaves the next button disabled and the cost
            // showing as not available.
            productResource = if (data.isNullOrEmpty()) Resource(status = resource.status, data = null)
            else Resource(status = resource.status, data = data.first())
            // The rebuild switches to Main because it writes the Compose state that the screen
            // observes.
            withContext(Dispatchers.Main) {
                userCardDescriptionUIModel = buildUserCardDescriptionUIModel()
            }
        }
    }
}
