/*
 * Converts the station search screen's navigation arguments between typed fields and two storage
 * forms, a Bundle and a SavedStateHandle, using the same string keys in each. Writing stores every
 * field. For the two object fields, a runtime check of whether the class is Parcelable or
 * Serializable picks the storage call. Reading treats a missing key as the declared default and
 * rejects a key that is present but holds null when the field is non-null. return_fragment_id is
 * the only required argument, so a missing value throws instead of falling back to a default.
 */
package it.dalrodor.app.ui.commons.searchStation

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData

import java.io.Serializable

/**
 * Defaults: isTunnelActive true, key "selectedTripData", both other booleans false, and both
 * objects null; returnFragmentId has no default.
 */
data class SearchStationTabFragmentArgs(
  val returnFragmentId: Int,
  val isTunnelActive: Boolean = true,
  val key: String = "selectedTripData",
  val showCompatibleProduct: Boolean = false,
  val includeMetaStation: Boolean = false,
  val departureStation: StationResponseBody? = null,
  val tripData: TripData? = null
) : NavArgs {
  /**
   * The casts to Parcelable or Serializable run only in the branch whose isAssignableFrom check
   * passed, so they do not fail at runtime.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_tunnel_active", this.isTunnelActive)
    result.putString("key", this.key)
    result.putBoolean("show_compatible_product", this.showCompatibleProduct)
    result.putBoolean("include_meta_station", this.includeMetaStation)
    result.putInt("return_fragment_id", this.returnFragmentId)
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable. If a class implements neither, the field is not written at all, and reading it
    // back gives null.
    if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
      result.putParcelable("departure_station", this.departureStation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
      result.putSerializable("departure_station", this.departureStation as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putParcelable("trip_data", this.tripData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putSerializable("trip_data", this.tripData as Serializable?)
    }

    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_tunnel_active", this.isTunnelActive)
    result.set("key", this.key)
    result.set("show_compatible_product", this.showCompatibleProduct)
    result.set("include_meta_station", this.includeMetaStation)
    result.set("return_fragment_id", this.returnFragmentId)
    if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
      result.set("departure_station", this.departureStation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
      result.set("departure_station", this.departureStation)
    }

    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData)
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchStationTabFragmentArgs {
      // Bundle needs this class loader to rebuild the app's own Parcelable or Serializable objects
      // when it unmarshals them.
      bundle.setClassLoader(SearchStationTabFragmentArgs::class.java.classLoader)
      val __isTunnelActive : Boolean
      // A boolean key that is present is read with getBoolean, which returns false if the stored
      // value is not a boolean.
      if (bundle.containsKey("is_tunnel_active")) {
        __isTunnelActive = bundle.getBoolean("is_tunnel_active")
      } else {
        __isTunnelActive = true
      }

      val __key: String
      if (bundle.containsKey("key")) {
        // A "key" entry that is present but null throws IllegalArgumentException instead of
        // falling back to the default.
        __key = bundle.getString("key") ?: throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value.")
      } else {
        __key = "selectedTripData"
      }

      val __showCompatibleProduct : Boolean
      if (bundle.containsKey("show_compatible_product")) {
        __showCompatibleProduct = bundle.getBoolean("show_compatible_product")
      } else {
        __showCompatibleProduct = false
      }

      val __includeMetaStation : Boolean
      if (bundle.containsKey("include_meta_station")) {
        __includeMetaStation = bundle.getBoolean("include_meta_station")
      } else {
        __includeMetaStation = false
      }

      val __returnFragmentId : Int
      if (bundle.containsKey("return_fragment_id")) {
        // getInt returns 0 if the stored value is not an Int; only a completely missing key
        // throws.
        __returnFragmentId = bundle.getInt("return_fragment_id")
      } else {
        throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
      }

      val __departureStation : StationResponseBody?
      if (bundle.containsKey("departure_station")) {
        // Throws UnsupportedOperationException when the key is present but the class cannot be
        // stored in a Bundle. If the key is absent, no type check is made.
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) ||
          Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          // A stored null gives a null field. A value of another type makes this cast throw
          // ClassCastException.
          __departureStation = bundle.get("departure_station") as StationResponseBody?
        } else {
          throw UnsupportedOperationException(StationResponseBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __departureStation = null
      }

      val __tripData : TripData?
      if (bundle.containsKey("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
          Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          __tripData = bundle.get("trip_data") as TripData?
        } else {
          throw UnsupportedOperationException(TripData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

        }
      } else {
        __tripData = null
      }

      // For example, a bundle holding only return_fragment_id = 5 gives (5, true,
      // "selectedTripData", false, false, null, null).
      return SearchStationTabFragmentArgs(__returnFragmentId, __isTunnelActive, __key,
          __showCompatibleProduct, __includeMetaStation, __departureStation, __tripData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchStationTabFragmentArgs {
      // SavedStateHandle values come back boxed, so each primitive key that is present is checked
      // for null and throws if it holds null. An absent key uses the same default as fromBundle.
      val __isTunnelActive : Boolean?
      if (savedStateHandle.contains("is_tunnel_active")) {
        __isTunnelActive = savedStateHandle["is_tunnel_active"]
        if (__isTunnelActive == null) {
          throw IllegalArgumentException("Argument \"is_tunnel_active\" of type boolean does not support null values")
        }
      } else {
        __isTunnelActive = true
      }

      val __key : String?
      if (savedStateHandle.contains("key")) {
        __key = savedStateHandle["key"]
        if (__key == null) {
          throw IllegalArgumentException("Argument \"key\" is marked as non-null but was passed a null value")
        }
      } else {
        __key = "selectedTripData"
      }

      val __showCompatibleProduct : Boolean?
      if (savedStateHandle.contains("show_compatible_product")) {
        __showCompatibleProduct = savedStateHandle["show_compatible_product"]
        if (__showCompatibleProduct == null) {
          throw IllegalArgumentException("Argument \"show_compatible_product\" of type boolean does not support null values")

        }
      } else {
        __showCompatibleProduct = false
      }

      val __includeMetaStation : Boolean?
      if (savedStateHandle.contains("include_meta_station")) {
        __includeMetaStation = savedStateHandle["include_meta_station"]
        if (__includeMetaStation == null) {
          throw IllegalArgumentException("Argument \"include_meta_station\" of type boolean does not support null values")

        }
      } else {
        __includeMetaStation = false
      }

      val __returnFragmentId : Int?
      if (savedStateHandle.contains("return_fragment_id")) {
        __returnFragmentId = savedStateHandle["return_fragment_id"]
        if (__returnFragmentId == null) {
          throw IllegalArgumentException("Argument \"return_fragment_id\" of type integer does not support null values")

        }
      } else {
        // As in fromBundle, a missing return_fragment_id is the only absent key that throws.
        throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
      }

      val __departureStation : StationResponseBody?
      if (savedStateHandle.contains("departure_station")) {
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) ||
          Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          // Unlike the boolean and integer keys, a stored null is accepted here and gives a null
          // field.
          __departureStation = savedStateHandle.get<StationResponseBody>("departure_station")
        } else {
          throw UnsupportedOperationException(StationResponseBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __departureStation = null
      }

      val __tripData : TripData?
      if (savedStateHandle.contains("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
          Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          __tripData = savedStateHandle.get<TripData>("trip_data")
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tripData = null
      }

      // The arguments are passed by position in constructor order, with returnFragmentId first;
      // the order of the checks above does not matter.
      return SearchStationTabFragmentArgs(__returnFragmentId, __isTunnelActive, __key, __showCompatibleProduct, __includeMetaStation, __departureStation, __tripData)
    }
  }
}
