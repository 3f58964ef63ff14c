/*
 * Shows a search screen where typed text filters one combined list of stations and lines, and a
 * purely numeric query also offers a train-number entry. onCreate fills the bottom navigation
 * badges from counts of new offer and free-time items, builds the adapter over stations and lines,
 * and starts in the placeholder state. onCreateOptionsMenu wires the SearchView so that each text
 * change runs the adapter's filter. When the filter finishes, its listener switches among three
 * view states: placeholder, results list or no-results message. Tapping a result logs an analytics
 * event and opens the matching detail or train-search screen, with the item passed as an extra.
 */
package it.dalrodor.app.ui.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import it.dalrodor.app.AlarmUtils
import it.dalrodor.app.AnalyticsTracker
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.interfaces.Searchable
import it.dalrodor.app.helper.StationHelper
import it.dalrodor.app.model.TNLine
import it.dalrodor.app.model.TNStation

import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity__new_search.*

import java.util.Collections

class NewSearchActivity: AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private var discoveryBadge: TextView? = null
    private var profileBadge: TextView? = null

    private var profilePaddingView: View? = null
    private var discoveryPaddingView: View? = null

    private var searchAdapter: SearchResultsAdapter? = null

    /**
     * Empty query: only the initial placeholder is visible, and the list and no-results views are
     * hidden.
     */
    private fun setPlaceholderAsEmptyQueryState() {
        rv__list.visibility = View.GONE
        ll_no_result_placeholder.visibility = View.GONE
        ll_placeholder.visibility = View.VISIBLE
    }

    /**
     * Non-empty query with at least one published result: only the list is visible.
     */
    private fun setResultsAsEmptyQueryState() {
        rv__list.visibility = View.VISIBLE
        ll_no_result_placeholder.visibility = View.GONE
        ll_placeholder.visibility = View.GONE
    }

    /**
     * Non-empty query with zero published results. Because the filter zeroes the count when every
     * item matches, a query matching all items also lands here.
     */
    private fun setNoResultsAsEmptyQueryState() {
        rv__list.visibility = View.GONE
        ll_no_result_placeholder.visibility = View.VISIBLE
        ll_placeholder.visibility = View.GONE
    }


    class ResultViewHolder(holderView: View) : RecyclerView.ViewHolder(holderView)

    /**
     * Keeps the full source list in items and shows only filteredItems. Nothing is displayed until
     * a filter pass publishes. The filter receives this same items instance, so it adds, removes
     * and sorts the source list in place.
     */
    class SearchResultsAdapter(private val items: ArrayList<Searchable>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

        override fun getItemCount(): Int = filteredItems.size

        private var filter: SearchResultsFilter? = null
        private val filteredItems = arrayListOf<Searchable>()

        /**
         * Inflates one row per view holder without attaching it, so RecyclerView can attach it
         * itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder
                = ResultViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item__search, parent, false))

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            val holder = holder as ResultViewHolder
            val item = filteredItems[position]
            // Train entries get a "Cerca treno" prefix, so query 123 shows "Cerca treno 123";
            // stations and lines show their searchField text.
            holder.itemView?.findViewById<TextView>(R.id.tv__name)?.text =
                    if (item is TrainSearchItem) "Cerca treno ${item.searchField()}" else item.searchField()

            // Any item that is neither a station nor a line gets the train icon; in this list that
            // is only the train entry.
            holder.itemView?.findViewById<ImageView>(R.id.iv__type)?.setImageResource(when(item) {
                is TNStation -> R.drawable.icon_drawer_station
                is TNLine -> R.drawable.icon_drawer_circulation
                else -> R.drawable.icon_drawer_search_train
            })


            // A new listener is set on every bind and replaces the previous one on a recycled row,
            // so each click acts on the item of the current position.
            holder.itemView?.setOnClickListener(object : View.OnClickListener {

                override fun onClick(p0: View?) {
                    // Stations and lines are serialized to JSON with Gson, while a train passes
                    // only its id as a string. Station and line branches need a non-null name or
                    // description, or the !! throws.
                    val gson = Gson()
                    val intent: Intent
                    when(item) {
                        is TNStation -> {
                            TNApplication.instance
                                    .getAnalyticsTracker().trackEvent(
                                            AnalyticsTracker.searchCategory(),
                                            AnalyticsTracker.stationSearchAction(),
                                            item.name!!.toLowerCase())

                            intent = Intent(context, TNStationDetailActivity::class.java)
                            intent.putExtra("ARG_STATION", gson.toJson(item))
                        }
                        is TNLine ->  {
                            TNApplication.instance
                                    .getAnalyticsTracker().trackEvent(
                                    AnalyticsTracker.searchCategory(),
                                    AnalyticsTracker.lineSearchAction(),
                                    item.description!!.toLowerCase())


                            intent = Intent(context, TNLineDetailActivity::class.java)
                            intent.putExtra("ARG_LINE", gson.toJson(item))
                        }

                        is TrainSearchItem -> {
                            TNApplication.instance
                                    .getAnalyticsTracker().trackEvent(
                                            AnalyticsTracker.searchCategory(),
                                    AnalyticsTracker.trainSearchAction(),
                                    item.trainId.toString())

                            intent = Intent(context, TNTrainSearchActivity::class.java)
                            intent.putExtra("ARG_TRAIN_ID", item.trainId.toString())
                        }

                        else -> return
                    }

                    // The else branch returns before this point, so an unknown item type starts no
                    // activity.
                    context.startActivity(intent)
                }
            })
        }

        /**
         * Created lazily once and reused, so every pass works on the same source list reference.
         */
        override fun getFilter(): Filter {
            if (filter == null) {
                filter = SearchResultsFilter(items)
            }

            return filter!!
        }

        /**
         * Inner, so that publishResults can write the adapter's filteredItems and notify it.
         */
        inner class SearchResultsFilter(private val items: ArrayList<Searchable>): Filter() {

            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()

                val filteredList = ArrayList<Searchable>()
                var isTrainNumber: Boolean

                val trainItemsToRemove = arrayListOf<Searchable>()

                // Detects a numeric query by trying toInt: "123" gives true, while "12a", "" or a
                // number beyond Int range throws and gives false.
                try {
                    constraint.toString().toInt()
                    isTrainNumber = true

                } catch (e: Exception) {
                    isTrainNumber = false
                }

                // Removes any train entry left from an earlier pass before adding a new one, so
                // items holds at most one train entry at a time.
                items.forEach {
                    if (it is TrainSearchItem)
                        trainItemsToRemove.add(it)
                }

                items.removeAll(trainItemsToRemove)


                if (isTrainNumber) {
                    // Added to the source list itself, so the matching loop below sees it. Its
                    // searchField equals the query, so a numeric query always returns the train
                    // entry.
                    items.add(TrainSearchItem(constraint.toString().toInt()))
                }

                // Case-insensitive substring match; an empty constraint matches every item.
                for (item in items) {
                    if (item.searchField().contains(constraint, true)) {
                        filteredList.add(item)
                    }
                }

                // ordino solo la lista d'origine
                Collections.sort(items, SearchComparator())


                // filteredList keeps the order items had before this pass's sort. A train entry
                // just appended at the end is only moved into sorted place for later passes.
                results.count = filteredList.size
                results.values = filteredList

                // se corrispondono tutti gli elementi non restituisco risultati
                if (results.count == items.size) {
                    // With three items, an empty query matches all three, so 3 equals items.size
                    // and the result becomes 0 with null values; the caller then shows the
                    // placeholder or no-results state.
                    results.count = 0
                    results.values = null
                }

                Log.i("mia", "1.Result size: ${results.count}")

                return results
            }

            /**
             * Clears the shown list first. Null values, from the all-match case, therefore leave
             * the list empty after the refresh.
             */
            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                filteredItems.clear()
                if (results != null) {
                    if (results.values != null)
                        filteredItems.addAll(results.values as Collection<Searchable>)

                    Log.i("mia", "2.Result size: ${filteredItems.size}")
                    notifyDataSetChanged()
                }
            }


        }


        /**
         * searchField is the number as text, so sorting compares strings: "120" comes before "13".
         */
        inner class TrainSearchItem(val trainId: Int) : Searchable {
            override fun searchField(): String {
                return trainId.toString()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__new_search)

        // Badge views are inflated only while the fields are still null. The badge layout goes
        // into the fourth and fifth bottom navigation items (indexes 3 and 4), so the menu needs
        // at least five items.
        if (discoveryBadge == null || profileBadge == null) {
            // Inserisco le view per il badge
            val bottomNavigationMenuView = bnv__bottom_navigation_view.getChildAt(0) as BottomNavigationMenuView
            val discoveryItem = bottomNavigationMenuView.getChildAt(3) as BottomNavigationItemView
            val profileItem = bottomNavigationMenuView.getChildAt(4) as BottomNavigationItemView
            // With attachToRoot true, inflate returns the navigation item itself, so the
            // findViewById calls below search inside that item.
            val discoveryBadgeView = LayoutInflater.from(this).inflate(R.layout.item__bnb_badge, discoveryItem, true)
            val profileBadgeView = LayoutInflater.from(this).inflate(R.layout.item__bnb_badge, profileItem, true)

            discoveryBadge = discoveryBadgeView.findViewById(R.id.tv__badge)
            profileBadge = profileBadgeView.findViewById(R.id.tv__badge)
            discoveryPaddingView = discoveryBadgeView.findViewById(R.id.view__bottom)
            profilePaddingView = profileBadgeView.findViewById(R.id.view__bottom)

        }

        // Calcolo badge
        val lang = resources?.configuration?.locale?.language

        // Collects offer ids for the profile badge and free-time ids for the discovery badge. The
        // language comes from the current locale and is required non-null by lang!!.
        val profileIds = arrayListOf<String>()
        val discoveryIds = arrayListOf<String>()
        for (p in StationHelper.getInstance().getOfferNews(lang!!)) {
            profileIds.add(p.id)
        }
        for (d in StationHelper.getInstance().getFreeTimeNews(lang)) {
            discoveryIds.add(d.id)
        }

        // Each count is computed against its own key, "vantaggi" or "discovery"; a count of 0 or
        // less hides its badge below.
        val profileValue = AlarmUtils.countNewItems(profileIds, "vantaggi")
        val discoveryValue = AlarmUtils.countNewItems(discoveryIds, "discovery")

        discoveryBadge?.visibility = if (discoveryValue > 0) View.VISIBLE else View.GONE
        profileBadge?.visibility = if (profileValue > 0) View.VISIBLE else View.GONE

        discoveryBadge?.text = discoveryValue.toString()

        profileBadge?.text = profileValue.toString()

        // The toolbar becomes the action bar so the search menu can be inflated into it, and the
        // title is blanked.
        setSupportActionBar(toolbar)
        this.title = ""

        // Preparo il componente di ricerca
        val searchableItems = arrayListOf<Searchable>()
        // The source list holds stations first, then lines; the filter later sorts it by
        // searchField.
        searchableItems.addAll(StationHelper.getInstance().getStations(false))
        searchableItems.addAll(StationHelper.getInstance().getLines())

        // The adapter holds this list, and the filter mutates it on every pass.
        this.searchAdapter = SearchResultsAdapter(searchableItems, this)

        rv__list.layoutManager = LinearLayoutManager(this)

        // Find the RecyclerView and put dividers for each element in the list
        val llm = rv__list.layoutManager as LinearLayoutManager
        // Divider orientation follows the layout manager; the custom drawable is applied only when
        // the resource resolves.
        val dividerItemDecoration = DividerItemDecoration(this, llm.orientation)
        val mDivider = ContextCompat.getDrawable(this, R.drawable.small_divider)
        if (mDivider != null) {
            dividerItemDecoration.setDrawable(mDivider)
        }
        rv__list.addItemDecoration(dividerItemDecoration)
        rv__list.adapter = searchAdapter

        // The adapter shows nothing until the first filter pass, so the placeholder is the
        // starting state.
        setPlaceholderAsEmptyQueryState()


        // nav_search returns without starting anything, so marking it selected here does not
        // relaunch this screen.
        bnv__bottom_navigation_view.setOnNavigationItemSelectedListener(this)
        bnv__bottom_navigation_view.selectedItemId = R.id.nav_search

        // Hides the bottom padding views inside both badge layouts.
        profilePaddingView?.visibility = View.GONE
        discoveryPaddingView?.visibility = View.GONE

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.menu__activity__new_serarch, menu)

        val menuSearchItem = menu.findItem(R.id.menu_search)
        if (menuSearchItem != null) {
            val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            val searchView = menuSearchItem.actionView as SearchView
            if (searchView != null) {
                // Lets the expanded search field take the full toolbar width.
                searchView.maxWidth = Integer.MAX_VALUE
                val searchableInfo = manager.getSearchableInfo(this.componentName)
                searchView.setSearchableInfo(searchableInfo)
                // Opens the search field expanded instead of as an icon.
                searchView.isIconified = false


                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                    // Submit only hides the keyboard focus, because filtering already runs on
                    // every text change.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        searchView.clearFocus()

                        return true
                    }

                    // Filtering is asynchronous. The listener uses the captured text s, so an
                    // empty query always shows the placeholder, whatever the count.
                    override fun onQueryTextChange(newText: String): Boolean {
                        val s = newText

                        searchAdapter?.filter?.filter(s, object: Filter.FilterListener {
                            override fun onFilterComplete(count: Int) {
                                if (s.isEmpty()) {
                                    setPlaceholderAsEmptyQueryState()
                                } else {
                                    if (count > 0) {
                                        Log.i("mia", "1. ITEM COUNT $count")
                                        setResultsAsEmptyQueryState()
                                    } else {
                                        Log.i("mia", "2. ITEM COUNT $count")
                                        setNoResultsAsEmptyQueryState() }
                                }

                            }

                        })

                        return true
                    }

                })
            }
        }

        return true
    }

    /**
     * Replaces the view the discovery padding calls in onCreate act on.
     */
    fun setDiscoveryPaggingView(view: View?) {
        this.discoveryPaddingView = view
    }

    /**
     * Replaces the view the profile padding calls in onCreate act on.
     */
    fun setProfilePaddingView(view: View?) {
        this.profilePaddingView = view
    }

    /**
     * Returns true in every case, so the tapped item is shown as selected. Only home, profile,
     * discovery and mpx start another activity.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var intent: Intent
        when(item.itemId) {
            R.id.nav_home -> {
                intent = Intent(this, NewHomeActivity::class.java)
            }

            R.id.nav_search -> {
                return true
            }

            R.id.nav_profile -> {
                intent = Intent(this, ProfileActivity::class.java)
            }

            R.id.nav_discovery -> {
                intent = Intent(this, TNFreeTimeActivity::class.java)
            }

            R.id.nav_mpx -> {
                intent = Intent(this, MalpensaExpressActivity::class.java)
            }

            else -> return true
        }

        startActivity(intent)

        return true
    }

    /**
     * Compares searchField strings with String.compareTo, which is case-sensitive: "Zeta" sorts
     * before "alfa". A null item or a null field throws through the !! operators.
     */
    class SearchComparator: Comparator<Searchable> {
        override fun compare(p0: Searchable?, p1: Searchable?): Int {
            return p0?.searchField()?.compareTo(p1?.searchField()!!)!!
        }
    }
}
