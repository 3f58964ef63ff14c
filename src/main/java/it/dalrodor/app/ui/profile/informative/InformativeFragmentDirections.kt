/*
 * Builds navigation directions out of the informative screen: one action with no arguments and one
 * carrying an optional Informative. The argument-carrying action writes the item into a Bundle
 * under the key "informative", and its equality and hash depend only on that item.
 */
package it.dalrodor.app.ui.profile.informative

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.model.Informative
import java.io.Serializable

class InformativeFragmentDirections {
    companion object {
        fun enableEmployee(): NavDirections = ActionOnlyNavDirections(R.id.enable_employee)

        fun showInformative(
            informative: Informative? = null
        ): NavDirections = ShowInformativeAction(informative)
    }

    private class ShowInformativeAction(
        val informative: Informative? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.show_informative

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable; if Informative implements neither,
                // the Bundle is returned empty, while a null informative is stored as a null value
                // under the key.
                if (Parcelable::class.java.isAssignableFrom(Informative::class.java)) {
                    result.putParcelable("informative", this.informative as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Informative::class.java)) {
                    result.putSerializable("informative", this.informative as Serializable?)
                }
                return result
            }

        /**
         * actionId is constant, so two actions are equal exactly when their informative values are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ShowInformativeAction) return false
            if (informative != other.informative) return false
            return true
        }

        override fun hashCode(): Int {
            // A null informative hashes to 0 through Kotlin's nullable hashCode.
            var result = informative.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowInformative(informative=$informative)"
        }
    }
}
