package it.dalrodor.app.helper

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.app.JobIntentService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import eu.zentetix.mkbaas.core.MKDatabaseExtension
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.TNRemoteConfig
import it.dalrodor.app.model.network.bookmarks.BookmarkRequest
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse
import it.dalrodor.app.model.network.bookmarks.Direttrice
import it.dalrodor.app.model.network.bookmarks.InnerTrain
import it.dalrodor.app.model.network.bookmarks.Journey
import it.dalrodor.app.model.network.bookmarks.Station
import it.dalrodor.app.model.network.bookmarks.Train
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.hafas.models.HafasSolution
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

/**
 * The user's favourite stations, lines ("direttrici") and trains.
 *
 * The local copy (the last server answer plus the changes made since) is kept in shared
 * preferences together with two queues that BookmarkService sends on sync: the bookmarks to add or
 * update (POST) and the server ids to delete (DELETE). Every change is applied to the local copy at
 * once, so the screens show it before the server has answered.
 */
class TNBookmarkManager private constructor() {

    /**
     * A bookmark waiting to be deleted on the server, by its server id.
     */
    class BookmarkToDelete(val id: String?, val type: String, val code: String) : Serializable

    /**
     * Position of each favourite train code in the order the user chose; codes not in the map
     * have no position.
     */
    val trainMap = HashMap<String, Int>()

    /**
     * Set by every prefs() call. reorderTrains persists the order only after some earlier call has
     * set it.
     */
    private var appContext: Context? = null
    private val gson = Gson()

    // --------------------------------------------------
    // Device id
    // --------------------------------------------------

    /**
     * The id that identifies this installation to the bookmark and news services, created once
     * and then kept.
     */
    fun getUUID(context: Context): String {
        val prefs = prefs(context)
        // Created on the first call. apply() writes in the background but updates the in-memory
        // preferences at once, so later calls get the same id.
        return prefs.getString(KEY_UUID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_UUID, it).apply()
        }
    }

    // --------------------------------------------------
    // Local copy
    // --------------------------------------------------

    fun getLocalBookmarks(context: Context): BookmarkResponse? {
        val json = prefs(context).getString(KEY_LOCAL, null) ?: return null
        // Normalized, so callers can use the three lists without null checks.
        return normalized(gson.fromJson(json, BookmarkResponse::class.java))
    }

    /**
     * Stores a server answer as the local copy. Changes still queued for the server are applied
     * on top, so a fetch made while an upload failed does not hide them.
     */
    fun saveLocalBookmarks(response: BookmarkResponse, context: Context) {
        val local = normalized(response)
        // Deletes are applied before queued adds. The two queues never hold the same type and
        // code, because an add drops that code from the delete queue and a remove drops it from
        // the add queue.
        val deletes = getBookmarkDeleteQueue(context).orEmpty()
        for (delete in deletes) {
            removeLocal(local, delete.type, delete.code)
        }
        for (bookmark in getNewBookmarkQueue(context).orEmpty()) {
            applyLocal(local, bookmark)
        }
        writeLocal(local, context)
    }

    fun getFavouriteStationsIds(context: Context?): ArrayList<String> {
        context ?: return ArrayList()
        return ArrayList(getLocalBookmarks(context)?.stationList.orEmpty().map { it.code })
    }

    fun getFavouriteLinesIds(context: Context?): ArrayList<String> {
        context ?: return ArrayList()
        return ArrayList(getLocalBookmarks(context)?.direttriciList.orEmpty().map { it.code })
    }

    /**
     * The favourite trains as last received from the server, or null before the first sync.
     */
    fun getFavouriteTrains(context: Context?): ArrayList<Train>? {
        context ?: return null
        // Null means no local copy yet; an empty list means a copy with no trains.
        val trains = getLocalBookmarks(context)?.trainList ?: return null
        // Fills trainMap from the stored order the first time it is needed.
        loadTrainOrder(context)
        return trains
    }

    /**
     * The favourite stations, in bookmark order, as stored by the start-up sync; codes of
     * unknown stations are skipped.
     */
    fun getFavouriteStations(application: Application): List<TNStation> {
        val ids = getFavouriteStationsIds(application)
        val stations = try {
            MKDatabaseExtension.getInstance().getDao<com.j256.ormlite.dao.Dao<TNStation, String>, TNStation>(
                TNStation::class.java
            ).queryForAll()
        } catch (e: Exception) {
            emptyList()
        }
        // Keeps the bookmark order of ids and skips codes with no stored station.
        return ids.mapNotNull { code -> stations.firstOrNull { it.mirCode == code } }
    }

    /**
     * Stores the order of the favourite trains, given as their codes from first to last.
     */
    fun reorderTrains(ids: List<String>) {
        // Position is the index in ids, for example ["A","B"] gives A=0, B=1. When a code repeats,
        // its last index wins.
        trainMap.clear()
        ids.forEachIndexed { index, code -> trainMap[code] = index }
        // When no prefs() call has run yet, the order is kept only in memory.
        appContext?.let { prefs(it).edit().putString(KEY_TRAIN_ORDER, gson.toJson(ids)).apply() }
    }

    // --------------------------------------------------
    // Checks
    // --------------------------------------------------

    fun isBookmark(station: TNStation, context: Context?): Boolean =
        context != null && station.mirCode != null && getFavouriteStationsIds(context).contains(station.mirCode)

    /**
     * A line is identified by its name, the same value used as its bookmark code.
     */
    fun isBookmark(line: TNLine, context: Context?): Boolean =
        context != null && getFavouriteLinesIds(context).contains(line.name)

    fun isBookmark(solution: HafasSolution, context: Context?): Boolean {
        val code = trainCode(solution) ?: return false
        return getFavouriteTrains(context).orEmpty().any { it.code == code }
    }

    /**
     * Only a solution made of a single train can be kept, as a bookmark of that train.
     */
    fun canAddToBookmarks(solution: HafasSolution): Boolean = trainCode(solution) != null

    fun canAddStationToBookmark(context: Context?): Boolean =
        context != null && getFavouriteStationsIds(context).size < remoteConfig().maxStationBookmark

    fun canAddTrainToBookmark(context: Context?): Boolean =
        context != null && getFavouriteTrains(context).orEmpty().size < remoteConfig().maxTrainBookmark

    fun canAddLineToBookmarks(context: Context?): Boolean =
        context != null && getFavouriteLinesIds(context).size < remoteConfig().maxLineBookmark

    // --------------------------------------------------
    // Changes
    // --------------------------------------------------

    fun addToBookmarks(station: TNStation, context: Context, push: Boolean) {
        // A station without mirCode is skipped without any change.
        val code = station.mirCode ?: return
        addToNewBookmarkQueue(BookmarkRequest.Bookmark(TYPE_STATION, code, station.name, null, push), context)
    }

    fun addToBookmarks(line: TNLine, context: Context, push: Boolean) {
        addToNewBookmarkQueue(BookmarkRequest.Bookmark(TYPE_LINE, line.name, line.description, null, push), context)
    }

    fun addToBookmarks(solution: HafasSolution, context: Context, push: Boolean) {
        // Solutions with zero or several trains, or a train without an id, are ignored.
        val train = solution.allTrains.singleOrNull() ?: return
        val code = train.trainId ?: return
        val bookmark = BookmarkRequest.Bookmark(TYPE_TRAIN, code, train.name, null, push)
        addToNewBookmarkQueue(bookmark, context)
        // The local copy gets the times of the solution and the train's category and name, so the
        // train can be shown before the server sends its full data.
        val local = getLocalBookmarks(context) ?: emptyBookmarks()
        // addToNewBookmarkQueue has just written the entry into the local copy, so the lookup
        // finds it there.
        local.trainList.firstOrNull { it.code == code }?.let {
            // 24-hour time in the Italian locale, for example 07:05:00.
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ITALY)
            it.depStation = solution.departureStation
            it.arrStation = solution.arrivalStation
            it.depTime = solution.departureTime?.let { time -> timeFormat.format(time) }
            it.arrTime = solution.arrivalTime?.let { time -> timeFormat.format(time) }
            // An existing journey list is kept; only a missing one gets a stub built from the
            // train.
            it.journeyList = it.journeyList
                ?: listOf(Journey(InnerTrain(null, suppressionType = null, category = train.rawCategory, name = train.name)))
        }
        writeLocal(local, context)
    }

    fun addStationBookmark(station: TNStation, context: Context) = addToBookmarks(station, context, true)

    fun removeFromBookmarks(station: TNStation, context: Context?) {
        val code = station.mirCode ?: return
        // A null context does nothing.
        remove(TYPE_STATION, code, context ?: return)
    }

    fun removeStationBookmark(station: TNStation, context: Context) = removeFromBookmarks(station, context)

    fun removeFromBookmarks(line: TNLine, context: Context) = remove(TYPE_LINE, line.name, context)

    fun removeFromBookmarks(solution: HafasSolution, context: Context) {
        remove(TYPE_TRAIN, trainCode(solution) ?: return, context)
    }

    /**
     * Queues a bookmark to be sent (a new one or a change of its push flag) and applies it to the
     * local copy. A queued bookmark of the same type and code is replaced.
     */
    fun addToNewBookmarkQueue(bookmark: BookmarkRequest.Bookmark, context: Context) {
        val queue = getNewBookmarkQueue(context) ?: ArrayList()
        // Only the latest change per type and code is sent; turning push on and then off queues a
        // single entry with push off.
        queue.removeAll { it.type == bookmark.type && it.code == bookmark.code }
        queue.add(bookmark)
        prefs(context).edit().putString(KEY_NEW_QUEUE, gson.toJson(queue)).apply()
        // A bookmark added again is no longer to be deleted.
        val deletes = getBookmarkDeleteQueue(context)
        // removeAll returns true only when something was removed, so the delete queue is rewritten
        // only when it changed.
        if (deletes != null && deletes.removeAll { it.type == bookmark.type && it.code == bookmark.code }) {
            writeDeleteQueue(deletes, context)
        }
        val local = getLocalBookmarks(context) ?: emptyBookmarks()
        applyLocal(local, bookmark)
        writeLocal(local, context)
    }

    fun getNewBookmarkQueue(context: Context): ArrayList<BookmarkRequest.Bookmark>? {
        val json = prefs(context).getString(KEY_NEW_QUEUE, null) ?: return null
        return gson.fromJson(json, object : TypeToken<ArrayList<BookmarkRequest.Bookmark>>() {}.type)
    }

    fun deleteNewBookmarkQueue(context: Context) {
        prefs(context).edit().remove(KEY_NEW_QUEUE).apply()
    }

    /**
     * Drops the notification settings waiting to be sent; they travel with the bookmark upload.
     */
    fun deleteNewSettings(context: Context) {
        prefs(context).edit().remove(KEY_NEW_SETTINGS).apply()
    }

    /**
     * Removes a favourite train: its server id is queued for deletion and it leaves the local
     * copy.
     */
    fun addToBookmarkDeleteQueue(train: Train, context: Context) = remove(TYPE_TRAIN, train.code, context)

    /**
     * No duplicate check; callers that go through remove() add each server id once per removal.
     */
    fun addToBookmarkDeleteQueue(bookmark: BookmarkToDelete, context: Context) {
        val queue = getBookmarkDeleteQueue(context) ?: ArrayList()
        queue.add(bookmark)
        writeDeleteQueue(queue, context)
    }

    fun getBookmarkDeleteQueue(context: Context): ArrayList<BookmarkToDelete>? {
        val json = prefs(context).getString(KEY_DELETE_QUEUE, null) ?: return null
        return gson.fromJson(json, object : TypeToken<ArrayList<BookmarkToDelete>>() {}.type)
    }

    fun deleteBookmarkDeleteQueue(context: Context) {
        prefs(context).edit().remove(KEY_DELETE_QUEUE).apply()
    }

    /**
     * Sends the queued changes and refreshes the local copy in the background (BookmarkService).
     */
    fun sync(context: Context) {
        val intent = Intent().putExtra(EXTRA_FLAG, FLAG_SYNC)
        // JobIntentService needs the same job id for a given service on every enqueue.
        JobIntentService.enqueueWork(
            context, ComponentName(context, BOOKMARK_SERVICE), BOOKMARK_JOB_ID, intent
        )
    }

    // --------------------------------------------------
    // Internals
    // --------------------------------------------------

    private fun remove(type: String, code: String, context: Context) {
        val local = getLocalBookmarks(context) ?: emptyBookmarks()
        // Any type other than station or line is looked up among the trains.
        val id = when (type) {
            TYPE_STATION -> local.stationList.firstOrNull { it.code == code }?.id
            TYPE_LINE -> local.direttriciList.firstOrNull { it.code == code }?.id
            else -> local.trainList.firstOrNull { it.code == code }?.id
        }
        // A bookmark the server never saw is only dropped from the upload queue.
        val queue = getNewBookmarkQueue(context)
        // The code leaves the upload queue in every case. A server id also queues a delete, which
        // covers bookmarks the server already has but whose changes were still pending.
        if (queue != null && queue.removeAll { it.type == type && it.code == code }) {
            prefs(context).edit().putString(KEY_NEW_QUEUE, gson.toJson(queue)).apply()
        }
        if (id != null) {
            addToBookmarkDeleteQueue(BookmarkToDelete(id, type, code), context)
        }
        removeLocal(local, type, code)
        writeLocal(local, context)
    }

    private fun applyLocal(local: BookmarkResponse, bookmark: BookmarkRequest.Bookmark) {
        when (bookmark.type) {
            // An existing entry only takes the new push flag; its label and extra stay. A new
            // entry has a null id until the server's answer replaces the copy.
            TYPE_STATION -> local.stationList.firstOrNull { it.code == bookmark.code }?.let { it.push = bookmark.push }
                ?: local.stationList.add(Station(null, bookmark.code, bookmark.label, bookmark.push, bookmark.extra))
            TYPE_LINE -> local.direttriciList.firstOrNull { it.code == bookmark.code }?.let { it.push = bookmark.push }
                ?: local.direttriciList.add(Direttrice(null, bookmark.code, bookmark.label, bookmark.push, bookmark.extra, 0))
            TYPE_TRAIN -> local.trainList.firstOrNull { it.code == bookmark.code }?.let { it.push = bookmark.push }
                ?: local.trainList.add(
                    Train(null, bookmark.code, bookmark.label, bookmark.push, bookmark.extra,
                        null, null, null, null, null, null, null)
                )
        }
    }

    private fun removeLocal(local: BookmarkResponse, type: String, code: String) {
        // An unknown type leaves the copy unchanged.
        when (type) {
            TYPE_STATION -> local.stationList.removeAll { it.code == code }
            TYPE_LINE -> local.direttriciList.removeAll { it.code == code }
            TYPE_TRAIN -> local.trainList.removeAll { it.code == code }
        }
    }

    /**
     * Null for solutions that are not exactly one train with an id.
     */
    private fun trainCode(solution: HafasSolution): String? = solution.allTrains.singleOrNull()?.trainId

    private fun writeLocal(local: BookmarkResponse, context: Context) {
        prefs(context).edit().putString(KEY_LOCAL, gson.toJson(local)).apply()
    }

    private fun writeDeleteQueue(queue: ArrayList<BookmarkToDelete>, context: Context) {
        prefs(context).edit().putString(KEY_DELETE_QUEUE, gson.toJson(queue)).apply()
    }

    /**
     * Gson leaves a list null when its key is missing from the answer.
     */
    @Suppress("SENSELESS_COMPARISON")
    private fun normalized(response: BookmarkResponse): BookmarkResponse {
        if (response.direttriciList == null) response.direttriciList = ArrayList()
        if (response.trainList == null) response.trainList = ArrayList()
        if (response.stationList == null) response.stationList = ArrayList()
        return response
    }

    private fun emptyBookmarks() = BookmarkResponse(ArrayList(), ArrayList(), ArrayList())

    private fun loadTrainOrder(context: Context) {
        // Loaded once per process; an empty map is read again on every call.
        if (trainMap.isNotEmpty()) return
        val json = prefs(context).getString(KEY_TRAIN_ORDER, null) ?: return
        // Stored by reorderTrains as a JSON list of codes, in order.
        val ids: List<String> = gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
        ids.forEachIndexed { index, code -> trainMap[code] = index }
    }

    /**
     * A read failure or a missing row falls back to a default TNRemoteConfig.
     */
    private fun remoteConfig(): TNRemoteConfig = try {
        MKDatabaseExtension.getInstance().getDao<com.j256.ormlite.dao.Dao<TNRemoteConfig, String>, TNRemoteConfig>(
            TNRemoteConfig::class.java
        ).queryForAll().firstOrNull()
    } catch (e: Exception) {
        null
    } ?: TNRemoteConfig()

    private fun prefs(context: Context): SharedPreferences {
        // Prefers the application context, so the singleton does not hold on to an Activity.
        appContext = context.applicationContext ?: context
        return (appContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private object Holder {
        val instance = TNBookmarkManager()
    }

    companion object {
        const val TYPE_STATION = "station"
        const val TYPE_LINE = "direttrice"
        const val TYPE_TRAIN = "train"

        private const val PREFS_NAME = "bookmarks"
        private const val KEY_UUID = "uuid"
        private const val KEY_LOCAL = "local_bookmarks"
        private const val KEY_NEW_QUEUE = "new_bookmark_queue"
        private const val KEY_NEW_SETTINGS = "new_settings"
        private const val KEY_DELETE_QUEUE = "bookmark_delete_queue"
        private const val KEY_TRAIN_ORDER = "train_order"

        // BookmarkService (service package) and its intent: the job id TNApplication uses for it,
        // and the FLAG/SYNC extra it reads.
        private const val BOOKMARK_SERVICE = "it.dalrodor.app.service.BookmarkService"
        /**
         * Must match the job id used elsewhere for BookmarkService, or enqueueWork rejects the
         * mismatch.
         */
        private const val BOOKMARK_JOB_ID = 1010
        private const val EXTRA_FLAG = "FLAG"
        private const val FLAG_SYNC = "SYNC"

        fun getInstance(): TNBookmarkManager = Holder.instance
    }
}
