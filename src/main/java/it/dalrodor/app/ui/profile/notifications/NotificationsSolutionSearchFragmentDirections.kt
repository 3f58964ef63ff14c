/*
 * Builds the two navigation actions that leave the notifications solution search screen: one to
 * the station list and one to the solutions screen. Each action is a data class implementing
 * NavDirections that holds its arguments as fields and packs them into a new Bundle under fixed
 * string keys whenever arguments is read. The outer class has a private constructor, so callers
 * create actions through the companion factory functions. These pass every argument on unchanged
 * and return the NavDirections interface.
 */
package it.dalrodor.app.ui.profile.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

@StabilityInferred(parameters = 0)
class NotificationsSolutionSearchFragmentDirections private constructor() {
    /**
     * Action to the station list. returnFragmentId is its only required argument, and
     * isTunnelActive is the only boolean that defaults to true.
     */
    data class ShowStationList(
        val returnFragmentId: Int,
        val departureStation: StationResponseBody? = null,
        val isTunnelActive: Boolean = true,
        val showCompatibleProduct: Boolean = false,
        val includeMetaStation: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.show_station_list

        /**
         * A new Bundle is built on every read. Because all fields are val, repeated reads give the
         * same contents.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The runtime type check tries Parcelable before Serializable. If
                // StationResponseBody implements neither, the departure_station key is left out of
                // the Bundle entirely. A null departureStation is still stored, as a null entry
                // under the key.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("departure_station",
                            this.departureStation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("departure_station", this.departureStation as Serializable?)
                }
                result.putBoolean("is_tunnel_active", this.isTunnelActive)
                result.putBoolean("show_compatible_product", this.showCompatibleProduct)
                result.putBoolean("include_meta_station", this.includeMetaStation)
                result.putInt("return_fragment_id", this.returnFragmentId)
                return result
            }
    }

    data class ShowSolutions(
        val solutionType: Int = 0,
        val hidePrice: Boolean = false,
        val subscribe: Boolean = false,
        val tripData: TripData? = null,
        val returnFragmentId: Int = 0,
        val redTheme: Boolean = false,
        val isReturnSolution: Boolean = false,
        val trainId: String? = null
    ) : NavDirections {
        /**
         * The value is stored once at construction, while ShowStationList uses a getter. Both
         * return a fixed resource id.
         */
        override val actionId: Int = R.id.show_solutions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("solution_type", this.solutionType)
                result.putBoolean("hide_price", this.hidePrice)
                result.putBoolean("subscribe", this.subscribe)
                // Same check as for the departure station: if TripData is neither Parcelable nor
                // Serializable, trip_data is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable?)
                }
                result.putInt("return_fragment_id", this.returnFragmentId)
                result.putBoolean("red_theme", this.redTheme)
                result.putBoolean("is_return_solution", this.isReturnSolution)
                // A null trainId is written as a null string, so train_id is always present in the
                // Bundle.
                result.putString("train_id", this.trainId)
                return result
            }
    }

    public companion object {
        /**
         * Every parameter is optional, so showSolutions() alone yields solution type 0, no trip
         * data, no train id and all flags false.
         */
        public fun showSolutions(
            solutionType: Int = 0,
            hidePrice: Boolean = false,
            subscribe: Boolean = false,
            tripData: TripData? = null,
            returnFragmentId: Int = 0,
            redTheme: Boolean = false,
            isReturnSolution: Boolean = false,
            trainId: String? = null
        ): NavDirections = ShowSolutions(
                solutionType = solutionType, 
                hidePrice = hidePrice, 
                subscribe = subscribe, 
                tripData = tripData, 
                returnFragmentId = returnFragmentId, 
                redTheme = redTheme, 
                isReturnSolution = isReturnSolution, 
                trainId = trainId,
            )

        /**
         * returnFragmentId has no default, so a station list action cannot be created without it.
         */
        public fun showStationList(
            returnFragmentId: Int,
            departureStation: StationResponseBody? = null,
            isTunnelActive: Boolean = true,
            showCompatibleProduct: Boolean = false,
            includeMetaStation: Boolean = false
        ): NavDirections = ShowStationList(
                returnFragmentId = returnFragmentId,
                departureStation = departureStation, 
                isTunnelActive = isTunnelActive, 
                showCompatibleProduct = showCompatibleProduct, 
                includeMetaStation = includeMetaStation,
            )
    }
}
