/*
 * Carries the arguments of a station search destination and converts them to and from a Bundle or
 * a SavedStateHandle under fixed string keys. The to-methods write every field. The from-methods
 * read each key back, use the constructor's defaults when a key is absent, and throw when the
 * required return fragment id is missing. Key strings and defaults must stay identical across all
 * four methods and the constructor, or a round trip will silently change values.
 */
package it.dalrodor.app

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import java.io.Serializable

/**
 * Only returnFragmentId has no default, so it is the one value every caller must supply and the
 * one key whose absence makes the from-methods fail.
 */
@StabilityInferred(parameters = 0)
public data class NavigationSearchStationArgs(
  public val returnFragmentId: Int,
  public val isTunnelActive: Boolean = true,
  public val showCompatibleProduct: Boolean = false,
  public val includeMetaStation: Boolean = false,
  public val departureStation: StationResponseBody? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Booleans are written unconditionally, so even default values become explicit keys that the
    // reader will prefer over its own defaults.
    result.putBoolean("is_tunnel_active", this.isTunnelActive)
    result.putBoolean("show_compatible_product", this.showCompatibleProduct)
    result.putBoolean("include_meta_station", this.includeMetaStation)
    // The station is stored as Parcelable if StationResponseBody implements it, otherwise as
    // Serializable; if it implements neither, the key is never written and fromBundle later yields
    // null. A null departureStation is still written, as a present key holding null.
    if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
      result.putParcelable("departure_station", this.departureStation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
      result.putSerializable("departure_station", this.departureStation as Serializable?)
    }
    result.putInt("return_fragment_id", this.returnFragmentId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, so the
    // handle built here can be read back by fromSavedStateHandle.
    result.set("is_tunnel_active", this.isTunnelActive)
    result.set("show_compatible_product", this.showCompatibleProduct)
    result.set("include_meta_station", this.includeMetaStation)
    if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
      result.set("departure_station", this.departureStation as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
      result.set("departure_station", this.departureStation as Serializable?)
    }
    result.set("return_fragment_id", this.returnFragmentId)
    return result
  }

  public companion object {
    /**
     * Each key is read if present, otherwise the constructor default is used; for example, a
     * bundle holding only return_fragment_id = 5 yields (5, true, false, false, null).
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavigationSearchStationArgs {
      // Setting the class loader lets the bundle unmarshal the app's own station class when it is
      // read with get.
      bundle.setClassLoader(NavigationSearchStationArgs::class.java.classLoader)
      val __isTunnelActive : Boolean
      if (bundle.containsKey("is_tunnel_active")) {
        __isTunnelActive = bundle.getBoolean("is_tunnel_active")
      } else {
        __isTunnelActive = true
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
      val __departureStation : StationResponseBody?
      if (bundle.containsKey("departure_station")) {
        // This mirrors the type check in toBundle: if StationResponseBody is neither Parcelable
        // nor Serializable, a present key cannot be decoded, and reading fails with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) ||
            Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          __departureStation = bundle.get("departure_station") as StationResponseBody?
        } else {
          throw UnsupportedOperationException(StationResponseBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __departureStation = null
      }
      // The presence check is needed because getInt returns 0 for a missing key, which could not
      // be told apart from a real id of 0.
      if (!bundle.containsKey("return_fragment_id")) {
        throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
      }
      val __returnFragmentId : Int
      __returnFragmentId = bundle.getInt("return_fragment_id")
      return NavigationSearchStationArgs(__returnFragmentId, __isTunnelActive,
          __showCompatibleProduct, __includeMetaStation, __departureStation)
    }

    /**
     * Unlike a Bundle, a SavedStateHandle can hold a key whose value is null. Each non-nullable
     * field therefore separates an absent key, which takes the default, from a present null, which
     * throws IllegalArgumentException.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavigationSearchStationArgs {
      val __isTunnelActive : Boolean?
      if (savedStateHandle.contains("is_tunnel_active")) {
        __isTunnelActive = savedStateHandle["is_tunnel_active"]
        if (__isTunnelActive == null) {
          throw IllegalArgumentException("Argument \"is_tunnel_active\" of type boolean does not support null values")
        }
      } else {
        __isTunnelActive = true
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
      val __departureStation : StationResponseBody?
      if (savedStateHandle.contains("departure_station")) {
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) ||
            Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
          // The value is taken as stored, so a present null gives a null departure station, which
          // the nullable field accepts.
          __departureStation = savedStateHandle["departure_station"]
        } else {
          throw UnsupportedOperationException(StationResponseBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __departureStation = null
      }
      if (!savedStateHandle.contains("return_fragment_id")) {
        throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
      }
      val __returnFragmentId : Int?
      __returnFragmentId = savedStateHandle["return_fragment_id"]
      // Passing the contains check does not guarantee a value, so the required Int is checked
      // again for null before it reaches the constructor.
      if (__returnFragmentId == null) {
        throw IllegalArgumentException("Argument \"return_fragment_id\" of type integer does not support null values")
      }
      return NavigationSearchStationArgs(__returnFragmentId, __isTunnelActive,
          __showCompatibleProduct, __includeMetaStation, __departureStation)
    }
  }
}
