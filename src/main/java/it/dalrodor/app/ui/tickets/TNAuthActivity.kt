package it.dalrodor.app.ui.tickets

import android.content.Intent
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.activity.TNLoginActivity

/** Base of the trip screens whose placeholders offer to sign in. */
abstract class TNAuthActivity : LanrotorActivity() {

    /** Opens the sign-in screen when no user is logged in yet. */
    fun checkAndSso() {
        // Only a missing local credential counts as signed out; otherwise nothing happens and the
        // caller gets no result.
        if ((application as TNApplication).localCredential == null) {
            startActivity(Intent(this, TNLoginActivity::class.java))
        }
    }
}
