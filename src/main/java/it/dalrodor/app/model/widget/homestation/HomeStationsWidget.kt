/*
 * Provides the home-screen card that lists favourite stations, and is visible only when there is
 * at least one bookmarked station id. Each bind builds a new HomeStationsAdapter from the
 * bookmarked stations and keeps it in adapter. Main-thread EventBus handlers later refill that
 * adapter when bookmark or location messages arrive. Until the first bind, adapter is null and
 * those handlers do nothing.
 */
package it.dalrodor.app.model.widget.homestation

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.BookmarkUpdateMessage
import it.dalrodor.app.model.message.LocationUpdateMessage
import it.dalrodor.app.ui.activity.StationSearchActivity
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.dalrodor.app.viewmodel.TNStationViewModel
import it.lanrotor.analytics.Analytics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeStationsWidget(order : Int, context: Context, val application: Application) : HomeWidget(order, context) {
    /**
     * Null until the first onBindViewHolder, and replaced on every bind after that.
     */
    var adapter: HomeStationsAdapter? = null

    override fun update() {
        // Only redraws the rows already in the adapter and does not reload bookmarks, unlike the
        // message handlers.
        adapter?.notifyDataSetChanged()
    }

    override fun visible(): Boolean {
        return TNBookmarkManager.getInstance().getFavouriteStationsIds(context).isNotEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item__new_home_card_list, parent, false)
        // The lambda sends an analytics event and then starts StationSearchActivity.
        return HomeListViewHolder(view, null, {
            // SEND ANALYTICS
            Analytics(context.applicationContext as Application).send("Homepage", "preferiti","tap_icona_preferiti","preferiti_stazione")
            context.startActivity(Intent(context, StationSearchActivity::class.java))
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val title = holder?.itemView?.context?.getString(R.string.stations)
        // Builds a new adapter on each bind from the holder's context, and a null holder throws
        // here.
        adapter = HomeStationsAdapter(getStations(holder!!.itemView.context, application), application)
        (holder as HomeListViewHolder).bindContent(title, adapter!!)
    }

    /**
     * context starts the detail activity and receives the station serialized to JSON under
     * "ARG_STATION". application is used only for the bookmark lookup.
     */
    private fun getStations(context: Context, application: Application):ArrayList<TNStationViewModel>  {
        val stationModels = TNBookmarkManager.getInstance().getFavouriteStations(application)
        val stationViewModels = ArrayList<TNStationViewModel>()
        for (stationModel in stationModels) {
            stationViewModels.add(TNStationViewModel(stationModel, onCLickAction = {
                val intent = Intent(context, TNStationDetailActivity::class.java)
                intent.putExtra("ARG_STATION", Gson().toJson(stationModel))
                context.startActivity(intent)
            }))
        }
        return stationViewModels
    }

    /**
     * Rebuilds the list from the current bookmarks on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLineUpdate(message: BookmarkUpdateMessage) {
        adapter?.let {
            it.updateStations(getStations(context, application))
            it.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilding makes every row rebind, so geo-local rows read the distance again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationUpdate(message: LocationUpdateMessage) {
        adapter?.let {
            it.updateStations(getStations(context, application))
        }
    }
}
