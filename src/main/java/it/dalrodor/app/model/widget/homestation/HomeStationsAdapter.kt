/*
 * Shows a list of station cards in a RecyclerView from the adapter's own copy of station view
 * models. Every position is reported as TYPE_ITEM, so each row is inflated from the station layout
 * and filled by HomeStationsViewHolder, which also receives the Application given to the
 * constructor. The list can be replaced at any time with updateStations, which redraws every row.
 */
package it.dalrodor.app.model.widget.homestation

import android.app.Application
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomePlusViewHolder
import it.dalrodor.app.viewmodel.TNStationViewModel

class HomeStationsAdapter(stations: ArrayList<TNStationViewModel>?, val application: Application) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only by updateStations, which copies the entries, so later changes to the caller's
     * list do not show until updateStations is called again.
     */
    val stations = ArrayList<TNStationViewModel>()
    val TYPE_PLUS = 1
    val TYPE_ITEM = 2

    init {
        if(stations != null)
            updateStations(stations)
    }

    override fun getItemCount(): Int {
        return stations.count()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns TYPE_ITEM, so the station branches of onCreateViewHolder and
        // onBindViewHolder are the ones taken.
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == TYPE_PLUS) {
            (holder as HomePlusViewHolder).bindContent(View.OnClickListener {
                Log.i("mia","NEW STATION")
            }, holder.itemView?.context?.getString(R.string.Line))
        } else if (viewType == TYPE_ITEM) {
            // position lies in 0 until stations.count(), the range set by getItemCount.
            val cell = stations[position]
            (holder as HomeStationsViewHolder).bindContent(cell)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PLUS) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_plus, parent, false)
            return HomePlusViewHolder(view)
        } else if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_station, parent, false)
            return HomeStationsViewHolder(view, application)
        }
        // Any other viewType falls back to the plus layout and its holder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_plus, parent, false)
        return HomePlusViewHolder(view)
    }

    /**
     * Clears before adding, so the result is exactly the given list (duplicates included), and
     * notifyDataSetChanged makes every visible row rebind.
     */
    fun updateStations(stations: ArrayList<TNStationViewModel>) {
        this.stations.clear()
        this.stations.addAll(stations)
        notifyDataSetChanged()
    }
}
