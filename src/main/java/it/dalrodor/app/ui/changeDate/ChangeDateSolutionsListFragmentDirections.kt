/*
 * Builds the two navigation actions that lead away from the change-date solutions list: one to the
 * quick details of a solution and one to its full details. Each nested class pairs a fixed action
 * id from R.id with the values to pass, and its arguments getter packs them into a fresh Bundle
 * under fixed keys that the destination screens must read back. The companion factory functions
 * are the entry points and supply defaults: confirm button visible and tab 0. Value-based equals
 * and hashCode make two actions with the same arguments compare equal.
 */
package it.dalrodor.app.ui.changeDate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.viewModels.ISolutionQuickDetailsViewModel
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ISolutionDetailViewModel
import java.io.Serializable

class ChangeDateSolutionsListFragmentDirections {
    /**
     * Carries the quick-details view model, the theme flag and whether the destination shows its
     * confirm button.
     */
    class ShowQuickDetails(
        val solutionQuickDetailsViewModel: ISolutionQuickDetailsViewModel,
        val redTheme: Boolean,
        val isConfirmButtonVisible: Boolean
    ) : NavDirections {
        /**
         * Fixed id, so every instance targets the same navigation action whatever its arguments.
         */
        override val actionId: Int = R.id.show_quick_details

        /**
         * Builds a new Bundle on every access; the view model goes in as Parcelable if its
         * interface type extends Parcelable, else as Serializable, else the getter throws before
         * any boolean is added.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java)) {
                    result.putParcelable(
                        "solution_quick_details_view_model",
                        this.solutionQuickDetailsViewModel as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java)) {
                    result.putSerializable(
                        "solution_quick_details_view_model",
                        this.solutionQuickDetailsViewModel as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        ISolutionQuickDetailsViewModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("red_theme", this.redTheme)
                // This key is camel-case, unlike the snake-case keys beside it, and the
                // destination must read it with exactly this spelling.
                result.putBoolean("isConfirmButtonVisible", this.isConfirmButtonVisible)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, not just a compatible type, so a subclass
            // instance never equals this one.
            if (other?.javaClass != javaClass) return false

            other as ShowQuickDetails

            if (solutionQuickDetailsViewModel != other.solutionQuickDetailsViewModel) return false
            if (redTheme != other.redTheme) return false
            if (isConfirmButtonVisible != other.isConfirmButtonVisible) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the view model's own hash and folds in each flag as 1 or 0 with a
            // multiplier of 31; for example, view model hash 7, redTheme true and button false
            // give (7*31+1)*31+0 = 6758.
            var result = solutionQuickDetailsViewModel.hashCode()
            result = 31 * result + (if (redTheme) 1 else 0)
            result = 31 * result + (if (isConfirmButtonVisible) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ShowQuickDetails(solutionQuickDetailsViewModel=$solutionQuickDetailsViewModel, redTheme=$redTheme, isConfirmButtonVisible=$isConfirmButtonVisible)"
        }
    }

    /**
     * Carries the full-details view model, the theme flag and the index of the tab the destination
     * opens on.
     */
    class ShowSolutionDetails(
        val solutionDetailViewModel: ISolutionDetailViewModel,
        val redTheme: Boolean,
        val defaultTab: Int
    ) : NavDirections {
        override val actionId: Int = R.id.show_solution_details

        /**
         * Packs in the same order as ShowQuickDetails; the tab index is stored as an Int under
         * "default_tab" with no range check, so any Int is passed through unchanged.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
                    result.putParcelable(
                        "solution_detail_view_model",
                        this.solutionDetailViewModel as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
                    result.putSerializable(
                        "solution_detail_view_model",
                        this.solutionDetailViewModel as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        ISolutionDetailViewModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("red_theme", this.redTheme)
                result.putInt("default_tab", this.defaultTab)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ShowSolutionDetails

            // The view model is compared with its own equals, so whether two actions match depends
            // on how that type defines equality.
            if (solutionDetailViewModel != other.solutionDetailViewModel) return false
            if (redTheme != other.redTheme) return false
            if (defaultTab != other.defaultTab) return false

            return true
        }

        override fun hashCode(): Int {
            var result = solutionDetailViewModel.hashCode()
            result = 31 * result + (if (redTheme) 1 else 0)
            // defaultTab enters the hash unchanged: view model hash 7, redTheme false and tab 2
            // give (7*31+0)*31+2 = 6729.
            result = 31 * result + defaultTab
            return result
        }

        override fun toString(): String {
            return "ShowSolutionDetails(solutionDetailViewModel=$solutionDetailViewModel, redTheme=$redTheme, defaultTab=$defaultTab)"
        }
    }

    companion object {
        /**
         * Returns the action typed only as NavDirections; callers that omit isConfirmButtonVisible
         * get true.
         */
        fun showQuickDetails(
            solutionQuickDetailsViewModel: ISolutionQuickDetailsViewModel,
            redTheme: Boolean,
            isConfirmButtonVisible: Boolean = true
        ): NavDirections =
            ShowQuickDetails(solutionQuickDetailsViewModel, redTheme, isConfirmButtonVisible)

        /**
         * defaultTab falls back to 0 when the caller does not pass it.
         */
        fun showSolutionDetails(
            solutionDetailViewModel: ISolutionDetailViewModel,
            redTheme: Boolean,
            defaultTab: Int = 0
        ): NavDirections =
            ShowSolutionDetails(solutionDetailViewModel, redTheme, defaultTab)
    }
}
