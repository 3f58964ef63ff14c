/*
 * Converts the station search screen's navigation arguments between a typed value and the two
 * Android carriers, Bundle and SavedStateHandle. The to-methods write each field under a fixed
 * snake_case key, and the from-methods read the same keys back. When an optional key is absent,
 * the readers fill in a default: true for is_tunnel_active, false for the other two flags and null
 * for departure_station. Both readers throw when return_fragment_id is missing. The key strings
 * must stay identical across all four methods and the bundle that
 * SearchStationListFragmentDirections builds for this screen, or values will silently fall back to
 * defaults.
 */
package it.dalrodor.app.ui.commons.searchStation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import java.io.Serializable

/**
 * Only returnFragmentId is required. The constructor defaults equal the fallbacks in fromBundle
 * and fromSavedStateHandle, so leaving out an argument and leaving out a key give the same value.
 */
data class SearchStationListFragmentArgs(
    val returnFragmentId: Int,
    val isTunnelActive: Boolean = true,
    val showCompatibleProduct: Boolean = false,
    val includeMetaStation: Boolean = false,
    val departureStation: StationResponseBody? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_tunnel_active", this.isTunnelActive)
        result.putBoolean("show_compatible_product", this.showCompatibleProduct)
        result.putBoolean("include_meta_station", this.includeMetaStation)
        // The station type is checked by reflection at run time, and Parcelable wins when it
        // applies. If StationResponseBody implemented neither interface, departure_station would
        // not be written, and reading back would yield null.
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            // A null departureStation is still stored under the key as a null entry, so readers
            // see the key present and return a null station.
            result.putParcelable("departure_station", this.departureStation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.putSerializable("departure_station", this.departureStation as Serializable?)
        }
        result.putInt("return_fragment_id", this.returnFragmentId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchStationListFragmentArgs {
            // The class loader must be set before any get call, so that a Parcelable station can
            // be rebuilt with a loader that knows StationResponseBody.
            bundle.classLoader = SearchStationListFragmentArgs::class.java.classLoader
            // The containsKey check is needed because getBoolean returns false for an absent key,
            // which would lose the true default for the tunnel flag.
            val isTunnelActive = if (bundle.containsKey("is_tunnel_active")) {
                bundle.getBoolean("is_tunnel_active")
            } else {
                true
            }
            val showCompatibleProduct = if (bundle.containsKey("show_compatible_product")) {
                bundle.getBoolean("show_compatible_product")
            } else {
                false
            }
            val includeMetaStation = if (bundle.containsKey("include_meta_station")) {
                bundle.getBoolean("include_meta_station")
            } else {
                false
            }
            val departureStation: StationResponseBody?
            if (bundle.containsKey("departure_station")) {
                // This throws only when the key is present and the station type supports neither
                // Parcelable nor Serializable; a stored null passes through the cast as null.
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) ||
                    Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)
                ) {
                    departureStation =
                        bundle.get("departure_station") as StationResponseBody?
                } else {
                    throw UnsupportedOperationException(
                        StationResponseBody::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum."
                    )
                }
            } else {
                departureStation = null
            }
            // The presence check is required because getInt returns 0 for a missing key, which
            // would silently produce a bogus fragment id instead of an error.
            return if (bundle.containsKey("return_fragment_id")) {
                val returnFragmentId = bundle.getInt("return_fragment_id")
                SearchStationListFragmentArgs(
                    returnFragmentId,
                    isTunnelActive,
                    showCompatibleProduct,
                    includeMetaStation,
                    departureStation
                )
            } else {
                throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchStationListFragmentArgs {
            // A SavedStateHandle can hold an explicit null. On this path a present but null
            // boolean throws, whereas fromBundle would read it as false.
            val isTunnelActive: Boolean?
            if (savedStateHandle.contains("is_tunnel_active")) {
                isTunnelActive = savedStateHandle["is_tunnel_active"]
                if (isTunnelActive == null) {
                    throw IllegalArgumentException("Argument \"is_tunnel_active\" of type boolean does not support null values")
                }
            } else {
                isTunnelActive = true
            }
            val showCompatibleProduct: Boolean?
            if (savedStateHandle.contains("show_compatible_product")) {
                showCompatibleProduct = savedStateHandle["show_compatible_product"]
                if (showCompatibleProduct == null) {
                    throw IllegalArgumentException("Argument \"show_compatible_product\" of type boolean does not support null values")
                }
            } else {
                showCompatibleProduct = false
            }
            val includeMetaStation: Boolean?
            if (savedStateHandle.contains("include_meta_station")) {
                includeMetaStation = savedStateHandle["include_meta_station"]
                if (includeMetaStation == null) {
                    throw IllegalArgumentException("Argument \"include_meta_station\" of type boolean does not support null values")
                }
            } else {
                includeMetaStation = false
            }
            val departureStation: StationResponseBody?
            if (savedStateHandle.contains("departure_station")) {
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) ||
                    Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)
                ) {
                    // Unlike the boolean flags, a present but null departure station is accepted
                    // and stays null.
                    departureStation =
                        savedStateHandle["departure_station"]
                } else {
                    throw UnsupportedOperationException(
                        StationResponseBody::class.java.name +
                                " must implement Parcelable or Serializable or must be an" +
                                " Enum."
                    )
                }
            } else {
                departureStation = null
            }
            // An absent key and a key holding null give different error messages. For example, a
            // handle built by toSavedStateHandle with returnFragmentId 5 passes both checks and
            // rebuilds an equal instance.
            if (!savedStateHandle.contains("return_fragment_id")) {
                throw IllegalArgumentException("Required argument \"return_fragment_id\" is missing and does not have an android:defaultValue")
            }
            val returnFragmentId: Int? = savedStateHandle["return_fragment_id"]
            if (returnFragmentId == null) {
                throw IllegalArgumentException("Argument \"return_fragment_id\" of type integer does not support null values")
            }
            return SearchStationListFragmentArgs(
                returnFragmentId,
                isTunnelActive,
                showCompatibleProduct,
                includeMetaStation,
                departureStation
            )
        }
    }
}
