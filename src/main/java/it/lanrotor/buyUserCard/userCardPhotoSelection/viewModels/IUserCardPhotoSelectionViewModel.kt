/*
 * Declares what a photo-selection screen needs from its view model: two UI models to render, the
 * localization and catalogue services, an error title and text pair, and two actions. The actions
 * update the chosen photo from a Uri and hand the user data plus the encoded photo to a navigation
 * callback.
 */
package it.lanrotor.buyUserCard.userCardPhotoSelection.viewModels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userCardPhotoSelection.screens.models.UserCardPhotoSelectionUIModel
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.trenordui.components.userCard.models.UserCardWithValidityAndPriceUIModel

abstract class IUserCardPhotoSelectionViewModel(application: Application) : AndroidViewModel(application) {
    abstract val userCardPhotoSelectionUIModel: UserCardPhotoSelectionUIModel
    abstract val userCardWithValidityAndPriceUIModel: UserCardWithValidityAndPriceUIModel

    abstract val contentLocalizationService: IContentLocalizationService
    abstract val catalogueService: ICatalogueService

    abstract val errorTitleAndText: Pair<String, String>
    /**
     * The callback receives the user data and the photo as a string, so the caller decides where
     * to go next.
     */
    abstract fun savePhotoAndProceed(nextScreen: (SelectedUserData, String) -> Unit)
    abstract fun updateSelectedPhoto(uri: Uri?)
}
