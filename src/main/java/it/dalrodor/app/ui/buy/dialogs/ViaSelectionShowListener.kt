/*
 * Expands a bottom sheet dialog's sheet to full height once it is shown, as
 * BottomSheetExpandListener does, but from a coroutine.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.dalrodor.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViaSelectionShowListener (val dialog: Dialog): DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // Dispatchers.Main queues the block, so the state change runs on a later main-thread turn
        // rather than inside onShow.
        CoroutineScope(Dispatchers.Main).launch {
            ((dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
