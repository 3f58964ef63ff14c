/*
 * Shows the logged-in user's tickets and activates a chosen ticket for tap-and-go.
 * retrieveAndShowTrips observes the view model's ticket LiveData, drives the swipe-refresh
 * spinner, and passes successful data to showTickets. showTickets reads a feature toggle on the IO
 * dispatcher, then rebuilds the adapter on the main thread: tickets come first, then an optional
 * card that opens travel-title digitalization. startTicketTapAndGo shows a blocking loading
 * dialog, observes the activation result, logs an analytics event, and opens the detail activity
 * with the returned QR code, or shows an info dialog when no QR code came back.
 */
package it.dalrodor.app.ui.tickets.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.ui.tickets.TapAndGoTicketDetailsActivity
import it.dalrodor.app.ui.tickets.TicketsListViewModel
import it.dalrodor.app.ui.tickets.TripType
import it.dalrodor.app.ui.tickets.items.AddCopCardItem
import it.dalrodor.app.ui.tickets.items.TicketItemFactory
import it.lanrotor.core.models.Status
import it.lanrotor.services.featureToggling.FeatureTogglingService
import it.lanrotor.ticket_service_repository.services.mappers.toTicketSubtype
import it.lanrotor.ticket_service_repository.services.models.Ticket
import it.lanrotor.ticket_service_repository.services.models.TicketSubtype
import it.lanrotor.travel_title_digitalization.activities.TravelTitleDigitalizationActivity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class TicketsFragment : Hilt_TicketsFragment() {
    private val viewModel: TicketsListViewModel by viewModels()
    /**
     * One dialog instance is reused for every activation. It is dismissed with
     * dismissAllowingStateLoss on both success and error, so dismissal does not throw if the
     * fragment's state was already saved.
     */
    private val loadingDialog: LoadingDialog = LoadingDialog()

    @Inject
    lateinit var featureToggleService: FeatureTogglingService

    override fun getNoItemsString(): Int = R.string.TicketPlaceholderTitle

    override fun getTripType(): TripType = TripType.TICKET

    var selectedTicket: Ticket? = null

    private fun showTapAndGoActivatedButNoQRCode() {
        val dialog = CustomInfoDialog.newInstance(
            getString(R.string.TapAndGoQrCodeErrorTitle),
            getString(R.string.TapAndGoQrCodeErrorMessage),
            getString(R.string.TapAndGoQrCodeErrorOk),
            null,
            null
        )
        dialog.isCancelable = true
        dialog.show(childFragmentManager, "atm_not_available")
    }

    /**
     * The ticket goes in as a Parcelable, so the cast throws at runtime unless Ticket implements
     * Parcelable. The PNR is passed as its own extra next to the full ticket.
     */
    private fun showTicketDetailPage(qrCode: String?, ticket:Ticket){
        val intent = Intent(activity, TapAndGoTicketDetailsActivity::class.java)
        intent.putExtra("ARG_TAP_AND_GO_TICKET", ticket as Parcelable)
        intent.putExtra("ARG_QR_CODE", qrCode)
        intent.putExtra("ARG_PNR_ATM", ticket.pnr)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        startActivity(intent)
    }

    /**
     * The adapter is cleared and rebuilt on every call, so repeated results replace the list
     * instead of appending to it. A null or empty list leaves an empty ticket section.
     */
    private fun showTickets(tickets: List<Ticket>?) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // This lookup runs on the IO dispatcher. Only the UI work below switches back to Main.
            val copFlowResource = featureToggleService.isCOPFlowEnabled(userId = ssoService.legacyUserId)
            withContext(Dispatchers.Main) {
                adapter.clear()
                val section = Section()
                val addCopSection = Section()

                view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = false
                hideEmptyListPlaceholder()

                if (!tickets.isNullOrEmpty()) {
                    // Earliest start of validity first, tickets without one last
                    val mostRecentTickets = tickets.sortedWith(compareBy(nullsLast(naturalOrder())) { it.startValidity })
                    // flatMap allows a ticket to produce several list items, so the item count can
                    // exceed the ticket count.
                    val newItems = mostRecentTickets.flatMap { ticket ->
                        TicketItemFactory.create(ticket, this@TicketsFragment)
                    }
                    for (newItem in newItems) {
                        section.add(newItem)
                    }
                }

                // The ticket section is added even when it is empty, so the COP card always comes
                // after it.
                adapter.add(section)

                // The card appears only when the toggle call succeeded, its data is true, and the
                // build flag is set. An error status, a loading status, or null or false data
                // hides it.
                if(copFlowResource.status == Status.SUCCESS && copFlowResource.data == true){
                    if(BuildConfig.IS_COP_ACTIVE) {
                        addCopSection.add(AddCopCardItem(::showTravelTitleDigitalizationActivity))
                        adapter.add(addCopSection)
                    }
                }
            }
        }
    }

    private fun showTravelTitleDigitalizationActivity() {
        startActivity(Intent(context, TravelTitleDigitalizationActivity::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * A null update is treated as a refresh. When no user is logged in, nothing is fetched and the
     * current list stays on screen. Each call attaches a new observer to the LiveData that
     * getAllTickets returns.
     */
    override fun retrieveAndShowTrips(update: Boolean?) {
        if (ssoService.isUserLogged())
            viewModel.getAllTickets(refresh = update ?: true).observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = false
                        showTickets(it.data)
                    }
                    Status.ERROR -> {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = false
                        showGenericErrorDialog()
                    }
                    Status.LOADING -> {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = true
                    }
                }
            })
    }

    fun startTicketTapAndGo(ticket: Ticket) {

        loadingDialog.isCancelable = false
        loadingDialog.show(childFragmentManager, "loading_dialog")

        viewModel.activateTicket(ticket.pnr).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.dismissAllowingStateLoss()

                    try {
                        // The analytics event is sent only for a non-empty PNR. Exceptions thrown
                        // while logging are caught and ignored, so the navigation below still
                        // runs.
                        if (!it.data?.ticket?.pnr.isNullOrEmpty()) {
                            Log.d("activate_ticket", it.data!!.ticket.pnr)
                            val bundle = Bundle()
                            bundle.putString("item", it.data!!.ticket!!.pnr)
                            TNApplication.instance.analytics.sendOnFirebase(
                                "activate_ticket",
                                bundle
                            )
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    // For ANIMAL tickets, the dialog is dismissed and no detail page or info
                    // dialog follows.
                    val subtype: TicketSubtype = it.data?.ticket?.subtype.toTicketSubtype()
                    if (subtype != TicketSubtype.ANIMAL) {
                        val qrCode =
                            it.data?.qrCode
                        if (qrCode != null) {
                            // The response ticket is wrapped in a new Ticket before it is passed
                            // on. The update flag is set to false only after the detail page has
                            // been started.
                            showTicketDetailPage(qrCode, Ticket(it.data!!.ticket))
                            updateTicketUpdate(false)
                        } else {
                            showTapAndGoActivatedButNoQRCode()
                        }
                    }
                }
                Status.ERROR -> {
                    loadingDialog.dismissAllowingStateLoss()
                    showGenericErrorDialog()
                }
                // Nothing happens here because the loading dialog is already showing from before
                // the request.
                Status.LOADING -> {
                }
            }
        }
    }
}
