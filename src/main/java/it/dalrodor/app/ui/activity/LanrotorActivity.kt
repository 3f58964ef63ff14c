package it.dalrodor.app.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

import it.dalrodor.app.R
import it.dalrodor.app.adapter.WidgetAdapter
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.TNBreakingNews
import it.dalrodor.app.model.TNFreeTimeNews
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.model.TNReadNews
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.buy.carnet.BuyCarnetActivity
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.profile.informative.InformativeActivity
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsActivity
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.PassengersMonitoringViewModel

import java.sql.SQLException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class LanrotorActivity : ForegroundControlActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener, LifecycleObserver {

    lateinit var navController: NavController
    private var notificationBroadcastReceiver: BroadcastReceiver? = null
    var badgeMenuItem: MenuItem? = null
    var badgeView: View? = null
    var profileBadgeView: TextView? = null
    var discoveryBadgeView: TextView? = null
    var profilePaddingView: View? = null
    var discoveryPagingView: View? = null
    private lateinit var toolbar: Toolbar
    private var _navHostFragment: NavHostFragment? = null
    val navHostFragment: NavHostFragment? get() = _navHostFragment
    var adapter: WidgetAdapter? = null

    private lateinit var passengersMonitoringViewModel: PassengersMonitoringViewModel

    abstract fun updateWidgetAdapter(message: HomeUpdateMessage?)

    /**
     * Sets up a NavController by using NavHostFragment as a container fragment
     * containing the content of the navigation graph.
     */
    fun setupNavController(graph: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        _navHostFragment = navHostFragment
        navController = navHostFragment.navController
        // The activity's intent extras become the start destination's arguments.
        navController.setGraph(graph, intent.extras)
    }

    /**
     * Sets up a NavController by using NavHostFragment as a container fragment
     * containing the content of the navigation graph.
     */
    fun setupNavControllerWithExtras(graph: Int, extras: Bundle?) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        _navHostFragment = navHostFragment
        navController = navHostFragment.navController
        navController.setGraph(graph, extras)
    }

    fun replaceNavigationFirstFragment(
        oldFirstFragmentId: Int,
        bundle: Bundle,
        newFirstFragmentId: Int
    ) {
        // The old first destination is popped inclusively, so the new fragment becomes the root of
        // the back stack and back does not return to the old one.
        val navOptions: NavOptions = NavOptions.Builder().setPopUpTo(oldFirstFragmentId, true).build()
        navController.navigate(newFirstFragmentId, bundle, navOptions)
    }

    fun setupToolbar(title: String, isFirstPage: Boolean? = false) {
        toolbar = findViewById(R.id.toolbar)
        toolbar.findViewById<ImageView>(R.id.iv__toolbar_logo_mpx)?.visibility = View.GONE
        toolbar.findViewById<ImageView>(R.id.iv__toolbar_logo)?.visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.tv__toolbar_title)?.visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.tv__toolbar_title)?.text = title
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The up arrow is shown unless isFirstPage is true. A null argument also hides it.
        supportActionBar?.setDisplayHomeAsUpEnabled(isFirstPage == false)
    }

    fun setupToolbarWithLogo(isCentered: Boolean = false) {
        toolbar = findViewById(R.id.toolbar)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The start margin is in raw pixels, not dp, and it is applied only when isCentered is
        // true.
        params.marginStart = 30
        params.gravity = Gravity.CENTER
        toolbar.findViewById<ImageView>(R.id.iv__toolbar_logo)?.visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.tv__toolbar_title)?.visibility = View.GONE
        if(isCentered) {
            toolbar.findViewById<ImageView>(R.id.iv__toolbar_logo).layoutParams = params
        }
        setSupportActionBar(toolbar)
    }

    fun clearToolbarMenu() {
        toolbar.menu.clear()
    }

    fun setBottomNavigationSelectedItem(itemId: Int) {
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = itemId
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The badges are refreshed right after the layout is set, because this is the first point
        // where the bottom navigation view exists.
        updateBottomBadges()
    }

    private fun updateNewsCount() {
        try {
            // Retrofit's enqueue is already asynchronous, so the IO coroutine only moves the
            // request setup off the calling thread. GlobalScope is not tied to this activity, so
            // the callback can arrive after the activity has paused or finished.
            GlobalScope.launch(Dispatchers.IO) {
                val me: LanrotorActivity = this@LanrotorActivity
                try {
                    ((me.application as? TNApplication)?.restInterface?.getNews(
                        TNBookmarkManager.getInstance().getUUID(me)
                    ))?.enqueue(object : Callback<ArrayList<TNBreakingNews>> {
                        override fun onFailure(
                            call: Call<ArrayList<TNBreakingNews>>?,
                            t: Throwable?
                        ) {
                            // A network failure clears the count, so the badge never shows a stale
                            // number.
                            me.updateNotificationsBadge(0)
                        }

                        override fun onResponse(
                            call: Call<ArrayList<TNBreakingNews>>?,
                            response: Response<ArrayList<TNBreakingNews>>?
                        ) {
                            if (response != null && response.isSuccessful) {
                                val filteredNews: ArrayList<TNBreakingNews> = ArrayList()
                                // Every item that has a title, a short text (testoBreve110) and a
                                // full text is kept. The badge shows how many of these are unread,
                                // e.g. 7 kept with 3 read gives 7 - 3 = 4.
                                for (news in response.body()!!) {
                                    if (news.title != null && news.testoBreve110 != null && news.testo != null) {
                                        filteredNews.add(news)
                                    }
                                }
                                var readCount = 0
                                try {
                                    val dao =
                                        (me.application as TNApplication).getDao(
                                            TNReadNews::class.java
                                        )
                                    val list = dao.queryForEq("news_type", "breaking_news")
                                    for (news in filteredNews) {
                                        for (readNewsItem in list) {
                                            // Read records are matched by comparing idNews as a
                                            // string against newsId. A kept item that has more
                                            // than one read record is counted once per match.
                                            if (news.idNews.toString() == readNewsItem.newsId) {
                                                readCount++
                                            }
                                        }
                                    }
                                } catch (e: SQLException) {
                                    e.printStackTrace()
                                }

                                // This callback runs on whatever thread Retrofit uses for
                                // callbacks, not on the coroutine. It calls
                                // updateNotificationsBadge, which writes to views.
                                me.updateNotificationsBadge(filteredNews.size - readCount)
                            } else {
                                me.updateNotificationsBadge(0)
                            }
                        }
                    })
                } catch (e: Exception) {
                    println(e)
                }
            }
        } catch (ignored: Exception) {
        }

    }

    fun updateBottomBadges() {
        // The badge layouts are inflated into the bottom bar only once per activity instance.
        // Inflating them again would attach a second badge to the same item.
        if (discoveryBadgeView == null || profileBadgeView == null) {
            val bottomNavigationView: BottomNavigationMenuView =
                findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).getChildAt(
                    0
                ) as BottomNavigationMenuView
            // The items are located by position. Discovery must be at index 3 and profile at index
            // 4 in the bottom bar menu, or the badges land on the wrong items or the casts fail.
            val discoverItem: BottomNavigationItemView =
                bottomNavigationView.getChildAt(3) as BottomNavigationItemView
            val profileItem: BottomNavigationItemView =
                bottomNavigationView.getChildAt(4) as BottomNavigationItemView
            val discoveryBadgeLayout: View =
                LayoutInflater.from(this).inflate(R.layout.item__bnb_badge, discoverItem, true)
            val profileBadgeLayout: View =
                LayoutInflater.from(this).inflate(R.layout.item__bnb_badge, profileItem, true)
            discoveryBadgeView = discoveryBadgeLayout.findViewById(R.id.tv__badge)
            profileBadgeView = profileBadgeLayout.findViewById(R.id.tv__badge)
            discoveryPagingView = discoveryBadgeLayout.findViewById(R.id.view__bottom)
            profilePaddingView = profileBadgeLayout.findViewById(R.id.view__bottom)
        }
        // The offer and free-time lists are read for the current UI language, so the counts follow
        // the device locale.
        val languageId: String = resources?.configuration?.locale?.language!!
        val offerNewsIds: MutableList<String> = mutableListOf()
        val freeTimeNewsIds: MutableList<String> = mutableListOf()
        for (news: TNOfferNews in TNDataManager.getInstance().getSortedOfferArrayList(languageId)) {
            offerNewsIds.add(news.id)
        }
        for (news: TNFreeTimeNews in TNDataManager.getInstance().getSortedFreeTimeArrayList(
            languageId
        )) {
            freeTimeNewsIds.add(news.id)
        }
        // "vantaggi" and "discovery" are the keys TNUtils.getUnreadCount is given for each news
        // category. Offers drive the profile badge and free-time news drives the discovery badge.
        val newProfileOffersCount = TNUtils.getUnreadCount(offerNewsIds, "vantaggi")
        val newDiscoveryNewsCount = TNUtils.getUnreadCount(freeTimeNewsIds, "discovery")
        discoveryBadgeView?.visibility =
            if (newDiscoveryNewsCount > 0) View.VISIBLE else View.GONE
        profileBadgeView?.visibility = if (newProfileOffersCount > 0) View.VISIBLE else View.GONE
        discoveryBadgeView?.text = newDiscoveryNewsCount.toString()
        profileBadgeView?.text = newProfileOffersCount.toString()
    }

    fun updateNotificationsBadge(count: Int) {
        badgeView?.let {
            val counterTextView = it.findViewById<View>(R.id.notif_count) as Button
            badgeMenuItem?.isVisible = true
            it.visibility = View.VISIBLE
            // A count of zero hides only the counter. The notification icon and its menu item stay
            // visible.
            if (count == 0) {
                counterTextView.visibility = View.INVISIBLE
            } else {
                counterTextView.visibility = View.VISIBLE
                counterTextView.setBackgroundResource(R.drawable.badge)
                counterTextView.text = count.toString()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is created and registered on every resume and unregistered on every
        // pause, so it only runs while the activity is in the foreground.
        notificationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateNewsCount()
            }
        }
        registerReceiver(notificationBroadcastReceiver, IntentFilter("ACTION_CENTRICITY_NOTIFICATION"))
        // The news count is fetched on resume only on the home screen. Other screens update it
        // only when the notification broadcast arrives.
        if (this is NewHomeActivity) {
            updateNewsCount()
        }
        updateBottomBadges()
        // The listener is attached on every resume, so each activity receives the bottom bar
        // selections while it is in the foreground (a screen whose Compose content replaced the layout has none).
        findViewById<BottomNavigationView?>(R.id.bnv__bottom_navigation_view)?.setOnNavigationItemSelectedListener(
            this
        )
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(notificationBroadcastReceiver)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
                // Each tab starts its activity only when the current screen is not already that
                // destination, which avoids stacking duplicates. Discovery has no such check and
                // always starts a new instance.
                if (this !is NewHomeActivity) {
                    val intent = Intent(this, NewHomeActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.nav_my_tickets -> {
                if (this !is MyTripsActivity) {
                    val intent = Intent(this, MyTripsActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.nav_discovery -> {
                val intent = Intent(this, DiscoveryActivity::class.java)
                startActivity(intent)
            }
            R.id.nav_buy -> {
                // The carnet purchase screen counts as part of the buy tab, so selecting buy there
                // does nothing.
                if (this !is BuyActivity && this !is BuyCarnetActivity) {
                    val intent = Intent(this, BuyActivity::class.java)
                    startActivity(intent)
                }
            }
            R.id.nav_profile -> {
                if (this !is ProfileActivity) {
                    // The profile sub-screens count as part of the profile tab, so selecting
                    // profile from them does not open a new profile screen.
                    if (
                        this !is InformativeActivity &&
                        this !is OrdersHistoryActivity &&
                        this !is NotificationsSettingsActivity
                    ) {
                        val intent = Intent(this, ProfileActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
        // Returning true for every item, including unknown ids, makes the bottom bar mark the
        // tapped item as selected.
        return true
    }

    fun hideBottomNavigationView() {
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).visibility = View.GONE
    }

    fun showBottomNavigationView() {
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).visibility =
            View.VISIBLE
    }

    fun hideToolbar() {
        // The toolbar is looked up here as well, so these methods work even if neither setup
        // method has initialized it yet.
        toolbar = findViewById(R.id.toolbar)
        toolbar.visibility = View.GONE
    }

    fun showToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
    }
}
