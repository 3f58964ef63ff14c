/*
 * Draws a solution's route on a Google map once it has loaded. It first clears the map and checks
 * that every pass of every journey resolves to a station through TNDataManager, and only then
 * draws. Each journey gets one randomly coloured polyline through its located journey passes and a
 * rendered marker at each of those stations. When the journey's train is running, it also gets a
 * train icon between the current and the following station. Every station point is added to the
 * shared bounds builder, which sets the final camera, and station markers are recorded in the
 * fragment's markerStations while the fragment itself receives marker clicks.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import de.hdodenhof.circleimageview.CircleImageView
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.utils.ZoneUtils
import it.lanrotor.train.models.TNTrainCompact
import java.util.Random

/**
 * Callback fired when the map has loaded we can add stuffs
 */
//region OnMapLoadedCallback
class RouteMapLoadedCallback constructor(
    val fragment: SolutionDetailMapFragment,
    val mainGoogleMap: GoogleMap,
    val latLngBoundsBuilder: LatLngBounds.Builder
) : GoogleMap.OnMapLoadedCallback {
    /**
     * Lint's InflateParams warning is suppressed because the marker layout below is inflated with
     * a null root; it is only rendered into a bitmap and never attached to a parent.
     */
    @SuppressLint("InflateParams")
    override fun onMapLoaded() {
        // The map is cleared on every load, so markers, lines and marker-to-station entries
        // from an earlier load never carry over.
        mainGoogleMap.clear()
        fragment.markerStations = HashMap()

        //liena per il click sui marker
        mainGoogleMap.setOnMarkerClickListener(fragment)

        // check if all stations are loaded, otherwise cannot calc coordinates and so on
        var allStationsAreLoaded = true
        // Every pass is checked, not only those flagged isJourney, so one unresolved station
        // anywhere in the solution blocks all drawing and leads to the toast in the else branch.
        for (journey in fragment.solution.journeyList) {
            for (pass in journey.passList!!) {
                try {
                    val station =
                        TNDataManager.getInstance().getStationFromMIRCode(pass.tnStation?.mirCode)
                    if (station == null)
                        allStationsAreLoaded = false
                } catch (e: Exception) {
                }

            }
        }

        if (allStationsAreLoaded) {
            for (journey in fragment.solution.journeyList) {
                val options = PolylineOptions()
                // One colour is picked per journey, each channel in 0..255, e.g. rgb(12, 200, 77),
                // so consecutive legs usually differ, but two journeys can still get similar
                // colours.
                val rnd = Random()
                val color =
                    Color.rgb(
                        rnd.nextInt(256),
                        rnd.nextInt(256),
                        rnd.nextInt(256)
                    )
                for (i in journey.passList!!.indices) {

                    // get pass, station and its passIndex
                    val pass = journey.passList!![i]
                    // A pass with no entry in passIndexes gives null and never gets a train icon.
                    val stationPassIndex = fragment.passIndexes[pass]
                    val station =
                        TNDataManager.getInstance().getStationFromMIRCode(pass.tnStation?.mirCode)

                    // if train is running, then add the little icon train
                    if (stationPassIndex != null
                        && journey.train?.trainStatus == TNTrainCompact.TNTrainStatus.RUNNING
                        && journey.train?.actualPassIndex == stationPassIndex
                    ) {
                        // The icon is placed between this pass's station and the next pass's
                        // station. On the last pass, i + 1 is past the end, so the
                        // IndexOutOfBoundsException is caught below and no icon is drawn.
                        try {
                            val nextPass = journey.passList!![i + 1]
                            val nextStation =
                                TNDataManager.getInstance().getStationFromMIRCode(pass.tnStation!!.mirCode)
                            val nextStationApi =
                                TNDataManager.getInstance().getStationFromMIRCode(nextPass.tnStation!!.mirCode)
                            if (nextStation?.location != null && nextStationApi?.location != null) {
                                val start = LatLng(
                                    nextStation.location!!.getLocation().latitude,
                                    nextStation.location!!.getLocation().longitude
                                )
                                val end = LatLng(
                                    nextStationApi.location!!.getLocation().latitude,
                                    nextStationApi.location!!.getLocation().longitude
                                )
                                // This is the centre of the box around both stations, e.g.
                                // latitudes 45.0 and 45.2 give 45.1, so the train appears halfway
                                // along that segment.
                                val center = LatLngBounds.Builder()
                                    .include(start)
                                    .include(end)
                                    .build().center
                                // Falls back to R.drawable.unknown when the train or its
                                // markerResourceId is null.
                                val icon = BitmapDescriptorFactory.fromResource(
                                    journey.train?.markerResourceId ?: R.drawable.unknown
                                )
                                mainGoogleMap.addMarker(
                                    MarkerOptions()
                                        .position(center)
                                        .icon(icon)
                                        .anchor(0.5f, 0.5f)
                                )
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }

                    }

                    // if the pass is part of the journey
                    if (pass.isJourney && allStationsAreLoaded) {
                        // build the polyline and the marker
                        try {
                            // A station without a location is skipped: it adds no polyline point,
                            // marker or bounds entry, so the line goes straight to the next
                            // located station.
                            if (station?.location != null) {
                                val latLng = LatLng(
                                    station.location!!.getLocation().latitude,
                                    station.location!!.getLocation().longitude
                                )
                                options.add(latLng)

                                //creazione marker fermata
                                ZoneUtils.getZoneCode(
                                    station,
                                    fragment.solution,
                                    fragment.requireActivity().application
                                )

                                // The layout is inflated with no parent. If the activity or the
                                // inflater is null, markerLayout is null, bmp stays null and the
                                // plain station drawable is used instead.
                                val markerLayout =
                                    (fragment.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?)?.inflate(
                                        R.layout.stibm__zone_marker,
                                        null
                                    )
                                val ivStibm =
                                    markerLayout?.findViewById<CircleImageView>(R.id.iv__stibm_marker)
                                ivStibm?.setImageResource(R.color.chicago)
                                var bmp: Bitmap? = null
                                if (markerLayout != null) {
                                    markerLayout.buildLayer()
                                    markerLayout.layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    // UNSPECIFIED specs with size 0 let the view take its
                                    // wrap-content size. Measuring and laying out first is needed
                                    // because an unmeasured view reports zero width and height,
                                    // and createBitmap throws on a zero size, which the catch
                                    // below would turn into a missing station marker.
                                    markerLayout.measure(
                                        View.MeasureSpec.makeMeasureSpec(
                                            0,
                                            View.MeasureSpec.UNSPECIFIED
                                        ),
                                        View.MeasureSpec.makeMeasureSpec(
                                            0,
                                            View.MeasureSpec.UNSPECIFIED
                                        )
                                    )
                                    markerLayout.layout(
                                        0,
                                        0,
                                        markerLayout.measuredWidth,
                                        markerLayout.measuredHeight
                                    )
                                    // ARGB_8888 keeps an alpha channel, so areas of the bitmap the
                                    // view does not paint stay transparent.
                                    bmp = Bitmap.createBitmap(
                                        markerLayout.measuredWidth,
                                        markerLayout.measuredHeight,
                                        Bitmap.Config.ARGB_8888
                                    )
                                    val canvas = Canvas(bmp!!)
                                    markerLayout.draw(canvas)
                                }

                                val markerViewOptions =
                                    if (bmp != null) BitmapDescriptorFactory.fromBitmap(bmp) else BitmapDescriptorFactory.fromResource(
                                        R.drawable.marker_station
                                    )
                                // Anchor (0.5, 0.5) centres the image on the station point instead
                                // of using the default bottom-centre anchor.
                                val marker = mainGoogleMap.addMarker(
                                    MarkerOptions()
                                        .position(latLng)
                                        .title(station.name)
                                        .icon(markerViewOptions)
                                        .anchor(0.5f, 0.5f)
                                )
                                // Each station marker is keyed to its station, and the map was
                                // replaced at the start, so it holds only this load's markers; the
                                // train icon is never added here.
                                fragment.markerStations[marker!!] = station
                                // Only station points feed the bounds, so the camera is fitted to
                                // the stations and not to the train icon.
                                latLngBoundsBuilder.include(latLng)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace();
                        }
                    }
                }
                // Width is in screen pixels. A journey whose stations all lack locations still
                // adds a polyline, with no points.
                options.width(10f)
                options.color(color)
                mainGoogleMap.addPolyline(options)
            }

            //region move map!
            try {
                // 50 is the padding in pixels around the bounds. build() throws when no point was
                // included, e.g. when no journey station had a location, and the empty catch then
                // leaves the camera where it was.
                mainGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), 50))
            } catch (e: Exception) {
            }
        } else {
            // In this case the map stays cleared and shows no route.
            Toast.makeText(fragment.activity, R.string.map_error, Toast.LENGTH_SHORT).show()
        }
    }
}
//endregion
