/*
 * Shows one journey solution from the fragment arguments: its times, stations, duration, any fare
 * zones it crosses, a notice when it is not for today, and a child fragment listing its trains.
 * onCreateView reads the solution and works out the stibm flag, and setupView then fills the
 * inflated layout. setupView runs again when a tab is selected, using the view kept in rootView. A
 * swipe or the reload menu item asks the TNUpdater given through setUpdater for new data; onUpdate
 * takes the matching solution from the result and hands a SolutionTask to the UI thread. Menu
 * items share the trip and toggle its bookmark, and tapping the fare row or the next button opens
 * the ticket purchase flow.
 */
package it.dalrodor.app.ui.fragments.solution

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import app.ui.solution.SolutionTask

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.interfaces.TNUpdateListener
import it.dalrodor.app.interfaces.TNUpdater
import it.dalrodor.app.mappers.toStation
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.TNTrainDetailActivity
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity.Companion.BundleArgs
import it.dalrodor.app.ui.buy.tickets.HafasSolutionTrainsDetailFragment
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.utils.ZoneUtils
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.stibm.ZoneLayoutView
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData
import it.lanrotor.utility.DateUtility

import java.util.Date

import kotlinx.coroutines.runBlocking

import org.apache.commons.text.WordUtils

@AndroidEntryPoint
@Deprecated("Use the new flow")
class TNTripSolutionDetailDetailFragment : Fragment(), OnClickListener, TNUpdateListener,
    OnRefreshListener, TabLayout.OnTabSelectedListener {

    /**
     * Set in onCreateView from the ARG_SOLUTION argument. It must be assigned before anything else
     * in the class reads it, and onUpdate replaces it when a refreshed list holds a solution with
     * the same signature.
     */
    private lateinit var hafasSolution: HafasSolution
    /**
     * Looked up again on each setupView call, so it points at the layout that was bound most
     * recently.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Kept so that onTabSelected can run setupView again on the same inflated layout.
     */
    var rootView: View? = null
    /**
     * Stays null until setUpdater is called; while it is null, onRefresh sends no request.
     */
    private var updater: TNUpdater? = null
    /**
     * Set only by the reload menu item and cleared in onUpdate. While a reload is pending, more
     * taps on reload start no new request.
     */
    private var isReloading = false
    /**
     * Worked out once in onCreateView. It picks the zone section, the fare icon and the fare title
     * in setupView.
     */
    private var hasStibm = false
    var listener: TNTripSolutionDetailDetailFragmentListener? = null
    private var crossedZones: List<String> = arrayListOf()

    /**
     * Binds every widget of the layout from hafasSolution and hasStibm. It does nothing when the
     * fragment has no activity.
     */
    @Suppress("NestedBlockDepth")
    fun setupView(c: View) {
        if (activity != null) {
            // Mostro la lista delle zone attraversate (se ce ne sono)
            runBlocking {
                c.findViewById<LinearLayout>(R.id.ll__zone_list).run {
                    // The zone section shows only when the solution has stibm tariffs and the
                    // crossed-zone list is not empty; both other cases hide it.
                    if (hasStibm) {
                        crossedZones = ZoneUtils.getCrossedZonesList(hafasSolution, requireActivity().application)
                        if (crossedZones.isNotEmpty()) {
                            visibility = View.VISIBLE
                            // The zone view gets a mutable copy of the list, not the field itself.
                            c.findViewById<ZoneLayoutView>(R.id.zlv__zones)?.initZones(crossedZones.toMutableList(), requireActivity().application)
                        } else {
                            visibility = View.GONE
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
            }

            // A tap on the fare row goes to onClick, which starts the purchase.
            c.findViewById<RelativeLayout>(R.id.ll__fare).setOnClickListener(this@TNTripSolutionDetailDetailFragment)
            if (hasStibm) {
                c.findViewById<ImageView>(R.id.iv__fares).setImageResource(R.drawable.icon_ticket)
                c.findViewById<TextView>(R.id.tv__fare_title).text = getString(R.string.SolutionStibmOrModify)
            } else {
                c.findViewById<ImageView>(R.id.iv__fares).setImageResource(R.drawable.ic_24_passenger)
                c.findViewById<TextView>(R.id.tv__fare_title).text = getString(R.string.SolutionOrModify)
            }

            swipeRefreshLayout = c.findViewById<View>(R.id.swipe_container) as SwipeRefreshLayout
            swipeRefreshLayout?.setOnRefreshListener(this)
            swipeRefreshLayout?.setColorSchemeResources(R.color.tn_green)
            // Pull-to-refresh is on only when the parent fragment is a TNUpdater. The request
            // itself goes through the updater field.
            swipeRefreshLayout?.isEnabled = parentFragment is TNUpdater
            // Stops the spinner, so a rebind after an update clears the refresh started by the
            // swipe or by the reload item.
            swipeRefreshLayout?.isRefreshing = false
            val departureTime = c.findViewById<TextView>(R.id.tv__departure_time_0)
            val arrivalTime = c.findViewById<TextView>(R.id.tv__arrival_time_0)
            val departureTrain = c.findViewById<TextView>(R.id.tv__depsrture_train_number)
            val arrivalTrain = c.findViewById<TextView>(R.id.tv__arrival_train_number)
            val totalDuration = c.findViewById<TextView>(R.id.tv__total_duration)

            departureTime.text = TNUtils.formatHour(hafasSolution.departureTime)
            arrivalTime.text = TNUtils.formatHour(hafasSolution.arrivalTime)
            // capitalizeFully lowercases the name and then uppercases the letter after each '.',
            // '-' or space, so "MILANO P.GARIBALDI" becomes "Milano P.Garibaldi".
            departureTrain.text = WordUtils.capitalizeFully(hafasSolution.departureStation?.name, *".- ".toCharArray())
            arrivalTrain.text = WordUtils.capitalizeFully(hafasSolution.arrivalStation?.name, *".- ".toCharArray())
            totalDuration.text = DateUtility.formatDuration(hafasSolution.duration)

            // Every action button and the not-available message are hidden first, and the branch
            // below shows just one of them.
            val btnBuy1 = c.findViewById<Button>(R.id.btn__buy_1)
            btnBuy1.visibility = View.GONE

            val btnBuy2 = c.findViewById<Button>(R.id.btn__buy_2)
            btnBuy2.visibility = View.GONE

            val btnBuyStibm = c.findViewById<Button>(R.id.btn__buy_stibm)
            btnBuyStibm.visibility = View.GONE

            val btnNext = c.findViewById<Button>(R.id.btn__next_action)
            btnNext.visibility = View.GONE

            val btnNotAvailable = c.findViewById<LinearLayout>(R.id.ll__not_available_message)
            btnNotAvailable.visibility = View.GONE
            c.findViewById<LinearLayout>(R.id.ll__buy_reserve_view).visibility = View.GONE

            // Only inside TNTrainDetailActivity does the next-action button appear, wired to
            // onClick. In any other activity the not-sellable message shows instead.
            if (activity is TNTrainDetailActivity) {
                val message: Int? = R.string.SearchNextSolutionsButton
                // Display next button
                c.findViewById<LinearLayout>(R.id.ll__next_action).visibility = View.VISIBLE
                message?.run {
                    btnNext.text = getString(this)
                }
                c.findViewById<LinearLayout>(R.id.ll__next_action).visibility = View.VISIBLE

                btnNext.visibility = View.VISIBLE
                btnNext.setOnClickListener(this)
                btnNext.setOnClickListener(this)
            } else {
                context?.run {
                    c.findViewById<TextView>(R.id.tv__description_message).text = getString(R.string.not_sellable)
                }
                btnNotAvailable.visibility = View.VISIBLE
                c.findViewById<LinearLayout>(R.id.ll__next_action).visibility = View.GONE
            }

            // Aggiungo il fragment con le info dei treni
            try {
                // FRAGMENT_TAG goes into the child fragment, which shows the train legs of this
                // solution.
                val fragment = HafasSolutionTrainsDetailFragment.newInstance(hafasSolution, null, true, FRAGMENT_TAG)
                // The notice shows when the solution date differs from now in day of month, month
                // or year, using the device time zone. A solution dated tomorrow shows it, one
                // dated today later on does not, and a null date never does.
                if (hafasSolution.date != null && (hafasSolution.date?.date != Date().date || hafasSolution.date?.month != Date().month || hafasSolution.date?.year != Date().year)) {
                    c.findViewById<LinearLayout>(R.id.ill_not_today).visibility = View.VISIBLE

                    // The alert card inside ll_not_today is restyled here: green card,
                    // chicago-coloured title and message, the not-today icon tinted white.
                    c.findViewById<View>(R.id.ll_not_today).findViewById<CardView>(R.id.cv__train_alert_box).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green))

                    c.findViewById<View>(R.id.ll_not_today).findViewById<AppCompatTextView>(R.id.tv__train_alert_title).text =
                        requireContext().getString(R.string.AlertsAttention)

                    c.findViewById<View>(R.id.ll_not_today).findViewById<AppCompatTextView>(R.id.tv__train_alert_message).text =
                        requireContext().getString(R.string.TrainNotToday)

                    c.findViewById<View>(R.id.ll_not_today)
                        .findViewById<AppCompatTextView>(R.id.tv__train_alert_title)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.chicago))

                    c.findViewById<View>(R.id.ll_not_today)
                        .findViewById<AppCompatTextView>(R.id.tv__train_alert_message)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.chicago))

                    c.findViewById<View>(R.id.ll_not_today)
                        .findViewById<AppCompatImageView>(R.id.iv__train_alert_icon)
                        .setImageResource(R.drawable.ic_alert_train_not_today)

                    c.findViewById<View>(R.id.ll_not_today)
                        .findViewById<AppCompatImageView>(R.id.iv__train_alert_icon)
                        .setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                }
                // replace with the tag "trains_detail" swaps out any trains fragment added by an
                // earlier setupView call instead of stacking a second one.
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.fl__tabs, fragment, "trains_detail").commit()
            } catch (ex: Exception) {
            }
        }
    }

    override fun onClick(v: View) {
        // The next-solutions button and the fare row, the views registered in setupView, start a
        // purchase; it carries the trip as a ticket search from departure to arrival, falling back
        // to the current time when the solution has no departure calendar.
        if (v.id == R.id.btn__next_action || v.id == R.id.ll__fare) {
            // Both ends are looked up by MIR code in TNDataManager. A missing code or station
            // gives null through the safe calls.
            val station1 =
                TNDataManager.getInstance().getStationFromMIRCode(hafasSolution.departureStation?.mirCode)?.toStation()
            val station2 = TNDataManager.getInstance().getStationFromMIRCode(hafasSolution.arrivalStation?.mirCode)?.toStation()
            val data = TripSearchData(
                station1,
                station2,
                hafasSolution.getDepartureCalendar()?.time ?: Date(),
                null,
                true,
                false,
            )

            // The search is wrapped as a TICKET product category for the purchase screen.
            val tripData = TripData(
                data,
                CatalogueProductCategoryResponseBody.TICKET,
            )
            val bundle = Bundle()
            bundle.putSerializable(BundleArgs.TRIP_DATA.value, tripData)
            // FROM_TRAIN tells BuyTicketActivity that the purchase starts from a train solution.
            bundle.putBoolean(BundleArgs.FROM_TRAIN.value, true)
            val intent = Intent(context, BuyTicketActivity::class.java).putExtras(bundle)
            startActivity(intent)
            // Adds a slide-in-from-right transition to the activity just started.
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment__trip_solution_detail_detail, container, false)
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)

        if (arguments != null) {
            // The argument must hold a serialized HafasSolution; the cast fails on any other type.
            hafasSolution = requireArguments().getSerializable("ARG_SOLUTION") as HafasSolution
            requireArguments().getInt("ARG_PROGRESS", 1)
            requireArguments().getInt("ARG_MAX_PROGRESS", 2)
            requireArguments().getBoolean("ARG_IS_ROUTE_SELECTED", false)
        }

        // True only when the first pricing model has a non-empty stibm tariff list. A null
        // anywhere in the chain, or no pricing models, gives false.
        hasStibm = hafasSolution.pricingModels?.firstOrNull()?.tariffs?.stibm?.isNotEmpty() == true

        // setupView runs before rootView is stored, and it uses only the view it is given.
        setupView(view)
        rootView = view
        return view
    }

    /**
     * Any selected tab rebuilds the whole view in the same way; nothing depends on the tab's
     * position.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.position
        rootView?.let { setupView(it) }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * Item 0 of menu__solution_detail is treated as the bookmark star. It shows only when the
     * bookmark manager accepts this solution, and its icon shows whether the solution is already
     * saved.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__solution_detail, menu)
        context?.run {
            if (hafasSolution != null && TNBookmarkManager.getInstance().canAddToBookmarks(hafasSolution)) {
                menu.getItem(0).isVisible = true
                if (TNBookmarkManager.getInstance().isBookmark(hafasSolution, this)) {
                    menu.getItem(0).setIcon(R.drawable.ic_24_star_on)
                } else {
                    menu.getItem(0).setIcon(R.drawable.ic_24_star_off)
                }
            } else {
                menu.getItem(0).isVisible = false
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // An analytics event is sent first. The shared text is filled only when both times
            // exist and is empty otherwise.
            R.id.menu_item__share -> {
                TNApplication.instance.analytics.send(
                    "Dettaglio ricerca",
                    "dettaglio_ricerca",
                    "tap_condividi",
                    "dettaglio_ricerca-condivisione_ricerca",
                )
                var shareBody: String? = ""
                if (hafasSolution.arrivalTime != null && hafasSolution.departureTime != null) {
                    // train_share_pattern gets the departure hour, the arrival station name and
                    // the arrival hour, in that order.
                    shareBody = String.format(getString(R.string.train_share_pattern), TNUtils.formatHour(hafasSolution.departureTime), hafasSolution.arrivalStation?.name, TNUtils.formatHour(hafasSolution.arrivalTime))
                }
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.share_using)))
                true
            }

            // Starts the spinner by hand, because onRefresh called directly does not show it the
            // way a swipe does.
            R.id.menu_item__reload -> {
                if (!isReloading) {
                    isReloading = true
                    swipeRefreshLayout?.isRefreshing = true
                    onRefresh()
                }
                true
            }

            // Toggles the bookmark: removes it if present, otherwise adds it if the manager's
            // train limit allows.
            R.id.menu_item__favourite -> {
                TNApplication.instance.analytics.send(
                    "Dettaglio ricerca",
                    "dettaglio_ricerca",
                    "tap_preferiti",
                    "dettaglio_ricerca-aggiunta_preferiti",
                )
                val solution = hafasSolution
                context?.run {
                    if (TNBookmarkManager.getInstance().isBookmark(solution, this)) {
                        TNBookmarkManager.getInstance().removeFromBookmarks(solution, this)
                        item.setIcon(R.drawable.ic_24_star_off)
                    } else {
                        if (TNBookmarkManager.getInstance().canAddTrainToBookmark(this)) {
                            // After a successful add the star is switched on and a confirmation
                            // dialog is shown.
                            TNBookmarkManager.getInstance().addToBookmarks(solution, this, true)
                            item.setIcon(R.drawable.ic_24_star_on)
                            val title = getString(R.string.AddBookmarkTripDialogTitle)
                            val description = getString(R.string.AddBookmarkTripDialogMessage)
                            val dialog = CustomInfoDialog.newInstance(title, description, "OK", null)
                            dialog.isCancelable = true
                            dialog.show(childFragmentManager, "bookmark_dialog")
                        } else {
                            // Shown when the train limit is reached; no bookmark is added and the
                            // icon stays as it is.
                            val dialog = AlertDialog.Builder(this)
                                .setTitle(R.string.BookmarkMaxTitle)
                                .setMessage(R.string.BookmarkMaxTrainsMessage)
                                .setPositiveButton(R.string.ok, DismissDialogListener())
                                .setCancelable(true)
                                .create()
                            dialog.show()
                        }
                    }
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Bookmark changes made from the menu are synced through the manager whenever the fragment
     * pauses.
     */
    override fun onPause() {
        context?.run {
            TNBookmarkManager.getInstance().sync(this)
        }
        super.onPause()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onUpdate(data: Any?) {
        if (data != null && isAdded && activity != null) {
            try {
                for (solution in data as List<HafasSolution>) {
                    if (solution.getSignature() == hafasSolution.getSignature()) {
                        hafasSolution = solution
                        break
                    }
                }
            } catch (e: Exception) {
            }
            // Clearing the flag lets the reload item start a new request.
            isReloading = false
            // runOnUiThread runs the task at once on the UI thread and posts it from any other
            // thread. It is skipped when the fragment is no longer added.
            activity?.runOnUiThread(SolutionTask(this, 1))
        }
    }

    override fun setUpdater(updater: TNUpdater) {
        this.updater = updater
    }

    override fun onRefresh() {
        // Sends the current solution so the updater can return a fresh list, which comes back
        // through onUpdate.
        updater?.requestUpdate(hafasSolution)
    }

    fun moveToTab(position: Int) {
    }

    companion object {
        /**
         * Passed to HafasSolutionTrainsDetailFragment.newInstance in setupView.
         */
        const val FRAGMENT_TAG: String = "SOLUTION_DETAIL_DETAIL_FRAGMENT"
    }
}
