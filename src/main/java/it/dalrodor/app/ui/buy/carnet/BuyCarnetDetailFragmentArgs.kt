/*
 * Converts the carnet detail screen's one required TripData argument between a Bundle or
 * SavedStateHandle and a typed object, always under the key "trip_data". toBundle and
 * toSavedStateHandle write the value, preferring Parcelable over Serializable, and the two
 * companion factories read it back, so the key and the type checks must match on both sides.
 * Reading throws IllegalArgumentException if the key is missing or holds null. Every method throws
 * UnsupportedOperationException if TripData is neither Parcelable nor Serializable.
 */
package it.dalrodor.app.ui.buy.carnet

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable

data class BuyCarnetDetailFragmentArgs(
        val tripData: TripData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch; a type that is both Parcelable and Serializable is always stored as Parcelable.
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

    /**
     * Writes the same key with the same preference as toBundle, so fromSavedStateHandle can read
     * the result.
     */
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
        fun fromBundle(bundle: Bundle): BuyCarnetDetailFragmentArgs {
            // Giving the Bundle this class's own loader before reading lets it find app classes
            // such as TripData when it unparcels the value.
            bundle.setClassLoader(BuyCarnetDetailFragmentArgs::class.java.classLoader)
            val __tripData : TripData?
            if (bundle.containsKey("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // Both kinds are read with the untyped get and then cast. A stored value of
                    // another type fails here with ClassCastException. A stored null passes the
                    // cast and is rejected just below.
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
            return BuyCarnetDetailFragmentArgs(__tripData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BuyCarnetDetailFragmentArgs {
            // Follows the same rules as fromBundle: a missing key or a null value raises
            // IllegalArgumentException, and an unsupported TripData type raises
            // UnsupportedOperationException.
            val __tripData : TripData?
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    __tripData = savedStateHandle.get<TripData?>("trip_data")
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
            return BuyCarnetDetailFragmentArgs(__tripData)
        }
    }
}
