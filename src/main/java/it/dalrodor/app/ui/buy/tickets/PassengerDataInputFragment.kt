/*
 * Collects passenger details for the trip solution currently selected in the shared
 * SolutionsViewModel, then moves the buy flow on. onCreate wraps that solution in a
 * PassengerDataInputViewModel, which the list adapter edits. The adapter calls allFieldsCompleted
 * or someFiedsNotCompleted to switch the confirm button on or off. On confirm, onClick rewrites
 * the solution's passengers and navigates onward. A back stack observer copies any "selectedTrain"
 * TripData result back into the shared view model.
 */
package it.dalrodor.app.ui.buy.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.interfaces.OnPassengerDataInputCompleted
import it.dalrodor.app.ui.DividerItemDecorator
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragmentDirections
import it.dalrodor.app.viewmodel.PassengerDataInputViewModel
import it.dalrodor.app.viewmodel.SolutionsViewModel
import it.lanrotor.core.models.Resource
import it.lanrotor.tariffmanager.tariff.models.PassengerNominative
import it.lanrotor.tariffmanager.trip.TripData
import java.util.Date

class PassengerDataInputFragment : Fragment(), View.OnClickListener,
    PassengerDataInputListener {

    /**
     * Scoped to the buy-product nav graph, so every screen in that graph sees the same trip data,
     * and it outlives this fragment while the graph stays on the back stack.
     */
    val solutionsViewModel: SolutionsViewModel by navGraphViewModels(R.id.nav__buy_product)

    private var passengersDataListener: OnPassengerDataInputCompleted? = null

    lateinit var passengerDataInputViewModel: PassengerDataInputViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires tripData to be loaded with a current trip solution before this fragment is
        // created, otherwise one of the !! operators throws.
        val currentTripSolution = solutionsViewModel.tripData.value!!.data!!.getCurrentTripSolution()!!
        passengerDataInputViewModel = PassengerDataInputViewModel(currentTripSolution)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_passenger_data_input_list, container, false)

        // Set the adapter
        val recyclerView: RecyclerView? = view.findViewById(R.id.list)
        if (recyclerView != null) {
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)

                adapter =
                    PassengerDataInputRecyclerViewAdapter(
                        passengerDataInputViewModel,
                        this@PassengerDataInputFragment,
                        context
                    )

                // The divider decoration is added only when the drawable resolves; a null drawable
                // leaves the list without dividers.
                ContextCompat.getDrawable(context, R.drawable.divider_line)
                    ?.let { DividerItemDecorator(it) }?.also { addItemDecoration(it) }
            }
        }

        // A lifecycle observer added after the entry is already created is caught up at once, so
        // setBackstackObserver runs even though the entry is past ON_CREATE by now.
        findNavController().currentBackStackEntry?.lifecycle?.addObserver(
            BackstackObserver(::setBackstackObserver)
        )

        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.TiloInsertPassengerTitle))

        return view
    }

    /**
     * Another destination may leave a TripData under "selectedTrain" in this entry's saved state.
     * It then replaces tripData as a success resource with code 200. The observation is tied to
     * viewLifecycleOwner, so it stops when this view is destroyed.
     */
    private fun setBackstackObserver() {
        findNavController().currentBackStackEntry?.
        savedStateHandle?.
        getLiveData<TripData>("selectedTrain")?.
        observe(viewLifecycleOwner) {
            solutionsViewModel.tripData.value = Resource.success(200, it)
        }
    }

    fun setPassengersDataListener(listener: OnPassengerDataInputCompleted) {
        this.passengersDataListener = listener
    }

    /**
     * The confirm button gets its click listener only here, so taps on it do nothing until the
     * adapter reports every field as filled.
     */
    override fun allFieldsCompleted() {
        view!!.findViewById<Button>(R.id.b__confirm).setOnClickListener(this)
        view!!.findViewById<Button>(R.id.b__confirm).setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_main_background_green,
                null
            ))
    }

    /**
     * Dropping the listener makes further taps ignored; the faded background shows the disabled
     * state.
     */
    override fun someFiedsNotCompleted() {
        view!!.findViewById<Button>(R.id.b__confirm).setOnClickListener(null)
        view!!.findViewById<Button>(R.id.b__confirm).setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_main_background_green_opacity,
                null
            ))
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.b__confirm) {
            val tripData = solutionsViewModel.tripData.value!!.data!!
            // Clearing first means confirming again after going back replaces the passengers
            // instead of adding them twice.
            tripData.getCurrentTripSolution()?.removeAllPassengers()
            for (passengerNominative in passengerDataInputViewModel.passengerDataList) {
                val passenger = passengerNominative.passengerData
                // Name, surname and birthdate must all be non-null at this point, otherwise the !!
                // operators throw.
                val passengerNominativeModel = PassengerNominative(
                    passenger.name!!, passenger.surname!!, Date(passenger.birthdate!!)
                )
                solutionsViewModel.tripData.value!!.data!!
                    .getCurrentTripSolution()
                    ?.addPassenger(
                        passengerNominativeModel,
                        passengerNominative.type
                    )
            }
            // A trip that needs a return, with this screen on the outbound leg, goes to the return
            // solution list with isReturnSolution true. Any other case, including the return leg
            // itself, goes straight to the order summary.
            val navDirections =
                if (solutionsViewModel.tripData.value!!.data!!.isReturnSolutionRequired()
                    && !solutionsViewModel.isReturnSolution()
                ) {
                    SolutionDetailFragmentDirections.showReturnSolutionsList(
                        tripData = solutionsViewModel.tripData.value?.data,
                        isReturnSolution = true
                    )
                } else {
                    SolutionDetailFragmentDirections.showOrderSummary(
                        solutionsViewModel.tripData.value!!.data!!
                    )
                }
            findNavController().navigate(navDirections)
        }
    }

    /**
     * Runs the given callback when the observed lifecycle reaches ON_CREATE, which happens at most
     * once per lifecycle.
     */
    class BackstackObserver(private val backstackObserver: () -> Unit) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            backstackObserver()
        }
    }
}
