/*
 * Syncs a Train's push flag with its toggle and queues a "train" bookmark only when the flag
 * really changes, while the counts refresh on every callback.
 */
package it.dalrodor.app.ui.activity

import android.widget.CompoundButton
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.BookmarkRequest
import it.dalrodor.app.model.network.bookmarks.Train

class TrainPushCheckedListener(private val train: Train, private val activity: TNNotificationManagerActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked != train.push) {
            train.push = isChecked
            // The "train" type string is what sets this bookmark apart from the station and
            // direttrice bookmarks, which are built the same way.
            val bookmark = BookmarkRequest.Bookmark("train", train.code, train.label, train.extra, isChecked)
            TNBookmarkManager.getInstance().addToNewBookmarkQueue(bookmark, activity)
        }
        activity.updateCounts()
    }
}
