/*
 * Carries an optional Informative between navigation destinations by writing it under the
 * "informative" key into a Bundle or SavedStateHandle and reading it back. The type test runs on
 * the Informative class and not on the value, checking Parcelable before Serializable, so a type
 * implementing both is stored as Parcelable. If it implements neither, nothing is written, and
 * reading back gives null.
 */
package it.dalrodor.app.ui.profile.informative

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.model.Informative
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class InformativeSubFragmentArgs(
    val informative: Informative? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Because the check is on the class, a null informative is still written under the key, as
        // a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Informative::class.java)) {
            result.putParcelable("informative", this.informative as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Informative::class.java)) {
            result.putSerializable("informative", this.informative as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Informative::class.java)) {
            // Mirrors toBundle, so both forms hold the same key and a handle built here can be
            // read by fromSavedStateHandle.
            result.set("informative", this.informative as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Informative::class.java)) {
            result.set("informative", this.informative as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): InformativeSubFragmentArgs {
            // The class loader must be set before reading custom Parcelable/Serializable values
            bundle.setClassLoader(InformativeSubFragmentArgs::class.java.classLoader)
            val informative: Informative?
            if (bundle.containsKey("informative")) {
                if (Parcelable::class.java.isAssignableFrom(Informative::class.java) ||
                    Serializable::class.java.isAssignableFrom(Informative::class.java)
                ) {
                    // The untyped get reads either kind of entry. The cast fails with
                    // ClassCastException if a value of another type was stored under the key.
                    informative = bundle.get("informative") as Informative?
                } else {
                    throw UnsupportedOperationException(
                        Informative::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                informative = null
            }
            return InformativeSubFragmentArgs(informative)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InformativeSubFragmentArgs {
            val informative: Informative?
            if (savedStateHandle.contains("informative")) {
                if (Parcelable::class.java.isAssignableFrom(Informative::class.java) ||
                    Serializable::class.java.isAssignableFrom(Informative::class.java)
                ) {
                    // Gives the same outcomes as fromBundle: an absent key gives null, and a
                    // present key is returned as stored.
                    informative = savedStateHandle.get<Informative?>("informative")
                } else {
                    throw UnsupportedOperationException(
                        Informative::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                informative = null
            }
            return InformativeSubFragmentArgs(informative)
        }
    }
}
