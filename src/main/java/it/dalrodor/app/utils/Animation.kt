package it.dalrodor.app.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/*
 * Make the view visible and animate its height from initialHeight to finalHeight
 */
fun View.slideDown(initialHeight: Int, finalHeight: Int) {
    // The view is shown before the first frame so the height change is visible from the start;
    // slideUp never changes visibility, so a view collapsed to 0 stays VISIBLE.
    visibility = View.VISIBLE
    val slideAnimator = ValueAnimator.ofInt(initialHeight, finalHeight)
    slideAnimator.addUpdateListener(SlideDownUpdateListener(this))
    // Animation is not linear by nature
    slideAnimator.interpolator = LinearInterpolator()
    // Both slides run 700 ms so down and up match in speed.
    slideAnimator.duration = 700L
    slideAnimator.start()
}

/*
 * Animate the view's height from initialHeight to finalHeight
 */
fun View.slideUp(initialHeight: Int, finalHeight: Int) {
    // No visibility change here, so a view slid to 0 height stays VISIBLE with zero size.
    val slideAnimator = ValueAnimator.ofInt(initialHeight, finalHeight)
    slideAnimator.addUpdateListener(SlideUpUpdateListener(this))

    // Animation is not linear by nature
    slideAnimator.interpolator = LinearInterpolator()
    slideAnimator.duration = 700L
    slideAnimator.start()
}

private class SlideDownUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // ofInt was given Ints, so animatedValue is always an Int here.
        val value = valueAnimator.animatedValue as Int
        val layoutParams = view.layoutParams
        // Writing height alone does nothing; reassigning layoutParams below is what triggers a new
        // layout pass.
        layoutParams.height = value
        view.layoutParams = layoutParams
    }
}

private class SlideUpUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        val layoutParams = view.layoutParams
        layoutParams.height = value
        view.layoutParams = layoutParams
    }
}
