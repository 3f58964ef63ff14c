/*
 * When the crowding bottom sheet dialog is shown, passes the dialog, the fragment's activity, the
 * NINETY maximum height percentage and the given completion callback to the shared setup helper.
 * The activity is read at show time, so the fragment must be attached by then.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils.IBottomSheetSetup

class CrowdingBottomSheetShowListener(
	val frag				: CrowdingBottomSheetFragment,
	private val bottomSheetSetupListener	: IBottomSheetSetup
) : DialogInterface.OnShowListener {

	override fun onShow(di: DialogInterface) {
		val activity = frag.requireActivity()

		BottomSheetFragmentUtils.setupBottomSheet(
			activity		= activity,
			bottomSheetDialog		= di as BottomSheetDialog,
			maxPercentageHeight	= BottomSheetFragmentUtils.NINETY,
			setupCompletedCallback		= bottomSheetSetupListener
		)
	}

}
