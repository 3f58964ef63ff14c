package it.lanrotor.lanrotor_custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/***
 * ViewPager whose swipe gesture between pages can be disabled
 *
 */
class CustomViewPager(context: Context, attributeSet: AttributeSet?) :
    ViewPager(context, attributeSet) {

    /**
     * Read on every touch event, so a change applies from the next gesture on.
     */
    var isSwipeDisabled: Boolean = false

    fun disableSwipe() {
        isSwipeDisabled = true
    }

    fun enableSwipe() {
        isSwipeDisabled = false
    }

    /***
     * Disable swipe gesture when isSwipeDisabled is true done passing through parent behavior
     *
     * @param ev motion event detected by OS
     * @return disables gesture
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Short-circuit: while disabled the parent is never asked, so the pager never steals
        // touches from its children.
        return !isSwipeDisabled && super.onInterceptTouchEvent(ev)
    }


    /***
     * Do same behavior as above
     *
     * @param ev motion event detected by OS
     * @return disables gesture
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false while disabled leaves the touch unconsumed, so no page drag starts.
        return !isSwipeDisabled && super.onTouchEvent(ev)
    }

}
