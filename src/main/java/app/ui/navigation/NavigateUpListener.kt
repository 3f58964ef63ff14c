/*
 * On every click, asks NavigationUI to navigate up from the controller's current destination, with
 * the AppBarConfiguration deciding which destinations are top-level.
 */
package app.ui.navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

class NavigateUpListener(
    private val navController: NavController,
    private val configuration: AppBarConfiguration
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavigationUI.navigateUp(navController, configuration)
    }
}
