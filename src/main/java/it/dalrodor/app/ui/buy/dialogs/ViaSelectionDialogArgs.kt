/*
 * Moves the single required TripData argument into and out of a Bundle or SavedStateHandle under
 * the key "trip_data". Both writers check at runtime whether TripData is Parcelable or
 * Serializable and store it that way. Both readers accept either kind. Every path throws
 * UnsupportedOperationException when TripData is neither type. The readers also throw
 * IllegalArgumentException when the key is absent or holds null, so a returned instance always has
 * a tripData.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

data class ViaSelectionDialogArgs(
    val tripData: TripData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both is stored as Parcelable.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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
        fun fromBundle(bundle: Bundle): ViaSelectionDialogArgs {
            // Sets the class loader before reading, so a Parcelable TripData can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(ViaSelectionDialogArgs::class.java.classLoader)
            val __tripData : TripData?
            if (bundle.containsKey("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // Reads the stored value whichever way it was put and casts it to a nullable
                    // TripData.
                    __tripData = bundle.get("trip_data") as TripData?
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tripData == null) {
                    throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
            }
            return ViaSelectionDialogArgs(__tripData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViaSelectionDialogArgs {
            val __tripData : TripData?
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // The value is read through a typed get, so a value that is not a TripData
                    // fails here.
                    __tripData = savedStateHandle["trip_data"]
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tripData == null) {
                    throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
            }
            return ViaSelectionDialogArgs(__tripData)
        }
    }
}
