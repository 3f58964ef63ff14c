/*
 * Shows a discovery screen that hosts a free-time list fragment under a toolbar, with a bottom
 * navigation bar that opens other top-level screens. onCreate inflates the layout, wires the
 * navigation listener and the toolbar, and adds the list fragment through showFragment only on
 * first creation. onResume marks the discovery item selected again and reports the screen name to
 * analytics. Every fragment shown goes onto the back stack, so back presses pop fragments first,
 * and onBackPressed closes the activity once the stack is empty.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ActivityGenericLayoutBinding
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.fragments.TNFreeTimeListFragment
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.lanrotor.analytics.IAnalytics
import javax.inject.Inject

@AndroidEntryPoint
class DiscoveryActivity : Hilt_DiscoveryActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    private var binding:ActivityGenericLayoutBinding? = null

    @Inject
    lateinit var analytics: IAnalytics

    /**
     * With one fragment on the stack, super pops it and the count drops to 0, so the activity
     * finishes instead of showing an empty container.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if(supportFragmentManager.backStackEntryCount == 0)
            finish()
    }

    override fun onCreate(savedInstanceState:Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityGenericLayoutBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // This activity is the listener, so taps are handled by onNavigationItemSelected.
        binding!!.root.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).setOnNavigationItemSelectedListener(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setTitle(getString(R.string.TicketsTitle))
        binding!!.root.findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        binding!!.root.findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        binding!!.root.findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.discovery)
        ViewCompat.setElevation(
            findViewById(R.id.toolbar),
            resources.getDimension(R.dimen.default_elevation)
        )
        // Runs only on first creation; after recreation the restored back stack already holds the
        // list fragment.
        if (savedInstanceState == null)
            showFragment(TNFreeTimeListFragment())
    }

    /**
     * Each handled id starts a new activity without finishing this one, so it stays on the stack.
     * Ids with no branch, such as nav_discovery, launch nothing. Returning true for every id lets
     * the tapped item show as selected.
     */
    override fun onNavigationItemSelected(item:MenuItem):Boolean {
        when (item.itemId) {
            R.id.nav_home      -> {
                startActivity(Intent(this, NewHomeActivity::class.java))
            }
            R.id.nav_buy       -> {
                startActivity(Intent(this, BuyActivity::class.java))
            }
            R.id.nav_my_tickets -> {
                startActivity(Intent(this, MyTripsActivity::class.java))
            }
            R.id.nav_profile -> {
                startActivity(Intent(this, ProfileActivity::class.java))
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The selection is reset here because a tap on another item left that item highlighted
        // before its activity opened. If the listener fires for this id, the when has no branch
        // for it, so nothing is launched.
        binding!!.root.findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_discovery
        analytics.sendScreenName("Discovery")
    }

    /**
     * The transaction uses replace, so the container holds one fragment at a time. The entry is
     * named after the fragment's class name and is added to the back stack, so back restores the
     * previous fragment.
     */
    fun showFragment(fragment:Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(fragment.javaClass.name)
            .commit()
    }

}
