/*
 * Builds the navigation actions that leave the buy-solutions screen. Each private data class pairs
 * a fixed action ID with a Bundle of arguments stored under fixed string keys. The receiving
 * screen must read those same keys back. The companion factories are the only way to create the
 * actions, and they return them typed only as NavDirections. Because the Bundle is rebuilt each
 * time arguments is read, a failing type check shows up when navigation asks for the arguments,
 * not when the action is built.
 */
package it.dalrodor.app

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

@Suppress("CanBeParameter", "CascadeIf", "MemberVisibilityCanBePrivate", "RedundantIf",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused")
@StabilityInferred(parameters = 0)
public class NavigationBuyHafasSolutionsDirections private constructor() {
  /**
   * Needs a non-null tripData; redTheme has no default here and gets false only through the
   * showOrderSummary factory.
   */
  private data class ShowOrderSummary(
    public val tripData: TripData,
    public val redTheme: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.show_order_summary

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Picks the storage mode by checking the TripData class, not the instance. Parcelable is
        // tested first, so a type that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
          // Thrown on every read of arguments when TripData implements neither interface, because
          // trip_data is required for this action.
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("red_theme", this.redTheme)
        return result
      }
  }

  /**
   * Every field has a default, so showReturnSolutionsList() with no arguments gives solution type
   * 0, return fragment 0, no trip data, no train ID and all flags false.
   */
  private data class ShowReturnSolutionsList(
    public val solutionType: Int = 0,
    public val hidePrice: Boolean = false,
    public val tripData: TripData? = null,
    public val returnFragmentId: Int = 0,
    public val redTheme: Boolean = false,
    public val isReturnSolution: Boolean = false,
    public val trainId: String? = null,
    public val subscribe: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.show_return_solutions_list

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("solution_type", this.solutionType)
        result.putBoolean("hide_price", this.hidePrice)
        // The nullable cast lets a null tripData through, so trip_data is written with a null
        // value instead of being left out. With no else branch, a TripData that implements neither
        // interface leads to no trip_data key at all and no exception.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putParcelable("trip_data", this.tripData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          result.putSerializable("trip_data", this.tripData as Serializable?)
        }
        result.putInt("return_fragment_id", this.returnFragmentId)
        result.putBoolean("red_theme", this.redTheme)
        result.putBoolean("is_return_solution", this.isReturnSolution)
        // A null trainId is still written, so the train_id key is present either way.
        result.putString("train_id", this.trainId)
        result.putBoolean("subscribe", this.subscribe)
        return result
      }
  }

  /**
   * The outer class has a private constructor and the data classes are private, so callers can
   * reach these actions only through these factories.
   */
  public companion object {
    public fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
        ShowOrderSummary(tripData, redTheme)

    public fun showReturnSolutionsList(
      solutionType: Int = 0,
      hidePrice: Boolean = false,
      tripData: TripData? = null,
      returnFragmentId: Int = 0,
      redTheme: Boolean = false,
      isReturnSolution: Boolean = false,
      trainId: String? = null,
      subscribe: Boolean = false,
    ): NavDirections = ShowReturnSolutionsList(solutionType, hidePrice, tripData, returnFragmentId,
        redTheme, isReturnSolution, trainId, subscribe)
  }
}
