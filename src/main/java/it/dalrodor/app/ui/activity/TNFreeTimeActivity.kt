/*
 * Hosts FreeTimeFragment under a toolbar and a bottom navigation bar with the discovery item
 * selected, and keeps count badges on the fourth and fifth bar items. updateBadges builds the
 * badge views once and then, on each call, counts through AlarmUtils the ids of StationHelper's
 * free-time news and offers for the current language. It runs at creation and after every
 * switchFragment. The bar's home, profile, search and MPX items open separate activities, while
 * switchFragment swaps fragments inside this screen and puts each on the back stack.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.fragment.app.Fragment
import androidx.core.view.ViewCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import it.dalrodor.app.AlarmUtils
import it.dalrodor.app.R
import it.dalrodor.app.helper.StationHelper
import it.dalrodor.app.ui.fragment.FreeTimeFragment

class TNFreeTimeActivity : AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private var badgeNews: TextView? = null
    private var badgeVantaggi: TextView? = null

    private var profilePaddingView: View? = null
    private var discoveryPaddingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i("mia", "frretime")
        setContentView(R.layout.activity__freetime)

        // This must run before the padding visibility lines, because it assigns the padding views;
        // until then they are null and the safe calls do nothing.
        updateBadges()
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view)
        bottomNavigationView.selectedItemId = R.id.nav_discovery

        profilePaddingView?.visibility = View.GONE
        discoveryPaddingView?.visibility = View.VISIBLE

        bottomNavigationView.setOnNavigationItemSelectedListener(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        ViewCompat.d(findViewById<Toolbar>(R.id.toolbar), resources.getDimension(R.dimen.default_elevation))

        supportFragmentManager.beginTransaction().a(FreeTimeFragment()).b()



    }

    private fun updateBadges() {
        if (badgeNews == null || badgeVantaggi == null) {
            // The views are built only while a badge is missing. The bar's first child is the menu
            // view, and its children 3 and 4 are the news and offers items.
            val bottomNavigationMenuView = findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).getChildAt(0) as BottomNavigationMenuView
            val news = bottomNavigationMenuView.getChildAt(3) as BottomNavigationItemView
            val vantaggi = bottomNavigationMenuView.getChildAt(4) as BottomNavigationItemView

            // With attachToRoot true, inflate returns the item view itself, so the lookups below
            // search the whole item, including the badge.
            val newsBadge = LayoutInflater.from(this).inflate(R.layout.item__bnb_badge, news, true)
            val vantaggiBadge = LayoutInflater.from(this).inflate(R.layout.item__bnb_badge, vantaggi, true)

            badgeNews = newsBadge.findViewById<TextView>(R.id.tv__badge)
            badgeVantaggi = vantaggiBadge.findViewById<TextView>(R.id.tv__badge)

            discoveryPaddingView = newsBadge.findViewById<View>(R.id.view__bottom)
            profilePaddingView = vantaggiBadge.findViewById<View>(R.id.view__bottom)
        }

        val language = resources?.configuration?.locale?.language
        val offerIds = ArrayList<String>()
        val newsIds = ArrayList<String>()
        // language!! throws if the configuration or its locale is null.
        val data = StationHelper.Companion.instance().offers(language!!)
        data.mapTo(offerIds) { it.id }
        StationHelper.Companion.instance().freeTimeNews(language).mapTo(newsIds) { it.id }

        val badgeVantaggiCount = AlarmUtils.count(offerIds, "vantaggi")
        val badgeNewsCount = AlarmUtils.count(newsIds, "discovery")

        // A badge hides at zero, but its text is still updated.
        badgeNews?.visibility = if (badgeNewsCount > 0) View.VISIBLE else View.GONE
        badgeVantaggi?.visibility = if (badgeVantaggiCount > 0) View.VISIBLE else View.GONE
        badgeNews?.text = badgeNewsCount.toString()
        badgeVantaggi?.text = badgeVantaggiCount.toString()
    }

    /**
     * Returns true for every id, so the tapped item shows as selected even when no activity
     * starts, as for discovery; this activity stays beneath any activity it starts.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        var target: Intent? = null

        when (id) {
            R.id.nav_home -> {
                target = Intent(this, NewHomeActivity::class.java)
            }
            R.id.nav_profile -> {
                target = Intent(this, ProfileActivity::class.java)

            }
            R.id.nav_search -> {
                target = Intent(this, NewSearchActivity::class.java)

            }
            R.id.nav_mpx -> {
                target = Intent(this, MalpensaExpressActivity::class.java)
            }
        }

        target?.let {
            startActivity(it)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Replaces the view that updateBadges found; later updateBadges calls keep the replacement,
     * because they look views up only while a badge is missing.
     */
    fun setProfilePaddingView(profilePaddingView: View?) {
        this.profilePaddingView = profilePaddingView
    }

    fun setDiscoveryPaggingView(paddinPaggingV: View?) {
        this.discoveryPaddingView = paddinPaggingV
    }

    /**
     * Back stack entries are named by the fragment's class name. The first FreeTimeFragment has no
     * entry, so back unwinds switched fragments before it leaves the activity.
     */
    fun switchFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .a(fragment)
                .addToBackStack(fragment.javaClass.name)
                .b()
        updateBadges()
    }
}
