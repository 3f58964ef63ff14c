/*
 * Offers the navigation action back to the tickets destination; it carries no arguments.
 */
package it.dalrodor.app.ui.thankYouPage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.dalrodor.app.R

public class ThankYouPageFragmentDirections private constructor() {
  public companion object {
    public fun returnToTickets(): NavDirections = ActionOnlyNavDirections(R.id.return_to_tickets)
  }
}
