/*
 * Holds the eight navigation arguments of the solutions-list screen and converts them to and from
 * a Bundle and a SavedStateHandle. Each argument lives under a fixed key, and the writers and
 * readers must agree on those keys and on the defaults used when a key is missing. tripData is
 * stored as a Parcelable or a Serializable, depending on what TripData implements, checked at run
 * time.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.tariffmanager.trip.TripData
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The defaults here match the fallbacks in both readers, so an object built with no values
 * survives a toBundle and fromBundle round trip unchanged.
 */
data class SolutionsListFragmentArgs(
    val solutionType: Int = 0,
    val hidePrice: Boolean = false,
    val subscribe: Boolean = false,
    val tripData: TripData? = null,
    val returnFragmentId: Int = 0,
    val redTheme: Boolean = false,
    val isReturnSolution: Boolean = false,
    val trainId: String? = null
) : NavArgs {
    /**
     * Writes every key, null tripData and trainId included, so fromBundle finds them present and
     * reads null back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("solution_type", this.solutionType)
        result.putBoolean("hide_price", this.hidePrice)
        result.putBoolean("subscribe", this.subscribe)
        // Parcelable is tested first, so a TripData implementing both travels as a Parcelable. If
        // it implements neither, trip_data is left out and the reader falls back to null.
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putParcelable("trip_data", this.tripData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.putSerializable("trip_data", this.tripData as Serializable?)
        }
        result.putInt("return_fragment_id", this.returnFragmentId)
        result.putBoolean("red_theme", this.redTheme)
        result.putBoolean("is_return_solution", this.isReturnSolution)
        result.putString("train_id", this.trainId)
        return result
    }

    /**
     * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("solution_type", this.solutionType)
        result.set("hide_price", this.hidePrice)
        result.set("subscribe", this.subscribe)
        if (Parcelable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TripData::class.java)) {
            result.set("trip_data", this.tripData as Serializable?)
        }
        result.set("return_fragment_id", this.returnFragmentId)
        result.set("red_theme", this.redTheme)
        result.set("is_return_solution", this.isReturnSolution)
        result.set("train_id", this.trainId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolutionsListFragmentArgs {
            val __solutionType: Int
            // The class loader is set before any read so that a Parcelable or Serializable
            // TripData can be restored with this app's classes.
            bundle.classLoader = SolutionsListFragmentArgs::class.java.classLoader
            // Example: a Bundle holding only solution_type = 2 yields solutionType 2, with every
            // other field at its default.
            if (bundle.containsKey("solution_type")) {
                __solutionType = bundle.getInt("solution_type")
            } else {
                __solutionType = 0
            }
            val __hidePrice: Boolean
            if (bundle.containsKey("hide_price")) {
                __hidePrice = bundle.getBoolean("hide_price")
            } else {
                __hidePrice = false
            }
            val __subscribe: Boolean
            __subscribe = if (bundle.containsKey("subscribe")) {
                bundle.getBoolean("subscribe")
            } else {
                false
            }
            val __tripData: TripData?
            if (bundle.containsKey("trip_data")) {
                // The type test runs on TripData's class. A present trip_data whose type is
                // neither Parcelable nor Serializable throws UnsupportedOperationException instead
                // of being read.
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) || Serializable::class.java.isAssignableFrom(
                        TripData::class.java
                    )
                ) {
                    // A stored null gives null, while a value of another type makes the cast throw
                    // ClassCastException.
                    __tripData = bundle.get("trip_data") as TripData?
                } else {
                    throw UnsupportedOperationException(
                        TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __tripData = null
            }
            val __returnFragmentId: Int
            if (bundle.containsKey("return_fragment_id")) {
                __returnFragmentId = bundle.getInt("return_fragment_id")
            } else {
                __returnFragmentId = 0
            }
            val __redTheme: Boolean
            if (bundle.containsKey("red_theme")) {
                __redTheme = bundle.getBoolean("red_theme")
            } else {
                __redTheme = false
            }
            val __isReturnSolution: Boolean
            __isReturnSolution = if (bundle.containsKey("is_return_solution")) {
                bundle.getBoolean("is_return_solution")
            } else {
                false
            }
            val __trainId: String?
            if (bundle.containsKey("train_id")) {
                // A train_id that is present but stored as null stays null, the same result as an
                // absent key.
                __trainId = bundle.getString("train_id")
            } else {
                __trainId = null
            }
            // Arguments are passed by position, so their order must follow the constructor's
            // parameter order.
            return SolutionsListFragmentArgs(__solutionType, __hidePrice, __subscribe, __tripData,
                    __returnFragmentId, __redTheme, __isReturnSolution, __trainId)
        }

        /**
         * Reads the same keys from a SavedStateHandle. Unlike fromBundle, a primitive key that is
         * present with a null value throws IllegalArgumentException instead of taking its default.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SolutionsListFragmentArgs {
            val __solutionType: Int
            if (savedStateHandle.contains("solution_type")) {
                __solutionType = savedStateHandle.get<Int>("solution_type")
                    ?: throw IllegalArgumentException("Argument \"solution_type\" of type integer does not support null values")
            } else {
                __solutionType = 0
            }
            val __hidePrice: Boolean
            if (savedStateHandle.contains("hide_price")) {
                __hidePrice = savedStateHandle.get<Boolean>("hide_price")
                    ?: throw IllegalArgumentException("Argument \"hide_price\" of type boolean does not support null values")
            } else {
                __hidePrice = false
            }
            val __subscribe: Boolean
            __subscribe = if (savedStateHandle.contains("subscribe")) {
                savedStateHandle.get<Boolean>("subscribe")
                    ?: throw IllegalArgumentException("Argument \"subscribe\" of type boolean does not support null values")
            } else {
                false
            }
            val __tripData: TripData?
            if (savedStateHandle.contains("trip_data")) {
                if (Parcelable::class.java.isAssignableFrom(TripData::class.java) || Serializable::class.java.isAssignableFrom(
                        TripData::class.java
                    )
                ) {
                    // Read as nullable, so a null stored by toSavedStateHandle for a missing
                    // tripData comes back as null without throwing.
                    __tripData = savedStateHandle.get<TripData?>("trip_data")
                } else {
                    throw UnsupportedOperationException(
                        TripData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __tripData = null
            }
            val __returnFragmentId: Int
            if (savedStateHandle.contains("return_fragment_id")) {
                __returnFragmentId = savedStateHandle.get<Int>("return_fragment_id")
                    ?: throw IllegalArgumentException("Argument \"return_fragment_id\" of type integer does not support null values")
            } else {
                __returnFragmentId = 0
            }
            val __redTheme: Boolean
            if (savedStateHandle.contains("red_theme")) {
                __redTheme = savedStateHandle.get<Boolean>("red_theme")
                    ?: throw IllegalArgumentException("Argument \"red_theme\" of type boolean does not support null values")
            } else {
                __redTheme = false
            }
            val __isReturnSolution: Boolean
            __isReturnSolution = if (savedStateHandle.contains("is_return_solution")) {
                savedStateHandle.get<Boolean>("is_return_solution")
                    ?: throw IllegalArgumentException("Argument \"is_return_solution\" of type boolean does not support null values")
            } else {
                false
            }
            val __trainId: String?
            if (savedStateHandle.contains("train_id")) {
                __trainId = savedStateHandle.get<String?>("train_id")
            } else {
                __trainId = null
            }
            return SolutionsListFragmentArgs(__solutionType, __hidePrice, __subscribe, __tripData,
                    __returnFragmentId, __redTheme, __isReturnSolution, __trainId)
        }
    }
}
