/*
 * Holder for the onboarding card, where a tap anywhere on the card or on its search button logs an
 * analytics event and opens SearchActivity.
 */
package it.dalrodor.app.model.widget.homeonboarding

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.SearchActivity
import it.lanrotor.analytics.Analytics

class HomeOnBoardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics(itemView.context.applicationContext as Application).
                send("Homepage", "preferiti", "tap_preferiti", "preferiti_home-stazione")
        v?.context?.startActivity(Intent(v.context, SearchActivity::class.java))
    }

    /**
     * Attaches the same listener to the card root and to the button, so both lead to the same
     * onClick.
     */
    fun bindContent() {
        itemView.setOnClickListener(this)
        itemView.findViewById<ImageButton>(R.id.ib__search_button).setOnClickListener(this)
    }
}
