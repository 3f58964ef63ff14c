/*
 * Draws a solution's journeys on a Google map once the map has loaded: one randomly colored
 * polyline per journey through its stops, a clickable marker per stop, and a train icon between
 * the current and next stop of a running train. The three untyped fields change role by entry
 * point. In onMapLoaded, target is the detail map fragment, first the map and second a bounds
 * builder that collects stop positions for the final camera move. In run, target is a failable
 * bi-consumer that receives first and second. If any stop's station can't be resolved, nothing is
 * drawn and an error toast shows instead.
 */
package app.route.map

import android.graphics.Color
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.ui.fragments.solution.SolutionDetailMapFragment
import it.dalrodor.app.utils.ZoneUtils
import it.lanrotor.train.models.TNTrainCompact
import java.util.Random
import org.apache.commons.lang3.Functions

class RouteMapTask(
    @JvmField val target: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : GoogleMap.OnMapLoadedCallback,
    Functions.FailableRunnable<Throwable> {

    override fun onMapLoaded() {
        val mapFragment = target as SolutionDetailMapFragment
        val googleMap = first as GoogleMap
        val builder = second as LatLngBounds.Builder

        // A fresh map replaces any earlier one, so it only holds markers added during this call,
        // each tied to its station at the end of the stop loop.
        mapFragment.markerStations = HashMap()
        googleMap.setOnMarkerClickListener(mapFragment)

        // Pre-check: ensure every pass station is known to the data manager
        var allStationsLocal = true
        // A single unresolved station in any journey stops all drawing, and a null passList throws
        // here, since it is asserted non-null.
        mapFragment.solution.journeyList.forEach { journey ->
            journey.passList!!.forEach { pass ->
                val station = TNDataManager.getInstance().getStationFromMIRCode(pass.getStation()?.mirCode)
                if (station == null) {
                    allStationsLocal = false
                }
            }
        }

        if (allStationsLocal) {
            mapFragment.solution.journeyList.forEach { journey ->
                val rnd = Random()
                var polylineOptions = PolylineOptions()
                polylineOptions = polylineOptions.color(Color.rgb(rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256)))

                journey.passList!!.forEachIndexed { index, pass ->
                    val passIndex = mapFragment.passIndex[pass]
                    val firstStation = TNDataManager.getInstance().getStationFromMIRCode(pass.getStation()?.mirCode)

                    // Check if we should show a train position marker at this stop
                    if (passIndex != null && journey.train?.trainStatus == TNTrainCompact.TNTrainStatus.RUNNING && journey.train?.actualPassIndex == passIndex) {
                        try {
                            // On the last pass index + 1 is out of range, so the exception is
                            // caught below and a train at the final stop gets no marker.
                            val secondPass = journey.passList!![index + 1]
                            val firstStationModel = TNDataManager.getInstance().getStationFromMIRCode(pass.getStation()?.mirCode)
                            val secondStation = TNDataManager.getInstance().getStationFromMIRCode(secondPass.getStation()?.mirCode)
                            if (firstStationModel?.location != null && secondStation?.location != null) {
                                val firstLatLng = LatLng(firstStationModel.location!!.getLocation().latitude, firstStationModel.location!!.getLocation().longitude)
                                val secondLatLng = LatLng(secondStation.location!!.getLocation().latitude, secondStation.location!!.getLocation().longitude)
                                val middleBounds = LatLngBounds.Builder()
                                    .include(firstLatLng)
                                    .include(secondLatLng)
                                    .build()
                                // The center of a box spanning both stops is their midpoint, so
                                // stops at (45.0, 9.0) and (45.2, 9.4) place the train at (45.1,
                                // 9.2).
                                val middleLatLng = middleBounds.getCenter()
                                // Falls back to a generic icon when the train or its resource id
                                // is null.
                                val trainIcon = journey.train?.markerResourceId ?: R.drawable.unknown
                                val markerOptions = MarkerOptions()
                                    .position(middleLatLng)
                                    .icon(BitmapDescriptorFactory.fromResource(trainIcon))
                                    .anchor(0.5f, 0.5f)
                                googleMap.addMarker(markerOptions)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Draw station markers for the journey's stops
                    if (pass.isJourney && allStationsLocal) {
                        try {
                            // A stop with no location adds no vertex and no marker, and it doesn't
                            // extend the camera bounds.
                            if (firstStation?.location != null) {
                                val stationPosition = LatLng(firstStation.location!!.getLocation().latitude, firstStation.location!!.getLocation().longitude)
                                polylineOptions.add(stationPosition)

                                // Under the isStibmTariff flag the marker shows the station's zone
                                // code; otherwise createZoneMarker gets null, and either branch
                                // uses the plain station drawable if no bitmap comes back.
                                val markerType: BitmapDescriptor = if (mapFragment.isStibmTariff) {
                                    val bitmap = mapFragment.createZoneMarker(ZoneUtils.getZoneCode(firstStation, mapFragment.solution, mapFragment.requireActivity().application))
                                    if (bitmap != null) {
                                        BitmapDescriptorFactory.fromBitmap(bitmap)
                                    } else {
                                        BitmapDescriptorFactory.fromResource(R.drawable.marker_station)
                                    }
                                } else {
                                    val bitmap = mapFragment.createZoneMarker(null)
                                    if (bitmap != null) {
                                        BitmapDescriptorFactory.fromBitmap(bitmap)
                                    } else {
                                        BitmapDescriptorFactory.fromResource(R.drawable.marker_station)
                                    }
                                }

                                // If addMarker returns null, the assertion throws and the catch
                                // below skips the stop, but its vertex is already on the polyline.
                                val marker = googleMap.addMarker(
                                    MarkerOptions()
                                        .position(stationPosition)
                                        .title(firstStation.name)
                                        .icon(markerType)
                                        .anchor(0.5f, 0.5f)
                                )!!
                                mapFragment.markerStations[marker] = firstStation
                                // Only stops that got a marker widen the camera bounds.
                                builder.include(stationPosition)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // The width is set after all vertices are added, and the line is drawn even if it
                // has fewer than two points.
                polylineOptions = polylineOptions.width(10f)
                googleMap.addPolyline(polylineOptions)
            }
            try {
                // build() throws if no stop was included, and the failure is swallowed so the
                // camera stays where it was; 50 is the edge padding in pixels.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50))
            } catch (e: Exception) {
                // Silently ignore camera update failures
            }
        } else {
            // Shown instead of any drawing when the pre-check finds an unknown station.
            Toast.makeText(mapFragment.activity, R.string.map_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * In this role target must be a failable bi-consumer, or the cast throws.
     */
    override fun run() {
        (target as Functions.FailableBiConsumer<Any?, Any?, Throwable>).accept(first, second)
    }
}
