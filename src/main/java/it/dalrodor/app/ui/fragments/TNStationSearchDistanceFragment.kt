/*
 * Shows a list of stations in the order set by TNStationDistanceComparator, with a star on each
 * row for toggling a bookmark. onCreateView reads a search type and a custom station list from the
 * fragment arguments. It attaches a StationListAdapter only if a callback was already stored by
 * setListener. The adapter chooses a station source from TNDataManager by search type and copies
 * it once into a sorted TreeSet. Each row's StationViewHolder sends star taps to TNBookmarkManager
 * and all other row taps to the callback.
 */
package it.dalrodor.app.ui.fragments

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.comparator.TNStationDistanceComparator
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.listener.TNStationSelectionCallback
import it.dalrodor.app.model.network.Station
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.stibm.ZoneLayoutView
import java.util.TreeSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fragment showing a list of stations sorted by distance. */
@AndroidEntryPoint
class TNStationSearchDistanceFragment : Hilt_TNStationSearchDistanceFragment() {
    /**
     * Replaced in onCreateView, where a missing ARG_SEARCH_TYPE argument gives 1 rather than this
     * 0.
     */
    private var searchType = 0
    private var selectionCallback: TNStationSelectionCallback? = null
    /**
     * requireArguments throws if the fragment has no arguments. A missing ARG_STATION_LIST makes
     * the non-null cast fail, even for search types that never use the custom list.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v: View = inflater.inflate(R.layout.fragment__station_list, container, false)

        // Argument to get search type
        searchType = requireArguments().getInt("ARG_SEARCH_TYPE", 1)

        // List of all custom stations
        val customStationList: ArrayList<Station> =
            requireArguments().getSerializable("ARG_STATION_LIST") as ArrayList<Station>

        // RV of the stations
        val rv: RecyclerView = v.findViewById(R.id.rv__stations)
        rv.layoutManager = LinearLayoutManager(requireActivity())
        // Without a callback, no adapter is attached and the list stays empty. Calling setListener
        // after the view exists does not attach one later.
        if (selectionCallback != null) {
            rv.adapter = StationListAdapter(
                requireActivity().application, selectionCallback!!, searchType, customStationList
            )
        }
        return v
    }

    /**
     * Set the listener that will be called while clicking single entries in the RecyclerView<br></br>
     *
     * @param listener [TNStationSelectionCallback] object
     */
    fun setListener(listener: TNStationSelectionCallback) {
        // The callback is read only in onCreateView, so it must be set before the view is created.
        selectionCallback = listener
    }

    /**
     * The holder is the click listener for both the whole row and its star icon, and onClick tells
     * them apart by view id.
     */
    class StationViewHolder(
        itemView: View,
        listener: TNStationSelectionCallback,
        context: Context
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        // The station object
        var station: TNStation? = null

        // Object managing station clicks
        val listener: TNStationSelectionCallback = listener

        // Context
        val context: Context = context

        val nameView: TextView = itemView.findViewById(R.id.tv__name)
        val zoneView: ZoneLayoutView = itemView.findViewById(R.id.cv__zone)

        /**
         * Icon toggling whether the station is a favourite one
         */
        val favouriteIcon: ImageView = itemView.findViewById(R.id.iv__favourited)

        override fun onClick(v: View) {
            when (v.id) {
                R.id.iv__favourited -> {
                    val favouritedImageView: ImageView = v as ImageView
                    // Before the first bind the station is null, so a star tap does nothing, while
                    // a row tap passes null to the callback.
                    if (station != null) {
                        if (TNBookmarkManager.getInstance().isBookmark(
                                station!!, context
                            )
                        ) {
                            TNBookmarkManager.getInstance().removeFromBookmarks(
                                station!!, context
                            )
                            favouritedImageView.setImageResource(R.drawable.ic_24_star_off)
                        } else {
                            // When the bookmark limit is reached, only a dialog is shown and the
                            // star keeps its off image.
                            if (TNBookmarkManager.getInstance().canAddStationToBookmark(context)) {
                                TNBookmarkManager.getInstance()
                                    .addToBookmarks(station!!, context, true)
                                favouritedImageView.setImageResource(R.drawable.ic_24_star_on)
                            } else {
                                AlertDialog.Builder(context)
                                    .setTitle(R.string.BookmarkMaxTitle)
                                    .setMessage(R.string.BookmarkMaxStationsMessage)
                                    .setPositiveButton(
                                        R.string.ok, DialogDismissClickListener()
                                    ).setCancelable(true).create().show()
                            }
                        }
                    }
                }

                else -> listener.onStationSelected(station)
            }
        }

        /**
         * @param itemView ViewGroup representing a RecyclerView entry
         * @param listener [TNStationSelectionCallback] object
         * @param context  Current Context
         */
        init {
            // Both listeners are set once per holder. The station they act on is whatever
            // onBindViewHolder last assigned.
            favouriteIcon.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }
    }

    /**
     * The whole list is built in init, so stations added to TNDataManager later do not appear
     * until a new adapter is made.
     */
    class StationListAdapter(
        application: Application,
        selectionCallback: TNStationSelectionCallback,
        searchType: Int,
        customStationList: ArrayList<Station>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val application: Application = application
        private val listener: TNStationSelectionCallback = selectionCallback
        /**
         * TreeSet keeps only one of any stations the comparator rates equal, so getItemCount can
         * be smaller than the source list's size.
         */
        private val stations: TreeSet<TNStation>

        init {
            TNBookmarkManager.getInstance().getFavouriteStationsIds(application)
            TNUtils.getBestLocation(application)
            // The comparator takes the application and is built after the getBestLocation call.
            stations = TreeSet(TNStationDistanceComparator(application))
            val list: List<TNStation>
            // 0 and any unlisted value, for example 9, both use getStationArrayList(true). 6 uses
            // the list passed in the fragment arguments.
            list = when (searchType) {
                0 -> TNDataManager.getInstance()
                    .getStationArrayList(true)

                1 -> TNDataManager.getInstance()
                    .getStationArrayList(false)

                2 -> TNDataManager.getInstance()
                    .getStationEnabledForPassActivation(application)

                3 -> TNDataManager.getInstance()
                    .getMpxStationList(false, application)

                4 -> TNDataManager.getInstance()
                    .getMpxStationList(true, application)

                5 -> TNDataManager.getInstance()
                    .getT1T2StationArrayList(application)

                6 -> TNDataManager.getInstance()
                    .getCustomStationArrayList(customStationList)

                else -> TNDataManager.getInstance().getStationArrayList(true)
            }
            stations.addAll(list)
        }

        override fun getItemCount(): Int {
            return stations.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            val stationHolder = holder as StationViewHolder
            // The set is copied into an array on every bind, so binding one row costs time
            // proportional to the list size. Position 0 is the first station in comparator order.
            val station = stations.toTypedArray()[pos]
            stationHolder.station = station
            // The icon is hidden for meta stations and shown again for all others, so a recycled
            // holder does not keep the previous station's visibility.
            if (station.metaStation) {
                stationHolder.favouriteIcon.visibility = View.INVISIBLE
            } else {
                stationHolder.favouriteIcon.visibility = View.VISIBLE
            }
            if (station.isStibmZone()) {
                // Dispatchers.Main posts the block, so the zone view is shown and filled after
                // this bind has returned, not during it.
                CoroutineScope(Dispatchers.Main).launch {
                    stationHolder.zoneView.visibility = View.VISIBLE
                    stationHolder.zoneView.initZones(station.getZoneCodeList().toMutableList(), application)
                }
            } else {
                // Setting GONE here keeps a recycled holder from showing the zones of an earlier
                // station.
                stationHolder.zoneView.visibility = View.GONE
            }

            // Setting the name
            stationHolder.nameView.text = station.name
            // The star image is set on every bind from the current bookmark state, which also
            // overwrites whatever a recycled holder showed.
            if (TNBookmarkManager.getInstance().isBookmark(station, application)) stationHolder.favouriteIcon.setImageResource(
                R.drawable.ic_24_star_on
            ) else stationHolder.favouriteIcon.setImageResource(R.drawable.ic_24_star_off)
        }

        /**
         * There is only one row layout, so the view type argument is ignored.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
            val itemView: View = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item__station_withdistance, viewGroup, false
            )
            // The parent's context is passed so the holder can use it for bookmark calls and for
            // the limit dialog.
            return StationViewHolder(itemView, listener, viewGroup.context)
        }
    }

}
