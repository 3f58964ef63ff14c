package it.dalrodor.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import it.dalrodor.app.R
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens a payment ends on: ConfirmationActivity after paying, ErrorActivity after a failure. */
@RunWith(RobolectricTestRunner::class)
class PurchaseResultScreensTest {

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    private fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).apply(extras)).setup().get()

    /** Taps "go on" and answers where it leads (and the description it showed). */
    private fun confirmation(extras: Intent.() -> Unit): Pair<String, String> {
        val screen = open(ConfirmationActivity::class.java, extras)
        val description = screen.findViewById<TextView>(R.id.tv__confirm_description).text.toString()
        screen.findViewById<TextView>(R.id.tv__go_to_home).performClick()
        assertTrue(screen.isFinishing)
        return description to shadowOf(screen).nextStartedActivity.component!!.className
    }

    @Test
    fun confirmationLeadsToTicketsOrHome() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.ConfirmationDescription) to MyTripsActivity::class.java.name, confirmation { })
        // paid pending orders (destination "home") go back home
        assertEquals(app.getString(R.string.ConfirmationUnpaidDescription) to NewHomeActivity::class.java.name,
            confirmation { putExtra("destination_activity", "home") })
        // a guest has no tickets wallet
        assertEquals(app.getString(R.string.ConfirmationGuestDescription) to NewHomeActivity::class.java.name,
            confirmation { putExtra("ARG_GUEST", true) })
    }

    @Test
    fun errorScreenShowsTheMessageAndGoesHome() {
        val screen = open(ErrorActivity::class.java) { putExtra("ARG_ERROR_MESSAGE", "Carta rifiutata") }
        assertEquals("Carta rifiutata", screen.findViewById<TextView>(R.id.tv__error_message).text.toString())
        screen.findViewById<TextView>(R.id.tv__go_to_home).performClick()
        assertEquals(NewHomeActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
