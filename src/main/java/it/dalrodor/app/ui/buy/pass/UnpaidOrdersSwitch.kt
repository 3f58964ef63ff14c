/*
 * Draws a switch entry from the legacy state's unpaid-orders switch state, drawing nothing when
 * that state is null.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.compose.runtime.Composable
import it.lanrotor.trenordui.components.switchEntry.SwitchEntry

@Composable
fun PassRenewalOrderSummaryActivity.UnpaidOrdersSwitch() {
    orderSummaryViewModelForLegacyView.legacyOrderSummaryState.unpaidOrdersSwitchState?.let {
        SwitchEntry(
            switchEntryState = it
        )
    }
}
