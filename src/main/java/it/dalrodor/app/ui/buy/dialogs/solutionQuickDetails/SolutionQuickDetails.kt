/*
 * Frameless dialog fragment that shows a quick view of one journey solution. onCreate reads the
 * view model, the theme flag and the confirm-button flag from the navigation arguments.
 * onViewCreated then embeds a trains-detail child fragment built from the view model's selected
 * solution and styles the confirm button from those flags. Tapping the button pops the back stack
 * of the activity's nav_host_fragment.
 */
package it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.ui.buy.dialogs.solutionQuickDetails.viewModels.ISolutionQuickDetailsViewModel
import it.dalrodor.app.ui.buy.tickets.HafasSolutionTrainsDetailFragment

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class SolutionQuickDetails : Hilt_SolutionQuickDetails() {

    private var navController: NavController? = null
    /**
     * Comes from the navigation arguments in onCreate and must be set before onViewCreated reads
     * selectedSolution.
     */
    private lateinit var solutionQuickDetailsViewModel: ISolutionQuickDetailsViewModel
    private var redTheme = false
    /**
     * False hides the confirm button with GONE, so it takes no layout space.
     */
    private var confirmButtonVisible = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before the dialog is created, which is why it runs in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
        // A missing arguments bundle is replaced by an empty one before parsing.
        val arg = SolutionQuickDetailsArgs.fromBundle(arguments ?: Bundle())
        solutionQuickDetailsViewModel = arg.solutionQuickDetailsViewModel
        redTheme = arg.redTheme
        confirmButtonVisible = arg.isConfirmButtonVisible
        navController = NavHostFragment.findNavController(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment__solution_quick_detail_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragment = HafasSolutionTrainsDetailFragment.newInstance(
            selectedSolution = solutionQuickDetailsViewModel.selectedSolution,
            isQuickDetail = true,
            fragmentTag = FRAGMENT_TAG
        )
        // replace removes any fragment already in the container, so each view creation shows one
        // detail fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.trains__detail__container, fragment, "trains_detail")
            .commit()
        // Only the red theme changes the button background; otherwise the layout's default stays.
        if (redTheme) {
            requireView().findViewById<Button>(R.id.btn__go_to_journey)
                .background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_main_background_red,
                null
            )
        }
        requireView().findViewById<Button>(R.id.btn__go_to_journey).visibility =
            if (confirmButtonVisible) View.VISIBLE else View.GONE
        requireView().findViewById<Button>(R.id.btn__go_to_journey).setOnClickListener(
            View.OnClickListener { _ ->
                with(requireActivity().findNavController(R.id.nav_host_fragment)) {
                    popBackStack()
                }
            }
        )
    }

    fun moveToDetailOnTab(tabIndex: Int) {}

    companion object {
        const val FRAGMENT_TAG = "HAFAS_QUICK_DETAIL_DIALOG"
    }
}
