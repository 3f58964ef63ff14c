/*
 * Holds the two navigation arguments of PassViasDialog, the current Via and the array of choices,
 * and converts them to and from a Bundle or a SavedStateHandle. All four conversions use the keys
 * "selected_via" and "available_vias", so a key renamed in one must be renamed in the others. The
 * single Via is written as Parcelable if its class implements it, otherwise as Serializable, and
 * otherwise an UnsupportedOperationException is thrown. Both readers throw
 * IllegalArgumentException when either key is missing or holds null, so a successfully built
 * instance always has both values.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import it.lanrotor.cardPassRepositoryAndService.services.passService.models.Via

data class PassViasDialogArgs(
    val selectedVia: Via,
    val availableVias: Array<Via>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Via::class.java)) {
            result.putParcelable("selected_via", this.selectedVia as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Via::class.java)) {
            result.putSerializable("selected_via", this.selectedVia as Serializable)
        } else {
            throw UnsupportedOperationException(Via::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array goes in as a Parcelable array with no Serializable branch; fromBundle reads it
        // back with getParcelableArray under the same key.
        result.putParcelableArray("available_vias", this.availableVias)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Via::class.java)) {
            result.set("selected_via", this.selectedVia as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Via::class.java)) {
            result.set("selected_via", this.selectedVia as Serializable)
        } else {
            throw UnsupportedOperationException(Via::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array is stored as the object itself, and fromSavedStateHandle reads it back as an
        // array of Parcelable.
        result.set("available_vias", this.availableVias)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PassViasDialogArgs {
            // Setting the class loader lets the Bundle unparcel Via instances from the app's
            // classes; without it, reading a parcelled Via can fail with ClassNotFoundException.
            bundle.setClassLoader(PassViasDialogArgs::class.java.classLoader)
            val __selectedVia : Via?
            if (bundle.containsKey("selected_via")) {
                if (Parcelable::class.java.isAssignableFrom(Via::class.java) ||
                        Serializable::class.java.isAssignableFrom(Via::class.java)) {
                    // The nullable cast lets a stored null through, so the explicit check below
                    // reports it as an IllegalArgumentException.
                    __selectedVia = bundle.get("selected_via") as Via?
                } else {
                    throw UnsupportedOperationException(Via::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedVia == null) {
                    throw IllegalArgumentException("Argument \"selected_via\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selected_via\" is missing and does not have an android:defaultValue")
            }
            val __availableVias : Array<Via>?
            if (bundle.containsKey("available_vias")) {
                var __array = bundle.getParcelableArray("available_vias")
                if (__array != null) {
                    // getParcelableArray returns Parcelable elements, so each one is cast into a
                    // new Array<Via> of the same size: three stored items give an array of three
                    // Vias. An element that is not a Via throws ClassCastException.
                    __availableVias = Array(__array.size) {__array[it] as Via}
                } else {
                    __availableVias = null
                }
                if (__availableVias == null) {
                    throw IllegalArgumentException("Argument \"available_vias\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"available_vias\" is missing and does not have an android:defaultValue")
            }
            return PassViasDialogArgs(__selectedVia, __availableVias)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PassViasDialogArgs {
            // Mirrors fromBundle, with the same keys, checks and exception types, but reads from a
            // SavedStateHandle.
            val hasSelectedVia = savedStateHandle.contains("selected_via")
            val __selectedVia : Via?
            if (hasSelectedVia) {
                if (Parcelable::class.java.isAssignableFrom(Via::class.java) ||
                        Serializable::class.java.isAssignableFrom(Via::class.java)) {
                    __selectedVia = savedStateHandle.get<Via?>("selected_via")
                } else {
                    throw UnsupportedOperationException(Via::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedVia == null) {
                    throw IllegalArgumentException("Argument \"selected_via\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selected_via\" is missing and does not have an android:defaultValue")
            }
            val hasAvailableVias = savedStateHandle.contains("available_vias")
            val __availableVias : Array<Via>?
            if (hasAvailableVias) {
                // Each element is cast to a non-null Via, so a null element throws here rather
                // than reaching the constructor.
                var __array = savedStateHandle.get<Array<Parcelable?>>("available_vias")
                if (__array != null) {
                    __availableVias = Array(__array.size) {__array[it] as Via}
                } else {
                    __availableVias = null
                }
                if (__availableVias == null) {
                    throw IllegalArgumentException("Argument \"available_vias\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"available_vias\" is missing and does not have an android:defaultValue")
            }
            return PassViasDialogArgs(__selectedVia, __availableVias)
        }
    }
}
