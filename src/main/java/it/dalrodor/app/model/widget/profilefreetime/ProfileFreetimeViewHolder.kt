/*
 * Fills one news row for a free-time item: Picasso loads smallImage into the image view, and the
 * title and endDate, formatted as a medium-style date in the device's default locale, go into the
 * text views.
 */
package it.dalrodor.app.model.widget.profilefreetime

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.dalrodor.app.R
import it.dalrodor.app.model.TNFreeTimeNews
import java.text.DateFormat

/**
 * A null itemView throws here through the !! operator.
 */
class ProfileFreetimeViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    fun bindContent(news: TNFreeTimeNews) {
        Picasso.get()
            .load(news.smallImage)
            .into(itemView.findViewById<AppCompatImageView>(R.id.iv__news))
        itemView.findViewById<AppCompatTextView>(R.id.tv__title).text = news.title
        itemView.findViewById<AppCompatTextView>(R.id.tv__date).text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(news.endDate)


        // Tapping a free-time item does nothing
        itemView.setOnClickListener {
        }
    }

}
