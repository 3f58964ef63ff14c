package listeners

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import it.dalrodor.app.ui.thankYouPage.ThankYouPageFragment
import it.dalrodor.app.ui.thankYouPage.ThankYouPageFragmentDirections

/**
 * Confirm button of the thank-you page: the flow is over, so the user goes back to the tickets.
 */
class ConfirmClickListener(private val fragment: ThankYouPageFragment) : View.OnClickListener {

    /**
     * The fragment must sit in a NavHostFragment, or findNavController throws.
     */
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment)
            .navigate(ThankYouPageFragmentDirections.returnToTickets())
    }
}
