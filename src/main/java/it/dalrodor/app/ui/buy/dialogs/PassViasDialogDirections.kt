/*
 * Exposes the showPassDetail action from PassViasDialog by forwarding every argument unchanged to
 * NavigationBuyPassProductDirections. Unless the caller passes them, the product and card are null
 * and isDematEnabled is false.
 */
package it.dalrodor.app.ui.buy.dialogs

import androidx.navigation.NavDirections

import it.dalrodor.app.NavigationBuyPassProductDirections
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.repository.services.catalogue.models.PassCompact

class PassViasDialogDirections private constructor() {
    companion object {
        fun showPassDetail(searchedPass: PassCompact, selectedPassProduct: ComposedPassProduct? = null, selectedCard: CardWithPasses? = null, isDematEnabled: Boolean = false):
                NavDirections =
            NavigationBuyPassProductDirections.showPassDetail(searchedPass, selectedPassProduct,
                selectedCard, isDematEnabled)
    }
}
