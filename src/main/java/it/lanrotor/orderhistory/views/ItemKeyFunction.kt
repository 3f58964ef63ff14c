/*
 * Turns a per-item key function into the index-based form a lazy list asks for.
 */
package it.lanrotor.orderhistory.views

import it.lanrotor.orderhistory.views.states.OrderItemState

internal class ItemKeyFunction(
    private val keyFunction: (OrderItemState) -> Any,
    private val items: List<OrderItemState>,
) : (Int) -> Any {
    /**
     * The key type is Any, so keyFunction must not return null.
     */
    override fun invoke(index: Int): Any = keyFunction(items[index])
}
