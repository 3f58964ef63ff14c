/*
 * Carries the one required trip argument of a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle under the key "trip_data". The writers pick Parcelable or
 * Serializable storage by checking TripData's class at runtime. The readers need the key to be
 * present with a non-null value and throw IllegalArgumentException otherwise. Every path throws
 * UnsupportedOperationException if TripData implements neither interface. All four methods must
 * use the same key string or a round trip loses the argument.
 */
package it.lanrotor.it.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

data class FareSelectionDialogArgs(
        val tripData: TripData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so if TripData implements both interfaces it is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
            throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Serializable)
        } else {
            throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FareSelectionDialogArgs {
            // The class loader is set before reading so that the Bundle can unmarshal a TripData
            // parcel with this class's loader.
            bundle.setClassLoader(FareSelectionDialogArgs::class.java.classLoader)
            val result: FareSelectionDialogArgs
            // A missing key and a key holding null are separate failures, and each throws
            // IllegalArgumentException with its own message.
            if (bundle.containsKey("trip_data")) {
                var tripData: Any? = null
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) || Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // The cast to TripData? throws ClassCastException if a value of another type
                    // was stored under this key.
                    tripData = bundle.get("trip_data") as TripData?
                    if (tripData == null) {
                        throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value.")
                    }

                    result = FareSelectionDialogArgs(tripData as TripData)
                    return result
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FareSelectionDialogArgs {
            val result: FareSelectionDialogArgs
            // contains checks only that the key exists, so a key explicitly set to null passes
            // here and is rejected just below.
            if (savedStateHandle.contains("trip_data")) {
                var tripData: Any? = null
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) || Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    tripData = savedStateHandle.get<TripData>("trip_data")
                    if (tripData == null) {
                        throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value")
                    }

                    result = FareSelectionDialogArgs(tripData as TripData)
                    return result
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
