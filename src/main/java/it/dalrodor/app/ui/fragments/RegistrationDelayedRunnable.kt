package it.dalrodor.app.ui.fragments

import android.view.View

import it.dalrodor.app.R

/**
 * type 1: the soft keyboard is gone, so the registration form shows its register button again.
 */
class RegistrationDelayedRunnable(
    val fragment: TNRegistrationFragment,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // No button in the current view means nothing happens, and any other type does
            // nothing.
            1 -> fragment.currentView.findViewById<View>(R.id.btn__register)?.visibility = View.VISIBLE
        }
    }
}
