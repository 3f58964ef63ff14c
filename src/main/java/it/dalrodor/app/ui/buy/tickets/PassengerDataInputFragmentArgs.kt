/*
 * Holds the two arguments of the passenger data screen, an optional trip and a return-solution
 * flag, and moves them to and from a Bundle or a SavedStateHandle under the keys "trip_data" and
 * "is_return_solution". toBundle and toSavedStateHandle write those keys, and fromBundle and
 * fromSavedStateHandle read them back, so the key strings must match on both sides. A key that is
 * absent when read falls back to the constructor defaults, null and false.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PassengerDataInputFragmentArgs(
  val tripData: TripData? = null,
  val isReturnSolution: Boolean = false
) : NavArgs {
  @Suppress("CHECKRESULT")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The runtime type check picks how the trip is stored; if TripData were neither Parcelable nor
    // Serializable, no "trip_data" entry would be written and reading would give null.
    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putParcelable("trip_data", this.tripData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putSerializable("trip_data", this.tripData as Serializable?)
    }
    result.putBoolean("is_return_solution", this.isReturnSolution)
    return result
  }

  @Suppress("CHECKRESULT")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      // Both branches make the same call, because SavedStateHandle.set takes the object as it is.
      result.set("trip_data", this.tripData)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData)
    }
    result.set("is_return_solution", this.isReturnSolution)
    return result
  }

  override fun toString(): String =
      "PassengerDataInputFragmentArgs(tripData=" + tripData + ", isReturnSolution=" +
      isReturnSolution + ")"

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): PassengerDataInputFragmentArgs {
      // The bundle's class loader is set before reading so that it can rebuild TripData from its
      // stored form.
      bundle.classLoader = PassengerDataInputFragmentArgs::class.java.classLoader
      val __tripData : TripData?
      if (bundle.containsKey("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          // The untyped, deprecated get is used because the trip may be stored either way, which
          // is why DEPRECATION is suppressed.
          __tripData = bundle.get("trip_data") as TripData?
        } else {
          // This is reached only when the key is present but TripData can be stored in neither
          // form.
          throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tripData = null
      }
      val __isReturnSolution : Boolean
      if (bundle.containsKey("is_return_solution")) {
        __isReturnSolution = bundle.getBoolean("is_return_solution")
      } else {
        __isReturnSolution = false
      }
      return PassengerDataInputFragmentArgs(__tripData, __isReturnSolution)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassengerDataInputFragmentArgs {
      val __tripData : TripData?
      if (savedStateHandle.contains("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          __tripData = savedStateHandle.get<TripData?>("trip_data")
        } else {
          throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tripData = null
      }
      val __isReturnSolution : Boolean?
      if (savedStateHandle.contains("is_return_solution")) {
        // A key can be present but hold an explicit null, and that case is rejected below; a
        // missing key gives false instead.
        __isReturnSolution = savedStateHandle["is_return_solution"]
        if (__isReturnSolution == null) {
            throw IllegalArgumentException("Argument \"is_return_solution\" of type boolean does not support null values")
        }
      } else {
        __isReturnSolution = false
      }
      return PassengerDataInputFragmentArgs(__tripData, __isReturnSolution)
    }
  }
}
