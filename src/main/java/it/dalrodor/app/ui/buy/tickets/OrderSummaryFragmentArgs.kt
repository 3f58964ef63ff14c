/*
 * Holds the order summary screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys trip_data and red_theme. trip_data is required and must be
 * non-null, while red_theme falls back to false when absent. The writers choose Parcelable or
 * Serializable storage by testing TripData's class at runtime. The readers throw
 * IllegalArgumentException when trip_data is missing or null, so a round trip through either
 * container rebuilds an equal instance.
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
data class OrderSummaryFragmentArgs(
    val tripData: TripData,
    val redTheme: Boolean = false,
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call; the class tests below do not depend on the instance, so
     * for a given TripData type the same branch is always taken.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a TripData implementing both interfaces is stored as
        // Parcelable; one implementing neither makes the call throw instead of writing anything.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putParcelable("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putSerializable("trip_data", this.tripData as Serializable)
        } else {
            throw UnsupportedOperationException(
                TripData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        result.putBoolean("red_theme", this.redTheme)
        return result
    }

    /**
     * Writes the same keys with the same type tests as toBundle, so fromSavedStateHandle can read
     * back what this stores.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Serializable)
        } else {
            throw UnsupportedOperationException(
                TripData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        result.set("red_theme", this.redTheme)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSummaryFragmentArgs {
            // Points the bundle at this class's loader before any read, so the stored TripData can
            // be unmarshalled with the app's classes.
            bundle.classLoader = OrderSummaryFragmentArgs::class.java.classLoader
            val __tripData: TripData?
            if (bundle.containsKey("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        TripData::class.java,
                    )
                ) {
                    // The cast targets TripData? so a stored null survives to the explicit check
                    // below and yields a named argument error rather than a cast failure.
                    __tripData = bundle.get("trip_data") as TripData?
                } else {
                    throw UnsupportedOperationException(
                        TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__tripData == null) {
                    throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
            }
            val __redTheme: Boolean
            // A missing red_theme falls back to false, matching the constructor default.
            if (bundle.containsKey("red_theme")) {
                __redTheme = bundle.getBoolean("red_theme")
            } else {
                __redTheme = false
            }
            return OrderSummaryFragmentArgs(__tripData, __redTheme)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderSummaryFragmentArgs {
            val __tripData: TripData?
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        TripData::class.java,
                    )
                ) {
                    __tripData = savedStateHandle.get<TripData>("trip_data")
                } else {
                    throw UnsupportedOperationException(
                        TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__tripData == null) {
                    throw IllegalArgumentException("Argument \"trip_data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip_data\" is missing and does not have an android:defaultValue")
            }
            val __redTheme: Boolean?
            if (savedStateHandle.contains("red_theme")) {
                __redTheme = savedStateHandle.get<Boolean>("red_theme")
                // Unlike fromBundle, a present red_theme key holding null is rejected here; only a
                // missing key falls back to false.
                if (__redTheme == null) {
                    throw IllegalArgumentException("Argument \"red_theme\" of type boolean does not support null values")
                }
            } else {
                __redTheme = false
            }
            return OrderSummaryFragmentArgs(__tripData, __redTheme)
        }
    }
}
