/*
 * Shows one general news item as a row. Picasso loads the small image, and the title and date are
 * filled in. A tap logs an analytics event and opens TNGlobalNewsActivity with the item serialized
 * to JSON.
 */
package it.dalrodor.app.model.widget.homenews

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import it.dalrodor.app.R
import it.dalrodor.app.model.TNGeneralNews
import it.dalrodor.app.ui.activity.TNGlobalNewsActivity
import it.lanrotor.analytics.Analytics
import java.text.DateFormat

class HomeNewsViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
{
    fun bindContent(news: TNGeneralNews?) {
        // A null item leaves the row as it was, including any click listener from an earlier
        // binding.
        if (news != null)
        {
            Picasso.
                    get().
                    load(news.smallImage).
                    into(itemView.findViewById<AppCompatImageView>(R.id.iv__news))
            itemView.findViewById<AppCompatTextView>(R.id.tv__title).text = news.title
            // Formats the date in MEDIUM style using the device's default locale.
            itemView.findViewById<AppCompatTextView>(R.id.tv__date).text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(news.date)
            itemView.setOnClickListener {
                Analytics((itemView.context.applicationContext as Application)).send("Homepage", "news", "tap_ultime_news", "home-ultime_news")
                val intent = Intent(it.context, TNGlobalNewsActivity::class.java)
                // The whole item goes to the activity as a JSON string under "ARG_GENERAL_NEWS",
                // and the activity must read it back under that key.
                intent.putExtra("ARG_GENERAL_NEWS", Gson().toJson(news))
                it.context.startActivity(intent)
            }
        }
    }
}
