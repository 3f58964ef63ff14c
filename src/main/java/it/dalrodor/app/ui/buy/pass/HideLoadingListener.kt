/*
 * Animator listener that hides the fragment's loading overlay when an animation ends, and ignores
 * start, cancel and repeat.
 */
package it.dalrodor.app.ui.buy.pass

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import it.dalrodor.app.R

class HideLoadingListener(private val fragment: PassListFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so the overlay hides then too. Nothing
        // happens if the fragment has no view yet, or no longer has one, or if the overlay is not
        // found.
        fragment.view?.findViewById<RelativeLayout>(R.id.fl__loading)?.let {
            it.visibility = View.GONE
        }
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
