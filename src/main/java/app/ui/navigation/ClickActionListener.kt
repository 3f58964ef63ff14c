/*
 * Click listener whose behaviour depends on the kind code. The two constructor arguments are
 * untyped and are cast on every click, so their real types must match the kind: a NavController
 * and AppBarConfiguration for 0, and a PassItem and ItemPassCardBinding otherwise. A mismatch
 * throws ClassCastException.
 */
package app.ui.navigation

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import it.dalrodor.app.databinding.ItemPassCardBinding
import it.dalrodor.app.ui.buy.pass.items.PassItem

class ClickActionListener(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // kind 0 navigates up, any other kind toggles the selection of a pass card
        when (kind) {
            0 -> {
                val navController = target as NavController
                val appBarConfiguration = extra as AppBarConfiguration
                NavigationUI.navigateUp(navController, appBarConfiguration)
            }
            else -> {
                val item = target as PassItem
                val binding = extra as ItemPassCardBinding
                // Clicks on a pass that is not renewable do nothing. Otherwise the new state is
                // the inverse of item.isSelected, and it is set on the radio button before the
                // item's callback receives it.
                if (item.pass.isRenewable()) {
                    val checked = !item.isSelected
                    binding.rbPass.isChecked = checked
                    item.onItemClickListener.invoke(checked)
                }
            }
        }
    }
}
