/*
 * A card holder that shows a title above a horizontal single-row list. It has optional add, info,
 * update and read-all controls, and each control appears only when its callback is supplied.
 * Tapping update swaps the icon for a progress bar, and stopUpdate swaps them back after a delay.
 */
package it.dalrodor.app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R

@Deprecated ("")
/**
 * The constructor throws if itemView is null.
 */
class HomeListViewHolder(
    itemView: View?,
    val onUpdateAction: (() -> Unit)? = null,
    private val onAddAction: (() -> Unit)? = null,
    private val onInfoAction: (() -> Unit)? = null,
    private val onReadAllAction: (() -> Unit)? = null,
) : RecyclerView.ViewHolder(itemView!!) {

    // The safe calls tolerate a layout without rv__list here. bindContent, however, needs
    // rv__list, tv__read_all and all the icons to be present.
    init {
        this.itemView.findViewById<RecyclerView>(R.id.rv__list)?.layoutManager =
            LinearLayoutManager(this.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        this.itemView.findViewById<RecyclerView>(R.id.rv__list)?.isNestedScrollingEnabled = false
    }

    fun <T : RecyclerView.ViewHolder> bindContent(title: String?, adapter: RecyclerView.Adapter<T>) {

        itemView.findViewById<RecyclerView>(R.id.rv__list).adapter = adapter
        itemView.findViewById<TextView>(R.id.tv__card_title).text = title

        itemView.findViewById<TextView>(R.id.tv__read_all).setOnClickListener {
            onReadAllAction?.invoke()
        }

        itemView.findViewById<ImageView>(R.id.iv__add).setOnClickListener {
            onAddAction?.invoke()
        }

        itemView.findViewById<ImageView>(R.id.iv__info).setOnClickListener {
            onInfoAction?.invoke()
        }

        // The icon hides and the spinner shows before the callback runs. Nothing here restores
        // them, so the caller must call stopUpdate.
        itemView.findViewById<ImageView>(R.id.iv__update).setOnClickListener {
            itemView.findViewById<ImageView>(R.id.iv__update).visibility = View.GONE
            itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = View.VISIBLE
            onUpdateAction?.invoke()
        }

        // Visibility is set on every bind because holders are recycled. The progress bar is
        // INVISIBLE rather than GONE when an update callback exists, so its space stays reserved.
        itemView.findViewById<ImageView>(R.id.iv__update).visibility = if (onUpdateAction != null) View.VISIBLE  else View.GONE
        itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = if (onUpdateAction != null) View.INVISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.iv__add).visibility = if (onAddAction != null) View.VISIBLE  else View.GONE
        itemView.findViewById<ImageView>(R.id.iv__info).visibility = if (onInfoAction != null) View.VISIBLE  else View.GONE
        itemView.findViewById<TextView>(R.id.tv__read_all).visibility = if (onReadAllAction != null) View.VISIBLE  else View.GONE
    }

    // Restores the icon 2000 ms after the call, whether or not the update has finished.
    fun stopUpdate() {
        itemView.postDelayed({
            itemView.findViewById<ImageView>(R.id.iv__update).visibility = View.VISIBLE
            itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = View.GONE
        }, 2000)
    }
}
