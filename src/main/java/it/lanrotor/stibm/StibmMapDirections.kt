/*
 * Describes three navigation actions for a map screen, each pairing a fixed action id with the
 * arguments that action needs. Each nested data class holds its argument values. Every read of its
 * arguments property builds a fresh Bundle under fixed string keys, choosing putParcelable or
 * putSerializable by checking at runtime which interface the value's class implements. The
 * companion functions fill in each action's default DialogType and return the result as plain
 * NavDirections. No state is shared between instances.
 */
package it.lanrotor.stibm

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the action
 * classes and factory functions.
 */
class StibmMapDirections private constructor() {
    /**
     * Needs a TripData, while the DialogType defaults to PRODUCT_TYPE; as a data class, two
     * instances with equal fields compare equal.
     */
    data class ShowProductTypePopup(
        val tripData: TripData,
        val dialogType: DialogType = DialogType.PRODUCT_TYPE,
    ) : NavDirections {
        override val actionId = R.id.show_product_type_popup

        override val arguments: Bundle
            /**
             * The compiler cannot tie these classes to Parcelable or Serializable, so the casts
             * below are flagged; the isAssignableFrom checks pick at runtime which cast actually
             * runs.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type implementing both interfaces is stored with
                // putParcelable.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    // If TripData implements neither interface, reading arguments throws, so
                    // navigation fails rather than proceeding without trip data.
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Unlike trip_data, a DialogType implementing neither interface is skipped
                // silently and the key is simply absent.
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    /**
     * Every parameter has a default, so selectPassDuration() with no arguments gives isStibm
     * false, no selected period and PASS_DURATION.
     */
    data class SelectPassDuration(
        val isStibm: Boolean = false,
        val selectedPeriod: CatalogueProductDurationResponseBody? = null,
        val dialogType: DialogType = DialogType.PASS_DURATION,
    ) : NavDirections {
        override val actionId = R.id.select_pass_duration

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putBoolean("is_stibm", this.isStibm)
                if (Parcelable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    // The nullable cast lets a null selectedPeriod through, so the key is stored
                    // holding null rather than omitted.
                    result.putParcelable("selected_period",
                            this.selectedPeriod as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CatalogueProductDurationResponseBody::class.java)) {
                    result.putSerializable("selected_period",
                            this.selectedPeriod as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    /**
     * Uses the same bundle layout as ShowProductTypePopup, with keys trip_data and dialog_type;
     * only the action id and the FARE_SELECTION default differ.
     */
    data class GetSolutionFares(
        val tripData: TripData,
        val dialogType: DialogType = DialogType.FARE_SELECTION,
    ) : NavDirections {
        override val actionId = R.id.get_solution_fares

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    /**
     * The factories return the base NavDirections type, hiding the concrete class, and their
     * defaults match the constructors'.
     */
    companion object {
        fun showProductTypePopup(
            tripData: TripData,
            dialogType: DialogType = DialogType.PRODUCT_TYPE,
        ): NavDirections = ShowProductTypePopup(tripData, dialogType)

        fun selectPassDuration(
            isStibm: Boolean = false,
            selectedPeriod: CatalogueProductDurationResponseBody? = null,
            dialogType: DialogType = DialogType.PASS_DURATION,
        ): NavDirections = SelectPassDuration(isStibm, selectedPeriod, dialogType)

        /**
         * Example: getSolutionFares(trip) builds GetSolutionFares(trip, FARE_SELECTION), whose
         * bundle holds trip under trip_data and FARE_SELECTION under dialog_type.
         */
        fun getSolutionFares(
            tripData: TripData,
            dialogType: DialogType = DialogType.FARE_SELECTION,
        ): NavDirections = GetSolutionFares(tripData, dialogType)
    }
}
