/*
 * Watches every layout pass of the registration form. While the soft keyboard appears open it
 * hides the register button; otherwise it schedules RegistrationDelayedRunnable with action 1 to
 * run after 150 ms, once per such pass.
 */
package it.dalrodor.app.ui.fragments

import android.view.View
import android.view.ViewTreeObserver

import it.dalrodor.app.R

class KeyboardVisibilityListener(
    val fragment: TNRegistrationFragment,
    val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        try {
            val screenHeight = fragment.requireActivity().resources.displayMetrics.heightPixels
            val currentHeight = view.height
            val heightDifference = (screenHeight - currentHeight).toFloat()
            // The threshold is 200 dp in pixels. At density 2.0 it is 400, so a 1920 px screen
            // with a 1400 px view (a gap of 520) counts as keyboard shown.
            val minKeyboardHeight = 200 * fragment.requireActivity().resources.displayMetrics.density
            // A large gap between screen and view height means the soft keyboard is shown
            if (heightDifference > minKeyboardHeight) {
                fragment.currentView.findViewById<View>(R.id.btn__register).visibility = View.GONE
            } else {
                fragment.currentView.postDelayed(
                    RegistrationDelayedRunnable(
                        fragment,
                        1
                    ), 150
                )
            }
        } catch (e: Exception) {
        }
    }
}
