/*
 * Keeps a private copy of an offer news list and binds each entry to an item__new_home_news row
 * through ProfileOffersViewHolder. updateNews replaces the whole copy and does not notify, so the
 * caller must call notifyDataSetChanged after it.
 */
package it.dalrodor.app.model.widget.profileoffers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.model.TNOfferNews

class ProfileOffersAdapter(news: ArrayList<TNOfferNews>?) : RecyclerView.Adapter<ProfileOffersViewHolder>() {

    val news = ArrayList<TNOfferNews>()

    init {
        // Here news is the constructor parameter, which shadows the property, so the list given at
        // construction is copied in.
        updateNews(news)
    }

    override fun getItemCount(): Int = news.size

    fun updateNews(sortedGeneralNewsArrayList: ArrayList<TNOfferNews>?) {
        // Clearing first replaces the rows rather than appending to them, and a null list leaves
        // no rows.
        news.clear()
        sortedGeneralNewsArrayList?.let {
            news.addAll(it)
        }
    }

    override fun onBindViewHolder(holder: ProfileOffersViewHolder, position: Int) {
        holder.bindContent(news[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileOffersViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item__new_home_news, parent, false)
        return ProfileOffersViewHolder(view)
    }

}
