/*
 * Adds the controllers train crowding card to the home list as a HomeWidget. It inflates the card
 * layout, hands binding to the view holder, has nothing to refresh and is always visible.
 */
package it.dalrodor.app.model.widget.homeControllersTrainCrowding

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.model.HomeWidget

class HomeControllersTrainCrowdingWidget(order: Int, context: Context) :
    HomeWidget(order, context) {


    /**
     * The unchecked cast needs every holder passed here to come from this widget's
     * onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        Log.d("FCA", "HomeControllersTrainCrowdingWidget onBindViewHolder")
        (holder as HomeControllersTrainCrowdingViewHolder).bindContent()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToRoot set to false, so the RecyclerView attaches the view itself.
        return HomeControllersTrainCrowdingViewHolder(
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.item__new_home_controllers_train_crowding, parent, false)
        )
    }

    override fun update() = Unit

    override fun visible(): Boolean {
        return true
    }
}
