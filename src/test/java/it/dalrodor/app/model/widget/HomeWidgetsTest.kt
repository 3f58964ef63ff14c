/*
 * Checks the two favourite cards on the home screen. The test puts one line in TNDataManager,
 * creates the lines widget and the stations widget, and adds bookmarks through TNBookmarkManager.
 * After each bookmark it checks visible() on both cards, and finally calls update() to fill the
 * lines card's adapter.
 */
package it.dalrodor.app.model.widget

import android.app.Application
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.widget.homelines.HomeLinesWidget
import it.dalrodor.app.model.widget.homestation.HomeStationsWidget
import it.lanrotor.repository.repositories.station.TNStation
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home's favourite cards: each is shown only while the user has bookmarks of its kind, and lists them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeWidgetsTest {

    @Test
    fun favouriteCardsAppearWithTheirOwnKindOfBookmark() {
        val app = RuntimeEnvironment.getApplication()
        val bookmarks = TNBookmarkManager.getInstance()
        val line = Gson().fromJson("""{"name":"L01","description":"milano-monza-como"}""", TNLine::class.java)
        // Replaces the stored lines, so this line is the only one known.
        TNDataManager.getInstance().clearAndAddLines(listOf(line))
        val lines = HomeLinesWidget(1, app)
        val stations = HomeStationsWidget(2, app, app)
        assertFalse(lines.visible())
        assertFalse(stations.visible())

        // After a station bookmark only the stations card turns visible, so visibility depends on
        // the kind of bookmark.
        bookmarks.addToBookmarks(TNStation().apply { mirCode = "S01700"; name = "MILANO CENTRALE" }, app, true)
        assertTrue(stations.visible())
        assertFalse(lines.visible())

        bookmarks.addToBookmarks(line, app, true)
        assertTrue(lines.visible())
        // update() runs before the count is read, so the adapter reflects the bookmarked line.
        lines.update()
        assertEquals(1, lines.adapter.itemCount)
    }
}
