/*
 * Packs and unpacks the arguments of the legacy order summary destination: the trip data and a red
 * theme flag. The two write methods store tripData under trip_data, as Parcelable if the TripData
 * class implements it and otherwise as Serializable, and store the flag under red_theme. The two
 * companion readers fetch the same keys. Trip data is required on read, and a missing or null
 * entry throws IllegalArgumentException, while red_theme falls back to false when absent.
 */
package it.dalrodor.app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * redTheme defaults to false here and on read, so a sender that never sets the flag and a bundle
 * lacking the key both give false.
 */
public data class NavLegacyOrderSummaryArgs(
    public val tripData: TripData,
    public val redTheme: Boolean = false
) : NavArgs {
  public fun toBundle(): android.os.Bundle {
    val result = Bundle()
    // The branch depends only on the declared TripData class, so it takes the same path on every
    // call; if TripData implements neither interface, writing any instance throws.
    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putParcelable("trip_data", this.tripData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putSerializable("trip_data", this.tripData as Serializable)
    } else {
      throw UnsupportedOperationException(TripData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("red_theme", this.redTheme)
    return result
  }

  public fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData as Serializable)
    } else {
      throw UnsupportedOperationException(TripData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("red_theme", this.redTheme)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavLegacyOrderSummaryArgs {
      // The class loader is set before reading so that the TripData class defined by the app can
      // be unmarshalled from the bundle.
      bundle.setClassLoader(NavLegacyOrderSummaryArgs::class.java.classLoader)
      val __tripData : TripData?
      if (bundle.containsKey("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          // The untyped get returns whatever was stored under trip_data; a null stored value is
          // refused just below, so the constructed args never hold a null trip.
          __tripData = bundle.get("trip_data") as TripData?
          if (__tripData == null) {
            throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
      }
      val __redTheme : Boolean
      if (bundle.containsKey("red_theme")) {
        // Example: a bundle with trip_data and no red_theme key returns (tripData, false); with
        // red_theme=true it returns (tripData, true).
        __redTheme = bundle.getBoolean("red_theme")
      } else {
        __redTheme = false
      }
      return NavLegacyOrderSummaryArgs(__tripData, __redTheme)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavLegacyOrderSummaryArgs {
      val __tripData : TripData?
      if (savedStateHandle.contains("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          __tripData = savedStateHandle.get<TripData?>("trip_data")
          if (__tripData == null) {
            throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
      }
      val __redTheme : Boolean?
      if (savedStateHandle.contains("red_theme")) {
        // A key that is present with a null value throws here instead of falling back to false,
        // since only a missing key takes the default.
        __redTheme = savedStateHandle.get<Boolean?>("red_theme")
        if (__redTheme == null) {
          throw IllegalArgumentException("Argument \"red_theme\" of type boolean does not support null values")
        }
      } else {
        __redTheme = false
      }
      return NavLegacyOrderSummaryArgs(__tripData, __redTheme)
    }
  }
}
