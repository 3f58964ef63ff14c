package it.dalrodor.app.ui.activity

import android.location.Location
import android.view.View
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.repository.repositories.station.TNStation

/**
 * Listener for station selection based on location
 */
class NearestStationClickListener(
    private val stations: List<TNStation>,
    private val activity: StationSearchActivity,
    private val userLocation: Location
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // One entry per station (null when the station has no location), so indexes match stations
        val distances = stations.map {
            it.location?.let { location ->
                TNUtils.getKiloMetersRoundedFloat(userLocation.distanceTo(location.getLocation()))
            }
        }
        // Stations without a location are dropped here only for finding the minimum; lookup still
        // uses the full distances list.
        val dist = distances.filterNotNull()

        val min = dist.minOrNull()
        // No selection happens when the list is empty or no station has a location.
        if (dist.isNotEmpty() && min != null) {
            // indexOf returns the first match, so when two stations round to the same minimum
            // distance the earlier one in the list wins.
            val closestStation = stations[distances.indexOf(min)]
            activity.onStationSelected(closestStation)
        }
    }
}
