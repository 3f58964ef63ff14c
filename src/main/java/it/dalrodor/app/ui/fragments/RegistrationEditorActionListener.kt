/*
 * When the keyboard's Next action fires, moves focus from the text field to the gender spinner and
 * opens its dropdown.
 */
package it.dalrodor.app.ui.fragments

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import android.widget.TextView

import it.dalrodor.app.R

class RegistrationEditorActionListener(
    val fragment: RegistrationFullRegistryFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            v.clearFocus()
            fragment.view!!.findViewById<Spinner>(R.id.sp__gender).requestFocus()
            fragment.view!!.findViewById<Spinner>(R.id.sp__gender).performClick()
        }
        // Returns true for every action, so the editor's default handling never runs, even for
        // actions other than Next.
        return true
    }
}
