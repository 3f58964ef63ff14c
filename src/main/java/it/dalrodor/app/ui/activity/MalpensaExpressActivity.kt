/*
 * Home screen with a collapsible trip search bar above a list of home widgets and a bottom
 * navigation bar. Every click goes through onClick. Station searches come back through
 * onActivityResult as JSON, and dates come back through onDateSet; both paths end in updateLabels,
 * which fills in default dates and redraws the labels. A search checks the inputs, builds an
 * intent through SolutionsActivity.factory, logs an analytics event and starts it. A Timer that
 * exists only between onResume and onPause runs HomeRefreshTask, and both event subscribers
 * rebuild the widget adapter, releasing the previous one first.
 */
package it.dalrodor.app.ui.activity

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import it.dalrodor.app.AnalyticsTracker
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeWidgetAdapter
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.comparator.StationDistanceComparator
import it.dalrodor.app.helper.StationHelper
import it.dalrodor.app.model.TNStation
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.model.message.MPXTrainUpdateMessage
import it.dalrodor.app.ui.fragment.dialog.DatePickerFragment
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions
import java.text.DateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TreeSet

class MalpensaExpressActivity : BaseActivity(), AppBarLayout.OnOffsetChangedListener, BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener, DatePickerFragment.OnDateSetListener {

    /**
     * Set in onCreateOptionsMenu, so it stays null until the menu exists and the ?. calls on it do
     * nothing before then.
     */
    private var collapseItem: MenuItem? = null

    /**
     * Raised before the bottom navigation item is selected in code in onCreate and onResume, and
     * lowered once onResume has made that selection.
     */
    private var suppressNavSelection = true

    /**
     * A cancelled Timer cannot be scheduled again, so onResume replaces this instance each time.
     */
    private var refreshTimer = Timer()

    /**
     * Kept in step with tripMode by the two trip toggles; it decides whether returnDate reaches
     * the search intent.
     */
    private var oneWayTrip = true

    private var departureStation: TNStation? = null

    /**
     * Stays null until the user picks a date or updateLabels fills in the current time.
     */
    private var departureDate: Calendar? = null

    /**
     * Internal so StationPickerListener can set it from the airport popup.
     */
    internal var arrivalStation: TNStation? = null

    /**
     * updateLabels defaults it to one hour after the moment of the call.
     */
    private var returnDate: Calendar? = null

    /**
     * True while the search bar is expanded; collapseSearchBar does nothing unless it is set.
     */
    private var searchMode = false

    /**
     * Holds ONE_WAY_MODE or TWO_WAY_MODE; setTripMode compares against it to skip repeated taps.
     */
    private var tripMode = ONE_WAY_MODE

    /**
     * Handed unchanged to SolutionsActivity.factory.createIntent with every search.
     */
    private val filters = ArrayList<String>()

    /**
     * dateType 0 edits the departure date and 1 the return date, and any other value leaves the
     * picker without a start date. The fragment gets the type back through setOnDateSetListener
     * and reports it to onDateSet.
     */
    private fun showDatePicker(dateType: Int) {
        var selectedDate: Calendar? = null

        when (dateType) {
            0 -> selectedDate = departureDate
            1 -> selectedDate = returnDate
            else -> {
            }
        }

        val args = Bundle()
        // Gson turns the Calendar into JSON for the fragment; a null date becomes the text "null".
        args.putString("ARG_DATE", Gson().toJson(selectedDate))
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.arguments = args
        datePickerFragment.setOnDateSetListener(this, dateType)

        datePickerFragment.show(supportFragmentManager, null)
    }

    /**
     * Hides the extra search rows and puts the search icon back. It runs without animation from
     * onCreate and when the app bar is fully scrolled away, and with animation from the collapse
     * menu item.
     */
    private fun collapseSearchBar(animate: Boolean) {
        if (searchMode) {
            collapseItem?.isVisible = false
            badgeMenuItem?.isVisible = true
            // Clearing the layout transitions makes the rows vanish at once. The expand branch in
            // onClick installs new LayoutTransition objects, so this only affects the current
            // collapse.
            if (!animate) {
                findViewById<RelativeLayout>(R.id.ll__date).layoutTransition = null
                findViewById<LinearLayout>(R.id.ll__header_container).layoutTransition = null
            }
            // Cleared before the views change so a later onOffsetChanged call returns early.
            searchMode = false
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
    }

    /**
     * Fades the date row out and swaps the return-date visibility only in the end action, so the
     * change happens while the row is invisible; then it fades the row back in.
     */
    private fun setTripMode(mode: Int) {
        // Without this early return, tapping the active toggle would restart the fade.
        if (mode == tripMode) {
            return
        }
        tripMode = mode
        ViewCompat.animate(findViewById<LinearLayout>(R.id.ll__dates))
        ViewCompat.animate(findViewById<LinearLayout>(R.id.ll__dates))
                .alpha(0.0f).withEndAction(Runnable {
            findViewById<TextView>(R.id.tv__end_date).visibility = if (tripMode == TWO_WAY_MODE) View.VISIBLE else View.INVISIBLE
            findViewById<View>(R.id.view__divider2).visibility = if (tripMode == TWO_WAY_MODE) View.VISIBLE else View.INVISIBLE
            findViewById<LinearLayout>(R.id.ll__dates).animate().alpha(1.0f).start()
        }).start()

        // The chosen toggle is drawn at full opacity and the other one at half.
        findViewById<TextView>(R.id.tv__oneway).animate().alpha(if (tripMode == ONE_WAY_MODE) 1.0f else 0.5f).start()
        findViewById<TextView>(R.id.tv__twoway).animate().alpha(if (tripMode == TWO_WAY_MODE) 1.0f else 0.5f).start()
    }

    /**
     * Called after every change to stations or dates. It fills missing dates with defaults; for
     * example, at 14:20 the departure becomes 14:20 and the return 15:20. Missing stations show
     * the placeholder strings.
     */
    internal fun updateLabels() {
        if (departureDate == null) {
            departureDate = Calendar.getInstance()
        }
        if (returnDate == null) {
            returnDate = Calendar.getInstance()
            returnDate!!.add(Calendar.HOUR, 1)
        }

        findViewById<TextView>(R.id.tv__trip_planner).text = departureStation?.name ?: getString(R.string.departure_station)
        findViewById<TextView>(R.id.tv__end_station).text = arrivalStation?.name ?: getString(R.string.arrival_station)

        // Short date and short time in the device locale.
        val formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)

        // The view lookups are checked for null before they are written to.
        if (findViewById<TextView>(R.id.tv__start_date) != null) {
            findViewById<TextView>(R.id.tv__start_date).text = formatter.format(departureDate!!.time)
        }
        if (findViewById<TextView>(R.id.tv__end_date) != null) {
            findViewById<TextView>(R.id.tv__end_date).text = formatter.format(returnDate?.time)
        }
    }

    /**
     * Uses the same type codes as showDatePicker; an unknown code changes no date and only redraws
     * the labels.
     */
    override fun onDateSet(dateType: Int, date: Calendar) {
        when (dateType) {
            0 -> departureDate = date
            1 -> returnDate = date
            else -> {
            }
        }
        updateLabels()
    }

    /**
     * verticalOffset is negative while the bar is scrolled. With a scroll range of 300, an offset
     * of -300 means the bar is fully collapsed, and the search bar is then closed without
     * animation.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
            collapseSearchBar(false)
        }
    }

    /**
     * Request 3415 is checked before resultCode, so it opens the pass store whenever data is
     * present, whatever the result. Other requests go on only with RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 3415 && data != null) {
            val intent = Intent(this, TNPassStoreActivity::class.java)
            intent.putExtra("ARG_PASS", data.getStringExtra("ARG_DATA"))
            intent.putExtra("ARG_TOKEN", data.getStringExtra("ARG_TOKEN"))
            startActivity(intent)
        }

        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_FROM_STATION) {
            // Gson returns null for a null JSON string, so a result without ARG_STATION clears the
            // station.
            departureStation = Gson().fromJson(data?.getStringExtra("ARG_STATION"), TNStation::class.java)
        } else if (requestCode == REQUEST_TO_STATION) {
            arrivalStation = Gson().fromJson(data?.getStringExtra("ARG_STATION"), TNStation::class.java)
        }

        // Runs for any OK result, including request codes this method does not handle.
        updateLabels()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The first tap expands the search bar. A tap while it is expanded opens the departure
            // search.
            R.id.tv__trip_planner, R.id.rl__root -> {
                if (searchMode) {
                    val departureIntent = Intent(this, TNStationSearchActivity::class.java)
                    // The search type is 3 when no arrival is set, 4 when the arrival is one of
                    // the two stations offered by the plane popup, and 5 otherwise. String?.equals
                    // returns false for null, so a station without a code gives 5.
                    departureIntent.putExtra("ARG_SEARCH_TYPE", if (arrivalStation == null) 3 else if (arrivalStation?.mirCode.equals("S01139") || arrivalStation?.mirCode.equals("S01146")) 4 else 5)
                    departureIntent.putExtra("ARG_RED_THEME", true)

                    startActivityForResult(departureIntent, REQUEST_FROM_STATION)
                } else if (!searchMode) {
                    collapseItem?.isVisible = true
                    badgeMenuItem?.isVisible = false
                    searchMode = true

                    findViewById<RelativeLayout>(R.id.ll__date).layoutTransition = LayoutTransition()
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

                    updateLabels()
                }
            }
            R.id.tv__end_station -> {
                val intent = Intent(this, TNStationSearchActivity::class.java)
                // Mirror of the departure rule, keyed on departureStation: null gives 3, one of
                // the two popup stations gives 4, anything else gives 5.
                intent.putExtra("ARG_SEARCH_TYPE", if (departureStation == null) 3 else if (!departureStation?.mirCode.equals("S01139") && !departureStation?.mirCode.equals("S01146")) 5 else 4)
                intent.putExtra("ARG_RED_THEME", true)

                startActivityForResult(intent, REQUEST_TO_STATION)
            }
            R.id.tv__search -> {
                // The checks run in this order, so only the first missing input is reported. Once
                // the bar has been expanded, updateLabels has usually already set departureDate.
                if (arrivalStation == null) {
                    Toast.makeText(this, R.string.destination_not_set, Toast.LENGTH_SHORT).show()
                } else if (departureStation == null) {
                    Toast.makeText(this, R.string.from_not_set, Toast.LENGTH_SHORT).show()
                } else if (departureDate == null) {
                    Toast.makeText(this, R.string.date_not_set, Toast.LENGTH_SHORT).show()
                } else if (departureStation?.mirCode == arrivalStation?.mirCode && departureStation?.name?.toLowerCase() != "besnate") {
                    // Same station on both ends is accepted only for Besnate
                    Toast.makeText(this, R.string.same_dep_dest, Toast.LENGTH_SHORT).show()
                } else {
                    // The first intent carries returnDate. A one-way trip replaces it with an
                    // intent whose return is null, so the return date reaches only two-way
                    // searches.
                    var intent: Intent = SolutionsActivity.factory.createIntent(this, departureDate!!, returnDate, departureStation?.name!!, arrivalStation?.name!!, filters)
                    if (oneWayTrip) {
                        intent = SolutionsActivity.factory.createIntent(this, departureDate!!, null, departureStation?.name!!, arrivalStation?.name!!, filters)
                    }

                    intent.putExtra("ARG_RED_THEME", true)

                    val data = HashMap<String, String>()
                    // Trip type and journey type get the same value.
                    data[AnalyticsTracker.tripTypeParam()] = if (!oneWayTrip) AnalyticsTracker.returnTripValue() else AnalyticsTracker.oneWayValue()
                    data[AnalyticsTracker.journeyTypeParam()] = if (!oneWayTrip) AnalyticsTracker.returnTripValue() else AnalyticsTracker.oneWayValue()
                    data[AnalyticsTracker.arrivalParam()] = arrivalStation?.name!!.toLowerCase()
                    data[AnalyticsTracker.departureParam()] = departureStation?.name!!.toLowerCase()

                    // Departure "Alpha" and arrival "Beta" give the label "alpha_beta" once
                    // lowercased below.
                    val path = "${departureStation?.name}_${arrivalStation?.name}"
                    TNApplication.instance.getTracker().genericAction(AnalyticsTracker.mpxCategory(), AnalyticsTracker.searchAction(), path.toLowerCase(), data)

                    startActivity(intent)
                }
            }
            R.id.tv__start_date -> {
                showDatePicker(0)
            }
            R.id.tv__end_date -> {
                showDatePicker(1)
            }
            // Replaces the departure with the nearest station. Without the fine location
            // permission the departure is cleared instead, and the event is logged in both cases.
            R.id.iv__position -> {
                val stationHelper = StationHelper.Holder.instance
                // Nearest station first; only available with the location permission
                departureStation = if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // The TreeSet keeps one station for each distinct comparator result, so
                    // stations the comparator ranks as equal collapse into one. The first element
                    // is the lowest-ranked, which is the nearest.
                    val sortedStations = TreeSet<TNStation>(StationDistanceComparator(this))
                    sortedStations.addAll(stationHelper.getStations(false))
                    // With no stations the departure becomes null rather than failing.
                    if (sortedStations.size > 0) sortedStations.toTypedArray()[0] else null
                } else {
                    null
                }

                TNApplication.instance.getTracker().genericAction(
                        AnalyticsTracker.mpxCategory(),
                        AnalyticsTracker.locateAction(),
                        AnalyticsTracker.nearestStationLabel(), null
                )

                updateLabels()
            }
            // Both codes are forced non-null with !!, so this popup needs both stations to be
            // known to StationHelper. Each menu item is titled with the station name, and
            // StationPickerListener matches the clicked title back to a station.
            R.id.iv__plane -> {
                val mxp1 = StationHelper.Holder.instance.getByCode("S01139")
                val mxp2 = StationHelper.Holder.instance.getByCode("S01146")
                val popupMenu = PopupMenu(this, findViewById<ImageView>(R.id.iv__plane))
                popupMenu.menu.add(mxp1!!.name)
                popupMenu.menu.add(mxp2!!.name)

                popupMenu.setOnMenuItemClickListener(StationPickerListener(this, mxp1, mxp2))
                popupMenu.setOnDismissListener(StationPickerDismissListener)
                popupMenu.show()
            }
            // A null station is swapped like any other, so swapping with only a departure set
            // moves it to the arrival side.
            R.id.iv__swap -> {
                val tempDeparture = departureStation
                departureStation = arrivalStation
                arrivalStation = tempDeparture

                TNApplication.instance.getTracker().genericAction(
                        AnalyticsTracker.mpxCategory(),
                        AnalyticsTracker.swapStationsAction(),
                        null, null
                )
                updateLabels()
            }
            // setTripMode reads tripMode, not oneWayTrip, so setting the flag afterwards does not
            // affect the animation.
            R.id.tv__oneway -> {
                setTripMode(ONE_WAY_MODE)
                oneWayTrip = true
            }
            R.id.tv__twoway -> {
                setTripMode(TWO_WAY_MODE)
                oneWayTrip = false
            }
        }
    }

    /**
     * Builds the collapsed search bar and the widget list, and attaches this activity as the
     * listener for every control.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__mpx)

        findViewById<ImageView>(R.id.iv__toolbar_logo).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_logo_malpensa_bianco))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // Forces searchMode so that collapseSearchBar actually runs and sets the collapsed layout
        // without animation.
        searchMode = true
        collapseSearchBar(false)

        if (!EasyPermissions.hasPermissions(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            EasyPermissions.a(
                    this,
                    getString(R.string.location_permission),
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }

        // Calls the event handler directly with a message of 0 to build the first adapter; the
        // next lines give the list its layout manager and divider.
        updateWidgetAdapter(HomeUpdateMessage(0))
        findViewById<RecyclerView>(R.id.rv__list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv__list).adapter = widgetAdapter
        val dividerItemDecoration = DividerItemDecoration(this, (findViewById<RecyclerView>(R.id.rv__list).layoutManager as LinearLayoutManager).orientation)
        ContextCompat.getDrawable(this, R.drawable.divider)?.let { dividerItemDecoration.setDrawable(it) }
        findViewById<RecyclerView>(R.id.rv__list).addItemDecoration(dividerItemDecoration)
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

        suppressNavSelection = true
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).setOnNavigationItemSelectedListener(this)
    }

    /**
     * Both the badge view and its count child get the same listener, so a tap on either one logs
     * the event and opens the messages screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu__home, menu)
        // Both items are looked up here, after inflation, so collapseSearchBar and the expand
        // branch can toggle them.
        badgeMenuItem = menu.findItem(R.id.badge)
        collapseItem = menu.findItem(R.id.collapse)
        badgeMenuItem?.setActionView(R.layout.menu__badge)
        setBadgeView(badgeMenuItem?.actionView)
        badgeView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@MalpensaExpressActivity, TNMyMessageActivity::class.java)
                TNApplication.instance.getTracker().genericAction(
                        AnalyticsTracker.messagesCategory(),
                        AnalyticsTracker.openAction(),
                        AnalyticsTracker.badgeLabel(), null
                )
                startActivity(intent)
            }
        })
        badgeView?.findViewById<View>(R.id.notif_count)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@MalpensaExpressActivity, TNMyMessageActivity::class.java)
                TNApplication.instance.getTracker().genericAction(
                        AnalyticsTracker.messagesCategory(),
                        AnalyticsTracker.openAction(),
                        AnalyticsTracker.badgeLabel(), null
                )
                startActivity(intent)
            }
        })
        updateBadgeCount(0)

        return true
    }

    /**
     * Releases the adapter that is in use when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        widgetAdapter?.release()
    }

    /**
     * Only the collapse item is handled here; it closes the search bar with animation.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.collapse -> {
                collapseSearchBar(true)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * cancel stops any further runs, and purge drops the cancelled task from the queue. The timer
     * cannot be reused, which is why onResume makes a new one.
     */
    override fun onPause() {
        super.onPause()
        refreshTimer.cancel()
        refreshTimer.purge()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.a(requestCode, permissions, grantResults)
    }

    /**
     * Rebuilds the widget list, selects this screen's navigation item with the flag raised around
     * it, and hides the header views.
     */
    override fun onResume() {
        super.onResume()
        updateWidgetAdapter(HomeUpdateMessage(0))
        findViewById<RecyclerView>(R.id.rv__list).adapter = widgetAdapter
        suppressNavSelection = true
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_mpx
        headerView?.visibility = View.GONE
        subHeaderView?.visibility = View.GONE
        suppressNavSelection = false

        refreshTimer = Timer()
        // The first refresh comes 30 s after resuming and then one every 60 s. HomeRefreshTask
        // runs on the Timer's thread, not the UI thread.
        refreshTimer.scheduleAtFixedRate(HomeRefreshTask(this), 30000, 60000)
    }

    /**
     * The old adapter is released before it is replaced, so only one adapter is live at a time.
     */
    @Subscribe
    fun updateWidgetAdapter(message: HomeUpdateMessage) {
        widgetAdapter?.release()
        widgetAdapter = HomeWidgetAdapter(this)
        findViewById<RecyclerView>(R.id.rv__list).adapter = widgetAdapter
    }

    /**
     * Same rebuild as for HomeUpdateMessage; the message content is ignored.
     */
    @Subscribe
    fun updateWidgetAdapter(message: MPXTrainUpdateMessage) {
        widgetAdapter?.release()
        widgetAdapter = HomeWidgetAdapter(this)
        findViewById<RecyclerView>(R.id.rv__list).adapter = widgetAdapter
    }

    /**
     * The two request codes tell station results apart in onActivityResult; 0 and 1 are the trip
     * modes.
     */
    companion object {

        private val REQUEST_FROM_STATION = 1200
        private val REQUEST_TO_STATION = 1201

        private val ONE_WAY_MODE = 0
        private val TWO_WAY_MODE = 1
    }

}
