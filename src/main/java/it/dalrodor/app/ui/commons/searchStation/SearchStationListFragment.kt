/*
 * Shows a searchable list of stations and turns a tap on one into a further navigation step or a
 * return of a departure/destination pair to an earlier back-stack destination. Constructor values
 * are stored in the arguments bundle and read back through getter properties, so each read goes to
 * requireArguments(). onViewCreated picks the first LiveData source, sorted by favourite or by
 * distance, and each text change swaps in a filtered source. observeStations keeps exactly one
 * source observed and rebuilds the adapter on each SUCCESS. nextStep, reached through
 * OnStationSelected, logs the search term, then shows a dialog, navigates or pops back.
 */
package it.dalrodor.app.ui.commons.searchStation

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.FragmentNewStationListBinding
import it.dalrodor.app.helper.LocationPermissionHelper
import it.dalrodor.app.ui.activity.SearchNearestOrTicketClickListener
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.commons.items.SearchStationItem
import it.dalrodor.app.viewmodel.StationsViewModel
import it.dalrodor.app.viewmodel.StationsViewModelFactory
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody

class SearchStationListFragment(): Fragment(), OnStationSelected {

    /**
     * The empty primary constructor is the one the framework can call when it recreates the
     * fragment, so every value goes into arguments rather than fields.
     */
    constructor(
        searchStationType: SearchStationType,
        isTunnelActive:Boolean = false,
        showCompatibleProduct:Boolean=false,
        departureStation: StationResponseBody? = null,
        returnFragmentId:Int
    ) : this() {
        arguments = Bundle().apply {
            putSerializable("search_station_type", searchStationType)
            putBoolean("is_tunnel_active", isTunnelActive)
            putBoolean("show_compatible_product", showCompatibleProduct)
            putSerializable("departure_station", departureStation)
            putInt("return_fragment_id", returnFragmentId)
        }
    }

    /**
     * These getters need arguments to be set, so they are only usable once the fragment is created
     * through the secondary constructor or given an equivalent bundle.
     */
    private val searchStationType get() = requireArguments().getSerializable("search_station_type") as SearchStationType
    private val isTunnelActive get() = requireArguments().getBoolean("is_tunnel_active")
    private val showCompatibleProduct get() = requireArguments().getBoolean("show_compatible_product")
    private val departureStation get() = requireArguments().getSerializable("departure_station") as StationResponseBody?
    private val returnFragmentId get() = requireArguments().getInt("return_fragment_id")

    /**
     * The ViewModel is scoped to this fragment and built by a factory that receives the
     * Application.
     */
    internal val viewModel: StationsViewModel by viewModels {
        StationsViewModelFactory(requireActivity().application)
    }



    private var binding: FragmentNewStationListBinding? = null
    private var stations: List<StationResponseBody> = listOf()
    /**
     * Holds the source currently observed so that observeStations can detach it before observing a
     * new one.
     */
    private var observedStations: LiveData<Resource<List<StationResponseBody>>>? = null
    private val adapter = GroupAdapter<GroupieViewHolder>()



    /**
     * The search-term logging has its own try, so a failure there never stops the selection logic
     * below.
     */
    override fun nextStep(station: StationResponseBody) {
        val departureStation = departureStation
        try{
            binding!!.tvSearchStation.text.toString().trim().also {
                if(it.isNotBlank()){
                    val search = "search"
                    Log.d(search, "search term: $it")
                    val bundle = Bundle()
                    bundle.putString("search_term", it)
                    TNApplication.instance.analytics.sendOnFirebase(search,bundle)
                }
            }
        }catch (e: Exception){
            Log.d("SEARCH_ERROR", e.localizedMessage ?: "")
        }

        try{
            // Uses StationResponseBody equality; choosing the departure again as destination shows
            // an error dialog and ends the selection.
            if(departureStation==station){
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage(R.string.same_dep_dest)
                builder.setTitle(R.string.ConfirmationErrorTitle)
                builder.setPositiveButton(R.string.CancelKO, SearchStationDialogClickListener())
                builder.create().show()
                return
            }

            // With the tunnel active and no departure yet, the tapped station becomes the
            // departure and the flow moves on to the destination-address screen; the fifth
            // argument is false only for the two NO_METASTATION types.
            if(isTunnelActive && departureStation==null){

                findNavController().navigate(
                    (SearchStationListFragmentDirections.selectDestinationAddress(
                        returnFragmentId,
                        true,
                        "selectedTripData",
                        showCompatibleProduct,
                        !(searchStationType == SearchStationType.ALL_NEAREST_NO_METASTATION || searchStationType == SearchStationType.ALL_NO_METASTATION ) ,
                        station
                    ))
                )
                return
            }

            // departureStation is non-null here, because the branch above returns whenever it is
            // null while the tunnel is active.
            if (isTunnelActive && showCompatibleProduct) {

                findNavController().navigate((SearchStationListFragmentDirections.showCompatibleProducts(
                    departureStation!!,
                    station
                )))
                return
            }

            // Outside the tunnel with no departure, the tapped station is sent back as the
            // departure and the destination is null.
            if(isTunnelActive.not() && departureStation == null){
                returnWithSelectedStations(station,null)
                return
            }
            // Otherwise, for example with departure A and a tap on B, the result is the pair (A,
            // B); this path is also taken with the tunnel active when showCompatibleProduct is
            // false.
            returnWithSelectedStations(departureStation!!,station)
        }catch (_:Exception){

        }


    }

    /**
     * Pops to returnFragmentId without removing it, so that entry becomes current; only after the
     * pop does currentBackStackEntry point at it, which is why the pair is written second.
     */
    private fun returnWithSelectedStations(departure: StationResponseBody?, destination: StationResponseBody?){
        findNavController().popBackStack(returnFragmentId,false)

        findNavController().currentBackStackEntry ?.savedStateHandle ?.set(
            "selected_stations", (departure to destination)
        )

    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewStationListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Hides the soft keyboard from whichever view has focus when the screen is left.
     */
    override fun onPause() {
        super.onPause()
        val inputMethodManager = (activity as? LanrotorActivity)
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        (activity as? LanrotorActivity)?.currentFocus?.let {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * The screen name is only reported when the host is BuyActivity.
     */
    override fun onResume() {
        super.onResume()
        when (activity) {
            is BuyActivity -> TNApplication.instance.analytics.sendScreenName("Carnet")
            else -> {

            }
        }

        binding!!.rvList.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The third argument is true for ALL and false for ALL_NO_METASTATION;
        // ALL_NEAREST_NO_METASTATION never reaches this branch and falls to the distance-sorted
        // source.
        if (searchStationType == SearchStationType.ALL || searchStationType == SearchStationType.ALL_NO_METASTATION) {
            observeStations(viewModel.getStationSortedByFavourite(true, requireActivity().application,
                !(searchStationType == SearchStationType.ALL_NEAREST_NO_METASTATION || searchStationType == SearchStationType.ALL_NO_METASTATION)))
        } else {
            val context = requireContext()
            observeStations(viewModel.getStationSortedByDistance(true ,context))
        }

        binding!!.tvSearchStation.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each text change observes a fresh LiveData in place of the previous one, and
                // every SUCCESS replaces the whole list.
                observeStations(viewModel.getFilteredStations(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // The icon is hidden when foreground location permission is missing.
        binding!!.ivLocationIcon.setOnClickListener(SearchNearestOrTicketClickListener(this, 1))

        binding!!.ivLocationIcon.visibility = if (!LocationPermissionHelper.hasForegroundLocationPermissions(requireContext())) View.GONE else View.VISIBLE

        // The hint asks for the origin when no departure is set and for the destination otherwise,
        // and the same text becomes the toolbar title.
        val stringResource =
            if(departureStation==null){
                    R.string.SearchStationFrom
            }else{
                R.string.SearchStationTo
            }

        binding!!.tvSearchStation.hint= getString(stringResource)

        (activity as? LanrotorActivity)
            ?.setupToolbar(binding!!.tvSearchStation.hint.toString())

        binding!!.rvList.adapter = adapter
    }

    /**
     * Requests the favourite-sorted list with false as first argument and the same metastation
     * flag as onViewCreated; the returned LiveData is not observed here.
     */
    override fun refreshAdapter() {
        viewModel.getStationSortedByFavourite(
            false, requireActivity().application, !(
                searchStationType == SearchStationType.ALL_NEAREST_NO_METASTATION || searchStationType == SearchStationType.ALL_NO_METASTATION
                    )
        )
    }

    /**
     * Removing the old observers first means a result from an earlier query, such as "Mi" arriving
     * after "Mil", can no longer replace the newer list.
     */
    private fun observeStations(data: LiveData<Resource<List<StationResponseBody>>>) {
        observedStations?.removeObservers(viewLifecycleOwner)
        observedStations = data
        data.observe(viewLifecycleOwner) {
            // LOADING and ERROR results are ignored, so the previous list stays on screen; a
            // SUCCESS with null data empties it.
            if (it.status == Status.SUCCESS) {
                stations = it.data ?: listOf()
                val stationItems = stations.map {
                    // This fragment is passed as both listeners, so item taps come back into
                    // nextStep and refreshAdapter.
                    SearchStationItem(it, requireActivity().application, this, getString(R.string.AddBookmarkStationDialogTitle), getString(
                        R.string.AddBookmarkStationDialogMessage), this)
                }
                // The whole list is replaced on every SUCCESS instead of being diffed.
                adapter.clear()
                adapter.addAll(stationItems)
                adapter.notifyDataSetChanged()
            }
        }
    }


}
