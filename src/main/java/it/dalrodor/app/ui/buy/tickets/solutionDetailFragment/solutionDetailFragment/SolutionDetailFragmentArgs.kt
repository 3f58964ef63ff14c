/*
 * Carries the solution detail screen's navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle. It uses the keys "solution_detail_view_model", "red_theme" and
 * "default_tab". toBundle and toSavedStateHandle write all three keys, and fromBundle and
 * fromSavedStateHandle read them back, requiring the first two and defaulting default_tab to 0.
 * How the view model is stored depends on whether the ISolutionDetailViewModel interface itself is
 * Parcelable or Serializable; if it is neither, every conversion throws
 * UnsupportedOperationException. The key strings must stay identical across all four methods for a
 * round trip to work.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ISolutionDetailViewModel
import java.io.Serializable

data class SolutionDetailFragmentArgs(
    val solutionDetailViewModel: ISolutionDetailViewModel,
    val redTheme: Boolean,
    val defaultTab: Int = 0,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the interface type, not on the runtime object, and Parcelable wins
        // when the interface is both.
        if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
            result.putParcelable("solution_detail_view_model", this.solutionDetailViewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
            result.putSerializable("solution_detail_view_model", this.solutionDetailViewModel as Serializable)
        } else {
            throw UnsupportedOperationException(ISolutionDetailViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Both primitives are always written, so a bundle from toBundle always passes the presence
        // checks in fromBundle.
        result.putBoolean("red_theme", this.redTheme)
        result.putInt("default_tab", this.defaultTab)
        return result
    }

    /**
     * Mirrors toBundle key for key, so a handle built here can be read by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
            result.set("solution_detail_view_model", this.solutionDetailViewModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
            result.set("solution_detail_view_model", this.solutionDetailViewModel as Serializable)
        } else {
            throw UnsupportedOperationException(ISolutionDetailViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("red_theme", this.redTheme)
        result.set("default_tab", this.defaultTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolutionDetailFragmentArgs {
            // Without this class loader, Parcelable implementations of the view model defined in
            // the app could not be unmarshalled from the bundle.
            bundle.setClassLoader(SolutionDetailFragmentArgs::class.java.classLoader)
            val solutionDetailViewModel: ISolutionDetailViewModel?
            if (bundle.containsKey("solution_detail_view_model")) {
                // The type check runs before the value is read, so an unsupported interface fails
                // with UnsupportedOperationException rather than a cast error.
                if (!Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ISolutionDetailViewModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A present key holding null is rejected here, and an absent key is rejected in
                // the else branch, so both cases end in IllegalArgumentException.
                solutionDetailViewModel = bundle.get("solution_detail_view_model") as ISolutionDetailViewModel?
                if (solutionDetailViewModel == null) {
                    throw IllegalArgumentException("Argument \"solution_detail_view_model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"solution_detail_view_model\" is missing and does not have an android:defaultValue")
            }

            // getBoolean would silently return false for a missing key, so the key's presence is
            // checked first because red_theme has no default.
            if (bundle.containsKey("red_theme")) {
                val redTheme = bundle.getBoolean("red_theme")
                // For example, a bundle holding the view model and red_theme true but no
                // default_tab gives defaultTab 0, and a stored 2 gives 2.
                val defaultTab = if (bundle.containsKey("default_tab")) bundle.getInt("default_tab") else 0
                return SolutionDetailFragmentArgs(solutionDetailViewModel, redTheme, defaultTab)
            } else {
                throw IllegalArgumentException("Required argument \"red_theme\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SolutionDetailFragmentArgs {
            val solutionDetailViewModel: ISolutionDetailViewModel
            if (savedStateHandle.contains("solution_detail_view_model")) {
                if (!Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ISolutionDetailViewModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A SavedStateHandle can hold an explicit null under a key, so presence and null
                // are checked separately.
                solutionDetailViewModel = savedStateHandle.get<ISolutionDetailViewModel>("solution_detail_view_model")
                    ?: throw IllegalArgumentException("Argument \"solution_detail_view_model\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"solution_detail_view_model\" is missing and does not have an android:defaultValue")
            }

            if (savedStateHandle.contains("red_theme")) {
                // Unlike Bundle.getBoolean, get returns null when null was stored, so that value
                // is rejected instead of falling back to false.
                val redTheme = savedStateHandle.get<Boolean>("red_theme")
                    ?: throw IllegalArgumentException(
                        "Argument \"red_theme\" of type boolean does not support null values"
                    )
                // The 0 fallback applies only when the key is absent; a stored null still throws.
                val defaultTab = if (savedStateHandle.contains("default_tab")) {
                    savedStateHandle.get<Int>("default_tab")
                        ?: throw IllegalArgumentException(
                            "Argument \"default_tab\" of type integer does not support null values"
                        )
                } else {
                    0
                }
                return SolutionDetailFragmentArgs(solutionDetailViewModel, redTheme, defaultTab)
            } else {
                throw IllegalArgumentException("Required argument \"red_theme\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
