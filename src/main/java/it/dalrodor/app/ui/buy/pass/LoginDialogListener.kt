/*
 * Handles the buttons of the login dialog shown over the pass list. Confirm opens a registration
 * screen, and the view model's isAzureActive flag picks which one. Cancel leaves the screen only
 * in one case, and neutral does nothing.
 */
package it.dalrodor.app.ui.buy.pass

import android.content.Intent
import androidx.navigation.fragment.findNavController
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.RegistrationFullActivity
import it.lanrotor.login_registration.activities.RegistrationUpgradeActivity

class LoginDialogListener(private val fragment: PassListFragment) : CustomInfoDialog.CustomDialogListener {
    override fun onConfirm() {
        fragment.startActivity(
            if (fragment.viewModel.isAzureActive()) {
                Intent(fragment.requireContext(), RegistrationUpgradeActivity::class.java)
            } else {
                Intent(fragment.requireContext(), RegistrationFullActivity::class.java)
            }
        )
    }

    override fun onCancel() {
        // Going back only makes sense when tariffs were preselected; otherwise the user stays on
        // the pass list.
        if (fragment.searchedPass.selectedCatalogueTariffs != null)
            fragment.findNavController().navigateUp()
    }

    override fun onNeutral() = Unit
}
