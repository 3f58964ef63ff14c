/*
 * Hosts the onboarding navigation graph full screen. onCreate sets the layout and the graph, and
 * onResume hides the toolbar and bottom navigation and reports the screen to analytics.
 * saveOnboardingComplete records completion in the default shared preferences.
 */
package it.dalrodor.app.ui.onboarding

import android.os.Bundle
import androidx.preference.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.message.HomeUpdateMessage

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {
    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
        TODO("Not yet implemented")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContentView(R.layout.activity__buy)
        this.setupNavController(R.navigation.navigation__onboarding)
    }

    override fun onResume() {
        super.onResume()

        hideToolbar()
        hideBottomNavigationView()
        TNApplication.instance.analytics.sendScreenName("Onboarding")
    }

    /**
     * apply() writes asynchronously, so readers must query the same default preferences under the
     * key "IsOnboardingComplete".
     */
    public fun saveOnboardingComplete() {
        PreferenceManager.getDefaultSharedPreferences(this)
            .edit()
            .putBoolean("IsOnboardingComplete", true)
            .apply()
    }
}
