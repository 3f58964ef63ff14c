/*
 * Shows a grid card of departure or arrival solutions from StationHelper, chosen once by
 * isDeparture. One adapter is built at construction and reused by every bind, refresh and
 * MPXTrainUpdateMessage. Each update reloads the solutions into that adapter and then updates the
 * held grid holder.
 */
package it.dalrodor.app.model.widget.m53

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeGridViewHolder
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.StationHelper
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.MPXTrainUpdateMessage
import it.dalrodor.app.model.widget.hometrains.M53TrainAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class M53Widget(type: Int, context: Context, private val isDeparture : Boolean) : HomeWidget(type, context) {

    /**
     * Set only in onCreateViewHolder; an update event before that throws
     * UninitializedPropertyAccessException at holder.update().
     */
    lateinit var holder: HomeGridViewHolder
    private var solutions = if(isDeparture) StationHelper.instance.getDepartureSolutions() else StationHelper.instance.getArrivalSolutions()
    private var adapter = M53TrainAdapter(solutions, isDeparture)

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item__new_home_card_grid, parent, false)
        // A null parent makes this cast fail.
        val app = parent?.context?.applicationContext as TNApplication
        val adUnits = ArrayList<String>()
        adUnits.add("MPX_TRAINS")
        // Tapping the card sends a one-item list holding MPX_TRAINS.
        holder = HomeGridViewHolder(view, { app.handleCardAction(adUnits) }, null, null, 2, 28)
        return holder
    }

    override fun refresh() {
        adapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        val titleId = if(isDeparture) R.string.mpx_departure_title else R.string.mpx_arrival_title
        val title = context.getString(titleId)
        (holder as HomeGridViewHolder).bind(title, adapter)
    }

    override fun hasContent(): Boolean {
        // The card is listed even when there are no solutions.
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrainUpdate(message: MPXTrainUpdateMessage){
        // Reads the list matching isDeparture again, the same way as at construction.
        solutions = if(isDeparture) StationHelper.instance.getDepartureSolutions() else StationHelper.instance.getArrivalSolutions()
        adapter.updateTrains(solutions)
        adapter.notifyDataSetChanged()
        holder.update()
    }
}
