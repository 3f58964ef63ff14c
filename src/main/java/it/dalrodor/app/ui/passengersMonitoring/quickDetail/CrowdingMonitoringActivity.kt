/*
 * Hosts the crowding navigation graph and lives only while in the foreground. onCreate requests
 * portrait, starts the graph with the launching intent's extras as arguments and gets the
 * activity-scoped view model. onPause clears that view model's next-train data and finishes the
 * activity, and the saved state is discarded.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.viewmodel.PassengersMonitoringViewModel

@AndroidEntryPoint
class CrowdingMonitoringActivity : Hilt_CrowdingMonitoringActivity() {
    // Init in onCreate
    private lateinit var passengersMonitoringViewModel: PassengersMonitoringViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_crowding_monitoring)

        passengersMonitoringViewModel =
            ViewModelProvider(this).get(PassengersMonitoringViewModel::class.java)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The intent's extras become the arguments of the graph's start destination.
        navController.setGraph(R.navigation.navigation__passengers_crowding, intent.extras)
    }

    override fun onPause() {
        super.onPause()
        Log.d("FCA", "onPause CrowdingMonitoringActivity")
        passengersMonitoringViewModel.clearNextTrainLiveData()
        // Finishing here means that leaving the screen, even briefly, ends the activity instead of
        // keeping it in the back stack.
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle after super has filled it means a recreated activity gets no saved
        // fragment or view state.
        outState.clear()
    }
}
