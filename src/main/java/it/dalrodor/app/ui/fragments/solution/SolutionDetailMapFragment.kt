/*
 * Shows one trip solution on a map and, when the solution uses the STIBM tariff, a strip of the
 * fare zones it crosses. onCreateView reads the serialized solution from the arguments and builds
 * its tariff manager. It then calls setupZones, which flattens the journeys into lookup tables of
 * passes, shows or hides the zone list, and asks the embedded map fragment for its map. onMapReady
 * hands the map to RouteMapTask once the map has loaded. Tapping a marker found in markerStations
 * opens the station detail screen. onUpdate swaps in the refreshed solution with the same
 * signature and runs setupZones again on the UI thread.
 */
package it.dalrodor.app.ui.fragments.solution

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.route.map.RouteMapTask
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import it.dalrodor.app.R
import it.dalrodor.app.Utils
import it.dalrodor.app.interfaces.TNUpdateListener
import it.dalrodor.app.interfaces.TNUpdater
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.dalrodor.app.utils.ZoneUtils
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.repository.services.hafas.models.TNJourney.TNJourneyType
import it.lanrotor.stibm.ZoneLayoutView
import it.lanrotor.tariffmanager.tariff.TariffManagerFactory
import it.lanrotor.tariffmanager.tariff.tariffManagers.StibmTariffManager
import it.lanrotor.tariffmanager.tariff.tariffManagers.TariffManager
import it.lanrotor.train.models.TNTrainCompact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@Deprecated(message ="use the new flow")
@AndroidEntryPoint
class SolutionDetailMapFragment : Fragment(),
        SwipeRefreshLayout.OnRefreshListener,
        TNUpdateListener, GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback {

    /**
     * Argument key under which the serialized HafasSolution is expected; onCreateView reads it
     * back.
     */
    val ARG_SOLUTION = "ARG_SOLUTION"

    private var rootView: View? = null
    lateinit var solution: HafasSolution
    private var updater: TNUpdater? = null

    /**
     * onMarkerClick opens station detail only for markers that are keys here.
     */
    var markerStations = HashMap<Marker, TNStation>()
    /**
     * Flat stop sequence across all legs: each train pass in order, plus one null entry per
     * walking leg. For example, a train with 3 passes followed by a walk gives indices 0–2 as
     * passes and 3 as null.
     */
    private val passes = ArrayList<TNJourney.TNPass?>()
    private val passToTrain = HashMap<TNJourney.TNPass, TNTrainCompact>()
    /**
     * Position of a pass within its own train's pass list, restarting at 0 for each train.
     */
    val passIndex = HashMap<TNJourney.TNPass, Int>()
    private val trainPassCount = HashMap<TNTrainCompact, Int>()
    /**
     * Maps each index in passes to the journey that added it, including the null walk entries.
     */
    private val indexToJourney = HashMap<Int, TNJourney>()

    var isStibmTariff = false

    lateinit var tariffManager: TariffManager

    private var crossedZones: List<String> = ArrayList()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__reload, menu)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val layout: View =
                inflater.inflate(R.layout.fragment__trip_solution_detail_map, container, false)
        setHasOptionsMenu(true)
        // The argument must be present, because a missing value makes this non-null cast throw.
        solution = arguments?.getSerializable(ARG_SOLUTION) as HafasSolution
        // Must be set before setupZones, which checks the tariff manager's type.
        tariffManager = TariffManagerFactory.createSolutionTariffManager(solution.products,solution.crossSellingProducts)
        rootView = layout
        setupZones(layout)
        return layout
    }

    override fun onMapReady(googleMap: GoogleMap) {

        val bordersBuilder = LatLngBounds.builder()
        googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
        // The bounds builder starts empty; RouteMapTask only runs after the map reports it has
        // finished loading.
        googleMap.setOnMapLoadedCallback(RouteMapTask(this,
            googleMap, bordersBuilder))
    }

    override fun onMarkerClick(marker: Marker): Boolean {

        // Returning true consumes the tap; unknown markers return false so the map applies its
        // default marker behaviour.
        markerStations[marker]?.let {
            val intent = Intent(activity, TNStationDetailActivity::class.java)
            // The station is passed to the detail activity as a JSON string under "ARG_STATION".
            intent.putExtra("ARG_STATION", Gson().toJson(it))
            startActivity(intent)
            return true
        }
        return false
    }

    override fun onRefresh() {
        updater?.requestUpdate(solution)
    }

    override fun onUpdate(data: Any?) {
        // The cast is unchecked. Non-list data throws, the exception is caught and printed, and
        // the current solution stays in place, but the zones are still redrawn below.
        try {
            val solutions: ArrayList<HafasSolution>? =
                    data as ArrayList<HafasSolution>?
            if (solutions != null) {
                for (sol in solutions) {

                    if (sol.getSignature() == solution.getSignature()) {
                        solution = sol
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        rootView?.apply {
            // setupZones touches views, so it is posted to the UI thread.
            activity?.runOnUiThread { setupZones(this) }
        }
    }

    override fun setUpdater(updater: TNUpdater?) {
        this.updater = updater
    }


    /**
     * Generate zone marker based on zone received by map
     */
    fun createZoneMarker(zone: String?) : Bitmap?{
        // Builds the icon by inflating a marker layout, colouring it, and drawing it into a
        // bitmap; the result is null when there is no activity to inflate with.
        var markerIcon: Bitmap? = null
        val inflater =
            activity?.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val markerView =  inflater?.inflate(R.layout.stibm__zone_marker, null)
        val markerImg = markerView?.findViewById<CircleImageView>(R.id.iv__stibm_marker)
        val colors = zone?.let { ZoneUtils.getZoneColors(it) }
        colors?.let {
            markerImg?.let { marker ->
                it.also { colorsZones ->
                    if (colorsZones.size > 1 && zone != null) {
                        // Spaces are removed and the text upper-cased, so "mi 3a" matches "MI3A".
                        // Multi-colour zones with any other name keep the layout's own image.
                        when (zone.replace(" ", "").uppercase()) {
                            "MI3A" ->  marker.setImageResource(R.drawable.stbm_background_mi_1_mi_3)
                            "MI9" -> marker.setImageResource(R.drawable.stbm_background_mi_9)
                        }
                    } else {
                        Utils.applyColorToMarker(colorsZones[0], marker)
                    }
                }
            }
        } ?: markerImg?.setImageResource(R.color.chicago)

        markerView?.let { view ->
            view.buildLayer()
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // An UNSPECIFIED measure lets the view take its natural size; without measure and
            // layout the dimensions would be zero and createBitmap would fail.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            with(Bitmap.createBitmap(view.measuredWidth, view.measuredHeight,
                Bitmap.Config.ARGB_8888)) {
                view.draw(Canvas(this))
                markerIcon = this
            }

        }
        return markerIcon
    }

    private fun setupZones(view: View) {
        solution.journeyList?.forEach { journey ->
            if (journey.getType() == TNJourneyType.TRAIN) {
                // Navigation step for TNJourneyType.TRAIN
                journey.train?.let { train ->
                    trainPassCount[train] = journey.passList?.size ?: 0
                    // Index restarts for each train so passIndex stays relative to that train.
                    var index = 0
                    journey.passList?.forEach {
                        passes.add(it)
                        indexToJourney[passes.size - 1] = journey
                        passToTrain[it] = train
                        passIndex[it] = index
                        index += 1
                    }
                }
            } else if (journey.getType() == TNJourneyType.WALK) {
                // A walking leg has no passes, so a single null placeholder keeps the indices
                // aligned with the leg order.
                passes.add((null))
                indexToJourney[passes.size - 1] = journey
            }
        }

        // Only a StibmTariffManager shows the zone strip; every other tariff hides it.
        isStibmTariff = (tariffManager is StibmTariffManager)
        val llZones = view.findViewById<LinearLayout>(R.id.ll__zone_list)

        if (isStibmTariff) {
            crossedZones = ZoneUtils.getCrossedZonesList(solution,requireActivity().application)

            if (crossedZones.isNotEmpty()) {
                // Zone views are initialized on the main dispatcher.
                CoroutineScope(Dispatchers.Main).launch {
                    val view = view.findViewById<ZoneLayoutView>(R.id.zlv__zones)
                    llZones.visibility = View.VISIBLE
                    view.initZones(crossedZones.toMutableList(),requireActivity().application)
                }
            } else {
                llZones.visibility = View.GONE
            }
        } else {
            llZones.visibility = View.GONE
        }

        // The child fragment manager is only usable while the fragment is attached, so the map is
        // requested only then; exceptions from getMapAsync are swallowed.
        if (isAdded) {

            (childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.apply {
                try {
                    getMapAsync(this@SolutionDetailMapFragment)
                } catch (e: Exception) {
                }
            }
        }
    }

}
