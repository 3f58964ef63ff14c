/*
 * Carries the sheet's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys isControllersQuickDetail, train and disableAutoClose. Any
 * missing key falls back to the constructor default, so an empty bundle gives false, null and
 * false. The train is stored as a Parcelable when NextTrain implements it, and otherwise as a
 * Serializable. Reading it throws UnsupportedOperationException if NextTrain is neither.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.lanrotor.train.models.passengersMonitoring.NextTrain

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class CrowdingBottomSheetFragmentArgs(
    val isControllersQuickDetail: Boolean = false,
    val train: NextTrain? = null,
    val disableAutoClose: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isControllersQuickDetail", this.isControllersQuickDetail)
        // The check is on the class, not the value, so a null train is still written under its key
        // and reads back as null.
        if (Parcelable::class.java.isAssignableFrom(NextTrain::class.java)) {
            result.putParcelable("train", this.train as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NextTrain::class.java)) {
            result.putSerializable("train", this.train as Serializable?)
        }

        result.putBoolean("disableAutoClose", this.disableAutoClose)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isControllersQuickDetail", this.isControllersQuickDetail)
        if (Parcelable::class.java.isAssignableFrom(NextTrain::class.java)) {
            result.set("train", this.train as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NextTrain::class.java)) {
            result.set("train", this.train as Serializable?)
        }

        result.set("disableAutoClose", this.disableAutoClose)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CrowdingBottomSheetFragmentArgs {
            // The bundle gets this class's loader so that a parcelled NextTrain can be rebuilt
            // from it.
            bundle.classLoader = CrowdingBottomSheetFragmentArgs::class.java.classLoader
            var isControllersQuickDetail = false
            if (bundle.containsKey("isControllersQuickDetail")) {
                isControllersQuickDetail = bundle.getBoolean("isControllersQuickDetail")
            }

            val train: NextTrain?
            if (bundle.containsKey("train")) {
                train = if (Parcelable::class.java.isAssignableFrom(NextTrain::class.java) || Serializable::class.java.isAssignableFrom(
                        NextTrain::class.java,
                    )
                ) {
                    // The cast throws ClassCastException if something other than a NextTrain is
                    // stored under the key.
                    bundle.get("train") as NextTrain?
                } else {
                    throw UnsupportedOperationException(
                        NextTrain::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                train = null
            }

            var disableAutoClose = false
            if (bundle.containsKey("disableAutoClose")) {
                disableAutoClose = bundle.getBoolean("disableAutoClose")
            }

            // For example, a bundle holding only a train gives (false, train, false).
            return CrowdingBottomSheetFragmentArgs(isControllersQuickDetail, train, disableAutoClose)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CrowdingBottomSheetFragmentArgs {
            var isControllersQuickDetail = false
            if (savedStateHandle.contains("isControllersQuickDetail")) {
                // A SavedStateHandle can hold an explicit null, which these Boolean fields reject
                // with IllegalArgumentException, while a null train is accepted.
                val storedValue = savedStateHandle.get<Any>("isControllersQuickDetail") as Boolean?
                    ?: throw IllegalArgumentException("Argument \"isControllersQuickDetail\" of type boolean does not support null values")
                isControllersQuickDetail = storedValue
            }

            val train: NextTrain?
            if (savedStateHandle.contains("train")) {
                train = if (Parcelable::class.java.isAssignableFrom(NextTrain::class.java) || Serializable::class.java.isAssignableFrom(
                        NextTrain::class.java,
                    )
                ) {
                    // The type is inferred from train, and the stored value is not checked before
                    // use.
                    savedStateHandle.get("train")
                } else {
                    throw UnsupportedOperationException(
                        NextTrain::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                train = null
            }

            var disableAutoClose = false
            if (savedStateHandle.contains("disableAutoClose")) {
                val storedValue = savedStateHandle.get<Any>("disableAutoClose") as Boolean?
                    ?: throw IllegalArgumentException("Argument \"disableAutoClose\" of type boolean does not support null values")
                disableAutoClose = storedValue
            }

            return CrowdingBottomSheetFragmentArgs(isControllersQuickDetail, train, disableAutoClose)
        }
    }
}
