/*
 * Builds the navigation actions that leave the station-search tab. Companion factory methods
 * return NavDirections objects, and each object pairs an action id with an argument Bundle that is
 * rebuilt from its fields on every read. ShowCompatibleProducts needs both stations.
 * SelectDestinationAddress takes a return fragment id, flags, a key and optional station and trip
 * data, and the factory supplies defaults for the optional values. Both classes define equals and
 * hashCode over all their fields, so two directions with the same values compare equal.
 */
package it.dalrodor.app.ui.commons.searchStation

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

@StabilityInferred(parameters = 0)
class SearchStationTabFragmentDirections {
    companion object {
        /**
         * Both stations are required and non-null; the Bundle stores them under
         * "departure_station" and "arrival_station".
         */
        fun showCompatibleProducts(
            departureStation: StationResponseBody,
            arrivalStation: StationResponseBody,
        ): NavDirections {
            return ShowCompatibleProducts(departureStation, arrivalStation)
        }

        /**
         * Only returnFragmentId has no default: selectDestinationAddress(id) yields tunnel active,
         * key "selectedTripData", both product and meta-station flags false, and null station and
         * trip data.
         */
        fun selectDestinationAddress(
            returnFragmentId: Int,
            isTunnelActive: Boolean = true,
            key: String = "selectedTripData",
            showCompatibleProduct: Boolean = false,
            includeMetaStation: Boolean = false,
            departureStation: StationResponseBody? = null,
            tripData: TripData? = null,
        ): NavDirections {
            return SelectDestinationAddress(
                returnFragmentId = returnFragmentId,
                isTunnelActive = isTunnelActive,
                key = key,
                showCompatibleProduct = showCompatibleProduct,
                includeMetaStation = includeMetaStation,
                departureStation = departureStation,
                tripData = tripData
            )
        }
    }

    class ShowCompatibleProducts(
        val departureStation: StationResponseBody,

        val arrivalStation: StationResponseBody,
    ) : NavDirections {
        /**
         * The id is resolved from the generated R class, so it must exist as an action in the
         * navigation resources.
         */
        override val actionId: Int = R.id.show_compatible_products

        /**
         * Each station goes in as Parcelable if StationResponseBody implements it, otherwise as
         * Serializable; if it is neither, UnsupportedOperationException is thrown when the
         * arguments are read, not when the object is built.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("departure_station",
                            this.departureStation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("departure_station", this.departureStation as Serializable)
                } else {
                    throw UnsupportedOperationException("${StationResponseBody::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same type check is repeated for the arrival station under its own key.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("arrival_station", this.arrivalStation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("arrival_station", this.arrivalStation as Serializable)
                } else {
                    throw UnsupportedOperationException("${StationResponseBody::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Mixes the two station hashes with the multiplier 31 and uses the same fields equals
         * compares, so equal directions share a hash.
         */
        override fun hashCode(): Int {
            var result = departureStation.hashCode()
            result = 31 * result + arrivalStation.hashCode()
            return result
        }

        /**
         * Equality delegates to the stations' own equals, so two separately built but equal
         * stations make equal directions.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowCompatibleProducts) return false
            if (this.departureStation != other.departureStation) return false
            if (this.arrivalStation != other.arrivalStation) return false
            return true
        }

        override fun toString(): String = "ShowCompatibleProducts(departureStation=${this.departureStation}, arrivalStation=${this.arrivalStation})"
    }

    class SelectDestinationAddress(
        val returnFragmentId: Int,

        val isTunnelActive: Boolean,

        val key: String,

        val showCompatibleProduct: Boolean,

        val includeMetaStation: Boolean,

        val departureStation: StationResponseBody?,

        val tripData: TripData?,
    ) : NavDirections {
        override val actionId: Int = R.id.select_destination_address

        /**
         * Primitives and the key are written directly, and the nullable values may be stored as
         * null. Unlike ShowCompatibleProducts, a type that is neither Parcelable nor Serializable
         * leaves its key out instead of throwing.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("return_fragment_id", this.returnFragmentId)
                result.putBoolean("is_tunnel_active", this.isTunnelActive)
                result.putString("key", this.key)
                result.putBoolean("show_compatible_product", this.showCompatibleProduct)
                result.putBoolean("include_meta_station", this.includeMetaStation)
                // A null departureStation is still written under "departure_station" with a null
                // value, because the cast is to a nullable type.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("departure_station",
                            this.departureStation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("departure_station", this.departureStation as Serializable?)
                }
                // TripData gets its own independent Parcelable or Serializable check under
                // "trip_data".
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable?)
                }
                return result
            }

        override fun hashCode(): Int {
            // Int.hashCode is the value itself, each Boolean adds 1 or 0, and each null reference
            // adds 0. For example, id 5 with all else false or null gives 5 × 31^6 + 31^5 +
            // "selectedTripData".hashCode() × 31^4 if the tunnel flag is true.
            var result = returnFragmentId.hashCode()
            result = 31 * result + (if (isTunnelActive) 1 else 0)
            result = 31 * result + key.hashCode()
            result = 31 * result + (if (showCompatibleProduct) 1 else 0)
            result = 31 * result + (if (includeMetaStation) 1 else 0)
            result = 31 * result + (departureStation?.hashCode() ?: 0)
            result = 31 * result + (tripData?.hashCode() ?: 0)
            return result
        }

        /**
         * All seven fields must match, checked in declaration order; the method returns at the
         * first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectDestinationAddress) return false
            if (this.returnFragmentId != other.returnFragmentId) return false
            if (this.isTunnelActive != other.isTunnelActive) return false
            if (this.key != other.key) return false
            if (this.showCompatibleProduct != other.showCompatibleProduct) return false
            if (this.includeMetaStation != other.includeMetaStation) return false
            if (this.departureStation != other.departureStation) return false
            if (this.tripData != other.tripData) return false
            return true
        }

        override fun toString(): String = "SelectDestinationAddress(returnFragmentId=${this.returnFragmentId}, isTunnelActive=${this.isTunnelActive}, key=${this.key}, showCompatibleProduct=${this.showCompatibleProduct}, includeMetaStation=${this.includeMetaStation}, departureStation=${this.departureStation}, tripData=${this.tripData})"
    }
}
