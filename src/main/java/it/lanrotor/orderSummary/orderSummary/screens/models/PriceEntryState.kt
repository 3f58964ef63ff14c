/*
 * Price entry holding a BigDecimal amount, a selection flag and the ids of the products it covers.
 */
package it.lanrotor.orderSummary.orderSummary.screens.models

import java.math.BigDecimal

data class PriceEntryState(
    val value: BigDecimal,
    val isSelected: Boolean,
    val productsIds: List<String>
)
