/*
 * Implements the manager that the crowding sheet's pages call to close the sheet, store a chosen
 * train and move to another page. Every call acts on the one sheet fragment passed in, so it is
 * usable only while that fragment is attached. slideForward swaps the page in the sheet's child
 * container and then resizes the sheet.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog

import it.dalrodor.app.R
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import it.lanrotor.train.models.passengersMonitoring.ControllerFeedbackTrain

class CrowdingBottomSheetControlListener(val fragment: CrowdingBottomSheetFragment) :
    BottomSheetFragmentUtils.IBottomSheetManager {
    override fun dismissBottomSheet() {
        Log.d("FCA", "dismissBottomSheet ${CrowdingBottomSheetFragment.FRAGMENT_TAG}")
        fragment.dismiss()
    }

    override fun savePreferenceObject(preferenceObject: Any?) {
        // A null or non-ControllerFeedbackTrain argument fails this cast and throws before
        // anything is saved.
        PassengersMonitoringManager.getInstance().saveControllerChosenTrain(
            fragment.requireContext(),
            preferenceObject as ControllerFeedbackTrain,
        )
    }

    override fun slideForward(
        nextFragment: Fragment,
        bundle: Bundle?,
        fragmentTag: String,
        peekHeightPercentage: Int,
        animate: Boolean,
    ) {
        val transaction = fragment.childFragmentManager.beginTransaction()
        if (animate) {
            // The four animations are enter, exit, pop enter and pop exit, so a forward move
            // slides the pages leftward.
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )
        }
        // Arguments are set before the transaction runs; a null bundle leaves the page's existing
        // arguments untouched.
        bundle?.let {
            nextFragment.arguments = it
        }
        // Replace drops whatever page is in the container. Commit is asynchronous, so the new page
        // appears after this method returns.
        transaction
            .replace(
                R.id.fragment_container,
                nextFragment,
                fragmentTag,
            ).commit()

        // requireDialog throws if the sheet has no dialog yet, so this only works after the dialog
        // exists.
        BottomSheetFragmentUtils.changeBottomSheetHeight(
            fragment.requireActivity(),
            fragment.requireDialog() as BottomSheetDialog,
            peekHeightPercentage,
        )
    }
}
