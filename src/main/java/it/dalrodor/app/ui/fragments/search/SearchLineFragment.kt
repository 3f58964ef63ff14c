/*
 * Shows a searchable, pull-to-refresh list of TNLine records, each row with a favourite star and a
 * coloured status icon. On resume the list is first built from the lines TNDataManager already
 * holds. A LinesLoader then fetches the "direttrici" collection in the background and swaps in a
 * new LinesAdapter when it finishes. Text typed in the toolbar SearchView is kept in searchText
 * and passed to the adapter's LineFilter, whose results fill a second, search-ordered set, and the
 * adapter's filtering flag chooses which set is shown. Tapping the star or the name layout toggles
 * a bookmark, while tapping elsewhere on a row logs the last search term and opens the line's
 * detail screen.
 */
package it.dalrodor.app.ui.fragments.search

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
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

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson

import eu.zentetix.mkbaas.core.MKQuery

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.app.TNFragment
import it.dalrodor.app.comparator.TNLineDescriptionComparatorWithFavourites
import it.dalrodor.app.comparator.TNLineDescriptionComparatorWithSearchString
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.TNLineNews
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.TNLineDetailActivity

import java.util.TreeSet

class SearchLineFragment : TNFragment(), SwipeRefreshLayout.OnRefreshListener {

    val TYPE_SEARCH = 1
    val TYPE_TRIP = 0

    private var recyclerView: RecyclerView? = null
    var adapter: LinesAdapter? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var searchText : String? = null

    /**
     * Logs the term and sends a "search" analytics event with it, trimmed, under "search_term".
     * Blank text sends nothing, and any exception from the analytics call is swallowed so a row
     * click never fails because of logging.
     */
    private fun logAvantGrade(text: String) {
        if (text.isNotBlank()) {
            try {
                Log.d("search", text)

                val firebaseAnalytics = TNApplication.instance.analytics
                val bundle = Bundle()
                bundle.putString("search_term", text.trim())
                firebaseAnalytics.sendOnFirebase("search", bundle)
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Hides the toolbar title, shows the search menu with its map item hidden, and connects the
     * SearchView to the adapter's filter.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (activity?.findViewById(it.lanrotor.buyUserCard.R.id.tv__toolbar_title) as TextView?)?.visibility = View.GONE
        inflater.inflate(R.menu.menu__activity__serarch, menu)

        val searchItem = menu.findItem(R.id.menu_search)
        val mapItem = menu.findItem(R.id.menu_map)
        mapItem?.isVisible = false
        searchItem?.let { searchItem ->
            val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager?

            val searchView = searchItem.actionView as SearchView
            // searchManager is asserted non-null, so this throws if the fragment has no activity
            // when the menu is built.
            searchView.setSearchableInfo(searchManager!!.getSearchableInfo(activity?.componentName))
            // Not iconified means the search field opens expanded as soon as the menu appears.
            searchView.isIconified = false

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting only clears focus, which hides the keyboard, because filtering
                // already runs on each text change. Returning true stops the default submit
                // handling.
                override fun onQueryTextSubmit(s: String): Boolean {
                    searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(s: String): Boolean {
                    // A non-empty query is stored and filtered. Filtering is asynchronous, so
                    // until publishResults runs the adapter shows the set from the previous query.
                    // Clearing the text shows the full list again but leaves searchText at its
                    // last non-empty value.
                    if (s.isNotEmpty()) {
                        searchText = s
                        adapter?.filter?.filter(s)
                        adapter?.filtering = true
                    } else {
                        adapter?.filtering = false
                        adapter?.notifyDataSetChanged()
                    }
                    return true
                }
            })

            searchView.setOnCloseListener(SearchLineCloseListener(searchView, this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment__generic_list, container, false)
        // Without this call onCreateOptionsMenu is never invoked, and the search view would not be
        // set up.
        setHasOptionsMenu(true)

        swipeRefresh = view.findViewById(R.id.swipe_container) as SwipeRefreshLayout?
        swipeRefresh?.setColorSchemeResources(R.color.green)

        swipeRefresh?.setOnRefreshListener(this)

        return view
    }

    override fun onRefresh() {

        // Each pull starts a new loader. Its result replaces the adapter and applies the active
        // filter again.
        LinesLoader().execute()

    }

    override fun onResume() {
        super.onResume()

        val activity = getActivity()
        if (activity != null) {

            // Cached lines fill the list at once, so rows appear before the loader below returns.
            replaceAdapter(TNDataManager.getInstance().getLineArrayList(), activity)

            // The RecyclerView is looked up in the activity, not in this fragment's view, and it
            // gets a fresh layout manager on each resume.
            recyclerView = activity.findViewById(it.lanrotor.stibm.R.id.rv__list) as RecyclerView?
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            recyclerView?.adapter = adapter

            LinesLoader().execute()
        }
    }

    /** A new adapter for [lines] that applies the active filter of the one it replaces. */
    private fun replaceAdapter(lines: List<TNLine>, activity: FragmentActivity) {
        // The flag must be read before adapter is reassigned. Example: the user types "roma" and
        // then pulls to refresh; the new adapter filters "roma" again and shows zero rows until
        // its filter publishes.
        val wasFiltering = adapter?.filtering == true
        adapter = LinesAdapter(lines, activity)
        if (wasFiltering) searchText?.let { adapter?.filter?.filter(it); adapter?.filtering = true }
    }

    inner class LinesAdapter(lines: List<TNLine>, private val context: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

        private var lines: List<TNLine>? = lines

        var filtering: Boolean = false
        private val allLines: ArrayList<TNLine>
        private val filteredLines: TreeSet<TNLine>?
        private val searchComparator: TNLineDescriptionComparatorWithSearchString
        private var cachedFilter: LineFilter? = null

        init {
            if (lines == null) {
                this.lines = ArrayList()
            }

            // allLines is ordered by a comparator built from the favourite line ids. A TreeSet
            // keeps only one of any lines that the comparator ranks as equal.
            val lineComparatorWithFavourites = TNLineDescriptionComparatorWithFavourites(TNBookmarkManager.getInstance().getFavouriteLinesIds(context))
            val lineSet: TreeSet<TNLine> = TreeSet(lineComparatorWithFavourites)
            lineSet.addAll(lines)
            this.allLines = ArrayList<TNLine>()
            this.allLines.addAll(lineSet)
            // The comparator starts with no search string. publishResults sets the string before
            // filling filteredLines, so results are ordered by the current query.
            this.searchComparator = TNLineDescriptionComparatorWithSearchString(null)
            this.filteredLines = TreeSet<TNLine>(this.searchComparator)
        }

        override fun getFilter(): Filter {
            // The filter is built once per adapter over the unsorted constructor list. Its results
            // get their order from filteredLines.
            if (this.cachedFilter == null) {
                this.cachedFilter = LineFilter(this.lines!!)
            }
            return this.cachedFilter!!
        }

        override fun getItemCount(): Int {
            // filtering decides which of the two collections positions refer to. While it is on,
            // the count is that of the last published results.
            return if (!this.filtering) this.allLines.size else this.filteredLines?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item__line, parent, false)
            return LineViewHolder(view, this.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            val lineViewHolder = holder as LineViewHolder
            val line: TNLine = if (!this.filtering) {
                // A TreeSet has no index access, so the collection is copied to an array on each
                // bind to read the element at position.
                this.allLines.toTypedArray()[position]
            } else {
                this.filteredLines!!.toTypedArray()[position]
            }
            lineViewHolder.lineName.text = line.description
            lineViewHolder.line = line

            val isBookmark = TNBookmarkManager.getInstance().isBookmark(line, this.context)
            if (isBookmark) {
                lineViewHolder.favouriteIcon.setImageResource(R.drawable.ic_24_star_on)
            } else {
                lineViewHolder.favouriteIcon.setImageResource(R.drawable.ic_24_star_off)
            }

            var alertLevel : TNLineNews.AlertLevel? = null
            try {
                // Status is looked up in lineNewsHashMap by line name. For a line with no entry
                // the !! throws, the trace is printed and alertLevel stays null.
                alertLevel = TNDataManager.getInstance().lineNewsHashMap[lineViewHolder.line!!.name]!!.alertLevel
            } catch (ex: Exception) {
                ex.printStackTrace()
            }


            var statusColor = 0
            when (alertLevel) {
                TNLineNews.AlertLevel.ALERT -> statusColor = this.context.resources.getColor(R.color.red_500)
                TNLineNews.AlertLevel.NORMAL -> statusColor = this.context.resources.getColor(R.color.green_500)
                TNLineNews.AlertLevel.WARNING -> statusColor = this.context.resources.getColor(R.color.yellow_500)
                TNLineNews.AlertLevel.INFO -> statusColor = this.context.resources.getColor(R.color.blue_500)
                null -> {}
            }

            // A null alert level clears the status icon background to transparent. Only the four known
            // levels set a colour.
            lineViewHolder.statusIcon.setBackgroundColor(statusColor)

        }

        inner class LineFilter (private val stations: List<TNLine>): Filter() {

            /**
             * Runs on the Filter's worker thread. A line is kept when every word of the
             * constraint, split on runs of punctuation and whitespace, occurs in its description
             * ignoring case. Example: "san marco" gives SAN and MARCO; "S. Marco" lacks SAN but
             * passes through the "S." rule, contains MARCO, and is kept.
             */
            override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {

                val filteredLines: FilterResults = FilterResults()

                val lines: List<TNLine> = this.stations

                if (constraint != null && constraint.isNotEmpty()) {
                    val filteredLinesSet = ArrayList<TNLine>()

                    for (line in lines) {
                        var add = true
                        // A constraint that begins with a separator yields an empty first word,
                        // which every description contains, so that word never rejects a line.
                        val stationWords = constraint.toString().split("[\\p{Punct}\\s]+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (word in stationWords) {
                            var test = !line.description!!.uppercase().contains(word.uppercase())
                            // an abbreviated "S." in the description also matches SAN, SANT and SANTO
                            if (line.description!!.contains("S.") && (word.uppercase() == "SAN" || word.uppercase() == "SANT" || word.uppercase() == "SANTO")) {
                                test = false
                            }

                            if (test) {
                                add = false
                                break
                            }
                        }
                        if (add) {
                            filteredLinesSet.add(line)
                        }
                    }
                    filteredLines.values = filteredLinesSet
                    filteredLines.count = filteredLinesSet.size

                } else {
                    // A null or empty constraint passes the whole list through.
                    filteredLines.values = lines
                    filteredLines.count = lines.size
                }
                return filteredLines
            }

            override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
                // Runs on the main thread. The set is cleared before the search string changes,
                // because changing the order a TreeSet's comparator imposes while the set holds
                // elements would leave those entries out of place.
                this@LinesAdapter.filteredLines!!.clear()
                this@LinesAdapter.searchComparator.searchString = constraint.toString()
                try {
                    // If values is not an ArrayList the cast throws, the trace is printed and
                    // filteredLines stays empty.
                    this@LinesAdapter.filteredLines.addAll(results.values as ArrayList<TNLine>)
                } catch (ex : Exception) {
                    ex.printStackTrace()
                }
                this@LinesAdapter.notifyDataSetChanged()
            }
        }



    }

    /**
     * Holds one row's views. Clicks on the star and the name layout toggle the bookmark, and
     * clicks anywhere else on the row open the detail screen.
     */
    inner class LineViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val statusIcon: ImageView
        val favouriteIcon: ImageView
        val lineName: TextView
        var line: TNLine? = null
        private val nameLayout: RelativeLayout

        init {

            lineName = itemView.findViewById(R.id.tv__line_name)
            statusIcon = itemView.findViewById(R.id.iv__line_status)
            favouriteIcon = itemView.findViewById(R.id.iv__favourited)
            nameLayout = itemView.findViewById(R.id.rl__name_test)
            nameLayout.setOnClickListener(this)
            favouriteIcon.setOnClickListener(this)

            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {

            if (v == nameLayout || v == favouriteIcon) {
                if (line != null) {
                    // Removing needs no limit check. The star icon is switched here directly
                    // rather than by rebinding the row.
                    if (TNBookmarkManager.getInstance().isBookmark(line!!, itemView.context)) {
                        TNBookmarkManager.getInstance().removeFromBookmarks(line!!, itemView.context)
                        favouriteIcon.setImageResource(R.drawable.ic_24_star_off)
                    } else {
                        // Adding is allowed only while the bookmark manager reports room. On
                        // success the star turns on and an info dialog is shown through the
                        // fragment's childFragmentManager; otherwise an alert explains the limit.
                        if (TNBookmarkManager.getInstance().canAddLineToBookmarks(itemView.context)) {
                            TNBookmarkManager.getInstance().addToBookmarks(line!!, itemView.context, true)

                            favouriteIcon.setImageResource(R.drawable.ic_24_star_on)
                            val title = getString(R.string.AddBookmarkLineDialogTitle)
                            val info = getString(R.string.AddBookmarkLineDialogMessage)
                            val myDialogFragment = CustomInfoDialog.newInstance(title, info, "OK", null)
                            myDialogFragment.isCancelable = true
                            myDialogFragment.show(childFragmentManager, "bookmark_dialog")

                        } else {
                            AlertDialog.Builder(itemView.context)
                                    .setTitle(R.string.BookmarkMaxTitle)
                                    .setMessage(R.string.BookmarkMaxLinesMessage)
                                    .setPositiveButton(R.string.ok, DismissOnClickListener()).setCancelable(true).create().show()
                        }
                    }
                }
            } else {
                try {

                    // searchText still holds the last non-empty query, so the logged term may be
                    // one the user has since cleared. A null value becomes blank and logs nothing.
                    val text = if (searchText != null) {searchText!!} else {""}
                    logAvantGrade(text)
                } catch (ex: Exception) {

                }

                // The line is passed to TNLineDetailActivity as a Gson JSON string under ARG_LINE.
                val lineDetail = Intent(v.context, TNLineDetailActivity::class.java)
                lineDetail.putExtra("ARG_LINE", Gson().toJson(line))
                v.context.startActivity(lineDetail)
            }
        }
    }

    /**
     * Fetches every object of the direttrici collection with MKQuery away from the main thread and
     * hands the result to a fresh adapter.
     */
    private inner class LinesLoader : AsyncTask<Void, Void, ArrayList<TNLine>>() {

        override fun doInBackground(vararg params: Void): ArrayList<TNLine> {
            val lineList = ArrayList<TNLine>()
            try {
                val query = MKQuery("direttrici")
                // doSynchronously blocks this worker thread until the query returns. Any exception
                // ends the loop and returns the lines read so far, possibly none.
                val mkCollections = query.findAll().doSynchronously()
                for (mkCollection in mkCollections) {
                    lineList.add(mkCollection.extractMKObject<TNLine>(TNLine::class.java))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return lineList
        }

        override fun onPostExecute(lines: ArrayList<TNLine>) {
            super.onPostExecute(lines)
            try {
                // The new adapter replaces the old one even when the list is empty. It must be set
                // on the RecyclerView again because replaceAdapter only swaps the field.
                replaceAdapter(lines, activity!!)
                if (recyclerView != null) {
                    recyclerView!!.adapter = adapter
                }
                // Stops the pull-to-refresh spinner, whether the loader was started by onRefresh
                // or by onResume.
                if (swipeRefresh != null) {
                    swipeRefresh!!.isRefreshing = false
                }
            } catch(ex: Exception) {
                //activity is null
            }
        }
    }
}
