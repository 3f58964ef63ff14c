/*
 * Sizes a BottomSheetDialog to a percentage of the screen height and opens it fully expanded.
 * setupBottomSheet takes the context from the fragment, resizes the sheet through
 * changeBottomSheetHeight, then notifies the IBottomSheetSetup callback. The sheet is looked up by
 * the Material design_bottom_sheet id, so the dialog's content must already be in place.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.dalrodor.app.R

class BottomSheetFragmentUtils {
    interface IBottomSheetSetup {
        fun onDialogSetupCompleted()
    }

    companion object {
        const val SEVENTY = 70
        const val EIGHTY_FIVE = 85
        const val SIXTY = 60
        const val NINETY = 90

        fun changeBottomSheetHeight(
            context: Context,
            bottomSheetDialog: BottomSheetDialog,
            percentageHeight: Int,
        ) {
            // The safe cast gives null when the view is missing or not a FrameLayout, and then
            // nothing is resized.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from<View>(bottomSheet)

                val lp = bottomSheet.layoutParams

                val displayMetrics = DisplayMetrics()

                // The context must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                val windowManager = (context as AppCompatActivity).windowManager
                windowManager?.defaultDisplay?.getMetrics(displayMetrics)

                // Multiplies before the integer division so small percentages keep precision, e.g.
                // 2000 px at 70 gives 140000 / 100 = 1400 px.
                lp.height = displayMetrics.heightPixels * percentageHeight / 100
                bottomSheet.layoutParams = lp

                bottomSheetBehavior.run {
                    // Peek height equals the full height, so the expanded sheet has no smaller
                    // resting position.
                    peekHeight = lp.height
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        fun setupBottomSheet(
            fragment: Fragment,
            bottomSheetDialog: BottomSheetDialog,
            maxPercentageHeight: Int,
            setupCompletedCallback: IBottomSheetSetup,
        ) {
            changeBottomSheetHeight(fragment.requireContext(), bottomSheetDialog, maxPercentageHeight)
            // Runs after the resize attempt, even if no sheet view was found.
            setupCompletedCallback.onDialogSetupCompleted()
        }
    }
}
