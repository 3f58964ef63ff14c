package it.dalrodor.app.start

import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.ui.home.NewHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ReplacementServer

/** The start: launcher → start-up sync against the replacement server → home screen with the server's data. */
@RunWith(RobolectricTestRunner::class)
class SplashToHomeTest {

    /**
     * Runs after each test, pass or fail, so no replacement server is left running into the next
     * test.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun launcherSyncsAndOpensHomeWithTheServersNews() {
        val home = HostStart.toHome()

        assertTrue(home is NewHomeActivity)
        assertTrue((RuntimeEnvironment.getApplication() as TNApplication).isStartupCompleted)
        // The station is read from the data manager, not the screen, so this checks what the
        // start-up sync stored.
        assertEquals("Milano Centrale", TNDataManager.getInstance().getStationFromMIRCode("S01700")?.name)
        // the global alert already in force, not the one that starts tomorrow
        assertEquals(1025, TNDataManager.getInstance().getAlertNews()?.idNews)
        // the device speaks English: the home shows the English news of the server
        val texts = HostStart.texts(home.window.decorView)
        // The text list is the assertion message, so a failure prints every text the home screen
        // showed.
        assertTrue(texts.toString(), texts.any { it.contains("New summer timetable") })
    }
}
