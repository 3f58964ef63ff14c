/*
 * Handles drawer menu selections: once NavigationUI has navigated to the item's destination, the
 * NavigationView is hidden. It is closed through its parent when that parent is Openable, and
 * otherwise through the bottom-sheet behaviour NavigationUI finds for it. When neither exists,
 * nothing is hidden.
 */
package app.ui.navigation

import android.view.MenuItem
import android.view.ViewParent
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView

class NavigationDrawerListener(
    private val navigationView: NavigationView,
    private val navController: NavController,
    private val saveState: Boolean
) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val handled = NavigationUI.onNavDestinationSelected(item, navController, saveState)
        // When navigation fails the menu stays open, and false is returned so the item is not
        // treated as selected.
        if (handled) {
            val parent: ViewParent? = navigationView.parent
            if (parent is Openable) {
                parent.close()
            } else {
                val bottomSheetBehavior = NavigationUI.findBottomSheetBehavior(navigationView)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        return handled
    }
}
