/*
 * Shows a trip solution's details in a four-tab pager (detail, stops, map, alerts) and relays
 * update data to the pages. onCreateView reads the arguments set by newInstance and builds a
 * SolutionDetailPagerAdapter that shares the TNUpdater.updateListeners list. The adapter adds each
 * new page that is a TNUpdateListener to that list and removes it in destroyItem. onUpdate pushes
 * data to every listener in the list, while requestUpdate, also triggered by the reload menu item,
 * is passed to the updater given through setUpdater. onDestroyView takes the child pages out of
 * the list, and onCreateView adds surviving ones back.
 */
package it.dalrodor.app.ui.fragments.solution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.app.TNFragment
import it.dalrodor.app.interfaces.TNUpdateListener
import it.dalrodor.app.interfaces.TNUpdater
import it.dalrodor.app.ui.activity.NavigationClickListener
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.SolutionDetailNewsFragment
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.TNTrainCompact

@Deprecated("Use the new flow")
class SolutionDetailFragment : TNFragment(), TNUpdater, TNUpdateListener {

    /**
     * Set from the ARG_SOLUTION argument in onCreateView and passed to requestUpdate when the
     * reload item is chosen.
     */
    var solution: HafasSolution? = null
    var pager: ViewPager? = null

    /**
     * Receiver of requestUpdate calls; while unset, requests are dropped.
     */
    private var updater: TNUpdater? = null
    /**
     * progress falls back to 2 and maxProgress to 0 when the arguments lack them; both are handed
     * unchanged to every page.
     */
    var progress: Int = 0
    var maxProgress: Int = 0
    var trainId: String? = null
    var isRouteSelected: Boolean = false

    /**
     * Index of the visible tab, or 0 before onCreateView has created the pager.
     */
    val currentPage: Int
        get() {
            return if (pager != null) {
                pager!!.currentItem
            } else 0
        }

    /**
     * Adds to the shared TNUpdater.updateListeners list, the same list the pager adapter fills, so
     * the listener gets everything onUpdate relays.
     */
    override fun addListener(listener: TNUpdateListener) {
        TNUpdater.updateListeners.add(listener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to every child page; an exception thrown by one page is swallowed so
        // the rest still receive it.
        for (fragment in childFragmentManager.fragments) if (fragment != null) try {
            fragment.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__reload, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment__trip_solution_detail, container, false)
        solution = arguments?.getSerializable("ARG_SOLUTION") as HafasSolution
        // pagerIndex chooses the first tab shown; missing arguments give tab 0.
        val pagerIndex = arguments?.getInt("ARG_PAGER_INDEX", 0) ?: 0
        maxProgress = arguments?.getInt("ARG_MAX_PROGRESS", 0) ?: 0
        progress = arguments?.getInt("ARG_PROGRESS", 2) ?: 2
        trainId = arguments?.getString("ARG_TRAIN_ID", null)
        isRouteSelected = arguments?.getBoolean("ARG_IS_ROUTE_SELECTED", false) ?: false
        pager = view.findViewById<View>(R.id.vp__content) as ViewPager
        pager!!.adapter = null
        // The adapter gets the shared listener list and this fragment as updater, so the pages it
        // creates register themselves and get this fragment as their TNUpdater.
        val adapter = SolutionDetailPagerAdapter(
            activity!!, childFragmentManager, solution!!,
            arguments?.getString("ARG_STATION", null), TNUpdater.updateListeners, this,
            progress, maxProgress, isRouteSelected, trainId
        )
        // Tapping a train on the detail page (index 0) slides to the stops page (index 1).
        adapter.pagerListener = object : TNTripSolutionDetailDetailFragmentListener {
            override fun onClick(train: TNTrainCompact) {
                pager!!.setCurrentItem(1, true)
            }
        }
        pager!!.adapter = adapter
        // Pages kept by childFragmentManager from an earlier view rejoin the shared list.
        for (page in childFragmentManager.fragments) if (page is TNUpdateListener && !TNUpdater.updateListeners.contains(page)) TNUpdater.updateListeners.add(page)
        view.findViewById<TabLayout>(R.id.stl__solution_tabs).setupWithViewPager(pager)
        // Jumps straight to pagerIndex without animation; with the default 0 the detail tab is
        // shown.
        pager!!.setCurrentItem(pagerIndex, false)
        return view
    }

    fun moveToTab(index: Int) {
        try {
            // The pager is null before onCreateView, in which case nothing happens; errors from
            // the pager are only logged at debug level.
            pager?.setCurrentItem(index, true)
        } catch (e: Exception) {
            Log.d("ERROR", e.localizedMessage)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_item__reload) {
            // The reload item asks the updater for fresh data for the current solution; without an
            // updater it does nothing.
            requestUpdate(solution)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Pages stay in childFragmentManager after the view is gone, so they are dropped from the
        // shared list until onCreateView adds them back.
        TNUpdater.updateListeners.removeAll(childFragmentManager.fragments.filterIsInstance<TNUpdateListener>())
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        TNApplication.instance.analytics.sendScreenName("Dettaglio ricerca")
    }

    /**
     * Relays data to each listener in the shared list, including the pages the adapter registered.
     */
    override fun onUpdate(data: Any?) {
        for (listener in TNUpdater.updateListeners) listener.onUpdate(data)
    }

    /**
     * Restyles the activity's toolbar for this screen: hides the logo, shows a text title, enables
     * the up arrow and hides the bottom navigation. Each lookup is null-safe, so an activity
     * without these views is left as is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.buy)
        val toolbar = activity?.findViewById<View>(it.lanrotor.buyUserCard.R.id.toolbar) as Toolbar?
        val logo: ImageView? = toolbar?.findViewById(R.id.iv__toolbar_logo)
        logo?.visibility = View.GONE
        val titleTextView: TextView? = toolbar?.findViewById(R.id.tv__toolbar_title)
        titleTextView?.visibility = View.VISIBLE
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        val actionBar: ActionBar? = (activity as? AppCompatActivity)?.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setNavigationOnClickListener(NavigationClickListener(this, 1))
        toolbar?.findViewById<TextView>(R.id.tv__toolbar_title)?.text = title
        val mBtnSettings: BottomNavigationView? =
            activity?.findViewById<View>(it.lanrotor.buyUserCard.R.id.bnv__bottom_navigation_view) as BottomNavigationView?
        mBtnSettings?.visibility = View.GONE
    }

    override fun requestUpdate(data: Any?) {
        if (updater != null) {
            updater!!.requestUpdate(data)
        }
    }

    override fun setUpdater(updater: TNUpdater) {
        this.updater = updater
    }

    /**
     * Backs the four tabs with FragmentStatePagerAdapter, which destroys off-screen pages and
     * saves their state; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
     * resumed. listeners is the caller's list, which this adapter edits in getItem and
     * destroyItem.
     */
    class SolutionDetailPagerAdapter(
        private val context: Context, fm: FragmentManager,
        private val solution: HafasSolution, private val station: String?,
        private val listeners: ArrayList<TNUpdateListener>,
        private val updater: TNUpdater, private val progress: Int,
        private val maxProgress: Int, private val routeSelected: Boolean,
        private val trainId: String?
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Outer fragment's hook for train clicks on the detail page.
         */
        var pagerListener: TNTripSolutionDetailDetailFragmentListener? = null

        override fun getCount(): Int {
            return 4
        }

        /**
         * The pager may call this again for the same position after a page is destroyed. Each call
         * adds the new page to listeners, from which destroyItem removes the old one, and logs the
         * analytics event again.
         */
        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = null
            // Every page gets the same bundle; station and trainId are left out when null, so a
            // page reading them gets its own default.
            val arguments = Bundle()
            arguments.putSerializable("ARG_SOLUTION", solution)
            arguments.putInt("ARG_PROGRESS", progress)
            arguments.putInt("ARG_MAX_PROGRESS", maxProgress)
            arguments.putBoolean("ARG_IS_ROUTE_SELECTED", routeSelected)
            if (station != null) arguments.putString("ARG_STATION", station)
            if (trainId != null) arguments.putString("ARG_TRAIN_ID", trainId)
            when (position) {
                0 -> {
                    fragment = TNTripSolutionDetailDetailFragment()
                    // Wraps pagerListener instead of passing it directly, so a value assigned
                    // after the adapter is built still takes effect.
                    fragment.listener = object : TNTripSolutionDetailDetailFragmentListener {
                        override fun onClick(train: TNTrainCompact) {
                            pagerListener?.onClick(train)
                        }
                    }
                }

                1 -> {
                    fragment = SolutionDetailStopsFragment()
                    TNApplication.instance.analytics
                        .send(
                            "Dettaglio ricerca",
                            "dettaglio_ricerca",
                            "tap_fermate",
                            "dettaglio_ricerca-fermate"
                        )
                }

                2 -> {
                    fragment = SolutionDetailMapFragment()
                    TNApplication.instance.analytics
                        .send(
                            "Dettaglio ricerca",
                            "dettaglio_ricerca",
                            "tap_mappa",
                            "dettaglio_ricerca-fermate"
                        )
                }

                else -> {
                    // Any position beyond 2 yields the alerts page, which takes the solution
                    // through its constructor as well as in the bundle.
                    fragment = SolutionDetailNewsFragment(solution)
                    TNApplication.instance.analytics
                        .send(
                            "Dettaglio ricerca",
                            "dettaglio_ricerca",
                            "tap_avvisi",
                            "dettaglio_ricerca-avvisi"
                        )
                }
            }
            // Only pages implementing TNUpdateListener join the shared list and get the outer
            // fragment as their updater; other pages are left out of onUpdate relays.
            if (fragment is TNUpdateListener) {
                listeners.add(fragment as TNUpdateListener)
                (fragment as TNUpdateListener).setUpdater(updater)
            }
            fragment!!.arguments = arguments
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the destroyed page before the base class drops it, so the list holds only
            // pages that still exist.
            if (`object` is TNUpdateListener) listeners.remove(`object`)
            super.destroyItem(container, position, `object`)
        }

        /**
         * Titles follow getItem's order; positions outside 0 to 3 get null.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return context.getString(R.string.tab__detail)
                1 -> return context.getString(R.string.tab__stops)
                2 -> return context.getString(R.string.map)
                3 -> return context.getString(R.string.tab__alerts)
            }
            return null
        }
    }

    companion object {
        /**
         * Packs the arguments onCreateView reads; a null isRouteSelected is stored as false, and a
         * null trainId is not stored at all, so onCreateView reads it as null.
         */
        fun newInstance(
            solution: HafasSolution, pagerIndex: Int, progress: Int,
            maxProgress: Int, trainId: String?, selectedPricingModelIndex: Int, solutionType: String,
            isRouteSelected: Boolean? = false
        ): SolutionDetailFragment {
            val fragment = SolutionDetailFragment()
            val arguments = Bundle()
            arguments.putSerializable("ARG_SOLUTION", solution)
            arguments.putInt("ARG_PAGER_INDEX", pagerIndex)
            arguments.putInt("ARG_PROGRESS", progress)
            arguments.putInt("ARG_MAX_PROGRESS", maxProgress)
            arguments.putInt("ARG_SELECTED_PRICING_MODEL_INDEX", selectedPricingModelIndex)
            arguments.putString("ARG_SOLUTION_TYPE ", solutionType)
            arguments.putBoolean("ARG_IS_ROUTE_SELECTED", isRouteSelected ?: false)
            if (trainId != null) arguments.putString("ARG_TRAIN_ID", trainId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
