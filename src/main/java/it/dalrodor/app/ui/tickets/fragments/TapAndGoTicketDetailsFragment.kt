/*
 * Shows the details of one tap-and-go ticket. `newInstance` packs the arguments, `onCreate`
 * unpacks them, and `bindTicketDetails` fills the inflated layout. The QR code is drawn in black
 * while the ticket's end validity is still ahead and in light gray once it has passed. When the
 * ticket status is ACTIVE, binding also starts a 90-second coroutine that shows a non-cancelable
 * dialog. Confirming it calls `ticketService.activateTicket` with `pnrAtm`, stores the returned QR
 * string and re-binds the kept root view; declining finishes the host activity. The timer job is
 * cancelled in `onPause` only when the activity is finishing.
 */
package it.dalrodor.app.ui.tickets.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.QRCodeManager
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.ticket_service_repository.services.ITicketService
import it.lanrotor.ticket_service_repository.services.models.Ticket
import it.lanrotor.ticket_service_repository.services.models.TicketStatus
import it.lanrotor.ticket_service_repository.services.results.TicketServiceResult

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt generates the `Hilt_TapAndGoTicketDetailsFragment` base class, which injects
 * `ticketService` before the fragment uses it.
 */
@AndroidEntryPoint
class TapAndGoTicketDetailsFragment : Hilt_TapAndGoTicketDetailsFragment(), View.OnClickListener {

    /**
     * When this stays null, `bindTicketDetails` leaves the layout unfilled and no timer starts.
     */
    private var selectedTicket: Ticket? = null
    /**
     * Holds only the most recent timer, because each call to `startBackgroundQRCodeValidation`
     * overwrites it.
     */
    var job: Job? = null
    /**
     * Defaults to an empty string when the argument is absent, and is reset to empty when
     * activation fails.
     */
    private var qrCode: String = ""
    private var pnrAtm: String = ""
    /**
     * Kept so `validate` can re-bind the same view after its asynchronous call returns.
     */
    private var rootView : View? = null
    @Inject
    lateinit var ticketService: ITicketService

    companion object {
        /**
         * The ticket is stored as a Serializable, and the token is written only when it is
         * non-null.
         */
        fun newInstance(
            ticket: Ticket?,
            qrCode: String?,
            pnrAtm: String?,
            token: String?
        ) =
            TapAndGoTicketDetailsFragment().apply {
                arguments = Bundle()
                arguments?.putSerializable("ARG_TAP_AND_GO_TICKET", ticket)
                arguments?.putString("ARG_QR_CODE", qrCode)
                arguments?.putString("ARG_PNR_ATM", pnrAtm)
                token?.let { arguments?.putString("ARG_USER_TOKEN", it) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable cast leaves `selectedTicket` null when the argument is missing.
            selectedTicket = it.getSerializable("ARG_TAP_AND_GO_TICKET") as Ticket?
            qrCode = it.getString("ARG_QR_CODE", "")
            pnrAtm = it.getString("ARG_PNR_ATM", "")
            it.getString("ARG_USER_TOKEN", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {
        // Binding happens here, before `onViewCreated`, using the values read in `onCreate`.
        val view = inflater.inflate(R.layout.fragment__tap_and_go_ticket_detail, container, false)
        bindTicketDetails(view)
        rootView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // This runs after `onCreateView` has already bound the view, so restored values appear on
        // screen only at a later bind.
        savedInstanceState?.let {
            selectedTicket = it.getSerializable("selected_ticket") as Ticket
            qrCode = it.getString("qr_code") as String
            pnrAtm = it.getString("pnr_atm") as String
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys differ from the argument keys used by `newInstance`, so the two bundles never
        // overlap.
        outState.putSerializable("selected_ticket", selectedTicket)
        outState.putString("qr_code", qrCode)
        outState.putString("pnr_atm", pnrAtm)
        super.onSaveInstanceState(outState)
    }

    // After 90 seconds the QR code is considered expired and the user is asked to regenerate it
    fun startBackgroundQRCodeValidation() {
        // A fresh scope on the IO dispatcher is created per call, so the delay is independent of
        // the fragment lifecycle apart from the cancel in `onPause`.
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(90000L)
            withContext(Dispatchers.Main) {
                showValidationDialog()
            }
        }

    }

    private fun showValidationDialog() {
        // The timer can fire after the fragment is detached; without this check, `getString` and
        // `childFragmentManager` would be used while not added.
        if (isAdded) {
            val dialog = CustomInfoDialog.newInstance(getString(R.string.TapAndGoQrExpiredCodeTitle),
                getString(R.string.TapAndGoQrExpiredCodeMessage), getString(R.string.TapAndGoQrExpiredCodeOk), null,
                getString(R.string.TapAndGoQrExpiredCodeKo)).apply {
                customDialogListener = object : CustomInfoDialog.CustomDialogListener {
                    override fun onConfirm() {
                        dismissAllowingStateLoss()
                        TNApplication.instance.getAnalytics().send("I miei biglietti",
                            "miei_biglietti", "tap_proposta_rigenerazione", "i_miei_biglietti-dettaglio_stibm")
                        validate()
                    }

                    override fun onCancel() {
                        dismissAllowingStateLoss()
                        this@TapAndGoTicketDetailsFragment.requireActivity().finish()
                    }

                    override fun onNeutral() {}
                }
            }
            // Non-cancelable, so the user must choose between regenerating the code and leaving
            // the screen.
            dialog.isCancelable = false
            // `commitAllowingStateLoss` lets the dialog be added even if the fragment's state has
            // already been saved when the timer fires.
            childFragmentManager.beginTransaction().add(dialog, "connection_problem").commitAllowingStateLoss()

        }

    }

    private fun validate() {
        // The loading dialog blocks input while `activateTicket` runs off the main thread.
        val fragment = LoadingDialog()
        fragment.isCancelable = false
        fragment.show(childFragmentManager, "loading_dialog")
        CoroutineScope(Dispatchers.IO).launch {
            val result = ticketService.activateTicket(pnrAtm)
            withContext(Dispatchers.Main) {
                when (result) {
                    is TicketServiceResult.Success -> {
                        // The loading dialog is dismissed only if it is still attached and
                        // visible, so a detached dialog is left alone.
                        if (fragment.isAdded && fragment.isVisible) {
                            fragment.dismissAllowingStateLoss()
                        }
                        // A null QR string from the service becomes empty. Re-binding an ACTIVE
                        // ticket also starts a new 90-second timer.
                        qrCode  = result.data.qrCode ?: ""
                        if (isAdded) rootView?.let { bindTicketDetails(it) }
                    }

                    else ->  {
                        if (fragment.isAdded && fragment.isVisible) {
                            fragment.dismissAllowingStateLoss()
                        }
                        // No re-bind happens here, so the previously drawn QR image stays on
                        // screen.
                        qrCode = ""
                    }
                }
            }
        }
    }

    private fun bindTicketDetails(view: View) {
        // Each bind of an ACTIVE ticket starts another timer, whether it comes from `onCreateView`
        // or `validate`.
        if (selectedTicket?.status == TicketStatus.ACTIVE)
            startBackgroundQRCodeValidation()
        selectedTicket?.let {
            val startValidity = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it.startValidity)
            val startValidityDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it.startValidity)
            val endValidity = SimpleDateFormat("HH:mm", Locale.getDefault()).format(it.endValidity)
            val startValidityTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(it.startValidity)
            // The current moment is compared with `endValidity` below to choose between the valid
            // and expired styling.
            val currentDate = Calendar.getInstance().time
            val qrCodeView =  view.findViewById<ImageView>(R.id.iv__code)
            view.findViewById<LinearLayout>(R.id.ll__details).findViewById<TextView>(R.id.tv__pnr).text = pnrAtm
            // Both bitmaps are generated up front; only one is set, depending on the expiry check.
            val qrCodeGenerated = QRCodeManager().generateQRCode(qrCode, Color.BLACK)
            val qrCodeGeneratedRed = QRCodeManager().generateQRCode(qrCode, Color.LTGRAY)
            view.findViewById<LinearLayout>(R.id.ll__details).findViewById<TextView>(R.id.tv__start_validity).text =  getString(R.string.TapAndGoValidationBody, startValidityTime, startValidityDate)
            view.findViewById<LinearLayout>(R.id.ll__details).findViewById<TextView>(R.id.tv__end_validity).text = getString(R.string.TapAndGoValidityBody,endValidity, startValidity)
            // A null price hides both the amount and its label rather than showing an empty value.
            if (it.price != null) {
                view.findViewById<LinearLayout>(R.id.ll__details).findViewById<TextView>(R.id.tv__price).text = TNUtils.currencyFormat(it.price!!)
            }else{
                view.findViewById<LinearLayout>(R.id.ll__details).findViewById<TextView>(R.id.tv__price).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.ll__details).findViewById<TextView>(R.id.tv_price_description).visibility = View.GONE
            }
            val type = view.findViewById<LinearLayout>(R.id.ll__details).findViewById<TextView>(R.id.tv__stibm_ticket_type).apply {
                // An app language of "it" selects the Italian description; any other value selects
                // English.
                text = if (TNUtils.appLanguageParam == "it") {
                    it.localizedTicketDetails?.typeDescription?.it
                } else {
                    it.localizedTicketDetails?.typeDescription?.en
                }
            }
            val zones =  view.findViewById<LinearLayout>(R.id.ll__details).findViewById<TextView>(R.id.tv__stibm_zones).apply {
                text = if (TNUtils.appLanguageParam == "it") {
                    it.localizedTicketDetails?.productDescription?.it
                } else {
                    it.localizedTicketDetails?.productDescription?.en
                }
            }
            val usageTicketRules = view.findViewById<LinearLayout>(R.id.ll__ticket_rules)
            // The rules row routes its clicks to this fragment's `onClick`.
            usageTicketRules.setOnClickListener(this)

            // A missing `endValidity` counts as 0. Because any real current time in milliseconds
            // is above 0, such a ticket always takes the expired branch.
            if (currentDate.time > it.endValidity?.time ?: 0L) {
                // If generation returns null, the image view keeps whatever it showed before.
                qrCodeGeneratedRed?.let { bitmap -> qrCodeView.setImageBitmap(bitmap) }
                view.findViewById<LinearLayout>(R.id.ll__details).findViewById<LottieAnimationView>(R.id.success_view).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.ll__details).findViewById<LottieAnimationView>(R.id.error_view).visibility = View.VISIBLE
                type.setTextColor(ContextCompat.getColor(view.context, R.color.chicago))
                zones.setTextColor(ContextCompat.getColor(view.context, R.color.chicago))
            } else {
                qrCodeGenerated?.let { bitmap -> qrCodeView.setImageBitmap(bitmap) }
                view.findViewById<LinearLayout>(R.id.ll__details).findViewById<LottieAnimationView>(R.id.success_view).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.ll__details).findViewById<LottieAnimationView>(R.id.error_view).visibility = View.GONE
                type.setTextColor(ContextCompat.getColor(view.context, R.color.green))
                zones.setTextColor(ContextCompat.getColor(view.context, R.color.green))
            }
        }
    }

    override fun onPause() {
        // A pause that does not finish the activity keeps the timer running, so the dialog can
        // still appear later.
        if (activity?.isFinishing == true) {
            job?.cancel()
        }
        super.onPause()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll__ticket_rules -> {
                // Tickets for which `isStibm()` is true get the carnet rules text; all others,
                // including a null ticket, get the ticket rules text.
                val description = if (selectedTicket?.isStibm() == true) {
                    getString(R.string.TapAndGoCarnetUsageRulesMessage)
                } else {
                    getString(R.string.TapAndGoTicketUsageRulesMessage)
                }
                CustomInfoDialog.newInstance(
                    getString(R.string.TapAndGoTicketUsageRulesTitle),
                    description,
                    getString(R.string.TapAndGoTicketUsageRulesOk),
                    null,
                    null
                ).apply { isCancelable = true }
                    .show(childFragmentManager, "tap_and_go_rules")
            }
        }
    }
}
