/*
 * Mirrors a Station push toggle into the model, queues a "station" bookmark with the new flag when
 * the flag really changes, and always asks TNNotificationManagerActivity to refresh its counts.
 */
package it.dalrodor.app.ui.activity

import android.widget.CompoundButton
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.BookmarkRequest
import it.dalrodor.app.model.network.bookmarks.Station

class StationPushCheckedListener(private val station: Station, private val activity: TNNotificationManagerActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Equal values mean nothing changed, so no bookmark is queued.
        if (isChecked != station.push) {
            station.push = isChecked
            val bookmark = BookmarkRequest.Bookmark("station", station.code, station.label, station.extra, isChecked)
            TNBookmarkManager.getInstance().addToNewBookmarkQueue(bookmark, activity)
        }
        activity.updateCounts()
    }
}
