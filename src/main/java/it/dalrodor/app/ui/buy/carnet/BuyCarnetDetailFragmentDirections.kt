/*
 * Builds the navigation actions that lead away from the carnet detail screen. Three nested data
 * classes each pair a fixed action id with the values that action needs and pack them into a
 * Bundle whenever arguments is read. The companion factories fill in defaults and return these
 * objects as NavDirections. selectPassDuration and showPassDetail build nothing here and pass
 * straight through to NavBuyProductDirections. Keys such as "trip_data" must match what the
 * receiving side reads, as BuyCarnetDetailFragmentArgs does.
 */
package it.dalrodor.app.ui.buy.carnet

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import it.dalrodor.app.NavBuyProductDirections
import it.dalrodor.app.R
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.it.dialogs.DialogType
import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable

class BuyCarnetDetailFragmentDirections {
    data class ShowAvailableClasses(
            val tripData: TripData,
            val dialogType: DialogType
    ) : NavDirections {
        override val actionId = R.id.show_available_classes

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                // A new Bundle is built each time arguments is read, so edits to one returned
                // Bundle do not carry into the next read.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If DialogType is neither Parcelable nor Serializable, the "dialog_type" key is
                // simply left out instead of raising an exception as "trip_data" does.
                if (Parcelable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putParcelable("dialog_type", this.dialogType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogType::class.java)) {
                    result.putSerializable("dialog_type", this.dialogType as Serializable)
                }
                return result
            }
    }

    data class ShowAvailableVias(
            val tripData: TripData
    ) : NavDirections {
        override val actionId = R.id.show_available_vias

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as ShowAvailableClasses: the declared TripData class, not the
                // instance, decides between putParcelable and putSerializable.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putParcelable("trip_data", this.tripData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    result.putSerializable("trip_data", this.tripData as Serializable)
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ShowOrderSummary(
            val tripData: TripData,
            val redTheme: Boolean
    ) : NavDirections {
        override val actionId = R.id.show_order_summary

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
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
                // red_theme is a primitive, so it always goes into the Bundle with no type check;
                // showOrderSummary sets it to false when the caller gives no value.
                result.putBoolean("red_theme", this.redTheme)
                return result
            }
    }

    companion object {
        /**
         * Every parameter has a default, so selectPassDuration() with no arguments asks for the
         * PASS_DURATION dialog with no period preselected and isStibm false.
         */
        fun selectPassDuration(
                isStibm: Boolean = false,
                selectedPeriod: CatalogueProductDurationResponseBody? = null,
                dialogType: DialogType = DialogType.PASS_DURATION
        ): NavDirections =
                NavBuyProductDirections.selectPassDuration(isStibm, selectedPeriod, dialogType)

        /**
         * Defaulting dialogType to CLASS_SELECTION lets callers pass only tripData, while another
         * DialogType can reuse the same action.
         */
        fun showAvailableClasses(
                tripData: TripData,
                dialogType: DialogType = DialogType.CLASS_SELECTION
        ): NavDirections = ShowAvailableClasses(tripData, dialogType)

        fun showAvailableVias(tripData: TripData): NavDirections =
                ShowAvailableVias(tripData)

        fun showOrderSummary(tripData: TripData, redTheme: Boolean = false): NavDirections =
                ShowOrderSummary(tripData, redTheme)

        /**
         * Delegates to NavBuyProductDirections, so this action's id and argument keys are defined
         * there, not in this class.
         */
        fun showPassDetail(searchedPass: PassCompact): NavDirections =
                NavBuyProductDirections.showPassDetail(searchedPass)
    }
}
