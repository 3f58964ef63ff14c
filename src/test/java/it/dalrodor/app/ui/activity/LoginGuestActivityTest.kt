/*
 * Tests when LoginGuestActivity's proceed button becomes live and what follows a failed guest
 * request. The button has no click listener while the confirmation field is an address without a
 * final domain part, or differs from the first only in letter case, so the match is
 * case-sensitive; it gets one once both fields are equal. Clicking it starts a request that cannot
 * succeed here, and the test waits for the dialog fragment tagged "guest_problem" while the screen
 * stays open.
 */
package it.dalrodor.app.ui.activity

import android.provider.Settings
import android.widget.Button
import com.andreabaccega.widget.FormEditText
import it.dalrodor.app.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Guest purchase login: the e-mail form and its request. */
@RunWith(RobolectricTestRunner::class)
class LoginGuestActivityTest {

    @Test
    fun proceedWorksOnlyForTwoEqualValidEmailsAndAFailedRequestShowsTheError() {
        // A fixed device id is written to secure settings before the screen is built.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val a = Robolectric.buildActivity(LoginGuestActivity::class.java).setup().get()
        val email = a.findViewById<FormEditText>(R.id.et__email)
        val confirm = a.findViewById<FormEditText>(R.id.et__email_confirm)
        val proceed = a.findViewById<Button>(R.id.b__proceed)

        email.setText("mario.rossi@example.com")
        confirm.setText("mario.rossi@example")
        // A null listener means a click on proceed does nothing.
        assertNull(shadowOf(proceed).onClickListener)
        confirm.setText("Mario.Rossi@example.com")
        assertNull(shadowOf(proceed).onClickListener)
        confirm.setText("mario.rossi@example.com")
        assertNotNull(shadowOf(proceed).onClickListener)

        // the guest service cannot be reached here: the request ends in the error dialog
        proceed.performClick()
        // The request completes off the main thread, so this polls for up to 15 seconds, sleeping
        // 100 ms and draining the main looper on each pass so that the posted callbacks run.
        val deadline = System.currentTimeMillis() + 15000
        while (a.supportFragmentManager.findFragmentByTag("guest_problem") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertNotNull(a.supportFragmentManager.findFragmentByTag("guest_problem"))
        // The error leaves the user on the form rather than closing it.
        assertTrue(!a.isFinishing)
    }
}
