/*
 * Provides the navigation actions available from the STIBM info page. It has no local action. Each
 * companion function forwards its arguments unchanged to NavBuyProductDirections, so these actions
 * match the shared ones offered from the STIBM info fragment.
 */
package it.lanrotor.stibm

import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

public class StibmInfoPageFragmentDirections private constructor() {
  public companion object {
    public fun selectPassDuration(
      isStibm: Boolean = false,
      selectedPeriod: CatalogueProductDurationResponseBody? = null,
      dialogType: DialogType = DialogType.PASS_DURATION,
    ): NavDirections = NavBuyProductDirections.selectPassDuration(isStibm, selectedPeriod,
        dialogType)

    public fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
        NavBuyProductDirections.showOrderSummary(tripData, redTheme)

    public fun showPassDetail(searchedPass: PassCompact): NavDirections =
        NavBuyProductDirections.showPassDetail(searchedPass)
  }
}
