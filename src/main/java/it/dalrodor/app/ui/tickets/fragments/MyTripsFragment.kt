/*
 * An abstract base fragment lists the user's trips, with subclasses supplying the trip type, the
 * empty-list text and the actual loading in retrieveAndShowTrips. On resume it checks login and
 * resolves a token on the IO dispatcher, then back on the main thread either shows a sign-in
 * placeholder or loads trips. After loading it wires swipe-to-refresh, syncs if the activity
 * flagged this trip type, and attaches the shared layoutManager and adapter. A manual or swipe
 * sync goes through syncTickets and updateTicketUpdate, which share lastUpdateTime and the
 * detaching flag.
 */
package it.dalrodor.app.ui.tickets.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.SuccessDialogFragment
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.dalrodor.app.ui.tickets.TripType
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Status
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.SSOService

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
abstract class MyTripsFragment : Hilt_MyTripsFragment() {

    @Inject
    lateinit var authenticationservice: IAuthenticationService

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    /**
     * The cast throws if the fragment is hosted by any other activity or is detached, where
     * activity is null.
     */
    internal val myTripsActivity: MyTripsActivity
        get() = this.activity as MyTripsActivity

    /**
     * Kept for the fragment's whole life and reattached to the RecyclerView in setupList on every
     * resume.
     */
    internal val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Starts at construction time, so a sync within 15 seconds of creation still counts as recent.
     */
    var lastUpdateTime: Long = Date().time

    /**
     * Outlives the view, which is why onDestroyView clears it from the old RecyclerView.
     */
    val layoutManager = LinearLayoutManager(activity)

    /**
     * When true, the next updateTicketUpdate shows the success dialog once and resets the flag.
     */
    internal var detaching = false

    @Inject
    lateinit var ssoService: SSOService

    /**
     * The status list passed to the sync service is always empty here.
     */
    internal fun syncTickets() {

        val app: TNApplication = myTripsActivity.applicationContext as TNApplication

        val status = ArrayList<CharSequence>()

        try {
            // requireView throws when there is no view; the empty catch then skips the local
            // refresh, but the sync service still starts below.
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = true

            // Trips are retrieved with an update only when the last one is older than 15 seconds
            if (Date().time - lastUpdateTime > 15000) {
                // For example, with the last update 20000 ms ago, 20000 > 15000 passes true; at
                // 10000 ms ago it passes false.
                updateTicketUpdate(true)
            } else {
                updateTicketUpdate(false)
            }

        } catch (e: Exception) {
        }
        app.startSyncService(status)
    }

    /**
     * Implemented by subclasses; update comes through from updateTicketUpdate's do_async or is
     * true from onResume.
     */
    internal abstract fun retrieveAndShowTrips(update: Boolean? = false)

    internal fun hideEmptyListPlaceholder() {
        requireView().findViewById<View>(R.id.ll__not_logged).visibility = View.GONE
    }

    /**
     * Reuses the same container as the empty-list placeholder, with the texts and buttons set for
     * signing in.
     */
    private fun showLoginPlaceholder() {
        requireView().findViewById<View>(R.id.ll__not_logged).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv__not_logged).text = resources.getString(R.string.TicketPlaceholderTitle)
        requireView().findViewById<View>(R.id.btn__ticket_signin).setOnClickListener {
            myTripsActivity.checkAndSso()
        }
        requireView().findViewById<View>(R.id.btn__ticket_register).setOnClickListener(MyTripsLoginClickListener(this))
    }

    /**
     * Also hides the placeholder, so a swipe refresh list is visible whenever this succeeds.
     */
    private fun hookRefreshListener() {
        try {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.ll__not_logged).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).setOnRefreshListener(MyTripsRefreshListener(this))
        } catch (e: Exception) {
        }
        Log.d("OK", " - showTicketList")
    }

    /**
     * The flag is cleared only after the sync starts, so the next resume does not sync again
     * unless the activity sets it anew.
     */
    private fun updateTripsIfNecessary() {
        val activity = myTripsActivity
        if (activity.shouldUpdate(getTripType())) {
            syncTickets()
            activity.clearUpdateFlag(getTripType())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__info_reload, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_ticket_list, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault()
            .unregister(this)
    }

    override fun onDestroyView() {
        // A LayoutManager can belong to only one RecyclerView at a time, so it is detached here
        // before a new view reuses it in setupList.
        view?.findViewById<RecyclerView>(R.id.rv__tickets)?.layoutManager = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.info -> {
                val ticketsAppCompatDialog =
                    CustomInfoDialog.newInstance(
                        getString(R.string.TapAndGoBuyCopyTitle),
                        getString(R.string.TapAndGoBuyCopyBody),
                        getString(R.string.TicketsInfoOk),
                        null
                    )
                ticketsAppCompatDialog.isCancelable = true
                ticketsAppCompatDialog.show(childFragmentManager, "ticketList")
            }

            // Goes through the same 15-second check as a swipe refresh.
            R.id.menu_item__reload -> {

                syncTickets()
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        try {
            TNApplication.instance.getAnalytics().sendScreenName("I miei biglietti")

            // Login state and tokens are read off the main thread; any UI work is switched back to
            // Main below.
            lifecycleScope.launch(Dispatchers.IO) {
                val isAuthenticated = ssoService.isUserLogged() ||
                    featureTogglingService.isNewAuthenticationServiceEnabled()
                val sssToken = ssoService.getUserToken()
                // A successful token is used as is; the NEW_LOGIN code falls back to the
                // authentication service, whose failure becomes null; any other result is null.
                val authenticationToken = when {
                    sssToken.status == Status.SUCCESS ->
                        sssToken.data!!
                    sssToken.code == ssoService.NEW_LOGIN ->
                        authenticationservice.getAuthorizationToken().getOrNull()
                    else ->
                        null
                }
                withContext(Dispatchers.Main) {
                    try {
                        // isAuthenticated can be true from the feature toggle alone, so the token
                        // check below still gates the list.
                        if (!isAuthenticated) {
                            showLoginPlaceholder()
                            // Returning from withContext also skips the refresh, sync and list
                            // setup steps after the try.
                            return@withContext
                        }
                        if (authenticationToken.isNullOrBlank()) {
                            showLoginPlaceholder()
                            return@withContext
                        }
                        hideEmptyListPlaceholder()
                        retrieveAndShowTrips(true)
                    } catch (e: Exception) {
                    }
                    // Reached after a successful load or after an exception swallowed by the
                    // catch, but not after either early return.
                    refreshList()

                    // We show the tickets and check if we need to update
                    hookRefreshListener()
                    updateTripsIfNecessary()
                    setupList()
                }
            }
        } catch (e: Exception) {
        }
    }

    internal abstract fun getNoItemsString(): Int

    /**
     * Shares the container used for sign-in but hides its description and buttons and shows the
     * subclass's text.
     */
    internal fun showEmptyListPlaceholder() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.ll__not_logged).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.tv__not_logged_desc).visibility = View.GONE
        requireView().findViewById<View>(R.id.ll__not_logged_buttons).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv__not_logged).text = resources.getString(getNoItemsString())
    }

    internal fun showGenericErrorDialog() {
        with(MaterialDialog(requireContext())) {
            title(text = this.getContext().getString(R.string.GenericErrorTitle))
            message(text = getString(R.string.GenericErrorMessage))
            positiveButton(text = this.getContext().getString(R.string.GenericErrorOk))
            show()
        }
    }

    internal abstract fun getTripType(): TripType

    /**
     * Empty by default; subclasses may override to refresh before the listener and list are set
     * up.
     */
    open fun refreshList() {

    }

    /**
     * Both branches of syncTickets call this straight away, so the spinner set there is turned off
     * at once and any remaining progress belongs to retrieveAndShowTrips.
     */
    fun updateTicketUpdate(do_async: Boolean? = true) {
        Log.d("OK", " - Updated")
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = false
        if (detaching) {
            detaching = false
            val dialogFragment = SuccessDialogFragment()
            dialogFragment.isCancelable = true
            dialogFragment.show(childFragmentManager, "success_dialog")
        }
        Log.d("OK", " - ticket")
        retrieveAndShowTrips(do_async)
        // Stamped after the retrieval starts, which opens a new 15-second window for syncTickets.
        lastUpdateTime = Date().time
        val linearLayoutManager = layoutManager
        // Scrolling to the current first visible item keeps the list where the user was after the
        // trips are retrieved again.
        linearLayoutManager.scrollToPosition(linearLayoutManager.findFirstVisibleItemPosition())
    }

    /**
     * Runs on every resume; each call reattaches layoutManager and the adapter to the current
     * RecyclerView, and the catch skips it when there is no view.
     */
    open fun setupList() {
        try {
            requireView().findViewById<RecyclerView>(R.id.rv__tickets).setLayoutManager(layoutManager)

            requireView().findViewById<SwipeRefreshLayout>(R.id.srl__refresh).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.ll__not_logged).visibility = View.GONE

            requireView().findViewById<RecyclerView>(R.id.rv__tickets).setAdapter(adapter)
        } catch (e: java.lang.Exception) {
        }
    }

}
