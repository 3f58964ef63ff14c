/*
 * Hosts a Compose passenger-info screen for one trip. The TripData comes from the navigation
 * arguments in onCreate and is handed to a factory-built view model. When the screen proceeds, it
 * navigates to the order summary with the TripData it supplies. An info menu item logs an
 * analytics event and opens a cancelable dialog. onCreate must have run before the view model is
 * first created, because the factory reads tripData.
 */
package it.dalrodor.app.ui.buy.ivol.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.buy.ivol.layout.PassengerInfoScreen
import it.dalrodor.app.ui.buy.ivol.viewModel.PassengerInfoViewModel
import it.dalrodor.app.ui.buy.ivol.viewModel.PassengerInfoViewModelFactory
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.trenordui.theme.LanrotorTheme

@AndroidEntryPoint
class PassengerInfoFragment : Hilt_PassengerInfoFragment() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tripData: TripData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was started without an argument bundle.
        tripData = PassengerInfoFragmentArgs.fromBundle(requireArguments()).tripData
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__info, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as? LanrotorActivity)?.setupToolbar(
            getString(R.string.PassengerInfoTitle)
        )
        (requireActivity() as? LanrotorActivity)?.hideBottomNavigationView()

        // The factory runs only when no PassengerInfoViewModel exists yet for this fragment, so
        // after recreation the existing model keeps the tripData it was built with.
        val passengerInfoViewModel by viewModels<PassengerInfoViewModel> {
            PassengerInfoViewModelFactory(
                requireActivity().application,
                tripData
            )
        }

        return ComposeView(context = requireContext()).apply {
            setContent {
                LanrotorTheme {
                    PassengerInfoScreen(
                        viewModel = passengerInfoViewModel,
                        onProceed = ::showOrderSummary
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the info tap; any other item returns false so other handlers can
        // take it.
        if (item.itemId == R.id.info) {
            TNApplication.instance.analytics.send(
                "Riepilogo viaggio",
                "riepilogo_viaggio",
                "tap_informazioni",
                "riepilogo_viaggio-popup_tariffa"
            )
            val dialog = CustomInfoDialog.newInstance(
                getString(R.string.news_info),
                getString(R.string.PassengerDataInfoMessage),
                getString(R.string.DifferentTotalOk),
                null
            )
            dialog.isCancelable = true
            // The tag names the dialog inside the child fragment manager.
            dialog.show(childFragmentManager, "estimated_price")

            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The options menu is enabled only here, so menu__info is inflated after the view exists.
        setHasOptionsMenu(true)
    }

    fun showOrderSummary(tripData: TripData) {
        // Navigates with the generated direction, carrying the TripData given by the screen rather
        // than the field.
        findNavController().navigate(
            PassengerInfoFragmentDirections.showOrderSummary(
                tripData = tripData
            )
        )
    }
}
