/*
 * Builds the argument-free navigation action that opens the pass card info dialog from this
 * screen.
 */
package it.lanrotor.addPassCard.layout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.lanrotor.addPassCard.R

class UserCardInsertionFragmentDirections private constructor() {
    companion object {
        fun showPassCardInfoDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.show_pass_card_info_dialog)
    }
}
