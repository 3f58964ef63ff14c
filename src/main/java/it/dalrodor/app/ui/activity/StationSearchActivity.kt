/*
 * A station picker screen that reads its mode, station source, hint and optional station list from
 * launch extras. It shows a filterable list while the query is non-empty and otherwise a pager
 * with a bookmark tab and, when allowed, a nearby tab. Every way of choosing a station ends in
 * onStationSelected: a list row click, a pager fragment through the callback, or a result from the
 * map screen. In TYPE_PASS_RENEW mode the choice is saved per card and a renewal product is
 * fetched, and success opens the order summary. In the other modes the station goes back to the
 * caller as JSON under ARG_STATION and the activity finishes.
 */
package it.dalrodor.app.ui.activity

import android.Manifest
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.comparator.TNStationNameComparatorWithSearchString
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.listener.TNStationSelectionCallback
import it.dalrodor.app.model.network.BuyResponse
import it.dalrodor.app.model.network.Station
import it.dalrodor.app.model.viewmodel.GetRenewPassResponse
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity
import it.dalrodor.app.ui.fragments.TNStationSearchDistanceFragment
import it.dalrodor.app.ui.fragments.TNStationSearchFavouritedFragment
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.PassViewModelLegacy
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.PassDateUtility
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.stibm.ZoneLayoutView
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import it.dalrodor.app.listener.SearchCloseListener
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
@Deprecated("Usa SearchStationActivity")
class StationSearchActivity : Hilt_StationSearchActivity(), TNStationSelectionCallback {

    /**
     * Layout types are compared with the ARG_LAYOUT extra, and TYPE_TRIP is also the default for
     * ARG_SEARCH_TYPE, whose other values are matched as bare numbers in onCreate and in
     * StationAdapter.
     */
    companion object {
        val TYPE_TRIP = 0
        val TYPE_SEARCH = 1
        val TYPE_PASS_RENEW = 2
        val TYPE_PASS_BUY = 3

        /**
         * Passed when the map screen is launched from the menu and checked again in
         * onActivityResult, so only that screen's result is treated as a station pick.
         */
        const val REQUEST_CODE_STATION = 2020

    }
    @Inject lateinit var featureTogglingServiceManager: IFeatureTogglingService

    /**
     * Loaded or chosen only in TYPE_PASS_RENEW mode; startPassRenewalOrderSummaryActivity reads
     * its name and mirCode with !!, so it must be set before a renewal request succeeds.
     */
    private var station: TNStation? = null
    private var adapter: StationAdapter? = null

    /**
     * Both values come from launch extras and are required (!!) by startFlowManagerPassRenew;
     * cardWithPasses.cardId is also the key under which the activation station is saved and
     * loaded.
     */
    private var pass: Pass? = null
    private var cardWithPasses: CardWithPasses? = null

    private var layoutType: Int = 0
    private var ordered = false

    /**
     * Holds the last non-empty query, which is sent to analytics on selection; clearing the query
     * leaves the previous value in place.
     */
    private var searchTerm: String? = null

    private var hint: String? = null

    private val viewModel: PassViewModelLegacy by viewModels()
    private var getRenewPassresponse = MutableLiveData<Resource<GetRenewPassResponse>>(Resource.loading())

    /**
     * Read from the intent with a default of true; it gates the automatic renewal start in
     * onCreate and is set to false once that start happens.
     */
    private var firstSearchActivation: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra gives 0, which equals TYPE_TRIP.
        layoutType = intent.getIntExtra("ARG_LAYOUT", 0)
        // The safe cast yields null instead of throwing when the extra is missing or of another
        // type.
        pass = intent.getSerializableExtra("ARG_PASS") as? Pass

        cardWithPasses = intent.getSerializableExtra("card_with_passes") as? CardWithPasses

        ordered = intent.getBooleanExtra("ARG_ORDERED_LIST", false)
        intent.getBooleanExtra("ARG_TUNNEL", false)
        intent.getBooleanExtra("ARG_TUNNEL", false)
        firstSearchActivation = intent.getBooleanExtra("ARG_PASS_FIRST_SEARCH_ACTIVATION_STATION", true)

        setContentView(R.layout.activity__station_search)

        // In renewal mode, a station saved earlier for this card skips manual choice, and the
        // request starts before the layout is set up; a caller can pass false for the
        // first-activation extra to show the list even when a saved station exists.
        if (layoutType == TYPE_PASS_RENEW) {
            station = viewModel.getSavedActivationStation(cardWithPasses?.cardId)
            if (station != null && firstSearchActivation) {
                firstSearchActivation = false
                startFlowManagerPassRenew()
            }
        }

        val root = findViewById<View>(R.id.iv__toolbar_logo)
        root.visibility = View.GONE
        val searchBar = findViewById<RelativeLayout>(R.id.rl__search_bar)
        searchBar.visibility = View.VISIBLE

        val searchIcon = findViewById<ImageView>(R.id.iv__search_icon)
        val mapIcon = findViewById<ImageView>(R.id.iv__map_pin_icon)
        ImageViewCompat.setImageTintList(
            searchIcon,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green))
        )
        ImageViewCompat.setImageTintList(
            mapIcon,
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.green))
        )

        val toolbarText = findViewById<TextView>(R.id.tv__toolbar_title)
        toolbarText.visibility = View.VISIBLE
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Only TYPE_PASS_RENEW loads a station, so in the else branch below station is always null
        // and the title depends on this preference alone: true or missing gives the From title,
        // false gives the To title.
        val showSwitchButton = sharedPrefs.getBoolean("DepartureBox", true)
        when (layoutType) {
            TYPE_PASS_RENEW, TYPE_PASS_BUY -> {
                toolbarText.text = getString(R.string.ActivationStationTitle)
                toolbarText.text = getString(R.string.ActivationStationTitle)
            }
            else -> {
                if (showSwitchButton && station == null) {
                    toolbarText.text = getString(R.string.SearchStationFrom)
                } else {
                    toolbarText.text = getString(R.string.SearchStationTo)
                }
            }
        }
        // Chooses which station source fills the list; StationAdapter reads the same extra again
        // for its row tints.
        val searchType = intent.getIntExtra("ARG_SEARCH_TYPE", TYPE_TRIP)

        // An unchecked cast of the caller's list; without the extra the list is empty. Source 6
        // builds from it, and the pager fragments always receive it.
        val mpxStations =
            if (intent.hasExtra("ARG_STATION_LIST"))
                intent.getSerializableExtra("ARG_STATION_LIST") as ArrayList<Station>
            else
                arrayListOf()

        val sortedStations = findViewById<RecyclerView>(R.id.rv__search_results)
        sortedStations.layoutManager = LinearLayoutManager(this)
        val stations: List<TNStation>

        // Sources 3, 4 and 5 also tint both toolbar icons red_mpx, matching the 3..5 row tint in
        // StationAdapter; any number not listed, including 0, falls to getStationArrayList(true).
        when (searchType) {
            2 -> {
                stations = TNDataManager.getInstance().getStationEnabledForPassActivation(application)
            }
            1 -> {
                stations = TNDataManager.getInstance().getStationArrayList(false)
            }

            3 -> {
                stations = TNDataManager.getInstance().getMpxStationList(false, this@StationSearchActivity.application)
                ImageViewCompat.setImageTintList(
                    searchIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_mpx))
                )
                ImageViewCompat.setImageTintList(
                    mapIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_mpx))
                )
            }

            4 -> {
                stations = TNDataManager.getInstance().getMpxStationList(true, this@StationSearchActivity.application)
                ImageViewCompat.setImageTintList(
                    searchIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_mpx))
                )
                ImageViewCompat.setImageTintList(
                    mapIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_mpx))
                )
            }

            5 -> {
                stations = TNDataManager.getInstance().getT1T2StationArrayList(this@StationSearchActivity.application)
                ImageViewCompat.setImageTintList(
                    searchIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_mpx))
                )
                ImageViewCompat.setImageTintList(
                    mapIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.red_mpx))
                )
            }

            6 -> {
                stations = TNDataManager.getInstance().getCustomStationArrayList(mpxStations)
            }
            else -> {
                stations = TNDataManager.getInstance().getStationArrayList(true)
            }
        }

        // The adapter's sorted set starts empty, so the result list shows nothing until the first
        // filter publish.
        adapter = StationAdapter(stations, this)
        sortedStations.adapter = adapter

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        // Non-null here because setSupportActionBar was called on the line above.
        actionbar!!.setDisplayHomeAsUpEnabled(true)

        val viewPager = findViewById<ViewPager>(R.id.vp__content)
        viewPager.adapter = null

        // The activity is passed both as context and as the selection callback, so picks made
        // inside the pager fragments reach onStationSelected.
        val sectionsPagerAdapter = StationPagerAdapter(
            this,
            supportFragmentManager,
            this,
            searchType,
            layoutType,
            mpxStations,
            ordered
        )
        viewPager.adapter = sectionsPagerAdapter

        val tabLayout = findViewById<TabLayout>(R.id.stl__tabs)
        tabLayout.setupWithViewPager(viewPager)

        // Renewal and buy modes hide the tabs and map pin, which agrees with
        // StationPagerAdapter.getCount returning 1 for these modes.
        when (layoutType) {
            TYPE_PASS_RENEW, TYPE_PASS_BUY -> {
                // ACTIVATION
                findViewById<View>(R.id.tv__renew_instruction).visibility = View.VISIBLE
                findViewById<View>(R.id.stl__tabs).visibility = View.GONE
                mapIcon.visibility = View.GONE
            }
            else -> {
                // SEARCH
                findViewById<View>(R.id.tv__renew_instruction).visibility = View.GONE
                findViewById<View>(R.id.stl__tabs).visibility = View.VISIBLE
                ViewCompat.setElevation(tabLayout, resources.getDimension(R.dimen.default_elevation))

                // Without a location the nearby tab and pin are hidden; with one, the pin handler
                // gets the full station list and that fixed location.
                val location = TNUtils.getBestLocation(this)
                if (location == null) {
                    // user cant use near you tab
                    findViewById<View>(R.id.iv__map_pin_icon).visibility = View.GONE
                    findViewById<View>(R.id.stl__tabs).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.iv__map_pin_icon).visibility = View.VISIBLE
                    findViewById<View>(R.id.stl__tabs).visibility = View.VISIBLE
                    findViewById<View>(R.id.iv__map_pin_icon).setOnClickListener(
                        NearestStationClickListener(
                            stations,
                            this,
                            location
                        )
                    )
                }
            }
        }

        // Read here and applied to the SearchView in onCreateOptionsMenu, which the framework
        // calls after onCreate.
        hint = intent.getStringExtra("ARG_HINT")
    }

    /**
     * The SearchView comes from the activity layout, not from an inflated menu, so a layout
     * without it leaves search unwired and the method still returns true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = findViewById<SearchView>(R.id.sv__search_bar)

        if (searchView != null) {
            hint?.let {
                searchView.queryHint = it
            }

            searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
            // Expanded for renewal, buy and 0 (the same value as TYPE_TRIP); collapsed for every
            // other layout type.
            searchView.isIconified = when (layoutType) {
                TYPE_PASS_RENEW,TYPE_PASS_BUY,0 -> {
                    false
                }
                else -> {
                    true
                }
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchView.clearFocus()
                    return true
                }

                // Non-empty text shows the result list over the pager; empty text only hides the
                // result list, so the pager shows again and the filter is never run on an empty
                // query.
                override fun onQueryTextChange(newText: String): Boolean {
                    if (newText.isNotEmpty()) {
                        searchTerm = newText
                        findViewById<View>(R.id.ll__tabs_pager).visibility = View.VISIBLE
                        findViewById<View>(R.id.rl__search_result).visibility = View.VISIBLE
                        // Filtering runs off the main thread; the list updates only when
                        // StationFilter.publishResults refills the sorted set.
                        adapter!!.filter.filter(newText)
                    } else {
                        findViewById<View>(R.id.ll__tabs_pager).visibility = View.VISIBLE
                        findViewById<View>(R.id.rl__search_result).visibility = View.GONE
                    }
                    return true
                }
            })
            searchView.setOnCloseListener(SearchCloseListener(this, searchView))
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_map -> {
                // The chosen station returns through onActivityResult under REQUEST_CODE_STATION.
                startActivityForResult(
                    Intent(
                        this,
                        TNStationMapActvity::class.java
                    ), REQUEST_CODE_STATION
                )
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        // Writes bookmark changes made by the row stars before the screen loses focus.
        TNBookmarkManager.getInstance().sync(this)
        super.onPause()
    }

    /**
     * Exceptions from building or sending the analytics event are swallowed, so a failure there
     * never blocks the selection below. Example: a term of "  Roma " is sent as "Roma", and a
     * blank term sends nothing.
     */
    override fun onStationSelected(station: TNStation?) {
        try {
            val textFirebase = searchTerm ?: ""

            if (!textFirebase.isBlank()) {
                Log.d("search", textFirebase)
                val bundle = Bundle()
                bundle.putString("search_term", textFirebase.trim())
                TNApplication.instance.analytics.sendOnFirebase(
                    "search",
                    bundle
                )
            }
        } catch (error: Exception) {
        }

        // Renewal mode saves the pick under the card id and starts the request without finishing;
        // every other mode returns the station as JSON under ARG_STATION with RESULT_OK and
        // closes.
        if (layoutType == TYPE_PASS_RENEW) {
            this.station = station
            viewModel.saveActivationStation(cardWithPasses?.cardId, station)
            startFlowManagerPassRenew()
        } else {
            val i = Intent()
            i.putExtra("ARG_STATION", Gson().toJson(station))
            setResult(RESULT_OK, i)
            finish()
        }
    }

    /**
     * Requires pass, cardWithPasses and pass.validityStart to be non-null, and each call adds a
     * new lifecycle-bound observer and a new non-cancelable loading dialog. LOADING shows the
     * dialog; SUCCESS hands it to the summary launcher, which dismisses it; ERROR dismisses it and
     * shows a message only when the resource carries data.
     */
    fun startFlowManagerPassRenew() {

        val pass = this.pass!!
        val cardWithPasses = this.cardWithPasses!!

        val loadingDialog = LoadingDialog()
        loadingDialog.isCancelable = false
        viewModel.getProductForRenew(
            pass.tariffId.toString(),
            pass.validityStart!!,
            cardWithPasses.cardId,
            cardWithPasses.holder?.holderId
        ).observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    loadingDialog.show(supportFragmentManager, "loading_dialog")
                }

                Status.SUCCESS -> {
                    val body = it.data?.response
                    startPassRenewalOrderSummaryActivity(loadingDialog, pass, cardWithPasses, null, body)
                }

                Status.ERROR -> {
                    loadingDialog.dismissAllowingStateLoss()
                    // An error resource without data closes the dialog and shows no message.
                    it.data?.let {
                        MaterialDialog(this).apply {
                            title(text = it.errorMessage?.title)
                            message(text = it.errorMessage?.body)
                            positiveButton(R.string.UserSearchInfoOk)
                            show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Dismisses the loading dialog, then opens the order summary with the pass, the card, the
     * product and the chosen station; the caller shown here always passes null for renewPass.
     */
    private fun startPassRenewalOrderSummaryActivity(
        loadingDialog: LoadingDialog,
        pass: Pass,
        cardWithPasses: CardWithPasses,
        renewPass: BuyResponse?,
        body: CatalogueProductResponseBody?
    ) {
        loadingDialog.dismissAllowingStateLoss()
        val i = Intent(this, PassRenewalOrderSummaryActivity::class.java)
        i.putExtra("ARG_PASS", pass)
        i.putExtra("card_with_passes", cardWithPasses)
        // The validity window is computed from the product duration starting at the current time;
        // without a duration neither date extra is added.
        body?.validity?.duration?.let {
            val start = Calendar.getInstance()
            val validityDates = PassDateUtility.getPassValidityDates(it, start.time)
            i.putExtra("ARG_PASS_START_VALIDITY", validityDates.first)
            i.putExtra("ARG_PASS_END_VALIDITY", validityDates.second)
        }
        // The cast accepts null, so a success without a response body still opens the summary with
        // a null product.
        i.putExtra("ARG_PASS_PRODUCT", body as Serializable?)
        i.putExtra("ARG_RENEW_PASS", renewPass)
        // Fails with an exception if no station was set before the request succeeded.
        i.putExtra("ARG_STATION", station!!.name)
        i.putExtra("ARG_STATION_MIR", station!!.mirCode)
        startActivity(i)

    }

    /**
     * A station picked on the map is decoded from JSON and sent through the same path as a list
     * pick, so in renewal mode it also saves the station and starts the renewal.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (requestCode == REQUEST_CODE_STATION && resultCode == RESULT_OK) {
                val result = it.getStringExtra("ARG_STATION")
                val station = Gson().fromJson(result, TNStation::class.java)

                onStationSelected(station)
            }
        }
    }

    /**
     * Builds the pager pages: position 0 is the bookmark fragment and any other position is the
     * distance fragment. Both get the full station list, the search type and the activity as
     * listener.
     */
    class StationPagerAdapter constructor(
        private val context: Context,
        fm: FragmentManager,
        private val listener: TNStationSelectionCallback,
        private val searchType: Int,
        private val layoutType: Int,
        private val stations: ArrayList<Station>,
        private val ordered: Boolean
    ) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // A fresh bundle is built for each call; only the bookmark page receives the ordered
            // flag.
            val bundle = Bundle()
            bundle.putSerializable("ARG_STATION_LIST", stations)
            when (position) {
                0 -> {
                    val f = TNStationSearchFavouritedFragment()
                    f.setListener(listener)
                    bundle.putBoolean("ARG_ORDERED_LIST", ordered)
                    bundle.putInt("ARG_SEARCH_TYPE", searchType)
                    f.arguments = bundle
                    return f
                }
                else -> {
                    val f = TNStationSearchDistanceFragment()
                    f.setListener(listener)
                    bundle.putInt("ARG_SEARCH_TYPE", searchType)
                    f.arguments = bundle
                    return f
                }
            }
        }

        override fun getCount(): Int {
            // Two pages by default, dropping to one without fine-location permission or in renewal
            // and buy modes. Example: permission granted with TYPE_PASS_BUY gives 1, so only the
            // bookmark tab exists.
            var pageNumbers = 2

            if (!EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                pageNumbers = 1
            }
            when (layoutType) {
                TYPE_PASS_RENEW,TYPE_PASS_BUY -> {
                    pageNumbers = 1
                }
            }
            return pageNumbers
        }

        /**
         * Titles exist for positions 0 and 1; any other position gets null.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return context.getString(R.string.tab__bookmark)
                1 -> return context.getString(R.string.tab__near_you)
            }
            return null
        }

    }

    /**
     * Inner so it can read the activity's intent and application. The original list is kept only
     * for the filter; what is shown is the TreeSet, ordered by a comparator that depends on the
     * current search string, where stations the comparator ranks equal collapse into one row.
     */
    inner class StationAdapter(
        private val stations: List<TNStation>,
        val context: Context
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
        private val comparator: TNStationNameComparatorWithSearchString
        private var stationFilter: StationFilter? = null
        private var sortedStations: TreeSet<TNStation>? = null
        /**
         * Re-read from the activity intent to pick the row tint; it holds the same value onCreate
         * used to choose the station source.
         */
        private val searchType = intent.getIntExtra("ARG_SEARCH_TYPE", TYPE_TRIP)

        init {
            // Starts with a null search string; publishResults sets the real one each time the
            // filter publishes.
            comparator = TNStationNameComparatorWithSearchString(null)
            sortedStations = TreeSet(comparator)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item__search_result_station, parent, false)
            return StationViewHolder(view, parent.context)
        }

        override fun onBindViewHolder(holderRaw: RecyclerView.ViewHolder, position: Int) {

            val holder = holderRaw as StationViewHolder

            // Copies the whole set into an array on each bind to reach the row by index, so a bind
            // costs time in proportion to the number of shown results.
            val s = sortedStations!!.toTypedArray()[position]
            holder.setStation(s)
            holder.nameTextView.text = s.name

            // Sources 3 to 5 tint the star and arrow red_mpx; every other source uses green.
            if (searchType in 3..5) {
                ImageViewCompat.setImageTintList(
                    holder.favImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.red_mpx))
                )
                ImageViewCompat.setImageTintList(
                    holder.arrowImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.red_mpx))
                )
            } else {
                ImageViewCompat.setImageTintList(
                    holder.favImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.green))
                )
                ImageViewCompat.setImageTintList(
                    holder.arrowImageView,
                    ColorStateList.valueOf(ContextCompat.getColor(applicationContext, R.color.green))
                )
            }
            if (s.isStibmZone()) {
                holder.zoneView.visibility = View.VISIBLE
                // Zone chips are filled inside a coroutine on the main dispatcher; rows without
                // zones have the view hidden.
                CoroutineScope(Dispatchers.Main).launch {
                    holder.zoneView.initZones(s.getZoneCodeList().toMutableList(), application)
                }

            } else {
                holder.zoneView.visibility = View.GONE
            }

            if (TNBookmarkManager.getInstance().isBookmark(s, context)) {
                holder.favImageView.setImageResource(R.drawable.ic_24_star_on)
            } else {
                holder.favImageView.setImageResource(R.drawable.ic_24_star_off)
            }
            // The listener gets the adapter and holder so it can work on the star of this row
            // after a click.
            holder.favClickableArea.setOnClickListener(BookmarkStationClickListener(s, this, holder, this@StationSearchActivity))
        }

        override fun getItemCount(): Int {
            return if (sortedStations != null) sortedStations!!.size else 0
        }

        /**
         * Created once over the adapter's original list and reused for every query.
         */
        override fun getFilter(): Filter {
            if (stationFilter == null) {
                stationFilter = StationFilter(stations)
            }

            return stationFilter as StationFilter
        }

        inner class StationFilter(private val originalList: List<TNStation>) : Filter() {
            /**
             * Splits the query on runs of punctuation and whitespace, and a station is kept only
             * when every part is found in its name, ignoring case. The one exception is a part
             * equal to SAN, SANT or SANTO, which is accepted for names containing "S.". Example:
             * "San Marco" against "S. MARCO" accepts SAN through the exception and MARCO by
             * substring. A leading separator gives an empty first part, which every name contains.
             */
            override fun performFiltering(searchText: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val stations = originalList
                if (searchText == null || searchText.isEmpty()) {
                    filterResults.values = stations
                    filterResults.count = stations.size
                } else {
                    val filteredList = ArrayList<TNStation>()

                    for (s in stations) {
                        var doContain = true
                        // The parts depend only on the query, so they come out the same for every
                        // station in the loop.
                        val components = searchText.split("[\\p{Punct}\\s]+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        for (c in components) {
                            val match1 = s.name!!.uppercase(Locale.ROOT).contains(c.uppercase(Locale.ROOT))
                            // false when the word is SAN, SANT or SANTO and the name is abbreviated with "S."
                            val match2 =
                                if (s.name!!.contains("S."))
                                    when(c.uppercase(Locale.ROOT)){
                                        "SAN","SANT","SANTO" -> false
                                        else -> true
                                    }
                                else
                                    true
                            // A part fails only when it is missing from the name and is not an
                            // accepted abbreviation word; the first failure ends the check for
                            // that station.
                            if (match1 || !match2) {
                                doContain = true
                            } else {
                                doContain = false
                                break
                            }
                        }
                        if (doContain) {
                            filteredList.add(s)
                        }
                    }
                    filterResults.values = filteredList
                    filterResults.count = filteredList.size
                }

                return filterResults
            }

            /**
             * The set is emptied before the comparator's search string changes, so no station
             * stays in the tree under the old ordering. The new results are then inserted in the
             * order for the current query.
             */
            override fun publishResults(constraint: CharSequence, results: Filter.FilterResults) {
                sortedStations!!.clear()
                comparator.searchString = constraint.toString()
                try {
                    @Suppress("UNCHECKED_CAST")
                    val filteredList = results.values as ArrayList<TNStation>
                    sortedStations!!.addAll(filteredList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                notifyDataSetChanged()
            }
        }
    }

    /**
     * A row click sends the station bound by setStation to onStationSelected; that field is null
     * until the row is first bound.
     */
    inner class StationViewHolder(
        itemView: View,
        context: Context
    ) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var station: TNStation? = null
        var nameTextView: TextView
        var favImageView: ImageView
        var favClickableArea: RelativeLayout
        var arrowImageView: ImageView
        var zoneView: ZoneLayoutView

        init {
            nameTextView = itemView.findViewById(R.id.tv__name)
            favImageView = itemView.findViewById(R.id.iv__bookmark)
            favClickableArea = itemView.findViewById(R.id.rl__bookmark)
            arrowImageView = itemView.findViewById(R.id.iv__arrow)
            zoneView = itemView.findViewById(R.id.cv__zone)

            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            onStationSelected(station)
        }

        /**
         * Rows for meta stations hide the bookmark star; this method only ever sets it INVISIBLE.
         */
        fun setStation(station: TNStation) {
            this.station = station
            if (station.metaStation) {
                favImageView.visibility = View.INVISIBLE
            }
        }
    }

}
