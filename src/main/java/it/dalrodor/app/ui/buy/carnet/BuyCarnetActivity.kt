/*
 * Runs the buy screen. onCreate loads the layout, sets the toolbar title and hands bottom
 * navigation events to this activity. The options menu has one info entry that opens a dialog the
 * user can cancel. Each onResume marks the buy item in the bottom bar again.
 */
package it.dalrodor.app.ui.buy.carnet

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.google.android.material.bottomnavigation.BottomNavigationView

import it.dalrodor.app.R
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.LanrotorActivity

class BuyCarnetActivity : LanrotorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__buy)
        val title = getString(R.string.SearchTicketTitle)
        setupToolbar(title)
        // The activity itself is passed as the item listener, so LanrotorActivity must implement
        // the bottom navigation listener.
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)
            .setOnNavigationItemSelectedListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu__info, menu)
        return true
    }

    /**
     * Returning true for every item marks each menu event as handled, even ids other than info;
     * only the info id shows the dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.info) {
            val title = getString(R.string.TapAndGoBuyCopyTitle)
            val body = getString(R.string.TapAndGoBuyCopyBody)
            val cancel = getString(R.string.TicketsInfoOk)
            val info = CustomInfoDialog
                .newInstance(title, body, cancel, null)
            // With isCancelable set before show, a back press or a tap outside also closes the
            // dialog, not only its own button.
            info.isCancelable = true
            info.show(supportFragmentManager, "tariffs")
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        // The item is selected here rather than once in onCreate, so it is set again every time
        // the activity resumes; because the listener is this activity, the selection can also
        // reach its item handler.
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)
            .setSelectedItemId(R.id.nav_buy)
    }

    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
        TODO("Not yet implemented")
    }
}
