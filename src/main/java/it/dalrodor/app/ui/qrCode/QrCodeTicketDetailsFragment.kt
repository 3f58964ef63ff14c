/*
 * Shows one ticket from the fragment arguments once the view exists. Validity is computed against
 * the current time, and it sets the QR code colour and which of the success or error view is
 * shown. Optional rows such as QR code, validity, price and passenger are hidden when their data
 * is missing, and the type, description, PNR and class rows are filled in. A changeable ticket
 * gets a button that opens BuyTicketActivity with ChangeDateArgs built from the ticket's journey.
 */
package it.dalrodor.app.ui.qrCode

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.constants.TNArgs
import it.dalrodor.app.databinding.FragmentQrCodeTicketDetailBinding
import it.dalrodor.app.helper.QRCodeManager
import it.dalrodor.app.ui.buy.tickets.BuyTicketActivity
import it.dalrodor.app.ui.changeDate.models.ChangeDateArgs
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductTariffTypeResponseBody
import it.lanrotor.repository.repositories.ticket.models.ChangeDateStatus
import it.lanrotor.repository.repositories.ticket.models.CrudLocalization
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.tariffmanager.tariff.selectedTariff.SelectedTariff
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Details of one ticket: type and description, PNR, QR code, validity, class, price and passenger.
 * The code is black while the ticket is valid and light grey before or after its validity.
 */
@AndroidEntryPoint
class QrCodeTicketDetailsFragment : Hilt_QrCodeTicketDetailsFragment() {

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var ssoService: ISSOService

    private var binding: FragmentQrCodeTicketDetailBinding? = null

    companion object {
        /**
         * The ticket is stored even when null. In that case onViewCreated finds nothing and binds
         * nothing.
         */
        fun newInstance(ticket: TicketResponseBody?) = QrCodeTicketDetailsFragment().apply {
            arguments = Bundle().apply { putParcelable(TNArgs.ARG_TICKET, ticket) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrCodeTicketDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<TicketResponseBody>(TNArgs.ARG_TICKET)?.let { bindTicket(it) }
    }

    private fun bindTicket(ticket: TicketResponseBody) {
        // Returns without binding if the view is already destroyed.
        val binding = binding ?: return
        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        val now = Date()
        // A missing start counts as already started, a missing end as never ending.
        val started = ticket.startValidity?.let { !now.before(it) } ?: true
        // Both bounds count as valid: at exactly the start time before() is false, so the ticket
        // has started, and at exactly the end time after() is false, so it has not ended. One
        // minute before the start, started is false, so valid is false and the code is drawn grey.
        val ended = ticket.endValidity?.let { now.after(it) } ?: false
        val valid = started && !ended

        binding.tvTicketType.text = localized(ticket.localizedTicketDetails?.typeDescription)
        binding.tvTicketDescription.text = localized(ticket.localizedTicketDetails?.productDescription)
        binding.tvQrCodePnr.text = ticket.pnr

        val qrCode = ticket.qrCode
        if (qrCode.isNullOrEmpty()) {
            binding.rlQrCode.visibility = View.GONE
        } else {
            binding.rlQrCode.visibility = View.VISIBLE
            // If generateQRCode returns null, the image view keeps whatever it showed before.
            QRCodeManager().generateQRCode(qrCode, if (valid) Color.BLACK else Color.LTGRAY)
                ?.let { binding.ivQrCode.setImageBitmap(it) }
        }
        binding.avQrCodeSuccessView.visibility = if (valid) View.VISIBLE else View.GONE
        binding.avQrCodeErrorView.visibility = if (valid) View.GONE else View.VISIBLE
        // An IVOL ticket whose validity has not begun yet is not active.
        binding.llInactiveIvolMessage.visibility =
            if (ticket.isIvol() && !started) View.VISIBLE else View.GONE

        // With both dates the text reads "start - end". With one date it shows that date alone.
        // With none it is empty and the row is hidden.
        val validity = listOfNotNull(ticket.startValidity, ticket.endValidity).joinToString(" - ") { dateFormat.format(it) }
        binding.clQrCodeValidity.visibility = if (validity.isEmpty()) View.GONE else View.VISIBLE
        binding.tvQrCodeValidity.text = validity

        // The when has no else branch, so it covers every TravelClassResponseBody value, and a new
        // value will not compile until it is handled here.
        binding.tvQrCodeClass.text = when (ticket.travelClass) {
            TravelClassResponseBody.FIRST -> getString(R.string.TicketFirstClass)
            TravelClassResponseBody.SECOND -> getString(R.string.TicketSecondClass)
            TravelClassResponseBody.UNIQUE -> getString(R.string.SingleClass)
        }

        val price = ticket.price
        binding.clQrCodePrice.visibility = if (price == null) View.GONE else View.VISIBLE
        // The text is set only when a price exists; otherwise the row is hidden and keeps its
        // layout text.
        if (price != null) binding.tvQrCodePrice.text = TNUtils.currencyFormat(price)

        val user = ticket.userDetails
        binding.clPassengerData.visibility = if (user == null) View.GONE else View.VISIBLE
        if (user != null) {
            val passenger = "${user.name} ${user.surname}"
            // The birthday is always formatted day/month/year with the Italian locale. Without a
            // birthday only "name surname" is shown.
            binding.tvPassengerData.text = user.birthday
                ?.let { "$passenger, ${SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN).format(it)}" }
                ?: passenger
        }

        // The ticket carries no fare, services or additional text.
        binding.clQrCodeTicketFare.visibility = View.GONE
        binding.clQrCodeTicketFareCategory.visibility = View.GONE
        binding.clRailwayServicesClassValidity.visibility = View.GONE
        binding.clQrCodeAdditional.visibility = View.GONE
        // A ticket whose date can change offers it: the change-date solutions of the buy screen,
        // from the ticket's departure on, for its class.
        val journey = ticket.journeyInformation
        // Requiring journey here is what makes the journey!! in the click handler hold.
        val changeable = ticket.changeDate?.status == ChangeDateStatus.CHANGEABLE && journey != null
        binding.clChangeDate.visibility = if (changeable) View.VISIBLE else View.GONE
        binding.btnChangeDate.visibility = if (changeable) View.VISIBLE else View.GONE
        if (changeable) binding.btnChangeDate.setOnClickListener {
            // The new search starts from the ticket's start validity, or from the bind time if
            // there is none. It is for one adult, in first class only for FIRST tickets; SECOND
            // and UNIQUE both map to second class.
            val args = ChangeDateArgs(
                journey!!.origin.name.orEmpty(), journey.destination.name.orEmpty(), ticket.pnr,
                ticket.startValidity ?: now,
                listOf(SelectedTariff(CatalogueProductTariffTypeResponseBody.ADULT, 1)),
                if (ticket.travelClass == TravelClassResponseBody.FIRST) CatalogueProductClassResponseBody.FIRST else CatalogueProductClassResponseBody.SECOND,
                null
            )
            // The arguments travel under the key held by BuyTicketActivity's CHANGE_DATE bundle
            // argument.
            startActivity(Intent(requireContext(), BuyTicketActivity::class.java).putExtra(BuyTicketActivity.Companion.BundleArgs.CHANGE_DATE.value, args))
        }
    }

    /**
     * Inside run the receiver is the CrudLocalization, so it refers to that object's it field.
     * That field is chosen when appLanguageParam is "it", en otherwise, and a null text gives
     * null.
     */
    private fun localized(text: CrudLocalization?): String? =
        text?.run { if (TNUtils.appLanguageParam == "it") it else en }
}
