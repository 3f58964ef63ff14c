/*
 * Forwards a view click to LoginGuestActivity's back handling.
 */
package it.dalrodor.app.ui.activity

import android.view.View

class LoginGuestBackClickListener(private val activity: LoginGuestActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
