/*
 * Copies each animated integer into the view's layout height and requests a layout, resizing the
 * view frame by frame.
 */
package it.dalrodor.app.utils

import android.animation.ValueAnimator
import android.view.View

class SlideDownUpdateListener(val view: View) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val params = view.layoutParams
        // The animator must produce Int values, as from ValueAnimator.ofInt, or this cast throws.
        params.height = animator.animatedValue as Int
        view.requestLayout()
    }
}
