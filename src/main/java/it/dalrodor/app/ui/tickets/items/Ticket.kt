package it.dalrodor.app.ui.tickets.items

import android.content.Context
import androidx.core.content.ContextCompat
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemTicketBinding
import it.dalrodor.app.ui.tickets.fragments.TicketsFragment
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.repository.repositories.ticket.models.CrudLocalization
import it.lanrotor.ticket_service_repository.services.models.TravelClass
import it.lanrotor.ticket_service_repository.services.models.Ticket as ServiceTicket

/**
 * Base item for one ticket row of the wallet; subclasses fill the ticket-specific parts of the
 * shared ticket layout. Rows sort by the start of validity.
 */
abstract class Ticket(private val data: ServiceTicket, val fragment: TicketsFragment) :
    ItemComparableByDateTicket() {

    // Set by the subclasses on every bind, because a recycled row may belong to another screen.
    lateinit var context: Context

    /**
     * A ticket without a start date orders as 0, the epoch, which is below every real date.
     */
    override val oderingDate: Long
        get() = data.startValidity?.time ?: 0L

    /**
     * Shows the ticket type and opens the product description when the info icon is tapped; both
     * texts come in the app language, Italian or English.
     */
    internal fun setupInfoButton(viewHolder: ItemTicketBinding) {
        // Title and message are null when the details or the localized text are missing.
        val title = localized(data.localizedTicketDetails?.typeDescription)
        val message = localized(data.localizedTicketDetails?.productDescription)
        viewHolder.tvTicketType.text = title
        viewHolder.ivInfo.setOnClickListener(TicketTermsClickListener(title, message, this))
    }

    internal fun getClassDescription(context: Context): String {
        // The when is exhaustive, so adding a travel class requires a branch here.
        return when (data.travelClass) {
            TravelClass.FIRST -> context.getString(R.string.TicketFirstClass)
            TravelClass.SECOND -> context.getString(R.string.TicketSecondClass)
            TravelClass.UNIQUE -> context.getString(R.string.SingleClass)
        }
    }

    internal fun getTextColor(context: Context): Int {
        // The colour is always green, whatever the ticket's state.
        return ContextCompat.getColor(context, R.color.green)
    }

    private fun localized(text: CrudLocalization?): String? =
        text?.run { if (TNUtils.appLanguageParam == "it") it else en }
}
