/*
 * Packs the arguments of the solution quick-details destination into a Bundle or SavedStateHandle
 * and unpacks them again, with the string keys acting as the shared contract between the writer
 * and reader methods. The view model is stored as Parcelable or Serializable, depending on which
 * of the two the ISolutionQuickDetailsViewModel type itself extends; if it extends neither, every
 * conversion throws UnsupportedOperationException. The readers reject a missing or null view model
 * and a missing red_theme. isConfirmButtonVisible falls back to true when absent, matching the
 * constructor default.
 */
package it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.viewModels.ISolutionQuickDetailsViewModel
import java.io.Serializable

data class SolutionQuickDetailsArgs(
    val solutionQuickDetailsViewModel: ISolutionQuickDetailsViewModel,
    val redTheme: Boolean,
    val isConfirmButtonVisible: Boolean = true
) : NavArgs {
    /**
     * Writes all three values under the same keys that fromBundle reads. Renaming a key on only
     * one side makes fromBundle either throw for a missing required argument or quietly use the
     * default.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            // The test is on the declared interface, not on the runtime object, so every call
            // takes the same branch; when it holds, every instance of the interface passes the
            // cast.
            if (Parcelable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java)) {
                putParcelable(
                    "solution_quick_details_view_model",
                    solutionQuickDetailsViewModel as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java)) {
                putSerializable(
                    "solution_quick_details_view_model",
                    solutionQuickDetailsViewModel as java.io.Serializable
                )
            } else {
                // Reached only if the interface extends neither type, and then before any value is
                // put into the Bundle.
                throw UnsupportedOperationException("${ISolutionQuickDetailsViewModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("red_theme", redTheme)
            putBoolean("isConfirmButtonVisible", isConfirmButtonVisible)
        }
    }

    /**
     * Mirrors toBundle with the same keys and checks, storing the values through the handle's set
     * operator for fromSavedStateHandle to read.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            if (Parcelable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java)) {
                this["solution_quick_details_view_model"] =
                    solutionQuickDetailsViewModel as Parcelable
            } else if (Serializable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java)) {
                this["solution_quick_details_view_model"] =
                    solutionQuickDetailsViewModel as java.io.Serializable
            } else {
                throw UnsupportedOperationException("${ISolutionQuickDetailsViewModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            this["red_theme"] = redTheme
            this["isConfirmButtonVisible"] = isConfirmButtonVisible
        }
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolutionQuickDetailsArgs {
            // Lets the Bundle find this app's classes when it unparcels the view model entry.
            bundle.setClassLoader(SolutionQuickDetailsArgs::class.java.classLoader)
            val __solutionQuickDetailsViewModel : ISolutionQuickDetailsViewModel?
            if (bundle.containsKey("solution_quick_details_view_model")) {
                // This check only guards the read; bundle.get returns the stored object whether it
                // was put in as Parcelable or as Serializable.
                if (Parcelable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java) || Serializable::class.java.isAssignableFrom(
                        ISolutionQuickDetailsViewModel::class.java)
                ) {
                    __solutionQuickDetailsViewModel = bundle.get("solution_quick_details_view_model") as ISolutionQuickDetailsViewModel?
                } else {
                    throw UnsupportedOperationException("${ISolutionQuickDetailsViewModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like an absent key.
                if (__solutionQuickDetailsViewModel == null) {
                    throw IllegalArgumentException("Argument \"solution_quick_details_view_model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"solution_quick_details_view_model\" is missing and does not have an android:defaultValue")
            }
            val __redTheme : Boolean
            if (bundle.containsKey("red_theme")) {
                // containsKey is checked first because getBoolean returns false for a missing key,
                // which would hide an absent required argument.
                __redTheme = bundle.getBoolean("red_theme")
            } else {
                throw IllegalArgumentException("Required argument \"red_theme\" is missing and does not have an android:defaultValue")
            }
            val __isConfirmButtonVisible : Boolean
            if (bundle.containsKey("isConfirmButtonVisible")) {
                __isConfirmButtonVisible = bundle.getBoolean("isConfirmButtonVisible")
            } else {
                // Example: a Bundle holding only the view model and red_theme = true yields args
                // with redTheme true and isConfirmButtonVisible true.
                __isConfirmButtonVisible = true
            }
            return SolutionQuickDetailsArgs(__solutionQuickDetailsViewModel, __redTheme, __isConfirmButtonVisible)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SolutionQuickDetailsArgs {
            val __solutionQuickDetailsViewModel : ISolutionQuickDetailsViewModel?
            if (savedStateHandle.contains("solution_quick_details_view_model")) {
                if (Parcelable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java) || Serializable::class.java.isAssignableFrom(
                        ISolutionQuickDetailsViewModel::class.java)
                ) {
                    __solutionQuickDetailsViewModel = savedStateHandle.get<ISolutionQuickDetailsViewModel?>("solution_quick_details_view_model")
                } else {
                    throw UnsupportedOperationException("${ISolutionQuickDetailsViewModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__solutionQuickDetailsViewModel == null) {
                    throw IllegalArgumentException("Argument \"solution_quick_details_view_model\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"solution_quick_details_view_model\" is missing and does not have an android:defaultValue")
            }
            val __redTheme : Boolean?
            if (savedStateHandle.contains("red_theme")) {
                __redTheme = savedStateHandle.get<Boolean?>("red_theme")
                if (__redTheme == null) {
                    throw IllegalArgumentException("Argument \"red_theme\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"red_theme\" is missing and does not have an android:defaultValue")
            }
            val __isConfirmButtonVisible : Boolean?
            if (savedStateHandle.contains("isConfirmButtonVisible")) {
                __isConfirmButtonVisible = savedStateHandle.get<Boolean?>("isConfirmButtonVisible")
                if (__isConfirmButtonVisible == null) {
                    throw IllegalArgumentException("Argument \"isConfirmButtonVisible\" of type boolean does not support null values")
                }
            } else {
                // Same fallback as fromBundle when the key is absent; a stored null throws
                // instead.
                __isConfirmButtonVisible = true
            }
            return SolutionQuickDetailsArgs(__solutionQuickDetailsViewModel, __redTheme, __isConfirmButtonVisible)
        }
    }
}
