/*
 * Turns a tap into one of three fragment actions, chosen by the integer code given at
 * construction. The fragment must be of the type that code expects, or the cast throws
 * ClassCastException when the tap happens.
 */
package it.dalrodor.app.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusOpinionFragment
import it.lanrotor.addPassCard.layout.PassAddNewCardDialog
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel

class FragmentClickListener(private val fragment: Fragment, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            // Code 0 dismisses the informative dialog first, then tells its listener, if one is
            // set, that the user confirmed.
            0 -> {
                val myFragment = fragment as InformativeFragment
                myFragment.dismissAllowingStateLoss()
                if (myFragment.listener != null) {
                    myFragment.listener?.onConfirm()
                }
            }

            1 -> {
                val myParent = fragment as CrowdingStatusOpinionFragment
                myParent.navigateToTrainPosition(CrowdingLevel.LOW)
                myParent.clearClickListeners()
            }

            else -> {
                val myPassDialog = fragment as PassAddNewCardDialog
                myPassDialog.findNavController().navigateUp()
            }
        }
    }

}
