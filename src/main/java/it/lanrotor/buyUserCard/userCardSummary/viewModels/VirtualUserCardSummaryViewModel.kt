/*
 * Backs the summary screen for buying a virtual card: it shows the holder's personal data, photo,
 * price, validity window and an optional invoice switch, and then starts payment. Construction
 * builds the screen state from user data and string resources, then loads the feature toggle on
 * the IO dispatcher, and only after that loads the catalogue product. Both results are stored in
 * private fields, written on IO and read on Main, and buildUserCardWithValidityAndPriceUIModel
 * turns them into the card model. startPayment does nothing until a product has loaded, and the
 * two invoice methods rewrite only the invoice switch state.
 */
package it.lanrotor.buyUserCard.userCardSummary.viewModels

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.aep.services.AEPService
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userCardSummary.screens.states.UserCardSummaryState
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.invoice_form.services.IInvoiceService
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.featureToggling.model.PhonePassFeatureToggle
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordui.components.summaryCard.models.SummaryCardState
import it.lanrotor.trenordui.components.switchEntry.models.SwitchEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import it.lanrotor.trenordui.components.userCard.models.VirtualCardInfoUIModel
import it.lanrotor.trenordui.uiUtils.toImageBitmap
import it.lanrotor.utility.DateUtility
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class VirtualUserCardSummaryViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    override val catalogueService: ICatalogueService,
    override val contentLocalizationService: IContentLocalizationService,
    private val aepService: AEPService,
    private val invoiceService: IInvoiceService,
    val featureTogglingService: IFeatureTogglingService,
    val ssoService: ISSOService,
) : IUserCardSummaryViewModel(application) {

    /**
     * Stays null until the background toggle request succeeds. While null, the card end date is
     * computed from the product validity instead of a fixed configured date.
     */
    private var phonePassFeatureToggle: PhonePassFeatureToggle? = null

    /**
     * A required navigation argument: constructing the view model throws if it is missing. The
     * same string is shown as the photo and later converted into a bitmap in startPayment.
     */
    private val userPhoto: String =
        savedStateHandle.get<String>("userPhoto")
            ?: throw Exception("Invalid flow 3 - Invalid User Photo")

    /**
     * Starts in the loading state, so the first card model built below reports isLoading as true
     * and shows the not-available price.
     */
    private var catalogueProductResource = Resource.loading<CatalogueProductResponseBody?>()

    /**
     * Assigned in the init block, which runs before anything reads it. Every later change replaces
     * the whole state with a copy rather than mutating it.
     */
    override lateinit var userCardSummaryState: UserCardSummaryState

    /**
     * Its initializer calls the builder, which reads the two fields above and the application.
     * Those fields must keep being declared before this one, or they are still null when the
     * builder runs.
     */
    private val userCardWithValidityAndPriceUIModelState =
        mutableStateOf(buildUserCardWithValidityAndPriceUIModel())

    /**
     * Reads and writes go through Compose state, so assigning a rebuilt model here lets the UI
     * pick it up.
     */
    override var userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel
        get() = userCardWithValidityAndPriceUIModelState.value
        set(value) {
            userCardWithValidityAndPriceUIModelState.value = value
        }

    /**
     * Screen-level isLoading starts as true and is cleared only after the toggle request finishes,
     * while the catalogue load is still running.
     */
    init {
        userCardSummaryState = UserCardSummaryState(
            pageTitle = this.getApplication<Application>().resources.getString(R.string.UserCardPurchaseScreenVirtualTitle),
            isLoading = true,
            hasError = false,
            nextButtonIsEnabled = true,

            nextButtonText = this.getApplication<Application>().resources.getString(R.string.PhonePassRequestButton),

            userData = listOf(
                TextEntryState(
                    label = this.getApplication<Application>().resources.getString(R.string.UserInputFormName),
                    value = this.aepService.getUserData()!!.firstName!!
                ),
                TextEntryState(
                    label = this.getApplication<Application>().resources.getString(R.string.UserInputFormSurname),
                    value = this.aepService.getUserData()!!.lastName!!
                ),
                TextEntryState(
                    label = this.getApplication<Application>().resources.getString(R.string.UserInputFormBirthdate),
                    value = this.aepService.getUserData()!!.birthDate?.let {
                        // Birth date is optional and becomes an empty string when absent. The
                        // first name, last name and fiscal code, and the user data itself, are
                        // asserted non-null, so construction throws if any of them is missing.
                        with(DateMappers) { it.toItalianFormatDateStringSlash() }
                    } ?: ""
                ),
                TextEntryState(
                    label = this.getApplication<Application>().resources.getString(R.string.UserInputFormFiscalCode),
                    value = this.aepService.getUserData()!!.fiscalCode!!
                )
            ),

            _photoBase64 = this.userPhoto,
            photoUploadResultMessageTitle = this.getApplication<Application>().applicationContext.getString(R.string.UserCardPurchaseImageUploaded),
            photoUploadResultMessageBody = this.getApplication<Application>().applicationContext.getString(
                R.string.UserCardPurchaseImageUploadSuccessful
            ),
            userPhotoSpecs = this.getApplication<Application>().applicationContext.getString(
                R.string.UserCardPurchaseImageUploadDisclaimer
            ),
            userPhotoSpecsSubtitle = this.getApplication<Application>().applicationContext.getString(
                R.string.UserCardPurchaseImageUploadRequirements
            ),

            invoiceCardState = SummaryCardState(
                isLoading = false,
                hasError = false,
                isEnabled = true,
                iconId = it.lanrotor.trenorddrawables.R.drawable.documents_icon,
                title = getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.OrderSummaryInvoiceTitle),
                subtitle = getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.OrderSummaryInvoiceSubtitle)
            ),

            invoiceSwitchState = SwitchEntryState(
                text = invoiceService.selectedInvoice?.getHolder()
                    ?: getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.OrderSummaryInvoiceDetails),
                isChecked = false,
                isEnabled = true,
                onCLick = { },
                onCheckedChange = { },
                onTextValueClicked = { }
            ),
            isInvoiceCardVisible = false
        )

        // Update phone pass feature toggle
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO. A failed request still ends in the Main block below, so the catalogue
            // load happens whether or not the toggle loaded.
            val legacyUserId = ssoService.legacyUserId
            val phonePassEnabledResource =
                featureTogglingService.areVirtualPassesEnabled(legacyUserId)

            // Any status other than SUCCESS discards the data, which leaves the toggle null and
            // falls back to the validity-based end date.
            val areVirtualPassesEnabled = if (phonePassEnabledResource.status == Status.SUCCESS) {
                phonePassEnabledResource.data
            } else {
                null
            }
            phonePassFeatureToggle = areVirtualPassesEnabled

            // The catalogue load starts only from here, after the toggle field is set. The card
            // model it builds therefore already sees the fixed end date when one exists.
            withContext(Dispatchers.Main) {
                userCardSummaryState = userCardSummaryState.copy(
                    isLoading = false
                )
                updateCardCatalogueProduct()
            }
        }
    }

    /**
     * Rebuilt from the current resource and toggle each time it is called. A missing product gives
     * a validity of 0 and the not-available price label.
     */
    private fun buildUserCardWithValidityAndPriceUIModel(): UserCardWithValidityAndPriceUIModel {
        val validityDays = catalogueProductResource.data?.validity?.value ?: 0

        val priceLabel =
            catalogueProductResource.data?.let { with(BigDecimalMappers) { it.price.toCurrencyString() } }
                ?: this.getApplication<Application>().resources.getString(R.string.NotAvailable)

        return UserCardWithValidityAndPriceUIModel(
            isLoading = catalogueProductResource.status == Status.LOADING,
            price = priceLabel,
            validity = validityDays,
            cardType = UserCardType.VIRTUAL,
            virtualCardInfo = VirtualCardInfoUIModel(
                startingDate = DateUtility.formatDate(Date()),
                endingDate = if (phonePassFeatureToggle?.fixPhonePassEndValidityDate != null) {
                    // A configured fixed end date, when present, takes priority over the date
                    // computed from validity.
                    with(DateMappers) { phonePassFeatureToggle!!.fixPhonePassEndValidityDate!!.parseDate().toItalianFormatDateStringSlash() }
                } else {
                    // The validity value is added as years, then one day is taken off. With a
                    // validity of 1 the end is one year from today minus a day. With a validity of
                    // 0, which happens when no product has loaded, the end is yesterday.
                    DateUtility.formatDate(Calendar.getInstance().apply {
                        time = Date()

                        // Add years
                        add(Calendar.YEAR, validityDays)

                        // Remove one day
                        add(Calendar.DAY_OF_YEAR, -1)
                    }.time)
                }
            )
        )
    }

    /**
     * Fetches the card product for the system language on IO and keeps only the first item of the
     * returned list. It then updates the error flag, the invoice card visibility and the card
     * model on Main.
     */
    private fun updateCardCatalogueProduct() {
        viewModelScope.launch(Dispatchers.IO) {
            val res = catalogueService.getDematerializedUserCardProduct(
                this@VirtualUserCardSummaryViewModel.contentLocalizationService.getSystemLanguage()
            )

            // Both a null list and an empty list end as null data, and the response status is kept
            // either way. A SUCCESS response with an empty list therefore still counts as an error
            // in the state below.
            catalogueProductResource = res.data?.let {
                if (it.isEmpty()) {
                    Resource(status = res.status, data = null)
                } else {
                    Resource(
                        status = res.status,
                        data = it.first()
                    )
                }
            } ?: Resource(status = res.status, data = null)

            withContext(Dispatchers.Main) {
                // An error status or an empty catalogue list leaves data null; the state is then
                // marked as an error and the invoice card stays hidden. isPriceSet is true only
                // when the price is nonzero, and the comparison ignores scale.
                this@VirtualUserCardSummaryViewModel.userCardSummaryState =
                    this@VirtualUserCardSummaryViewModel.userCardSummaryState.copy(
                        hasError = catalogueProductResource.data == null,
                        isInvoiceCardVisible = ((catalogueProductResource.data?.price?.compareTo(BigDecimal.ZERO) ?: 0) != 0)
                    )

                // Rebuilding here turns off the card's loading flag and fills in the price and end
                // date from the newly loaded product.
                this@VirtualUserCardSummaryViewModel.userCardWithValidityAndPriceUIModel =
                    buildUserCardWithValidityAndPriceUIModel()
            }
        }
    }

    /**
     * Refreshes only the switch text with the currently selected invoice holder, or the default
     * label when none is selected. The checked and enabled flags are left as they were.
     */
    override fun checkDataUpdates() {
        // Update invoice
        userCardSummaryState = userCardSummaryState.copy(
            invoiceSwitchState = userCardSummaryState.invoiceSwitchState.copy(
                text = invoiceService.selectedInvoice?.getHolder()
                    ?: getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.OrderSummaryInvoiceDetails),
            )
        )
    }

    override fun startPayment(
        showPaymentPage: (
            SelectedUserData?,
            String?,
            SelectedShippingAddress?,
            CatalogueProductResponseBody,
            CardFlowModel
        ) -> Unit
    ) {
        // The photo is converted and saved on the IO dispatcher before the payment page opens, and
        // navigation then runs on Main. It does nothing until a catalogue product is loaded.
        val product = catalogueProductResource.data ?: return
        // The product is captured before launching, so a later change to the resource does not
        // alter what is passed to the payment page.
        viewModelScope.launch(Dispatchers.IO) {
            // Save the user photo
            aepService.setUserPhoto(userPhoto.toImageBitmap().asAndroidBitmap())

            withContext(Dispatchers.Main) {
                // User data, the string argument and the shipping address are always passed as
                // null, and the flow is always VIRTUAL.
                showPaymentPage(
                    null,
                    null,
                    null,
                    product,
                    CardFlowModel.VIRTUAL
                )
            }
        }
    }

    /**
     * Returns the handler the switch calls. With no invoice selected it opens the form first, but
     * it records the new checked value either way. Turning the switch on without choosing an
     * invoice therefore leaves it checked and showing the default label.
     */
    override fun onInvoiceSwitchCheckedChange(showInvoiceDataForm: () -> Unit): (Boolean) -> Unit =
        { checked ->
            if (invoiceService.selectedInvoice == null) {
                // Show invoice data form
                showInvoiceDataForm()
            }

            // Update switch state
            userCardSummaryState = userCardSummaryState.copy(
                invoiceSwitchState = userCardSummaryState.invoiceSwitchState.copy(
                    text = invoiceService.selectedInvoice?.getHolder()
                        ?: getApplication<Application>().getString(it.lanrotor.trenordstrings.R.string.OrderSummaryInvoiceDetails),
                    isChecked = checked,
                    isEnabled = true
                )
            )
        }
}
