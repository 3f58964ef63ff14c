/*
 * Base RecyclerView adapter that shows HomeWidget objects. Subclasses register widgets with
 * addWidget. The visible list holds only the widgets whose visible() returns true, sorted by
 * order. Each widget's class name maps to a view type, and the widget builds and binds its own
 * holders.
 */
package it.dalrodor.app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.model.HomeWidget
import java.util.ArrayList

@Deprecated ("")
abstract class WidgetAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds one entry per distinct widget class, in first-registration order. The view type is the
    // index in this list.
    val typeList: ArrayList<String> = arrayListOf()
    val widgetList: ArrayList<HomeWidget> = arrayListOf()
    val visibleWidgetList: ArrayList<HomeWidget> = arrayListOf()

    fun addWidget(widget: HomeWidget) {
        widgetList.add(widget)
        widget.javaClass.name.let { className ->
            if (!typeList.any { it == className }) {
                typeList.add(className)
            }
        }
        updateWidgetList()
    }

    // Returns the first registered widget of that class. Widgets of the same class therefore share
    // holder creation through that first instance.
    fun getHomeWidget(type: Int): HomeWidget? = widgetList.firstOrNull {
        it.javaClass.name == typeList[type]
    }

    override fun getItemCount(): Int {
        return visibleWidgetList.size
    }

    override fun getItemViewType(position: Int): Int {
        return typeList.indexOf(visibleWidgetList[position].javaClass.name)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        visibleWidgetList[position].onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Throws if viewType has no matching widget.
        return getHomeWidget(viewType)!!.onCreateViewHolder(parent, viewType)
    }

    fun onDestroy() {
        widgetList.forEach {
            it.onDestroy()
        }
    }

    // The list is rebuilt before notifying, so getItemCount already matches the new content. Only
    // the visible widgets then get update().
    fun update() {
        updateWidgetList()
        notifyDataSetChanged()
        visibleWidgetList.forEach {
            it.update()
        }
    }

    // sortBy is stable, so widgets with equal order keep their registration order.
    fun updateWidgetList() {
        visibleWidgetList.clear()
        widgetList.forEach {
            if (it.visible())
                visibleWidgetList.add(it)
        }
        if (visibleWidgetList.size > 1)
            visibleWidgetList.sortBy {
                it.order
            }
    }
}
