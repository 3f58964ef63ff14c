/*
 * Builds the NavDirections this dialog can navigate along. Three factories forward to
 * NavBuyProductDirections with their defaults unchanged, and changePassType carries only an action
 * id. showSupportSelector wraps the pass in a private directions class. That class puts the pass
 * into a fresh Bundle under searched_pass each time its arguments are read.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.dalrodor.app.R
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

@StabilityInferred(parameters = 0)
class PassNoCompatibleCardsDialogDirections {
  /**
   * Being a data class, two instances with equal passes are equal. Outside code can obtain it only
   * through showSupportSelector.
   */
  private data class ShowSupportSelector(
    val searchedPass: PassCompact
  ) : NavDirections {
    override val actionId: Int get() = R.id.show_support_selector

    @Suppress("CyclomaticComplexMethod")
    override val arguments: Bundle get() {
      val __result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
        __result.putParcelable("searched_pass", this.searchedPass as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
        __result.putSerializable("searched_pass", this.searchedPass as Serializable)
      } else {
        throw UnsupportedOperationException(PassCompact::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return __result
    }
  }

  companion object {
    /**
     * The defaults are false, null and PASS_DURATION, and all three are passed through unchanged.
     */
    fun selectPassDuration(
      isStibm: Boolean = false,
      selectedPeriod: CatalogueProductDurationResponseBody? = null,
      dialogType: DialogType = DialogType.PASS_DURATION
    ): NavDirections =
        NavBuyProductDirections.selectPassDuration(isStibm,
        selectedPeriod, dialogType)

    fun showOrderSummary(tripData: TripData, redTheme: Boolean = false):
        NavDirections =
        NavBuyProductDirections.showOrderSummary(tripData, redTheme)

    /**
     * The target gets an empty argument Bundle.
     */
    fun changePassType(): NavDirections = ActionOnlyNavDirections(R.id.change_pass_type)

    fun showPassDetail(searchedPass: PassCompact): NavDirections =
        NavBuyProductDirections.showPassDetail(searchedPass)

    fun showSupportSelector(searchedPass: PassCompact): NavDirections =
        ShowSupportSelector(searchedPass)
  }
}
