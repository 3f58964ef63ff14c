/*
 * Converts the passenger info screen's single required argument, the TripData under the key
 * "trip_data", between a typed object and either a Bundle or a SavedStateHandle. The writers store
 * the value as Parcelable if TripData implements it, otherwise as Serializable, and throw if it
 * implements neither. The readers check three things in order: the key is present, the type can be
 * stored, and the value is non-null. A value written by toBundle can be read back by fromBundle,
 * and one written by toSavedStateHandle by fromSavedStateHandle.
 */
package it.dalrodor.app.ui.buy.ivol.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

data class PassengerInfoFragmentArgs(
    val tripData: TripData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the TripData class, not on this instance, so every call takes the same
        // branch; if both interfaces apply, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putParcelable("trip_data", this.tripData as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putSerializable("trip_data", this.tripData as Serializable)
        }
        else {
                throw UnsupportedOperationException(TripData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    /**
     * Uses the same type branching as toBundle, but writes into a new SavedStateHandle under the
     * same key that fromSavedStateHandle looks up.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Serializable)
        }
        else {
                throw UnsupportedOperationException(TripData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassengerInfoFragmentArgs {
            // The Bundle is given this class's loader before reading, so a parcelled TripData can
            // be rebuilt from the app's classes.
            bundle.setClassLoader(PassengerInfoFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message, so the two cases can be told apart.
            if (bundle.containsKey("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    // Bundle.get returns an untyped value, and the cast tolerates null so that the
                    // check below can report it. A value of some other type fails here with
                    // ClassCastException instead.
                    val tripData = bundle.get("trip_data") as TripData?
                    if (tripData == null) {
                        throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value.")
                    } else {
                        return PassengerInfoFragmentArgs(tripData)
                    }
                } else {
                        throw UnsupportedOperationException(TripData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    }
            } else {
                    throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
                }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassengerInfoFragmentArgs {
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TripData::class.java)) {
                    val tripData = savedStateHandle["trip_data"] as TripData?
                    if (tripData == null) {
                        throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value")
                    } else {
                        return PassengerInfoFragmentArgs(tripData)
                    }
                } else {
                        throw UnsupportedOperationException(TripData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                    }
            } else {
                    throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
                }
        }
    }
}
