/*
 * Collapses a view by copying each animated integer into its layout height and requesting a
 * layout.
 */
package it.dalrodor.app.utils

import android.animation.ValueAnimator
import android.view.View

class SlideUpUpdateListener(val view: View) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animator.animatedValue as Int
        view.requestLayout()
        // The view is hidden only on a frame whose value is exactly 0; an animation ending
        // elsewhere leaves it visible.
        if (animator.animatedValue == 0) view.visibility = View.GONE
    }
}
