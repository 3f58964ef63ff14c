package it.dalrodor.app.helper

import android.app.Application
import android.content.Context
import it.dalrodor.app.model.network.bookmarks.BookmarkRequest
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse
import it.dalrodor.app.model.network.bookmarks.Station
import it.lanrotor.repository.repositories.station.TNStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The bookmark rules BookmarkService relies on when it syncs: what is queued for upload, what is
 * queued for deletion, and what the screens see meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TNBookmarkManagerTest {

    private lateinit var context: Context
    private val manager = TNBookmarkManager.getInstance()

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
    }

    private fun station(mirCode: String) = TNStation().apply { this.mirCode = mirCode; name = "STAZIONE $mirCode" }

    private fun serverAnswer(vararg stations: Station) = BookmarkResponse(arrayListOf(), arrayListOf(), arrayListOf(*stations))

    @Test
    fun removingABookmarkDeletesOnTheServerOnlyWhatTheServerKnows() {
        val cadorna = station("S01066")
        manager.addToBookmarks(cadorna, context, true)
        assertTrue(manager.isBookmark(cadorna, context))
        assertEquals(listOf("S01066"), manager.getNewBookmarkQueue(context)!!.map { it.code })

        // never sent: it only leaves the upload queue
        manager.removeFromBookmarks(cadorna, context)
        assertFalse(manager.isBookmark(cadorna, context))
        assertTrue(manager.getNewBookmarkQueue(context).isNullOrEmpty())
        assertTrue(manager.getBookmarkDeleteQueue(context).isNullOrEmpty())

        // saved on the server under id 42: its id is queued for deletion
        manager.saveLocalBookmarks(serverAnswer(Station("42", "S01066", "Cadorna", true, null)), context)
        assertTrue(manager.isBookmark(cadorna, context))
        manager.removeFromBookmarks(cadorna, context)
        assertFalse(manager.isBookmark(cadorna, context))
        assertEquals(listOf("42"), manager.getBookmarkDeleteQueue(context)!!.map { it.id })
    }

    @Test
    fun changesNotYetSentSurviveAServerAnswerAndReplaceEachOther() {
        manager.saveLocalBookmarks(
            serverAnswer(Station("1", "S1", "Uno", true, null), Station("2", "S2", "Due", true, null)), context
        )
        manager.removeFromBookmarks(station("S2"), context)
        manager.addToBookmarks(station("S3"), context, true)
        // switching notifications off replaces the queued bookmark of the same station
        manager.addToNewBookmarkQueue(BookmarkRequest.Bookmark("station", "S3", "Tre", null, false), context)
        assertEquals(listOf(false), manager.getNewBookmarkQueue(context)!!.map { it.push })

        // a fetch answers the state the server had before these changes
        manager.saveLocalBookmarks(
            serverAnswer(Station("1", "S1", "Uno", true, null), Station("2", "S2", "Due", true, null)), context
        )
        assertEquals(listOf("S1", "S3"), manager.getFavouriteStationsIds(context))
        assertEquals(false, manager.getLocalBookmarks(context)!!.stationList.first { it.code == "S3" }.push)

        // adding a station again cancels its pending deletion
        manager.addToBookmarks(station("S2"), context, true)
        assertTrue(manager.getBookmarkDeleteQueue(context).isNullOrEmpty())
    }

    @Test
    fun stationsCanBeAddedUpToTheConfiguredLimit() {
        // without a stored remote configuration the default limit of 4 stations applies
        (1..4).forEach { manager.addToBookmarks(station("S$it"), context, true) }
        assertFalse(manager.canAddStationToBookmark(context))
        manager.removeFromBookmarks(station("S1"), context)
        assertTrue(manager.canAddStationToBookmark(context))
    }
}
