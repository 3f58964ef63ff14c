/*
 * Keeps a Direttrice's push flag in step with a toggle, queues a "direttrice" bookmark carrying
 * the new flag through TNBookmarkManager, then has the activity refresh its counts.
 */
package it.dalrodor.app.ui.activity

import android.widget.CompoundButton
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.BookmarkRequest
import it.dalrodor.app.model.network.bookmarks.Direttrice

class DirettricePushCheckedListener(private val direttrice: Direttrice, private val activity: TNNotificationManagerActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Repeat callbacks whose state already matches are skipped, so no duplicate bookmark is
        // queued, but the counts still refresh.
        if (isChecked != direttrice.push) {
            direttrice.push = isChecked
            val bookmark = BookmarkRequest.Bookmark("direttrice", direttrice.code, direttrice.label, direttrice.extra, isChecked)
            TNBookmarkManager.getInstance().addToNewBookmarkQueue(bookmark, activity)
        }
        activity.updateCounts()
    }
}
