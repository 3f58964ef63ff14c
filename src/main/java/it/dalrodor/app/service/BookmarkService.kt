/*
 * Background job that keeps the bookmark list in step with the server and registers the device for
 * bookmark notifications. The intent's FLAG extra picks one action; sync runs the queued deletes,
 * then the queued uploads, and falls back to a full fetch when neither returns a body. Pending
 * changes wait in TNBookmarkManager queues that are cleared only after the server answers with a
 * body, and each saved server copy is announced on the EventBus. Calls use blocking execute(), and
 * failures are swallowed, leaving the queues for the next run.
 */
package it.dalrodor.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.client.TNRestInterface
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.message.BookmarkUpdateMessage
import it.dalrodor.app.model.network.bookmarks.BookmarkRegistrationRequest
import it.dalrodor.app.model.network.bookmarks.BookmarkRequest
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse
import it.dalrodor.app.utils.TNUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

class BookmarkService : JobIntentService() {
    var restInterface: TNRestInterface? = null

    /**
     * The client is read fresh on each job; an intent without FLAG, or with an unknown value, does
     * nothing.
     */
    public override fun onHandleWork(intent: Intent) {
        restInterface = TNApplication.instance.restInterface
        // Upload {bookmarks, settings}, fetch and cache
        if (intent.hasExtra(FLAG)) {
            val flag = intent.getStringExtra(FLAG)
            when (flag) {
                SYNC -> {
                    syncBookmarks();
                }
                POST -> {
                    uploadNewBookmarks();
                }
                GET -> {
                    fetchBookmarks()
                }
                DELETE -> {
                    deleteQueuedBookmarks()
                }
                REGISTER -> {
                    // Notification channels exist only from API 26, so older devices go straight
                    // to the token request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val name: CharSequence = getString(R.string.channel_name)
                        val description = getString(R.string.channel_description)
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        val mChannel = NotificationChannel("DEFAULT_CHANNEL", name, importance)
                        mChannel.description = description
                        // Register the channel with the system.
                        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.createNotificationChannel(mChannel)
                    }
                    // Turns off automatic FCM initialization, then asks for the current token and
                    // hands the result to DeviceTokenListener.
                    FirebaseMessaging.getInstance().isAutoInitEnabled = false
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(DeviceTokenListener(this))
                }
            }
        }
    }

    fun syncBookmarks() {
        var syncResponse: BookmarkResponse? = null
        val deleteResponse = deleteQueuedBookmarks()
        if (deleteResponse != null) {
            syncResponse = deleteResponse
        }
        // The upload runs after the deletes, and its body, when present, replaces the delete
        // result as the copy saved locally.
        val postResponse = uploadNewBookmarks()
        if (postResponse != null) {
            syncResponse = postResponse
        }
        if (syncResponse != null) {
            TNBookmarkManager.getInstance().saveLocalBookmarks(syncResponse, this)
            EventBus.getDefault().post(BookmarkUpdateMessage(0))
        } else {
            // Neither queue produced a body, because both were empty or every call failed, so the
            // full server list is fetched instead.
            fetchBookmarks()
        }
    }

    /**
     * Sends one delete per queued entry and returns the body of the last successful call, or null
     * when the queue is empty or nothing succeeded.
     */
    fun deleteQueuedBookmarks(): BookmarkResponse? {
        val queue = TNBookmarkManager.getInstance().getBookmarkDeleteQueue(this)
        if (queue == null || queue.isEmpty()) {
            return null
        }
        var result: BookmarkResponse? = null
        val cleared: MutableList<TNBookmarkManager.BookmarkToDelete> = ArrayList()
        for (bookmarkDelete in queue) {
            try {
                val call = restInterface?.deleteBookmark(bookmarkDelete.id)
                val response = call?.execute()
                if (response != null && response.isSuccessful) {
                    result = response.body()
                    // An entry counts as cleared only when the server returns a body; failed
                    // entries stay queued for a later run.
                    if (result != null) {
                        cleared.add(bookmarkDelete)
                    }
                }
            } catch (e: Exception) {
            }
        }
        // The stored queue is dropped and the leftovers are re-added. Example: three entries are
        // queued and the second fails, so cleared holds two and the stored queue ends with only
        // the second.
        if (!cleared.isEmpty()) {
            queue.removeAll(cleared)
            TNBookmarkManager.getInstance().deleteBookmarkDeleteQueue(this)
            for (bookmarkDelete in queue) {
                TNBookmarkManager.getInstance().addToBookmarkDeleteQueue(bookmarkDelete, this)
            }
        }
        return result
    }

    /**
     * Replaces the local bookmarks with the server's list for this device UUID; a failed or empty
     * response leaves them untouched.
     */
    fun fetchBookmarks() {
        val uuid = TNBookmarkManager.getInstance().getUUID(this)
        try {
            val call: Call<BookmarkResponse>? = restInterface?.getBookmarks(uuid)
            val response = call?.execute()
            Log.d("FCA", "bookmarks UUID " + uuid)
            if (response != null && response.isSuccessful) {
                val bookmarkResponse = response.body()
                if (bookmarkResponse != null) {
                    TNBookmarkManager.getInstance().saveLocalBookmarks(bookmarkResponse, this)
                    EventBus.getDefault().post(BookmarkUpdateMessage(0))
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Posts the whole new-bookmark queue with the UUID as one JSON request and returns the
     * server's body, or null on an empty queue or any failure.
     */
    fun uploadNewBookmarks(): BookmarkResponse? {
        val uuid = TNBookmarkManager.getInstance().getUUID(this)
        val queue = TNBookmarkManager.getInstance().getNewBookmarkQueue(this)
        if (queue == null || queue.isEmpty()) {
            return null
        }
        val bookmarkRequest = BookmarkRequest(uuid, queue)
        var postResponseBody: BookmarkResponse? = null
        try {
            val toJson = Gson().toJson(bookmarkRequest)
            // If no body can be built, the !! throws, and the outer catch returns null with the
            // queue kept.
            val body = TNUtils.createRawBodyFromJson(toJson)!!
            val postResponse = restInterface?.updateBookmarks(body)?.execute()
            if (postResponse != null && postResponse.isSuccessful) {
                postResponseBody = postResponse.body()
                try {
                    if (postResponseBody != null) {
                        // The new-bookmark queue and the pending settings are dropped only after
                        // the server has sent a body.
                        TNBookmarkManager.getInstance().deleteNewBookmarkQueue(this)
                        TNBookmarkManager.getInstance().deleteNewSettings(this)
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        return postResponseBody
    }

    companion object {
        const val FLAG = "FLAG"
        const val GET = "GET"
        const val POST = "POST"
        const val DELETE = "DELETE"
        const val SYNC = "SYNC"
        const val REGISTER = "REGISTER"

        /**
         * Sends the token with the device UUID in the background without waiting; errors are only
         * printed, and nothing is sent if no body is built.
         */
        fun registerDeviceToken(token: String, context: Context) {
            val uuid = TNBookmarkManager.getInstance().getUUID(context)
            val registrationRequest = BookmarkRegistrationRequest(uuid, token)
            val json = Gson().toJson(registrationRequest)
            val body = TNUtils.createRawBodyFromJson(json)
            if (body != null) {
                GlobalScope.launch {
                    try {
                        TNApplication.instance.restInterface.registerToBookmarkNotifications(body).execute()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
