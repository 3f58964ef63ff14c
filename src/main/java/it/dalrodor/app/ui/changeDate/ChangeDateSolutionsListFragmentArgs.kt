/*
 * Wraps the one required ChangeDateArgs value for the change-date solutions list screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "change_date_args".
 * toBundle and toSavedStateHandle write the value, and the companion's fromBundle and
 * fromSavedStateHandle read it back, so writers and readers must agree on that key. Each direction
 * checks the ChangeDateArgs class at runtime, tries Parcelable before Serializable, and throws
 * when the class is neither. Reading throws IllegalArgumentException when the key is absent or
 * holds null, because the argument has no default.
 */
package it.dalrodor.app.ui.changeDate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.ui.changeDate.models.ChangeDateArgs
import java.io.Serializable

data class ChangeDateSolutionsListFragmentArgs(
    val changeDateArgs: ChangeDateArgs,
) : NavArgs {
    /**
     * Stores the wrapped value as Parcelable when ChangeDateArgs implements it, otherwise as
     * Serializable; the check is on the declared class, not the instance, so every call takes the
     * same branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ChangeDateArgs::class.java)) {
            result.putParcelable("change_date_args", this.changeDateArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeDateArgs::class.java)) {
            result.putSerializable(
                "change_date_args",
                this.changeDateArgs as Serializable
            )
        } else {
            // Reached only when ChangeDateArgs implements neither interface, so no half-filled
            // Bundle is ever returned.
            throw UnsupportedOperationException(
                ChangeDateArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so a handle built here can be read by
     * fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChangeDateArgs::class.java)) {
            result.set("change_date_args", this.changeDateArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChangeDateArgs::class.java)) {
            result.set(
                "change_date_args",
                this.changeDateArgs as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                ChangeDateArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeDateSolutionsListFragmentArgs {
            // Sets this class's loader on the bundle before reading, so the stored value's class
            // can be resolved when the bundle is unpacked.
            bundle.setClassLoader(ChangeDateSolutionsListFragmentArgs::class.java.classLoader)
            val __changeDateArgs : ChangeDateArgs?
            if (bundle.containsKey("change_date_args")) {
                // Either interface permits the read; the untyped get returns whichever form was
                // stored, and the cast restores the ChangeDateArgs type.
                if (Parcelable::class.java.isAssignableFrom(ChangeDateArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangeDateArgs::class.java)
                ) {
                    __changeDateArgs = bundle.get("change_date_args") as ChangeDateArgs?
                } else {
                    throw UnsupportedOperationException(
                        ChangeDateArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but maps to null is rejected here, apart from the
                // missing-key case below.
                if (__changeDateArgs == null) {
                    throw IllegalArgumentException(
                        "Argument \"change_date_args\" is marked as non-null but was passed " +
                                "a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"change_date_args\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }
            return ChangeDateSolutionsListFragmentArgs(__changeDateArgs)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChangeDateSolutionsListFragmentArgs {
            val __changeDateArgs : ChangeDateArgs?
            if (savedStateHandle.contains("change_date_args")) {
                if (Parcelable::class.java.isAssignableFrom(ChangeDateArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangeDateArgs::class.java)
                ) {
                    // Unlike fromBundle, no class loader is set; the typed get on the handle
                    // performs the cast.
                    __changeDateArgs = savedStateHandle.get<ChangeDateArgs?>("change_date_args")
                } else {
                    throw UnsupportedOperationException(
                        ChangeDateArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same null rule as fromBundle: the key may exist yet hold null, which still
                // fails.
                if (__changeDateArgs == null) {
                    throw IllegalArgumentException(
                        "Argument \"change_date_args\" is marked as non-null but " +
                                "was passed a null value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"change_date_args\" is missing and does " +
                            "not have an android:defaultValue"
                )
            }
            return ChangeDateSolutionsListFragmentArgs(__changeDateArgs)
        }
    }
}
