/*
 * Builds the navigation actions that leave the passenger data screen. One goes to the return
 * solutions list with no arguments. The other goes to the order summary with a required trip and a
 * red theme flag, which defaults to false.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

@StabilityInferred(parameters = 0)
class PassengerDataInputFragmentDirections private constructor() {
  data class ShowOrderSummary(
    val tripData: TripData,
    val redTheme: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.show_order_summary

    @Suppress("CHECKRESULT")
    override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read, with the keys "trip_data" and
        // "red_theme".
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
          // Unlike the screen's own arguments class, an unstorable TripData fails here instead of
          // being left out, because the trip is required.
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("red_theme", this.redTheme)
        return result
      }
  }

  companion object {
    fun showReturnSolutionsList(): NavDirections =
        ActionOnlyNavDirections(R.id.show_return_solutions_list)


    fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
        ShowOrderSummary(tripData, redTheme)
  }
}
