package it.dalrodor.app.ui.buy

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import it.dalrodor.app.R

/**
 * Hides the loading overlay once its fade animation ends; the fragment's view must still exist
 * then, or the non-null assertion throws.
 */
class BuyProductFromToFragmentHideLoading1(private val fragment: BuyProductFromToFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {}
        override fun onAnimationCancel(p0: Animator) {}
        override fun onAnimationRepeat(p0: Animator) {}

        override fun onAnimationEnd(p0: Animator) {
            fragment.view!!.findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.GONE
        }
    }
