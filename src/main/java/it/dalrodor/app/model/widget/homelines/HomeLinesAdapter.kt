/*
 * Supplies a RecyclerView with one row per TNLine and keeps its own copy of the list. Callers swap
 * the data with updateLines and must then notify the adapter themselves, as HomeLinesWidget does
 * with notifyDataSetChanged.
 */
package it.dalrodor.app.model.widget.homelines

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomePlusViewHolder
import it.dalrodor.app.model.TNLine

class HomeLinesAdapter(lines: ArrayList<TNLine>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TYPE_PLUS = 1
    val TYPE_ITEM = 2

    val lines = ArrayList<TNLine>()

    /**
     * Here lines is the constructor parameter, which shadows the property, so the given list is
     * copied into the adapter's own list.
     */
    init {
        updateLines(lines)
    }

    override fun getItemCount(): Int {
        return lines.size
    }

    /**
     * Every position reports TYPE_ITEM, so every row is inflated and bound as a
     * HomeLinesViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_PLUS) {
            return HomePlusViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item__new_home_plus, parent, false))
        } else if (viewType == TYPE_ITEM) {
            return HomeLinesViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item__new_home_line, parent, false))
        }

        return HomePlusViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item__new_home_plus, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)

        if (type == TYPE_PLUS) {
            val action = View.OnClickListener {
                Log.i("mia", "NEW LINE")
            }
            (holder as HomePlusViewHolder).bindContent(action, holder.itemView?.context?.getString(R.string.Line))
        } else if (type == TYPE_ITEM) {
            (holder as HomeLinesViewHolder).bindContent(lines[position])
        }
    }

    /**
     * Clears before copying, so passing the adapter's own lines list would leave it empty. An
     * empty argument clears all rows.
     */
    fun updateLines(lines: ArrayList<TNLine>) {
        this.lines.clear()
        this.lines.addAll(lines)
    }

}
