/*
 * Shows the carnet detail screen for a trip, lets the user change the carnet's class and via, and
 * then continues to the order summary. onCreate takes the TripData from the navigation arguments,
 * and the view setup then fills the header, wires the cards and the confirm button, and draws the
 * texts through updateViewTexts. The class and via pickers send back an updated TripData through
 * this back stack entry's saved state. setBackstackObserver watches that state, swaps in the new
 * tripData and redraws the texts. updateViewTexts needs wayTripSolution and its selectedCarnet to
 * be non-null.
 */
package it.dalrodor.app.ui.buy.carnet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.dialogs.ViaSelectionDialog
import it.dalrodor.app.utils.CardViewUtils
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.CarnetViewModelLegacy
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.it.dialogs.ClassSelectionDialog
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.tariffmanager.trip.TripData

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BuyCarnetDetailFragment : Hilt_BuyCarnetDetailFragment() {

    private val viewModel: CarnetViewModelLegacy by viewModels()
    private lateinit var currentView: View
    internal lateinit var navController: NavController
    @Inject lateinit var ssoService: ISSOService

    /**
     * Every navigation action passes this value, and it is replaced whenever a picker sends back a
     * result, so the next navigation always carries the latest selection.
     */
    internal lateinit var tripData: TripData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is looked up in onCreate, so the click listeners and the back stack observer can
        // use it once the view exists.
        this.navController =
            NavHostFragment.findNavController(this)

        tripData =
            BuyCarnetDetailFragmentArgs.fromBundle(requireArguments()).tripData
        // updateViewTexts later reads selectedCarnet with !!, so it has to be set here before any
        // view setup runs.
        tripData.wayTripSolution?.initSelectedCarnet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        this.currentView = inflater.inflate(R.layout.fragment__carnet, container, false)
        return currentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The launch first schedules on IO and then switches to Main, so the header and view setup
        // run on the main thread as a coroutine after onViewCreated has returned, not inside it.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                setupCarnetHeader()
                setupStandardView()
            }
        }
    }

    private fun setupCarnetHeader() {
        (activity as? LanrotorActivity)?.setupToolbar(
            getString(
                R.string.SolutionDetailToolbarTitle,
                tripData.searchData?.fromStation?.name,
                tripData.searchData?.toStation?.name
            ))
        currentView.findViewById<TextView>(R.id.tv__carnet_tickets_number).text = getString(R.string.TenTrips)
        currentView.findViewById<TextView>(R.id.tv__carnet_name).text = getString(R.string.CategoryTypeCarnet)
        currentView.findViewById<TextView>(R.id.tv__carnet_description).text = getString(R.string.CategoryTypeDescriptionCarnet)
        // The top and bottom ticket shapes are applied to the item and description layouts, so the
        // two parts render as one ticket card.
        currentView.findViewById<RelativeLayout>(R.id.rl__carnet_item).background =
            CardViewUtils.getTicketTopShape(requireContext())
        currentView.findViewById<TextView>(R.id.tv__carnet_tickets_number).visibility = View.VISIBLE
        currentView.findViewById<RelativeLayout>(R.id.rl__carnet_description).background =
            CardViewUtils.getTicketBottomShape(requireContext(), R.color.athens_grey)
    }

    private fun setupStandardView() {

        view!!.findViewById<CardView>(R.id.cv__route).visibility = View.VISIBLE
        view!!.findViewById<CardView>(R.id.cv__class).visibility = View.VISIBLE

        // The confirm button opens the order summary, the class card the class picker and the
        // route card the via picker, each with the current tripData.
        view!!.findViewById<Button>(R.id.btn__confirm_product).setOnClickListener {
            navController.navigate(
                BuyCarnetDetailFragmentDirections.showOrderSummary(
                    tripData = tripData
                )
            )
        }

        // This draws the initial texts from the argument tripData, before any picker has returned
        // a result.
        updateViewTexts()

        currentView.findViewById<CardView>(R.id.cv__class).setOnClickListener {
            navController.navigate(
                BuyCarnetDetailFragmentDirections.showAvailableClasses(
                    tripData = tripData
                )
            )
        }
        currentView.findViewById<CardView>(R.id.cv__route).setOnClickListener {
            navController.navigate(
                BuyCarnetDetailFragmentDirections.showAvailableVias(
                    tripData = tripData
                )
            )
        }

        // Adding an observer to a lifecycle that is already past CREATED replays ON_CREATE at
        // once, so setBackstackObserver runs right away while this entry is current.
        navController.currentBackStackEntry?.lifecycle?.addObserver(BackstackObserver {
            setBackstackObserver()
        })
    }

    private fun setBackstackObserver() {
        // Each picker has its own ResponseData key, so the class and via results arrive through
        // two separate LiveData entries in the same savedStateHandle.
        val updatedTripDataBackCD =
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<TripData>(
                ClassSelectionDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value
            )
        // LiveData hands a newly registered observer its last stored value, so a result set before
        // the view was recreated is applied at once; viewLifecycleOwner drops the observer when
        // the view is destroyed.
        updatedTripDataBackCD?.observe(viewLifecycleOwner) { result ->
            tripData = result
            updateViewTexts()
        }

        val updatedTripDataBackVS =
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<TripData>(
                ViaSelectionDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value
            )
        // This applies the via picker's result in the same way, so whichever picker answered last
        // decides tripData.
        updatedTripDataBackVS?.observe(viewLifecycleOwner) { result ->
            tripData = result
            updateViewTexts()
        }
    }

    private fun updateViewTexts() {
        // If the carnet has no vias, getViasName receives the direct-path text as its fallback;
        // the distance always comes from selectedCarnet.distanceKm.
        currentView.findViewById<TextView>(R.id.tv__route).text = getString(
            R.string.BuyCarnetVias,
            viewModel.getViasName(
                noViasString = getString(
                    R.string.CarnetPathListDirect
                ),
                selectedProduct = tripData.wayTripSolution!!.selectedCarnet!!
            ),
            tripData.wayTripSolution!!.selectedCarnet!!.distanceKm
        )

        // Any selectedClass other than FIRST, null included, shows the second-class label.
        currentView.findViewById<TextView>(R.id.tv__class).text = getString(
            if (tripData.wayTripSolution?.selectedClass == CatalogueProductClassResponseBody.FIRST)
                R.string.CarnetClassFirst else R.string.CarnetClassSecond
        )
        // A missing price is shown as a formatted zero rather than left blank.
        currentView.findViewById<Button>(R.id.btn__confirm_product).text = getString(
            R.string.ContinueWithPrice,
            TNUtils.currencyFormat(tripData.wayTripSolution?.selectedCarnet?.price ?: BigDecimal.ZERO)
        )
    }

    // Runs the given callback once the observed back stack entry reaches the created state
    class BackstackObserver(
        private val backstackObserver: () -> Unit
    ) : DefaultLifecycleObserver {
        /**
         * Only this callback does work; the other overrides just call super.
         */
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            backstackObserver()
        }
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }
}
