/*
 * Holds the two navigation arguments for the ticket-buying screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "search_type" and "trip_data". The to* methods write
 * each value as Parcelable or Serializable, depending on which interface its class implements. The
 * companion from* methods read the same keys back and fall back to FROM_TO and null when a key is
 * absent. A round trip restores the same values only because both directions use matching key
 * strings.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.model.SearchType
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable

/**
 * The defaults match the fallbacks used by fromBundle and fromSavedStateHandle, so an empty Bundle
 * yields the same arguments as the no-argument constructor.
 */
data class BuyTicketFragmentArgs(
  val searchType: SearchType = SearchType.FROM_TO,
  val tripData: TripData? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is stored with
    // putParcelable. If the class implements neither, the key is not written, and reading back
    // gives the FROM_TO default.
    if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.putParcelable("search_type", this.searchType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.putSerializable("search_type", this.searchType as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      // The nullable cast lets a null tripData be written under the key, and fromBundle reads it
      // back as null.
      result.putParcelable("trip_data", this.tripData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.putSerializable("trip_data", this.tripData as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
      // The same type checks and order as toBundle keep the handle's contents interchangeable with
      // the Bundle form.
      result.set("search_type", this.searchType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
      result.set("search_type", this.searchType as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
      result.set("trip_data", this.tripData as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BuyTicketFragmentArgs {
      // The class loader is set before reading so that custom Parcelable or Serializable values in
      // the bundle can be resolved from this app's classes.
      bundle.setClassLoader(BuyTicketFragmentArgs::class.java.classLoader)
      val __searchType : SearchType
      if (bundle.containsKey("search_type")) {
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          // A key that is present but holds null is rejected because searchType is non-null. Only
          // an absent key falls back to FROM_TO.
          __searchType = bundle.get("search_type") as SearchType?
                  ?: throw IllegalArgumentException("Argument \"search_type\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(SearchType::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __searchType = SearchType.FROM_TO
      }
      val __tripData : TripData?
      if (bundle.containsKey("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          // Unlike search_type, a stored null is accepted here because tripData is nullable.
          __tripData = bundle.get("trip_data") as TripData?
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tripData = null
      }
      return BuyTicketFragmentArgs(__searchType, __tripData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BuyTicketFragmentArgs {
      val __searchType : SearchType?
      if (savedStateHandle.contains("search_type")) {
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
          // contains returns true even for a key set to null, so the explicit null check below
          // separates a key set to null from a missing key.
          __searchType = savedStateHandle.get<SearchType?>("search_type")
          if (__searchType == null) {
            throw IllegalArgumentException("Argument \"search_type\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(SearchType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __searchType = SearchType.FROM_TO
      }
      val __tripData : TripData?
      if (savedStateHandle.contains("trip_data")) {
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
            Serializable::class.java.isAssignableFrom(TripData::class.java)) {
          __tripData = savedStateHandle.get<TripData?>("trip_data")
        } else {
          throw UnsupportedOperationException(TripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tripData = null
      }
      return BuyTicketFragmentArgs(__searchType, __tripData)
    }
  }
}
