/*
 * Gives the pass renewal order summary screen its navigation actions by passing each call and its
 * arguments unchanged to NavBuyProductDirections, so the screen reaches the shared buy-product
 * destinations.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

/**
 * The private constructor prevents instances, so the companion functions are the only way to get
 * these actions.
 */
class PassRenewalOrderSummaryActivityDirections private constructor() {
    companion object {

        /**
         * With no arguments this asks for the pass duration dialog with no preselected period and
         * the STIBM flag off.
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

        /**
         * The red theme is off unless asked for.
         */
        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections {
            return NavBuyProductDirections.showOrderSummary(tripData, redTheme)
        }

        fun showPassDetail(searchedPass: PassCompact): NavDirections {
            return NavBuyProductDirections.showPassDetail(searchedPass)
        }
    }
}
