package it.dalrodor.app.service

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.ui.activity.SearchActivity
import it.dalrodor.app.ui.activity.TNTrainBookmarkManagerActivity
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.lanrotor.core.network.ServerRedirectInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Engagement
import server.ReplacementServer
import java.net.URL

/**
 * Bookmarks and push registration from the start: the start's bookmark sync and push registration, a station
 * starred on its detail screen kept on the server under the device's uuid and removed again, the stations'
 * limit, and the device's push token registered for bookmark notifications.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager = TNBookmarkManager.getInstance()

    /**
     * Each test's start starts the replacement server, so it is stopped after every test.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    /** Home's search card, the station list, the station's row: its detail screen. */
    private fun stationDetail(home: Activity, name: String) = run {
        home.findViewById<View>(R.id.ib__search_button).performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv__search_station_results)
        // Robolectric lays nothing out by itself; the list has no child rows to tap until it is
        // measured and laid out.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv__name)?.text?.toString().equals(name, true) }.performClick()
        Robolectric.buildActivity(TNStationDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** Taps the star of the station's detail screen and leaves it, which syncs; the sync runs. */
    private fun toggleStar(home: Activity, name: String) {
        val detail = stationDetail(home, name)
        shadowOf(detail.get()).clickMenuItem(R.id.menu_item__favourite)
        // The sync is enqueued by leaving the screen, so runJobs must come after destroy.
        detail.pause().stop().destroy()
        HostStart.runJobs()
    }

    /** What the server answers the next sync of this device (GET custom/v2/bookmarks?uuid=). */
    private fun serverBookmarks() =
        URL(ServerRedirectInterceptor.redirect("https://api.rail.example/custom/v2/bookmarks?uuid=${manager.getUUID(app)}")).readText()

    @Test
    fun aStarredStationIsKeptOnTheServerUntilItIsUnstarred() {
        val home = HostStart.toHome()
        // Runs the start's bookmark sync and push registration before any star, so the later
        // checks see only the starred station.
        HostStart.runJobs()
        // no train bookmarked yet: the favourite trains screen opens empty
        val trains = Robolectric.buildActivity(TNTrainBookmarkManagerActivity::class.java).setup().get()
        assertEquals(0, trains.findViewById<RecyclerView>(R.id.rv__bookmarks).adapter!!.itemCount)

        toggleStar(home, "Monza")
        // The server's answer is the failure message, shown when the assertion fails.
        assertTrue(serverBookmarks(), serverBookmarks().contains("\"code\":\"S01322\""))
        assertEquals(listOf("S01322"), manager.getFavouriteStationsIds(app))
        // After the sync, the single stored station bookmark carries a non-empty id.
        assertTrue(manager.getLocalBookmarks(app)!!.stationList.single().id!!.isNotEmpty())

        toggleStar(home, "Monza")
        assertFalse(serverBookmarks(), serverBookmarks().contains("S01322"))
        assertTrue(manager.getFavouriteStationsIds(app).isEmpty())
    }

    @Test
    fun aFifthStationIsRefusedWithTheLimitMessage() {
        val home = HostStart.toHome()
        // Four starred stations reach the limit, so the fifth must bring the dialog.
        listOf("Milano Centrale", "Monza", "Seregno", "Como S. Giovanni").forEach { toggleStar(home, it) }
        assertEquals(4, manager.getFavouriteStationsIds(app).size)

        val detail = stationDetail(home, "Lecco")
        shadowOf(detail.get()).clickMenuItem(R.id.menu_item__favourite)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.BookmarkMaxStationsMessage), dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // Leaving the screen after the refusal still syncs, and the refused station must not reach
        // the server.
        detail.pause().stop().destroy()
        HostStart.runJobs()
        assertFalse(serverBookmarks().contains("S01520"))
    }

    @Test
    fun theDevicesPushTokenIsRegisteredForBookmarkNotifications() {
        HostStart.toHome()
        // the start asks Firebase for the token; Google's servers cannot be reached, so no token comes
        HostStart.runJobs()
        val uuid = manager.getUUID(app)
        // An empty token registers nothing for the device's uuid.
        HostStart.handPushToken("")
        assertNull(Engagement.registered(uuid))

        HostStart.handPushToken("fcm-token-0123")
        // Registration completes off the test thread: the server is polled every 50 ms for up to 5
        // s.
        val end = System.currentTimeMillis() + 5_000
        while (Engagement.registered(uuid) == null && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals("fcm-token-0123", Engagement.registered(uuid))
    }
}
