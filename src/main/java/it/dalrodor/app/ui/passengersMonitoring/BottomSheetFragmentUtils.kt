/*
 * Sizes a bottom sheet dialog to a percentage of the display height, then signals a setup callback
 * once the sizing is applied. It also declares interfaces through which sheet content can dismiss
 * the sheet, move forward to another fragment with its own height percentage, or store an object.
 * Integer percentage constants are provided alongside.
 */
package it.dalrodor.app.ui.passengersMonitoring

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import it.dalrodor.app.R

class BottomSheetFragmentUtils {

    /*
        region Interfaces
     */
    interface IBottomSheetManager{
        fun dismissBottomSheet()
        fun slideForward(fragment: Fragment, bundle: Bundle?, fragmentTag: String, peekHeightPercentage: Int, animate: Boolean)
        fun savePreferenceObject(preferenceObject: Any?)
    }

    interface IBottomSheetSetup{
        fun onDialogSetupCompleted()
    }
    /*
        endregion Interfaces
     */

    companion object {

        /*
            region Constants
         */
        const val EIGHTY_FIVE=85
        const val NINETY=90
        const val SEVENTY=70
        const val SIXTY=60
        /*
            endregion Constants
         */

        /*
            region UI Methods
         */
        fun changeBottomSheetHeight(activity: Activity, bottomSheetDialog: BottomSheetDialog, percentageHeight: Int) {
            // Finds the sheet's internal container by the Material design_bottom_sheet id. If it
            // is absent or not a FrameLayout, the safe cast yields null and nothing changes.
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheetInternal?.let {
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = it.layoutParams
                val windowManager = activity.windowManager
                val display = windowManager?.defaultDisplay
                val outMetrics = DisplayMetrics()
                display?.getMetrics(outMetrics)
                // Integer math, multiplying before dividing: 70 percent of a 2000-pixel display
                // gives 70*2000/100 = 1400. If the display metrics cannot be read, heightPixels
                // stays 0 and the height becomes 0.
                val peekHeight = percentageHeight * outMetrics.heightPixels / 100
                layoutParams.height = peekHeight
                it.layoutParams = layoutParams
                // The same value sets both the fixed layout height and the peek height.
                behavior.peekHeight = peekHeight
                // Opens the sheet fully right away instead of leaving it at its peek position.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        /*
            endregion UI Methods
         */

        /*
            region UI Management
         */
        fun setupBottomSheet(activity: Activity, bottomSheetDialog: BottomSheetDialog, maxPercentageHeight: Int, setupCompletedCallback: IBottomSheetSetup){
            // The height is applied before the callback, so the listener runs against an already
            // sized sheet.
            changeBottomSheetHeight(activity, bottomSheetDialog, maxPercentageHeight)
            setupCompletedCallback.onDialogSetupCompleted()
        }
        /*
            endregion UI Management
         */
    }
}
