/*
 * Declares, as an abstract AndroidViewModel, everything a card description screen needs: a
 * localization service, a catalogue service, an icon id, title, cost and validity texts, pros and
 * cons, purchase explanation texts, an optional styled info message and a mutable UI model.
 */
package it.lanrotor.buyUserCard.userCardDescription.viewModels

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.buyUserCard.userCardDescription.screens.models.UserCardDescriptionUIModel
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.services.ICatalogueService
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.trenordui.components.prosAndCons.models.ProOrConUIModel

abstract class IUserCardDescriptionViewModel(application: Application) :
    AndroidViewModel(application) {
    abstract val contentLocalizationService: IContentLocalizationService

    abstract val catalogueService: ICatalogueService

    abstract val cardIcon: Int

    abstract val pageTitle: String

    abstract val cardCostString: String

    abstract val cardValidityString: String

    abstract val prosAndCons: List<ProOrConUIModel>

    abstract val purchaseExplanationTitle: String

    abstract val purchaseExplanationSubtitle: String

    /**
     * Nullable, so implementations may supply no info message and callers must handle null.
     */
    abstract val infoMessage: AnnotatedString?

    abstract var userCardDescriptionUIModel: UserCardDescriptionUIModel

    @Composable
    abstract fun getUIColor(): Color

    /**
     * Returns a callback to run later rather than acting at once; implementations get nextScreen
     * for the chosen catalogue product and onError for a title and message.
     */
    abstract fun onConfirm(
        nextScreen: (selectedProduct: CatalogueProductResponseBody) -> Unit,
        onError: (title: String, message: String) -> Unit
    ): () -> Unit
}
