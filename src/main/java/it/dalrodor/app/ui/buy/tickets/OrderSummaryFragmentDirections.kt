/*
 * Builds the navigation actions that leave the order summary screen by delegating each one to the
 * matching NavBuyProductDirections factory, with every argument passed through unchanged. The
 * private constructor leaves the companion functions as the only entry points.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

@StabilityInferred(parameters = 0)
class OrderSummaryFragmentDirections private constructor() {

    companion object {
        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections {
            return NavBuyProductDirections.showOrderSummary(tripData, redTheme)
        }

        fun showPassDetail(searchedPass: PassCompact): NavDirections {
            return NavBuyProductDirections.showPassDetail(searchedPass)
        }

        /**
         * Every parameter has a default, so a call with no arguments gives isStibm false, no
         * selected period and the PASS_DURATION dialog type.
         */
        fun selectPassDuration(
            isStibm: Boolean = false,
            selectedPeriod: CatalogueProductDurationResponseBody? = null,
            dialogType: DialogType = DialogType.PASS_DURATION
        ): NavDirections {
            return NavBuyProductDirections.selectPassDuration(isStibm, selectedPeriod, dialogType)
        }

    }

}
