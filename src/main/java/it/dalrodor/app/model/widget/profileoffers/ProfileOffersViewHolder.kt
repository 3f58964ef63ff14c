/*
 * Fills one offer row and opens the offer on tap. The image comes from smallImage, with a
 * placeholder while it loads. The date line puts the upper-cased valid_until string before the
 * medium-style endDate. The card foreground reflects whether TNUtils reports the item as unread. A
 * tap sends an analytics event, marks the item read under the vantaggi key, and then starts
 * TNOffersActivity with the offer as an extra.
 */
package it.dalrodor.app.model.widget.profileoffers

import android.app.Application
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.dalrodor.app.R
import it.dalrodor.app.model.TNOfferNews
import it.dalrodor.app.ui.activity.TNOffersActivity
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.analytics.Analytics
import java.text.DateFormat
import java.util.Locale

class ProfileOffersViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    fun bindContent(news: TNOfferNews) {
        Log.i("mia","TITLE "+ news.title)
        Picasso.get()
            .load(news.smallImage).placeholder(R.drawable.placeholder)
            .into(itemView.findViewById<AppCompatImageView>(R.id.iv__news))
        itemView.findViewById<AppCompatTextView>(R.id.tv__title).text = news.title
        // valid_until is upper-cased with Locale.ROOT so case mapping does not depend on the
        // device locale, while the date still uses the default locale.
        itemView.findViewById<AppCompatTextView>(R.id.tv__date).text = itemView.context.getString(R.string.valid_until).uppercase(Locale.ROOT) +" "+ DateFormat.getDateInstance(DateFormat.MEDIUM).format(news.endDate)

        // Both branches set the foreground, because recycled rows would otherwise keep the
        // previous item's look; unread items get no foreground and read items get
        // news_card_border.
        if (TNUtils.isUnread(news.id)) {
            itemView.findViewById<CardView>(R.id.cv__news).foreground = null
        } else {
            itemView.findViewById<CardView>(R.id.cv__news).foreground = ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.news_card_border, null)
        }

        itemView.setOnClickListener {
            Analytics(itemView.context.applicationContext as Application).send(
                "Profilo",
                "profilo",
                "tap_vantaggi",
                "profilo-vantaggi"
            )
            val intent = Intent(it.context, TNOffersActivity::class.java)
            // Marking the item read changes its border only when this row is bound again, since
            // nothing here redraws it.
            TNUtils.setRead(news.id, "vantaggi")
            // The whole offer travels under ARG_GENERAL_NEWS, so TNOfferNews must be a type that
            // Intent.putExtra accepts.
            intent.putExtra("ARG_GENERAL_NEWS", news)
            it.context.startActivity(intent)

        }
    }

}
