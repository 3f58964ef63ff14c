package it.dalrodor.app.ui.activity

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Toolbar navigation ("up") of a screen: goes back as the system back key would. type 1 expects a
 * Fragment, whose host activity handles the back press.
 */
class ErrorToolbarNavigationListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // A fragment with no activity ignores the tap, and any other type does nothing.
            1 -> (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
