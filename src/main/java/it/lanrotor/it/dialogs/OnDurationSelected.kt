/*
 * Callback that receives the pass duration the user picked.
 */
package it.lanrotor.it.dialogs

import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody

interface OnDurationSelected {
    fun returnNewDuration(selectedPassType: CatalogueProductDurationResponseBody)
}
