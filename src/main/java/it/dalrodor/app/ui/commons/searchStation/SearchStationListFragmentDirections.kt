/*
 * Describes the navigation actions that leave the station search screen, each as a NavDirections
 * with an action id and an arguments Bundle. The Bundle is built afresh in the getter on every
 * read, so it always reflects the data class fields. The companion factories are the entry points
 * and return the actions typed only as NavDirections. SelectDestinationAddress writes the same
 * keys that SearchStationListFragmentArgs reads, plus key and trip_data. ShowCompatibleProducts
 * requires two non-null stations and fails fast when the station type cannot go into a Bundle.
 */
package it.dalrodor.app.ui.commons.searchStation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

class SearchStationListFragmentDirections {
    /**
     * The station and trip data may be null. Nulls are stored as null entries under their keys
     * rather than being left out.
     */
    data class SelectDestinationAddress(
        val returnFragmentId: Int,
        val isTunnelActive: Boolean,
        val key: String,
        val showCompatibleProduct: Boolean,
        val includeMetaStation: Boolean,
        val departureStation: StationResponseBody?,
        val tripData: TripData?
    ) : NavDirections {
        override val actionId: Int = R.id.select_destination_address

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putBoolean("is_tunnel_active", this.isTunnelActive)
                // The string is stored as given. The factory default is "selectedTripData", which
                // the receiving screen presumably uses as the key to hand its result back.
                result.putString("key", this.key)
                result.putBoolean("show_compatible_product", this.showCompatibleProduct)
                result.putBoolean("include_meta_station", this.includeMetaStation)
                result.putInt("return_fragment_id", this.returnFragmentId)
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("departure_station", this.departureStation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("departure_station", this.departureStation as Serializable?)
                }
                // TripData follows the same run-time check. If it implemented neither interface,
                // trip_data would be left out without any error.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable?)
                }
                return result
            }
    }

    data class ShowCompatibleProducts(
        val departureStation: StationResponseBody,
        val arrivalStation: StationResponseBody
    ) : NavDirections {
        override val actionId: Int = R.id.show_compatible_products

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Unlike SelectDestinationAddress, an unsupported station type throws here. The
                // failure happens when arguments is read during navigation, not when the direction
                // object is created.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("departure_station", this.departureStation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("departure_station", this.departureStation as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        StationResponseBody::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum."
                    )
                }
                // The arrival station goes through the same check as the departure station, under
                // its own key.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putParcelable("arrival_station", this.arrivalStation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    result.putSerializable("arrival_station", this.arrivalStation as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        StationResponseBody::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * The defaults true, false, false and null match those in SearchStationListFragmentArgs
         * for the shared keys, so a caller passing only returnFragmentId gets the same flags the
         * receiving screen would assume.
         */
        fun selectDestinationAddress(
            returnFragmentId: Int,
            isTunnelActive: Boolean = true,
            key: String = "selectedTripData",
            showCompatibleProduct: Boolean = false,
            includeMetaStation: Boolean = false,
            departureStation: StationResponseBody? = null,
            tripData: TripData? = null
        ): NavDirections = SelectDestinationAddress(returnFragmentId, isTunnelActive, key,
            showCompatibleProduct, includeMetaStation, departureStation, tripData)

        /**
         * Both stations are required, with no defaults; the non-null casts in the arguments getter
         * rely on this.
         */
        fun showCompatibleProducts(
            departureStation: StationResponseBody,
            arrivalStation: StationResponseBody
        ): NavDirections = ShowCompatibleProducts(departureStation, arrivalStation)
    }
}
