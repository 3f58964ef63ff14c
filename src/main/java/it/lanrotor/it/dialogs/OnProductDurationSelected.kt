/*
 * Callback that receives a product duration the user picked.
 */
package it.lanrotor.it.dialogs

import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody

interface OnProductDurationSelected {
    fun returnNewDuration(selectedPassType: CatalogueProductDurationResponseBody)
}
