/*
 * Forwards a navigation bar item selection to NavigationUI, which navigates to the destination
 * matching the menu item's id with the given saveState and returns whether it did.
 */
package app.ui.navigation

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

class NavBarItemListener(
    private val navController: NavController,
    private val saveState: Boolean
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, navController, saveState)
    }
}
