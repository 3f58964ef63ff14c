/*
 * Drives a photo-selection step and keeps two Compose states that the screen reads through
 * getters. It reads user data passed in saved state and loads a card product from the catalogue to
 * show its price and validity. Picking a photo decodes the Uri off the main thread into a bitmap,
 * which enables the next button, and clearing the selection restores the initial model. Proceeding
 * encodes that bitmap and passes it, with the user data, to the caller's navigation callback, so a
 * decoded photo must exist first.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels

import android.app.Application
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userCardPhotoSelection.screens.models.UserCardPhotoSelectionUIModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel
import it.lanrotor.trenordui.uiUtils.encodeToBase64String
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class UserCardPhotoSelectionViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    override val catalogueService: ICatalogueService,
    override val contentLocalizationService: IContentLocalizationService,
) : IUserCardPhotoSelectionViewModel(application) {
    /**
     * Construction throws when saved state has no "userData" entry, so the screen cannot open
     * without it.
     */
    private val selectedUserData: SelectedUserData =
        savedStateHandle.get<SelectedUserData>("userData") ?: throw Exception("Invalid flow - Invalid User Data")
    private val initialUserCardPhotoSelectionUIModel: UserCardPhotoSelectionUIModel
    private val userCardPhotoSelectionUIModelState: MutableState<UserCardPhotoSelectionUIModel>

    /**
     * Starts as loading, so the price and validity model built in init shows a loading card until
     * the catalogue call replaces this value.
     */
    private var cardProductResource: Resource<List<CatalogueProductResponseBody>> = Resource.loading()
    private val userCardWithValidityAndPriceUIModelState: MutableState<UserCardWithValidityAndPriceUIModel>
    /**
     * Holds the current decode so that a newer selection can cancel it.
     */
    private var photoDecodeJob: Job? = null

    init {
        // The catalogue lookup runs on IO, while the new model is built and assigned on Main
        // because the setter writes Compose state.
        viewModelScope.launch(Dispatchers.IO) {
            val systemLanguage = contentLocalizationService.getSystemLanguage()
            cardProductResource = catalogueService.getIvolPhysicalCard(systemLanguage)
            withContext(Dispatchers.Main) {
                userCardWithValidityAndPriceUIModel = buildUserCardWithValidityAndPriceUIModel()
            }
        }

        // Kept as a field so that a null Uri in updateSelectedPhoto can restore this exact
        // starting model, with no photo and the next button disabled.
        initialUserCardPhotoSelectionUIModel = UserCardPhotoSelectionUIModel(
            pageTitle = application.resources.getString(R.string.UserCardPurchaseScreenTitle),
            isLoading = false,
            hasError = false,
            nextButtonIsEnabled = false,
            changePhotoButtonIsEnabled = true,
            nextButtonText = application.applicationContext.getString(R.string.UserCardPurchaseSaveAndContinueButton),
            userPhoto = null,
            photoUploadResultMessageTitle = application.getString(R.string.UserCardPurchaseImageUploaded),
            photoUploadResultMessageBody =
                application.getString(R.string.UserCardPurchaseImageUploadSuccessful),
            userPhotoSpecs = application.getString(R.string.UserCardPurchaseImageUploadDisclaimer),
            userPhotoSpecsSubtitle = application.getString(R.string.UserCardPurchaseImageUploadRequirements),
            uploadPhotoButtonText =
                application.getString(R.string.UserCardPurchaseImageUploadButton),
        )

        userCardPhotoSelectionUIModelState = mutableStateOf(initialUserCardPhotoSelectionUIModel)
        userCardWithValidityAndPriceUIModelState = mutableStateOf(buildUserCardWithValidityAndPriceUIModel())
    }

    fun buildUserCardWithValidityAndPriceUIModel(): UserCardWithValidityAndPriceUIModel {
        // Only the first product is read. With no data, validity falls back to 0 and price stays
        // null, so during loading this yields isLoading = true and validity 0.
        val validityInMonths: Int = cardProductResource.data?.firstOrNull()?.validity?.value ?: 0
        val price: BigDecimal? = cardProductResource.data?.firstOrNull()?.price
        val priceAsString: String = with(BigDecimalMappers) { price.toCurrencyString() }
        val cardType = UserCardType.PHYSICAL
        // isLoading is true only while the status is LOADING, and any other status gives a
        // non-loading card.
        val isLoading = cardProductResource.status == Status.LOADING

        return UserCardWithValidityAndPriceUIModel(isLoading, priceAsString, validityInMonths, cardType, null)
    }

    override val errorTitleAndText: Pair<String, String>
        get() {
            // Both strings are resolved again on each read rather than cached.
            val title: String = getApplication<Application>().applicationContext.getString(R.string.Warning)
            val message: String = getApplication<Application>().applicationContext.getString(R.string.GenericErrorMessage)
            return Pair(title, message)
        }
    override val userCardPhotoSelectionUIModel: UserCardPhotoSelectionUIModel
        get() = userCardPhotoSelectionUIModelState.value
    /**
     * Overrides the abstract val with a var, and the setter writes Compose state so observers
     * recompose when the catalogue result arrives.
     */
    override var userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel
        get() = userCardWithValidityAndPriceUIModelState.value
        set(value) {
            userCardWithValidityAndPriceUIModelState.value = value
        }

    /**
     * Requires userPhoto to be set, because the !! throws otherwise. The next button is enabled
     * only after a successful decode.
     */
    override fun savePhotoAndProceed(nextScreen: (SelectedUserData, String) -> Unit) {
        nextScreen(
            selectedUserData,
            userCardPhotoSelectionUIModel.userPhoto!!.encodeToBase64String(30)
        )
    }

    override fun updateSelectedPhoto(uri: Uri?) {
        // Cancelling first stops a slow decode of an earlier Uri from finishing later and
        // overwriting the latest choice or a reset.
        photoDecodeJob?.cancel()
        if (uri == null) userCardPhotoSelectionUIModelState.value = initialUserCardPhotoSelectionUIModel
        else photoDecodeJob = viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // Any exception or out-of-memory error yields null, and return@launch then leaves
                // the current model, including any earlier photo, unchanged.
                try {
                    // ImageDecoder is unavailable below API 28 (P), so MediaStore getBitmap is
                    // used there, and newer versions decode from a content-resolver source.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        MediaStore.Images.Media.getBitmap(getApplication<Application>().applicationContext.contentResolver, uri)
                    } else {
                        val source = ImageDecoder.createSource(getApplication<Application>().applicationContext.contentResolver, uri)
                        ImageDecoder.decodeBitmap(source)
                    }
                } catch (e: Exception) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }
            } ?: return@launch
            // Copies the current model so other fields keep their values, switches the button to
            // the change-photo label and enables the next button.
            userCardPhotoSelectionUIModelState.value = userCardPhotoSelectionUIModel.copy(
                nextButtonIsEnabled = true,
                uploadPhotoButtonText = getApplication<Application>().applicationContext.getString(
                    R.string.UserCardPurchaseImageUploadChangeButton
                ),
                userPhoto = bitmap
            )
        }
    }
}
