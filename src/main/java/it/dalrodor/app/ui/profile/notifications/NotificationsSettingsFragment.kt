/*
 * Shows the user's notification subscriptions in a list with four sections: trains, stations,
 * lines and travel solutions. Switching a train, station or line entry queues a bookmark change in
 * TNBookmarkManager, and onPause then calls its sync. Switching a solution, or receiving a new
 * trip, goes through the view model and then rebuilds the whole list through refreshAdapter.
 * onViewCreated must run before onResume, because it sets the navController, the adapter and the
 * view model that refreshAdapter and the back-stack callback rely on. A trip stored under
 * "selectedTrain" in the current back stack entry's saved state is subscribed through the view
 * model as soon as it is observed.
 */
package it.dalrodor.app.ui.profile.notifications

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.BookmarkRequest
import it.dalrodor.app.model.network.bookmarks.Direttrice
import it.dalrodor.app.model.network.bookmarks.Station
import it.dalrodor.app.model.network.bookmarks.Train
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.profile.notifications.items.NotificationSolutionsSubItem
import it.dalrodor.app.ui.profile.notifications.items.NotificationSubItem
import it.dalrodor.app.ui.profile.notifications.items.NotificationsSectionHeader
import it.dalrodor.app.ui.profile.notifications.viewModel.NotificationsSettingsViewModel
import it.dalrodor.app.ui.profile.notifications.viewModel.Solution
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Status
import it.lanrotor.tariffmanager.trip.TripData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for the notifications settings
 */
@AndroidEntryPoint
class NotificationsSettingsFragment : Hilt_NotificationsSettingsFragment(), View.OnClickListener {
    /**
     * Navigation Controller
     */
    private lateinit var navController: NavController

    /**
     * Custom viewModel
     */
    private lateinit var notificationsSettingsViewModel: NotificationsSettingsViewModel

    /**
     * Injected authentication service
     */
    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * Refresh the RecyclerView adapter
     */
    private fun refreshAdapter(){
        // Reset Adapter
        (requireView().findViewById<RecyclerView>(R.id.rv__sub_list).adapter as GroupAdapter<*>).clear()

        // The first three sections are built at once from the view model. Each item's callback
        // turns the switched entity and its new push flag into a bookmark whose type string
        // ("train", "station" or "direttrice") matches the header tag. A missing departure station
        // gives an empty name, and a null push shows as off.
        val trainsSection = Section()
        notificationsSettingsViewModel.getSubTrains().forEach {
            trainsSection.add(
                NotificationSubItem(
                    it.depStation?.name ?: "",
                    it.arrStation?.name,
                    it.label,
                    it.push ?: false,
                    it
                ) { train: Train, value: Boolean ->
                    val newBookmark = BookmarkRequest.Bookmark(
                        "train",
                        train.code,
                        train.label,
                        train.extra,
                        value
                    )
                    // The change is only placed in the shared manager's queue here; onPause calls
                    // its sync. If the fragment is detached, context is null and requireContext
                    // throws.
                    TNBookmarkManager.getInstance()
                        .addToNewBookmarkQueue(newBookmark, context ?: requireContext())
                }
            )
        }
        // The header is set after the loop so that groupCount counts the items just added; three
        // subscribed trains give a header count of 3, and none gives 0.
        trainsSection.setHeader(
            NotificationsSectionHeader(
                getString(R.string.trains),
                trainsSection.groupCount,
                "train",
            )
        )
        (requireView().findViewById<RecyclerView>(R.id.rv__sub_list).adapter as GroupAdapter<*>).add(trainsSection)

        val stationsSection = Section()
        notificationsSettingsViewModel.getSubStations().forEach {
            stationsSection.add(
                NotificationSubItem(
                    it.label ?: "",
                    null,
                    null,
                    it.push ?: false,
                    it
                ) { station: Station, value: Boolean ->
                    val newBookmark = BookmarkRequest.Bookmark(
                        "station",
                        station.code,
                        station.label,
                        station.extra,
                        value
                    )
                    TNBookmarkManager.getInstance().addToNewBookmarkQueue(newBookmark, requireContext())
                }
            )
        }
        stationsSection.setHeader(
            NotificationsSectionHeader(
                getString(R.string.stations),
                stationsSection.groupCount,
                "station",
            )
        )
        (requireView().findViewById<RecyclerView>(R.id.rv__sub_list).adapter as GroupAdapter<*>).add(stationsSection)

        val linesSection = Section()
        notificationsSettingsViewModel.getSubLines().forEach {
            linesSection.add(
                NotificationSubItem(
                    it.label ?: "",
                    null,
                    null,
                    it.push ?: false,
                    it
                ) { line: Direttrice, value: Boolean ->
                    val newBookmark = BookmarkRequest.Bookmark(
                        "direttrice",
                        line.code,
                        line.label,
                        line.extra,
                        value
                    )
                    TNBookmarkManager.getInstance().addToNewBookmarkQueue(newBookmark, requireContext())
                }
            )
        }
        linesSection.setHeader(
            NotificationsSectionHeader(
                getString(R.string.tab__traffic_lines),
                linesSection.groupCount,
                "direttrice",
            )
        )
        (requireView().findViewById<RecyclerView>(R.id.rv__sub_list).adapter as GroupAdapter<*>).add(linesSection)

        // Solutions are read inside a coroutine bound to the view lifecycle, so this section is
        // added after the notifyDataSetChanged at the end of this method. The coroutine is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val solutionsSection = Section()
            val subSolutionList = notificationsSettingsViewModel.getSubSolutions()
            // The list index is passed to each item along with the solution, so the items follow
            // the order returned by getSubSolutions.
            subSolutionList.forEachIndexed { index: Int, solution: Solution ->
                solutionsSection.add(
                    NotificationSolutionsSubItem(
                        index,
                        solution.isChecked,
                        solution
                    ) { sol: Solution, value: Boolean ->
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                view?.findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.VISIBLE
                            }
                            // The flag is set on the solution object before the patch, so the
                            // patched object carries the user's new value.
                            sol.isChecked = value
                            notificationsSettingsViewModel.patchSubSolutions(sol)
                            withContext(Dispatchers.Main) {
                                // A full rebuild is done on the main thread because refreshAdapter
                                // reads views and clears the adapter; a screen the user has left
                                // meanwhile has none, and is rebuilt when it resumes.
                                if (view != null) refreshAdapter()
                            }
                        }
                    }
                )
            }
            // Setting the header and changing the adapter happen on the main thread, after every
            // solution item has been added. This makes the header count equal the number of
            // solutions.
            withContext(Dispatchers.Main) {
                solutionsSection.setHeader(
                    NotificationsSectionHeader(
                        getString(R.string.SolutionsTitle),
                        solutionsSection.groupCount,
                        "",
                    )
                )
                try {
                    (requireView().findViewById<RecyclerView>(R.id.rv__sub_list).adapter as GroupAdapter<*>).remove(solutionsSection)
                } catch (e: Exception) {
                    // ignored
                }
                (requireView().findViewById<RecyclerView>(R.id.rv__sub_list).adapter as GroupAdapter<*>).add(solutionsSection)
                // The loading overlay that onResume shows is hidden only here, once the solutions
                // section is in the list. It therefore stays up while solutions load.
                requireView().findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.GONE
            }
        }
        (requireView().findViewById<RecyclerView>(R.id.rv__sub_list).adapter as GroupAdapter<*>).notifyDataSetChanged()
    }

    /**
     * Only the search button is handled. A failed navigate, such as one made from a destination
     * that lacks this action, is logged rather than crashing the screen.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.b__search) {
            try {
                navController.navigate(
                    NotificationsSettingsFragmentDirections.searchSolutions()
                )
            } catch (e: Exception) {
                Log.e("NotificationsSettings", "Error navigate notifications", e)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment__notifications_settings, container, false)

    /**
     * Queued bookmark changes from the switches are handed to sync before the fragment pauses, so
     * leaving the screen sends them.
     */
    override fun onPause() {
        TNBookmarkManager.getInstance().sync(requireContext())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The click listener is set again on each resume, on the view that exists at that point.
        requireView().findViewById<Button>(R.id.b__search).setOnClickListener(this)
        // Adding an observer to a lifecycle that has already passed CREATED replays onCreate right
        // away. BackstackObserver therefore runs its callback as soon as it is registered on an
        // entry that is already shown.
        navController.currentBackStackEntry?.lifecycle?.addObserver(
            BackstackObserver {
                navController.currentBackStackEntry
                    ?.savedStateHandle
                    ?.getLiveData<TripData>("selectedTrain")
                    ?.observe(this.viewLifecycleOwner) {
                        // The trip is taken out of the saved state as it arrives, so a later resume
                        // does not hand it over, and send it, again.
                        navController.currentBackStackEntry?.savedStateHandle?.remove<TripData>("selectedTrain")
                        // The overlay is shown on the main thread, and the suspend subscription
                        // call then runs on an IO coroutine.
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                view?.findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.VISIBLE
                            }
                            // This suspend call runs on an IO coroutine that is not tied to the
                            // view lifecycle, so the subscription is sent even if the user leaves;
                            // a screen left in the meantime has no view, shows nothing and is
                            // rebuilt when it resumes.
                            val res = notificationsSettingsViewModel.addSubSolutions(it)
                            withContext(Dispatchers.Main) {
                                // A view that is gone has nothing to update, so the dialog and the
                                // rebuild are both skipped.
                                if (view == null) return@withContext
                                // An error result shows a generic dialog, but the list is still
                                // rebuilt below so it reflects whatever the view model now holds.
                                if (res.status == Status.ERROR) {
                                    MaterialDialog(requireContext())
                                        .title(R.string.GenericErrorTitle)
                                        .message(R.string.GenericErrorMessage)
                                        .positiveButton(R.string.GenericErrorOk) { dialog ->
                                            dialog.dismiss()
                                        }
                                        .cancelOnTouchOutside(true)
                                        .show()
                                }
                                refreshAdapter()
                            }
                        }
                    }
            }
        )
        // The overlay is shown before the rebuild and is hidden when the solutions section is
        // added in refreshAdapter.
        requireView().findViewById<RelativeLayout>(R.id.fl__loading)?.visibility = View.VISIBLE
        refreshAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is stored for onClick and onResume, which both need it after the view
        // exists.
        navController = NavHostFragment.findNavController(this)

        // A fresh adapter is set on each view creation; refreshAdapter casts this adapter to
        // GroupAdapter, so it must be set before the first refresh.
        requireView().findViewById<RecyclerView>(R.id.rv__sub_list).adapter = GroupAdapter<GroupieViewHolder>()

        val application = requireActivity().application
        // The view model is built directly with the application and the injected service, not
        // taken from a provider, so each onViewCreated replaces it with a new instance.
        notificationsSettingsViewModel = NotificationsSettingsViewModel(application, authenticationService)

        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.NotificationsSettings))
        (activity as? LanrotorActivity)?.setBottomNavigationSelectedItem(R.id.nav_profile)
    }

    /**
     * Runs the given callback when the observed lifecycle is created
     */
    class BackstackObserver(private val backstackObserver: () -> Unit) : DefaultLifecycleObserver {
        /**
         * The callback runs once, when the observed entry's lifecycle reaches CREATED or when this
         * observer is added to a lifecycle that is already past that state.
         */
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            backstackObserver.invoke()
        }
    }
}
