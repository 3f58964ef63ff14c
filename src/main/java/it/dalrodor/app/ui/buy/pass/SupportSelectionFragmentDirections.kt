/*
 * Gives the support selection screen the same three buy-product navigation actions, passing each
 * call and its arguments unchanged to NavBuyProductDirections.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

/**
 * The constructor cannot be called from outside, so the companion functions are the only entry
 * point.
 */
class SupportSelectionFragmentDirections private constructor() {
    companion object {

        /**
         * The defaults ask for the pass duration dialog with no preselected period and the STIBM
         * flag off.
         */
        fun selectPassDuration(
                isStibm: Boolean = false,
                selectedPeriod: CatalogueProductDurationResponseBody? = null,
                dialogType: DialogType = DialogType.PASS_DURATION): NavDirections {
            return NavBuyProductDirections.selectPassDuration(
                    isStibm,
                    selectedPeriod,
                    dialogType)
        }

        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections {
            return NavBuyProductDirections.showOrderSummary(tripData, redTheme)
        }

        fun showPassDetail(searchedPass: PassCompact): NavDirections {
            return NavBuyProductDirections.showPassDetail(searchedPass)
        }
    }
}
