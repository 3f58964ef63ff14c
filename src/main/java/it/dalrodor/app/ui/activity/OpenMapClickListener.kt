/*
 * Opens the substitute bus position in a map app through a geo: URI whose query carries a label
 * with the bus destination. If no installed activity can handle that URI, it falls back to a
 * Google Maps search URL opened by whatever handles web links.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import it.dalrodor.app.model.SubstitutiveBus

class OpenMapClickListener(
    private val coordinates: List<Any>,
    private val bus: SubstitutiveBus,
    private val activity: SubstituteBusActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Coordinates are in longitude, latitude order, so [9.19, 45.46] yields geo:45.46,9.19.
        val latitude = (coordinates[1] as Number).toDouble()
        val longitude = (coordinates[0] as Number).toDouble()

        val gmmIntentUri = Uri.parse(
            "geo:$latitude,$longitude?q=" + Uri.encode(
                "$latitude,$longitude(Bus sostitutivo direzione ${bus.destination})"
            )
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        if (mapIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(mapIntent)
        } else {
            val defaultMapLink = "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude"
            val defaultIntent = Intent(Intent.ACTION_VIEW)
            defaultIntent.data = Uri.parse(defaultMapLink)
            activity.startActivity(defaultIntent)
        }
    }
}
