/*
 * Moves the single required TripData argument in and out of a Bundle or SavedStateHandle under the
 * key "trip_data". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read and validate it. ProductPeriodDialog uses fromBundle in onCreate.
 * Every method checks the declared TripData class, preferring Parcelable over Serializable. If the
 * class is neither, it throws UnsupportedOperationException.
 */
package it.lanrotor.it.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

data class ProductPeriodDialogArgs(
    val tripData: TripData
    
    
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not the instance; a class implementing both
        // interfaces is stored with putParcelable.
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
        // Uses the same Parcelable-first choice as toBundle, so both containers store the value
        // the same way.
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
        fun fromBundle(bundle: Bundle): ProductPeriodDialogArgs {
            // The class loader is set so the bundle can unmarshal TripData using this module's
            // classes.
            bundle.classLoader = ProductPeriodDialogArgs::class.java.classLoader
            val __tripData : TripData?
            if (bundle.containsKey("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // If the key holds a value of another type, this cast throws
                    // ClassCastException.
                    __tripData = bundle.get("trip_data") as TripData?
                    if (__tripData == null) {
                        throw IllegalArgumentException("Argument \"trip_data\" is marked as " +
                                "non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ProductPeriodDialogArgs(__tripData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductPeriodDialogArgs {
            val __tripData : TripData?
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    __tripData = savedStateHandle.get<TripData?>("trip_data")
                    if (__tripData == null) {
                        throw IllegalArgumentException("Argument \"trip_data\" is marked as " +
                                "non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // After the null check, __tripData is smart-cast to a non-null TripData for the
            // constructor.
            return ProductPeriodDialogArgs(__tripData)
        }
    }
}
