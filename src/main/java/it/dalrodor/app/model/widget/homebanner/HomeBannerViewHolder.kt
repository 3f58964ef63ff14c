/*
 * Binds a HomeBanner to its row view. Picasso loads the image asynchronously into the banner
 * ImageView. A click on the row sends an analytics event and opens the banner link with an
 * ACTION_VIEW intent. Errors from loading, from the event or from the launch are caught and
 * dropped, so a banner whose link cannot be opened does nothing on tap.
 */
package it.dalrodor.app.model.widget.homebanner

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import it.dalrodor.app.R
import it.lanrotor.analytics.Analytics

class HomeBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindContent(homeBanner: HomeBanner) {
        try {
            Picasso.get().load(homeBanner.image).into(itemView.findViewById<ImageView>(R.id.iv__banner), object : Callback {

                override fun onSuccess() {}

                override fun onError(e: Exception?) {}
            })

            itemView.setOnClickListener {
                try {
                    val application: Application = itemView.context.applicationContext as Application
                    Analytics(application).send("Homepage","news","tap_banner_home","home-banner")
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(homeBanner.link)
                    itemView.context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
