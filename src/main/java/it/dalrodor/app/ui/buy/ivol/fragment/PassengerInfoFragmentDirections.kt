/*
 * Lists the navigation actions reachable from the passenger info screen. Each one passes its
 * arguments unchanged to the matching NavBuyProductDirections action, so all three are defined at
 * the buy-product graph level. Because the constructor is private, only the companion functions
 * are used.
 */
package it.dalrodor.app.ui.buy.ivol.fragment

import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

class PassengerInfoFragmentDirections private constructor() {
    companion object {
        fun showPassDetail(searchedPass: PassCompact): NavDirections =
        NavBuyProductDirections.showPassDetail(searchedPass)

        /**
         * With no arguments, this opens the pass-duration dialog for a non-Stibm pass with no
         * period selected.
         */
        fun selectPassDuration(
            isStibm: Boolean = false,
            selectedPeriod: CatalogueProductDurationResponseBody? = null,
            dialogType: DialogType = DialogType.PASS_DURATION
        ): NavDirections =
        NavBuyProductDirections.selectPassDuration(isStibm, selectedPeriod, dialogType)

        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
        NavBuyProductDirections.showOrderSummary(tripData, redTheme)
    }
}
