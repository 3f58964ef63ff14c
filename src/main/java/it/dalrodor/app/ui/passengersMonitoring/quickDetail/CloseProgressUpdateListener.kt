/*
 * Copies each animation update from a ValueAnimator, read as an Int, onto the close progress bar
 * in the confirm fragment's current view.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.animation.ValueAnimator
import android.widget.ProgressBar
import it.dalrodor.app.R

class CloseProgressUpdateListener(
	private val fragment			: CrowdingStatusConfirmFragment
) : ValueAnimator.AnimatorUpdateListener {

	override fun onAnimationUpdate(animation: ValueAnimator) {
		val pb : ProgressBar = fragment.currentView.findViewById(R.id.pb__close_ui)

		pb.progress = animation.animatedValue as Int
	}
}
