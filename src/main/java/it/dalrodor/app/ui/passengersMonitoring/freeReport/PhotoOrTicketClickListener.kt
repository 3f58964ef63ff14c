/*
 * Reacts to a click in one of two ways, chosen by the type fixed at construction. It either asks
 * the report fragment to take an image, or opens QrCodeTicketDetailsActivity for the clicked
 * ticket.
 */
package it.dalrodor.app.ui.passengersMonitoring.freeReport

import android.content.Intent
import android.os.Parcelable
import android.view.View
import it.dalrodor.app.R
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsActivity
import it.dalrodor.app.ui.tickets.items.TicketStandard
import it.lanrotor.ticket_service_repository.services.mappers.toTicketResponseBody

class PhotoOrTicketClickListener(
    private val target: Any?,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // type 0: the target is the report fragment, otherwise a ticket item
        when (type) {
            // The option labels are passed camera first, then gallery; a target that is not a
            // FreeReportBottomSheetFragment makes the cast throw.
            0 -> {
                (target as FreeReportBottomSheetFragment).let { fragment ->
                    fragment.takeImage(
                        listOf(
                            fragment.getString(R.string.SurveyCamera),
                            fragment.getString(R.string.SurveyGallery)
                        ),
                    )
                }
            }

            else -> {
                (target as TicketStandard).apply {
                    val context = this.context
                    // The ticket is converted with toTicketResponseBody and sent as a Parcelable
                    // under "ARG_TICKET"; any exception is swallowed without logging.
                    try {
                        val intent = Intent(context, QrCodeTicketDetailsActivity::class.java)
                        intent.putExtra(
                            "ARG_TICKET",
                            serviceTicket.toTicketResponseBody() as Parcelable
                        )
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
