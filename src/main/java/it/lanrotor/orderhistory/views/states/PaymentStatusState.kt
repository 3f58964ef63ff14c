/*
 * Pairs an order's paid flag and optional payment date with a StatusTagState.
 */
package it.lanrotor.orderhistory.views.states

import it.lanrotor.trenordui.components.statusTag.state.StatusTagState
import java.util.Date

data class PaymentStatusState(
    val paid: Boolean,
    val paymentDate: Date? = null,
    val statusTagState: StatusTagState,
)
