/*
 * Sends a click to SubstituteBusActivity's onBackPressed, so the button acts like system back.
 */
package it.dalrodor.app.ui.activity

import android.view.View

class SubstituteBusBackClickListener(private val activity: SubstituteBusActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
