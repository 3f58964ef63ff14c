/*
 * Builds the navigation actions that leave the ticket-buying screen, each as a NavDirections value
 * pairing an action id with an argument Bundle. The companion factories are the entry points: some
 * construct the nested data classes, and others hand off to NavBuyProductDirections, so those
 * actions' ids and keys are defined there. Each nested class holds its arguments as fields and
 * copies them into a Bundle under fixed snake_case keys only when arguments is read. For
 * object-typed fields, a class check picks between the Parcelable and Serializable Bundle methods.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.NavBuyProductDirections
import it.dalrodor.app.R
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

class BuyTicketFragmentDirections {
    companion object {
        /**
         * The dialog type defaults to FARE_SELECTION, so callers normally pass only the trip data.
         */
        fun getSolutionFares(
            tripData: TripData,
            dialogType: DialogType = DialogType.FARE_SELECTION
        ): NavDirections =
            GetSolutionFares(tripData, dialogType)

        /**
         * This delegates to NavBuyProductDirections, so the resulting action id and bundle keys
         * are not the ones written in this class.
         */
        fun selectPassDuration(
            isStibm: Boolean = false,
            selectedPeriod: CatalogueProductDurationResponseBody? = null,
            dialogType: DialogType = DialogType.PASS_DURATION
        ): NavDirections = NavBuyProductDirections.selectPassDuration(
            isStibm,
            selectedPeriod,
            dialogType
        )

        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
            NavBuyProductDirections.showOrderSummary(tripData, redTheme)

        fun showPassDetail(
            searchedPass: PassCompact
        ): NavDirections = NavBuyProductDirections.showPassDetail(searchedPass)
        fun showProductTypePopup(
            tripData: TripData, dialogType: DialogType = DialogType.PRODUCT_TYPE
        ): NavDirections = ShowProductTypePopup(tripData, dialogType)

        /**
         * Every parameter has a default, so a call with no arguments yields solution type 0,
         * return fragment id 0, null trip data and null train id, with all flags false.
         */
        fun showReturnSolutionsList(
            solutionType: Int = 0,
            hidePrice: Boolean = false,
            tripData: TripData? = null,
            returnFragmentId: Int = 0,
            redTheme: Boolean = false,
            isReturnSolution: Boolean = false,
            trainId: String? = null
        ): NavDirections = ShowReturnSolutionsList(
            solutionType,
            hidePrice,
            tripData,
            returnFragmentId,
            redTheme,
            isReturnSolution,
            trainId
        )

        /**
         * Only returnFragmentId is required; isTunnelActive defaults to true while the other flags
         * default to false.
         */
        fun showStationList(
            returnFragmentId: Int,
            departureStation: StationResponseBody? = null,
            isTunnelActive: Boolean = true,
            showCompatibleProduct: Boolean = false,
            includeMetaStation: Boolean = false
        ): NavDirections = ShowStationList(
            returnFragmentId,
            departureStation,
            isTunnelActive, showCompatibleProduct, includeMetaStation
        )
    }

    /**
     * As a data class, two instances with equal trip data and dialog type compare equal and share
     * a hash code.
     */
    data class GetSolutionFares(
        val tripData: TripData,
        val dialogType: DialogType
    ) : NavDirections {
        override val actionId = R.id.get_solution_fares
        /**
         * The getter builds a fresh Bundle on every read, so changes made to one returned Bundle
         * are not seen by later reads.
         */
        override val arguments
            get() = Bundle().apply {
                // The check runs on the declared class TripData, not on the runtime object, so
                // every instance takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    putParcelable("trip_data", tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    putSerializable("trip_data", tripData as Serializable)
                } else {
                    // The exception surfaces when arguments is read, not when the direction is
                    // constructed.
                    throw UnsupportedOperationException("${TripData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // If DialogType were neither Parcelable nor Serializable, no dialog_type key would
                // be written and no error would be raised.
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    putParcelable("dialog_type", dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    // No cast is written here, which type-checks only because DialogType is
                    // statically Serializable.
                    putSerializable("dialog_type", dialogType)
                }
            }
    }

    /**
     * Uses the same trip_data and dialog_type keys and branching as GetSolutionFares; only the
     * action id differs.
     */
    data class ShowProductTypePopup(
        val tripData: TripData,
        val dialogType: DialogType
    ) : NavDirections {
        override val actionId = R.id.show_product_type_popup
        override val arguments
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    putParcelable("trip_data", tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    putSerializable("trip_data", tripData as Serializable)
                } else {
                    throw UnsupportedOperationException("${TripData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    putParcelable("dialog_type", dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    putSerializable("dialog_type", dialogType)
                }
            }
    }

    data class ShowReturnSolutionsList(
        val solutionType: Int = 0,
        val hidePrice: Boolean = false,
        val tripData: TripData? = null,
        val returnFragmentId: Int = 0,
        val redTheme: Boolean = false,
        val isReturnSolution: Boolean = false,
        val trainId: String? = null
    ) : NavDirections {
        override val actionId = R.id.show_return_solutions_list
        override val arguments
            get() = Bundle().apply {
                putInt("solution_type", solutionType)
                putBoolean("hide_price", hidePrice)
                // The nullable cast lets a null tripData be stored as a null value under
                // trip_data, and with no else branch the key is simply left out if TripData
                // matches neither type.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    putParcelable("trip_data", tripData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    putSerializable("trip_data", tripData as Serializable?)
                }
                putInt("return_fragment_id", returnFragmentId)
                putBoolean("red_theme", redTheme)
                putBoolean("is_return_solution", isReturnSolution)
                // putString accepts null, so a missing train id is stored as a null value rather
                // than omitted.
                putString("train_id", trainId)
            }
    }

    data class ShowStationList(
        val returnFragmentId: Int,
        val departureStation: StationResponseBody?,
        val isTunnelActive: Boolean,
        val showCompatibleProduct: Boolean,
        val includeMetaStation: Boolean
    ) : NavDirections {
        /**
         * This is a getter rather than a stored property, so the resource id is read on each
         * access instead of being held in a field.
         */
        override val actionId: Int
            get() = R.id.show_station_list
        override val arguments
            get() = Bundle().apply {
                // As with trip data above, a null departure station is stored as null through the
                // nullable cast rather than skipped.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    putParcelable("departure_station", departureStation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    putSerializable("departure_station", departureStation as Serializable?)
                }
                putBoolean("is_tunnel_active", isTunnelActive)
                putBoolean("show_compatible_product", showCompatibleProduct)
                putBoolean("include_meta_station", includeMetaStation)
                // Bundle keys are independent of insertion order, so writing return_fragment_id
                // last has no effect on how the destination reads it.
                putInt("return_fragment_id", returnFragmentId)
            }
    }
}
