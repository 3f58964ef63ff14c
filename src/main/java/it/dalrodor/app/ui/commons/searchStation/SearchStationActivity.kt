/*
 * Shows the station-search navigation graph inside the generic layout, hiding the bottom
 * navigation bar but still registering this activity as its item listener.
 */
package it.dalrodor.app.ui.commons.searchStation

import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.dalrodor.app.R
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.activity.LanrotorActivity

class SearchStationActivity : LanrotorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__generic_layout)
        hideBottomNavigationView()
        setupNavController(R.navigation.navigation__search_station)

        // Passing this compiles only because the activity, through its parent class, implements
        // the bar's item-selected listener.
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)
            .setOnNavigationItemSelectedListener(this)
    }

    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
        TODO("Not yet implemented")
    }
}
