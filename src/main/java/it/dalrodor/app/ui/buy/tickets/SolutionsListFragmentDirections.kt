/*
 * Describes the two navigation actions from the solutions list, one to the quick-detail
 * destination and one to the full detail. Each pairs a resource action id with an argument Bundle
 * that is built afresh on every read of arguments. The companion factories build them and return
 * them as NavDirections.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.viewModels.ISolutionQuickDetailsViewModel
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ISolutionDetailViewModel
import java.io.Serializable

/**
 * The private constructor means the class itself is never created; only the nested classes and the
 * companion are used.
 */
class SolutionsListFragmentDirections private constructor() {
    data class OpenQuickDetail(
        val solutionQuickDetailsViewModel: ISolutionQuickDetailsViewModel,
        val redTheme: Boolean,
        val isConfirmButtonVisible: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.openQuickDetail

        /**
         * If the view-model type is neither Parcelable nor Serializable, the
         * UnsupportedOperationException is raised on the first read of arguments, not at
         * construction.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is made on the interface type, not the object. If
                // ISolutionQuickDetailsViewModel extends Parcelable, every implementation goes as
                // a Parcelable, and the cast that follows cannot fail.
                if (Parcelable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java)) {
                    result.putParcelable("solution_quick_details_view_model",
                            this.solutionQuickDetailsViewModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ISolutionQuickDetailsViewModel::class.java)) {
                    result.putSerializable("solution_quick_details_view_model",
                            this.solutionQuickDetailsViewModel as Serializable)
                } else {
                    throw UnsupportedOperationException(ISolutionQuickDetailsViewModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("red_theme", this.redTheme)
                // This key is camelCase, unlike the snake_case keys beside it, so the receiving
                // side must read exactly this spelling.
                result.putBoolean("isConfirmButtonVisible", this.isConfirmButtonVisible)
                return result
            }
    }

    data class ShowDetail(
        val solutionDetailViewModel: ISolutionDetailViewModel,
        val redTheme: Boolean,
        val defaultTab: Int
    ) : NavDirections {
        override val actionId: Int = R.id.showDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same choice as in OpenQuickDetail, applied to ISolutionDetailViewModel under
                // solution_detail_view_model.
                if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
                    result.putParcelable("solution_detail_view_model", this.solutionDetailViewModel as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
                    result.putSerializable("solution_detail_view_model",
                            this.solutionDetailViewModel as Serializable)
                } else {
                    throw UnsupportedOperationException(ISolutionDetailViewModel::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("red_theme", this.redTheme)
                // defaultTab is passed on as given; no check against the number of tabs is made
                // here.
                result.putInt("default_tab", this.defaultTab)
                return result
            }
    }

    companion object {
        /**
         * Omitting the last parameter gives true; for example, openQuickDetail(vm, false) produces
         * OpenQuickDetail(vm, false, true).
         */
        fun openQuickDetail(solutionQuickDetailsViewModel: ISolutionQuickDetailsViewModel,
            redTheme: Boolean, isConfirmButtonVisible: Boolean = true): NavDirections =
                OpenQuickDetail(solutionQuickDetailsViewModel, redTheme, isConfirmButtonVisible)

        /**
         * Omitting defaultTab gives 0; for example, showDetail(vm, true) produces ShowDetail(vm,
         * true, 0).
         */
        fun showDetail(solutionDetailViewModel: ISolutionDetailViewModel, redTheme: Boolean,
            defaultTab: Int = 0): NavDirections =
                ShowDetail(solutionDetailViewModel, redTheme, defaultTab)
    }
}
