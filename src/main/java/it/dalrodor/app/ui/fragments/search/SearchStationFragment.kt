/*
 * Shows a searchable list of stations in a fragment and opens a station detail screen when one is
 * picked. onCreateView enables the options menu, onCreateOptionsMenu wires a SearchView whose text
 * changes drive StationAdapter's StationFilter, and onResume rebuilds the adapter from
 * TNDataManager and reapplies the last query. The adapter keeps two TreeSets, one ordered with
 * favourites and one ordered against the current search string, and its filtering flag picks which
 * one the RecyclerView shows. Row taps and activity results both end in onStationSelected, which
 * reports the search term and starts TNStationDetailActivity with the station as JSON, while
 * tapping the star toggles a bookmark through TNBookmarkManager.
 */
package it.dalrodor.app.ui.fragments.search

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.listener.SearchCloseListener
import it.dalrodor.app.R
import it.dalrodor.app.comparator.TNStationNameComparatorWithFavourites
import it.dalrodor.app.comparator.TNStationNameComparatorWithSearchString
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.listener.TNStationSelectionCallback
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.stibm.ZoneLayoutView
import java.util.Locale
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity fragment to search for stations
 */
@Suppress("SpellCheckingInspection")
@AndroidEntryPoint
class SearchStationFragment : Hilt_SearchStationFragment(), TNStationSelectionCallback {

    /**
     * Injected by Hilt; used only for the search event sent in onStationSelected.
     */
    @Inject
    lateinit var analytics: IAnalytics

    /**
     * Replaced on every onResume and null before the first one, so the query listener's safe calls
     * do nothing until then.
     */
    private var stationAdapter: StationAdapter? = null
    val TYPE_TRIP = 0
    val TYPE_SEARCH = 1

    /**
     * Request code matched in onActivityResult, where the result carries a station serialized as
     * JSON under ARG_STATION.
     */
    private val STATION_REQUEST_CODE = 2020

    /**
     * Last non-empty query typed; onResume reapplies it to the new adapter and onStationSelected
     * reports it to analytics.
     */
    private var searchQuery: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            STATION_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Only an OK result is handled: the JSON is turned back into a TNStation and
                    // passed to onStationSelected, so the detail screen opens as if the row had
                    // been tapped.
                    data?.let {
                        val stationString = it.getStringExtra("ARG_STATION")
                        val station = Gson().fromJson(stationString, TNStation::class.java)
                        onStationSelected(station)
                    } ?: run {
                        // An OK result without a data Intent shows a cancelable generic error
                        // dialog instead.
                        val dialog = CustomInfoDialog.newInstance(
                            getString(it.dalrodor.app.R.string.GenericErrorTitle),
                            getString(it.dalrodor.app.R.string.GenericErrorMessage),
                            getString(it.dalrodor.app.R.string.GenericErrorOk),
                            null
                        )
                        dialog.isCancelable = true
                        dialog.show(childFragmentManager, "pass_path_error")
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Hides the activity's toolbar title while this menu is shown; the view id comes from
        // another module's R class.
        val toolbarTitle = activity?.findViewById<TextView>(it.lanrotor.buyUserCard.R.id.tv__toolbar_title)
        toolbarTitle?.visibility = View.GONE
        inflater.inflate(it.dalrodor.app.R.menu.menu__activity__serarch, menu)
        val item = menu.findItem(it.dalrodor.app.R.id.menu_search)
        val mapMenuItem = menu.findItem(it.dalrodor.app.R.id.menu_map)
        mapMenuItem?.isVisible = false
        if (item != null) {
            val searchManager =
                activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchView = item.actionView as SearchView
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            // Not iconified, so the SearchView opens already expanded for typing rather than as an
            // icon.
            searchView.isIconified = false
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitting only drops focus, because filtering already runs on every text
                    // change.
                    searchView.clearFocus()
                    return true
                }
                override fun onQueryTextChange(newText : String): Boolean {
                    // Non-empty text starts an asynchronous filter run and sets filtering right
                    // away, so until publishResults arrives the list shows what filteredStations
                    // held before. Empty text switches back to the full sorted list without
                    // running the filter.
                    if (newText.isNotEmpty() && newText != "") {
                        searchQuery = newText
                        stationAdapter?.filter?.filter(newText);
                        stationAdapter?.filtering = true
                    } else {
                        stationAdapter?.filtering = false
                        stationAdapter?.notifyDataSetChanged()
                    }
                    return true
                }
            })
            searchView.setOnCloseListener(SearchCloseListener(this, searchView))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_search_station, container, false)
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // The adapter is rebuilt on each resume, so the station list and the favourite ids are
            // read again.
            val stations = TNDataManager.getInstance().getStationArrayList(false)
            // Read from the old adapter before it is replaced, or the filtering state would be
            // lost. Example: after typing "duo", opening a station and coming back, the new
            // adapter reruns the filter with "duo".
            val wasFiltering = stationAdapter?.filtering == true
            stationAdapter = StationAdapter(stations, it)
            if (wasFiltering) {
                searchQuery?.let { query ->
                    stationAdapter?.filter?.filter(query)
                    stationAdapter?.filtering = true
                }
            }
            val stationSearchResultsRecyclerView =
                it.findViewById<View>(R.id.rv__search_station_results) as RecyclerView?
            stationSearchResultsRecyclerView?.layoutManager = LinearLayoutManager(it)
            stationSearchResultsRecyclerView?.adapter = stationAdapter
        }
    }

    override fun onStationSelected(station: TNStation) {
        val intent = Intent(activity, TNStationDetailActivity::class.java)
        // Key and JSON format match what onActivityResult reads back.
        intent.putExtra("ARG_STATION", Gson().toJson(station))
        // Analytics errors are swallowed so that startActivity below still runs.
        try {
            val query = searchQuery ?: ""
            // Null or blank queries send nothing; a query of "  Duomo " is sent as "Duomo".
            if(query.isNotBlank() && query.isNotEmpty()) {
                Log.d("search", query)
                val bundle = Bundle()
                bundle.putString("search_term", query.trim())
                analytics.sendOnFirebase("search", bundle)
            }
        } catch (e: Exception) {
            // analytics failures are ignored
        }
        startActivity(intent)
    }

    /**
     * A click anywhere on the row opens the bound station; the bookmark area gets its own listener
     * in onBindViewHolder.
     */
    inner class StationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Null until setStation is called; a click before that does nothing.
         */
        private var station: TNStation? = null
        var nameTextView : TextView = itemView.findViewById<View>(R.id.tv__name) as TextView
        var favImageView: ImageView = itemView.findViewById<View>(R.id.iv__bookmark) as ImageView
        var favClickableArea: RelativeLayout = itemView.findViewById<View>(R.id.rl__bookmark) as RelativeLayout
        var zoneView : ZoneLayoutView = itemView.findViewById<View>(R.id.cv__zone) as ZoneLayoutView

        init {
            itemView.setOnClickListener(this)
        }

        fun setStation(station: TNStation) {
            this.station = station
            // Meta stations hide the bookmark icon
            if (station.metaStation) {
                // Ordinary stations show the icon again, since holders are recycled.
                favImageView.visibility = View.INVISIBLE
            } else {
                favImageView.visibility = View.VISIBLE
            }
        }

        override fun onClick(v: View) {
            station?.let { onStationSelected(it) }
        }
    }

    inner class StationAdapter(stations: List<TNStation>, context: FragmentActivity) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
        /**
         * Full list ordered by TNStationNameComparatorWithFavourites with the favourite ids read
         * in init; shown while filtering is false.
         */
        private var sortedStations : TreeSet<TNStation>? = null
        /**
         * Filter results ordered by searchComparator; cleared and refilled on each publishResults.
         */
        private var filteredStations : TreeSet<TNStation>? = null
        private var filter: StationFilter? = null
        var stations: List<TNStation> = stations
        var context: Context = context
        /**
         * Chooses which set getItemCount and onBindViewHolder read; set by the query listener and
         * by onResume.
         */
        var filtering = false;
        /**
         * Shared with StationFilter, which sets its searchString before refilling
         * filteredStations.
         */
        var searchComparator : TNStationNameComparatorWithSearchString = TNStationNameComparatorWithSearchString(null)


        init {
            // Favourite ids are read once here, so this adapter's sort order reflects bookmarks as
            // of its creation.
            var favs = context.let { con ->
                TNBookmarkManager.getInstance().getFavouriteStationsIds(con)
            }
            filteredStations = TreeSet(searchComparator)
            sortedStations = TreeSet(TNStationNameComparatorWithFavourites(favs))
            // Being a TreeSet, stations that the comparator ranks as equal are kept only once.
            sortedStations!!.addAll(stations)
        }

        override fun getFilter(): Filter {
            // Created once and reused; it keeps the station list given to this adapter.
            if (filter == null) {
                filter = StationFilter(stations)
            }
            return filter!!
        }

        override fun getItemCount(): Int {
            return if (!filtering) sortedStations!!.size else filteredStations!!.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
            val stationViewHolder = viewHolder as StationViewHolder
            // A set has no positional access, so it is copied to an array in comparator order and
            // the position is looked up there.
            val station = if (!filtering) sortedStations!!.toTypedArray()[index] else filteredStations!!.toTypedArray()[index]
            stationViewHolder.setStation(station)
            stationViewHolder.nameTextView.text = station.name

            // The zone view is shown and filled, on the main dispatcher, only for stations where
            // isStibmZone is true; otherwise it is hidden, which also clears zones left by a
            // recycled holder.
            if (station.isStibmZone()) {
                CoroutineScope(Dispatchers.Main).launch {
                    stationViewHolder.zoneView.visibility = View.VISIBLE
                    stationViewHolder.zoneView.initZones(station.getZoneCodeList().toMutableList(), requireActivity().application)
                }
            } else {
                stationViewHolder.zoneView.visibility = View.GONE
            }

            // The tint is applied on every bind, and the star icon follows the stored bookmark
            // state.
            ImageViewCompat.setImageTintList(
                stationViewHolder.favImageView,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green))
            )
            if (TNBookmarkManager.getInstance().isBookmark(station, context)) {
                stationViewHolder.favImageView.setImageResource(R.drawable.ic_24_star_on)
            } else {
                stationViewHolder.favImageView.setImageResource(R.drawable.ic_24_star_off)
            }

            // A new listener on each bind ties the star to the station now bound, not to one from
            // an earlier use of the recycled holder.
            stationViewHolder.favClickableArea.setOnClickListener(
                StationClickListener(
                    station,
                    this,
                    stationViewHolder,
                    this@SearchStationFragment
                )
            )
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
            return StationViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item__search_result_station, viewGroup, false)
            )
        }

        /**
         * Per android.widget.Filter, performFiltering runs on a worker thread and publishResults
         * on the UI thread.
         */
        inner class StationFilter(stations: List<TNStation>) : Filter() {
            var stations: List<TNStation> = stations

            override fun performFiltering(filterPattern: CharSequence?): Filter.FilterResults {
                val filterResults = FilterResults()

                // A null or empty pattern returns the whole list unfiltered.
                if (filterPattern == null || filterPattern.isEmpty()) {
                    filterResults.values = stations
                    filterResults.count = stations.size
                } else {
                    val filteredStations = mutableListOf<TNStation>()
                    stations.forEach { tnStation ->
                        val r = filterPattern.split(Regex("[\\p{Punct}\\s]+"))
                        // Trailing empty tokens are dropped: "marco " gives ["marco", ""], whose
                        // last non-empty token is at index 0, so one token is kept. A pattern of
                        // only "." leaves no tokens, and all() on an empty array matches every
                        // station.
                        val cleanList = r.take(r.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()
                        val matchesAll = cleanList.all {
                            val sc = tnStation.name!!.uppercase(Locale.ROOT)
                            val fc = it.uppercase(Locale.ROOT)
                            // A name containing "S." also matches the tokens SAN, SANT or SANTO;
                            // for "S. Marco", the query "sant marco" matches through this rule and
                            // the contains check.
                            sc.contains(fc) || (tnStation.name!!.contains("S.") && fc in listOf("SAN","SANT","SANTO"))
                        }
                        if (matchesAll) {
                            filteredStations.add(tnStation)
                        }
                    }
                    filterResults.values = filteredStations
                    filterResults.count = filteredStations.size
                }
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Cleared before searchString changes, so no element already in the set is ordered
                // under an old search string.
                filteredStations!!.clear()
                searchComparator.searchString = charSequence.toString()
                try {
                    @Suppress("UNCHECKED_CAST")
                    val list = filterResults.values as ArrayList<TNStation>
                    filteredStations?.addAll(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Bookmark toggle for one row, holding the station, adapter and holder from the bind that
     * created it.
     */
    private class StationClickListener : View.OnClickListener {
        var station: TNStation? = null
        private val container: RecyclerView.Adapter<*>
        private val holder: RecyclerView.ViewHolder
        private val fragment: SearchStationFragment

        constructor(station: TNStation?, container: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder, fragment: SearchStationFragment) {
            this.station = station
            this.container = container
            this.holder = holder
            this.fragment = fragment
        }

        override fun onClick(view: View?) {
            // Flips the stored bookmark and sets the icon directly for immediate feedback, then
            // notifyDataSetChanged rebinds every row so all stars match the stored state.
            if (TNBookmarkManager.getInstance().isBookmark(station!!, fragment.requireContext())) {
                TNBookmarkManager.getInstance().removeStationBookmark(station!!, fragment.requireContext())
                (holder as StationViewHolder).favImageView.setImageResource(R.drawable.ic_24_star_off)
                container.notifyDataSetChanged()
            } else {
                TNBookmarkManager.getInstance().addStationBookmark(station!!, fragment.requireContext())
                (holder as StationViewHolder).favImageView.setImageResource(R.drawable.ic_24_star_on)
                container.notifyDataSetChanged()
            }
        }
    }
}
