/*
 * Runs the virtual user card purchase screen where the user picks a photo, and exposes two
 * Compose-backed models: one for the photo page and one for the card's price, validity and dates.
 * Init fetches the phone pass feature toggle on the IO dispatcher, then on Main clears the page's
 * loading flag and starts the catalogue product load, which rebuilds the card model. Photo picking
 * decodes the chosen image into the page model, using MediaStore below API 28 and ImageDecoder
 * otherwise. savePhotoAndProceed combines user data from aepService with the Base64-encoded photo
 * and passes both to the caller's navigation callback.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels

import android.app.Application
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.aep.models.AepGender
import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userCardPhotoSelection.screens.models.UserCardPhotoSelectionUIModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.featureToggling.model.PhonePassFeatureToggle
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import it.lanrotor.trenordui.components.userCard.models.VirtualCardInfoUIModel
import it.lanrotor.trenordui.uiUtils.encodeToBase64String
import it.lanrotor.utility.DateUtility
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the services; catalogueService and contentLocalizationService override members
 * declared by IUserCardPhotoSelectionViewModel.
 */
@HiltViewModel
class VirtualUserCardPhotoSelectionViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    override val catalogueService: ICatalogueService,
    private val aepService: IDematerializedSubscriptionService,
    override val contentLocalizationService: IContentLocalizationService,
    val featureTogglingService: IFeatureTogglingService,
    val ssoService: ISSOService,
) : IUserCardPhotoSelectionViewModel(application) {
    /**
     * Starts as loading with no data, so the card model built at construction shows loading,
     * NotAvailable price and validity 0 until updateCardCatalogueProduct replaces it.
     */
    private var catalogueProductResource: Resource<CatalogueProductResponseBody> = Resource.loading()
    /**
     * Stays null unless the toggle call succeeds; while null, the end date is computed from the
     * product validity.
     */
    private var phonePassFeatureToggle: PhonePassFeatureToggle? = null

    /**
     * Kept as a template: a null uri resets the page to it, which clears the photo and restores
     * the initial upload button text.
     */
    private val defaultUserCardPhotoSelectionUIModel =
        UserCardPhotoSelectionUIModel(
            pageTitle =
                application.resources.getString(R.string.UserCardPurchaseScreenVirtualTitle),
            isLoading = true,
            hasError = false,
            nextButtonIsEnabled = false,
            changePhotoButtonIsEnabled = true,
            nextButtonText = getApplication<Application>().applicationContext.getString(R.string.ConfirmButton),
            userPhoto = null,
            photoUploadResultMessageTitle = application.getString(R.string.UserCardPurchaseImageUploaded),
            photoUploadResultMessageBody = application.getString(R.string.UserCardPurchaseImageUploadSuccessful),
            userPhotoSpecs = application.getString(R.string.UserCardPurchaseImageUploadDisclaimer),
            userPhotoSpecsSubtitle = application.getString(R.string.UserCardPurchaseImageUploadRequirements),
            uploadPhotoButtonText = application.getString(R.string.UserCardPurchaseImageUploadButton)

        )

    /**
     * Each change replaces the whole immutable model via copy, so Compose observes the new value
     * and recomposes.
     */
    private val userCardPhotoSelectionState =
        mutableStateOf(defaultUserCardPhotoSelectionUIModel)
    override val userCardPhotoSelectionUIModel: UserCardPhotoSelectionUIModel
        get() = userCardPhotoSelectionState.value


    /**
     * Must stay declared after catalogueProductResource and phonePassFeatureToggle, because the
     * builder reads them during construction.
     */
    private val userCardWithValidityAndPriceState = mutableStateOf(
        buildUserCardWithValidityAndPriceUIModel(true))
    override var userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel
        get() = userCardWithValidityAndPriceState.value
        set(value) {
            userCardWithValidityAndPriceState.value = value
        }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed toggle fetch is ignored; the end date then falls back to the product validity
            val ssoUserId = ssoService.legacyUserId
            val resource = featureTogglingService.areVirtualPassesEnabled(ssoUserId)

            if(resource.status == Status.SUCCESS) {
                phonePassFeatureToggle = resource.data
            }

            // The catalogue load starts only after the toggle attempt has finished, so the card
            // model it builds can already use the toggle's fixed end date.
            withContext(Dispatchers.Main) {
                userCardPhotoSelectionState.value = userCardPhotoSelectionUIModel.copy(isLoading = false)
                updateCardCatalogueProduct()
            }
        }
    }

    private fun updateCardCatalogueProduct() {
        viewModelScope.launch(Dispatchers.IO) {
            val dematerializedUserCardListResource =
                catalogueService.getDematerializedUserCardProduct(
                    contentLocalizationService.getSystemLanguage()
                )

            val dematerializedUserCardResponseBody = dematerializedUserCardListResource.data

            // Only the first product is used. A null or empty list keeps the response status but
            // leaves data null.
            catalogueProductResource =
                if (dematerializedUserCardResponseBody.isNullOrEmpty())
                    Resource(
                        data = null,
                        status = dematerializedUserCardListResource.status
                    )
                else
                    Resource(
                        data = dematerializedUserCardResponseBody.first(),
                        status = dematerializedUserCardListResource.status
                    )

            withContext(Dispatchers.Main) {
                // isLoading is true only while the response status is still LOADING. A finished
                // response without data therefore shows no spinner, with NotAvailable price and
                // validity 0.
                userCardWithValidityAndPriceUIModel =
                    buildUserCardWithValidityAndPriceUIModel(
                        (catalogueProductResource.status == Status.LOADING)
                    )
            }
        }
    }

    /**
     * The Boolean parameter becomes isLoading. Price, validity and dates are read from the current
     * fields each time the model is built.
     */
    private fun buildUserCardWithValidityAndPriceUIModel(status: Boolean) =
        UserCardWithValidityAndPriceUIModel(
            isLoading = status,
            price = catalogueProductResource.data?.price?.let {
                with(BigDecimalMappers) { it.toCurrencyString() }
            } ?: getApplication<Application>().resources.getString(
                R.string.NotAvailable
            ),
            validity = catalogueProductResource.data?.validity?.value ?: 0,
            cardType = UserCardType.VIRTUAL,
            virtualCardInfo = VirtualCardInfoUIModel(
                startingDate = with(DateMappers) { Date().toItalianFormatDateStringSlash() },
                endingDate =
                with(DateMappers) {
                    // A toggle end date that is present and parses takes priority. If any step
                    // yields null, the fallback computation below runs.
                    phonePassFeatureToggle?.fixPhonePassEndValidityDate?.parseDate()?.toItalianFormatDateStringSlash()
                }
                    ?: run {
                        // The end date is today plus validity years minus one day. For example,
                        // validity 1 gives the day before the same date next year, and validity 0
                        // gives yesterday.
                        val startingDate = Date()
                        val cal = Calendar.getInstance()
                        cal.time = startingDate
                        cal.add(Calendar.YEAR, catalogueProductResource.data?.validity?.value ?: 0)
                        cal.add(Calendar.DAY_OF_YEAR, -1)

                        DateUtility.formatDate(cal.time)
                    },
            )
        )

    override fun updateSelectedPhoto(uri: Uri?) {
        // Runs on the main dispatcher; only the decoding itself switches to IO, and the state is
        // assigned back on Main.
        viewModelScope.launch {
        userCardPhotoSelectionState.value =
            try {
            // A null uri, such as a cancelled pick, resets to the default model with isLoading
            // false and drops any earlier photo.
            uri?.let {
                val source: Bitmap
                // ImageDecoder exists only from API 28, so older devices use
                // MediaStore.Images.Media.getBitmap.
                if (Build.VERSION.SDK_INT < 28) {
                    source = withContext(Dispatchers.IO) {
                        MediaStore.Images.Media.getBitmap(
                            getApplication<Application>().applicationContext.contentResolver,
                            uri
                        )
                    }

                    // Storing a photo enables Next and relabels the upload button as a change
                    // action.
                    userCardPhotoSelectionUIModel.copy(
                        nextButtonIsEnabled = true,
                        userPhoto = source,
                        uploadPhotoButtonText = getApplication<Application>().applicationContext.getString(R.string.UserCardPurchaseImageUploadChangeButton)
                    )
                } else {
                    val mSource =
                        ImageDecoder.createSource(
                            getApplication<Application>().applicationContext.contentResolver,
                            uri
                        )
                    source = withContext(Dispatchers.IO) { ImageDecoder.decodeBitmap(mSource) }

                    userCardPhotoSelectionUIModel.copy(
                        nextButtonIsEnabled = true,
                        userPhoto = source,
                        uploadPhotoButtonText = getApplication<Application>().applicationContext.getString(R.string.UserCardPurchaseImageUploadChangeButton)
                    )
                }
            } ?: defaultUserCardPhotoSelectionUIModel.copy(
                isLoading = false
            )
            } catch (e: Exception) {
                // Any decoding failure keeps the previous model, including any earlier photo, and
                // only sets hasError.
                userCardPhotoSelectionUIModel.copy(hasError = true)
            }
        }
    }

    /**
     * A new pair of localized strings is built on every access.
     */
    override val errorTitleAndText get() =
       Pair(
            getApplication<Application>().applicationContext.getString(R.string.Warning),
            getApplication<Application>().applicationContext.getString(R.string.GenericErrorMessage)
        )

    override fun savePhotoAndProceed(nextScreen: (SelectedUserData, String) -> Unit) {
        // The card model is set to loading and then rebuilt below from the current resource
        // status. The rebuild also refreshes the start date to today.
        userCardWithValidityAndPriceUIModel = buildUserCardWithValidityAndPriceUIModel(true)

        // Both buttons are disabled, so the page cannot change the photo or proceed again while
        // navigation is handed off.
        userCardPhotoSelectionState.value =
            userCardPhotoSelectionUIModel.copy(
                nextButtonIsEnabled = false,
                changePhotoButtonIsEnabled = false
            )

        userCardWithValidityAndPriceUIModel =
            buildUserCardWithValidityAndPriceUIModel(
                (catalogueProductResource.status == Status.LOADING)
            )

        // The !! operators throw NullPointerException if aepService has no user data or lacks
        // name, surname, fiscal code or email.
        val userData =
            aepService.getUserData()!!

        // Birthplace is always empty and a missing phone becomes an empty string. Gender is "F"
        // only for AepGender.FEMALE, and every other value maps to "M".
        val selectedUserData =
            SelectedUserData(
                name = userData.firstName!!,
                surname = userData.lastName!!,
                fiscalCode = userData.fiscalCode!!,
                birthplace = "",
                birthDate = DateUtility.formatDate(userData.birthDate),
                email = userData.email!!,
                phoneNumber = userData.phoneNumber ?: "",
                gender = if (userData.sex == AepGender.FEMALE) "F" else "M"
            )

        // A selected photo is required; userPhoto is set only by a successful decode, which is
        // also what enables the Next button. A null photo or a failed Base64 encoding throws here.
        nextScreen(
            selectedUserData,
            userCardPhotoSelectionUIModel.userPhoto!!.encodeToBase64String()!!
        )
    }
}
