/*
 * Callback for a choice of a catalogue product class.
 */
package it.lanrotor.it.dialogs

import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody

interface OnClassSelected {
    fun onItemSelected(product: CatalogueProductClassResponseBody)
}
