/*
 * Routes one click to one of four actions chosen by a: resetting a search view, confirming a quick
 * trip solution, going back from a residence registration screen, or submitting an open-question
 * answer. b holds the object the chosen action works on and must match that action's type, since
 * every branch casts it.
 */
package com.google.android.material.search

import android.net.Uri
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.google.android.material.textfield.TextInputEditText

import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.SolutionQuickDetails
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.SolutionQuickDetailsDirections
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.viewModels.SolutionDetailViewModel
import it.dalrodor.app.ui.fragments.RegistrationFullResidenceFragment
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.EmployeeOpenQuestionFragment
import it.lanrotor.core.contentLocalization.service.LocalizedMessage
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.tariffmanager.trip.TripData

public class r_2(
    public final val b: Any,
    public final val a: Int,
) : View.OnClickListener {
    public override fun onClick(view: View) {
        when (a) {
            0 -> {
                val searchView: SearchView = b as SearchView
                searchView.clearText()
                // The text is cleared in every case, but focus and the keyboard follow only when v
                // is true.
                if (searchView.v) {
                    searchView.requestFocusAndShowKeyboard()
                }
            }
            1 -> {
                val details: SolutionQuickDetails = b as SolutionQuickDetails
                val tripData: TripData = details.solutionQuickDetailsViewModel.tripData
                val selectedSolution: SolutionPurchaseData = details.solutionQuickDetailsViewModel.selectedSolution
                val isReturnSolution: Boolean = details.solutionQuickDetailsViewModel.isReturnSolution
                // The solution is added before navigating, so the view model built below sees it
                // in tripData. The add happens even when no NavController is present.
                tripData.add(selectedSolution, isReturnSolution)
                val navController: NavController? = details.navController
                if (navController != null) {
                    // The view model is always built with false and an empty message list,
                    // whatever the quick-details state is.
                    val viewModel: SolutionDetailViewModel = SolutionDetailViewModel(details.solutionQuickDetailsViewModel.tripData, details.solutionQuickDetailsViewModel.isReturnSolution, false, emptyList<LocalizedMessage>())
                    val action: NavDirections = SolutionQuickDetailsDirections.showDetail(viewModel, details.redTheme)
                    navController.navigate(action)
                }
            }
            2 -> {
                val fragment: RegistrationFullResidenceFragment = b as RegistrationFullResidenceFragment
                // The host must be a non-null AppCompatActivity, or the cast throws.
                val activity: FragmentActivity? = fragment.activity
                (activity as AppCompatActivity).onBackPressed()
            }
            else -> {
                // Any a other than 0, 1 and 2 reaches this branch.
                val fragment: EmployeeOpenQuestionFragment = b as EmployeeOpenQuestionFragment
                // The answer is trimmed so that whitespace-only input such as "  " becomes empty
                // and is sent as null below.
                val answer: String = fragment.currentView.findViewById<TextInputEditText>(R.id.it__answer).text.toString().trim()
                // A photo that cannot be encoded is sent as no photo
                val encodedPhoto: String? = try {
                    val photoUri: Uri? = fragment.photoUri
                    // When there is no photo URI, the result is also null and the encoder is never
                    // called.
                    if (photoUri != null) fragment.encodePhotoToBase64(photoUri) else null
                } catch (e: Exception) {
                    null
                }
                fragment.submitAnswer(if (!answer.isBlank()) answer else null, encodedPhoto)
            }
        }
    }
}
