/*
 * Shows one station on a tabbed screen. The station arrives as JSON in the "ARG_STATION" extra, is
 * parsed once in onCreate, and gives the toolbar its title and subtitle. A pager adapter builds
 * four tabs for departures, arrivals, info and alerts, and hands each fragment the same station
 * serialized back to JSON. The menu item at index 0 shows a star that reflects the bookmark state
 * in TNBookmarkManager; tapping favourite toggles the bookmark, subject to a capacity check, and
 * the manager is synced on every pause.
 */
package it.dalrodor.app.ui.stationDetail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.MapActivity
import it.dalrodor.app.ui.fragment.TNStationDetailNewsFragment
import it.dalrodor.app.ui.fragment.TNStationDetailTimeTableFragment
import it.dalrodor.app.ui.stationDetail.services.StationDetailInfoNewFragment
import it.lanrotor.repository.repositories.station.TNStation

class TNStationDetailActivity : AppCompatActivity() {

    private var viewPager: ViewPager? = null
    private var pagerAdapter: PagerAdapter? = null
    private var tabLayout: TabLayout? = null
    private var toolbar: Toolbar? = null
    private var station: TNStation? = null

    private var geoMenuItem: MenuItem? = null
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__station_detail)

        val gson = Gson()
        // Callers must put a TNStation JSON under ARG_STATION, because the next lines read name
        // and address through !! and Gson gives null for a missing extra.
        station = gson.fromJson(intent.getStringExtra("ARG_STATION"), TNStation::class.java)

        toolbar = findViewById(R.id.toolbar)
        toolbar!!.subtitle = station!!.address
        title = station!!.name
        // supportActionBar is read on the next line only after this call installs the toolbar as
        // the action bar.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.pager)
        pagerAdapter = PagerAdapter(supportFragmentManager)
        viewPager!!.adapter = pagerAdapter
        // The tab labels come from the adapter's getPageTitle.
        tabLayout!!.setupWithViewPager(viewPager)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu__activity__station_detail, menu)

        // Kept so the favourite handler can swap the star icon later; it stays null until the menu
        // has been created.
        this.menu = menu

        // The icon is set on index 0, so the favourite item has to stay first in the menu resource
        // for the star to match.
        if (station != null) {
            if (TNBookmarkManager.getInstance().isBookmark(station!!, this)) {
                menu.getItem(0).setIcon(R.drawable.ic_24_star_on)
            } else {
                menu.getItem(0).setIcon(R.drawable.ic_24_star_off)
            }
        }

        geoMenuItem = menu.findItem(R.id.menu_geo)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.menu_item__favourite -> {
                if (station != null) {
                    // There are three outcomes. If the station is already bookmarked, it is
                    // removed and the off star is shown. If canAddStationToBookmark allows it, the
                    // station is added, the on star is shown and an info dialog opens. Otherwise
                    // an alert about the bookmark limit is shown.
                    if (TNBookmarkManager.getInstance().isBookmark(station!!, this)) {
                        TNBookmarkManager.getInstance().removeFromBookmarks(station!!, this)
                        if (menu != null) {
                            val favouriteMenuItem = menu!!.getItem(0)
                            if (favouriteMenuItem != null) {
                                favouriteMenuItem.setIcon(R.drawable.ic_24_star_off)
                            }
                        }
                    } else if (TNBookmarkManager.getInstance().canAddStationToBookmark(this)) {
                        TNBookmarkManager.getInstance().addToBookmarks(station!!, this, true)
                        if (menu != null) {
                            val favouriteMenuItem = menu!!.getItem(0)
                            if (favouriteMenuItem != null) {
                                favouriteMenuItem.setIcon(R.drawable.ic_24_star_on)
                            }
                        }

                        val dialog = CustomInfoDialog.newInstance(
                            getString(R.string.AddBookmarkStationDialogTitle),
                            getString(R.string.AddBookmarkStationDialogMessage),
                            "OK", null
                        )
                        dialog.isCancelable = true
                        dialog.show(supportFragmentManager, "bookmark_dialog")
                    } else {
                        AlertDialog.Builder(this)
                            .setTitle(R.string.BookmarkMaxTitle)
                            .setMessage(R.string.BookmarkMaxStationsMessage)
                            .setPositiveButton(R.string.ok
                            ) { dialog, _ -> dialog.dismiss() }
                            .setCancelable(true)
                            .create()
                            .show()
                    }
                }
            }
            R.id.menu_geo -> {
                val intent = Intent(this, MapActivity::class.java)
                // MapActivity gets the station under the same ARG_STATION key this activity reads.
                intent.putExtra("ARG_STATION", Gson().toJson(station))
                startActivity(intent)
            }
        }
        // The favourite and geo branches fall through to here, so their result comes from super;
        // only home returns true early.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Runs on every pause, after any bookmark toggles made through the menu.
        TNBookmarkManager.getInstance().sync(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        TNApplication.instance.analytics.sendScreenName("Dettaglio stazione")
    }

    /**
     * Declared inner so it can read the activity's station and call getString.
     */
    inner class PagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            // Must match the positions handled in getItem and getPageTitle (0 to 3).
            return 4
        }

        override fun getItem(position: Int): Fragment {
            val fragment: Fragment
            val args = Bundle()
            when (position) {
                0 -> {
                    fragment = TNStationDetailTimeTableFragment()
                    // Both timetable tabs use the same fragment class and differ only by
                    // ARG_FRAGMENT_TYPE: 1 for the departures tab and 2 for the arrivals tab,
                    // going by getPageTitle.
                    args.putInt("ARG_FRAGMENT_TYPE", 1)
                }
                1 -> {
                    fragment = TNStationDetailTimeTableFragment()
                    args.putInt("ARG_FRAGMENT_TYPE", 2)
                }
                2 -> fragment = StationDetailInfoNewFragment()
                3 -> fragment = TNStationDetailNewsFragment()
                else -> fragment = TNStationDetailNewsFragment()
            }
            // Every tab, whatever its type, receives the station under ARG_STATION.
            args.putString("ARG_STATION", Gson().toJson(station))
            fragment.arguments = args
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return getString(R.string.tab__station_detail_time_table_departures)
                1 -> return getString(R.string.tab__station_detail_time_table_arrivals)
                2 -> return getString(R.string.tab__station_detail_info)
                3 -> return getString(R.string.tab__station_detail_alerts)
            }

            // Reached only for positions outside 0 to 3.
            return null
        }
    }
}
