/*
 * Click handler whose int type picks the action: back navigation for a login/registration
 * fragment's activity, or the infobox popup for a solution detail fragment.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment.SolutionDetailDetailsFragment

class BackClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // The cast throws if the fragment's class doesn't match the type.
            0 -> (fragment as TNLoginRegistrationFragment).requireActivity().onBackPressed()
            else -> SolutionDetailDetailsFragment.showInfoboxPopup(fragment as SolutionDetailDetailsFragment)
        }
    }
}
