/*
 * Lists the user's train, station and line bookmarks, each with a switch for push notifications.
 * onCreate loads the local bookmarks from TNBookmarkManager once. It inflates one row per bookmark
 * into three containers and fills "count/max" counters, with the maxima taken from remote config.
 * Each switch is given a listener that holds its bookmark. onPause asks the manager to sync. An
 * info menu item opens NotificationDialogFragment.
 */
package it.dalrodor.app.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import it.dalrodor.app.R
import it.dalrodor.app.app.TNActivity
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.BookmarkResponse

class TNNotificationManagerActivity : TNActivity() {

    /**
     * Loaded once in onCreate; null means the screen shows only the toolbar and the layout as
     * declared.
     */
    private var bookmarks: BookmarkResponse? = null

    /**
     * Mostra il numero di stazioni, treni e linee installate
     */
    fun updateCounts(){
        // A size is null when bookmarks or its list is null, and toString then yields "null", e.g.
        // "null/5"; with 3 trains and a maximum of 10 the text is "3/10".
        val numLines = bookmarks?.direttriciList?.size
        val numTrains = bookmarks?.trainList?.size
        val numStations = bookmarks?.stationList?.size

        val trainsTV = findViewById<TextView>(R.id.tv__trains_count)
        val stationsTV = findViewById<TextView>(R.id.tv__station_count)
        val linesTV = findViewById<TextView>(R.id.tv__lines_count)

        // The maximum is read from remote config on every call, so the counters reflect the
        // current config values.
        trainsTV.text = numTrains.toString() + "/" + TNApplication.instance.remoteConfig.maxTrainBookmark
        stationsTV.text = numStations.toString() + "/" + TNApplication.instance.remoteConfig.maxStationBookmark
        linesTV.text = numLines.toString() + "/" + TNApplication.instance.remoteConfig.maxLineBookmark
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // load local bookmarks
        bookmarks = TNBookmarkManager.getInstance().getLocalBookmarks(this)

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity__notification_settings)
        // The toolbar, logo and title ids come from it.lanrotor.buyUserCard.R, not from this app's
        // R.
        setSupportActionBar(findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar))
        // The title is set both on the action bar and on the custom title TextView, and the logo
        // is hidden.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getString(R.string.my_notifications)
            findViewById<ImageView>(it.lanrotor.buyUserCard.R.id.iv__toolbar_logo).visibility = View.GONE
            findViewById<TextView>(it.lanrotor.buyUserCard.R.id.tv__toolbar_title).visibility = View.VISIBLE
            findViewById<TextView>(it.lanrotor.buyUserCard.R.id.tv__toolbar_title).text = getString(R.string.my_notifications)
        }

        // Returning early leaves the containers and counters exactly as the layout declares them.
        if (bookmarks == null) {
            return
        }

        val trainsLL = findViewById<LinearLayout>(R.id.ll__trains_container)
        val linesLL = findViewById<LinearLayout>(R.id.ll__lines_container)
        val stationsLL = findViewById<LinearLayout>(R.id.ll__stations_container)

        // Removes any child views declared in the layout, so each container holds only the
        // bookmark rows added below.
        trainsLL.removeAllViews()
        linesLL.removeAllViews()
        stationsLL.removeAllViews()

        // crossing trains bookmarks
        for (train in bookmarks!!.trainList!!) {
            // attachToRoot is false so the row gets layout params from the container without being
            // attached twice; addView attaches it.
            val trainView = LayoutInflater.from(this)
                .inflate(R.layout.item__notification_train, trainsLL, false)

            val departureTv = trainView.findViewById<TextView>(R.id.tv__departure)
            val arrivalTv = trainView.findViewById<TextView>(R.id.tv__arrival)
            val numberTv = trainView.findViewById<TextView>(R.id.tv__number)

            // Missing station names or labels are shown as empty text.
            departureTv.text = train.depStation?.name ?: ""
            arrivalTv.text = train.arrStation?.name ?: ""
            numberTv.text = train.label ?: ""

            val pushSw = trainView.findViewById<SwitchCompat>(R.id.sw__notification)
            // A null push flag shows as off; the state is set before the listener is attached, so
            // this initial value does not fire the listener.
            pushSw.isChecked = train.push ?: false
            pushSw.setOnCheckedChangeListener(TrainPushCheckedListener(train, this))

            trainsLL.addView(trainView)
        }

        // crossing station bookmarks
        for (station in bookmarks!!.stationList!!) {
            val stationView = LayoutInflater.from(this)
                .inflate(R.layout.item__notification_station, stationsLL, false)

            val nameTv = stationView.findViewById<TextView>(R.id.tv__station)
            // The label is assigned without a fallback, unlike the train rows.
            nameTv.text = station.label

            val pushSw = stationView.findViewById<SwitchCompat>(R.id.sw__notification)
            pushSw.isChecked = station.push ?: false
            pushSw.setOnCheckedChangeListener(StationPushCheckedListener(station, this))

            stationsLL.addView(stationView)
        }

        // crossing line bookmarks
        for (line in bookmarks!!.direttriciList!!) {
            val lineView = LayoutInflater.from(this)
                .inflate(R.layout.item__notification_line, stationsLL, false)
            val nameTv = lineView.findViewById<TextView>(R.id.tv__line)
            nameTv.text = line.label

            val pushSw = lineView.findViewById<SwitchCompat>(R.id.sw__notification)
            // As for trains and stations, the switch state is set before its listener.
            pushSw.isChecked = line.push ?: false
            pushSw.setOnCheckedChangeListener(DirettricePushCheckedListener(line, this))

            linesLL.addView(lineView)
        }

        // aggiorna i contatori degli installati
        val numLines = bookmarks?.direttriciList?.size
        val numTrains = bookmarks?.trainList?.size
        val numStations = bookmarks?.stationList?.size

        val trainsTV = findViewById<TextView>(R.id.tv__trains_count)
        val stationsTV = findViewById<TextView>(R.id.tv__station_count)
        val linesTV = findViewById<TextView>(R.id.tv__lines_count)

        // These counters are computed the same way as in updateCounts.
        trainsTV.text = numTrains.toString() + "/" + TNApplication.instance.remoteConfig.maxTrainBookmark
        stationsTV.text = numStations.toString() + "/" + TNApplication.instance.remoteConfig.maxStationBookmark
        linesTV.text = numLines.toString() + "/" + TNApplication.instance.remoteConfig.maxLineBookmark

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // This menu provides the action_info item handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu__activity__notification_settings, menu)
        return true
    }

    override fun onOptionsItemSelected(
        item: MenuItem,
    ): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // Opens the info dialog through its overridden show, which commits the transaction
            // with state loss allowed.
            R.id.action_info -> {
                val dialogFragment = NotificationDialogFragment()
                dialogFragment.show(supportFragmentManager, "notificaiton")
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Sync runs on every pause, before super.onPause().
     */
    override fun onPause() {
        // sync bookmarks
        TNBookmarkManager.getInstance().sync(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported on every resume, not just the first.
        TNApplication.instance.analytics.sendScreenName("Impostazioni notifiche")
    }

    /**
     * Info dialog with a single OK view.
     */
    class NotificationDialogFragment : DialogFragment() {
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View? {
            // The null root means the dialog's root layout params are ignored, and the dialog
            // window sizes the view.
            val view = inflater.inflate(R.layout.dialog__notification_info, null, false)
            view.findViewById<View>(R.id.tv__ok).setOnClickListener(SearchNearestOrTicketClickListener(this, 0))
            return view
        }

        /**
         * Overrides show so it commits with commitAllowingStateLoss; showing after the activity
         * has saved state does not throw, but the dialog may be lost on restore.
         */
        override fun show(manager: FragmentManager, tag: String?) {
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
                // Any IllegalStateException from building or committing the transaction is logged
                // instead of propagated.
                Log.e(TNNotificationManagerActivity::class.java.name, e.message!!)
            }
        }
    }
}
