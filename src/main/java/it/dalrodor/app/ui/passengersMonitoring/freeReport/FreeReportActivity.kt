package it.dalrodor.app.ui.passengersMonitoring.freeReport

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import it.dalrodor.app.R

/**
 * Hosts the free report sheet of the crowding graph; the intent extras (trainName,
 * trainDestination) become its arguments. The sheet closes this screen when dismissed.
 */
class FreeReportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crowding_monitoring)

        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.navigation__passengers_crowding)
        // The graph's own start destination is replaced, so this screen opens directly on the free
        // report sheet.
        graph.setStartDestination(R.id.free_report_bottom_sheet_fragment)
        // The start destination is changed before the graph is set, because setGraph passes the
        // extras as arguments to whatever start it finds.
        navController.setGraph(graph, intent.extras)
    }
}
