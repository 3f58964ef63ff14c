/*
 * Coordinates a view's slide against a bottom navigation bar inside a CoordinatorLayout. Layout
 * places the child at the bottom of the parent and prepares a hide and a show animator that move
 * translationY between zero and the first BottomNavigationView's height. Vertical nested scrolls
 * are accepted, and their direction is stored in currentDirection while no animation is running.
 * The shared animatorListener keeps the animating flag that gates that recording.
 */
package it.dalrodor.app

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class AlertBehavior<V : View>(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<V>(context, attrs) {

	/**
	 * Holds DIRECTION_SHOW or DIRECTION_HIDE, or 0 before the first nonzero scroll.
	 */
	private var currentDirection: Int = 0
	private var hideAnimator: ObjectAnimator? = null
	private var showAnimator: ObjectAnimator? = null
	private var animating = false

	fun onNestedScrollDirection(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int) {
		if (!animating && dy != 0) {
			// A positive dy, such as 12, gives DIRECTION_HIDE (-1); a negative one gives
			// DIRECTION_SHOW (1).
			val direction = if (dy > 0) DIRECTION_HIDE else DIRECTION_SHOW
			// Only the last scroll direction is recorded; no animation is started here
			if (currentDirection != direction) {
				currentDirection = direction
			}
		}
	}

	override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
		val height = parent.height
		parent.onLayoutChild(child, layoutDirection)
		// With no bar among the children the height is 0f, so both animators run from 0 to 0.
		val bottomNavHeight = findBottomNavigationView(parent)?.height?.toFloat() ?: 0f
		// Pin the child to the bottom edge of the parent
		ViewCompat.offsetTopAndBottom(child, height - child.height)
		// Both animators are rebuilt on every layout pass, so their end values follow the current
		// bar height.
		hideAnimator = ObjectAnimator.ofFloat(child, "translationY", 0f, bottomNavHeight).apply {
			duration = ANIMATION_DURATION
			interpolator = AccelerateDecelerateInterpolator()
			addListener(animatorListener)
		}

		showAnimator = ObjectAnimator.ofFloat(child, "translationY", bottomNavHeight, 0f).apply {
			duration = ANIMATION_DURATION
			interpolator = AccelerateDecelerateInterpolator()
			addListener(animatorListener)
		}
		return true
	}

	override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout,
	                                 child: V,
	                                 directTargetChild: View,
	                                 target: View,
	                                 nestedScrollAxes: Int,
	                                 type: Int): Boolean {
		// Only a purely vertical axis mask matches; a mask with both axes set is refused.
		return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
	}

	private fun findBottomNavigationView(parent: CoordinatorLayout): BottomNavigationView? {
		for (i in 0 until parent.childCount) {
			val childView = parent.getChildAt(i)
			if (childView is BottomNavigationView) {
				return childView
			}
		}
		return null
	}

	/**
	 * This property is initialised at construction, so it already exists when onLayoutChild
	 * attaches it to the animators.
	 */
	private val animatorListener = object : AnimatorListenerAdapter() {

		override fun onAnimationStart(animation: Animator) {
			animating = true
		}

		override fun onAnimationCancel(animation: Animator) {
			animating = true
		}

		override fun onAnimationEnd(animation: Animator) {
			animating = false
		}

	}


	companion object {
		private val DIRECTION_SHOW = 1
		private val DIRECTION_HIDE = -1
		private val ANIMATION_DURATION = 150L
	}
}
