/*
 * Opens directions for the departure or arrival station of a train solution. If the external
 * transit app's package is installed, a deep link is used. Otherwise a web link is opened, tagged
 * by whether the first or the last leg was tapped. isFirst makes the departure station the
 * destination and the arrival station the origin.
 */
package it.dalrodor.app.ui.buy.tickets

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View

import it.dalrodor.app.helper.TNDataManager

class MoovitDirectionsClickListener(private val fragment: HafasSolutionTrainsDetailFragment, private val isFirst: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // This line only checks that the app is installed. getPackageInfo throws
            // NameNotFoundException when the package is absent, and that jumps to the web link in
            // the catch block.
            fragment.context?.packageManager?.getPackageInfo("com.tranzmate", PackageManager.GET_ACTIVITIES)
            val stationMirCode = if (isFirst) {
                fragment.trainSolution?.solution?.departureStation?.mirCode
            } else {
                fragment.trainSolution?.solution?.arrivalStation?.mirCode
            }
            val stationData = TNDataManager.getInstance().getStationFromMIRCode(stationMirCode)
            // Moovit routes to the departure station or away from the arrival station
            val tag = if (isFirst) {
                "dest"
            } else {
                "orig"
            }
            // lat and lon serve only as guards. If the station, its location or either coordinate
            // is missing, the click does nothing; the URI below reads the coordinates again.
            val lat = stationData?.location?.getLocation()?.latitude ?: return
            val lon = stationData.location?.getLocation()?.longitude ?: return
            val stationLat = stationData.location?.getLocation()?.latitude
            val stationLon = stationData.location?.getLocation()?.longitude
            val stationName = stationData.name
            val appPackageName = fragment.context?.packageName
            val uri = Uri.parse("moovit://directions?${tag}_lat=${stationLat}&${tag}_lon=${stationLon}&${tag}_name=${stationName}&auto_run=true&partner_id=$appPackageName")
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            // The campaign tag tells the web link which end of the trip was tapped.
            val tag = if (isFirst) {
                "ExampleRailFirst_InApp"
            } else {
                "ExampleRailLast_InApp"
            }
            val url = "https://moovit.onelink.me/ONELINK_ID?pid=PARTNER_ID&c=$tag"
            fragment.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            })
        }
    }
}
