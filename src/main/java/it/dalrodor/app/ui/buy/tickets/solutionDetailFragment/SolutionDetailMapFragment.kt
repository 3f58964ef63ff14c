/*
 * Shows a trip solution on a map. The solution is passed through the fragment arguments and read
 * in onCreate. setupView flattens its journeys into indexed lookups and requests the map, whose
 * load callback receives this fragment. A refresh asks the updater for data, and onUpdate swaps in
 * the solution with the same signature and rebuilds the view. Tapping a marker listed in
 * markerStations opens that station's detail screen.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.interfaces.TNUpdateListener
import it.dalrodor.app.interfaces.TNUpdater
import it.dalrodor.app.ui.stationDetail.TNStationDetailActivity
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.train.models.TNTrainCompact

@AndroidEntryPoint
class SolutionDetailMapFragment() : Hilt_SolutionDetailMapFragment(), SwipeRefreshLayout.OnRefreshListener, TNUpdateListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    lateinit var solution: HafasSolution
    lateinit var currentView: View
    val ARG_SOLUTION = "ARG_SOLUTION"

    /**
     * The solution is kept in the arguments Bundle, so a fragment recreated through the empty
     * constructor still finds it in onCreate.
     */
    constructor(solution: HafasSolution) : this() {
        arguments = Bundle().apply { putSerializable(ARG_SOLUTION, solution) }
    }

    private var updater: TNUpdater? = null
    var markerStations = hashMapOf<Marker, TNStation>()
    /**
     * Holds one entry per train stop, in journey order, and a null entry for each walk.
     * journeysByIndex maps each position to its journey, and passIndexes gives a stop's position
     * within its own journey.
     */
    val passes = arrayListOf<TNJourney.TNPass?>()
    val passTrains = hashMapOf<TNJourney.TNPass, TNTrainCompact>()
    val passIndexes = hashMapOf<TNJourney.TNPass, Int>()
    val trainPassCounts = hashMapOf<TNTrainCompact, Int>()
    val journeysByIndex = hashMapOf<Int, TNJourney>()
    var crossedZones: List<String> = arrayListOf()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__reload, menu)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        solution = requireArguments().getSerializable(ARG_SOLUTION) as HafasSolution
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment__trip_solution_detail_map, container, false)
        currentView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupView()
    }

    override fun setUpdater(updater: TNUpdater?) {
        this.updater = updater
    }

    fun setupView() {
        // Example: a 2-stop train, a walk, then a 3-stop train give passes = stop, stop, null,
        // stop, stop, stop. journeysByIndex maps 0–1 to the first train, 2 to the walk and 3–5 to
        // the second train.
        solution.journeyList.forEach { journey ->
            if (journey.getType() == TNJourney.TNJourneyType.TRAIN) {
                // A train journey with no train object adds nothing. A null stop list records a
                // count of 0.
                journey.train?.let { train ->
                    trainPassCounts[train] = journey.passList?.size ?: 0
                    journey.passList?.let { passList ->
                        passList.forEachIndexed { index, pass ->
                            passes.add(pass)
                            journeysByIndex[passes.size - 1] = journey
                            passTrains[pass] = train
                            passIndexes[pass] = index
                        }
                    }
                }
            } else if (journey.getType() == TNJourney.TNJourneyType.WALK) {
                passes.add(null)
                journeysByIndex[passes.size - 1] = journey
            }
        }
        currentView.findViewById<LinearLayout>(R.id.ll__zone_list).visibility = View.GONE
        // The child map fragment is looked up only while the fragment is attached. If it is
        // missing, or getMapAsync throws, the map is simply not loaded.
        if (isAdded) {
            val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
            try {
                map?.getMapAsync(this)
            } catch (exception: Exception) {
            }
        }
    }

    override fun onRefresh() {
        updater?.requestUpdate(solution)
    }

    override fun onUpdate(data: Any?) {
        try {
            // A failed cast, or a list with no matching signature, keeps the current solution; the
            // view is rebuilt in every case.
            val solutions = data as ArrayList<HafasSolution>?
            if (solutions != null) {
                for (candidate in solutions) {
                    if (candidate.getSignature() == solution.getSignature()) {
                        solution = candidate
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The rebuild runs on the UI thread because it touches views, and it is skipped when no
        // activity is attached.
        activity?.runOnUiThread {
            setupView()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        try {
            val builder = LatLngBounds.builder()
            googleMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
            // Drawing waits until the map has loaded; the callback gets the fragment, the map and
            // an empty bounds builder.
            googleMap.setOnMapLoadedCallback(
                RouteMapLoadedCallback(
                    this,
                    googleMap,
                    builder
                )
            )
        } catch (e: Exception){}
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The station is sent as JSON under ARG_STATION. Returning true consumes the click, while
        // false leaves non-station markers to the map's default handling.
        markerStations[marker]?.let {
            val stationDetailIntent = Intent(activity, TNStationDetailActivity::class.java)
            stationDetailIntent.putExtra("ARG_STATION", Gson().toJson(it))
            startActivity(stationDetailIntent)
            return true
        }
        return false
    }
}
