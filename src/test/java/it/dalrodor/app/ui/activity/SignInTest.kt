package it.dalrodor.app.ui.activity

import android.view.View
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.lanrotor.composeTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/** Sign-in from the start: profile tab → sign in → the sign-in page of the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aWrongPasswordShowsTheLoginErrorAndTheRightOneSignsIn() {
        val profile = HostStart.profile(HostStart.toHome())
        val login = HostStart.open(profile) { profile.get().findViewById<View>(R.id.btn__profile_signin).performClick() }
        HostStart.signInPage(login.get(), "ada.rossi@example.org", "binario9!")
        val error = login.get().getString(it.lanrotor.trenordstrings.R.string.LoginErrorMessage)
        HostStart.await("the login error") { error in composeTexts(login.get()) }
        login.get().onBackPressed()
        assertNotEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login.get()).resultCode)
        HostStart.back(login, profile)

        val signedIn = HostStart.signInFrom(profile, "ada.rossi@example.org", "Binario9!") as ProfileActivity
        HostStart.await("the profile's personal area") { signedIn.findViewById<View>(R.id.btn__logout)?.visibility == View.VISIBLE }
        // the app's profile of the user (GET /profile)
        assertEquals("1001", signedIn.ssoService.legacyUserId)
    }
}
