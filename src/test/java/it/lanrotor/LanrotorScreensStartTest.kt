/*
 * Starts two it.lanrotor screens on the real application under Robolectric and checks that each
 * shows its expected content within 60 seconds without finishing. A second test checks that the
 * STIBM info fragment adds its info entry to the toolbar menu. Every test starts the replacement
 * server first and stops it afterwards. prepareApp runs before any screen is built.
 */
package it.lanrotor

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import it.lanrotor.buyUserCard.activity.PhonePassPurchaseActivity
import it.lanrotor.stibm.StibmInfoPageFragment
import it.lanrotor.stibm.activties.StibmInfoPageActivity
import it.lanrotor.trenordstrings.R
import it.lanrotor.stibm.R as StibmR
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import server.ReplacementServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The it.lanrotor Hilt screens that no other test opens start with the real application. */
@RunWith(RobolectricTestRunner::class)
class LanrotorScreensStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    // the replacement server answers the feature toggle that the screens ask for first
    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Builds and sets up the activity, then polls until the shows check holds, with the Compose
     * texts in the failure message. It then checks that the screen is not finishing; use closes
     * the controller at the end.
     */
    private fun <T : Activity> start(type: Class<T>, shows: (T) -> Boolean) =
        Robolectric.buildActivity(type).use { controller ->
            val screen = controller.setup().get()
            assertTrue("${type.simpleName}: ${composeTexts(screen)}", idleUntil(60_000) { shows(screen) })
            assertFalse(type.simpleName, screen.isFinishing)
        }

    @Test
    fun lanrotorScreensStart() {
        prepareApp()
        start(StibmInfoPageActivity::class.java) {
            it.findViewById<TextView>(StibmR.id.tv__toolbar_title).text == app.getString(R.string.StibmInfoActivityTitle)
        }
        start(PhonePassPurchaseActivity::class.java) { app.getString(R.string.ApplyForVirtualPass) in composeTexts(it) }
    }

    @Test
    fun theStibmInfoPageShowsItsInfoEntryInTheToolbar() {
        prepareApp()
        Robolectric.buildActivity(StibmInfoPageActivity::class.java).use { controller ->
            val screen = controller.setup().get()
            // commitNow runs the transaction at once, so the fragment is attached before the wait
            // starts polling for the menu item.
            screen.supportFragmentManager.beginTransaction().add(android.R.id.content, StibmInfoPageFragment.newInstance(null)).commitNow()
            assertTrue(idleUntil { screen.findViewById<Toolbar>(StibmR.id.toolbar).menu.findItem(StibmR.id.info) != null })
        }
    }
}
