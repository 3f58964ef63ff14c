/*
 * Exposes three navigation actions of the buy-product graph under this activity's name. Each
 * method forwards its arguments unchanged to the matching NavBuyProductDirections factory and
 * returns the NavDirections it builds.
 */
package it.dalrodor.app.ui.activity

import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

class StationSearchActivityDirections {

    companion object {
        fun showPassDetail(searchedPass: PassCompact): NavDirections {
            return NavBuyProductDirections.showPassDetail(searchedPass = searchedPass)
        }

        /**
         * The defaults ask for a non-Stibm duration choice, with no period preselected, shown as
         * the PASS_DURATION dialog.
         */
        fun selectPassDuration(isStibm: Boolean = false, selectedPeriod: CatalogueProductDurationResponseBody? = null, dialogType: DialogType = DialogType.PASS_DURATION): NavDirections {
            return NavBuyProductDirections.selectPassDuration(isStibm = isStibm, selectedPeriod = selectedPeriod, dialogType = dialogType)
        }

        /**
         * redTheme defaults to false and is passed through as given.
         */
        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections {
            return NavBuyProductDirections.showOrderSummary(tripData = tripData, redTheme = redTheme)
        }
    }
}
