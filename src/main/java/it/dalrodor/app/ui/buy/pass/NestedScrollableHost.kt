package it.dalrodor.app.ui.buy.pass

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * Hosts a scrollable child nested within a [ViewPager2], so the child can scroll on its own.
 *
 * The enclosing pager is found by walking up the view parents (see [parentViewPager]).
 * Touches are observed in [onInterceptTouchEvent], and the pager is disallowed from
 * intercepting them while the child can scroll along the pager's axis.
 */
class NestedScrollableHost : FrameLayout {

    var touchStartX = 0f
    var touchStartY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only the first child is treated as the scrollable content; with no children every scroll
     * check is false.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks the whole ancestor chain, so the pager does not have to be the direct parent; without
     * one, null disables all handling.
     */
    private val parentViewPager: ViewPager2? get() {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * Delta is a finger movement, and the content scrolls the opposite way, hence the negated
     * sign. Orientation 0 is horizontal and 1 is vertical; any other value throws.
     */
    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Always returns the default result, so this host never takes the gesture itself. It only
        // changes what its parents may intercept.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Read on every event, so a change to the pager's orientation takes effect on the next
        // touch.
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
            // When the child cannot scroll either way along the pager's axis, the pager keeps its
            // normal paging.
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            touchStartX = e.x
            touchStartY = e.y
            // Each new gesture starts by disallowing the parents to intercept, so the pager cannot
            // take the first move before its direction has been checked below.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {

            // Deltas are measured from the down point, not the previous move. A swipe that starts
            // where the child can scroll keeps the pager blocked until the child reaches its edge
            // in that direction.
            val dx = e.x - touchStartX
            val dy = e.y - touchStartY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                if (if (isVpHorizontal) abs(dy) > abs(dx) else abs(dx) > abs(dy)) {
                    // Gesture is perpendicular to the pager's axis, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (canChildScroll(if (isVpHorizontal) dx else dy, orientation)) {
                    // Child can scroll, disallow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // Child cannot scroll, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }
}
