/*
 * Binds a tap-and-go ticket into the shared ticket item layout and drives its activation. bind
 * resets the layout to a tap-and-go baseline, fills in the validity and zone text, then branches
 * on status. READY shows the detach button. ACTIVE or past-end tickets show the PNR plus either an
 * expiry notice or start and end times. Tickets in use on another device show their times with a
 * disabled button. showExpiredValidity and showValidity read the action button's visibility, so
 * each branch sets it before calling them, and both the confirmation dialog and
 * startTapAndGoDetach record the ticket on the fragment before tap-and-go starts.
 */
package it.dalrodor.app.ui.tickets.items

import android.app.Application
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.afollestad.materialdialogs.MaterialDialog
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemTicketBinding
import it.dalrodor.app.model.widget.homeControllersTrainCrowding.ViewHolderOrTicketClickListener
import it.dalrodor.app.ui.activity.SearchNearestOrTicketClickListener
import it.dalrodor.app.ui.tickets.fragments.TicketsFragment
import it.dalrodor.app.utils.ZoneUtils
import it.lanrotor.analytics.Analytics
import it.lanrotor.ticket_service_repository.services.models.Ticket as TicketData
import it.lanrotor.ticket_service_repository.services.models.TicketStatus
import it.lanrotor.ticket_service_repository.services.models.TicketSubtype
import it.lanrotor.utility.DateUtility
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TicketTapAndGo(val ticket: TicketData, fragment: TicketsFragment) : Ticket(ticket, fragment) {

    /**
     * Binds the row view to ItemTicketBinding, the binding type that bind receives.
     */
    override fun initializeViewBinding(itemView: View): ItemTicketBinding {
        return ItemTicketBinding.bind(itemView)
    }

    /**
     * Mostra il dialog di conferma per l'attivazione del biglietto tap and go
     */
    companion object {
        /**
         * Uses the context that bind stores on the item.
         */
        fun showActivationDialog(tapAndGo: TicketTapAndGo) {
            val activationDialog = MaterialDialog(tapAndGo.context)

            // The selection is set as soon as the dialog opens, so it holds even if the user
            // dismisses; confirming sets it again inside startTapAndGoDetach.
            tapAndGo.fragment.selectedTicket = tapAndGo.ticket

            activationDialog.show {
                title(text = context.getString(R.string.TapAndGoActivateTicketTitle))
                message(text = context.getString(R.string.TapAndGoActivateTicketBody))
                positiveButton(text = context.getString(R.string.TapAndGoActivateTicketButton)) {
                    // Inside the show block, context is the dialog's own, and it is passed on for
                    // the analytics call.
                    tapAndGo.startTapAndGoDetach(context)
                }

                // No action is attached, so this button only closes the dialog.
                negativeButton(text = context.getString(R.string.TapAndGoActivateTicketButtonDismiss))
            }
        }
    }

    override fun bind(viewHolder: ItemTicketBinding, position: Int) {
        val context = viewHolder.root.context
        // Stored first because showExpiredValidity, showValidity and the activation dialog read it
        // later.
        this.context = context

        setupInfoButton(viewHolder)

        //Button to open ticket detail
        viewHolder.btnShowTicketDetails.visibility = View.GONE

        // Baseline for every status: STIBM validity, zones, badges and label are shown; standard
        // validity, trip, class, passenger and STIBM PNR are hidden; the card click is removed.
        // Later branches change only what differs, so nothing set by an earlier bind carries over.
        viewHolder.tvExpiredValidityMessage.visibility = View.GONE
        viewHolder.rlStibmTicketValidity.visibility = View.VISIBLE
        viewHolder.llStibmTicketZones.visibility = View.VISIBLE
        viewHolder.rlStandardTicketValidity.visibility = View.GONE
        viewHolder.llTicketTrip.visibility = View.GONE
        viewHolder.llTicketClass.visibility = View.GONE
        viewHolder.llTicketPassenger.visibility = View.GONE
        viewHolder.clBadges.visibility = View.VISIBLE
        viewHolder.itemStibmLabel.cvStibmLabel.visibility = View.VISIBLE
        viewHolder.llStibmTicketPnr.visibility = View.GONE
        viewHolder.cvTicket.setOnClickListener(null)

        val tapAndGoValidity = DateUtility.formatStibmTapAndGoValidity(ticket.stibmDetails?.standardValidityDuration)
        // When the formatter returns null, the end-of-service label is shown instead.
        val tapAndGoValidityText: String = tapAndGoValidity ?: context.getString(R.string.ValidUntilTheEndOfService)
        viewHolder.tvStibmValidity.text = tapAndGoValidityText

        // Only the first and last zone names are used, so zones A, B, C show the formatted codes
        // of A and C, and a single zone repeats its code on both sides.
        val firstZoneId = ZoneUtils.formatStibmZoneCode(ticket.stibmDetails?.stibmZones?.firstOrNull()?.name)
        val secondZoneId = ZoneUtils.formatStibmZoneCode(ticket.stibmDetails?.stibmZones?.lastOrNull()?.name)
        val zones = "$firstZoneId | $secondZoneId"

        // The string equals " | " only when both formatted codes are empty; in that case the
        // all-Lombardy label replaces it.
        val zoneTitle = if (zones.isNullOrBlank() || zones == " | ") context.getString(R.string.ValidThroughoutLombardy) else zones
        viewHolder.tvStibmZones.text = zoneTitle

        viewHolder.tvTicketType.setTextColor(getTextColor(context))

        viewHolder.ivInfo.setImageResource(R.drawable.ic_24_info)
        // SRC_IN paints the icon's shape in solid green, keeping only its alpha.
        viewHolder.ivInfo.setColorFilter(
            ContextCompat.getColor(context.applicationContext, R.color.green),
            PorterDuff.Mode.SRC_IN
        )

        // 24-hour pattern in the device locale, e.g. 14:05 rather than 2:05 PM.
        val triptimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        // READY: only the detach button is shown, with the listener built with code 3, and no PNR
        // yet.
        if (ticket.status == TicketStatus.READY) {
            viewHolder.rlStibmTapAndGo.findViewById<Button>(R.id.b__stibm_tap_and_go).visibility = View.VISIBLE
            viewHolder.bActiveTapAndGo.visibility = View.GONE
            viewHolder.llTicketPnr.visibility = View.GONE
            viewHolder.rlStibmTapAndGo.findViewById<Button>(R.id.b__stibm_tap_and_go).setOnClickListener(
                SearchNearestOrTicketClickListener(
                    this,
                    3
                )
            )
        } else if ((ticket.status == TicketStatus.ACTIVE || (ticket.endValidity != null && Date().compareTo(ticket.endValidity) > 0))) {
            // Reached for ACTIVE tickets and for any ticket whose end validity is already past.
            // The button is made visible first so that the helpers below, which check its
            // visibility, update its label.
            viewHolder.bActiveTapAndGo.visibility = View.VISIBLE
            viewHolder.rlStibmTicketValidity.visibility = View.GONE
            viewHolder.rlStibmTapAndGo.findViewById<Button>(R.id.b__stibm_tap_and_go).visibility = View.GONE

            viewHolder.tvPnr.text = ticket.pnr
            viewHolder.llTicketPnr.visibility = View.VISIBLE

            // Expired animal tickets get the animal-specific expiry label and a faded green
            // button.
            if ((Date().compareTo(ticket.endValidity) > 0) && ticket.subtype == TicketSubtype.ANIMAL) {

                //Show expired label
                showExpiredValidity(viewHolder, R.string.StibmAnimalExpired)
                viewHolder.bActiveTapAndGo.setTextColor(ResourcesCompat.getColor(context.resources, R.color.green_opacity, null))
                viewHolder.bActiveTapAndGo.background = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.btn_main_background_green_opacity,
                    null
                )

            } else {
                // Order matters: an expired ticket matches the first case even when ACTIVE, so the
                // active-animal case only sees unexpired tickets, and everything else shows its
                // start and end times.
                when {
                    (Date().compareTo(ticket.endValidity) > 0) -> {
                        showExpiredValidity(viewHolder, R.string.TapAndGoExpiredButton)

                    }
                    ((ticket.status == TicketStatus.ACTIVE) && ticket.subtype == TicketSubtype.ANIMAL) -> { // qui so sicuro che e' preso e animal

                        // Active animal tickets show their times but no action button, so no
                        // listener is attached below.
                        viewHolder.rlStandardTicketValidity.visibility = View.VISIBLE
                        viewHolder.tvExpiredValidityMessage.visibility = View.GONE
                        viewHolder.tvTicketStart.text = triptimeFormat.format(ticket.startValidity)
                        viewHolder.tvTicketEnd.text = triptimeFormat.format(ticket.endValidity)

                        viewHolder.bActiveTapAndGo.visibility = View.GONE


                        if (viewHolder.bActiveTapAndGo.visibility == View.VISIBLE) {
                            viewHolder.bActiveTapAndGo.background = ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.btn_main_background_white,
                                null
                            )
                            viewHolder.bActiveTapAndGo.text = context.getString(R.string.TapAndGoActivatedButtonStibmExtra)
                        }
                    }
                    else -> {
                        showValidity(viewHolder, triptimeFormat)
                    }
                }
            }

            // Only a button that is still visible gets enabled and wired to the listener built
            // with code 1.
            if (viewHolder.bActiveTapAndGo.visibility == View.VISIBLE) {
                if (ticket.subtype == TicketSubtype.ANIMAL && ticket.status == TicketStatus.READY) {
                    viewHolder.bActiveTapAndGo.setOnClickListener(null)
                    viewHolder.bActiveTapAndGo.isEnabled = false
                } else {
                    viewHolder.bActiveTapAndGo.isEnabled = true
                    viewHolder.bActiveTapAndGo.setOnClickListener(
                        (ViewHolderOrTicketClickListener(
                            this,
                            1
                        ))
                    )
                }
            }

        } else if (ticket.status == TicketStatus.IN_USE_IN_ANOTHER_DEVICE) {
            // In use on another device: the times are shown and the button stays visible but
            // disabled.
            val triptimeFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())

            viewHolder.rlStibmTicketValidity.visibility = View.GONE
            viewHolder.rlStibmTapAndGo.findViewById<Button>(R.id.b__stibm_tap_and_go).visibility = View.GONE
            viewHolder.tvPnr.text = ticket.pnr
            viewHolder.bActiveTapAndGo.visibility = View.VISIBLE
            viewHolder.llTicketPnr.visibility = View.VISIBLE

            showValidity(viewHolder, triptimeFormat)

            viewHolder.bActiveTapAndGo.setOnClickListener(null)
            viewHolder.bActiveTapAndGo.isEnabled = false
            // Set after showValidity so that this label replaces the activated label it writes.
            viewHolder.bActiveTapAndGo.text = context.getString(R.string.TicketStibmInUseOtherDevice)
        }
    }

    /**
     * Hides the start/end block and shows an expiry message built from endValidity, split into a
     * time part and a date part. The button label changes only if the caller left the button
     * visible.
     */
    fun showExpiredValidity(viewHolder: ItemTicketBinding, @StringRes expiredLabel: Int) {
        if (viewHolder.bActiveTapAndGo.visibility == View.VISIBLE) {
            viewHolder.bActiveTapAndGo.text = context.getString(expiredLabel)
        }

        viewHolder.rlStandardTicketValidity.visibility = View.GONE
        viewHolder.tvExpiredValidityMessage.visibility = View.VISIBLE
        // For example, an end at 14:05 gives "14:05" as the time part, which goes with the date
        // part into the expired-message string.
        val triptimeFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val datetimeFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val expiredTime = triptimeFormat.format(ticket.endValidity)
        val expiredDate = datetimeFormat.format(ticket.endValidity)
        if (expiredTime != null && expiredDate != null) {
            viewHolder.tvExpiredValidityMessage.text = context.getString(
                R.string.TapAndGoTicketExpiredMessage,
                expiredTime,
                expiredDate
            )
        }
    }

    /**
     * Shows start and end in the caller's format and hides the expiry message. Callers must set
     * the button's visibility beforehand, because the button is restyled and relabelled only when
     * it is visible.
     */
    fun showValidity(
        viewHolder: ItemTicketBinding,
        triptimeFormat: SimpleDateFormat,
    ) {
        viewHolder.rlStandardTicketValidity.visibility = View.VISIBLE
        viewHolder.tvExpiredValidityMessage.visibility = View.GONE
        viewHolder.tvTicketStart.text = triptimeFormat.format(ticket.startValidity)
        viewHolder.tvTicketEnd.text = triptimeFormat.format(ticket.endValidity)

        if (viewHolder.bActiveTapAndGo.visibility == View.VISIBLE) {
            viewHolder.bActiveTapAndGo.background= ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.btn_secondary_background_green,
                null
            )
            viewHolder.bActiveTapAndGo.text = context.getString(R.string.TapAndGoActivatedButton)
        }
    }

    /**
     * Seleziona il biglietto, avvia il tap and go e invia l'evento di analytics
     */
    fun startTapAndGoDetach(context: Context) {
        // The selection is recorded before the fragment starts tap-and-go, as in
        // showActivationDialog.
        fragment.selectedTicket = ticket
        fragment.startTicketTapAndGo(ticket)
        // MANDO EVENTI
        if (ticket.status == TicketStatus.ACTIVE) {
            // ACTIVE tickets log a regeneration event; every other status logs the detach event.
            Analytics(context.applicationContext as Application).send("I miei biglietti", "miei_biglietti", "tap_biglietto_stibm_rigenerazione", "i_miei_biglietti-dettaglio_stibm")
        } else
            Analytics(context.applicationContext as Application).send(
                "I miei biglietti",
                "miei_biglietti",
                "tap and go detach",
                "i_miei_biglietti-carnet_tap&go"
            )
    }
}
