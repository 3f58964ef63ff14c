/*
 * Toggles a station's bookmark when its row is clicked: a bookmarked station is removed and its
 * star turned off. Otherwise, if the bookmark manager allows another station, it is added, starred
 * and confirmed with a dialog; if not, an alert about the maximum is shown.
 */
package it.dalrodor.app.ui.fragments.search

import android.view.View
import androidx.appcompat.app.AlertDialog
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.ui.CustomInfoDialog
import it.lanrotor.repository.repositories.station.TNStation

class StationClickListener(
    val station: TNStation,
    val adapter: SearchStationFragment.StationAdapter,
    val holder: SearchStationFragment.StationViewHolder,
    val fragment: SearchStationFragment,

    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = adapter.context
        // The adapter's context is asserted non-null here and reused for every bookmark manager
        // call below.
        if (TNBookmarkManager.getInstance().isBookmark(station, context!!)) {
            TNBookmarkManager.getInstance().removeFromBookmarks(station, context)
            holder.favImageView.setImageResource(R.drawable.ic_24_star_off)
        } else {
            // When no more stations may be added, the star icon is left unchanged and only the
            // alert opens.
            if (TNBookmarkManager.getInstance().canAddStationToBookmark(context)) {
                TNBookmarkManager.getInstance().addToBookmarks(station, context, true)
                holder.favImageView.setImageResource(R.drawable.ic_24_star_on)
                val customInfoDialog = CustomInfoDialog.newInstance(
                    fragment.getString(R.string.AddBookmarkStationDialogTitle),
                    fragment.getString(R.string.AddBookmarkStationDialogMessage),
                    "OK",
                    null
                )
                customInfoDialog.isCancelable = true
                // Shown through the fragment's child fragment manager under a fixed tag.
                customInfoDialog.show(fragment.childFragmentManager, "bookmark_dialog")
            } else {
                val dialog = AlertDialog.Builder(context)
                    .setTitle(R.string.BookmarkMaxTitle)
                    .setMessage(R.string.BookmarkMaxStationsMessage)
                    .setPositiveButton(R.string.ok, CloseDialogListener())
                    .setCancelable(true)
                    .create()
                dialog.show()
            }
        }
    }

}
