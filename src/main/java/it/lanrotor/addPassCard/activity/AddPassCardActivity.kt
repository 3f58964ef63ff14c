/*
 * Shows a screen for adding a pass card. It reuses a shared layout and turns the toolbar into a
 * titled back bar with the logo hidden. It also hides the bottom navigation and resizes the window
 * for the keyboard. Finally it starts a navigation graph, using the launching intent's extras as
 * start arguments.
 */
package it.lanrotor.addPassCard.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.addPassCard.R
import listeners.ToolbarNavigationListener

@AndroidEntryPoint
class AddPassCardActivity : Hilt_AddPassCardActivity() {
    /**
     * Assigned only at the end of onCreate, so reading it any earlier throws.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__buy)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The !! makes onCreate throw if the inflated layout lacks this view.
        findViewById<ImageView>(R.id.iv__toolbar_logo)!!.visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title)!!.apply {
            visibility = View.VISIBLE
            text = getString(R.string.PassCardAdd)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener(ToolbarNavigationListener(this))
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)!!.visibility = View.GONE

//          resize the layout when the keyboard is shown
            window.setSoftInputMode( WindowManager.LayoutParams.
            SOFT_INPUT_ADJUST_RESIZE)

        val navigationId = R.navigation.navigation__add_pass_user_card
        // The cast throws if the container holds no NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(
            R.id.nav_host_fragment
        ) as NavHostFragment).navController
        // Extras become the start destination's arguments; with no extras they are null.
        navController.setGraph(navigationId, intent.extras)
    }
}
