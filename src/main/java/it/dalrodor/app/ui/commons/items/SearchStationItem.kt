/*
 * Draws one station row in a Groupie list and handles its two taps. A row tap hands the station to
 * the OnStationSelected listener. A star tap toggles a bookmark through the TNBookmarkManager
 * singleton. The bound view's context is kept in the context field, which bind sets before any
 * bookmark call reads it. After each star tap the listener's refreshAdapter runs, whether the
 * bookmark was removed, added or refused.
 */
package it.dalrodor.app.ui.commons.items

import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemSearchStationBinding
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.mappers.toTNStation
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.commons.searchStation.OnStationSelected
import it.dalrodor.app.ui.commons.searchStation.SearchStationListFragment
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchStationItem(
    val station: StationResponseBody,
    val application: Application,
    val fragment: SearchStationListFragment,
    val dialogTitle: String,
    val dialogMessage: String,
    private val onStationSelectedListeners: OnStationSelected
) : BindableItem<ItemSearchStationBinding>() {

    override fun bind(viewHolder: ItemSearchStationBinding, position: Int) {
        // Assigned first because the bookmark check below and the star click handler both read
        // this lateinit field.
        context = viewHolder.root.context

        viewHolder.tvStationName.text = station.name

        viewHolder.rlStationItem.setOnClickListener {
            onStationSelectedListeners.nextStep(station)
        }

        // A null or empty zone list hides the zone card; otherwise the zone codes are passed on as
        // strings.
        if (station.zoneCodeList.isNullOrEmpty()) {
            viewHolder.cvZone.visibility = View.GONE
        } else {
            // Launched on the main dispatcher, so the zone card is set up after bind returns
            // rather than during it.
            CoroutineScope(Dispatchers.Main).launch{
                viewHolder.cvZone.visibility = View.VISIBLE
                viewHolder.cvZone.initZones(
                    station.zoneCodeList.map { it.toString() }.toMutableList(),
                    application
                )
            }
        }

        // The star icon shows the current bookmark state each time the row is bound.
        with(TNBookmarkManager.getInstance()) {
            if (this.isBookmark(station.toTNStation(), context)) viewHolder.ivFavourite.setImageResource(
                R.drawable.ic_24_star_on
            ) else viewHolder.ivFavourite.setImageResource(R.drawable.ic_24_star_off)
        }

        viewHolder.rlFavourite.setOnClickListener {
            with(TNBookmarkManager.getInstance()) {
                // An existing bookmark is removed first, and only a new one is checked against
                // canAddStationToBookmark.
                if (this.isBookmark(station.toTNStation(), context)) {
                    removeFromBookmarks(station.toTNStation(), context)
                    viewHolder.ivFavourite.setImageResource(R.drawable.ic_24_star_off)
                } else if (canAddStationToBookmark(context)) {
                    // Adding turns the star on and shows a cancelable info dialog with this item's
                    // title and message, hosted by the fragment's child fragment manager.
                    addToBookmarks(station.toTNStation(), context, true)
                    viewHolder.ivFavourite.setImageResource(R.drawable.ic_24_star_on)
                    val dialog =
                        CustomInfoDialog.newInstance(dialogTitle, dialogMessage, "OK", null)
                    dialog.isCancelable = true
                    dialog.show(fragment.childFragmentManager, "bookmark_dialog")
                } else {
                    // When the add check fails, nothing is added, the star keeps its off icon, and
                    // an alert explains the maximum.
                    AlertDialog.Builder(context)
                        .setTitle(R.string.BookmarkMaxTitle)
                        .setMessage(R.string.BookmarkMaxStationsMessage)
                        .setPositiveButton(
                            R.string.ok,
                            DismissDialogClickListener()
                        ).setCancelable(true)
                        .create().show()
                }
            }
            onStationSelectedListeners.refreshAdapter()
        }
    }

    /**
     * Reassigned on every bind, so it always holds the context of the view bound most recently.
     */
    lateinit var context: Context


    override fun getLayout() = R.layout.item__search_station

    override fun initializeViewBinding(view: View) = ItemSearchStationBinding.bind(view)
}
