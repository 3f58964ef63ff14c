/*
 * Converts the dialog's one required navigation argument, a TripData, between its typed form and a
 * Bundle or SavedStateHandle, always under the key "trip_data". The to- methods store it as
 * Parcelable when TripData implements Parcelable, otherwise as Serializable, and throw
 * UnsupportedOperationException if it implements neither. The from- methods require the key to be
 * present with a non-null value, throwing IllegalArgumentException otherwise, and cast the stored
 * value back to TripData. ClassSelectionDialog uses fromBundle in onCreate.
 */
package it.lanrotor.it.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

data class ClassSelectionDialogArgs(
    val tripData: TripData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance. If TripData implemented both
        // interfaces, Parcelable would take precedence.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same precedence as toBundle, so both targets hold the value in the same form.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Serializable)
        } else {
            throw UnsupportedOperationException(TripData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassSelectionDialogArgs {
            // The class loader is set before reading, so a Parcelable TripData can be rebuilt with
            // this module's classes.
            bundle.setClassLoader(ClassSelectionDialogArgs::class.java.classLoader)
            val __tripData : TripData?
            if (bundle.containsKey("trip_data")) {
                // Either interface is accepted here because get returns whatever form was stored.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // A value of some other type stored under the key makes this cast throw
                    // ClassCastException.
                    __tripData = bundle.get("trip_data") as TripData?
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value and a key that is missing both throw
                // IllegalArgumentException, each with its own message.
                if (__tripData == null) {
                    throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ClassSelectionDialogArgs(__tripData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClassSelectionDialogArgs {
            val __tripData : TripData?
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // No class loader step is needed here; the value is read straight from the
                    // handle.
                    __tripData = savedStateHandle.get<TripData?>("trip_data")
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tripData == null) {
                    throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ClassSelectionDialogArgs(__tripData)
        }
    }
}
