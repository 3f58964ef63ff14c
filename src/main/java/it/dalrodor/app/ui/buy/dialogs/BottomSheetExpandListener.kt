/*
 * On show, finds a bottom sheet dialog's sheet container and switches its behavior to expanded, so
 * the sheet opens at full height.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.dalrodor.app.R

class BottomSheetExpandListener(val dialog : Dialog) : DialogInterface.OnShowListener{

    override fun onShow(dialogInterface: DialogInterface?) {

        ((dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
            // If the dialog is of another type or has no container, the chain ends as null and
            // nothing changes.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
