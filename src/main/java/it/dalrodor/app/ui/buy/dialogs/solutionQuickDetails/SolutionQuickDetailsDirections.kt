/*
 * Builds the navigation action from the quick-details dialog to the solution detail destination,
 * packing the detail view model, the theme flag and the starting tab into a Bundle under fixed
 * keys. Callers use the companion factory, which defaults the tab to 0. The view model is stored
 * as Parcelable or Serializable, depending on what ISolutionDetailViewModel extends, and the
 * getter throws if it extends neither.
 */
package it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.ISolutionDetailViewModel
import java.io.Serializable

public class SolutionQuickDetailsDirections private constructor() {
    data class ShowDetail(
        public val solutionDetailViewModel: ISolutionDetailViewModel,
        public val redTheme: Boolean,
        public val defaultTab: Int
    ) : NavDirections {
        override val actionId: Int = R.id.showDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
                    result.putParcelable("solution_detail_view_model",
                        this@ShowDetail.solutionDetailViewModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ISolutionDetailViewModel::class.java)) {
                    result.putSerializable("solution_detail_view_model",
                        this@ShowDetail.solutionDetailViewModel as java.io.Serializable)
                } else {
                    // Thrown on every access when the interface extends neither type, before any
                    // value is added.
                    throw UnsupportedOperationException("${ISolutionDetailViewModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("red_theme", this@ShowDetail.redTheme)
                result.putInt("default_tab", this@ShowDetail.defaultTab)
                return result
            }
    }

    public companion object {
        public fun showDetail(
            solutionDetailViewModel: ISolutionDetailViewModel,
            redTheme: Boolean,
            defaultTab: Int = 0
        ): NavDirections = ShowDetail(solutionDetailViewModel, redTheme, defaultTab)
    }
}
