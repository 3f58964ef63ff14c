/*
 * Feeds general news items into a RecyclerView, one row per item. It keeps its own list, which
 * updateNews replaces as a whole. Each row is inflated from item__new_home_news and filled by
 * HomeNewsViewHolder.
 */
package it.dalrodor.app.model.widget.homenews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.model.TNGeneralNews
import java.util.ArrayList

class HomeNewsAdapter(newsList: ArrayList<TNGeneralNews>?): RecyclerView.Adapter<HomeNewsViewHolder>() {

    val news = arrayListOf<TNGeneralNews>()

    init {
        this.updateNews(newsList)
    }

    override fun getItemCount(): Int {
        return this.news.size
    }


    /**
     * Clears the list and then copies in the new items, so a null argument leaves the adapter
     * empty. It does not notify the view, so callers must call notifyDataSetChanged afterwards.
     */
    fun updateNews(sortedGeneralNewsArrayList: ArrayList<TNGeneralNews>?) {
        this.news.clear()
        sortedGeneralNewsArrayList?.let {
            news.addAll(it)
        }
    }
    override fun onBindViewHolder(holder: HomeNewsViewHolder, position: Int) {
        holder.bindContent(news[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsViewHolder {
        val homeWidgetViewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_news, parent, false)
        return HomeNewsViewHolder(homeWidgetViewHolder)
    }
}
