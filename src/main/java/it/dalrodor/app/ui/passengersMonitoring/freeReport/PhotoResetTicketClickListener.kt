/*
 * Reacts to a click either by clearing the report's photo when type is 0, or by opening
 * QrCodeTicketDetailsActivity for a ticket item otherwise. Clearing drops the stored photo URI,
 * hides the layout that shows the photo, shows the layout without it and then recomputes the
 * confirm state.
 */
package it.dalrodor.app.ui.passengersMonitoring.freeReport

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import it.dalrodor.app.R
import it.dalrodor.app.ui.qrCode.QrCodeTicketDetailsActivity
import it.dalrodor.app.ui.tickets.items.TicketStandard
import it.lanrotor.ticket_service_repository.services.mappers.toTicketResponseBody

class PhotoResetTicketClickListener(
    private val target: Any?,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // type 0: the target is the report fragment, otherwise a ticket item
        when (type) {
            0 -> {
                (target as FreeReportBottomSheetFragment).let { fragment ->
                    fragment.apply {
                        this.photoUri = null
                        // view!! throws if the fragment currently has no view, so this branch
                        // expects the click to arrive while the fragment's view exists.
                        this.view!!
                            .findViewById<ConstraintLayout>(
                                R.id.cl__question_with_photo
                            )
                            .isVisible = false
                        this.view!!
                            .findViewById<ConstraintLayout>(
                                R.id.cl__question_without_photo
                            )
                            .isVisible = true
                        // Runs last so updateConfirmState sees the photo already cleared and the
                        // without-photo layout visible.
                        updateConfirmState()
                    }
                }
            }

            else -> {
                (target as TicketStandard).apply {
                    val context = this.context
                    // Same ticket launch as PhotoOrTicketClickListener: the ticket is converted
                    // with toTicketResponseBody and passed as a Parcelable under "ARG_TICKET", and
                    // any exception from conversion or launch is swallowed without logging.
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
