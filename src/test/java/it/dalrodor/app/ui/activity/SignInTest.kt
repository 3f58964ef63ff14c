package it.dalrodor.app.ui.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.composeTexts
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Accounts
import server.ReplacementServer

/** Sign-in from the start: profile tab → sign in → the sign-in page of the replacement server; the session after it. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aWrongPasswordShowsTheLoginErrorAndTheRightOneSignsIn() {
        val profile = HostStart.profile(HostStart.toHome())
        val login = HostStart.open(profile) { profile.get().findViewById<View>(R.id.btn__profile_signin).performClick() }
        // This password differs from the right one only in the case of its first letter.
        HostStart.signInPage(login.get(), "ada.rossi@example.org", "binario9!")
        val error = login.get().getString(it.lanrotor.trenordstrings.R.string.LoginErrorMessage)
        // The error appears only after the server answers, hence the wait.
        HostStart.await("the login error") { error in composeTexts(login.get()) }
        login.get().onBackPressed()
        // Leaving after the error gives no OK result, so the profile stays signed out.
        assertNotEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        HostStart.back(login, profile)

        val signedIn = HostStart.signInFrom(profile, "ada.rossi@example.org", "Binario9!") as ProfileActivity
        HostStart.shown(signedIn, R.id.btn__logout)
        // the user card shows who is signed in: the name and e-mail of the user's token
        assertEquals("Ada Rossi", (HostStart.shown(signedIn, R.id.tv__header_name) as TextView).text.toString())
        assertEquals("ada.rossi@example.org", signedIn.findViewById<TextView>(R.id.tv__header_email).text.toString())
        // the app's profile of the user (GET /profile)
        assertEquals("1001", signedIn.ssoService.legacyUserId)
    }

    /** An expired access token is refreshed when the profile comes back; logout (after a cancelled one) ends the session. */
    @Test
    fun anExpiredTokenIsRefreshedAndLogoutEndsTheSession() {
        val home = HostStart.toHome()
        // Two-second tokens apply to this sign-in only.
        Accounts.tokenSeconds = 2
        val profile = HostStart.profile(home)
        val screen = HostStart.signInFrom(profile, "ada.rossi@example.org", "Binario9!") as ProfileActivity
        // Restored, so the refreshed token does not expire during the rest of the test.
        Accounts.tokenSeconds = 3600
        // Example: a token with iat 100 has exp 102. After a 3.1 s sleep the clock reads at least
        // 103, which is past 102.
        val expired = token(screen)
        // the app takes a token as expired once the current second is past its exp second (iat + 2)
        Thread.sleep(3100)
        // Pause then resume is the profile coming back that triggers the refresh.
        profile.pause().resume()
        // Polls until the stored token is no longer the expired one.
        HostStart.await("a refreshed token") { token(screen) != expired }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn__profile_signin).visibility)

        HostStart.tap(screen, R.id.btn__logout)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btn__profile_signin).visibility)
        // Taken after the cancel, so this is the token of the session that ends next.
        val session = token(screen)
        HostStart.tap(screen, R.id.btn__logout)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Logout finishes asynchronously, hence the wait.
        HostStart.await("the guest profile") { screen.findViewById<View>(R.id.btn__profile_signin).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cv__user).visibility)
        // the server no longer takes the session's token
        val profileCall = URL(System.getProperty("it.dalrodor.app.server") + "/cloud.mp.railway.example/profile").openConnection() as HttpURLConnection
        profileCall.setRequestProperty("Authorization", "Bearer $session")
        // 401 shows the server dropped the token, not only the device.
        assertEquals(401, profileCall.responseCode)
    }

    /**
     * getMiaTokens is suspending, hence runBlocking. Any non-success result gives null.
     */
    private fun token(screen: ProfileActivity): String? = runBlocking {
        (screen.authenticationService.getMiaTokens() as? AuthenticationServiceResult.AuthenticationServiceSuccess)?.data?.accessToken
    }
}
