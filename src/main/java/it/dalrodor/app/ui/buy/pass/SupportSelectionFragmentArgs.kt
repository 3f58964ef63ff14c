/*
 * Holds the single required argument of the support selection screen, a PassCompact, and converts
 * it to and from a Bundle or a SavedStateHandle under the key searched_pass. Writing stores the
 * pass as Parcelable when PassCompact implements that interface, otherwise as Serializable, and
 * throws UnsupportedOperationException if it implements neither. Reading throws
 * IllegalArgumentException when the key is missing or holds null, so a built instance never
 * carries a null pass.
 */
package it.dalrodor.app.ui.buy.pass

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.lanrotor.repository.services.catalogue.models.PassCompact
import java.io.Serializable

data class SupportSelectionFragmentArgs(
    val searchedPass: PassCompact
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so every call takes the same
        // branch. Parcelable is preferred when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
            result.putParcelable("searched_pass", this.searchedPass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
            result.putSerializable("searched_pass", this.searchedPass as Serializable)
        } else {
            throw UnsupportedOperationException(PassCompact::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PassCompact::class.java)) {
            result.set("searched_pass", this.searchedPass as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
            result.set("searched_pass", this.searchedPass as Serializable)
        } else {
            throw UnsupportedOperationException(PassCompact::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportSelectionFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the app's own
            // classes when it fetches the stored pass.
            bundle.setClassLoader(SupportSelectionFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("searched_pass")) {
                throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
            }
            // The type check is repeated on read, so a PassCompact that is neither Parcelable nor
            // Serializable fails even when the key is present.
            if (!Parcelable::class.java.isAssignableFrom(PassCompact::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
                throw UnsupportedOperationException(PassCompact::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null becomes IllegalArgumentException through the elvis operator, while a
            // stored value of another type throws ClassCastException from the cast.
            val searchedPass = bundle.get("searched_pass") as PassCompact? ?:
                    throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value.")
            return SupportSelectionFragmentArgs(searchedPass)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupportSelectionFragmentArgs {
            if (!savedStateHandle.contains("searched_pass")) {
                throw IllegalArgumentException("Required argument \"searched_pass\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PassCompact::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PassCompact::class.java)) {
                throw UnsupportedOperationException(PassCompact::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The key's presence was checked above, so null here can only mean a null value was
            // stored.
            val searchedPass = savedStateHandle.get<PassCompact?>("searched_pass")
            if (searchedPass == null) {
                throw IllegalArgumentException("Argument \"searched_pass\" is marked as non-null but was passed a null value")
            }
            return SupportSelectionFragmentArgs(searchedPass)
        }
    }
}
