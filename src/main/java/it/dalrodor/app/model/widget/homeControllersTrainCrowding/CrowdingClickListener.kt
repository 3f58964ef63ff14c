/*
 * Handles clicks for two screens, choosing the action from the integer type given at construction.
 * Type 0 clears the chosen train on a crowding view holder and navigates. Every other value treats
 * the target as a crowding confirm fragment and slides a crowding opinion sheet forward.
 */
package it.dalrodor.app.model.widget.homeControllersTrainCrowding

import android.os.Bundle
import android.view.View

import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusConfirmFragment
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusOpinionFragment

/**
 * The target's runtime class must match the type, or the cast in onClick throws
 * ClassCastException.
 */
class CrowdingClickListener(private val target: Any?, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0->{
                HomeControllersTrainCrowdingViewHolder.clearChosenTrainAndNavigate(target as HomeControllersTrainCrowdingViewHolder, view!!)
            }
            else -> {
                val target = target as CrowdingStatusConfirmFragment
                target.closeAnimator?.removeAllListeners()
                target.closeAnimator?.cancel()
                val bundle = Bundle()
                val crowdingStatusOpinionFragment = CrowdingStatusOpinionFragment(target.bottomSheetManager)
                bundle.putParcelable("train", target.nextTrain!!)
                target.bottomSheetManager.slideForward(crowdingStatusOpinionFragment, bundle, "CROWDING-STATUS-OPINION", BottomSheetFragmentUtils.NINETY, true)
            }
        }
    }

}
