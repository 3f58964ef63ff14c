/*
 * Shows one travel solution as a selectable train row and builds its click handler. bind reads the
 * first journey's train and the arrival station, fills the logo, destination, departure time and
 * train name views, then attaches a TrainClickListener that holds this item. That listener later
 * calls getSolutionArrivalMillis and uses bottomSheetInterface, so both must stay reachable from
 * outside the class.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail.recyclerView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.dalrodor.app.R
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.repository.services.hafas.models.HafasSolution
import java.util.Calendar

class ControllerTrainItem(
    itemId: Int,
    val solution: HafasSolution,
    val bottomSheetInterface: BottomSheetFragmentUtils.IBottomSheetManager
) : Item(itemId.toLong()) {

    override fun getLayout(): Int {
        return R.layout.item__controllers_select_train
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // first() throws on an empty journey list and the !! throws on a null train or arrival
        // station; nothing in bind catches either.
        val train = solution.journeyList.first().train!!
        val trainLogoId = train.typeIconResourceId
        val destinationName = solution.arrivalStation!!.name
        viewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv__train_type_logo)
            .setImageResource(trainLogoId)
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv__train_destination).text =
            destinationName
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv__train_departure_time).text =
            TNUtils.formatHour(solution.departureTime)
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv__train_description).text =
            train.displayTrainName
        viewHolder.itemView.setOnClickListener(
            TrainClickListener(
                train,
                destinationName,
                viewHolder,
                this
            )
        )
    }

    // Solution date combined with the arrival hour and minute, or 0 when either is missing
    internal fun getSolutionArrivalMillis(solution: HafasSolution): Long {
        if (solution.date == null || solution.arrivalTime == null) return 0L
        // Only the hour and minute of arrivalTime are kept: a date of 10 March with an arrival
        // time of 14:35 gives 10 March 14:35:00, with milliseconds carried over from date.
        val hourMinuteCalendar = Calendar.getInstance().apply { time = solution.arrivalTime!! }
        val fullDateCalendar = Calendar.getInstance().apply { time = solution.date!! }
        return fullDateCalendar.apply {
            set(Calendar.HOUR_OF_DAY, hourMinuteCalendar.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, hourMinuteCalendar.get(Calendar.MINUTE))
            set(Calendar.SECOND, 0)
        }.timeInMillis
    }

}
