/*
 * When the filters dialog is shown, hands the filters fragment, the dialog and the setup callback
 * to BottomSheetFragmentUtils.setupBottomSheet with its SEVENTY constant.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val filtersFragment: OrdersHistoryFiltersBottomSheetFragment,
    private val setupListener: BottomSheetFragmentUtils.IBottomSheetSetup
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws ClassCastException if this listener is attached to a dialog that is not
        // a BottomSheetDialog.
        BottomSheetFragmentUtils.setupBottomSheet(
            filtersFragment,
            di as BottomSheetDialog,
            BottomSheetFragmentUtils.SEVENTY,
            setupListener
        )
    }
}
