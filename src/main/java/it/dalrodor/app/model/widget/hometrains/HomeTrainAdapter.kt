/*
 * Adapter for the favourite trains on the home card. The constructor and updateTrains both store
 * the list and sort it in place. The order comes from the train_auto_order preference: by default,
 * trains whose arrival plus delay is still ahead come first, and each group is ordered by
 * departure time; otherwise trains follow the positions stored in the bookmark manager's trainMap.
 * getItemViewType always returns TYPE_ITEM, so every row binds a HomeTrainsViewHolder with the
 * train at that position.
 */
package it.dalrodor.app.model.widget.hometrains

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomePlusViewHolder
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.Train
import java.util.Calendar

class HomeTrainAdapter(localTrains: ArrayList<Train>, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the same list object the caller passed, so sorting here also reorders the caller's
     * list.
     */
    var localTrains: ArrayList<Train>
    var context: Context

    val TYPE_PLUS = 1
    val TYPE_ITEM = 2

    init {
        this.localTrains = localTrains
        this.context = context
        // Sorting in the constructor means the first layout already shows the chosen order.
        this.updateTrains(localTrains)
    }

    override fun getItemCount(): Int = localTrains.size

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == TYPE_PLUS) {
            val listener = View.OnClickListener { Log.i("mia", "NEW TRAIN") }

            (holder as HomePlusViewHolder).bindContent(listener, holder.itemView?.context?.getString(R.string.Line))
        } else if (type == TYPE_ITEM) {
            val train = localTrains[position]
            (holder as HomeTrainsViewHolder).bindContent(train)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val prefs = PreferenceManager.getDefaultSharedPreferences(parent.context)
        prefs.getBoolean("train_vertical_order", true)

        if (viewType == TYPE_PLUS) {
            return HomePlusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_plus, parent, false))
        } else if (viewType == TYPE_ITEM) {
            return HomeTrainsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_train_v_v3, parent, false))
        }
        // An unknown view type falls back to the plus layout.
        return HomePlusViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_plus, parent, false))
    }

    /**
     * Swaps in the new list reference and sorts it, but does not notify; callers must call
     * notifyDataSetChanged themselves, as HomeTrainsWidget does.
     */
    fun updateTrains(localTrains: ArrayList<Train>) {
        this.localTrains = localTrains
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TNApplication.instance)
        if (sharedPreferences.getBoolean("train_auto_order", true)) {
            // "Now" is read once before sorting, so every comparison checks against the same
            // instant and the comparator stays consistent.
            val calendar = Calendar.getInstance()
            // Trains not yet arrived (delay included) come first, then by departure time
            this.localTrains.sortWith(Comparator { t0: Train, t1: Train ->
                val t0Start = t0!!.arrivalTimeCalendar
                val t1Start = t1!!.arrivalTimeCalendar
                // The delay is in minutes, with null treated as 0, and is added onto the arrival
                // calendar. For example, an arrival at 10:00 with a delay of 15 becomes 10:15, so
                // at 10:05 that train still counts as not yet arrived.
                t0Start!!.add(Calendar.MINUTE, t0.delay ?: 0)
                t1Start!!.add(Calendar.MINUTE, t1.delay ?: 0)

                val t0after = t0Start.after(calendar)
                val t1after = t1Start.after(calendar)

                // In a mixed pair, the train still to arrive sorts first (-1). When both share the
                // same state, starting time decides: pending trains leaving at 08:10 and 07:50 end
                // up as 07:50, 08:10.
                if (t0after != t1after) {
                    if (t0after) -1 else 1
                } else {
                    t0!!.startingTimeCalendar.compareTo(t1!!.startingTimeCalendar)
                }
            })
        } else {
            // Order by the position stored in the bookmarks, missing ones count as 0
            this.localTrains.sortWith(Comparator { t0: Train, t1: Train ->
                val t0Start = if (TNBookmarkManager.getInstance().trainMap.get(t0.code) != null) TNBookmarkManager.getInstance().trainMap.get(t0.code) else 0
                val t1Start = if (TNBookmarkManager.getInstance().trainMap.get(t1.code) != null) TNBookmarkManager.getInstance().trainMap.get(t1.code) else 0
                t0Start!!.compareTo(t1Start!!)
            })
        }
    }

}
