/*
 * Lists the signed-in user's carnets and activates tap and go on a chosen one.
 * retrieveAndShowTrips observes the view model's carnet list, drives the swipe-refresh spinner
 * from each status, and on success hands the data to showCarnets, which sorts it and feeds adapter
 * items. startCarnetTapAndGo shows a blocking loading dialog, logs an analytics event, then asks
 * the view model to activate. Both of its callbacks clear the inherited detaching flag and dismiss
 * that dialog; errors are routed through showNetworkErrorPopup.
 */
package it.dalrodor.app.ui.tickets.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.ErrorDialogFragment
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.ui.SuccessDialogFragment
import it.dalrodor.app.ui.tickets.MyTripsActivity
import it.dalrodor.app.ui.tickets.TripType
import it.dalrodor.app.ui.tickets.items.CarnetItemFactory
import it.dalrodor.app.ui.tickets.viewModels.CarnetViewModel
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.carnetServiceRepository.service.Carnet
import it.lanrotor.core.models.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

@AndroidEntryPoint
class CarnetsFragment : Hilt_CarnetsFragment() {
    /**
     * Kept so the activation callbacks can dismiss the dialog they did not create; stays null
     * until the first activation.
     */
    private var loadingDialog: LoadingDialog? = null
    // The carnet whose tap and go was last confirmed.
    var selectedCarnet: Carnet? = null
    override fun getNoItemsString() = R.string.TicketCarnetPlaceholderTitle
    override fun getTripType() = TripType.CARNET
    private val carnetViewModel by viewModels<CarnetViewModel>()

    /**
     * A null update flag is treated as true, and nothing is requested when no user is logged in.
     */
    override fun retrieveAndShowTrips(update: Boolean?) {
        if (ssoService.isUserLogged()) {
            carnetViewModel.updateCarnetList(update ?: true, TNUtils.getDeviceToken(requireContext())).observe(viewLifecycleOwner) { resources ->
                when (resources.status) {
                    Status.SUCCESS -> {
                        // The observer is bound to viewLifecycleOwner, so it only fires while the
                        // view exists and the non-null assertion holds.
                        view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = false
                        // Unchecked cast; a null list reaches showCarnets as empty and shows the
                        // placeholder.
                        showCarnets(resources.data as List<Carnet>?)
                    }
                    Status.LOADING -> {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = true
                    }
                    Status.ERROR -> {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh).isRefreshing = false
                        showGenericErrorDialog()
                    }
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    fun startCarnetTapAndGo(selectedCarnet: Carnet) {
        detaching = true
        // Not cancelable, so the user cannot dismiss it mid-request; only the success or error
        // callback removes it.
        loadingDialog = LoadingDialog().apply { isCancelable = false }.also { it.show(childFragmentManager, "loading_dialog") }
        // Any analytics failure is swallowed so it never blocks the activation call.
        try {
            val params = Bundle()
            Log.d("activate_ticket", "Carnet pnr: " + selectedCarnet.pnr)
            params.putString("item", selectedCarnet.pnr)
            TNApplication.instance.analytics.sendOnFirebase("activate_ticket", params)
        } catch (e: Exception) {}

        // The device token goes in as the last positional argument, after the two named callbacks.
        carnetViewModel.activateTapAndGoCarnet(
            selectedCarnet,
            handleSuccess = {
                SuccessDialogFragment().apply { isCancelable = true }.also { it.show(childFragmentManager, "carnet_tapandgo_success_dialog") }
                myTripsActivity.shouldUpdateTickets()
                carnetViewModel.updateSelectedCarnet(it)
                if (detaching) {
                    detaching = false
                }
                detaching = false
                loadingDialog?.dismissAllowingStateLoss()
                (activity as? MyTripsActivity)?.moveToTab(0)
            },
            handleError = { resource ->
                val detailedMessage = "origin mirCode ${selectedCarnet.journeyInformation?.origin?.mirCode}, destination mirCode: ${selectedCarnet.journeyInformation?.destination?.mirCode}, PNR: ${selectedCarnet.pnr}"
                detaching = false
                loadingDialog?.dismissAllowingStateLoss()
                showNetworkErrorPopup(null, resource?.message, detailedMessage)
            },
            TNUtils.getDeviceToken(requireContext())
        )
    }

    private fun showCarnets(elements: List<Carnet>?) {
        // Sorts by status, then remaining tickets ascending, then type, then pnr, with nulls
        // first; for example, two carnets with the same status and 3 and 1 tickets left list the
        // one with 1 first.
        val sortedElements = (elements ?: ArrayList()).sortedWith(compareBy(Carnet::status, Carnet::remainingTickets, Carnet::type, Carnet::pnr))
        // sortedWith never returns null, so this is effectively an emptiness check.
        if (sortedElements.isNullOrEmpty()) showEmptyListPlaceholder()
        else {
            hideEmptyListPlaceholder()
            // The work starts on IO but switches to Main at once, so items are built and the
            // adapter is updated on the main thread, and the launch is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    val items = sortedElements.map { CarnetItemFactory.create(it, this@CarnetsFragment) }
                    adapter.update(items)
                }
            }
        }
    }

    /**
     * Both branches record a non-fatal Crashlytics exception carrying the PNR and origin and
     * destination codes; the only caller here passes a null response, so it takes the else branch.
     */
    private fun showNetworkErrorPopup(response: Response<*>?, localizedErrorMessage: String?, detailedMessage: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // A 406 response shows a no-service dialog with the localized message, or the generic
        // message when that is null.
        if (response?.code() == 406) {
            crashlytics.recordException(Throwable("CarnetTapAndGo response error: $response, ${response?.errorBody()}, $detailedMessage"))
            val messageDialog = CustomInfoDialog.newInstance(
                getString(R.string.NoServiceAlertTitle),
                localizedErrorMessage ?: getString(R.string.GenericErrorMessage),
                getString(R.string.NoServiceAlertOk),
                null
            ).apply { isCancelable = true }
            messageDialog.show(childFragmentManager, "store_out_of_order")
        } else {
            crashlytics.recordException(Throwable("CarnetTapAndGo null result: $response, ${response?.errorBody()}, $detailedMessage"))
            ErrorDialogFragment().apply { isCancelable = true }.also { it.show(childFragmentManager, "tap_and_go_error") }
        }
    }
}
