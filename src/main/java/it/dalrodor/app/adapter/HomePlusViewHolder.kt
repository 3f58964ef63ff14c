/*
 * A holder with a floating action button and a title, both set on each bind.
 */
package it.dalrodor.app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import it.dalrodor.app.R

@Deprecated ("")
class HomePlusViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    fun bindContent(listener: View.OnClickListener, title: String?) {
        itemView.findViewById<FloatingActionButton>(R.id.fab__button).setOnClickListener(listener)
        // Both branches assign the title, so a recycled holder never keeps a previous title.
        if (title != null) {
            itemView.findViewById<TextView>(R.id.tv__title).text = title
        } else {
            itemView.findViewById<TextView>(R.id.tv__title).text = null
        }
    }
}
