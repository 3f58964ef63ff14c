package it.dalrodor.app.service

import android.content.Intent
import it.dalrodor.app.AppBackend
import com.google.gson.Gson
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.start.HostStart
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse
import it.lanrotor.repository.repositories.station.TNStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Bookmark sync: the queued deletions and new bookmarks go to the server, and its answer becomes the
 * local copy; what the server refused stays queued.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkServiceTest {

    private val manager = TNBookmarkManager.getInstance()

    private fun station(mirCode: String) = TNStation().apply { this.mirCode = mirCode; name = "STAZIONE $mirCode" }

    private fun stations(vararg ids: Pair<String, String>) =
        """{"direttrici_list":[],"train_list":[],"station_list":[${ids.joinToString(",") { """{"id":"${it.first}","code":"${it.second}","push":true}""" }}]}"""

    private fun sync(service: BookmarkService) {
        HostStart.handleWork(service, Intent().putExtra(BookmarkService.FLAG, BookmarkService.SYNC))
    }

    @Test
    fun syncSendsDeletionsAndNewBookmarksAndKeepsTheServerAnswer() {
        val backend = AppBackend.install { request ->
            when (request.method) {
                "DELETE" -> 200 to stations("2" to "S2", "3" to "S3")
                else -> 200 to stations("3" to "S3", "9" to "S4")
            }
        }
        val service = Robolectric.buildService(BookmarkService::class.java).create().get()
        manager.saveLocalBookmarks(
            Gson().fromJson(stations("1" to "S1", "3" to "S3"), BookmarkResponse::class.java), service)
        manager.removeFromBookmarks(station("S1"), service)
        manager.addToBookmarks(station("S4"), service, true)

        sync(service)

        val uuid = manager.getUUID(service)
        assertTrue(backend.calls[0], backend.calls[0] == "DELETE /custom/v2/bookmarks/1")
        assertTrue(backend.calls[1], backend.calls[1].startsWith("POST ") && backend.calls[1].contains(uuid) && backend.calls[1].contains("\"code\":\"S4\""))
        assertEquals(2, backend.calls.size)
        assertEquals(listOf("S3", "S4"), manager.getFavouriteStationsIds(service))
        assertTrue(manager.getNewBookmarkQueue(service).isNullOrEmpty())
        assertTrue(manager.getBookmarkDeleteQueue(service).isNullOrEmpty())
    }

    @Test
    fun refusedChangesStayQueuedAndTheListIsFetchedInstead() {
        val backend = AppBackend.install { request ->
            if (request.method == "GET") 200 to stations("1" to "S1") else 500 to "{}"
        }
        val service = Robolectric.buildService(BookmarkService::class.java).create().get()
        manager.saveLocalBookmarks(
            Gson().fromJson(stations("1" to "S1"), BookmarkResponse::class.java), service)
        manager.removeFromBookmarks(station("S1"), service)
        manager.addToBookmarks(station("S5"), service, true)

        sync(service)

        assertEquals(listOf("DELETE", "POST", "GET"), backend.calls.map { it.substringBefore(' ') })
        assertEquals(listOf("1"), manager.getBookmarkDeleteQueue(service)!!.map { it.id })
        assertEquals(listOf("S5"), manager.getNewBookmarkQueue(service)!!.map { it.code })
    }
}
