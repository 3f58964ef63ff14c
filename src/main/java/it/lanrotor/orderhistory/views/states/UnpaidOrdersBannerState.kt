/*
 * Banner state whose visibility is a Compose MutableState, so writes trigger recomposition.
 */
package it.lanrotor.orderhistory.views.states

import androidx.compose.runtime.MutableState

data class UnpaidOrdersBannerState(val isVisible: MutableState<Boolean>, val totalOrders: Int)
