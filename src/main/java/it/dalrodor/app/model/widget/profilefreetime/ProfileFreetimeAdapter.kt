/*
 * Keeps its own copy of a free-time news list and binds each entry to an item__new_home_news row
 * through ProfileFreetimeViewHolder. Lists passed to the constructor or to updateNews are copied
 * into news, so later changes to the caller's list are not seen, and updateNews does not notify,
 * so callers must call notifyDataSetChanged after it.
 */
package it.dalrodor.app.model.widget.profilefreetime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.model.TNFreeTimeNews

class ProfileFreetimeAdapter(news: ArrayList<TNFreeTimeNews>?) : RecyclerView.Adapter<ProfileFreetimeViewHolder>() {

    /**
     * Declared before the init block so the list already exists when init fills it.
     */
    val news = ArrayList<TNFreeTimeNews>()

    init {
        // Inside init the constructor parameter news shadows the property, so this copies the list
        // given at construction.
        updateNews(news)
    }

    override fun getItemCount(): Int = news.size

    fun updateNews(sortedGeneralNewsArrayList: ArrayList<TNFreeTimeNews>?) {
        // Clearing first means a null argument leaves the adapter empty instead of keeping the old
        // rows.
        news.clear()
        sortedGeneralNewsArrayList?.let {
            news.addAll(it)
        }
    }

    override fun onBindViewHolder(holder: ProfileFreetimeViewHolder, position: Int) {
        holder.bindContent(news[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileFreetimeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_news, parent, false)
        return ProfileFreetimeViewHolder(view)
    }

}
