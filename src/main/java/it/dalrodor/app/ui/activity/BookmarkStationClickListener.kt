/*
 * Toggles a station's bookmark from a search-list row and keeps that row's star icon in step.
 * Removing needs no check. Adding first asks TNBookmarkManager whether the bookmark limit allows
 * another station, then shows an info dialog on success or a limit alert otherwise. All bookmark
 * state lives in the TNBookmarkManager singleton, which is read through the adapter's context.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.ui.CustomInfoDialog
import it.lanrotor.repository.repositories.station.TNStation

/**
 * Listener for station bookmarking
 */
class BookmarkStationClickListener(
    private val station: TNStation,
    private val adapter: StationSearchActivity.StationAdapter,
    private val viewHolder: StationSearchActivity.StationViewHolder,
    private val activity: StationSearchActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The current bookmark state sets the direction, so repeated clicks alternate between
        // removing and adding.
        if (TNBookmarkManager.getInstance().isBookmark(station, adapter.context)) {
            TNBookmarkManager.getInstance().removeFromBookmarks(station, adapter.context)
            viewHolder.favImageView.setImageResource(R.drawable.ic_24_star_off)
        } else {
            // When the limit is reached, nothing is stored and the star stays off.
            if (TNBookmarkManager.getInstance().canAddStationToBookmark(adapter.context)) {
                TNBookmarkManager.getInstance().addToBookmarks(station, adapter.context, true)
                viewHolder.favImageView.setImageResource(R.drawable.ic_24_star_on)

                val dialog = CustomInfoDialog.newInstance(
                    activity.getString(R.string.AddBookmarkStationDialogTitle),
                    activity.getString(R.string.AddBookmarkStationDialogMessage),
                    "OK", null
                )
                // Cancelable, so back or an outside tap dismisses it without pressing OK.
                dialog.isCancelable = true
                dialog.show(
                    activity.supportFragmentManager,
                    "bookmark_dialog"
                )
            } else
                AlertDialog.Builder(adapter.context)
                    .setTitle(R.string.BookmarkMaxTitle)
                    .setMessage(R.string.BookmarkMaxStationsMessage)
                    .setPositiveButton(R.string.ok, DismissDialogListener())
                    .setCancelable(true)
                    .create().show()
        }
    }
}
