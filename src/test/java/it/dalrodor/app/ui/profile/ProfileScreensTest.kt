/*
 * Drives the profile area under Robolectric: a guest's profile buttons, the informative tabs
 * reached from home through HostStart and kept across a re-creation, and the disabled-traveller
 * page with its web view client. Before each test the device gets a fixed Android ID. After each
 * test the default locale is restored and the replacement server is stopped, so neither a locale
 * changed by one test nor a server started through HostStart carries over to the next.
 */
package it.dalrodor.app.ui.profile

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.ProfileActivity
import it.dalrodor.app.ui.activity.TNLoginActivity
import it.dalrodor.app.ui.profile.disabledInfo.TNDisabledInfoActivity
import it.dalrodor.app.ui.profile.informative.InformativeActivity
import it.lanrotor.awaitMain
import java.util.Locale
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.start.HostStart
import org.junit.After
import server.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Profile screens on the app's Hilt component: profile, informative pages, disabled-traveller info (employee activation: CrowdingFromStartTest). */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * The application shared by every test; its content resolver holds the secure setting written
     * before each test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, so the After step can restore the default locale
     * that the disabled-info test overwrites in its loop.
     */
    private val locale = Locale.getDefault()

    @Before
    fun deviceId() {
        // Sends Robolectric's log output to standard output so the app's log lines appear
        // alongside the test output.
        ShadowLog.stream = System.out
        // Gives Settings.Secure.ANDROID_ID a fixed value, so any code that reads it gets the same
        // answer in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(locale)
        // Stops the replacement server that HostStart may have started, so it does not answer
        // requests in the next test.
        ReplacementServer.stop()
    }

    /** A guest's profile offers sign-in and registration, both on the login screen (registration on its second page). */
    @Test
    fun guestProfileOpensSignInAndRegistration() {
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btn__profile_signin).performClick()
        // Runs the main looper until Robolectric has recorded a started activity.
        // nextStartedActivity then consumes that intent, so the register click below is checked
        // against its own intent and not the sign-in one.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TNLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<Button>(R.id.btn__profile_register).performClick()
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        val register = shadowOf(activity).nextStartedActivity
        assertEquals(TNLoginActivity::class.java.name, register.component!!.className)
        // Registration opens the same login screen with ARG_LOGIN_PAGE set to 1. Because the
        // default passed here is 0, a missing extra fails the check instead of passing it.
        assertEquals(1, register.getIntExtra("ARG_LOGIN_PAGE", 0))
    }

    /**
     * Profile → informative pages: the server's pages of the app's language become tabs in section order (the app
     * leaves the privacy section out of this screen).
     */
    @Test
    fun informativePagesOfTheServerBecomeOrderedTabsOfTheAppLanguage() {
        // Reaches the profile through the app's real start path from home, so the informative
        // pages come from the replacement server.
        val profile = HostStart.profile(HostStart.toHome())
        val info = HostStart.open(profile) { HostStart.tap(profile.get(), R.id.rl__info) }.get()
        // The tabs exist only once the pages have arrived; while the TabLayout is missing the
        // count reads as 0 and the wait keeps polling.
        HostStart.await("the informative tabs") { (info.findViewById<TabLayout>(R.id.tl__tabs)?.tabCount ?: 0) > 0 }
        val tabs = info.findViewById<TabLayout>(R.id.tl__tabs)
        // Exactly two tabs, about then links, in that order; any extra tab, such as a privacy one,
        // would make the two lists differ.
        assertEquals(
            listOf(R.string.ProfileInformativeAbout, R.string.ProfileInformativeLinks).map { info.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() },
        )
        // the device speaks English: the about section's two English pages are listed
        HostStart.await("the about pages") { HostStart.texts(info.window.decorView).containsAll(listOf("Who we are", "Our network")) }
    }

    /** Android re-creates the informative screen (a rotation): its tabs still show the about pages and the links page. */
    @Test
    fun informativePagesStayWhenTheScreenIsRecreated() {
        val profile = HostStart.profile(HostStart.toHome())
        val info = HostStart.open(profile) { HostStart.tap(profile.get(), R.id.rl__info) }
        HostStart.await("the about pages") { HostStart.texts(info.get().window.decorView).containsAll(listOf("Who we are", "Our network")) }
        // recreate destroys and rebuilds the activity through the controller held in info, so
        // every later read goes through info.get() to reach the new instance.
        info.recreate()
        HostStart.await("the about pages again") { HostStart.texts(info.get().window.decorView).containsAll(listOf("Who we are", "Our network")) }
        // Each page body is loaded into a WebView as data. Robolectric keeps the last
        // loadDataWithBaseURL call per view, and at least one page must contain the expected
        // sentence.
        val pages = HostStart.views(info.get().window.decorView).filterIsInstance<WebView>()
        assertTrue(pages.any { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty().contains("Timetables, fares and customer care.") })
    }

    /** The page in the app's language is shown; mail links leave the web view for a mail app. */
    @Test
    fun disabledInfoShowsThePageOfTheAppLanguage() {
        // For each pair the default locale is changed before a fresh screen is built, so the page
        // shown follows that locale: Italian gives the Italian heading, English the English one.
        for ((language, heading) in listOf(Locale.ITALIAN to "Assistenza viaggiatori", Locale.ENGLISH to "Assistance for travellers")) {
            Locale.setDefault(language)
            val activity = Robolectric.buildActivity(TNDisabledInfoActivity::class.java).setup().get()
            val webView = activity.findViewById<WebView>(R.id.webView)
            // The page text is read from the data of the web view's last loadDataWithBaseURL call.
            assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains(heading))
        }
        // Built with the locale the loop left behind, which is English; only the web view client
        // of this screen is used below.
        val activity = Robolectric.buildActivity(TNDisabledInfoActivity::class.java).setup().get()
        val client = shadowOf(activity.findViewById<WebView>(R.id.webView)).webViewClient
        val mail = request("mailto:help@example.org")
        // A mailto request is taken over by the client: it returns true and starts an ACTION_VIEW
        // intent carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(null, mail))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "mailto:help@example.org", started.action to started.dataString)
        // Any other link returns false, which leaves the loading to the web view itself.
        assertFalse(client.shouldOverrideUrlLoading(null, request("https://other.example/page")))
    }

    /**
     * A minimal WebResourceRequest for calling the client directly. Only the URL varies; the other
     * answers describe a plain GET in the main frame with a user gesture and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
