/*
 * A static home card that always shows, holds no data and has nothing to refresh. It inflates the
 * item__new_home_onboard_2 layout and lets HomeOnBoardingViewHolder wire up the clicks.
 */
package it.dalrodor.app.model.widget.homeonboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.model.HomeWidget

class HomeOnBoardingWidget(order: Int, context: Context) : HomeWidget(order, context)
{
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as HomeOnBoardingViewHolder).bindContent()
    }

    /**
     * onBindViewHolder casts to HomeOnBoardingViewHolder, so it depends on the holder coming from
     * this method.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item__new_home_onboard_2, parent, false)
        return HomeOnBoardingViewHolder(view)
    }

    /**
     * Left empty because the card has no data to reload.
     */
    override fun update() {

    }

    override fun visible(): Boolean {
        return true
    }
}
