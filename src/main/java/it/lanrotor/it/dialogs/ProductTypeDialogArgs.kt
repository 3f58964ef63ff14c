/*
 * Converts the dialog's single required argument, a TripData stored under the key trip_data, to
 * and from a navigation Bundle or a SavedStateHandle. The two to-methods write the value and the
 * two from-methods read it back. Each first checks by reflection that TripData is Parcelable or
 * Serializable and throws UnsupportedOperationException otherwise. Reading fails with
 * IllegalArgumentException when the key is absent or maps to null, so a constructed instance
 * always holds a non-null trip.
 */
package it.lanrotor.it.dialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable

data class ProductTypeDialogArgs(
  val tripData: TripData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a type implementing both interfaces is stored as a
    // Parcelable.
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
    fun fromBundle(bundle: Bundle): ProductTypeDialogArgs {
      // Gives the bundle this class's loader, so that the app's own classes can be resolved when
      // the stored TripData is unmarshalled.
      bundle.setClassLoader(ProductTypeDialogArgs::class.java.classLoader)
      val __trip_data : TripData?
      if (bundle.containsKey("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type.
          __trip_data = bundle.get("trip_data") as TripData?
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected separately from an absent key, each with its
        // own message.
        if (__trip_data == null) {
          throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
      }
      return ProductTypeDialogArgs(__trip_data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductTypeDialogArgs {
      val __trip_data : TripData?
      if (savedStateHandle.contains("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          __trip_data = savedStateHandle["trip_data"]
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as fromBundle: a present key with a null value is rejected just like a missing
        // one.
        if (__trip_data == null) {
          throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
      }
      return ProductTypeDialogArgs(__trip_data)
    }
  }
}
