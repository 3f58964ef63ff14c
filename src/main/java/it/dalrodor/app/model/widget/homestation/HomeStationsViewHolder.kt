/*
 * Fills one station card with a short name, the full name, a click handler and optional distance
 * views. A tap first sends an analytics event naming the station, then runs the view model's
 * onCLickAction. The distance views are shown or hidden on each bind because recycled rows keep
 * the state of the last bind.
 */
package it.dalrodor.app.model.widget.homestation

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.Utils
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.TNStationViewModel
import it.lanrotor.analytics.Analytics

/**
 * A null itemView throws NullPointerException here.
 */
class HomeStationsViewHolder(itemView: View?, val application: Application) : RecyclerView.ViewHolder(itemView!!) {

    fun bindContent(stationViewModel: TNStationViewModel?) {
        itemView.findViewById<TextView>(R.id.tv__boxed).setText(Utils.getShortStationName(stationViewModel?.model?.name))
        itemView.findViewById<TextView>(R.id.tv__title).setText(stationViewModel?.model?.name)
        itemView.setOnClickListener {
            // Any exception from the analytics call is swallowed, so the click action below still
            // runs.
            try {
                // SELECT PREFERRED STATION
                stationViewModel?.station?.name?.let {
                    Log.d("select_preferred", it)
                    val paramName = "preferred_station"
                    val b = Bundle().apply {
                        putString(paramName, it)
                    }
                    Analytics(itemView.context.applicationContext as Application).sendOnFirebase("select_preferred", b)
                }
            } catch (e:Exception) {}

            stationViewModel?.onCLickAction?.invoke()
        }
        // A null stationViewModel throws NullPointerException here, after the labels and click
        // listener are already set.
        if (stationViewModel?.isGeoLocal!!) {
            itemView.findViewById<ImageView>(R.id.iv__alert_circle).setVisibility(View.VISIBLE)
            itemView.findViewById<ImageView>(R.id.imageView12).setVisibility(View.VISIBLE)
            itemView.findViewById<TextView>(R.id.tv__distance).setVisibility(View.VISIBLE)
            // The distance comes from TNDataManager with the application, not from this view
            // model.
            itemView.findViewById<TextView>(R.id.tv__distance).setText(TNUtils.getKiloMetersRoundedFloat(TNDataManager.getInstance().getStationDistance(application)))
        }
        else {
            itemView.findViewById<ImageView>(R.id.iv__alert_circle).setVisibility(View.GONE)
            itemView.findViewById<ImageView>(R.id.imageView12).setVisibility(View.GONE)
            // The distance becomes INVISIBLE and keeps its space, while both icons become GONE.
            itemView.findViewById<TextView>(R.id.tv__distance).setVisibility(View.INVISIBLE)
        }
    }
}
