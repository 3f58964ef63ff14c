package com.google.android.material.search

import android.view.View

import androidx.navigation.NavDirections

import it.dalrodor.app.ui.buy.carnet.BuyCarnetDetailFragment
import it.dalrodor.app.ui.buy.carnet.BuyCarnetDetailFragmentDirections
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment

/**
 * Click action chosen by kind: 0 hides a search view, 1 and 2 act on fragments, any other value
 * does nothing; target must match the type for kind.
 */
public class n(
    public final val target: Any,
    public final val kind: Int,
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SearchView).hide()
            1 -> {
                val fragment: BuyCarnetDetailFragment = target as BuyCarnetDetailFragment
                val directions: NavDirections = BuyCarnetDetailFragmentDirections.showAvailableVias(fragment.tripData)
                fragment.navController.navigate(directions)
            }
            2 -> {
                val fragment: CrowdingStatusTrainPositionFragment = target as CrowdingStatusTrainPositionFragment
                // Throws if no crowding level is set; listeners are cleared after submitting so
                // feedback is sent once.
                fragment.submitFeedback(fragment.crowdingLevel!!, null)
                fragment.clearClickListeners()
            }
        }
    }
}
