/*
 * Screen where the user picks a start station, a destination station and a departure date and
 * time, then opens the solution list to subscribe to notifications for that trip. Station choices
 * come back from the station list screen through the current back stack entry's saved state under
 * "selected_stations". The date comes back from DateTimePickerDialog through onDateSet. Every
 * change ends in updateView, which redraws the labels, colours and search button. onViewCreated
 * must run before onResume and updateView, because it sets currentView and navController, which
 * both of them read.
 */
package it.dalrodor.app.ui.profile.notifications

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavController

import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.fragments.dialog.DateTimePickerDialog
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.tariffmanager.trip.TripSearchData

import java.text.DateFormat
import java.util.Calendar

@AndroidEntryPoint
class NotificationsSolutionSearchFragment : Hilt_NotificationsSolutionSearchFragment(),
    View.OnClickListener, DateTimePickerDialog.TNDatePickerDialogInterface {

    private lateinit var navController: NavController
    private lateinit var currentView: View
    /**
     * Both stations stay null until chosen in the station list; the search button navigates only
     * when both are set.
     */
    private var startStation: StationResponseBody? = null
    private var destinationStation: StationResponseBody? = null

    /**
     * Starts at the moment the fragment is built. onViewCreated moves it forward to the current
     * time if it has fallen into the past.
     */
    private var departureCalendar = Calendar.getInstance()

    /**
     * Calls the given callback when the observed lifecycle reaches CREATED. A lifecycle that is
     * already past CREATED sends onCreate as soon as the observer is added, so the callback then
     * runs at once.
     */
    class BackstackObserver(private val backstackObserver: () -> Unit) :
        DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            backstackObserver()
        }
    }

    // Receives the stations chosen in the station list screen
    private fun setBackstackObserver() {
        // LiveData hands the last stored pair to each new observer, so a result saved before this
        // call is still delivered. The observation is tied to the view lifecycle.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Pair<StationResponseBody?, StationResponseBody?>>(
            "selected_stations"
        )?.observe(viewLifecycleOwner, Observer {
            // The first station always replaces the current start, even with null. The second
            // replaces the destination only when non-null, so a result of (A, null) keeps a
            // destination B chosen earlier.
            startStation = it.first
            destinationStation = it.second ?: destinationStation
            updateView()
        })
    }

    override fun onClick(v: View?) {
        // Any exception from building trip data or navigating is logged, not thrown.
        try {
            when (v?.id) {
                R.id.b__search -> {
                    if (startStation != null && destinationStation != null) {
                        // A one-way search with no changes, departing at the chosen calendar time.
                        val tripSearchData = TripSearchData(
                            fromStation = startStation,
                            toStation = destinationStation,
                            departureDate = departureCalendar.time,
                            includeSolutionsWithChanges = false,
                            roundTrip = false
                        )
                        val tripData = TripData(
                            searchData = tripSearchData,
                            selectedProductCategory = CatalogueProductCategoryResponseBody.TICKET,
                            _sellableProductsCategories = emptyList()
                        )

                        // The price is hidden and subscribe mode is on. Control returns to the
                        // notifications settings screen, not to this one.
                        navController.navigate(
                            NotificationsSolutionSearchFragmentDirections.showSolutions(
                                hidePrice = true,
                                subscribe = true,
                                tripData = tripData,
                                returnFragmentId = R.id.notifications_settings_fragment
                            )
                        )
                    }
                }

                R.id.rl__starting_point_container -> {
                    // The list returns to this fragment, so its result lands on this entry's saved
                    // state, where setBackstackObserver reads it. No departure station is passed
                    // for the start choice.
                    navController.navigate(
                        NotificationsSolutionSearchFragmentDirections.showStationList(
                            returnFragmentId = R.id.notifications_solutions_search_fragment,
                            departureStation = null,
                            isTunnelActive = false,
                            showCompatibleProduct = false,
                            includeMetaStation = true
                        )
                    )
                }

                R.id.rl__destination_point_container -> {
                    // Passes the current start station, which may be null, as departureStation for
                    // the destination list.
                    navController.navigate(
                        NotificationsSolutionSearchFragmentDirections.showStationList(
                            returnFragmentId = R.id.notifications_solutions_search_fragment,
                            departureStation = startStation,
                            isTunnelActive = false,
                            showCompatibleProduct = false,
                            includeMetaStation = true
                        )
                    )
                }

                R.id.ll__going_date -> {
                    val datePicker = DateTimePickerDialog().apply {
                        arguments = Bundle().apply {
                            // The current calendar is serialized with Gson under ARG_DATE, so the
                            // dialog opens on the date already chosen.
                            putString("ARG_DATE", Gson().toJson(departureCalendar))
                        }
                        // The dialog reports back to this fragment through onDateSet, tagged as a
                        // departure date.
                        setListener(
                            this@NotificationsSolutionSearchFragment,
                            DateTimePickerDialog.TNDatePickerDialogInterface.Tag.DEPARTURE_DATE.value
                        )
                    }
                    // Shown with the child fragment manager, so the dialog belongs to this
                    // fragment.
                    datePicker.show(childFragmentManager, null)
                }
            }
        } catch (e: Exception) {
            Log.e("NotificationsSettings", "Error selecting notifications", e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__notifications_solutions_search, container, false)
    }

    /**
     * datePickerFor is not checked; any callback replaces the departure calendar with the given
     * object.
     */
    override fun onDateSet(datePickerFor: Int, calendar: Calendar) {
        departureCalendar = calendar
        updateView()
    }

    override fun onResume() {
        super.onResume()

        // Click listeners are attached again on each resume, all routed to onClick.
        currentView.apply {
            findViewById<Button>(R.id.b__search).setOnClickListener(this@NotificationsSolutionSearchFragment)
            findViewById<LinearLayout>(R.id.ll__going_date).setOnClickListener(this@NotificationsSolutionSearchFragment)
            findViewById<RelativeLayout>(R.id.rl__starting_point_container).setOnClickListener(
                this@NotificationsSolutionSearchFragment
            )
            findViewById<RelativeLayout>(R.id.rl__destination_point_container).setOnClickListener(
                this@NotificationsSolutionSearchFragment
            )
        }

        // Each resume registers a BackstackObserver on the current entry. It is already created by
        // then, so setBackstackObserver runs at once.
        navController.currentBackStackEntry?.lifecycle
            ?.addObserver(BackstackObserver { setBackstackObserver() })

        updateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept for updateView and onResume, which look up child views through it.
        currentView = view
        navController = NavHostFragment.findNavController(this)

        // Example: a calendar set at 10:00 whose view is recreated at 10:05 moves to 10:05. A
        // future date set by the picker is kept.
        val now = Calendar.getInstance()
        if (now.after(departureCalendar)) {
            departureCalendar = now
        }

        (activity as? LanrotorActivity)?.setupToolbar(
            getString(R.string.NotificationsSolutionSearch)
        )
    }

    /**
     * Colours a station green only once it is set. Nothing resets the text or colours when a
     * station is null.
     */
    fun updateView() {
        if (startStation != null) {
            val tvName = currentView.findViewById<TextView>(R.id.tv__starting_point)
            tvName.text = startStation!!.name
            currentView.findViewById<ImageView>(R.id.iv__starting_point_icon).apply {
                setColorFilter(ResourcesCompat.getColor(resources, R.color.green, null))
                backgroundTintList =
                    ResourcesCompat.getColorStateList(resources, R.color.circle_green, null)
            }
            tvName.setTextColor(ResourcesCompat.getColor(resources, R.color.green, null))
        }

        if (destinationStation != null) {
            val tvName = currentView.findViewById<TextView>(R.id.tv__destination_point)
            tvName.text = destinationStation!!.name
            currentView.findViewById<ImageView>(R.id.iv__destination_point_icon).apply {
                setColorFilter(ResourcesCompat.getColor(resources, R.color.green, null))
                backgroundTintList =
                    ResourcesCompat.getColorStateList(resources, R.color.circle_green, null)
            }
            tvName.setTextColor(ResourcesCompat.getColor(resources, R.color.green, null))
        }

        // Short date and time in the device's default locale.
        val formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        currentView.findViewById<TextView>(R.id.tv__start_date)?.text =
            formatter.format(departureCalendar.time)

        // The full green background marks a ready search; the opacity variant marks a missing
        // station. The button stays clickable either way, and onClick guards the navigation.
        if (startStation != null && destinationStation != null) {
            currentView.findViewById<Button>(R.id.b__search)
                .background =
                ResourcesCompat.getDrawable(resources, R.drawable.btn_main_background_green, null)
        } else {
            currentView.findViewById<Button>(R.id.b__search).background =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.btn_main_background_green_opacity,
                    null
                )
        }
    }
}
