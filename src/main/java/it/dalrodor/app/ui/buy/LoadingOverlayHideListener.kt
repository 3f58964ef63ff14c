/*
 * Hides the loading overlay of the given fragment when the animation it listens to ends; start,
 * cancel and repeat callbacks do nothing.
 */
package it.dalrodor.app.ui.buy

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import it.dalrodor.app.R

class LoadingOverlayHideListener(private val fragment: BuyProductFromToFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Requires the fragment's view to still exist when the animation ends; a missing
            // overlay view is skipped.
            fragment.view!!.findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.GONE
        }
    }
