/*
 * Feeds a Spinner from a list of AdapterElement and puts a placeholder entry at the front. Both
 * the closed view and the dropdown rows show an element's name in tv__element, grey for the
 * placeholder and another color for real entries. getItem hands back the element's id rather than
 * the element. Observers are accepted but not stored, so the spinner is never told of later
 * changes to the list.
 */
package it.dalrodor.app.adapter

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.dalrodor.app.R
import it.dalrodor.app.model.AdapterElement
import java.util.ArrayList

class ElementDropdownAdapter(
    private val elements: ArrayList<AdapterElement>,
    placeholder: String,
    private val context: Context
) : SpinnerAdapter {
    init {
        // This inserts into the caller's own list, so every real element moves up one index and
        // position 0 always holds the placeholder, with id 0.
        elements.add(0, AdapterElement(0, placeholder))
    }

    override fun getCount(): Int {
        return elements.size
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val element = elements[position]
        // A recycled row is reused as is. A new one is inflated without a parent, so its layout
        // params come from the layout file alone.
        val v = view ?: LayoutInflater.from(parent.context).inflate(
            R.layout.item__spinner_dropdown_view,
            null
        )
        val tvElement = v.findViewById<TextView>(R.id.tv__element)
        tvElement.text = element.name
        if (position == 0) tvElement.setTextColor(ContextCompat.getColor(context, R.color.chateau_grey)) else tvElement.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.chicago
            )
        )
        return v
    }

    /**
     * This returns the element's id and not its position, so for the placeholder it returns 0.
     */
    override fun getItem(position: Int): Int {
        return elements[position].id
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val element = elements[position]
        val v = view ?: LayoutInflater.from(parent.context).inflate(R.layout.item__spinner_view, null)
        val tvElement = v.findViewById<TextView>(R.id.tv__element)
        tvElement.text = element.name
        if (position == 0) tvElement.setTextColor(ContextCompat.getColor(context, R.color.chateau_grey)) else tvElement.setTextColor(
            ContextCompat.getColor(context, R.color.chicago)
        )
        return v
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun isEmpty(): Boolean {
        return count == 0
    }

    /**
     * Nothing is stored here, so notify calls elsewhere cannot reach a spinner that uses this
     * adapter.
     */
    override fun registerDataSetObserver(observer: DataSetObserver) {
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
    }
}
