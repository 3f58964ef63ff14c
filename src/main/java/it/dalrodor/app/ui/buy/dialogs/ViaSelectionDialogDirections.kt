/*
 * Lists the navigation actions this dialog can start. Each one forwards its arguments unchanged to
 * the matching NavBuyProductDirections action.
 */
package it.dalrodor.app.ui.buy.dialogs

import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

/**
 * Has no instances; the actions are reached only through the companion object.
 */
class ViaSelectionDialogDirections private constructor() {
    companion object {
        /**
         * With no arguments it navigates with isStibm false, no selected period and the
         * PASS_DURATION dialog type.
         */
        fun selectPassDuration(
            isStibm: Boolean = false,
            selectedPeriod: CatalogueProductDurationResponseBody? = null,
            dialogType: DialogType = DialogType.PASS_DURATION
        ): NavDirections =
            NavBuyProductDirections.selectPassDuration(isStibm, selectedPeriod, dialogType)
        
        /**
         * redTheme defaults to false when only the trip is given.
         */
        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
            NavBuyProductDirections.showOrderSummary(tripData, redTheme)

        fun showPassDetail(searchedPass: PassCompact): NavDirections =
            NavBuyProductDirections.showPassDetail(searchedPass)
    }
}
