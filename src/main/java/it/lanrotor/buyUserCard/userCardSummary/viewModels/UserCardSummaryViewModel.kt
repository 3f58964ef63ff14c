/*
 * Builds and holds the UI state for the summary screen of a physical user card purchase. On
 * construction it reads the user data, base64 photo and shipping address from the saved-state
 * arguments, then builds localized text entries, the invoice switch and the invoice card into one
 * Compose state. It also starts a background fetch of the physical card product in the system
 * language, and rebuilds the card model on the main thread once that fetch returns. The invoice
 * switch text follows the invoice service through checkDataUpdates and the switch handler, and
 * startPayment hands the collected data and the first product to a payment callback.
 */
package it.lanrotor.buyUserCard.userCardSummary.viewModels

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.service.userDataInputFormService.model.UserData
import it.lanrotor.buyUserCard.userCardSummary.screens.states.UserCardSummaryState
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.invoice_form.services.IInvoiceService
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordui.components.summaryCard.models.SummaryCardState
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import it.lanrotor.trenordstrings.R as RStrings
import it.lanrotor.trenordui.R as RUi
import it.lanrotor.trenorddrawables.R as RDrawables

@HiltViewModel
internal class UserCardSummaryViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    override val catalogueService: ICatalogueService,
    override val contentLocalizationService: IContentLocalizationService,
    private val invoiceService: IInvoiceService
) : IUserCardSummaryViewModel(application) {

    /**
     * A missing argument under any of these three keys throws while the view model is being
     * constructed, so the screen cannot open without all three.
     */
    private val selectedUserData = savedStateHandle.get<SelectedUserData>("userData") ?: throw Exception("Invalid flow 3 - Invalid User Data")
    private val userPhoto = savedStateHandle.get<String>("userPhoto") ?: throw Exception("Invalid flow 3 - Invalid User Photo")
    private val shippingAddress = savedStateHandle.get<SelectedShippingAddress>("shippingAddress") ?: throw Exception("Invalid flow 3 - Invalid Shipping Address")

    /**
     * Starts as loading so that any card model built before the fetch returns shows a spinner. It
     * is written from the IO coroutine and read by createUserCardModel and startPayment.
     */
    private var productResource: Resource<List<CatalogueProductResponseBody>> = Resource.loading()

    /**
     * Both holders are assigned only inside init, and the overriding properties below read and
     * write through them. Touching those properties before the assignments would fail.
     */
    private val userCardSummaryStateHolder: MutableState<UserCardSummaryState>
    private val userCardWithValidityAndPriceUIModelHolder: MutableState<UserCardWithValidityAndPriceUIModel>


    /**
     * Going through a Compose MutableState means each assignment of a new copy triggers
     * recomposition of whatever reads it.
     */
    override var userCardSummaryState: UserCardSummaryState
        get() = userCardSummaryStateHolder.value
        set(value) = run { userCardSummaryStateHolder.value = value }

    override var userCardWithValidityAndPriceUIModel
        get() = userCardWithValidityAndPriceUIModelHolder.value
        set(value) = run { userCardWithValidityAndPriceUIModelHolder.value = value }


    init {
        val pageTitle: String = getApplication<Application>().resources.getString(R.string.UserCardPurchaseScreenTitle)
        val nextButtonText: String = getApplication<Application>().getString(RStrings.string.Next)
        val nameLabel: String = getApplication<Application>().resources.getString(R.string.UserInputFormName)
        val surnameLabel: String = getApplication<Application>().resources.getString(R.string.UserInputFormSurname)
        val birthDateLabel: String = getApplication<Application>().resources.getString(R.string.UserInputFormBirthdate)
        val fiscalCodeLabel: String = getApplication<Application>().resources.getString(R.string.UserInputFormFiscalCode)
        val shippingAddressLabel: String = getApplication<Application>().resources.getString(R.string.UserInputFormShippingAddress)
        val userDataFormElement = listOf(
            TextEntryState(
                label = nameLabel,
                value = selectedUserData.name
            ),
            TextEntryState(
                label = surnameLabel,
                value = selectedUserData.surname
            ),
            TextEntryState(
                label = birthDateLabel,
                value = selectedUserData.birthDate
            ),
            TextEntryState(
                label = fiscalCodeLabel,
                value = selectedUserData.fiscalCode
            ),
            TextEntryState(
                label = shippingAddressLabel,
                value = shippingAddress.completeShippingAddress,
                valueIconId = RUi.drawable.ic_map
            ),
        )
        val photoUploadDisclaimer = getApplication<Application>().applicationContext.getString(R.string.UserCardPurchaseImageUploadDisclaimer)
        val photoUploadRequirements = getApplication<Application>().applicationContext.getString(R.string.UserCardPurchaseImageUploadRequirements)
        val photoUploadSuccessful = getApplication<Application>().applicationContext.getString(R.string.UserCardPurchaseImageUploadSuccessful)
        val photoUploaded = getApplication<Application>().applicationContext.getString(R.string.UserCardPurchaseImageUploaded)

        // The callbacks here do nothing; the screen gets its real checked-change handling from
        // onInvoiceSwitchCheckedChange. The text shows the selected invoice holder, or the generic
        // invoice-details label when none is chosen.
        val switchState = SwitchEntryState(
            text = invoiceService.selectedInvoice?.getHolder() ?: getApplication<Application>().getString(RStrings.string.OrderSummaryInvoiceDetails),
            isChecked = false,
            isEnabled = true,
            onCLick = { },
            onCheckedChange = { },
            onTextValueClicked = {  }
        )

        val invoiceTitle = getApplication<Application>().getString(RStrings.string.OrderSummaryInvoiceTitle)
        val invoiceSubtitle = getApplication<Application>().getString(RStrings.string.OrderSummaryInvoiceSubtitle)
        val summaryCardState = SummaryCardState(
            isLoading = false,
            hasError = false,
            isEnabled = true,
            iconId = RDrawables.drawable.documents_icon,
            title = invoiceTitle,
            subtitle = invoiceSubtitle,
        )

        // The photo is stored as the base64 string taken from the arguments, unchanged.
        userCardSummaryStateHolder = mutableStateOf(
            UserCardSummaryState(
                pageTitle = pageTitle,
                isLoading = false,
                hasError = false,
                nextButtonIsEnabled = true,
                nextButtonText = nextButtonText,
                userData = userDataFormElement,
                _photoBase64 = userPhoto,
                photoUploadResultMessageTitle = photoUploaded,
                photoUploadResultMessageBody = photoUploadSuccessful,
                userPhotoSpecs = photoUploadDisclaimer,
                userPhotoSpecsSubtitle = photoUploadRequirements,
                invoiceCardState = summaryCardState,
                invoiceSwitchState =  switchState,
                isInvoiceCardVisible = true
            )
        )

        // Loads the physical card product, then refreshes the card model on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            productResource = catalogueService.getIvolPhysicalCard(language = contentLocalizationService.getSystemLanguage())
            withContext(Dispatchers.Main){
                // This assignment goes through the holder set on the last line of init. Because it
                // is dispatched to Main, it cannot run while init is still running on the main
                // thread.
                userCardWithValidityAndPriceUIModel = createUserCardModel()
            }
        }
        // This is assigned after the launch, and the fetch usually has not finished by then, so
        // the first model normally shows loading and the not-available price.
        userCardWithValidityAndPriceUIModelHolder = mutableStateOf(createUserCardModel())
    }

    /**
     * Derives the card model from the current productResource. Only the first product is used.
     * With a price of 0 or 0.00 it shows the free text, since compareTo ignores scale; with 12.50
     * it shows the currency string from BigDecimalMappers. A missing validity becomes 0.
     */
    fun createUserCardModel(): UserCardWithValidityAndPriceUIModel {
        return UserCardWithValidityAndPriceUIModel(
            isLoading = productResource.status == Status.LOADING,
            price = if (!productResource.data.isNullOrEmpty()) {
                if(productResource.data?.firstOrNull()?.price?.compareTo(BigDecimal.ZERO) == 0) {
                    getApplication<Application>().resources.getString(R.string.UserCardPurchaseCostFree)
                } else {
                    with(BigDecimalMappers) { productResource.data!!.first().price.toCurrencyString() }
                }
            } else {
                // Null or empty data, whether still loading or after a failed fetch, shows the
                // not-available text rather than a price.
                getApplication<Application>().resources.getString(R.string.NotAvailable)
            },
            validity = productResource.data?.firstOrNull()?.validity?.value ?: 0,
            cardType = UserCardType.PHYSICAL,
            virtualCardInfo = null
        )
    }

    /**
     * Rebuilds only the switch text from the invoice service and keeps the checked and enabled
     * flags. This lets an invoice chosen on another screen show up when this screen resumes.
     */
    override fun checkDataUpdates() {
        userCardSummaryState = userCardSummaryState.copy(
            invoiceSwitchState = userCardSummaryState.invoiceSwitchState.copy(
                text = invoiceService.selectedInvoice?.getHolder() ?: getApplication<Application>().getString(RStrings.string.OrderSummaryInvoiceDetails),
            )
        )
    }

    /**
     * Returns a UserData with blank strings, today's date as birth date and MALE as gender.
     */
    fun initUserData() = UserData(
        name = "",
        surname = "",
        email = "",
        phoneNumber = "",
        birthDate = Date(),
        fiscalCode = "",
        residentialAddress = "",
        gender = UserData.UserGender.MALE,
        cityOfResidence = "",
        cap = "",
        stateOfResidence = "",
        provinceOfResidence = "",
        birthplace = "",
        residentialAddressNumber = ""
    )

    /**
     * Returns the handler rather than running it, so the screen can supply its navigation action.
     * If no invoice is selected yet, the form is opened first. The switch still takes the new
     * checked value, with the fallback label until an invoice exists.
     */
    override fun onInvoiceSwitchCheckedChange(
        showInvoiceDataForm: () -> Unit,
    ): (Boolean) -> Unit = { checked ->
        if (invoiceService.selectedInvoice == null) {
            showInvoiceDataForm()
        }
        userCardSummaryState = userCardSummaryState.copy(
            invoiceSwitchState = userCardSummaryState.invoiceSwitchState.copy(
                text = invoiceService.selectedInvoice?.getHolder() ?: getApplication<Application>().getString(RStrings.string.OrderSummaryInvoiceDetails),
                isChecked = checked,
                isEnabled = true
            )
        )
    }

    /**
     * This passes the first catalogue product to the payment page together with the PHYSICAL flow.
     * It does nothing until the product fetch has completed with at least one item.
     */
    override fun startPayment(showPaymentPage: (SelectedUserData?, String?, SelectedShippingAddress?, CatalogueProductResponseBody, CardFlowModel) -> Unit) = run {
        val product = productResource.data?.firstOrNull() ?: return@run
        // The three values passed here are the non-null ones read from the arguments at
        // construction, even though the callback's parameter types allow null.
        showPaymentPage(
            selectedUserData,
            userPhoto,
            shippingAddress,
            product,
            CardFlowModel.PHYSICAL
        )
    }

}
