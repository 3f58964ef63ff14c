/*
 * Callback for pass product rows that reports a chosen catalogue product and sets
 * activation-station visibility by card type.
 */
package it.dalrodor.app.ui.buy.items

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody

interface OnPassItemSelected {
    fun onItemSelected(selectedCatalogueProductResponseBody: CatalogueProductResponseBody)
    fun setActivationStationVisibility(cardType: CardType)
}
