/*
 * Lets a user type a train identifier, look it up through the view model and see the matching
 * solutions that are still relevant. onViewCreated gives the list an empty GroupAdapter and adds a
 * search-key listener to the text field. Pressing search hides the keyboard and calls searchTrain,
 * which runs the lookup in the fragment's lifecycle coroutine scope while a loader is shown.
 * updateRecyclerView then filters the returned solutions and replaces the adapter's items with one
 * row per solution or a single no-results row. The bottom-sheet manager passed to the constructor
 * is handed to every train row.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import it.dalrodor.app.R
import it.dalrodor.app.ui.passengersMonitoring.BottomSheetFragmentUtils
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.recyclerView.ControllerNoTrainsFoundItem
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.recyclerView.ControllerTrainItem
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.PassengersMonitoringViewModel
import it.lanrotor.core.models.Status
import it.lanrotor.repository.services.hafas.models.HafasSolution
import kotlinx.coroutines.launch
import java.util.Calendar

class CrowdingControllersSelectTrainFragment(
    private val crowdingBottomSheetInterface: BottomSheetFragmentUtils.IBottomSheetManager
) : Fragment() {
    companion object {
        const val FRAGMENT_TAG = "CROWDING-CONTROLLERS-SELECT-TRAIN"
    }

    // Init in onViewCreated
    private lateinit var currentView: View
    /**
     * Obtained with this fragment as owner, so it is scoped to the fragment rather than shared
     * with the instance the hosting activity creates.
     */
    private lateinit var passengersMonitoringViewModel: PassengersMonitoringViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment__crowding_controllers_select_train,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("FCA", "CROWDING-CONTROLLERS-SELECT-TRAIN onViewCreated")

        currentView = view
        passengersMonitoringViewModel =
            ViewModelProvider(this).get(PassengersMonitoringViewModel::class.java)

        currentView.findViewById<RecyclerView>(R.id.rv__controllers_trains).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // updateRecyclerView casts the adapter back to GroupAdapter, so the adapter set here
            // must stay a GroupAdapter.
            adapter = GroupAdapter<GroupieViewHolder>()

            ViewUtils.disableRecyclerViewAnimationOnItemUpdate(this)
        }

        currentView.findViewById<AppCompatEditText>(R.id.et__controllers_search_train)
            .setOnEditorActionListener { textView: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.d("FCA", "Action search!!")
                    ViewUtils.hideKeyboard(
                        currentView.findViewById(R.id.et__controllers_search_train),
                        requireContext()
                    )
                    // The text is trimmed first, so a query of only spaces becomes empty and
                    // searchTrain ignores it.
                    searchTrain(textView.text.toString().trim())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
    }

    private fun searchTrain(searchText: String) {
        // A blank query starts nothing, leaving the current rows and the loader as they are.
        if (searchText.isNotEmpty()) {
            lifecycleScope.launch {
                currentView.findViewById<View>(R.id.v__loader_animation).visibility = View.VISIBLE
                // await suspends this coroutine until the lookup's resource is ready; the loader
                // stays visible meanwhile and every branch below hides it again.
                val resource = passengersMonitoringViewModel.findTrainByIdAsync(searchText).await()
                when (resource.status) {
                    Status.SUCCESS -> {
                        Log.d("FCA", "Solutions SUCCESS")
                        currentView.findViewById<View>(R.id.v__loader_animation).visibility = View.GONE
                        updateRecyclerView(resource.data!!)
                    }
                    Status.ERROR -> {
                        Log.d("FCA", "Solutions ERROR " + resource.message)
                        currentView.findViewById<View>(R.id.v__loader_animation).visibility = View.GONE
                        // An error replaces any earlier results with the no-results row, because
                        // an empty list yields no train items.
                        updateRecyclerView(listOf())
                    }
                    else -> {
                        // Other statuses only hide the loader
                        currentView.findViewById<View>(R.id.v__loader_animation).visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Keeps a solution only when it has an arrival station, at least one journey, a named train on
     * its first journey and an arrival no more than one hour ago, then pushes the resulting rows
     * to the adapter.
     */
    private fun updateRecyclerView(list: List<HafasSolution>) {
        // Remove the solutions without an arrival station or journeys, the ones whose first
        // train has no name and the ones that arrived more than 1 hour ago
        val filteredList = list.filter { solution ->
            val arrivalStation = solution.arrivalStation
            if (arrivalStation == null || solution.journeyList.isEmpty()) {
                false
            } else {
                // Joins the calendar day of date with the hour and minute of arrivalTime and zero
                // seconds; for example, a date on some day and an arrivalTime of 10:30 give that
                // day at 10:30:00.
                val arrivalSolutionTimeMillis =
                    if (solution.date != null && solution.arrivalTime != null) {
                        val calArrivalTime = Calendar.getInstance()
                        calArrivalTime.time = solution.arrivalTime!!
                        val calArrivalDate = Calendar.getInstance()
                        calArrivalDate.time = solution.date!!
                        calArrivalDate.set(Calendar.HOUR_OF_DAY, calArrivalTime.get(Calendar.HOUR_OF_DAY))
                        calArrivalDate.set(Calendar.MINUTE, calArrivalTime.get(Calendar.MINUTE))
                        calArrivalDate.set(Calendar.SECOND, 0)
                        calArrivalDate.timeInMillis
                    } else {
                        // Without a date or time the arrival counts as epoch 0, so the one-hour
                        // check below fails and the solution is dropped.
                        0L
                    }
                Log.d("FCA", "Controllers solution arrival millis $arrivalSolutionTimeMillis")
                // An arrival at 10:30 keeps the solution until the current time passes 11:30 and
                // drops it after that.
                System.currentTimeMillis() <= arrivalSolutionTimeMillis + 60L * 60L * 1000L // 1 hour
                    && solution.journeyList.first().train?.name != null
            }
        }
        // Each row gets its list position as id (0, 1, 2 and so on), so the no-results row always
        // takes 0; updateAsync diffs the new rows against the current ones before applying them.
        val items = mutableListOf<Item<*>>()
        if (filteredList.isEmpty()) {
            // No results
            items.add(ControllerNoTrainsFoundItem(items.size))
        } else {
            // Results
            filteredList.forEach { solution ->
                items.add(ControllerTrainItem(items.size, solution, crowdingBottomSheetInterface))
            }
        }
        (currentView.findViewById<RecyclerView>(R.id.rv__controllers_trains).adapter as GroupAdapter<*>).updateAsync(
            items
        )
    }
}
