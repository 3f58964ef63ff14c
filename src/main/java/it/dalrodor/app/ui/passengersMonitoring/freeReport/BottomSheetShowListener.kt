/*
 * Once the bottom-sheet dialog is shown, passes it to BottomSheetFragmentUtils.setupBottomSheet
 * with the fragment's host activity, the NINETY setting and the setup callback. The cast requires
 * the shown dialog to be a BottomSheetDialog.
 */
package it.dalrodor.app.ui.passengersMonitoring.freeReport

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils

class BottomSheetShowListener(
    private val fragment: FreeReportBottomSheetFragment,
    private val setupListener: BottomSheetFragmentUtils.IBottomSheetSetup
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        BottomSheetFragmentUtils.setupBottomSheet(
            fragment.requireActivity(),
            dialog as BottomSheetDialog,
            BottomSheetFragmentUtils.NINETY,
            setupListener,
        )
    }
}
