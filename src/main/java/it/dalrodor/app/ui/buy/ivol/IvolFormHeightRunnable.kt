/*
 * Remeasures the ticket form inside a BuyIvolTicketFragment and publishes the measured height to
 * the fragment's viewHeight. The kind field is never read.
 */
package it.dalrodor.app.ui.buy.ivol

import android.view.View
import android.widget.RelativeLayout
import it.dalrodor.app.R

/**
 * Every kind remeasures the ticket form.
 */
class IvolFormHeightRunnable(@JvmField val fragment: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // The fragment's view must exist, because each `view!!` below throws if it is null.
        fragment as BuyIvolTicketFragment

        // Measures the form at its current width to publish its full height
        if (fragment.view!!.findViewById<RelativeLayout?>(R.id.ll__ivol_form) != null) {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(fragment.view!!.findViewById<RelativeLayout>(R.id.ll__ivol_form).width, View.MeasureSpec.EXACTLY)
            // UNSPECIFIED lets the form report the height its content needs, not its current
            // height. For example, a form laid out at height 0 still measures to its full content
            // height.
            val heightSpec = View.MeasureSpec.makeMeasureSpec(fragment.view!!.findViewById<RelativeLayout>(R.id.ll__ivol_form).height, View.MeasureSpec.UNSPECIFIED)
            fragment.view!!.findViewById<RelativeLayout>(R.id.ll__ivol_form).measure(widthSpec, heightSpec)
            fragment.viewHeight.value = fragment.view!!.findViewById<RelativeLayout>(R.id.ll__ivol_form).measuredHeight
        }
    }
}
