/*
 * Renders one standard ticket into the shared ticket item layout. bind switches on the standard
 * validity and body sections, hides the STIBM views, then fills class, PNR, validity dates,
 * journey, passenger and badge from the service ticket. IVOL tickets show a date-only start and no
 * end, with the R.string.ValidThroughoutLombardy label in place of stations. The details button's
 * listener and label depend on the QR code and the current time against the validity window, and
 * the title and info icon turn scarlet once the end date has passed.
 */
package it.dalrodor.app.ui.tickets.items

import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemTicketBinding
import it.dalrodor.app.ui.passengersMonitoring.freeReport.PhotoOrTicketClickListener
import it.dalrodor.app.ui.passengersMonitoring.freeReport.PhotoResetTicketClickListener
import it.dalrodor.app.ui.tickets.fragments.TicketsFragment
import it.lanrotor.repository.repositories.ticket.models.ChangeDateStatus
import it.lanrotor.ticket_service_repository.services.models.Ticket as ServiceTicket
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TicketStandard(ticket: ServiceTicket, fragment: TicketsFragment) : Ticket(ticket, fragment) {

    /**
     * Holds the constructor's ticket under its service type, the type bind reads all ticket data
     * from.
     */
    val serviceTicket = ticket

    override fun initializeViewBinding(view: View): ItemTicketBinding {
        return ItemTicketBinding.bind(view)
    }

    override fun bind(viewHolder: ItemTicketBinding, position: Int) {
        // Assigned first because setupInfoButton, getClassDescription, getString and getTextColor
        // below read context.
        context = viewHolder.root.context

        setupInfoButton(viewHolder)
        // Each section's visibility is set in both directions through bind, so the result does not
        // depend on the state the layout was in before.
        viewHolder.apply {
            rlStandardTicketValidity.visibility = View.VISIBLE
            rlStandardTicketBody.visibility = View.VISIBLE

            itemStibmLabel.cvStibmLabel.visibility = View.GONE
            rlStibmTapAndGo
                .findViewById<Button>(R.id.b__stibm_tap_and_go).visibility = View.GONE
            rlStibmTapAndGo
                .findViewById<Button>(R.id.b__active_tap_and_go).visibility = View.GONE
            tvExpiredValidityMessage.visibility = View.GONE
            rlStibmTicketValidity.visibility = View.GONE
            llStibmTicketZones.visibility = View.GONE
        }

        // Day/month/year with 24-hour time, e.g. a start at 8:05 pm shows the date followed by ",
        // 20:05"; onlyDateFormat drops the time part and is used only for IVOL starts.
        val dateFormat =
            SimpleDateFormat(
                "dd/MM/yyyy, HH:mm", Locale.getDefault()
            )

        val onlyDateFormat =
            SimpleDateFormat(
                "dd/MM/yyyy", Locale.getDefault()
            )

        viewHolder.tvClass.text = getClassDescription(context)
        viewHolder.tvClass.visibility = View.VISIBLE

        viewHolder.llTicketDetails.visibility = View.VISIBLE

        viewHolder.llTicketPnr.visibility = View.VISIBLE
        viewHolder.tvPnr.text = serviceTicket.pnr

        val startValidity = serviceTicket.startValidity

        // A null start or end leaves that field's current text untouched.
        if (startValidity != null) {
            viewHolder.tvTicketStart.text = dateFormat.format(startValidity)
        }

        val endValidity = serviceTicket.endValidity

        if (endValidity != null) {
            viewHolder.tvTicketEnd.text = dateFormat.format(endValidity)
        }

        // Runs after the date-time text above, so for IVOL tickets the start is overwritten with
        // the date alone, and the end and its divider are hidden.
        if (serviceTicket.isIvol()) {
            if (startValidity != null) {
                viewHolder.tvTicketStart.text = onlyDateFormat.format(startValidity)
            }
            viewHolder.tvTicketEnd.visibility = View.GONE
            viewHolder.viewDivider2.visibility = View.GONE
        } else {
            viewHolder.tvTicketEnd.visibility = View.VISIBLE
            viewHolder.viewDivider2.visibility = View.VISIBLE
        }

        if (serviceTicket.journeyInformation != null) {
            // Origin or destination can still be null through the safe calls, in which case the
            // TextView is given null and shows empty.
            viewHolder.tvTicketStartStation.text = serviceTicket.journeyInformation?.origin?.name
            viewHolder.tvTicketEndStation.text = serviceTicket.journeyInformation?.destination?.name
            viewHolder.llTicketTrip.visibility = View.VISIBLE
        } else {
            viewHolder.llTicketTrip.visibility = View.GONE
        }

        if (serviceTicket.userDetails != null) {
            // The birthday is formatted with Locale.ITALIAN whatever the device locale; with no
            // birthday the line is just name and surname, otherwise "name surname, dd/MM/yyyy".
            val time = serviceTicket.userDetails?.birthday?.time
            val cal = Calendar.getInstance()
            if (time != null) {
                cal.timeInMillis = time
            }
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
            val birthday = if (time != null) format.format(cal.time) else null
            val passenger = "${serviceTicket.userDetails?.name} ${serviceTicket.userDetails?.surname}"
            viewHolder.llTicketPassenger.visibility = View.VISIBLE
            viewHolder.tvPassengerNameBirthday.text = if (birthday != null) "$passenger, $birthday" else passenger

        } else {
            viewHolder.llTicketPassenger.visibility = View.GONE
        }

        // IVOL
        if (serviceTicket.isIvol()) {
            // Forces the trip row visible even when journeyInformation was null above, with the
            // stations swapped for the IVOL label.
            viewHolder.llTicketTrip.visibility = View.VISIBLE
            viewHolder.tvTicketIvol.text = context.getString(R.string.ValidThroughoutLombardy)
            viewHolder.tvTicketStartStation.visibility = View.GONE
            viewHolder.tvTicketEndStation.visibility = View.GONE
            viewHolder.tvTicketIvol.visibility = View.VISIBLE
            viewHolder.tvTicketValidityLabel.text =
                context.getString(R.string.IvolTicketValidityLabel)
        } else {
            viewHolder.tvTicketIvol.visibility = View.GONE
            viewHolder.tvTicketStartStation.visibility = View.VISIBLE
            viewHolder.tvTicketEndStation.visibility = View.VISIBLE
            viewHolder.tvTicketValidityLabel.text =
                context.getString(R.string.TicketValidityTitle)
        }

        if (serviceTicket.copTravelTitleData != null) {
            viewHolder.clBadges.visibility = View.VISIBLE
            // The digitalized badge is shown only when copTravelTitleData is present, and the
            // whole badge container follows it.
            viewHolder.clBadges.findViewById<View>(R.id.item__digitalized_label).visibility =
                View.VISIBLE
        } else {
            viewHolder.clBadges.visibility = View.GONE
            viewHolder.clBadges.findViewById<View>(R.id.item__digitalized_label).visibility =
                View.GONE
        }

        val now = System.currentTimeMillis()
        // A zero start or end time means the validity data is missing
        val noData = startValidity != null && startValidity.time == 0L || serviceTicket.endValidity != null && serviceTicket.endValidity?.time == 0L
        // Needs a QR code, non-zero validity and now inside the inclusive window; a null start
        // counts as 0 and passes, a null end counts as 0 and fails. E.g. start 1000, end 5000: now
        // 3000 takes this branch, now 6000 takes the else.
        if (serviceTicket.qrCode != null && !noData && now >= (serviceTicket.startValidity?.time
                ?: 0) && now <= (serviceTicket.endValidity?.time ?: 0)
        ) {
            viewHolder.btnShowTicketDetails.visibility = View.VISIBLE
            viewHolder.btnShowTicketDetails.setOnClickListener(
                PhotoOrTicketClickListener(
                    this,
                    1
                )
            )
        } else {
            // The button stays visible here too; only this branch sets its label, choosing between
            // the two texts by whether changeDate status is CHANGEABLE.
            viewHolder.btnShowTicketDetails.visibility = View.VISIBLE
            if (serviceTicket.changeDate?.status == ChangeDateStatus.CHANGEABLE) {
                viewHolder.btnShowTicketDetails.text = "Visualizza o Modifica"
            } else {
                viewHolder.btnShowTicketDetails.text = "Visualizza"
            }
            viewHolder.btnShowTicketDetails.setOnClickListener(
                PhotoResetTicketClickListener(
                    this,
                    1
                )
            )
        }
        val today = Date()
        // Expired only when now is strictly after a non-null end; a null end always takes the
        // non-expired branch. Both branches set the title colour, icon and tint so neither state
        // carries over.
        if (endValidity != null && today > endValidity) {
            viewHolder.tvTicketType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.scarlet
                )
            )

            viewHolder.ivInfo.setImageResource(R.drawable.ic_icons_24_warning)
            viewHolder.ivInfo.setColorFilter(
                ContextCompat.getColor(
                    context.applicationContext,
                    R.color.scarlet
                ), PorterDuff.Mode.SRC_IN
            )

        } else {
            viewHolder.tvTicketType.setTextColor(getTextColor(context))

            viewHolder.ivInfo.setImageResource(R.drawable.ic_24_info)
            viewHolder.ivInfo.setColorFilter(
                ContextCompat.getColor(
                    context.applicationContext,
                    R.color.green
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }
}
