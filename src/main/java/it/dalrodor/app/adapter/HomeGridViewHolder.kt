/*
 * A card holder that shows a title above a horizontal grid of items. It has optional add, sort,
 * info and update icons, and each icon appears only when its callback is supplied. Tapping update
 * swaps the icon for a progress bar, and stopUpdate swaps them back after a delay.
 */
package it.dalrodor.app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R

@Deprecated ("")
/**
 * The constructor throws if itemView is null. spanCount sets the number of rows in the horizontal
 * grid.
 */
class HomeGridViewHolder(
    itemView: View?,
    val onUpdateAction: (() -> Unit)? = null,
    val onAddAction: (() -> Unit)? = null,
    private val onInfoAction: (() -> Unit)? = null,
    val onSortAction: (() -> Unit)? = null,
    val spanCount: Int,
) : RecyclerView.ViewHolder(itemView!!) {

    // The safe calls tolerate a layout without rv__list here. bindContent, however, needs rv__list
    // and all the icons to be present.
    init {
        this.itemView.findViewById<RecyclerView>(R.id.rv__list)?.layoutManager =
            GridLayoutManager(this.itemView.context, spanCount, RecyclerView.HORIZONTAL, false)
        this.itemView.findViewById<RecyclerView>(R.id.rv__list)?.isNestedScrollingEnabled = false
    }

    fun <T : RecyclerView.ViewHolder> bindContent(title: String?, adapter: RecyclerView.Adapter<T>) {

        itemView.findViewById<RecyclerView>(R.id.rv__list).adapter = adapter
        itemView.findViewById<TextView>(R.id.tv__card_title).text = title

        itemView.findViewById<ImageView>(R.id.iv__add).setOnClickListener {
            onAddAction?.invoke()
        }

        itemView.findViewById<ImageView>(R.id.iv__sort).setOnClickListener {
            onSortAction?.invoke()
        }

        // The icon hides and the spinner shows before the callback runs. The caller must call
        // stopUpdate to restore the icon.
        itemView.findViewById<ImageView>(R.id.iv__update).setOnClickListener {
            itemView.findViewById<ImageView>(R.id.iv__update).visibility = View.GONE
            itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = View.VISIBLE
            onUpdateAction?.invoke()
        }

        itemView.findViewById<ImageView>(R.id.iv__info).setOnClickListener {
            onInfoAction?.invoke()
        }

        // Visibility is set on every bind because holders are recycled. The progress bar is
        // INVISIBLE rather than GONE when updating is possible, so it keeps its space in the
        // layout.
        itemView.findViewById<ImageView>(R.id.iv__update).visibility = if (onUpdateAction != null) View.VISIBLE  else View.GONE
        itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = if (onUpdateAction != null) View.INVISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.iv__add).visibility = if (onAddAction != null) View.VISIBLE  else View.GONE
        itemView.findViewById<ImageView>(R.id.iv__info).visibility = if (onInfoAction != null) View.VISIBLE  else View.GONE
        itemView.findViewById<ImageView>(R.id.iv__sort).visibility = if (onSortAction != null) View.VISIBLE  else View.GONE
    }

    // Restores the icon 2000 ms after the call, whether or not the update has finished.
    fun stopUpdate() {
        itemView.postDelayed({
            itemView.findViewById<ImageView>(R.id.iv__update).visibility = View.VISIBLE
            itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = View.GONE
        }, 2000)
    }
}
