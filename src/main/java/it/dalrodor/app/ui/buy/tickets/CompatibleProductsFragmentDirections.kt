/*
 * Offers one navigation action, with no arguments, that leads to the destination
 * R.id.return_to_buy_tickets_with_arguments.
 */
package it.dalrodor.app.ui.buy.tickets

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.R

class CompatibleProductsFragmentDirections private constructor() {
    companion object {
        fun returnToBuyTicketsWithArguments(): NavDirections =
            ActionOnlyNavDirections(R.id.return_to_buy_tickets_with_arguments)
    }
}
