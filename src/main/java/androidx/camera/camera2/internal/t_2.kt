/*
 * Runs one of three tasks chosen by kind `a`, casting receiver `b` and argument `c` when it runs.
 * Kind 0 marks a camera use case inactive and then calls the camera's `w()`. Kind 1 reports a
 * location listener as stopped. Any other kind records the from-to accordion's size and views on a
 * buy fragment and shows or hides that section.
 */
package androidx.camera.camera2.internal

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.location.LocationManagerCompat
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.AccordionProperties
import it.dalrodor.app.ui.buy.AccordionType
import it.dalrodor.app.ui.buy.BuyProductFragment
import java.util.concurrent.Executor

class t_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        // The kind selects which of the bundled tasks runs
        val kind = this.a
        val target = this.b
        val argument = this.c

        when (kind) {
            0 -> {
                target as Camera2CameraImpl; argument as String

                // The log is written first, and `a_5` is updated before `w()`, so `w()` runs after
                // the use case is already marked inactive.
                target.e("Use case " + argument + " INACTIVE", null)
                target.a_5.setUseCaseInactive(argument)
                target.w()
            }
            1 -> {
                target as LocationManagerCompat.j; argument as Executor

                // The comparison is by identity. If `c` now holds a different executor from the
                // one this task was given, onStopped is skipped.
                if (target.c === argument)
                    target.b.onStopped()
            }
            else -> {
                target as BuyProductFragment; argument as View

                // The height is read before the visibility change below, so the recorded value is
                // the frame's height from the last layout, taken before any hiding.
                target.accordionsProperties.put(AccordionType.FROM_TO, AccordionProperties(null, target.currentView.findViewById<FrameLayout>(R.id.fl__from_to).height, argument.findViewById<View>(R.id.fl__from_to), target.currentView.findViewById<ImageView>(R.id.iv__from_to_arrow)))
                (target.accordionsProperties[AccordionType.FROM_TO] as AccordionProperties?)?.let { accordionProperties ->
                    accordionProperties.arrowIcon?.let { arrowIcon ->
                        BuyProductFragment.updateArrowIcon(arrowIcon, target.selectedAccordion === AccordionType.FROM_TO)
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so only the selected accordion keeps its
                // frame shown.
                target.currentView.findViewById<FrameLayout>(R.id.fl__from_to).visibility = if (target.selectedAccordion === AccordionType.FROM_TO) 0 else 8
            }
        }
    }
}
