/*
 * Gives the order summary screen its navigation actions by forwarding each call unchanged to the
 * matching NavBuyProductDirections factory. The actions are therefore shared with that graph, and
 * this class holds no state of its own. The private constructor leaves the companion functions as
 * the only way in.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

@StabilityInferred(parameters = 0)
class PassOrderSummaryFragmentDirections private constructor() {
  companion object {
    /**
     * The defaults repeat those of the shared action, so a call with no arguments builds the pass
     * duration dialog action.
     */
    fun selectPassDuration(
      isStibm: Boolean = false,
      selectedPeriod: CatalogueProductDurationResponseBody? = null,
      dialogType: DialogType = DialogType.PASS_DURATION,
    ): NavDirections = NavBuyProductDirections.selectPassDuration(
        isStibm = isStibm,
        selectedPeriod = selectedPeriod,
        dialogType = dialogType)

    /**
     * redTheme is false unless the caller sets it.
     */
    fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
        NavBuyProductDirections.showOrderSummary(tripData = tripData, redTheme = redTheme)

    fun showPassDetail(searchedPass: PassCompact): NavDirections =
        NavBuyProductDirections.showPassDetail(searchedPass = searchedPass)
  }
}
