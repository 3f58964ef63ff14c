/*
 * Runs a home screen that pairs a collapsible trip-search form with a list of home widgets.
 * Stations and dates live in fields. They can be filled from station-search results, the date
 * picker, a history row, the nearest-station lookup or a fixed two-station menu. Every such change
 * ends in updateDisplay, which redraws the form and rebuilds the history rows. The search button
 * checks that state, stores it in history, logs analytics and starts the solutions screen.
 * onCreate builds the views and restores saved state. onResume reloads the widgets, moves past
 * dates forward to now and starts a timer that dispatches a HOME_UPDATE trigger every minute;
 * onPause cancels that timer.
 */
package it.dalrodor.app.ui.activity

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.content.ContextCompat
import android.support.v4.view.s
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.support.v7.widget.ak
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import b.a.g

import com.google.gson.Gson

import eu.zentetix.mkbaas.core.MKDatabaseExtension

import it.dalrodor.app.AnalyticsTracker
import it.dalrodor.app.R
import it.dalrodor.app.SearchHistoryManager
import it.dalrodor.app.adapter.DefaultHomeWidgetAdapter
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.StationHelper
import it.dalrodor.app.model.SearchHistory
import it.dalrodor.app.model.TNStation
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.fragment.dialog.DatePickerFragment

import java.sql.SQLException
import java.text.DateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.Subscribe

import pub.devrel.easypermissions.c_2

class NewHomeActivity : BaseActivity(),
        AppBarLayout.OnOffsetChangedListener, BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
        DatePickerFragment.OnDateSetListener, c_2.a_2 {

    /**
     * Departure station chosen by the user. It stays null until one is picked; updateDisplay then
     * shows placeholder text, and the search button refuses to run.
     */
    private var departureStation: TNStation? = null
    /**
     * Arrival station. It follows the same null rules as departureStation and is the first field
     * the search button checks.
     */
    private var arrivalStation: TNStation? = null
    /**
     * Start of the trip. updateDisplay fills it with the current time when null, and onCreate and
     * onResume move it forward to now once it is in the past.
     */
    private var startDate: Calendar? = null
    /**
     * End of the trip, used only for two-way searches. updateDisplay defaults it to one hour after
     * the current time, for example 09:00 gives 10:00.
     */
    private var endDate: Calendar? = null
    /**
     * Read by the search button to choose between one and two dates. Every place that changes
     * tripType also sets this flag, so the two stay in step.
     */
    private var oneWay = true
    /**
     * Either TRIP_ONE_WAY or TRIP_TWO_WAY. Its value is saved under trip_type, and setTripType
     * compares against it so that selecting the current type does nothing.
     */
    private var tripType = TRIP_ONE_WAY
    /**
     * Labels taken from the trip_options string array. They are sent as JSON to the solutions
     * screen and saved across recreation.
     */
    private val tripOptions: ArrayList<String> = ArrayList()
    /**
     * True while the whole form is shown. expandSearch and collapseSearch each return early when
     * the flag already matches, so each acts only on a real change.
     */
    private var expanded = false
    lateinit var historyManager: SearchHistoryManager
    /**
     * Toolbar item that collapses the form. It stays null until onCreateOptionsMenu runs, so every
     * use of it is null-safe.
     */
    private var collapseItem: MenuItem? = null
    /**
     * onResume raises this flag before it selects the home navigation item itself and lowers it
     * afterwards.
     */
    var navSelectionSuppressed = true
    /**
     * onResume replaces this timer every time because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    private var refreshTimer = Timer()
    private var firstLoad = true

    /**
     * Opens the date picker for slot i, where 0 is the start date and 1 is the end date; any other
     * value passes a null date. The current date goes in as JSON under ARG_DATE. The same i is
     * handed back through onDateSelected, so the result lands in the matching field.
     */
    private fun showDatePicker(i: Int) {
        val date = when (i) {
            0 -> startDate
            1 -> endDate
            else -> null
        }
        val bundle = Bundle()
        bundle.putString("ARG_DATE", Gson().toJson(date))
        val picker = DatePickerFragment()
        picker.arguments = bundle
        picker.setOnDateSetListener(this, i)
        picker.show(supportFragmentManager, null)
    }

    /**
     * Switches the form between one-way and two-way. It returns early when the type is unchanged,
     * so tapping the active option again neither animates nor alters the views.
     */
    private fun setTripType(i: Int) {
        if (i == tripType)
            return

        // tripType is stored before the animation starts. The end-of-animation block below reads
        // tripType when it runs, so the latest selection decides the visibility.
        tripType = i
        val dates = findViewById<LinearLayout>(R.id.ll__dates)
        // Fade the dates out, switch the return date visibility, then fade them back in
        s.p(dates).a(0f).a(Runnable {
            val endDate = findViewById<TextView>(R.id.tv__end_date)
            // INVISIBLE rather than GONE keeps the row's space in the layout, so the start date
            // does not shift when the end date hides.
            endDate.visibility = if (tripType == TRIP_TWO_WAY) View.VISIBLE else View.INVISIBLE
            val divider = findViewById<View>(R.id.view__divider2)
            divider.visibility = if (tripType == TRIP_TWO_WAY) View.VISIBLE else View.INVISIBLE
            findViewById<LinearLayout>(R.id.ll__dates).animate().alpha(1f).start()
        }).c()
        // The selected option is drawn at full opacity and the other at half, which marks which
        // trip type is active.
        findViewById<TextView>(R.id.tv__oneway).animate().alpha(if (tripType == TRIP_ONE_WAY) 1.0f else 0.5f).start()
        findViewById<TextView>(R.id.tv__twoway).animate().alpha(if (tripType == TRIP_TWO_WAY) 1.0f else 0.5f).start()
    }

    /**
     * Fills the default dates first, so the formatting below never gets a null time. It then
     * writes both station names and both dates into the form and rebuilds the history list. Every
     * state change goes through this method.
     */
    private fun updateDisplay() {
        startDate = startDate ?: Calendar.getInstance()
        endDate = endDate ?: Calendar.getInstance().also { it.add(Calendar.HOUR, 1) }
        val tripPlanner = findViewById<TextView>(R.id.tv__trip_planner)
        tripPlanner.text = departureStation?.name ?: getString(R.string.departure_station)
        val endStation = findViewById<TextView>(R.id.tv__end_station)
        endStation.text = arrivalStation?.name ?: getString(R.string.arrival_station)

        // Uses the locale's short date-and-time style for both date fields.
        val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        findViewById<TextView>(R.id.tv__start_date)?.text = dateFormat.format(startDate?.time)
        findViewById<TextView>(R.id.tv__end_date)?.text = dateFormat.format(endDate?.time)

        updateHistory()
    }

    /**
     * Clears the history container and rebuilds it, so repeated calls never duplicate rows.
     * historyManager must already be set before this runs.
     */
    private fun updateHistory() {
        findViewById<LinearLayout>(R.id.ll__history).removeAllViews()
        g.c(historyManager.getHistory()).forEach {
            val item = LayoutInflater.from(this).inflate(R.layout.item__history, findViewById(R.id.ll__history), false)
            // The entry's meta-station flag decides whether its code is looked up with
            // findMetaStation or with findStation.
            val start = if (it.startMetaStation) StationHelper.getInstance().findMetaStation(it.startStationMirCode!!)
            else StationHelper.getInstance().findStation(it.startStationMirCode)
            val end = if (it.endMetaStation) StationHelper.getInstance().findMetaStation(it.endStationMirCode!!)
            else StationHelper.getInstance().findStation(it.endStationMirCode)
            // An entry whose start or end station cannot be found gets no row and is silently
            // dropped from the list.
            if (start != null && end != null) {
                item.findViewById<TextView>(R.id.tv__start_station).text = start.name
                item.findViewById<TextView>(R.id.tv__end_station).text = end.name
                // Tapping a row loads both of its stations and logs the tap. The redraw that
                // follows rebuilds this same list.
                item.setOnClickListener {
                    departureStation = start
                    arrivalStation = end
                    // Analytics
                    TNApplication.i.analytics.track(AnalyticsTracker.homeCategory(), AnalyticsTracker.historyAction(), null)
                    updateDisplay()
                }
                findViewById<LinearLayout>(R.id.ll__history).addView(item)
            }
        }
    }

    /**
     * Receives the slot index passed in showDatePicker and stores the date in the matching field.
     * Any other index changes nothing but still redraws.
     */
    override fun onDateSelected(i: Int, w: Calendar) {
        when (i) {
            0 -> startDate = w
            1 -> endDate = w
        }
        updateDisplay()
    }

    /**
     * The app bar reports a negative offset as it scrolls, hence the abs. When the bar has
     * scrolled its full range, for example offset -300 with totalScrollRange 300, the form
     * collapses without animation. A null layout never matches.
     */
    override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
        if (Math.abs(i) == layout?.totalScrollRange) collapseSearch(false)
    }

    /**
     * Hides every extra field and leaves only the first row, which shows a search icon and the
     * "where" prompt. With animated false the layout transitions are removed first, so the views
     * vanish at once; expandSearch installs new transitions.
     */
    fun collapseSearch(animated: Boolean) {
        if (!expanded) return
        // Swaps the toolbar items so the badge shows while collapsed. Both items may still be null
        // before the menu is created.
        collapseItem?.isVisible = false
        badgeItem?.isVisible = true
        if (!animated) {
            findViewById<RelativeLayout?>(R.id.ll__date).layoutTransition = null
            findViewById<LinearLayout>(R.id.ll__header_container).layoutTransition = null
        }
        expanded = false
        findViewById<LinearLayout>(R.id.ll__history).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll__end_station_container).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll__ar_container).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.ll__date).visibility = View.GONE
        findViewById<TextView>(R.id.tv__search).visibility = View.GONE
        findViewById<ImageView>(R.id.iv__position).visibility = View.GONE
        findViewById<ImageView>(R.id.iv__start_station).setImageResource(R.drawable.ic_icon_seach)
        findViewById<ImageView>(R.id.iv__end_station).visibility = View.GONE
        findViewById<View>(R.id.view__divider).visibility = View.GONE
        findViewById<ImageView>(R.id.iv__swap).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv__trip_planner).setText(R.string.where)
    }

    /**
     * Logs the call. When c_2.a(this, perms) returns true, it stores location_disabled = true in
     * the default preferences, and from then on onCreate no longer asks for fine location.
     */
    override fun a(perms: MutableList<String>) {
        Log.i("mia", "permission denied")

        if (c_2.a(this, perms)) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            prefs.edit().putBoolean("location_disabled", true).apply()
        }
    }

    /**
     * Only writes a log line.
     */
    override fun f() {
        Log.i("mia", "permission granted")
    }

    /**
     * Reverse of collapseSearch. It shows every form field, swaps the toolbar items and installs
     * fresh LayoutTransitions so the changes animate. It ends with updateDisplay so the revealed
     * fields hold current values.
     */
    fun expandSearch() {
        if (expanded) return
        collapseItem?.isVisible = true
        badgeItem?.isVisible = false
        expanded = true
        findViewById<RelativeLayout?>(R.id.ll__date).layoutTransition = LayoutTransition()
        findViewById<LinearLayout>(R.id.ll__header_container).layoutTransition = LayoutTransition()

        findViewById<LinearLayout>(R.id.ll__history).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll__end_station_container).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.ll__date).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__search).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll__ar_container).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv__position).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv__start_station).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv__start_station).setImageResource(R.drawable.ic_icon_partenza)
        findViewById<ImageView>(R.id.iv__end_station).visibility = View.VISIBLE
        findViewById<View>(R.id.view__divider).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv__swap).visibility = View.VISIBLE

        updateDisplay()
    }

    /**
     * Handles results by request code. The three blocks are not exclusive, so after an OK
     * station-detail result the last block still runs and redraws the form.
     */
    override fun onActivityResult(i: Int, j: Int, intent: Intent?) {
        super.onActivityResult(i, j, intent)

        if (i == REQUEST_STATION_DETAIL) {

            // An early return here leaves the whole method, so a cancelled station-detail result
            // skips the later blocks as well.
            if (j != Activity.RESULT_OK) return

            val data = intent ?: return

            val data2 = data.getStringExtra("ARG_STATION") ?: return

            val detail = Intent(this@NewHomeActivity, TNStationDetailActivity::class.java)
            detail.putExtra("ARG_STATION", data2)
            startActivity(detail)

        }

        // An OK result for request 3415 forwards ARG_DATA as ARG_PASS, together with ARG_TOKEN, to
        // TNPassStoreActivity.
        if (i == 3415 && intent != null && j == Activity.RESULT_OK) {
            val fowardIntent = Intent(this, TNPassStoreActivity::class.java)
            fowardIntent.putExtra("ARG_PASS", intent.getStringExtra("ARG_DATA"))
            fowardIntent.putExtra("ARG_TOKEN", intent.getStringExtra("ARG_TOKEN"))
            startActivity(fowardIntent)
        }

        // Every OK result redraws the form, but only the departure and arrival request codes
        // replace a station, decoded from the JSON in ARG_STATION.
        if (j == Activity.RESULT_OK) {
            if (i == REQUEST_DEPARTURE_STATION) {
                departureStation = Gson().fromJson(intent?.getStringExtra("ARG_STATION"), TNStation::class.java)
            } else if (i == REQUEST_ARRIVAL_STATION) {
                arrivalStation = Gson().fromJson(intent?.getStringExtra("ARG_STATION"), TNStation::class.java)
            }
            updateDisplay()
        }
    }

    /**
     * One handler serves every view registered in onCreate and dispatches on the view id. A null
     * view is ignored.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id ?: return
        when (viewId) {
            // While the form is collapsed, the first tap only expands it. Once it is expanded, the
            // same tap opens the station search for the departure.
            R.id.tv__trip_planner, R.id.rl__root -> if (expanded) {
                startActivityForResult(
                        Intent(this, TNStationSearchActivity::class.java),
                        REQUEST_DEPARTURE_STATION)
            } else {
                expandSearch()
            }
            R.id.tv__end_station -> startActivityForResult(Intent(this, TNStationSearchActivity::class.java)
                    , REQUEST_ARRIVAL_STATION)
            // Checks run in a fixed order: arrival, then departure, then date. The first missing
            // value shows its own toast and stops the search.
            R.id.tv__search -> {

                if (arrivalStation == null) {
                    Toast.makeText(this, R.string.destination_not_set, Toast.LENGTH_SHORT).show()
                    return
                }

                if (departureStation == null) {
                    Toast.makeText(this, R.string.from_not_set, Toast.LENGTH_SHORT).show()
                    return
                }

                if (startDate == null) {
                    Toast.makeText(this, R.string.date_not_set, Toast.LENGTH_SHORT).show()
                    return
                }

                // Same MIR code for departure and arrival
                if (departureStation?.isMetaStation!!.not() && arrivalStation?.isMetaStation!!.not()) {
                    // Two ordinary stations with the same mirCode are rejected, unless the
                    // departure name equals "besnate" ignoring case.
                    if (departureStation?.mirCode == arrivalStation?.mirCode) {
                        if (departureStation?.name?.toLowerCase() != "besnate") {
                            Toast.makeText(this, R.string.same_dep_dest, Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                }

                // When either station is a meta station, equal names end the search with no
                // message.
                if (departureStation!!.isMetaStation or arrivalStation!!.isMetaStation) {
                    if (departureStation!!.name == arrivalStation!!.name) {
                        return
                    }
                }

                // The search is written to history before navigating. An SQLException is
                // swallowed, so a failed write does not stop the search.
                val history = SearchHistory(departureStation!!, arrivalStation!!)

                val dao = MKDatabaseExtension.b().a(SearchHistory::class.java)

                try {
                    dao.createOrUpdate(history)
                } catch (e: SQLException) {
                }

                val bundle = Bundle()
                bundle.putString("ARG_DATE_1", Gson().toJson(startDate))

                if (!oneWay) {
                    bundle.putString("ARG_DATE_2", Gson().toJson(endDate))
                }

                bundle.putString("ARG_FROM", departureStation?.name)
                bundle.putString("ARG_TO", arrivalStation?.name)
                bundle.putString("ARG_TRIP_OPTIONS", Gson().toJson(tripOptions))
                // Trip type is stored as 0 for one-way and 1 for two-way, the same values as
                // TRIP_ONE_WAY and TRIP_TWO_WAY.
                bundle.putInt("ARG_TRIP_TYPE", if (oneWay) 0 else 1)

                // Analytics
                val dimensions = hashMapOf<String, String>(Pair(AnalyticsTracker.tripTypeKey(), if(!oneWay) AnalyticsTracker.oneWayValue() else AnalyticsTracker.twoWayValue()),
                        Pair(AnalyticsTracker.dateTypeKey(), if(!oneWay) AnalyticsTracker.oneWayValue() else AnalyticsTracker.twoWayValue()),
                        Pair(AnalyticsTracker.arrivalKey(), arrivalStation?.name?.toLowerCase()!!),
                        Pair(AnalyticsTracker.departureKey(), departureStation?.name?.toLowerCase()!!))

                TNApplication.i.analytics.track(AnalyticsTracker.homeCategory(), AnalyticsTracker.searchAction(),
                        "${departureStation?.name}_${arrivalStation?.name}".toLowerCase(), dimensions)

                // Only a two-way search passes endDate. A one-way search passes null, whatever
                // endDate holds.
                if (oneWay) {
                    startActivity(SolutionsActivity.createIntent(this@NewHomeActivity, startDate!!,
                            null, departureStation?.name!!, arrivalStation?.name!!, tripOptions))
                } else {
                    startActivity(SolutionsActivity.createIntent(this@NewHomeActivity, startDate!!,
                            endDate, departureStation?.name!!, arrivalStation?.name!!, tripOptions))
                }
            }
            // Slot indexes 0 and 1 match the ones that showDatePicker and onDateSelected use.
            R.id.tv__start_date -> showDatePicker(0)
            R.id.tv__end_date -> showDatePicker(1)
            R.id.iv__position -> {
                // Replaces the departure with the station from getNearest, then redraws.
                departureStation = StationHelper.getInstance().getNearest(this)
                // Analytics
                TNApplication.i.analytics.track(AnalyticsTracker.homeCategory(), AnalyticsTracker.positionAction(),
                        AnalyticsTracker.tripPlannerLabel(), null)

                updateDisplay()
            }
            // Offers two stations looked up by fixed codes in a popup menu. The tapped title is
            // compared with the first station's name, and any other title selects the second
            // station as arrival.
            R.id.iv__plane -> {
                val malpensaStation = StationHelper.getInstance().findStation("S01139")
                val milanoMalpensa = StationHelper.getInstance().findStation("S01146")
                val menu = android.support.v7.widget.ak(this, findViewById<ImageView>(R.id.iv__plane))
                menu.a().add(malpensaStation!!.name)
                menu.a().add(milanoMalpensa!!.name)
                menu.a(ak.b_2 {
                    var action = ""
                    if (it.title == malpensaStation.name) {
                        arrivalStation = malpensaStation
                        action = AnalyticsTracker.startStationLabel()
                    } else {
                        arrivalStation = milanoMalpensa
                        action = AnalyticsTracker.endStationLabel()
                    }
                    // Analytics
                    TNApplication.i.analytics.track(AnalyticsTracker.homeCategory(), AnalyticsTracker.tripPlannerAction(), action, null)

                    updateDisplay()
                    true
                })
                menu.a(ak.a_2 {
                    // Analytics
                    TNApplication.i.analytics.track(AnalyticsTracker.homeCategory(), AnalyticsTracker.tripPlannerAction(),
                            AnalyticsTracker.planeDismissAction(), null)
                })
                // The listeners are attached before the menu is shown, so both a choice and a
                // dismissal are logged.
                menu.d()
            }
            R.id.iv__swap -> {
                // Swaps the two stations; either one may be null, and the placeholders follow the
                // swap.
                val temp = departureStation
                departureStation = arrivalStation
                arrivalStation = temp
                // Analytics
                TNApplication.i.analytics.track(AnalyticsTracker.homeCategory(), AnalyticsTracker.swapAction(), null, null)

                updateDisplay()
            }
            R.id.tv__oneway -> {
                // setTripType runs before oneWay is assigned, and the two always end up in step.
                setTripType(TRIP_ONE_WAY)
                oneWay = true
            }
            R.id.tv__twoway -> {
                setTripType(TRIP_TWO_WAY)
                oneWay = false
            }
            // Shows a popup with the first trip option as a checkable item. Its checked state is
            // read from tripOptions when the menu opens and captured in checked.
            R.id.iv__options -> {
                val optionsArray = resources.getStringArray(R.array.trip_options)
                val checked = booleanArrayOf(tripOptions.contains(optionsArray[0]))
                val menu = android.support.v7.widget.ak(this, findViewById<ImageView>(R.id.iv__options))
                menu.b().inflate(R.menu.menu__trip_options, menu.a())
                menu.a().getItem(0).isChecked = checked[0]
                menu.a(ak.b_2 {
                    if (it.isChecked) {
                        tripOptions.removeAt(0)
                    } else {
                        tripOptions.add(resources.getStringArray(R.array.trip_options)[0])
                    }
                    it.isChecked = !checked[0]
                    true
                })
                menu.d()
            }
        }
    }

    /**
     * The order matters: layout, toolbar, forced collapse, optional location request, widgets,
     * list, history manager, listeners, saved state, and last the clamping of past dates.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity__new_home)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // expanded is set first because collapseSearch returns when the form is not expanded.
        // Passing false strips the transitions, so startup shows no animation.
        expanded = true
        collapseSearch(false)

        val context = this
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // Asks for fine location only when location_disabled is not set in the preferences and
        // c_2.a returns false for that permission.
        if (!prefs.getBoolean("location_disabled", false) && !c_2.a(context, *arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION))) {
            c_2.a(this, getString(R.string.location_permission), arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION))
        }

        // On this first call the adapter does not exist yet, so updateWidgetAdapter creates it and
        // attaches it to the list.
        updateWidgetAdapter(HomeUpdateMessage(0))

        val list = findViewById<RecyclerView>(R.id.rv__list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = widgetAdapter

        val layout = list.layoutManager
        // The divider takes its orientation from the layout manager. The custom drawable is
        // applied only when it resolves.
        val decorator = DividerItemDecoration(context, (layout as LinearLayoutManager).h())
        val divider = ContextCompat.getDrawable(context, R.drawable.divider)
        if (divider != null) decorator.setDrawable(divider)
        list.addItemDecoration(decorator)

        // historyManager is lateinit and must be set before any updateDisplay call. The first such
        // call can come from expandSearch during the restore below.
        historyManager = SearchHistoryManager(applicationContext)

        findViewById<AppBarLayout>(R.id.abl__appbar).addOnOffsetChangedListener(this)

        findViewById<TextView>(R.id.tv__trip_planner).setOnClickListener(this)
        findViewById<TextView>(R.id.tv__end_station).setOnClickListener(this)
        findViewById<TextView>(R.id.tv__search).setOnClickListener(this)
        findViewById<TextView>(R.id.tv__start_date).setOnClickListener(this)
        findViewById<TextView>(R.id.tv__end_date).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv__position).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv__plane).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv__swap).setOnClickListener(this)
        findViewById<TextView>(R.id.tv__oneway).setOnClickListener(this)
        findViewById<TextView>(R.id.tv__twoway).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv__options).setOnClickListener(this)

        navSelectionSuppressed = true
        val navView = findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)
        navView.setOnNavigationItemSelectedListener(this)

        // Each saved value is restored on its own. A missing or wrong-typed entry throws on the
        // cast, the exception is caught, and that field stays null.
        if (bundle != null) {
            try {
                departureStation = bundle.getSerializable("start_station") as TNStation
            } catch (e: Exception) {
            }

            try {
                arrivalStation = bundle.getSerializable("end_station") as TNStation
            } catch (e: Exception) {
            }

            try {
                startDate = bundle.getSerializable("start_date") as Calendar
            } catch (e: Exception) {
            }

            try {
                endDate = bundle.getSerializable("end_date") as Calendar
            } catch (e: Exception) {
            }

            val savedTripType = bundle.getInt("trip_type", TRIP_ONE_WAY)
            // tripType is still TRIP_ONE_WAY here, so restoring one-way does nothing, while
            // restoring two-way runs the switch animation.
            setTripType(savedTripType)
            oneWay = savedTripType == TRIP_ONE_WAY
            bundle.getStringArrayList("trip_options")?.let { tripOptions.addAll(it) }

            // Re-expands the form when it was expanded before recreation; expandSearch also
            // redraws with the restored stations.
            if (bundle.getBoolean("expanded", false)) expandSearch()
        }

        // A saved date now in the past is moved to the current time. For example, a start saved
        // yesterday becomes now, while a start saved for tomorrow is kept.
        val startDate = this.startDate

        if (startDate != null) {
            val date = Calendar.getInstance()
            if (date.after(startDate)) this.startDate = date
        }

        val endDate = this.endDate

        if (endDate != null) {
            val date = Calendar.getInstance()
            if (date.after(endDate)) this.endDate = date
        }
    }

    /**
     * Inflates the menu and gives the badge item a custom action view. Both that view and its
     * count child open TNMyMessageActivity after logging analytics. It finishes with
     * updateBadge(0).
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu__home, menu)
        badgeItem = menu.findItem(R.id.badge)
        collapseItem = menu.findItem(R.id.collapse)
        badgeItem?.setActionView(R.layout.menu__badge)
        setBadgeView(badgeItem?.actionView)

        if (badgeView != null) {
            badgeView?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(this@NewHomeActivity, TNMyMessageActivity::class.java)
                    TNApplication.i.analytics.track(AnalyticsTracker.messageCategory(), AnalyticsTracker.messageAction(),
                            AnalyticsTracker.messageLabel(), null)
                    startActivity(intent)
                }
            })

            val notificationsCountTextView: View? = badgeView?.findViewById(R.id.notif_count)

            if (notificationsCountTextView != null) {
                notificationsCountTextView.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(this@NewHomeActivity, TNMyMessageActivity::class.java)
                        TNApplication.i.analytics.track(AnalyticsTracker.messageCategory(), AnalyticsTracker.messageAction(),
                                AnalyticsTracker.messageLabel(), null)
                        startActivity(intent)
                    }
                })
            }
        }

        updateBadge(0)

        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the widget adapter when the activity is destroyed.
        widgetAdapter?.release()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem?): Boolean {
        // Only the collapse item is handled here, and it collapses with animation; every other
        // item goes to the superclass.
        if (menuItem?.itemId != R.id.collapse)
            return super.onOptionsItemSelected(menuItem)

        collapseSearch(true)
        return true
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic refresh while the screen is hidden; purge drops the cancelled task.
        refreshTimer.cancel()
        refreshTimer.purge()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the results to c_2.a with this activity, which implements c_2.a_2, so a and f
        // receive the outcome.
        c_2.a(requestCode, permissions, grantResults, this)
    }

    /**
     * Reloads the widgets and selects the home tab. It restarts the refresh timer, rebuilds the
     * history, shows or hides the news alert and moves past dates forward before redrawing.
     */
    override fun onResume() {
        super.onResume()

        updateWidgetAdapter(HomeUpdateMessage(0))

        val list = findViewById<RecyclerView>(R.id.rv__list)
        list.adapter = widgetAdapter

        // The home tab is selected only while navSelectionSuppressed is true, and the flag is
        // lowered afterwards.
        navSelectionSuppressed = true
        val navView = findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)
        navView.selectedItemId = R.id.nav_home

        overlayView?.visibility = View.GONE
        loadingView?.visibility = View.GONE

        navSelectionSuppressed = false

        refreshTimer = Timer()

        val delay = 2000L
        val period = 60000L

        // The first run comes 2 s after resume, then every 60 s. The task runs on the timer's own
        // thread and only passes the HOME_UPDATE trigger to the application's dispatch.
        refreshTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val triggers = ArrayList<CharSequence>()
                triggers.add("HOME_UPDATE")
                val app = application as TNApplication
                app.dispatch(triggers)
            }
        }, delay, period)

        firstLoad = false
        updateHistory()

        val newsAlert = StationHelper.getInstance().breakingNews()

        // With an alert present, the short text is shown and a tap opens its detail screen with
        // the alert as JSON; otherwise the alert view is hidden.
        if (newsAlert != null) {
            val alert = findViewById<TextView>(R.id.tv__alert)
            alert.visibility = View.VISIBLE
            alert.text = newsAlert.testoBreve110
            alert.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    TNApplication.i.analytics.track(AnalyticsTracker.messageCategory(), AnalyticsTracker.breakingNewsAction(),
                            newsAlert.idNews.toString())
                    val intent = Intent(this@NewHomeActivity, TNBreakingNewsDetailActivity::class.java)
                    intent.putExtra("ARG_ALERT", Gson().toJson(newsAlert))
                    startActivity(intent)
                }
            })
        } else {
            val alert = findViewById<TextView>(R.id.tv__alert)
            alert.visibility = View.GONE
        }

        val startDate = this.startDate

        // Repeats the past-date clamp from onCreate, because time passes while the screen is
        // paused.
        if (startDate != null) {
            val date = Calendar.getInstance()
            if (date.after(startDate)) this.startDate = date
        }

        val endDate = this.endDate

        if (endDate != null) {
            val date = Calendar.getInstance()
            if (date.after(endDate)) this.endDate = date
        }

        // Dates that are still null get their defaults here.
        updateDisplay()
    }

    /**
     * Saves stations and dates only when they are non-null, as Serializable values under the keys
     * that onCreate reads back. The expanded flag, trip type and options are saved whenever a
     * bundle is given.
     */
    override fun onSaveInstanceState(bundle: Bundle?) {
        super.onSaveInstanceState(bundle)
        if (departureStation != null && bundle != null)
            bundle.putSerializable("start_station", departureStation)
        if (arrivalStation != null && bundle != null)
            bundle.putSerializable("end_station", arrivalStation)
        if (startDate != null && bundle != null)
            bundle.putSerializable("start_date", startDate)
        if (endDate != null && bundle != null) bundle.putSerializable("end_date", endDate)
        bundle?.putBoolean("expanded", expanded)
        bundle?.putInt("trip_type", tripType)
        bundle?.putStringArrayList("trip_options", tripOptions)
    }

    /**
     * Called directly from onCreate and onResume, and as an event-bus subscriber. On its first
     * call it creates the adapter and attaches it to the list. Every call then loads and refreshes
     * the widgets and renders each one.
     */
    @Subscribe
    fun updateWidgetAdapter(message: HomeUpdateMessage) {
        Log.i("mia", "update widget")
        if (widgetAdapter == null) {
            widgetAdapter = DefaultHomeWidgetAdapter(this)
            val list = findViewById<RecyclerView>(R.id.rv__list)
            list.adapter = widgetAdapter
        }
        widgetAdapter?.let {
            it.loadWidgets()
            it.refreshWidgets()
            for (widget in it.widgets) {
                widget.render()
            }
        }
    }

    companion object {
        /**
         * The two station-search request codes let onActivityResult tell which station a search
         * result replaces.
         */
        private val REQUEST_DEPARTURE_STATION = 1200
        private val REQUEST_ARRIVAL_STATION = 1201
        /**
         * Trip type values are also written to the saved bundle and sent as ARG_TRIP_TYPE, so they
         * must stay 0 and 1.
         */
        private val TRIP_ONE_WAY = 0
        private val TRIP_TWO_WAY = 1
        val REQUEST_STATION_DETAIL = 1300
    }
}
