/*
 * Provides the shared rendering for a carnet list row built from the service's Carnet model,
 * leaving the ticket text to subclasses through setCarnetInfo. bind first stores the view's
 * context, which setupInfoButton and the later steps read, then picks the tap-and-go button style
 * from the remaining ticket count and the carnet status. A ready carnet's button gets a click
 * listener built from this item, and createTapAndGoDialog builds the confirmation dialog whose
 * confirm action records an analytics event and hands the carnet to the owning CarnetsFragment to
 * start tap-and-go.
 */
package it.dalrodor.app.ui.tickets.items

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.xwray.groupie.Item
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.ItemCarnetBinding
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.tickets.fragments.CarnetsFragment
import it.lanrotor.carnetServiceRepository.service.CarnetStatus
import it.lanrotor.carnetServiceRepository.service.Carnet as ServiceCarnet
import it.lanrotor.utility.DateUtility
import java.util.Calendar

abstract class Carnet(val carnet: ServiceCarnet, val fragment: CarnetsFragment) : ItemCarnet() {

    override fun getLayout(): Int {
        return R.layout.item__carnet
    }

    // The PNR is a base-36 code
    override fun getId(): Long {
        // toLong(36) accepts digits and letters case-insensitively, for example "10" gives 36 and
        // "Z" gives 35; any other character, or a value beyond Long's range, throws
        // NumberFormatException.
        return carnet.pnr.toLong(36)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The unchecked cast requires Groupie to compare this only with other Carnet items;
        // equality then rests on the service model's equals.
        return (other as Carnet).carnet == this.carnet
    }

    override fun bind(viewHolder: ItemCarnetBinding, position: Int) {

        // Must run before setupInfoButton, which reads context to resolve the terms strings.
        context = viewHolder.root.context

        setupInfoButton(viewHolder)
        // Reset to visible on every bind because the PRINTED and disabled branches hide it, and a
        // reused row view keeps that state.
        viewHolder.tvCarnetTicketsTitle.visibility = View.VISIBLE
        setCarnetInfo(viewHolder)

        // With no tickets left the row is disabled whatever the status, so the status styles below
        // apply only when at least one ticket remains.
        if (carnet.remainingTickets > 0) {
            when (carnet.status) {
                CarnetStatus.READY_TO_USE -> {
                    viewHolder.rlVia.visibility = View.GONE
                    // Inside apply, context and resources resolve to the button's own, not the
                    // item's field.
                    viewHolder.bTapAndGo.apply {
                        setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                        background =
                            ContextCompat.getDrawable(context, R.drawable.btn_main_background_green)
                        isEnabled = true
                        text = getButtonString(context)
                        setOnClickListener(TapAndGoDialogClickListener(this@Carnet, this))
                    }
                }
                CarnetStatus.IN_USE, CarnetStatus.IN_USE_OTHER_DEVICE -> {
                    viewHolder.bTapAndGo.apply {
                        text = getButtonString(context)
                        setTextColor(ResourcesCompat.getColor(resources, R.color.green, null))
                        background = ContextCompat.getDrawable(
                            context,
                            R.drawable.btn_secondary_background_green
                        )
                        // A carnet in use on another device shows the same label style but cannot
                        // be tapped.
                        isEnabled = carnet.status == CarnetStatus.IN_USE
                        setOnClickListener(OpenTripsTabClickListener(this@Carnet))
                    }
                }
                CarnetStatus.PRINTED -> {
                    viewHolder.tvTravel.visibility = View.GONE
                    viewHolder.rlVia.visibility = View.GONE
                    viewHolder.bTapAndGo.apply {
                        setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                        background = ContextCompat.getDrawable(
                            context,
                            R.drawable.btn_main_background_green_opacity
                        )
                        this.text = getButtonString(this.context)
                        isEnabled = false
                    }
                    viewHolder.tvCarnetTickets.text =
                        context.getString(R.string.CarnetFinishedMessage)
                    viewHolder.tvCarnetTicketsTitle.visibility = View.GONE
                }

                else -> {
                    showDisabledCarnet(viewHolder)
                }
            }
        } else {
            showDisabledCarnet(viewHolder)
        }
    }

    /**
     * The button label still comes from getButtonString, so it reflects the status even when the
     * row is disabled for having zero tickets.
     */
    fun showDisabledCarnet(viewHolder: ItemCarnetBinding) {
        viewHolder.rlVia.visibility = View.GONE
        viewHolder.tvTravel.visibility = View.GONE
        viewHolder.bTapAndGo.apply {
            setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            background = ContextCompat.getDrawable(
                context, R.drawable.btn_main_background_green_opacity
            )
            text = getButtonString(context)
            isEnabled = false
        }
        viewHolder.tvCarnetTickets.text = context.getString(R.string.CarnetFinishedMessage)
        viewHolder.tvCarnetTicketsTitle.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    abstract fun setCarnetInfo(viewHolder: ItemCarnetBinding)

    internal fun setupInfoButton(viewHolder: ItemCarnetBinding) {
        // isStibm selects both the title and the message, so the two always come from the same
        // pair of terms strings.
        val title = if (carnet.isStibm) {
            context.getString(R.string.CarnetStibmTermsTitle)
        } else {
            context.getString(R.string.CarnetTermsTitle)
        }

        val message = if (carnet.isStibm) {
            context.getString(R.string.CarnetStibmTerms)
        } else {
            context.getString(R.string.CarnetTerms)
        }

        viewHolder.ivInfo.setOnClickListener(CarnetTermsClickListener(title, message, this))
    }

    internal fun getTextColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.green)
    }

    /**
     * The title embeds the moment the dialog is built, formatted with the app's date and time
     * formats, for example a date and an hour filled into CarnetTapAndGoTitle's two placeholders.
     */
    fun createTapAndGoDialog(context: Context): CustomInfoDialog {
        val current = Calendar.getInstance()
        val dateFormat = DateUtility.getDateFormat()
        val hourFormat = DateUtility.getTimeFormat()
        val title = String.format(
            context.getString(R.string.CarnetTapAndGoTitle),
            dateFormat.format(current.time),
            hourFormat.format(current.time)
        )
        val message = context.getString(R.string.CarnetTapAndGoMessage)
        val dialog =
            CustomInfoDialog.newInstance(
                title,
                message,
                context.getString(R.string.CarnetTapAndGoConfirm),
                context.getString(R.string.CarnetTapAndGoCancel),
                null
            )
        // Without cancel-on-outside or back, the dialog closes only through one of its three
        // listener callbacks.
        dialog.setCancelable(false)
        dialog.customDialogListener = object : CustomInfoDialog.CustomDialogListener {

            override fun onConfirm() {

                // Dismissed before the tap-and-go call, so the dialog is already closing when the
                // fragment starts its work.
                dialog.dismissAllowingStateLoss()

                TNApplication.instance.analytics.send("Carnet", "carnet", "tap_PNR", "i_miei_biglietti-PNR")
                // selectedCarnet is assigned before startCarnetTapAndGo runs, so the fragment
                // holds the chosen carnet during that call.
                fragment.selectedCarnet = this@Carnet.carnet
                fragment.startCarnetTapAndGo(this@Carnet.carnet)
            }

            override fun onCancel() {
                dialog.dismissAllowingStateLoss()
            }

            // No neutral label is passed to newInstance, yet the callback still just dismisses.
            override fun onNeutral() {
                dialog.dismissAllowingStateLoss()
            }
        }
        return dialog
    }

    /**
     * The label depends only on the status, independent of remainingTickets.
     */
    fun getButtonString(context: Context): String? {
        return when (carnet.status) {
            CarnetStatus.READY_TO_USE -> {
                context.getString(R.string.CarnetTapGo)
            }
            CarnetStatus.IN_USE -> {
                context.getString(R.string.CarnetInUse)
            }
            CarnetStatus.IN_USE_OTHER_DEVICE -> {
                context.getString(R.string.CarnetInUseOtherDevice)
            }
            CarnetStatus.PRINTED -> {
                context.getString(R.string.CarnetPrinted)
            }
            CarnetStatus.EMPTY -> {
                context.getString(R.string.CarnetFinished)
            }
        }
    }
}
