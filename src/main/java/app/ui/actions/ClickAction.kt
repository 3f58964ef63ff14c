/*
 * Click listener that acts by kind: 0 cancels a showing, cancelable dialog when touches outside
 * are set to close it, and any other kind selects first class on a pass-detail fragment.
 */
package app.ui.actions

import android.view.View

import it.dalrodor.app.ui.buy.pass.BuyPassDetailFragment
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody

class ClickAction(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as CancelableDialog
                // Clicks on a dialog that cannot be cancelled or is not showing do nothing.
                if (dialog.isCancelable && dialog.isShowing) {
                    // Read the theme's windowCloseOnTouchOutside once and cache it.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        val array = dialog.context
                            .obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        // Defaults to true when the theme leaves the attribute unset.
                        dialog.canceledOnTouchOutside = array.getBoolean(0, true)
                        // The TypedArray must be recycled after its last read.
                        array.recycle()
                        dialog.canceledOnTouchOutsideSet = true
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel()
                    }
                }
            }
            else -> {
                val fragment = target as BuyPassDetailFragment
                fragment.selectedProductClass = CatalogueProductClassResponseBody.FIRST
                // Clears the second-class radio button so it does not stay checked next to first
                // class.
                fragment.binding!!.rbSecondClass.isChecked = false
            }
        }
    }
}
