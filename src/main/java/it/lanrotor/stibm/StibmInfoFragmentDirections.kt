/*
 * Builds the navigation actions that lead away from the STIBM info screen. One action is local and
 * puts an optional user id into a Bundle. The other three pass their arguments straight through to
 * NavBuyProductDirections. The class has a private constructor, so callers use the companion
 * functions, which return NavDirections to hand to a navigation controller.
 */
package it.lanrotor.stibm

import android.os.Bundle
import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.dalrodor.app.R
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

public class StibmInfoFragmentDirections private constructor() {
  public data class ShowStibmInfoFragment(
    public val userId: String? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.show_stibm_info_fragment

    /**
     * A new Bundle is built on every read. A null userId is still written under the "userId" key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userId", this.userId)
        return result
      }
  }

  public companion object {
    /**
     * Each shared action forwards its arguments to NavBuyProductDirections unchanged, so the ids
     * and argument handling come from that graph.
     */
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

    /**
     * With no argument, this produces an action whose Bundle holds a null "userId".
     */
    public fun showStibmInfoFragment(userId: String? = null): NavDirections =
        ShowStibmInfoFragment(userId)
  }
}
