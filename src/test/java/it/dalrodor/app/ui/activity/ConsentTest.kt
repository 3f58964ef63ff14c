package it.dalrodor.app.ui.activity

import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.internal.ui.ConsentActivity
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import java.net.URL
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/** Privacy consent: the consent page (played by the host) at the first start and from the signed-in profile. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    /**
     * Runs after each test, pass or fail, so no replacement server is left running into the next
     * test.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    /** First start: the tutorial asks for consent; the choice made on the page (analytics off) is kept and not asked again. */
    @Test
    fun firstStartAsksConsentAndKeepsTheChoice() {
        HostStart.toHome()
        // After the home screen, the first start's next screen is the tutorial, and the tutorial
        // opens the consent page.
        val tutorial = HostStart.next()
        assertTrue(tutorial.get() is TutorialActivity)
        val consent = HostStart.next(tutorial).get()
        assertTrue(consent is ConsentActivity)
        // Only purpose_1 is switched on, so the preferences must hold purpose 1 true and purpose 4
        // false.
        HostStart.submitPage(HostStart.webView(consent), mapOf("purpose_1" to "on", "choice" to "save"))
        // The page closes asynchronously after the submit, so wait instead of asserting at once.
        HostStart.await("the consent page closed") { consent.isFinishing }
        val preferences = GartetroCMP.getPreferencesJson()
        assertTrue(preferences, "\"1\":true" in preferences && "\"4\":false" in preferences)
        assertFalse(GartetroCMP.shouldGetConsent())
    }

    /** Sign-in of a user with a choice saved on the consent service (analytics off): the choice reaches the device. */
    @Test
    fun signInBringsTheUsersSavedChoice() {
        HostStart.signIn(HostStart.toHome(), "luca.bianchi@example.org", "Regionale7")
        // The saved choice arrives after sign-in at some later point; wait until purpose 4 false
        // is on the device.
        HostStart.await("the user's saved choice on the device") { "\"4\":false" in GartetroCMP.getPreferencesJson() }
        assertTrue(GartetroCMP.getPreferencesJson(), "\"1\":true" in GartetroCMP.getPreferencesJson())
        assertFalse(GartetroCMP.shouldGetConsent())
    }

    /** Profile → cookies: the signed-in user's new choice goes to the consent service under the user's id. */
    @Test
    fun profileConsentIsSentForTheUser() {
        val profile = HostStart.signIn(HostStart.toHome(), "ada.rossi@example.org", "Binario9!")
        val consent = HostStart.open(null) { HostStart.tap(profile, R.id.rl__cookies) }.get()
        HostStart.submitPage(HostStart.webView(consent), mapOf("choice" to "all"))
        HostStart.await("the consent page closed") { consent.isFinishing }
        // The consent service is reached through the replacement server, whose base URL comes from
        // a system property. 1001 is the user's id on that service.
        val subject = URL(System.getProperty("it.dalrodor.app.server") + "/consent.gartetro.com/subjects/1001")
        var remote = ""
        HostStart.await("the user's consent on the service") {
            // A failed read counts as not arrived yet and is retried until await gives up.
            remote = runCatching { subject.readText() }.getOrDefault("")
            "\"4\":{\"value\":true" in remote
        }
        assertTrue(remote, "\"email\":\"ada.rossi@example.org\"" in remote && "\"1\":{\"value\":true" in remote)
    }
}
