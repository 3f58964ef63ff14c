package it.dalrodor.app.service

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Receives the Firebase push token that BookmarkService asks for and registers it, with the
 * device UUID, for bookmark notifications. A failed or empty token task registers nothing.
 */
class DeviceTokenListener(private val context: Context) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            // A failure is only logged; nothing here retries it.
            Log.w("BookmarkService", "device token not available", task.exception)
            return
        }
        // The result is read only after the success check, because reading it on a failed task
        // throws.
        val token = task.result
        if (!token.isNullOrEmpty()) {
            BookmarkService.registerDeviceToken(token, context.applicationContext)
        }
    }
}
