/*
 * Opens TNLoginActivity from the fragment's host activity, passing 1 under the "ARG_LOGIN_PAGE"
 * extra, whenever the clicked view is tapped.
 */
package it.dalrodor.app.ui.tickets.fragments

import android.content.Intent
import android.view.View
import it.dalrodor.app.ui.activity.TNLoginActivity

class MyTripsLoginClickListener(val fragment: MyTripsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(fragment.activity, TNLoginActivity::class.java)
        intent.putExtra("ARG_LOGIN_PAGE", 1)
        fragment.startActivity(intent)
    }
}
