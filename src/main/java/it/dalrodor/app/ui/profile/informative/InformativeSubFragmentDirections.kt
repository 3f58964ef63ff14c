/*
 * Builds the navigation action that opens an Informative. showInformative wraps the optional value
 * in ShowInformativeAction, whose actionId is R.id.show_informative. Its arguments Bundle uses the
 * same key and the same Parcelable-then-Serializable rule as InformativeSubFragmentArgs.
 */
package it.dalrodor.app.ui.profile.informative

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.model.Informative
import java.io.Serializable

@StabilityInferred(parameters = 0)
class InformativeSubFragmentDirections {
    companion object {
        fun showInformative(informative: Informative? = null): NavDirections =
            ShowInformativeAction(informative)
    }

    class ShowInformativeAction(
        val informative: Informative? = null
    ) : NavDirections {
        override val actionId: Int = R.id.show_informative
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every access, so a caller that changes it does not
                // affect the action.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Informative::class.java)) {
                    result.putParcelable("informative", this.informative as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Informative::class.java)) {
                    result.putSerializable("informative", this.informative as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowInformativeAction) return false
            if (informative != other.informative) return false
            return true
        }

        override fun hashCode(): Int {
            // A null informative hashes to 0 through Kotlin's nullable hashCode, so two actions
            // without a value are equal and hash alike.
            return informative.hashCode()
        }

        override fun toString(): String = "ShowInformative(informative=$informative)"
    }
}
