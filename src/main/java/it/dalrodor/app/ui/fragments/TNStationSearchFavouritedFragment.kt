/*
 * Shows a list of stations with a star on each row for bookmarking, and reports the tapped station
 * through a TNStationSelectionCallback. The fragment reads its arguments and builds a
 * StationListAdapter, which picks the station source from the search type and keeps the stations
 * in a TreeSet sorted favourites first, then by name. Each StationViewHolder toggles the bookmark
 * when its star is tapped and forwards any other tap as a selection. setListener must be called
 * before the view is created, or no adapter is attached.
 */
package it.dalrodor.app.ui.fragments

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.listener.TNStationSelectionCallback
import it.dalrodor.app.model.network.Station
import it.dalrodor.app.ui.CustomInfoDialog
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.stibm.ZoneLayoutView
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TNStationSearchFavouritedFragment : Hilt_TNStationSearchFavouritedFragment() {

    private var selectionCallback: TNStationSelectionCallback? = null
    /**
     * Search type code read from ARG_SEARCH_TYPE, 0 when absent; it selects the station source in
     * StationListAdapter.
     */
    var searchType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment__station_list, container, false)
        val bundle = arguments
        if (bundle != null) {
            searchType = bundle.getInt("ARG_SEARCH_TYPE", 0)
            // Whenever arguments are set, the bundle must carry ARG_STATION_LIST, because casting
            // a missing value to the non-null list type throws.
            val stations = bundle.getSerializable("ARG_STATION_LIST") as ArrayList<Station>
            val ordered = bundle.getBoolean("ARG_ORDERED_LIST", false)
            val rvStations: RecyclerView = view.findViewById(R.id.rv__stations)
            rvStations.layoutManager = LinearLayoutManager(activity)
            // Copied to locals so the null checks hold; with no listener or no attached activity,
            // the RecyclerView gets no adapter and shows nothing.
            val listener = selectionCallback
            val activity = activity
            if (listener != null && activity != null) {
                rvStations.adapter = StationListAdapter(
                    activity.application, listener, searchType, stations,
                    ordered, getString(R.string.AddBookmarkStationDialogTitle),
                    getString(R.string.AddBookmarkStationDialogMessage), this
                )
            }
        }
        return view
    }

    fun setListener(listener: TNStationSelectionCallback) {
        selectionCallback = listener
    }

    class StationListAdapter(
        private val application: Application,
        private val listener: TNStationSelectionCallback,
        searchType: Int,
        customStationList:  ArrayList<Station>,
        private val ordered: Boolean,
        private val dialogTitle: String,
        private val dialogMessage: String,
        private val fragment: TNStationSearchFavouritedFragment
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A TreeSet treats stations the comparator rates equal as one, so two non-favourites with
         * the same name, or two favourites with the same name, leave a single row.
         */
        private val stations = TreeSet<TNStation>(StationNameComparator(application))
        /**
         * Set only for search type 6; it keeps the custom stations in the order the data manager
         * returned them.
         */
        private lateinit var unorderedStation: ArrayList<TNStation>
        override fun getItemCount(): Int {
            return stations.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val stationViewHolder = viewHolder as StationViewHolder
            // When ordered is true, the row is taken by position from unorderedStation instead of
            // the sorted set; either collection is copied into an array on each bind so it can be
            // indexed.
            val station = if (ordered) unorderedStation.toTypedArray()[position] else stations.toTypedArray()[position]
            stationViewHolder.station = station
            val isMetaStation = station.metaStation
            val favouritedIcon = stationViewHolder.favouriteIcon
            // The icon is hidden for meta stations and shown for all others, so a recycled holder
            // does not keep the visibility it had before.
            if (isMetaStation) {
                favouritedIcon.visibility = View.INVISIBLE
            } else {
                favouritedIcon.visibility = View.VISIBLE
            }
            if (station.isStibmZone()) {
                // Zone setup is launched on the main dispatcher, so it runs on a later main-thread
                // turn rather than inside this bind.
                CoroutineScope(Dispatchers.Main).launch {
                    stationViewHolder.zoneView.visibility = View.VISIBLE
                    stationViewHolder.zoneView.initZones(station.getZoneCodeList().toMutableList(), application)
                }
            } else {
                stationViewHolder.zoneView.visibility = View.GONE
            }
            stationViewHolder.nameView.text = station.name
            // The bookmark state is read on every bind so the star matches changes made by any
            // holder's click.
            if (TNBookmarkManager.getInstance().isBookmark(station, application)) {
                favouritedIcon.setImageResource(R.drawable.ic_24_star_on)
            } else {
                favouritedIcon.setImageResource(R.drawable.ic_24_star_off)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item__station_withdistance, viewGroup, false)
            return StationViewHolder(
                view, listener, viewGroup.context, dialogTitle, dialogMessage, fragment,
            )
        }

        init {
            TNBookmarkManager.getInstance().getFavouriteStationsIds(application)
            val myStations: List<TNStation>
            // Codes outside 0 to 6 fall back to the same source as code 0.
            when (searchType) {
                0 -> myStations = TNDataManager.getInstance().getStationArrayList(true)
                1 -> myStations = TNDataManager.getInstance().getStationArrayList(false)
                2 -> myStations = TNDataManager.getInstance().getStationEnabledForPassActivation(application)
                3 -> myStations = TNDataManager.getInstance().getMpxStationList(false, application)
                4 -> myStations = TNDataManager.getInstance().getMpxStationList(true, application)
                5 -> myStations = TNDataManager.getInstance().getT1T2StationArrayList(application)
                6 -> {
                    // Code 6 asks for the custom list twice: one result keeps its order for
                    // positional binding, and the other is added to the sorted set.
                    unorderedStation = TNDataManager.getInstance().getCustomStationArrayList(customStationList)
                    myStations = TNDataManager.getInstance().getCustomStationArrayList(customStationList)
                }
                else -> myStations = TNDataManager.getInstance().getStationArrayList(true)
            }
            stations.addAll(myStations)
        }
    }

    class StationViewHolder(
        itemView: View,
        private val callback: TNStationSelectionCallback,
        private val context: Context,
        private val dialogTitle: String,
        private val dialogMessage: String,
        private val fragment: TNStationSearchFavouritedFragment
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val nameView: TextView
        var station: TNStation? = null
        val zoneView: ZoneLayoutView
        val favouriteIcon: ImageView
        val favouriteLayout: RelativeLayout

        /**
         * Taps on the star or its container toggle the bookmark and stop there; taps anywhere else
         * on the row report the bound station to the callback.
         */
        override fun onClick(v: View) {
            if (v === favouriteIcon || v === favouriteLayout) {
                val selectedStation = station
                if (selectedStation != null) {
                    if (TNBookmarkManager.getInstance().isBookmark(selectedStation, context)) {
                        TNBookmarkManager.getInstance().removeFromBookmarks(selectedStation, context)
                        favouriteIcon.setImageResource(R.drawable.ic_24_star_off)
                    } else {
                        // A station can be added only while the bookmark limit allows it; past the
                        // limit, an alert explains the limit and the star stays off.
                        if (TNBookmarkManager.getInstance().canAddStationToBookmark(context)) {
                            TNBookmarkManager.getInstance().addToBookmarks(selectedStation, context, true)
                            favouriteIcon.setImageResource(R.drawable.ic_24_star_on)
                            // The confirmation dialog goes through the fragment's child fragment
                            // manager under the tag bookmark_dialog, using the title and message
                            // strings the fragment resolved.
                            CustomInfoDialog.newInstance(
                                dialogTitle, dialogMessage, "OK", null
                            ).apply {
                                isCancelable = true
                                show(
                                    fragment.childFragmentManager,
                                    "bookmark_dialog"
                                )
                            }
                        } else {
                            AlertDialog.Builder(context)
                                .setTitle(R.string.BookmarkMaxTitle)
                                .setMessage(R.string.BookmarkMaxStationsMessage)
                                .setPositiveButton(R.string.ok, DialogDismissOnClickListener())
                                .setCancelable(true).create().show()
                        }
                    }
                }
                // Returning here keeps a star tap from also selecting the station.
                return
            }
            // The station is passed as is, so the callback can receive null if the holder has not
            // been bound.
            callback.onStationSelected(station)
        }

        init {
            nameView = itemView.findViewById(R.id.tv__name)
            zoneView = itemView.findViewById(R.id.cv__zone)
            favouriteIcon = itemView.findViewById(R.id.iv__favourited)
            favouriteLayout = itemView.findViewById(R.id.rl__favourited)
            favouriteLayout.setOnClickListener(this)
            favouriteIcon.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }
    }

    /**
     * Orders favourite stations before the rest and sorts each group by name. For example, if the
     * favourite ids contain the mirCode of Zeta, Zeta comes before a non-favourite Alpha, while
     * two non-favourites Alpha and Beta compare by name to a negative result.
     */
    class StationNameComparator(context: Context) : Comparator<Any> {
        /**
         * Ids are read once here, so bookmarks changed later update the star but not the row order
         * until a new adapter is built.
         */
        private val favouriteIds: ArrayList<String> =
            TNBookmarkManager.getInstance().getFavouriteStationsIds(context)

        override fun compare(left: Any, right: Any): Int {
            var ret = 0
            val l = left as TNStation
            val r = right as TNStation
            if (favouriteIds.contains(l.mirCode) && !favouriteIds.contains(r.mirCode)) {
                ret = -1
            } else if (favouriteIds.contains(r.mirCode) && !favouriteIds.contains(l.mirCode)) {
                ret = 1
            } else {
                // String.compareTo is case-sensitive, so Zeta sorts before alpha; both names must
                // be non-null or the !! throws.
                ret = l.name!!.compareTo(r.name!!)
            }
            return ret
        }
    }
}
