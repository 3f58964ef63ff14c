/*
 * Holds the departure and arrival stations for the compatible-products screen and moves them in
 * and out of a Bundle or a SavedStateHandle under the keys "departure_station" and
 * "arrival_station". The two writers store both stations, and the two static readers rebuild the
 * object from what was stored. Every path decides how to store or read a station by checking, at
 * runtime, whether the StationResponseBody class implements Parcelable or Serializable. Reading
 * needs both keys to be present and non-null; otherwise it throws IllegalArgumentException.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import java.io.Serializable

/**
 * Both stations are non-null, and the readers enforce this before calling the constructor, so a
 * built instance never holds a missing station.
 */
data class CompatibleProductsFragmentArgs(
    val departureStation: StationResponseBody,
    val arrivalStation: StationResponseBody,
) : NavArgs {
    /**
     * Parcelable is checked before Serializable, so a type that implements both is stored with
     * putParcelable. A type that implements neither throws UnsupportedOperationException, and no
     * Bundle is returned.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class and not at the instance. Every call therefore takes
        // the same branch, and the branch for the departure station always matches the one for the
        // arrival station.
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.putParcelable("departure_station", this.departureStation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.putSerializable("departure_station", this.departureStation as Serializable)
        } else {
            throw UnsupportedOperationException(StationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The arrival station goes through the same three-way choice. If the type were
        // unsupported, the departure block above would already have thrown, so this else branch is
        // only reached with the same outcome.
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.putParcelable("arrival_station", this.arrivalStation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.putSerializable("arrival_station", this.arrivalStation as Serializable)
        } else {
            throw UnsupportedOperationException(StationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle, but writes with set into a fresh SavedStateHandle. It uses the same keys,
     * the same Parcelable-first order and the same exception for unsupported types.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.set("departure_station", this.departureStation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.set("departure_station", this.departureStation as Serializable)
        } else {
            throw UnsupportedOperationException(StationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.set("arrival_station", this.arrivalStation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
            result.set("arrival_station", this.arrivalStation as Serializable)
        } else {
            throw UnsupportedOperationException(StationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CompatibleProductsFragmentArgs {
            // Sets the Bundle's class loader to this app's loader so that a Parcelable station can
            // be unmarshalled. Bundles use the system loader by default, and that loader cannot
            // find app classes.
            bundle.setClassLoader(CompatibleProductsFragmentArgs::class.java.classLoader)
            val __departureStation: StationResponseBody?
            if (bundle.containsKey("departure_station")) {
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) || Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    // The deprecated untyped get returns Any?, which is then cast to
                    // StationResponseBody?. A stored value of some other type would fail with
                    // ClassCastException here instead of producing the null-value error below.
                    __departureStation = bundle.get("departure_station") as StationResponseBody?
                    if (__departureStation == null) {
                        throw IllegalArgumentException(
                            "Argument \"departure_station\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        StationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key and a key present with a null value both throw
                // IllegalArgumentException, but with different messages, so the two cases can be
                // told apart.
                throw IllegalArgumentException("Required argument \"departure_station\" is missing and does not have an android:defaultValue")
            }

            val __arrivalStation: StationResponseBody?
            if (bundle.containsKey("arrival_station")) {
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) || Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    __arrivalStation = bundle.get("arrival_station") as StationResponseBody?
                    if (__arrivalStation == null) {
                        throw IllegalArgumentException(
                            "Argument \"arrival_station\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        StationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"arrival_station\" is missing and does not have an android:defaultValue")
            }

            // Both locals are smart-cast to non-null here, because every null or missing path
            // above throws first.
            return CompatibleProductsFragmentArgs(__departureStation, __arrivalStation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompatibleProductsFragmentArgs {
            val __departureStation: StationResponseBody?
            if (savedStateHandle.contains("departure_station")) {
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) || Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    __departureStation = savedStateHandle["departure_station"]
                    if (__departureStation == null) {
                        throw IllegalArgumentException(
                            "Argument \"departure_station\" is marked as non-null but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        StationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"departure_station\" is missing and does not have an android:defaultValue")
            }

            val __arrivalStation: StationResponseBody?
            if (savedStateHandle.contains("arrival_station")) {
                if (Parcelable::class.java.isAssignableFrom(StationResponseBody::class.java) || Serializable::class.java.isAssignableFrom(StationResponseBody::class.java)) {
                    __arrivalStation = savedStateHandle["arrival_station"]
                    if (__arrivalStation == null) {
                        throw IllegalArgumentException(
                            "Argument \"arrival_station\" is marked as non-null but was passed a null value"
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        StationResponseBody::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"arrival_station\" is missing and does not have an android:defaultValue")
            }

            return CompatibleProductsFragmentArgs(__departureStation, __arrivalStation)
        }
    }
}
