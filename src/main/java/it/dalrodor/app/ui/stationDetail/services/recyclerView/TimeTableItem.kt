/*
 * Renders one office's timetable card in a Groupie list. bind fills an ItemTimesheetBinding from a
 * nullable GeneralOfficeInfo, showing or hiding the title, address, distance, maps link, open or
 * closed status, alert rows and one row per day. The openingTimesByDay map is built once at
 * construction from officeInfo. bind uses it both for the status text and for the day rows, in
 * insertion order. A tap on the maps row goes through CoordinatesClickListener, which passes the
 * stored coordinates to onCoordinatesClick. Equality and hash depend only on officeInfo, so
 * position, context and type do not affect them.
 */
package it.dalrodor.app.ui.stationDetail.services.recyclerView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.xwray.groupie.viewbinding.BindableItem

import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemTimesheetBinding
import it.dalrodor.app.model.GeneralOfficeInfo
import it.dalrodor.app.model.crud.TimeSlot
import it.dalrodor.app.utils.StationServiceUtils

import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

/**
 * The position argument becomes the item id through toLong(); it is not kept as a field.
 */
class TimeTableItem(
    position: Int,
    val context: Context,
    val type: String,
    val officeInfo: GeneralOfficeInfo?,
    val onCoordinatesClick: (List<Double>) -> Unit = {},
): BindableItem<ItemTimesheetBinding>(position.toLong()) {

    // Set at the start of every bind; the rest of bind reads the views through it.
    private lateinit var binding: ItemTimesheetBinding

    // Keyed by Calendar day constants; 10 holds the holiday slots
    private val openingTimesByDay : LinkedHashMap<Int, List<TimeSlot>?> = linkedMapOf(
        Calendar.MONDAY to officeInfo?.openingTimes?.monday,
        Calendar.TUESDAY to officeInfo?.openingTimes?.tuesday,
        Calendar.WEDNESDAY to officeInfo?.openingTimes?.wednesday,
        Calendar.THURSDAY to officeInfo?.openingTimes?.thursday,
        Calendar.FRIDAY to officeInfo?.openingTimes?.friday,
        Calendar.SATURDAY to officeInfo?.openingTimes?.saturday,
        Calendar.SUNDAY to officeInfo?.openingTimes?.sunday,
        10 to officeInfo?.openingTimes?.holidays
    )

    // Two items are equal when their officeInfo values are equal, including when both are null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TimeTableItem
        if (officeInfo != other.officeInfo) return false
        return true
    }

    override fun getLayout() = R.layout.item__timesheet

    // Uses the same single field as equals, so equal items give equal hashes.
    override fun hashCode() = abs(officeInfo.hashCode())

    override fun bind(viewHolder: ItemTimesheetBinding, position: Int) {
        binding = viewHolder
        // Exact type matches are checked before the contains("customerCare") test. Any other type
        // shows with its first character title-cased, so "bar" is shown as "Bar".
        binding.tvTicketOfficeName.text = if (type == "TN") {
            context.getString(R.string.StationDetailsTnTitle)
        } else if (type == "TI") {
            context.getString(R.string.StationDetailsTiTitle)
        } else if (type == "TILO") {
            context.getString(R.string.StationDetailsTiloTitle)
        } else if (type.contains("customerCare")) {
            context.getString(R.string.StationDetailsCustomerCareTitle)
        } else type.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

        // Address, distance and maps views are made visible when their value is present and hidden
        // when it is null.
        if (officeInfo?.address != null) {
            binding.tvResellerAddress.apply {
                visibility = View.VISIBLE
                text = officeInfo.address
            }
        } else {
            binding.tvResellerAddress.visibility = View.GONE
        }

        if (officeInfo?.distanceFrom != null) {
            binding.tvResellerDistance.apply {
                visibility = View.VISIBLE
                text = officeInfo.distanceFrom
            }

        } else {
            binding.tvResellerDistance.visibility = View.GONE
        }

        // The maps row needs exactly two values. A list of one or three values hides it.
        if (officeInfo?.coordinates != null && officeInfo.coordinates!!.size == 2){
            binding.llGoToMaps.apply {
                visibility = View.VISIBLE
                // The listener holds this item and calls its onCoordinatesClick lambda with the
                // coordinates list.
                setOnClickListener(CoordinatesClickListener(this@TimeTableItem, officeInfo.coordinates!!))
            }
        } else {
            binding.llGoToMaps.visibility = View.GONE
        }

        // isOpen is a nullable Boolean. True and false each pick a text, and null hides both
        // status views.
        if (officeInfo?.isOpen == true) {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatusInfo.visibility = View.VISIBLE
            binding.tvStatus.text = context.getString(R.string.ServiceStatusOpen)
            // The text under the status is derived from the same day map that builds the rows
            // below.
            binding.tvStatusInfo.text = StationServiceUtils.getTodayClosingToString(context, openingTimesByDay as LinkedHashMap<Int, List<TimeSlot>>)
        } else if (officeInfo?.isOpen == false){
            binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.dark_red))
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatusInfo.visibility = View.VISIBLE
            binding.tvStatus.text = context.getString(R.string.ServiceStatusClose)
            // When the office is closed, the text comes from the next-opening helper instead of
            // the closing-time helper.
            binding.tvStatusInfo.text = StationServiceUtils.getNextOpeningToString(context, openingTimesByDay as LinkedHashMap<Int, List<TimeSlot>>)
        } else {
            binding.tvStatusInfo.visibility = View.GONE
            binding.tvStatus.visibility = View.GONE
        }

        // The icon is changed only when type contains "customer"; otherwise bind leaves the image
        // alone.
        if( type.contains("customer") ) {
            binding.ivReseller.setImageResource(R.drawable.ic_icons_24_customer_support)
        }

        // The alert container is emptied and hidden first. Each source below makes it visible only
        // when it actually adds a row.
        binding.llAlerts.removeAllViews()
        binding.llAlerts.visibility = View.GONE
        officeInfo?.generalAlerts?.let { generalAlert ->
            val inflater = LayoutInflater.from(context)
            val cv = inflater.inflate(R.layout.item__alert, binding.llAlerts, false)
            // The period text is computed even when the note turns out to be empty and no row is
            // added.
            val period = StationServiceUtils.getPeriodToString(context, generalAlert.validity)
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

            generalAlert.note?.let {
                if ( it != ""){
                    binding.llAlerts.visibility = View.VISIBLE
                    cv.findViewById<TextView>(R.id.tv__alert).apply {
                    // Example: period "P", note "N" and a null link give "P: N " with a trailing
                    // space.
                    text = period + ": " + generalAlert.note + " " + (generalAlert.link ?: "")
                    }
                    binding.llAlerts.addView(cv)
                }
            }
        }

        // The notes string is shown as is, and only when it is not null and not empty.
        officeInfo?.openingTimes?.notes?.let {
            if ( it != ""){
                binding.llAlerts.visibility = View.VISIBLE
                val inflater = LayoutInflater.from(context)
                val cv = inflater.inflate(R.layout.item__alert, binding.llAlerts, false)
                cv.findViewById<TextView>(R.id.tv__alert).apply {
                    text = it
                }
                binding.llAlerts.addView(cv)
            }
        }

        officeInfo?.exceptionTimes?.let { exceptionTime ->
            val inflater = LayoutInflater.from(context)
            val cv = inflater.inflate(R.layout.item__alert, binding.llAlerts, false)
            val period = StationServiceUtils.getExceptionPeriod(context, exceptionTime.periods, type)
            val days = StationServiceUtils.getExceptionDays(context, exceptionTime.days, type)
            // A row appears when either part is non-empty. Period "" and days "D" give " D", with
            // a leading space.
            if (period != "" || days != ""){
                binding.llAlerts.visibility = View.VISIBLE
                cv.findViewById<TextView>(R.id.tv__alert).apply {
                    text = "$period $days"
                }
                binding.llAlerts.addView(cv)
            }
        }

        officeInfo?.extraordinaryClosingDates?.let { closingDates ->
            val inflater = LayoutInflater.from(context)
            val cv = inflater.inflate(R.layout.item__alert, binding.llAlerts, false)
            // Closing dates are added as one row, and only when the formatted string is non-empty.
            val dates = StationServiceUtils.getClosingPeriods(context, closingDates, type)
            if (dates != ""){
                binding.llAlerts.visibility = View.VISIBLE
                cv.findViewById<TextView>(R.id.tv__alert).apply {
                    text = dates
                }
                binding.llAlerts.addView(cv)
            }
        }

        // Cleared first so a repeated bind does not duplicate the day rows.
        binding.llOpeningTimes.removeAllViews()
        // The LinkedHashMap keeps insertion order, so the rows run Monday through Sunday and then
        // holidays, eight in all. Null slot lists are passed to formatTimeSlot unchanged.
        for ((key, value) in openingTimesByDay.entries) {
            val inflater = LayoutInflater.from(context)
            val cv = inflater.inflate(R.layout.item__time, binding.llOpeningTimes, false)
            cv.findViewById<TextView>(R.id.tv__day).apply {
                text = StationServiceUtils.getDayToString(context, key)
            }

            cv.findViewById<TextView>(R.id.tv__time).apply {
                text = StationServiceUtils.formatTimeSlot(value ,context)
            }
            binding.llOpeningTimes.addView(cv)
        }
    }

    // Groupie calls this to wrap the inflated layout before it passes the binding to bind.
    override fun initializeViewBinding(view: View): ItemTimesheetBinding {
        return ItemTimesheetBinding.bind(view)
    }
}
