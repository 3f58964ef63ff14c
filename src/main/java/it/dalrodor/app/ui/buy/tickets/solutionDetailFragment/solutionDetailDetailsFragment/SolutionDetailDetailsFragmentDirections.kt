/*
 * Builds the navigation actions that lead away from the solution details screen. The fares action
 * is a value class that packs its trip data and dialog type into a Bundle under fixed keys each
 * time its arguments are read. The other two actions are passed straight through to
 * NavigationBuyHafasSolutionsDirections with the same defaults.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.NavigationBuyHafasSolutionsDirections
import it.dalrodor.app.R
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

class SolutionDetailDetailsFragmentDirections {
    /**
     * As a data class, two actions with equal tripData and dialogType compare equal.
     */
    data class GetSolutionFares(
            val tripData: TripData,
            val dialogType: DialogType
    ) : NavDirections {
        override val actionId: Int = R.id.get_solution_fares

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    // A TripData that is neither Parcelable nor Serializable fails only when
                    // arguments is read, not when the action is created.
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike tripData, there is no else branch here: a DialogType that is neither
                // Parcelable nor Serializable is silently left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    companion object {
        /**
         * dialogType defaults to FARE_SELECTION, so callers passing only tripData get that type.
         */
        fun getSolutionFares(
            tripData: TripData,
            dialogType: DialogType = DialogType.FARE_SELECTION
        ): NavDirections = GetSolutionFares(tripData, dialogType)

        /**
         * All eight arguments are forwarded in the same order, so this list has to stay in step
         * with NavigationBuyHafasSolutionsDirections.showReturnSolutionsList.
         */
        fun showReturnSolutionsList(
            solutionType: Int = 0,
            hidePrice: Boolean = false,
            tripData: TripData? = null,
            returnFragmentId: Int = 0,
            redTheme: Boolean = false,
            isReturnSolution: Boolean = false,
            trainId: String? = null,
            subscribe: Boolean = false
        ): NavDirections = NavigationBuyHafasSolutionsDirections.showReturnSolutionsList(
                solutionType, hidePrice, tripData, returnFragmentId, redTheme, isReturnSolution, trainId, subscribe
        )

        /**
         * Forwards to the same shared directions object, with redTheme defaulting to false.
         */
        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
                NavigationBuyHafasSolutionsDirections.showOrderSummary(tripData, redTheme)
    }
}
